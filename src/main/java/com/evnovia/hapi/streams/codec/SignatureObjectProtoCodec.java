/*
 * Converts SignatureObject records to and from protobuf wire bytes: an enum type, two int fields,
 * a raw signature byte field and a nested HashObject. parse reads one tag at a time and stores
 * each recognized field in a local that starts at its default. It builds the record when the input
 * runs out, and the nested hash is parsed by HashObject.PROTOBUF within a narrowed limit at
 * maxDepth minus one. write emits fields 1 to 5 in order, and measureRecord sizes exactly those
 * writes, so both must change together.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.hapi.streams.SignatureType;
import com.evnovia.hapi.streams.schema.SignatureObjectSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Defines the PBJ codec for parsing the bytes of a {@link SignatureObject} object into an object and
 * for writing the fields of a {@link SignatureObject} to bytes.
 */
public final class SignatureObjectProtoCodec implements Codec<SignatureObject> {

    @NonNull
    @Override
    public SignatureObject parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Depth is checked on entry, so if this level has maxDepth 0, a non-empty nested hash is
        // parsed at -1 and fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Defaults for absent fields are the enum with protobuf ordinal 0, zeros for the ints,
            // empty bytes and a null hash object.
            SignatureType type = SignatureType.fromProtobufOrdinal(0);
            int length = 0;
            int checksum = 0;
            Bytes signature = Bytes.EMPTY;
            Object hash_object = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of stream between fields ends the loop normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag shifted right three bits; for example, tag 0x22 = 34
                // gives field 4 and wire type 34 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = SignatureObjectSchema.getField(field);
                // Cases match exact tags, so a known field with a wrong wire type falls to default
                // and is rejected.
                switch (tag) {
                    case 0x0 /*field 0 type UNKNOWN*/:
                    default: {
                        final int wireType = tag & 0x07;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+ field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+ wireType);
                        // Unknown fields fail in strict mode and are otherwise skipped, with
                        // 2097152 passed as the size cap.
                        if (fieldDef == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                    break;
                    case 0x8 /*field 1 wireType 0 VARINT*/: {
                        // The raw enum varint is mapped to a SignatureType through
                        // fromProtobufOrdinal.
                        final Object value = SignatureType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        type = (SignatureType) value;
                    }
                    break;
                    case 0x10 /*field 2 wireType 0 VARINT*/: {
                        final Object value = ProtoParserTools.readInt32(input);
                        // readInt32 yields a boxed value that the cast unboxes, and a repeated
                        // field keeps only its last value.
                        length = (int) value;
                    }
                    break;
                    case 0x18 /*field 3 wireType 0 VARINT*/: {
                        final Object value = ProtoParserTools.readInt32(input);
                        checksum = (int) value;
                    }
                    break;
                    case 0x22 /*field 4 wireType 2 LENGTH_DELIMITED*/ : {
                        // Reads a length-prefixed byte field, with 2097152 passed as the size cap.
                        final Object value = ProtoParserTools.readBytes(input, 2097152L);
                        signature = (Bytes) value;
                    }
                    break;
                    case 0x2a /*field 5 wireType 2 LENGTH_DELIMITED*/ : {
                        final Object value;
                        // Named messageLength because the local length already holds field 2's
                        // value.
                        final int messageLength = input.readVarInt(false);
                        // Zero length yields HashObject.DEFAULT without a nested parse, whereas a
                        // field that never appears leaves null.
                        if (messageLength == 0) value = HashObject.DEFAULT;
                        else {
                            if (messageLength > 2097152) throw new ParseException("hash_object size " + messageLength + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            // For example, position 20 and messageLength 40 limit the nested parse
                            // to the bytes before position 60.
                            long newLimit = input.position() + messageLength;
                            try {
                                // A length reaching past the current limit cannot be satisfied, so
                                // it is rejected before the limit moves.
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = HashObject.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // The nested parse must end exactly at the narrowed limit.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // finally puts the outer limit back even if the nested parse
                                // fails.
                                input.limit(oldLimit);
                            }
                        }
                        hash_object = value;
                    }
                    break;
                }
            }
            return new SignatureObject(type, length, checksum, signature, (HashObject) hash_object);
        } catch (final ParseException e) {
            throw e;
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Writes the five fields in field-number order; signature goes through writeBytes, and
     * hash_object through the nested codec's write and measureRecord.
     */
    @Override
    public void write(@NonNull final SignatureObject data, @NonNull final WritableSequentialData out) throws IOException {
        //noinspection ConstantConditions
        ProtoWriterTools.writeEnum(out, SignatureObjectSchema.TYPE, data.type());
        ProtoWriterTools.writeInteger(out, SignatureObjectSchema.LENGTH, data.length(), true);
        ProtoWriterTools.writeInteger(out, SignatureObjectSchema.CHECKSUM, data.checksum(), true);
        //noinspection ConstantConditions
        ProtoWriterTools.writeBytes(out, SignatureObjectSchema.SIGNATURE, data.signature(), true);
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, SignatureObjectSchema.HASH_OBJECT, data.hashObject(), HashObject.PROTOBUF::write, HashObject.PROTOBUF::measureRecord);
    }

    /**
     * Measures by running a full parse from the current position, returns the bytes consumed and
     * leaves the input after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(SignatureObject data) {
        int size = 0;
        final SignatureType type = data.type();
        //noinspection ConstantConditions
        size += ProtoWriterTools.sizeOfEnum(SignatureObjectSchema.TYPE, type);
        size += ProtoWriterTools.sizeOfInteger(SignatureObjectSchema.LENGTH, data.length(), true);
        size += ProtoWriterTools.sizeOfInteger(SignatureObjectSchema.CHECKSUM, data.checksum(), true);
        final Bytes signature = data.signature();
        //noinspection ConstantConditions
        size += ProtoWriterTools.sizeOfBytes(SignatureObjectSchema.SIGNATURE, signature, true);
        final HashObject hashObject = data.hashObject();
        //noinspection ConstantConditions
        size += ProtoWriterTools.sizeOfMessage(SignatureObjectSchema.HASH_OBJECT, hashObject, HashObject.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final SignatureObject item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
