package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the current state of a topic.
 *
 * @param header the header (null when not set)
 * @param topicID the topic ID (null when not set)
 */
public record ConsensusGetTopicInfoQuery(
        @Nullable QueryHeader header,
        @Nullable TopicID topicID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusGetTopicInfoQuery> PROTOBUF = new ConsensusGetTopicInfoQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusGetTopicInfoQuery DEFAULT = new ConsensusGetTopicInfoQuery(null, null);
}
