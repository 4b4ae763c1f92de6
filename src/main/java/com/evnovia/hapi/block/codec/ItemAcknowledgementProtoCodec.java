package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.ItemAcknowledgement;
import com.evnovia.hapi.block.schema.ItemAcknowledgementSchema;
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
 * Protobuf codec for {@link ItemAcknowledgement}.
 */
public final class ItemAcknowledgementProtoCodec implements Codec<ItemAcknowledgement> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public ItemAcknowledgement parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so a negative value means the nesting limit is used
        // up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes itemHash = Bytes.EMPTY;
            int tag;
            while (input.hasRemaining()) {
                // Try to read the tag value; if we hit end of input without reading a value,
                // that's ok and we end the loop.
                try {
                    // Running out of input exactly at a tag boundary is a normal end of the
                    // message, not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // This is ok! We reached a normal end of the input
                    break;
                }

                // process the field that was just read, if we have a metadata for,
                // that is, if we ever expect to see it or not.
                final int field = tag >>> 3;
                // The field number is looked up on its own, apart from the wire type. The default
                // branch uses this to tell an unknown field from a known field sent with the wrong
                // wire type.
                final FieldDefinition f = ItemAcknowledgementSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 shifted left 3, OR wire type 2 (length-delimited): (1 <<
                    // 3) | 2 = 10. Its bytes are capped at 2 * 1024 * 1024 = 2,097,152.
                    case 10 -> {
                        // Field: 1 - ITEM_HASH - type=bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024L);
                        // If the field appears more than once, the last value wins.
                        itemHash = value;
                    }
                    default -> {
                        // unknown fields are skipped unless in strict mode; anything else is a parsing error
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined in protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped under the same 2,097,152-byte cap, so old
                        // readers can accept newer messages.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                //noinspection DataFlowIssue
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2 * 1024 * 1024L);
                            }
                        } else {
                            // A known field with an unexpected wire type lands here. For example,
                            // field 1 sent as a varint gives tag 8, not 10.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // We're done parsing.

            // now build the object
            return new ItemAcknowledgement(itemHash);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is, so it is not wrapped twice; IOException and
            // the rest get wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final ItemAcknowledgement data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Pass the same final flag here and to sizeOfBytes in measureRecord, or the measured size
        // will not match the written bytes.
        ProtoWriterTools.writeBytes(out, ItemAcknowledgementSchema.ITEM_HASH, data.itemHash(), true);
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring costs a full parse. It leaves input just past the message and throws on bad
        // data instead of returning a size.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(ItemAcknowledgement data) {
        int size = 0;
        // This must use the same field and flag as write, since callers size buffers from it.
        size += ProtoWriterTools.sizeOfBytes(ItemAcknowledgementSchema.ITEM_HASH, data.itemHash(), true);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(
            @NonNull final ItemAcknowledgement item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed and consumed, and a parse failure throws instead of returning
        // false.
        return item.equals(parse(input));
    }
}
