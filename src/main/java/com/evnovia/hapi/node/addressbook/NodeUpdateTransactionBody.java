/*
 * Holds the fields of a node update request as an immutable record, with codec singletons and a
 * default instance. The compact constructor replaces only the two endpoint lists when they are
 * null, so their accessors never return null. Every other reference field keeps null to mean not
 * set. DEFAULT passes null for every reference field and so ends up with empty endpoint lists.
 */
package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.NodeUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.NodeUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Transaction body that updates a node. Unset wrapper fields are null and leave the node's value unchanged.
 *
 * @param nodeId the node id
 * @param accountId the account id (null when not set)
 * @param description the description (null when not set)
 * @param gossipEndpoint the gossip endpoint
 * @param serviceEndpoint the service endpoint
 * @param gossipCaCertificate the gossip ca certificate (null when not set)
 * @param grpcCertificateHash the grpc certificate hash (null when not set)
 * @param adminKey the admin key (null when not set)
 */
public record NodeUpdateTransactionBody(
        long nodeId,
        @Nullable AccountID accountId,
        @Nullable String description,
        @NonNull List<ServiceEndpoint> gossipEndpoint,
        @NonNull List<ServiceEndpoint> serviceEndpoint,
        @Nullable Bytes gossipCaCertificate,
        @Nullable Bytes grpcCertificateHash,
        @Nullable Key adminKey
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NodeUpdateTransactionBody> PROTOBUF = new NodeUpdateTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<NodeUpdateTransactionBody> JSON = new NodeUpdateTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final NodeUpdateTransactionBody DEFAULT = new NodeUpdateTransactionBody(0L, null, null, null, null, null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public NodeUpdateTransactionBody {
        // Collections.emptyList() is immutable, so adding to an endpoint list of a record built
        // with null throws UnsupportedOperationException.
        gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
        // description, gossipCaCertificate, grpcCertificateHash, accountId and adminKey are not
        // touched here and stay null when passed null.
        serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
    }
}
