/*
 * Converts SignatureFile records, which hold two nested SignatureObject messages, to and from
 * protobuf wire bytes. parse reads tags until the input is exhausted and hands each non-empty
 * nested message to SignatureObject.PROTOBUF inside a narrowed input limit. It then builds the
 * record from the two results. write emits field 1 then field 2, and measureRecord adds up the
 * sizes of the same two fields, so both must change together. Nesting depth is bounded by passing
 * maxDepth minus one to every nested parse.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.SignatureFile;
import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.hapi.streams.schema.SignatureFileSchema;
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
 * Defines the PBJ codec for parsing the bytes of a {@link SignatureFile} object into an object and
 * for writing the fields of a {@link SignatureFile} to bytes.
 */
public final class SignatureFileProtoCodec implements Codec<SignatureFile> {

    @NonNull
    @Override
    public SignatureFile parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // With maxDepth 0 this message still parses, but a non-empty signature inside it reaches
        // the nested parse with -1 and fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Either signature stays null when its field never appears, and a repeated field
            // replaces the earlier value.
            Object file_signature = null;
            Object metadata_signature = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException on a tag read is treated as the clean end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = SignatureFileSchema.getField(field);
                // Matching on the full tag means that field 1 or 2 with any wire type other than 2
                // ends in the default branch and fails as a bad tag, since the schema knows the
                // field.
                switch (tag) {
                    case 0x0 /*field 0 type UNKNOWN*/:
                    default: {
                        final int wireType = tag & 0x07;
                        // Field 0 is invalid in protobuf, and wire types above 5 are rejected.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+ field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+ wireType);
                        if (fieldDef == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            // Unknown fields are rejected in strict mode and otherwise skipped,
                            // with 2097152 passed as the size cap.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                    break;
                    // Tag 0xa is (1 << 3) | 2, which is field 1, length-delimited.
                    case 0xa /*field 1 wireType 2 LENGTH_DELIMITED*/ : {
                        final Object value;
                        final int length = input.readVarInt(false);
                        // An empty nested message becomes SignatureObject.DEFAULT, which differs
                        // from null, the value left when the field is absent.
                        if (length == 0) value = SignatureObject.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("file_signature size " + length + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                // Rejects a declared length that runs past the current limit, for
                                // example 80 bytes declared with only 50 left.
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                // The narrowed limit confines the nested parse to exactly this
                                // message's bytes.
                                input.limit(newLimit);
                                value = SignatureObject.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // The nested parser must have consumed the full declared length.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the caller's limit survives a failed
                                // nested parse.
                                input.limit(oldLimit);
                            }
                        }
                        file_signature = value;
                    }
                    break;
                    // Tag 0x12 is (2 << 3) | 2; this branch repeats the field 1 logic for
                    // metadata_signature.
                    case 0x12 /*field 2 wireType 2 LENGTH_DELIMITED*/ : {
                        final Object value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = SignatureObject.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("metadata_signature size " + length + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = SignatureObject.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        metadata_signature = value;
                    }
                    break;
                }
            }
            return new SignatureFile((SignatureObject) file_signature, (SignatureObject) metadata_signature);
        } catch (final ParseException e) {
            throw e;
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Writes file_signature then metadata_signature, passing each nested message along with its
     * codec's write and measureRecord.
     */
    @Override
    public void write(@NonNull final SignatureFile data, @NonNull final WritableSequentialData out) throws IOException {
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, SignatureFileSchema.FILE_SIGNATURE, data.fileSignature(), SignatureObject.PROTOBUF::write, SignatureObject.PROTOBUF::measureRecord);
        //noinspection ConstantConditions
        ProtoWriterTools.writeMessage(out, SignatureFileSchema.METADATA_SIGNATURE, data.metadataSignature(), SignatureObject.PROTOBUF::write, SignatureObject.PROTOBUF::measureRecord);
    }

    /**
     * Returns the byte count of one full parse starting at the current position, and leaves the
     * position after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(SignatureFile data) {
        int size = 0;
        final SignatureObject fileSignature = data.fileSignature();
        //noinspection ConstantConditions
        size += ProtoWriterTools.sizeOfMessage(SignatureFileSchema.FILE_SIGNATURE, fileSignature, SignatureObject.PROTOBUF::measureRecord);
        final SignatureObject metadataSignature = data.metadataSignature();
        //noinspection ConstantConditions
        size += ProtoWriterTools.sizeOfMessage(SignatureFileSchema.METADATA_SIGNATURE, metadataSignature, SignatureObject.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final SignatureFile item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
