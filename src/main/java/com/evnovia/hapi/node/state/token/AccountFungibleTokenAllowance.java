package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.AccountFungibleTokenAllowanceJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountFungibleTokenAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An allowance letting a spender move up to an amount of one fungible token.
 */
public record AccountFungibleTokenAllowance(
        TokenID tokenId,
        AccountID spenderId,
        long amount) {
    /** Protobuf codec for reading and writing AccountFungibleTokenAllowance */
    public static final Codec<AccountFungibleTokenAllowance> PROTOBUF = new AccountFungibleTokenAllowanceProtoCodec();
    /** JSON codec for reading and writing AccountFungibleTokenAllowance */
    public static final JsonCodec<AccountFungibleTokenAllowance> JSON = new AccountFungibleTokenAllowanceJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final AccountFungibleTokenAllowance DEFAULT = new AccountFungibleTokenAllowance(null, null, 0L);

}
