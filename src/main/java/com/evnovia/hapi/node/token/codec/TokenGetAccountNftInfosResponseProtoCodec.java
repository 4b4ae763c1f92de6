/*
 * Reads and writes TokenGetAccountNftInfosResponse in protobuf wire format: a ResponseHeader in
 * field 1 and a repeated list of TokenNftInfo in field 2. parse reads tags in a loop. It hands
 * each nested message to that type's PROTOBUF codec inside a limit narrowed to its declared
 * length, and appends every nfts occurrence to a growing list. write and measureRecord handle the
 * header as a single message and the nfts as a message list, with matching schema entries and
 * measure functions. fastEquals and measure reparse the input and leave its position advanced.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse;
import com.evnovia.hapi.node.token.TokenNftInfo;
import com.evnovia.hapi.node.token.schema.TokenGetAccountNftInfosResponseSchema;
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
 * Stateless: every call works only on its arguments and locals.
 */
public final class TokenGetAccountNftInfosResponseProtoCodec implements Codec<TokenGetAccountNftInfosResponse> {
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public TokenGetAccountNftInfosResponse parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth) throws ParseException {
        // Depth falls by one per nested level, and a negative value stops parsing before any read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null if no header field is present.
            ResponseHeader header = null;
            // Starts as the shared empty list, so a response with no nfts entries yields an empty
            // list rather than null.
            List<TokenNftInfo> nfts = Collections.emptyList();
            // Fields may come in any order; a repeated header replaces the earlier one, while
            // repeated nfts entries accumulate.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of stream while reading a tag ends the message and returns what
                    // has been read.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits hold the wire type and the rest the field number: tag 10 is
                // field 1 and tag 18 is field 2, both wire type 2 (length-delimited).
                final int fieldNum = tag >>> 3;
                FieldDefinition field = TokenGetAccountNftInfosResponseSchema.getField(fieldNum);
                switch (tag) {
                    case 10 -> { // header
                        final ResponseHeader newValue;
                        final int len = input.readVarInt(false);
                        // Zero length gives ResponseHeader.DEFAULT without a nested parse.
                        if (len == 0) {
                            newValue = ResponseHeader.DEFAULT;
                        } else if (len > 2097152) { // Maximum length of field header in bytes
                            throw new ParseException("header size " + len + " is greater than max " + 2097152);
                        } else {
                            // Bounds the nested parse to this field's bytes by lowering the limit
                            // to startPos plus len. For example, position 3 and length 10 give
                            // limit 13; the nested parse must end at 13, then the old limit
                            // returns.
                            final long originalLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                newValue = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // A nested parse that stops before the field's end means the bytes
                                // were not one complete message.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so a failed nested parse cannot leave the
                                // outer input truncated.
                                input.limit(originalLimit);
                            }
                        }
                        header = newValue;
                    }
                    // Each occurrence of tag 18 is one element, parsed under the same
                    // bounded-limit scheme as the header.
                    case 18 -> { // nfts
                        final TokenNftInfo newValue;
                        final int len = input.readVarInt(false);
                        // A zero-length entry still adds an element, TokenNftInfo.DEFAULT, to the
                        // list.
                        if (len == 0) {
                            newValue = TokenNftInfo.DEFAULT;
                        } else if (len > 2097152) { // Maximum length of field nfts in bytes
                            throw new ParseException("nfts size " + len + " is greater than max " + 2097152);
                        } else {
                            final long originalLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                newValue = TokenNftInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(originalLimit);
                            }
                        }
                        // The size is checked before adding, so up to 2097152 elements are
                        // accepted and the next one fails; each element's byte length is capped
                        // separately above.
                        if (nfts.size() >= 2097152) {
                            throw new ParseException("nfts size " + nfts.size() + " is greater than max " + 2097152);
                        } else {
                            // nfts is reassigned to the list that ProtoParserTools.addToList
                            // returns, one call per element in the order read.
                            nfts = ProtoParserTools.addToList(nfts, newValue);
                        }
                    }
                    // Rejects field number 0, wire types above 5, and known fields sent with a
                    // wrong wire type. An unknown field fails in strict mode and otherwise is
                    // skipped with a 2097152-byte cap.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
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
            return new TokenGetAccountNftInfosResponse(header, nfts);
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
    public void write(@NonNull final TokenGetAccountNftInfosResponse data,
            @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, TokenGetAccountNftInfosResponseSchema.HEADER, data.header(),
                ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        // Written under the NFTS schema entry with TokenNftInfo's write and measure functions;
        // parse accepts this field as repeated occurrences of tag 18, appending each one.
        ProtoWriterTools.writeMessageList(out, TokenGetAccountNftInfosResponseSchema.NFTS, data.nfts(),
                TokenNftInfo.PROTOBUF::write, TokenNftInfo.PROTOBUF::measureRecord);
    }

    /**
     * Parses the input and compares the result with the given object.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean fastEquals(
            @NonNull final TokenGetAccountNftInfosResponse object,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A full parse followed by equals, so the input is consumed and any encoding error is
        // thrown, not returned as false.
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
    public int measureRecord(TokenGetAccountNftInfosResponse object) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenGetAccountNftInfosResponseSchema.HEADER, object.header(),
                ResponseHeader.PROTOBUF::measureRecord);
        // Uses sizeOfMessageList with TokenNftInfo's measureRecord, mirroring writeMessageList in
        // write so the measured size matches the written bytes.
        size += ProtoWriterTools.sizeOfMessageList(TokenGetAccountNftInfosResponseSchema.NFTS, object.nfts(),
                TokenNftInfo.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Measure the remaining bytes in the input, and return how many bytes were read.
     * @throws ParseException if the input is not protobuf.
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull ReadableSequentialData input)
            throws ParseException {
        // Reports how many bytes a full parse consumes by comparing positions before and after;
        // the input is not rewound.
        long start = input.position();
        parse(input);
        long finish = input.position();
        return (int)(finish - start);
    }
}
