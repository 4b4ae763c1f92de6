/*
 * Encodes and decodes GrantTokenKycOutput with no field handled here. write leaves the output
 * untouched and measureRecord reports a size of 0, so the two agree. parse loops over tags until
 * the input ends and returns a new GrantTokenKycOutput. It lets a field through only in non-strict
 * mode for a field number the schema does not know, and that field is skipped rather than read.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.GrantTokenKycOutput;
import com.evnovia.hapi.block.stream.output.schema.GrantTokenKycOutputSchema;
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
 * Protobuf codec for com.evnovia.hapi.block.stream.output.GrantTokenKycOutput
 */
public final class GrantTokenKycOutputProtoCodec implements Codec<GrantTokenKycOutput> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public GrantTokenKycOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth below zero means the allowed nesting is exhausted, and the parse is refused.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If the input is already empty, no tag is read and a new default instance is
            // returned.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting the end of the data while reading a tag ends the message rather than
                    // raising an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The field number is tag >>> 3 and the wire type is tag & 7. For example, tag 26
                // gives field 3 with wire type 2.
                final int field = tag >>> TAG_FIELD_OFFSET;
                final FieldDefinition f = GrantTokenKycOutputSchema.getField(field);
                // Only a default branch exists, so every tag is validated the same way.
                switch (tag) {
                    default -> {
                        final int wireType = tag & TAG_WIRE_TYPE_MASK;
                        // Field 0 is invalid, and wire types 6 and 7 are undefined, so both count
                        // as bad encoding.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number unknown to the schema fails in strict mode. Otherwise it
                        // is skipped, with 2097152 passed as the skip bound.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field number known to the schema is rejected, because nothing here
                            // reads its value.
                            throw new IOException("Bad tag [" + tag + "]," + " field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // create record object
            return new GrantTokenKycOutput();
        } catch (Exception anyException) {
            // ParseException passes through directly, and anything else is wrapped before being
            // thrown.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final GrantTokenKycOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}

    /**
     * Measures how many bytes of the input one parsed message occupies.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The parse runs for its effect on the position alone. The difference between the end and
        // start positions is the size.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(GrantTokenKycOutput data) {
        // Returns zero, matching a write that produces no bytes.
        int size = 0;

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final GrantTokenKycOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input into an object and compares it with equals, so any parse error is
        // thrown rather than returning false.
        return item.equals(parse(input));
    }

    /** Protobuf field offset in the tag */
    private static final int TAG_FIELD_OFFSET = 3;
    /** Mask for selecting just wire type in tag */
    private static final int TAG_WIRE_TYPE_MASK = 0x07;
}
