package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusSubmitMessageTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusSubmitMessageTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that submits a message to a topic.
 *
 * @param topicID the topic the message is submitted to (null when not set)
 * @param message the message
 */
public record ConsensusSubmitMessageTransactionBody(
        @Nullable TopicID topicID,
        @NonNull Bytes message
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusSubmitMessageTransactionBody> PROTOBUF = new ConsensusSubmitMessageTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ConsensusSubmitMessageTransactionBody> JSON = new ConsensusSubmitMessageTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusSubmitMessageTransactionBody DEFAULT = new ConsensusSubmitMessageTransactionBody(null, null);

    /** Turns null bytes into empty bytes. */
    public ConsensusSubmitMessageTransactionBody {
        message = message != null ? message : Bytes.EMPTY;
    }
}
