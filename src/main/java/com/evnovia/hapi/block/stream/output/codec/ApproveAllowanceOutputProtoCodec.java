/*
 * Reads a protobuf ApproveAllowanceOutput, a record without fields, by walking every tag in the
 * input and returning a fresh empty record at the end. Tags for fields the schema lacks are
 * skipped in lenient mode and fail the parse in strict mode. write produces no bytes and
 * measureRecord reports 0, while measure and fastEquals go through parse and so move the input
 * forward.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.ApproveAllowanceOutput;
import com.evnovia.hapi.block.stream.output.schema.ApproveAllowanceOutputSchema;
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
 * for {@link com.evnovia.hapi.block.stream.output.ApproveAllowanceOutput} records.
 * This object is immutable and thread safe.
 */
public final class ApproveAllowanceOutputProtoCodec implements Codec<ApproveAllowanceOutput> {
    @NonNull
    @Override
    public ApproveAllowanceOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A maxDepth of 0 passes; only negative values stop the parse, before any byte is read.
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
                    // An EOF while reading a tag is treated as the normal end of the message.
                    break;
                }
        
                // Example: tag 26 gives field 26 >>> 3 = 3 and, below, wire type 26 & 7 = 2.
                final int field = tag >>> 3;
        
                final FieldDefinition f = ApproveAllowanceOutputSchema.getField(field);
                // With only a default branch, each tag runs through the checks below.
                switch (tag) {
                    default -> {
                        // Ignore unknown fields
                        final int wireType = tag & 7;
                        // Tags 0 to 7 decode to field 0, which is invalid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skipping moves past the value so the loop resumes at the next
                                // tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // A field known to the schema has no case in this switch and is
                            // treated as a bad tag.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Create the object
            return new ApproveAllowanceOutput();
        } catch (final Exception anyException) {
            // Callers only ever see ParseException: existing ones are rethrown as they are, all
            // others are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    
    /**
     * The record has no fields, so no bytes are written, consistent with measureRecord returning
     * 0.
     */
    @Override
    public void write(@NonNull final ApproveAllowanceOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}
    
    /**
     * The result is the count of bytes parse consumed; the input ends positioned after the
     * message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    
    @Override
    public int measureRecord(final ApproveAllowanceOutput data) {
        int size = 0;
        return size;
    }
    
    @Override
    public boolean fastEquals(
            @NonNull final ApproveAllowanceOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully decoding the input, which consumes it.
        final ApproveAllowanceOutput inputItem = parse(input);
        return item.equals(inputItem);
    }
}
