package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.StorageChange;
import com.evnovia.hapi.streams.schema.StorageChangeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferUnderflowException;

/**
 * Codec for {@link StorageChange}.
 */
public final class StorageChangeProtoCodec implements Codec<StorageChange> {
    /**
     * Parse data from a {@link ReadableSequentialData} to create an instance of {@link StorageChange}.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode Whether to parse in strict mode.
     * @param maxDepth The maximum allowed depth of nested messages
     * @return The parsed value
     * @throws ParseException If the input could not be parsed
     */
    @NonNull
    @Override
    public StorageChange parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // A maxDepth below 0 rejects the message before anything is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // slot and valueRead default to empty bytes when absent. valueWritten stays null when
            // absent and becomes Bytes.EMPTY when present with length 0.
            Bytes slot = Bytes.EMPTY;
            Bytes valueRead = Bytes.EMPTY;
            Bytes valueWritten = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                     // Running out of data while reading a tag ends the message instead of
                     // failing.
                     tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The upper bits of the tag hold the field number, used to look up the field definition.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = StorageChangeSchema.getField(fieldNum);
                switch (tag) {
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Each value
                    // is capped at 2097152 bytes.
                    case 10 -> slot = ProtoParserTools.readBytes(input, 2097152); // 2 MB
                    case 18 -> valueRead = ProtoParserTools.readBytes(input, 2097152); // 2 MB
                    case 26 -> {
                        // valueWritten is Bytes in the model but arrives wrapped in a message whose field 1 holds the bytes
                        final var valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            final long startPos = input.position();
                            // Rejects a wrapper length running past the current limit before the
                            // limit is narrowed.
                            if (startPos + valueTypeMessageSize > beforeLimit) {
                                throw new BufferUnderflowException();
                            }
                            try {
                                input.limit(startPos + valueTypeMessageSize);
                                final int valueFieldTag = input.readVarInt(false);
                                // These run only when assertions are enabled. They expect the
                                // inner tag to be 10, meaning field 1 with wire type 2.
                                assert valueFieldTag >>> 3 == 1;
                                assert (valueFieldTag & 7) == 2;
                                valueWritten = ProtoParserTools.readBytes(input, 2097152);
                            } finally {
                                // Restores the outer limit even when reading the inner bytes
                                // fails.
                                input.limit(beforeLimit);
                            }
                        } else {
                            valueWritten = Bytes.EMPTY;
                        }
                    }
                    // Also reached for fields 1 to 3 sent with another wire type, since the switch
                    // matches whole tags.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Per spec: "The value 0 is an invalid field_number."
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            // Per spec: "Wire types 6 and 7 are obsolete".
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if (field == null) {
                            // The field was not defined in our protobuf schema. Handle this condition.
                            if (strictMode) {
                                // We are in "strict mode", which means that unknown fields are never allowed
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // Safely skip the body of this field.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // The field was defined, but it isn't of a type matching the wire_type. This is
                            // totally not allowed. This indicates a bug in a client somewhere.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new StorageChange(
                    slot,
                    valueRead,
                    valueWritten);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is; any other exception is wrapped in one.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }

            // IOException and buffer exceptions from the reads above reach callers as a
            // ParseException.
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link StorageChange} to a {@link WritableSequentialData}.
     *
     * @param value The value to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException If writing fails
     */
    @Override
    public void write(@NonNull final StorageChange value, @NonNull final WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeBytes(out, StorageChangeSchema.SLOT, value.slot(), true);
        ProtoWriterTools.writeBytes(out, StorageChangeSchema.VALUE_READ, value.valueRead(), true);
        // valueWritten goes through the optional-bytes writer, matching the wrapper message that
        // parse expects for tag 26. measureRecord must size it with the matching optional helper.
        ProtoWriterTools.writeOptionalBytes(out, StorageChangeSchema.VALUE_WRITTEN, value.valueWritten());
    }

    /**
     * Returns the number of bytes consumed by a full parse from the current position, and leaves
     * input positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long currentPosition = input.position();
        parse(input);
        final long bytesRead = input.position() - currentPosition;
        return (int) bytesRead;
    }

    @Override
    public int measureRecord(StorageChange value) {
        int size = 0;

        size += ProtoWriterTools.sizeOfBytes(StorageChangeSchema.SLOT, value.slot(), true);
        size += ProtoWriterTools.sizeOfBytes(StorageChangeSchema.VALUE_READ, value.valueRead(), true);
        size += ProtoWriterTools.sizeOfOptionalBytes(StorageChangeSchema.VALUE_WRITTEN, value.valueWritten());
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull StorageChange item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by fully parsing the input, so it costs as much as parse and throws on the same
        // malformed input.
        return item.equals(parse(input));
    }
}
