/*
 * Converts SidecarFile values, a single repeated list of TransactionSidecarRecord, to and from
 * protobuf bytes. parse collects each field-1 body through the nested record codec inside a
 * temporarily narrowed limit, caps both per-entry size and entry count, and builds the file once
 * input runs out. write and measureRecord each handle the one list field with the element codec's
 * write and measureRecord. measure and fastEquals parse the input and leave its position advanced.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.schema.SidecarFileSchema;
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

public final class SidecarFileProtoCodec implements Codec<com.evnovia.hapi.streams.SidecarFile> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public com.evnovia.hapi.streams.SidecarFile parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Nested record parses receive maxDepth - 1, so the depth check fires one level down when
        // this is called with 0 and a non-empty entry appears.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With no field-1 tags in the input, the file is built with this empty list.
            List<com.evnovia.hapi.streams.TransactionSidecarRecord> sidecarRecords = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of input where a tag would begin closes the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int fieldNum = tag >>> 3;
                final var field = SidecarFileSchema.getField(fieldNum);
                // Tag 10 is field 1 with wire type 2 (length-delimited), the only layout accepted
                // for sidecar_records.
                switch (tag) {
                    case 10: {
                        final var length = input.readVarInt(false);
                        final com.evnovia.hapi.streams.TransactionSidecarRecord value;
                        // An empty entry adds the DEFAULT record without calling the nested codec.
                        if (length == 0) {
                            value = com.evnovia.hapi.streams.TransactionSidecarRecord.DEFAULT;
                        } else {
                            // This caps one entry's bytes; the entry count is capped separately
                            // below.
                            if (length > 2097152) {
                                throw new ParseException("sidecar_records size " + length
                                                + " is greater than max 2097152");
                            }
                            // The nested parser sees only this entry: position 0 with length 30
                            // sets the limit to 30, and a larger outer limit is restored
                            // afterwards.
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = com.evnovia.hapi.streams.TransactionSidecarRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The entry must be consumed exactly to its declared end, or
                                // parsing fails.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            }
                            finally {
                                // Restored even on failure so the outer loop keeps its full bound.
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before appending, so at most 2097152 entries are accepted and
                        // the next one throws.
                        if (sidecarRecords.size() >= 2097152) {
                            throw new ParseException("sidecar_records size " + sidecarRecords.size()
                                            + " is greater than max 2097152");
                        }
                        // Reassigned because the list starts as Collections.emptyList(), which
                        // cannot be added to in place.
                        sidecarRecords = ProtoParserTools.addToList(sidecarRecords, value);
                        }   break;
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, so such a tag is rejected outright.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "
                                    + fieldNum);
                        }
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // Unknown fields throw in strict mode and are skipped otherwise. Field 1
                        // arriving with a wrong wire type ends here and always fails.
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
            // Built once the loop ends, so every entry read has been added.
            return new com.evnovia.hapi.streams.SidecarFile(
                    sidecarRecords);
        } catch (Exception anyException) {
            // Any non-ParseException is wrapped, so callers handle a single exception type.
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
            @NonNull final com.evnovia.hapi.streams.SidecarFile data,
            @NonNull final WritableSequentialData out) throws IOException {
        final FieldDefinition f1 = SidecarFileSchema.SIDECAR_RECORDS;
        final var f1Value = data.sidecarRecords();
        final Codec f1ValueCodec = com.evnovia.hapi.streams.TransactionSidecarRecord.PROTOBUF;
        Objects.requireNonNull(f1ValueCodec);
        // Emits the whole list through writeMessageList, passing the element codec's measureRecord
        // for sizing.
        ProtoWriterTools.writeMessageList(out, f1, f1Value, f1ValueCodec::write, com.evnovia.hapi.streams.TransactionSidecarRecord.PROTOBUF::measureRecord);
    }
    /**
     * Returns the number of bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses to find the size, so the input is consumed and the long difference is cast to
        // int.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int)(end - start);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final com.evnovia.hapi.streams.SidecarFile data) {
        // Must match what write emits for the single list field.
        int size = 0;
        // field + length of field if message is used
        size += ProtoWriterTools.sizeOfMessageList(SidecarFileSchema.SIDECAR_RECORDS, data.sidecarRecords(), com.evnovia.hapi.streams.TransactionSidecarRecord.PROTOBUF::measureRecord);
        return size;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final com.evnovia.hapi.streams.SidecarFile item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by full parse and equals, advancing the input and throwing on malformed bytes.
        final var inputItem = parse(input);
        return item.equals(inputItem);
    }
}
