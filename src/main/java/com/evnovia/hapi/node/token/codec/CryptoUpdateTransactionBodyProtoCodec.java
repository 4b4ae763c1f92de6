/*
 * Converts CryptoUpdateTransactionBody records to and from protobuf wire bytes. parse reads
 * tag/value pairs in any order into local variables that start at defaults. It hands nested
 * AccountID, Key, Duration and Timestamp bytes to their own PROTOBUF codecs, with a narrowed input
 * limit and a smaller depth budget, then builds the record when input runs out. write emits each
 * set field in ascending field number, and measureRecord must add up exactly the same fields under
 * the same checks, so the two change together. Four oneof groups are held as OneOf values whose
 * kind tells write and measureRecord which alternative tag to emit. measure and fastEquals both
 * work by running a full parse.
 */
package com.evnovia.hapi.node.token.codec;

import static com.evnovia.hapi.node.token.schema.CryptoUpdateTransactionBodySchema.*;
import static com.evnovia.pbj.runtime.ProtoWriterTools.*;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/** Codec for processing {@link CryptoUpdateTransactionBody} */
public final class CryptoUpdateTransactionBodyProtoCodec
        implements
            Codec<CryptoUpdateTransactionBody> {
    /** Create a singleton OneOf for the unset oneof. */
    public static final OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType>
            SEND_RECORD_THRESHOLD_FIELD_UNSET =
            new OneOf<>(CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.UNSET, null);

    /** Create a singleton OneOf for the unset oneof. */
    public static final OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType>
            RECEIVE_RECORD_THRESHOLD_FIELD_UNSET = new OneOf<>(
                    CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.UNSET, null);

    /** Create a singleton OneOf for the unset oneof. */
    public static final OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType>
            RECEIVER_SIG_REQUIRED_FIELD_UNSET = new OneOf<>(
                    CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.UNSET, null);

    /** Create a singleton OneOf for the unset oneof. */
    public static final OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType>
            STAKED_ID_UNSET = new OneOf<>(CryptoUpdateTransactionBody.StakedIdOneOfType.UNSET, null);

    /**
     * Parses a {@link CryptoUpdateTransactionBody} from the provided input data.
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode {@code true} if unknown fields should be rejected, {@code false} if they should be skipped
     * @param maxDepth A guard to prevent overflowing the stack with deep recursion
     * @return A {@link CryptoUpdateTransactionBody} parsed from the provided input
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    public CryptoUpdateTransactionBody parse(@NonNull final ReadableSequentialData input,
                                             final boolean strictMode,
                                             final int maxDepth) throws ParseException {
        // Depth guard: each nested message parse gets maxDepth - 1. With maxDepth 0 this message's
        // own scalar fields still parse, but the first non-empty nested message gets -1 and fails
        // here, which bounds recursion on deeply nested input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The try spans the whole read, so any failure below (an IOException, a buffer exception
        // or a nested codec error) reaches the catch at the bottom and leaves as a ParseException.
        try {
            // Fall back to default values for all fields
            com.evnovia.hapi.node.base.AccountID accountIDToUpdate = null;
            // Message fields stay null when their tag never appears, so the record can tell an
            // absent field from an empty message that was sent and parsed to DEFAULT.
            com.evnovia.hapi.node.base.Key key = null;
            com.evnovia.hapi.node.base.AccountID proxyAccountID = null;
            // proxyFraction is a plain int, so an absent field and an explicit zero both arrive as
            // 0.
            int proxyFraction = 0;
            // Each oneof starts at its shared UNSET constant. If neither of its tags is read, the
            // record carries the UNSET kind and write emits none of its alternatives.
            OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType> sendRecordThresholdField =
                    SEND_RECORD_THRESHOLD_FIELD_UNSET;
            OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField =
                    RECEIVE_RECORD_THRESHOLD_FIELD_UNSET;
            // Duration and Timestamp follow the same null-when-absent rule as the other message
            // fields.
            com.evnovia.hapi.node.base.Duration autoRenewPeriod = null;
            com.evnovia.hapi.node.base.Timestamp expirationTime = null;
            OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField =
                    RECEIVER_SIG_REQUIRED_FIELD_UNSET;
            // memo and maxAutomaticTokenAssociations arrive only as wrapper messages. Null here
            // means the wrapper never appeared, while an empty wrapper gives "" or 0.
            String memo = null;
            Integer maxAutomaticTokenAssociations = null;
            // stakedId has two alternatives, an account id (field 16) and a node id (field 17);
            // whichever tag is read last decides its kind.
            OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> stakedId =
                    STAKED_ID_UNSET;
            // declineReward is also a wrapped bool: null when absent, false for an empty wrapper.
            Boolean declineReward = null;
            // Read all fields, attempting to build each field of the object.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are unsigned varints. Example: tag 18 is 2 << 3 | 2, which is field 2
                    // with wire type 2 (length-delimited).
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the loop normally, so the
                    // record is built from the fields read so far.
                    break; // End of data reached
                }
                // The low 3 bits of the tag are the wire type, the rest is the field number
                final int field = tag >>> 3;
                // fieldDefinition is looked up by field number alone and is used only in the
                // default branch, to tell an unknown field from a known field sent with the wrong
                // wire type.
                final FieldDefinition fieldDefinition = getField(field);
                // The switch is on the full tag, not the field number, so each case matches one
                // field number with one wire type and every other pairing falls to default. A
                // repeated tag overwrites the earlier value, so the last occurrence wins.
                switch (tag) {
                    // Tag 18 = field 2, length-delimited: the account to update, parsed as a
                    // nested AccountID.
                    case 18 -> {
                        // The length prefix counts the bytes of the embedded message that follow
                        // it.
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero length is an empty embedded message. It maps to AccountID.DEFAULT
                        // without calling the nested codec or using up depth.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes (2 MiB) are rejected before the limit is
                            // changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("accountIDToUpdate size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // The outer limit is saved so it can be restored after the nested
                            // parse narrows it.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 100 with limit 120, a length of 30 would
                                // end at 130, past the available data. It fails here instead of
                                // letting the nested parser read beyond the window.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the embedded bytes makes the
                                // nested codec's hasRemaining loop stop at the message boundary,
                                // so it can't consume this message's later fields.
                                input.limit(startPos + messageLength);
                                // strictMode passes through unchanged, and the depth budget drops
                                // by one for the nested level.
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must leave the position exactly at startPos +
                                // messageLength; any other end position is reported as an
                                // overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally puts the caller's limit back even
                                // when the nested parse throws, so the outer loop never continues
                                // inside a narrowed window.
                                input.limit(limitBefore);
                            }
                        }
                        accountIDToUpdate = value;
                    }
                    // Tag 26 = field 3, the nested Key. It uses the same save, check, narrow,
                    // parse, verify and restore sequence as field 2, with Key.DEFAULT for a zero
                    // length.
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("key size " + messageLength
                                        + " is greater than max 2097152");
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
                        key = value;
                    }
                    // Tag 34 = field 4, proxyAccountID, another nested AccountID handled the same
                    // way.
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("proxyAccountID size " + messageLength
                                        + " is greater than max 2097152");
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
                        proxyAccountID = value;
                    }
                    // Tag 40 = field 5 with wire type 0, a varint read as int32.
                    case 40 -> proxyFraction = ProtoParserTools.readInt32(input);
                    // Tag 48 = field 6, varint. It selects the plain SEND_RECORD_THRESHOLD kind of
                    // the oneof and replaces whatever alternative an earlier tag set.
                    case 48 -> sendRecordThresholdField = new OneOf<>(CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD, ProtoParserTools.readUint64(input));
                    // Tag 56 = field 7, the plain varint alternative of the receive-threshold
                    // oneof.
                    case 56 -> receiveRecordThresholdField = new OneOf<>(CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD, ProtoParserTools.readUint64(input));
                    // Tag 66 = field 8, a nested Duration parsed under the same limit and depth
                    // rules.
                    case 66 -> {
                        final int messageLength = input.readVarInt(false);
                        Duration value;
                        if (messageLength == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("autoRenewPeriod size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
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
                    // Tag 74 = field 9, a nested Timestamp following the same pattern.
                    case 74 -> {
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("expirationTime size " + messageLength
                                        + " is greater than max 2097152");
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
                        expirationTime = value;
                    }
                    // Tag 80 = field 10, a varint bool: the plain alternative of the
                    // receiver-signature oneof.
                    case 80 -> receiverSigRequiredField = new OneOf<>(CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED, ProtoParserTools.readBool(input));
                    // Tag 90 = field 11, a length-delimited wrapper whose single inner field 1
                    // holds a uint64. It fills the same oneof as field 6 but with the WRAPPER
                    // kind, so write re-emits it as field 11 and not as field 6.
                    case 90 -> {
                        // Wrapper message holding a uint64 value
                        @Nullable Long val;
                        // The wrapper's own length prefix; zero means the wrapper was sent empty.
                        int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            // messageBoundary marks where the wrapper ends. If it lies past the
                            // current limit, the length claims more bytes than remain.
                            final long messageBoundary = input.position() + size;
                            if (messageBoundary > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit keeps the inner tag and varint reads inside the
                            // wrapper's bytes.
                            input.limit(messageBoundary);
                            final int valueTag = input.readVarInt(false);
                            // The inner tag is expected to be field 1 with wire type 0. These
                            // asserts run only when the JVM has assertions enabled; otherwise the
                            // value is read whatever the tag says.
                            assert valueTag >>> 3 == 1;
                            assert (valueTag & 7) == 0;
                            val = ProtoParserTools.readUint64(input);
                            // The caller's limit is put back before the next outer tag is read.
                            input.limit(oldLimit);
                        } else {
                            // An empty wrapper means its inner value was omitted and so is zero.
                            // The oneof still records the WRAPPER kind, holding 0L.
                            val = 0L;
                        }
                        sendRecordThresholdField = new OneOf<>(
                                CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER,
                                val);
                    }
                    // Tag 98 = field 12, the wrapped uint64 alternative of the receive-threshold
                    // oneof, read the same way as field 11.
                    case 98 -> {
                        // Wrapper message holding a uint64 value
                        @Nullable Long val;
                        int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            final long messageBoundary = input.position() + size;
                            if (messageBoundary > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(messageBoundary);
                            final int valueTag = input.readVarInt(false);
                            assert valueTag >>> 3 == 1;
                            assert (valueTag & 7) == 0;
                            val = ProtoParserTools.readUint64(input);
                            input.limit(oldLimit);
                        } else {
                            val = 0L;
                        }
                        receiveRecordThresholdField = new OneOf<>(
                                CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER,
                                val);
                    }
                    // Tag 106 = field 13, a wrapped bool that sets the
                    // RECEIVER_SIG_REQUIRED_WRAPPER alternative. An empty wrapper yields false.
                    case 106 -> {
                        // Wrapper message holding a bool value
                        @Nullable Boolean val;
                        int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            final long messageBoundary = input.position() + size;
                            if (messageBoundary > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(messageBoundary);
                            final int valueTag = input.readVarInt(false);
                            assert valueTag >>> 3 == 1;
                            assert (valueTag & 7) == 0;
                            val = ProtoParserTools.readBool(input);
                            input.limit(oldLimit);
                        } else {
                            val = false;
                        }
                        receiverSigRequiredField = new OneOf<>(
                                CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER,
                                val);
                    }
                    // Tag 114 = field 14, the memo as a wrapped string.
                    case 114 -> {
                        // Wrapper message holding a string value
                        @Nullable String val;
                        int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            final long messageBoundary = input.position() + size;
                            if (messageBoundary > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(messageBoundary);
                            final int valueTag = input.readVarInt(false);
                            assert valueTag >>> 3 == 1;
                            // Here the inner field 1 is expected with wire type 2, because a
                            // string is length-delimited.
                            assert (valueTag & 7) == 2;
                            // The string read is capped at 2097152 bytes, the same bound used for
                            // nested messages.
                            val = ProtoParserTools.readString(input, 2097152L);
                            input.limit(oldLimit);
                        } else {
                            // An empty wrapper gives "" rather than null, so an empty memo that
                            // was sent stays distinct from no memo.
                            val = "";
                        }
                        memo = val;
                    }
                    // Tag 122 = field 15, a wrapped int32. An empty wrapper gives 0 instead of
                    // null.
                    case 122 -> {
                        // Wrapper message holding an int32 value
                        @Nullable Integer val;
                        int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            final long messageBoundary = input.position() + size;
                            if (messageBoundary > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(messageBoundary);
                            final int valueTag = input.readVarInt(false);
                            assert valueTag >>> 3 == 1;
                            assert (valueTag & 7) == 0;
                            val = ProtoParserTools.readInt32(input);
                            input.limit(oldLimit);
                        } else {
                            val = 0;
                        }
                        maxAutomaticTokenAssociations = val;
                    }
                    // Tag 130 = field 16 (16 << 3 | 2): a nested AccountID chosen as the
                    // STAKED_ACCOUNT_ID alternative. A zero length still selects that alternative,
                    // holding AccountID.DEFAULT.
                    case 130 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("staked_account_id size " + messageLength
                                        + " is greater than max 2097152");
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
                        stakedId = new OneOf<>(CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                    }
                    // Tag 136 = field 17 with wire type 0: the node-id alternative, read as int64.
                    // It replaces an account id set earlier, and a later field 16 replaces it in
                    // turn.
                    case 136 -> stakedId = new OneOf<>(CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, ProtoParserTools.readInt64(input));
                    // Tag 146 = field 18, a wrapped bool for declineReward. An empty wrapper gives
                    // false.
                    case 146 -> {
                        // Wrapper message holding a bool value
                        @Nullable Boolean val;
                        int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            final long messageBoundary = input.position() + size;
                            if (messageBoundary > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(messageBoundary);
                            final int valueTag = input.readVarInt(false);
                            assert valueTag >>> 3 == 1;
                            assert (valueTag & 7) == 0;
                            val = ProtoParserTools.readBool(input);
                            input.limit(oldLimit);
                        } else {
                            val = false;
                        }
                        declineReward = val;
                    }
                    // Reached for unknown field numbers and for known fields that arrive with an
                    // unexpected wire type.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf, so a tag from 0 to 7 means the
                        // input is corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined in protobuf. Such a field can't be
                        // skipped because its length can't be determined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the field number is not part of this message's
                        // schema.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                // Strict mode rejects any unknown field instead of dropping it.
                                throw new UnknownFieldException(field);
                            }
                            // If not strict mode, and we don't recognize the field, we skip it. So we will
                            // not add to the list of unknownFields. This parser does NOT support saving
                            // and later serializing unknown fields.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // The field number is known but arrived with a wire type its case
                            // doesn't accept, for example tag 16 (field 2 as a varint) where field
                            // 2 must be length-delimited. This is treated as malformed input, not
                            // skipped.
                            throw new IOException("Bad tag [" + tag
                                    + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Build the object and return.
            return new CryptoUpdateTransactionBody(
                    accountIDToUpdate,
                    key,
                    proxyAccountID,
                    proxyFraction,
                    sendRecordThresholdField,
                    receiveRecordThresholdField,
                    autoRenewPeriod,
                    expirationTime,
                    receiverSigRequiredField,
                    memo,
                    maxAutomaticTokenAssociations,
                    stakedId,
                    declineReward);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged so they aren't wrapped twice. These include
            // the depth and size errors raised above and those thrown by nested codecs.
            if (anyException instanceof ParseException exception) {
                throw exception;
            } else {
                // Every other exception is wrapped, so callers handle one checked type. This
                // covers the buffer underflow and overflow checks and the IOExceptions from the
                // default branch.
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a {@link CryptoUpdateTransactionBody} to the provided {@link WritableSequentialData}. This method will not
     * close the {@code WritableSequentialData} that is passed into it.
     *
     * @param data The data that needs to be written
     * @param out The {@link WritableSequentialData} to write the data to
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public void write(@NonNull final CryptoUpdateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the `accountIDToUpdate` field
        writeMessage(out,ACCOUNT_ID_TO_UPDATE,data.accountIDToUpdate(),AccountID.PROTOBUF::write,AccountID.PROTOBUF::measureRecord);
        // Write the `key` field
        writeMessage(out,KEY,data.key(),Key.PROTOBUF::write,Key.PROTOBUF::measureRecord);
        // Write the `proxyAccountID` field
        writeMessage(out,PROXY_ACCOUNT_ID,data.proxyAccountID(),AccountID.PROTOBUF::write,AccountID.PROTOBUF::measureRecord);
        // Write the `proxyFraction` field
        writeInteger(out,PROXY_FRACTION,data.proxyFraction(),true);
        // Write the `sendRecordThresholdField` field
        if (data.sendRecordThresholdField().kind() == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD) {
            // Only the kind currently selected in the oneof is written. The cast matches parse,
            // which stores a Long for this kind.
            writeLong(out, SEND_RECORD_THRESHOLD, (Long)data.sendRecordThresholdField().as(), true);
        }
        // Write the `receiveRecordThresholdField` field
        if (data.receiveRecordThresholdField().kind() == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD) {
            // Same rule for the receive threshold: the plain kind emits field 7 here, and the
            // wrapper kind emits field 12 further down.
            writeLong(out, RECEIVE_RECORD_THRESHOLD, (Long)data.receiveRecordThresholdField().as(), true);
        }
        // Write the `autoRenewPeriod` field
        writeMessage(out,AUTO_RENEW_PERIOD,data.autoRenewPeriod(),Duration.PROTOBUF::write,Duration.PROTOBUF::measureRecord);
        // Write the `expirationTime` field
        writeMessage(out,EXPIRATION_TIME,data.expirationTime(),Timestamp.PROTOBUF::write,Timestamp.PROTOBUF::measureRecord);
        // Write the `receiverSigRequiredField` field
        if (data.receiverSigRequiredField().kind() == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED) {
            // Field 10 is written only for the plain bool alternative; the wrapper alternative
            // goes out as field 13.
            writeBoolean(out, RECEIVER_SIG_REQUIRED, (Boolean)data.receiverSigRequiredField().as(), true);
        }
        // Write the `sendRecordThresholdField` field
        if (data.sendRecordThresholdField().kind() == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER) {
            // The wrapper alternative of the send threshold goes out as field 11. Because a OneOf
            // holds a single kind, at most one of fields 6 and 11 is written.
            writeOptionalLong(out, SEND_RECORD_THRESHOLD_WRAPPER, (Long)data.sendRecordThresholdField().as());
        }
        // Write the `receiveRecordThresholdField` field
        if (data.receiveRecordThresholdField().kind() == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER) {
            // Field 12 is written only for the wrapper kind, so fields 7 and 12 never both appear.
            writeOptionalLong(out, RECEIVE_RECORD_THRESHOLD_WRAPPER, (Long)data.receiveRecordThresholdField().as());
        }
        // Write the `receiverSigRequiredField` field
        if (data.receiverSigRequiredField().kind() == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER) {
            // Field 13 is written only for the wrapper kind of the receiver-signature oneof, so
            // fields 10 and 13 never both appear.
            writeOptionalBoolean(out, RECEIVER_SIG_REQUIRED_WRAPPER, (Boolean)data.receiverSigRequiredField().as());
        }
        // Write the `memo` field
        writeOptionalString(out,MEMO,data.memo());
        // Write the `maxAutomaticTokenAssociations` field
        writeOptionalInteger(out,MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,data.maxAutomaticTokenAssociations());
        // Write the `stakedId` field
        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            // stakedId emits field 16 for an account id or field 17 for a node id. The two checks
            // test different kinds of the same OneOf, so never both are written.
            writeMessage(out, STAKED_ACCOUNT_ID, (AccountID)data.stakedId().as(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        // Write the `stakedId` field
        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            // The node id is stored as a Long by parse's readInt64 branch, matching this cast.
            writeLong(out, STAKED_NODE_ID, (Long)data.stakedId().as(), true);
        }
        // Write the `declineReward` field
        writeOptionalBoolean(out,DECLINE_REWARD,data.declineReward());
    }

    /**
     * Measures how many bytes of the provided input one {@link CryptoUpdateTransactionBody} occupies, by parsing it.
     *
     * @param input The {@link ReadableSequentialData} to parse
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The start position is recorded so that the difference after a full parse equals the
        // bytes consumed.
        long start = input.position();
        // Uses the single-argument parse overload. The input's position moves past the message, so
        // callers that still need those bytes must reposition it.
        parse(input);
        long end = input.position();
        // Example: a start of 40 and an end of 95 give a size of 55.
        return (int)(end - start);
    }

    /**
     * Measures the record size of the provided data, if it were written to a {@link WritableSequentialData}. This
     * method must exactly match the logic of {@link #write(CryptoUpdateTransactionBody, WritableSequentialData)}.
     *
     * @param data The data that needs to be written
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public int measureRecord(CryptoUpdateTransactionBody data) {
        // write passes nested codecs' measureRecord to writeMessage, so any message embedding this
        // one relies on this sum matching the bytes write produces. Every field added to or
        // removed from write must be mirrored here.
        int size = 0;
        // field: 2(accountIDToUpdate)
        size += sizeOfMessage(ACCOUNT_ID_TO_UPDATE,data.accountIDToUpdate(),AccountID.PROTOBUF::measureRecord);
        // field: 3(key)
        size += sizeOfMessage(KEY,data.key(),Key.PROTOBUF::measureRecord);
        // field: 4(proxyAccountID)
        size += sizeOfMessage(PROXY_ACCOUNT_ID,data.proxyAccountID(),AccountID.PROTOBUF::measureRecord);
        // field: 5(proxyFraction)
        size += sizeOfInteger(PROXY_FRACTION,data.proxyFraction(),true);
        // field: 6(sendRecordThresholdField)
        if (data.sendRecordThresholdField().kind() == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD) {
            // Counted only when the plain kind is set, matching the guard in write.
            size += sizeOfLong(SEND_RECORD_THRESHOLD,(Long)data.sendRecordThresholdField().as(),true);
        }
        // field: 7(receiveRecordThresholdField)
        if (data.receiveRecordThresholdField().kind() == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD) {
            size += sizeOfLong(RECEIVE_RECORD_THRESHOLD,(Long)data.receiveRecordThresholdField().as(),true);
        }
        // field: 8(autoRenewPeriod)
        size += sizeOfMessage(AUTO_RENEW_PERIOD,data.autoRenewPeriod(),Duration.PROTOBUF::measureRecord);
        // field: 9(expirationTime)
        size += sizeOfMessage(EXPIRATION_TIME,data.expirationTime(),Timestamp.PROTOBUF::measureRecord);
        // field: 10(receiverSigRequiredField)
        if (data.receiverSigRequiredField().kind() == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED) {
            size += sizeOfBoolean(RECEIVER_SIG_REQUIRED,(Boolean)data.receiverSigRequiredField().as(),true);
        }
        // field: 11(sendRecordThresholdField)
        if (data.sendRecordThresholdField().kind() == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER) {
            // The wrapper alternative is sized under its own kind check, mirroring field 11 in
            // write.
            size += sizeOfOptionalLong(SEND_RECORD_THRESHOLD_WRAPPER,(Long)data.sendRecordThresholdField().as());
        }
        // field: 12(receiveRecordThresholdField)
        if (data.receiveRecordThresholdField().kind() == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER) {
            size += sizeOfOptionalLong(RECEIVE_RECORD_THRESHOLD_WRAPPER,(Long)data.receiveRecordThresholdField().as());
        }
        // field: 13(receiverSigRequiredField)
        if (data.receiverSigRequiredField().kind() == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER) {
            size += sizeOfOptionalBoolean(RECEIVER_SIG_REQUIRED_WRAPPER,(Boolean)data.receiverSigRequiredField().as());
        }
        // field: 14(memo)
        size += sizeOfOptionalString(MEMO,data.memo());
        // field: 15(maxAutomaticTokenAssociations)
        size += sizeOfOptionalInteger(MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,data.maxAutomaticTokenAssociations());
        // field: 16(stakedId)
        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            // The stakedId alternatives are sized under the same two kind checks write uses, so at
            // most one of them contributes.
            size += sizeOfMessage(STAKED_ACCOUNT_ID, (AccountID)data.stakedId().as(), AccountID.PROTOBUF::measureRecord);
        }
        // field: 17(stakedId)
        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            size += sizeOfLong(STAKED_NODE_ID,(Long)data.stakedId().as(),true);
        }
        // field: 18(declineReward)
        size += sizeOfOptionalBoolean(DECLINE_REWARD,data.declineReward());
        // The total is the sum of the fields' encoded sizes, in the same field order write uses.
        return size;
    }

    /**
     * Parses the bytes into an object and compares it against the given item with {@code equals()}.
     *
     * @param item The item to compare for equality
     * @param input The bytes to parse and compare
     */
    @Override
    public boolean fastEquals(@NonNull CryptoUpdateTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole input with the single-argument parse and compares the resulting record.
        // The input is consumed, and a parse failure surfaces as a ParseException rather than
        // false.
        return  item.equals(parse(input));
    }
}
