/*
 * Codec for RemovedStateChange in protobuf form; the message handled here has no fields. parse
 * consumes the input tag by tag, failing on malformed tags and either rejecting or skipping
 * unrecognised ones, then returns a new RemovedStateChange. write outputs nothing and
 * measureRecord returns zero, which keeps the two consistent.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.RemovedStateChange;
import com.evnovia.hapi.block.stream.output.schema.RemovedStateChangeSchema;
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

public final class RemovedStateChangeProtoCodec implements Codec<RemovedStateChange> {
    @Override
    @NonNull
    public RemovedStateChange parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested level is parsed with maxDepth - 1, so reaching a negative value here ends
        // parsing instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                }
                catch (final EOFException ex) {
                    // at end of stream
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RemovedStateChangeSchema.getField(field);
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        // Any tag from 0 to 7 yields field 0, which protobuf never assigns, so
                        // such input is malformed.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines only wire types 0 to 5, so higher values cannot be
                        // skipped and are rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            // In strict mode an unknown field is an error; otherwise skipField
                            // advances past its value, with 2097152 bytes given as the size limit.
                            if (strictMode) {
                                // For strict parsing, we fail for unknown fields!
                                throw new UnknownFieldException(field);
                            } else {
                                // Not strict: skip the unknown field and go on with the next tag
                                final ProtoConstants wireTypeB = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wireTypeB, 2097152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new RemovedStateChange();
        } catch (Exception anyException) {
            // Wrapping every non-ParseException failure, including the IOExceptions thrown above,
            // gives callers a single exception type to handle.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final RemovedStateChange data, @NonNull final WritableSequentialData out) throws IOException {
    }

    /**
     * Returns the byte count of one message by parsing it and subtracting positions, with the long
     * difference narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final RemovedStateChange data) {
        int size = 0;
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final RemovedStateChange item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
