/*
 * Reads and writes the protobuf form of CreateAccountOutput, a message with no known fields. parse
 * only walks over and validates the tags it finds. write and measureRecord produce zero bytes, so
 * an encoded value is always empty. measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateAccountOutputSchema;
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
 * Handles the serialization and deserialization of CreateAccountOutput objects.
 */
public final class CreateAccountOutputProtoCodec implements Codec<CreateAccountOutput> {
    /**
     * Consumes the input until no bytes remain or the stream ends between fields, and returns a
     * new empty record whatever was skipped. A negative maxDepth is rejected before any byte is
     * read.
     */
    @Override
    @NonNull
    public CreateAccountOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The field number is the tag shifted right three bits and the wire type is its
                // low three bits; e.g. tag 26 is field 3, wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = CreateAccountOutputSchema.getField(field);
                // There are no cases, so every tag is checked in default.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 and wire types 6 and 7 are malformed encodings.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // A field the schema does not know is an error only in strict mode;
                            // otherwise its bytes are skipped by wire type, with 2097152 as the
                            // limit argument, and the loop continues.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A field the schema defines but this parser has no case for is
                            // rejected, naming its tag, field and wire type.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new CreateAccountOutput(
                );
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged, and any other exception is wrapped in
            // one.
            throw anyException instanceof ParseException parseException ? parseException : new ParseException(anyException);
        }
    }

    /**
     * Writes nothing, which agrees with the size of 0 from measureRecord.
     */
    @Override
    public void write(
            @NonNull final CreateAccountOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
    }

    /**
     * Measures the size of the input data buffer read in during parsing that is
     * represented by the object.
     *
     * @param input The input can be in a streaming or non-streaming mode
     * @return size of the encoded data in bytes
     * @throws ParseException if the object cannot be parsed
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Returns how many bytes a full parse from the current position consumed.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(CreateAccountOutput data) {
        int size = 0;
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull CreateAccountOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares the result with equals.
        return item.equals(parse(input));
    }
}
