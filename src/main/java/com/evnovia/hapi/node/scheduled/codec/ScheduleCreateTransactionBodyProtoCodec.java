package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.ScheduleCreateTransactionBodySchema;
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
 * Protobuf codec for the ScheduleCreateTransactionBody model object.
 */
public final class ScheduleCreateTransactionBodyProtoCodec implements Codec<ScheduleCreateTransactionBody> {
    /**
     * Reads fields until the input's limit and builds the body. Fields that never appear keep the
     * defaults set below. Any failure leaves this method as a ParseException.
     */
    @Override
    public @NonNull ScheduleCreateTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Every nested message is parsed with maxDepth - 1, so this check bounds recursion on
        // deeply nested input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            SchedulableTransactionBody scheduledTransactionBody = null;
            // Missing messages stay null, while memo and waitForExpiry start at the protobuf
            // defaults "" and false.
            String memo = "";
            Key adminKey = null;
            AccountID payerAccountID = null;
            Timestamp expirationTime = null;
            boolean waitForExpiry = false;
            // Loop through all the bytes in input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // We are at end of input
                }
                // The field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = ScheduleCreateTransactionBodySchema.getField(field);
                // The switch is on the whole tag, so a field is accepted only with its expected
                // wire type. For example, tag 10 is (1 << 3) | 2. A known field number that
                // arrives with another wire type falls through to default and is rejected there.
                switch (tag) {
                    case 10 -> { // OK, we are working with field number 1, wire type 2
                        // Read the length of the nested scheduled_transaction_body message, limit the input to that length,
                        // parse it with the child codec and then restore the previous limit.
                        final int messageLength = input.readVarInt(false);
                        // A zero length gives the DEFAULT instance, not null, so a message that is
                        // present but empty stays distinct from one that is missing.
                        if (messageLength == 0) {
                            scheduledTransactionBody = SchedulableTransactionBody.DEFAULT;
                        } else {
                            // 2097152 is 2 * 1024 * 1024, or 2 MiB. A larger length is refused
                            // before the limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduledTransactionBody size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // This sum is long arithmetic. A length that runs past the
                                // enclosing limit fails here instead of widening the limit.
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the child's own hasRemaining loop stop
                                // at the end of its bytes.
                                input.limit(startPos + messageLength);
                                // If this field repeats, the later value replaces the earlier one;
                                // the two are not merged.
                                scheduledTransactionBody = SchedulableTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must be consumed exactly
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The limit is restored in finally so the caller's limit holds
                                // even when the child throws.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 18 -> { // OK, we are working with field number 2, wire type 2
                        // We must now read the bytes for a field memo and store in a local variable for future use.
                        // In this case it is a string.
                        // Read UTF-8.
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        // If memo repeats, the last occurrence wins.
                        memo = value;
                    }
                    case 26 -> { // OK, we are working with field number 3, wire type 2
                        // Read the length of the nested admin_key message, limit the input to that length,
                        // parse it with the child codec and then restore the previous limit.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            adminKey = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("adminKey size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                adminKey = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must be consumed exactly
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 34 -> { // OK, we are working with field number 4, wire type 2
                        // Read the length of the nested payer_accountID message, limit the input to that length,
                        // parse it with the child codec and then restore the previous limit.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            payerAccountID = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("payerAccountID size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                payerAccountID = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must be consumed exactly
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 42 -> { // OK, we are working with field number 5, wire type 2
                        // Read the length of the nested expiration_time message, limit the input to that length,
                        // parse it with the child codec and then restore the previous limit.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            expirationTime = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("expiration_time size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                expirationTime = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must be consumed exactly
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Tag 104 is (13 << 3) | 0, a varint field.
                    case 104 -> { // OK, we are working with field number 13, wire type 0
                        // We must now read the bytes for a field wait_for_expiry and store in a local variable for future use.
                        // In this case it is a bool.
                        final boolean value = ProtoParserTools.readBool(input);
                        waitForExpiry = value;
                    }
                    default -> {
                        // The low 3 bits are the wire type. For example, tag 104 & 7 gives 0.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The field number is known here but its wire type did not match any
                            // case.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Create and return ScheduleCreateTransactionBody object
            return new ScheduleCreateTransactionBody(scheduledTransactionBody, memo, adminKey, payerAccountID, expirationTime, waitForExpiry);
        } catch (Exception anyException) {
            // A ParseException is passed through unchanged so it is not wrapped twice. IO, buffer
            // and unknown-field exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    /**
     * Fields are written in ascending field-number order. Each nested message is length-prefixed
     * using its own codec's measureRecord.
     */
    @Override
    public void write(@NonNull ScheduleCreateTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF::write, SchedulableTransactionBody.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, ScheduleCreateTransactionBodySchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(out, ScheduleCreateTransactionBodySchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
    }

    /**
     * Parses the rest of the input and returns the number of bytes consumed. The position is left
     * at the end, not rewound.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * The result must match what write emits byte for byte, because a parent's writeMessage uses
     * it as the length prefix. Each sizeOf call mirrors one write call.
     */
    @Override
    public int measureRecord(ScheduleCreateTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(ScheduleCreateTransactionBodySchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(ScheduleCreateTransactionBodySchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
        return size;
    }

    /**
     * The input is consumed and fully parsed, so this costs as much as parse.
     */
    @Override
    public boolean fastEquals(@NonNull ScheduleCreateTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // There is no fast way to compare fields. So we parse and compare.
        return item.equals(parse(input));
    }
}
