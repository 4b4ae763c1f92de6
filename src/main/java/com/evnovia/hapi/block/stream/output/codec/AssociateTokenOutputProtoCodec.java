/*
 * Parses a protobuf AssociateTokenOutput, which carries no fields, by consuming tags until the
 * input is exhausted and then returning a new empty record. Fields missing from the schema are
 * skipped unless strict mode is on, when the first one fails the parse. write outputs nothing and
 * measureRecord returns 0; measure and fastEquals both call parse and therefore advance the input.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AssociateTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.AssociateTokenOutputSchema;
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
 * Codec to assist in parsing the protobuf format
 * for {@link com.evnovia.hapi.block.stream.output.AssociateTokenOutput} records.
 * This object is immutable and thread safe.
 */
public final class AssociateTokenOutputProtoCodec implements Codec<AssociateTokenOutput> {
    @NonNull
    @Override
    public AssociateTokenOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth guard rejects only negative values, so 0 still parses.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // There are no fields, so we parse messages and ignore what they have.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Hitting EOF while reading a tag ends the message instead of raising an
                    // error.
                    break;
                }
        
                // Tag 8, for instance, gives field 8 >>> 3 = 1 and, below, wire type 8 & 7 = 0.
                final int field = tag >>> 3;
        
                final FieldDefinition f = AssociateTokenOutputSchema.getField(field);
                // Only the default branch exists, so every tag reaches the checks below.
                switch (tag) {
                    default -> {
                        // Ignore unknown fields
                        final int wireType = tag & 7;
                        // Field 0 comes from any tag under 8 and is not a legal protobuf field.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // The value is skipped by wire type so the following iteration
                                // reads a fresh tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // A field the schema knows about has no case here, so it fails as a
                            // bad tag.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Create the object
            return new AssociateTokenOutput();
        } catch (final Exception anyException) {
            // ParseException is rethrown unchanged; any other exception, the IOExceptions above
            // included, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    
    /**
     * No bytes are written because the record has no fields.
     */
    @Override
    public void write(@NonNull final AssociateTokenOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}
    
    /**
     * Measures by parsing and taking the position difference, leaving the input after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    
    @Override
    public int measureRecord(final AssociateTokenOutput data) {
        int size = 0;
        return size;
    }
    
    @Override
    public boolean fastEquals(
            @NonNull final AssociateTokenOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully decoded and compared with equals, so it is consumed by the check.
        final AssociateTokenOutput inputItem = parse(input);
        return item.equals(inputItem);
    }
}
