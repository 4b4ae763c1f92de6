/*
 * Encodes and decodes a TokenGetNftInfosResponse in protobuf wire format: a response header (field
 * 1), a token ID (field 2) and a repeated list of NFT info messages (field 3). parse loops over
 * tags until the input ends. Each embedded message is parsed by its own codec inside a limit
 * narrowed to its length and with one less depth, and each field-3 entry is appended to the list
 * in arrival order. write emits header, token ID and then the list, and measureRecord sums the
 * same three parts so its size agrees with what write produces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetNftInfosResponse;
import com.evnovia.hapi.node.token.TokenNftInfo;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfosResponseSchema;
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

public final class TokenGetNftInfosResponseProtoCodec implements Codec<TokenGetNftInfosResponse> {

    @NonNull
    @Override
    public TokenGetNftInfosResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Depth guard: nested parses receive maxDepth - 1, so a negative value here means the
        // nesting went one level too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // header and tokenID stay null when absent. The list starts as the immutable empty
            // list, so a response with no field-3 entries yields an empty list, not null.
            ResponseHeader header = null;
            TokenID tokenID = null;
            List<TokenNftInfo> nfts = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message.
                    tag =  input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int fieldNum = tag >>> 3;
                // Only the default branch uses this lookup, to decide between an unknown field and
                // a known field with a wrong wire type.
                final FieldDefinition field = TokenGetNftInfosResponseSchema.getField(fieldNum);
                switch (tag) {
                    // header: field 1, length-delimited
                    case 10 -> {
                        // Tag 10 is field 1 with wire type 2; the varint read here is the embedded
                        // header's byte length.
                        final int length = input.readVarInt(false);
                        // A zero length stands for an empty message and yields
                        // ResponseHeader.DEFAULT without a nested parse.
                        if (length == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // Embedded messages larger than 2097152 bytes are refused.
                            if (length > 2097152) {
                                throw new ParseException("header size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 40, length 20 and limit 50 would need bytes up
                                // to 60, so this throws underflow.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit confines the nested parser to this field's
                                // bytes.
                                input.limit(startPos + length);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the field boundary, or the
                                // bytes are inconsistent.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so later fields see the original limit even
                                // after a failure.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // tokenID: field 2, length-delimited
                    case 18 -> {
                        // Tag 18 is field 2 with wire type 2, decoded like the header; a later
                        // copy replaces an earlier one.
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            tokenID = TokenID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("tokenID size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                tokenID = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // nfts: field 3, repeated, length-delimited
                    case 26 -> {
                        // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). Unlike the single
                        // fields, each occurrence adds one more element instead of replacing.
                        final int length = input.readVarInt(false);
                        final TokenNftInfo value;
                        // A zero-length entry still adds an element, TokenNftInfo.DEFAULT.
                        if (length == 0) {
                            value = TokenNftInfo.DEFAULT;
                        } else {
                            // This cap applies to the byte length of a single entry.
                            if (length > 2097152) {
                                throw new ParseException("nfts size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The window limits this entry's parser to its own bytes, so
                                // consecutive entries cannot bleed into each other.
                                input.limit(startPos + length);
                                value = TokenNftInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The check runs before adding and counts entries, not bytes, so the list
                        // holds at most 2097152 entries; with 2097152 already present, the next
                        // entry fails.
                        if (nfts.size() >= 2097152) {
                            throw new ParseException("nfts size " + nfts.size() + " is greater than max 2097152");
                        }
                        // The result of addToList is assigned back to nfts, so the list used from
                        // here on is whatever that call returns.
                        nfts = ProtoParserTools.addToList(nfts, value);
                    }
                    default -> {
                        // The wire type sits in the tag's low three bits.
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Field number 0 is not valid protobuf.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            // Wire types 6 and 7 are undefined.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // In strict mode an unknown field fails the parse; otherwise its value
                            // is skipped by wire type with a 2097152 limit.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else{
                                // Unknown fields are skipped when not in strict mode
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The field is known but came with an unexpected wire type, e.g. tag
                            // 24 (field 3 as a varint) where entries must be length-delimited.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum +
                                    "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new TokenGetNftInfosResponse(header, tokenID, nfts);
        } catch (Exception ex) {
            // Non-ParseException failures, such as IOException or the buffer exceptions, are
            // wrapped so that callers only handle ParseException.
            if (ex instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    /**
     * Writes header, tokenID and then the nfts list, in field-number order; each part gets its
     * codec's write together with its measureRecord.
     */
    @Override
    public void write(@NonNull final TokenGetNftInfosResponse data, @NonNull final WritableSequentialData out) throws IOException {
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, TokenGetNftInfosResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write,
                ResponseHeader.PROTOBUF::measureRecord);
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, TokenGetNftInfosResponseSchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessageList(out, TokenGetNftInfosResponseSchema.NFTS, data.nfts(), TokenNftInfo.PROTOBUF::write,
                TokenNftInfo.PROTOBUF::measureRecord);
    }

    /**
     * Returns the bytes one full parse consumes from the current position, as the position
     * difference cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(final TokenGetNftInfosResponse data) {
        // Sums header, tokenID and the whole nfts list exactly as write emits them, so the total
        // equals the encoded length.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosResponseSchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(TokenGetNftInfosResponseSchema.NFTS, data.nfts(), TokenNftInfo.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final TokenGetNftInfosResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A full parse of the input followed by equals; the input is consumed and parse errors are
        // thrown.
        return item.equals(parse(input));
    }
}
