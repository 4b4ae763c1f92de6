package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenDissociateTransactionBody message. The project's own files show none of its fields.
 */
public record TokenDissociateTransactionBody() {
    /** Protobuf codec. */
    public static final Codec<TokenDissociateTransactionBody> PROTOBUF = new TokenDissociateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenDissociateTransactionBody> JSON = new TokenDissociateTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenDissociateTransactionBody DEFAULT = new TokenDissociateTransactionBody();
}
