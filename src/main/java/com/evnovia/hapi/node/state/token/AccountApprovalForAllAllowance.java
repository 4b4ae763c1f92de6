package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.AccountApprovalForAllAllowanceJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountApprovalForAllAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An allowance letting a spender move all of an account's NFTs of one token.
 */
public record AccountApprovalForAllAllowance(
        TokenID tokenId,
        AccountID spenderId) {
    /** Protobuf codec for reading and writing AccountApprovalForAllAllowance */
    public static final Codec<AccountApprovalForAllAllowance> PROTOBUF = new AccountApprovalForAllAllowanceProtoCodec();
    /** JSON codec for reading and writing AccountApprovalForAllAllowance */
    public static final JsonCodec<AccountApprovalForAllAllowance> JSON = new AccountApprovalForAllAllowanceJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final AccountApprovalForAllAllowance DEFAULT = new AccountApprovalForAllAllowance(null, null);

}
