package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.consensus.codec.ConsensusSubmitMessageTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusSubmitMessageTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Transaction body that submits a message to a topic. The project's own files show none of its fields.
 */
public record ConsensusSubmitMessageTransactionBody() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusSubmitMessageTransactionBody> PROTOBUF = new ConsensusSubmitMessageTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ConsensusSubmitMessageTransactionBody> JSON = new ConsensusSubmitMessageTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusSubmitMessageTransactionBody DEFAULT = new ConsensusSubmitMessageTransactionBody();
}
