/*
 * Decodes and encodes a two-field protobuf message: a ResponseHeader as field 1 and a LiveHash as
 * field 2, both length-delimited nested messages. parse reads tags until the input ends and passes
 * each nested body to that type's PROTOBUF codec while the read limit is cut down to the body's
 * end. It then builds the record from whatever fields were seen. write emits the header and then
 * the live hash, and measureRecord sums the same two fields, so their sizes stay in step. measure
 * and fastEquals run a full parse and consume the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashResponseSchema;
import com.evnovia.pbj.runtime.Codec;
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
 * Protobuf codec for reading and writing a CryptoGetLiveHashResponse object.
 */
public final class CryptoGetLiveHashResponseProtoCodec implements Codec<CryptoGetLiveHashResponse> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    public CryptoGetLiveHashResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Guards recursion: each nested call below gets maxDepth - 1, so at 0 this message can
        // still be read, but any non-empty nested field would fail on its own entry check.
        if (maxDepth < 0) {
            throw new ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing fields stay null. If a field is repeated, the last occurrence wins, since
            // each case simply reassigns its temp variable.
            ResponseHeader temp_header = null;
            LiveHash temp_liveHash = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOF here, between fields, ends the message normally. A failure in the
                    // middle of a field instead surfaces through the catch at the end.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }

                // Shifting off the three wire-type bits gives the field number. The schema lookup
                // only matters in the default branch.
                final int field = tag >>> 3;
                final var fieldDefinition =
                        CryptoGetLiveHashResponseSchema.getField(field);

                // Matching on the full tag ties each field to wire type 2: 0xA is field 1 and 0x12
                // is field 2. Any other encoding of those fields goes to default.
                switch (tag) {

                    //	header (field 1 (header) of type message)
                    case 0xA: // 00001010
                        {
                            final int messageLength = input.readVarInt(false);
                            ResponseHeader value;
                            // A declared length of 0 yields ResponseHeader.DEFAULT, and the nested
                            // parser is never called.
                            if (messageLength == 0) {
                                value = ResponseHeader.DEFAULT;
                            } else {
                                // Rejects nested bodies larger than 2097152 bytes (2 MiB) up
                                // front.
                                if (messageLength > 2097152) {
                                    throw new ParseException("header size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Example: position 40, length 8 and limit 45 give 48 > 45, so
                                    // the body claims more bytes than remain and parsing stops.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The reduced limit makes the nested parser treat the body's
                                    // end as the end of input.
                                    input.limit(startPos + messageLength);
                                    value = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // the nested message must consume exactly its declared length
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The finally restores the caller's limit even on error, so
                                    // the outer loop and any enclosing parser see the original
                                    // bounds.
                                    input.limit(limitBefore);
                                }
                            }
                            temp_header = value;
                        }
                        break;

                    //	liveHash (field 2 (liveHash) of type message)
                    case 0x12: // 00010010
                        {
                            final int messageLength = input.readVarInt(false);
                            LiveHash value;
                            if (messageLength == 0) {
                                // An empty liveHash body maps to LiveHash.DEFAULT rather than
                                // null.
                                value = LiveHash.DEFAULT;
                            } else {
                                if (messageLength > 2097152) {
                                    // Same 2 MiB cap as the header field.
                                    throw new ParseException("liveHash size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = LiveHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // the nested message must consume exactly its declared length
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_liveHash = value;
                        }
                        break;

                    // Reached for every tag not matched above. A known field with the wrong wire
                    // type, such as 0x10 (field 2, wire type 0), clears the first three checks and
                    // ends in the Bad tag error.
                    default:
                        // *-----------------------------------------------------------*
                        // | Unknown or DEFAULT (non-existent) field -> throw or skip  |
                        // *-----------------------------------------------------------*
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf and signals corrupt input.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Only wire types 0 to 5 exist. For 6 or 7 there is no rule for how
                            // far to skip.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // Unknown field numbers are an error in strict mode. In lenient mode
                            // skipField consumes them by wire type, up to 2 MiB.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } // ELSE skip unknown fields
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        } else {
                            // The *tag* we read was not an expected value,
                            // and we did not understand it.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType ["
                                            + wireType + "]");
                        }
                }
            }
            // Either field may be null if it never appeared.
            return new CryptoGetLiveHashResponse(temp_header, temp_liveHash);

        } catch (Exception toRethrow) {
            // ParseException is passed on untouched. IOExceptions, buffer exceptions and anything
            // else are wrapped in a new ParseException.
            if (toRethrow instanceof  ParseException pe) {
                throw pe;
            }
            throw new ParseException(toRethrow);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final CryptoGetLiveHashResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Written in field-number order, each writeMessage call paired with the nested codec's
        // write and measureRecord.
        final var ph = ResponseHeader.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                CryptoGetLiveHashResponseSchema.HEADER,
                data.header(),
                ph::write,
                ResponseHeader.PROTOBUF::measureRecord);
        // The live hash follows the header as field 2.
        final var pl = LiveHash.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                CryptoGetLiveHashResponseSchema.LIVE_HASH,
                data.liveHash(),
                pl::write,
                LiveHash.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure (@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures the bytes consumed by a full parse. The input is not rewound, and the long
        // difference is cast to int.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final CryptoGetLiveHashResponse data) {
        // Keep this in line with write: parent codecs pass this method to writeMessage, so a field
        // missing here but written there would make the two disagree on size.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashResponseSchema.LIVE_HASH, data.liveHash(), LiveHash.PROTOBUF::measureRecord);
        return size;
    }

    /** Fast equality check. */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetLiveHashResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the entire input and compares the result with equals, consuming the input and
        // throwing ParseException on malformed data.
        return item.equals(parse(input));
    }
}
