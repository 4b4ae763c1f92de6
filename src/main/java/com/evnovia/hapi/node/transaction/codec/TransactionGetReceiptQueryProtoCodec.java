/*
 * Converts TransactionGetReceiptQuery records to and from protobuf wire bytes. parse reads the
 * input tag by tag. It hands the two nested messages to the QueryHeader and TransactionID codecs,
 * each under a read limit narrowed to that message's bytes, and reads the two booleans directly.
 * It builds the record once the input runs out. write emits the four fields through
 * ProtoWriterTools in a fixed order, and measureRecord sizes the same four fields with the
 * matching size helpers, so the two must change together. measure and fastEquals both work by
 * running a full parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptQuery;
import com.evnovia.hapi.node.transaction.schema.TransactionGetReceiptQuerySchema;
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
 * Holds no fields, so one instance can serve any number of parse and write calls.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "PMD.SingleMethodSingletonInstance"})
public final class TransactionGetReceiptQueryProtoCodec implements Codec<TransactionGetReceiptQuery> {
    // Decodes one query from the current position to the input's limit; strictMode decides whether
    // unknown fields fail or are skipped, and maxDepth bounds how deeply nested messages may
    // recurse.
    @NonNull
    @Override
    public TransactionGetReceiptQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse receives maxDepth - 1, so with maxDepth 0 this message parses but any
        // non-empty nested header or transaction ID fails here on the inner call.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these starting values: the two messages stay null and the flags
            // stay false.
            QueryHeader header = null;
            com.evnovia.hapi.node.base.TransactionID transactionID = null;
            boolean includeDuplicates = false;
            boolean includeChildReceipts = false;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // A failure to read a tag is treated as the end of the message rather than as
                    // an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }

                // The low three bits of a tag carry the wire type; the rest is the field number.
                final int field = tag >>> 3;

                // The schema lookup is only consulted in the default branch, to tell an unknown
                // field from a known field sent with the wrong wire type.
                final var f = TransactionGetReceiptQuerySchema.getField(field);
                // Matching on the whole tag checks field number and wire type together: 10 is
                // field 1 with wire type 2 (length-delimited), and 18 is field 2 with wire type 2.
                switch (tag) {
                    case 10 -> {
                        final var messageLen = input.readVarInt(false);
                        QueryHeader value;
                        // An empty nested message yields the shared DEFAULT instance without
                        // calling the nested codec, so it also passes at any depth.
                        if (messageLen == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // Rejects any nested length above 2097152 bytes before a limit is set
                            // or anything is read.
                            if (messageLen > 2097152) {
                                throw new ParseException(
                                        "header size " + messageLen + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails early if the declared length runs past the current limit.
                                // For example, startPos 100 and messageLen 20 need a limit of at
                                // least 120.
                                if (startPos + messageLen > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // restrict reading to the bytes of the nested message
                                input.limit(startPos + messageLen);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageLen bytes, so it
                                // must end at position 120 in the example; stopping early is
                                // reported as a malformed message.
                                if (startPos + messageLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally lets the outer loop read
                                // the following fields, and keeps the limit correct even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If the field appears more than once, the last occurrence replaces
                        // earlier ones.
                        header = value;
                    }
                    case 18 -> {
                        final var messageLen = input.readVarInt(false);
                        com.evnovia.hapi.node.base.TransactionID value;
                        if (messageLen == 0) {
                            value = com.evnovia.hapi.node.base.TransactionID.DEFAULT;
                        } else {
                            if (messageLen > 2097152) {
                                throw new ParseException(
                                        "transactionID size " + messageLen + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLen > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLen);
                                value = com.evnovia.hapi.node.base.TransactionID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPos + messageLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        transactionID = value;
                    }
                    // Tag 24 is field 3 as a varint; tag 32 below is field 4 as a varint.
                    case 24 -> {
                        final var value = ProtoParserTools.readBool(input);
                        includeDuplicates = value;
                    }
                    case 32 -> {
                        final var value = ProtoParserTools.readBool(input);
                        includeChildReceipts = value;
                    }
                    // Reached for unknown fields and for known fields whose wire type does not
                    // match the cases above.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so tags 0 to 7 all fail here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        } else {
                            // A known field with an unexpected wire type fails; for example, tag
                            // 11 is field 1 with wire type 3.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The header and transaction ID may still be null here if the input lacked them.
            return new TransactionGetReceiptQuery(header, transactionID, includeDuplicates, includeChildReceipts);
        } catch (final Exception anyException) {
            // Every other exception, including the underflow and overflow signals above, reaches
            // callers wrapped as a ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Writes header, transaction ID and the two flags in that order; nested messages are measured
    // by their codecs' measureRecord so their length prefix can be written first.
    @Override
    public void write(@NonNull final TransactionGetReceiptQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetReceiptQuerySchema.HEADER,
                data.header(),
                (o, w) -> com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.write(o, w),
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetReceiptQuerySchema.TRANSACTION_ID,
                data.transactionID(),
                (o, w) -> com.evnovia.hapi.node.base.TransactionID.PROTOBUF.write(o, w),
                com.evnovia.hapi.node.base.TransactionID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(
                out,
                TransactionGetReceiptQuerySchema.INCLUDE_DUPLICATES,
                data.includeDuplicates(),
                true);
        ProtoWriterTools.writeBoolean(
                out,
                TransactionGetReceiptQuerySchema.INCLUDE_CHILD_RECEIPTS,
                data.includeChildReceipts(),
                true);
    }

    // Parses a whole message only to find how many bytes it occupies, measured as the change in
    // position; the parsed record is discarded.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long pos0 = input.position();
        parse(input);
        final long pos1 = input.position();
        return (int) (pos1 - pos0);
    }

    // Adds up the per-field sizes using the same fields, values and trailing flags as write, so
    // the result matches the bytes write produces; any change to write needs the same change here.
    @Override
    public int measureRecord(TransactionGetReceiptQuery item) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetReceiptQuerySchema.HEADER,
                item.header(),
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetReceiptQuerySchema.TRANSACTION_ID,
                item.transactionID(),
                com.evnovia.hapi.node.base.TransactionID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(
                TransactionGetReceiptQuerySchema.INCLUDE_DUPLICATES,
                item.includeDuplicates(),
                true);
        size += ProtoWriterTools.sizeOfBoolean(
                TransactionGetReceiptQuerySchema.INCLUDE_CHILD_RECEIPTS,
                item.includeChildReceipts(),
                true);
        return size;
    }

    // Compares by fully parsing the input and using record equality, so it costs as much as a
    // parse and throws on malformed input.
    @Override
    public boolean fastEquals(@NonNull final TransactionGetReceiptQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        TransactionGetReceiptQuery inputItem = parse(input);
        return item.equals(inputItem);
    }
}
