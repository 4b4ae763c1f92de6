package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.transaction.codec.PendingAirdropRecordProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A pending airdrop created by a transaction: its id and value.
 */
public record PendingAirdropRecord(
        PendingAirdropId pendingAirdropId,
        PendingAirdropValue pendingAirdropValue
) {
    /** Protobuf codec. */
    public static final Codec<PendingAirdropRecord> PROTOBUF = new PendingAirdropRecordProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final PendingAirdropRecord DEFAULT = new PendingAirdropRecord(null, null);

}
