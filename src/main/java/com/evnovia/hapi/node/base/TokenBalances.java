/*
 * Holds a list of TokenBalance entries as a record with a protobuf codec, and guarantees the list
 * is never null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenBalancesProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of token balances.
 *
 * @param tokenBalances Field 1, tokenBalances
 */
public record TokenBalances(@NonNull List<TokenBalance> tokenBalances) {
    /** Protobuf codec */
    public static final Codec<TokenBalances> PROTOBUF = new TokenBalancesProtoCodec();
    /** The instance with every field at its default */
    public static final TokenBalances DEFAULT = new TokenBalances(Collections.emptyList());

    /** Turns null values into the defaults. */
    public TokenBalances {
        // A null list is replaced by the shared immutable empty list. Adding to the list of such
        // an instance therefore throws UnsupportedOperationException.
        tokenBalances = tokenBalances != null ? tokenBalances : Collections.emptyList();
    }
}
