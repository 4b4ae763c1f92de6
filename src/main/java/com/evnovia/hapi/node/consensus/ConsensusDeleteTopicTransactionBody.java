package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusDeleteTopicTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusDeleteTopicTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that deletes a topic.
 *
 * @param topicID the topic ID (null when not set)
 */
public record ConsensusDeleteTopicTransactionBody(
        @Nullable TopicID topicID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusDeleteTopicTransactionBody> PROTOBUF = new ConsensusDeleteTopicTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ConsensusDeleteTopicTransactionBody> JSON = new ConsensusDeleteTopicTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusDeleteTopicTransactionBody DEFAULT = new ConsensusDeleteTopicTransactionBody(null);
}
