package com.evnovia.hapi.node.util;

import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyJsonCodec;
import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A request for a pseudorandom number below a range, or for pseudorandom bytes when the range is 0.
 */
public record UtilPrngTransactionBody(
        int range
) {
    /** Protobuf codec. */
    public static final Codec<UtilPrngTransactionBody> PROTOBUF = new UtilPrngTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<UtilPrngTransactionBody> JSON = new UtilPrngTransactionBodyJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final UtilPrngTransactionBody DEFAULT = new UtilPrngTransactionBody(0);

}
