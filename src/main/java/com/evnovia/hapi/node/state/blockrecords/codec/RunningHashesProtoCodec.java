/*
 * Reads and writes RunningHashes records, made of four byte-string fields, in protobuf wire
 * format. parse loops over tags and reads each known field as one length-delimited value. It keeps
 * the last value seen for each field and builds the record at the end, leaving unset fields as
 * Bytes.EMPTY. write and measureRecord walk the same four fields in the same order with the same
 * arguments, and measure and fastEquals both rely on parse.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockrecords.schema.RunningHashesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf Codec for RunningHashes model object. Uses the precompiled fast infrastructure for
 * protobuf parsing.
 */
@SuppressWarnings({"unused", "DuplicatedCode"})
public final class RunningHashesProtoCodec implements Codec<RunningHashes> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RunningHashes parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth
            )
            throws ParseException {
        // The depth check comes before any byte is read, so a negative budget fails even for empty
        // input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting at Bytes.EMPTY means a missing field yields an empty value in the record
            // rather than null.
            Bytes temp_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_1_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_2_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_3_running_hash = Bytes.EMPTY;

            // The loop ends at the input's current limit, which a caller parsing this as a nested
            // message may have narrowed.
            while (input.hasRemaining()) {
                // read the field tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We are done with this object
                    break;
                }
                // parse out field number and wire type
                final int fieldNum = tag >>> 3;
                // The schema lookup is used only by the default branch, to separate unknown field
                // numbers from known ones with the wrong wire type.
                final var field = RunningHashesSchema.getField(fieldNum);
                // Every known tag has wire type 2: 10 = 1<<3|2, 18 = 2<<3|2, 26 = 3<<3|2 and 34 =
                // 4<<3|2. A known field number under any other wire type falls through to default
                // and is rejected.
                switch(tag){
                    case 10: // field 1 = running_hash
                        // Each hash is capped at 2097152 by readBytes, and a later copy of the
                        // same field replaces the earlier one.
                        final Bytes running_hash = ProtoParserTools.readBytes(input, 2097152L);
                        temp_running_hash = running_hash;
                        break;
                    case 18: // field 2 = n_minus_1_running_hash
                        final Bytes n_minus_1_running_hash = ProtoParserTools.readBytes(input, 2097152L);
                        temp_n_minus_1_running_hash = n_minus_1_running_hash;
                        break;
                    case 26: // field 3 = n_minus_2_running_hash
                        final Bytes n_minus_2_running_hash = ProtoParserTools.readBytes(input, 2097152L);
                        temp_n_minus_2_running_hash = n_minus_2_running_hash;
                        break;
                    case 34: // field 4 = n_minus_3_running_hash
                        final Bytes n_minus_3_running_hash = ProtoParserTools.readBytes(input, 2097152L);
                        temp_n_minus_3_running_hash = n_minus_3_running_hash;
                        break;
                    default:
                        // unrecognised tag: reject bad encodings, skip or reject unknown fields
                        final int wireType = tag & 7;
                        // Field number 0 and wire types above 5 are invalid encodings, so they are
                        // rejected outright.
                        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // Unknown field numbers throw in strictMode; otherwise they are skipped
                        // according to their wire type, under the same cap.
                        if (field == null) {
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            ProtoParserTools.skipField(input,ProtoConstants.get(wireType),2097152L);
                            break;
                        }
                        // A known field with the wrong wire type ends here; for example, tag 8 is
                        // field 1 as a varint.
                        throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                }
            }
            return new RunningHashes(
                    temp_running_hash
                    , temp_n_minus_1_running_hash
                    , temp_n_minus_2_running_hash
                    , temp_n_minus_3_running_hash
            );
        } catch (final Exception anyException) {
           // A ParseException passes through unwrapped, and any other failure becomes the cause of
           // a new ParseException.
           if (anyException instanceof ParseException parseEx) throw parseEx;
           throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RunningHashes data,
                      @NonNull final WritableSequentialData output)
            throws IOException {
        // Fields are written in field-number order, matching the terms in measureRecord one for
        // one.
        ProtoWriterTools.writeBytes(output, RunningHashesSchema.RUNNING_HASH, data.runningHash(), true);
        ProtoWriterTools.writeBytes(output, RunningHashesSchema.N_MINUS_1_RUNNING_HASH, data.nMinus1RunningHash(), true);
        ProtoWriterTools.writeBytes(output, RunningHashesSchema.N_MINUS_2_RUNNING_HASH, data.nMinus2RunningHash(), true);
        ProtoWriterTools.writeBytes(output, RunningHashesSchema.N_MINUS_3_RUNNING_HASH, data.nMinus3RunningHash(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the number of bytes parse consumed, leaving the input just past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
                 
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final RunningHashes data) {
        // Each term uses the same field, value and flag as the matching write call, so a change to
        // one must be made to the other.
        int size = 0;
        size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.RUNNING_HASH, data.runningHash(), true);
        size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_1_RUNNING_HASH, data.nMinus1RunningHash(), true);
        size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_2_RUNNING_HASH, data.nMinus2RunningHash(), true);
        size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_3_RUNNING_HASH, data.nMinus3RunningHash(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RunningHashes item, @NonNull final ReadableSequentialData input) throws ParseException{
        // The input is parsed in full into a new record and compared with equals, so the input
        // position moves past the message.
        return item.equals(this.parse(input));
    }
}
