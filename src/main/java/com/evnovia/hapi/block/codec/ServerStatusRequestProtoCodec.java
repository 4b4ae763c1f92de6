package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.ServerStatusRequest;
import com.evnovia.hapi.block.schema.ServerStatusRequestSchema;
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
 * Protobuf codec for {@link ServerStatusRequest}.
 */
public final class ServerStatusRequestProtoCodec implements Codec<ServerStatusRequest> {
    /** Largest accepted length of a nested message, bytes or string field. */
    private static final int MAX_SIZE = 2 * 1024 * 1024;

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ServerStatusRequest parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // a normal end of the input
                    break;
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = ServerStatusRequestSchema.getField(field);
                switch (tag) {
                    default -> {
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f != null) {
                            // a known field with an unexpected wire type
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), MAX_SIZE);
                    }
                }
            }
            return new ServerStatusRequest();
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final ServerStatusRequest data,
            @NonNull final WritableSequentialData out) throws IOException {
    }

    /** {@inheritDoc} */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(@NonNull final ServerStatusRequest data) {
        int size = 0;
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final ServerStatusRequest item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
