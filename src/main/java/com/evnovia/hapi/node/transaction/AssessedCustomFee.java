package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A custom fee charged during a transaction: its amount, denomination and collector.
 */
public record AssessedCustomFee(
        long amount,
        TokenID tokenId,
        AccountID feeCollectorAccountId
) {
    /** Protobuf codec. */
    public static final Codec<AssessedCustomFee> PROTOBUF = new AssessedCustomFeeProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<AssessedCustomFee> JSON = new AssessedCustomFeeJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final AssessedCustomFee DEFAULT = new AssessedCustomFee(0L, null, null);

}
