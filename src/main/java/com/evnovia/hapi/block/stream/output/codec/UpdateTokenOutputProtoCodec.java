package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.UpdateTokenOutputSchema;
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
 * Generated codec for UpdateTokenOutput
 */
@SuppressWarnings("DanglingJavadoc")
public final class UpdateTokenOutputProtoCodec implements Codec<UpdateTokenOutput> {
    /**
     * Reads an UpdateTokenOutput. Every field is either skipped or rejected, so the result is
     * always an empty record.
     */
    @NonNull
    @Override
    public UpdateTokenOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth budget means nesting went too deep. It is rejected before any byte is
        // read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int field;
            while (input.hasRemaining()) {
                final int tag; // Read the tag and break if we are at the end of the stream
                try {
                    tag = input.readVarInt(false);
                } // We might get an EOFException here which we will just ignore and return what
                // we have
                catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    break;
                }
                // Determine the field
                field = tag >>> 3;
                // f is null for field numbers the schema does not know, and that decides below
                // whether the field is skipped or is an error.
                final FieldDefinition f = UpdateTokenOutputSchema.getField(field);
                // Now we switch on that field
                switch (tag) {
                    default: {
                        // No codec for parsing a field was found. This is to be expected in two situations:
                        // 1. The field is field ZERO, which isn't a field, it is a terminator
                        // 2. The field is an unknown field and we should either skip it (or fail if strict)

                        final int wireType = tag & 7;
                        // Field number 0 is never valid protobuf, so it fails even outside strict
                        // mode.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Wire types run from 0 to 5. A value of 6 or 7 can be neither decoded
                            // nor skipped.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Outside strict mode, unknown fields are skipped so input with extra
                            // fields still parses. The limit bounds how large a skipped field may
                            // be.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            break;
                        } else {
                            // The field is known to the schema but arrived with a wire type that
                            // no case accepts.
                            final String message = "Bad tag [" + tag + "], field ["
                                    + field + "] wireType ["
                                    + wireType + "]";
                            throw new IOException(message);
                        }
                    }
                }
            }
            // We are done reading, so we assemble all the pieces into the constructed record
            return new UpdateTokenOutput();
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Anything else is wrapped, so callers only
            // ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes no bytes, which matches measureRecord returning 0.
     */
    @Override
    public void write(@NonNull final UpdateTokenOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}

    /**
     * Returns the number of bytes used to write the object in protobuf format. This is the same as the following:
     *
     * <code>
     *     Bytes serializedBytes = UpdateTokenOutput.PROTOBUF.toBytes(this);
     *     int protoLength = Math.toIntExact(serializedBytes.length());
     * </code>
     *
     * @param input the data to parse
     * @return length of the object in bytes in protobuf format
     * @throws ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes a full parse consumes, skipped unknown fields included. Input is left
        // positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record size, in its protobuf wire format, and the result may be used for caching the size for later
     * reuse.
     *
     * @param data a non-null instance of the item
     * @return record size in protobuf bytes
     */
    @Override
    public int measureRecord(UpdateTokenOutput data) {
        int size = 0;
        // Return the size
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final UpdateTokenOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input rather than comparing bytes, so it consumes input and can throw
        // ParseException.
        return item.equals(parse(input));
    }
}
