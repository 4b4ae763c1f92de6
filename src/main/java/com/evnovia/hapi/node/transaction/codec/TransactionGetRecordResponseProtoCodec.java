/*
 * Converts TransactionGetRecordResponse values to and from protobuf wire bytes. parse walks the
 * input tag by tag, keeping a header, one transaction record and two lists of records in locals,
 * and builds the response once the input is used up. write emits the same fields in field-number
 * order, writing each list as one length-delimited entry per element. Every nested record is
 * parsed inside a limit narrowed to its declared length with one less depth, and the limit is put
 * back afterwards. measureRecord mirrors write field by field, while measure and fastEquals rely
 * on a full parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.node.transaction.schema.TransactionGetRecordResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Codec for processing {@link TransactionGetRecordResponse} objects to and from protobuf.
 */
public final class TransactionGetRecordResponseProtoCodec implements Codec<TransactionGetRecordResponse> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TransactionGetRecordResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Guards against nesting that is too deep. The header, the transaction record and each
        // list element are parsed with maxDepth - 1, so with maxDepth 0 the response itself
        // parses, but any non-empty nested message receives -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // These are the starting values for absent fields. The header and record stay null, while
        // the repeated fields start as the empty list, so an input with no records yields empty
        // lists rather than null.
        com.evnovia.hapi.node.base.ResponseHeader header = null;
        com.evnovia.hapi.node.transaction.TransactionRecord transactionRecord = null;
        List<com.evnovia.hapi.node.transaction.TransactionRecord> duplicateTransactionRecords = Collections.emptyList();
        List<com.evnovia.hapi.node.transaction.TransactionRecord> childTransactionRecords = Collections.emptyList();
        try {

            int tag = 0;
            // Stops at the current limit, which a parent codec may have narrowed to this message's
            // length.
            while (input.hasRemaining()) {
                /* We want to quickly read and provide an end-of-stream indicator if there is nothing left to read */
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // A missing tag at the end of input is treated as the end of the message, and
                    // whatever was read is returned.
                    break;
                }
                // The field number is the tag without its three wire-type bits. The schema lookup
                // matters only when the tag matches no case.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TransactionGetRecordResponseSchema.getField(field);
                // Every case is a length-delimited field (wire type 2): 10 is field 1, 26 is field
                // 3, 34 is field 4 and 42 is field 5, since 42 = 5 << 3 | 2. No tag for field 2 is
                // matched here, so such a tag reaches default like any other unmatched tag.
                switch (tag) {
                    case 10:
                        {
                            // field TransactionGetRecordResponse.header of type ResponseHeader
                            long oldLimit = 0;
                            // The outer limit is saved first; it bounds the sub-message and is
                            // restored once the header is read.
                            oldLimit = input.limit();
                            final int len;
                            com.evnovia.hapi.node.base.ResponseHeader value = null;
                            len = input.readVarInt(false);
                            // A zero length gives ResponseHeader.DEFAULT without a nested parse.
                            if (len == 0) {
                                value = com.evnovia.hapi.node.base.ResponseHeader.DEFAULT;
                            } else {
                                // Lengths over 2097152 are refused before the limit is touched.
                                if (len > 2097152) {
                                    throw new ParseException("header size " + len + " is greater than max "
                                            + 2097152);
                                }
                                long beforePos = 0;
                                try {
                                    {
                                        beforePos = input.position();
                                        // Fails if the declared sub-message would run past the
                                        // outer limit. For example, position 40 with length 30
                                        // against limit 64 would end at 70 and throw.
                                        if (beforePos + len > oldLimit) {
                                            throw new java.nio.BufferUnderflowException();
                                        }
                                        // With the limit at the sub-message end, ResponseHeader's
                                        // parse loop stops there instead of reading on into later
                                        // fields.
                                        input.limit(beforePos + len);
                                        // ===| Parse the nested field |===
                                        final int newDepth = maxDepth - 1;
                                        value =
                                                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(
                                                        input, strictMode, newDepth);
                                        final long afterPos = beforePos + len;
                                        // The bytes consumed must equal the declared length;
                                        // otherwise the header and the outer stream are out of
                                        // step, and the input is rejected.
                                        if (afterPos != input.position()) {
                                            throw new java.nio.BufferOverflowException();
                                        }
                                    }
                                } finally {
                                    // Runs even on failure, so the limit never stays narrowed.
                                    input.limit(oldLimit);
                                }
                            }
                            // A later header field replaces this one.
                            header = value;
                            break;
                        }
                    case 26:
                        {
                            // field TransactionGetRecordResponse.transactionRecord of type TransactionRecord
                            long oldLimit = 0;
                            // Field 3 repeats the header steps for a single TransactionRecord, and
                            // a second occurrence overwrites the first.
                            oldLimit = input.limit();
                            final int len;
                            com.evnovia.hapi.node.transaction.TransactionRecord value = null;
                            len = input.readVarInt(false);
                            if (len == 0) {
                                value = com.evnovia.hapi.node.transaction.TransactionRecord.DEFAULT;
                            } else {
                                if (len > 2097152) {
                                    throw new ParseException("transactionRecord size " + len + " is greater than max "
                                            + 2097152);
                                }
                                long beforePos = 0;
                                try {
                                    {
                                        beforePos = input.position();
                                        if (beforePos + len > oldLimit) {
                                            throw new java.nio.BufferUnderflowException();
                                        }
                                        input.limit(beforePos + len);
                                        // ===| Parse the nested field |===
                                        final int newDepth = maxDepth - 1;
                                        value =
                                                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF.parse(
                                                        input, strictMode, newDepth);
                                        final long afterPos = beforePos + len;
                                        if (afterPos != input.position()) {
                                            throw new java.nio.BufferOverflowException();
                                        }
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            transactionRecord = value;
                            break;
                        }
                    case 34:
                        {
                            // field TransactionGetRecordResponse.duplicateTransactionRecords repeated TransactionRecord
                            long oldLimit = 0;
                            // Each occurrence of tag 34 holds exactly one list element, decoded
                            // with the same bounded nested-parse steps as a single record.
                            oldLimit = input.limit();
                            final int len;
                            com.evnovia.hapi.node.transaction.TransactionRecord value = null;
                            len = input.readVarInt(false);
                            // An empty element still counts: it adds TransactionRecord.DEFAULT to
                            // the list.
                            if (len == 0) {
                                value = com.evnovia.hapi.node.transaction.TransactionRecord.DEFAULT;
                            } else {
                                // This cap applies to one element's byte length; the element count
                                // has its own cap below.
                                if (len > 2097152) {
                                    throw new ParseException("duplicateTransactionRecords size " + len
                                            + " is greater than max " + 2097152);
                                }
                                long beforePos = 0;
                                try {
                                    {
                                        beforePos = input.position();
                                        if (beforePos + len > oldLimit) {
                                            throw new java.nio.BufferUnderflowException();
                                        }
                                        input.limit(beforePos + len);
                                        // ===| Parse the nested field |===
                                        final int newDepth = maxDepth - 1;
                                        value =
                                                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF.parse(
                                                        input, strictMode, newDepth);
                                        final long afterPos = beforePos + len;
                                        if (afterPos != input.position()) {
                                            throw new java.nio.BufferOverflowException();
                                        }
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }

                            // The element count is checked before adding, so the list can hold at
                            // most 2097152 records, and the 2097153rd occurrence throws.
                            final int newSize = duplicateTransactionRecords.size() + 1;
                            if (newSize > 2097152) {
                                throw new ParseException("duplicateTransactionRecords size "
                                        + duplicateTransactionRecords.size() + " is greater than max "
                                        + 2097152);
                            }

                            // The result is reassigned rather than relying on mutation, because
                            // the starting value is Collections.emptyList(), which cannot be added
                            // to.
                            duplicateTransactionRecords =
                                    com.evnovia.pbj.runtime.ProtoParserTools.addToList(duplicateTransactionRecords, value);

                            break;
                        }
                    case 42:
                        {
                            // field TransactionGetRecordResponse.child_transaction_records repeated TransactionRecord
                            long oldLimit = 0;
                            // Field 5 is handled like field 4 but fills childTransactionRecords.
                            // The two lists are independent, so their counts are capped
                            // separately.
                            oldLimit = input.limit();
                            final int len;
                            com.evnovia.hapi.node.transaction.TransactionRecord value = null;
                            len = input.readVarInt(false);
                            if (len == 0) {
                                value = com.evnovia.hapi.node.transaction.TransactionRecord.DEFAULT;
                            } else {
                                if (len > 2097152) {
                                    throw new ParseException("child_transaction_records size " + len
                                            + " is greater than max " + 2097152);
                                }
                                long beforePos = 0;
                                try {
                                    {
                                        beforePos = input.position();
                                        if (beforePos + len > oldLimit) {
                                            throw new java.nio.BufferUnderflowException();
                                        }
                                        input.limit(beforePos + len);
                                        // ===| Parse the nested field |===
                                        final int newDepth = maxDepth - 1;
                                        value =
                                                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF.parse(
                                                        input, strictMode, newDepth);
                                        final long afterPos = beforePos + len;
                                        if (afterPos != input.position()) {
                                            throw new java.nio.BufferOverflowException();
                                        }
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }

                            // Applies the same count limit as for duplicates, to this list alone.
                            final int newSize = childTransactionRecords.size() + 1;
                            if (newSize > 2097152) {
                                throw new ParseException("child_transaction_records size "
                                        + childTransactionRecords.size() + " is greater than max "
                                        + 2097152);
                            }

                            childTransactionRecords =
                                    com.evnovia.pbj.runtime.ProtoParserTools.addToList(childTransactionRecords, value);

                            break;
                        }
                    default:

                        // Extracted only for unmatched tags, where it decides between rejecting
                        // the tag and skipping its value.
                        final int wiretype = tag & 7;
                        // Tags 0 to 7 carry field number 0, which protobuf does not allow.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist; 6 and 7 cannot be skipped.
                        if (wiretype > 5) {
                            throw new IOException("Cannot understand wire_type of " + wiretype);
                        }

                        // Unknown field numbers throw UnknownFieldException in strict mode.
                        // Otherwise skipField moves past the value according to its wire type, and
                        // parsing goes on.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            com.evnovia.pbj.runtime.ProtoParserTools.skipField(
                                    input,
                                    com.evnovia.pbj.runtime.ProtoConstants.get(wiretype),
                                    2097152L);
                        } else { // We know about this field but got a wire type that doesn't match our schema
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wiretype
                                    + "]");
                        }
                }
            }

            // Build the object
            return new TransactionGetRecordResponse(
                    header, transactionRecord, duplicateTransactionRecords, childTransactionRecords);
        } catch (Exception anyException) {
            // This is the single exit for failures. ParseExceptions are rethrown as they are, and
            // every other exception, such as the IOExceptions from the tag checks or the java.nio
            // buffer exceptions from the length checks, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                // something wrong happened, re-wrap in a ParseException
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TransactionGetRecordResponse data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Singular fields are written first, in field-number order, and then the two lists.
        final FieldDefinition fd_1 = TransactionGetRecordResponseSchema.HEADER;

        // The ResponseHeader measurer gives writeMessage the nested header's size, which the
        // length prefix requires.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out,
                fd_1,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::write,
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::measureRecord);

        final FieldDefinition fd_2 = TransactionGetRecordResponseSchema.TRANSACTION_RECORD;

        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out,
                fd_2,
                data.transactionRecord(),
                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::write,
                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::measureRecord);

        // write repeated field: duplicateTransactionRecords
        final FieldDefinition fd_3 = TransactionGetRecordResponseSchema.DUPLICATE_TRANSACTION_RECORDS;
        // Each element is written as its own length-delimited entry under field 4, the shape that
        // parse reads back one tag 34 at a time.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(
                out,
                fd_3,
                data.duplicateTransactionRecords(),
                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::write,
                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::measureRecord);

        // write repeated field: childTransactionRecords
        final FieldDefinition fd_4 = TransactionGetRecordResponseSchema.CHILD_TRANSACTION_RECORDS;
        // Child records follow under field 5 and are read back by the tag 42 case.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(
                out,
                fd_4,
                data.childTransactionRecords(),
                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::write,
                com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::measureRecord);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one full parse consumes from the current position. The input is
        // left after the message, and the long difference is cast to int.
        final var pos = input.position();
        // Uses the one-argument parse overload inherited from Codec.
        parse(input);
        final var pos2 = input.position();
        return (int) (pos2 - pos);
    }

    @Override
    public int measureRecord(TransactionGetRecordResponse data) {
        // Adds up sizes field by field, in the same order and with the same definitions as write.
        // Any field added to write must be added here too, or the result will no longer match the
        // bytes written.
        int size = 0;

        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                TransactionGetRecordResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);

        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                TransactionGetRecordResponseSchema.TRANSACTION_RECORD,
                data.transactionRecord(),
                TransactionRecord.PROTOBUF::measureRecord);

        // Covers every element of the duplicates list, each with its own tag and length, as write
        // emits them.
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessageList(
                TransactionGetRecordResponseSchema.DUPLICATE_TRANSACTION_RECORDS,
                data.duplicateTransactionRecords(),
                TransactionRecord.PROTOBUF::measureRecord);

        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessageList(
                TransactionGetRecordResponseSchema.CHILD_TRANSACTION_RECORDS,
                data.childTransactionRecords(),
                TransactionRecord.PROTOBUF::measureRecord);

        return size;
    }

    @Override
    public boolean fastEquals(@NonNull TransactionGetRecordResponse item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully decoding the input and calling equals on the record, so
        // malformed input throws rather than returning false.
        return item.equals(parse(input));
    }
}
