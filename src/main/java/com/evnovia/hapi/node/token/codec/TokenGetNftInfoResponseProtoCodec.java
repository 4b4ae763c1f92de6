/*
 * Converts a TokenGetNftInfoResponse to and from protobuf wire format: a header message (field 1)
 * and an nft message (field 2). parse reads tags in a loop until the input runs out. For each
 * embedded message it narrows the input's limit to that message's length, hands the window to the
 * nested codec with one less depth, and then restores the limit. write emits header then nft
 * through the nested codecs, and measureRecord sums the same two fields so its total agrees with
 * what write produces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetNftInfoResponse;
import com.evnovia.hapi.node.token.TokenNftInfo;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfoResponseSchema;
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
 * Holds no fields; every method works only on its arguments.
 */
public final class TokenGetNftInfoResponseProtoCodec implements Codec<TokenGetNftInfoResponse> {

    @NonNull
    @Override
    public TokenGetNftInfoResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Depth guard: each nested parse receives maxDepth - 1, so with maxDepth 1 the header
        // parse runs at 0 and any message nested inside it would be refused at -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field absent from the input stays null here and is passed as null to the record.
            ResponseHeader header = null;
            TokenNftInfo nft = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message rather than
                    // failing.
                    tag =  input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int fieldNum = tag >>> 3;
                // Looked up before the switch only so the default branch can tell an unknown field
                // number from a known one sent with the wrong wire type.
                final FieldDefinition field = TokenGetNftInfoResponseSchema.getField(fieldNum);
                switch (tag) {
                    // header: field 1, length-delimited
                    case 10 -> {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the varint that follows
                        // is the byte length of the embedded header.
                        final int length = input.readVarInt(false);
                        // A zero length means an empty embedded message, so the DEFAULT instance
                        // is used and the nested parser is not called.
                        if (length == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // Lengths above 2097152 are refused before the limit is touched.
                            if (length > 2097152) {
                                throw new ParseException("header size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 10, length 5 and limit 12 give a field end of
                                // 15, past the available bytes, so this throws.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the field's end keeps the nested parser
                                // from reading into the fields that follow.
                                input.limit(startPos + length);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the field boundary; ending
                                // at 14 for a field that ends at 15 fails here.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the caller's limit survives both success
                                // and failure.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // nft: field 2, length-delimited
                    case 18 -> {
                        // Tag 18 is field 2 with wire type 2, decoded the same way as the header;
                        // a later copy of either field replaces an earlier one.
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            nft = TokenNftInfo.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("nft size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                nft = TokenNftInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Field number 0 is never valid in protobuf.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            // Wire types 6 and 7 are undefined.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // In strict mode an unknown field number fails the whole parse;
                            // otherwise its value is skipped by wire type with 2097152 as the
                            // limit.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else{
                                // Unknown fields are skipped when not in strict mode
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reached when the field number is known but the wire type is not the
                            // expected one, e.g. tag 8 (field 1, varint).
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum +
                                    "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new TokenGetNftInfoResponse(header, nft);
        } catch (Exception ex) {
            // ParseExceptions pass through unchanged; everything else, including the buffer
            // exceptions and IOExceptions above, is wrapped so callers only see ParseException.
            if (ex instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    /**
     * Writes header then nft in field-number order; each nested codec's measureRecord is passed so
     * the length prefix can be written before the nested bytes.
     */
    @Override
    public void write(@NonNull final TokenGetNftInfoResponse data, @NonNull final WritableSequentialData out) throws IOException {
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, TokenGetNftInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write,
                ResponseHeader.PROTOBUF::measureRecord);
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, TokenGetNftInfoResponseSchema.NFT, data.nft(), TokenNftInfo.PROTOBUF::write,
                TokenNftInfo.PROTOBUF::measureRecord);
    }

    /**
     * Runs a full parse from the current position and returns the number of bytes consumed, cast
     * from long to int; the input is left after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(final TokenGetNftInfoResponse data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoResponseSchema.NFT, data.nft(), TokenNftInfo.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final TokenGetNftInfoResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the input completely and compares with equals, so it costs a full parse and
        // advances the input.
        return item.equals(parse(input));
    }
}
