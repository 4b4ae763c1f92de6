/*
 * Converts TransactionGetReceiptResponse records to and from protobuf wire bytes. parse reads the
 * input tag by tag. It decodes a ResponseHeader, a single receipt and two repeated receipt fields,
 * delegating each nested message to its own codec under a read limit narrowed to that message's
 * bytes. Each occurrence of a repeated field is appended to its list. write emits header, receipt
 * and the two lists in that order, and measureRecord mirrors it field for field so sizes agree
 * with written bytes. measure and fastEquals both rely on a full parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptResponse;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
import com.evnovia.hapi.node.transaction.schema.TransactionGetReceiptResponseSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Holds no fields, so a single instance can be shared by all callers.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "PMD.SingleMethodSingletonInstance"})
public final class TransactionGetReceiptResponseProtoCodec implements Codec<TransactionGetReceiptResponse> {
    // Decodes one response up to the input's limit; strictMode chooses between failing and
    // skipping on unknown fields, and maxDepth bounds nested recursion.
    @NonNull
    @Override
    public TransactionGetReceiptResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested receipts and the header are parsed with maxDepth - 1, so a call at depth 0
        // rejects any non-empty nested message on the inner call.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing scalar messages stay null, and missing repeated fields stay as empty lists.
            ResponseHeader header = null;
            com.evnovia.hapi.node.transaction.TransactionReceipt receipt = null;
            List<com.evnovia.hapi.node.transaction.TransactionReceipt> duplicateTransactionReceipts =
                    Collections.emptyList();
            List<com.evnovia.hapi.node.transaction.TransactionReceipt> childTransactionReceipts =
                    Collections.emptyList();

            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop instead of failing
                    // the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }

                // Field number is the tag without its three wire-type bits.
                final int field = tag >>> 3;

                // Used only by the default branch, to separate fields unknown to the schema from
                // known fields with the wrong wire type.
                final var f = TransactionGetReceiptResponseSchema.getField(field);
                // Cases match whole tags, so each accepts only wire type 2: 10 is field 1, 18 is
                // field 2, 34 is field 4 and 42 is field 5.
                switch (tag) {
                    case 10 -> {
                        final var messageLen = input.readVarInt(false);
                        ResponseHeader value;
                        // A zero-length header becomes ResponseHeader.DEFAULT without invoking the
                        // nested codec.
                        if (messageLen == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // Nested lengths above 2097152 bytes are rejected before anything is
                            // read.
                            if (messageLen > 2097152) {
                                throw new ParseException(
                                        "header size " + messageLen + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit; position
                                // 50 with length 30 needs a limit of at least 80.
                                if (startPos + messageLen > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // restrict reading to the bytes of the nested message
                                input.limit(startPos + messageLen);
                                value = com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The header codec must stop exactly at the narrowed limit, or the
                                // message is treated as malformed.
                                if (startPos + messageLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit comes back even if the nested parse throws, so
                                // later fields are read against the full input.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated header field overwrites the earlier value; only the last one
                        // is kept.
                        header = value;
                    }
                    case 18 -> {
                        final var messageLen = input.readVarInt(false);
                        com.evnovia.hapi.node.transaction.TransactionReceipt value;
                        // An empty receipt becomes the shared TransactionReceipt.DEFAULT.
                        if (messageLen == 0) {
                            value = com.evnovia.hapi.node.transaction.TransactionReceipt.DEFAULT;
                        } else {
                            if (messageLen > 2097152) {
                                throw new ParseException(
                                        "receipt size " + messageLen + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLen > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The same narrowing, bounds and exact-consumption checks as for
                                // the header apply to the receipt.
                                input.limit(startPos + messageLen);
                                value = com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPos + messageLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // As with the header, a later receipt field replaces an earlier one.
                        receipt = value;
                    }
                    // Unlike field 2, each occurrence of this field adds one more receipt instead
                    // of replacing the last.
                    case 34 -> {
                        final var messageLen = input.readVarInt(false);
                        com.evnovia.hapi.node.transaction.TransactionReceipt value;
                        if (messageLen == 0) {
                            // An empty element still adds an entry to the list, as a DEFAULT
                            // receipt.
                            value = com.evnovia.hapi.node.transaction.TransactionReceipt.DEFAULT;
                        } else {
                            // This cap applies to the byte length of one element; the element
                            // count is checked separately below.
                            if (messageLen > 2097152) {
                                throw new ParseException("duplicateTransactionReceipts size " + messageLen
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLen > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLen);
                                value = com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPos + messageLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so the list holds at most 2097152
                        // receipts; the element that would be one past that fails the parse.
                        if (duplicateTransactionReceipts.size() >= 2097152) {
                            throw new ParseException("duplicateTransactionReceipts size "
                                    + duplicateTransactionReceipts.size() + " is greater than max 2097152");
                        }
                        // The returned list is assigned back because addToList's result becomes
                        // the list used for the next element.
                        duplicateTransactionReceipts = ProtoParserTools.addToList(duplicateTransactionReceipts, value);
                    }
                    // Child receipts follow the same per-element rules as the duplicate receipts
                    // above, kept in a separate list.
                    case 42 -> {
                        final var messageLen = input.readVarInt(false);
                        com.evnovia.hapi.node.transaction.TransactionReceipt value;
                        if (messageLen == 0) {
                            value = com.evnovia.hapi.node.transaction.TransactionReceipt.DEFAULT;
                        } else {
                            if (messageLen > 2097152) {
                                throw new ParseException("child_transaction_receipts size " + messageLen
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLen > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLen);
                                value = com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPos + messageLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same element-count cap as the duplicate list, checked before the add.
                        if (childTransactionReceipts.size() >= 2097152) {
                            throw new ParseException("child_transaction_receipts size "
                                    + childTransactionReceipts.size() + " is greater than max 2097152");
                        }
                        childTransactionReceipts = ProtoParserTools.addToList(childTransactionReceipts, value);
                    }
                    // Handles unknown fields and known fields that arrive with an unexpected wire
                    // type.
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 is invalid in protobuf, so any tag below 8 fails.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Unknown field numbers fail in strict mode and are otherwise skipped
                            // according to their wire type, with skipped lengths capped at 2097152
                            // bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        } else {
                            // Known field with the wrong encoding; for example, tag 16 is field 2
                            // sent as a varint instead of a message.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Header and receipt may be null when the input lacked them; the lists are empty
            // rather than null.
            return new TransactionGetReceiptResponse(
                    header, receipt, duplicateTransactionReceipts, childTransactionReceipts);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; all other exceptions, including the buffer
            // underflow and overflow above, are wrapped in one.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Emits header, receipt, then the duplicate and child receipt lists; each nested codec's
    // measureRecord supplies the length prefix written before its bytes.
    @Override
    public void write(
            @NonNull final TransactionGetReceiptResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetReceiptResponseSchema.HEADER,
                data.header(),
                (o, w) -> com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.write(o, w),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetReceiptResponseSchema.RECEIPT,
                data.receipt(),
                (o, w) -> com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF.write(o, w),
                com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF::measureRecord);
        // Lists are written with writeMessageList, one element at a time, matching how parse
        // appends one receipt per occurrence.
        ProtoWriterTools.writeMessageList(
                out,
                TransactionGetReceiptResponseSchema.DUPLICATE_TRANSACTION_RECEIPTS,
                data.duplicateTransactionReceipts(),
                (o, w) -> com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF.write(o, w),
                com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out,
                TransactionGetReceiptResponseSchema.CHILD_TRANSACTION_RECEIPTS,
                data.childTransactionReceipts(),
                (o, w) -> com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF.write(o, w),
                com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF::measureRecord);
    }

    // Finds a message's encoded length by parsing it and taking the position change; the parsed
    // record is thrown away.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long pos0 = input.position();
        parse(input);
        final long pos1 = input.position();
        return (int) (pos1 - pos0);
    }

    // Sums per-field sizes in the same order and with the same helpers' counterparts as write;
    // keep the two methods in step so sizes match the written bytes.
    @Override
    public int measureRecord(TransactionGetReceiptResponse item) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetReceiptResponseSchema.HEADER,
                item.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetReceiptResponseSchema.RECEIPT,
                item.receipt(),
                com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF::measureRecord);
        // List sizes come from sizeOfMessageList, the sizing counterpart of writeMessageList in
        // write.
        size += ProtoWriterTools.sizeOfMessageList(
                TransactionGetReceiptResponseSchema.DUPLICATE_TRANSACTION_RECEIPTS,
                item.duplicateTransactionReceipts(),
                com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                TransactionGetReceiptResponseSchema.CHILD_TRANSACTION_RECEIPTS,
                item.childTransactionReceipts(),
                com.evnovia.hapi.node.transaction.TransactionReceipt.PROTOBUF::measureRecord);
        return size;
    }

    // Equality here means a full parse followed by record equals, so malformed input throws
    // instead of returning false.
    @Override
    public boolean fastEquals(
            @NonNull final TransactionGetReceiptResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        TransactionGetReceiptResponse inputItem = parse(input);
        return item.equals(inputItem);
    }
}
