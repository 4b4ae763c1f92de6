package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.streams.codec.TokenUnitBalanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The balance of one token.
 *
 * @param tokenId the token
 * @param balance the balance
 */
public record TokenUnitBalance(
        @Nullable TokenID tokenId,
        long balance) {
    /** The protobuf codec. */
    public static final Codec<TokenUnitBalance> PROTOBUF = new TokenUnitBalanceProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenUnitBalance DEFAULT = new TokenUnitBalance(null, 0);
}
