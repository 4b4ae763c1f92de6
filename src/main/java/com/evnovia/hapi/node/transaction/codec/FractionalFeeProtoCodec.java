/*
 * Converts FractionalFee records to and from protobuf bytes: an embedded Fraction, a minimum and a
 * maximum int64 amount, and a boolean. parse reads tags until the input ends. It narrows the input
 * limit around the embedded Fraction and passes it to the Fraction codec with one less depth,
 * while the scalar fields are read straight from varints. write and measureRecord go through the
 * four fields in field-number order, and measure and fastEquals depend on parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.hapi.node.transaction.schema.FractionalFeeSchema;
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
 * Protobuf codec for the class 'com.evnovia.hapi.node.transaction.FractionalFee'
 */
public final class FractionalFeeProtoCodec implements Codec<FractionalFee> {
    public FractionalFeeProtoCodec() {}
    @Override
    @NonNull
    public FractionalFee parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejects the message if the depth budget is negative. The embedded Fraction is parsed
        // with maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing fields leave a null fraction, amounts of 0 and netOfTransfers false. A
            // zero-length fraction gives Fraction.DEFAULT instead of null.
            com.evnovia.hapi.node.base.Fraction fractionalAmount_ = null;
            long minimumAmount_ = 0L;
            long maximumAmount_ = 0L;
            boolean netOfTransfers_ = false;

            // Reads until no bytes remain or a tag read hits end of stream. Later copies of a
            // field overwrite earlier ones.
            while (input.hasRemaining()) {

                final int tag;
                try {
                    // Read the field tag from the next byte(s) in the input
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We are at the end of the input, so just exit
                    break;
                }
                // The tag is a combination of field number and wire type
                final int field = tag >>> 3;

                // Find the field definition for the field number we just read.
                final FieldDefinition fieldDefinition = FractionalFeeSchema.getField(field);

                // Tag 10 is field 1 length-delimited (1 << 3 | 2). Tags 16, 24 and 32 are fields
                // 2, 3 and 4 as varints, e.g. 4 << 3 | 0 = 32. Any other pairing goes to default.
                switch (tag) {
                    case 10 -> {
                        // ---- Field #1: fractionalAmount - SingleEmbedded
                        // type=EMBEDDED_TYPE fieldType=COMPLEX_TYPE
                        final com.evnovia.hapi.node.base.Fraction value;
                        // Length prefix of the embedded Fraction. Zero bytes means every field is
                        // at its default, so no nested parse runs.
                        final int length_0 = input.readVarInt(false);
                        if (length_0 == 0) {
                            value = com.evnovia.hapi.node.base.Fraction.DEFAULT;
                        } else {
                            final long oldLimit_0 = input.limit();

                            // Embedded fractions longer than 2097152 bytes are refused before the
                            // limit changes.
                            if (length_0 > 2097152) {
                                throw new ParseException("fractional_amount size " + length_0 + " is greater than max "
                                        + 2097152);
                            }
                            final long limit_0 = input.position() + length_0;
                            try {
                                // The declared fraction would run past the current limit, so the
                                // input is truncated.
                                if (limit_0 > oldLimit_0) {
                                    throw new BufferUnderflowException();
                                }
                                // Confining the nested parse to the fraction's bytes stops it from
                                // reading minimumAmount or later fields.
                                input.limit(limit_0);
                                value = com.evnovia.hapi.node.base.Fraction.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The Fraction codec must consume exactly the declared length, or
                                // the input is treated as malformed.
                                if (limit_0 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on every path so the remaining
                                // fields can be read.
                                input.limit(oldLimit_0);
                            }
                        }
                        fractionalAmount_ = value;
                    }
                    case 16 -> {
                        // ---- Field #2: minimumAmount - Constant
                        final long value = ProtoParserTools.readInt64(input);
                        minimumAmount_ = value;
                    }
                    case 24 -> {
                        // ---- Field #3: maximumAmount - Constant
                        final long value = ProtoParserTools.readInt64(input);
                        maximumAmount_ = value;
                    }
                    case 32 -> {
                        // ---- Field #4: netOfTransfers - Constant
                        final boolean value = ProtoParserTools.readBool(input);
                        netOfTransfers_ = value;
                    } // Default handling for fields not listed in the schema. We skip them or throw exceptions based on
                    // strict mode.
                    default -> {
                        // The wire type is held in the tag's low three bits.
                        final int wireType = tag & 7;
                    // Field number 0 is never valid, so the input is corrupt.
                    if (field == 0) {
                        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    } else if (wireType > 5) {
                        // Protobuf has no wire types above 5.
                        throw new IOException("Cannot understand wire_type of " + wireType);
                    } else if (fieldDefinition == null) {
                        // Unknown field numbers fail in strict mode; otherwise they are skipped
                        // according to their wire type, up to 2097152 bytes.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        } else {
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        }
                    } else {
                        // A known field came with the wrong wire type, for example tag 8, which
                        // would be field 1 as a varint instead of a message.
                        throw new IOException("Bad tag [" + tag + "], field ["
                                + field + "] wireType [" + wireType + "]");
                    }
                    }
                } // switch
            } // while

            // The record is assembled only after the loop ends, so fractionalAmount may still be
            // null.
            return new FractionalFee(fractionalAmount_, minimumAmount_, maximumAmount_, netOfTransfers_);
        } catch (final Exception anyException) {
            // ParseExceptions are rethrown unchanged and all other exceptions are wrapped, so
            // parse only ever throws ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    @Override
    public void write(@NonNull FractionalFee data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order: the embedded fraction, then the two amounts,
        // then the boolean.
        ProtoWriterTools.writeMessage(
                out,
                FractionalFeeSchema.FRACTIONAL_AMOUNT,
                data.fractionalAmount(),
                com.evnovia.hapi.node.base.Fraction.PROTOBUF::write,
                Fraction.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, FractionalFeeSchema.MINIMUM_AMOUNT, data.minimumAmount(), true);
        ProtoWriterTools.writeLong(out, FractionalFeeSchema.MAXIMUM_AMOUNT, data.maximumAmount(), true);
        ProtoWriterTools.writeBoolean(out, FractionalFeeSchema.NET_OF_TRANSFERS, data.netOfTransfers(), true);
    }
    /**
     * Counts the bytes consumed by parsing one fee, using the read position before and after. The
     * input is left after the fee.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    @Override
    public int measureRecord(FractionalFee data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                FractionalFeeSchema.FRACTIONAL_AMOUNT,
                data.fractionalAmount(),
                com.evnovia.hapi.node.base.Fraction.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(FractionalFeeSchema.MINIMUM_AMOUNT, data.minimumAmount(), true);
        size += ProtoWriterTools.sizeOfLong(FractionalFeeSchema.MAXIMUM_AMOUNT, data.maximumAmount(), true);
        size +=
                ProtoWriterTools.sizeOfBoolean(FractionalFeeSchema.NET_OF_TRANSFERS, data.netOfTransfers(), true);
        return size;
    }
    @Override
    public boolean fastEquals(@NonNull final FractionalFee item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the entire input and compares it with FractionalFee.equals, with no shortcut on
        // raw bytes.
        return item.equals(parse(input));
    }
}
