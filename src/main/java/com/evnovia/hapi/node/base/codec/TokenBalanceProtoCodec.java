/*
 * Decodes and encodes a TokenBalance made of a nested TokenID (field 1), a varint balance (field
 * 2, read as uint64) and a varint decimals value (field 3, read as uint32). parse loops over tags,
 * and it parses the TokenID inside a temporarily narrowed input limit with one less level of
 * depth. Other field numbers are skipped or refused depending on strictMode. write emits the three
 * fields in number order, and measureRecord adds up sizes for the same three fields. measure and
 * fastEquals call parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.TokenBalanceSchema;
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
 * Protobuf codec for {@link TokenBalance} messages.
 */
public final class TokenBalanceProtoCodec implements Codec<TokenBalance> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenBalance parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // The nested TokenID parse is given maxDepth - 1, so nesting deeper than the caller
        // allowed is refused here before reading.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent tokenId stays null while absent scalars stay zero; a repeated field keeps
            // its last occurrence.
            TokenID tokenId = null;
            long balance = 0L;
            int decimals = 0;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // If the first tag cannot be read, we are at the end of the input.
                    break;
                }
                // Tag 10 is field 1 with wire type 2; tags 16 and 24 are fields 2 and 3 with wire
                // type 0.
                final int field = tag >>> 3;
                FieldDefinition f = TokenBalanceSchema.getField(field);
                switch (tag) {
                    // field 1 (tokenId), length-delimited nested message
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero-length TokenID maps to TokenID.DEFAULT without calling the nested
                        // codec.
                        if (messageLength == 0) {
                            tokenId = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("tokenId size " + messageLength + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the TokenID's bytes so its parse loop ends
                            // there: from position 3 with length 4 the limit becomes 7, and the
                            // finally block puts the outer limit back even on failure.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before the
                                // limit moves.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                tokenId = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse has to stop exactly at the declared end; any
                                // other position is rejected and reported as a ParseException by
                                // the outer catch.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // field 2 (balance), varint
                    case 16 -> balance = ProtoParserTools.readUint64(input);
                    // field 3 (decimals), varint
                    case 24 -> decimals = ProtoParserTools.readUint32(input);
                    // A known field number with an unexpected wire type, such as tag 21 (field 2,
                    // wire type 5), fails below, while an unknown number can only be skipped in
                    // lenient mode.
                    default -> {
                        // We are handling an unknown field.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined in protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Moves past an unknown field according to its wire type so that
                            // parsing resumes at the next tag; 2097152 caps how large a skipped
                            // field may be.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new TokenBalance(tokenId, balance, decimals);
        } catch (final Exception anyException) {
            // Every non-ParseException is wrapped, so ParseException is the only failure a caller
            // receives.
            if (anyException instanceof ParseException e) {
                throw e;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenBalance item, @NonNull final WritableSequentialData out) throws IOException {
        // The nested codec's measureRecord is supplied because field 1 is length-delimited, and
        // writing it needs its size as well as its bytes.
        ProtoWriterTools.writeMessage(out, TokenBalanceSchema.TOKEN_ID, item.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, TokenBalanceSchema.BALANCE, item.balance(), true);
        ProtoWriterTools.writeInteger(out, TokenBalanceSchema.DECIMALS, item.decimals(), true);
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one parse advanced the position, narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenBalance record) {
        // Sums the same three schema entries and values that write uses; changing one method
        // without the other makes the reported size disagree with the written bytes.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenBalanceSchema.TOKEN_ID, record.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TokenBalanceSchema.BALANCE, record.balance(), true);
        size += ProtoWriterTools.sizeOfInteger(TokenBalanceSchema.DECIMALS, record.decimals(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final TokenBalance item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares by fully parsing the input and calling equals; malformed input throws
        // ParseException.
        return item.equals(this.parse(input));
    }
}
