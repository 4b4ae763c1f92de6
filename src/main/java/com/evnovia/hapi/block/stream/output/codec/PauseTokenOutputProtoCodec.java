package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.PauseTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.PauseTokenOutputSchema;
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
 * Protobuf Codec for the PauseTokenOutput model object.
 * Will not read or write unknown fields.
 */
public final class PauseTokenOutputProtoCodec implements Codec<PauseTokenOutput> {

    /**
     * Default constructor
     */
    public PauseTokenOutputProtoCodec() {
    }

    /**
     * Parses a PauseTokenOutput object from the provided data.
     *
     * @param input The <code>ReadableSequentialData</code> containing the serialized data.
     * @param strictMode If true, unknown fields cause a parse failure; otherwise they are skipped.
     * @param maxDepth The maximum depth allowed for nested structures during parsing.
     * @return The parsed PauseTokenOutput object.
     * @throws ParseException If parsing fails.
     */
    @Override
    @NonNull
    public PauseTokenOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A parent passes maxDepth - 1 when nesting. A negative budget here means the nesting
        // limit was exceeded.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {

            // Nothing is kept from the loop. Its only effects are consuming input and rejecting
            // malformed or, in strict mode, unknown fields.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // We are at the end of our bytes and have read every field successfully.
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = PauseTokenOutputSchema.getField(field);
                // The switch has no case, so even a field the schema defines reaches the final
                // else and fails.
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
            // The returned object carries no data, whatever bytes were consumed.
            return new PauseTokenOutput();
        } catch (final Exception anyException) {
            // A ParseException passes through; IOException and the rest are wrapped so only
            // ParseException escapes.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a PauseTokenOutput object to the provided output stream.
     *
     * @param data The PauseTokenOutput object to write.
     * @param output The <code>WritableSequentialData</code> to write to.
     * @throws IOException If an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final PauseTokenOutput data, @NonNull final WritableSequentialData output)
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
        // Since parse reads up to the limit, the result is the size of all remaining input, and
        // the position ends at the limit.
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
    public int measureRecord(final PauseTokenOutput data) {
        // Always 0, consistent with write, which writes nothing.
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
    public boolean fastEquals(@NonNull final PauseTokenOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full parse and consumes the input. The answer rests on parsing succeeding and
        // on item.equals.
        return item.equals(parse(input));
    }
}
