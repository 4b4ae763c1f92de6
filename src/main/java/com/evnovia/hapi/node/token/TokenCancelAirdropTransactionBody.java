/*
 * Holds a cancel-airdrop body: a list of pending airdrop IDs, with protobuf and JSON codecs. The
 * constructor maps null to the immutable empty list, so DEFAULT cancels nothing and
 * pendingAirdrops() never returns null. A non-null list is kept as given.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.codec.TokenCancelAirdropTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenCancelAirdropTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenCancelAirdropTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenCancelAirdropTransactionBody(
        List<PendingAirdropId> pendingAirdrops) {
    /** Protobuf codec. */
    public static final Codec<TokenCancelAirdropTransactionBody> PROTOBUF = new TokenCancelAirdropTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenCancelAirdropTransactionBody> JSON = new TokenCancelAirdropTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenCancelAirdropTransactionBody DEFAULT = new TokenCancelAirdropTransactionBody(null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenCancelAirdropTransactionBody {
        // Record equality compares these lists with List.equals, so two records whose IDs differ
        // only in order are unequal.
        pendingAirdrops = pendingAirdrops == null ? Collections.emptyList() : pendingAirdrops;
    }
}
