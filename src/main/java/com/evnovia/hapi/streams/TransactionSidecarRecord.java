/*
 * Pairs a transaction's consensus timestamp and migration flag with one kind of sidecar payload,
 * held in a OneOf tagged by SidecarRecordsOneOfType. Codecs decide which payload to read or write
 * by checking the OneOf's kind. The compact constructor substitutes an UNSET OneOf for null, so
 * the kind is always present. The nested enum links each payload kind to its protobuf field
 * number, and UNSET uses -1 because no field is set.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.codec.TransactionSidecarRecordJsonCodec;
import com.evnovia.hapi.streams.codec.TransactionSidecarRecordProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A sidecar record of one transaction.
 *
 * @param consensusTimestamp the consensus time of the transaction
 * @param migration true if the record comes from a migration
 * @param sidecarRecords the state changes, actions or bytecode
 */
public record TransactionSidecarRecord(
        @Nullable Timestamp consensusTimestamp,
        boolean migration,
        @NonNull OneOf<TransactionSidecarRecord.SidecarRecordsOneOfType> sidecarRecords) {
    /** The protobuf codec. */
    public static final Codec<TransactionSidecarRecord> PROTOBUF = new TransactionSidecarRecordProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<TransactionSidecarRecord> JSON = new TransactionSidecarRecordJsonCodec();
    /** The instance with every field at its default. */
    public static final TransactionSidecarRecord DEFAULT = new TransactionSidecarRecord(null, false, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public TransactionSidecarRecord {
        // DEFAULT passes null here, so it ends up with kind UNSET and a null value. Code that
        // reads sidecarRecords() can switch on kind() without a null check but must not read the
        // value for UNSET.
        if (sidecarRecords == null) sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.UNSET, null);
    }

    /** The kinds of the sidecar_records oneof; the proto ordinal is the field number. */
    public enum SidecarRecordsOneOfType implements EnumWithProtoMetadata {
        /** Nothing set. */
        UNSET(-1, "UNSET"),
        /** field 3 */
        STATE_CHANGES(3, "state_changes"),
        /** field 4 */
        ACTIONS(4, "actions"),
        /** field 5 */
        BYTECODE(5, "bytecode");

        /**
         * Holds the protobuf field number of the member (3, 4 or 5), or -1 for UNSET, rather than
         * a count of enum values.
         */
        private final int protoOrdinal;
        private final String protoName;

        SidecarRecordsOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            // UNSET returns -1, which matches no field number, so it can never be mistaken for a
            // set member.
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }
}
