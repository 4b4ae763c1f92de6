/*
 * Decodes and encodes a ThrottleGroup message, which holds a repeated EvnoviaFunctionality enum
 * field and an unsigned 64-bit milliOpsPerSec value. parse accepts the enum list in packed form
 * (one length-delimited run) and in unpacked form (one varint per tag). Both forms append to the
 * same list, so they can be mixed in one input. milliOpsPerSec is read as a varint, and its last
 * occurrence wins. write emits the enum list and then the long, measureRecord adds up the sizes of
 * those same two fields, and measure and fastEquals run a full parse that consumes the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.hapi.node.transaction.schema.ThrottleGroupSchema;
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
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

public final class ThrottleGroupProtoCodec implements Codec<ThrottleGroup> {
    @NonNull
    @Override
    public ThrottleGroup parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input leave an empty list and a rate of zero.
            List<EvnoviaFunctionality> temp_operations = Collections.emptyList();
            long temp_milliOpsPerSec = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                int field = tag >>> 3;
                FieldDefinition f = ThrottleGroupSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2: a byte length followed by a run of enum
                    // varints.
                    case 10 -> {
                        // packed repeated enum
                        final long length = input.readVarInt(false);
                        // This cap applies to the byte length of the packed run, not to the number
                        // of enums it holds.
                        if (length > 2097152L)
                            throw new ParseException(
                                    "operations size " + length + " is greater than max 2097152");
                        // The limit is narrowed to the run so the inner loop reads only its enum
                        // values; at position 4 with length 3, the limit becomes 7 and the loop
                        // stops there.
                        if (input.remaining() < length) throw new BufferUnderflowException();
                        final var beforeLimit = input.limit();
                        final var beforePosition = input.position();
                        input.limit(input.position() + length);
                        while (input.hasRemaining()) {
                            temp_operations = ProtoParserTools.addToList(
                                    temp_operations, EvnoviaFunctionality.fromProtobufOrdinal(ProtoParserTools.readEnum(input)));
                        }
                        // The outer limit is put back, and then the position must equal the end of
                        // the run.
                        input.limit(beforeLimit);
                        if (input.position() != beforePosition + length) {
                            throw new BufferUnderflowException();
                        }
                    }
                    // Tag 8 is field 1 with wire type 0, a single unpacked enum value. It is
                    // appended only while the list holds fewer than 2097152 entries.
                    case 8 -> {
                        final var value = EvnoviaFunctionality.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        if (temp_operations.size() >= 2097152)
                            throw new ParseException("operations size " + temp_operations.size()
                                    + " is greater than max 2097152");
                        temp_operations = ProtoParserTools.addToList(temp_operations, value);
                    }
                    // Tag 16 is field 2 with wire type 0, and a later occurrence overwrites an
                    // earlier one.
                    case 16 -> {
                        temp_milliOpsPerSec = ProtoParserTools.readUint64(input);
                    }
                    // Handles every other tag. Malformed field numbers or wire types fail. Unknown
                    // fields fail in strict mode and are otherwise skipped with a 2097152-byte
                    // cap. A known field with an unexpected wire type fails.
                    default -> {
                        int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                + wireType + "]");
                    }
                }
            }
            return new ThrottleGroup(temp_operations, temp_milliOpsPerSec);
        } catch (Exception anyException) {
            // Other failures, such as the buffer underflows above, are wrapped so callers handle a
            // single exception type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final ThrottleGroup data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Field 1 is written before field 2. measureRecord must size the same fields with the same
        // arguments, including the final true flag, for its result to match the bytes written.
        ProtoWriterTools.writeEnumList(out, ThrottleGroupSchema.OPERATIONS, data.operations());
        ProtoWriterTools.writeLong(out, ThrottleGroupSchema.MILLI_OPS_PER_SEC, data.milliOpsPerSec(), true);
    }

    /**
     * Returns the byte count that one parse consumes from the current position.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ThrottleGroup data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfEnumList(
                ThrottleGroupSchema.OPERATIONS,
                data.operations());
        size += ProtoWriterTools.sizeOfLong(
                ThrottleGroupSchema.MILLI_OPS_PER_SEC,
                data.milliOpsPerSec(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final ThrottleGroup item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full decode and then compares with equals, so the input is consumed.
        return item.equals(parse(input));
    }
}
