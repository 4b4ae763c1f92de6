package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.GrantedCryptoAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The GrantedCryptoAllowance message, its fields as its protobuf codec reads and writes them.
 */
public record GrantedCryptoAllowance(
        AccountID spender,
        long amount) {
    /** Protobuf codec. */
    public static final Codec<GrantedCryptoAllowance> PROTOBUF = new GrantedCryptoAllowanceProtoCodec();
    /** The instance with every field at its default. */
    public static final GrantedCryptoAllowance DEFAULT = new GrantedCryptoAllowance(null, 0L);
}
