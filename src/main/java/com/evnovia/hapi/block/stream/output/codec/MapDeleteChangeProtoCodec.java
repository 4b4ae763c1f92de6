package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.schema.MapDeleteChangeSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf Codec for the MapDeleteChange model object.
 * Will not read or write unknown fields.
 */
public final class MapDeleteChangeProtoCodec implements Codec<MapDeleteChange> {

    /**
     * Default constructor
     */
    public MapDeleteChangeProtoCodec() {
    }

    /**
     * Parses a MapDeleteChange object from the provided data.
     *
     * @param input The <code>ReadableSequentialData</code> containing the serialized data.
     * @param strictMode If true, unknown fields cause a parse failure; otherwise they are skipped.
     * @param maxDepth The maximum depth allowed for nested structures during parsing.
     * @return The parsed MapDeleteChange object.
     * @throws ParseException If parsing fails.
     */
    @Override
    @NonNull
    public MapDeleteChange parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a chain of messages deeper than the
        // starting budget fails here instead of recursing without bound.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays null when field 1 never appears. An empty field 1 gives MapChangeKey.DEFAULT
            // instead, so absent and empty stay distinguishable.
            MapChangeKey key = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // We are at the end of our bytes and have read every field successfully.
                }
                // A tag packs the field number and wire type as (field << 3) | wireType. The
                // switch matches the whole tag, so a known field sent with another wire type falls
                // through to default.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = MapDeleteChangeSchema.getField(field);
                switch (tag) {
                    // 0xA is (1 << 3) | 2: field 1 with the length-delimited wire type.
                    case 0xA /*key == 1, O_LENGTH_DELIMITED*/: {
                        final int len = input.readVarInt(false);
                        MapChangeKey message = null;
                        if (len == 0) {
                            // an empty message stands for the default instance
                            message = MapChangeKey.DEFAULT;
                        } else {
                            // Caps one nested message at 2097152 bytes (2 MiB) before the limit is
                            // touched.
                            if (len > 2097152) {
                                throw new ParseException("key size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // pos + len is computed as a long, so a large len cannot wrap
                                // around. A length running past the current limit means the
                                // message is truncated.
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser from reading into
                                // the fields that follow it.
                                input.limit(pos + len);
                                message = MapChangeKey.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must stop exactly at the declared length.
                                // Stopping short means the length prefix and the content disagree.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored on failure too, so the caller's limit is never left at
                                // the nested message's end.
                                input.limit(oldLimit);
                            }
                        }

                        // A repeated field 1 replaces the earlier value, so the last occurrence
                        // wins.
                        key = message;
                        break;
                    }
                    default:
                        // On default we will check the wire-type, check for unknown fields and throw exceptions.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, and wire types above 5 are undefined. The
                        // final else is reached by a known field arriving with a wire type its
                        // case does not accept.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            // otherwise skip the unknown field
                            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                }
            }
            return new MapDeleteChange(key);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. IOException and the buffer exceptions are
            // wrapped, so callers only have to catch ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a MapDeleteChange object to the provided output stream.
     *
     * @param data The MapDeleteChange object to write.
     * @param output The <code>WritableSequentialData</code> to write to.
     * @throws IOException If an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final MapDeleteChange data, @NonNull final WritableSequentialData output)
            throws IOException {
        // writeMessage gets measureRecord so it can write the length prefix before the body.
        // measureRecord below must therefore count exactly these bytes.
        ProtoWriterTools.writeMessage(
                output, MapDeleteChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF::write, MapChangeKey.PROTOBUF::measureRecord);
    }

    /**
     * Parses the input and returns the number of bytes that parsing consumed.
     *
     * @param inputData The data to determine the size for
     * @return The number of bytes read while parsing
     * @throws com.evnovia.pbj.runtime.ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData inputData) throws ParseException {
        final long startPos = inputData.position();
        // parse keeps reading until the limit or end of input, so this counts every remaining
        // byte, not just one message. It also advances inputData's position.
        parse(inputData);
        return (int) (inputData.position() - startPos);
    }

    /**
     * The number of bytes this object would take up if it were written now.
     *
     * @param data The item to write
     * @return The number of bytes that writing this object to bytes or a stream would take
     */
    @Override
    public int measureRecord(final MapDeleteChange data) {
        int size = 0;
        // Must stay in step with write, because the length prefix written for this message comes
        // from the same size function.
        size += ProtoWriterTools.sizeOfMessage(
                MapDeleteChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Parses the input and tests whether the result equals the given item.
     *
     * @param item The data item to be compared to the serialized bytes in <code>input</code>.
     * @param input The input stream
     * @return True if <code>item</code> is equals to the serialized bytes in <code>input</code>.
     * @throws ParseException if parsing failed
     */
    @Override
    public boolean fastEquals(@NonNull final MapDeleteChange item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full parse and consumes the input; nothing is compared byte by byte.
        return item.equals(parse(input));
    }
}
