/*
 * Parses and writes a message that holds one string in field number 1, in the protobuf wire
 * format, through the runtime parser and writer tools. parse reads tag after tag until the input
 * runs out, keeps the last string given for field 1, and wraps it in the record. write and
 * measureRecord cover that field. measure and fastEquals both invoke parse and therefore consume
 * the input.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoString;
import com.evnovia.hapi.node.state.primitives.schema.ProtoStringSchema;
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
 * Parser and Serializer for ProtoString
 */
public final class ProtoStringProtoCodec implements Codec<ProtoString> {
/**
 * With no fields, the result holds the empty string. When field 1 repeats, the last string read is
 * the one kept.
 */
@Override @NonNull public ProtoString parse(@NonNull final ReadableSequentialData input,
final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked before the try, so this ParseException is never rewrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            String value = "";

    // Loop through all the remaining fields
    while (input.hasRemaining()) {
        final int tag;
        try {
            // A tag cut short by the end of input stops the loop, and what was read so far is
            // returned.
            tag = input.readVarInt(false);
        } catch (final EOFException e) {
            break;
        }
        // Tag 10 is field 1 (10 >>> 3) with wire type 2 (10 & 7), the length-prefixed form.
        // readString gets the same limit value as skipField.
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = ProtoStringSchema.getField(fieldNum);
        switch (tag) {
            case 10 ->{value = ProtoParserTools.readString(input, 2097152L);}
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

                // Example: tag 18 is field 2 with wire type 2. If the schema has no field 2,
                // strict mode throws; otherwise its length-prefixed payload is skipped. Field 1
                // sent as a varint (tag 8) is known, so it reaches the else branch and fails.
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
                return new ProtoString(value);
        } catch (final Exception e) {
            // Other Exception types, such as the IOExceptions raised above, are wrapped so that
            // failures arrive as ParseException.
            if(e instanceof ParseException pe) throw pe;//just re-throw
            throw new ParseException(e);
        }
    }

    @Override public void write(@NonNull final ProtoString data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeString(out, ProtoStringSchema.VALUE, data.value(), true);

    }

    /**
     * Computes the encoded span by parsing and subtracting positions, then casting the long to
     * int. The parsed string is discarded and the input stays advanced.
     */
    public int measure(@NonNull final ReadableSequentialData input)  throws ParseException {
        final long start = input.position();
         parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    @Override
    public int measureRecord(ProtoString data) {
        int size = 0;
        // Uses the same field definition and trailing flag as write.
        size += ProtoWriterTools.sizeOfString(ProtoStringSchema.VALUE, data.value(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ProtoString item, @NonNull ReadableSequentialData input) throws ParseException{
        // Relies on a full parse followed by equals, so it advances the input just as parse does.
        return item.equals( parse(input));
    }
}
