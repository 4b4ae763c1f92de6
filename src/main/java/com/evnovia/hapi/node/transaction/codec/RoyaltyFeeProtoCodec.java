/*
 * Converts RoyaltyFee records to and from protobuf binary form. parse reads tags until the input
 * runs out. It hands each of the two nested messages to the Fraction or FixedFee codec while the
 * read limit is narrowed to that message's declared length. write and measureRecord go field by
 * field through ProtoWriterTools using the same schema fields, passing along each nested codec's
 * write and measureRecord. measure and fastEquals both run a full parse, so they advance the
 * input's position.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.hapi.node.transaction.schema.RoyaltyFeeSchema;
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
 * Protobuf Codec for the {@link RoyaltyFee} record.
 */
public final class RoyaltyFeeProtoCodec implements Codec<RoyaltyFee> {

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
    public RoyaltyFee parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws
            ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // went one level too deep; a top-level call with maxDepth 0 still parses, but its nested
        // messages fail.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields absent from the input stay null in the returned record; they are not replaced
            // by defaults.
            Fraction exchangeValueFraction = null;
            FixedFee fallbackFee = null;
            // Reading continues until the current limit, so inside a nested call it stops at the
            // end of that message rather than the end of the whole buffer.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    break;
                }
                // The low three bits of the tag hold the wire type, and the remaining bits hold
                // the field number.
                final int field = tag >>> 3;
                final FieldDefinition f = RoyaltyFeeSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If the field appears more
                    // than once, the later occurrence replaces the earlier one.
                    case 10 -> {
                        // Parse exchange_value_fraction
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body yields the shared DEFAULT instance without calling
                        // the nested parser.
                        if (messageLength == 0) {
                            exchangeValueFraction = Fraction.DEFAULT;
                        } else {
                            // The declared length is rejected before any limit is changed if it
                            // exceeds the 2097152-byte cap.
                            if (messageLength > 2097152) {
                                throw new ParseException("exchange_value_fraction size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared length runs past the bytes currently readable,
                                // the data is truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser's loop exactly at
                                // the end of this message.
                                input.limit(startPos + messageLength);
                                exchangeValueFraction = Fraction.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping early means the message body was malformed.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored even when the nested parse throws, so
                                // later fields are read against the original bound.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 18 is field 2 with wire type 2; the handling mirrors the branch for tag
                    // 10.
                    case 18 -> {
                        // Parse fallback_fee
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            fallbackFee = FixedFee.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("fallback_fee size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                fallbackFee = FixedFee.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        // Unknown fields fail in strict mode and are skipped otherwise;
                        // a known field with an unexpected tag is an error.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so a tag below 8 is rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist, so the values 6 and 7 cannot be decoded.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode, an unknown field is skipped according to its
                                // wire type, with length-delimited data capped at the same size
                                // limit.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                    2097152L);
                            }
                        } else {
                            // A known field with the wrong wire type lands here; for example, tag
                            // 8 is field 1 with wire type 0, and it is refused.
                            throw new IOException("Bad tag [" + tag + "], field [" + field +"] wireType [" +wireType +"]");
                        }
                    }

                }
            }

            // End of buffer reached.
            return new RoyaltyFee(exchangeValueFraction, fallbackFee);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged, and any other failure (IOException, buffer
            // exceptions) is wrapped, so callers see only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a `RoyaltyFee` object to an output stream in PBJ format.
     *
     * @Param data The `RoyaltyFee` to write
     * @Param out The `WritableSequentialData` to which the item data must be written
     */
    public void write(@NonNull RoyaltyFee data, @NonNull WritableSequentialData out) throws IOException {
        // Write exchange_value_fraction
        ProtoWriterTools.writeMessage(out, RoyaltyFeeSchema.EXCHANGE_VALUE_FRACTION,
        data.exchangeValueFraction(),
        Fraction.PROTOBUF::write, Fraction.PROTOBUF::measureRecord);

        // Write fallback_fee
        ProtoWriterTools.writeMessage(out, RoyaltyFeeSchema.FALLBACK_FEE,
        data.fallbackFee(),
        FixedFee.PROTOBUF::write, FixedFee.PROTOBUF::measureRecord);

    }

    /**
     * Returns the number of bytes the single-argument parse consumed, measured as the difference
     * between the positions before and after; the input is left positioned after the message.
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
    public int measureRecord(RoyaltyFee data) {
        // The total is the sum of each field's encoded size as computed by ProtoWriterTools, using
        // the nested codecs' measureRecord for the message bodies.
        int size = 0;

        size += ProtoWriterTools.sizeOfMessage(RoyaltyFeeSchema.EXCHANGE_VALUE_FRACTION, data.exchangeValueFraction(),
             Fraction.PROTOBUF::measureRecord);

        size += ProtoWriterTools.sizeOfMessage(RoyaltyFeeSchema.FALLBACK_FEE, data.fallbackFee(),
             FixedFee.PROTOBUF::measureRecord);

         return size;
    }

    /**
     * This does a full parse and then compares the records with equals, so the input is consumed
     * and any parse failure surfaces as a ParseException.
     */
    @Override
    public boolean fastEquals(@NonNull RoyaltyFee item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
