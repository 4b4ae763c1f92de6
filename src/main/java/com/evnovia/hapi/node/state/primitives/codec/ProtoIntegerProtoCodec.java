/*
 * Reads and writes a message that wraps one 32-bit integer in field number 1, using protobuf wire
 * encoding through the runtime's parser and writer tools. parse consumes fields until no input is
 * left, overwriting the value whenever field 1 reappears, and then constructs the record. write
 * and measureRecord handle that single field. measure and fastEquals are built on parse and
 * advance the input they read.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoInteger;
import com.evnovia.hapi.node.state.primitives.schema.ProtoIntegerSchema;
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
 * Parser and Serializer for ProtoInteger
 */
public final class ProtoIntegerProtoCodec implements Codec<ProtoInteger> {
/**
 * Empty input yields a record holding 0. If field 1 is repeated, the last occurrence wins.
 */
@Override @NonNull public ProtoInteger parse(@NonNull final ReadableSequentialData input,
final boolean strictMode, final int maxDepth) throws ParseException {
        // Rejected up front, outside the try, so the exception is not rewrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int value = 0;

    // Loop through all the remaining fields
    while (input.hasRemaining()) {
        final int tag;
        try {
            // If the input ends partway through a tag, the loop stops quietly and the value read
            // so far is returned.
            tag = input.readVarInt(false);
        } catch (final EOFException e) {
            break;
        }
        // Only tag 8, which is field 1 (8 >>> 3) with wire type 0 (8 & 7), is read as the value,
        // via readInt32.
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = ProtoIntegerSchema.getField(fieldNum);
        switch (tag) {
            case 8 ->{value = ProtoParserTools.readInt32(input);}
            default -> {
                // Unexpected tag: skip unknown fields, reject known fields with a wrong wire type
                final int wireType = tag & 7;
                // This would just be insane. No one would do this.
                if (fieldNum == 0) {
                    throw new IOException(
                            "Bad protobuf encoding. We read a field value of " + fieldNum);
                }

                if (wireType > 5) {
                    throw new IOException("Cannot understand wire_type of " + wireType);
                }

                // Example: tag 10 is field 1 with wire type 2. Field 1 is known, so it throws in
                // the else branch instead of being skipped. Unknown numbers fail in strict mode
                // and are otherwise skipped by wire type.
                if (field == null) {
                    // Unknown field, so just skip it for forward compatibility
                    if(strictMode) {
                        throw new UnknownFieldException(fieldNum);
                    }
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                            2097152L);
                } else {
                    throw new IOException("Bad tag [" + tag + "], field [" + fieldNum
                            + "] wireType [" + wireType + "]");
                }
            }
        }
    }
                return new ProtoInteger(value);
        } catch (final Exception e) {
            // ParseExceptions pass through unchanged; any other Exception is wrapped in a
            // ParseException.
            if(e instanceof ParseException pe) throw pe;//just re-throw
            throw new ParseException(e);
        }
    }

    @Override public void write(@NonNull final ProtoInteger data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeInteger(out, ProtoIntegerSchema.VALUE, data.value(), true);

    }

    /**
     * Finds the encoded length by parsing and subtracting the start position from the end
     * position, narrowed to int. The decoded record is discarded and the input is not rewound.
     */
    public int measure(@NonNull final ReadableSequentialData input)  throws ParseException {
        final long start = input.position();
         parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    @Override
    public int measureRecord(ProtoInteger data) {
        int size = 0;
        // Calls the size helper with the same field and flag that write passes.
        size += ProtoWriterTools.sizeOfInteger(ProtoIntegerSchema.VALUE, data.value(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ProtoInteger item, @NonNull ReadableSequentialData input) throws ParseException{
        // Performs a complete parse and then uses equals, so the input is consumed.
        return item.equals( parse(input));
    }
}
