package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.schema.BlockSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for Protobuf message com.evnovia.hapi.block.stream.Block
 */
public final class BlockProtoCodec implements Codec<Block> {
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
    public Block parse(@NonNull ReadableSequentialData input, final boolean strictMode, int maxDepth) throws ParseException {
        // Each nested item is parsed with maxDepth - 1, so a negative depth here means nesting
        // went too deep.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A block with no items parses to an empty list.
            List<BlockItem> items = Collections.emptyList();
            while (input.hasRemaining()) {
                // read and check next field tag varInt
                final int tag;
                // Running out of bytes while reading a tag is treated as the end of the block.
                try {  tag = input.readVarInt(false);  } catch (EOFException e) {  break;  }
                // The only expected tag is 0xa = 1 << 3 | 2, meaning field 1 with length-delimited
                // wire type.
                final int field = tag >>> 3;
                // Used only in the default branch, to tell unknown fields from known ones with the
                // wrong wire type.
                final var fieldDefinition = BlockSchema.getField(field);
                switch (tag) {
                    case 0xa /* 1 == ITEMS */ -> {
                        final BlockItem value;
                        int length = input.readVarInt(false);
                        // An item of length 0 consumes no bytes and becomes the default item.
                        if (length == 0) {
                            value = BlockItem.DEFAULT;
                        } else if (length > 2097152) {
                            throw new ParseException("items size " + length + " is greater than max 2097152");
                        } else {
                            final long oldLimit =  input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit, so the
                                // limit is never widened beyond the enclosing data.
                                if(startPos + length > oldLimit) throw new BufferUnderflowException();
                                // The limit confines the item parser to its own bytes.
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.block.stream.BlockItem.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The item parser must stop exactly at startPos + length; leftover
                                // bytes are an error.
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                              // Restored even if the item parse throws, so the caller's limit
                              // survives.
                              input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so the 2097153rd item is refused.
                        if (items.size() >= 2097152) {
                            throw new ParseException("items size " + items.size() + " is greater than max 2097152");
                        }
                        // Reassigned because the list starts as the unmodifiable
                        // Collections.emptyList().
                        items = ProtoParserTools.addToList(items,value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 is invalid in protobuf.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Wire types above 5 are undefined.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            // In non-strict mode an unknown field is skipped using its wire type.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // known field with an unexpected wire type
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new Block(items);
        } catch (Exception anyException) {
            // A ParseException from the checks above is rethrown without another wrapper.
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
    public void write(@NonNull final Block data, @NonNull final WritableSequentialData output) throws IOException {
        // Item sizes come from measureRecord, since each item is written after its length.
        ProtoWriterTools.writeMessageList(output, BlockSchema.ITEMS, data.items(), com.evnovia.hapi.block.stream.BlockItem.PROTOBUF::write, BlockItem.PROTOBUF::measureRecord);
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
        // The return value is the number of bytes the parse consumed.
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
    public int measureRecord(Block item) {
        int size = 0;
        // This must match what write produces for the items field.
        size += ProtoWriterTools.sizeOfMessageList(BlockSchema.ITEMS, item.items(), com.evnovia.hapi.block.stream.BlockItem.PROTOBUF::measureRecord);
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
    public boolean fastEquals(@NonNull final Block object, @NonNull final ReadableSequentialData input)
    throws ParseException {
        // The input is parsed in full and compared as an object, not byte by byte.
        return object.equals(parse(input));
    }

}
