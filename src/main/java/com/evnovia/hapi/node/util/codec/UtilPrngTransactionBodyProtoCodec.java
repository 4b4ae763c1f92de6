package com.evnovia.hapi.node.util.codec;

import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.hapi.node.util.schema.UtilPrngTransactionBodySchema;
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
 * Codec for the protobuf form of UtilPrngTransactionBody, whose only field is field 1, range, an
 * int32.
 */
public final class UtilPrngTransactionBodyProtoCodec implements Codec<UtilPrngTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public UtilPrngTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {

        // A negative depth means the caller has already nested past its limit. This message holds
        // no nested messages, so the depth is only checked here and never passed on.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // When field 1 is absent, range stays 0. If field 1 appears more than once, the last
            // value read wins.
            int range = 0;

            // Loop until we reach the end of the input stream. Each loop picks up one field.
            while (input.hasRemaining()) { // Note: ReadableSequentialData::hasRemaining never blocks
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop, and the fields read
                    // so far are returned.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                // The low 3 bits of a tag hold the wire type, the rest the field number
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = UtilPrngTransactionBodySchema.getField(field);
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                    case 8 -> {
                        // Field 1 (range), varint encoded
                        range = ProtoParserTools.readInt32(input);
                    }
                    default -> {
                        // Unknown field - just skip it. At least these bytes are valid, so this
                        // preserves forward compatibility in case we add fields in the future.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Only wire types 0 to 5 are defined, so 6 and 7 are rejected.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // Strict mode rejects fields the schema does not know. Otherwise the
                            // field is skipped, with length-delimited values capped at 2097152
                            // bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L); // Here we set max length to some fixed value.
                        } else {
                            // The schema knows the field, but it came with the wrong wire type.
                            // For example, field 1 sent length-delimited has tag 10 and lands
                            // here.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            // Build the object
            return new UtilPrngTransactionBody(range);

        } catch (final Exception anyException) {
            // If the exception is a parse exception, we just throw it.
            if (anyException instanceof ParseException parseException) throw parseException;
            // Otherwise we wrap it
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final UtilPrngTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeInteger(out, UtilPrngTransactionBodySchema.RANGE, data.range(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parsing consumes the whole message and moves the input position. The size is the number
        // of bytes consumed, cast to int.
        final var start = input.position();
        this.parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(UtilPrngTransactionBody data) {
        int size = 0;
        // This size must match the bytes that write emits for the same record.
        size += ProtoWriterTools.sizeOfInteger(UtilPrngTransactionBodySchema.RANGE, data.range(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull UtilPrngTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This does a full parse with no shortcut, so any parse error is thrown instead of
        // returning false.
        return item.equals(parse(input));
    }
}
