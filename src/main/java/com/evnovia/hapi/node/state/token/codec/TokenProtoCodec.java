/*
 * Converts a Token record to and from the protobuf wire format, field by field, using the field
 * definitions in TokenSchema. parse reads tag-value pairs until the input runs out and holds each
 * field in a local that starts at its protobuf default. It reads a nested message by handing a
 * length-limited window of the same input to that type's codec, then builds the Token once the
 * input is exhausted. write emits the fields in field-number order, and measureRecord sums the
 * encoded sizes of the same fields with the same arguments, so the two must change together.
 * measure and fastEquals both reuse parse and so advance the input they are given.
 */
package com.evnovia.hapi.node.state.token.codec;

import static com.evnovia.pbj.runtime.ProtoParserTools.addToList;
import static com.evnovia.pbj.runtime.ProtoParserTools.readBool;
import static com.evnovia.pbj.runtime.ProtoParserTools.readBytes;
import static com.evnovia.pbj.runtime.ProtoParserTools.readEnum;
import static com.evnovia.pbj.runtime.ProtoParserTools.readInt32;
import static com.evnovia.pbj.runtime.ProtoParserTools.readInt64;
import static com.evnovia.pbj.runtime.ProtoParserTools.readString;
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
import static java.util.Collections.emptyList;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.schema.TokenSchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.List;

/**
 * Declares no fields, so no state is shared between calls through an instance.
 */
public final class TokenProtoCodec implements Codec<Token> {
    /**
     * Reads one Token from the current position up to the input's limit. strictMode decides
     * whether an unknown field number is an error or is skipped. maxDepth bounds nesting: each
     * nested message is parsed with maxDepth - 1, so a top-level call with 0 reads the flat fields
     * itself but hands -1 to every nested codec.
     */
    @Override
    @NonNull
    public Token parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means the caller is already one level too deep. The check runs before
        // any byte is read, so the input position is unchanged when it throws.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below is wrapped so that any failure, including buffer underflow or overflow
        // and IOException, reaches the caller as a ParseException (see the catch at the end).
        try {
            // Each local starts at its protobuf default and keeps it if the field never appears.
            // An absent message field therefore ends up null, while a present but zero-length one
            // becomes the type's DEFAULT instance.
            @Nullable TokenID tokenId = null;
            @NonNull String name = "";
            @NonNull String symbol = "";
            int decimals = 0;
            long totalSupply = 0L;
            @Nullable AccountID treasuryAccountId = null;
            @Nullable Key adminKey = null;
            @Nullable Key kycKey = null;
            @Nullable Key freezeKey = null;
            @Nullable Key wipeKey = null;
            @Nullable Key supplyKey = null;
            @Nullable Key feeScheduleKey = null;
            @Nullable Key pauseKey = null;
            long lastUsedSerialNumber = 0L;
            boolean deleted = false;
            // An absent enum field takes the constant for wire ordinal 0, not null.
            @NonNull TokenType tokenType = TokenType.fromProtobufOrdinal(0);
            @NonNull TokenSupplyType supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            @Nullable AccountID autoRenewAccountId = null;
            long autoRenewSeconds = 0L;
            long expirationSecond = 0L;
            @NonNull String memo = "";
            long maxSupply = 0L;
            boolean paused = false;
            boolean accountsFrozenByDefault = false;
            boolean accountsKycGrantedByDefault = false;
            // Starts as Collections.emptyList(), which rejects add. The custom fee case therefore
            // appends through addToList and keeps the list it returns.
            @NonNull List<CustomFee> customFees = emptyList();
            @NonNull Bytes metadata = Bytes.EMPTY;
            @Nullable Key metadataKey = null;
            // Fields may arrive in any order and may repeat. For a singular field a later
            // occurrence overwrites the earlier value, while custom_fees accumulates one element
            // per occurrence.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reading the tag is the only read that may hit end of input quietly. An EOF
                    // inside a field value propagates and becomes a ParseException.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // Since we just check 'hasRemaining', if we encounter this exception, we are at a
                    // legitimate end of file on a field boundary. We break out of our loop and return
                    // our constructed object.
                    break;
                }
                // The low three bits are the wire type and the rest is the field number: tag 146
                // is 10010010 in binary, which gives field 18 with wire type 2.
                final int field = tag >>> 3;
                // Used only by the default branch, where a null result marks a field number the
                // schema does not know.
                final FieldDefinition fieldDefinition = TokenSchema.getField(field);
                // each tag is (field number << 3) | wire type
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                    // message.
                    case 10 -> {
                        final TokenID value;
                        // The varint length prefix counts only the bytes of the nested message
                        // body that follows it.
                        final int length = input.readVarInt(false);
                        // A zero length means the field was written but empty. It yields the
                        // DEFAULT instance so the field still counts as present instead of leaving
                        // the local null.
                        if (length == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes (2 MiB) are refused before the input's
                            // limit is touched.
                            if (length > 2097152)
                                throw new ParseException("token_id size " + length + " is greater than max 2097152");
                            // Saving the outer limit and position lets the nested parse see only
                            // its own bytes. With position 100, length 20 and limit 150, the limit
                            // becomes 120 for the nested call and is set back to 150 afterwards.
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                // A declared length that runs past the outer limit means the
                                // message is truncated, so the nested parse is never started.
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                // The nested codec reads only up to the temporary limit, so it
                                // cannot consume bytes that belong to the Token fields that
                                // follow.
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the end of its window.
                                // Stopping early, say at 112 in a window ending at 120, means the
                                // bytes did not form one whole message, and the field is rejected.
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so that a failing nested parse cannot leave
                                // the outer input clipped; the failure itself still propagates.
                                input.limit(oldLimit);
                            }
                        }

