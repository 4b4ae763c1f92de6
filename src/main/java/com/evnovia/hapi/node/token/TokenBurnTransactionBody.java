/*
 * Holds a burn body: a token, a long amount and a list of serial numbers, with protobuf and JSON
 * codecs. The constructor replaces a null serial list with the immutable empty list. DEFAULT thus
 * has amount 0 and no serials, while token() is still null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenBurnTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenBurnTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenBurnTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenBurnTransactionBody(
        TokenID token,
        long amount,
        List<Long> serialNumbers) {
    /** Protobuf codec. */
    public static final Codec<TokenBurnTransactionBody> PROTOBUF = new TokenBurnTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenBurnTransactionBody> JSON = new TokenBurnTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenBurnTransactionBody DEFAULT = new TokenBurnTransactionBody(null, 0L, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenBurnTransactionBody {
        // The list holds boxed Long values, and only the list reference is checked, so a list
        // containing null elements passes through unchanged.
        serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
    }
}
