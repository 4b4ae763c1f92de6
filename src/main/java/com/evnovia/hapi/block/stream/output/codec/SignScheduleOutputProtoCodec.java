/*
 * Handles protobuf encoding of SignScheduleOutput, whose one field is a TransactionID at field 1.
 * parse reads tags until the input ends and decodes field 1 by handing a bounded slice of the
 * input to TransactionID.PROTOBUF at one less depth. It passes the result, or null if the field
 * never appeared, to the SignScheduleOutput constructor. write and measureRecord use the same
 * schema field and nested codec and should change together.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SignScheduleOutput;
import com.evnovia.hapi.block.stream.output.schema.SignScheduleOutputSchema;
import com.evnovia.hapi.node.base.TransactionID;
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

public final class SignScheduleOutputProtoCodec implements Codec<SignScheduleOutput> {
    @Override
    @NonNull
    public SignScheduleOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth drops by one per nested message, so a negative value here stops parsing before
        // recursing into TransactionID.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null unless a field 1 tag is read; a later field 1 overwrites an earlier one.
            TransactionID scheduledTransactionId = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                }
                catch (final EOFException ex) {
                    // at end of stream
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = SignScheduleOutputSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, the length-delimited form used for
                    // nested messages.
                    case 0b1010 -> { // field 1 of type message
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.TransactionID value;
                        // A zero length is decoded as TransactionID.DEFAULT without calling the
                        // nested parser, so the field still counts as present.
                        if (messageLength == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes are rejected before the limit is
                            // touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduled_transaction_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that reaches past the current limit; for
                                // example, position 50, length 20 and limit 60 would need 70 and
                                // throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the message end keeps the nested parser
                                // from reading into the tags that follow in this message.
                                input.limit(startPos + messageLength);
                                // Passing maxDepth - 1 here is what the depth check at the top of
                                // parse relies on.
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // ensure we read the expected number of bytes from input
                                if (startPos + messageLength != input.position()) {
                                    // A position other than the expected end raises
                                    // BufferOverflowException, which the outer catch rewraps as a
                                    // ParseException.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even if the nested parse throws, so the
                                // caller's view of the input is unchanged.
                                input.limit(limitBefore);
                            }
                        }
                        scheduledTransactionId = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                // For strict parsing, we fail for unknown fields!
                                throw new UnknownFieldException(field);
                            } else {
                                // Not strict: skip the unknown field and go on with the next tag
                                final ProtoConstants wireTypeB = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wireTypeB, 2097152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new SignScheduleOutput(scheduledTransactionId);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final SignScheduleOutput data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, SignScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId(), com.evnovia.hapi.node.base.TransactionID.PROTOBUF::write, com.evnovia.hapi.node.base.TransactionID.PROTOBUF::measureRecord);;
    }

    /**
     * Parses one message and returns how many bytes the position advanced, narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final SignScheduleOutput data) {
        int size = 0;
        // Uses the same field and nested measurer as write; change both together.
        size += ProtoWriterTools.sizeOfMessage(SignScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId(), com.evnovia.hapi.node.base.TransactionID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final SignScheduleOutput item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes all of the input before comparing, so it costs a full parse.
        return item.equals(parse(input));
    }
}
