package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.codec.AccountCryptoAllowanceJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountCryptoAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An allowance letting a spender move up to an amount of the account's tinybars.
 */
public record AccountCryptoAllowance(
        AccountID spenderId,
        long amount) {
    /** Protobuf codec for reading and writing AccountCryptoAllowance */
    public static final Codec<AccountCryptoAllowance> PROTOBUF = new AccountCryptoAllowanceProtoCodec();
    /** JSON codec for reading and writing AccountCryptoAllowance */
    public static final JsonCodec<AccountCryptoAllowance> JSON = new AccountCryptoAllowanceJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final AccountCryptoAllowance DEFAULT = new AccountCryptoAllowance(null, 0L);

}
