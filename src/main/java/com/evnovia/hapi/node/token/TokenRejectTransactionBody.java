/*
 * Describes a rejection request, with protobuf and JSON codecs and a default instance: an owner
 * account and a list of token references to reject.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.TokenRejectTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenRejectTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenRejectTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenRejectTransactionBody(
        AccountID owner,
        List<TokenReference> rejections) {
    /** Protobuf codec. */
    public static final Codec<TokenRejectTransactionBody> PROTOBUF = new TokenRejectTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenRejectTransactionBody> JSON = new TokenRejectTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenRejectTransactionBody DEFAULT = new TokenRejectTransactionBody(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenRejectTransactionBody {
        // A null rejections list becomes the empty list, so rejections() is never null. owner is
        // left null when absent, as it is in DEFAULT.
        rejections = rejections == null ? Collections.emptyList() : rejections;
    }
}
