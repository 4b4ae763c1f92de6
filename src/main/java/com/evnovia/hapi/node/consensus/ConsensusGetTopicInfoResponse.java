package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response to a topic info query.
 *
 * @param header the header (null when not set)
 * @param topicID the topic ID (null when not set)
 * @param topicInfo the topic info (null when not set)
 */
public record ConsensusGetTopicInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable TopicID topicID,
        @Nullable ConsensusTopicInfo topicInfo
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusGetTopicInfoResponse> PROTOBUF = new ConsensusGetTopicInfoResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusGetTopicInfoResponse DEFAULT = new ConsensusGetTopicInfoResponse(null, null, null);
}
