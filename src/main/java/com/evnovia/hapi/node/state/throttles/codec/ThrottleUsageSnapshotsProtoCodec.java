/*
 * Converts a pair made of a list of TPS throttle snapshots and a gas throttle snapshot to and from
 * protobuf binary form. parse reads field 1 repeatedly, appending each length-limited nested
 * snapshot to a list. It reads field 2 as a single nested snapshot and hands each body to
 * ThrottleUsageSnapshot.PROTOBUF with one less depth. write and measureRecord cover the same
 * fields through the nested codec's write and measureRecord. measure and fastEquals run a full
 * parse and so advance the input.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.throttles.schema.ThrottleUsageSnapshotsSchema;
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

/**
 * Protobuf codec for {@link ThrottleUsageSnapshots}
 */
public final class ThrottleUsageSnapshotsProtoCodec implements Codec<ThrottleUsageSnapshots> {
    /**
     * Nested snapshots get maxDepth - 1 and their timestamps maxDepth - 2, so when all levels are
     * non-empty, maxDepth must be at least 2. With maxDepth 1, the timestamp call receives -1 and
     * fails.
     */
    @NonNull
    @Override
    public ThrottleUsageSnapshots parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing fields leave an empty list and a null gas throttle.
            List<ThrottleUsageSnapshot> tpsThrottles = Collections.emptyList();
            ThrottleUsageSnapshot gasThrottle = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End parse and return what was successfully parsed.
                    break;
                }
                // Example: tag 10 is field 1 and tag 18 is field 2, both with wire type 2, the
                // length-delimited type.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = ThrottleUsageSnapshotsSchema.getField(fieldNum);
                final int wireType = tag & 7;
                // Matching the full tag sends a known field that carries another wire type to
                // default, where it is rejected.
                switch (tag) {
                    // field 1 (tps_throttles), repeated length-delimited message
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        ThrottleUsageSnapshot val;
                        // An empty element still adds ThrottleUsageSnapshot.DEFAULT to the list,
                        // so zero-length entries keep their place.
                        if (messageLength == 0) {
                            val = ThrottleUsageSnapshot.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("tps_throttles size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. For
                                // example, position 40 and length 70 under limit 100 reach 110 and
                                // are refused.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Limiting the input to this element's bytes stops the nested
                                // parse from reading into the following list entries or fields.
                                input.limit(startPos + messageLength);
                                val = ThrottleUsageSnapshot.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The position must land exactly at the element's end, or the
                                // element is refused.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally, so the outer limit survives a failing
                                // nested parse.
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so at most 2097152 elements are
                        // accepted and one more is rejected.
                        if (tpsThrottles.size() >= 2097152) {
                            throw new ParseException("tps_throttles size " + tpsThrottles.size()
                                    + " is greater than max 2097152");
                        }
                        // The result of addToList replaces the local list, which starts as the
                        // immutable Collections.emptyList().
                        tpsThrottles = ProtoParserTools.addToList(tpsThrottles, val);
                    }
                    // field 2 (gas_throttle), length-delimited message
                    case 18 -> {
                        // Same bounded, length-limited nested parse as field 1, but for a single
                        // value.
                        final int messageLength = input.readVarInt(false);
                        ThrottleUsageSnapshot val;
                        if (messageLength == 0) {
                            val = ThrottleUsageSnapshot.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("gas_throttle size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                val = ThrottleUsageSnapshot.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // If field 2 appears more than once, the later snapshot overwrites the
                        // earlier one.
                        gasThrottle = val;
                    }
                    default -> {
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Protobuf defines wire types only up to 5, so 6 and 7 are refused before
                        // any skip is attempted.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            // Unknown field numbers are skipped in lenient mode and refused with
                            // UnknownFieldException in strict mode.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new ThrottleUsageSnapshots(tpsThrottles, gasThrottle);
        } catch (Exception ex) {
            // ParseExceptions are rethrown as they are; IO, buffer and other exceptions are
            // wrapped in a ParseException.
            if (ex instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(ex);
        }
    }

    @Override
    public void write(@NonNull final ThrottleUsageSnapshots data,
            @NonNull final WritableSequentialData output) throws IOException {
        // The list is written before the gas throttle, following field-number order, with nested
        // encoding and sizing delegated to ThrottleUsageSnapshot.PROTOBUF.
        ProtoWriterTools.writeMessageList(
                output,
                ThrottleUsageSnapshotsSchema.TPS_THROTTLES,
                data.tpsThrottles(),
                ThrottleUsageSnapshot.PROTOBUF::write,
                ThrottleUsageSnapshot.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output,
                ThrottleUsageSnapshotsSchema.GAS_THROTTLE,
                data.gasThrottle(),
                ThrottleUsageSnapshot.PROTOBUF::write,
                ThrottleUsageSnapshot.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes consumed by one parse from the current position, leaving the
     * input after them.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ThrottleUsageSnapshots data) {
        int size = 0;
        // Must agree with write, since both rely on the same nested measureRecord for each
        // snapshot's size.
        size += ProtoWriterTools.sizeOfMessageList(
                ThrottleUsageSnapshotsSchema.TPS_THROTTLES, data.tpsThrottles(), ThrottleUsageSnapshot.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ThrottleUsageSnapshotsSchema.GAS_THROTTLE, data.gasThrottle(), ThrottleUsageSnapshot.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final ThrottleUsageSnapshots item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully decoding the input and comparing records, so this costs as
        // much as parse.
        return item.equals(parse(input));
    }
}
