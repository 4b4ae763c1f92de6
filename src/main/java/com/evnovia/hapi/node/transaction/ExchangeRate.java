package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An exchange rate between hbar and cents, until an expiration time.
 */
public record ExchangeRate(
        int hbarEquiv,
        int centEquiv,
        TimestampSeconds expirationTime
) {
    /** Protobuf codec. */
    public static final Codec<ExchangeRate> PROTOBUF = new ExchangeRateProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<ExchangeRate> JSON = new ExchangeRateJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final ExchangeRate DEFAULT = new ExchangeRate(0, 0, null);

}
