/*
 * Immutable snapshot of a topic's state, paired with a protobuf codec and a shared DEFAULT. The
 * compact constructor runs for every instance, DEFAULT included. DEFAULT is built from nulls, yet
 * it reads back with an empty memo and empty byte fields, while its message-typed fields stay
 * null.
 */
package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.consensus.codec.ConsensusTopicInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Current state of a topic.
 *
 * @param memo the memo
 * @param runningHash the running hash
 * @param sequenceNumber the sequence number
 * @param expirationTime the expiration time (null when not set)
 * @param adminKey the admin key (null when not set)
 * @param submitKey the submit key (null when not set)
 * @param autoRenewPeriod the auto renew period (null when not set)
 * @param autoRenewAccount the auto renew account (null when not set)
 * @param ledgerId the ledger id
 */
public record ConsensusTopicInfo(
        @NonNull String memo,
        @NonNull Bytes runningHash,
        long sequenceNumber,
        @Nullable Timestamp expirationTime,
        @Nullable Key adminKey,
        @Nullable Key submitKey,
        @Nullable Duration autoRenewPeriod,
        @Nullable AccountID autoRenewAccount,
        @NonNull Bytes ledgerId
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusTopicInfo> PROTOBUF = new ConsensusTopicInfoProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusTopicInfo DEFAULT = new ConsensusTopicInfo(null, null, 0L, null, null, null, null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ConsensusTopicInfo {
        // A null memo becomes the empty string, so memo() never returns null and an unset memo
        // equals one passed as empty.
        memo = memo != null ? memo : "";
        // runningHash and ledgerId both fall back to Bytes.EMPTY. For DEFAULT, which passes null
        // for each, both accessors therefore return that same empty value instead of null.
        runningHash = runningHash != null ? runningHash : Bytes.EMPTY;
        ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
    }
}
