package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.hapi.node.transaction.schema.ThrottleBucketSchema;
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
 * Protobuf Codec for the {@link ThrottleBucket} record.
 */
public final class ThrottleBucketProtoCodec implements Codec<ThrottleBucket> {

    /**
     * Parse data in PBJ format from the `input` instance.
     *
     * @param input The `ReadableSequentialData` instance to read
     * @param strictMode If this parse call should be "strict" and fail for unknown fields.
     * @param maxDepth The maxDepth for parsing protobufs.
     * @returns The item parsed from the `input` instance
     * @throws ParseException If the protobuf parsing failed
     */
    @NonNull
    public ThrottleBucket parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws
            ParseException {
        // Negative maxDepth means the throttleGroups nesting limit was passed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields keep these values: empty name, zero period, empty list.
            String name = "";
            long burstPeriodMs = 0L;
            List<ThrottleGroup> throttleGroups = Collections.emptyList();
        while (input.hasRemaining()) {
                int tag;
                try {
                    // Reaching the end of data while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = ThrottleBucketSchema.getField(field);
                // Tags carry both field and wire type: 10 = (1 << 3) | 2 (name, length-delimited),
                // 16 = (2 << 3) | 0 (burstPeriodMs, varint), 26 = (3 << 3) | 2 (one throttleGroups
                // element).
                switch (tag) {
                    case 10 -> {
                        // Parse name
                        final String value = ProtoParserTools.readString(input, 2097152);
                        // The name is capped at 2097152 bytes, and a repeat replaces it.
                        name = value;
                    }
                    case 16 -> {
                        // Parse burstPeriodMs
                        final long value = ProtoParserTools.readUint64(input);
                        // Java has no unsigned long, so uint64 values of 2^63 and above show up as
                        // negative.
                        burstPeriodMs = value;
                    }
                    case 26 -> {
                        // Parse throttleGroups
                        final ThrottleGroup value;
                        // Each tag-26 occurrence holds exactly one list element.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero-length element is added as DEFAULT without calling the nested
                            // parser.
                            value = ThrottleGroup.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("throttleGroups size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The element length must fit inside the current limit before the
                                // limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ThrottleGroup.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The element parser must consume exactly messageLength bytes, or
                                // leftovers would be read as outer tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so later fields, or a caller handling the
                                // failure, see the original limit.
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before appending, so the list never holds more than 2097152
                        // elements.
                        if (throttleGroups.size() >= 2097152) {
                            throw new ParseException("throttleGroups size " + throttleGroups.size()
                                    + " is greater than max 2097152");
                        } else {
                            // Elements are kept in wire order, one per occurrence.
                            throttleGroups = ProtoParserTools.addToList(throttleGroups, value);
                        }
                    }
                    default -> {
                        // Unknown fields fail in strict mode and are skipped otherwise;
                        // a known field with an unexpected tag is an error.
                        final int wireType = tag & 7;
                        // Field number 0 is invalid, so tags 0 to 7 fail here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only unknown field numbers are skipped. A known field with another wire
                        // type fails, e.g. tag 18 (field 2 as length-delimited).
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                    2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field +"] wireType [" +wireType +"]");
                        }
                    }

                }
            }

            // End of buffer reached.
            return new ThrottleBucket(name, burstPeriodMs, throttleGroups);
        } catch (Exception anyException) {
            // ParseException is rethrown unchanged; IOException, buffer errors and
            // UnknownFieldException are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a `ThrottleBucket` object to an output stream in PBJ format.
     *
     * @Param data The `ThrottleBucket` to write
     * @Param out The `WritableSequentialData` to which the item data must be written
     */
    public void write(@NonNull ThrottleBucket data, @NonNull WritableSequentialData out) throws IOException {
        // Write name
        ProtoWriterTools.writeString(out, ThrottleBucketSchema.NAME, data.name(), true);

        // Write burstPeriodMs
        ProtoWriterTools.writeLong(out, ThrottleBucketSchema.BURST_PERIOD_MS, data.burstPeriodMs(), true);

        // Write throttleGroups
        ProtoWriterTools.writeMessageList(out, ThrottleBucketSchema.THROTTLE_GROUPS,
        data.throttleGroups(),
        ThrottleGroup.PROTOBUF::write, ThrottleGroup.PROTOBUF::measureRecord);

    }

    /**
     * Parses from the current position and returns the bytes consumed, leaving the input after the
     * message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the number of bytes required to encode the given item.
     *
     * @param data The record for which to calculate the encoded size
     * @returns The number of bytes required to encode the given item
     */
    public int measureRecord(ThrottleBucket data) {
        int size = 0;

        size += ProtoWriterTools.sizeOfString(ThrottleBucketSchema.NAME, data.name(), true);

        size += ProtoWriterTools.sizeOfLong(ThrottleBucketSchema.BURST_PERIOD_MS, data.burstPeriodMs(), true);

        // List elements are sized individually; the total must equal what write emits.
        size += ProtoWriterTools.sizeOfMessageList(ThrottleBucketSchema.THROTTLE_GROUPS, data.throttleGroups(),
             ThrottleGroup.PROTOBUF::measureRecord);

         return size;
    }

    @Override
    public boolean fastEquals(@NonNull ThrottleBucket item, @NonNull ReadableSequentialData input) throws ParseException {
        // Costs a full parse and advances the input.
        return item.equals(parse(input));
    }
}
