/*
 * Reads, writes and sizes Roster records in protobuf wire format, where the only field is the
 * repeated roster_entries message list. parse reads tags until the input ends and parses each
 * length-prefixed entry with RosterEntry.PROTOBUF inside a narrowed limit. The nested parser in
 * turn handles each entry's endpoints, with the depth budget dropping by one per level. write and
 * measureRecord both go through the message-list helpers with RosterEntry's own write and
 * measureRecord. measure and fastEquals parse the whole record and so move the input past it.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.hapi.node.state.roster.schema.RosterSchema;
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
 * Implements a ProtoCodec for {@link Roster}.
 */
public final class RosterProtoCodec implements Codec<Roster> {
    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtype", "CaughtExceptionImmediatelyRethrown"})
    @NonNull
    public Roster parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {

        // Make sure we have not exceeded max depth
        if (maxDepth < 0) {
            // Depth counts down per nesting level: a roster parsed with maxDepth 1 reaches its
            // endpoints at 0 and still succeeds, while maxDepth 0 fails inside the first non-empty
            // entry.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A roster with no roster_entries tags comes back with this empty list.
            List<RosterEntry> temp_roster_entries = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input between tags ends the loop normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We're done with the input stream, break out of the loop
                    break;
                }
                // upper bits of the tag are the field number, lower three bits the wire type
                final int field = tag >>> 3;
                // The schema lookup separates unknown field numbers, which may be skipped, from
                // the known field sent with a wrong wire type, which is an error.
                final FieldDefinition f = RosterSchema.getField(field);

                switch (tag) {
                    // 0xa is 10, giving field 10>>>3 = 1 and wire type 10&7 = 2, the
                    // length-delimited form that embedded messages use.
                    case 0xa: { // roster_entries
                        final int messageLength = input.readVarInt(false);
                        final RosterEntry value;
                        // An entry with zero length stands for an all-default RosterEntry and is
                        // still added to the list.
                        if (messageLength == 0) {
                            value = RosterEntry.DEFAULT;
                        } else {
                            // The declared length is capped before any buffer state changes.
                            if (messageLength > 2097152) {
                                throw new ParseException("roster_entries size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // For startPos 100 and messageLength 30, the limit becomes 130 so
                                // the entry parser cannot read into the next tag; an outer limit
                                // below 130 fails here instead.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RosterEntry.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the nested message consumed exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is always restored, whether the entry parsed or threw.
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list tops out at 2097152 entries.
                        if (temp_roster_entries.size() >= 2097152) {
                            throw new ParseException("roster_entries size " + temp_roster_entries.size() + " is greater than max 2097152");
                        }
                        // Reassigning keeps the first add working, since the starting
                        // Collections.emptyList() cannot be added to.
                        temp_roster_entries = ProtoParserTools.addToList(temp_roster_entries, value);
                        break;
                    }
                    default:
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if(wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // If this is not a known field, skip it
                        if (f == null) {
                            // Unknown fields end the parse in strict mode; otherwise they are
                            // skipped by wire type and the loop moves on.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            continue;
                        }
                        // A known field number with a mismatched wire type cannot be skipped
                        // safely, so it is treated as a corrupt encoding.
                        throw new IOException(
                                "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                }
            }
            return new Roster(
                    temp_roster_entries
                );
        } catch (ParseException px) {
            // ParseException is rethrown as is, while any other exception is wrapped, so callers
            // only ever see ParseException.
            throw px;
        } catch (Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final Roster data, @NonNull final WritableSequentialData out) throws IOException {
        // Each entry is written length-prefixed, with its length taken from RosterEntry's
        // measureRecord.
        ProtoWriterTools.writeMessageList(out, RosterSchema.ROSTER_ENTRIES, data.rosterEntries(), RosterEntry.PROTOBUF::write, RosterEntry.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int)(end-start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final Roster data) {
        int size = 0;
        // This has to match write: the size of each entry plus its tag and length prefix, summed
        // over the list.
        size += ProtoWriterTools.sizeOfMessageList(RosterSchema.ROSTER_ENTRIES, data.rosterEntries(), RosterEntry.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Roster item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The input is parsed in full and compared with equals, consuming the record.
        return item.equals(parse(input));
    }
}
