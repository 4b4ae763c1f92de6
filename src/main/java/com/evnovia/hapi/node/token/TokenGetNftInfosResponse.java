/*
 * Carries the response to a token-wide NFT info query, with its protobuf codec and a default
 * instance: a header, the token ID and the NFT infos.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenGetNftInfosResponse message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetNftInfosResponse(
        ResponseHeader header,
        TokenID tokenID,
        List<TokenNftInfo> nfts) {
    /** Protobuf codec. */
    public static final Codec<TokenGetNftInfosResponse> PROTOBUF = new TokenGetNftInfosResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetNftInfosResponse DEFAULT = new TokenGetNftInfosResponse(null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenGetNftInfosResponse {
        // Only the list is normalised: a null nfts becomes the empty list. header and tokenID are
        // not touched, so they stay null when absent, as they do in DEFAULT.
        nfts = nfts == null ? Collections.emptyList() : nfts;
    }
}
