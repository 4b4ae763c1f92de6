/*
 * Converts TokenGetInfoResponse records to and from protobuf wire bytes. Field 1 carries a
 * ResponseHeader and field 2 a TokenInfo, both length-delimited nested messages. parse loops over
 * tags, narrows the input's limit to each nested body while the ResponseHeader or TokenInfo codec
 * reads it, checks that exactly that many bytes were used, and returns a record of the collected
 * fields. write and measureRecord handle header then tokenInfo using the nested codecs' write and
 * measureRecord. measure and fastEquals are built on parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetInfoResponse;
import com.evnovia.hapi.node.token.TokenInfo;
import com.evnovia.hapi.node.token.schema.TokenGetInfoResponseSchema;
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
 * Codec for processing {@link TokenGetInfoResponse} objects.
 */
public final class TokenGetInfoResponseProtoCodec implements Codec<TokenGetInfoResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenGetInfoResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {

        // Nesting is bounded by passing maxDepth - 1 to each nested codec; a negative budget is
        // refused before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Either field may remain null when its tag never appears, and a repeated tag
            // overwrites the value read earlier.
            ResponseHeader header = null;
            TokenInfo tokenInfo = null;

            // Loop until there are no more fields. This is not necessarily "read the entire input stream"
            // because some parsers may call this method to parse a sub-stream
            int field;
            while (input.hasRemaining()) {

                final int tag;
                try {
                    // An EOFException here only means no further tag exists, so it leaves the loop
                    // instead of failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Shifting off the three wire-type bits yields the field number: tag 18 is
                // 0b10010, so field 2 with wire type 2, and tag 10 gives field 1 with wire type 2.
                field = tag >>> 3;
                // Consulted only in the default branch, where a null result marks the field number
                // as unknown.
                final FieldDefinition fieldDefinition = TokenGetInfoResponseSchema.getField(field);

                switch (tag) {
                    // field 1 (header), length-delimited
                    case 10 -> {
                        // Length prefix of the nested body; a length of zero yields
                        // ResponseHeader.DEFAULT without invoking the nested codec.
                        final int delegateSize = input.readVarInt(false);
                        if (delegateSize == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // Caps a single nested body at 2097152 bytes (2 MiB) before any limit
                            // is changed.
                            if (delegateSize > 2097152) {
                                throw new ParseException("header size " + delegateSize + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, at position 100 with limit 150 a length of 60 would
                                // end at 160, past the limit, so the body is reported as
                                // truncated.
                                if ((startPos + delegateSize) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + delegateSize);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // A nested codec that stops short or overshoots leaves the
                                // position off the expected end, and the mismatch is rejected.
                                if ((startPos + delegateSize) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs even when the nested parse fails, so the input's original
                                // limit is always put back.
                                input.limit(limitBefore);
                            }
                        }
                        ;
                    }
                    // field 2 (tokenInfo), length-delimited
                    case 18 -> {
                        final int delegateSize = input.readVarInt(false);
                        if (delegateSize == 0) {
                            tokenInfo = TokenInfo.DEFAULT;
                        } else {
                            if (delegateSize > 2097152) {
                                throw new ParseException("tokenInfo size " + delegateSize + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + delegateSize) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + delegateSize);
                                tokenInfo = TokenInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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
                        // Any tag below 8 has field number 0, which is never valid in protobuf.
                        if (fieldOrdinal == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldOrdinal);
                        }
                        // Wire types above 5 are not defined by protobuf
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // A non-null definition with an unexpected tag, such as field 2 sent with
                        // wire type 0 (tag 16), falls through to the Bad tag exception regardless
                        // of strictMode.
                        if (fieldDefinition == null) {
                            // Unknown field number -- handle it based on whether we are strict or lenient.
                            if (strictMode) throw new UnknownFieldException(field);
                            else {
                                // In lenient mode the unknown field's bytes are skipped by wire
                                // type, with the same 2 MiB cap, and the loop continues with the
                                // next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }

            return new TokenGetInfoResponse( // new object
                header, // header
                tokenInfo); // tokenInfo
        } catch (final Exception anyException) {
            // ParseException is rethrown as is; everything else, including the BufferUnderflow and
            // BufferOverflow exceptions from the size checks, is wrapped in a ParseException.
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
    public void write(@NonNull final TokenGetInfoResponse item, @NonNull final WritableSequentialData output) throws IOException {

        // Fields are emitted in number order, header first; measureRecord is supplied so each
        // length-delimited body can be sized.
        ProtoWriterTools.writeMessage(output, TokenGetInfoResponseSchema.HEADER, item.header(), ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(output, TokenGetInfoResponseSchema.TOKEN_INFO, item.tokenInfo(), TokenInfo.PROTOBUF::write, TokenInfo.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the byte span one parse covers, measured from the current position; the input is
        // left after the parsed message.
        final long startPosition = input.position();
        parse(input);
        return (int) (input.position() - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenGetInfoResponse item) {
        int size = 0;
        // Uses the same schema entries and nested measureRecord functions as write, field by
        // field.
        size += ProtoWriterTools.sizeOfMessage(TokenGetInfoResponseSchema.HEADER, item.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenGetInfoResponseSchema.TOKEN_INFO, item.tokenInfo(), TokenInfo.PROTOBUF::measureRecord);

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenGetInfoResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the bytes in full and relies on the record's equals, so it is no cheaper than a
        // parse followed by a comparison.
        return item.equals(parse(input));
    }

}
