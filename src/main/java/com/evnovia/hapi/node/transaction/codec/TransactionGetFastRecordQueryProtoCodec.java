/*
 * Decodes and encodes a TransactionGetFastRecordQuery, a message with two nested fields: a
 * QueryHeader in field 1 and a TransactionID in field 2. parse reads tags until the input runs
 * out. For each nested field it narrows the read limit to that field's declared length and
 * delegates to the field type's own PROTOBUF codec with one less level of depth. write and
 * measureRecord handle the fields one by one through ProtoWriterTools, using the nested codecs'
 * write and measureRecord, so the two methods must list the same fields in the same order. measure
 * and fastEquals reuse parse and consume the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordQuery;
import com.evnovia.hapi.node.transaction.schema.TransactionGetFastRecordQuerySchema;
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

public final class TransactionGetFastRecordQueryProtoCodec
        implements Codec<TransactionGetFastRecordQuery> {
    @NonNull
    @Override
    public TransactionGetFastRecordQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The nested header and ID parsers receive maxDepth - 1. A caller passing 0 therefore gets
        // this message parsed, but any non-empty nested field fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            TransactionID temp_transactionID = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // A tag read that hits the end of input ends the loop instead of failing.
                    break;
                }
                // The field number comes from the tag's upper bits and is used to look up the
                // schema entry that the default branch consults.
                int field = tag >>> 3;
                FieldDefinition f = TransactionGetFastRecordQuerySchema.getField(field);
                switch (tag) {
                    // Tag 10 = (1 << 3) | 2, the header carried as a length-delimited message.
                    case 10 -> {
                        int messageLength = input.readVarInt(false);
                        QueryHeader value;
                        // An empty header is taken as QueryHeader.DEFAULT without invoking the
                        // nested parser.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException(
                                        "header size " + messageLength + " is greater than max 2097152");
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A length reaching beyond the current limit is rejected before
                                // the limit is narrowed; with 10 bytes left under the limit, a
                                // declared length of 12 throws an underflow.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared number of
                                // bytes.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer loop resumes with
                                // its own limit even if the header fails to parse.
                                input.limit(limitBefore);
                            }
                        }
                        // A later header replaces an earlier one, so only the last occurrence is
                        // kept.
                        temp_header = value;
                    }
                    // Tag 18 = (2 << 3) | 2, the transaction ID. It goes through the same length
                    // cap, limit narrowing and exact-consumption check as the header.
                    case 18 -> {
                        int messageLength = input.readVarInt(false);
                        TransactionID value;
                        if (messageLength == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException("transactionID size " + messageLength
                                        + " is greater than max 2097152");
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The last occurrence of the transaction ID wins, as with the header.
                        temp_transactionID = value;
                    }
                    // Handles every other tag. Unknown fields are skipped with a 2097152-byte cap
                    // only when strictMode is false. Field 0, wire types above 5, and a known
                    // field arriving with the wrong wire type always fail.
                    default -> {
                        int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                + wireType + "]");
                    }
                }
            }
            return new TransactionGetFastRecordQuery(temp_header, temp_transactionID);
        } catch (Exception anyException) {
            // Any exception other than a ParseException, including the buffer exceptions from the
            // length checks, is rewrapped as a ParseException.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final TransactionGetFastRecordQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The header is written before the transaction ID, in field number order. Each nested
        // codec supplies its write method and its measureRecord so the helper can size the nested
        // message.
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetFastRecordQuerySchema.HEADER,
                data.header(),
                QueryHeader.PROTOBUF::write,
                QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetFastRecordQuerySchema.TRANSACTION_ID,
                data.transactionID(),
                TransactionID.PROTOBUF::write,
                TransactionID.PROTOBUF::measureRecord);
    }

    /**
     * Returns the bytes consumed by one parse, taken as the difference between the positions
     * before and after and narrowed to int.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TransactionGetFastRecordQuery data) {
        // Sums the sizes of the two nested fields using the same schema entries and codecs as
        // write, so the total matches the encoded length.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetFastRecordQuerySchema.HEADER,
                data.header(),
                QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetFastRecordQuerySchema.TRANSACTION_ID,
                data.transactionID(),
                TransactionID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull final TransactionGetFastRecordQuery item,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full decode followed by equals, which consumes the input.
        return item.equals(parse(input));
    }
}
