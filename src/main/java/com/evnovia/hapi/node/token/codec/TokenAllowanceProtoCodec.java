/*
 * Converts TokenAllowance records to and from protobuf bytes. The record has three nested messages
 * (a token ID, an owner account and a spender account) and a 64-bit amount. parse loops over tags
 * and hands each nested field to TokenID.PROTOBUF or AccountID.PROTOBUF inside a temporarily
 * narrowed input limit. write emits the four fields in ascending field order, and measureRecord
 * adds up the sizes of exactly those fields. measure and fastEquals both run a full parse and
 * consume the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenAllowance;
import com.evnovia.hapi.node.token.schema.TokenAllowanceSchema;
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

/**
 * Protobuf codec for the {@link TokenAllowance} model class.
 */
public final class TokenAllowanceProtoCodec implements Codec<TokenAllowance> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull TokenAllowance parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        try {
            // Every nested parse below gets maxDepth - 1. A top-level call with maxDepth 0
            // therefore succeeds only if no token ID, owner or spender entry appears, since any of
            // them would be parsed at depth -1.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // A field missing from the input stays null, or 0 for amount. So a record parsed from
            // empty input has all three references null.
            TokenID tokenId = null;
            AccountID owner = null;
            AccountID spender = null;
            long amount = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We encountered an EOF trying to read a tag; this is normal
                    break;
                }
                final int field = tag >>> 3;
                // Based on the field (the first part of the tag), we know what we're reading; based on
                // the wire type (the second part of the tag), we know *how* to read it
                final FieldDefinition fieldDef = TokenAllowanceSchema.getField(field);
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited).
                // Tag 32 is field 4 with wire type 0 (varint). Any other tag, including a known
                // field with a different wire type, goes to the default branch.
                switch (tag) {
                    case 10: {
                        // Parse field tokenId of type TokenID
                        final TokenID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            // A zero-length token ID becomes TokenID.DEFAULT, not null, so an
                            // empty entry can be told apart from a missing one.
                            value = TokenID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("tokenId size " + len + " is greater than max 2097152");
                            }
                            final long before = input.limit();
                            final long pos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before any
                                // bytes are read. Otherwise the limit is narrowed to pos + len, so
                                // the nested parser's loop stops at the end of this sub-message;
                                // with position 2, len 6 and limit 30, the nested call sees a
                                // limit of 8.
                                if (pos + len > before) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly len bytes; if it ends
                                // early, the remaining bytes would be misread as this message's
                                // tags.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the rest of the allowance stays readable.
                                input.limit(before);
                            }
                        }
                        tokenId = value;
                        break;
                    }
                    case 18: {
                        // Parse field owner of type AccountID
                        final AccountID value;
                        final int len = input.readVarInt(false);
                        // The owner and spender fields follow the same empty-means-DEFAULT rule
                        // and the same limit narrowing as the token ID.
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("owner size " + len + " is greater than max 2097152");
                            }
                            final long before = input.limit();
                            final long pos = input.position();
                            try {
                                if (pos + len > before) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(before);
                            }
                        }
                        // A repeated owner entry replaces the earlier one, so the last occurrence
                        // wins. The same holds for every field in this loop.
                        owner = value;
                        break;
                    }
                    case 26: {
                        // Parse field spender of type AccountID
                        final AccountID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("spender size " + len + " is greater than max 2097152");
                            }
                            final long before = input.limit();
                            final long pos = input.position();
                            try {
                                if (pos + len > before) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Spender and owner share the AccountID codec; only the tag
                                // decides which variable receives the value.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(before);
                            }
                        }
                        spender = value;
                        break;
                    }
                    case 32: {
                        // Parse field amount of type int64
                        final long value = ProtoParserTools.readInt64(input);
                        // The amount is read as a plain varint int64, not a nested message, so it
                        // needs no length or limit handling.
                        amount = value;
                        break;
                    }
                    default: {
                        // Based on the field (the first part of the tag), we know what we're reading; based on
                        // the wire type (the second part of the tag), we know *how* to read it
                        final int wireType = tag & 7;
                        // Field 0 and wire types above 5 are invalid protobuf, so they fail in any
                        // mode.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // Strict mode rejects an unknown field number; otherwise its payload
                            // is skipped according to its wire type, up to 2097152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip unknown field
                                final ProtoConstants wt = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wt, 2097152L);
                            }
                        } else {
                            // Reaching this line means the schema has a definition for the field
                            // number but the wire type matched no case, for example amount
                            // arriving as tag 34 instead of 32.
                            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] " + "wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new TokenAllowance(tokenId, owner, spender, amount);
        } catch (Exception ex) {
            // Buffer underflow, buffer overflow, the IOExceptions above and any other failure
            // reach the caller as a ParseException.
            if (ex instanceof ParseException pe) throw pe;
            else throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenAllowance item, @NonNull final WritableSequentialData output)
            throws IOException {
        TokenID tmpTokenID = item.tokenId();
        // Each nested field is written with its codec's measureRecord, so its length can be
        // computed before its bytes. The order token ID, owner, spender, amount follows the field
        // numbers.
        ProtoWriterTools.writeMessage(
                output,
                TokenAllowanceSchema.TOKEN_ID,
                tmpTokenID,
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        AccountID tmpOwner = item.owner();
        ProtoWriterTools.writeMessage(
                output,
                TokenAllowanceSchema.OWNER,
                tmpOwner,
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        AccountID tmpSpender = item.spender();
        ProtoWriterTools.writeMessage(
                output,
                TokenAllowanceSchema.SPENDER,
                tmpSpender,
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // The amount is written last, as field 4.
        ProtoWriterTools.writeLong(output, TokenAllowanceSchema.AMOUNT, item.amount(), true);
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by a full parse, so the input ends up past the message and the cost
        // equals that of parsing it.
        final var initialPosition = input.position();
        parse(input);
        long bytesRead = input.position() - initialPosition;
        return (int) bytesRead;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenAllowance item) {
        // The terms must match write field for field. Any field added to write without a matching
        // term here would make an enclosing message's length prefix wrong.
        int size = 0;
        // Size of tokenId field
        size += ProtoWriterTools.sizeOfMessage(
                TokenAllowanceSchema.TOKEN_ID, item.tokenId(), TokenID.PROTOBUF::measureRecord);
        // Size of owner field
        size += ProtoWriterTools.sizeOfMessage(
                TokenAllowanceSchema.OWNER, item.owner(), AccountID.PROTOBUF::measureRecord);
        // Size of spender field
        size += ProtoWriterTools.sizeOfMessage(
                TokenAllowanceSchema.SPENDER, item.spender(), AccountID.PROTOBUF::measureRecord);
        // Size of amount field
        size += ProtoWriterTools.sizeOfLong(TokenAllowanceSchema.AMOUNT, item.amount(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenAllowance item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed into a new record and compared with equals, so the input is
        // consumed and every field is checked.
        return item.equals(parse(input));
    }
}
