package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventConsensusData;
import com.evnovia.hapi.platform.event.schema.EventConsensusDataSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for reading and writing a EventConsensusData object to and from binary protobuf format.
 */
public final class EventConsensusDataProtoCodec implements Codec<EventConsensusData> {
    /**
     * Parses a {@link EventConsensusData} object.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode <ul>
     *     <li>If {@code true}, unknown fields cause an {@link UnknownFieldException}.</li>
     *     <li>If {@code false}, unknown fields are skipped.</li>
     * </ul>
     * @param maxDepth The maximum allowed depth of nested messages. Zero allows only the top-level message; deeper
     *     nesting makes parsing fail with a {@link ParseException}.
     * @return The parsed {@link EventConsensusData} object
     * @throws ParseException If the object could not be parsed
     */
    @Override
    @NonNull
    public EventConsensusData parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check stops the recursion once
        // the depth budget drops below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field missing from the input keeps these values: a null timestamp and an order of
            // 0.
            Timestamp consensusTimestamp = null;
            long consensusOrder = 0;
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
                final FieldDefinition fieldDef = EventConsensusDataSchema.getField(field);
                // The switch is on the whole tag, not only the field number. A known field sent
                // with an unexpected wire type therefore reaches default and is rejected.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited). If the field appears
                    // more than once, the last occurrence replaces the earlier ones.
                    case 10:
                        final int consensusTimestampLength = input.readVarInt(false);
                        // A zero-length body still marks the field as present. It yields the
                        // default instance, not null.
                        if (consensusTimestampLength == 0) {
                            consensusTimestamp = Timestamp.DEFAULT;
                        } else {
                            // A body declared larger than 2097152 bytes is refused before the
                            // limit is touched.
                            if (consensusTimestampLength > 2097152) {
                                throw new ParseException(
                                        "consensus_timestamp size " + consensusTimestampLength
                                                + " is greater than max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // body is truncated. Failing here keeps the limit from ever being
                                // widened.
                                if (startPos + consensusTimestampLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parse inside its own bytes,
                                // so it cannot read into the fields that follow.
                                input.limit(startPos + consensusTimestampLength);
                                consensusTimestamp = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure that our position is now exactly where it would be if the limit had
                                // been pushed back before we attempted the parse.
                                if (startPos + consensusTimestampLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer loop sees the
                                // original limit even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint), read as an unsigned 64-bit
                    // value.
                    case 16:
                        consensusOrder = ProtoParserTools.readUint64(input);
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
            return new EventConsensusData(consensusTimestamp, consensusOrder);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Any other
            // exception, such as a buffer under- or overflow or an IOException, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link EventConsensusData} object.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException If an I/O error occurs
     */
    @Override
    public void write(@NonNull final EventConsensusData data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order: timestamp (1), then order (2). The nested
        // timestamp's length prefix comes from its measureRecord.
        ProtoWriterTools.writeMessage(
                out,
                EventConsensusDataSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, EventConsensusDataSchema.CONSENSUS_ORDER, data.consensusOrder(), true);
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
        // positioned after the object.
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
    public int measureRecord(EventConsensusData data) {
        // This mirrors write field for field, with the same flags, so a length prefix built from
        // it matches the bytes write emits.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                EventConsensusDataSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(EventConsensusDataSchema.CONSENSUS_ORDER, data.consensusOrder(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     *
     * @throws ParseException {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull EventConsensusData item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // There is no shortcut here: the whole object is parsed from input, which advances it, and
        // then compared with equals.
        return item.equals(parse(input));
    }
}
