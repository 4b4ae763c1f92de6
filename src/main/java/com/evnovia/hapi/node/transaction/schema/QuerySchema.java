/*
 * Holds one FieldDefinition constant per field of the Query message, with a number-to-constant
 * lookup that the membership test is built on. Every constant is MESSAGE-typed and built with the
 * same flag pattern, false, false, true, so they differ only by name and number. Numbers run 1
 * through 16, then jump to 50 through 58, and nothing in between is defined. valid depends
 * entirely on getField: a definition is accepted only when looking up its own number returns that
 * very instance, so a new field needs both a constant and a matching case.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>Query</code> message.
 */
public final class QuerySchema implements Schema {

    /** Field 1: getByKey */
    public static final FieldDefinition GET_BY_KEY = new FieldDefinition("getByKey", FieldType.MESSAGE, false, false, true, 1);

    /** Field 2: getBySolidityID */
    public static final FieldDefinition GET_BY_SOLIDITY_ID = new FieldDefinition("getBySolidityID", FieldType.MESSAGE, false, false, true, 2);

    /** Field 3: contractCallLocal */
    public static final FieldDefinition CONTRACT_CALL_LOCAL = new FieldDefinition("contractCallLocal", FieldType.MESSAGE, false, false, true, 3);

    /** Field 4: contractGetInfo */
    public static final FieldDefinition CONTRACT_GET_INFO = new FieldDefinition("contractGetInfo", FieldType.MESSAGE, false, false, true, 4);

    /** Field 5: contractGetBytecode */
    public static final FieldDefinition CONTRACT_GET_BYTECODE = new FieldDefinition("contractGetBytecode", FieldType.MESSAGE, false, false, true, 5);

    /** Field 6: ContractGetRecords */
    public static final FieldDefinition CONTRACT_GET_RECORDS = new FieldDefinition("ContractGetRecords", FieldType.MESSAGE, false, false, true, 6);

    /** Field 7: cryptogetAccountBalance */
    public static final FieldDefinition CRYPTOGET_ACCOUNT_BALANCE = new FieldDefinition("cryptogetAccountBalance", FieldType.MESSAGE, false, false, true, 7);

    /** Field 8: cryptoGetAccountRecords */
    public static final FieldDefinition CRYPTO_GET_ACCOUNT_RECORDS = new FieldDefinition("cryptoGetAccountRecords", FieldType.MESSAGE, false, false, true, 8);

    /** Field 9: cryptoGetInfo */
    public static final FieldDefinition CRYPTO_GET_INFO = new FieldDefinition("cryptoGetInfo", FieldType.MESSAGE, false, false, true, 9);

    /** Field 10: cryptoGetLiveHash */
    public static final FieldDefinition CRYPTO_GET_LIVE_HASH = new FieldDefinition("cryptoGetLiveHash", FieldType.MESSAGE, false, false, true, 10);

    /** Field 11: cryptoGetProxyStakers */
    public static final FieldDefinition CRYPTO_GET_PROXY_STAKERS = new FieldDefinition("cryptoGetProxyStakers", FieldType.MESSAGE, false, false, true, 11);

    /** Field 12: fileGetContents */
    public static final FieldDefinition FILE_GET_CONTENTS = new FieldDefinition("fileGetContents", FieldType.MESSAGE, false, false, true, 12);

    /** Field 13: fileGetInfo */
    public static final FieldDefinition FILE_GET_INFO = new FieldDefinition("fileGetInfo", FieldType.MESSAGE, false, false, true, 13);

    /** Field 14: transactionGetReceipt */
    public static final FieldDefinition TRANSACTION_GET_RECEIPT = new FieldDefinition("transactionGetReceipt", FieldType.MESSAGE, false, false, true, 14);

    /** Field 15: transactionGetRecord */
    public static final FieldDefinition TRANSACTION_GET_RECORD = new FieldDefinition("transactionGetRecord", FieldType.MESSAGE, false, false, true, 15);

    /** Field 16: transactionGetFastRecord */
    public static final FieldDefinition TRANSACTION_GET_FAST_RECORD = new FieldDefinition("transactionGetFastRecord", FieldType.MESSAGE, false, false, true, 16);

    /** Field 50: consensusGetTopicInfo */
    public static final FieldDefinition CONSENSUS_GET_TOPIC_INFO = new FieldDefinition("consensusGetTopicInfo", FieldType.MESSAGE, false, false, true, 50);

    /** Field 51: networkGetVersionInfo */
    public static final FieldDefinition NETWORK_GET_VERSION_INFO = new FieldDefinition("networkGetVersionInfo", FieldType.MESSAGE, false, false, true, 51);

