package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.GrantedNftAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The GrantedNftAllowance message, its fields as its protobuf codec reads and writes them.
 */
public record GrantedNftAllowance(
        TokenID tokenId,
        AccountID spender) {
    /** Protobuf codec. */
    public static final Codec<GrantedNftAllowance> PROTOBUF = new GrantedNftAllowanceProtoCodec();
    /** The instance with every field at its default. */
    public static final GrantedNftAllowance DEFAULT = new GrantedNftAllowance(null, null);
}
