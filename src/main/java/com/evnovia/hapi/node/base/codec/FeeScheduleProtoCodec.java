/*
 * Reads and writes FeeSchedule in protobuf wire format: a repeated TransactionFeeSchedule message
 * and a TimestampSeconds expiry. parse gathers each field-1 occurrence into a list and keeps the
 * last field-2 value. It decodes each nested message with that type's own PROTOBUF codec inside a
 * narrowed input limit and with one less level of depth. write and measureRecord emit and size the
 * same fields in the same order, and measure and fastEquals run parse and so consume the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeSchedule;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TransactionFeeSchedule;
import com.evnovia.hapi.node.base.schema.FeeScheduleSchema;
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
 * protobuf codec for FeeSchedule.
 */
public final class FeeScheduleProtoCodec implements Codec<FeeSchedule> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public FeeSchedule parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested parses get maxDepth - 1, so a depth of 0 still accepts this message but rejects
        // any non-empty schedule entry or expiry.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The list starts empty, so a schedule with no field 1 yields an empty list, while
            // expirytime stays null when field 2 is absent.
            List<TransactionFeeSchedule> transactionfeeschedule = Collections.emptyList();
            TimestampSeconds expirytime = null;
            while (input.hasRemaining()) {
                final int tag;
                // An EOFException on a tag read ends the message, just like running out of input.
                try { tag = input.readVarInt(false); }
                catch (EOFException ex) {  break; }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = FeeScheduleSchema.getField(field);
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2 (field number
                // times 8 plus wire type).
                switch (tag) {
                    case 10: {
                        final com.evnovia.hapi.node.base.TransactionFeeSchedule value;
                        final int length = input.readVarInt(false);
                        // An empty entry adds the DEFAULT instance to the list without a nested
                        // parse.
                        if (length == 0) value = com.evnovia.hapi.node.base.TransactionFeeSchedule.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("transactionFeeSchedule size "+length+" is greater than max 2097152");
                            // The limit narrows to this entry's bytes: startPos 100 and length 20
                            // give a limit of 120, and the parse must end at 120 or it fails with
                            // overflow. A length past the outer limit fails with underflow, and
                            // the outer limit is restored in finally even on failure.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.TransactionFeeSchedule.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + length) != input.position()) throw new BufferOverflowException();
                            } finally { input.limit(oldLimit); }
                        }
                        // The count is checked before adding, so at most 2097152 entries are
                        // accepted and the next one fails.
                        if (transactionfeeschedule.size() >= 2097152) throw new ParseException("transactionFeeSchedule size "+transactionfeeschedule.size()+" is greater than max 2097152");
                        // Entries are appended in the order their tags appear, so list order
                        // follows the encoded order.
                        transactionfeeschedule = ProtoParserTools.addToList(transactionfeeschedule, value);
                        break;
                    }
                    case 18: {
                        final com.evnovia.hapi.node.base.TimestampSeconds value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = com.evnovia.hapi.node.base.TimestampSeconds.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("expiryTime size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + length) != input.position()) throw new BufferOverflowException();
                            } finally { input.limit(oldLimit); }
                        }
                        // A later field 2 replaces an earlier expiry rather than merging with it.
                        expirytime = value;
                        break;
                    }
                    default: {
                        // This branch is reached for any tag not matched exactly. Field 0 and wire
                        // types 6 and 7 are rejected. A field number missing from the schema is
                        // skipped in lenient mode or raises UnknownFieldException in strict mode,
                        // and a known field number with another wire type ends in the bad tag
                        // error.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        }
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                        break;
                    }
                }
            }
            return new FeeSchedule(transactionfeeschedule, expirytime);
        } catch (Exception ex) {
            // A ParseException is rethrown as is, and any other exception, including those from
            // the buffer checks, is wrapped in ParseException.
            if(ex instanceof ParseException outerStrict) throw outerStrict;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final FeeSchedule data, @NonNull final WritableSequentialData out) throws IOException {
        // Each list entry is written as its own field-1 message, in list order, followed by the
        // expiry; measureRecord must add the same fields for the sizes to match.
        ProtoWriterTools.writeMessageList(out, FeeScheduleSchema.TRANSACTION_FEE_SCHEDULE, data.transactionFeeSchedule(),
            com.evnovia.hapi.node.base.TransactionFeeSchedule.PROTOBUF::write, com.evnovia.hapi.node.base.TransactionFeeSchedule.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.EXPIRY_TIME, data.expiryTime(),
            com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF::write, com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF::measureRecord);
    }

    /**
     * Returns how many bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how far parse moved the position; the input is not rewound.
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int)(endPosition-startPosition);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final FeeSchedule data) {
        int size = 0;
        // The list is sized entry by entry through TransactionFeeSchedule's measureRecord,
        // matching writeMessageList in write.
        size += ProtoWriterTools.sizeOfMessageList(FeeScheduleSchema.TRANSACTION_FEE_SCHEDULE, data.transactionFeeSchedule(),
            com.evnovia.hapi.node.base.TransactionFeeSchedule.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FeeScheduleSchema.EXPIRY_TIME, data.expiryTime(),
            com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF::measureRecord);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final FeeSchedule item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Equality is found by a full parse followed by equals, which consumes the input.
        return item.equals(parse(input));
    }
}
