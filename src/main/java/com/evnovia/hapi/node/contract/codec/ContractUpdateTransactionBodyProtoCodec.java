/*
 * Converts ContractUpdateTransactionBody records to and from protobuf wire bytes. parse reads tags
 * until the input is drained, keeps each recognized field in a local variable, and builds the
 * record once at the end. Nested messages are handed to each type's own PROTOBUF codec inside a
 * temporarily narrowed input limit, and each nesting level lowers the depth budget by one. write
 * emits the fields in ascending field-number order, and measureRecord adds up the same fields
 * under the same conditions so its sizes agree with what write produces. measure and fastEquals
 * both call parse on the supplied input.
 */
package com.evnovia.hapi.node.contract.codec;

import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfOptionalBoolean;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfOptionalInteger;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfOptionalString;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfString;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalBoolean;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalInteger;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalString;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeString;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody.MemoFieldOneOfType;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody.StakedIdOneOfType;
import com.evnovia.hapi.node.contract.schema.ContractUpdateTransactionBodySchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Its only fields are the two static constants, so an instance holds no per-call state and one
 * instance can serve repeated parse, write and measure calls.
 */
public final class ContractUpdateTransactionBodyProtoCodec implements Codec<ContractUpdateTransactionBody> {
    /**
     * Sentinel for a memo oneof with no case chosen. parse starts memoField from it, so a message
     * without field 9 or field 10 produces kind UNSET with a null value.
     */
    public static final OneOf<MemoFieldOneOfType> MEMO_FIELD_UNSET =
            new OneOf<>(MemoFieldOneOfType.UNSET, null);
    /**
     * Sentinel for the stakedId oneof in the same way: a message without field 13 or field 14
     * produces kind UNSET with a null value.
     */
    public static final OneOf<StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(StakedIdOneOfType.UNSET, null);

    /**
     * Parses a {@link ContractUpdateTransactionBody} object.
     *
     * @param input the input stream to read from
     * @return the parsed {@link ContractUpdateTransactionBody} object
     * @throws ParseException if the input stream is malformed
     */
    @NonNull
    @Override
    public ContractUpdateTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each nested parse below passes maxDepth - 1. Starting at 1, for example, this body
        // parses with 1, a ContractID inside it with 0, and any message inside that ContractID
        // would get -1 and fail here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field stays null until its tag appears, so an absent field comes out null in
            // the record. A repeated tag overwrites the earlier value, so the last occurrence
            // wins.
            ContractID contractID = null;
            Timestamp expirationTime = null;
            Key adminKey = null;
            AccountID proxyAccountID = null;
            Duration autoRenewPeriod = null;
            FileID fileID = null;
            OneOf<MemoFieldOneOfType> memoField = MEMO_FIELD_UNSET;
            Integer maxAutomaticTokenAssociations = null;
            AccountID autoRenewAccountId = null;
            OneOf<StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            Boolean declineReward = null;

