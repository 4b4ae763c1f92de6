/*
 * Reads and writes the protobuf form of a create-schedule output, which holds two optional
 * sub-messages: a schedule ID and the scheduled transaction's ID. Parsing walks the tags in order,
 * handing each length-delimited sub-message to that type's own codec inside a temporarily narrowed
 * read limit, and builds the record only once the input ends. Writing and size measurement emit
 * the same two fields in schema order, so measureRecord must stay in step with write. Any failure
 * during parsing comes out as a ParseException.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateScheduleOutputSchema;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TransactionID;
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
 * Codec for reading and writing {@link CreateScheduleOutput} object to and from protobuf
 */
public final class CreateScheduleOutputProtoCodec implements Codec<CreateScheduleOutput> {

    /**
     * Parse data from a {@link ReadableSequentialData} input to create a {@link CreateScheduleOutput} object.
     *
     * @param input        The input to read from
     * @param strictMode   If true, the parser will throw an exception if it encounters an unknown field
     * @param maxDepth     The maximum depth of nested messages
     * @return A new {@link CreateScheduleOutput} object with the parsed values
     * @throws ParseException If there is an error parsing the object
     */
    @Override
    @NonNull
    public CreateScheduleOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse is passed maxDepth - 1, so this check ends runaway nesting once the
        // budget goes below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize the field values to their defaults
            ScheduleID temp_schedule_id = null;
            // Both fields stay null unless their tag appears; if a tag repeats, the later value
            // replaces the earlier one.
            TransactionID temp_scheduled_transaction_id = null;

            // Loop through the input until an error is encountered, or a break statement is called
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    // Running out of bytes while reading a tag means the message has ended
                    // normally, so the loop stops instead of failing.
                    fieldTag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // A tag packs the field number above the low three wire-type bits, e.g. tag 10
                // gives field 1 with wire type 2 and tag 18 gives field 2 with wire type 2.
                final int fieldNum = fieldTag >>> 3;
                final FieldDefinition fieldDef = CreateScheduleOutputSchema.getField(fieldNum);

                switch (fieldTag) {
                    // Only length-delimited encodings of field 1 match here; the same field with
                    // any other wire type goes to the default branch.
                    case 10 -> { // Field 1 (scheduleId) of type MESSAGE - message field
                        final int msgSize = input.readVarInt(false);
                        final ScheduleID value;
                        // A zero length means an empty sub-message, so the shared default instance
                        // is used without calling the nested parser.
                        if (msgSize == 0) {
                            value = ScheduleID.DEFAULT;
                        } else if (msgSize > 2097152) {
                            throw new ParseException("schedule_id size " + msgSize + " is greater than max 2097152");
                        } else {
                            final var existingLimit = input.limit();
                            // The limit is narrowed so the nested parser cannot read past this
                            // sub-message, e.g. position 40 with length 12 gives a limit of 52; if
                            // the enclosing limit were 50, the sub-message would overrun it and
                            // underflow is raised.
                            final var newLimit = input.position() + msgSize;
                            try {
                                if (newLimit > existingLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Now parse the object
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parser stopped short of the declared length, the
                                // framing is inconsistent and the read is rejected.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when nested parsing throws, so
                                // the caller's view of the buffer stays intact.
                                input.limit(existingLimit);
                            }
                        }
                        temp_schedule_id = value;
                    }
                    // Same framing as field 1, applied to the scheduled transaction's ID with its
                    // own codec.
                    case 18 -> { // Field 2 (scheduledTransactionId) of type MESSAGE - message field
                        final int msgSize = input.readVarInt(false);
                        final TransactionID value;
                        if (msgSize == 0) {
                            value = TransactionID.DEFAULT;
                        } else if (msgSize > 2097152) {
                            throw new ParseException("scheduled_transaction_id size " + msgSize + " is greater than max 2097152");
                        } else {
                            final var existingLimit = input.limit();
                            final var newLimit = input.position() + msgSize;
                            try {
                                if (newLimit > existingLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Now parse the object
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(existingLimit);
                            }
                        }
                        temp_scheduled_transaction_id = value;
                    }
                    default -> {
                        // The default branch handles four cases: field 0 is never valid, wire
                        // types above 5 are undefined, unknown fields are skipped unless strict
                        // mode is on, and a known field that arrives with an unexpected wire type
                        // is rejected.
                        final int wireType = fieldTag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            // Skipping uses the same 2097152-byte cap that limits sub-message
                            // sizes.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNum
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // And finally, return the CreateScheduleOutput object
            return new CreateScheduleOutput(temp_schedule_id, temp_scheduled_transaction_id);

        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, while I/O and buffer exceptions are wrapped
            // so callers see only one exception type.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final CreateScheduleOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each nested codec's measureRecord supplies the length prefix written before that
        // sub-message's bytes.
        ProtoWriterTools.writeMessage(out, CreateScheduleOutputSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF::write, ScheduleID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, CreateScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId(), TransactionID.PROTOBUF::write, TransactionID.PROTOBUF::measureRecord);

    }

    /**
     * Reads a {@link CreateScheduleOutput} from the input and returns the number of bytes it occupied.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long before = input.position();
        // The parsed value is discarded; only the bytes consumed, taken as the difference in
        // position, are reported.
        parse(input);
        final long after = input.position();
        // The difference is narrowed to int, so the method assumes the record is smaller than 2
        // GiB.
        return (int) (after - before);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CreateScheduleOutput data) {
        int size = 0;
        // These sizes must add up to exactly the bytes that write emits, because enclosing
        // messages use this total as their length prefix.
        size += ProtoWriterTools.sizeOfMessage(CreateScheduleOutputSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CreateScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId(), TransactionID.PROTOBUF::measureRecord);

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CreateScheduleOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The comparison decodes the whole record first, so it costs a full parse rather than a
        // byte-by-byte comparison.
        return item.equals(parse(input));
    }
}
