/*
 * Converts RecordStreamFile values to and from protobuf wire bytes. parse reads the input tag by
 * tag. It hands each length-delimited body to the nested type's PROTOBUF codec inside a
 * temporarily narrowed input limit, collects the results in locals, and builds the record once the
 * input runs out. write emits the six fields in field-number order, passing the nested codecs'
 * measureRecord along for sizes. measureRecord sums the same fields in the same order, so the two
 * must change together. measure and fastEquals both run a full parse, which advances the input's
 * position.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.streams.schema.RecordStreamFileSchema;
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
import java.util.Objects;

/**
 * Has no fields; all per-call state lives in the locals of parse, and the nested codecs are
 * reached through the static PROTOBUF constants.
 */
public final class RecordStreamFileProtoCodec implements Codec<com.evnovia.hapi.streams.RecordStreamFile> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public com.evnovia.hapi.streams.RecordStreamFile parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Each nested parse is called with maxDepth - 1. With 0, this top-level parse proceeds,
        // but a non-empty nested field would recurse with -1 and fail here. Zero-length nested
        // fields never recurse, since they take DEFAULT.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field absent from the input leaves its message null, its list empty or blockNumber
            // at 0, and those values go into the record as they are.
            com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion = null;
            com.evnovia.hapi.streams.HashObject startObjectRunningHash = null;
            List<com.evnovia.hapi.streams.RecordStreamItem> recordStreamItems = Collections.emptyList();
            com.evnovia.hapi.streams.HashObject endObjectRunningHash = null;
            long blockNumber = 0L;
            List<com.evnovia.hapi.streams.SidecarMetadata> sidecars = Collections.emptyList();
            // Reads up to the current limit. When this codec runs nested, the caller has narrowed
            // that limit to the message's end, which is how the loop knows where the message
            // stops.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes exactly where a tag would start is treated as the
                    // normal end of the message, not an error.
                    break;
                }
                // A protobuf tag is (fieldNum << 3) | wireType. Tag 10 is field 1 with wire type 2
                // (length-delimited), tag 40 is field 5 with wire type 0 (varint), and tag 50 is
                // field 6 with wire type 2.
                final int fieldNum = tag >>> 3;
                // Used only in the default branch, to tell a schema field sent with an unexpected
                // wire type apart from a field number the schema does not return.
                final var field = RecordStreamFileSchema.getField(fieldNum);
                // Matching the whole tag accepts a field only with its expected wire type; any
                // other combination falls through to default.
                switch (tag) {
                    case 10: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.SemanticVersion value;
                        // An empty body yields the shared DEFAULT instance without calling the
                        // nested codec.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.SemanticVersion.DEFAULT;
                        } else {
                            // The declared byte length is bounded before any limit is moved.
                            if (length > 2097152) {
                                throw new ParseException("hapi_proto_version size " + length
                                                + " is greater than max 2097152");
                            }
                            // The nested parse sees only its own bytes. At position 100 with
                            // length 20, the limit becomes 120; if the outer limit were 110, the
                            // body would run past it and BufferUnderflowException is thrown.
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.node.base.SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at newLimit. Stopping short
                                // means it did not consume the declared length, so the field is
                                // rejected.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                // Restores the outer limit even when the nested parse throws, so
                                // the outer loop and the caller keep their original bound.
                                input.limit(oldLimit);
                            }
                        }
                        // A later occurrence of this field replaces the earlier one rather than
                        // merging with it, and the same holds for the other singular fields.
                        hapiProtoVersion = value;
                        }   break;
                    case 18: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.streams.HashObject value;
                        if (length == 0) {
                            value = com.evnovia.hapi.streams.HashObject.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("start_object_running_hash size " + length
                                                + " is greater than max 2097152");
                            }
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.streams.HashObject.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                input.limit(oldLimit);
                            }
                        }
                        startObjectRunningHash = value;
                        }   break;
                    case 26: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.streams.RecordStreamItem value;
                        if (length == 0) {
                            value = com.evnovia.hapi.streams.RecordStreamItem.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("record_stream_items size " + length
                                                + " is greater than max 2097152");
                            }
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.streams.RecordStreamItem.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before appending, so the list never exceeds 2097152 entries and
                        // the next one throws. This caps the entry count, separately from the
                        // per-entry byte cap above.
                        if (recordStreamItems.size() >= 2097152) {
                            throw new ParseException("record_stream_items size " + recordStreamItems.size()
                                            + " is greater than max 2097152");
                        }
                        // The result is reassigned because the list starts as
                        // Collections.emptyList(), which cannot be added to in place.
                        recordStreamItems = ProtoParserTools.addToList(recordStreamItems, value);
                        }   break;
                    case 34: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.streams.HashObject value;
                        if (length == 0) {
                            value = com.evnovia.hapi.streams.HashObject.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("end_object_running_hash size " + length
                                                + " is greater than max 2097152");
                            }
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.streams.HashObject.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                input.limit(oldLimit);
                            }
                        }
                        endObjectRunningHash = value;
                        }   break;
                    case 40: {
                        // Field 5 is a bare varint with no length prefix, so it needs no limit
                        // handling; the last occurrence wins.
                        final var value = ProtoParserTools.readInt64(input);
                        blockNumber = value;
                        }   break;
                    case 50: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.streams.SidecarMetadata value;
                        if (length == 0) {
                            value = com.evnovia.hapi.streams.SidecarMetadata.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("sidecars size " + length
                                                + " is greater than max 2097152");
                            }
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.streams.SidecarMetadata.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The same count cap as for record_stream_items, applied to the sidecar
                        // entries.
                        if (sidecars.size() >= 2097152) {
                            throw new ParseException("sidecars size " + sidecars.size()
                                            + " is greater than max 2097152");
                        }
                        sidecars = ProtoParserTools.addToList(sidecars, value);
                        }   break;
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so such a tag means the bytes
                        // do not form a message.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "
                                    + fieldNum);
                        }
                        // Only wire types 0 through 5 are accepted, because skipField needs a
                        // known wire type to find where the field ends.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // Unknown field numbers fail in strict mode; otherwise their bytes are
                        // skipped by wire type, bounded by 2097152, and left out of the result. A
                        // known field number that reaches this point carries the wrong wire type,
                        // which fails in either mode.
                        if (field == null) {
                            if (strictMode)
                                throw new UnknownFieldException(fieldNum);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                    2097152);
                        } else
                            throw new IOException("Bad tag [" + tag +
                                    "], field [" + fieldNum +
                                    "] wireType [" + wireType + "]");
                    }
                }
            }
            // Built only after the loop ends, so every occurrence in the input has been applied
            // first.
            return new com.evnovia.hapi.streams.RecordStreamFile(
                    hapiProtoVersion,
                    startObjectRunningHash,
                    recordStreamItems,
                    endObjectRunningHash,
                    blockNumber,
                    sidecars);
        } catch (Exception anyException) {
            // Callers only ever see ParseException: one thrown here or by a nested codec passes
            // through unchanged, while IOException, buffer exceptions and anything else are
            // wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final com.evnovia.hapi.streams.RecordStreamFile data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, the same order in which measureRecord sums
        // them.
        final FieldDefinition f1 = RecordStreamFileSchema.HAPI_PROTO_VERSION;
        final var f1Value = data.hapiProtoVersion();
        final Codec f1ValueCodec = SemanticVersion.PROTOBUF;
        // Throws NullPointerException before anything is written for this field if the codec
        // constant is null.
        Objects.requireNonNull(f1ValueCodec);
        // writeMessage receives the nested codec's measureRecord as well as its write, since a
        // length-delimited field needs the body size for its prefix.
        ProtoWriterTools.writeMessage(out, f1, f1Value, f1ValueCodec::write, SemanticVersion.PROTOBUF::measureRecord);
        final FieldDefinition f2 = RecordStreamFileSchema.START_OBJECT_RUNNING_HASH;
        final var f2Value = data.startObjectRunningHash();
        final Codec f2ValueCodec = com.evnovia.hapi.streams.HashObject.PROTOBUF;
        Objects.requireNonNull(f2ValueCodec);
        ProtoWriterTools.writeMessage(out, f2, f2Value, f2ValueCodec::write, com.evnovia.hapi.streams.HashObject.PROTOBUF::measureRecord);
        final FieldDefinition f3 = RecordStreamFileSchema.RECORD_STREAM_ITEMS;
        final var f3Value = data.recordStreamItems();
        final Codec f3ValueCodec = com.evnovia.hapi.streams.RecordStreamItem.PROTOBUF;
        Objects.requireNonNull(f3ValueCodec);
        // Repeated fields go through writeMessageList, which is given the element codec's write
        // and measureRecord.
        ProtoWriterTools.writeMessageList(out, f3, f3Value, f3ValueCodec::write, com.evnovia.hapi.streams.RecordStreamItem.PROTOBUF::measureRecord);
        final FieldDefinition f4 = RecordStreamFileSchema.END_OBJECT_RUNNING_HASH;
        final var f4Value = data.endObjectRunningHash();
        final Codec f4ValueCodec = com.evnovia.hapi.streams.HashObject.PROTOBUF;
        Objects.requireNonNull(f4ValueCodec);
        ProtoWriterTools.writeMessage(out, f4, f4Value, f4ValueCodec::write, com.evnovia.hapi.streams.HashObject.PROTOBUF::measureRecord);
        // block_number is the only scalar field, so it is written directly with no nested codec.
        ProtoWriterTools.writeLong(out, RecordStreamFileSchema.BLOCK_NUMBER, data.blockNumber(), true);
        final FieldDefinition f6 = RecordStreamFileSchema.SIDECARS;
        final var f6Value = data.sidecars();
        final Codec f6ValueCodec = com.evnovia.hapi.streams.SidecarMetadata.PROTOBUF;
        Objects.requireNonNull(f6ValueCodec);
        ProtoWriterTools.writeMessageList(out, f6, f6Value, f6ValueCodec::write, com.evnovia.hapi.streams.SidecarMetadata.PROTOBUF::measureRecord);
    }
    /**
     * Returns the number of bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parsing consumes the message, leaving the input's position after it, so a caller that
        // wants to read it again must reset the position. The long difference is cast to int.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int)(end - start);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final com.evnovia.hapi.streams.RecordStreamFile data) {
        // Must mirror write field for field. Adding, removing or reordering a field in one without
        // the other makes this total disagree with the bytes write produces.
        int size = 0;
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessage(RecordStreamFileSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(), SemanticVersion.PROTOBUF::measureRecord);
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessage(RecordStreamFileSchema.START_OBJECT_RUNNING_HASH, data.startObjectRunningHash(), com.evnovia.hapi.streams.HashObject.PROTOBUF::measureRecord);
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessageList(RecordStreamFileSchema.RECORD_STREAM_ITEMS, data.recordStreamItems(), com.evnovia.hapi.streams.RecordStreamItem.PROTOBUF::measureRecord);
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessage(RecordStreamFileSchema.END_OBJECT_RUNNING_HASH, data.endObjectRunningHash(), com.evnovia.hapi.streams.HashObject.PROTOBUF::measureRecord);
        // field + length of field if long is used
        size += ProtoWriterTools.sizeOfLong(RecordStreamFileSchema.BLOCK_NUMBER, data.blockNumber(), true);
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessageList(RecordStreamFileSchema.SIDECARS, data.sidecars(), com.evnovia.hapi.streams.SidecarMetadata.PROTOBUF::measureRecord);
        return size;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final com.evnovia.hapi.streams.RecordStreamFile item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Runs a full parse rather than a byte comparison, so it costs as much as parse, advances
        // the input, and throws ParseException on malformed bytes instead of returning false.
        final var inputItem = parse(input);
        return item.equals(inputItem);
    }
}
