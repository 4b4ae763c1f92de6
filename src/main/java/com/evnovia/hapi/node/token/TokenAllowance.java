package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The TokenAllowance message, its fields as its protobuf codec reads and writes them.
 */
public record TokenAllowance(
        TokenID tokenId,
        AccountID owner,
        AccountID spender,
        long amount) {
    /** Protobuf codec. */
    public static final Codec<TokenAllowance> PROTOBUF = new TokenAllowanceProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenAllowance DEFAULT = new TokenAllowance(null, null, null, 0L);
}
