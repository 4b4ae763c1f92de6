package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockAcknowledgement;
import com.evnovia.hapi.block.schema.BlockAcknowledgementSchema;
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
 * Protobuf codec for {@link BlockAcknowledgement}.
 */
public final class BlockAcknowledgementProtoCodec implements Codec<BlockAcknowledgement> {
    /** Largest accepted length of a nested message, bytes or string field. */
    private static final int MAX_SIZE = 2 * 1024 * 1024;

    /** {@inheritDoc} */
    @NonNull
    @Override
    public BlockAcknowledgement parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long blockNumber = 0;
            Bytes blockRootHash = Bytes.EMPTY;
            boolean blockAlreadyExists = false;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // a normal end of the input
                    break;
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = BlockAcknowledgementSchema.getField(field);
                switch (tag) {
                    case 8 -> blockNumber = ProtoParserTools.readUint64(input);
                    case 18 -> blockRootHash = ProtoParserTools.readBytes(input, MAX_SIZE);
                    case 24 -> blockAlreadyExists = ProtoParserTools.readBool(input);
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
            return new BlockAcknowledgement(blockNumber, blockRootHash, blockAlreadyExists);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final BlockAcknowledgement data,
            @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, BlockAcknowledgementSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeBytes(out, BlockAcknowledgementSchema.BLOCK_ROOT_HASH, data.blockRootHash(), true);
        ProtoWriterTools.writeBoolean(out, BlockAcknowledgementSchema.BLOCK_ALREADY_EXISTS, data.blockAlreadyExists(),
                true);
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
    public int measureRecord(@NonNull final BlockAcknowledgement data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(BlockAcknowledgementSchema.BLOCK_NUMBER, data.blockNumber(), true);
        size += ProtoWriterTools.sizeOfBytes(BlockAcknowledgementSchema.BLOCK_ROOT_HASH, data.blockRootHash(), true);
        size += ProtoWriterTools.sizeOfBoolean(BlockAcknowledgementSchema.BLOCK_ALREADY_EXISTS,
                data.blockAlreadyExists(), true);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final BlockAcknowledgement item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
