package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.codec.RoyaltyFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.RoyaltyFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A royalty fee on the exchange value of a non-fungible token.
 */
public record RoyaltyFee(
        Fraction exchangeValueFraction,
        FixedFee fallbackFee
) {
    /** Protobuf codec. */
    public static final Codec<RoyaltyFee> PROTOBUF = new RoyaltyFeeProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<RoyaltyFee> JSON = new RoyaltyFeeJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final RoyaltyFee DEFAULT = new RoyaltyFee(null, null);

}
