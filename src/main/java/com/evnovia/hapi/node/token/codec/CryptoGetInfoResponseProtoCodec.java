/*
 * Decodes and encodes a two-field protobuf message: a ResponseHeader as field 1 and an AccountInfo
 * as field 2, both length-delimited nested messages. parse reads tags in a loop and hands each
 * nested body to that type's own PROTOBUF codec under a temporarily narrowed read limit. It builds
 * the record once the input runs out. write emits the two fields in field-number order through
 * ProtoWriterTools, and measureRecord sums the same two fields so its size agrees with what write
 * produces. measure and fastEquals both run a full parse, so they advance the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.AccountInfo;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetInfoResponseSchema;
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
 * Protobuf codec for reading and writing a CryptoGetInfoResponse object.
 */
public final class CryptoGetInfoResponseProtoCodec implements Codec<CryptoGetInfoResponse> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    public CryptoGetInfoResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one at each nesting level, so a call at 0 can still parse this
        // message, but a nested header or account info would then be parsed with -1 and fail here.
        if (maxDepth < 0) {
            throw new ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields stay null. If a field appears more than once, only its last value is
            // kept, because each case overwrites its temp variable.
            ResponseHeader temp_header = null;
            AccountInfo temp_accountInfo = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is a varint with the field number in its upper bits and the wire
                    // type in its low three bits. Hitting EOF while reading it counts as the
                    // normal end of the message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }

                final int field = tag >>> 3;
                final var fieldDefinition =
                        CryptoGetInfoResponseSchema.getField(field);

                // The cases match the whole tag, not just the field number. Field 1 matches only
                // as (1 << 3) | 2 = 0xA, that is, with wire type 2 (length-delimited); the same
                // field with any other wire type falls through to default.
                switch (tag) {

                    //	header (field 1 (header) of type message)
                    case 0xA: // 00001010
                        {
                            final int messageLength = input.readVarInt(false);
                            ResponseHeader value;
                            // A zero length means an empty nested message, which maps to the
                            // DEFAULT instance without calling the nested parser.
                            if (messageLength == 0) {
                                value = ResponseHeader.DEFAULT;
                            } else {
                                // Caps a single nested message at 2097152 bytes (2 MiB) before any
                                // limit is changed.
                                if (messageLength > 2097152) {
                                    throw new ParseException("header size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Example: position 10, length 5 and limit 12 give 15 > 12, so
                                    // the declared body runs past the available data and is
                                    // rejected.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit to the end of the body makes the nested
                                    // parser's hasRemaining loop stop exactly there, instead of
                                    // reading on into this message's later fields.
                                    input.limit(startPos + messageLength);
                                    value = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // the nested message must consume exactly its declared length
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restores the outer limit on every path, including when the
                                    // nested parse throws, so the outer loop goes on seeing the
                                    // whole message.
                                    input.limit(limitBefore);
                                }
                            }
                            temp_header = value;
                        }
                        break;

                    //	accountInfo (field 2 (accountInfo) of type message)
                    case 0x12: // 00010010
                        {
                            final int messageLength = input.readVarInt(false);
                            AccountInfo value;
                            if (messageLength == 0) {
                                value = AccountInfo.DEFAULT;
                            } else {
                                if (messageLength > 2097152) {
                                    throw new ParseException("accountInfo size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = AccountInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // the nested message must consume exactly its declared length
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_accountInfo = value;
                        }
                        break;

                    // Any tag not matched above lands here, and the checks run in order. A known
                    // field with the wrong wire type, such as tag 0x08 (field 1, wire type 0),
                    // passes the first three tests and ends in the Bad tag error.
                    default:
                        // *-----------------------------------------------------------*
                        // | Unknown or DEFAULT (non-existent) field -> throw or skip  |
                        // *-----------------------------------------------------------*
                        final int wireType = tag & 7;
                        // Field 0 is never valid in protobuf, so a tag whose upper bits are all
                        // zero means corrupt input.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Protobuf wire types run from 0 to 5. Types 6 and 7 give no way to
                            // know the value's length, so the value can't be skipped.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // A field number missing from the schema fails in strict mode.
                            // Otherwise skipField steps over the value according to its wire type,
                            // with the same 2 MiB cap.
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
            // Either argument may be null here if its field never appeared in the input.
            return new CryptoGetInfoResponse(temp_header, temp_accountInfo);

        } catch (Exception toRethrow) {
            // A ParseException passes through unchanged. Every other failure, including the
            // IOExceptions and buffer exceptions thrown above, is wrapped so callers see a single
            // checked type.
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
            @NonNull final CryptoGetInfoResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The header is written before the account info, in field-number order. Each writeMessage
        // call gets the nested codec's write and measureRecord.
        final var ph = ResponseHeader.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                CryptoGetInfoResponseSchema.HEADER,
                data.header(),
                ph::write,
                ResponseHeader.PROTOBUF::measureRecord);
        final var pa = AccountInfo.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                CryptoGetInfoResponseSchema.ACCOUNT_INFO,
                data.accountInfo(),
                pa::write,
                AccountInfo.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure (@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is how far the position moves during a full parse, so the input is left
        // consumed past the parsed bytes. The long difference is cast to int.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final CryptoGetInfoResponse data) {
        // This must count the same fields, with the same schema entries, as write. Parent codecs
        // pass this method to writeMessage in the same way that write passes the nested codecs'
        // measureRecord.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoResponseSchema.ACCOUNT_INFO, data.accountInfo(), AccountInfo.PROTOBUF::measureRecord);
        return size;
    }

    /** Fast equality check. */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetInfoResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input into a new record and compares it with equals. This consumes the
        // input and can throw ParseException on bad data.
        return item.equals(parse(input));
    }
}
