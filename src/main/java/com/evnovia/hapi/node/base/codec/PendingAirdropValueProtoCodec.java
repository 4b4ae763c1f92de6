/*
 * Converts between protobuf wire bytes and a PendingAirdropValue, whose only content is a 64-bit
 * amount carried as field 1. parse reads tags until the input ends and builds the value. write and
 * measureRecord emit and size that same field with the same flag, so the size agrees with the
 * bytes written. measure and fastEquals both run a full parse, so they leave the input positioned
 * after the message.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.base.schema.PendingAirdropValueSchema;
import com.evnovia.pbj.runtime.Codec;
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
 * Protobuf codec for {@link PendingAirdropValue}.
 */
public final class PendingAirdropValueProtoCodec implements Codec<PendingAirdropValue> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public PendingAirdropValue parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        // A negative depth budget means the caller has nested too deeply, so parsing stops before
        // any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays zero unless field 1 appears; if the field appears more than once, the last
            // value read wins.
            long temp_amount = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    break;
                }
                // A tag packs the field number above three low wire-type bits, so tag 8 is 8 >>> 3
                // = field 1 with 8 & 7 = wire type 0, a varint.
                final int field = tag >>> 3;
                final var f = PendingAirdropValueSchema.getField(field);
                switch (tag) {
                    // Field 1 - amount
                    case 8 -> temp_amount = ProtoParserTools.readUint64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 means the
                        // input is corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 through 5 only, and an unknown wire type
                        // gives no way to know how many bytes to skip.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null schema entry marks a field number this codec does not know.
                        // Strict mode rejects it; otherwise its bytes are skipped with 2097152
                        // passed as the size limit, and parsing goes on.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached when the field number is known but its wire type differs
                            // from the one its case expects, for example field 1 arriving as tag
                            // 10.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Build the object
            return new PendingAirdropValue(temp_amount);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as is so it is not wrapped twice; every other
            // failure, including the IOExceptions above, is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final PendingAirdropValue data, @NonNull final WritableSequentialData out) throws IOException {
        // Must use the same field and flag as measureRecord, because a size computed in advance
        // has to match the bytes actually written.
        ProtoWriterTools.writeLong(out, PendingAirdropValueSchema.AMOUNT, data.amount(), true);
    }
    
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the number of bytes the parse consumed. For example, a start of 10 and an end of
        // 19 gives 9.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(PendingAirdropValue data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(PendingAirdropValueSchema.AMOUNT, data.amount(), true);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull PendingAirdropValue item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the whole message and compares it with equals, so it costs a full parse and
        // consumes the input.
        return item.equals(parse(input));
    }
}
