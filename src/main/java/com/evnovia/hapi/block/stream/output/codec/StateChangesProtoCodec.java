/*
 * Converts a StateChanges message, made of a consensus timestamp and a repeated list of
 * StateChange entries, to and from protobuf bytes. parse reads each length-delimited field within
 * a narrowed input limit, delegating timestamp bytes to Timestamp.PROTOBUF and each list entry to
 * StateChange.PROTOBUF with maxDepth reduced by one. It collects the entries in input order. write
 * and measureRecord handle the timestamp and then the list, and must agree on the byte count for
 * the same record.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.schema.StateChangesSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Generated codec for {@link StateChanges}.
 *
 */
public final class StateChangesProtoCodec implements Codec<StateChanges> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateChanges parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Depth check as in the nested codecs. For example, a StateChanges parsed with maxDepth 1
        // parses its entries at 0, and any non-empty operation inside those entries then fails at
        // -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // consensusTimestamp stays null when the field is absent, while a present but empty
            // field yields Timestamp.DEFAULT, so the two cases stay distinguishable.
            Timestamp consensusTimestamp = null;
            // The list starts as the immutable Collections.emptyList(). Entries are added only
            // through addToList, whose return value replaces this reference.
            List<StateChange> stateChanges = Collections.emptyList();

            // Loop until we reached the end of this message (or reached the end of the stream)
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException here means the stream ended cleanly between fields, so the
                    // loop ends and what was read is returned.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We are ok because this means we simply reached the end of the stream
                    break;
                }
                final int field = tag >>> 3;

                final FieldDefinition f = StateChangesSchema.getField(field);
                // 10 is field 1 and 18 is field 2, both with wire type 2. Tag 8 (field 1 as a
                // varint) therefore falls to default and is rejected as a bad tag.
                switch (tag) {
                    case 10: // field 1 (consensus_timestamp), length-delimited
                        {
                            final Timestamp value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = Timestamp.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException(
                                                "consensus_timestamp size " + len + " is greater than max "
                                                        + 2097152);
                                    }
                                    // Limit narrowing and restoring work as in the StateChange
                                    // codec: the nested parser sees only len bytes, and the outer
                                    // limit comes back in finally even on failure.
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            // A repeated consensus_timestamp replaces the earlier one.
                            consensusTimestamp = value;
                            break;
                        }
                    case 18: // field 2 (state_changes), length-delimited
                        {
                            final StateChange value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    // An empty entry still becomes an element,
                                    // StateChange.DEFAULT, so a zero-length item keeps its place
                                    // in the list.
                                    value = StateChange.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException("state_changes size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = StateChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            // The count is checked before adding, so the list can hold at most
                            // 2097152 entries; reading one more entry fails here.
                            if (stateChanges.size() >= 2097152) {
                                throw new ParseException("state_changes size " + stateChanges.size()
                                        + " is greater than max " + 2097152);
                            }
                            // Entries are appended in the order they appear in the input.
                            stateChanges = ProtoParserTools.addToList(stateChanges, value);
                            break;
                        }
                    default:
                        {
                            // Unmatched tags are handled as in the StateChange codec. Field 0 and
                            // wire types 6 and 7 are rejected; unknown fields fail in strict mode
                            // and are skipped otherwise.
                            final int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }
                            // Unknown field, skip it
                            if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                // A known field, but mismatched wire type
                                throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "]"
                                        + " wireType [" + wireType + "]");
                            }
                        }
                }
            }
            // For example, input 12 00 12 00 yields a null timestamp and two StateChange.DEFAULT
            // entries.
            return new StateChanges(consensusTimestamp, stateChanges);
        } catch (Exception anyException) {
            // Only failures that are not already a ParseException get wrapped, so nested
            // ParseExceptions surface unchanged.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final StateChanges data, @NonNull final WritableSequentialData out) throws IOException {
        // The timestamp is written before the list, in field-number order.
        ProtoWriterTools.writeMessage(
                out,
                StateChangesSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        // Each list entry is written with StateChange.PROTOBUF::write, and that codec's
        // measureRecord is handed along with it.
        ProtoWriterTools.writeMessageList(
                out,
                StateChangesSchema.STATE_CHANGES,
                data.stateChanges(),
                StateChange.PROTOBUF::write,
                StateChange.PROTOBUF::measureRecord);
    }

    /**
     * Measures the number of bytes of the next message by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses a whole message only to find where it ends. The result is discarded and the input
        // is left just past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateChanges data) {
        // Counts the same two fields that write emits, so any change to either method must be made
        // in both.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                StateChangesSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                StateChangesSchema.STATE_CHANGES, data.stateChanges(), StateChange.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateChanges item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Fully parses the input and compares the records with equals, consuming the input. A
        // parse failure throws instead of returning false.
        return item.equals(parse(input));
    }
}
