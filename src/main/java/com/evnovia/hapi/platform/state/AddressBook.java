/*
 * Immutable network address book: a round, an optional next node id and the list of node
 * addresses. It carries the shared protobuf and JSON codecs and an all-default instance. A null
 * list becomes an empty list, both through the compact constructor and through the Builder, whose
 * build passes its fields straight to that constructor. The Builder starts from the same values as
 * DEFAULT.
 */
package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.AddressBookJsonCodec;
import com.evnovia.hapi.platform.state.codec.AddressBookProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The address book of the network.
 *
 * @param round the round in which this address book was created
 * @param nextNodeId the node id the next added node receives
 * @param addresses the addresses of the nodes
 */
public record AddressBook(
        long round,
        @Nullable NodeId nextNodeId,
        @NonNull List<Address> addresses) {
    /** The protobuf codec. */
    public static final Codec<AddressBook> PROTOBUF = new AddressBookProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<AddressBook> JSON = new AddressBookJsonCodec();
    /** The instance with every field at its default. */
    public static final AddressBook DEFAULT = new AddressBook(0, null, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public AddressBook {
        // The substitute is Collections.emptyList(), which cannot be modified, so adding to a
        // default instance's list throws. A non-null list is kept as given, without a copy.
        if (addresses == null) addresses = Collections.emptyList();
    }

    /** A builder starting from the defaults. */
    public static Builder newBuilder() {
        // Each call returns a new Builder that starts from the defaults, so builders share no
        // state.
        return new Builder();
    }

    /** Builder of AddressBook. */
    public static final class Builder {
        /**
         * These starting values match DEFAULT: round zero, no next node id and an empty list.
         */
        private long round = 0;
        private NodeId nextNodeId = null;
        private List<Address> addresses = Collections.emptyList();

        /** Builds the AddressBook. */
        public AddressBook build() {
            // Building goes through the compact constructor, so passing null to addresses still
            // yields an empty list.
            return new AddressBook(round, nextNodeId, addresses);
        }

        public Builder round(final long round) {
            this.round = round;
            return this;
        }

        /**
         * null is accepted and leaves the built record without a next node id.
         */
        public Builder nextNodeId(final NodeId nextNodeId) {
            this.nextNodeId = nextNodeId;
            return this;
        }

        /**
         * Neither this setter nor the record constructor copies the list, so later changes the
         * caller makes to it show through in the built record.
         */
        public Builder addresses(final List<Address> addresses) {
            this.addresses = addresses;
            return this;
        }
    }
}
