/*
 * Converts a TransactionRecordEntry to and from protobuf wire bytes. parse reads tag and value
 * pairs until the input runs out, filling a node id and two nested messages; each nested message
 * is parsed by its own codec inside a temporarily narrowed read limit. write and measureRecord
 * emit and size the same three fields in field-number order, so the two must change together.
 * measure and fastEquals both run a full parse, which moves the input's position past the message.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.recordcache.TransactionRecordEntry;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionRecordEntrySchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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

/**
 * Codec for {@link TransactionRecordEntry}
 */
public final class TransactionRecordEntryProtoCodec implements Codec<TransactionRecordEntry> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TransactionRecordEntry parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        // maxDepth drops by one for each nested message, so this check stops parsing before deeply
        // nested input can recurse further; a call with 0 parses this level, but any nested
        // message then gets -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with default values
            long nodeId = 0L;
            // Message fields stay null when their tag never appears, and a repeated tag overwrites
            // the earlier value, so the last occurrence wins.
            AccountID payerAccountId = null;
            TransactionRecord transactionRecord = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException anyException) {
                    // We found the end of the input stream, and everything must have
                    // been OK, so we can get out of our loop.
                    break;
                }

                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example 0x12 (18) is field 2 with wire type 2, a length-delimited value.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = TransactionRecordEntrySchema.getField(fieldNum);

                // The switch matches the whole tag, not just the field number, so a known field
                // sent with another wire type goes to default; for example 0x10 (field 2, wire
                // type 0) ends in the "Bad tag" error.
                switch (tag) {
                    case 0x8 -> { // Field 1: node_id
                        final var value = ProtoParserTools.readInt64(input);
                        nodeId = value;
                    }
                    case 0x12 -> { // Field 2: payer_account_id
                        final var size = input.readVarInt(false);
                        final AccountID value;
                        // A zero length gives the DEFAULT instance without calling the nested
                        // codec.
                        if (size == 0) {
                            value = AccountID.DEFAULT;
                        } else if (size > 2097152) {
                            throw new ParseException("payer_account_id size " + size + " is greater than max 2097152");
                        } else {
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                // The declared length must fit within the current limit; the
                                // resulting BufferUnderflowException is wrapped into a
                                // ParseException by the outer catch.
                                if (pos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested codec's read loop stop at
                                // the end of this field's bytes instead of reading into following
                                // fields.
                                input.limit(pos + size);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length;
                                // stopping early counts as a malformed field.
                                if (pos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer limit correct
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        payerAccountId = value;
                    }
                    case 0x1a -> { // Field 3: transaction_record
                        final var size = input.readVarInt(false);
                        final TransactionRecord value;
                        if (size == 0) {
                            value = TransactionRecord.DEFAULT;
                        } else if (size > 2097152) {
                            throw new ParseException("transaction_record size " + size + " is greater than max 2097152");
                        } else {
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if (pos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + size);
                                value = TransactionRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transactionRecord = value;
                    }
                    // Field number 0 and wire types above 5 are rejected outright. An unknown
                    // field number is an error in strict mode and is otherwise skipped, with the
                    // same 2097152-byte cap. A known field number reaching this branch has the
                    // wrong wire type and is always an error.
                    default -> {
                        final int fieldNumber = tag >>> 3;
                        final int wireType = tag & 7;
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNumber);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Build the final object and return
            return new TransactionRecordEntry(nodeId, payerAccountId, transactionRecord);
        } catch (final Exception anyException) {
            // Every failure leaves as a ParseException, including IOException, buffer exceptions
            // and UnknownFieldException; one that is already a ParseException is rethrown as is
            // rather than wrapped again.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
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
            @NonNull final TransactionRecordEntry data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Write field: node_id (1)
        ProtoWriterTools.writeLong(out, TransactionRecordEntrySchema.NODE_ID, data.nodeId(), true);
        // Write field: payer_account_id (2) = MESSAGE
        ProtoWriterTools.writeMessage(out, TransactionRecordEntrySchema.PAYER_ACCOUNT_ID, data.payerAccountId(),
                AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        // Write field: transaction_record (3) = MESSAGE
        ProtoWriterTools.writeMessage(out, TransactionRecordEntrySchema.TRANSACTION_RECORD, data.transactionRecord(),
                TransactionRecord.PROTOBUF::write, TransactionRecord.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing the whole message and taking the position difference, so
        // this costs a full parse and leaves the input positioned after the message.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TransactionRecordEntry data) {
        // This must add up exactly the fields that write emits, using the same field definitions
        // and the same flags, or the size reported for a record will not match what write
        // produces.
        int size = 0;
        // Size for field: node_id (1)
        size += ProtoWriterTools.sizeOfLong(TransactionRecordEntrySchema.NODE_ID, data.nodeId(), true);
        // Field: payer_account_id (2) = MESSAGE
        size += ProtoWriterTools.sizeOfMessage(TransactionRecordEntrySchema.PAYER_ACCOUNT_ID, data.payerAccountId(),
                AccountID.PROTOBUF::measureRecord);
        // Field: transaction_record (3) = MESSAGE
        size += ProtoWriterTools.sizeOfMessage(TransactionRecordEntrySchema.TRANSACTION_RECORD, data.transactionRecord(),
                TransactionRecord.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final TransactionRecordEntry item,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by parsing the whole input and comparing with the record's equals;
        // malformed input throws ParseException rather than returning false.
        return item.equals(parse(input));
    }
}
