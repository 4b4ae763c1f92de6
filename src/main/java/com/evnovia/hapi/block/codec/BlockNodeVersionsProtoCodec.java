package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockNodeVersions;
import com.evnovia.hapi.block.schema.BlockNodeVersionsSchema;
import com.evnovia.hapi.node.base.SemanticVersion;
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
 * Protobuf codec for {@link BlockNodeVersions}.
 */
public final class BlockNodeVersionsProtoCodec implements Codec<BlockNodeVersions> {
    /** Largest accepted length of a nested message, bytes or string field. */
    private static final int MAX_SIZE = 2 * 1024 * 1024;

    /** {@inheritDoc} */
    @NonNull
    @Override
    public BlockNodeVersions parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            SemanticVersion addressBookVersion = null;
            SemanticVersion streamProtoVersion = null;
            SemanticVersion softwareVersion = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // a normal end of the input
                    break;
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = BlockNodeVersionsSchema.getField(field);
                switch (tag) {
                    case 10 -> addressBookVersion = readMessage(input, SemanticVersion.PROTOBUF,
                            SemanticVersion.DEFAULT, strictMode, maxDepth, "address_book_version");
                    case 18 -> streamProtoVersion = readMessage(input, SemanticVersion.PROTOBUF,
                            SemanticVersion.DEFAULT, strictMode, maxDepth, "stream_proto_version");
                    case 26 -> softwareVersion = readMessage(input, SemanticVersion.PROTOBUF, SemanticVersion.DEFAULT,
                            strictMode, maxDepth, "software_version");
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
            return new BlockNodeVersions(addressBookVersion, streamProtoVersion, softwareVersion);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Reads one length-delimited nested message, narrowing the input limit to its length.
     */
    private static <T> T readMessage(
            final ReadableSequentialData input,
            final Codec<T> codec,
            final T defaultValue,
            final boolean strictMode,
            final int maxDepth,
            final String name)
            throws IOException, ParseException {
        final int length = input.readVarInt(false);
        if (length == 0) {
            return defaultValue;
        }
        if (length > MAX_SIZE) {
            throw new ParseException(name + " size " + length + " is greater than max " + MAX_SIZE);
        }
        final long oldLimit = input.limit();
        final long startPosition = input.position();
        try {
            if (startPosition + length > oldLimit) {
                throw new BufferUnderflowException();
            }
            input.limit(startPosition + length);
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            // the nested message must use exactly its length
            if (startPosition + length != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            input.limit(oldLimit);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final BlockNodeVersions data,
            @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.ADDRESS_BOOK_VERSION, data.addressBookVersion(),
                SemanticVersion.PROTOBUF::write, SemanticVersion.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.STREAM_PROTO_VERSION, data.streamProtoVersion(),
                SemanticVersion.PROTOBUF::write, SemanticVersion.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.SOFTWARE_VERSION, data.softwareVersion(),
                SemanticVersion.PROTOBUF::write, SemanticVersion.PROTOBUF::measureRecord);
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
    public int measureRecord(@NonNull final BlockNodeVersions data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.ADDRESS_BOOK_VERSION, data.addressBookVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.STREAM_PROTO_VERSION, data.streamProtoVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.SOFTWARE_VERSION, data.softwareVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final BlockNodeVersions item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
