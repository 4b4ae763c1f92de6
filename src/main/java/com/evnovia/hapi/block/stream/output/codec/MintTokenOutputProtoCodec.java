package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MintTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.MintTokenOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf Codec for the MintTokenOutput model object.
 * Will not read or write unknown fields.
 */
public final class MintTokenOutputProtoCodec implements Codec<MintTokenOutput> {

    /**
     * Default constructor
     */
    public MintTokenOutputProtoCodec() {
    }

    /**
     * Parses a MintTokenOutput object from the provided data.
     *
     * @param input The <code>ReadableSequentialData</code> containing the serialized data.
     * @param strictMode If true, unknown fields cause a parse failure; otherwise they are skipped.
     * @param maxDepth The maximum depth allowed for nested structures during parsing.
     * @return The parsed MintTokenOutput object.
     * @throws ParseException If parsing fails.
     */
    @Override
    @NonNull
    public MintTokenOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejects a negative depth budget, which a parent message passes down once nesting has
        // gone too deep.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {

            // No case here stores anything. Every tag is either skipped as unknown in non-strict
            // mode or rejected.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // We are at the end of our bytes and have read every field successfully.
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = MintTokenOutputSchema.getField(field);
                // Only default exists, so a field the schema does know still ends in the final
                // else and fails, since no case accepts it.
                switch (tag) {
                    default:
                        // On default we will check the wire-type, check for unknown fields and throw exceptions.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            // otherwise skip the unknown field
                            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                }
            }
            // The result never depends on the bytes read; the input only decides whether parsing
            // succeeds.
            return new MintTokenOutput();
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is, and any other exception is wrapped, so callers
            // only handle ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a MintTokenOutput object to the provided output stream.
     *
     * @param data The MintTokenOutput object to write.
     * @param output The <code>WritableSequentialData</code> to write to.
     * @throws IOException If an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final MintTokenOutput data, @NonNull final WritableSequentialData output)
            throws IOException {
    }

    /**
     * Parses the input and returns the number of bytes that parsing consumed.
     *
     * @param inputData The data to determine the size for
     * @return The number of bytes read while parsing
     * @throws com.evnovia.pbj.runtime.ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData inputData) throws ParseException {
        // parse reads until the limit or end of input, so this counts every remaining byte and
        // advances inputData's position.
        final long startPos = inputData.position();
        parse(inputData);
        return (int) (inputData.position() - startPos);
    }

    /**
     * The number of bytes this object would take up if it were written now.
     *
     * @param data The item to write
     * @return The number of bytes that writing this object to bytes or a stream would take
     */
    @Override
    public int measureRecord(final MintTokenOutput data) {
        // Always 0, matching write, which emits no bytes for this type.
        int size = 0;
        return size;
    }

    /**
     * Parses the input and tests whether the result equals the given item.
     *
     * @param item The data item to be compared to the serialized bytes in <code>input</code>.
     * @param input The input stream
     * @return True if <code>item</code> is equals to the serialized bytes in <code>input</code>.
     * @throws ParseException if parsing failed
     */
    @Override
    public boolean fastEquals(@NonNull final MintTokenOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full parse and consumes the input. The outcome depends only on whether the
        // bytes parse and on item.equals.
        return item.equals(parse(input));
    }
}
