package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.input.schema.RoundHeaderSchema;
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
 * Protobuf Codec for RoundHeader
 */
public final class RoundHeaderProtoCodec implements Codec<RoundHeader> {
    /**
     * {@inheritDoc}
     * @param input
     * @param strictMode
     * @param maxDepth
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public RoundHeader parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // This depth guard runs even though RoundHeader has no nested messages.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long roundNumber = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try{
                    // Running out of data exactly at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We have reached the end of the stream. It is possible that we couldn't
                    // get the last required field because we ran out of data. Fortunately, we don't
                    // actually require anything in PBJ (since we aren't requiring lists)
                    break;
                }

                // Example: tag 8 gives field 8 >>> 3 = 1 and wire type 8 & 7 = 0, which is varint.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = RoundHeaderSchema.getField(field);
                // Matching the whole tag means field 1 with any wire type other than varint
                // reaches the "Bad tag" branch.
                switch (tag) {
                    case ROUND_NUMBER_FIELD_TAG -> {
                        final long value;
                        // The value is read as an unsigned 64-bit varint into a signed long.
                        // Values above Long.MAX_VALUE come out negative.
                        value = ProtoParserTools.readUint64(input);
                        // If the field repeats, the last value wins. A missing field leaves the
                        // round number at 0.
                        roundNumber = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 and wire types above 5 are rejected before the schema lookup
                        // result is used.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        else if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        else if (fieldDef == null) {
                            if (strictMode) {
                                // If we do not skip this field, we can't be certain that the rest of the parsing will be correct.
                                throw new UnknownFieldException(field);
                            } else {
                                // Skip the field.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag ["+ tag +"], field ["+ field +"] wireType ["+ wireType + "]");
                        }
                    }
                }
            }
            return new RoundHeader(roundNumber);
        } catch (Exception anyException) {
            // A ParseException passes through as is. Any other exception is wrapped once.
            if(anyException instanceof ParseException pe) throw pe;
            else throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     * @param data
     * @param out
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(@NonNull final RoundHeader data, @NonNull final WritableSequentialData out) throws IOException {
         
        ProtoWriterTools.writeLong(out, RoundHeaderSchema.ROUND_NUMBER, data.roundNumber(), true);
    }

    /**
     * Returns the number of bytes one RoundHeader occupies in the input.
     * @param input
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This parses the whole message to find its size, so the input position advances past it.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     * @param data
     */
    @Override
    public int measureRecord(final RoundHeader data) {
        int size = 0;
        // The size must match what write emits for the same record. Both use ROUND_NUMBER with the
        // same flag.
        size += ProtoWriterTools.sizeOfLong(RoundHeaderSchema.ROUND_NUMBER, data.roundNumber(), true);
        return size;
    }
    /**
     * {@inheritDoc}
     * @param item
     * @param input
     */
    @Override
    public boolean fastEquals(@NonNull final RoundHeader item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // TODO: Could optimize this to avoid a full parse and directly compare!!!
        return item.equals(parse(input));
    }
    /**
     * This is (1 << 3) | 0, which is field 1 with wire type varint.
     */
    private static final int ROUND_NUMBER_FIELD_TAG = 8;
}
