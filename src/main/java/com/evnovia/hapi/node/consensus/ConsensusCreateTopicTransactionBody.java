/*
 * Immutable record for the create-topic transaction body, holding a memo plus optional keys, a
 * renewal period and a renewal account. The PROTOBUF and JSON codecs are static constants. DEFAULT
 * is built by passing null for every component, which the compact constructor turns into an empty
 * memo while the other four components stay null.
 */
package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.consensus.codec.ConsensusCreateTopicTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusCreateTopicTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that creates a new topic.
 *
 * @param memo the memo
 * @param adminKey the admin key (null when not set)
 * @param submitKey the submit key (null when not set)
 * @param autoRenewPeriod the auto renew period (null when not set)
 * @param autoRenewAccount the auto renew account (null when not set)
 */
public record ConsensusCreateTopicTransactionBody(
        @NonNull String memo,
        @Nullable Key adminKey,
        @Nullable Key submitKey,
        @Nullable Duration autoRenewPeriod,
        @Nullable AccountID autoRenewAccount
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusCreateTopicTransactionBody> PROTOBUF = new ConsensusCreateTopicTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ConsensusCreateTopicTransactionBody> JSON = new ConsensusCreateTopicTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusCreateTopicTransactionBody DEFAULT = new ConsensusCreateTopicTransactionBody(null, null, null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ConsensusCreateTopicTransactionBody {
        // Only memo is normalised: null becomes the empty string, so memo() never returns null.
        // Null keys, period and account are kept as given. For example, new
        // ConsensusCreateTopicTransactionBody(null, null, null, null, null) ends up with an empty
        // memo and four null components.
        memo = memo != null ? memo : "";
    }
}
