/*
 * Holds one address-book node as an immutable record, with static PROTOBUF and JSON codecs and a
 * DEFAULT instance. Values reach the record either directly through the canonical constructor or
 * through Builder. Builder's field initializers match DEFAULT, so newBuilder().build() produces a
 * record equal to DEFAULT. On both paths the compact constructor turns null strings, lists and
 * Bytes into empty values, while accountId and adminKey may stay null.
 */
package com.evnovia.hapi.node.state.addressbook;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.addressbook.codec.NodeJsonCodec;
import com.evnovia.hapi.node.state.addressbook.codec.NodeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * A consensus node in the address book.
 */
public record Node(
        long nodeId,
        AccountID accountId,
        @NonNull String description,
        @NonNull List<ServiceEndpoint> gossipEndpoint,
        @NonNull List<ServiceEndpoint> serviceEndpoint,
        @NonNull Bytes gossipCaCertificate,
        @NonNull Bytes grpcCertificateHash,
        long weight,
        boolean deleted,
        Key adminKey) {
    /** Protobuf codec for reading and writing Node */
    public static final Codec<Node> PROTOBUF = new NodeProtoCodec();
    /** JSON codec for reading and writing Node */
    public static final JsonCodec<Node> JSON = new NodeJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final Node DEFAULT = new Node(0L, null, "", Collections.emptyList(), Collections.emptyList(), Bytes.EMPTY, Bytes.EMPTY, 0L, false, null);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public Node {
        // Replacing nulls here means accessors such as description() and gossipEndpoint() never
        // return null, which NodeJsonCodec.toJSON relies on when it calls isEmpty() and length()
        // without null checks. The lists are stored as passed, not copied, so a mutable list
        // handed in can still change after construction.
        if (description == null) description = "";
        if (gossipEndpoint == null) gossipEndpoint = Collections.emptyList();
        if (serviceEndpoint == null) serviceEndpoint = Collections.emptyList();
        if (gossipCaCertificate == null) gossipCaCertificate = Bytes.EMPTY;
        if (grpcCertificateHash == null) grpcCertificateHash = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        // Each call returns a fresh Builder, so separate callers never share builder state.
        return new Builder();
    }

    /** Builder for Node. */
    public static final class Builder {
        private long nodeId = 0L;
        private AccountID accountId = null;
        private String description = "";
        private List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
        private List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        private Bytes gossipCaCertificate = Bytes.EMPTY;
        private Bytes grpcCertificateHash = Bytes.EMPTY;
        private long weight = 0L;
        private boolean deleted = false;
        private Key adminKey = null;

        /** Builds the record. */
        public Node build() {
            // build() can be called more than once. Each call makes a new record from the current
            // values, and those records share any list or Bytes references the builder holds.
            return new Node(nodeId, accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, weight, deleted, adminKey);
        }

        /** Sets nodeId. */
        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /** Sets accountId. */
        public Builder accountId(AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /** Sets description. */
        public Builder description(String description) {
            // Null is accepted and kept as null here; the record's constructor turns it into an
            // empty string at build time.
            this.description = description;
            return this;
        }

        /** Sets gossipEndpoint. */
        public Builder gossipEndpoint(List<ServiceEndpoint> gossipEndpoint) {
            // The list is kept by reference. A null list becomes an empty list only when build()
            // runs the record's constructor.
            this.gossipEndpoint = gossipEndpoint;
            return this;
        }

        /** Sets gossipEndpoint from values. */
        public Builder gossipEndpoint(ServiceEndpoint... values) {
            // Calling with no arguments gives an empty list, and so does an explicit null array.
            // List.of makes the result unmodifiable and throws NullPointerException if any element
            // is null.
            this.gossipEndpoint = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets serviceEndpoint. */
        public Builder serviceEndpoint(List<ServiceEndpoint> serviceEndpoint) {
            this.serviceEndpoint = serviceEndpoint;
            return this;
        }

        /** Sets serviceEndpoint from values. */
        public Builder serviceEndpoint(ServiceEndpoint... values) {
            // Same handling as the varargs gossipEndpoint setter: a null array or no values give
            // an empty list, and a null element throws.
            this.serviceEndpoint = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets gossipCaCertificate. */
        public Builder gossipCaCertificate(Bytes gossipCaCertificate) {
            // A null Bytes is stored here and later replaced by Bytes.EMPTY in the record's
            // constructor.
            this.gossipCaCertificate = gossipCaCertificate;
            return this;
        }

        /** Sets grpcCertificateHash. */
        public Builder grpcCertificateHash(Bytes grpcCertificateHash) {
            this.grpcCertificateHash = grpcCertificateHash;
            return this;
        }

        /** Sets weight. */
        public Builder weight(long weight) {
            this.weight = weight;
            return this;
        }

        /** Sets deleted. */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /** Sets adminKey. */
        public Builder adminKey(Key adminKey) {
            // Unlike the string, list and Bytes fields, a null adminKey stays null in the built
            // record.
            this.adminKey = adminKey;
            return this;
        }
    }
}
