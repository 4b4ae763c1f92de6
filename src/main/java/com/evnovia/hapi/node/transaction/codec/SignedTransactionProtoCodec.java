package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.transaction.SignedTransaction;
import com.evnovia.hapi.node.transaction.schema.SignedTransactionSchema;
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
 * Protobuf Codec for the {@link SignedTransaction} record.
 */
public final class SignedTransactionProtoCodec implements Codec<SignedTransaction> {

    /**
     * Parse data in PBJ format from the `input` instance.
     *
     * @param input The `ReadableSequentialData` instance to read
     * @param strictMode If this parse call should be "strict" and fail for unknown fields.
     * @param maxDepth The maxDepth for parsing protobufs.
     * @returns The item parsed from the `input` instance
     * @throws ParseException If the protobuf parsing failed
     */
    @NonNull
    public SignedTransaction parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws
            ParseException {
        // Negative maxDepth means the nested sigMap limit was passed; checked before reading.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields keep these values: empty bytes, and null rather than DEFAULT for
            // sigMap.
            Bytes bodyBytes = Bytes.EMPTY;
            SignatureMap sigMap = null;
        while (input.hasRemaining()) {
                int tag;
                try {
                    // Reaching the end of data while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = SignedTransactionSchema.getField(field);
                // Tag 10 = (1 << 3) | 2 is bodyBytes, and tag 18 = (2 << 3) | 2 is sigMap. Both
                // are length-delimited, and other wire types fall to default.
                switch (tag) {
                    case 10 -> {
                        // Parse bodyBytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        // Bytes are capped at 2097152 (2 MiB). A repeated occurrence replaces the
                        // earlier value.
                        bodyBytes = value;
                    }
                    case 18 -> {
                        // Parse sigMap
                        final int messageLength = input.readVarInt(false);
                        // A zero-length sigMap becomes DEFAULT without calling the nested parser.
                        if (messageLength == 0) {
                            sigMap = SignatureMap.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes are rejected before the limit changes.
                            if (messageLength > 2097152) {
                                throw new ParseException("sigMap size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit in the current limit, or the
                                // narrowed limit would extend past the enclosing data.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser inside this field.
                                input.limit(startPos + messageLength);
                                sigMap = SignatureMap.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // leftovers would be misread as outer tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop and any caller see the
                                // original limit even after a failure.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        // Unknown fields fail in strict mode and are skipped otherwise;
                        // a known field with an unexpected tag is an error.
                        final int wireType = tag & 7;
                        // Field number 0 is invalid, so tags 0 to 7 fail here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only unknown field numbers are skipped. A known field with the wrong
                        // wire type fails, e.g. tag 8 (field 1 as varint).
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                    2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field +"] wireType [" +wireType +"]");
                        }
                    }

                }
            }

            // End of buffer reached.
            return new SignedTransaction(bodyBytes, sigMap);
        } catch (Exception anyException) {
            // ParseException is rethrown as is so it is not wrapped twice; other exceptions are
            // wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a `SignedTransaction` object to an output stream in PBJ format.
     *
     * @Param data The `SignedTransaction` to write
     * @Param out The `WritableSequentialData` to which the item data must be written
     */
    public void write(@NonNull SignedTransaction data, @NonNull WritableSequentialData out) throws IOException {
        // Write bodyBytes
        ProtoWriterTools.writeBytes(out, SignedTransactionSchema.BODY_BYTES, data.bodyBytes(), true);

        // Write sigMap
        ProtoWriterTools.writeMessage(out, SignedTransactionSchema.SIG_MAP,
        data.sigMap(),
        SignatureMap.PROTOBUF::write, SignatureMap.PROTOBUF::measureRecord);

    }

    /**
     * Parses from the current position and returns the bytes consumed, leaving the input after the
     * message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the number of bytes required to encode the given item.
     *
     * @param data The record for which to calculate the encoded size
     * @returns The number of bytes required to encode the given item
     */
    public int measureRecord(SignedTransaction data) {
        int size = 0;

        // The sum must match exactly what write emits for both fields.
        size += ProtoWriterTools.sizeOfBytes(SignedTransactionSchema.BODY_BYTES, data.bodyBytes(), true);

        size += ProtoWriterTools.sizeOfMessage(SignedTransactionSchema.SIG_MAP, data.sigMap(),
             SignatureMap.PROTOBUF::measureRecord);

         return size;
    }

    @Override
    public boolean fastEquals(@NonNull SignedTransaction item, @NonNull ReadableSequentialData input) throws ParseException {
        // Costs a full parse and advances the input.
        return item.equals(parse(input));
    }
}
