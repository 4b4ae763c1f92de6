/*
 * Decodes and encodes a schedule info query made of a QueryHeader and a ScheduleID, sent as two
 * length-delimited protobuf fields. parse reads tags in sequence and passes each nested field to
 * its own codec inside a narrowed input window, then builds the query from what it found. write
 * and measureRecord handle the header first and the schedule id second through the schema entries.
 * measure and fastEquals both call parse, so each consumes the message bytes from the input.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery;
import com.evnovia.hapi.node.scheduled.schema.ScheduleGetInfoQuerySchema;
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

/**
 * Protobuf codec for the ScheduleGetInfoQuery model object.
 */
public final class ScheduleGetInfoQueryProtoCodec implements Codec<ScheduleGetInfoQuery> {
    /**
     * Each case only assigns its local, so fields may arrive in any order and a repeated field
     * keeps its last value. A field that is never seen stays null in the result.
     */
    @Override
    public @NonNull ScheduleGetInfoQuery parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // The depth is checked before anything is read, so even empty input fails when maxDepth is
        // negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            QueryHeader header = null;
            ScheduleID scheduleID = null;
            // Loop through all the bytes in input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // We are at end of input
                }
                // The field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = ScheduleGetInfoQuerySchema.getField(field);
                // The two cases are tag 10 (field 1, wire type 2) for the header and tag 18 (18
                // >>> 3 = 2, 18 & 7 = 2) for the schedule id.
                switch (tag) {
                    case 10 -> { // OK, we are working with field number 1, wire type 2
                        // Read the length of the nested header message, limit the input to that length,
                        // parse it with the child codec and then restore the previous limit.
                        final int messageLength = input.readVarInt(false);
                        // A zero length still marks the field as present, so header becomes
                        // QueryHeader.DEFAULT instead of staying null.
                        if (messageLength == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // Lengths above 2097152 are refused before the limit is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing, so a declared length larger than what
                                // remains fails at once: position 100, length 50 and limit 120
                                // give 150 > 120.
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // The child gets maxDepth - 1, so depth counts nesting levels, not
                                // fields.
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must be consumed exactly
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 18 -> { // OK, we are working with field number 2, wire type 2
                        // Read the length of the nested scheduleID message, limit the input to that length,
                        // parse it with the child codec and then restore the previous limit.
                        final int messageLength = input.readVarInt(false);
                        // A zero length gives ScheduleID.DEFAULT, following the same empty-message
                        // rule as the header.
                        if (messageLength == 0) {
                            scheduleID = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduleID size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                scheduleID = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must be consumed exactly
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Runs whether the nested parse succeeds or throws, so the next
                                // tag is read against the original limit.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // The checks run in order: field number 0, then wire types 6 and 7, then
                    // fields absent from the schema, and last a known field with the wrong wire
                    // type, such as tag 16 (field 2, wire type 0).
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Strict mode turns any unknown field into a failure; otherwise its
                            // bytes are skipped and later fields are still read.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Create and return ScheduleGetInfoQuery object
            return new ScheduleGetInfoQuery(header, scheduleID);
        } catch (Exception anyException) {
            // Keeps an existing ParseException as it is and wraps anything else, such as the
            // IOExceptions thrown in the default branch.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    @Override
    public void write(@NonNull ScheduleGetInfoQuery data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ScheduleGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        // Written after the header, in field-number order 1 then 2.
        ProtoWriterTools.writeMessage(out, ScheduleGetInfoQuerySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF::write, ScheduleID.PROTOBUF::measureRecord);
    }

    /**
     * Counts the bytes the single-argument parse consumes, and leaves the input after the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Adds the two field sizes using the same schema entries and child size functions that write
     * uses.
     */
    @Override
    public int measureRecord(ScheduleGetInfoQuery data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoQuerySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Costs a full parse and advances the input; malformed bytes raise ParseException rather than
     * returning false.
     */
    @Override
    public boolean fastEquals(@NonNull ScheduleGetInfoQuery item, @NonNull ReadableSequentialData input) throws ParseException {
        // There is no fast way to compare fields. So we parse and compare.
        return item.equals(parse(input));
    }
}
