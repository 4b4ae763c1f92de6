package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.CryptoAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The CryptoAllowance message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoAllowance(
        AccountID owner,
        AccountID spender,
        long amount) {
    /** Protobuf codec. */
    public static final Codec<CryptoAllowance> PROTOBUF = new CryptoAllowanceProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoAllowance DEFAULT = new CryptoAllowance(null, null, 0L);
}
