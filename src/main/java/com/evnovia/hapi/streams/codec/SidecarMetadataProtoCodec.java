/*
 * Converts SidecarMetadata records to and from protobuf wire bytes. parse walks the input tag by
 * tag, filling a nested hash message, an int id and a list of SidecarType values, and builds the
 * record once the input runs out. write emits those three fields in field-number order, and
 * measureRecord sums the sizes of exactly those writes, so the two must change together. Nested
 * hash messages are parsed by HashObject.PROTOBUF inside a temporarily narrowed input limit, with
 * maxDepth reduced by one per level. measure and fastEquals both reuse parse and advance the input
 * position.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SidecarMetadata;
import com.evnovia.hapi.streams.SidecarType;
import com.evnovia.hapi.streams.schema.SidecarMetadataSchema;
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
 * Defines the PBJ codec for parsing the bytes of a {@link SidecarMetadata} object into an object and
 * for writing the fields of a {@link SidecarMetadata} to bytes.
 */
public final class SidecarMetadataProtoCodec implements Codec<SidecarMetadata> {

    @NonNull
    @Override
    public SidecarMetadata parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked before anything is read, so a top-level call with maxDepth 0 still succeeds, but
        // any non-empty nested hash is then parsed with -1 and fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields absent from the input keep these values: hash stays null, id 0 and types an
            // empty list. A repeated hash or id overwrites the earlier value, while types entries
            // accumulate.
            Object hash = null;
            int id = 0;
            List<SidecarType> types = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the stream ended between fields,
                    // and the loop ends as a normal end of message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number above three wire-type bits; for example, tag 0x1a =
                // 26 gives field 26 >>> 3 = 3 and wire type 26 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = SidecarMetadataSchema.getField(field);
                // Switching on the whole tag rather than the field means a known field arriving
                // with an unexpected wire type falls to default and is rejected as a bad tag.
                switch (tag) {
                    case 0x0 /*field 0 type UNKNOWN*/:
                    default: {
                        final int wireType = tag & 0x07;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+ field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+ wireType);
                        // Only fields the schema doesn't know are skipped, and only outside strict
                        // mode; each skip is given 2097152 as its size cap.
                        if (fieldDef == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                    break;
                    case 0xa /*field 1 wireType 2 LENGTH_DELIMITED*/ : {
                        final Object value;
                        final int length = input.readVarInt(false);
                        // A zero-length hash is taken as the default HashObject without calling
                        // the nested parser, unlike an absent hash, which stays null.
                        if (length == 0) value = HashObject.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("hash size " + length + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            // The limit is pulled in to the end of the nested message so the
                            // nested parser cannot read past it; for example, position 10 and
                            // length 34 give limit 44.
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = HashObject.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // The nested parser must stop exactly at the narrowed limit, or
                                // the message is rejected.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer limit comes back even when the
                                // nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        hash = value;
                    }
                    break;
                    case 0x10 /*field 2 wireType 0 VARINT*/: {
                        final Object value = ProtoParserTools.readInt32(input);
                        // readInt32 returns a boxed value here, and the cast unboxes it.
                        id = (int) value;
                    }
                    break;
                    case 0x18 /*field 3 wireType 0 VARINT*/: {
                        // Unpacked form: one enum per tag, appended to whatever types already
                        // holds; the helper's returned list is the one kept.
                        final Object value = SidecarType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        // The count is checked before adding, so this path accepts at most 2097152
                        // entries.
                        if (types.size() >= 2097152) throw new ParseException("types size " + types.size() + " is greater than max 2097152");
                        types = ProtoParserTools.addToList(types, (SidecarType) value);
                    }
                    break;
                    case 0x1a /*field 3 wireType 2 LENGTH_DELIMITED*/ : {
                        // Packed form: one length prefix followed by back-to-back enum varints,
                        // added to the same list as the unpacked form, so both forms can appear in
                        // one message.
                        final long length = input.readVarInt(false);
                        if (length > 2097152L) throw new ParseException("types size " + length + " is greater than max 2097152");
                        if (input.remaining()< length) throw new BufferUnderflowException();
                        long oldLimit = input.limit();
                        long expectedPos = input.position() + length;
                        // Narrowing the limit makes hasRemaining false at the end of the packed
                        // run, which ends the inner loop.
                        input.limit(input.position() + length);
                        while(input.hasRemaining()) {
                            final Object value = SidecarType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                            types = ProtoParserTools.addToList(types, (SidecarType) value);
                        }
                        input.limit(oldLimit);
                        // Once the limit is restored, the position must sit exactly at the end of
                        // the packed run.
                        if (input.position() != expectedPos) throw new BufferUnderflowException();
                    }
                    break;
                }
            }
            return new SidecarMetadata((HashObject) hash, id, types);
        } catch (final ParseException e) {
            throw e;
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Writes hash, id and types in field-number order, each keyed by its schema field definition.
     */
    @Override
    public void write(@NonNull final SidecarMetadata data, @NonNull final WritableSequentialData out) throws IOException {
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, SidecarMetadataSchema.HASH, data.hash(), HashObject.PROTOBUF::write, HashObject.PROTOBUF::measureRecord);
        ProtoWriterTools.writeInteger(out, SidecarMetadataSchema.ID, data.id(), true);
        //noinspection ConstantConditions
        ProtoWriterTools.writeEnumList(out, SidecarMetadataSchema.TYPES, data.types());
    }

    /**
     * Runs a full parse from the current position and returns how many bytes it consumed, leaving
     * the position after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(SidecarMetadata data) {
        int size = 0;
        final HashObject hash = data.hash();
        //noinspection ConstantConditions
        size += ProtoWriterTools.sizeOfMessage(SidecarMetadataSchema.HASH, hash, HashObject.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfInteger(SidecarMetadataSchema.ID, data.id(), true);
        size += ProtoWriterTools.sizeOfEnumList(SidecarMetadataSchema.TYPES, data.types());
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final SidecarMetadata item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