    /** Field 52: tokenGetInfo */
    public static final FieldDefinition TOKEN_GET_INFO = new FieldDefinition("tokenGetInfo", FieldType.MESSAGE, false, false, true, 52);

    /** Field 53: scheduleGetInfo */
    public static final FieldDefinition SCHEDULE_GET_INFO = new FieldDefinition("scheduleGetInfo", FieldType.MESSAGE, false, false, true, 53);

    /** Field 54: tokenGetAccountNftInfos */
    public static final FieldDefinition TOKEN_GET_ACCOUNT_NFT_INFOS = new FieldDefinition("tokenGetAccountNftInfos", FieldType.MESSAGE, false, false, true, 54);

    /** Field 55: tokenGetNftInfo */
    public static final FieldDefinition TOKEN_GET_NFT_INFO = new FieldDefinition("tokenGetNftInfo", FieldType.MESSAGE, false, false, true, 55);

    /** Field 56: tokenGetNftInfos */
    public static final FieldDefinition TOKEN_GET_NFT_INFOS = new FieldDefinition("tokenGetNftInfos", FieldType.MESSAGE, false, false, true, 56);

    /** Field 57: networkGetExecutionTime */
    public static final FieldDefinition NETWORK_GET_EXECUTION_TIME = new FieldDefinition("networkGetExecutionTime", FieldType.MESSAGE, false, false, true, 57);

    /** Field 58: accountDetails */
    public static final FieldDefinition ACCOUNT_DETAILS = new FieldDefinition("accountDetails", FieldType.MESSAGE, false, false, true, 58);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // A null argument short-circuits to false before number() is called. The == compares
        // identity, not content. For example, ResponseSchema.GET_BY_KEY also has number 1 and the
        // same name, type and flags. It still fails here, because getField(1) returns this class's
        // GET_BY_KEY, which is a separate instance.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The arrow-form switch has no fall-through, so each label yields exactly one constant.
        // Each label must equal the number its constant reports from number(). If they differ,
        // valid would reject that constant even though it belongs to this class.
        return switch (fieldNumber) {
            // Worked case: getField(1) returns GET_BY_KEY, so valid(GET_BY_KEY) is true as long as
            // that constant's number() gives 1.
            case 1 -> GET_BY_KEY;
            case 2 -> GET_BY_SOLIDITY_ID;
            case 3 -> CONTRACT_CALL_LOCAL;
            case 4 -> CONTRACT_GET_INFO;
            case 5 -> CONTRACT_GET_BYTECODE;
            // The string name of CONTRACT_GET_RECORDS starts with an uppercase letter. The lookup
            // goes only by number, so the name has no effect on what getField or valid return.
            case 6 -> CONTRACT_GET_RECORDS;
            case 7 -> CRYPTOGET_ACCOUNT_BALANCE;
            case 8 -> CRYPTO_GET_ACCOUNT_RECORDS;
            case 9 -> CRYPTO_GET_INFO;
            case 10 -> CRYPTO_GET_LIVE_HASH;
            case 11 -> CRYPTO_GET_PROXY_STAKERS;
            case 12 -> FILE_GET_CONTENTS;
            case 13 -> FILE_GET_INFO;
            case 14 -> TRANSACTION_GET_RECEIPT;
            case 15 -> TRANSACTION_GET_RECORD;
            // Field 16 ends the low run. Every call from getField(17) through getField(49) falls
            // to the default branch and returns null.
            case 16 -> TRANSACTION_GET_FAST_RECORD;
            // Numbering resumes at 50. ResponseSchema gives its same-named field the number 150,
            // so a number taken from one message cannot be looked up in the other's schema.
            // ResponseSchema.getField(50), for instance, returns null, while this call returns
            // CONSENSUS_GET_TOPIC_INFO.
            case 50 -> CONSENSUS_GET_TOPIC_INFO;
            case 51 -> NETWORK_GET_VERSION_INFO;
            case 52 -> TOKEN_GET_INFO;
            case 53 -> SCHEDULE_GET_INFO;
            case 54 -> TOKEN_GET_ACCOUNT_NFT_INFOS;
            case 55 -> TOKEN_GET_NFT_INFO;
            case 56 -> TOKEN_GET_NFT_INFOS;
            case 57 -> NETWORK_GET_EXECUTION_TIME;
            // 58 is the highest number defined here; 59 and above reach the default branch.
            case 58 -> ACCOUNT_DETAILS;
            // Null covers the 17–49 gap, zero, negatives and anything above 58, so callers of
            // getField must handle it. valid turns null into false, since null never equals the
            // non-null field it was given.
            default -> null;
        };
    }
}
