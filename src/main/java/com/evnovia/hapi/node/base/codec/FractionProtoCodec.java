/*
 * Reads and writes Fraction, a numerator and a denominator, as two int64 varint fields in protobuf
 * wire format. parse starts both at 0 and keeps the last value of each tag. write and
 * measureRecord handle the same two fields in the same order, and measure and fastEquals run parse
 * and so consume the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.schema.FractionSchema;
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

/**
 * protobuf codec for Fraction.
 */
public final class FractionProtoCodec implements Codec<Fraction> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public Fraction parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nothing nested is parsed, so this check only rejects a negative maxDepth passed in.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Both start at 0, so either field left out of the input reads as 0.
            long numerator = 0;
            long denominator = 0;
            while (input.hasRemaining()) {
                final int tag;
                // An EOFException on a tag read ends the message rather than failing it.
                try { tag = input.readVarInt(false); }
                catch (EOFException ex) {  break; }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = FractionSchema.getField(field);
                // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0. For example, the
                // bytes 08 03 10 04 give numerator 3 and denominator 4, and a repeated tag
                // overwrites the earlier value.
                switch (tag) {
                    case 8: {
                        numerator = ProtoParserTools.readInt64(input);
                        break;
                    }
                    case 16: {
                        denominator = ProtoParserTools.readInt64(input);
                        break;
                    }
                    default: {
                        // For other tags, field 0 and wire types 6 or 7 are rejected. Field
                        // numbers unknown to the schema are skipped in lenient mode and raise
                        // UnknownFieldException in strict mode, and a known field number with
                        // another wire type ends in the bad tag error.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        }
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                        break;
                    }
                }
            }
            return new Fraction(numerator, denominator);
        } catch (Exception ex) {
            // Only ParseException leaves this method; all other exceptions are wrapped in one.
            if(ex instanceof ParseException outerStrict) throw outerStrict;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final Fraction data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in order 1 then 2, and measureRecord must size the same fields with
        // the same flag so the counts match.
        ProtoWriterTools.writeLong(out, FractionSchema.NUMERATOR, data.numerator(), true);
        ProtoWriterTools.writeLong(out, FractionSchema.DENOMINATOR, data.denominator(), true);
    }

    /**
     * Returns how many bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes parse advanced; the input is left after the message and not
        // rewound.
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int)(endPosition-startPosition);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final Fraction data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(FractionSchema.NUMERATOR, data.numerator(), true);
        size += ProtoWriterTools.sizeOfLong(FractionSchema.DENOMINATOR, data.denominator(), true);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final Fraction item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Runs a full parse then equals, which consumes the input and propagates any
        // ParseException.
        return item.equals(parse(input));
    }
}
