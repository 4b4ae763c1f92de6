/*
 * Describes a mint request, with protobuf and JSON codecs and a default instance whose amount is
 * 0: the token, an amount and a list of metadata byte values.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenMintTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenMintTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Collections;
import java.util.List;

/**
 * The TokenMintTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenMintTransactionBody(
        TokenID token,
        long amount,
        List<Bytes> metadata) {
    /** Protobuf codec. */
    public static final Codec<TokenMintTransactionBody> PROTOBUF = new TokenMintTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenMintTransactionBody> JSON = new TokenMintTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenMintTransactionBody DEFAULT = new TokenMintTransactionBody(null, 0L, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenMintTransactionBody {
        // A null metadata list becomes the empty list. A non-null list is stored as is and not
        // copied, so later changes the caller makes to that list show through metadata().
        metadata = metadata == null ? Collections.emptyList() : metadata;
    }
}
