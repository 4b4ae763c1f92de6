package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.schema.NodeIdSchema;
import com.evnovia.pbj.runtime.Codec;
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
 * NodeId protobuf codec
 */
public final class NodeIdProtoCodec implements Codec<NodeId> {
    //region Parse
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public NodeId parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means nesting went past the caller's limit. NodeId has no nested
        // messages, so the depth is only checked here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Read next field values (if exists)
            // Limitation: Input protobuf cannot have the same message field multiple times
            // (the last appearance will override previous ones)
            long temp_id = 0L;

            // Reads until the input's current limit, so a parent that narrowed the limit ends this
            // parse at the field boundary.
            while (input.hasRemaining()) {
                // Read the next field header
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }

                // A tag is the field number shifted left 3, ORed with the wire type. For example,
                // 8 >>> 3 = 1 and 8 & 7 = 0.
                final var field = tag >>> 3;
                final var f = NodeIdSchema.getField(field);
                // Parse the field value according to its type
                switch (tag) {
                    // Only tag 8, field 1 as a varint, is read. A repeated id overwrites, so the
                    // last one wins.
                    case 8 /* id */ -> temp_id = ProtoParserTools.readUint64(input);
                    default -> {
                        // Skip over the field value based on what wire type it is.
                        final int wireType = tag & 7;

                        // Field number 0 is never valid in protobuf, so the input is corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are defined, so larger values cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field 1 arriving here means it came with a non-varint wire type, which
                        // is rejected even outside strict mode.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Unknown fields are skipped by wire type, with a length limit of
                                // 2097152.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Known field number arriving with an unexpected wire type
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Done parsing, return the object constructed from parsed data
            return new NodeId(temp_id);

        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; anything else is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    //endregion

    //region Write
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NodeId data, @NonNull final WritableSequentialData out) throws IOException {
        // measureRecord must use the same call and arguments so the size it reports matches the
        // bytes written.
        ProtoWriterTools.writeLong(out, NodeIdSchema.ID, data.id(), true);
    }
    //endregion

    //region Measure
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses one NodeId and returns the bytes consumed. The input is left positioned after it.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final NodeId data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(NodeIdSchema.ID, data.id(), true);
        return size;
    }
    //endregion

    //region FastEquals
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final NodeId item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Does a full parse followed by equality. The input is consumed, and parse errors throw
        // rather than returning false.
        return item.equals(parse(input));
    }
    //endregion
}
