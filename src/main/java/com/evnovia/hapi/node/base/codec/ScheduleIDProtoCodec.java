/*
 * Converts between protobuf bytes and a ScheduleID made of three signed 64-bit numbers: shardNum,
 * realmNum and scheduleNum as fields 1 to 3. parse reads varint tags until the input ends and
 * keeps zero for any absent field. write and measureRecord handle the fields in the same order and
 * with the same flags, so the measured length matches the output. measure and fastEquals run a
 * full parse and consume the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.schema.ScheduleIDSchema;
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
 * Protobuf codec for {@link ScheduleID}.
 */
public final class ScheduleIDProtoCodec implements Codec<ScheduleID> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ScheduleID parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        // A negative depth limit stops parsing before anything is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each number stays zero unless its field is read, and a repeated field overwrites the
            // earlier value.
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            long temp_scheduleNum = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // A missing tag at the end of input marks the end of the message rather than
                    // an error.
                    break;
                }
                // Tags 8, 16 and 24 split into fields 1, 2 and 3 with wire type 0. For example, 24
                // >>> 3 = 3 and 24 & 7 = 0.
                final int field = tag >>> 3;
                final var f = ScheduleIDSchema.getField(field);
                switch (tag) {
                    // Field 1 - shardNum
                    case 8 -> temp_shardNum = ProtoParserTools.readInt64(input);
                    // Field 2 - realmNum
                    case 16 -> temp_realmNum = ProtoParserTools.readInt64(input);
                    // Field 3 - scheduleNum
                    case 24 -> temp_scheduleNum = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 is not a legal protobuf field number.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 can be decoded or skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Strict mode turns an unknown field into an error; otherwise its bytes
                        // are skipped with 2097152 as the size limit.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field arrived in a wire type other than varint, for example
                            // scheduleNum as tag 26.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Build the object
            return new ScheduleID(temp_shardNum, temp_realmNum, temp_scheduleNum);
        } catch (Exception anyException) {
            // Keeps ParseException unchanged and wraps any other exception, such as the
            // IOExceptions above.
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
    public void write(@NonNull final ScheduleID data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes fields 1 to 3 in order with the same flag that measureRecord passes to
        // sizeOfLong.
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.REALM_NUM, data.realmNum(), true);
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.SCHEDULE_NUM, data.scheduleNum(), true);
    }
    
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing: the bytes between the positions before and after parse are the
        // encoded length.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ScheduleID data) {
        // Each field's size is computed with the same arguments write uses, so the sum equals the
        // bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.SHARD_NUM, data.shardNum(), true);
        size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.REALM_NUM, data.realmNum(), true);
        size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.SCHEDULE_NUM, data.scheduleNum(), true);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull ScheduleID item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the input completely before comparing with equals, so the input is consumed
        // either way.
        return item.equals(parse(input));
    }
}
