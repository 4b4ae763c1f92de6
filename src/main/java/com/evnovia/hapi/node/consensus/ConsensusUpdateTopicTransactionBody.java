package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusUpdateTopicTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusUpdateTopicTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that updates a topic.
 *
 * @param topicID the topic ID (null when not set)
 * @param memo the memo (null when not set)
 * @param expirationTime the expiration time (null when not set)
 * @param adminKey the admin key (null when not set)
 * @param submitKey the submit key (null when not set)
 * @param autoRenewPeriod the auto renew period (null when not set)
 * @param autoRenewAccount the auto renew account (null when not set)
 */
public record ConsensusUpdateTopicTransactionBody(
        @Nullable TopicID topicID,
        @Nullable String memo,
        @Nullable Timestamp expirationTime,
        @Nullable Key adminKey,
        @Nullable Key submitKey,
        @Nullable Duration autoRenewPeriod,
        @Nullable AccountID autoRenewAccount
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusUpdateTopicTransactionBody> PROTOBUF = new ConsensusUpdateTopicTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ConsensusUpdateTopicTransactionBody> JSON = new ConsensusUpdateTopicTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusUpdateTopicTransactionBody DEFAULT = new ConsensusUpdateTopicTransactionBody(null, null, null, null, null, null, null);
}
