package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.TokenFeeScheduleUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenFeeScheduleUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenFeeScheduleUpdateTransactionBody message. No file of the project shows its fields, so it has none: its codecs
 * skip every field (strict parsing refuses them).
 */
public record TokenFeeScheduleUpdateTransactionBody() {
    /** Protobuf codec. */
    public static final Codec<TokenFeeScheduleUpdateTransactionBody> PROTOBUF = new TokenFeeScheduleUpdateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenFeeScheduleUpdateTransactionBody> JSON = new TokenFeeScheduleUpdateTransactionBodyJsonCodec();
    /** The only instance. */
    public static final TokenFeeScheduleUpdateTransactionBody DEFAULT = new TokenFeeScheduleUpdateTransactionBody();
}
