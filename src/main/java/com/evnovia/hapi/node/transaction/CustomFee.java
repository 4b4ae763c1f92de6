/*
 * Holds a token's custom fee as a record: a oneof holding one of three fee kinds, the collector
 * account, and a flag. The compact constructor replaces a null oneof with
 * CustomFeeProtoCodec.FEE_UNSET. As a result, DEFAULT, built with nulls, never exposes a null fee.
 * FeeOneOfType tags which kind the oneof holds, with its own proto ordinal and name.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.codec.CustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.CustomFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

/**
 * A custom fee of a token: a fixed, fractional or royalty fee and its collector.
 */
public record CustomFee(
        OneOf<CustomFee.FeeOneOfType> fee,
        AccountID feeCollectorAccountId,
        boolean allCollectorsAreExempt
) {
    /** Protobuf codec. */
    public static final Codec<CustomFee> PROTOBUF = new CustomFeeProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CustomFee> JSON = new CustomFeeJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final CustomFee DEFAULT = new CustomFee(null, null, false);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public CustomFee {
        // Only fee is normalised. feeCollectorAccountId is left as passed, so
        // DEFAULT.feeCollectorAccountId() is null while DEFAULT.fee() is FEE_UNSET.
        if (fee == null) fee = CustomFeeProtoCodec.FEE_UNSET;
    }

    /** Kind of value held in the fee oneof. */
    public enum FeeOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1, so it never matches a real field number.
         */
        UNSET(-1, "UNSET"),
        FIXED_FEE(1, "fixed_fee"),
        FRACTIONAL_FEE(2, "fractional_fee"),
        /**
         * Proto ordinals skip 3, so ordinal() and protoOrdinal() disagree: ROYALTY_FEE.ordinal()
         * is 3 but protoOrdinal() is 4. Use protoOrdinal() for wire values.
         */
        ROYALTY_FEE(4, "royalty_fee");

        /**
         * Set once in the constructor and returned unchanged by protoOrdinal() and protoName().
         */
        private final int protoOrdinal;
        private final String protoName;

        FeeOneOfType(final int protoOrdinal, final String protoName) {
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
