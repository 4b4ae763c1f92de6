package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A custom fee charged during a transaction. The project's own files show none of its fields.
 */
public record AssessedCustomFee() {
    /** Protobuf codec. */
    public static final Codec<AssessedCustomFee> PROTOBUF = new AssessedCustomFeeProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<AssessedCustomFee> JSON = new AssessedCustomFeeJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final AssessedCustomFee DEFAULT = new AssessedCustomFee();
}
