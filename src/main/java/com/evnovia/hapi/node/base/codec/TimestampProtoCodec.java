/*
 * Decodes and encodes a Timestamp made of two varint fields: seconds (number 1, read as int64) and
 * nanos (number 2, read as int32). parse loops over tags and overwrites locals that start at zero,
 * so an absent field reads as zero, a repeated one keeps its last value, and the order of fields
 * on the wire does not matter. write emits seconds and then nanos, and measureRecord sums the
 * sizes of the same two fields. measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.schema.TimestampSchema;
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

/**
 * Protobuf codec for {@link Timestamp} messages.
 */
public final class TimestampProtoCodec implements Codec<Timestamp> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Timestamp parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Timestamp has no nested fields, so this check only rejects a caller that passes a
        // negative depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Zero is both the starting value and the result for a field missing from the input;
            // an empty input yields Timestamp(0, 0).
            long seconds = 0L;
            int nanos = 0;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // If the first tag cannot be read, we are at the end of the input.
                    break;
                }
                // Tag 8 is field 1 with wire type 0 and tag 16 is field 2 with wire type 0; nanos
                // sent with wire type 5 would be tag 21, which falls to default and fails as a
                // known field with a wrong wire type.
                final int field = tag >>> 3;
                FieldDefinition f = TimestampSchema.getField(field);
                switch (tag) {
                    // field 1 (seconds), varint
                    case 8 -> seconds = ProtoParserTools.readInt64(input);
                    // field 2 (nanos), varint
                    case 16 -> nanos = ProtoParserTools.readInt32(input);
                    default -> {
                        // We are handling an unknown field.
                        final int wireType = tag & 7;
                        // Field number zero is reserved by protobuf, so a tag below 8 cannot be
                        // valid.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means TimestampSchema has no such number: strict mode
                        // refuses it, and lenient mode skips its bytes and keeps reading.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new Timestamp(seconds, nanos);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException e) {
                throw e;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final Timestamp item, @NonNull final WritableSequentialData out) throws IOException {
        // Written in field-number order; parse accepts either order, so this order only fixes the
        // byte layout.
        ProtoWriterTools.writeLong(out, TimestampSchema.SECONDS, item.seconds(), true);
        ProtoWriterTools.writeInteger(out, TimestampSchema.NANOS, item.nanos(), true);
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is the distance the position moves over one parse, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final Timestamp record) {
        // Must list the same fields with the same arguments as write, or the reported size will
        // not match the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(TimestampSchema.SECONDS, record.seconds(), true);
        size += ProtoWriterTools.sizeOfInteger(TimestampSchema.NANOS, record.nanos(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Timestamp item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A full decode followed by equals; an undecodable input raises ParseException rather than
        // answering false.
        return item.equals(this.parse(input));
    }
}
