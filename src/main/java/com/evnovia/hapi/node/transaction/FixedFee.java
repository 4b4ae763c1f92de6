package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.codec.FixedFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.FixedFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A fixed fee, in hbar or in units of a token.
 */
public record FixedFee(
        long amount,
        TokenID denominatingTokenId
) {
    /** Protobuf codec. */
    public static final Codec<FixedFee> PROTOBUF = new FixedFeeProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<FixedFee> JSON = new FixedFeeJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final FixedFee DEFAULT = new FixedFee(0L, null);

}
