/*
 * Decodes and encodes a message that carries one boolean in field number 1, using the protobuf
 * wire format through the runtime's parser and writer helpers. parse reads the input tag by tag
 * and keeps the last value seen for field 1, then builds the record once the input is used up.
 * write and measureRecord emit and size that same field. measure and fastEquals both call parse,
 * so they consume the input they are given.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoBoolean;
import com.evnovia.hapi.node.state.primitives.schema.ProtoBooleanSchema;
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
 * Parser and Serializer for ProtoBoolean
 */
public final class ProtoBooleanProtoCodec implements Codec<ProtoBoolean> {
/**
 * With no fields present the result holds false, the protobuf default. If field 1 repeats, each
 * occurrence overwrites the last, so the final one wins.
 */
@Override @NonNull public ProtoBoolean parse(@NonNull final ReadableSequentialData input,
final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative depth is rejected before any byte is read, and outside the try, so it is not
        // wrapped again below.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            boolean value = false;

    // Loop through all the remaining fields
    while (input.hasRemaining()) {
        final int tag;
        try {
            // Hitting end of input while reading a tag ends the loop rather than failing, so a
            // stream that stops between fields still yields the value read so far.
            tag = input.readVarInt(false);
        } catch (final EOFException e) {
            break;
        }
        // Tag 8 splits into field 1 (8 >>> 3) and wire type 0 (8 & 7), which is the varint form of
        // field 1; every other tag falls through to default.
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = ProtoBooleanSchema.getField(fieldNum);
        switch (tag) {
            case 8 ->{value = ProtoParserTools.readBool(input);}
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

                // Example: tag 13 is field 1 with wire type 5. The schema knows field 1, so this
                // reaches the else branch and fails rather than being skipped. In strict mode an
                // unlisted field number aborts the parse; otherwise its payload is skipped by wire
                // type so that later fields still parse.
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
                return new ProtoBoolean(value);
        } catch (final Exception e) {
            // Any other Exception, including the IOExceptions thrown above, is wrapped, so parse
            // failures surface as ParseException.
            if(e instanceof ParseException pe) throw pe;//just re-throw
            throw new ParseException(e);
        }
    }

    @Override public void write(@NonNull final ProtoBoolean data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBoolean(out, ProtoBooleanSchema.VALUE, data.value(), true);

    }

    /**
     * Parses and discards a record only to learn its byte span from the positions before and
     * after. The input is left past the record, and the long difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input)  throws ParseException {
        final long start = input.position();
         parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    @Override
    public int measureRecord(ProtoBoolean data) {
        int size = 0;
        // Passes the same field definition and trailing flag as write.
        size += ProtoWriterTools.sizeOfBoolean(ProtoBooleanSchema.VALUE, data.value(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ProtoBoolean item, @NonNull ReadableSequentialData input) throws ParseException{
        // Fully decodes the input and compares with equals, so it costs a whole parse and advances
        // the input.
        return item.equals( parse(input));
    }
}
