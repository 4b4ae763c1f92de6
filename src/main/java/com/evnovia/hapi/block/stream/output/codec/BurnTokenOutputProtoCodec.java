/*
 * Handles protobuf encoding for BurnTokenOutput, a record built here with no values. parse only
 * scans and validates tags: each one is either skipped as an unknown field in lenient mode or
 * causes an error, and a successful parse always returns a new empty record. write emits nothing
 * and measureRecord reports zero, so an encoded instance takes zero bytes. measure and fastEquals
 * reuse parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BurnTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.BurnTokenOutputSchema;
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
 * Protobuf codec for {@link BurnTokenOutput}, a message without fields.
 */
public final class BurnTokenOutputProtoCodec implements Codec<BurnTokenOutput> {
    @Override
    @NonNull
    public BurnTokenOutput parse( @NonNull ReadableSequentialData input, boolean strictMode, int maxDepth )
            throws ParseException {
        // Depth is still checked even though this codec never parses a nested message.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            while (input.hasRemaining()) {
                final int field;
                final int tag;
                try {
                    tag = input.readVarInt(false);
                    // Same tag layout as other messages: field = tag >>> 3 and wire type = tag &
                    // 7.
                    field = tag >>> 3;
                } catch (final EOFException ex) {
                    break;
                }
                // With no cases in the switch, this lookup alone decides whether a tag is skipped
                // or rejected.
                final FieldDefinition fieldDefinition = BurnTokenOutputSchema.getField(field);
                switch (tag) {
                    default:
                        final int wireType = tag & 7;
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // An unknown field makes strict mode throw UnknownFieldException, while
                        // lenient mode skips its bytes according to its wire type, up to the
                        // 2097152 cap.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // For forwards compatibility skip this field, but it will not be in our parsed output, nor
                                // will it be written back out in the next write().
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // A field the schema knows has no place in the empty record, so it is
                            // rejected whatever its wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            // Empty input and input made only of skipped fields both produce the same empty
            // record.
            return new BurnTokenOutput(
            );
        } catch (final Exception anyException) {
            // ParseException passes through; anything else is wrapped in one.
            if (anyException instanceof ParseException ex)
                throw ex;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writing nothing agrees with measureRecord returning 0.
     */
    @Override
    public void write( @NonNull final BurnTokenOutput data, @NonNull final WritableSequentialData out )
            throws IOException {
    }

    public int measure( @NonNull final ReadableSequentialData input )
            throws ParseException {
        // The count includes the bytes of skipped unknown fields, even though the resulting record
        // is empty.
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord( final BurnTokenOutput data ) {
        int size = 0;
        return size;
    }

    @Override
    public boolean fastEquals( @NonNull final BurnTokenOutput item, @NonNull final ReadableSequentialData input )
            throws ParseException {
        // Every successful parse returns an empty record, so the result depends only on whether
        // parsing succeeds and on how item compares with an empty instance.
        return item.equals(this.parse(input));
    }
}
