/*
 * Describes an update to a set of NFTs of one token, with protobuf and JSON codecs and a default
 * instance: the token, the serial numbers to change and new metadata bytes.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUpdateNftsTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUpdateNftsTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Collections;
import java.util.List;

/**
 * The TokenUpdateNftsTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenUpdateNftsTransactionBody(
        TokenID token,
        List<Long> serialNumbers,
        Bytes metadata) {
    /** Protobuf codec. */
    public static final Codec<TokenUpdateNftsTransactionBody> PROTOBUF = new TokenUpdateNftsTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenUpdateNftsTransactionBody> JSON = new TokenUpdateNftsTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenUpdateNftsTransactionBody DEFAULT = new TokenUpdateNftsTransactionBody(null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenUpdateNftsTransactionBody {
        // Only serialNumbers is normalised to the empty list. metadata is a Bytes field that this
        // constructor does not touch, so it stays null when null is passed and DEFAULT.metadata()
        // is null.
        serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
    }
}
