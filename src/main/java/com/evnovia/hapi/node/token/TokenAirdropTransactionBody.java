/*
 * Holds an airdrop body made of one list of token transfer lists, with protobuf and JSON codecs.
 * The constructor maps a null list to the immutable empty list. DEFAULT is therefore an airdrop
 * with no transfers, and tokenTransfers() never returns null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.token.codec.TokenAirdropTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenAirdropTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenAirdropTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenAirdropTransactionBody(
        List<TokenTransferList> tokenTransfers) {
    /** Protobuf codec. */
    public static final Codec<TokenAirdropTransactionBody> PROTOBUF = new TokenAirdropTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenAirdropTransactionBody> JSON = new TokenAirdropTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenAirdropTransactionBody DEFAULT = new TokenAirdropTransactionBody(null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenAirdropTransactionBody {
        // After this step, passing null and passing an empty list give equal records, so the
        // record cannot show which one the caller passed.
        tokenTransfers = tokenTransfers == null ? Collections.emptyList() : tokenTransfers;
    }
}
