/*
 * Reads and writes a PublishStreamRequest in protobuf wire format, where field 1 holds a
 * length-delimited BlockItem. parse loops over tags until the input runs out. For each nested
 * message it narrows the input limit so the BlockItem codec reads exactly that message's bytes,
 * then restores the outer limit. write and measureRecord hand the nested encoding and sizing to
 * BlockItem.PROTOBUF, and measure finds a record's encoded length by parsing it.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.PublishStreamRequest;
import com.evnovia.hapi.block.schema.PublishStreamRequestSchema;
import com.evnovia.hapi.block.stream.BlockItem;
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
 * Protobuf codec for {@link PublishStreamRequest}.
 */
public final class PublishStreamRequestProtoCodec implements Codec<PublishStreamRequest> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public PublishStreamRequest parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before any read, so nesting that is too deep fails without consuming input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Null until field 1 appears; input with no field 1 yields a request whose block item
            // is null.
            BlockItem blockItem = null;
            int tag;
            while (input.hasRemaining()) {
                // Try to read the tag value; if we hit end of input without reading a value,
                // that's ok and we end the loop.
                try {
                    // A tag is the field number shifted left three bits, with the wire type in the
                    // low three bits.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // This is ok! We reached a normal end of the input
                    break;
                }

                // process the field that was just read, if we have a metadata for,
                // that is, if we ever expect to see it or not.
                final int field = tag >>> 3;
                // Looked up only so the default branch can tell an unknown field from a known
                // field that arrived with the wrong wire type.
                final FieldDefinition f = PublishStreamRequestSchema.getField(field);
                // Matching on the whole tag, not just the field number, accepts field 1 only with
                // wire type 2: tag 10 is (1 << 3) | 2.
                switch (tag) {
                    case 10 -> {
                        // Field: 1 - BLOCK_ITEM - type=message
                        final BlockItem value;
                        // This length prefix counts the bytes of the nested BlockItem that follow
                        // it.
                        final int length = input.readVarInt(false);
                        // A zero length is an empty sub-message; it maps to the shared default
                        // without calling the nested parser.
                        if (length == 0) {
                            value = BlockItem.DEFAULT;
                        } else {
                            // Caps one nested message at 2 * 1024 * 1024 = 2,097,152 bytes.
                            if (length > 2 * 1024 * 1024L) {
                                throw new ParseException(
                                        "block_item size " + length + " is greater than max " + 2 * 1024 * 1024L);
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                // A length that runs past the current limit means the input ends
                                // before the sub-message does.
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // For example, at position 100 with length 20 the limit becomes
                                // 120, so the nested parse stops at the end of the sub-message
                                // instead of reading the next field.
                                input.limit(startPosition + length);
                                value = BlockItem.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Continuing the example, a nested parse that stops at 115 leaves
                                // five bytes unread, and the record is rejected.
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the caller's view of
                                // the input intact even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // If field 1 appears more than once, the last occurrence wins.
                        blockItem = value;
                    }
                    default -> {
                        // unknown fields are skipped unless in strict mode; anything else is a parsing error
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so any tag below 8 is
                        // rejected here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Fields missing from the schema are skipped by wire type, under the same
                        // 2,097,152-byte cap, unless strict mode is on.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                //noinspection DataFlowIssue
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2 * 1024 * 1024L);
                            }
                        } else {
                            // A known field reaches this branch only with the wrong wire type, for
                            // example tag 9 (field 1, wire type 1). It is rejected even outside
                            // strict mode.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // We're done parsing.

            // now build the object
            return new PublishStreamRequest(blockItem);
        } catch (final Exception anyException) {
            // ParseExceptions raised here or by the nested BlockItem parse pass through unchanged;
            // any other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final PublishStreamRequest data, @NonNull final WritableSequentialData out)
            throws IOException {

        // BlockItem.PROTOBUF supplies both the writer and the size function for the
        // length-delimited field 1.
        ProtoWriterTools.writeMessage(
                out, PublishStreamRequestSchema.BLOCK_ITEM, data.blockItem(), BlockItem.PROTOBUF::write, BlockItem.PROTOBUF::measureRecord);
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the record only to advance the input. The bytes consumed are the record's encoded
        // length, narrowed to int.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(PublishStreamRequest data) {
        int size = 0;
        // Sizes field 1 with the same schema field and BlockItem size function that write uses, so
        // the measured and written sizes agree.
        size += ProtoWriterTools.sizeOfMessage(
                        PublishStreamRequestSchema.BLOCK_ITEM, data.blockItem(), BlockItem.PROTOBUF::measureRecord);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final PublishStreamRequest item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by fully parsing the input and comparing it with item.
        return item.equals(parse(input));
    }
}
