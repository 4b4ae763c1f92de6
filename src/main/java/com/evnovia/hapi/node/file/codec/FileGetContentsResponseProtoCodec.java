/*
 * Encodes and decodes FileGetContentsResponse in protobuf binary form. Field 1 holds a
 * ResponseHeader and field 2 a FileContents, each as a length-delimited nested message handled by
 * that type's own PROTOBUF codec. parse reads tags until the input runs out, narrowing the input's
 * limit around each nested message and restoring it afterwards. write and measureRecord emit and
 * size the same two fields in the same order, so they must change together. measure and fastEquals
 * both run a full parse and so advance the input.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.FileContents;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.schema.FileGetContentsResponseSchema;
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

/** Protobuf codec for FileGetContentsResponse */
public final class FileGetContentsResponseProtoCodec implements Codec<FileGetContentsResponse> {
    @NonNull
    @Override
    public FileGetContentsResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth budget falls by one per nested message, so at maxDepth 0 this message parses,
        // but a nested header or fileContents fails on entry.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // define and init vars for each field
            ResponseHeader header = null;
            // Null marks a field that never appeared in the input, and the record is built from
            // whatever value was seen last.
            FileContents fileContents = null;
            // iterate over all bytes from input data
            while (input.hasRemaining()) {
                // read the tag on the field
                int tag;
                try {
                    // Running out of data while reading a tag ends the message normally instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // we are done reading data
                }
                // A tag packs the field number above three wire-type bits. For example, tag 18
                // gives 18 >>> 3 = 2 and 18 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FileGetContentsResponseSchema.getField(field);
                // Only exact tags match. Case 0b1010 is 10 = (1 << 3) | 2, and 0b10010 is 18 = (2
                // << 3) | 2, so field 1 or 2 sent with any other wire type falls to the default
                // branch.
                switch (tag) {
                    case 0b1010 /* = Field 1, LENGTH_DELIMITED */ -> {
                        final int messageLength = input.readVarInt(false);
                        ResponseHeader value;
                        // A zero length yields the shared DEFAULT instance rather than null, so a
                        // present but empty header still differs from a missing one.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ResponseHeader.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This is checked before narrowing, so a length that runs past the
                                // current limit fails instead of widening the window. For example,
                                // at position 100 with limit 120, a length of 30 throws here.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared boundary, or
                                // the data is rejected.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer loop gets its
                                // original limit back even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                    }
                    case 0b10010 /* = Field 2, LENGTH_DELIMITED */ -> {
                        final int messageLength = input.readVarInt(false);
                        FileContents value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.file.FileContents.DEFAULT;
                        } else {
                            // The same cap as for the header applies, checked before any byte of
                            // the nested message is read.
                            if (messageLength > 2097152) {
                                throw new ParseException("fileContents size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.file.FileContents.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // A second occurrence of field 2 replaces the earlier value rather than
                        // merging with it.
                        fileContents = value;
                    }
                    default -> {
                        final int wireType = tag & 0x07;
                        final int fieldNumber = tag >>> 3;
                        // Field number 0 is not valid in protobuf, so tags 0 to 7 are rejected
                        // here.
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        // Wire types 6 and 7 are not defined by protobuf, so they are rejected
                        // before any skip is tried.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema knows can only land here with a mismatched
                        // wire type. For example, tag 8 is field 1 with wire type 0, which is
                        // reported as a bad tag rather than an unknown field.
                        if (fieldDefinition != null) {
                            throw new IOException("Bad tag [" + tag + "], field ["
                                    + fieldNumber + "] wireType [" + wireType
                                    + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(fieldNumber);
                        }
                        // In lenient mode an unknown field is skipped, with 2097152 passed as the
                        // size limit for the skip.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                    }
                }
            }
            return new FileGetContentsResponse(header, fileContents);
        } catch (Exception e) {
            // ParseExceptions, such as the size-cap error, reach the caller unchanged. Anything
            // else, such as a buffer exception or IOException, is wrapped.
            if (e instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FileGetContentsResponse data, @NonNull final WritableSequentialData output)
            throws IOException {
        // The header is written before fileContents, giving ascending field order. Each call gets
        // the nested codec's write and measureRecord.
        ProtoWriterTools.writeMessage(
                output,
                FileGetContentsResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::write,
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output,
                FileGetContentsResponseSchema.FILE_CONTENTS,
                data.fileContents(),
                com.evnovia.hapi.node.file.FileContents.PROTOBUF::write,
                com.evnovia.hapi.node.file.FileContents.PROTOBUF::measureRecord);
    }

    /**
     * Returns how many bytes a full parse consumed from the current position and leaves the input
     * advanced past them. The long difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var startPos = input.position();
        this.parse(input);
        final var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(final FileGetContentsResponse data) {
        // Sums the encoded size of both fields with the same schema definitions and nested
        // measureRecord calls that write uses, so the two must stay in step.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                FileGetContentsResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                FileGetContentsResponseSchema.FILE_CONTENTS,
                data.fileContents(),
                com.evnovia.hapi.node.file.FileContents.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FileGetContentsResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by a full parse followed by the record's equals. The input is
        // consumed, and malformed input throws instead of returning false.
        final FileGetContentsResponse inputItem = parse(input);
        return item.equals(inputItem);
    }
}
