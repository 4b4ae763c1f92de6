package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateFileOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateFileOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for reading and writing {@link CreateFileOutput} object to and from protobuf
 */
public final class CreateFileOutputProtoCodec implements Codec<CreateFileOutput> {

    /**
     * Parse data from a {@link ReadableSequentialData} input to create a {@link CreateFileOutput} object.
     *
     * @param input        The input to read from
     * @param strictMode   If true, the parser will throw an exception if it encounters an unknown field
     * @param maxDepth     The maximum depth of nested messages
     * @return A new {@link CreateFileOutput} object with the parsed values
     * @throws ParseException If there is an error parsing the object
     */
    @Override
    @NonNull
    public CreateFileOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative value means messages are nested too
        // deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Loop through the input until an error is encountered, or a break statement is called
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    // Input that ends exactly at a tag boundary ends the message normally.
                    fieldTag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // The low three tag bits hold the wire type and the rest hold the field number.
                // For example, tag 10 is field 1 with wire type 2.
                final int fieldNum = fieldTag >>> 3;
                final FieldDefinition fieldDef = CreateFileOutputSchema.getField(fieldNum);

                // There is no case here, so every tag goes to default.
                switch (fieldTag) {
                    default -> {
                        final int wireType = fieldTag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // A field the schema does not know fails in strict mode. Otherwise it
                            // is skipped, up to 2097152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // The schema knows this field number, but no case matches this tag,
                            // for example because the wire type differs.
                            throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNum
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // And finally, return the CreateFileOutput object
            return new CreateFileOutput();

        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Anything else is wrapped, so callers only ever
            // see ParseException.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final CreateFileOutput data, @NonNull final WritableSequentialData out)
            throws IOException {


    }

    /**
     * Reads a {@link CreateFileOutput} from the input and returns the number of bytes it occupied.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long before = input.position();
        parse(input);
        final long after = input.position();
        // This is the number of bytes one parse consumed, narrowed to int.
        return (int) (after - before);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CreateFileOutput data) {
        // The type has no fields and write emits nothing, so the size is always 0.
        int size = 0;

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CreateFileOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This parses the whole message, advancing the input position, and then compares.
        return item.equals(parse(input));
    }
}
