package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.roster.codec.RosterEntryJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RosterEntryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * A record to represent an entry in a RosterSet.<br/>
 * This is the minimum data needed to verify network structure and the data
 * used for communcation with this peer in network gossip.
 */
public record RosterEntry(
        long nodeId,
        long weight,
        @NonNull Bytes gossipCaCertificate,
        @NonNull Bytes tssEncryptionKey,
        @NonNull List<ServiceEndpoint> gossipEndpoint) {
    /**
     * The protobuf codec for a RosterEntry
     */
    public static final Codec<RosterEntry> PROTOBUF = new RosterEntryProtoCodec();
    /**
     * The JSON codec for a RosterEntry
     */
    public static final JsonCodec<RosterEntry> JSON = new RosterEntryJsonCodec();
    /**
     * Gets a RosterEntry with all fields set to default values.
     */
    public static final RosterEntry DEFAULT = newBuilder().build();

    /**
     * Null Bytes become Bytes.EMPTY and a null list becomes empty, so none of the three reference
     * fields is ever null once built.
     */
    public RosterEntry {
        if (gossipCaCertificate == null) gossipCaCertificate = Bytes.EMPTY;
        if (tssEncryptionKey == null) tssEncryptionKey = Bytes.EMPTY;
        if (gossipEndpoint == null) gossipEndpoint = Collections.emptyList();
    }

    /**
     * Overridden hashCode method.
     *
     * @return Hash code of the object
     */
    @Override
    public int hashCode() {
        // Fields equal to their DEFAULT value are skipped entirely, adding nothing and not
        // shifting the result. Different fields holding the same value can therefore hash alike.
        // nodeId 5 with weight 0 and nodeId 0 with weight 5 both give 31 + 5 = 36 before mixing,
        // and equals still tells them apart.
        int result = 1;
        // Compute Non Default for nodeId
        if (this.nodeId != DEFAULT.nodeId) {
            // Long.hashCode xors the high and low 32-bit halves, so small non-negative values hash
            // to themselves; 5 gives 5.
            result = 31 * result + Long.hashCode(this.nodeId);
        }
        // Compute Non Default for weight
        if (this.weight != DEFAULT.weight) {
            result = 31 * result + Long.hashCode(this.weight);
        }
        // Compute Non Default for gossipCaCertificate
        if (this.gossipCaCertificate != null && !this.gossipCaCertificate.equals(DEFAULT.gossipCaCertificate)) {
            result = 31 * result + gossipCaCertificate.hashCode();
        }
        // Compute Non Default for tssEncryptionKey
        if (this.tssEncryptionKey != null && !this.tssEncryptionKey.equals(DEFAULT.tssEncryptionKey)) {
            result = 31 * result + tssEncryptionKey.hashCode();
        }
        // Compute Non Default for gossipEndpoint
        {
            final List<ServiceEndpoint> list = this.gossipEndpoint;
            if (list != null) {
                // Endpoints always fold in, in list order, even though the list default is empty.
                // A null item multiplies by 31 without adding.
                for (final ServiceEndpoint item : list) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else result = 31 * result;
                }
            }
        }
        // Post combining fix result
        long n = result;
        // Same 64-bit mixing as the other records. The final cast keeps only the low 32 bits.
        n += n << 30;
        n ^= n >>> 27;
        n += n << 16;
        n ^= n >>> 20;
        n += n << 5;
        n ^= n >>> 18;
        n += n << 10;
        n ^= n >>> 24;
        n += n << 30;
        return (int) n;
    }

    /**
     * Overriding equals.
     *
     * @param that The object we are comparing this to
     * @return true if equal
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        RosterEntry thatObj = (RosterEntry) that;
        // All five fields must match, and the endpoint list must match element by element in the
        // same order.
        if (this.nodeId != thatObj.nodeId) {
            return false;
        }
        if (this.weight != thatObj.weight) {
            return false;
        }
        if (this.gossipCaCertificate == null && thatObj.gossipCaCertificate != null) {
            return false;
        } else if (this.gossipCaCertificate != null && !this.gossipCaCertificate.equals(thatObj.gossipCaCertificate)) {
            return false;
        }
        if (this.tssEncryptionKey == null && thatObj.tssEncryptionKey != null) {
            return false;
        } else if (this.tssEncryptionKey != null && !this.tssEncryptionKey.equals(thatObj.tssEncryptionKey)) {
            return false;
        }
        if (this.gossipEndpoint == null && thatObj.gossipEndpoint != null) {
            return false;
        } else if (this.gossipEndpoint != null && !this.gossipEndpoint.equals(thatObj.gossipEndpoint)) {
            return false;
        }
        return true;
    }

    /**
     * Converts this POJO instance to a {@link Builder} which can be used to create a modified (or
     * identical) copy of this POJO.
     *
     * @return a {@link Builder} containing all the data of this POJO, ready to receive further
     * modifications or to be built into a new POJO object
     */
    public Builder copyBuilder() {
        // Passes the current references, so the builder shares the Bytes and list instances with
        // this record.
        return new Builder(nodeId, weight, gossipCaCertificate, tssEncryptionKey, gossipEndpoint);
    }

    /**
     * Create a new Builder for creating a new {@link RosterEntry}
     *
     * @return a new instance of a Builder for this POJO
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field `gossipCaCertificate`.
     * The DER encoding of the X.509 certificate used to sign gossip events.
     * The ID and location is the same as is given in the software version of the NodeAddress,
     * but this certificate is shared between all roster entries with that Node ID and location.
     * Currently nodes provide a self-signed certificate, so this certificate can be used to verify
     * the event signature without any need to have an alternate Trust CA Root.
     *
     * @return @NonNull Bytes, can NOT be null
     */
    @NonNull
    public Bytes gossipCaCertificate() {
        return gossipCaCertificate;
    }

    /**
     * Getter for the field `tssEncryptionKey`.
     * A Tss Public Key for encryption of one TSS Share.<br/>
     * This is a `Bytes` field whose content MUST be a compressed BLS12-381
     * G<sub>1</sub> public key.
     *
     * @return @NonNull Bytes, can NOT be null
     */
    @NonNull
    public Bytes tssEncryptionKey() {
        return tssEncryptionKey;
    }

    /**
     * Getter for the field `gossipEndpoint`.
     * A list of the service endpoints for gossip.<br/>
     * The first entry in the list represents the address for this entry's node in the
     * address book file. Clients MAY override this using a mirror node response
     * or a user provided configuration file.<br/>
     * All entries in this list SHOULD be considered valid endpoints for inbound gossip
     * connections, but implementations SHOULD ensure that gossip does not skip "long hops
     * across a dumbbell interconnect" if any closer endpoints are available.
     * For clients providing a mirror node with an address book at startup, all endpoints MAY
     * be provided. Entries after the first, if any, MUST NOT be updated during a matching
     * address book file update.<br/>
     * The gossip endpoints provide a / proof of origin/ (a back-loop connection using
     * certificate equality) for the advertised IP and port. Because that proof cannot be
     * constructed using a domain name, implementations MUST silently ignore `domain_name`
     * fields during address book updates and SHOULD NOT add new gossip endpoints other than
     * IP/Port settings over gRPC.<br/>
     * Implementations MUST store all endpoints provided.<br/>
     * Implementations MAY ignore service endpoints not configured for the 10110 port, as this
     * is the only currently supported port. Readers MUST NOT reject an address book because
     * of unexpected port values.
     *
     * @return @NonNull List<ServiceEndpoint>, can NOT be null
     */
    @NonNull
    public List<ServiceEndpoint> gossipEndpoint() {
        return gossipEndpoint;
    }

    /**
     * Builder class fo RosterEntry
     */
    public static final class Builder {
        /**
         * Start values match DEFAULT, so a builder with nothing set builds an entry equal to
         * DEFAULT.
         */
        private long nodeId = 0L;
        private long weight = 0L;
        private @NonNull Bytes gossipCaCertificate = Bytes.EMPTY;
        private @NonNull Bytes tssEncryptionKey = Bytes.EMPTY;
        private @NonNull List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with all values copied from given values
         */
        public Builder(
                long nodeId,
                long weight,
                final Bytes gossipCaCertificate,
                final Bytes tssEncryptionKey,
                final List<ServiceEndpoint> gossipEndpoint) {
            this.nodeId = nodeId;
            this.weight = weight;
            // Null arguments are normalised here as well as in the record constructor.
            this.gossipCaCertificate =
                    gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
            this.tssEncryptionKey = tssEncryptionKey != null ? tssEncryptionKey : Bytes.EMPTY;
            this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : gossipEndpoint;
        }

        /**
         * Build a {@link RosterEntry} object from values provided to this Builder
         *
         * @return {@link RosterEntry} object
         */
        public RosterEntry build() {
            // The record constructor normalises nulls again, so a built entry never holds a null
            // field.
            return new RosterEntry(nodeId, weight, gossipCaCertificate, tssEncryptionKey, gossipEndpoint);
        }

        /**
         * Set the nodeId field to provided value.
         *
         * @param nodeId @long to set
         * @return a Builder to continue using
         */
        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Set the weight field to provided value.
         *
         * @param weight @long to set
         * @return a Builder to continue using
         */
        public Builder weight(long weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Set the gossipCaCertificate field to provided value.
         * Must not be null. Will set to Bytes.EMPTY if null is passed.
         *
         * @param gossipCaCertificate @NonNull Bytes to set
         * @return a Builder to continue using
         */
        public Builder gossipCaCertificate(@NonNull Bytes gossipCaCertificate) {
            this.gossipCaCertificate =
                    gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the tssEncryptionKey field to provided value.
         * Must not be null. Will set to Bytes.EMPTY if null is passed.
         *
         * @param tssEncryptionKey @NonNull Bytes to set
         * @return a Builder to continue using
         */
        public Builder tssEncryptionKey(@NonNull Bytes tssEncryptionKey) {
            this.tssEncryptionKey = tssEncryptionKey != null ? tssEncryptionKey : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the gossipEndpoint field to provided value.
         * Must not be null. Will set to emptyList() if null is passed.
         *
         * @param gossipEndpoint @NonNull List<ServiceEndpoint> to set
         * @return a Builder to continue using
         */
        public Builder gossipEndpoint(@NonNull List<ServiceEndpoint> gossipEndpoint) {
            // The list is stored by reference, so changes the caller makes after this call show
            // through the built entry.
            this.gossipEndpoint =
                    gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Set the gossipEndpoint field to provided value.
         * Will set to emptyList() if null is passed.
         *
         * @param values ServiceEndpoint[] values to set
         * @return a Builder to continue using
         */
        public Builder gossipEndpoint(ServiceEndpoint... values) {
            // List.of copies the array into an unmodifiable list and rejects null elements with
            // NullPointerException.
            this.gossipEndpoint = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
