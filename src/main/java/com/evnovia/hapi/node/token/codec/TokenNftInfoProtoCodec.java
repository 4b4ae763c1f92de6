package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.TokenNftInfo;
import com.evnovia.hapi.node.token.schema.TokenNftInfoSchema;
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

/**
 * Defines the contract to allow parsing or writing of the binary
 * protobuf format for a {@link TokenNftInfo}.
 */
public final class TokenNftInfoProtoCodec implements Codec<TokenNftInfo> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenNftInfo parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Check to ensure we have not exceeded the maximum depth of nested messages
        if (maxDepth < 0) {
            // Every nested message is parsed with maxDepth - 1. A negative value means the nesting
            // went one level too deep.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object to parse
            NftID nftID = null;
            // Message fields stay null when absent, while DEFAULT marks one that was present but
            // empty.
            AccountID accountID = null;
            Timestamp creationTime = null;
            // The byte fields start as Bytes.EMPTY, so the constructor never receives null for
            // metadata or ledgerId.
            Bytes metadata = Bytes.EMPTY;
            Bytes ledgerId = Bytes.EMPTY;
            AccountID spenderId = null;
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
                    // An EOF before a tag ends the message normally. An EOF inside a value
                    // propagates to the outer catch.
                    break;
                }
                // The field_num is the upper part of tag
                field = tag >>> 3;
                // Look look up the FieldDefinition for this field
                final FieldDefinition f = TokenNftInfoSchema.getField(field);
                // Now we parse the value of the field based on the field number (which for TokenNftInfo is being in switch-case statement).
                // If we understand the field number, we parse it and set it. If not, then we can use tag again to now know
                // what type of data we need to skip, if we are not in strict mode, we will skip the data
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Matching the whole tag
                    // rejects this field number under any other wire type.
                    case 10: // NFT_ID
                        {
                            // Read the field length prefix
                            final int len = input.readVarInt(false);
                            if (len == 0) {
                                // This is protobuf3, lets not try to parse defaults values, just return default instance if read a 0 length.
                                nftID = NftID.DEFAULT;
                            } else {
                                // 2097152 is 2 × 1024 × 1024. The check comes before the limit is
                                // narrowed.
                                if (len > 2097152) {
                                    throw new ParseException(
                                            "nftID size " + len + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                NftID value = null;
                                try {
                                    // Restrict the input to the nested message while it is parsed
                                    if (startPos + len > oldLimit) {
                                        // The length prefix claims more bytes than remain under
                                        // the current limit.
                                        throw new BufferUnderflowException();
                                    } else {
                                        // The nested parser loops while hasRemaining is true, so
                                        // this limit is what stops it at the sub-message boundary.
                                        input.limit(startPos + len);
                                    }
                                    value = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // The nested parse must end exactly at startPos + len;
                                    // anything else is a malformed sub-message.
                                    if (startPos + len != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restore the original limit of the input
                                    input.limit(oldLimit);
                                }
                                // A repeated NFT_ID replaces the earlier value rather than merging
                                // into it.
                                nftID = value;
                            }
                        }
                        break;
                    // Tag 18 is field 2 with wire type 2.
                    case 18: // ACCOUNT_ID
                        {
                            // Read the field length prefix
                            final int len = input.readVarInt(false);
                            if (len == 0) {
                                // This is protobuf3, lets not try to parse defaults values, just return default instance if read a 0 length.
                                accountID = AccountID.DEFAULT;
                            } else {
                                if (len > 2097152) {
                                    throw new ParseException(
                                            "accountID size " + len + " is greater than max 2097152");
                                }
                                // The old limit is captured first so the finally block can restore
                                // it even when the nested parse throws.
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
                                accountID = value;
                            }
                        }
                        break;
                    // Tag 26 is field 3 with wire type 2.
                    case 26: // CREATION_TIME
                        {
                            // Read the field length prefix
                            final int len = input.readVarInt(false);
                            if (len == 0) {
                                // This is protobuf3, lets not try to parse defaults values, just return default instance if read a 0 length.
                                creationTime = Timestamp.DEFAULT;
                            } else {
                                if (len > 2097152) {
                                    throw new ParseException(
                                            "creationTime size " + len + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                Timestamp value = null;
                                try {
                                    // Restrict the input to the nested message while it is parsed
                                    if (startPos + len > oldLimit) {
                                        throw new BufferUnderflowException();
                                    } else {
                                        input.limit(startPos + len);
                                    }
                                    value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (startPos + len != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restore the original limit of the input
                                    input.limit(oldLimit);
                                }
                                creationTime = value;
                            }
                        }
                        break;
                    // Tag 34 is field 4 with wire type 2. The value is read as raw bytes capped at
                    // 2097152, with no nested parse and no depth change.
                    case 34: // METADATA
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            // A later occurrence overwrites the earlier one.
                            metadata = value;
                        }
                        break;
                    // Tag 42 is field 5 with wire type 2, read the same way as metadata.
                    case 42: // LEDGER_ID
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            ledgerId = value;
                        }
                        break;
                    // Tag 50 is field 6 with wire type 2. It shares the AccountID type with field
                    // 2 but is stored separately.
                    case 50: // SPENDER_ID
                        {
                            // Read the field length prefix
                            final int len = input.readVarInt(false);
                            if (len == 0) {
                                // This is protobuf3, lets not try to parse defaults values, just return default instance if read a 0 length.
                                spenderId = AccountID.DEFAULT;
                            } else {
                                if (len > 2097152) {
                                    throw new ParseException(
                                            "spender_id size " + len + " is greater than max 2097152");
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
                                spenderId = value;
                            }
                        }
                        break;
                    default:
                        // The wire type is the low three bits of the tag. Only 0 through 5 are
                        // defined.
                        final int wireType = tag & 7;
                        // Field number 0 cannot appear in valid protobuf.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Unknown fields are skipped according to their wire type, and the
                                // loop moves on to the next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        } else {
                            // This is reached for a known field number carrying a wire type the
                            // switch does not accept.
                            throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "]" + " wireType [" + wireType + "]");
                        }
                }
            }
            // Once we have parsed whole object, we construct a new instance and return it
            return new TokenNftInfo(nftID, accountID, creationTime, metadata, ledgerId, spenderId);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged; IOExceptions and the buffer exceptions from
            // the nested bounds checks are wrapped.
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
    public void write(@NonNull final TokenNftInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the nftID to the output stream
        ProtoWriterTools.writeMessage(
                out, TokenNftInfoSchema.NFT_ID, data.nftID(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
        // Write the accountID to the output stream
        ProtoWriterTools.writeMessage(
                out,
                TokenNftInfoSchema.ACCOUNT_ID,
                data.accountID(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // Write the creationTime to the output stream
        ProtoWriterTools.writeMessage(
                out,
                TokenNftInfoSchema.CREATION_TIME,
                data.creationTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        // Write the metadata to the output stream
        ProtoWriterTools.writeBytes(out, TokenNftInfoSchema.METADATA, data.metadata(), true);
        // Write the ledgerId to the output stream
        ProtoWriterTools.writeBytes(out, TokenNftInfoSchema.LEDGER_ID, data.ledgerId(), true);
        // Write the spenderId to the output stream
        ProtoWriterTools.writeMessage(
                out,
                TokenNftInfoSchema.SPENDER_ID,
                data.spenderId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
    }

    /**
     * Measures the number of bytes the next message in the input occupies by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPosition = input.position();
        // This advances the input past one message; the result is the number of bytes that took.
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenNftInfo data) {
        int size = 0;
        // writeMessage uses measureRecord for length prefixes, so each term here must mirror the
        // matching write call, with the same field and the same flag.
        size += ProtoWriterTools.sizeOfMessage(TokenNftInfoSchema.NFT_ID, data.nftID(), NftID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenNftInfoSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TokenNftInfoSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(TokenNftInfoSchema.METADATA, data.metadata(), true);
        size += ProtoWriterTools.sizeOfBytes(TokenNftInfoSchema.LEDGER_ID, data.ledgerId(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TokenNftInfoSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenNftInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is parsed in full and consumed before the comparison.
        return item.equals(parse(input));
    }
}
