/*
 * Decodes and encodes a TimestampSeconds holding a single varint field, seconds (number 1, read as
 * int64). parse walks every tag, keeps the last seconds value it sees and defaults to zero when
 * the field is absent; other field numbers are skipped or refused depending on strictMode. write
 * and measureRecord both describe the one SECONDS field through the schema, and measure and
 * fastEquals reuse parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.schema.TimestampSecondsSchema;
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
 * Protobuf codec for {@link TimestampSeconds} messages.
 */
public final class TimestampSecondsProtoCodec implements Codec<TimestampSeconds> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TimestampSeconds parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // With no nested fields to descend into, depth only matters if a caller passes a negative
        // value.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An empty input or one without field 1 produces TimestampSeconds(0).
            long seconds = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // If the first tag cannot be read, we are at the end of the input.
                    break;
                }
                // Tag 8 decodes as field 1 (8 >>> 3) with wire type 0 (8 & 7); this field number
                // with any other wire type, e.g. tag 9, misses the case and ends in the
                // known-field error below.
                final int field = tag >>> 3;
                FieldDefinition f = TimestampSecondsSchema.getField(field);
                switch (tag) {
                    // field 1 (seconds), varint
                    case 8 -> seconds = ProtoParserTools.readInt64(input);
                    default -> {
                        // We are handling an unknown field.
                        final int wireType = tag & 7;
                        // Protobuf reserves field number zero, so tags 0 to 7 are treated as
                        // corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist in protobuf; 6 and 7 cannot be skipped
                        // because their length is unknown.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Skipping is only allowed for numbers absent from TimestampSecondsSchema
                        // and only outside strict mode; 2097152 bounds the size of any skipped
                        // field.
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
            return new TimestampSeconds(seconds);
        } catch (final Exception anyException) {
            // Rethrowing ParseException unchanged and wrapping everything else leaves
            // ParseException as the only checked failure parse can produce.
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
    public void write(@NonNull final TimestampSeconds item, @NonNull final WritableSequentialData out) throws IOException {
        // The single field written here matches the single case 8 in parse and the single size
        // term in measureRecord.
        ProtoWriterTools.writeLong(out, TimestampSecondsSchema.SECONDS, item.seconds(), true);
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how far parse advanced the position, narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TimestampSeconds record) {
        // Sized with the same schema entry and value as write, so the total equals the bytes write
        // produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(TimestampSecondsSchema.SECONDS, record.seconds(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final TimestampSeconds item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Equality is judged on a fully decoded value; a decoding error propagates as
        // ParseException.
        return item.equals(this.parse(input));
    }
}
