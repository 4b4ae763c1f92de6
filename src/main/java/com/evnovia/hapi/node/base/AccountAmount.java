package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.AccountAmountJsonCodec;
import com.evnovia.hapi.node.base.codec.AccountAmountProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * An account and an amount of hbar (in tinybar) transferred to it (positive) or from it (negative).
 *
 * @param accountID Field 1, accountID
 * @param amount Field 2, amount
 * @param isApproval Field 3, is_approval
 */
public record AccountAmount(@Nullable AccountID accountID, long amount, boolean isApproval) {
    /** Protobuf codec */
    public static final Codec<AccountAmount> PROTOBUF = new AccountAmountProtoCodec();
    /** JSON codec */
    public static final JsonCodec<AccountAmount> JSON = new AccountAmountJsonCodec();
    /** The instance with every field at its default */
    public static final AccountAmount DEFAULT = new AccountAmount(null, 0L, false);
}
