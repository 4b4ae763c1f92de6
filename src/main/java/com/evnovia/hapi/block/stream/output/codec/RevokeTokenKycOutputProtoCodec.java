/*
 * Decodes and encodes RevokeTokenKycOutput in protobuf form with no fields handled. parse reads
 * every tag until the input ends and throws on malformed tags. It also throws on unknown fields in
 * strict mode and skips them otherwise, then returns a new RevokeTokenKycOutput. write writes
 * nothing and measureRecord gives zero.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.RevokeTokenKycOutput;
import com.evnovia.hapi.block.stream.output.schema.RevokeTokenKycOutputSchema;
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

public final class RevokeTokenKycOutputProtoCodec implements Codec<RevokeTokenKycOutput> {
    @Override
    @NonNull
    public RevokeTokenKycOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative maxDepth means the caller has already spent its nesting budget, since nested
        // parses receive maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The loop ends either when no bytes remain or when reading a tag hits end of stream.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                }
                catch (final EOFException ex) {
                    // at end of stream
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RevokeTokenKycOutputSchema.getField(field);
                switch (tag) {
                    default -> {
                        // The wire type sits in the tag's low three bits; tag 13, for instance,
                        // means field 1 with wire type 5.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                // For strict parsing, we fail for unknown fields!
                                throw new UnknownFieldException(field);
                            } else {
                                // Not strict: skip the unknown field and go on with the next tag
                                final ProtoConstants wireTypeB = ProtoConstants.get(wireType);
                                // The unknown field's value is skipped according to its wire type,
                                // with 2097152 bytes passed as the size limit.
                                ProtoParserTools.skipField(input, wireTypeB, 2097152);
                            }
                        } else {
                            // With no case in the switch, every field the schema recognises ends
                            // up here as a bad tag.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new RevokeTokenKycOutput();
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            // ParseExceptions are rethrown unchanged and other exceptions are wrapped in one, so
            // checked failures reach callers as ParseException.
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final RevokeTokenKycOutput data, @NonNull final WritableSequentialData out) throws IOException {
    }

    /**
     * Measures one encoded message by parsing it and returning the position change as an int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final RevokeTokenKycOutput data) {
        int size = 0;
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final RevokeTokenKycOutput item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the entire input to compare, so it is no cheaper than parse.
        return item.equals(parse(input));
    }
}
