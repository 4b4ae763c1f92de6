/*
 * Holds the FieldDefinition constants of ContractFunctionResult and maps field numbers to them
 * through one switch. valid is built on getField: it looks a definition up by its own number and
 * accepts it only if that lookup returns the identical instance. The table has a gap at 8, so that
 * number resolves to nothing, and everything here is static and final with no mutable state.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ContractFunctionResult
 */
public final class ContractFunctionResultSchema implements Schema {

    /** FieldDefinition for contractID */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for contractCallResult */
    public static final FieldDefinition CONTRACT_CALL_RESULT = new FieldDefinition("contractCallResult", FieldType.BYTES, false, false, false, 2);

    /** FieldDefinition for errorMessage */
    public static final FieldDefinition ERROR_MESSAGE = new FieldDefinition("errorMessage", FieldType.STRING, false, false, false, 3);

    /** FieldDefinition for bloom */
    public static final FieldDefinition BLOOM = new FieldDefinition("bloom", FieldType.BYTES, false, false, false, 4);

    /** FieldDefinition for gasUsed */
    public static final FieldDefinition GAS_USED = new FieldDefinition("gasUsed", FieldType.UINT64, false, false, false, 5);

    /** FieldDefinition for logInfo */
    public static final FieldDefinition LOG_INFO = new FieldDefinition("logInfo", FieldType.MESSAGE, true, false, false, 6);

    /** FieldDefinition for createdContractIDs */
    public static final FieldDefinition CREATED_CONTRACT_IDS = new FieldDefinition("createdContractIDs", FieldType.MESSAGE, true, false, false, 7);

    /** FieldDefinition for evmAddress */
    public static final FieldDefinition EVM_ADDRESS = new FieldDefinition("evmAddress", FieldType.BYTES, false, true, false, 9);

    /** FieldDefinition for gas */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 10);

    /** FieldDefinition for amount */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 11);

    /** FieldDefinition for functionParameters */
    public static final FieldDefinition FUNCTION_PARAMETERS = new FieldDefinition("functionParameters", FieldType.BYTES, false, false, false, 12);

    /** FieldDefinition for sender_id */
    public static final FieldDefinition SENDER_ID = new FieldDefinition("sender_id", FieldType.MESSAGE, false, false, false, 13);

    /** FieldDefinition for contract_nonces */
    public static final FieldDefinition CONTRACT_NONCES = new FieldDefinition("contract_nonces", FieldType.MESSAGE, true, false, false, 14);

    /** FieldDefinition for signer_nonce */
    public static final FieldDefinition SIGNER_NONCE = new FieldDefinition("signer_nonce", FieldType.INT64, false, true, false, 15);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // For one of this class's constants, valid holds only when its number() matches the case
        // key under which getField returns it; any foreign instance, or null, gives false without
        // throwing.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Cases run 1 to 7 and 9 to 15; a caller decoding by number must treat a null result as an
        // unknown field, since no exception is raised here.
        return switch (number) {
            case 1 -> CONTRACT_ID;
            case 2 -> CONTRACT_CALL_RESULT;
            case 3 -> ERROR_MESSAGE;
            case 4 -> BLOOM;
            case 5 -> GAS_USED;
            case 6 -> LOG_INFO;
            case 7 -> CREATED_CONTRACT_IDS;
            // Number 8 has no case, so getField(8) falls through to default and returns null, and
            // valid can never accept a definition whose number() is 8.
            case 9 -> EVM_ADDRESS;
            case 10 -> GAS;
            case 11 -> AMOUNT;
            case 12 -> FUNCTION_PARAMETERS;
            case 13 -> SENDER_ID;
            case 14 -> CONTRACT_NONCES;
            case 15 -> SIGNER_NONCE;
            // Zero, negatives and any value above 15 also land here and yield null.
            default -> null;
        };
    }
}
