package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.block.stream.schema.BlockProofSchema;
import com.evnovia.pbj.runtime.Codec;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for Protobuf message com.evnovia.hapi.block.stream.BlockProof
 */
public final class BlockProofProtoCodec implements Codec<BlockProof> {
    /**
     * Parse from wire bytes to POJO
     *
     * @param input The input data to read data from
     * @param strictMode When true, an exception will be thrown on unknown fields. When false, unknown
     * fields will be ignored.
     * @param maxDepth Maximum parsing depth
     * @return Parsed value
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    public BlockProof parse(@NonNull ReadableSequentialData input, final boolean strictMode, int maxDepth) throws ParseException {
        // Checked on entry. Each nested sibling hash gets maxDepth - 1, which bounds recursion
        // through nested messages.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields missing from the input keep these defaults.
            long block = 0;
            Bytes previousBlockRootHash = Bytes.EMPTY;
            Bytes startOfBlockStateRootHash = Bytes.EMPTY;
            Bytes blockSignature = Bytes.EMPTY;
            List<MerkleSiblingHash> siblingHashes = Collections.emptyList();
            while (input.hasRemaining()) {
                // read and check next field tag varInt
                final int tag;
                // Running out of bytes while reading a tag ends the message instead of failing the
                // parse.
                try {  tag = input.readVarInt(false);  } catch (EOFException e) {  break;  }
                // A tag packs field number and wire type as field << 3 | wireType. For example,
                // 0x12 = 2 << 3 | 2 is field 2 with wire type 2 (length-delimited), and 0x8 is
                // field 1 with wire type 0 (varint).
                final int field = tag >>> 3;
                // Looked up for every tag, but only consulted in the default branch.
                final var fieldDefinition = BlockProofSchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with a
                // different wire type falls to default.
                switch (tag) {
                    // A scalar field seen more than once keeps its last value.
                    case 0x8 /* 1 == BLOCK */-> block = ProtoParserTools.readUint64(input);
                    // Each bytes field is read with a bound of 2097152 (2 * 1024 * 1024) bytes.
                    case 0x12 /* 2 == PREVIOUS_BLOCK_ROOT_HASH */-> previousBlockRootHash = ProtoParserTools.readBytes(input, 2097152L);
                    case 0x1a /* 3 == START_OF_BLOCK_STATE_ROOT_HASH */-> startOfBlockStateRootHash = ProtoParserTools.readBytes(input, 2097152L);
                    case 0x22 /* 4 == BLOCK_SIGNATURE */-> blockSignature = ProtoParserTools.readBytes(input, 2097152L);
                    case 0x2a /* 5 == SIBLING_HASHES */ -> {
                        final MerkleSiblingHash value;
                        int length = input.readVarInt(false);
                        // A zero-length entry reads no further bytes and stands for the default
                        // message.
                        if (length == 0) {
                            value = MerkleSiblingHash.DEFAULT;
                        } else if (length > 2097152) {
                            throw new ParseException("sibling_hashes size " + length + " is greater than max 2097152");
                        } else {
                            final long oldLimit =  input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit is refused, so the
                                // limit is never widened beyond what the outer message holds.
                                if(startPos + length > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit keeps the nested parser from reading into
                                // the fields that follow.
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.block.stream.MerkleSiblingHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly length bytes; any leftover
                                // is an error.
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                              // Restored in finally, so the outer limit returns even when the
                              // nested parse throws.
                              input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so at most 2097152 entries are kept and the next
                        // one throws.
                        if (siblingHashes.size() >= 2097152) {
                            throw new ParseException("sibling_hashes size " + siblingHashes.size() + " is greater than max 2097152");
                        }
                        // The returned list is kept, because the starting Collections.emptyList()
                        // cannot be modified.
                        siblingHashes = ProtoParserTools.addToList(siblingHashes,value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Wire types 6 and 7 are not defined by protobuf.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            // Outside strict mode an unknown field is skipped according to its
                            // wire type, with the same 2097152 bound.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // known field with an unexpected wire type
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new BlockProof(block, previousBlockRootHash, startOfBlockStateRootHash, blockSignature, siblingHashes);
        } catch (Exception anyException) {
            // ParseExceptions raised above, such as depth or size limits, pass through as they
            // are. Anything else is wrapped once.
            if (anyException instanceof ParseException parseEx) throw parseEx;
            throw new ParseException(anyException);
        }
    }

    /**
     * Write the content to the WritableSequentialData stream as protobuf
     *
     * @param data The data to write
     * @param output The output data to write to
     */
    @Override
    public void write(@NonNull final BlockProof data, @NonNull final WritableSequentialData output) throws IOException {
        // Fields are written in field-number order, 1 through 5.
        ProtoWriterTools.writeLong(output, BlockProofSchema.BLOCK, data.block(), true);
        ProtoWriterTools.writeBytes(output, BlockProofSchema.PREVIOUS_BLOCK_ROOT_HASH, data.previousBlockRootHash(), true);
        ProtoWriterTools.writeBytes(output, BlockProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);
        ProtoWriterTools.writeBytes(output, BlockProofSchema.BLOCK_SIGNATURE, data.blockSignature(), true);
        // measureRecord is passed alongside write because each entry on the wire is preceded by
        // its byte length.
        ProtoWriterTools.writeMessageList(output, BlockProofSchema.SIBLING_HASHES, data.siblingHashes(), com.evnovia.hapi.block.stream.MerkleSiblingHash.PROTOBUF::write, MerkleSiblingHash.PROTOBUF::measureRecord);
    }

    /**
     * Read the data from the ReadableSequentialData stream and measure how many bytes it takes.
     * The data is fully parsed, so invalid content is reported as well.
     *
     * @param input The ReadableSequentialData to read and measure
     * @return The number of bytes read.
     * @throws ParseException If the content is not valid protobuf.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Parsing advances input past the message, so the count is how far the position moved.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes that would be needed to write the given data object to a stream
     * that uses protobuf encoding
     *
     * @param item The item to calculate size for
     * @return The number of bytes that would be needed to write the given data object.
     */
    @Override
    public int measureRecord(BlockProof item) {
        int size = 0;
        // This must cover the same fields as write, or sizes computed ahead of writing will not
        // match the bytes written.
        size += ProtoWriterTools.sizeOfLong(BlockProofSchema.BLOCK, item.block(), true);
        size += ProtoWriterTools.sizeOfBytes(BlockProofSchema.PREVIOUS_BLOCK_ROOT_HASH, item.previousBlockRootHash(), true);
        size += ProtoWriterTools.sizeOfBytes(BlockProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, item.startOfBlockStateRootHash(), true);
        size += ProtoWriterTools.sizeOfBytes(BlockProofSchema.BLOCK_SIGNATURE, item.blockSignature(), true);
        size += ProtoWriterTools.sizeOfMessageList(BlockProofSchema.SIBLING_HASHES, item.siblingHashes(), com.evnovia.hapi.block.stream.MerkleSiblingHash.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Check if this object is equal to the object encoded in the given input, by parsing the input
     * and comparing the result.
     *
     * @param object The object to compare to
     * @param input The bytes to compare
     * @return True if the data contained in the bytes  is equal to the data in the object.
     */
    @Override
    public boolean fastEquals(@NonNull final BlockProof object, @NonNull final ReadableSequentialData input)
    throws ParseException {
        // Equality is decided on the parsed object, not on the bytes, and parsing consumes the
        // input.
        return object.equals(parse(input));
    }

}
