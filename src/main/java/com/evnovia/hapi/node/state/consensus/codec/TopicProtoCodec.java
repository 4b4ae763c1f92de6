/*
 * Converts a Topic record to and from protobuf wire format. The parse method reads tagged fields
 * one by one into locals that start at their default values. It hands each nested message to that
 * type's own codec, inside a narrowed read limit and with one less level of depth allowed, and
 * then builds the Topic from the locals. The write method emits every field in the order the parse
 * switch lists them. The measureRecord method adds up the size of each of those same fields, so
 * write and measureRecord must be changed together. The measure and fastEquals methods both run a
 * full parse.
 */
package com.evnovia.hapi.node.state.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.consensus.schema.TopicSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * The class declares no fields, so parsing keeps all of its state in locals and one instance can
 * serve any number of calls.
 */
public final class TopicProtoCodec implements Codec<Topic> {
    @NonNull
    @Override
    public Topic parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse is called with maxDepth - 1, so a chain of nested messages deeper than
        // the starting budget fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Any message field that never appears stays null, numbers stay 0, the bytes field
            // stays EMPTY and the memo stays empty. Each case overwrites its local, so if a field
            // appears more than once, the last value read wins.
            TopicID topicId = null;
            long sequenceNumber = 0L;
            long expirationSecond = 0L;
            long autoRenewPeriod = 0L;
            AccountID autoRenewAccountId = null;
            boolean deleted = false;
            Bytes runningHash = Bytes.EMPTY;
            String memo = "";
            Key adminKey = null;
            Key submitKey = null;
            // Inside a nested call the caller has already narrowed the limit, so this loop stops
            // at the end of the nested message and not at the end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // Running out of bytes where a tag would start is treated as the normal end of
                    // the record, not as an error.
                    break; // There are no more fields
                }
                // The upper bits of a tag hold the field number and the low three bits hold the
                // wire type. For example, tag 42 gives field 42 >>> 3 = 5 and wire type 42 & 7 =
                // 2.
                final int field = tag >>> 3;
                // The schema lookup is used only in the default branch, to tell unknown fields
                // apart from known fields that arrive with an unexpected wire type.
                final FieldDefinition fieldDef = TopicSchema.getField(field);
                // The switch matches the whole tag, so a field is accepted only with the wire type
                // expected for it. Tag 10 is field 1 with wire type 2, which is length-delimited.
                switch (tag) {
                    case 10: {
                        TopicID value = null;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message yields the type's DEFAULT instance rather than
                        // null, so "present but empty" stays distinct from "absent".
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            // The declared size is checked against the 2097152 cap before any
                            // limit is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "topic_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // The new limit marks where this nested message ends. For example,
                            // position 100 with messageLength 12 gives a limit of 112.
                            final long newLimit = input.position() + messageLength;
                            try {
                                // If the nested message claims to run past the current outer
                                // limit, the input is truncated, and the parse fails instead of
                                // reading another message's bytes.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = TopicID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes. If it
                                // stops anywhere else, the length prefix and the content disagree.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller is never left with the narrowed view.
                                input.limit(oldLimit);
                            }
                        }
                        topicId = value;
                    }
                    break;
                    // Tag 16 is field 2 with wire type 0, a varint. Tags 24 and 32 follow the same
                    // pattern for fields 3 and 4.
                    case 16: {
                        final long value = ProtoParserTools.readInt64(input);
                        sequenceNumber = value;
                    }
                    break;
                    case 24: {
                        final long value = ProtoParserTools.readInt64(input);
                        expirationSecond = value;
                    }
                    break;
                    case 32: {
                        final long value = ProtoParserTools.readInt64(input);
                        autoRenewPeriod = value;
                    }
                    break;
                    // Tag 42 is field 5. It goes through the same bounded nested parse as field 1,
                    // using the AccountID codec.
                    case 42: {
                        AccountID value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("auto_renew_account_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        autoRenewAccountId = value;
                    }
                    break;
                    // Tag 48 is field 6, a varint read as a boolean.
                    case 48: {
                        final boolean value = ProtoParserTools.readBool(input);
                        deleted = value;
                    }
                    break;
                    // Tag 58 is field 7 and tag 66 is field 8. Both are length-delimited and
                    // capped at 2097152 bytes by the parser tool.
                    case 58: {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        runningHash = value;
                    }
                    break;
                    case 66: {
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        memo = value;
                    }
                    break;
                    // Tags 74 and 82 are fields 9 and 10. Both are parsed with the same Key codec
                    // and the same bounds checks as the other nested messages.
                    case 74: {
                        Key value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "admin_key size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        adminKey = value;
                    }
                    break;
                    case 82: {
                        Key value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "submit_key size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        submitKey = value;
                    }
                    break;
                    default:
                        // Only tags that no case matched reach this branch, so the wire type is
                        // derived from the tag here.
                        final int wireType = tag & 0x07;
                        // Field number 0 is never valid in protobuf, so a tag below 8 means the
                        // encoding is corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, and the skip logic below has no way to
                        // tell how long such a value is.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field the schema does not know about is rejected in strict mode.
                        // Otherwise it is skipped by wire type, within the same 2097152-byte cap.
                        if (fieldDef == null) {
                            if (strictMode) {
                                // When parsing in STRICT mode we will actually fail on unknown fields.
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field arrived with an unexpected wire type. For example, tag
                            // 18 is field 2 with wire type 2, but field 2 is only accepted as tag
                            // 16.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            return new Topic(
                    topicId,
                    sequenceNumber,
                    expirationSecond,
                    autoRenewPeriod,
                    autoRenewAccountId,
                    deleted,
                    runningHash,
                    memo,
                    adminKey,
                    submitKey);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged. Anything else is wrapped in a
            // ParseException, including an IOException from the checks above or a buffer exception
            // from the limit checks, so it matches the declared throws clause.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final Topic data, @NonNull final WritableSequentialData out) throws IOException {
        // Each nested message is written together with its codec's measureRecord, which supplies
        // the nested size. Fields go out in the same order the parse switch lists them.
        ProtoWriterTools.writeMessage(
                out,
                TopicSchema.TOPIC_ID,
                data.topicId(),
                (input, output) -> TopicID.PROTOBUF.write(input, output),
                TopicID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, TopicSchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        ProtoWriterTools.writeLong(out, TopicSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        ProtoWriterTools.writeLong(out, TopicSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), true);
        ProtoWriterTools.writeMessage(
                out,
                TopicSchema.AUTO_RENEW_ACCOUNT_ID,
                data.autoRenewAccountId(),
                (input, output) -> AccountID.PROTOBUF.write(input, output),
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(out, TopicSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeBytes(out, TopicSchema.RUNNING_HASH, data.runningHash(), true);
        ProtoWriterTools.writeString(out, TopicSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeMessage(
                out,
                TopicSchema.ADMIN_KEY,
                data.adminKey(),
                (input, output) -> Key.PROTOBUF.write(input, output),
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TopicSchema.SUBMIT_KEY,
                data.submitKey(),
                (input, output) -> Key.PROTOBUF.write(input, output),
                Key.PROTOBUF::measureRecord);
    }

    /**
     * The record is parsed in full from the current position, and the result is the number of
     * bytes consumed. The input is left positioned after the record.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long initPos = input.position();
        parse(input);
        return (int) (input.position() - initPos);
    }

    @Override
    public int measureRecord(final Topic data) {
        // The total must equal the number of bytes write emits. Each term mirrors one write call,
        // with the same field and the same flag, so adding a field means adding it to both
        // methods.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                TopicSchema.TOPIC_ID, data.topicId(), TopicID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TopicSchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        size += ProtoWriterTools.sizeOfLong(TopicSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        size += ProtoWriterTools.sizeOfLong(TopicSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TopicSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(TopicSchema.DELETED, data.deleted(), true);
        size += ProtoWriterTools.sizeOfBytes(TopicSchema.RUNNING_HASH, data.runningHash(), true);
        size += ProtoWriterTools.sizeOfString(TopicSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfMessage(TopicSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TopicSchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final Topic item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // There is no shortcut here. The record is fully parsed, which advances the input and
        // throws ParseException on bad data, and then compared with equals.
        return item.equals(parse(input));
    }
}
