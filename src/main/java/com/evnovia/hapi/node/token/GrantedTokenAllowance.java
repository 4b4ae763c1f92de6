package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.GrantedTokenAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The GrantedTokenAllowance message, its fields as its protobuf codec reads and writes them.
 */
public record GrantedTokenAllowance(
        TokenID tokenId,
        AccountID spender,
        long amount) {
    /** Protobuf codec. */
    public static final Codec<GrantedTokenAllowance> PROTOBUF = new GrantedTokenAllowanceProtoCodec();
    /** The instance with every field at its default. */
    public static final GrantedTokenAllowance DEFAULT = new GrantedTokenAllowance(null, null, 0L);
}
