/*
 * Codec for a message with no fields: parse accepts input only when every tag in it is unknown to
 * the schema and can be skipped, write emits no bytes, and measureRecord always returns 0. measure
 * and fastEquals reuse parse the same way the other codecs here do, so they consume the input they
 * inspect.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UnfreezeTokenAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.UnfreezeTokenAccountOutputSchema;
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
 * Object Codec for the {@link UnfreezeTokenAccountOutput} model object. This is used to turn bytes
 * into POJOs and POJOs into bytes.
 */
public final class UnfreezeTokenAccountOutputProtoCodec implements Codec<UnfreezeTokenAccountOutput> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public UnfreezeTokenAccountOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Input validation is done while reading each field.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // No field values are kept, so this block only reads and checks tags until the input ends;
        // any non-ParseException failure is wrapped in the catch below.
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = UnfreezeTokenAccountOutputSchema.getField(fieldNum);
                // A switch with only a default branch sends every tag through the unknown-field
                // handling.
                switch (tag) {
                    // Field number 0 and wire types above 5 are always errors. A field number the
                    // schema knows is also rejected here, since no case accepts it.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (field == null) {
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            // Outside strict mode an unknown field is skipped by wire type, with
                            // at most 2097152 bytes allowed for the skipped field, so extra fields
                            // are read past and dropped.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // A new empty record is returned whether the input was empty or held only skipped
            // fields.
            return new UnfreezeTokenAccountOutput();
        } catch (final Exception ex) {
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final UnfreezeTokenAccountOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Gives the number of bytes parse advanced the position. For input made only of skipped
        // fields this is their total length.
        final long startPos = input.position();
        parse(input);
        return (int) (input.position() - startPos);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(UnfreezeTokenAccountOutput data) {
        // With no fields to encode, the size stays 0, matching the empty write method.
        int size = 0;

        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final UnfreezeTokenAccountOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input and compares it with equals, consuming the input and passing on any
        // ParseException.
        return item.equals(parse(input));
    }
}
