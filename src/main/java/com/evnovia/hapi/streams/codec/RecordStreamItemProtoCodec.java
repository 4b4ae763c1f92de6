/*
 * Converts RecordStreamItem values, a Transaction paired with a TransactionRecord, to and from
 * protobuf bytes. parse reads tags until the input's limit, hands each length-delimited body to
 * the matching nested codec within a temporarily narrowed limit, and assembles the item at the
 * end. write and measureRecord visit the same two fields in the same order. Nested parses get
 * maxDepth - 1, so depth keeps counting down through this codec. measure and fastEquals work by
 * parsing, and both leave the input's position advanced.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.schema.RecordStreamItemSchema;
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
import java.util.Objects;

public final class RecordStreamItemProtoCodec implements Codec<com.evnovia.hapi.streams.RecordStreamItem> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public com.evnovia.hapi.streams.RecordStreamItem parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        // A negative depth fails before anything is read. A caller that reached this with 0 can
        // still parse the item, but any non-empty nested body would then fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Either field may stay null if its tag never appears, and the item is then built with
            // null there.
            com.evnovia.hapi.node.base.Transaction transaction = null;
            com.evnovia.hapi.node.transaction.TransactionRecord record = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A clean end of input at a tag boundary ends the message instead of raising
                    // an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                // (length-delimited); other tags, including these fields with another wire type,
                // go to default.
                final int fieldNum = tag >>> 3;
                final var field = RecordStreamItemSchema.getField(fieldNum);
                switch (tag) {
                    case 10: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.Transaction value;
                        // A zero-length body maps to the DEFAULT instance, and the nested parser
                        // is not called.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.Transaction.DEFAULT;
                        } else {
                            // Rejects an oversized declared length before the input's limit is
                            // touched.
                            if (length > 2097152) {
                                throw new ParseException("transaction size " + length
                                                + " is greater than max 2097152");
                            }
                            // Narrows the limit to the body's end so the nested loop stops there.
                            // Example: position 40, length 8 gives limit 48; if the outer limit is
                            // 45, underflow is thrown.
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.node.base.Transaction.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length, or
                                // the item is rejected.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                // Runs on failure too, so the outer bound is never left narrowed.
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated transaction field overwrites the earlier value instead of
                        // merging.
                        transaction = value;
                        }   break;
                    case 18: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.node.transaction.TransactionRecord value;
                        if (length == 0) {
                            value = com.evnovia.hapi.node.transaction.TransactionRecord.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("record size " + length
                                                + " is greater than max 2097152");
                            }
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                input.limit(oldLimit);
                            }
                        }
                        // As with transaction, the last record seen wins.
                        record = value;
                        }   break;
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, so the tag cannot start a real field.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "
                                    + fieldNum);
                        }
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // An unknown field throws in strict mode and is otherwise skipped and
                        // dropped. A known field number here has the wrong wire type and always
                        // fails.
                        if (field == null) {
                            if (strictMode)
                                throw new UnknownFieldException(fieldNum);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                    2097152);
                        } else
                            throw new IOException("Bad tag [" + tag +
                                    "], field [" + fieldNum +
                                    "] wireType [" + wireType + "]");
                    }
                }
            }
            // Constructed after the loop from whatever values the last occurrences left.
            return new com.evnovia.hapi.streams.RecordStreamItem(
                    transaction,
                    record);
        } catch (Exception anyException) {
            // Wraps every non-ParseException, including IOException and buffer errors, so parse
            // throws only ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final com.evnovia.hapi.streams.RecordStreamItem data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Written in field order 1 then 2, matching measureRecord.
        final FieldDefinition f1 = RecordStreamItemSchema.TRANSACTION;
        final var f1Value = data.transaction();
        final Codec f1ValueCodec = com.evnovia.hapi.node.base.Transaction.PROTOBUF;
        Objects.requireNonNull(f1ValueCodec);
        // The nested measureRecord is passed in to size the length prefix of this delimited field.
        ProtoWriterTools.writeMessage(out, f1, f1Value, f1ValueCodec::write, com.evnovia.hapi.node.base.Transaction.PROTOBUF::measureRecord);
        final FieldDefinition f2 = RecordStreamItemSchema.RECORD;
        final var f2Value = data.record();
        final Codec f2ValueCodec = com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF;
        Objects.requireNonNull(f2ValueCodec);
        ProtoWriterTools.writeMessage(out, f2, f2Value, f2ValueCodec::write, com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::measureRecord);
    }
    /**
     * Returns the number of bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        // Measures by consuming: the position moves past the item, and the long difference is cast
        // to int.
        parse(input);
        final var end = input.position();
        return (int)(end - start);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final com.evnovia.hapi.streams.RecordStreamItem data) {
        // Sums the same two fields write emits; keep both in step when fields change.
        int size = 0;
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessage(RecordStreamItemSchema.TRANSACTION, data.transaction(), com.evnovia.hapi.node.base.Transaction.PROTOBUF::measureRecord);
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessage(RecordStreamItemSchema.RECORD, data.record(), com.evnovia.hapi.node.transaction.TransactionRecord.PROTOBUF::measureRecord);
        return size;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final com.evnovia.hapi.streams.RecordStreamItem item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by parsing the bytes and comparing objects, so malformed input
        // throws rather than returning false.
        final var inputItem = parse(input);
        return item.equals(inputItem);
    }
}
