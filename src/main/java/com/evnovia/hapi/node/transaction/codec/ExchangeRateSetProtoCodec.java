/*
 * Converts ExchangeRateSet records, which hold a current and a next ExchangeRate, to and from
 * protobuf bytes. parse loops over tags, and for each of the two length-delimited fields it
 * narrows the input limit to the sub-message and hands it to the ExchangeRate codec with one less
 * depth. It then restores the limit and keeps reading. write and measureRecord handle the two
 * embedded rates in the same order, and measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.node.transaction.schema.ExchangeRateSetSchema;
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
 * Protobuf codec for the class 'com.evnovia.hapi.node.transaction.ExchangeRateSet'
 */
public final class ExchangeRateSetProtoCodec implements Codec<ExchangeRateSet> {
    public ExchangeRateSetProtoCodec() {}
    @Override
    @NonNull
    public ExchangeRateSet parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth rejects the message before anything is read. Each embedded rate gets
        // maxDepth - 1, so with maxDepth 0 this set is read but any embedded rate receives -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both rates start as null. A rate missing from the input stays null, while one
            // present with zero length becomes ExchangeRate.DEFAULT, so callers can tell the two
            // cases apart.
            com.evnovia.hapi.node.transaction.ExchangeRate currentRate_ = null;
            com.evnovia.hapi.node.transaction.ExchangeRate nextRate_ = null;

            // Reading ends when no bytes remain or a tag read hits end of stream. If a rate
            // appears twice, the later one replaces the earlier.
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
                final FieldDefinition fieldDefinition = ExchangeRateSetSchema.getField(field);

                // Both fields are embedded messages, so their tags carry wire type 2: 10 is 1 << 3
                // | 2 for currentRate and 18 is 2 << 3 | 2 for nextRate. A varint-encoded field 1
                // (tag 8) would not match and goes to default.
                switch (tag) {
                    case 10 -> {
                        // ---- Field #1: currentRate - SingleEmbedded
                        // type=EMBEDDED_TYPE fieldType=COMPLEX_TYPE
                        final com.evnovia.hapi.node.transaction.ExchangeRate value;
                        // The varint length counts the bytes of the embedded rate. A length of 0
                        // means the rate has all default fields, so no nested parse is needed.
                        final int length_0 = input.readVarInt(false);
                        if (length_0 == 0) {
                            value = com.evnovia.hapi.node.transaction.ExchangeRate.DEFAULT;
                        } else {
                            final long oldLimit_0 = input.limit();

                            // Oversized embedded messages are refused before the limit is
                            // narrowed, with a 2097152-byte cap.
                            if (length_0 > 2097152) {
                                throw new ParseException("currentRate size " + length_0 + " is greater than max "
                                        + 2097152);
                            }
                            final long limit_0 = input.position() + length_0;
                            try {
                                // If position plus length goes past the current limit, the
                                // declared rate is longer than the data left. The underflow is
                                // later wrapped into a ParseException.
                                if (limit_0 > oldLimit_0) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit set to the end of the rate, the nested codec's
                                // own loop ends there instead of reading nextRate or later fields
                                // as part of currentRate.
                                input.limit(limit_0);
                                value = com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parse has to land exactly on limit_0. Stopping early
                                // would leave unread bytes inside the declared length, which
                                // counts as malformed.
                                if (limit_0 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the parent limit in finally keeps the input usable for
                                // the rest of this loop and for the caller, even when the nested
                                // parse throws.
                                input.limit(oldLimit_0);
                            }
                        }
                        currentRate_ = value;
                    }
                    case 18 -> {
                        // ---- Field #2: nextRate - SingleEmbedded
                        // type=EMBEDDED_TYPE fieldType=COMPLEX_TYPE
                        final com.evnovia.hapi.node.transaction.ExchangeRate value;
                        // Same steps as currentRate, applied to field 2. Any change to the length,
                        // cap or limit handling needs to be made in both branches.
                        final int length_0 = input.readVarInt(false);
                        if (length_0 == 0) {
                            value = com.evnovia.hapi.node.transaction.ExchangeRate.DEFAULT;
                        } else {
                            final long oldLimit_0 = input.limit();

                            if (length_0 > 2097152) {
                                throw new ParseException("nextRate size " + length_0 + " is greater than max "
                                        + 2097152);
                            }
                            final long limit_0 = input.position() + length_0;
                            try {
                                // The declared nextRate length runs past the remaining input.
                                if (limit_0 > oldLimit_0) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(limit_0);
                                value = com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (limit_0 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Puts back the outer limit so parsing continues after nextRate.
                                input.limit(oldLimit_0);
                            }
                        }
                        nextRate_ = value;
                    } // Default handling for fields not listed in the schema. We skip them or throw exceptions based on
                    // strict mode.
                    default -> {
                        // The wire type is the low three bits of the tag, and the field number is
                        // the bits above them.
                        final int wireType = tag & 7;
                    // Tags 0 through 7 carry field number 0, which protobuf never assigns, so the
                    // input is corrupt.
                    if (field == 0) {
                        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    } else if (wireType > 5) {
                        // Protobuf defines wire types 0 to 5 only.
                        throw new IOException("Cannot understand wire_type of " + wireType);
                    } else if (fieldDefinition == null) {
                        // Field numbers the schema does not define are an error in strict mode.
                        // Otherwise skipField steps over them by wire type, capped at 2097152
                        // bytes.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        } else {
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        }
                    } else {
                        // The field number is defined but arrived with a wire type other than 2,
                        // for example tag 8 for currentRate, so it cannot be read as a message.
                        throw new IOException("Bad tag [" + tag + "], field ["
                                + field + "] wireType [" + wireType + "]");
                    }
                    }
                } // switch
            } // while

            // The set is built only after the loop, so either rate may still be null here.
            return new ExchangeRateSet(currentRate_, nextRate_);
        } catch (final Exception anyException) {
            // Existing ParseExceptions are rethrown as they are; IOExceptions, buffer exceptions
            // and any others are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    @Override
    public void write(@NonNull ExchangeRateSet data, @NonNull final WritableSequentialData out) throws IOException {
        // currentRate goes first, then nextRate, in field-number order. The ExchangeRate codec
        // supplies both the writer and the size function for each embedded rate.
        ProtoWriterTools.writeMessage(
                out,
                ExchangeRateSetSchema.CURRENT_RATE,
                data.currentRate(),
                com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF::write,
                ExchangeRate.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ExchangeRateSetSchema.NEXT_RATE,
                data.nextRate(),
                com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF::write,
                ExchangeRate.PROTOBUF::measureRecord);
    }
    /**
     * Measures an encoded set by running a full parse and taking the distance the read position
     * moved. This consumes the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    @Override
    public int measureRecord(ExchangeRateSet data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                ExchangeRateSetSchema.CURRENT_RATE,
                data.currentRate(),
                com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ExchangeRateSetSchema.NEXT_RATE,
                data.nextRate(),
                com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF::measureRecord);
        return size;
    }
    @Override
    public boolean fastEquals(@NonNull final ExchangeRateSet item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and relies on ExchangeRateSet.equals, so the cost matches a full
        // parse.
        return item.equals(parse(input));
    }
}
