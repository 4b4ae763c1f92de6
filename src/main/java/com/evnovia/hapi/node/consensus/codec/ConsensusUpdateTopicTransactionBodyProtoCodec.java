/*
 * Converts a consensus update-topic transaction body between its record form and protobuf wire
 * bytes. parse reads tag varints in a loop and dispatches on each full tag. It decodes nested
 * messages with each field type's own PROTOBUF codec inside a temporarily narrowed input limit,
 * then builds the record from seven locals. write and measureRecord walk the same seven fields in
 * the same order, so the size one reports matches the bytes the other emits. measure and
 * fastEquals are both built on parse, and the class shares no mutable state beyond its static
 * constants.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.schema.ConsensusUpdateTopicTransactionBodySchema;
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
import java.util.Objects;

/**
 * Holds no instance fields, only the static constants at the bottom, so calls on one instance
 * share no mutable state.
 */
@SuppressWarnings({"DuplicatedCode", "removal", "unused", "ALL"})
public final class ConsensusUpdateTopicTransactionBodyProtoCodec
        implements Codec<ConsensusUpdateTopicTransactionBody> {

    // Parses one message up to the input's current limit. Fields absent from the input stay null
    // in the result, and maxDepth bounds how deeply nested messages may go.
    @NonNull
    @Override
    public ConsensusUpdateTopicTransactionBody parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth
    ) throws ParseException {
        // Each nested message is parsed with one less depth. With maxDepth 0 this message still
        // parses, but any non-empty nested field fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every exception raised inside, including IOException, buffer under- and overflow and
        // errors from nested codecs, is turned into a ParseException by the catch at the end, so
        // callers see one checked failure type.
        try {
            // All seven start as null, so a field missing from the input stays null in the record;
            // if a field appears more than once, the later value overwrites the earlier one.
            TopicID topicId = null;
            String memo = null;
            Timestamp expirationTime = null;
            Key adminKey = null;
            Key submitKey = null;
            Duration autoRenewPeriod = null;
            AccountID autoRenewAccount = null;
            // Reads until the current limit; in a nested call the caller has already narrowed that
            // limit to the message's declared length.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // We are at the end of the input
                }
                // The unsigned shift drops the three wire-type bits; for tag 34, 34 >>> 3 gives
                // field 4.
                int fieldNum =  tag >>> TAG_FIELD_OFFSET;
                // Only the default branch uses this lookup, to tell an unrecognised field number
                // from a known number that arrived with an unexpected wire type.
                FieldDefinition field =
                    ConsensusUpdateTopicTransactionBodySchema.getField(fieldNum);
                // Each case matches the exact tag (field << 3) | 2 for a length-delimited field:
                // 10 is field 1, 18 field 2, 34 field 4, 50 field 6, 58 field 7, 66 field 8 and 74
                // field 9. Fields 3 and 5 have no case, and a known field sent with another wire
                // type lands in default.
                switch (tag) { // Field number and wire type encoded as single varInt
                    case 10 -> {
                        int messageLength = input.readVarInt(false);
                        TopicID value;
                        // A zero length yields the type's DEFAULT instance instead of null, so a
                        // present but empty message stays distinguishable from an absent one.
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            // Rejects a declared length above 2,097,152 bytes before touching the
                            // buffer limit.
                            if (messageLength > DEFAULT_MAX_DELIMITED_FIELD_SIZE) {
                                throw new ParseException("topicID size " + messageLength
                                        + " is greater than max " + DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // Checks the declared length against the bytes left under the
                                // current limit; startPos 100, length 20 and limit 110 fail
                                // because 120 exceeds 110.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at this message's end instead of reading into the
                                // following fields.
                                input.limit(startPos + messageLength);
                                // maxDepth - 1 carries the depth budget down, so a nested codec
                                // reached with -1 throws.
                                value = TopicID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared end; stopping
                                // short raises BufferOverflowException, which the outer catch
                                // wraps as a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even when the nested parse throws, so
                                // the enclosing loop sees the rest of its input.
                                input.limit(limitBefore);
                            }
                        }
                        topicId = value;
                    }
                    case 18 -> {
                        // memo is a wrapped string value: an inner message holding field 1
                        int valueTypeMessageSize = input.readVarInt(false);
                        String value;
                        // A size of zero means the wrapper is present but empty, which gives ""
                        // rather than null.
                        if (valueTypeMessageSize > 0) {
                            if (valueTypeMessageSize > DEFAULT_MAX_DELIMITED_FIELD_SIZE) {
                                throw new ParseException("memo size " + valueTypeMessageSize
                                        + " is greater than max " + DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            }
                            long beforeLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > beforeLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                // Reads the inner tag; the asserts below check for field 1 with
                                // wire type 2 (tag 10) only when assertions are enabled, and
                                // otherwise any inner tag is accepted.
                                int valueFieldTag = input.readVarInt(false);
                                assert valueFieldTag >>> TAG_FIELD_OFFSET == 1;
                                assert (valueFieldTag & TAG_WIRE_TYPE_MASK) == 2;
                                // The string gets the same 2,097,152-byte cap as the wrapper
                                // around it.
                                value = ProtoParserTools.readString(input, DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            } finally {
                                // Restores the outer limit on both success and failure, as in the
                                // message cases.
                                input.limit(beforeLimit);
                            }
                        } else {
                            value = "";
                        }
                        memo = value;
                    }
                    // Tag 34, field 4: the same bounded nested parse as field 1, into a Timestamp.
                    case 34 -> {
                        int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_DELIMITED_FIELD_SIZE) {
                                throw new ParseException("expirationTime size " + messageLength
                                        + " is greater than max " + DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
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
                        expirationTime = value;
                    }
                    // Tag 50, field 6; field 7 below uses the same Key codec, so the two keys
                    // differ only in their tag.
                    case 50 -> {
                        int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_DELIMITED_FIELD_SIZE) {
                                throw new ParseException("adminKey size " + messageLength
                                        + " is greater than max " + DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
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
                        adminKey = value;
                    }
                    // Tag 58, field 7, the second Key; a zero length also gives Key.DEFAULT here.
                    case 58 -> {
                        int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_DELIMITED_FIELD_SIZE) {
                                throw new ParseException("submitKey size " + messageLength
                                        + " is greater than max " + DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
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
                        submitKey = value;
                    }
                    // Tag 66, field 8, decoded as a Duration with the same length and limit
                    // checks.
                    case 66 -> {
                        int messageLength = input.readVarInt(false);
                        Duration value;
                        if (messageLength == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_DELIMITED_FIELD_SIZE) {
                                throw new ParseException("autoRenewPeriod size " + messageLength
                                        + " is greater than max " + DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        autoRenewPeriod = value;
                    }
                    // Tag 74, field 9, an AccountID; this is the last known tag before the default
                    // branch.
                    case 74 -> {
                        int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_DELIMITED_FIELD_SIZE) {
                                throw new ParseException("autoRenewAccount size " + messageLength
                                        + " is greater than max " + DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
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
                        autoRenewAccount = value;
                    }
                    default -> {
                        // The low three bits give wire types 0 to 7, and values 6 and 7 fail the
                        // check below.
                        int wiretype = tag & TAG_WIRE_TYPE_MASK;
                        // Field number 0 is not valid in protobuf, so any tag below 8 is rejected
                        // here.
                        if(fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wiretype < 0 || wiretype > 5) {
                            throw new IOException("Cannot understand wire_type of " + wiretype);
                        }

                        // A null lookup means the number has no schema entry: strict mode rejects
                        // it, while lenient mode skips its bytes by wire type and leaves it out of
                        // the result.
                        if (field == null) {
                            if(strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }

                            // Skipping uses the same 2,097,152-byte cap, so an oversized unknown
                            // length-delimited field still fails.
                            ProtoParserTools.skipField(input,ProtoConstants.get(wiretype),DEFAULT_MAX_DELIMITED_FIELD_SIZE);
                        } else {
                            // A non-null lookup whose tag matched no case is treated as bad
                            // encoding, for example a known number sent with a wire type other
                            // than 2.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["+wiretype+"]");
                        }
                    }
                }
            }
            // Fields never seen are passed as null; memo is null when absent and "" when its
            // wrapper was empty.
            return new ConsensusUpdateTopicTransactionBody(
              topicId,
              memo,
              expirationTime,
              adminKey,
              submitKey,
              autoRenewPeriod,
              autoRenewAccount);
        } catch(Exception anyException) {
            // A ParseException passes through unchanged so it is not wrapped twice; anything else
            // becomes the cause of a new one.
            if (anyException instanceof ParseException ex) {
                throw ex;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull ConsensusUpdateTopicTransactionBody data,
            @NonNull WritableSequentialData output
    ) throws IOException {
        // Fields are written in field-number order, each with its schema entry; nested messages
        // also pass their codec's measureRecord so the helper can size the body for its length
        // prefix.
        ProtoWriterTools.writeMessage(
            output,
            ConsensusUpdateTopicTransactionBodySchema.TOPIC_ID,
            data.topicID(),
                TopicID.PROTOBUF::write,
                TopicID.PROTOBUF::measureRecord);
        // Memo goes through the optional-string helper rather than writeMessage, and measureRecord
        // sizes it with the matching sizeOfOptionalString.
        ProtoWriterTools.writeOptionalString(
            output,
            ConsensusUpdateTopicTransactionBodySchema.MEMO,
            data.memo());
        ProtoWriterTools.writeMessage(
            output,
            ConsensusUpdateTopicTransactionBodySchema.EXPIRATION_TIME,
            data.expirationTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        // Both keys use the Key codec, and only the schema entry separates the admin key from the
        // submit key.
        ProtoWriterTools.writeMessage(
            output,
            ConsensusUpdateTopicTransactionBodySchema.ADMIN_KEY,
            data.adminKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
            output,
            ConsensusUpdateTopicTransactionBodySchema.SUBMIT_KEY,
            data.submitKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
            output,
            ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_PERIOD,
            data.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        // Field 9 is written last; any field added to the schema needs a matching call here and in
        // measureRecord.
        ProtoWriterTools.writeMessage(
            output,
            ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT,
            data.autoRenewAccount(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
    }

    // Finds the encoded length by parsing the message. This advances input's position past the
    // message, and it fails on any input that parse rejects.
    public int measure(
            @NonNull ReadableSequentialData input
    ) throws ParseException {
        // Records the start so that the difference after parsing is the byte count; a start of 40
        // and an end of 95 give 55.
        long len = input.position();
        parse(input);
        return (int) (input.position() - len);
    }

    @Override
    public int measureRecord(ConsensusUpdateTopicTransactionBody data) {
        // Must pair the same schema entry, value and helper for each field as write does, or
        // buffers sized from this result will not match the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusUpdateTopicTransactionBodySchema.TOPIC_ID,
                data.topicID(),
                TopicID.PROTOBUF::measureRecord);
        // Sizes memo with the optional-string helper that write uses for it, keeping the two in
        // step.
        size += ProtoWriterTools.sizeOfOptionalString(
                ConsensusUpdateTopicTransactionBodySchema.MEMO,
                data.memo());
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusUpdateTopicTransactionBodySchema.EXPIRATION_TIME,
                data.expirationTime(),
                Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusUpdateTopicTransactionBodySchema.ADMIN_KEY,
                data.adminKey(),
                Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusUpdateTopicTransactionBodySchema.SUBMIT_KEY,
                data.submitKey(),
                Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF::measureRecord);
        // The total is the sum of the seven field sizes, with no extra length prefix for this
        // message itself.
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull ConsensusUpdateTopicTransactionBody item,
            @NonNull ReadableSequentialData input
    ) throws ParseException {
        // Decodes the whole input and compares with the record's equals, so it advances the input
        // and throws ParseException on bad bytes rather than returning false.
        return item.equals(parse(input));
    }

    /**
     * Maximum size in bytes of a delimited field.
     */
    private static final int DEFAULT_MAX_DELIMITED_FIELD_SIZE = 1048576 * 2;

    /**
     * Bit offset of the field number within a tag.
     */
    private static final int TAG_FIELD_OFFSET = 3;

    /**
     * Mask of the wire type bits within a tag.
     */
    private static final int TAG_WIRE_TYPE_MASK = 7;
}
