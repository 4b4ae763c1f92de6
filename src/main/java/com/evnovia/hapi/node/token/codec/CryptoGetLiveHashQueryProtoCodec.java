/*
 * Decodes and encodes a three-field protobuf message: a QueryHeader as field 1 and an AccountID as
 * field 2, both length-delimited nested messages, and a hash as field 3 in plain bytes. parse
 * loops over tags and hands each nested body to that type's PROTOBUF codec under a temporarily
 * reduced read limit. It reads the hash directly and builds the record once the input is
 * exhausted. write emits fields 1, 2 and 3 in order, and measureRecord adds up the sizes of the
 * same three fields, so the two must change together. measure and fastEquals each do a full parse
 * and leave the input advanced.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for reading and writing a CryptoGetLiveHashQuery object.
 */
public final class CryptoGetLiveHashQueryProtoCodec implements Codec<CryptoGetLiveHashQuery> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    public CryptoGetLiveHashQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses below are called with maxDepth - 1. For example, a top-level call at 1
        // allows one level of nesting, and a message nested two levels deep fails here.
        if (maxDepth < 0) {
            throw new ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // Message fields start as null when they are missing. The hash starts as Bytes.EMPTY,
            // so the record never gets a null hash. A repeated field overwrites the earlier value,
            // keeping the last one.
            QueryHeader temp_header = null;
            AccountID temp_accountID = null;
            Bytes temp_hash = Bytes.EMPTY;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading the next tag ends the loop as a normal end
                    // of message.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }

                // The field number is the tag without its low three wire-type bits. It is looked
                // up in the schema for the decisions made in the default branch.
                final int field = tag >>> 3;
                final var fieldDefinition =
                        CryptoGetLiveHashQuerySchema.getField(field);

                // Each case is a full tag with wire type 2 (length-delimited): 0xA = (1 << 3) | 2,
                // 0x12 = (2 << 3) | 2 and 0x1A = (3 << 3) | 2.
                switch (tag) {

                    //	header (field 1 (header) of type message)
                    case 0xA: // 00001010
                        {
                            final int messageLength = input.readVarInt(false);
                            QueryHeader value;
                            // An empty body maps to QueryHeader.DEFAULT, and the nested parse is
                            // skipped.
                            if (messageLength == 0) {
                                value = QueryHeader.DEFAULT;
                            } else {
                                if (messageLength > 2097152) {
                                    throw new ParseException("header size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Rejects a body whose declared end lies beyond the data
                                    // available under the current limit.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // With the limit set at the body's end, the nested parser sees
                                    // that point as the end of input and stops before the
                                    // accountID or hash fields.
                                    input.limit(startPos + messageLength);
                                    value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // the nested message must consume exactly its declared length
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restored in finally, so a failing nested parse doesn't leave
                                    // the outer message cut short for later reads.
                                    input.limit(limitBefore);
                                }
                            }
                            temp_header = value;
                        }
                        break;

                    //	accountID (field 2 (accountID) of type message)
                    case 0x12: // 00010010
                        {
                            final int messageLength = input.readVarInt(false);
                            AccountID value;
                            if (messageLength == 0) {
                                // As with the header, an empty body becomes the DEFAULT instance,
                                // not null.
                                value = AccountID.DEFAULT;
                            } else {
                                // Same 2097152-byte (2 MiB) cap as the header, checked before any
                                // buffer state changes.
                                if (messageLength > 2097152) {
                                    throw new ParseException("accountID size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // the nested message must consume exactly its declared length
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_accountID = value;
                        }
                        break;

                    //	hash (field 3 (hash) of type bytes)
                    case 0x1A: // 00011010
                        // No length is read in this case, so readBytes consumes the length prefix
                        // itself and applies the 2 MiB cap. A later hash field replaces an earlier
                        // one.
                        temp_hash = ProtoParserTools.readBytes(input, 2097152L);
                        break;
                    // Tags not matched above land here. A known field number with an unexpected
                    // wire type, such as 0x18 (field 3, wire type 0), passes the first three
                    // checks and ends in the Bad tag error.
                    default:
                        // *-----------------------------------------------------------*
                        // | Unknown or DEFAULT (non-existent) field -> throw or skip  |
                        // *-----------------------------------------------------------*
                        final int wireType = tag & 7;
                        // Field 0 is reserved and can't appear in valid protobuf, so a tag below 8
                        // means corrupt data.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Wire types 6 and 7 are undefined, so the value's length is unknown
                            // and it can't be skipped.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // An unknown field number throws only in strict mode. In lenient mode,
                            // skipField moves past the value by its wire type, capped at 2 MiB.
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
            // header and accountID may be null if they were absent, while hash is at least empty.
            return new CryptoGetLiveHashQuery(temp_header, temp_accountID, temp_hash);

        } catch (Exception toRethrow) {
            // A ParseException is rethrown as it is, and any other exception is wrapped in one, so
            // this method's only checked failure is ParseException.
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
            @NonNull final CryptoGetLiveHashQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Written in field order, header and then accountID, each with its nested codec's write
        // and measureRecord.
        final var ph = QueryHeader.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                CryptoGetLiveHashQuerySchema.HEADER,
                data.header(),
                ph::write,
                QueryHeader.PROTOBUF::measureRecord);
        final var pa = AccountID.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                CryptoGetLiveHashQuerySchema.ACCOUNT_ID,
                data.accountID(),
                pa::write,
                AccountID.PROTOBUF::measureRecord);
        // The hash is written last, as field 3, so the output keeps field-number order.
        ProtoWriterTools.writeBytes(out, CryptoGetLiveHashQuerySchema.HASH, data.hash(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure (@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the number of bytes a full parse consumes. The input stays advanced afterwards,
        // and the long span is cast to int.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final CryptoGetLiveHashQuery data) {
        // Must match write field for field, because parents pass this method to writeMessage just
        // as write passes the nested measureRecord. A field added to one must be added to the
        // other.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(CryptoGetLiveHashQuerySchema.HASH, data.hash(), true);
        return size;
    }

    /** Fast equality check. */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetLiveHashQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Builds a full record from the input and compares it with equals, which consumes the
        // input.
        return item.equals(parse(input));
    }
}
