/*
 * Converts a GrantedNftAllowance, made of a token ID and a spender account ID, to and from
 * protobuf wire format. Both fields are nested messages, so parse handles each in the same way. It
 * reads a length, caps it, and narrows the read limit to that length. It then delegates to the
 * child type's codec with one less level of depth, checks that the child stopped exactly at the
 * limit, and restores the limit. Tags other than the two expected ones are skipped or rejected by
 * the default branch, and every error surfaces as ParseException. write and measureRecord walk the
 * same two fields in the same order, token ID then spender.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.GrantedNftAllowance;
import com.evnovia.hapi.node.token.schema.GrantedNftAllowanceSchema;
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
 * A codec for protobuf parsing and writing for message type {@link GrantedNftAllowance}. This need not be
 * used directly, instead, prefer to use the {@link GrantedNftAllowance#PROTOBUF} field which provides methods like
 * {@link Codec#toBytes(Object)} and {@link Codec#write(Object, WritableSequentialData)}.
 *
 * <p>See {@link Codec} for more information.
 */
public final class GrantedNftAllowanceProtoCodec implements Codec<GrantedNftAllowance> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public GrantedNftAllowance parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Each nested message costs one level of depth; a call that already has a negative budget
        // fails before reading anything.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Either field left unset by the input reaches the constructor as null.
            TokenID tokenId = null;
            AccountID spender = null;
            int tag;
            // Input is read tag by tag until nothing remains below the limit, or until a tag read
            // hits end of stream; fields may arrive in any order, and each case only stores its
            // value.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // EOF is a valid end to the parsing
                    break;
                }
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = GrantedNftAllowanceSchema.getField(fieldNum);
                // 10 selects field 1 (token ID) and 18 selects field 2 (spender), both with wire
                // type 2; for example, tag 18 gives 18 >>> 3 = 2 and 18 & 7 = 2.
                switch (tag) {
                    case 10 -> {
                        final var size = input.readVarInt(false);
                        // A zero-length token ID maps to TokenID.DEFAULT with no child parse.
                        if (size == 0) {
                            tokenId = TokenID.DEFAULT;
                        } else {
                            // The 2097152 cap is checked before the length is used to move any
                            // limit.
                            if (size > 2097152) {
                                throw new ParseException("token_id size " + size + " is greater than max 2097152");
                            }
                            // The read limit becomes startPos + size for the TokenID parse, so its
                            // loop cannot run into the spender bytes; a size that would pass the
                            // outer limit throws an underflow first.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long endPos = startPos + size;
                                if (endPos > oldLimit) throw new BufferUnderflowException();
                                input.limit(endPos);
                                tokenId = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // A child that ends anywhere other than endPos means the length
                                // prefix and the nested content disagree, and parsing fails.
                                if (endPos != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Done in finally so the outer limit is restored on both success
                                // and failure before the next tag is read.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // The spender is handled exactly like the token ID; if either field appears
                    // twice, the later value overwrites the earlier one.
                    case 18 -> {
                        final var size = input.readVarInt(false);
                        if (size == 0) {
                            spender = AccountID.DEFAULT;
                        } else {
                            if (size > 2097152) {
                                throw new ParseException("spender size " + size + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long endPos = startPos + size;
                                if (endPos > oldLimit) throw new BufferUnderflowException();
                                input.limit(endPos);
                                spender = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (endPos != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Any tag other than 10 or 18 lands here; field 0 and wire types above 5 fail
                    // immediately as malformed input.
                    default -> {
                        final int fieldNumber = tag >>> 3;
                        final int wireType = tag & 7;
                        if (fieldNumber == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // just skip the field
                        if (field == null) {
                            // Without strict mode an unknown field is skipped by wire type; with
                            // it, the first unknown field ends the parse.
                            if (strictMode) throw new UnknownFieldException(fieldNumber);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // This field should have been handled as a supported field in a case statement above.
                            throw new IOException("Bad tag [" + tag +"], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The record is built from whatever the loop stored, with null for fields that never
            // appeared.
            return new GrantedNftAllowance(
                    tokenId,
                    spender);

        } catch (final Exception anyException) {
            // Errors other than ParseException, such as the buffer exceptions and IOExceptions
            // above, are wrapped so the method only ever throws ParseException.
            if (anyException instanceof ParseException) {
                //noinspection ProhibitedExceptionThrown,UseOfObsoleteAndUnderscoreClassNames
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final GrantedNftAllowance data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The token ID is written before the spender, each through its own codec's write together
        // with that codec's measureRecord.
        ProtoWriterTools.writeMessage(out, GrantedNftAllowanceSchema.TOKEN_ID, data.tokenId(),
                TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, GrantedNftAllowanceSchema.SPENDER, data.spender(),
                AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size comes from the position change across a full parse, so the input is consumed
        // and invalid data throws.
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(GrantedNftAllowance data) {
        // Sums the same two nested fields as write, using the same schema entries, so the measured
        // and written sizes agree.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(GrantedNftAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(GrantedNftAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF::measureRecord);
        return size;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final GrantedNftAllowance item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is decoded in full and compared through equals, so this costs as much as a
        // parse and advances the input.
        return item.equals(parse(input));
    }
}
