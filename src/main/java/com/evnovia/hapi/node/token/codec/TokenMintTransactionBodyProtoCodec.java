package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenMintTransactionBodySchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Defines the contract to allow parsing or writing of the binary
 * protobuf format for a {@link TokenMintTransactionBody}.
 */
public final class TokenMintTransactionBodyProtoCodec implements Codec<TokenMintTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenMintTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Check to ensure we have not exceeded the maximum depth of nested messages
        if (maxDepth < 0) {
            // Nested parses pass maxDepth - 1, so this check stops runaway nesting.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object to parse
            TokenID token = null;
            // When absent, amount stays 0 and metadata stays an empty list, while token stays
            // null.
            long amount = 0L;
            // addToList returns the list to keep, so its result is reassigned on every element.
            List<Bytes> metadata = Collections.emptyList();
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
                    // Only an end of stream between fields is a normal finish.
                    break;
                }
                // The field_num is the upper part of tag
                field = tag >>> 3;
                // Look look up the FieldDefinition for this field
                final FieldDefinition f = TokenMintTransactionBodySchema.getField(field);
                // Now we parse the value of the field based on the field number (which for TokenMintTransactionBody is being in switch-case statement).
                // If we understand the field number, we parse it and set it. If not, then we can use tag again to now know
                // what type of data we need to skip, if we are not in strict mode, we will skip the data
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. A matching field number with a different
                    // wire type goes to the default branch.
                    case 10: // TOKEN
                        {
                            // Read the field length prefix
                            final int len = input.readVarInt(false);
                            if (len == 0) {
                                // This is protobuf3, lets not try to parse defaults values, just return default instance if read a 0 length.
                                token = TokenID.DEFAULT;
                            } else {
                                // The cap is 2097152 bytes (2 × 1024 × 1024), checked before the
                                // input limit changes.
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
                                        // The claimed length runs beyond the bytes available under
                                        // the current limit.
                                        throw new BufferUnderflowException();
                                    } else {
                                        // The narrowed limit makes the nested parser stop exactly
                                        // at the sub-message end.
                                        input.limit(startPos + len);
                                    }
                                    value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // The whole declared length must be consumed by the nested
                                    // parser.
                                    if (startPos + len != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restore the original limit of the input
                                    input.limit(oldLimit);
                                }
                                token = value;
                            }
                        }
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint), so no length prefix is read.
                    case 16: // AMOUNT
                        {
                            // The unsigned 64-bit value is stored in a signed long, so values of
                            // 2^63 and above read back negative.
                            final long value = ProtoParserTools.readUint64(input);
                            amount = value;
                        }
                        break;
                    // Tag 26 is field 3 with wire type 2. Each occurrence appends one element, in
                    // input order.
                    case 26: // METADATA
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            // The count is checked before adding, so the list holds at most
                            // 2097152 entries. Each entry is already limited to 2097152 bytes by
                            // readBytes.
                            if (metadata.size() >= 2097152) {
                                throw new ParseException(
                                        "metadata size " + metadata.size() + " is greater than max 2097152");
                            }
                            metadata = ProtoParserTools.addToList(metadata, value);
                        }
                        break;
                    default:
                        // The wire type is the low three bits of the tag; values above 5 are
                        // undefined.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode an unknown field is skipped by its wire type and
                                // parsing resumes with the next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        } else {
                            // This is a known field number with an unexpected wire type.
                            throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "]" + " wireType [" + wireType + "]");
                        }
                }
            }
            // Once we have parsed whole object, we construct a new instance and return it
            return new TokenMintTransactionBody(token, amount, metadata);
        } catch (final Exception anyException) {
            // ParseException is rethrown as is; any other failure is wrapped in one.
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
    public void write(@NonNull final TokenMintTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the token to the output stream
        ProtoWriterTools.writeMessage(
                out,
                TokenMintTransactionBodySchema.TOKEN,
                data.token(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        // Write the amount to the output stream
        ProtoWriterTools.writeLong(out, TokenMintTransactionBodySchema.AMOUNT, data.amount(), true);
        // Write the metadata to the output stream
        ProtoWriterTools.writeBytesList(out, TokenMintTransactionBodySchema.METADATA, data.metadata());
    }

    /**
     * Measures the number of bytes the next message in the input occupies by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPosition = input.position();
        // This consumes the message from the input; the byte count is the position difference.
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenMintTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                TokenMintTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        // Every term must match the corresponding write call, or length prefixes computed from
        // this will be wrong.
        size += ProtoWriterTools.sizeOfLong(TokenMintTransactionBodySchema.AMOUNT, data.amount(), true);
        size += ProtoWriterTools.sizeOfBytesList(TokenMintTransactionBodySchema.METADATA, data.metadata());
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenMintTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed and consumed here, so the caller cannot reuse it without
        // resetting the position.
        return item.equals(parse(input));
    }
}