            // Reads one field per pass. The order of fields in the input does not matter, because
            // each case only assigns its own local.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data exactly at a tag boundary ends the message normally.
                    // Data that runs out inside a field's value still fails through the catch at
                    // the end.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number and wire type as (field << 3) | wireType. So 0x0a
                // is field 1 with wire type 2 (length-delimited), and 0x70 is 112 = 14 << 3 | 0,
                // which is field 14 as a varint.
                int field = tag >>> 3;
                // Only the default branch uses this lookup. There it separates an unknown field
                // number from a known field that was sent with a wire type no case accepts.
                final FieldDefinition fieldDefinition = ContractUpdateTransactionBodySchema.getField(field);
                // Matching on the whole tag, not just the field number, means each case also fixes
                // the wire type. Any other pairing of field and wire type falls to default.
                switch (tag) {
                    case 0x0a /*ContractUpdateTransactionBodySchema.CONTRACT_ID*/ -> {
                        // Length prefix of the embedded ContractID, in bytes.
                        final var len = input.readVarInt(false);
                        // A zero length means the nested message had no set fields. It maps to
                        // ContractID.DEFAULT, so the field counts as present rather than null,
                        // which keeps the two cases apart.
                        if (len == 0) {
                            contractID = ContractID.DEFAULT;
                        } else {
                            // Rejects any single nested message above 2097152 bytes (2 MiB) before
                            // the limit is touched.
                            if (len > 2097152) {
                                throw new ParseException("contractID size " + len + " is greater than max 2097152");
                            }
                            // Saves the outer limit so the finally block can restore it whether
                            // the nested parse succeeds or throws. Without the restore, the rest
                            // of this message would be read against the nested boundary.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that reaches past the current limit means the
                                // message is truncated. For example, 10 bytes announced with only
                                // 6 left before the limit fails here.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the declared end stops the nested codec
                                // from reading into the fields that follow in this message.
                                input.limit(startPos + len);
                                contractID = ContractID.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                // The nested parse must stop exactly at the declared boundary.
                                // Bytes left unread inside the declared length are treated as a
                                // malformed length and surface as a ParseException.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 2, wire type 2: the same bounded nested read as field 1, producing a
                    // Timestamp or Timestamp.DEFAULT for a zero length.
                    case 0x12 /*ContractUpdateTransactionBodySchema.EXPIRATION_TIME*/ -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            expirationTime = Timestamp.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("expirationTime size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                expirationTime = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 3, wire type 2: the same bounded nested read, producing a Key.
                    case 0x1a /*ContractUpdateTransactionBodySchema.ADMIN_KEY*/ -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            adminKey = Key.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("adminKey size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                adminKey = Key.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // 0x32 is 50 = 6 << 3 | 2, so field 6 as a nested AccountID, read with the
                    // same length, boundary and exact-consumption checks.
                    case 0x32 /*ContractUpdateTransactionBodySchema.PROXY_ACCOUNT_ID*/ -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            proxyAccountID = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("proxyAccountID size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                proxyAccountID = AccountID.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // 0x3a is 58 = 7 << 3 | 2, so field 7 as a nested Duration.
                    case 0x3a /*ContractUpdateTransactionBodySchema.AUTO_RENEW_PERIOD*/ -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            autoRenewPeriod = Duration.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("autoRenewPeriod size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                autoRenewPeriod = Duration.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // 0x42 is 66 = 8 << 3 | 2, so field 8 as a nested FileID.
                    case 0x42 /*ContractUpdateTransactionBodySchema.FILE_ID*/ -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            fileID = FileID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("fileID size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                fileID = FileID.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 9 is a plain length-delimited string capped at 2097152 bytes. It fills
                    // the memo oneof, so a later field 10 replaces it, and a later field 9
                    // replaces a field 10 read earlier.
                    case 0x4a /*ContractUpdateTransactionBodySchema.MEMO*/ -> {
                        final var value = ProtoParserTools.readString(input, 2097152L);
                        memoField = new OneOf<>(MemoFieldOneOfType.MEMO, value);
                    }
                    // Field 10 holds a wrapper message whose content is inner field 1 carrying the
                    // string. The outer length bounds the read, and a zero-length wrapper leaves
                    // the value as an empty string instead of null.
                    case 0x52 /*ContractUpdateTransactionBodySchema.MEMO_WRAPPER*/ -> {
                        final int valueTypeMessageSize = input.readVarInt(false);
                        var value = "";
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // The wrapper's end must lie within the current limit. Otherwise the
                            // input is truncated and the read stops with an underflow.
                            final long messageBoundary = input.position() + valueTypeMessageSize;
                            if (messageBoundary > beforeLimit) throw new BufferUnderflowException();
                            input.limit(messageBoundary);
                            // The inner tag is expected to be 0x0a (field 1, wire type 2). The
                            // asserts below check this only when the JVM runs with assertions
                            // enabled; otherwise the following bytes are read as a string as they
                            // stand.
                            final int valueFieldTag = input.readVarInt(false);
                            final int valueField = valueFieldTag >>> 3;
                            assert valueField == 1;
                            final int valueWireType = valueFieldTag & 7;
                            assert valueWireType == 2;
                            value = ProtoParserTools.readString(input, 2097152L);
                            // Restore the outer limit
                            input.limit(beforeLimit);
                        }
                        // Even an empty wrapper sets the MEMO_WRAPPER kind, so "memo set to empty"
                        // stays distinct from an unset memo.
                        memoField = new OneOf<>(MemoFieldOneOfType.MEMO_WRAPPER, value);
                    }
                    // 0x5a is 90 = 11 << 3 | 2, so field 11 is a wrapper around an int32 in inner
                    // field 1 with wire type 0. A zero-length wrapper gives 0, while an absent
                    // field leaves the local null.
                    case 0x5a /*ContractUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS*/ -> {
                        final int valueTypeMessageSize = input.readVarInt(false);
                        Integer value = 0;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            final long messageBoundary = input.position() + valueTypeMessageSize;
                            if (messageBoundary > beforeLimit) throw new BufferUnderflowException();
                            input.limit(messageBoundary);
                            final int valueFieldTag = input.readVarInt(false);
                            final int valueField = valueFieldTag >>> 3;
                            assert valueField == 1;
                            final int valueWireType = valueFieldTag & 7;
                            assert valueWireType == 0;
                            // Reads the inner varint as an int32 within the narrowed limit set
                            // just above.
                            value = ProtoParserTools.readInt32(input);
                            // Restore the outer limit
                            input.limit(beforeLimit);
                        }
                        maxAutomaticTokenAssociations = value;
                    }
                    // 0x62 is 98 = 12 << 3 | 2, so field 12 is a nested AccountID with the same
                    // bounded read as the other message fields.
                    case 0x62 /*ContractUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID*/ -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            autoRenewAccountId = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("auto_renew_account_id size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                autoRenewAccountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // 0x6a is 106 = 13 << 3 | 2, so field 13 fills the stakedId oneof with an
                    // AccountID. The value goes to a local first, so the STAKED_ACCOUNT_ID kind is
                    // set even when the message is empty and becomes AccountID.DEFAULT.
                    case 0x6a /*ContractUpdateTransactionBodySchema.STAKED_ACCOUNT_ID*/ -> {
                        final var len = input.readVarInt(false);
                        AccountID value;
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("staked_account_id size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                    }
                    // Field 14 is a bare varint read as int64, not a wrapper. It replaces any
                    // staked account id read earlier, because both share stakedId.
                    case 0x70 /*ContractUpdateTransactionBodySchema.STAKED_NODE_ID*/ -> {
                        final var value = ProtoParserTools.readInt64(input);
                        stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, value);
                    }
                    // 0x7a is 122 = 15 << 3 | 2, so field 15 is a wrapper around a bool in inner
                    // field 1. An empty wrapper gives false and an absent field leaves null, so
                    // the three states stay distinct.
                    case 0x7a /*ContractUpdateTransactionBodySchema.DECLINE_REWARD*/ -> {
                        final int valueTypeMessageSize = input.readVarInt(false);
                        Boolean value = false;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            final long messageBoundary = input.position() + valueTypeMessageSize;
                            if (messageBoundary > beforeLimit) throw new BufferUnderflowException();
                            input.limit(messageBoundary);
                            final int valueFieldTag = input.readVarInt(false);
                            final int valueField = valueFieldTag >>> 3;
                            assert valueField == 1;
                            final int valueWireType = valueFieldTag & 7;
                            assert valueWireType == 0;
                            value = ProtoParserTools.readBool(input);
                            // Restore the outer limit
                            input.limit(beforeLimit);
                        }
                        declineReward = value;
                    }
                    default -> {
                        // The low three bits of the tag are the wire type.
                        final int wireType = tag & 7;
                        // Field number 0 never occurs in valid protobuf, so any tag from 0 to 7
                        // marks the input as corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are not defined in protobuf, so such a field's length
                        // cannot be determined and it cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // An unknown field number fails in strict mode. Otherwise the field is
                        // skipped by its wire type, with the same 2097152-byte cap, so input
                        // carrying extra fields still parses.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number that reaches default came with an unexpected
                            // wire type. For example, tag 0x08 is field 1 as a varint, which
                            // cannot hold a ContractID.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Built once after the loop, so the record holds the last value seen for each field
            // and for each oneof.
            return new ContractUpdateTransactionBody(contractID, expirationTime, adminKey, proxyAccountID, autoRenewPeriod, fileID, memoField, maxAutomaticTokenAssociations, autoRenewAccountId, stakedId, declineReward);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a {@link ContractUpdateTransactionBody} object.
     *
     * @param item The {@link ContractUpdateTransactionBody} object to write.
     * @param out The {@link WritableSequentialData} to write to.
     * @throws IOException if the data cannot be written.
     */
    @Override
    public void write(@NonNull ContractUpdateTransactionBody item, @NonNull WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order. The measureRecord reference gives
        // writeMessage the nested size for the length prefix that parse later reads back.
        writeMessage(out,ContractUpdateTransactionBodySchema.CONTRACT_ID,item.contractID(), ContractID.PROTOBUF::write ,ContractID.PROTOBUF::measureRecord);
        writeMessage(out,ContractUpdateTransactionBodySchema.EXPIRATION_TIME,item.expirationTime(), Timestamp.PROTOBUF::write ,Timestamp.PROTOBUF::measureRecord);
        writeMessage(out,ContractUpdateTransactionBodySchema.ADMIN_KEY,item.adminKey(), Key.PROTOBUF::write ,Key.PROTOBUF::measureRecord);
        writeMessage(out,ContractUpdateTransactionBodySchema.PROXY_ACCOUNT_ID,item.proxyAccountID(), AccountID.PROTOBUF::write ,AccountID.PROTOBUF::measureRecord);
        writeMessage(out,ContractUpdateTransactionBodySchema.AUTO_RENEW_PERIOD,item.autoRenewPeriod(), Duration.PROTOBUF::write ,Duration.PROTOBUF::measureRecord);
        writeMessage(out,ContractUpdateTransactionBodySchema.FILE_ID,item.fileID(), FileID.PROTOBUF::write ,FileID.PROTOBUF::measureRecord);
        // Only the kind the memo oneof currently holds is written, so at most one of fields 9 and
        // 10 appears. Field 10 goes through writeOptionalString, matching the wrapper form that
        // parse reads for it.
        if(item.memoField().kind() == MemoFieldOneOfType.MEMO) writeString(out, ContractUpdateTransactionBodySchema.MEMO, (String)item.memoField().as(),true);
        if(item.memoField().kind() == MemoFieldOneOfType.MEMO_WRAPPER) writeOptionalString(out, ContractUpdateTransactionBodySchema.MEMO_WRAPPER, (String)item.memoField().as());
        // Field 11 is written with the optional-integer helper, pairing with the wrapper read in
        // parse.
        writeOptionalInteger(out,ContractUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,item.maxAutomaticTokenAssociations());
        writeMessage(out,ContractUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID,item.autoRenewAccountId(), AccountID.PROTOBUF::write ,AccountID.PROTOBUF::measureRecord);
        // The cast matches the kind checked on the same line. The other stakedId kind is handled
        // on the next line, so at most one of fields 13 and 14 is emitted.
        if(item.stakedId().kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) writeMessage(out,ContractUpdateTransactionBodySchema.STAKED_ACCOUNT_ID,(com.evnovia.hapi.node.base.AccountID)item.stakedId().as(), AccountID.PROTOBUF::write ,AccountID.PROTOBUF::measureRecord);
        if(item.stakedId().kind() == StakedIdOneOfType.STAKED_NODE_ID) writeLong(out, ContractUpdateTransactionBodySchema.STAKED_NODE_ID, (Long)item.stakedId().as(),true);
        // Field 15 is written with the optional-boolean helper, pairing with the bool wrapper read
        // in parse.
        writeOptionalBoolean(out,ContractUpdateTransactionBodySchema.DECLINE_REWARD,item.declineReward());
    }

    /**
     * Counts the bytes of one message at the current position by parsing it and subtracting the
     * start position from the end position. The parsed value is discarded, and the input is left
     * just past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Adds up the same per-field sizes that write produces, under the same oneof conditions and
     * with the same helper pairings. A field added to write needs a matching term here, or length
     * prefixes computed from this value will not match the bytes written.
     */
    @Override
    public int measureRecord(ContractUpdateTransactionBody item) {
        int size = 0;
        size += sizeOfMessage(ContractUpdateTransactionBodySchema.CONTRACT_ID, item.contractID(), ContractID.PROTOBUF::measureRecord);
        size += sizeOfMessage(ContractUpdateTransactionBodySchema.EXPIRATION_TIME, item.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += sizeOfMessage(ContractUpdateTransactionBodySchema.ADMIN_KEY, item.adminKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfMessage(ContractUpdateTransactionBodySchema.PROXY_ACCOUNT_ID, item.proxyAccountID(), AccountID.PROTOBUF::measureRecord);
        size += sizeOfMessage(ContractUpdateTransactionBodySchema.AUTO_RENEW_PERIOD, item.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        size += sizeOfMessage(ContractUpdateTransactionBodySchema.FILE_ID, item.fileID(), FileID.PROTOBUF::measureRecord);
        // Pairs sizeOfString with field 9 and sizeOfOptionalString with field 10, the same helper
        // pairing write uses.
        if(item.memoField().kind() == MemoFieldOneOfType.MEMO) size += sizeOfString(ContractUpdateTransactionBodySchema.MEMO, (String)item.memoField().as(), true);
        if(item.memoField().kind() == MemoFieldOneOfType.MEMO_WRAPPER) size += sizeOfOptionalString(ContractUpdateTransactionBodySchema.MEMO_WRAPPER, (String)item.memoField().as());
        size += sizeOfOptionalInteger(ContractUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, item.maxAutomaticTokenAssociations());
        size += sizeOfMessage(ContractUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID, item.autoRenewAccountId(), AccountID.PROTOBUF::measureRecord);
        // Sizes only the stakedId case that is set, using the same kind checks and casts as write.
        if(item.stakedId().kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) size += sizeOfMessage(ContractUpdateTransactionBodySchema.STAKED_ACCOUNT_ID, (com.evnovia.hapi.node.base.AccountID)item.stakedId().as(), AccountID.PROTOBUF::measureRecord);
        if(item.stakedId().kind() == StakedIdOneOfType.STAKED_NODE_ID) size += sizeOfLong(ContractUpdateTransactionBodySchema.STAKED_NODE_ID, (Long)item.stakedId().as(), true);
        size += sizeOfOptionalBoolean(ContractUpdateTransactionBodySchema.DECLINE_REWARD, item.declineReward());
        return size;
    }

    /**
     * Compares by fully parsing the input into a record and using the record's equals. It costs a
     * full parse, moves the input past the message, and lets any ParseException propagate.
     */
    @Override
    public boolean fastEquals(@NonNull ContractUpdateTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
