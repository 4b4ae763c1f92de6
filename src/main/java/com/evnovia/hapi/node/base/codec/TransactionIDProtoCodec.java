package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.schema.TransactionIDSchema;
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
 * Protobuf codec for TransactionID
 */
public final class TransactionIDProtoCodec implements Codec<TransactionID> {
    /**
     * Parse bytes for this object from a protobuf stream. This will parse till end of input
     * stream.
     *
     * @param input input data stream to parse an instance from
     * @param strictMode if true, the parser will throw a ParseException if it encounters any
     * unknown field.
     * @param maxDepth maximum allowed depth of nested messages
     * @return parsed value of TransactionID
     * @throws ParseException If parsing fails due to input bytes not in protobuf format
     */
    @NonNull
    @Override
    public TransactionID parse(@NonNull final ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this bounds recursion. At a depth of
        // 0 this message still parses, but any nested message then fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // create vars for message fields
            Timestamp transactionValidStart = null;
            AccountID accountID = null;
            // Scalars start at their proto3 defaults, so an omitted scheduled or nonce reads as
            // false or 0.
            boolean scheduled = false;
            int nonce = 0;
            // read bytes from input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we allow EOF on first tag character, this means nothing was written and we
                    // should omit the
                    // ending marker.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, 0x12 is field 2 with wire type 2.
                final int fieldNum = tag >>> 3;
                // handle field
                final FieldDefinition field = TransactionIDSchema.getField(fieldNum);
                // The switch matches the whole tag, not just fieldNum. A known field sent with the
                // wrong wire type therefore falls to default and is rejected there.
                switch (tag) {
                    // 0x0a is (1 << 3) | 2, which is field 1, length-delimited.
                    case 0x0a: { // field 1 - transactionValidStart of type message
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            transactionValidStart = Timestamp.DEFAULT;
                        } else {
                            // This caps a nested message at 2097152 bytes (2 MiB) before any limit
                            // arithmetic is done.
                            if (len > 2097152) {
                                throw new ParseException("transactionValidStart size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This is checked before narrowing the limit, so a declared length
                                // past the enclosing limit fails instead of widening the readable
                                // window.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // the nested message must be read exactly to its declared length
                                input.limit(startPos + len);
                                // A later occurrence of this field replaces the earlier value; the
                                // two are not merged.
                                transactionValidStart = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must stop exactly at the end of the window.
                                // Stopping short means it did not consume its declared bytes.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on every path, including when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    break;
                    case 0x12: { // field 2 - accountID of type message
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            accountID = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("accountID size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                accountID = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    break;
                    // 0x18 is field 3 with the varint wire type; the last occurrence wins.
                    case 0x18: { // field 3 - scheduled of type bool
                        scheduled = ProtoParserTools.readBool(input);
                    }
                    break;
                    // 0x20 is field 4 with the varint wire type.
                    case 0x20: { // field 4 - nonce of type int32
                        nonce = ProtoParserTools.readInt32(input);
                    }
                    break;
                    default:
                        final int fieldNumber = tag >>> 3;
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        // Only wire types 0 to 5 exist, and this check keeps 6 or 7 away from
                        // ProtoConstants.get.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // This decoder will skip unknown fields unless in strict mode.
                        if (field != null) {
                            // A known field number with an unexpected wire type is an error even
                            // outside strict mode.
                            throw new IOException("Bad tag [" + tag + "]," + " field [" +
                                fieldNumber + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(fieldNumber);
                        }
                        // Unknown fields are skipped, and their length is capped at 2097152 bytes
                        // like known ones.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        break;
                }
            }
            return new TransactionID(transactionValidStart, accountID, scheduled, nonce);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown unchanged. Anything else, such as a buffer
            // under- or overflow from a bad length, is wrapped so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Write the contents of this object to a protobuf output stream using the protobuf
     * schema.
     *
     * @param data The data value to write
     * @param out The output stream to write to
     * @throws IOException If there was a problem writing to the stream
     */
    @Override
    public void write(@NonNull final TransactionID data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order. Each nested message is measured first so its
        // length prefix can be emitted.
        ProtoWriterTools.writeMessage(out, TransactionIDSchema.TRANSACTION_VALID_START, data.transactionValidStart(),
            Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TransactionIDSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::write,
            AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(out, TransactionIDSchema.SCHEDULED, data.scheduled(), true);
        ProtoWriterTools.writeInteger(out, TransactionIDSchema.NONCE, data.nonce(), true);
    }

    /**
     * Measure the number of bytes taken by one encoded object in the input, by parsing it.
     *
     * @param input ReadableSequentialData input stream to measure its size in bytes
     * @return The number of bytes consumed from the input
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // parse reads until no bytes remain, so this counts everything from the current position
        // to the limit and leaves the position there. Bound the input to one object before
        // calling.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Measure the number of bytes it would take to write this object to a protobuf output
     * stream using the protobuf schema.
     *
     * @param data The data to measure the number of bytes that would be written to the
     * stream
     * @return The number of bytes it would take to write this object to a stream
     */
    @Override
    public int measureRecord(TransactionID data) {
        // This must mirror write field for field, or any enclosing length prefix computed from it
        // would be wrong.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TransactionIDSchema.TRANSACTION_VALID_START, data.transactionValidStart(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TransactionIDSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(TransactionIDSchema.SCHEDULED, data.scheduled(), true);
        size += ProtoWriterTools.sizeOfInteger(TransactionIDSchema.NONCE, data.nonce(), true);
        return size;
    }

    /**
     * Does fast equality check if the provided bytes are equal to the data.
     */
    @Override
    public boolean fastEquals(@NonNull final TransactionID item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This fully parses the input, advancing its position, then compares with equals.
        // Malformed input throws instead of returning false.
        return item.equals(parse(input));
    }
}
