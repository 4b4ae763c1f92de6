/*
 * Converts TokenGetInfoQuery records to and from protobuf wire bytes. Field 1 holds a QueryHeader
 * and field 2 a TokenID, each as a length-delimited nested message. parse reads tags until the
 * input or its current limit runs out, hands each nested body to that type's PROTOBUF codec under
 * a temporarily narrowed limit, and builds the record from whatever fields were seen. write and
 * measureRecord walk the same two fields in the same order through the nested codecs. measure and
 * fastEquals both reuse parse instead of walking the bytes themselves.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetInfoQuery;
import com.evnovia.hapi.node.token.schema.TokenGetInfoQuerySchema;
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
 * Codec for processing {@link TokenGetInfoQuery} objects.
 */
public final class TokenGetInfoQueryProtoCodec implements Codec<TokenGetInfoQuery> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenGetInfoQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {

        // Each nested parse receives maxDepth - 1, so with maxDepth 0 the nested codecs are handed
        // -1; empty nested fields take the DEFAULT path and never recurse at all.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Fields absent from the input stay null in the returned record, and a field seen
            // twice keeps only its later occurrence.
            QueryHeader header = null;
            TokenID token = null;

            // Loop until there are no more fields. This is not necessarily "read the entire input stream"
            // because some parsers may call this method to parse a sub-stream
            int field;
            while (input.hasRemaining()) {

                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop normally, so end of
                    // input is treated as end of message rather than as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest the field number: tag
                // 10 is 0b1010, giving field 1 with wire type 2 (length-delimited), and tag 18
                // gives field 2 with wire type 2.
                field = tag >>> 3;
                // Looked up before the switch so the default branch can tell an unknown field
                // number from a known one arriving with an unexpected tag.
                final FieldDefinition fieldDefinition = TokenGetInfoQuerySchema.getField(field);

                switch (tag) {
                    // field 1 (header), length-delimited
                    case 10 -> {
                        // The varint after the tag is the nested body's byte length; zero maps to
                        // the DEFAULT instance without calling the nested codec.
                        final int delegateSize = input.readVarInt(false);
                        if (delegateSize == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB; a larger length is rejected before the limit
                            // is touched.
                            if (delegateSize > 2097152) {
                                throw new ParseException("header size " + delegateSize + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A body that would run past the current limit means the enclosing
                                // data is truncated; the outer catch turns the underflow into a
                                // ParseException.
                                if ((startPos + delegateSize) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + delegateSize);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested codec must consume exactly delegateSize bytes,
                                // otherwise leftover bytes of the body would be read as outer
                                // fields once the limit is restored.
                                if ((startPos + delegateSize) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the saved limit in finally lets the outer loop
                                // continue past the body and leaves the caller's limit intact even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        ;
                    }
                    // field 2 (token), length-delimited
                    case 18 -> {
                        final int delegateSize = input.readVarInt(false);
                        if (delegateSize == 0) {
                            token = TokenID.DEFAULT;
                        } else {
                            if (delegateSize > 2097152) {
                                throw new ParseException("token size " + delegateSize + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + delegateSize) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + delegateSize);
                                token = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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
                        // Tags 0 through 7 all carry field number 0, which protobuf never assigns,
                        // so they are rejected as corrupt input.
                        if (fieldOrdinal == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldOrdinal);
                        }
                        // Wire types above 5 are not defined by protobuf
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // If the schema does have a definition, for example tag 8 (field 1 with
                        // wire type 0 instead of 2), control skips this block and reaches the Bad
                        // tag exception in strict and lenient mode alike.
                        if (fieldDefinition == null) {
                            // Unknown field number -- handle it based on whether we are strict or lenient.
                            if (strictMode) throw new UnknownFieldException(field);
                            else {
                                // Lenient mode skips the unknown field's bytes according to its
                                // wire type, capped at the same 2 MiB as nested bodies, then reads
                                // the next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }

            return new TokenGetInfoQuery( // new object
                header, // header
                token); // token
        } catch (final Exception anyException) {
            // ParseExceptions from size checks or nested codecs pass through unchanged; buffer
            // exceptions, IOExceptions from the default branch and any other failure are wrapped,
            // so callers see one exception type.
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
    public void write(@NonNull final TokenGetInfoQuery item, @NonNull final WritableSequentialData output) throws IOException {

        // Header is written before token, matching field-number order; each call also gets the
        // nested codec's measureRecord because a length-delimited field needs its body size.
        ProtoWriterTools.writeMessage(output, TokenGetInfoQuerySchema.HEADER, item.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(output, TokenGetInfoQuerySchema.TOKEN, item.token(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is how many bytes parse consumes from the current position, so the input ends
        // up positioned after the message; the long difference is narrowed to int.
        final long startPosition = input.position();
        parse(input);
        return (int) (input.position() - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenGetInfoQuery item) {
        int size = 0;
        // Sums the same two fields, with the same schema entries and nested measureRecord
        // functions, that write passes to writeMessage.
        size += ProtoWriterTools.sizeOfMessage(TokenGetInfoQuerySchema.HEADER, item.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenGetInfoQuerySchema.TOKEN, item.token(), TokenID.PROTOBUF::measureRecord);

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenGetInfoQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Costs a complete parse of the input, which consumes those bytes, before comparing with
        // the record's equals.
        return item.equals(parse(input));
    }

}
