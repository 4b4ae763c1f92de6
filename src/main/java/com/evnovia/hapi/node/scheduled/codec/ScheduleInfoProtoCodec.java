package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleInfo;
import com.evnovia.hapi.node.scheduled.ScheduleInfo.DataOneOfType;
import com.evnovia.hapi.node.scheduled.schema.ScheduleInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Defines a proto codec for parsing and writing bytes in proto format.
 */
public final class ScheduleInfoProtoCodec implements Codec<ScheduleInfo> {

    /**
     * This shared instance represents "neither time set". It is the starting value of the oneof
     * when parsing and is kept when neither time field appears.
     */
    public static final OneOf<DataOneOfType> DATA_UNSET = new OneOf<>(DataOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ScheduleInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so deeply nested or self-nesting input
        // stops here with a ParseException instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        ScheduleID temp_scheduleID = null;
        // Fields left unset keep these initial values. Message fields stay null, the memo stays an
        // empty string, ledger_id stays Bytes.EMPTY and wait_for_expiry stays false.
        OneOf<DataOneOfType> temp_data = DATA_UNSET;
        Timestamp temp_expirationTime = null;
        SchedulableTransactionBody temp_scheduledTransactionBody = null;
        String temp_memo = "";
        Key temp_adminKey = null;
        KeyList temp_signers = null;
        AccountID temp_creatorAccountID = null;
        AccountID temp_payerAccountID = null;
        TransactionID temp_scheduledTransactionID = null;
        Bytes temp_ledger_id = Bytes.EMPTY;
        boolean temp_wait_for_expiry = false;
        try {
            //noinspection DuplicatedCode
            final int maxSize = 2097152;
            int tag = 0;
            // Fields may arrive in any order and any number of times. The loop runs until the
            // current limit is reached, which for a nested call is the end of that sub-message.
            while (input.hasRemaining()) {
                try {
                    // Running out of input while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // exit the loop
                    break;
                }

                // The unsigned shift keeps the field number non-negative even when the varint sets
                // the sign bit.
                final int field = tag >>> 3;
                // The result can be null, meaning this schema does not know the field. The default
                // branch uses that to decide between skipping the field and rejecting it.
                final FieldDefinition fieldDefinition = ScheduleInfoSchema.getField(field);
                final int wireType = tag & 7;

                // The switch keys on the whole tag, not just the field number, so each case fixes
                // both field and wire type: tag = field * 8 + wireType. For example, 10 is field 1
                // with wire type 2 (length-delimited), 98 is field 12 with wire type 2, and 104 is
                // field 13 with wire type 0 (varint). A known field arriving with any other wire
                // type falls through to default and is rejected there.
                switch (tag) {
                    case 10 -> { // Parse scheduleID
                        final ScheduleID value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        // A zero length means the field is present but empty, so it becomes the
                        // type's DEFAULT instance rather than staying null. That way a
                        // present-but-empty field can still be told apart from an absent one.
                        if (length == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("scheduleID size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit to the declared length keeps the nested
                                // parser from reading past its own bytes into the fields that
                                // follow.
                                input.limit(startPos + length);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the outer loop's view of
                                // the buffer correct even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // If the field appears more than once, the last occurrence replaces the
                        // earlier value; nothing is merged.
                        temp_scheduleID = value;
                    }
                    case 18 -> { // Parse deletionTime
                        final Timestamp value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("deletion_time size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Deletion time and execution time share the one temp_data slot, so if
                        // both appear in the input, whichever comes last is the one kept.
                        temp_data = new OneOf<>(DataOneOfType.DELETION_TIME, value);
                    }
                    case 26 -> { // Parse executionTime
                        final Timestamp value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("execution_time size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // This overwrites any deletion time read earlier, because the two cases
                        // are alternatives of one oneof and the last one on the wire wins.
                        temp_data = new OneOf<>(DataOneOfType.EXECUTION_TIME, value);
                    }
                    case 34 -> { // Parse expirationTime
                        final Timestamp value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("expirationTime size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_expirationTime = value;
                    }
                    case 42 -> { // Parse scheduledTransactionBody
                        final SchedulableTransactionBody value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = SchedulableTransactionBody.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("scheduledTransactionBody size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = SchedulableTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_scheduledTransactionBody = value;
                    }
                    case 50 -> { // Parse memo
                        // The string's byte length is checked against maxSize.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                    }
                    case 58 -> { // Parse adminKey
                        final Key value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("adminKey size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_adminKey = value;
                    }
                    case 66 -> { // Parse signers
                        final KeyList value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = KeyList.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("signers size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = KeyList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_signers = value;
                    }
                    case 74 -> { // Parse creatorAccountID
                        final AccountID value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("creatorAccountID size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_creatorAccountID = value;
                    }
                    case 82 -> { // Parse payerAccountID
                        final AccountID value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("payerAccountID size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_payerAccountID = value;
                    }
                    case 90 -> { // Parse scheduledTransactionID
                        final TransactionID value;
                        // Read the length of the sub-message
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            // Make sure we stay under the max message size
                            if (length > maxSize) {
                                throw new ParseException("scheduledTransactionID size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Make sure we have enough bytes left before we read (e.g. with
                                // malformed protos, this could be huge and cause us to read though
                                // the end of the buffer)
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the sub-message consumed exactly its declared length
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_scheduledTransactionID = value;
                    }
                    case 98 -> { // Parse ledger_id
                        // The byte array's length is checked against maxSize, the same bound used
                        // for sub-messages.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_ledger_id = value;
                    }
                    case 104 -> { // Parse wait_for_expiry
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_wait_for_expiry = value;
                    }
                    default -> {
                        // Unknown field, if we are in strict mode, throw an exception
                        if (field == 0) {
                            throw new IOException(("Bad protobuf encoding. We read a field value of " + field));
                        }

                        // Wire types 6 and 7 are undefined in protobuf, so there is no way to know
                        // how many bytes to skip.
                        if (wireType > 5) {
                            throw new IOException(("Cannot understand wire_type of " + wireType));
                        }

                        // Unknown field tag
                        if (fieldDefinition == null) {
                            // Unknown fields are skipped only in lenient mode, and they are
                            // dropped, not kept for re-encoding.
                            if (strictMode) throw new UnknownFieldException(field);
                            // If not strict, we want to skip unknown fields. We can do that with the skipField method
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                        } else {
                            // Else this parser knows the definition of the tag, but still it can't handle this case
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                                          + wireType + "]");
                        }
                    }
                }
            }

            // The arguments must stay in the constructor's declared order. Several of them share a
            // type, such as the two AccountIDs, so a swap would still compile.
            return new ScheduleInfo(temp_scheduleID, temp_data, temp_expirationTime, temp_scheduledTransactionBody, temp_memo, temp_adminKey, temp_signers, temp_creatorAccountID, temp_payerAccountID, temp_scheduledTransactionID, temp_ledger_id, temp_wait_for_expiry);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped twice and nested parse
            // errors keep their own message.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Every other failure is wrapped, so callers only ever see ParseException from this
            // method.
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ScheduleInfo data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Write the schedule_id field (1)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF::write, ScheduleID.PROTOBUF::measureRecord);

        // Write the deletion_time field (2)
        if(data.data().kind()== DataOneOfType.DELETION_TIME) {
            // The cast depends on the kind check above: DELETION_TIME and EXECUTION_TIME both hold
            // a Timestamp.
            ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.DELETION_TIME, (Timestamp) data.data().as(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        }

        // Write the execution_time field (3)
        if(data.data().kind()== DataOneOfType.EXECUTION_TIME) {
            ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.EXECUTION_TIME, (Timestamp) data.data().as(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        }

        // Write the expiration_time field (4)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);

        // Write the scheduledTransactionBody field (5)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF::write, SchedulableTransactionBody.PROTOBUF::measureRecord);

        // Write the memo field (6)
        ProtoWriterTools.writeString(out, ScheduleInfoSchema.MEMO, data.memo(), true);

        // Write the admin_key field (7)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);

        // Write the signers field (8)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SIGNERS, data.signers(), KeyList.PROTOBUF::write, KeyList.PROTOBUF::measureRecord);

        // Write the creator_account_id field (9)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.CREATOR_ACCOUNT_ID, data.creatorAccountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);

        // Write the payer_account_id field (10)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);

        // Write the scheduled_transaction_id field (11)
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF::write, TransactionID.PROTOBUF::measureRecord);

        // Write the ledger_id field (12)
        ProtoWriterTools.writeBytes(out, ScheduleInfoSchema.LEDGER_ID, data.ledgerId(), true);

        // Write the wait_for_expiry field (13)
        ProtoWriterTools.writeBoolean(out, ScheduleInfoSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parse the input and measure how many bytes were read
        final var start = input.position();
        // The size is found by actually parsing, so the input's position moves to the end of the
        // message. Any parse failure surfaces as a ParseException rather than a size.
        parse(input);
        final var end = input.position();
        // The position difference is narrowed to int. The result is the number of bytes parse
        // consumed, not the size of the whole input.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final ScheduleInfo data) {
        // This must add up exactly the fields, flags and oneof checks that write emits, in step
        // with it. Any difference makes the length prefix an enclosing message writes disagree
        // with the bytes actually written.
        int size = 0;

        // Record the schedule_id field (1)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF::measureRecord);

        // Record the deletion_time field (2)
        if (data.data().kind() == DataOneOfType.DELETION_TIME) {
            // As in write, only the oneof case that is actually set is counted, so at most one of
            // the two time fields adds to the size.
            size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.DELETION_TIME, (Timestamp) data.data().as(), Timestamp.PROTOBUF::measureRecord);
        }

        // Record the execution_time field (3)
        if (data.data().kind() == DataOneOfType.EXECUTION_TIME) {
            size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.EXECUTION_TIME, (Timestamp) data.data().as(), Timestamp.PROTOBUF::measureRecord);
        }

        // Record the expiration_time field (4)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::measureRecord);

        // Record the scheduledTransactionBody field (5)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF::measureRecord);

        // Record the memo field (6)
        size += ProtoWriterTools.sizeOfString(ScheduleInfoSchema.MEMO, data.memo(), true);

        // Record the admin_key field (7)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);

        // Record the signers field (8)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SIGNERS, data.signers(), KeyList.PROTOBUF::measureRecord);

        // Record the creator_account_id field (9)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.CREATOR_ACCOUNT_ID, data.creatorAccountID(), AccountID.PROTOBUF::measureRecord);

        // Record the payer_account_id field (10)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF::measureRecord);

        // Record the scheduledTransactionID field (11)
        size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF::measureRecord);

        // Record the ledger_id field (12)
        size += ProtoWriterTools.sizeOfBytes(ScheduleInfoSchema.LEDGER_ID, data.ledgerId(), true);

        // Record the wait_for_expiry field (13)
        size += ProtoWriterTools.sizeOfBoolean(ScheduleInfoSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);

        // The int sum assumes the encoded message fits in an int.
        return size;
    }

    /**
     * This decodes the entire message before comparing, so it costs as much as a full parse. It
     * also leaves the input's position after the parsed message and throws on malformed bytes
     * instead of returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final ScheduleInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Slow fall back to parse and check for equality
        return item.equals(parse(input));
    }
}
