/*
 * Defines the record for a single contract action, with three oneof fields: caller, recipient and
 * result data. Each one holds a OneOf tagged by a nested enum whose ordinal is the protobuf field
 * number. The compact constructor replaces null byte and oneof arguments with empty values.
 * DEFAULT can therefore pass nulls and still satisfy the non-null annotations. The static PROTOBUF
 * and JSON codecs are created once, when the class loads.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.ContractActionJsonCodec;
import com.evnovia.hapi.streams.codec.ContractActionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * One action of a contract call, as carried by a sidecar.
 *
 * @param callType the kind of action
 * @param caller the account or contract that made the call
 * @param gas the gas supplied
 * @param input the call input
 * @param recipient the account, contract or address called
 * @param value the value sent
 * @param gasUsed the gas used
 * @param resultData the output, revert reason or error
 * @param callDepth the nesting depth of the call
 * @param callOperationType the call operation
 */
public record ContractAction(
        @NonNull ContractActionType callType,
        @NonNull OneOf<ContractAction.CallerOneOfType> caller,
        long gas,
        @NonNull Bytes input,
        @NonNull OneOf<ContractAction.RecipientOneOfType> recipient,
        long value,
        long gasUsed,
        @NonNull OneOf<ContractAction.ResultDataOneOfType> resultData,
        int callDepth,
        @NonNull CallOperationType callOperationType) {
    /** The protobuf codec. */
    public static final Codec<ContractAction> PROTOBUF = new ContractActionProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<ContractAction> JSON = new ContractActionJsonCodec();
    /** The instance with every field at its default. */
    public static final ContractAction DEFAULT = new ContractAction(ContractActionType.fromProtobufOrdinal(0), null, 0, null, null, 0, 0, null, 0, CallOperationType.fromProtobufOrdinal(0));

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public ContractAction {
        // An absent oneof becomes UNSET with a null value rather than null, so callers can check
        // the kind without a null test. callType and callOperationType are not replaced.
        if (caller == null) caller = new OneOf<>(CallerOneOfType.UNSET, null);
        if (input == null) input = Bytes.EMPTY;
        if (recipient == null) recipient = new OneOf<>(RecipientOneOfType.UNSET, null);
        if (resultData == null) resultData = new OneOf<>(ResultDataOneOfType.UNSET, null);
    }

    /** The kinds of the caller oneof; the proto ordinal is the field number. */
    public enum CallerOneOfType implements EnumWithProtoMetadata {
        /** Nothing set. */
        UNSET(-1, "UNSET"),
        /** field 2 */
        CALLING_ACCOUNT(2, "calling_account"),
        /** field 3 */
        CALLING_CONTRACT(3, "calling_contract");

        /**
         * For the oneof kinds the ordinal is the field number, not a position, so UNSET uses -1
         * because it has no field.
         */
        private final int protoOrdinal;
        private final String protoName;

        CallerOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }

    /** The kinds of the recipient oneof; the proto ordinal is the field number. */
    public enum RecipientOneOfType implements EnumWithProtoMetadata {
        /** Nothing set. */
        UNSET(-1, "UNSET"),
        /** field 6 */
        RECIPIENT_ACCOUNT(6, "recipient_account"),
        /** field 7 */
        RECIPIENT_CONTRACT(7, "recipient_contract"),
        /** field 8 */
        TARGETED_ADDRESS(8, "targeted_address");

        /**
         * RECIPIENT_ACCOUNT, RECIPIENT_CONTRACT and TARGETED_ADDRESS map to fields 6 to 8, and
         * UNSET keeps -1.
         */
        private final int protoOrdinal;
        private final String protoName;

        RecipientOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }

    /** The kinds of the result_data oneof; the proto ordinal is the field number. */
    public enum ResultDataOneOfType implements EnumWithProtoMetadata {
        /** Nothing set. */
        UNSET(-1, "UNSET"),
        /** field 11 */
        OUTPUT(11, "output"),
        /** field 12 */
        REVERT_REASON(12, "revert_reason"),
        /** field 13 */
        ERROR(13, "error");

        /**
         * OUTPUT, REVERT_REASON and ERROR map to fields 11 to 13, so exactly one of the three
         * result forms, or none, can be set.
         */
        private final int protoOrdinal;
        private final String protoName;

        ResultDataOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }
}
