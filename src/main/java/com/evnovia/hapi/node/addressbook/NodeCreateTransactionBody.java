package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.NodeCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.NodeCreateTransactionBodyProtoCodec;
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
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Transaction body for creating a new node.
 *
 * @param accountId a proxy account that represents this node within the
 * cryptocurrency subsystem
 * @param description a short description of this node
 * @param gossipEndpoint a set of IP addresses on which
 * this node receives inbound gossip traffic
 * @param serviceEndpoint a set of fully qualified domain
 * names on which this node receives client connections
 * @param gossipCaCertificate the certificate that signed
 * the node's TLS certificate
 * @param grpcCertificateHash a hash of the node's TLS
 * certificate
 * @param adminKey a key that SHALL be required for updates
 * to this node account
 */
public record NodeCreateTransactionBody(
        @Nullable AccountID accountId,
        @NonNull String description,
        @NonNull List<ServiceEndpoint> gossipEndpoint,
        @NonNull List<ServiceEndpoint> serviceEndpoint,
        @NonNull Bytes gossipCaCertificate,
        @NonNull Bytes grpcCertificateHash,
        @Nullable Key adminKey
) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<NodeCreateTransactionBody> PROTOBUF = new NodeCreateTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<NodeCreateTransactionBody> JSON = new NodeCreateTransactionBodyJsonCodec();

    /**
     * Default instance with all fields at their default values
     */
    public static final NodeCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Override of default constructor to enable canonical fields defaulting.
     * @param accountId a proxy account that represents this node within the
     * cryptocurrency subsystem
     * @param description a short description of this node
     * @param gossipEndpoint a set of IP addresses on which
     * this node receives inbound gossip traffic
     * @param serviceEndpoint a set of fully qualified domain
     * names on which this node receives client connections
     * @param gossipCaCertificate the certificate that signed
     * the node's TLS certificate
     * @param grpcCertificateHash a hash of the node's TLS
     * certificate
     * @param adminKey a key that SHALL be required for updates
     * to this node account
     */
    @SuppressWarnings("ConstructorNotProtected")
    public NodeCreateTransactionBody(
            @Nullable final AccountID accountId,
            @NonNull final String description,
            @NonNull final List<ServiceEndpoint> gossipEndpoint,
            @NonNull final List<ServiceEndpoint> serviceEndpoint,
            @NonNull final Bytes gossipCaCertificate,
            @NonNull final Bytes grpcCertificateHash,
            @Nullable final Key adminKey) {
        // Non-nullable fields get their empty default when passed null, so after construction only
        // accountId and adminKey can be null. hasAccountId() and hasAdminKey() rely on that. Lists
        // and Bytes are stored as given, not copied, so a caller that later mutates a list it
        // passed changes what this record holds.
        this.accountId = accountId;
        this.description = description != null ? description : "";
        this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : gossipEndpoint;
        this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
        this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
        this.grpcCertificateHash = grpcCertificateHash != null ? grpcCertificateHash : Bytes.EMPTY;
        this.adminKey = adminKey;
    }

    // Single fields equal to their default value do not contribute to the hash
    @Override
    public int hashCode() {
        // Must agree with equals(), so every field compared there is folded in here. A single
        // field equal to its DEFAULT value is skipped, so an all-default instance keeps result at
        // 1.
        int result = 1;
        // accountId
        if (this.accountId != null && !this.accountId.equals(DEFAULT.accountId)) {
            // int arithmetic wraps silently on overflow.
            result = 31 * result + this.accountId.hashCode();
        }
        // description
        if (this.description != null && !this.description.equals(DEFAULT.description)) {
            result = 31 * result + this.description.hashCode();
        }
        // gossipEndpoint
        if (this.gossipEndpoint != null) {
            // Elements are folded in order with no length or separator. An element at the end of
            // gossipEndpoint hashes the same as one at the start of serviceEndpoint, though
            // equals() still tells them apart. An empty list adds nothing.
            for (final var element : this.gossipEndpoint) {
                if (element != null) {
                    result = 31 * result + element.hashCode();
                } else {
                    // A null element still multiplies by 31, so it shifts the hash of every
                    // element after it.
                    result = 31 * result;
                }
            }
        }
        // serviceEndpoint
        if (this.serviceEndpoint != null) {
            for (final var element : this.serviceEndpoint) {
                if (element != null) {
                    result = 31 * result + element.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }
        // gossipCaCertificate
        if (this.gossipCaCertificate != null && !this.gossipCaCertificate.equals(DEFAULT.gossipCaCertificate)) {
            result = 31 * result + this.gossipCaCertificate.hashCode();
        }
        // grpcCertificateHash
        if (this.grpcCertificateHash != null && !this.grpcCertificateHash.equals(DEFAULT.grpcCertificateHash)) {
            result = 31 * result + this.grpcCertificateHash.hashCode();
        }
        // adminKey
        if (this.adminKey != null && !this.adminKey.equals(DEFAULT.adminKey)) {
            result = 31 * result + this.adminKey.hashCode();
        }
        // apply final bit-mixing step
        long hash = result;
        // result is widened to a sign-extended long, so left shifts can move bits above 32 and the
        // later unsigned right shifts bring them back down. For example, a result of 1 becomes 1 +
        // 2^30 = 1073741825 after this step.
        hash += (hash<<30);
        hash ^= (hash>>>27);
        hash += (hash<<16);
        hash ^= (hash>>>20);
        hash += (hash<<5);
        hash ^= (hash>>>18);
        hash += (hash<<10);
        hash ^= (hash>>>24);
        hash += (hash<<30);
        // The cast keeps only the low 32 bits.
        return (int) hash;
    }

    /**
     * Null equals only null, and otherwise the field's own equals() decides. Lists compare element
     * by element in order, so the same endpoints in another order are not equal.
     */
    @Override
    public boolean equals(final Object that) {
        // Records are final, so the getClass() test behaves like instanceof here. Null and other
        // types are never equal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final NodeCreateTransactionBody thatObj = (NodeCreateTransactionBody) that;
        // accountId
        if (this.accountId == null && thatObj.accountId != null) {
            return false;
        }
        if (this.accountId != null && !this.accountId.equals(thatObj.accountId)) {
            return false;
        }
        // description
        if (this.description == null && thatObj.description != null) {
            return false;
        }
        if (this.description != null && !this.description.equals(thatObj.description)) {
            return false;
        }
        // gossipEndpoint
        if (this.gossipEndpoint == null && thatObj.gossipEndpoint != null) {
            return false;
        }
        if (this.gossipEndpoint != null && !this.gossipEndpoint.equals(thatObj.gossipEndpoint)) {
            return false;
        }
        // serviceEndpoint
        if (this.serviceEndpoint == null && thatObj.serviceEndpoint != null) {
            return false;
        }
        if (this.serviceEndpoint != null && !this.serviceEndpoint.equals(thatObj.serviceEndpoint)) {
            return false;
        }
        // gossipCaCertificate
        if (this.gossipCaCertificate == null && thatObj.gossipCaCertificate != null) {
            return false;
        }
        if (this.gossipCaCertificate != null && !this.gossipCaCertificate.equals(thatObj.gossipCaCertificate)) {
            return false;
        }
        // grpcCertificateHash
        if (this.grpcCertificateHash == null && thatObj.grpcCertificateHash != null) {
            return false;
        }
        if (this.grpcCertificateHash != null && !this.grpcCertificateHash.equals(thatObj.grpcCertificateHash)) {
            return false;
        }
        // adminKey
        if (this.adminKey == null && thatObj.adminKey != null) {
            return false;
        }
        if (this.adminKey != null && !this.adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        return true;
    }

    // =================================================================================================================
    // Getters

    /**
     * Returns true if the field `accountId` is present
     * In a transaction body field, {@code true} means that the client equivalent of this field has a value
     * set explicitly by the client.
     * @return true if the field `accountId` is present
     */
    public boolean hasAccountId() {
        // Presence means non-null. The constructor never substitutes a default for a null
        // accountId.
        return accountId != null;
    }

    /**
     * A proxy account that represents this node within the
     * cryptocurrency subsystem
     * This field may be {@code null}
     * @return a proxy account that represents this node within the
     *         cryptocurrency subsystem
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // defaultValue is returned as given, with no null check.
        return hasAccountId() ? accountId : defaultValue;
    }

    /**
     * A proxy account that represents this node within the
     * cryptocurrency subsystem
     * @return a proxy account that represents this node within the
     *         cryptocurrency subsystem
     * @throws NullPointerException if the field is not present
     */
    public @NonNull AccountID accountIdOrThrow() {
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    /**
     * Invoke the consumer with the accountId if it is not null
     * @param ifPresent the consumer to invoke
     */
    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        // ifPresent is dereferenced only when the field is set, so a null consumer throws only if
        // accountId is non-null.
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    /**
     * Returns true if the field `adminKey` is present
     * In a transaction body field, {@code true} means that the client equivalent of this field has a value
     * set explicitly by the client.
     * @return true if the field `adminKey` is present
     */
    public boolean hasAdminKey() {
        // Presence means non-null. The constructor leaves a null adminKey as null.
        return adminKey != null;
    }

    /**
     * A key that SHALL be required for updates
     * to this node account
     * This field may be {@code null}
     * @return a key that SHALL be required for updates
     *         to this node account
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        // defaultValue is returned unchecked, so null comes back if null was passed.
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * A key that SHALL be required for updates
     * to this node account
     * @return a key that SHALL be required for updates
     *         to this node account
     * @throws NullPointerException if the field is not present
     */
    public @NonNull Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * Invoke the consumer with the adminKey if it is not null
     * @param ifPresent the consumer to invoke
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        // The consumer is not called when adminKey is null, and a null consumer goes unnoticed in
        // that case.
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    // =================================================================================================================
    // Builder

    /**
     * Returns a builder that is initialized with the values of the current {@link NodeCreateTransactionBody} instance.
     * @return A {@link Builder} that is initialized with the values of the current {@link NodeCreateTransactionBody} instance.
     */
    public Builder copyBuilder() {
        // The builder receives the same list and Bytes references, not copies, so records it
        // builds share them with this one.
        return new Builder(accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, adminKey);
    }

    /**
     * A new {@link Builder} instance
     * @return A new {@link Builder} instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for {@link NodeCreateTransactionBody} instances.
     */
    public static final class Builder {
        /**
         * These starting values match what the record constructor substitutes for null. DEFAULT
         * therefore has null accountId and adminKey and an empty description, lists and Bytes.
         */
        @Nullable private AccountID accountId = null;

        @NonNull private String description = "";

        @NonNull private List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();

        @NonNull private List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();

        @NonNull private Bytes gossipCaCertificate = Bytes.EMPTY;

        @NonNull private Bytes grpcCertificateHash = Bytes.EMPTY;

        @Nullable private Key adminKey = null;

        /**
         * Create a new {@link NodeCreateTransactionBody} builder
         */
        public Builder() {}

        /**
         * Create a  new {@link NodeCreateTransactionBody} builder and initialize it with field values from the
         * parameters.
         * @param accountId a proxy account that represents this node within the
         * cryptocurrency subsystem
         * @param description a short description of this node
         * @param gossipEndpoint a set of IP addresses on which
         * this node receives inbound gossip traffic
         * @param serviceEndpoint a set of fully qualified domain
         * names on which this node receives client connections
         * @param gossipCaCertificate the certificate that signed
         * the node's TLS certificate
         * @param grpcCertificateHash a hash of the node's TLS
         * certificate
         * @param adminKey a key that SHALL be required for updates
         * to this node account
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder(
                @Nullable final AccountID accountId,
                @NonNull final String description,
                @NonNull final List<ServiceEndpoint> gossipEndpoint,
                @NonNull final List<ServiceEndpoint> serviceEndpoint,
                @NonNull final Bytes gossipCaCertificate,
                @NonNull final Bytes grpcCertificateHash,
                @Nullable final Key adminKey) {
            // Same null-to-default substitution as the record constructor, so a builder never
            // holds null for a non-nullable field.
            this.accountId = accountId;
            this.description = description != null ? description : "";
            this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : gossipEndpoint;
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
            this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
            this.grpcCertificateHash = grpcCertificateHash != null ? grpcCertificateHash : Bytes.EMPTY;
            this.adminKey = adminKey;
        }

        /**
         * Build a {@link NodeCreateTransactionBody} instance from the current state of this builder.
         * @return a {@link NodeCreateTransactionBody} built from the current state of this builder
         */
        public NodeCreateTransactionBody build() {
            // Each call makes a new record from the current fields. Lists are passed by reference,
            // so several records built from one builder may share a list.
            return new NodeCreateTransactionBody(
                accountId,
                description,
                gossipEndpoint,
                serviceEndpoint,
                gossipCaCertificate,
                grpcCertificateHash,
                adminKey);
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param accountId The new value for the field `accountId`
         * @return The current {@link Builder} instance for method chaining
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param builder The new value for the field `accountId` as a builder instance
         * @return The current {@link Builder} instance for method chaining
         */
        public Builder accountId(@NonNull final AccountID.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.accountId = builder.build();
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param description The new value for the field `description`
         * @return The current {@link Builder} instance for method chaining
         */
        public Builder description(@NonNull final String description) {
            // null becomes "", keeping description non-null for build().
            this.description = description != null ? description : "";
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param gossipEndpoint The new value for the field `gossipEndpoint`
         * @return The current {@link Builder} instance for method chaining
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder gossipEndpoint(@NonNull final List<ServiceEndpoint> gossipEndpoint) {
            // The list is kept by reference, and null becomes an empty list.
            this.gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Completes the List for the in-progress {@link Builder}.
         * @param values The values to initialize the list with
         * @return The current {@link Builder} instance for method chaining
         */
        public Builder gossipEndpoint(final ServiceEndpoint... values) {
            // List.of copies the array into an unmodifiable list, so later changes to the array
            // are not seen. A null element throws NullPointerException, and calling with no
            // arguments gives an empty list.
            this.gossipEndpoint = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param serviceEndpoint The new value for the field `serviceEndpoint`
         * @return The current {@link Builder} instance for method chaining
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder serviceEndpoint(@NonNull final List<ServiceEndpoint> serviceEndpoint) {
            this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Completes the List for the in-progress {@link Builder}.
         * @param values The values to initialize the list with
         * @return The current {@link Builder} instance for method chaining
         */
        public Builder serviceEndpoint(final ServiceEndpoint... values) {
            // Same rules as the gossipEndpoint varargs overload: the array is copied, null
            // elements throw, and no arguments gives an empty list.
            this.serviceEndpoint = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param gossipCaCertificate The new value for the field `gossipCaCertificate`
         * @return The current {@link Builder} instance for method chaining
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder gossipCaCertificate(@NonNull final Bytes gossipCaCertificate) {
            // null becomes Bytes.EMPTY, matching the record constructor.
            this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param grpcCertificateHash The new value for the field `grpcCertificateHash`
         * @return The current {@link Builder} instance for method chaining
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder grpcCertificateHash(@NonNull final Bytes grpcCertificateHash) {
            // null becomes Bytes.EMPTY, so the hash counts as default and is skipped in
            // hashCode().
            this.grpcCertificateHash = grpcCertificateHash != null ? grpcCertificateHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param adminKey The new value for the field `adminKey`
         * @return The current {@link Builder} instance for method chaining
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            // Passing null clears the key, so hasAdminKey() is false on the built record.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Sets a field value for the in-progress {@link Builder}.
         * @param builder The new value for the field `adminKey` as a builder instance
         * @return The current {@link Builder} instance for method chaining
         */
        public Builder adminKey(@NonNull final Key.Builder builder) {
            // Built immediately, so later changes to the nested builder are ignored. A null
            // builder throws NullPointerException.
            this.adminKey = builder.build();
            return this;
        }
    }
}
