package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.NodeDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.NodeDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Transaction body that deletes a node.
 *
 * @param nodeId the node id
 */
public record NodeDeleteTransactionBody(
        long nodeId
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NodeDeleteTransactionBody> PROTOBUF = new NodeDeleteTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<NodeDeleteTransactionBody> JSON = new NodeDeleteTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final NodeDeleteTransactionBody DEFAULT = new NodeDeleteTransactionBody(0L);
}
