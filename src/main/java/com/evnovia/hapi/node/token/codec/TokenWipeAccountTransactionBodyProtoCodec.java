/*
 * Converts TokenWipeAccountTransactionBody records to and from protobuf wire format: a nested
 * TokenID, a nested AccountID, a 64-bit amount and a repeated list of int64 serial numbers. parse
 * reads tag/value pairs into locals until the input is exhausted and only then constructs the
 * record, so for singular fields the last occurrence wins while serial numbers from plain and
 * packed occurrences are appended to one list. Both nested IDs are read by narrowing the input's
 * limit to the declared length and delegating to that type's codec with one less level of depth.
 * write and measureRecord list the same four schema fields in the same order, so a field added to
 * one needs the same change in the other.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenWipeAccountTransactionBodySchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Codec for TokenWipeAccountTransactionBody
 */
public final class TokenWipeAccountTransactionBodyProtoCodec implements Codec<TokenWipeAccountTransactionBody> {
    /**
     * Default empty constructor
     */
    public TokenWipeAccountTransactionBodyProtoCodec() {
    }

    /**
     * Decodes from the current position to the input's limit; a negative maxDepth is rejected
     * first, which stops nesting once the depth budget handed down by enclosing codecs is spent.
     */
    @Override
    @NonNull
     public TokenWipeAccountTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
                                                final int maxDepth) throws ParseException {
         if (maxDepth < 0) {
             throw new ParseException("Reached maximum allowed depth of nested messages");
         }
        try {
            TokenID tokenField = null;
            AccountID accountField = null;
            // amount is a primitive, so a message without field 3 gives 0; the object fields stay
            // null and the serial list empty when absent.
            long amountField = 0L;
            List<Long> serialNumbersField = Collections.emptyList();

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of stream while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TokenWipeAccountTransactionBodySchema.getField(field);
                // Case labels are full tags, field << 3 | wireType: token is 1 << 3 | 2 = 10,
                // account 2 << 3 | 2 = 18, amount 3 << 3 | 0 = 24, and serial numbers 32 plain or
                // 34 packed.
                switch (tag) {
                    case 10 /* field 1 [token], wire type 2 (delimited) */ -> {
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // Lengths above 2^21 bytes are refused before any limit change, which
                            // bounds how much a single nested token may claim.
                            if (messageLength > (1 << 21)) {
                                throw new ParseException("token size "+messageLength+" is greater than max "+(1 << 21));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit means the outer data is
                                // truncated.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tokenField = value;
                    }
                    // The account is parsed the same way as the token: an empty length gives
                    // AccountID.DEFAULT, otherwise the limit is narrowed to the nested bytes, the
                    // AccountID codec must consume exactly that many, and the old limit is
                    // restored even on failure.
                    case 18 /* field 2 [account], wire type 2 (delimited) */ -> {
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > (1 << 21)) {
                                throw new ParseException("account size "+messageLength+" is greater than max "+(1 << 21));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        accountField = value;
                    }
                    case 24 /* field 3 [amount], wire type 0 (varint) */ -> {
                        // Each occurrence overwrites the previous amount, so the last one in the
                        // input is kept.
                        final long value = ProtoParserTools.readUint64(input);
                        amountField = value;
                    }
                    case 32 /* field 4 [serialNumbers], wire type 0 (varint) */ -> {
                        final long value = ProtoParserTools.readInt64(input);
                        // The element cap of 2^21 applies to the running total, so a list built
                        // from many small occurrences is still bounded.
                        if (serialNumbersField.size() < (1 << 21)) {
                    serialNumbersField = ProtoParserTools.addToList(serialNumbersField, value);
                } else {
                    throw new ParseException("serialNumbers size "+serialNumbersField.size()+" is greater than max "+(1 << 21));
                };
                    }
                    // Packed serials share one byte-length prefix: for example values 5 and 1000
                    // take 1 and 2 varint bytes, giving a prefix of 3; the limit is narrowed to
                    // those bytes and elements are read until it is reached.
                    case 34 /* field 4 [serialNumbers], wire type 2 (packed) */ -> {
                        final long valueSize = input.readVarInt(false);
                        if (valueSize > (1 << 21)) {
                    throw new ParseException("serialNumbers size "+valueSize+" is greater than max "+(1 << 21));
                };
                        // Checked before the limit is narrowed so the packed block cannot extend
                        // past the data actually available.
                        if (input.remaining() < valueSize) throw new BufferUnderflowException();
                        final long oldLimit0 = input.limit();
                        final long startPos0 = input.position();
                        input.limit(input.position() + valueSize);
                        while (input.hasRemaining()) {
                    final long value;
                    value = ProtoParserTools.readInt64(input);
                    serialNumbersField = ProtoParserTools.addToList(serialNumbersField, value);
                };
                        input.limit(oldLimit0);
                        // The position check after restoring the limit confirms the element reads
                        // ended exactly on the block boundary.
                        if (input.position() != startPos0+valueSize) throw new BufferUnderflowException();
                    }
                    // Unmatched tags fall here: tags with field 0 or wire type over 5 fail,
                    // unknown fields are skipped with a 2^21 size bound unless strictMode forbids
                    // them, and a known field with an unexpected wire type fails.
                    default -> {
                        // I can now read the wire type and organize the parsing
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of 0");
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), (1 << 21));
                        }
                        else
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                }
            }
            // All four fields are passed to the record together, after the whole input has been
            // consumed.
            return new TokenWipeAccountTransactionBody(
                tokenField, accountField, amountField, serialNumbersField);
        } catch (Exception parseException) {
             // Exceptions that are already ParseException are rethrown as is; any other, such as
             // IOException or BufferUnderflowException, is wrapped in one.
             if(parseException instanceof ParseException p) {
            throw p;
        } else {
            throw new ParseException(parseException);
        }
        }
    }

    /**
     * Emits token, account, amount and serial numbers in field-number order; the nested codecs'
     * write and measureRecord are passed so each nested ID can be sized and written.
     */
    @Override
    public void write(@NonNull final TokenWipeAccountTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TokenWipeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::write,TokenID.PROTOBUF::measureRecord);
ProtoWriterTools.writeMessage(out, TokenWipeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::write,AccountID.PROTOBUF::measureRecord);
ProtoWriterTools.writeLong(out, TokenWipeAccountTransactionBodySchema.AMOUNT, data.amount(), true);
ProtoWriterTools.writeLongList(out,TokenWipeAccountTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
    }

    /**
     * Returns the number of bytes one parse consumes, leaving the input just past the message; the
     * long difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        return (int) (endPos - startPos);
    }

    /**
     * Adds up the encoded sizes of the same four fields write emits, using the nested codecs'
     * measureRecord for the two IDs.
     */
    @Override
    public int measureRecord(TokenWipeAccountTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenWipeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenWipeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TokenWipeAccountTransactionBodySchema.AMOUNT, data.amount(), true);
        size += ProtoWriterTools.sizeOfLongList(TokenWipeAccountTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
        return size;
    }

    /**
     * Decodes the whole input into a new record and compares with equals, so it is not cheaper
     * than parse and moves the input position.
     */
    @Override
    public boolean fastEquals(@NonNull final TokenWipeAccountTransactionBody item,@NonNull final ReadableSequentialData input) throws ParseException{
        return item.equals(parse(input));
    }
}
