/*
 * Converts between protobuf bytes and a RealmID made of two signed 64-bit numbers, shardNum as
 * field 1 and realmNum as field 2. parse reads varint tags until the input ends and keeps zero for
 * any field that is not present. write and measureRecord handle the two fields in the same order
 * with the same flags, so the measured size matches what is written. measure and fastEquals run
 * parse and leave the input after the message.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.schema.RealmIDSchema;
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
 * Protobuf codec for {@link RealmID}.
 */
public final class RealmIDProtoCodec implements Codec<RealmID> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RealmID parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        // A negative depth budget ends parsing at once with a ParseException.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both numbers default to zero when their fields are missing, and a repeated field
            // keeps its last value.
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // An end of input while reading a tag ends the loop, so a truncated tag is
                    // taken as the end of the message.
                    break;
                }
                // Tag 16 splits as 16 >>> 3 = field 2 and 16 & 7 = wire type 0, which is why the
                // cases list full tags rather than field numbers.
                final int field = tag >>> 3;
                final var f = RealmIDSchema.getField(field);
                switch (tag) {
                    // Field 1 - shardNum
                    case 8 -> temp_shardNum = ProtoParserTools.readInt64(input);
                    // Field 2 - realmNum
                    case 16 -> temp_realmNum = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 have no defined layout, so the field cannot be
                        // skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are an error in strict mode and are otherwise skipped,
                        // with 2097152 as the size limit.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // The field number is known, but its wire type is not the varint its
                            // case expects, for example tag 10 for field 1.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Build the object
            return new RealmID(temp_shardNum, temp_realmNum);
        } catch (Exception anyException) {
            // Leaves a ParseException as it is and wraps anything else, so callers see a single
            // exception type.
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
    public void write(@NonNull final RealmID data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in number order with the same flags that measureRecord uses, keeping
        // the two consistent.
        ProtoWriterTools.writeLong(out, RealmIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, RealmIDSchema.REALM_NUM, data.realmNum(), true);
    }
    
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses once and returns end minus start as the encoded size; the input is consumed.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RealmID data) {
        // Sums each field's encoded size exactly as write emits it, so the total matches the
        // written byte count.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(RealmIDSchema.SHARD_NUM, data.shardNum(), true);
        size += ProtoWriterTools.sizeOfLong(RealmIDSchema.REALM_NUM, data.realmNum(), true);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull RealmID item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the input fully before comparing, so it consumes the input and costs as much as
        // parse.
        return item.equals(parse(input));
    }
}
