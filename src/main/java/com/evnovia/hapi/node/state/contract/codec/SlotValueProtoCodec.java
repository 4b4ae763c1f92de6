/*
 * Converts a SlotValue to and from protobuf wire bytes as three length-delimited byte fields:
 * value, previous key and next key. parse walks the input tag by tag, keeps the last value seen
 * for each field, and builds the record once the input is used up. write and measureRecord cover
 * the same three fields in the same order, so the size from measureRecord has to keep matching
 * what write emits. Every failure inside parse leaves as a ParseException.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.contract.schema.SlotValueSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Protobuf Codec for {@link SlotValue}.
 */
public final class SlotValueProtoCodec implements Codec<SlotValue> {
    @NonNull
    @Override
    public SlotValue parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
                           final int maxDepth) throws ParseException {
        // A negative depth stops parsing before any byte is read; callers that nest messages lower
        // the depth by one per level.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes temp_value = Bytes.EMPTY;
            Bytes temp_previous_key = Bytes.EMPTY;
            Bytes temp_next_key = Bytes.EMPTY;
            // Fields that never appear keep Bytes.EMPTY, so an empty input yields a SlotValue
            // whose three fields are all empty.
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // Running out of bytes while reading a tag is treated as a normal end of the
                    // message, not as an error.
                    break; //outer while loop
                }
                // The low three bits of the tag hold the wire type and the rest hold the field
                // number; for example, tag 26 is field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = SlotValueSchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with the
                // wrong wire type falls through to default instead of being decoded.
                switch (tag) {
                    case 10 -> { // 1: VALUE ( bytes )
                        // Each byte field is capped at 2097152 bytes, and a repeated field simply
                        // replaces the earlier value.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_value = value;
                    }
                    case 18 -> { // 2: PREVIOUS_KEY ( bytes )
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_previous_key = value;
                    }
                    case 26 -> { // 3: NEXT_KEY ( bytes )
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_next_key = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // With tag 34 (field 4, wire type 2), the schema has no such field, so the
                        // field is skipped, or rejected in strict mode. With tag 8 (field 1, wire
                        // type 0), the field is known but has the wrong type, so it is rejected as
                        // a bad tag.
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            continue;
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new SlotValue(temp_value, temp_previous_key, temp_next_key);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so that it is not wrapped twice; any other
            // exception, including the IOExceptions above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final SlotValue data, @NonNull final WritableSequentialData out)
        throws IOException {
        ProtoWriterTools.writeBytes(out, SlotValueSchema.VALUE, data.value(), true);
        ProtoWriterTools.writeBytes(out, SlotValueSchema.PREVIOUS_KEY, data.previousKey(), true);
        ProtoWriterTools.writeBytes(out, SlotValueSchema.NEXT_KEY, data.nextKey(), true);
    }

    /**
     * Parses from the current position, which moves the input forward, and returns how many bytes
     * the message took up. The long difference is cast down to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(SlotValue data) {
        // Sums the same three fields that write emits, using the same flag, so it must change
        // together with write.
        int size = 0;
        size += ProtoWriterTools.sizeOfBytes(SlotValueSchema.VALUE, data.value(), true);
        size += ProtoWriterTools.sizeOfBytes(SlotValueSchema.PREVIOUS_KEY, data.previousKey(), true);
        size += ProtoWriterTools.sizeOfBytes(SlotValueSchema.NEXT_KEY, data.nextKey(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull SlotValue item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole message from the input and compares it with equals, so the input is
        // consumed and any parse error is thrown.
        return item.equals(parse(input));
    }
}
