package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenDeleteTransactionBody message. The project's own files show none of its fields.
 */
public record TokenDeleteTransactionBody() {
    /** Protobuf codec. */
    public static final Codec<TokenDeleteTransactionBody> PROTOBUF = new TokenDeleteTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenDeleteTransactionBody> JSON = new TokenDeleteTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenDeleteTransactionBody DEFAULT = new TokenDeleteTransactionBody();
}
