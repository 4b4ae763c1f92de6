/*
 * Records one account's balance in the native currency together with its per-token balances, plus
 * a protobuf codec. DEFAULT has a null account, a zero balance and no token balances. The account
 * stays nullable; only the token list is guaranteed non-null.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.streams.codec.SingleAccountBalancesProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The balances of one account.
 *
 * @param accountID the account
 * @param hbarBalance the balance in the native currency
 * @param tokenUnitBalances the token balances
 */
public record SingleAccountBalances(
        @Nullable AccountID accountID,
        long hbarBalance,
        @NonNull List<TokenUnitBalance> tokenUnitBalances) {
    /** The protobuf codec. */
    public static final Codec<SingleAccountBalances> PROTOBUF = new SingleAccountBalancesProtoCodec();
    /** The instance with every field at its default. */
    public static final SingleAccountBalances DEFAULT = new SingleAccountBalances(null, 0, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public SingleAccountBalances {
        // A null list becomes an empty immutable list, so an account with no token balances, and
        // DEFAULT, both return an empty list instead of null.
        if (tokenUnitBalances == null) tokenUnitBalances = Collections.emptyList();
    }
}
