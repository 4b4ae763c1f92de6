/*
 * Converts TokenInfo records to and from the protobuf wire format and computes their encoded size.
 * parse walks the input one tag at a time, keeping one local per field set to its proto default,
 * and builds the record once the input runs out. Nested messages are parsed by their own PROTOBUF
 * codecs inside a temporarily narrowed read limit, with the depth budget reduced by one per level.
 * write emits the 28 fields in field-number order through the runtime writer helpers, and
 * measureRecord sums the sizes of exactly the same fields, so the two must be changed together.
 * measure and fastEquals reuse parse, so both consume the input they are given.
 */
package com.evnovia.hapi.node.token.codec;

import static com.evnovia.pbj.runtime.ProtoParserTools.addToList;
import static com.evnovia.pbj.runtime.ProtoParserTools.readBool;
import static com.evnovia.pbj.runtime.ProtoParserTools.readBytes;
import static com.evnovia.pbj.runtime.ProtoParserTools.readEnum;
import static com.evnovia.pbj.runtime.ProtoParserTools.readInt64;
import static com.evnovia.pbj.runtime.ProtoParserTools.readString;
import static com.evnovia.pbj.runtime.ProtoParserTools.readUint32;
import static com.evnovia.pbj.runtime.ProtoParserTools.readUint64;
import static com.evnovia.pbj.runtime.ProtoParserTools.skipField;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBoolean;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfEnum;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfInteger;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessageList;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfString;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeEnum;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeString;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenPauseStatus;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenInfo;
import com.evnovia.hapi.node.token.schema.TokenInfoSchema;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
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
 * Codec for processing {@link TokenInfo} objects.
 */
