/*
 * Decodes and encodes a schedule-delete body whose only field is a ScheduleID, sent as protobuf
 * field 1. parse reads tags in turn and hands field 1 to ScheduleID.PROTOBUF inside a narrowed
 * input window; it skips or rejects other fields depending on strictMode. write and measureRecord
 * emit and size that field through the schema entry, while measure and fastEquals both run parse
 * and so advance the input.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.ScheduleDeleteTransactionBodySchema;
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
 * Protobuf codec for the ScheduleDeleteTransactionBody model object.
 */
public final class ScheduleDeleteTransactionBodyProtoCodec implements Codec<ScheduleDeleteTransactionBody> {
    /**
     * Reads until no bytes remain and keeps the last value seen if field 1 repeats. scheduleID
     * stays null when field 1 never appears.
     */
    @Override
    public @NonNull ScheduleDeleteTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // With maxDepth 1, ScheduleID is parsed at depth 0, and anything ScheduleID nests would
        // get -1 and fail here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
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
                final FieldDefinition f = ScheduleDeleteTransactionBodySchema.getField(field);
                // Matching the whole tag checks field number and wire type together: 10 is field 1
                // (10 >>> 3) with wire type 2 (10 & 7).
                switch (tag) {
                    case 10 -> { // OK, we are working with field number 1, wire type 2
                        // Read the length of the nested scheduleID message, limit the input to that length,
                        // parse it with the child codec and then restore the previous limit.
                        final int messageLength = input.readVarInt(false);
                        // An empty nested message gives ScheduleID.DEFAULT rather than null, so a
                        // present-but-empty field differs from an absent one.
                        if (messageLength == 0) {
                            scheduleID = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduleID size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit: position 5,
                                // length 10 and limit 12 give 15 > 12.
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit stops the child's hasRemaining loop from
                                // reading into the fields that follow.
                                input.limit(startPos + messageLength);
                                scheduleID = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must be consumed exactly
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the outer limit intact even
                                // when the child parse or the checks throw.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Reached by unknown fields and by known fields with an unexpected wire type:
                    // tag 8 is field 1 with wire type 0, so f is non-null and the last branch
                    // rejects it.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Lenient mode discards the unknown field's bytes, capped at
                                // 2097152, and parsing continues.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Create and return ScheduleDeleteTransactionBody object
            return new ScheduleDeleteTransactionBody(scheduleID);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged and anything else is wrapped, so callers
            // only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    @Override
    public void write(@NonNull ScheduleDeleteTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ScheduleDeleteTransactionBodySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF::write, ScheduleID.PROTOBUF::measureRecord);
    }

    /**
     * Returns how many bytes the single-argument parse consumed, and leaves the input after them.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Uses the same schema entry and child size function that write uses, so the total should
     * match the bytes write emits.
     */
    @Override
    public int measureRecord(ScheduleDeleteTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ScheduleDeleteTransactionBodySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Advances the input, and malformed bytes raise ParseException rather than returning false.
     */
    @Override
    public boolean fastEquals(@NonNull ScheduleDeleteTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // There is no fast way to compare fields. So we parse and compare.
        return item.equals(parse(input));
    }
}
