package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.ProxyStakerProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The ProxyStaker message, its fields as its protobuf codec reads and writes them.
 */
public record ProxyStaker(
        AccountID accountID,
        long amount) {
    /** Protobuf codec. */
    public static final Codec<ProxyStaker> PROTOBUF = new ProxyStakerProtoCodec();
    /** The instance with every field at its default. */
    public static final ProxyStaker DEFAULT = new ProxyStaker(null, 0L);
}
