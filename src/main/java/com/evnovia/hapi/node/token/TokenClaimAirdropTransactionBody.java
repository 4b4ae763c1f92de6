/*
 * Holds a claim-airdrop body with the same shape as the cancel body: one list of pending airdrop
 * IDs and both codecs. A null list becomes the immutable empty list in the constructor. DEFAULT
 * therefore claims nothing, and callers can iterate without a null check.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.codec.TokenClaimAirdropTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenClaimAirdropTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenClaimAirdropTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenClaimAirdropTransactionBody(
        List<PendingAirdropId> pendingAirdrops) {
    /** Protobuf codec. */
    public static final Codec<TokenClaimAirdropTransactionBody> PROTOBUF = new TokenClaimAirdropTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenClaimAirdropTransactionBody> JSON = new TokenClaimAirdropTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenClaimAirdropTransactionBody DEFAULT = new TokenClaimAirdropTransactionBody(null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenClaimAirdropTransactionBody {
        // The empty default is unmodifiable, so to add IDs a caller must build a new record with
        // its own list.
        pendingAirdrops = pendingAirdrops == null ? Collections.emptyList() : pendingAirdrops;
    }
}
