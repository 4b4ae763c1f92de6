package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.TokenAirdropOutput;
import com.evnovia.hapi.block.stream.output.schema.TokenAirdropOutputSchema;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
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
 * Handles the protobuf serialization and deserialization for the {@link TokenAirdropOutput} type.
 */
public final class TokenAirdropOutputProtoCodec implements Codec<TokenAirdropOutput> {
    /**
     * This method parses the {@link TokenAirdropOutput} object from the {@link ReadableSequentialData} input.
     * The data will not be null and will be remaining.
     *
     * @param input The input data to parse.
     * @param strictMode true if unknown fields should result in a parse error. This may make the parser slower but
     *     catches most invalid payloads. For performance it is often faster to disable this, but you run the risk
     *     of someone exploiting it.
     * @param maxDepth maximum allowed nesting depth for sub messages. A {@link ParseException} will be thrown if
     *     we reach maximum depth
     * @return The parsed {@link TokenAirdropOutput} object.
     * @throws ParseException If the input data is malformed or if an unsupported field is encountered.
     */
    @NonNull
    public TokenAirdropOutput parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Nested fees are parsed with maxDepth - 1, so a negative value here means the nesting
        // limit was already passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Collections.emptyList() is immutable, so the result of addToList is reassigned;
            // input without the field yields an empty list.
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag means the input ended cleanly
                    // between fields, so the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }

                // The low three bits of a tag hold the wire type and the rest the field number.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenAirdropOutputSchema.getField(field);
                switch (tag) {
                    // 0xA is (1 << 3) | 2, field 1 with the length-delimited wire type; each
                    // occurrence appends one element, keeping input order.
                    case 0xA: // FIELD_1 type = MESSAGE
                        final AssessedCustomFee temp_assessed_custom_fees__item;
                        final int temp_assessed_custom_fees__itemLen = input.readVarInt(false);
                        // A zero length item becomes AssessedCustomFee.DEFAULT without calling the
                        // nested parser.
                        if (temp_assessed_custom_fees__itemLen == 0) temp_assessed_custom_fees__item =
                                AssessedCustomFee.DEFAULT;
                        else {
                            // Lengths above 2097152 (2 × 1024 × 1024) bytes are rejected before
                            // any limit is changed.
                            if (temp_assessed_custom_fees__itemLen > 2097152)
                                throw new ParseException("assessed_custom_fees size " + temp_assessed_custom_fees__itemLen + " is greater than max 2097152");
                            final long old_limit = input.limit();
                            final long start_pos = input.position();
                            try {
                                // An item claiming more bytes than the current limit holds is
                                // rejected before narrowing, so the limit is never widened past
                                // the enclosing data.
                                if (start_pos + temp_assessed_custom_fees__itemLen > old_limit)
                                    throw new BufferUnderflowException();
                                // Narrowing the limit stops the nested parse at the item's end;
                                // otherwise it would read the following fields as its own.
                                input.limit(start_pos + temp_assessed_custom_fees__itemLen);
                                temp_assessed_custom_fees__item =
                                        AssessedCustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the item's declared end;
                                // stopping short means the length and the content disagree.
                                if (start_pos + temp_assessed_custom_fees__itemLen != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer loop gets its own limit back
                                // even when the item fails to parse.
                                input.limit(old_limit);
                            }
                        }
                        // The list is capped at 2097152 items, checked before each append.
                        if (temp_assessed_custom_fees.size() >= 2097152)
                            throw new ParseException("assessed_custom_fees size " + temp_assessed_custom_fees.size() + " is greater than max 2097152");
                        temp_assessed_custom_fees = ProtoParserTools.addToList(temp_assessed_custom_fees, temp_assessed_custom_fees__item);
                        break;
                    default:
                        // No other field is supported, so we will skip it
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types only run from
                        // 0 to 5.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // This was a field we don't understand, so skip it
                            if (strictMode) throw new UnknownFieldException(field);
                            // Skipping still consumes the field's bytes; 2097152 is passed as the
                            // largest size a skipped field may have.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A field the schema defines, arriving under a tag no case accepts, is
                            // rejected rather than skipped.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            return new TokenAirdropOutput(temp_assessed_custom_fees);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is so it is not wrapped twice; all others, including
            // the IOExceptions above, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    public void write(@NonNull TokenAirdropOutput data, @NonNull WritableSequentialData out) throws IOException {
        final List<AssessedCustomFee> assessedCustomFees = data.assessedCustomFees();
        // Embedded messages carry a length prefix, which is why the element measure function is
        // passed alongside its writer.
        ProtoWriterTools.writeMessageList(
                out,
                TokenAirdropOutputSchema.ASSESSED_CUSTOM_FEES,
                assessedCustomFees,
                AssessedCustomFee.PROTOBUF::write,
                AssessedCustomFee.PROTOBUF::measureRecord);
    }

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // The size is found by parsing and comparing positions, so the input is consumed up to the
        // end of the message.
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    public int measureRecord(TokenAirdropOutput data) {
        int size = 0;
        final List<AssessedCustomFee> assessedCustomFees = data.assessedCustomFees();
        // Must give exactly the number of bytes write produces, since both use the same element
        // measureRecord.
        size += ProtoWriterTools.sizeOfMessageList(
                TokenAirdropOutputSchema.ASSESSED_CUSTOM_FEES,
                assessedCustomFees,
                AssessedCustomFee.PROTOBUF::measureRecord);
        return size;
    }

    public boolean fastEquals(@NonNull TokenAirdropOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input rather than comparing bytes, so the input is consumed and any
        // parse error propagates.
        return item.equals(parse(input));
    }
}
