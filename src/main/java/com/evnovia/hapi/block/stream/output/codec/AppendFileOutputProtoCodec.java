/*
 * Decodes a protobuf AppendFileOutput, which has no fields, by reading each tag until the input
 * runs out and then returning a new empty record. Unknown fields are skipped, or fail the parse in
 * strict mode. write emits nothing and measureRecord gives 0, while measure and fastEquals both
 * run parse and so advance the input.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AppendFileOutput;
import com.evnovia.hapi.block.stream.output.schema.AppendFileOutputSchema;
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
 * for {@link com.evnovia.hapi.block.stream.output.AppendFileOutput} records.
 * This object is immutable and thread safe.
 */
public final class AppendFileOutputProtoCodec implements Codec<AppendFileOutput> {
    @NonNull
    @Override
    public AppendFileOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Only a negative depth fails here; a maxDepth of 0 is still accepted.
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
                    // Running out of bytes mid-tag ends the loop as a completed message rather
                    // than as an error.
                    break;
                }
        
                // For tag 10, field is 10 >>> 3 = 1 and the wire type taken below is 10 & 7 = 2.
                final int field = tag >>> 3;
        
                final FieldDefinition f = AppendFileOutputSchema.getField(field);
                switch (tag) {
                    default -> {
                        // Ignore unknown fields
                        final int wireType = tag & 7;
                        // Any tag below 8 yields field 0, which protobuf does not allow.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Consumes the field's value according to its wire type so the
                                // next iteration starts on a tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // A field the schema does recognise has no case in this switch, so it
                            // is reported as a bad tag.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Create the object
            return new AppendFileOutput();
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged; anything else, including the IOExceptions
            // thrown above, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    
    /**
     * Writes nothing, matching the zero size reported by measureRecord.
     */
    @Override
    public void write(@NonNull final AppendFileOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}
    
    /**
     * Returns the number of bytes parse consumed and leaves the input positioned after the
     * message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    
    @Override
    public int measureRecord(final AppendFileOutput data) {
        int size = 0;
        return size;
    }
    
    @Override
    public boolean fastEquals(
            @NonNull final AppendFileOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and compares the result with equals, so the input is consumed
        // too.
        final AppendFileOutput inputItem = parse(input);
        return item.equals(inputItem);
    }
}
