/*
 * Holds what is reported for one NFT, with its protobuf codec and a default instance: its ID, its
 * owning and spender accounts, its creation time, its metadata and its ledger ID.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.codec.TokenNftInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The TokenNftInfo message, its fields as its protobuf codec reads and writes them.
 */
public record TokenNftInfo(
        NftID nftID,
        AccountID accountID,
        Timestamp creationTime,
        Bytes metadata,
        Bytes ledgerId,
        AccountID spenderId) {
    /** Protobuf codec. */
    public static final Codec<TokenNftInfo> PROTOBUF = new TokenNftInfoProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenNftInfo DEFAULT = new TokenNftInfo(null, null, null, null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenNftInfo {
        // Both Bytes fields become Bytes.EMPTY when null. DEFAULT therefore reports empty metadata
        // and an empty ledger ID, while its IDs and timestamp stay null.
        metadata = metadata == null ? Bytes.EMPTY : metadata;
        ledgerId = ledgerId == null ? Bytes.EMPTY : ledgerId;
    }
}