                        // The same steps (length check, window, nested parse, end-position check,
                        // restore) repeat for every message-typed field below. A change to one
                        // copy has to be made to all of them.
                        tokenId = value;
                    }
                        // Tag 18 is field 2, a length-delimited string whose byte length
                        // readString caps at 2097152.
                        case 18 -> {
                        final String value = readString(input, 2097152L);
                        name = value;
                    }
                        // Tag 26 is field 3, read the same way as the name.
                        case 26 -> {
                        final String value = readString(input, 2097152L);
                        symbol = value;
                    }
                        // Tag 32 is field 4 with wire type 0, a varint read as a 32-bit value.
                        case 32 -> {
                        final int value = readInt32(input);
                        decimals = value;
                    }
                        // Tag 40 is field 5, a varint read as a 64-bit value.
                        case 40 -> {
                        final long value = readInt64(input);
                        totalSupply = value;
                    }
                        // Tag 50 is field 6, a nested AccountID read through the same bounded
                        // window as token_id.
                        case 50 -> {
                        final AccountID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException("treasury_account_id size " + length
                                        + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        treasuryAccountId = value;
                    }
                        // Tags 58 to 106 step by 8 because field numbers 7 to 13 each carry wire
                        // type 2. All seven are Key messages handled identically and differ only
                        // in the local they fill.
                        case 58 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "admin_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        adminKey = value;
                    }
                        // Tag 66 is field 8.
                        case 66 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "kyc_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        kycKey = value;
                    }
                        // Tag 74 is field 9.
                        case 74 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "freeze_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        freezeKey = value;
                    }
                        // Tag 82 is field 10.
                        case 82 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "wipe_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        wipeKey = value;
                    }
                        // Tag 90 is field 11.
                        case 90 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "supply_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        supplyKey = value;
                    }
                        // Tag 98 is field 12.
                        case 98 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "fee_schedule_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        feeScheduleKey = value;
                    }
                        // Tag 106 is field 13, the last of the consecutive Key fields.
                        case 106 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "pause_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        pauseKey = value;
                    }
                        // Tag 112 is field 14 with wire type 0 (14 << 3 = 112), so this field and
                        // the next three are varints.
                        case 112 -> {
                        final long value = readInt64(input);
                        lastUsedSerialNumber = value;
                    }
                        case 120 -> {
                        // Tag 120 is field 15, a varint read as a boolean.
                        final boolean value = readBool(input);
                        deleted = value;
                    }
                        case 128 -> {
                        // The raw ordinal is mapped through fromProtobufOrdinal; what becomes of
                        // an ordinal the enum does not list is up to that method.
                        final TokenType value = TokenType.fromProtobufOrdinal(readEnum(input));
                        tokenType = value;
                    }
                        case 136 -> {
                        final TokenSupplyType value = TokenSupplyType.fromProtobufOrdinal(readEnum(input));
                        supplyType = value;
                    }
                        // Tag 146 is field 18, the second AccountID field, with the same length
                        // cap and window checks.
                        case 146 -> {
                        final AccountID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException("auto_renew_account_id size " + length
                                        + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        autoRenewAccountId = value;
                    }
                        // Tags 152 and 160 are fields 19 and 20, both varints read as 64-bit
                        // values.
                        case 152 -> {
                        final long value = readInt64(input);
                        autoRenewSeconds = value;
                    }
                        case 160 -> {
                        final long value = readInt64(input);
                        expirationSecond = value;
                    }
                        // Tag 170 is field 21, a string with the same 2097152-byte cap as name and
                        // symbol.
                        case 170 -> {
                        final String value = readString(input, 2097152L);
                        memo = value;
                    }
                        // Tags 176 to 200 are fields 22 to 25, all varints: one long followed by
                        // three booleans.
                        case 176 -> {
                        final long value = readInt64(input);
                        maxSupply = value;
                    }
                        case 184 -> {
                        final boolean value = readBool(input);
                        paused = value;
                    }
                        case 192 -> {
                        final boolean value = readBool(input);
                        accountsFrozenByDefault = value;
                    }
                        case 200 -> {
                        final boolean value = readBool(input);
                        accountsKycGrantedByDefault = value;
                    }
                        // Tag 210 is field 26 (26 << 3 | 2), a repeated CustomFee message. Each
                        // occurrence is a separate length-delimited entry parsed through the same
                        // window steps.
                        case 210 -> {
                        final CustomFee value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            // An empty entry still adds a CustomFee.DEFAULT element, so the list
                            // grows by one for every occurrence read.
                            value = CustomFee.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException("custom_fees size " + length
                                        + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = CustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        // This bounds the number of entries, separately from the per-entry byte
                        // cap: once 2097152 fees are held, the next occurrence fails instead of
                        // being appended.
                        if (customFees.size() >= 2097152)
                            throw new ParseException("custom_fees size " + customFees.size()
                                    + " is greater than max 2097152");
                        customFees = addToList(customFees, value);
                    }
                        // Tag 218 is field 27, raw bytes capped at 2097152.
                        case 218 -> {
                        final Bytes value = readBytes(input, 2097152L);
                        metadata = value;
                    }
                        // Tag 226 is field 28, the last Key field, handled like the keys at fields
                        // 7 to 13.
                        case 226 -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException(
                                        "metadata_key size " + length + " is greater than max 2097152");
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + length) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        metadataKey = value;
                    }
                    // Reached for any tag not listed above: either an unknown field number, or a
                    // known field number paired with a wire type no case expects.
                    default -> {
                        // The low three bits of the tag. For example, tag 11 has field 1 but wire
                        // type 3, which matches no case.
                        final int wireType = tag & 7;
                        // Field number 0 is not allowed in protobuf, so any tag below 8 is
                        // rejected here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Values 6 and 7 fit in three bits but are not defined wire types, so
                        // there is no way to know how many bytes to skip.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            // Field not in the schema: rejected in strict mode, otherwise skipped
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // The wire type tells skipField how much to pass over, with the same
                            // 2097152 cap on length-delimited data, leaving the position at the
                            // next tag.
                            skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }
            // Built only after the loop ends. Fields that never appeared are passed as the
            // defaults set at the top of the method.
            return new Token(
                    tokenId,
                    name,
                    symbol,
                    decimals,
                    totalSupply,
                    treasuryAccountId,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    feeScheduleKey,
                    pauseKey,
                    lastUsedSerialNumber,
                    deleted,
                    tokenType,
                    supplyType,
                    autoRenewAccountId,
                    autoRenewSeconds,
                    expirationSecond,
                    memo,
                    maxSupply,
                    paused,
                    accountsFrozenByDefault,
                    accountsKycGrantedByDefault,
                    customFees,
                    metadata,
                    metadataKey);
        } catch (final Exception exception) {
            // A ParseException from this method or from a nested codec is rethrown unchanged, so
            // it is not buried under a second wrapper.
            if (exception instanceof ParseException parseException) {
                throw parseException;
            }
            // Every other failure is wrapped, such as the IOExceptions from the default branch or
            // the buffer exceptions from the window checks.
            throw new ParseException(exception);
        }
    }

    /**
     * Writes the fields in ascending field-number order, from field 1 to field 28, with the wire
     * forms whose tags parse accepts.
     */
    @Override
    public void write(@NonNull final Token data, @NonNull final WritableSequentialData out) throws IOException {

        // Each message field gets the nested codec's measureRecord along with its write. parse
        // rejects any nested message whose body does not end exactly where its length prefix says,
        // so the two must agree.
        writeMessage(
                out, TokenSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        writeString(out, TokenSchema.NAME, data.name(), true);
        writeString(out, TokenSchema.SYMBOL, data.symbol(), true);
        // decimals is an int and goes through writeInteger, matching the readInt32 that parse uses
        // for tag 32.
        writeInteger(out, TokenSchema.DECIMALS, data.decimals(), true);
        writeLong(out, TokenSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        writeMessage(
                out,
                TokenSchema.TREASURY_ACCOUNT_ID,
                data.treasuryAccountId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        writeMessage(out, TokenSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        writeMessage(out, TokenSchema.KYC_KEY, data.kycKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        writeMessage(out, TokenSchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        writeMessage(out, TokenSchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        writeMessage(out, TokenSchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        writeMessage(
                out,
                TokenSchema.FEE_SCHEDULE_KEY,
                data.feeScheduleKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        writeMessage(out, TokenSchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        writeLong(out, TokenSchema.LAST_USED_SERIAL_NUMBER, data.lastUsedSerialNumber(), true);
        writeBoolean(out, TokenSchema.DELETED, data.deleted(), true);
        // Enums go through writeEnum, and parse reads them back with readEnum and
        // fromProtobufOrdinal.
        writeEnum(out, TokenSchema.TOKEN_TYPE, data.tokenType());
        writeEnum(out, TokenSchema.SUPPLY_TYPE, data.supplyType());
        writeMessage(
                out,
                TokenSchema.AUTO_RENEW_ACCOUNT_ID,
                data.autoRenewAccountId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        writeLong(out, TokenSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        writeLong(out, TokenSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        writeString(out, TokenSchema.MEMO, data.memo(), true);
        writeLong(out, TokenSchema.MAX_SUPPLY, data.maxSupply(), true);
        writeBoolean(out, TokenSchema.PAUSED, data.paused(), true);
        writeBoolean(out, TokenSchema.ACCOUNTS_FROZEN_BY_DEFAULT, data.accountsFrozenByDefault(), true);
        writeBoolean(out, TokenSchema.ACCOUNTS_KYC_GRANTED_BY_DEFAULT, data.accountsKycGrantedByDefault(), true);
        // The whole custom fee list goes out in one call, while parse takes the entries back one
        // occurrence at a time under tag 210.
        writeMessageList(
                out,
                TokenSchema.CUSTOM_FEES,
                data.customFees(),
                CustomFee.PROTOBUF::write,
                CustomFee.PROTOBUF::measureRecord);
        // metadata is written as raw bytes and read back by readBytes under tag 218.
        writeBytes(out, TokenSchema.METADATA, data.metadata(), true);
        // Field 28 comes last, matching the highest tag parse handles.
        writeMessage(out, TokenSchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
    }

    /**
     * Finds the encoded length of the Token at the current position by parsing it fully and taking
     * the difference between the positions. The input is left just past that Token, and bytes that
     * do not parse give a ParseException instead of a size. The single-argument parse is not
     * declared in this class, so it is inherited from Codec.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Predicts the byte count write produces for the same record by summing per-field sizes with
     * the same schema fields and flags in the same order. Any field added to or changed in write
     * needs the same change here, or the two disagree.
     */
    @Override
    public int measureRecord(Token data) {
        int size = 0;
        // Message fields are sized through the nested codec's measureRecord, the same function
        // write passes to writeMessage.
        size += sizeOfMessage(TokenSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += sizeOfString(TokenSchema.NAME, data.name(), true);
        size += sizeOfString(TokenSchema.SYMBOL, data.symbol(), true);
        size += sizeOfInteger(TokenSchema.DECIMALS, data.decimals(), true);
        size += sizeOfLong(TokenSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        size += sizeOfMessage(
                TokenSchema.TREASURY_ACCOUNT_ID, data.treasuryAccountId(), AccountID.PROTOBUF::measureRecord);
        size += sizeOfMessage(TokenSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfMessage(TokenSchema.KYC_KEY, data.kycKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfMessage(TokenSchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfMessage(TokenSchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfMessage(TokenSchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfMessage(TokenSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfMessage(TokenSchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF::measureRecord);
        size += sizeOfLong(TokenSchema.LAST_USED_SERIAL_NUMBER, data.lastUsedSerialNumber(), true);
        size += sizeOfBoolean(TokenSchema.DELETED, data.deleted(), true);
        size += sizeOfEnum(TokenSchema.TOKEN_TYPE, data.tokenType());
        size += sizeOfEnum(TokenSchema.SUPPLY_TYPE, data.supplyType());
        size += sizeOfMessage(
                TokenSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF::measureRecord);
        size += sizeOfLong(TokenSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        size += sizeOfLong(TokenSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        size += sizeOfString(TokenSchema.MEMO, data.memo(), true);
        size += sizeOfLong(TokenSchema.MAX_SUPPLY, data.maxSupply(), true);
        size += sizeOfBoolean(TokenSchema.PAUSED, data.paused(), true);
        size += sizeOfBoolean(TokenSchema.ACCOUNTS_FROZEN_BY_DEFAULT, data.accountsFrozenByDefault(), true);
        size += sizeOfBoolean(TokenSchema.ACCOUNTS_KYC_GRANTED_BY_DEFAULT, data.accountsKycGrantedByDefault(), true);
        // The list is sized in one call, mirroring writeMessageList; each entry's size comes from
        // CustomFee.PROTOBUF::measureRecord.
        size += sizeOfMessageList(TokenSchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF::measureRecord);
        size += sizeOfBytes(TokenSchema.METADATA, data.metadata(), true);
        size += sizeOfMessage(TokenSchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Compares by fully parsing the input into a new Token and calling equals. It costs a full
     * parse, advances the input past the record, and throws ParseException rather than returning
     * false when the bytes do not form a Token.
     */
    @Override
    public boolean fastEquals(@NonNull final Token item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
