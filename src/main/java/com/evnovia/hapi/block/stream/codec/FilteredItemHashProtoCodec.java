package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.hapi.block.stream.schema.FilteredItemHashSchema;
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

/**
 * Protobuf codec for Protobuf message com.evnovia.hapi.block.stream.FilteredItemHash
 */
public final class FilteredItemHashProtoCodec implements Codec<FilteredItemHash> {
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
    public FilteredItemHash parse(@NonNull ReadableSequentialData input, final boolean strictMode, int maxDepth) throws ParseException {
        // Depth is checked first, the same as in the other message codecs.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // If a field is absent it stays empty or zero.
            com.evnovia.pbj.runtime.io.buffer.Bytes itemHash = Bytes.EMPTY;
            long filteredPath = 0;
            while (input.hasRemaining()) {
                // read and check next field tag varInt
                final int tag;
                // End of input while reading a tag ends the message.
                try {  tag = input.readVarInt(false);  } catch (EOFException e) {  break;  }
                // The expected tags are 0xa (field 1, length-delimited) and 0x18 = 3 << 3 | 0
                // (field 3, varint).
                final int field = tag >>> 3;
                final var fieldDefinition = FilteredItemHashSchema.getField(field);
                // Only fields 1 and 3 are matched. Any other tag is handled in default.
                switch (tag) {
                    // The hash is read with a bound of 2097152 bytes. If it is repeated, the last
                    // value wins.
                    case 0xa /* 1 == ITEM_HASH */-> itemHash = ProtoParserTools.readBytes(input, 2097152L);
                    case 0x18 /* 3 == FILTERED_PATH */-> filteredPath = ProtoParserTools.readUint64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 cannot appear in valid protobuf.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Only wire types 0 to 5 are defined.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // An unknown field throws in strict mode and is skipped otherwise. A known
                        // field with the wrong wire type always throws.
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // known field with an unexpected wire type
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new FilteredItemHash(itemHash, filteredPath);
        } catch (Exception anyException) {
            // ParseException passes through as it is; other exceptions are wrapped.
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
    public void write(@NonNull final FilteredItemHash data, @NonNull final WritableSequentialData output) throws IOException {
        // Written in field-number order: item hash, then filtered path.
        ProtoWriterTools.writeBytes(output, FilteredItemHashSchema.ITEM_HASH, data.itemHash(), true);
        ProtoWriterTools.writeLong(output, FilteredItemHashSchema.FILTERED_PATH, data.filteredPath(), true);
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
        // The result counts the bytes parse consumed from input.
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
    public int measureRecord(FilteredItemHash item) {
        int size = 0;
        // This must stay in step with write field by field.
        size += ProtoWriterTools.sizeOfBytes(FilteredItemHashSchema.ITEM_HASH, item.itemHash(), true);
        size += ProtoWriterTools.sizeOfLong(FilteredItemHashSchema.FILTERED_PATH, item.filteredPath(), true);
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
    public boolean fastEquals(@NonNull final FilteredItemHash object, @NonNull final ReadableSequentialData input)
    throws ParseException {
        // Both sides are compared as parsed objects.
        return object.equals(parse(input));
    }

}
