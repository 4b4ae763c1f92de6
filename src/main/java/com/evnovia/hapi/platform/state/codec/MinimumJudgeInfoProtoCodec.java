/*
 * Reads and writes a MinimumJudgeInfo as two varint fields in protobuf wire format. parse loops
 * over tags until the input ends, keeping the last value of each field and skipping or rejecting
 * anything else. write and measureRecord handle the same two fields with the same arguments.
 * measure and fastEquals are both built on a full parse.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.schema.MinimumJudgeInfoSchema;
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
 * MinimumJudgeInfo protobuf codec
 */
public final class MinimumJudgeInfoProtoCodec implements Codec<MinimumJudgeInfo> {
    //region Parse
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public MinimumJudgeInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth is checked but never passed on, since this message has no nested message
        // fields.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Read next field values (if exists)
            // Limitation: Input protobuf cannot have the same message field multiple times
            // (the last appearance will override previous ones)
            long temp_round = 0L;
            long temp_minimum_judge_ancient_threshold = 0L;

            while (input.hasRemaining()) {
                // Read the next field header
                final int tag;
                try {
                    // End of stream while reading a tag means there are no further fields and ends
                    // the loop; an end of stream inside a value reaches the outer handler instead.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }

                // With the low three bits as wire type, tag 8 is field 1 and tag 16 is field 2,
                // both varints (wire type 0).
                final var field = tag >>> 3;
                final var f = MinimumJudgeInfoSchema.getField(field);
                // Parse the field value according to its type
                switch (tag) {
                    case 8 /* round */ -> temp_round = ProtoParserTools.readUint64(input);
                    case 16 /* minimum_judge_ancient_threshold */ -> temp_minimum_judge_ancient_threshold =
                            ProtoParserTools.readUint64(input);
                    // Any other tag lands here: an unknown field number is skipped in lenient mode
                    // or raises UnknownFieldException in strict mode. A number the schema knows
                    // but with another wire type, such as tag 10 (field 1, wire type 2), raises
                    // IOException.
                    default -> {
                        // Skip over the field value based on what wire type it is.
                        final int wireType = tag & 7;

                        // Field 0 and wire types 6 and 7 cannot occur in valid protobuf, so they
                        // fail before any attempt to skip.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // The skipped value is bounded at 2097152 bytes and discarded.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Known field number arriving with an unexpected wire type
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Done parsing, return the object constructed from parsed data
            return new MinimumJudgeInfo(temp_round, temp_minimum_judge_ancient_threshold);

        } catch (final Exception anyException) {
            // A ParseException keeps its own message; IOException and any other exception are
            // wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    //endregion

    //region Write
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final MinimumJudgeInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Both fields are written in field-number order with the same trailing flag that
        // measureRecord passes, keeping the two in step.
        ProtoWriterTools.writeLong(out, MinimumJudgeInfoSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeLong(
                out,
                MinimumJudgeInfoSchema.MINIMUM_JUDGE_ANCIENT_THRESHOLD,
                data.minimumJudgeAncientThreshold(),
                true);
    }
    //endregion

    //region Measure
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes a full parse consumes from the current position, leaving the
        // input just after the parsed data.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final MinimumJudgeInfo data) {
        // Must list the same fields with the same flags as write, since any mismatch makes the
        // measured size differ from the bytes actually written.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(MinimumJudgeInfoSchema.ROUND, data.round(), true);
        size += ProtoWriterTools.sizeOfLong(
                MinimumJudgeInfoSchema.MINIMUM_JUDGE_ANCIENT_THRESHOLD, data.minimumJudgeAncientThreshold(), true);
        return size;
    }
    //endregion

    //region FastEquals
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final MinimumJudgeInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares with equals; malformed input throws ParseException
        // instead of returning false.
        return item.equals(parse(input));
    }
    //endregion
}
