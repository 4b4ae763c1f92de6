/*
 * Holds the response to an account NFT info query, with its protobuf codec and a default instance:
 * a header and the list of NFT infos.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenGetAccountNftInfosResponse message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetAccountNftInfosResponse(
        ResponseHeader header,
        List<TokenNftInfo> nfts) {
    /** Protobuf codec. */
    public static final Codec<TokenGetAccountNftInfosResponse> PROTOBUF = new TokenGetAccountNftInfosResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetAccountNftInfosResponse DEFAULT = new TokenGetAccountNftInfosResponse(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenGetAccountNftInfosResponse {
        // A null list becomes the shared empty list, so nfts() is never null, even for DEFAULT. A
        // non-null list is stored as passed and is not copied.
        nfts = nfts == null ? Collections.emptyList() : nfts;
    }
}
