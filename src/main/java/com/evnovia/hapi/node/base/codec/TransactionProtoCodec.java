package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.base.schema.TransactionSchema;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Protobuf codec for Transaction
 */
public final class TransactionProtoCodec implements Codec<Transaction> {
    /**
     * Parse bytes for this object from a protobuf stream. This will parse till end of input
     * stream.
     *
     * @param input input data stream to parse an instance from
     * @param strictMode if true, the parser will throw a ParseException if it encounters any
     * unknown field.
     * @param maxDepth maximum allowed depth of nested messages
     * @return parsed value of Transaction
     * @throws ParseException If parsing fails due to input bytes not in protobuf format
     */
    @NonNull
    @Override
    public Transaction parse(@NonNull final ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. At 0, this message parses but a body,
        // sigs or sigMap inside it is rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // create vars for message fields
            TransactionBody body = null;
            SignatureList sigs = null;
            SignatureMap sigMap = null;
            // Bytes fields start as Bytes.EMPTY, never null, so an omitted bodyBytes or
            // signedTransactionBytes reads as empty.
            Bytes bodyBytes = Bytes.EMPTY;
            Bytes signedTransactionBytes = Bytes.EMPTY;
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
                // The tag packs the field number above three wire-type bits. For example, 0x2a is
                // (5 << 3) | 2, which is field 5, length-delimited.
                final int fieldNum = tag >>> 3;
                // handle field
                final FieldDefinition field = TransactionSchema.getField(fieldNum);
                // Matching on the full tag means a known field with a wrong wire type reaches
                // default and fails there.
                switch (tag) {
                    case 0x0a: { // field 1 - body of type message
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            body = TransactionBody.DEFAULT;
                        } else {
                            // This caps a nested message at 2097152 bytes (2 MiB) before the
                            // window is computed.
                            if (len > 2097152) {
                                throw new ParseException("body size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This rejects a declared length reaching past the enclosing limit
                                // before the limit is narrowed, so the window can only shrink.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // the nested message must be read exactly to its declared length
                                input.limit(startPos + len);
                                // A repeated occurrence of body replaces the earlier value; the
                                // two are not merged.
                                body = TransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must end exactly at startPos + len; anything
                                // else means the declared length and content disagree.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The enclosing limit is restored on every path, including when
                                // the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    break;
                    case 0x12: { // field 2 - sigs of type message
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            sigs = SignatureList.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("sigs size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // A later sigs replaces an earlier one, as with body.
                                sigs = SignatureList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    break;
                    case 0x1a: { // field 3 - sigMap of type message
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            sigMap = SignatureMap.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("sigMap size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // A later sigMap replaces an earlier one, as with body.
                                sigMap = SignatureMap.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    break;
                    case 0x22: { // field 4 - bodyBytes of type bytes
                        // 0x22 is field 4, length-delimited; readBytes rejects lengths above
                        // 2097152 bytes. A repeat replaces the earlier value.
                        bodyBytes = ProtoParserTools.readBytes(input, 2097152L);
                    }
                    break;
                    case 0x2a: { // field 5 - signedTransactionBytes of type bytes
                        // 0x2a is field 5, with the same 2097152-byte cap and replace-on-repeat
                        // rule as bodyBytes.
                        signedTransactionBytes = ProtoParserTools.readBytes(input, 2097152L);
                    }
                    break;
                    default:
                        final int fieldNumber = tag >>> 3;
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        // Only wire types 0 to 5 exist, so 6 and 7 are rejected before
                        // ProtoConstants.get sees them.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // This decoder will skip unknown fields unless in strict mode.
                        if (field != null) {
                            // A known field number with an unexpected wire type is an error even
                            // when strictMode is false.
                            throw new IOException("Bad tag [" + tag + "]," + " field [" +
                                fieldNumber + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(fieldNumber);
                        }
                        // Unknown fields are skipped in non-strict mode, with their length capped
                        // at 2097152 bytes.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        break;
                }
            }
            // Any combination of the five fields may be present or absent; nothing here requires
            // body or bodyBytes.
            return new Transaction(body, sigs, sigMap, bodyBytes, signedTransactionBytes);
        } catch (final Exception anyException) {
            // An existing ParseException passes through unchanged. Everything else, including
            // buffer under- and overflow from bad lengths, is wrapped so callers only see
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
    public void write(@NonNull final Transaction data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order. Each nested message is measured first to emit
        // its length prefix.
        ProtoWriterTools.writeMessage(out, TransactionSchema.BODY, data.body(),
            TransactionBody.PROTOBUF::write, TransactionBody.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TransactionSchema.SIGS, data.sigs(),
            SignatureList.PROTOBUF::write, SignatureList.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TransactionSchema.SIG_MAP, data.sigMap(),
            SignatureMap.PROTOBUF::write, SignatureMap.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, TransactionSchema.BODY_BYTES, data.bodyBytes(), true);
        ProtoWriterTools.writeBytes(out, TransactionSchema.SIGNED_TRANSACTION_BYTES, data.signedTransactionBytes(), true);
    }

    /**
     * Measure the number of bytes taken by one encoded object in the input, by parsing it.
     *
     * @param input ReadableSequentialData input stream to measure its size in bytes
     * @return The number of bytes consumed from the input
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // parse consumes until no bytes remain, so the result is the distance from the current
        // position to the limit. The position is left at the end.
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
    public int measureRecord(Transaction data) {
        // This must match write field for field, since enclosing messages use it for their length
        // prefixes.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TransactionSchema.BODY, data.body(), TransactionBody.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TransactionSchema.SIGS, data.sigs(), SignatureList.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TransactionSchema.SIG_MAP, data.sigMap(), SignatureMap.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(TransactionSchema.BODY_BYTES, data.bodyBytes(), true);
        size += ProtoWriterTools.sizeOfBytes(TransactionSchema.SIGNED_TRANSACTION_BYTES, data.signedTransactionBytes(), true);
        return size;
    }

    /**
     * Does fast equality check if the provided bytes are equal to the data.
     */
    @Override
    public boolean fastEquals(@NonNull final Transaction item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This parses the whole input, advancing its position, then uses equals. Malformed bytes
        // throw instead of giving false.
        return item.equals(parse(input));
    }
}
