/*
 * Decodes and encodes a TransactionGetFastRecordResponse, which pairs a ResponseHeader in field 1
 * with a TransactionRecord in field 2. parse loops over tags and reads each field's length. It
 * then temporarily narrows the input limit so the nested PROTOBUF codec sees only that field's
 * bytes, parses with one less level of depth, and restores the limit. write emits the header and
 * then the record through ProtoWriterTools, and measureRecord sizes the same two fields so its
 * total equals what write produces. measure and fastEquals both call parse and leave the input
 * advanced.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.node.transaction.schema.TransactionGetFastRecordResponseSchema;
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

public final class TransactionGetFastRecordResponseProtoCodec
        implements Codec<TransactionGetFastRecordResponse> {
    @NonNull
    @Override
    public TransactionGetFastRecordResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth budget shrinks by one for each nested message; with maxDepth 1, the header and
        // record parse, but a message nested inside them gets -1 and is refused here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields stay null when their tags never appear.
            ResponseHeader temp_header = null;
            TransactionRecord temp_transactionRecord = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input met while reading a tag closes the message rather than raising
                    // an error.
                    break;
                }
                // Shifting away the three wire-type bits leaves the field number, which the schema
                // lookup uses for the default branch.
                int field = tag >>> 3;
                FieldDefinition f = TransactionGetFastRecordResponseSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, the length-delimited response header.
                    case 10 -> {
                        int messageLength = input.readVarInt(false);
                        ResponseHeader value;
                        if (messageLength == 0) {
                            // A zero length yields ResponseHeader.DEFAULT, and no nested parse
                            // runs.
                            value = ResponseHeader.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException(
                                        "header size " + messageLength + " is greater than max 2097152");
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The declared bytes must fit under the current limit. At position
                                // 40 with length 8, the limit is set to 48 for the nested parse.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the header parser stops before the 48th byte in that example,
                                // the mismatch throws and the whole parse fails.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Putting the saved limit back in finally keeps the outer message
                                // readable whether or not the nested parse succeeded.
                                input.limit(limitBefore);
                            }
                        }
                        // Repeated header entries overwrite one another, so the final one is
                        // returned.
                        temp_header = value;
                    }
                    // Tag 18 is field 2 with wire type 2, the nested transaction record. It passes
                    // through the same size cap, bounded nested parse and exact-end check as the
                    // header.
                    case 18 -> {
                        int messageLength = input.readVarInt(false);
                        TransactionRecord value;
                        if (messageLength == 0) {
                            value = TransactionRecord.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException("transactionRecord size " + messageLength
                                        + " is greater than max 2097152");
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TransactionRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Only the last transaction record seen is kept.
                        temp_transactionRecord = value;
                    }
                    // Tags without a case end up here. A zero field number or a wire type above 5
                    // is a malformed encoding. A field missing from the schema is an error under
                    // strictMode and is skipped with a 2097152-byte cap otherwise. A schema field
                    // seen with a wire type no case accepts is an error in both modes.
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
            return new TransactionGetFastRecordResponse(temp_header, temp_transactionRecord);
        } catch (Exception anyException) {
            // ParseException is rethrown as is, and all other exceptions become its cause, so
            // callers catch one type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final TransactionGetFastRecordResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The header is encoded first and then the record. Each nested codec's measureRecord is
        // handed over with its write method so the field can be prefixed with its length.
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetFastRecordResponseSchema.HEADER,
                data.header(),
                ResponseHeader.PROTOBUF::write,
                ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetFastRecordResponseSchema.TRANSACTION_RECORD,
                data.transactionRecord(),
                TransactionRecord.PROTOBUF::write,
                TransactionRecord.PROTOBUF::measureRecord);
    }

    /**
     * Reports how many bytes a parse from the current position consumes, as an int.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TransactionGetFastRecordResponse data) {
        // Adds the encoded sizes of both nested fields, mirroring write field for field.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetFastRecordResponseSchema.HEADER,
                data.header(),
                ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionGetFastRecordResponseSchema.TRANSACTION_RECORD,
                data.transactionRecord(),
                TransactionRecord.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull final TransactionGetFastRecordResponse item,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by decoding the input fully and calling equals, so the input is consumed.
        return item.equals(parse(input));
    }
}
