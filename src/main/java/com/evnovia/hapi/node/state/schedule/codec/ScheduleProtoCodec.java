/*
 * Converts a Schedule record to and from the protobuf wire format and computes its encoded size.
 * parse reads the input tag by tag and collects each field into a local variable. It builds the
 * Schedule only after the input is used up, and nested messages are decoded by their own codecs
 * inside a temporarily narrowed buffer limit. write emits the fields in field-number order through
 * ProtoWriterTools, and measureRecord sums the same per-field sizes, so the two must change
 * together. measure and fastEquals both reuse parse, so each advances the input past the record it
 * reads.
 */
package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleSchema;
import com.evnovia.hapi.node.transaction.TransactionBody;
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
 * Protocol buffers codec for the model object {@link Schedule}.
 */
public final class ScheduleProtoCodec implements Codec<Schedule> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Schedule parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A call with maxDepth 1 therefore admits
        // one level of nesting: the child gets 0 and passes, but a grandchild would get -1 and
        // fail here before any of its bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception from this body is turned into a ParseException by the catch at the end,
        // including the buffer underflow and overflow raised for bad lengths.
        try {
            // Initialize object
            ScheduleID temp_schedule_id = null;
            // Each local starts at the value an absent field decodes to. Message fields stay null
            // and scalars take false, 0 or an empty memo, so a record that omits a field still
            // builds.
            boolean temp_deleted = false;
            boolean temp_executed = false;
            boolean temp_wait_for_expiry = false;
            String temp_memo = "";
            AccountID temp_scheduler_account_id = null;
            AccountID temp_payer_account_id = null;
            Key temp_admin_key = null;
            Timestamp temp_schedule_valid_start = null;
            // An absent expiration second stays 0 in the built Schedule, so 0 and a missing field
            // cannot be told apart after parsing.
            long temp_provided_expiration_second = 0L;
            long temp_calculated_expiration_second = 0L;
            Timestamp temp_resolution_time = null;
            SchedulableTransactionBody temp_scheduled_transaction = null;
            TransactionBody temp_original_create_transaction = null;
            // Starts as an immutable empty list, and each signatory replaces it with the list
            // returned by ProtoParserTools.addToList.
            List<Key> temp_signatories = Collections.emptyList();
            // Reads until the buffer is exhausted. A singular field that appears more than once is
            // overwritten by its later occurrence, while signatories accumulate.
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // Running out of bytes in the middle of a tag ends the loop instead of
                    // failing, so the fields read so far are still returned.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag packs the field number above the low three wire-type bits. For example,
                // tag 42 is binary 101010, which gives field 42 >>> 3 = 5 and wire type 42 & 7 =
                // 2.
                final int field = tag >>> 3;
                // Looked up only so the default branch can tell an unknown field number (null)
                // from a known field sent with an unexpected wire type.
                final FieldDefinition fieldDefinition = ScheduleSchema.getField(field);
                // Switching on the whole tag means a case matches only when both the field number
                // and the wire type this schema expects agree; any other tag falls to default.
                switch (tag) {
                    // Tag 10 is field 1 shifted left three bits (8) plus wire type 2, a
                    // length-delimited nested message.
                    case 10 -> {
                        // field 1: schedule_id
                        final ScheduleID value;
                        // Length prefix of the nested message, in bytes.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body means every field of the nested message is absent, so
                        // its DEFAULT instance is used without calling the nested parser.
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // Caps a single nested message at 2097152 bytes (2 MiB) before any of
                            // it is read.
                            if (messageLength > 2097152) {
                                throw new ParseException("schedule_id size " + messageLength + " is greater than max 2097152");
                            }
                            // The outer limit is saved so the finally block can restore it whether
                            // the nested parse succeeds or throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // message is truncated. For example, position 40 with length 30
                                // and limit 60 gives 70 > 60 and fails.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to this message's end stops the nested
                                // parser from consuming the outer record's following fields,
                                // because it reads until hasRemaining turns false.
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must finish exactly at the declared end;
                                // stopping short of it fails here rather than letting the leftover
                                // bytes be read as outer fields.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit lets the outer loop go on reading the rest
                                // of the Schedule.
                                input.limit(limitBefore);
                            }
                        }
                        // Assigned after the case body, so a repeated schedule_id keeps only its
                        // last occurrence.
                        temp_schedule_id = value;
                    }
                    // Tag 16 is 2 << 3 | 0, a varint boolean.
                    case 16 -> {
                        // field 2: deleted
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                    }
                    // Tag 24 is 3 << 3 | 0, a varint boolean.
                    case 24 -> {
                        // field 3: executed
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_executed = value;
                    }
                    // Tag 32 is 4 << 3 | 0, a varint boolean.
                    case 32 -> {
                        // field 4: wait_for_expiry
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_wait_for_expiry = value;
                    }
                    // Tag 42 is field 5 with wire type 2, and the string is read under the same
                    // 2097152-byte ceiling used for nested messages.
                    case 42 -> {
                        // field 5: memo
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        temp_memo = value;
                    }
                    // Tag 50 is 6 << 3 | 2. It uses the same bounded nested parse as schedule_id:
                    // a zero length gives DEFAULT, and any other length is read inside a narrowed
                    // limit that must be consumed exactly.
                    case 50 -> {
                        // field 6: scheduler_account_id
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduler_account_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_scheduler_account_id = value;
                    }
                    // Tag 58 is 7 << 3 | 2, parsed the same bounded way as the other nested
                    // AccountID.
                    case 58 -> {
                        // field 7: payer_account_id
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("payer_account_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_payer_account_id = value;
                    }
                    // Tag 66 is 8 << 3 | 2, a nested Key parsed inside a narrowed limit.
                    case 66 -> {
                        // field 8: admin_key
                        final Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }
                    // Tag 74 is 9 << 3 | 2, a nested Timestamp.
                    case 74 -> {
                        // field 9: schedule_valid_start
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("schedule_valid_start size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_schedule_valid_start = value;
                    }
                    // Tag 80 is 10 << 3 | 0, an int64 varint.
                    case 80 -> {
                        // field 10: provided_expiration_second
                        final long value = ProtoParserTools.readInt64(input);
                        temp_provided_expiration_second = value;
                    }
                    // Tag 88 is 11 << 3 | 0, an int64 varint.
                    case 88 -> {
                        // field 11: calculated_expiration_second
                        final long value = ProtoParserTools.readInt64(input);
                        temp_calculated_expiration_second = value;
                    }
                    // Tag 98 is 12 << 3 | 2, a nested Timestamp decoded like schedule_valid_start.
                    case 98 -> {
                        // field 12: resolution_time
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("resolution_time size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_resolution_time = value;
                    }
                    // Tag 106 is 13 << 3 | 2, so the depth budget passed on here also bounds
                    // whatever nesting the scheduled body contains.
                    case 106 -> {
                        // field 13: scheduled_transaction
                        final SchedulableTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = SchedulableTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduled_transaction size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SchedulableTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_scheduled_transaction = value;
                    }
                    // Tag 114 is 14 << 3 | 2, a nested TransactionBody under the same 2097152-byte
                    // cap.
                    case 114 -> {
                        // field 14: original_create_transaction
                        final TransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = TransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("original_create_transaction size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_original_create_transaction = value;
                    }
                    // Tag 122 is 15 << 3 | 2. Each occurrence carries one Key, which is decoded
                    // with the same bounded nested parse and then appended, so N occurrences yield
                    // N signatories.
                    case 122 -> {
                        // field 15: signatories
                        final Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("signatories size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before each append, so the list stops at 2097152
                        // entries and the next occurrence fails.
                        if (temp_signatories.size() >= 2097152) {
                            throw new ParseException("signatories size " + temp_signatories.size() + " is greater than max 2097152");
                        }
                        // A zero-length occurrence still adds an entry, namely Key.DEFAULT.
                        temp_signatories = ProtoParserTools.addToList(temp_signatories, value);
                    }
                    default -> {
                        // The low three bits give the wire type; protobuf defines only 0 to 5, so
                        // 6 and 7 are rejected below.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so any tag below 8 is treated
                        // as corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // The wire type tells the skip how many bytes to pass over,
                                // bounded by the same 2097152 ceiling.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reached when the field is known but arrived with a wire type other
                            // than the one its case expects, e.g. field 2 sent as tag 18 (wire
                            // type 2).
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Built once after the loop from whatever fields were present; absent fields keep
            // their initial values.
            return new Schedule(
                temp_schedule_id,
                temp_deleted,
                temp_executed,
                temp_wait_for_expiry,
                temp_memo,
                temp_scheduler_account_id,
                temp_payer_account_id,
                temp_admin_key,
                temp_schedule_valid_start,
                temp_provided_expiration_second,
                temp_calculated_expiration_second,
                temp_resolution_time,
                temp_scheduled_transaction,
                temp_original_create_transaction,
                temp_signatories
            );
        } catch (Exception anyException) {
            // A ParseException already carries its message and is rethrown as is.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Other exceptions are wrapped, such as the IOExceptions from the default branch and
            // the buffer exceptions from bad lengths.
            throw new ParseException(anyException);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull Schedule data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, each through the ProtoWriterTools
        // helper for its type. Nested messages pass both their codec's write and measureRecord,
        // since a length-delimited field needs its body's size.
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF::write, ScheduleID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.EXECUTED, data.executed(), true);
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
        ProtoWriterTools.writeString(out, ScheduleSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULER_ACCOUNT_ID, data.schedulerAccountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.PAYER_ACCOUNT_ID, data.payerAccountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULE_VALID_START, data.scheduleValidStart(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, ScheduleSchema.PROVIDED_EXPIRATION_SECOND, data.providedExpirationSecond(), true);
        ProtoWriterTools.writeLong(out, ScheduleSchema.CALCULATED_EXPIRATION_SECOND, data.calculatedExpirationSecond(), true);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.RESOLUTION_TIME, data.resolutionTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULED_TRANSACTION, data.scheduledTransaction(), SchedulableTransactionBody.PROTOBUF::write, SchedulableTransactionBody.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.ORIGINAL_CREATE_TRANSACTION, data.originalCreateTransaction(), TransactionBody.PROTOBUF::write, TransactionBody.PROTOBUF::measureRecord);
        // Signatories are written as a list of Key messages, matching the repeated field 15 that
        // parse builds one entry at a time.
        ProtoWriterTools.writeMessageList(out, ScheduleSchema.SIGNATORIES, data.signatories(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
    }
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws ParseException {
        // Counts bytes by position difference: parsing from position 100 and ending at 164 reports
        // 64.
        final long start = input.position();
        // Calls the single-argument parse, and leaves the input positioned after the record rather
        // than rewinding it.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final Schedule data) {
        // Sums the same per-field sizes that write emits, one line per field in the same order. A
        // field added to write without a matching line here makes the measured size disagree with
        // the bytes actually written.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(ScheduleSchema.DELETED, data.deleted(), true);
        size += ProtoWriterTools.sizeOfBoolean(ScheduleSchema.EXECUTED, data.executed(), true);
        size += ProtoWriterTools.sizeOfBoolean(ScheduleSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
        size += ProtoWriterTools.sizeOfString(ScheduleSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULER_ACCOUNT_ID, data.schedulerAccountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.PAYER_ACCOUNT_ID, data.payerAccountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULE_VALID_START, data.scheduleValidStart(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(ScheduleSchema.PROVIDED_EXPIRATION_SECOND, data.providedExpirationSecond(), true);
        size += ProtoWriterTools.sizeOfLong(ScheduleSchema.CALCULATED_EXPIRATION_SECOND, data.calculatedExpirationSecond(), true);
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.RESOLUTION_TIME, data.resolutionTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULED_TRANSACTION, data.scheduledTransaction(), SchedulableTransactionBody.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.ORIGINAL_CREATE_TRANSACTION, data.originalCreateTransaction(), TransactionBody.PROTOBUF::measureRecord);
        // Repeated signatories are sized as a list of Key messages, mirroring writeMessageList in
        // write.
        size += ProtoWriterTools.sizeOfMessageList(ScheduleSchema.SIGNATORIES, data.signatories(), Key.PROTOBUF::measureRecord);
        return size;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Schedule item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares by fully decoding the input and applying Schedule.equals, so it costs a full
        // parse, consumes the bytes it reads, and fails with ParseException on malformed input.
        return item.equals(parse(input));
    }
}
