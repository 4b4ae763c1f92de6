package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.base.schema.TransferListSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for TransferList
 */
public final class TransferListProtoCodec implements Codec<TransferList> {
    /**
     * Parse bytes for this object from a protobuf stream. This will parse till end of input
     * stream.
     *
     * @param input input data stream to parse an instance from
     * @param strictMode if true, the parser will throw a ParseException if it encounters any
     * unknown field.
     * @param maxDepth maximum allowed depth of nested messages
     * @return parsed value of TransferList
     * @throws ParseException If parsing fails due to input bytes not in protobuf format
     */
    @NonNull
    @Override
    public TransferList parse(@NonNull final ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each AccountAmount is parsed with maxDepth - 1, so a depth of 0 accepts this message but
        // rejects any element.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // create storage for list field vars
            List<AccountAmount> accountAmounts = Collections.emptyList();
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
                // The field number is the tag without its low three wire-type bits. For example,
                // 0x0a is field 1, wire type 2.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = TransferListSchema.getField(fieldNum);
                // Matching on the full tag sends a known field with a wrong wire type to default,
                // where it is rejected.
                switch (tag) {
                    case 0x0a: { // field 1 - accountAmounts of type message
                        final int len = input.readVarInt(false);
                        final AccountAmount value;
                        if (len == 0) {
                            // A zero-length element is still added, as DEFAULT, not skipped.
                            value = AccountAmount.DEFAULT;
                        } else {
                            // This caps a single element at 2097152 bytes (2 MiB) before the
                            // window is computed.
                            if (len > 2097152) {
                                throw new ParseException("accountAmounts size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This rejects a length past the enclosing limit before narrowing,
                                // so the window can only shrink.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // the nested message must be read exactly to its declared length
                                input.limit(startPos + len);
                                value = AccountAmount.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The element parser must end exactly at startPos + len, or the
                                // declared length and content disagree.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The enclosing limit is restored on every path, including when
                                // the element parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // This is checked before adding, so the list holds at most 2097152
                        // elements. The limit is on the count, separate from the per-element byte
                        // cap.
                        if (accountAmounts.size() >= 2097152) {
                            throw new ParseException("accountAmounts size " +
                                accountAmounts.size() + " is greater than max 2097152");
                        }
                        // Every occurrence is appended in wire order; the result is reassigned
                        // because the starting list is Collections.emptyList().
                        accountAmounts = ProtoParserTools.addToList(accountAmounts, value);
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
                        // ProtoConstants.get.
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
            return new TransferList(accountAmounts);
        } catch (final Exception anyException) {
            // An existing ParseException passes through unchanged; anything else is wrapped, so
            // callers only see ParseException.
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
    public void write(@NonNull final TransferList data, @NonNull final WritableSequentialData out) throws IOException {
        // Each element is written as its own tagged, length-prefixed entry, in list order.
        ProtoWriterTools.writeMessageList(out, TransferListSchema.ACCOUNT_AMOUNTS, data.accountAmounts(),
            AccountAmount.PROTOBUF::write, AccountAmount.PROTOBUF::measureRecord);
    }

    /**
     * Measure the number of bytes taken by one encoded object in the input, by parsing it.
     *
     * @param input ReadableSequentialData input stream to measure its size in bytes
     * @return The number of bytes consumed from the input
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // parse reads until no bytes remain, so this is the distance from the current position to
        // the limit; bound the input first.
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
    public int measureRecord(TransferList data) {
        int size = 0;
        // This must agree with write, since enclosing messages rely on it for length prefixes.
        size += ProtoWriterTools.sizeOfMessageList(TransferListSchema.ACCOUNT_AMOUNTS, data.accountAmounts(), AccountAmount.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Does fast equality check if the provided bytes are equal to the data.
     */
    @Override
    public boolean fastEquals(@NonNull final TransferList item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This fully parses and advances the input, then compares lists in order with equals;
        // malformed bytes throw.
        return item.equals(parse(input));
    }
}
