/*
 * Reads and writes TokenFreezeAccountTransactionBody in protobuf wire format, which holds two
 * nested messages: a TokenID in field 1 and an AccountID in field 2. parse walks the input tag by
 * tag. It hands each nested message to that type's own PROTOBUF codec inside a limit narrowed to
 * the declared length, and builds the record once the input runs out. write and measureRecord emit
 * and size the same two fields through the same schema entries and child measure functions, so
 * they must change together. fastEquals and measure both run a full parse, which moves the input's
 * position.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenFreezeAccountTransactionBodySchema;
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
 * Holds no instance state; each call keeps its progress in local variables and in the input's own
 * position and limit.
 */
public final class TokenFreezeAccountTransactionBodyProtoCodec implements Codec<TokenFreezeAccountTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenFreezeAccountTransactionBody parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth) throws ParseException {
        // maxDepth drops by one for each level of nested message, so nesting deeper than the
        // starting value fails here before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both stay null if their field never appears, and the record is then built with null
            // rather than a default value.
            TokenID token = null;
            AccountID account = null;
            // Fields may arrive in any order and may repeat; for a singular field a later
            // occurrence overwrites the earlier one.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop normally, returning
                    // whatever was parsed so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number above the low three bits, which hold the wire type:
                // tag 10 is field 1 with wire type 2 (length-delimited), and tag 18 is field 2
                // with wire type 2.
                final int fieldNum = tag >>> 3;
                // Used only in the default branch, to tell unknown field numbers apart from known
                // fields that arrive with an unexpected wire type.
                FieldDefinition field = TokenFreezeAccountTransactionBodySchema.getField(fieldNum);
                switch (tag) {
                    case 10 -> { // token
                        final TokenID newValue;
                        final int len = input.readVarInt(false);
                        // A zero length yields the shared DEFAULT instance without calling the
                        // nested parser.
                        if (len == 0) {
                            newValue = TokenID.DEFAULT;
                        } else if (len > 2097152) { // Maximum length of field token in bytes
                            throw new ParseException("token size " + len + " is greater than max " + 2097152);
                        } else {
                            // The limit is narrowed to the end of this field so the nested parse
                            // cannot read past it. For example, position 5, length 4 and limit 20
                            // set the limit to 9, require the nested parse to stop exactly at 9,
                            // then restore 20.
                            final long originalLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before any nested read.
                                if (startPos + len > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                newValue = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly len bytes; stopping short
                                // means the bytes did not form one complete message.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the original limit
                                // even when the nested parse throws.
                                input.limit(originalLimit);
                            }
                        }
                        token = newValue;
                    }
                    // Same bounded nested parse as field 1, using AccountID's codec.
                    case 18 -> { // account
                        final AccountID newValue;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            newValue = AccountID.DEFAULT;
                        } else if (len > 2097152) { // Maximum length of field account in bytes
                            throw new ParseException("account size " + len + " is greater than max " + 2097152);
                        } else {
                            final long originalLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                newValue = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(originalLimit);
                            }
                        }
                        account = newValue;
                    }
                    // Reached for any tag not matched above, including a known field number with
                    // the wrong wire type: tag 8 is field 1 with wire type 0 and ends in the Bad
                    // tag error.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Protobuf wire types run from 0 to 5, so 6 and 7 are rejected before
                        // ProtoConstants.get is asked for them.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            // Strict mode rejects unknown field numbers; otherwise their bytes are
                            // skipped, with the same 2097152-byte cap that applies to nested
                            // messages.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "]" + ", " +
                                    "field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new TokenFreezeAccountTransactionBody(token, account);
        } catch (Exception e) {
            if (e instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenFreezeAccountTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, and ProtoWriterTools receives the child's
        // measureRecord along with its write function.
        ProtoWriterTools.writeMessage(out, TokenFreezeAccountTransactionBodySchema.TOKEN, data.token(),
                TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TokenFreezeAccountTransactionBodySchema.ACCOUNT, data.account(),
                AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
    }

    /**
     * Parses the input and compares the result with the given object.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean fastEquals(
            @NonNull final TokenFreezeAccountTransactionBody object,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Nothing is compared byte by byte: the input is fully parsed with the single-argument
        // parse and then compared with equals, so the call costs a whole parse and advances the
        // position.
        return object.equals(parse(input));
    }

    /**
     * Measure the record bytes RECURSIVELY. Useful in cases where you cannot
     * buffer (such as when streaming),
     * and you aren't measuring at the top level, or in situations where you
     * can't avoid the object creation from parsing.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(TokenFreezeAccountTransactionBody object) {
        // Must add up to what write emits, since both use the same schema fields and child measure
        // functions; a change on one side needs the matching change here.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenFreezeAccountTransactionBodySchema.TOKEN, object.token(),
                TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenFreezeAccountTransactionBodySchema.ACCOUNT, object.account(),
                AccountID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Measure the remaining bytes in the input, and return how many bytes were read.
     * @throws ParseException if the input is not protobuf.
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull ReadableSequentialData input)
            throws ParseException {
        // The count is how far a full parse moves the position, so the input is consumed; a parse
        // failure throws before any count is returned.
        long start = input.position();
        parse(input);
        long finish = input.position();
        return (int)(finish - start);
    }
}
