package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenDissociateTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenDissociateTransactionBody(
        AccountID account,
        List<TokenID> tokens) {
    /** Protobuf codec. */
    public static final Codec<TokenDissociateTransactionBody> PROTOBUF = new TokenDissociateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenDissociateTransactionBody> JSON = new TokenDissociateTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenDissociateTransactionBody DEFAULT = new TokenDissociateTransactionBody(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenDissociateTransactionBody {
        tokens = tokens == null ? Collections.emptyList() : tokens;
    }
}
