/*
 * Converts TransactionFeeSchedule records to and from protobuf bytes. parse reads an enum, a
 * single FeeData message and a repeated list of FeeData. Each nested message goes to the FeeData
 * codec with the buffer limit narrowed to that message and one less depth allowed. write emits the
 * three fields in number order, and measureRecord sums the same three so enclosing messages get
 * matching length prefixes. measure and fastEquals both work by running a full parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeData;
import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.base.TransactionFeeSchedule;
import com.evnovia.hapi.node.base.schema.TransactionFeeScheduleSchema;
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
 * Protobuf codec for the {@link com.evnovia.hapi.node.base.TransactionFeeSchedule} record.
 */
public final class TransactionFeeScheduleProtoCodec implements Codec<TransactionFeeSchedule> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TransactionFeeSchedule parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested FeeData gets maxDepth - 1, so a call with maxDepth 0 parses this message but
        // fails on any non-empty nested fee message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The enum starts at ordinal 0 rather than null, so an input without field 1 still
            // yields that enum value; feeData stays null when absent.
            EvnoviaFunctionality evnoviaFunctionality = EvnoviaFunctionality.fromProtobufOrdinal(0);
            FeeData feeData = null;
            List<FeeData> fees = Collections.emptyList();
            while (input.hasRemaining()) {
                int tag;
                try {
                    // End of data while reading a tag ends the message instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // A tag is field << 3 | wire type: 8 is field 1 as a varint, while 18 and 26 are
                // fields 2 and 3 as length-delimited messages.
                int field = tag >>> 3;
                FieldDefinition fieldDef = TransactionFeeScheduleSchema.getField(field);
                switch (tag) {
                    // field 1 (evnoviaFunctionality), varint enum
                    case 8 -> {
                        // The varint becomes an enum by ordinal through fromProtobufOrdinal; a
                        // repeated field 1 overwrites the earlier value.
                        final EvnoviaFunctionality value =
                                EvnoviaFunctionality.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        evnoviaFunctionality = value;
                    }
                    // field 2 (feeData), length-delimited
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        final FeeData value;
                        // A zero-length message becomes FeeData.DEFAULT without invoking the
                        // nested parser.
                        if (messageLength == 0) {
                            value = FeeData.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("feeData size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the message end: position 10 with length 20
                            // gives limit 30, and the nested parse must stop exactly at 30 or a
                            // BufferOverflowException is raised and wrapped.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FeeData.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even on failure so the outer loop keeps its own bound.
                                input.limit(limitBefore);
                            }
                        }
                        // Field 2 is singular: a second occurrence replaces the first.
                        feeData = value;
                    }
                    // field 3 (fees), length-delimited
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final FeeData value;
                        if (messageLength == 0) {
                            value = FeeData.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("fees size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FeeData.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Per-element cap: adding is refused once the list already holds 2097152
                        // entries.
                        if (fees.size() >= 2097152) {
                            throw new ParseException("fees size " + fees.size()
                                    + " is greater than max 2097152");
                        }
                        // The returned list is kept because the empty start list cannot be added
                        // to.
                        fees = ProtoParserTools.addToList(fees, value);
                    }
                    default -> {
                        // Handles unlisted field numbers and listed ones arriving with an
                        // unexpected wire type. The latter always throws, while unknown fields
                        // throw only in strict mode and are skipped otherwise.
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Absent fields surface as the ordinal-0 enum, a null feeData and an empty fees list.
            return new TransactionFeeSchedule(evnoviaFunctionality, feeData, fees);
        } catch (Exception ex) {
            // just wrap whatever happened in ParseException
            if (ex instanceof ParseException) throw (ParseException) ex;
            // Anything not already a ParseException is wrapped so callers face one exception type.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TransactionFeeSchedule data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields go out in number order, and the nested FeeData sizes from measureRecord become
        // the length prefixes.
        ProtoWriterTools.writeEnum(out, TransactionFeeScheduleSchema.EVNOVIA_FUNCTIONALITY, data.evnoviaFunctionality());
        ProtoWriterTools.writeMessage(
                out,
                TransactionFeeScheduleSchema.FEE_DATA,
                data.feeData(),
                FeeData.PROTOBUF::write,
                FeeData.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out, TransactionFeeScheduleSchema.FEES, data.fees(), FeeData.PROTOBUF::write, FeeData.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     *
     * @throws ParseException propagated by {@link #parse(ReadableSequentialData)}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Bytes consumed are found by parsing and subtracting positions, and the input is left
        // after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TransactionFeeSchedule data) {
        // Must mirror write field for field, or a length prefix derived from it would not match
        // the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(TransactionFeeScheduleSchema.EVNOVIA_FUNCTIONALITY, data.evnoviaFunctionality());
        size += ProtoWriterTools.sizeOfMessage(
                TransactionFeeScheduleSchema.FEE_DATA, data.feeData(), FeeData.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                TransactionFeeScheduleSchema.FEES, data.fees(), FeeData.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TransactionFeeSchedule item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Runs a full parse and then compares by record equality, not bytes; the input is
        // consumed.
        return item.equals(parse(input));
    }
}
