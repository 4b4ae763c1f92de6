package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.codec.FractionalFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.FractionalFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A fee that is a fraction of the transferred units, within bounds.
 */
public record FractionalFee(
        Fraction fractionalAmount,
        long minimumAmount,
        long maximumAmount,
        boolean netOfTransfers
) {
    /** Protobuf codec. */
    public static final Codec<FractionalFee> PROTOBUF = new FractionalFeeProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<FractionalFee> JSON = new FractionalFeeJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final FractionalFee DEFAULT = new FractionalFee(null, 0L, 0L, false);

}
