package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.ScheduleSignTransactionBodySchema;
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
 * Protobuf codec for {@link ScheduleSignTransactionBody}.
 */
public final class ScheduleSignTransactionBodyProtoCodec implements Codec<ScheduleSignTransactionBody> {

    @NonNull
    @Override
    public ScheduleSignTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ScheduleID scheduleID = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ScheduleSignTransactionBodySchema.getField(field);
                switch (tag) {
                    case 0x0a /* 1 ScheduleID scheduleID */ -> {
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            scheduleID = ScheduleID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("scheduleID size " + length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                scheduleID = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new ScheduleSignTransactionBody(scheduleID);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final ScheduleSignTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ScheduleSignTransactionBodySchema.SCHEDULE_ID, data.scheduleID(),
                ScheduleID.PROTOBUF::write, ScheduleID.PROTOBUF::measureRecord);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final ScheduleSignTransactionBody data) {
        return ProtoWriterTools.sizeOfMessage(ScheduleSignTransactionBodySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF::measureRecord);
    }

    @Override
    public boolean fastEquals(@NonNull final ScheduleSignTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
