package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashAlgorithm;
import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.schema.HashObjectSchema;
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

/**
 * Protocol Buffers codec for parsing, writing, and measuring the
 * fields of a {@link HashObject} object.
 */
public final class HashObjectProtoCodec implements Codec<HashObject> {

    /**
     * Parse from wire bytes into an object.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode {@code true} if the parser should fail if there
     * are any unknown fields, {@code false} if unknown fields should be
     * ignored/discarded.
     * @param maxDepth A guard against a stack overflow due to maliciously
     * crafted input data. This is the maximum depth of nested sub-messages
     * to parse before we give up and throw a ParseException.
     * @return The parsed object
     * @throws com.evnovia.pbj.runtime.ParseException for invalid Protobuf
     * data.
     */
    @Override
    public @NonNull HashObject parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Nothing here parses a nested message, but the depth check is still applied the same way
        // as in the other codecs.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults used when a field is absent: the algorithm with protobuf ordinal 0, length
            // 0, and empty hash bytes.
            @NonNull HashAlgorithm algorithm = HashAlgorithm.fromProtobufOrdinal(0);
            int length = 0;
            @NonNull Bytes hash = Bytes.EMPTY;

            // Catch EOFException from readVarInt, if readVarInt reads to end of buffer we are done
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // No further tag could be read, so parsing is done
                    break;
                }
                // The low 3 bits of the tag hold the wire type, the rest the field number
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = HashObjectSchema.getField(fieldNum);
                // 8 is field 1 as a varint, (1 << 3) | 0. 16 is field 2 as a varint. 26 is field 3
                // length-delimited, (3 << 3) | 2. Any other wire type for these fields goes to
                // default.
                switch (tag) {
                    case 8 -> {
                        // The enum ordinal is read as a varint and mapped through
                        // fromProtobufOrdinal.
                        final HashAlgorithm value = HashAlgorithm.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        algorithm = value;
                    }
                    case 16 -> {
                        // length is stored as read. Nothing here checks it against the size of
                        // hash.
                        final int value = ProtoParserTools.readInt32(input);
                        length = value;
                    }
                    case 26 -> {
                        // A repeated occurrence replaces the previous hash. Its size is capped at
                        // 2,097,152 bytes.
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        hash = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Field number 0 is not valid in protobuf
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            // Wire types 6 and 7 are undefined in protobuf.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // Unknown fields are handled differently in strict mode vs. non-strict mode.
                            // In non-strict mode, we simply skip over the bytes and do not save them.
                            // In strict mode, we throw an exception and fail the parse.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // Skip the bytes of this field according to its wire type.
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2 * 1024 * 1024);
                            }
                        } else {
                            // A known field arrived with the wrong wire type, for example
                            // algorithm as length-delimited, giving tag 10.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new HashObject(algorithm, length, hash);
        } catch (final Exception anyException) {
            // ParseException passes through. Anything else is wrapped, so callers see only
            // ParseException.
            if (anyException instanceof ParseException e) throw e;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link HashObject} object to the
     * {@link WritableSequentialData} output stream in PBJ format.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException if there was a problem writing to the stream
     */
    @Override
    public void write(@NonNull final HashObject data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in order 1, 2, 3. measureRecord makes the matching size calls with
        // the same arguments and must keep doing so.
        ProtoWriterTools.writeEnum(out, HashObjectSchema.ALGORITHM, data.algorithm());
        ProtoWriterTools.writeInteger(out, HashObjectSchema.LENGTH, data.length(), true);
        ProtoWriterTools.writeBytes(out, HashObjectSchema.HASH, data.hash(), true);
    }

    /**
     * Parses a {@link HashObject} object, then returns the number of
     * bytes that were parsed.
     *
     * @param input The input to read the {@link HashObject} record
     * from.
     * @return The number of bytes processed from {@code input} to parse a
     * valid {@link HashObject} object.
     * @throws ParseException if {@code input} could not be parsed into a
     * valid {@link HashObject}.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // The input position ends after the record. The long difference is narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record to determine the number of bytes it occupies.
     *
     * @param data The object to measure
     * @return The number of bytes this object occupies in the PBJ wire format
     */
    @Override
    public int measureRecord(final HashObject data) {
        // Must mirror write exactly, or the measured size will not match the written bytes.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(HashObjectSchema.ALGORITHM, data.algorithm());
        size += ProtoWriterTools.sizeOfInteger(HashObjectSchema.LENGTH, data.length(), true);
        size += ProtoWriterTools.sizeOfBytes(HashObjectSchema.HASH, data.hash(), true);
        return size;
    }

    /**
     * Parses `input` and compares the resulting object to `item`.
     *
     * @param item       The object to compare to
     * @param input The input data
     * @return           {@code true} if they are equals, {@code false}
     * otherwise.
     * @throws ParseException if data was malformed and could not be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull final HashObject item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This parses the whole record and compares with equals, so the input is consumed.
        return item.equals(parse(input));
    }
}
