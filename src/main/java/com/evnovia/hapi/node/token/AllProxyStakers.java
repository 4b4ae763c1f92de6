/*
 * Pairs an account id with a list of ProxyStaker entries and exposes only a protobuf codec. The
 * compact constructor replaces a null list. As a result, DEFAULT, built from two nulls, has a null
 * accountID but an empty proxyStaker.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.AllProxyStakersProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The AllProxyStakers message, its fields as its protobuf codec reads and writes them.
 */
public record AllProxyStakers(
        AccountID accountID,
        List<ProxyStaker> proxyStaker) {
    /** Protobuf codec. */
    public static final Codec<AllProxyStakers> PROTOBUF = new AllProxyStakersProtoCodec();
    /** The instance with every field at its default. */
    public static final AllProxyStakers DEFAULT = new AllProxyStakers(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public AllProxyStakers {
        // Only the list is normalized; accountID stays null if passed null. A non-null list is
        // stored as given, with no copy made here.
        proxyStaker = proxyStaker == null ? Collections.emptyList() : proxyStaker;
    }
}
