package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenGrantKycTransactionBodySchema;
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
 * Defines the contract to allow parsing or writing of the binary
 * protobuf format for a {@link TokenGrantKycTransactionBody}.
 */
public final class TokenGrantKycTransactionBodyProtoCodec implements Codec<TokenGrantKycTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenGrantKycTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Check to ensure we have not exceeded the maximum depth of nested messages
        if (maxDepth < 0) {
            // Each nested message is parsed with maxDepth - 1, so this check bounds recursion.
            // With maxDepth 0 the top message is still read, but any non-empty nested message
            // fails.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object to parse
            TokenID token = null;
            // Message fields stay null when absent from the input. An empty one present on the
            // wire becomes DEFAULT instead, so the two cases stay distinguishable.
            AccountID account = null;
            // Loop through all the bytes, and when find next field, parse it.
            int field;
            // Read all the fields until end of input
            while (input.hasRemaining()) {
                // Each field begins with "tag" that encodes "wire_type" and "field_num".
                // We read a tag, but if we get a EOFException, we know we are at end of stream.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // A clean end of stream between fields ends the message. An EOF inside a field
                    // value is not caught here and fails the whole parse.
                    break;
                }
                // The field_num is the upper part of tag
                field = tag >>> 3;
                // Look look up the FieldDefinition for this field
                final FieldDefinition f = TokenGrantKycTransactionBodySchema.getField(field);
                // Now we parse the value of the field based on the field number (which for TokenGrantKycTransactionBody is being in switch-case statement).
                // If we understand the field number, we parse it and set it. If not, then we can use tag again to now know
                // what type of data we need to skip, if we are not in strict mode, we will skip the data
                switch (tag) {
                    // The switch is on the whole tag, so the wire type must match as well as the
                    // field number. Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A known field
                    // sent with another wire type falls to the "Bad tag" error below.
                    case 10: // TOKEN
                        {
                            // Read the field length prefix
                            final int len = input.readVarInt(false);
                            if (len == 0) {
                                // This is protobuf3, lets not try to parse defaults values, just return default instance if read a 0 length.
                                token = TokenID.DEFAULT;
                            } else {
                                // 2097152 is 2 × 1024 × 1024. The length is checked before the
                                // limit is touched, so an oversized prefix fails without reading
                                // the body.
                                if (len > 2097152) {
                                    throw new ParseException(
                                            "token size " + len + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                TokenID value = null;
                                try {
                                    // Restrict the input to the nested message while it is parsed
                                    if (startPos + len > oldLimit) {
                                        // The declared length runs past the current limit, so the
                                        // sub-message would be cut short.
                                        throw new BufferUnderflowException();
                                    } else {
                                        // The nested parser reads while hasRemaining is true, so
                                        // this limit is what stops it at the end of the
                                        // sub-message.
                                        input.limit(startPos + len);
                                    }
                                    value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // The nested parser must consume exactly len bytes. Stopping
                                    // short is treated as a malformed sub-message.
                                    if (startPos + len != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restore the original limit of the input
                                    input.limit(oldLimit);
                                }
                                // A second occurrence of this field replaces the earlier value;
                                // the two are not merged.
                                token = value;
                            }
                        }
                        break;
                    // Tag 18 is field 2 with wire type 2.
                    case 18: // ACCOUNT
                        {
                            // Read the field length prefix
                            final int len = input.readVarInt(false);
                            if (len == 0) {
                                // This is protobuf3, lets not try to parse defaults values, just return default instance if read a 0 length.
                                account = AccountID.DEFAULT;
                            } else {
                                if (len > 2097152) {
                                    throw new ParseException(
                                            "account size " + len + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                AccountID value = null;
                                try {
                                    // Restrict the input to the nested message while it is parsed
                                    if (startPos + len > oldLimit) {
                                        throw new BufferUnderflowException();
                                    } else {
                                        input.limit(startPos + len);
                                    }
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (startPos + len != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restore the original limit of the input
                                    input.limit(oldLimit);
                                }
                                account = value;
                            }
                        }
                        break;
                    default:
                        // The low three bits of the tag are the wire type. Only 0 through 5 are
                        // defined.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Unknown fields are skipped according to their wire type, with
                                // the same 2097152 byte cap passed along.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        } else {
                            // This is reached only for a known field number whose wire type
                            // differs from the one handled above.
                            throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "]" + " wireType [" + wireType + "]");
                        }
                }
            }
            // Once we have parsed whole object, we construct a new instance and return it
            return new TokenGrantKycTransactionBody(token, account);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Everything else, including the buffer
            // exceptions thrown above, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenGrantKycTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the token to the output stream
        ProtoWriterTools.writeMessage(
                out,
                TokenGrantKycTransactionBodySchema.TOKEN,
                data.token(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        // Write the account to the output stream
        ProtoWriterTools.writeMessage(
                out,
                TokenGrantKycTransactionBodySchema.ACCOUNT,
                data.account(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
    }

    /**
     * Measures the number of bytes the next message in the input occupies by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPosition = input.position();
        // Parsing advances the input. The result is the number of bytes consumed, and the input is
        // left positioned after the message.
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenGrantKycTransactionBody data) {
        int size = 0;
        // Length prefixes for this message are taken from measureRecord, so this sum must agree
        // byte for byte with what write emits.
        size += ProtoWriterTools.sizeOfMessage(
                TokenGrantKycTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenGrantKycTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenGrantKycTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This is not a shortcut: the whole input is parsed and consumed before comparing.
        return item.equals(parse(input));
    }
}
