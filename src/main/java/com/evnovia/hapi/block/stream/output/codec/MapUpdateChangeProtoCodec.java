package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
import com.evnovia.hapi.block.stream.output.schema.MapUpdateChangeSchema;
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
 * Protobuf Codec for the MapUpdateChange model object.
 * Will not read or write unknown fields.
 */
public final class MapUpdateChangeProtoCodec implements Codec<MapUpdateChange> {

    /**
     * Default constructor
     */
    public MapUpdateChangeProtoCodec() {
    }

    /**
     * Parses a MapUpdateChange object from the provided data.
     *
     * @param input The <code>ReadableSequentialData</code> containing the serialized data.
     * @param strictMode If true, unknown fields cause a parse failure; otherwise they are skipped.
     * @param maxDepth The maximum depth allowed for nested structures during parsing.
     * @return The parsed MapUpdateChange object.
     * @throws ParseException If parsing fails.
     */
    @Override
    @NonNull
    public MapUpdateChange parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested key and value messages are parsed with maxDepth - 1, so a chain deeper than the
        // starting budget fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // key and value each stay null while their field is absent. An empty field gives the
            // type's DEFAULT instead.
            MapChangeKey key = null;
            MapChangeValue value = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // We are at the end of our bytes and have read every field successfully.
                }
                // A tag is (field << 3) | wireType. Matching the whole tag sends a known field
                // with the wrong wire type to default.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = MapUpdateChangeSchema.getField(field);
                switch (tag) {
                    // 0xA is (1 << 3) | 2: field 1, length-delimited.
                    case 0xA /*key == 1, O_LENGTH_DELIMITED*/: {
                        final int len = input.readVarInt(false);
                        MapChangeKey message = null;
                        if (len == 0) {
                            // an empty message stands for the default instance
                            message = MapChangeKey.DEFAULT;
                        } else {
                            // Caps one nested message at 2097152 bytes (2 MiB).
                            if (len > 2097152) {
                                throw new ParseException("key size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // pos + len is a long, so it cannot wrap. Running past the current
                                // limit means the key is truncated.
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit keeps the key parser from reading into the
                                // value field that may follow.
                                input.limit(pos + len);
                                message = MapChangeKey.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The key parser must end exactly at the declared length, or the
                                // prefix and the content disagree.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored on failure too, so the outer limit is never left at the
                                // key's end.
                                input.limit(oldLimit);
                            }
                        }

                        // A repeated field replaces the earlier one; the last occurrence wins.
                        // Fields may arrive in any order.
                        key = message;
                        break;
                    }
                    // 0x12 is (2 << 3) | 2: field 2, length-delimited. It follows the same bounds
                    // rules as the key case.
                    case 0x12 /*value == 2, O_LENGTH_DELIMITED*/: {
                        final int len = input.readVarInt(false);
                        MapChangeValue message = null;
                        if (len == 0) {
                            // an empty message stands for the default instance
                            message = MapChangeValue.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("value size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // pos + len is a long, so it cannot wrap. Running past the current
                                // limit means the value is truncated.
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                message = MapChangeValue.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored on failure too, so the outer limit is never left at the
                                // value's end.
                                input.limit(oldLimit);
                            }
                        }

                        value = message;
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
            return new MapUpdateChange(key, value);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is. IOException and the buffer exceptions are
            // wrapped, so callers see only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a MapUpdateChange object to the provided output stream.
     *
     * @param data The MapUpdateChange object to write.
     * @param output The <code>WritableSequentialData</code> to write to.
     * @throws IOException If an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final MapUpdateChange data, @NonNull final WritableSequentialData output)
            throws IOException {
        // Key is written before value, each behind a length prefix taken from measureRecord, so
        // measureRecord must count exactly these bytes.
        ProtoWriterTools.writeMessage(
                output, MapUpdateChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF::write, MapChangeKey.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output, MapUpdateChangeSchema.VALUE, data.value(), MapChangeValue.PROTOBUF::write, MapChangeValue.PROTOBUF::measureRecord);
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
        // parse consumes everything up to the limit, so this counts all remaining bytes, not one
        // message. It also moves inputData's position.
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
    public int measureRecord(final MapUpdateChange data) {
        int size = 0;
        // Must match write field for field, because the length prefix of an enclosing message
        // comes from this sum.
        size += ProtoWriterTools.sizeOfMessage(
                MapUpdateChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                MapUpdateChangeSchema.VALUE, data.value(), MapChangeValue.PROTOBUF::measureRecord);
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
    public boolean fastEquals(@NonNull final MapUpdateChange item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full parse and consumes the input; nothing is compared byte by byte.
        return item.equals(parse(input));
    }
}
