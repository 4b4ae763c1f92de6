/*
 * Converts token-creation transaction bodies between the record form and protobuf wire bytes, and
 * also measures and compares them in encoded form. Parsing reads tags in a loop and switches on
 * each full tag value to fill local variables, which start at the values absent fields get. It
 * builds the record once the input runs out. Each nested message is parsed by its own codec inside
 * a temporarily narrowed input limit, and the depth budget drops by one per level. Writing and
 * size measurement walk the same fields in the same order, and measure and fastEquals both reuse
 * parse and consume the input they are given.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenCreateTransactionBodySchema;
import com.evnovia.hapi.node.transaction.CustomFee;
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
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for the model record {@link com.evnovia.hapi.node.token.TokenCreateTransactionBody}
 */
@SuppressWarnings("DuplicatedCode")
public final class TokenCreateTransactionBodyProtoCodec implements Codec<TokenCreateTransactionBody> {
    /**
     * Reads one message up to the input's limit or end of stream. strictMode decides whether an
     * unknown field fails the parse or is skipped. maxDepth is the remaining nesting budget and is
     * passed to every nested codec minus one. Every failure reaches the caller as a
     * ParseException.
     */
    @Override
    public @NonNull TokenCreateTransactionBody parse(
            final @NonNull ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before any byte is read. With maxDepth 0 this message itself still parses, but
        // each nested codec it calls receives -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The try wraps the whole parse so the closing catch can convert any exception into a
        // ParseException. That includes the IOExceptions for bad tags and the buffer exceptions
        // from the length checks.
        try {
            // Each local starts at the value the record gets when its field is absent: empty
            // strings and bytes, zero numbers, false, enum ordinal 0, an empty fee list, and null
            // for every nested message. A field that appears more than once keeps its last value,
            // except customFees, which collects every occurrence.
            String name = "";
            String symbol = "";
            int decimals = 0;
            long initialSupply = 0L;
            AccountID treasury = null;
            Key adminKey = null;
            Key kycKey = null;
            Key freezeKey = null;
            Key wipeKey = null;
            Key supplyKey = null;
            boolean freezeDefault = false;
            Timestamp expiry = null;
            AccountID autoRenewAccount = null;
            Duration autoRenewPeriod = null;
            String memo = "";
            TokenType tokenType = TokenType.fromProtobufOrdinal(0);
            TokenSupplyType supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long maxSupply = 0L;
            Key feeScheduleKey = null;
            // The list variable is reassigned from addToList's return value on each fee rather
            // than being mutated in place here.
            List<CustomFee> customFees = Collections.emptyList();
            Key pauseKey = null;
            Bytes metadata = Bytes.EMPTY;
            Key metadataKey = null;
            // Loop until we reach end of stream, or a parse failure
            while (input.hasRemaining()) {
                // The tag varint packs the field number in its high bits and the wire type in its
                // low three bits.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // End of stream. This is not an error, because tag is allowed to be last on the stream.
                    break;
                }
                // The unsigned shift drops the three wire-type bits, so tag 130 gives field 16
                // (memo) and tag 24 gives field 3 (decimals).
                final int field = tag >>> 3;
                // Looked up for every tag but consulted only in the default branch. There it tells
                // unknown field numbers apart from known ones that arrived with an unexpected wire
                // type.
                final FieldDefinition fieldDefinition = TokenCreateTransactionBodySchema.getField(field);
                // The switch is on the whole tag, not the field number, so a case matches only
                // when both the field and the wire type are as expected. For example, name is
                // matched only as tag 10 (field 1, wire type 2); any other wire type for field 1
                // falls to default.
                switch (tag) {
                    case 10: { // name
                        // Tag 10 is field 1 with wire type 2. The string is length-delimited and
                        // read with the 2097152 cap passed to the helper.
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        name = value;
                        break;
                    }
                    // Tag 18 is field 2, another length-delimited string under the same cap.
                    case 18: { // symbol
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        symbol = value;
                        break;
                    }
                    // Tag 24 is field 3 as a varint (wire type 0). The uint32 lands in a Java int,
                    // so values above Integer.MAX_VALUE show up negative.
                    case 24: { // decimals
                        final int value = ProtoParserTools.readUint32(input);
                        decimals = value;
                        break;
                    }
                    // Tag 32 is field 4 as a varint. The uint64 is held in a signed long, so
                    // values above Long.MAX_VALUE read back negative.
                    case 32: { // initialSupply
                        final long value = ProtoParserTools.readUint64(input);
                        initialSupply = value;
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2: a varint length followed by that many
                    // bytes of an embedded AccountID.
                    case 42: { // treasury
                        // The length prefix is read first and decides how many of the following
                        // bytes belong to the nested message.
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        // A zero length means the field was present but empty, so it becomes the
                        // DEFAULT instance and no nested parse runs. An absent field, by contrast,
                        // stays null.
                        if (messageLength == 0) value = AccountID.DEFAULT;
                        else {
                            // Oversized lengths are rejected before the input limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "treasury size " + messageLength + " is greater than max 2097152");
                            }
                            // The old limit and start position are saved so the limit can be
                            // restored and the consumed length checked afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A sub-message claiming more bytes than remain before the current
                                // limit fails here. For example, a length of 9 with only 5 bytes
                                // left throws, and the outer catch turns this into a
                                // ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the sub-message's end makes the nested
                                // codec stop at its own bytes instead of reading on into the rest
                                // of this message.
                                input.limit(startPos + messageLength);
                                // Depth drops by one, so every level of nesting uses up part of
                                // the budget.
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    // Raised when the nested parse did not finish exactly at the
                                    // declared end, for example a length of 6 with only 4 bytes
                                    // consumed.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on every outcome, exceptions included, so later reads are
                                // not confined to the sub-message range.
                                input.limit(limitBefore);
                            }
                        }
                        // A later treasury occurrence in the same input replaces this value.
                        treasury = value;
                        break;
                    }
                    // Tag 50 is field 6. It uses the same length-prefixed, limit-narrowed nested
                    // parse as treasury, but with the Key codec.
                    case 50: { // adminKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "adminKey size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        adminKey = value;
                        break;
                    }
                    // Tag 58 is field 7, a Key message.
                    case 58: { // kycKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "kycKey size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        kycKey = value;
                        break;
                    }
                    // Tag 66 is field 8, a Key message.
                    case 66: { // freezeKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "freezeKey size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        freezeKey = value;
                        break;
                    }
                    // Tag 74 is field 9, a Key message.
                    case 74: { // wipeKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "wipeKey size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        wipeKey = value;
                        break;
                    }
                    // Tag 82 is field 10, a Key message.
                    case 82: { // supplyKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "supplyKey size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        supplyKey = value;
                        break;
                    }
                    // Tag 88 is field 11, a boolean sent as a varint.
                    case 88: { // freezeDefault
                        final boolean value = ProtoParserTools.readBool(input);
                        freezeDefault = value;
                        break;
                    }
                    // Tag 106 is field 13 with wire type 2. No case covers field 12, so tags for
                    // that field go to the default branch.
                    case 106: { // expiry
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        if (messageLength == 0) value = Timestamp.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "expiry size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        expiry = value;
                        break;
                    }
                    // Tag 114 is field 14, an AccountID parsed the same way as treasury.
                    case 114: { // autoRenewAccount
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) value = AccountID.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "autoRenewAccount size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        autoRenewAccount = value;
                        break;
                    }
                    // Tag 122 is field 15, a Duration message.
                    case 122: { // autoRenewPeriod
                        final int messageLength = input.readVarInt(false);
                        final Duration value;
                        if (messageLength == 0) value = Duration.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "autoRenewPeriod size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        autoRenewPeriod = value;
                        break;
                    }
                    // Tag 130 is field 16. Tags of 128 or more take two varint bytes on the wire,
                    // which the full varint tag read already handles.
                    case 130: { // memo
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        memo = value;
                        break;
                    }
                    case 136: { // tokenType
                        // Tag 136 is field 17 as a varint. The raw enum number is mapped through
                        // fromProtobufOrdinal.
                        final TokenType value = TokenType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        tokenType = value;
                        break;
                    }
                    case 144: { // supplyType
                        // Tag 144 is field 18, an enum number mapped the same way.
                        final TokenSupplyType value =
                                TokenSupplyType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        supplyType = value;
                        break;
                    }
                    case 152: { // maxSupply
                        // Tag 152 is field 19, read as a signed int64, unlike the unsigned read
                        // used for initialSupply.
                        final long value = ProtoParserTools.readInt64(input);
                        maxSupply = value;
                        break;
                    }
                    // Tag 162 is field 20, a Key message.
                    case 162: { // feeScheduleKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "fee_schedule_key size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        feeScheduleKey = value;
                        break;
                    }
                    // Tag 170 is field 21, a repeated field: each occurrence carries one
                    // CustomFee, appended in wire order.
                    case 170: { // customFees
                        final int messageLength = input.readVarInt(false);
                        final CustomFee value;
                        // An empty occurrence still adds an entry, the CustomFee DEFAULT.
                        if (messageLength == 0) value = CustomFee.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "custom_fees size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list holds at most 2097152
                        // fees and the next occurrence throws.
                        if (customFees.size() >= 2097152) {
                            throw new ParseException(
                                    "custom_fees size " + customFees.size() + " is greater than max 2097152");
                        }
                        customFees = ProtoParserTools.addToList(customFees, value);
                        break;
                    }
                    // Tag 178 is field 22, a Key message.
                    case 178: { // pauseKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "pause_key size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        pauseKey = value;
                        break;
                    }
                    case 186: { // metadata
                        // Tag 186 is field 23, raw bytes read under the same cap as strings.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        metadata = value;
                        break;
                    }
                    // Tag 194 is field 24, the highest field number this switch recognises.
                    case 194: { // metadataKey
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) value = Key.DEFAULT;
                        else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "metadata_key size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure parser advanced, since sub-object may have peeked ahead when parsing
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        metadataKey = value;
                        break;
                    }
                    default: {
                        // The wire type is the low three bits. For example, tag 8 is field 1 with
                        // wire type 0, which none of the cases above match.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf; tags 0 through 7 all decode
                        // to it.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, so the field's length cannot be known
                        // and it cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema has no entry for this field number.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                // In strict mode an unknown field stops the parse instead of being
                                // skipped.
                                throw new UnknownFieldException(field);
                            } else {
                                // unknown fields are skipped when not in strict mode
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The field is known but its wire type matched no case, so its bytes
                            // cannot be read as the expected type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // Reached only when the input has no remaining bytes or a tag read hits end of stream.
            // Absent fields go in with their starting values.
            return new TokenCreateTransactionBody(
                    name,
                    symbol,
                    decimals,
                    initialSupply,
                    treasury,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    freezeDefault,
                    expiry,
                    autoRenewAccount,
                    autoRenewPeriod,
                    memo,
                    tokenType,
                    supplyType,
                    maxSupply,
                    feeScheduleKey,
                    customFees,
                    pauseKey,
                    metadata,
                    metadataKey);
        } catch (final Exception anyException) {
            // ParseExceptions, including the depth and size-cap ones, are rethrown unchanged.
            // Everything else is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Fields are written in ascending field-number order, matching the parse switch. Each nested
     * message goes to writeMessage together with its codec's write and measureRecord.
     */
    @Override
    public void write(final @NonNull TokenCreateTransactionBody data, final @NonNull WritableSequentialData out)
            throws IOException {
        // Any field added, removed or reordered here needs the matching change in measureRecord,
        // which mirrors these calls one for one with the same definitions and flags.
        ProtoWriterTools.writeString(out, TokenCreateTransactionBodySchema.NAME, data.name(), true);
        ProtoWriterTools.writeString(out, TokenCreateTransactionBodySchema.SYMBOL, data.symbol(), true);
        ProtoWriterTools.writeInteger(out, TokenCreateTransactionBodySchema.DECIMALS, data.decimals(), true);
        ProtoWriterTools.writeLong(out, TokenCreateTransactionBodySchema.INITIAL_SUPPLY, data.initialSupply(), true);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.TREASURY,
                data.treasury(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.ADMIN_KEY,
                data.adminKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.KYC_KEY,
                data.kycKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.FREEZE_KEY,
                data.freezeKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.WIPE_KEY,
                data.wipeKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.SUPPLY_KEY,
                data.supplyKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(out, TokenCreateTransactionBodySchema.FREEZE_DEFAULT, data.freezeDefault(), true);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.EXPIRY,
                data.expiry(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, TokenCreateTransactionBodySchema.MEMO, data.memo(), true);
        // Enums are written from the record's enum values; parse maps the numbers back through
        // fromProtobufOrdinal.
        ProtoWriterTools.writeEnum(out, TokenCreateTransactionBodySchema.TOKEN_TYPE, data.tokenType());
        ProtoWriterTools.writeEnum(out, TokenCreateTransactionBodySchema.SUPPLY_TYPE, data.supplyType());
        ProtoWriterTools.writeLong(out, TokenCreateTransactionBodySchema.MAX_SUPPLY, data.maxSupply(), true);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.FEE_SCHEDULE_KEY,
                data.feeScheduleKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // The whole fee list goes through writeMessageList, and parse rebuilds it from repeated
        // tag 170 entries in the order they appear.
        ProtoWriterTools.writeMessageList(
                out,
                TokenCreateTransactionBodySchema.CUSTOM_FEES,
                data.customFees(),
                CustomFee.PROTOBUF::write,
                CustomFee.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.PAUSE_KEY,
                data.pauseKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // metadata is written with the definition whose tag parse matches as 186.
        ProtoWriterTools.writeBytes(out, TokenCreateTransactionBodySchema.METADATA, data.metadata(), true);
        ProtoWriterTools.writeMessage(
                out,
                TokenCreateTransactionBodySchema.METADATA_KEY,
                data.metadataKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
    }

    /**
     * Finds the encoded length of the next message by parsing it and subtracting positions; the
     * parsed record is discarded. For example, a position of 10 before and 45 after gives 35. The
     * input is left just past the message, and the long difference is cast to int.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Sums the encoded size of every field using the sizeOf counterparts of write's calls, with
     * the same schema definitions, flags and order.
     */
    @Override
    public int measureRecord(final TokenCreateTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfString(TokenCreateTransactionBodySchema.NAME, data.name(), true);
        size += ProtoWriterTools.sizeOfString(TokenCreateTransactionBodySchema.SYMBOL, data.symbol(), true);
        size += ProtoWriterTools.sizeOfInteger(TokenCreateTransactionBodySchema.DECIMALS, data.decimals(), true);
        size += ProtoWriterTools.sizeOfLong(
                TokenCreateTransactionBodySchema.INITIAL_SUPPLY, data.initialSupply(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.TREASURY, data.treasury(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.KYC_KEY, data.kycKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(
                TokenCreateTransactionBodySchema.FREEZE_DEFAULT, data.freezeDefault(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(TokenCreateTransactionBodySchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfEnum(TokenCreateTransactionBodySchema.TOKEN_TYPE, data.tokenType());
        size += ProtoWriterTools.sizeOfEnum(TokenCreateTransactionBodySchema.SUPPLY_TYPE, data.supplyType());
        size += ProtoWriterTools.sizeOfLong(TokenCreateTransactionBodySchema.MAX_SUPPLY, data.maxSupply(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF::measureRecord);
        // The fee list is sized as a whole by sizeOfMessageList, matching the writeMessageList
        // call in write.
        size += ProtoWriterTools.sizeOfMessageList(
                TokenCreateTransactionBodySchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(TokenCreateTransactionBodySchema.METADATA, data.metadata(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TokenCreateTransactionBodySchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Fully parses the input with the single-argument parse, consuming those bytes, then compares
     * the result with the record's equals. Any parse failure propagates as a ParseException
     * instead of returning false.
     */
    @Override
    public boolean fastEquals(
            @NonNull final TokenCreateTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
