/*
 * Converts token-update transaction bodies between the record form and protobuf wire bytes. parse
 * reads tagged fields into local variables, one per field, and builds the record once the input
 * runs out. Nested messages and wrapper values are each read inside a temporarily narrowed buffer
 * limit, and every nested parse gets one less level of depth. write emits fields 1 to 18 in number
 * order, and measureRecord adds up the size of each of those same fields so that its total matches
 * what write produces. measure and fastEquals are both built on a full parse of the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKeyValidation;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUpdateTransactionBodySchema;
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
 * Protobuf codec for {@link TokenUpdateTransactionBody}.
 */
public final class TokenUpdateTransactionBodyProtoCodec implements Codec<TokenUpdateTransactionBody> {
    /**
     * Reads fields until the input has no bytes left or ends before a tag. Fields that appear more
     * than once overwrite earlier values, and fields that never appear keep their defaults. Every
     * failure reaches the caller as a ParseException. In strict mode a field number this schema
     * does not know ends the parse. Otherwise such a field is skipped.
     */
    @NonNull
    @Override
    public TokenUpdateTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check limits how deeply
        // messages can nest. For example, a top-level call with maxDepth 2 allows a Key inside
        // this body and one further level inside that Key before this exception is thrown.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // The try covers the whole decode so that the catch at the end can turn buffer, IO and
        // other runtime exceptions into a ParseException.
        try {
            // Message-typed fields start as null, so a field missing from the input stays null in
            // the built record. A field that is present with zero length becomes that type's
            // DEFAULT instance instead.
            TokenID temp_token = null;
            // Plain string fields start as an empty string, so an absent symbol or name cannot be
            // told apart from an empty one.
            String temp_symbol = "";
            String temp_name = "";
            AccountID temp_treasury = null;
            Key temp_adminKey = null;
            Key temp_kycKey = null;
            Key temp_freezeKey = null;
            Key temp_wipeKey = null;
            Key temp_supplyKey = null;
            AccountID temp_autoRenewAccount = null;
            Duration temp_autoRenewPeriod = null;
            Timestamp temp_expiry = null;
            // The memo is a wrapped string and starts as null. This keeps "not sent" (null)
            // separate from "sent as empty" (the empty string set in the tag 106 branch).
            String temp_memo = null;
            Key temp_fee_schedule_key = null;
            Key temp_pause_key = null;
            // Wrapped bytes follow the same rule as the memo: null means absent, and Bytes.EMPTY
            // means a zero-length wrapper was present.
            Bytes temp_metadata = null;
            Key temp_metadata_key = null;
            // The enum starts at protobuf ordinal 0, the value an absent enum field decodes to.
            TokenKeyValidation temp_key_verification_mode = TokenKeyValidation.fromProtobufOrdinal(0);
            // The loop has no field count. It stops only when the input has no bytes left, when a
            // tag read hits end of stream, or when an exception is thrown.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Read the next field tag (field number and wire type)
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of data exactly at a tag boundary is the normal end of a
                    // message, so the loop exits and the record is still built.
                    break;
                }

                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 34 gives 34 >>> 3 = 4 (treasury) with wire type 34 & 7 = 2.
                final int field = tag >>> 3;

                // Schema definition for this field number, or null if the field is unknown
                final FieldDefinition f = TokenUpdateTransactionBodySchema.getField(field);

