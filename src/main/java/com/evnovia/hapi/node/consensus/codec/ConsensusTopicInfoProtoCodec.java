/*
 * Converts ConsensusTopicInfo records to and from protobuf wire bytes. parse reads the input tag
 * by tag and stores each recognised field in a local, then builds the record at the end. Nested
 * messages are handed to their own codecs inside a temporarily narrowed read limit. write emits
 * the nine fields in field-number order, and measureRecord adds up the same per-field sizes so
 * that it matches what write produces. measure and fastEquals both run a full parse and leave the
 * input advanced.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.consensus.ConsensusTopicInfo;
import com.evnovia.hapi.node.consensus.schema.ConsensusTopicInfoSchema;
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
import java.util.Objects;

/**
 * Protobuf codec for reading and writing data.
 */
public final class ConsensusTopicInfoProtoCodec implements Codec<ConsensusTopicInfo> {

    /**
     * Method responsible for reading bytes from provided data input stream and converting them to instances of
     * {@link ConsensusTopicInfo}.
     *
     * @throws ParseException Thrown when parsing of data bytes was unsuccessful.
     */
    @Override
    public @NonNull ConsensusTopicInfo parse(
            @NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A value of 0 still lets this message
        // parse, but any non-empty nested message then fails here. Empty nested messages become
        // DEFAULT without a recursive call, so they never reach this check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with parsed values
            String memo = "";
            // Fields missing from the input keep these starting values: empty string and bytes, a
            // zero sequence number, and null for every message field. A field that appears more
            // than once is simply reassigned, so its last occurrence wins.
            Bytes runningHash = Bytes.EMPTY;
            long sequenceNumber = 0;
            Timestamp expirationTime = null;
            Key adminKey = null;
            Key submitKey = null;
            Duration autoRenewPeriod = null;
            AccountID autoRenewAccount = null;
            Bytes ledgerId = Bytes.EMPTY;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // A protobuf tag packs the field number above three wire-type bits. Hitting
                    // end of input while reading a tag ends the loop normally instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // We are done
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = ConsensusTopicInfoSchema.getField(field);
                // Cases match the whole tag, not just the field number, so a known field is
                // accepted only with its expected wire type. For example, 34 is field 4 (34 >>> 3)
                // with wire type 2 (34 & 7), a length-delimited message, and 24 is field 3 with
                // wire type 0, a varint. A known field with any other wire type falls to the
                // default branch.
                switch (tag) {
                    case 10:
                        // Parse a string memo field
                        final String value = ProtoParserTools.readString(input, 2097152);
                        memo = value;
                        break;
                    case 18:
                        // Parse a bytes runningHash field
                        final Bytes value0 = ProtoParserTools.readBytes(input, 2097152);
                        runningHash = value0;
                        break;
                    case 24:
                        // Parse an uint64 sequenceNumber field
                        final long value1 = ProtoParserTools.readUint64(input);
                        sequenceNumber = value1;
                        break;
                    case 34:
                        // Parse a message expirationTime field
                        Timestamp value2 = null;
                        // Read and verify the message length
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message is taken as the type's DEFAULT instance
                        // without calling its codec. A length above 2097152 is rejected before
                        // anything is read.
                        if (messageLength == 0) {
                            value2 = Timestamp.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException("expirationTime size " + messageLength + " is greater than max "
                                    + 2097152);
                        } else {
                            // Read and verify the object bytes by delegating to the object codec
                            final long oldLimit0 = input.limit();
                            final long pos0 = input.position();
                            try {
                                // The declared length must fit inside the current limit. For
                                // example, at position 100 with length 12 and limit 500 the check
                                // passes and the limit is narrowed to 112.
                                if (pos0 + messageLength > oldLimit0) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested codec's own hasRemaining
                                // loop stop at the end of this message, so it cannot read into the
                                // fields that follow.
                                input.limit(pos0 + messageLength);
                                value2 = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Continuing the example, the nested parse must leave the position
                                // exactly at 112; any other position means the message bytes were
                                // not consumed as declared.
                                if (pos0 + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The finally block restores the outer limit even when the nested
                                // parse throws, so the enclosing loop never works with the
                                // shortened view.
                                input.limit(oldLimit0);
                            }
                        }
                        expirationTime = value2;
                        break;
                    case 42:
                        // Parse a message adminKey field
                        Key value3 = null;
                        // Read and verify the message length
                        final int messageLength0 = input.readVarInt(false);
                        // Same length rules as expirationTime: zero gives Key.DEFAULT, an oversize
                        // length is rejected, and otherwise the bytes are parsed within a narrowed
                        // limit that is restored afterwards.
                        if (messageLength0 == 0) {
                            value3 = Key.DEFAULT;
                        } else if (messageLength0 > 2097152) {
                            throw new ParseException("adminKey size " + messageLength0 + " is greater than max "
                                    + 2097152);
                        } else {
                            // Read and verify the object bytes by delegating to the object codec
                            final long oldLimit1 = input.limit();
                            final long pos1 = input.position();
                            try {
                                if (pos1 + messageLength0 > oldLimit1) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos1 + messageLength0);
                                value3 = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos1 + messageLength0 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit1);
                            }
                        }
                        adminKey = value3;
                        break;
                    case 50:
                        // Parse a message submitKey field
                        Key value4 = null;
                        // Read and verify the message length
                        final int messageLength1 = input.readVarInt(false);
                        if (messageLength1 == 0) {
                            value4 = Key.DEFAULT;
                        } else if (messageLength1 > 2097152) {
                            throw new ParseException("submitKey size " + messageLength1 + " is greater than max "
                                    + 2097152);
                        } else {
                            // Read and verify the object bytes by delegating to the object codec
                            final long oldLimit2 = input.limit();
                            final long pos2 = input.position();
                            try {
                                if (pos2 + messageLength1 > oldLimit2) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos2 + messageLength1);
                                value4 = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos2 + messageLength1 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit2);
                            }
                        }
                        submitKey = value4;
                        break;
                    case 58:
                        // Parse a message autoRenewPeriod field
                        Duration value5 = null;
                        // Read and verify the message length
                        final int messageLength2 = input.readVarInt(false);
                        if (messageLength2 == 0) {
                            value5 = Duration.DEFAULT;
                        } else if (messageLength2 > 2097152) {
                            throw new ParseException("autoRenewPeriod size " + messageLength2 + " is greater than max "
                                    + 2097152);
                        } else {
                            // Read and verify the object bytes by delegating to the object codec
                            final long oldLimit3 = input.limit();
                            final long pos3 = input.position();
                            try {
                                if (pos3 + messageLength2 > oldLimit3) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos3 + messageLength2);
                                value5 = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos3 + messageLength2 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit3);
                            }
                        }
                        autoRenewPeriod = value5;
                        break;
                    case 66:
                        // Parse a message autoRenewAccount field
                        AccountID value6 = null;
                        // Read and verify the message length
                        final int messageLength3 = input.readVarInt(false);
                        if (messageLength3 == 0) {
                            value6 = AccountID.DEFAULT;
                        } else if (messageLength3 > 2097152) {
                            throw new ParseException("autoRenewAccount size " + messageLength3 + " is greater than max "
                                    + 2097152);
                        } else {
                            // Read and verify the object bytes by delegating to the object codec
                            final long oldLimit4 = input.limit();
                            final long pos4 = input.position();
                            try {
                                if (pos4 + messageLength3 > oldLimit4) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos4 + messageLength3);
                                value6 = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos4 + messageLength3 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit4);
                            }
                        }
                        autoRenewAccount = value6;
                        break;
                    case 74:
                        // Parse a bytes ledgerId field
                        final Bytes value7 = ProtoParserTools.readBytes(input, 2097152);
                        ledgerId = value7;
                        break;
                    default:
                        // The low three bits give the wire type. Protobuf defines wire types 0 to
                        // 5, so a higher value cannot be skipped.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                            // Reaching this point means the field number is known but arrived with
                            // an unexpected wire type, since every expected tag has its own case
                            // above.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        break;
                }
            }

            return new ConsensusTopicInfo(
                    memo,
                    runningHash,
                    sequenceNumber,
                    expirationTime,
                    adminKey,
                    submitKey,
                    autoRenewPeriod,
                    autoRenewAccount,
                    ledgerId);
        } catch (final Exception e) {
            // ParseExceptions pass through unchanged, so the depth and size errors keep their
            // text. IOExceptions, buffer underflow or overflow and any other failure are wrapped
            // in a new ParseException.
            if (e instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(e);
        }
    }

    /**
     * Method responsible for reading data from instances of {@link ConsensusTopicInfo} and writing it to provided
     * {@link WritableSequentialData} output stream.
     */
    @Override
    public void write(@NonNull ConsensusTopicInfo data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in field-number order 1 to 9, matching the tags parse accepts.
        // measureRecord must list the same fields with the same arguments to report the byte count
        // this method produces.
        ProtoWriterTools.writeString(out, ConsensusTopicInfoSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeBytes(out, ConsensusTopicInfoSchema.RUNNING_HASH, data.runningHash(), true);
        ProtoWriterTools.writeLong(out, ConsensusTopicInfoSchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        // Each nested message gets its codec's measureRecord along with its writer, since a
        // length-delimited field needs its byte count ahead of the body.
        ProtoWriterTools.writeMessage(
                out,
                ConsensusTopicInfoSchema.EXPIRATION_TIME,
                data.expirationTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ConsensusTopicInfoSchema.ADMIN_KEY,
                data.adminKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ConsensusTopicInfoSchema.SUBMIT_KEY,
                data.submitKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ConsensusTopicInfoSchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ConsensusTopicInfoSchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, ConsensusTopicInfoSchema.LEDGER_ID, data.ledgerId(), true);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Runs a full parse only to find where it stops. The input is left positioned after the
        // message, and the return value is the distance travelled; a parse error propagates
        // instead of a size.
        final long originalPos = input.position();
        parse(input);
        return (int) (input.position() - originalPos);
    }

    @Override
    public int measureRecord(ConsensusTopicInfo data) {
        int size = 0;
        // Sums the per-field sizes in the same order and with the same flags as write, so the
        // result equals the number of bytes write emits for the same record.
        size += ProtoWriterTools.sizeOfString(ConsensusTopicInfoSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfBytes(ConsensusTopicInfoSchema.RUNNING_HASH, data.runningHash(), true);
        size += ProtoWriterTools.sizeOfLong(ConsensusTopicInfoSchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusTopicInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusTopicInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusTopicInfoSchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusTopicInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusTopicInfoSchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ConsensusTopicInfoSchema.LEDGER_ID, data.ledgerId(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ConsensusTopicInfo item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input with parse and compares the records with equals. The input is
        // consumed, and a parse failure surfaces as a ParseException rather than false.
        return item.equals(parse(input));
    }
}