public final class TokenInfoProtoCodec implements Codec<TokenInfo> {
    /**
     * Reads fields until the input has no bytes left or a tag read hits end of stream, so the
     * record ends where the caller's limit ends, not at a terminator. A field seen twice keeps its
     * last value, except custom_fees, which collects every occurrence. Failures raised inside,
     * including buffer and IO errors, leave as a ParseException. strictMode decides whether
     * unknown field numbers are an error or are skipped, and maxDepth is the remaining nesting
     * budget.
     */
    @Override
    @NonNull
    public TokenInfo parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check stops recursion. With
        // maxDepth 0 the top record still parses, but its first non-empty nested message is parsed
        // with -1 and throws here. Empty nested messages never reach a nested parse, so they cost
        // no depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The try covers the whole read so that the catch at the end can turn any runtime or IO
        // error into a ParseException.
        try {
            // Each local starts at the value an absent field should yield: null for message
            // fields, empty strings and bytes, zero numbers, false, and ordinal 0 for enums.
            // Message fields therefore stay null when missing but become the type's DEFAULT when
            // present with zero length.
            TokenID temp_tokenId = null;
            String temp_name = "";
            String temp_symbol = "";
            int temp_decimals = 0;
            long temp_totalSupply = 0L;
            AccountID temp_treasury = null;
            Key temp_adminKey = null;
            Key temp_kycKey = null;
            Key temp_freezeKey = null;
            Key temp_wipeKey = null;
            Key temp_supplyKey = null;
            // Enum locals start at ordinal 0 through the same fromProtobufOrdinal mapping that is
            // used when a value is actually read.
            TokenFreezeStatus temp_defaultFreezeStatus =
                    TokenFreezeStatus.fromProtobufOrdinal(0);
            TokenKycStatus temp_defaultKycStatus = TokenKycStatus.fromProtobufOrdinal(0);
            boolean temp_deleted = false;
            AccountID temp_autoRenewAccount = null;
            Duration temp_autoRenewPeriod = null;
            Timestamp temp_expiry = null;
            String temp_memo = "";
            TokenType temp_tokenType = TokenType.fromProtobufOrdinal(0);
            TokenSupplyType temp_supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long temp_maxSupply = 0L;
            Key temp_fee_schedule_key = null;
            // Starts as the shared empty list. addToList hands back the list to keep, so the
            // variable is reassigned on every append rather than mutated in place.
            List<CustomFee> temp_custom_fees = Collections.emptyList();
            Key temp_pause_key = null;
            TokenPauseStatus temp_pause_status = TokenPauseStatus.fromProtobufOrdinal(0);
            // Bytes fields start as Bytes.EMPTY rather than null, so an absent field and an empty
            // one give the same result.
            Bytes temp_ledger_id = Bytes.EMPTY;
            Bytes temp_metadata = Bytes.EMPTY;
            Key temp_metadata_key = null;
            // The loop is bounded by the input's current limit, which is how a nested call stops
            // at the end of its length-delimited slice.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag packs the field number above three low wire-type bits and is read as
                    // one varint.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of bytes while reading a tag ends the record quietly instead of
                    // failing, the same as hasRemaining turning false.
                    break;
                }
                // For tag 186 this gives 186 >>> 3 = 23, which is custom_fees; the dropped low
                // bits, 186 & 7 = 2, are the wire type.
                final int field = tag >>> 3;
                // Used only in the default branch, where a null result marks a field number the
                // schema does not know.
                final FieldDefinition f = TokenInfoSchema.getField(field);
                // Cases match the whole tag, so a known field arriving with an unexpected wire
                // type falls through to default instead of being misread.
                switch (tag) {
                    // 10 = 1 << 3 | 2: field 1 with wire type 2, a length-delimited nested
                    // message. The other message, string and bytes cases follow the same rule, for
                    // example 50 = 6 << 3 | 2.
                    case 10: {
                        // Field 1 - TOKEN_ID
                        final TokenID value;
                        // Byte length of the embedded TokenID, read before its contents.
                        int length = input.readVarInt(false);
                        // A zero-length message is taken as the DEFAULT instance without calling
                        // the nested parser, which also means it uses no depth.
                        if (length == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // Rejects declared lengths above the 2097152-byte cap before any limit
                            // is changed.
                            if (length > 2097152) {
                                throw new ParseException("tokenId size " + length + " is greater than max 2097152");
                            }
                            // oldLimit is saved so the finally block can restore the outer
                            // boundary whether the nested parse succeeds or throws.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit would reach
                                // bytes outside this message, so it fails as underflow. For
                                // example, startPos 40, length 20 and oldLimit 50 give 60 > 50.
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to startPos + length makes the nested
                                // parser's own hasRemaining loop stop exactly at the end of the
                                // embedded bytes.
                                input.limit(startPos + length);
                                // Depth shrinks by one for each level of nesting.
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must have consumed exactly length bytes. If it
                                // stopped early, the unread bytes would be read by the outer loop
                                // as TokenInfo tags.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit must be restored even on error, because the caller
                                // keeps using the same input object.
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated tokenId field replaces the earlier value rather than merging
                        // with it.
                        temp_tokenId = value;
                        break;
                    }
                    // 18 = 2 << 3 | 2. Strings are length-delimited, and readString is given the
                    // same 2097152 cap as nested messages.
                    case 18: {
                        // Field 2 - NAME
                        final String value = readString(input, 2097152);
                        temp_name = value;
                        break;
                    }
                    // 26 = 3 << 3 | 2, read exactly like name.
                    case 26: {
                        // Field 3 - SYMBOL
                        final String value = readString(input, 2097152);
                        temp_symbol = value;
                        break;
                    }
                    // 32 = 4 << 3 | 0. Wire type 0 is a varint, so numeric and enum fields carry
                    // no length prefix.
                    case 32: {
                        // Field 4 - DECIMALS
                        final int value = readUint32(input);
                        temp_decimals = value;
                        break;
                    }
                    // 40 = 5 << 3 | 0. This value is read as unsigned 64-bit, while maxSupply at
                    // field 21 is read as signed int64; each reader must stay paired with the
                    // UINT64 or INT64 writer used for that field in write.
                    case 40: {
                        // Field 5 - TOTAL_SUPPLY
                        final long value = readUint64(input);
                        temp_totalSupply = value;
                        break;
                    }
                    // 50 = 6 << 3 | 2. The delimited-message steps are the same as for tokenId but
                    // use the AccountID codec: an absent treasury stays null, and an empty one
                    // becomes AccountID.DEFAULT.
                    case 50: {
                        // Field 6 - TREASURY
                        final AccountID value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("treasury size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_treasury = value;
                        break;
                    }
                    // 58 = 7 << 3 | 2. Fields 7 through 11 each hold a Key and repeat the tokenId
                    // pattern; only the tag, the error label and the target local differ, so any
                    // change to the length handling has to be made in every copy.
                    case 58: {
                        // Field 7 - ADMIN_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("adminKey size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_adminKey = value;
                        break;
                    }
                    // 66 = 8 << 3 | 2, a Key handled exactly as adminKey, with its own error
                    // label.
                    case 66: {
                        // Field 8 - KYC_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("kycKey size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_kycKey = value;
                        break;
                    }
                    // 74 = 9 << 3 | 2, another Key read through the same narrowed-limit steps.
                    case 74: {
                        // Field 9 - FREEZE_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("freezeKey size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_freezeKey = value;
                        break;
                    }
                    // 82 = 10 << 3 | 2, another Key read through the same narrowed-limit steps.
                    case 82: {
                        // Field 10 - WIPE_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("wipeKey size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_wipeKey = value;
                        break;
                    }
                    // 90 = 11 << 3 | 2, the last of the five consecutive key fields.
                    case 90: {
                        // Field 11 - SUPPLY_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("supplyKey size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_supplyKey = value;
                        break;
                    }
                    // 96 = 12 << 3 | 0. The varint ordinal is mapped to the enum through
                    // fromProtobufOrdinal, the same mapping that supplied the ordinal-0 starting
                    // value.
                    case 96: {
                        // Field 12 - DEFAULT_FREEZE_STATUS
                        final TokenFreezeStatus value = TokenFreezeStatus.fromProtobufOrdinal(readEnum(input));
                        temp_defaultFreezeStatus = value;
                        break;
                    }
                    // 104 = 13 << 3 | 0, mapped through TokenKycStatus the same way.
                    case 104: {
                        // Field 13 - DEFAULT_KYC_STATUS
                        final TokenKycStatus value = TokenKycStatus.fromProtobufOrdinal(readEnum(input));
                        temp_defaultKycStatus = value;
                        break;
                    }
                    // 112 = 14 << 3 | 0. readBool decodes the varint as a boolean.
                    case 112: {
                        // Field 14 - DELETED
                        final boolean value = readBool(input);
                        temp_deleted = value;
                        break;
                    }
                    // 122 = 15 << 3 | 2, the last message tag that still fits in a single varint
                    // byte.
                    case 122: {
                        // Field 15 - AUTO_RENEW_ACCOUNT
                        final AccountID value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "autoRenewAccount size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_autoRenewAccount = value;
                        break;
                    }
                    // 130 = 16 << 3 | 2 is the first tag above 127, so on the wire it takes two
                    // varint bytes. readVarInt already returned it as one int, so the switch still
                    // matches the full value.
                    case 130: {
                        // Field 16 - AUTO_RENEW_PERIOD
                        final Duration value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "autoRenewPeriod size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_autoRenewPeriod = value;
                        break;
                    }
                    // 138 = 17 << 3 | 2, a Timestamp parsed through its own codec with one less
                    // depth.
                    case 138: {
                        // Field 17 - EXPIRY
                        final Timestamp value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("expiry size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_expiry = value;
                        break;
                    }
                    // 146 = 18 << 3 | 2. memo uses the same string cap as name and symbol.
                    case 146: {
                        // Field 18 - MEMO
                        final String value = readString(input, 2097152);
                        temp_memo = value;
                        break;
                    }
                    // 152 = 19 << 3 | 0. An ordinal seen again overwrites the earlier type, as
                    // with every single-valued field.
                    case 152: {
                        // Field 19 - TOKEN_TYPE
                        final TokenType value = TokenType.fromProtobufOrdinal(readEnum(input));
                        temp_tokenType = value;
                        break;
                    }
                    // 160 = 20 << 3 | 0, an enum ordinal read like tokenType.
                    case 160: {
                        // Field 20 - SUPPLY_TYPE
                        final TokenSupplyType value = TokenSupplyType.fromProtobufOrdinal(readEnum(input));
                        temp_supplyType = value;
                        break;
                    }
                    // 168 = 21 << 3 | 0. readInt64 treats the varint as signed, unlike the uint64
                    // reader used for totalSupply.
                    case 168: {
                        // Field 21 - MAX_SUPPLY
                        final long value = readInt64(input);
                        temp_maxSupply = value;
                        break;
                    }
                    // 178 = 22 << 3 | 2, another Key handled exactly like adminKey.
                    case 178: {
                        // Field 22 - FEE_SCHEDULE_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "fee_schedule_key size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_fee_schedule_key = value;
                        break;
                    }
                    // 186 = 23 << 3 | 2. This is the only repeated field: each occurrence carries
                    // one CustomFee, and the parsed values are appended in wire order.
                    case 186: {
                        // Field 23 - CUSTOM_FEES
                        final CustomFee value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = CustomFee.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "custom_fees size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = CustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Caps the list at 2097152 entries. The check runs before appending, so
                        // the entry that would be number 2097153 is the one rejected.
                        if (temp_custom_fees.size() >= 2097152) {
                            throw new ParseException(
                                    "custom_fees " + "size " + temp_custom_fees.size() + " is greater than max 2097152");
                        }
                        // addToList returns the list to keep, and that list replaces the local.
                        temp_custom_fees = addToList(temp_custom_fees, value);
                        break;
                    }
                    // 194 = 24 << 3 | 2, a Key parsed like the other key fields.
                    case 194: {
                        // Field 24 - PAUSE_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("pause_key size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_pause_key = value;
                        break;
                    }
                    // 200 = 25 << 3 | 0, an enum varint.
                    case 200: {
                        // Field 25 - PAUSE_STATUS
                        final TokenPauseStatus value = TokenPauseStatus.fromProtobufOrdinal(readEnum(input));
                        temp_pause_status = value;
                        break;
                    }
                    // 210 = 26 << 3 | 2. Raw bytes are read up to the 2097152 cap with no nested
                    // parse, so no depth is used.
                    case 210: {
                        // Field 26 - LEDGER_ID
                        final Bytes value = readBytes(input, 2097152);
                        temp_ledger_id = value;
                        break;
                    }
                    // 218 = 27 << 3 | 2. Like ledger_id, this stores the Bytes as read, and an
                    // absent field leaves Bytes.EMPTY.
                    case 218: {
                        // Field 27 - METADATA
                        final Bytes value = readBytes(input, 2097152);
                        temp_metadata = value;
                        break;
                    }
                    // 226 = 28 << 3 | 2, the highest field number this codec handles.
                    case 226: {
                        // Field 28 - METADATA_KEY
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("metadata_key size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_metadata_key = value;
                        break;
                    }
                    // Reached by any tag not listed above: either an unknown field number or a
                    // known number with the wrong wire type.
                    default:
                        // The low three bits are the wire type, so any value from 0 to 7 can
                        // appear here.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid; tags 0 through 7 all give field 0, and
                        // such bytes are rejected instead of skipped.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Strict mode is meant for callers that must not silently drop data
                            // they cannot represent in TokenInfo.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // skipField needs the wire type to know how far to move past the
                            // value. The 2097152 argument is the same size cap used for every
                            // other length in this method.
                            skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                            // A known field number with a wire type its case does not expect is
                            // treated as corrupt input rather than skipped. For example, tag 11 is
                            // field 1 with wire type 3.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }

            // The record is built only after the whole input has been read, so it is never created
            // from part of the fields; message fields that were never seen are passed as null.
            return new TokenInfo(
                    temp_tokenId,
                    temp_name,
                    temp_symbol,
                    temp_decimals,
                    temp_totalSupply,
                    temp_treasury,
                    temp_adminKey,
                    temp_kycKey,
                    temp_freezeKey,
                    temp_wipeKey,
                    temp_supplyKey,
                    temp_defaultFreezeStatus,
                    temp_defaultKycStatus,
                    temp_deleted,
                    temp_autoRenewAccount,
                    temp_autoRenewPeriod,
                    temp_expiry,
                    temp_memo,
                    temp_tokenType,
                    temp_supplyType,
                    temp_maxSupply,
                    temp_fee_schedule_key,
                    temp_custom_fees,
                    temp_pause_key,
                    temp_pause_status,
                    temp_ledger_id,
                    temp_metadata,
                    temp_metadata_key);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged to keep its message. Anything else, including
            // the IOException and buffer exceptions thrown above, is wrapped so callers only have
            // to handle ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes the fields in ascending field-number order, which measureRecord mirrors one for one.
     * Message fields are passed with their codec's write and measureRecord so the helper can size
     * each body for its prefix. custom_fees goes through writeMessageList, which is given the
     * whole list with the CustomFee codec methods. Enum fields are written without the trailing
     * flag that the scalar, string and bytes writers receive.
     */
    @Override
    public void write(@NonNull TokenInfo data, @NonNull WritableSequentialData output)
            throws IOException {
        // Write field: tokenId = 1(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.TOKEN_ID,
                data.tokenId(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        // Write field: name = 2(STRING)
        writeString(output, TokenInfoSchema.NAME, data.name(), true);

        // Write field: symbol = 3(STRING)
        writeString(output, TokenInfoSchema.SYMBOL, data.symbol(), true);

        // Write field: decimals = 4(UINT32)
        writeInteger(output, TokenInfoSchema.DECIMALS, data.decimals(), true);

        // Write field: totalSupply = 5(UINT64)
        writeLong(output, TokenInfoSchema.TOTAL_SUPPLY, data.totalSupply(), true);

        // Write field: treasury = 6(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.TREASURY,
                data.treasury(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // Write field: adminKey = 7(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.ADMIN_KEY,
                data.adminKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Write field: kycKey = 8(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.KYC_KEY,
                data.kycKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Write field: freezeKey = 9(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.FREEZE_KEY,
                data.freezeKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Write field: wipeKey = 10(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.WIPE_KEY,
                data.wipeKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Write field: supplyKey = 11(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.SUPPLY_KEY,
                data.supplyKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Write field: defaultFreezeStatus = 12(ENUM)
        writeEnum(output, TokenInfoSchema.DEFAULT_FREEZE_STATUS, data.defaultFreezeStatus());

        // Write field: defaultKycStatus = 13(ENUM)
        writeEnum(output, TokenInfoSchema.DEFAULT_KYC_STATUS, data.defaultKycStatus());

        // Write field: deleted = 14(BOOL)
        writeBoolean(output, TokenInfoSchema.DELETED, data.deleted(), true);

        // Write field: autoRenewAccount = 15(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // Write field: autoRenewPeriod = 16(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        // Write field: expiry = 17(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.EXPIRY,
                data.expiry(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        // Write field: memo = 18(STRING)
        writeString(output, TokenInfoSchema.MEMO, data.memo(), true);

        // Write field: tokenType = 19(ENUM)
        writeEnum(output, TokenInfoSchema.TOKEN_TYPE, data.tokenType());

        // Write field: supplyType = 20(ENUM)
        writeEnum(output, TokenInfoSchema.SUPPLY_TYPE, data.supplyType());

        // Write field: maxSupply = 21(INT64)
        writeLong(output, TokenInfoSchema.MAX_SUPPLY, data.maxSupply(), true);

        // Write field: fee_schedule_key = 22(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.FEE_SCHEDULE_KEY,
                data.feeScheduleKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Write field: custom_fees = 23(MESSAGE)
        writeMessageList(
                output,
                TokenInfoSchema.CUSTOM_FEES,
                data.customFees(),
                CustomFee.PROTOBUF::write,
                CustomFee.PROTOBUF::measureRecord);
        // Write field: pauseKey = 24(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.PAUSE_KEY,
                data.pauseKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Write field: pauseStatus = 25(ENUM)
        writeEnum(output, TokenInfoSchema.PAUSE_STATUS, data.pauseStatus());

        // Write field: ledger_id = 26(BYTES)
        writeBytes(output, TokenInfoSchema.LEDGER_ID, data.ledgerId(), true);

        // Write field: metadata = 27(BYTES)
        writeBytes(output, TokenInfoSchema.METADATA, data.metadata(), true);

        // Write field: metadata_key = 28(MESSAGE)
        writeMessage(
                output,
                TokenInfoSchema.METADATA_KEY,
                data.metadataKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
    }

    /**
     * Reports how many bytes one TokenInfo occupies by parsing it from the current position and
     * subtracting positions. The input is left positioned after the record, and the full cost of
     * parsing is paid. The record ends where parse stops, at the limit or at end of stream.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Position before parsing; parse moves it past the record.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The difference between two long positions is narrowed to int.
        return (int) (end - start);
    }

    /**
     * Adds up the encoded size of every field that write emits, using matching sizeOf helpers with
     * the same flags. A field added to or removed from write must be changed here as well, or the
     * reported size will not match the bytes written.
     */
    @Override
    public int measureRecord(TokenInfo data) {
        // Running total in bytes, with one addition per field in the same order as write.
        int size = 0;
        // Sizeof field: tokenId = 1(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.TOKEN_ID, data.tokenId(),
                TokenID.PROTOBUF::measureRecord);

        // Sizeof field: name = 2(STRING)
        size += sizeOfString(TokenInfoSchema.NAME, data.name(), true);

        // Sizeof field: symbol = 3(STRING)
        size += sizeOfString(TokenInfoSchema.SYMBOL, data.symbol(), true);

        // Sizeof field: decimals = 4(UINT32)
        size += sizeOfInteger(TokenInfoSchema.DECIMALS, data.decimals(), true);

        // Sizeof field: totalSupply = 5(UINT64)
        size += sizeOfLong(TokenInfoSchema.TOTAL_SUPPLY, data.totalSupply(), true);

        // Sizeof field: treasury = 6(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.TREASURY, data.treasury(),
                AccountID.PROTOBUF::measureRecord);
        // Sizeof field: adminKey = 7(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.ADMIN_KEY, data.adminKey(),
                Key.PROTOBUF::measureRecord);
        // Sizeof field: kycKey = 8(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.KYC_KEY, data.kycKey(),
                Key.PROTOBUF::measureRecord);
        // Sizeof field: freezeKey = 9(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.FREEZE_KEY, data.freezeKey(),
                Key.PROTOBUF::measureRecord);
        // Sizeof field: wipeKey = 10(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.WIPE_KEY, data.wipeKey(),
                Key.PROTOBUF::measureRecord);
        // Sizeof field: supplyKey = 11(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.SUPPLY_KEY, data.supplyKey(),
                Key.PROTOBUF::measureRecord);
        // Sizeof field: defaultFreezeStatus = 12(ENUM)
        size += sizeOfEnum(TokenInfoSchema.DEFAULT_FREEZE_STATUS, data.defaultFreezeStatus());

        // Sizeof field: defaultKycStatus = 13(ENUM)
        size += sizeOfEnum(TokenInfoSchema.DEFAULT_KYC_STATUS, data.defaultKycStatus());

        // Sizeof field: deleted = 14(BOOL)
        size += sizeOfBoolean(TokenInfoSchema.DELETED, data.deleted(), true);

        // Sizeof field: autoRenewAccount = 15(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(), AccountID.PROTOBUF::measureRecord);
        // Sizeof field: autoRenewPeriod = 16(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        // Sizeof field: expiry = 17(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.EXPIRY, data.expiry(),
                Timestamp.PROTOBUF::measureRecord);
        // Sizeof field: memo = 18(STRING)
        size += sizeOfString(TokenInfoSchema.MEMO, data.memo(), true);

        // Sizeof field: tokenType = 19(ENUM)
        size += sizeOfEnum(TokenInfoSchema.TOKEN_TYPE, data.tokenType());

        // Sizeof field: supplyType = 20(ENUM)
        size += sizeOfEnum(TokenInfoSchema.SUPPLY_TYPE, data.supplyType());

        // Sizeof field: maxSupply = 21(INT64)
        size += sizeOfLong(TokenInfoSchema.MAX_SUPPLY, data.maxSupply(), true);

        // Sizeof field: fee_schedule_key = 22(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.FEE_SCHEDULE_KEY,
                data.feeScheduleKey(), Key.PROTOBUF::measureRecord);
        // Sizeof field: custom_fees = 23(MESSAGE)
        size += sizeOfMessageList(TokenInfoSchema.CUSTOM_FEES,
                data.customFees(), CustomFee.PROTOBUF::measureRecord);
        // Sizeof field: pauseKey = 24(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.PAUSE_KEY, data.pauseKey(),
                Key.PROTOBUF::measureRecord);
        // Sizeof field: pauseStatus = 25(ENUM)
        size += sizeOfEnum(TokenInfoSchema.PAUSE_STATUS, data.pauseStatus());

        // Sizeof field: ledger_id = 26(BYTES)
        size += sizeOfBytes(TokenInfoSchema.LEDGER_ID, data.ledgerId(), true);

        // Sizeof field: metadata = 27(BYTES)
        size += sizeOfBytes(TokenInfoSchema.METADATA, data.metadata(), true);

        // Sizeof field: metadata_key = 28(MESSAGE)
        size += sizeOfMessage(TokenInfoSchema.METADATA_KEY,
                data.metadataKey(), Key.PROTOBUF::measureRecord);
        // Unlike measure, this needs no input and reads only the record's accessors.
        return size;
    }

    /**
     * Compares a record with encoded bytes by fully parsing the bytes and using the record's
     * equals. There is no early exit, and the input is consumed whatever the result; malformed
     * bytes throw ParseException rather than returning false.
     */
    @Override
    public boolean fastEquals(@NonNull TokenInfo item, @NonNull ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
