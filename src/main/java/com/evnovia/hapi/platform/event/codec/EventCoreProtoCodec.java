package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.hapi.platform.event.schema.EventCoreSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a EventCore object to and from binary protobuf format.
 */
public final class EventCoreProtoCodec implements Codec<EventCore> {
    /**
     * Parses a {@link EventCore} object.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode <ul>
     *     <li>If {@code true}, unknown fields cause an {@link UnknownFieldException}.</li>
     *     <li>If {@code false}, unknown fields are skipped.</li>
     * </ul>
     * @param maxDepth The maximum allowed depth of nested messages. Zero allows only the top-level message; deeper
     *     nesting makes parsing fail with a {@link ParseException}.
     * @return The parsed {@link EventCore} object
     * @throws ParseException If the object could not be parsed
     */
    @Override
    @NonNull
    public EventCore parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check stops the recursion once
        // the depth budget drops below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field missing from the input keeps these values: 0, null, or an empty parents
            // list.
            long creatorNodeId = 0;
            long birthRound = 0;
            Timestamp timeCreated = null;
            List<EventDescriptor> parents = Collections.emptyList();
            SemanticVersion version = null;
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
                final FieldDefinition fieldDef = EventCoreSchema.getField(field);
                // The switch is on the whole tag, so a known field sent with the wrong wire type
                // reaches default and is rejected.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint), read as a signed int64. A
                    // repeated scalar keeps its last value.
                    case 8:
                        creatorNodeId = ProtoParserTools.readInt64(input);
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint).
                    case 16:
                        birthRound = ProtoParserTools.readInt64(input);
                        break;
                    // Tag 26 is field 3 with wire type 2 (length-delimited). A later occurrence
                    // replaces an earlier one.
                    case 26:
                        final int timeCreatedLength = input.readVarInt(false);
                        // A zero-length body still marks the field as present. It yields the
                        // default instance, not null.
                        if (timeCreatedLength == 0) {
                            timeCreated = Timestamp.DEFAULT;
                        } else {
                            // A body declared larger than 2097152 bytes is refused before the
                            // limit is touched.
                            if (timeCreatedLength > 2097152) {
                                throw new ParseException(
                                        "time_created size " + timeCreatedLength + " is greater than max "
                                                + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length past the current limit means the body is
                                // truncated, and the limit is never widened.
                                if (startPos + timeCreatedLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parse inside its own bytes.
                                input.limit(startPos + timeCreatedLength);
                                timeCreated = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure that our position is now exactly where it would be if the limit had
                                // been pushed back before we attempted the parse.
                                if (startPos + timeCreatedLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer loop sees the
                                // original limit even after a failure.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    // Tag 34 is field 4 with wire type 2. parents is repeated, so each occurrence
                    // adds one descriptor.
                    case 34:
                        final EventDescriptor parentsItem;
                        final int parentsLength = input.readVarInt(false);
                        // An empty body still adds an entry: a default descriptor.
                        if (parentsLength == 0) {
                            parentsItem = EventDescriptor.DEFAULT;
                        } else {
                            if (parentsLength > 2097152) {
                                throw new ParseException(
                                        "parents size " + parentsLength + " is greater than max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + parentsLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + parentsLength);
                                parentsItem = EventDescriptor.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure that our position is now exactly where it would be if the limit had
                                // been pushed back before we attempted the parse.
                                if (startPos + parentsLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list holds at most 2097152
                        // parents.
                        if (parents.size() >= 2097152) {
                            throw new ParseException(
                                    "parents size " + parents.size() + " is greater than max " + 2097152);
                        }
                        // Entries keep the order in which they appear on the wire.
                        parents = ProtoParserTools.addToList(parents, parentsItem);
                        break;
                    // Tag 138 is field 17 with wire type 2: (17 << 3) | 2 = 138.
                    case 138:
                        final int versionLength = input.readVarInt(false);
                        if (versionLength == 0) {
                            version = SemanticVersion.DEFAULT;
                        } else {
                            if (versionLength > 2097152) {
                                throw new ParseException(
                                        "version size " + versionLength + " is greater than max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + versionLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + versionLength);
                                version = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure that our position is now exactly where it would be if the limit had
                                // been pushed back before we attempted the parse.
                                if (startPos + versionLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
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
            return new EventCore(creatorNodeId, birthRound, timeCreated, parents, version);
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
     * Writes a {@link EventCore} object.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException If an I/O error occurs
     */
    @Override
    public void write(@NonNull final EventCore data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order: 1, 2, 3, 4, 17.
        ProtoWriterTools.writeLong(out, EventCoreSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        ProtoWriterTools.writeLong(out, EventCoreSchema.BIRTH_ROUND, data.birthRound(), true);
        ProtoWriterTools.writeMessage(
                out,
                EventCoreSchema.TIME_CREATED,
                data.timeCreated(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        // Each parent is written as its own length-delimited field 4 entry, which is the form
        // parse reads back one at a time.
        ProtoWriterTools.writeMessageList(
                out,
                EventCoreSchema.PARENTS,
                data.parents(),
                EventDescriptor.PROTOBUF::write,
                EventDescriptor.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                EventCoreSchema.VERSION,
                data.version(),
                SemanticVersion.PROTOBUF::write,
                SemanticVersion.PROTOBUF::measureRecord);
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
    public int measureRecord(EventCore data) {
        // This mirrors write field for field, with the same flags, so a length prefix built from
        // it matches the bytes write emits.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(EventCoreSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        size += ProtoWriterTools.sizeOfLong(EventCoreSchema.BIRTH_ROUND, data.birthRound(), true);
        size += ProtoWriterTools.sizeOfMessage(
                EventCoreSchema.TIME_CREATED, data.timeCreated(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                EventCoreSchema.PARENTS, data.parents(), EventDescriptor.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                EventCoreSchema.VERSION, data.version(), SemanticVersion.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     *
     * @throws ParseException {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull EventCore item, @NonNull ReadableSequentialData input) throws ParseException {
        // The whole object is parsed from input, which advances it, and then compared with equals.
        return item.equals(parse(input));
    }
}
