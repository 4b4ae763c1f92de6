package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenDissociateTransactionBodySchema;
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
 * Handles encoding, decoding, and measuring for {@link TokenDissociateTransactionBody}. This class implements the
 * {@link com.evnovia.pbj.runtime.Codec} interface, and you should refer to that for documentation on any of the methods
 * in this class.
 */
public final class TokenDissociateTransactionBodyProtoCodec implements Codec<TokenDissociateTransactionBody> {

    /**
     * Reads fields until the input has no bytes left, so the caller must set the limit to the end
     * of this message. Each nested parse gets maxDepth - 1, so nesting depth is bounded.
     */
    @NonNull
    @Override
    public TokenDissociateTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Initialize object to defaults
            AccountID temp_account = null;
            // If field 2 is absent the result holds an empty list. If field 1 is absent, account
            // stays null.
            List<TokenID> temp_tokens = Collections.emptyList();

            while (input.hasRemaining()) {
                // Read the next tag and separate it into the field number and wire type
                final int tag;
                try {
                    // A stream source may report its end here instead of through hasRemaining.
                    // That is treated as a normal finish.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We have reached the end of the input stream, we are done parsing
                    break;
                }
                // The unsigned shift drops the three wire-type bits; 18 >>> 3 = 2.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenDissociateTransactionBodySchema.getField(field);

                // Process the field based on the tag
                switch (tag) {
                   // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed message.
                   case 10 -> {
                       final int messageLength = input.readVarInt(false);
                       AccountID value;
                       // A zero length is an empty message. It decodes to DEFAULT without calling
                       // the nested parser.
                       if (messageLength == 0) {
                           value = AccountID.DEFAULT;
                       } else {
                           if (messageLength > 2097152) {
                               throw new ParseException("account size " + messageLength + " is greater than max 2097152");
                           }
                           // Parse the nested message within a limit set to its declared length
                           final long limitBefore = input.limit();
                           final long startPos = input.position();
                           try {
                               // The declared length must fit under the current limit, otherwise
                               // the input is truncated.
                               if (startPos + messageLength > limitBefore) {
                                   throw new BufferUnderflowException();
                               }
                               // The nested parser reads until hasRemaining is false. Without this
                               // limit it would consume the sibling fields that follow.
                               input.limit(startPos + messageLength);
                               value = AccountID.PROTOBUF.parse(input, strict, maxDepth - 1);
                               // The nested parser must stop exactly at the declared end.
                               if (startPos + messageLength != input.position()) {
                                   throw new BufferOverflowException();
                               }
                           } finally {
                               // Restored even when parsing fails, so the outer loop keeps its own
                               // limit.
                               input.limit(limitBefore);
                           }
                       }
                       // If field 1 appears more than once, the last value wins.
                       temp_account = value;
                   }
                   // Tag 18 is field 2, wire type 2. Each occurrence appends one token in the
                   // order read.
                   case 18 -> {
                       final int messageLength = input.readVarInt(false);
                       TokenID value;
                       if (messageLength == 0) {
                           value = TokenID.DEFAULT;
                       } else {
                           if (messageLength > 2097152) {
                               throw new ParseException("tokens size " + messageLength + " is greater than max 2097152");
                           }
                           // Parse the nested message within a limit set to its declared length
                           final long limitBefore = input.limit();
                           final long startPos = input.position();
                           try {
                               if (startPos + messageLength > limitBefore) {
                                   throw new BufferUnderflowException();
                               }
                               input.limit(startPos + messageLength);
                               value = TokenID.PROTOBUF.parse(input, strict, maxDepth - 1);
                               if (startPos + messageLength != input.position()) {
                                   throw new BufferOverflowException();
                               }
                           } finally {
                               input.limit(limitBefore);
                           }
                       }
                       // Checked before adding, so the list never holds more than 2097152 entries.
                       if (temp_tokens.size() >= 2097152) {
                           throw new ParseException("tokens size " + temp_tokens.size() + " is greater than max 2097152");
                       }
                       // The result is reassigned because the starting Collections.emptyList()
                       // cannot be modified.
                       temp_tokens = ProtoParserTools.addToList(temp_tokens, value);
                   }
                    default -> {
                        // Field not handled above: reject malformed tags, skip unknown fields unless strict.
                        final int wireType = tag & 0x07;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // An unknown field is skipped unless strict. A known field arriving with
                        // an unexpected wire type is always rejected.
                        if (f == null) {
                            if (strict) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }

                    }
                }
            }
            // Build the result object from the parsed data
            return new TokenDissociateTransactionBody(
        temp_account, temp_tokens
            );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, including the buffer
            // exceptions above, is wrapped so callers see one type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    /**
     * Fields are written in field-number order. The bytes produced must agree with measureRecord.
     */
    @Override
    public void write(
            @NonNull final TokenDissociateTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {

        ProtoWriterTools.writeMessage(out, TokenDissociateTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(out, TokenDissociateTransactionBodySchema.TOKENS, data.tokens(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
    }

    /**
     * Measures by decoding, so it costs a full parse and advances the input past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Must list the same fields and size functions as write, or the computed size and the written
     * bytes diverge.
     */
    @Override
    public int measureRecord(TokenDissociateTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenDissociateTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(TokenDissociateTransactionBodySchema.TOKENS, data.tokens(), TokenID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull final TokenDissociateTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole message, then compares it with equals. The input is consumed.
        return item.equals(parse(input));
    }
}
