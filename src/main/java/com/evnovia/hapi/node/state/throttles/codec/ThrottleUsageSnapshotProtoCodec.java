/*
 * Converts a throttle usage snapshot (a 64-bit used count plus an optional last decision
 * timestamp) to and from protobuf binary form. parse walks the tag stream and reads field 1 as a
 * varint. It reads field 2 as a length-limited nested Timestamp, and it skips or rejects any other
 * tag. write emits the same two fields, and measureRecord sums their encoded sizes. measure and
 * fastEquals both run a full parse, so they move the input position just as parse does.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.hapi.node.state.throttles.schema.ThrottleUsageSnapshotSchema;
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
 * Protobuf codec for {@link ThrottleUsageSnapshot}
 */
public final class ThrottleUsageSnapshotProtoCodec implements Codec<ThrottleUsageSnapshot> {
    /**
     * A negative maxDepth is refused up front, and the nested Timestamp is parsed with maxDepth -
     * 1. So a call with maxDepth 0 accepts this message but fails once it meets a non-empty
     * last_decision_time.
     */
    @NonNull
    @Override
    public ThrottleUsageSnapshot parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these values: used 0 and lastDecisionTime null.
            long used = 0L;
            Timestamp lastDecisionTime = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End parse and return what was successfully parsed.
                    break;
                }
                // The field number is the tag's upper bits and the wire type its low three bits;
                // for example, tag 18 gives field 2 with wire type 2.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = ThrottleUsageSnapshotSchema.getField(fieldNum);
                final int wireType = tag & 7;
                // Switching on the whole tag means a known field arriving with an unexpected wire
                // type falls to default, where it is rejected.
                switch (tag) {
                    // field 1 (used), varint
                    case 8 -> used = ProtoParserTools.readInt64(input);
                    // field 2 (last_decision_time), length-delimited message
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        // A zero length yields Timestamp.DEFAULT without reading any bytes.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("last_decision_time size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: with limit 100, position 40 and length 70, the end 110
                                // exceeds 100, so the declared length overruns the available data
                                // and parsing stops.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse loop stop at the end
                                // of the sub-message instead of running on into the outer fields.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared end of the
                                // sub-message, otherwise the sub-message is refused.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer limit holds even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If field 2 appears more than once, the later value replaces the earlier
                        // one.
                        lastDecisionTime = value;
                    }
                    default -> {
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            // Unknown field numbers are skipped in lenient mode, passing the same
                            // 2097152 figure used for message sizes; strict mode refuses them
                            // instead.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A field the schema knows but with another wire type, such as tag 9
                            // for field 1, is treated as an encoding error.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new ThrottleUsageSnapshot(used, lastDecisionTime);
        } catch (Exception ex) {
            // ParseExceptions pass through unchanged, and every other exception is wrapped, so
            // callers see only ParseException from this method.
            if (ex instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(ex);
        }
    }

    @Override
    public void write(@NonNull final ThrottleUsageSnapshot data,
            @NonNull final WritableSequentialData output) throws IOException {
        ProtoWriterTools.writeLong(output, ThrottleUsageSnapshotSchema.USED, data.used(), true);
        ProtoWriterTools.writeMessage(
                output,
                ThrottleUsageSnapshotSchema.LAST_DECISION_TIME,
                data.lastDecisionTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes a parse consumes from the current position, and leaves the input
     * at the end of what was parsed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ThrottleUsageSnapshot data) {
        int size = 0;
        // Sums the same two fields that write emits. The snapshots codec passes this method to
        // size each nested snapshot, so it must stay in step with write.
        size += ProtoWriterTools.sizeOfLong(ThrottleUsageSnapshotSchema.USED, data.used(), true);
        size += ProtoWriterTools.sizeOfMessage(
                ThrottleUsageSnapshotSchema.LAST_DECISION_TIME, data.lastDecisionTime(), Timestamp.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final ThrottleUsageSnapshot item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by decoding fully and using record equality, so it costs a full parse and
        // advances the input.
        return item.equals(parse(input));
    }
}