                // The switch matches the whole tag rather than just the field number, so a known
                // field only takes its branch when its wire type is also right. Anything else
                // falls through to default.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited), because 1 << 3 | 2 =
                    // 10.
                    case 10 -> { // token
                        final TokenID value;
                        // A length-delimited field starts with a varint giving the byte length of
                        // its payload.
                        int messageLength = input.readVarInt(false);
                        // A zero-length payload is an empty message. It becomes the shared DEFAULT
                        // instance without calling the nested parser.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException("token size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // If the declared length would run past the current limit, the
                                // payload is truncated. For example, a length of 10 at position 95
                                // with limit 100 fails here instead of reading past the enclosing
                                // data.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                // Lowering the limit to the end of the payload stops the nested
                                // parser at that point. Without this, it would keep reading this
                                // body's later fields as its own.
                                input.limit(startPos + messageLength);
                                // The depth budget is passed on minus one, so each nesting level
                                // uses up one unit.
                                value = (TokenID.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared length.
                                // Stopping early (for example on a tag read that hits end of data)
                                // leaves the position short, and that is rejected here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The original limit is restored in finally, so the input's outer
                                // boundary is back in place whether the nested parse succeeds or
                                // throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A later occurrence of the same tag replaces this value, so the last
                        // token field in the input wins.
                        temp_token = value;
                    }
                    // Tag 18 is field 2 with wire type 2. The string's length prefix and UTF-8
                    // bytes are read by the parser tools, subject to the 2097152-byte cap.
                    case 18 -> { // symbol
                        final String value;

                        // The cap is passed as a long. readString reads its own length prefix, so
                        // this branch does not read one itself.
                        value = ProtoParserTools.readString(input, 2097152L);
                        temp_symbol = value;
                    }
                    // Tag 26 is field 3 with wire type 2. It is handled the same way as symbol,
                    // and a later occurrence overwrites an earlier one.
                    case 26 -> { // name
                        final String value;

                        value = ProtoParserTools.readString(input, 2097152L);
                        temp_name = value;
                    }
                    // Tag 34 is field 4 with wire type 2. It uses the same bounded nested parse as
                    // token, with AccountID's codec.
                    case 34 -> { // treasury
                        final AccountID value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "treasury size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (AccountID.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_treasury = value;
                    }
                    // Tag 42 is field 5 with wire type 2. This and the other key branches (fields
                    // 6 to 9, 14, 15 and 17) all use Key's codec with the same length, limit and
                    // exact-consumption checks.
                    case 42 -> { // adminKey
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "adminKey size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_adminKey = value;
                    }
                    // Tag 50 is field 6 with wire type 2, decoded as a Key.
                    case 50 -> { // kycKey
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException("kycKey size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_kycKey = value;
                    }
                    // Tag 58 is field 7 with wire type 2, decoded as a Key.
                    case 58 -> { // freezeKey
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "freezeKey size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_freezeKey = value;
                    }
                    // Tag 66 is field 8 with wire type 2, decoded as a Key.
                    case 66 -> { // wipeKey
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException("wipeKey size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_wipeKey = value;
                    }
                    // Tag 74 is field 9 with wire type 2, decoded as a Key.
                    case 74 -> { // supplyKey
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "supplyKey size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_supplyKey = value;
                    }
                    // Tag 82 is field 10 with wire type 2. It is a second AccountID field, decoded
                    // the same way as treasury.
                    case 82 -> { // autoRenewAccount
                        final AccountID value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "autoRenewAccount size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (AccountID.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_autoRenewAccount = value;
                    }
                    // Tag 90 is field 11 with wire type 2. An empty payload gives Duration.DEFAULT
                    // rather than null.
                    case 90 -> { // autoRenewPeriod
                        final Duration value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Duration.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "autoRenewPeriod size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Duration.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_autoRenewPeriod = value;
                    }
                    // Tag 98 is field 12 with wire type 2. An empty payload gives
                    // Timestamp.DEFAULT rather than null.
                    case 98 -> { // expiry
                        final Timestamp value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException("expiry size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Timestamp.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_expiry = value;
                    }
                    // Tag 106 is field 13 with wire type 2. The payload is a small wrapper message
                    // whose field 1 holds the string, so there are two length prefixes: one for
                    // the wrapper and one for the string inside it.
                    case 106 -> { // memo (wrapped string)
                        final String value;
                        // This is the byte length of the whole wrapper, including the inner tag
                        // and the inner string's own length prefix.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // A negative size can only come from a varint that decodes above the int
                        // range. It is rejected before any limit arithmetic.
                        if (valueTypeMessageSize < 0) {
                            throw new ParseException("memo size " + valueTypeMessageSize + " is negative");
                        } else if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > beforeLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed to the wrapper so that the inner string
                                // read cannot go past it.
                                input.limit(startPos + valueTypeMessageSize);

                                // The inner tag should be 10 (field 1, wire type 2). It is read
                                // here to move the position to the string's length prefix.
                                final int valueFieldTag = input.readVarInt(false);
                                // Java assert statements run only when the JVM enables assertions,
                                // so these tag checks are skipped in a normal run.
                                assert ((valueFieldTag >>> 3) == 1); // (wrapper value field must be 1)
                                assert ((valueFieldTag & 7) == 2); // (wire type must be 2)
                                value = ProtoParserTools.readString(input, 2097152L);
                            } finally {
                                input.limit(beforeLimit);
                            }
                        } else {
                            // A zero-length wrapper means an empty memo was sent on purpose. It
                            // becomes "", unlike the null left when tag 106 never appears.
                            value = "";
                        }
                        temp_memo = value;
                    }
                    // Tag 114 is field 14 with wire type 2, decoded as a Key.
                    case 114 -> { // fee_schedule_key
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "fee_schedule_key size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee_schedule_key = value;
                    }
                    // Tag 122 is field 15 with wire type 2, decoded as a Key.
                    case 122 -> { // pause_key
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException("pause_key size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_pause_key = value;
                    }
                    // Tag 130 is field 16 with wire type 2 (16 << 3 | 2 = 130). It takes two
                    // varint bytes, which readVarInt handles. This is a wrapped bytes value, read
                    // the same way as the wrapped memo.
                    case 130 -> { // metadata (wrapped bytes)
                        final Bytes value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize < 0) {
                            throw new ParseException("metadata size " + valueTypeMessageSize + " is negative");
                        } else if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > beforeLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);

                                final int valueFieldTag = input.readVarInt(false);
                                assert ((valueFieldTag >>> 3) == 1); // (wrapper value field must be 1)
                                assert ((valueFieldTag & 7) == 2); // (wire type must be 2)
                                // The inner value is read with readBytes under the same
                                // 2097152-byte cap.
                                value = ProtoParserTools.readBytes(input, 2097152L);
                            } finally {
                                input.limit(beforeLimit);
                            }
                        } else {
                            // An empty wrapper gives Bytes.EMPTY, which stays separate from the
                            // null used when the field is absent.
                            value = Bytes.EMPTY;
                        }
                        temp_metadata = value;
                    }
                    // Tag 138 is field 17 with wire type 2, decoded as a Key.
                    case 138 -> { // metadata_key
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "metadata_key size " + messageLength + " is greater than max " + (2097152));
                        } else {
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = (Key.PROTOBUF).parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_metadata_key = value;
                    }
                    // Tag 144 is field 18 with wire type 0 (varint), because 18 << 3 | 0 = 144. It
                    // carries an enum ordinal, not a length-delimited payload.
                    case 144 -> { // key_verification_mode
                        final TokenKeyValidation value;

                        // The raw varint ordinal is turned into the enum constant by
                        // fromProtobufOrdinal.
                        value = TokenKeyValidation.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_key_verification_mode = value;
                    }
                    // This branch gets every tag not listed above: unknown field numbers, and
                    // known field numbers with a wrong wire type.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not allowed in protobuf, so a tag below 8 means the
                        // input is corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Protobuf uses wire types 0 to 5. Values 6 and 7 cannot be skipped
                        // because their layout is not defined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field arriving with an unexpected tag is an error
                        if (f != null) {
                            // For example, tag 8 is field 1 (token) with wire type 0. The schema
                            // knows field 1, but it did not match case 10, so the input is
                            // rejected instead of skipped.
                            throw new IOException("Bad tag [" + tag + "], field ["
                                    + field + "] wireType [" + wireType + "]");
                        }

                        // In strict mode, fields not in this schema are rejected.
                        if (strictMode) {
                            // Only unknown field numbers get this far, and strict mode rejects
                            // them instead of skipping them.
                            throw new UnknownFieldException(field);
                        }

                        // Just skip unknown fields.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                    }
                }
            }
            // The arguments follow the constructor's parameter order, which is field-number order
            // 1 to 18. If a parameter is added or reordered, this call must change to match.
            return new TokenUpdateTransactionBody(
                    temp_token,
                    temp_symbol,
                    temp_name,
                    temp_treasury,
                    temp_adminKey,
                    temp_kycKey,
                    temp_freezeKey,
                    temp_wipeKey,
                    temp_supplyKey,
                    temp_autoRenewAccount,
                    temp_autoRenewPeriod,
                    temp_expiry,
                    temp_memo,
                    temp_fee_schedule_key,
                    temp_pause_key,
                    temp_metadata,
                    temp_metadata_key,
                    temp_key_verification_mode);
        } catch (Exception anyException) {
            // A ParseException raised inside is rethrown as it is, so it is not wrapped a second
            // time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Every other failure, such as the buffer underflow or overflow from length checks or
            // the IOExceptions from the default branch, is wrapped so callers only need to handle
            // ParseException.
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes each field in number order using the schema definitions. Message fields pass both the
     * nested write and measureRecord, so the writer can work out each nested message's length
     * prefix before writing its bytes.
     */
    @Override
    public void write(@NonNull TokenUpdateTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        // Field 1 is written with TokenID's codec, and its measureRecord gives the nested length.
        ProtoWriterTools.writeMessage(
                out, TokenUpdateTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        // Field 2. The final true argument is passed the same way for name and in measureRecord,
        // so the write and the size calculation treat the value alike.
        ProtoWriterTools.writeString(out, TokenUpdateTransactionBodySchema.SYMBOL, data.symbol(), true);
        // Field 3 is written with the same flag as symbol.
        ProtoWriterTools.writeString(out, TokenUpdateTransactionBodySchema.NAME, data.name(), true);
        // Fields 4 to 12 (treasury through expiry) are written in this order, each with its own
        // type's write and measureRecord.
        ProtoWriterTools.writeMessage(
                out,
                TokenUpdateTransactionBodySchema.TREASURY,
                data.treasury(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TokenUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TokenUpdateTransactionBodySchema.KYC_KEY, data.kycKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TokenUpdateTransactionBodySchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TokenUpdateTransactionBodySchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TokenUpdateTransactionBodySchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenUpdateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TokenUpdateTransactionBodySchema.EXPIRY,
                data.expiry(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        // The memo uses the optional string writer, the counterpart of the wrapper decoding in the
        // tag 106 branch of parse.
        ProtoWriterTools.writeOptionalString(out, TokenUpdateTransactionBodySchema.MEMO, data.memo());
        // Fields 14 and 15 are both key fields written with Key's codec.
        ProtoWriterTools.writeMessage(
                out,
                TokenUpdateTransactionBodySchema.FEE_SCHEDULE_KEY,
                data.feeScheduleKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TokenUpdateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        // Metadata (field 16) is written as optional wrapped bytes, matching the tag 130 branch of
        // parse.
        ProtoWriterTools.writeOptionalBytes(out, TokenUpdateTransactionBodySchema.METADATA, data.metadata());
        // Field 17 is written with Key's codec like the other keys.
        ProtoWriterTools.writeMessage(
                out,
                TokenUpdateTransactionBodySchema.METADATA_KEY,
                data.metadataKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // Field 18 is written as an enum varint, the counterpart of the tag 144 branch.
        ProtoWriterTools.writeEnum(
                out,
                TokenUpdateTransactionBodySchema.KEY_VERIFICATION_MODE,
                data.keyVerificationMode());
    }

    /**
     * Returns how many bytes one encoded body takes by fully parsing it and taking the change in
     * position. This moves the input's position forward by the measured amount.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // Calls the inherited one-argument parse. The parsed record is thrown away and only the
        // position change is used.
        parse(input);
        long end = input.position();
        // The long difference is cast to int. Reads of individual fields are each capped at
        // 2097152 bytes.
        return (int) (end - start);
    }

    /**
     * Adds up the encoded size of each field in the same order and with the same per-field
     * settings as write. If write gains or changes a field, this method must change with it so the
     * two stay equal.
     */
    @Override
    public int measureRecord(TokenUpdateTransactionBody data) {
        // Starts at zero and adds one term per field, 18 in all, matching the 18 write calls.
        int size = 0;
        // A message field's size comes from the nested type's measureRecord plus the tag and
        // length prefix, which sizeOfMessage adds.
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        // Uses the same true flag as the symbol write call, so the measured size matches what is
        // written.
        size += ProtoWriterTools.sizeOfString(TokenUpdateTransactionBodySchema.SYMBOL, data.symbol(), true);
        size += ProtoWriterTools.sizeOfString(TokenUpdateTransactionBodySchema.NAME, data.name(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.TREASURY, data.treasury(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.KYC_KEY, data.kycKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF::measureRecord);
        // Measures the memo as an optional wrapped string, matching writeOptionalString in write.
        size += ProtoWriterTools.sizeOfOptionalString(TokenUpdateTransactionBodySchema.MEMO, data.memo());
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF::measureRecord);
        // Measures metadata as optional wrapped bytes, matching writeOptionalBytes in write.
        size += ProtoWriterTools.sizeOfOptionalBytes(TokenUpdateTransactionBodySchema.METADATA, data.metadata());
        size += ProtoWriterTools.sizeOfMessage(
                TokenUpdateTransactionBodySchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF::measureRecord);
        // The enum is measured as a varint field, matching writeEnum.
        size += ProtoWriterTools.sizeOfEnum(
                TokenUpdateTransactionBodySchema.KEY_VERIFICATION_MODE,
                data.keyVerificationMode());
        // This total is what other codecs get when they call this method to size a nested body for
        // its length prefix.
        return size;
    }

    /**
     * Decodes the whole input into a record and compares it with the given item using the record's
     * equals. This consumes the input, and any decode failure comes out as a ParseException
     * instead of a false result.
     */
    @Override
    public boolean fastEquals(@NonNull TokenUpdateTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Uses the inherited one-argument parse, so unknown-field handling and the depth limit
        // follow that overload.
        return item.equals(parse(input));
    }
}
