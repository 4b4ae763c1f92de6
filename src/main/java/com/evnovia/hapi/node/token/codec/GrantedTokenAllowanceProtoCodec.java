package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.GrantedTokenAllowance;
import com.evnovia.hapi.node.token.schema.GrantedTokenAllowanceSchema;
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
 * Protobuf codec for reading and writing a {@link GrantedTokenAllowance} object to and from protobuf binary format.
 */
public final class GrantedTokenAllowanceProtoCodec implements Codec<GrantedTokenAllowance> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public GrantedTokenAllowance parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // If we reached maximum depth, then we are resource exhausted.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // There may be exactly 1 TokenID, so if we have already read a
            // TokenID and now we read another, then the last one wins.
            TokenID tokenId = null;
            // There may be exactly 1 AccountID, so if we have already read a
            // AccountID and now we read another, then the last one wins.
            AccountID spender = null;
            // There may be exactly 1 int64, so if we have already read a
            // int64 and now we read another, then the last one wins.
            long amount = 0L;
            while (input.hasRemaining()) {

                // Read the next tag. This also checks for EOF.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // Running out of bytes while reading a tag ends the message normally; running
                    // out inside a field value is not caught here and fails the parse.
                    break;
                }
                // A tag packs field number and wire type as field << 3 | wireType. Tag 10 is field
                // 1 with wire type 2 (length-delimited), 18 is field 2 with wire type 2, and 24 is
                // field 3 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = GrantedTokenAllowanceSchema.getField(field);
                // Switching on the whole tag rather than the field number means a known field sent
                // with the wrong wire type misses every case and is rejected in default.
                switch (tag) {
                            //Token ID for spender to have allowance for. 

                    case 10 -> { // Field 1 - tokenId
                        final int messageLength = input.readVarInt(false);
                        TokenID temp_tokenId;
                        // A zero-length nested message yields TokenID.DEFAULT without calling the
                        // nested parser, whereas an absent field leaves tokenId null.
                        if (messageLength == 0) {
                            temp_tokenId = TokenID.DEFAULT;
                        } else {
                            // Nested messages over 2097152 bytes (2 MiB) are rejected before the
                            // limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("token_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested message must fit inside the current limit; for
                                // example, position 5, length 3 and limit 7 give 8 > 7 and fail.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading past
                                // its own bytes; the finally block restores the outer limit even
                                // when parsing throws.
                                input.limit(startPos + messageLength);
                                // Each nesting level lowers maxDepth by one, so a chain deeper
                                // than the starting value trips the check at the top.
                                temp_tokenId = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // otherwise the length prefix and the content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tokenId = temp_tokenId;
                    }
                            //Account to grant allowance to. 

                    case 18 -> { // Field 2 - spender
                        final int messageLength = input.readVarInt(false);
                        AccountID temp_spender;
                        if (messageLength == 0) {
                            temp_spender = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("spender size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_spender = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        spender = temp_spender;
                    }
                            //The amount of allowance the spender has. 

                    case 24 -> { // Field 3 - amount
                        final var temp_amount = ProtoParserTools.readInt64(input);
                        // If field 3 never appears, amount stays 0L.
                        amount = temp_amount;
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // Protobuf doesn't allow field number to be zero. Consider as corrupted data
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not used. Consider this corrupted data.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) { // we don't understand this field, skip it!
                            // In strict mode, we throw an exception when we find an unknown field.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Lenient mode skips the unknown value according to its wire type,
                                // with the same 2097152-byte cap as known fields.
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // If we encounter a wire type that doesn't match what we expect from the schema, then
                            // this is corrupted.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // Absent message fields are passed as null, not as DEFAULT.
            return new GrantedTokenAllowance(tokenId, spender, amount);
        } catch (Exception anyException) {
            // ParseException is rethrown unchanged so it is not wrapped twice; anything else, such
            // as the buffer exceptions and IOException thrown above, is wrapped so callers see
            // only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final GrantedTokenAllowance data, @NonNull final WritableSequentialData out)
            throws IOException {


        // Fields are written in ascending field-number order; measureRecord must add up exactly
        // these fields with the same flags, or its size will not match what write emits.
        ProtoWriterTools.writeMessage(out, GrantedTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord );
        ProtoWriterTools.writeMessage(out, GrantedTokenAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord );


        // int64 amount = 3;
        ProtoWriterTools.writeLong(out, GrantedTokenAllowanceSchema.AMOUNT, data.amount(), true);

    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This measures by parsing, so the input is advanced past the message; the result is the
        // number of bytes consumed.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final GrantedTokenAllowance data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(GrantedTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(GrantedTokenAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(GrantedTokenAllowanceSchema.AMOUNT, data.amount(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final GrantedTokenAllowance item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This does a full parse and compare, consuming the input; malformed input throws rather
        // than returning false.
        return item.equals(parse(input));
    }
}
