/*
 * Converts TokenGetNftInfoQuery records to and from protobuf wire bytes. Field 1 carries a
 * QueryHeader and field 2 an NftID, each encoded as a length-delimited nested message. parse reads
 * tags in a loop, confines each nested body to its declared length by narrowing the input's limit
 * while the QueryHeader or NftID codec parses it, and then restores that limit. write and
 * measureRecord treat header and nftID in that order through the nested codecs, and measure and
 * fastEquals reuse parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.TokenGetNftInfoQuery;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfoQuerySchema;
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
 * Codec for processing {@link TokenGetNftInfoQuery} objects.
 */
public final class TokenGetNftInfoQueryProtoCodec implements Codec<TokenGetNftInfoQuery> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenGetNftInfoQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {

        // Every nested parse is handed maxDepth - 1, so a negative value here means the nesting
        // budget is spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // A field whose tag never appears stays null in the result; when a tag repeats, the
            // last value wins.
            QueryHeader header = null;
            NftID nftID = null;

            // Loop until there are no more fields. This is not necessarily "read the entire input stream"
            // because some parsers may call this method to parse a sub-stream
            int field;
            while (input.hasRemaining()) {

                final int tag;
                try {
                    // Hitting end of input while reading a tag is the normal way the loop ends.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Field number is the tag without its three wire-type bits: tag 10 is field 1 and
                // tag 18 is field 2, both with wire type 2.
                field = tag >>> 3;
                // Fetched up front so the default branch can separate unknown field numbers from
                // known ones with a wrong tag.
                final FieldDefinition fieldDefinition = TokenGetNftInfoQuerySchema.getField(field);

                switch (tag) {
                    // field 1 (header), length-delimited
                    case 10 -> {
                        // Byte length of the nested body; zero gives QueryHeader.DEFAULT with no
                        // nested parse.
                        final int delegateSize = input.readVarInt(false);
                        if (delegateSize == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // Bodies above 2097152 bytes (2 MiB) are refused before the limit is
                            // narrowed.
                            if (delegateSize > 2097152) {
                                throw new ParseException("header size " + delegateSize + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared end passes the current limit the body cannot be
                                // complete, and the underflow is later wrapped as a
                                // ParseException.
                                if ((startPos + delegateSize) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + delegateSize);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Exactly delegateSize bytes must be consumed; otherwise the
                                // position and the declared end disagree and the parse fails.
                                if ((startPos + delegateSize) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Putting the saved limit back in finally lets the loop read
                                // fields after the body and keeps the caller's limit even on
                                // failure.
                                input.limit(limitBefore);
                            }
                        }
                        ;
                    }
                    // field 2 (nftID), length-delimited
                    case 18 -> {
                        final int delegateSize = input.readVarInt(false);
                        if (delegateSize == 0) {
                            nftID = NftID.DEFAULT;
                        } else {
                            if (delegateSize > 2097152) {
                                throw new ParseException("nftID size " + delegateSize + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + delegateSize) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + delegateSize);
                                nftID = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + delegateSize) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        ;
                    }
                    default -> {
                        // If fieldNum == 0 then this had better be an EndOfObject or that is all we can handle
                        final int fieldOrdinal = tag >>> 3;
                        final int wireType = tag & 7;
                        // Tags 0 to 7 decode to field number 0, which protobuf does not allow.
                        if (fieldOrdinal == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldOrdinal);
                        }
                        // Wire types above 5 are not defined by protobuf
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // When a definition exists but the tag matched neither case, for example
                        // tag 16 (field 2, wire type 0), control goes on to the Bad tag exception
                        // in either mode.
                        if (fieldDefinition == null) {
                            // Unknown field number -- handle it based on whether we are strict or lenient.
                            if (strictMode) throw new UnknownFieldException(field);
                            else {
                                // Lenient mode skips the unknown field by its wire type, within
                                // the same 2 MiB bound, and moves on to the next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }

            return new TokenGetNftInfoQuery( // new object
                header, // header
                nftID); // nftID
        } catch (final Exception anyException) {
            // Keeps a ParseException as thrown and wraps every other exception, so IOExceptions
            // and buffer exceptions reach callers as ParseException.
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
    public void write(@NonNull final TokenGetNftInfoQuery item, @NonNull final WritableSequentialData output) throws IOException {

        // header is written before nftID, in field-number order; measureRecord is passed so each
        // length-delimited body can be sized.
        ProtoWriterTools.writeMessage(output, TokenGetNftInfoQuerySchema.HEADER, item.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(output, TokenGetNftInfoQuerySchema.NFT_ID, item.nftID(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Reports how many bytes parse consumed from the starting position, leaving the input
        // after the message.
        final long startPosition = input.position();
        parse(input);
        return (int) (input.position() - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenGetNftInfoQuery item) {
        int size = 0;
        // Adds the same two fields with the same schema entries and nested measureRecord functions
        // that write uses.
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoQuerySchema.HEADER, item.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoQuerySchema.NFT_ID, item.nftID(), NftID.PROTOBUF::measureRecord);

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenGetNftInfoQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Fully parses and consumes the input, then compares with the record's equals.
        return item.equals(parse(input));
    }

}
