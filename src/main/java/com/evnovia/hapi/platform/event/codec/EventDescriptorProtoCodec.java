package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.hapi.platform.event.schema.EventDescriptorSchema;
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
 * Codec for reading and writing a EventDescriptor object to and from binary protobuf format.
 */
public final class EventDescriptorProtoCodec implements Codec<EventDescriptor> {
    /**
     * Parses a {@link EventDescriptor} object.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode <ul>
     *     <li>If {@code true}, unknown fields cause an {@link UnknownFieldException}.</li>
     *     <li>If {@code false}, unknown fields are skipped.</li>
     * </ul>
     * @param maxDepth The maximum allowed depth of nested messages. Zero allows only the top-level message; deeper
     *     nesting makes parsing fail with a {@link ParseException}.
     * @return The parsed {@link EventDescriptor} object
     * @throws ParseException If the object could not be parsed
     */
    @Override
    @NonNull
    public EventDescriptor parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check stops the recursion once the depth budget passed down by the enclosing parse
        // drops below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field missing from the input keeps these values: empty bytes and zero for each
            // long.
            com.evnovia.pbj.runtime.io.buffer.Bytes hash = Bytes.EMPTY;
            long creatorNodeId = 0;
            long birthRound = 0;
            long generation = 0;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag is (field number << 3) | wire type, read as an unsigned varint.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // A truncated tag ends the loop. The fields already read are returned instead
                    // of raising an error.
                    break; // corrupt data. Hopefully this is sufficient to parse anything we got, or an error will
                    // be thrown later anyway.
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = EventDescriptorSchema.getField(field);
                // The switch is on the whole tag, so a known field sent with the wrong wire type
                // reaches default and is rejected.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited bytes), capped at
                    // 2097152 bytes. A later occurrence replaces an earlier one.
                    case 10:
                        hash = ProtoParserTools.readBytes(input, 2097152 /*MAX_SIZE*/);
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint), read as a signed int64.
                    case 16:
                        creatorNodeId = ProtoParserTools.readInt64(input);
                        break;
                    // Tag 24 is field 3 with wire type 0 (varint).
                    case 24:
                        birthRound = ProtoParserTools.readInt64(input);
                        break;
                    // Tag 136 is field 17 with wire type 0: (17 << 3) | 0 = 136.
                    case 136:
                        generation = ProtoParserTools.readInt64(input);
                        break;
                    default:
                        // Based on the value of a tag, we can determine both the "field"
                        // and the "wire type" of the next field in the binary payload.
                        // The field should match up with one of the "known" fields
                        // for the object.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the field number is unknown to the schema.
                        if (fieldDef == null) {
                            if (strictMode) {
                                // In strict mode, we bail with exception here.
                                throw new UnknownFieldException(field);
                            } else {
                                // Just skip over the field
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152 /*MAX_SIZE*/);
                            }
                        } else {
                            // This is reached only when a known field number came with a tag that
                            // matched no case, i.e. the wrong wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                }
            }
            return new EventDescriptor(hash, creatorNodeId, birthRound, generation);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Every other
            // exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link EventDescriptor} object.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException If an I/O error occurs
     */
    @Override
    public void write(@NonNull final EventDescriptor data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order: 1, 2, 3, 17.
        ProtoWriterTools.writeBytes(out, EventDescriptorSchema.HASH, data.hash(), true);
        ProtoWriterTools.writeLong(out, EventDescriptorSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        ProtoWriterTools.writeLong(out, EventDescriptorSchema.BIRTH_ROUND, data.birthRound(), true);
        ProtoWriterTools.writeLong(out, EventDescriptorSchema.GENERATION, data.generation(), true);
    }

    /**
     * Measure the payload for the given data
     *
     * @param input The {@link ReadableSequentialData} to measure
     * @return The number of bytes consumed by parsing one object.
     * @throws ParseException if parsing fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is how far the parse advanced the position. The input is consumed and is left
        // after the object.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measure the payload for the given data
     *
     * @param data The data to measure
     * @return The size of the record in bytes.
     */
    @Override
    public int measureRecord(EventDescriptor data) {
        // This mirrors write field for field, with the same flags, so a length prefix built from
        // it matches the bytes write emits.
        int size = 0;
        size += ProtoWriterTools.sizeOfBytes(EventDescriptorSchema.HASH, data.hash(), true);
        size += ProtoWriterTools.sizeOfLong(EventDescriptorSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        size += ProtoWriterTools.sizeOfLong(EventDescriptorSchema.BIRTH_ROUND, data.birthRound(), true);
        size += ProtoWriterTools.sizeOfLong(EventDescriptorSchema.GENERATION, data.generation(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     *
     * @throws ParseException {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull EventDescriptor item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // The whole object is parsed from input, which advances it, and then compared with equals.
        return item.equals(parse(input));
    }
}
