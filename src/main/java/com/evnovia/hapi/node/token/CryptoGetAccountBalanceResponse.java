/*
 * Holds the reply to a balance query: header, account, a long balance and a list of token
 * balances. The constructor turns a null token-balance list into Collections.emptyList(). DEFAULT
 * therefore has balance 0 and an empty, unmodifiable list rather than null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountBalanceResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The CryptoGetAccountBalanceResponse message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetAccountBalanceResponse(
        ResponseHeader header,
        AccountID accountID,
        long balance,
        List<TokenBalance> tokenBalances) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetAccountBalanceResponse> PROTOBUF = new CryptoGetAccountBalanceResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetAccountBalanceResponse DEFAULT = new CryptoGetAccountBalanceResponse(null, null, 0L, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoGetAccountBalanceResponse {
        // A non-null list is stored as passed and not copied, so later changes the caller makes to
        // it show through this record.
        tokenBalances = tokenBalances == null ? Collections.emptyList() : tokenBalances;
    }
}
