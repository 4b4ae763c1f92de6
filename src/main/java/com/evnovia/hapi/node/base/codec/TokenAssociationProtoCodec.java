/*
 * Decodes and encodes a TokenAssociation made of two nested messages: field 1 holds a TokenID and
 * field 2 holds an AccountID. parse reads tags in a loop and handles both fields the same way. It
 * reads a length, narrows the input limit to that length, delegates to the nested type's PROTOBUF
 * codec with one less level of depth, and then restores the limit. write and measureRecord walk
 * the same two schema entries in the same order, with the nested codecs' write and measureRecord
 * supplying the bodies and sizes. measure and fastEquals rest on parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.TokenAssociationSchema;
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
 * Protobuf codec for {@link TokenAssociation} messages.
 */
public final class TokenAssociationProtoCodec implements Codec<TokenAssociation> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenAssociation parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested parses below receive maxDepth - 1, so a chain of nested messages deeper than the
        // caller allowed ends here with a ParseException before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both stay null when their field is absent, so a TokenAssociation built from input
            // lacking them carries null rather than DEFAULT.
            TokenID tokenId = null;
            AccountID accountId = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // If the first tag cannot be read, we are at the end of the input.
                    break;
                }
                // Tag 10 is field 1 with wire type 2 and tag 18 is field 2 with wire type 2; f is
                // looked up before the switch for use only in the default branch.
                final int field = tag >>> 3;
                FieldDefinition f = TokenAssociationSchema.getField(field);
                switch (tag) {
                    // field 1 (token_id), length-delimited nested message
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // An empty nested message is replaced by TokenID.DEFAULT without invoking
                        // the nested codec.
                        if (messageLength == 0) {
                            tokenId = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("token_id size " + messageLength + " is greater than max 2097152");
                            }
                            // The limit is narrowed so TokenID.PROTOBUF stops at the end of its
                            // own bytes: from position 5 with length 6 the limit becomes 11, and
                            // the finally block resets it even if the nested parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length beyond the current limit fails here, before
                                // the limit is changed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                tokenId = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared end; any other
                                // position marks the field as malformed, and the outer catch
                                // reports it as a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // field 2 (account_id), length-delimited nested message
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        // Like token_id, a zero length stands for an empty message and maps to
                        // AccountID.DEFAULT.
                        if (messageLength == 0) {
                            accountId = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("account_id size " + messageLength + " is greater than max 2097152");
                            }
                            // The same limit narrowing as for token_id, so the AccountID codec
                            // cannot read into the following field; the finally block restores the
                            // limit on both success and failure.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                accountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    // A mismatch between where the nested parse stopped and
                                    // startPos + messageLength rejects the field.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tags other than 10 and 18 end up here. A known number with the wrong wire
                    // type, such as tag 8 (field 1, wire type 0), is an error in both modes; only
                    // numbers absent from the schema can be skipped.
                    default -> {
                        // We are handling an unknown field.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 to 5 only, so 6 and 7 cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Lenient mode skips the unknown field according to its wire type,
                            // using 2097152 as the size cap, and then continues with the next tag.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // If a field appears more than once, the value built here is the last one read,
            // because each occurrence overwrites the local instead of merging with it.
            return new TokenAssociation(tokenId, accountId);
        } catch (final Exception anyException) {
            // Wraps every non-ParseException, including IOExceptions and buffer exceptions from
            // the nested limit checks, so callers only ever see ParseException.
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
    public void write(@NonNull final TokenAssociation item, @NonNull final WritableSequentialData out) throws IOException {
        // Token id is written before account id, in field-number order; the nested codec's
        // measureRecord lets the writer size each length-delimited body.
        ProtoWriterTools.writeMessage(out, TokenAssociationSchema.TOKEN_ID, item.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TokenAssociationSchema.ACCOUNT_ID, item.accountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures one message as the position difference across parse, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenAssociation record) {
        // Adds the same two schema entries, with the same nested measureRecord functions that
        // write uses, so the sum matches the encoded length; keep the two methods in step.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenAssociationSchema.TOKEN_ID, record.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenAssociationSchema.ACCOUNT_ID, record.accountId(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final TokenAssociation item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the entire input before comparing with equals; decoding errors propagate instead
        // of yielding false.
        return item.equals(this.parse(input));
    }
}
