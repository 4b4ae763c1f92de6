package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CryptoTransferOutput;
import com.evnovia.hapi.block.stream.output.schema.CryptoTransferOutputSchema;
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
 * Codec for reading and writing {@link CryptoTransferOutput} object to and from protobuf
 */
public final class CryptoTransferOutputProtoCodec implements Codec<CryptoTransferOutput> {

    /**
     * Parse data from a {@link ReadableSequentialData} input to create a {@link CryptoTransferOutput} object.
     *
     * @param input        The input to read from
     * @param strictMode   If true, the parser will throw an exception if it encounters an unknown field
     * @param maxDepth     The maximum depth of nested messages
     * @return A new {@link CryptoTransferOutput} object with the parsed values
     * @throws ParseException If there is an error parsing the object
     */
    @Override
    @NonNull
    public CryptoTransferOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative value means messages are nested too
        // deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize the field values to their defaults
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();

            // Loop through the input until an error is encountered, or a break statement is called
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    // Input that ends exactly at a tag boundary ends the message normally.
                    fieldTag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // The low three tag bits hold the wire type and the rest hold the field number.
                // For example, tag 10 is field 1 with wire type 2.
                final int fieldNum = fieldTag >>> 3;
                final FieldDefinition fieldDef = CryptoTransferOutputSchema.getField(fieldNum);

                switch (fieldTag) {
                    // Each occurrence of tag 10 adds one element. Field 1 with any other wire type
                    // falls to default.
                    case 10 -> { // Field 1 (assessedCustomFees) of type REPEATED MESSAGE - message field
                        final int msgSize = input.readVarInt(false);
                        final AssessedCustomFee value;
                        // A zero-length element becomes the default instance and is still added to
                        // the list.
                        if (msgSize == 0) {
                            value = AssessedCustomFee.DEFAULT;
                        } else if (msgSize > 2097152) {
                            // The length is checked before any limit is changed, which caps one
                            // element at 2097152 bytes.
                            throw new ParseException("assessed_custom_fees size " + msgSize + " is greater than max 2097152");
                        } else {
                            final var existingLimit = input.limit();
                            final var newLimit = input.position() + msgSize;
                            try {
                                // The declared length must fit within the current limit. For
                                // example, position 100 with length 20 needs a limit of at least
                                // 120.
                                if (newLimit > existingLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the element parse from reading past
                                // its own bytes.
                                input.limit(newLimit);
                                // Now parse the object
                                value = AssessedCustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The element parse must consume exactly msgSize bytes.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the element parse throws.
                                input.limit(existingLimit);
                            }
                        }
                        // The count is checked before adding, so the list holds at most 2097152
                        // elements.
                        if (temp_assessed_custom_fees.size() >= 2097152) {
                            throw new ParseException("assessed_custom_fees size " + temp_assessed_custom_fees.size() + " is greater than max 2097152");
                        }
                        temp_assessed_custom_fees = ProtoParserTools.addToList(temp_assessed_custom_fees, value);
                    }
                    default -> {
                        final int wireType = fieldTag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // A field the schema does not know fails in strict mode. Otherwise it
                            // is skipped, up to 2097152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // The schema knows this field number, but no case matches this tag,
                            // for example because the wire type differs.
                            throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNum
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // And finally, return the CryptoTransferOutput object
            return new CryptoTransferOutput(temp_assessed_custom_fees);

        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Anything else is wrapped, so callers only ever
            // see ParseException.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final CryptoTransferOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // measureRecord sizes this same list with the same element codec, so the two methods must
        // change together.
        ProtoWriterTools.writeMessageList(out, CryptoTransferOutputSchema.ASSESSED_CUSTOM_FEES, data.assessedCustomFees(), AssessedCustomFee.PROTOBUF::write, AssessedCustomFee.PROTOBUF::measureRecord);

    }

    /**
     * Reads a {@link CryptoTransferOutput} from the input and returns the number of bytes it occupied.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long before = input.position();
        parse(input);
        final long after = input.position();
        // This is the number of bytes one parse consumed, narrowed to int.
        return (int) (after - before);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoTransferOutput data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(CryptoTransferOutputSchema.ASSESSED_CUSTOM_FEES, data.assessedCustomFees(), AssessedCustomFee.PROTOBUF::measureRecord);

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoTransferOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
