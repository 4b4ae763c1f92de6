package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenBalanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The balance of one token type and its decimals.
 *
 * @param tokenId Field 1, tokenId
 * @param balance Field 2, balance
 * @param decimals Field 3, decimals
 */
public record TokenBalance(@Nullable TokenID tokenId, long balance, int decimals) {
    /** Protobuf codec */
    public static final Codec<TokenBalance> PROTOBUF = new TokenBalanceProtoCodec();
    /** The instance with every field at its default */
    public static final TokenBalance DEFAULT = new TokenBalance(null, 0L, 0);
}
