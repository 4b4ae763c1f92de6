package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleListSchema;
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
 * Protobuf codec for ScheduleList.
 */
public final class ScheduleListProtoCodec implements Codec<ScheduleList> {
    /** Largest nested message, string or bytes value accepted, 2M. */
    private static final int MAX_SIZE = 2097152;

    @NonNull
    @Override
    public ScheduleList parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Schedule> schedules = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // clean end of the message
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = ScheduleListSchema.getField(field);
                switch (tag) {
                    case 10 -> schedules = ProtoParserTools.addToList(schedules, parseNested(input, Schedule.PROTOBUF, Schedule.DEFAULT, "schedules", strictMode, maxDepth));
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
            return new ScheduleList(schedules);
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
    public void write(@NonNull final ScheduleList data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessageList(out, ScheduleListSchema.SCHEDULES, data.schedules(), Schedule.PROTOBUF::write, Schedule.PROTOBUF::measureRecord);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final ScheduleList data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(ScheduleListSchema.SCHEDULES, data.schedules(), Schedule.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final ScheduleList item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
