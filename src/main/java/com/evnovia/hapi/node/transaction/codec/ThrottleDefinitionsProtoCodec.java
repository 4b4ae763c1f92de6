/*
 * Decodes and encodes a ThrottleDefinitions message in protobuf wire format. Its only field is a
 * repeated nested ThrottleBucket message. parse walks the input tag by tag, hands each bucket's
 * bytes to ThrottleBucket.PROTOBUF under a narrowed read limit, and collects the results in wire
 * order. write and measureRecord pass the same schema field and bucket codec to ProtoWriterTools
 * for encoding and sizing. measure and fastEquals both run a full parse, so they advance the input
 * just as parse does.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleDefinitions;
import com.evnovia.hapi.node.transaction.schema.ThrottleDefinitionsSchema;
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
import java.util.Collections;
import java.util.List;

public final class ThrottleDefinitionsProtoCodec implements Codec<ThrottleDefinitions> {
    @NonNull
    @Override
    public ThrottleDefinitions parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so this check stops recursion once the budget is
        // spent: with a budget of 2, this message and two levels beneath it parse, and a third
        // level sees -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<ThrottleBucket> temp_throttleBuckets = Collections.emptyList();
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag is treated as the end of the
                    // message rather than as an error.
                    break;
                }
                // The low three bits of a protobuf tag hold the wire type and the rest hold the
                // field number, so tag 10 is field 1 with wire type 2 (length-delimited).
                int field = tag >>> 3;
                FieldDefinition f = ThrottleDefinitionsSchema.getField(field);
                switch (tag) {
                    // Each occurrence of field 1 adds one bucket, so repeated entries accumulate
                    // in the order they appear.
                    case 10 -> {
                        int messageLength = input.readVarInt(false);
                        ThrottleBucket value;
                        // A zero-length bucket becomes the shared default instance without calling
                        // the nested parser.
                        if (messageLength == 0) {
                            value = ThrottleBucket.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException("throttleBuckets size " + messageLength
                                        + " is greater than max 2097152");
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected.
                                // Otherwise the limit is narrowed so the bucket parser cannot read
                                // past its own bytes; at position 5 with length 20, the limit
                                // becomes 25.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ThrottleBucket.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The bucket parser must stop exactly at the end of its bytes.
                                // Stopping short raises an exception, which the outer catch turns
                                // into a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so the caller's view of
                                // the input is put back even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // The check runs before adding, so the list holds at most 2097152 buckets.
                        if (temp_throttleBuckets.size() >= 2097152)
                            throw new ParseException("throttleBuckets size " + temp_throttleBuckets.size()
                                    + " is greater than max 2097152");
                        // The result is reassigned because the list starts as the immutable empty
                        // list and the helper returns the list to keep using.
                        temp_throttleBuckets = ProtoParserTools.addToList(temp_throttleBuckets, value);
                    }
                    // Reached by any tag not handled above. Field 0 and wire types above 5 are
                    // malformed. A field the schema does not know is rejected in strict mode and
                    // skipped otherwise. A known field arriving with an unexpected wire type is an
                    // error.
                    default -> {
                        int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                + wireType + "]");
                    }
                }
            }
            return new ThrottleDefinitions(temp_throttleBuckets);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, including the
            // buffer exceptions thrown above, is wrapped in a ParseException so callers see one
            // failure type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final ThrottleDefinitions data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(
                out,
                ThrottleDefinitionsSchema.THROTTLE_BUCKETS,
                data.throttleBuckets(),
                ThrottleBucket.PROTOBUF::write,
                ThrottleBucket.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes one full parse consumes from the current position, and leaves
     * the input positioned after the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ThrottleDefinitions data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(
                ThrottleDefinitionsSchema.THROTTLE_BUCKETS,
                data.throttleBuckets(),
                ThrottleBucket.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull final ThrottleDefinitions item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the input in full and then compares with equals, so this costs as much as parse
        // and consumes the input.
        return item.equals(parse(input));
    }
}
