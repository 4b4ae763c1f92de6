package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateTopicOutput;
import com.evnovia.hapi.block.stream.output.schema.UpdateTopicOutputSchema;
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
 * Generated codec for UpdateTopicOutput
 */
@SuppressWarnings("DanglingJavadoc")
public final class UpdateTopicOutputProtoCodec implements Codec<UpdateTopicOutput> {
    /**
     * Reads an UpdateTopicOutput. No case matches any tag, so the result is always an empty
     * record.
     */
    @NonNull
    @Override
    public UpdateTopicOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Guards recursion depth: a negative budget fails before anything is consumed.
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
                    // A tag cut off by end of input is not an error. Parsing stops and returns
                    // what it has.
                    break;
                }
                // Determine the field
                field = tag >>> 3;
                // A null f marks a field number unknown to the schema. Known and unknown fields
                // take different paths below.
                final FieldDefinition f = UpdateTopicOutputSchema.getField(field);
                // Now we switch on that field
                switch (tag) {
                    default: {
                        // No codec for parsing a field was found. This is to be expected in two situations:
                        // 1. The field is field ZERO, which isn't a field, it is a terminator
                        // 2. The field is an unknown field and we should either skip it (or fail if strict)

                        final int wireType = tag & 7;
                        // Field 0 is rejected in every mode because valid protobuf never uses it.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Only wire types 0 to 5 exist, and 6 and 7 cannot be skipped.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Non-strict parsing skips unknown fields. The limit caps the size a
                            // skipped field may claim.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            break;
                        } else {
                            // Reached for a schema field whose wire type matches no case.
                            final String message = "Bad tag [" + tag + "], field ["
                                    + field + "] wireType ["
                                    + wireType + "]";
                            throw new IOException(message);
                        }
                    }
                }
            }
            // We are done reading, so we assemble all the pieces into the constructed record
            return new UpdateTopicOutput();
        } catch (Exception anyException) {
            // Rethrows a ParseException as is and wraps any other exception, avoiding double
            // wrapping.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * No bytes are written, consistent with measureRecord returning 0.
     */
    @Override
    public void write(@NonNull final UpdateTopicOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}

    /**
     * Returns the number of bytes used to write the object in protobuf format. This is the same as the following:
     *
     * <code>
     *     Bytes serializedBytes = UpdateTopicOutput.PROTOBUF.toBytes(this);
     *     int protoLength = Math.toIntExact(serializedBytes.length());
     * </code>
     *
     * @param input the data to parse
     * @return length of the object in bytes in protobuf format
     * @throws ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the bytes consumed by parsing, unknown fields included, and advances input past
        // them.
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
    public int measureRecord(UpdateTopicOutput data) {
        int size = 0;
        // Return the size
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final UpdateTopicOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Does a full parse and compares the records, so it consumes input and can fail with
        // ParseException.
        return item.equals(parse(input));
    }
}
