/*
 * Holds an account-update body whose optional settings come as four oneofs, each choosing between
 * two protobuf fields, alongside plain and boxed fields. The compact constructor sets every null
 * oneof to one of kind UNSET with a null value, so each oneof accessor is non-null. DEFAULT
 * therefore has four UNSET oneofs, proxyFraction 0 and nulls elsewhere. The boxed Integer and
 * Boolean fields are not touched, so for them null stays distinct from 0 or false. Each nested
 * enum maps a oneof kind to its protobuf field number and name through EnumWithProtoMetadata.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.codec.CryptoUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

/**
 * The CryptoUpdateTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoUpdateTransactionBody(
        AccountID accountIDToUpdate,
        Key key,
        AccountID proxyAccountID,
        int proxyFraction,
        OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
        OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
        Duration autoRenewPeriod,
        Timestamp expirationTime,
        OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
        String memo,
        Integer maxAutomaticTokenAssociations,
        OneOf<StakedIdOneOfType> stakedId,
        Boolean declineReward) {
    /** Protobuf codec. */
    public static final Codec<CryptoUpdateTransactionBody> PROTOBUF = new CryptoUpdateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoUpdateTransactionBody> JSON = new CryptoUpdateTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoUpdateTransactionBody DEFAULT = new CryptoUpdateTransactionBody(null, null, null, 0, null, null, null, null, null, null, null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoUpdateTransactionBody {
        // The four assignments are independent of each other. A caller passing null for any subset
        // of oneofs gets UNSET for exactly those and keeps the rest as given.
        sendRecordThresholdField = sendRecordThresholdField == null ? new OneOf<>(SendRecordThresholdFieldOneOfType.UNSET, null) : sendRecordThresholdField;
        receiveRecordThresholdField = receiveRecordThresholdField == null ? new OneOf<>(ReceiveRecordThresholdFieldOneOfType.UNSET, null) : receiveRecordThresholdField;
        receiverSigRequiredField = receiverSigRequiredField == null ? new OneOf<>(ReceiverSigRequiredFieldOneOfType.UNSET, null) : receiverSigRequiredField;
        // stakedId chooses between staked_account_id (field 16) and staked_node_id (field 17);
        // null here means neither is chosen.
        stakedId = stakedId == null ? new OneOf<>(StakedIdOneOfType.UNSET, null) : stakedId;
    }

    /** Which field of the oneof is set. */
    public enum SendRecordThresholdFieldOneOfType implements EnumWithProtoMetadata {
        /** No field set. */
        UNSET(-1, "UNSET"),
        /**
         * The plain and wrapper variants are field numbers 6 and 11. A oneof set to one of them
         * holds that single choice, never both.
         */
        SEND_RECORD_THRESHOLD(6, "send_record_threshold"),
        SEND_RECORD_THRESHOLD_WRAPPER(11, "send_record_threshold_wrapper");

        /**
         * Both values are fixed at construction: protoOrdinal is the field number and protoName
         * the wire name. UNSET's -1 is not a valid field number.
         */
        private final int protoOrdinal;
        private final String protoName;

        SendRecordThresholdFieldOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Returns the stored field number, for example 6 for SEND_RECORD_THRESHOLD and -1 for
         * UNSET.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }

    /** Which field of the oneof is set. */
    public enum ReceiveRecordThresholdFieldOneOfType implements EnumWithProtoMetadata {
        /** No field set. */
        UNSET(-1, "UNSET"),
        /**
         * The receive-threshold variants are field numbers 7 and 12, mirroring the send pair.
         */
        RECEIVE_RECORD_THRESHOLD(7, "receive_record_threshold"),
        RECEIVE_RECORD_THRESHOLD_WRAPPER(12, "receive_record_threshold_wrapper");

        private final int protoOrdinal;
        private final String protoName;

        ReceiveRecordThresholdFieldOneOfType(final int protoOrdinal, final String protoName) {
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

    /** Which field of the oneof is set. */
    public enum ReceiverSigRequiredFieldOneOfType implements EnumWithProtoMetadata {
        /** No field set. */
        UNSET(-1, "UNSET"),
        /**
         * RECEIVER_SIG_REQUIRED is field 10 and its wrapper is field 13.
         */
        RECEIVER_SIG_REQUIRED(10, "receiver_sig_required"),
        RECEIVER_SIG_REQUIRED_WRAPPER(13, "receiver_sig_required_wrapper");

        private final int protoOrdinal;
        private final String protoName;

        ReceiverSigRequiredFieldOneOfType(final int protoOrdinal, final String protoName) {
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

    /** Which field of the oneof is set. */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /** No field set. */
        UNSET(-1, "UNSET"),
        /**
         * These names are snake_case, unlike the camel-case names in CryptoGetAccountBalanceQuery,
         * so code that matches on protoName must use these exact strings.
         */
        STAKED_ACCOUNT_ID(16, "staked_account_id"),
        STAKED_NODE_ID(17, "staked_node_id");

        private final int protoOrdinal;
        private final String protoName;

        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Returns 16 or 17 for a set stake and -1 for UNSET. A non-negative result therefore means
         * a real field is chosen.
         */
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
