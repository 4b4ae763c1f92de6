package com.evnovia.hapi.node.state.congestion.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.congestion.schema.CongestionLevelStartsSchema;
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
 * Protobuf codec for CongestionLevelStarts.
 */
public final class CongestionLevelStartsProtoCodec implements Codec<CongestionLevelStarts> {
    /** Largest nested message, string or bytes value accepted, 2M. */
    private static final int MAX_SIZE = 2097152;

    @NonNull
    @Override
    public CongestionLevelStarts parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Timestamp> genericLevelStarts = Collections.emptyList();
            List<Timestamp> gasLevelStarts = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // clean end of the message
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = CongestionLevelStartsSchema.getField(field);
                switch (tag) {
                    case 10 -> genericLevelStarts = ProtoParserTools.addToList(genericLevelStarts, parseNested(input, Timestamp.PROTOBUF, Timestamp.DEFAULT, "generic_level_starts", strictMode, maxDepth));
                    case 18 -> gasLevelStarts = ProtoParserTools.addToList(gasLevelStarts, parseNested(input, Timestamp.PROTOBUF, Timestamp.DEFAULT, "gas_level_starts", strictMode, maxDepth));
                    default -> {
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of 0");
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f != null) throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        if (strictMode) throw new UnknownFieldException(field);
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), MAX_SIZE);
                    }
                }
            }
            return new CongestionLevelStarts(genericLevelStarts, gasLevelStarts);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    /** Reads one length-delimited nested message, with the input limited to its bytes. */
    private static <T> T parseNested(final ReadableSequentialData input, final Codec<T> codec, final T empty,
            final String name, final boolean strictMode, final int maxDepth) throws ParseException {
        final int length = input.readVarInt(false);
        if (length == 0) return empty;
        if (length > MAX_SIZE) throw new ParseException(name + " size " + length + " is greater than max " + MAX_SIZE);
        final long limitBefore = input.limit();
        final long start = input.position();
        try {
            if (start + length > limitBefore) throw new BufferUnderflowException();
            input.limit(start + length);
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            if (start + length != input.position()) throw new BufferOverflowException();
            return value;
        } finally {
            input.limit(limitBefore);
        }
    }

    @Override
    public void write(@NonNull final CongestionLevelStarts data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessageList(out, CongestionLevelStartsSchema.GENERIC_LEVEL_STARTS, data.genericLevelStarts(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(out, CongestionLevelStartsSchema.GAS_LEVEL_STARTS, data.gasLevelStarts(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final CongestionLevelStarts data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(CongestionLevelStartsSchema.GENERIC_LEVEL_STARTS, data.genericLevelStarts(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(CongestionLevelStartsSchema.GAS_LEVEL_STARTS, data.gasLevelStarts(), Timestamp.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final CongestionLevelStarts item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
