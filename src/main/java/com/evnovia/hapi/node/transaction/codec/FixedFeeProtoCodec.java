/*
 * Converts FixedFee records, an int64 amount plus an optional embedded TokenID, to and from
 * protobuf bytes. parse reads tags until the input ends, reads the amount as a varint, and for the
 * token narrows the input limit to its declared length before calling the TokenID codec with one
 * less depth. write and measureRecord cover the two fields in field-number order, and measure and
 * fastEquals are built on parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.schema.FixedFeeSchema;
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
 * Protobuf codec for the class 'com.evnovia.hapi.node.transaction.FixedFee'
 */
public final class FixedFeeProtoCodec implements Codec<FixedFee> {
    public FixedFeeProtoCodec() {}
    @Override
    @NonNull
    public FixedFee parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Stops parsing once the nesting budget is negative. The embedded TokenID is parsed with
        // maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields default to an amount of 0 and a null token id. A token id present with
            // zero length becomes TokenID.DEFAULT instead.
            long amount_ = 0L;
            com.evnovia.hapi.node.base.TokenID denominatingTokenId_ = null;

            // Stops when the input is drained or a tag read hits end of stream. Repeated fields
            // keep only the last value read.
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
                final FieldDefinition fieldDefinition = FixedFeeSchema.getField(field);

                // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 18 is field 2
                // length-delimited (2 << 3 | 2). Any other wire type for these numbers drops to
                // default.
                switch (tag) {
                    case 8 -> {
                        // ---- Field #1: amount - Constant
                        final long value = ProtoParserTools.readInt64(input);
                        amount_ = value;
                    }
                    case 18 -> {
                        // ---- Field #2: denominatingTokenId - SingleEmbedded
                        // type=EMBEDDED_TYPE fieldType=COMPLEX_TYPE
                        final com.evnovia.hapi.node.base.TokenID value;
                        // The length prefix gives the size of the embedded TokenID in bytes. Zero
                        // means all its fields are defaults, so DEFAULT is used without a nested
                        // parse.
                        final int length_0 = input.readVarInt(false);
                        if (length_0 == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            final long oldLimit_0 = input.limit();

                            // Embedded tokens longer than 2097152 bytes are refused.
                            if (length_0 > 2097152) {
                                throw new ParseException("denominating_token_id size " + length_0 + " is greater than max "
                                        + 2097152);
                            }
                            final long limit_0 = input.position() + length_0;
                            try {
                                // The declared length goes past the current limit, so the token
                                // bytes are incomplete.
                                if (limit_0 > oldLimit_0) {
                                    throw new BufferUnderflowException();
                                }
                                // Limiting the input to the token's bytes keeps the TokenID parse
                                // from reading anything after it.
                                input.limit(limit_0);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The token must use up exactly its declared length, or the input
                                // is rejected.
                                if (limit_0 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Puts back the caller's limit whether or not the nested parse
                                // threw.
                                input.limit(oldLimit_0);
                            }
                        }
                        denominatingTokenId_ = value;
                    } // Default handling for fields not listed in the schema. We skip them or throw exceptions based on
                    // strict mode.
                    default -> {
                        // The low three bits give the wire type.
                        final int wireType = tag & 7;
                    // A tag whose field number is 0 is invalid protobuf.
                    if (field == 0) {
                        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    } else if (wireType > 5) {
                        // Wire types above 5 are not defined.
                        throw new IOException("Cannot understand wire_type of " + wireType);
                    } else if (fieldDefinition == null) {
                        // Field numbers missing from the schema are an error in strict mode;
                        // otherwise their values are skipped by wire type, up to 2097152 bytes.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        } else {
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        }
                    } else {
                        // The field is in the schema but carries an unexpected wire type, e.g. tag
                        // 10 for amount.
                        throw new IOException("Bad tag [" + tag + "], field ["
                                + field + "] wireType [" + wireType + "]");
                    }
                    }
                } // switch
            } // while

            return new FixedFee(amount_, denominatingTokenId_);
        } catch (final Exception anyException) {
            // Callers get either the original ParseException or one that wraps the thrown
            // exception.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    @Override
    public void write(@NonNull FixedFee data, @NonNull final WritableSequentialData out) throws IOException {
        // Amount first, then the embedded token, matching the tags parse handles.
        ProtoWriterTools.writeLong(out, FixedFeeSchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeMessage(
                out,
                FixedFeeSchema.DENOMINATING_TOKEN_ID,
                data.denominatingTokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
    }
    /**
     * The byte count comes from a full parse, which also moves the input past the fee.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    @Override
    public int measureRecord(FixedFee data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(FixedFeeSchema.AMOUNT, data.amount(), true);
        size += ProtoWriterTools.sizeOfMessage(
                FixedFeeSchema.DENOMINATING_TOKEN_ID,
                data.denominatingTokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        return size;
    }
    @Override
    public boolean fastEquals(@NonNull final FixedFee item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by fully decoding the input and calling FixedFee.equals.
        return item.equals(parse(input));
    }
}
