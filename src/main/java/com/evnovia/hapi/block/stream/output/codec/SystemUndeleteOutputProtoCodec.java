package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SystemUndeleteOutput;
import com.evnovia.hapi.block.stream.output.schema.SystemUndeleteOutputSchema;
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
 * Handles the protobuf serialization and deserialization for the {@link SystemUndeleteOutput} type.
 */
public final class SystemUndeleteOutputProtoCodec implements Codec<SystemUndeleteOutput> {
    /**
     * This method parses the {@link SystemUndeleteOutput} object from the {@link ReadableSequentialData} input.
     * The data will not be null and will be remaining.
     *
     * @param input The input data to parse.
     * @param strictMode true if unknown fields should result in a parse error. This may make the parser slower but
     *     catches most invalid payloads. For performance it is often faster to disable this, but you run the risk
     *     of someone exploiting it.
     * @param maxDepth maximum allowed nesting depth for sub messages. A {@link ParseException} will be thrown if
     *     we reach maximum depth
     * @return The parsed {@link SystemUndeleteOutput} object.
     * @throws ParseException If the input data is malformed or if an unsupported field is encountered.
     */
    @NonNull
    public SystemUndeleteOutput parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Callers pass maxDepth minus one for each nested level, so a negative value means the
        // nesting limit was already exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag means the input ended cleanly
                    // between fields, so the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }

                // The low three bits of a tag hold the wire type and the rest the field number;
                // tag 0xA gives field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = SystemUndeleteOutputSchema.getField(field);
                // No case matches any tag, so every field read here goes through the skip or
                // reject branches below.
                switch (tag) {
                    default:
                        // No other field is supported, so we will skip it
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types only run from
                        // 0 to 5.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // This was a field we don't understand, so skip it
                            if (strictMode) throw new UnknownFieldException(field);
                            // Skipping still consumes the field's bytes; 2097152 (2 × 1024 × 1024)
                            // is passed as the largest size a skipped field may have.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            return new SystemUndeleteOutput();
        } catch (Exception anyException) {
            // A ParseException is rethrown as is so it is not wrapped twice; all others, including
            // the IOExceptions above, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes nothing, matching parse, which reads no fields, and measureRecord, which returns 0.
     */
    public void write(@NonNull SystemUndeleteOutput data, @NonNull WritableSequentialData out) throws IOException {}

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // The size is found by parsing and comparing positions, so the input is consumed up to the
        // end of the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    public int measureRecord(SystemUndeleteOutput data) {
        int size = 0;
        return size;
    }

    public boolean fastEquals(@NonNull SystemUndeleteOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input rather than comparing bytes, so the input is consumed and any
        // parse error propagates.
        return item.equals(parse(input));
    }
}
