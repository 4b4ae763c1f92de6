/*
 * Converts a TokenGetNftInfosQuery to and from protobuf wire format: a query header (field 1), a
 * token ID (field 2) and two 64-bit integers, start (field 3) and end (field 4). parse walks the
 * tags until the input is exhausted. It decodes the two embedded messages inside a temporarily
 * narrowed limit, with one less nesting depth, and reads start and end as varints. write emits the
 * four fields in field-number order and measureRecord sums the sizes of the same four, so the two
 * methods must change together.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetNftInfosQuery;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfosQuerySchema;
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

public final class TokenGetNftInfosQueryProtoCodec implements Codec<TokenGetNftInfosQuery> {

    @NonNull
    @Override
    public TokenGetNftInfosQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth counts how many more levels of nesting are allowed; the header and tokenID
        // parses each receive maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing message fields stay null, while start and end stay 0 when absent.
            QueryHeader header = null;
            TokenID tokenID = null;
            long start = 0;
            long end = 0;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOF while reading a tag is treated as the normal end of the message.
                    tag =  input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int fieldNum = tag >>> 3;
                // Only the default branch uses this, to separate unknown field numbers from known
                // ones sent with an unexpected wire type.
                final FieldDefinition field = TokenGetNftInfosQuerySchema.getField(fieldNum);
                switch (tag) {
                    // header: field 1, length-delimited
                    case 10 -> {
                        // Tag 10 is field 1 with wire type 2; the varint read here is the size of
                        // the embedded QueryHeader in bytes.
                        final int length = input.readVarInt(false);
                        // An empty embedded message maps to QueryHeader.DEFAULT and consumes no
                        // further bytes.
                        if (length == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // Each embedded field is capped at 2097152 bytes.
                            if (length > 2097152) {
                                throw new ParseException("header size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Bounds check against the current limit before narrowing it:
                                // position 100 with length 30 under a limit of 120 throws.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Windowing the input makes QueryHeader's parser stop at this
                                // field's end instead of reading the next tag.
                                input.limit(startPos + length);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume the window exactly; any shortfall
                                // is an error.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored whether or not the nested parse
                                // succeeded.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // tokenID: field 2, length-delimited
                    case 18 -> {
                        // Tag 18 is field 2 with wire type 2, handled with the same windowed parse
                        // but through TokenID's codec.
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
                    // start: field 3, varint
                    case 24 -> {
                        // Tag 24 is field 3 with wire type 0 (3 << 3 | 0); a repeated occurrence
                        // replaces the earlier value.
                        start = ProtoParserTools.readInt64(input);
                    }
                    // end: field 4, varint
                    case 32 -> {
                        // Tag 32 is field 4 with wire type 0 (4 << 3 | 0).
                        end = ProtoParserTools.readInt64(input);
                    }
                    default -> {
                        // The low three bits of the tag hold the wire type.
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Field number 0 is never valid.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            // Wire types above 5 are undefined.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // Unknown field numbers abort the parse in strict mode and are skipped
                            // by wire type, up to 2097152, in lenient mode.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else{
                                // Unknown fields are skipped when not in strict mode
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field with an unexpected wire type lands here; e.g. tag 26
                            // is field 3 as length-delimited, but start is read only as a varint.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum +
                                    "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new TokenGetNftInfosQuery(header, tokenID, start, end);
        } catch (Exception ex) {
            // ParseExceptions are rethrown as they are, and any other exception is wrapped, so
            // parse only ever fails with ParseException.
            if (ex instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    /**
     * Emits header, tokenID, start and end in that order, passing each nested codec's
     * measureRecord alongside its write.
     */
    @Override
    public void write(@NonNull final TokenGetNftInfosQuery data, @NonNull final WritableSequentialData out) throws IOException {
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, TokenGetNftInfosQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write,
                QueryHeader.PROTOBUF::measureRecord);
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, TokenGetNftInfosQuerySchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        // start and end go through writeLong with the same true flag that measureRecord passes to
        // sizeOfLong; the two must stay matched.
        ProtoWriterTools.writeLong(out, TokenGetNftInfosQuerySchema.START, data.start(), true);
        ProtoWriterTools.writeLong(out, TokenGetNftInfosQuerySchema.END, data.end(), true);
    }

    /**
     * Counts the bytes a full parse consumes from the current position; the input ends up after
     * the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(final TokenGetNftInfosQuery data) {
        // Adds the size of each field in the same order and with the same arguments as write, so
        // the result matches the encoded length.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosQuerySchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TokenGetNftInfosQuerySchema.START, data.start(), true);
        size += ProtoWriterTools.sizeOfLong(TokenGetNftInfosQuerySchema.END, data.end(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final TokenGetNftInfosQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and then uses equals, so the input is advanced and any parse
        // error propagates.
        return item.equals(parse(input));
    }
}
