/*
 * Encodes and decodes FileGetInfoQuery in protobuf binary form. Field 1 holds a QueryHeader and
 * field 2 a FileID, each as a length-delimited nested message delegated to that type's PROTOBUF
 * codec. parse loops over tags while input remains, temporarily narrowing the input's limit to
 * each nested message's length. write and measureRecord cover the same two fields in the same
 * order, so the size they report matches what is written. measure and fastEquals both rely on a
 * full parse, which moves the input position.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.hapi.node.file.schema.FileGetInfoQuerySchema;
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

/** Protobuf codec for FileGetInfoQuery */
public final class FileGetInfoQueryProtoCodec implements Codec<FileGetInfoQuery> {
    @NonNull
    @Override
    public FileGetInfoQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nesting level passes maxDepth - 1. For example, a call with maxDepth 0 parses this
        // query, but a nested QueryHeader then receives -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // define and init vars for each field
            QueryHeader header = null;
            // These stay null when a field is absent. If a field repeats, the last value read
            // wins.
            FileID fileID = null;
            // iterate over all bytes from input data
            while (input.hasRemaining()) {
                // read the tag on the field
                int tag;
                try {
                    // End of data at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // we are done reading data
                }
                // The field number is the tag shifted right by three. For example, tag 10 gives
                // field 1 and tag 18 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FileGetInfoQuerySchema.getField(field);
                // The cases match whole tags: 0b1010 is 10 = (1 << 3) | 2 and 0b10010 is 18 = (2
                // << 3) | 2. A known field number with any other wire type goes to the default
                // branch.
                switch (tag) {
                    case 0b1010 /* = Field 1, LENGTH_DELIMITED */ -> {
                        final int messageLength = input.readVarInt(false);
                        QueryHeader value;
                        // An empty nested message gives the DEFAULT instance, not null, so an
                        // empty header sent on the wire stays distinguishable from no header.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.QueryHeader.DEFAULT;
                        } else {
                            // The length is capped before the limit is touched, so an oversized
                            // declared length fails with this message instead of an attempted
                            // read.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit fails before
                                // narrowing. For example, at position 40 with limit 50, a length
                                // of 20 throws here instead of reading beyond the enclosing
                                // message.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // Ending anywhere other than the declared end means the nested
                                // bytes did not form one complete message, so parsing stops with
                                // an error.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is put back in finally, so an exception inside the
                                // nested parse cannot leave the outer input narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                    }
                    case 0b10010 /* = Field 2, LENGTH_DELIMITED */ -> {
                        final int messageLength = input.readVarInt(false);
                        FileID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.FileID.DEFAULT;
                        } else {
                            // The FileID length gets the same cap and bounds checks as the header.
                            if (messageLength > 2097152) {
                                throw new ParseException("fileID size " + messageLength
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
                                value = com.evnovia.hapi.node.base.FileID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        fileID = value;
                    }
                    default -> {
                        final int wireType = tag & 0x07;
                        final int fieldNumber = tag >>> 3;
                        // Tags below 8 carry field number 0, which protobuf does not allow.
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        // Only wire types 0 to 5 are accepted, so 6 and 7 fail before skipping.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // The schema knows this field number but the wire type did not match the
                        // cases above. For example, tag 16 is field 2 with wire type 0, and it is
                        // rejected as a bad tag.
                        if (fieldDefinition != null) {
                            throw new IOException("Bad tag [" + tag + "], field ["
                                    + fieldNumber + "] wireType [" + wireType
                                    + "]");
                        }
                        // In strict mode any field number outside the schema fails. Otherwise it
                        // is skipped with 2097152 as the size limit.
                        if (strictMode) {
                            throw new UnknownFieldException(fieldNumber);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                    }
                }
            }
            return new FileGetInfoQuery(header, fileID);
        } catch (Exception e) {
            // An existing ParseException is rethrown unchanged, so its message survives. Every
            // other exception, such as an IOException from the checks above, becomes the cause of
            // a new ParseException.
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
    public void write(@NonNull final FileGetInfoQuery data, @NonNull final WritableSequentialData output)
            throws IOException {
        // The header goes out before fileID in ascending field order. Each call gets the nested
        // codec's write and measureRecord.
        ProtoWriterTools.writeMessage(
                output,
                FileGetInfoQuerySchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::write,
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output,
                FileGetInfoQuerySchema.FILE_ID,
                data.fileID(),
                com.evnovia.hapi.node.base.FileID.PROTOBUF::write,
                com.evnovia.hapi.node.base.FileID.PROTOBUF::measureRecord);
    }

    /**
     * Parses from the current position and returns the distance advanced, leaving the input just
     * after the parsed data. The long difference is cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var startPos = input.position();
        this.parse(input);
        final var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(final FileGetInfoQuery data) {
        // Adds the sizes of the same two fields that write emits, using the same schema
        // definitions and nested measureRecord calls.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                FileGetInfoQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                FileGetInfoQuerySchema.FILE_ID, data.fileID(), com.evnovia.hapi.node.base.FileID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FileGetInfoQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a complete parse and compares with the record's equals. The input is consumed
        // either way, and bad data throws ParseException rather than returning false.
        final FileGetInfoQuery inputItem = parse(input);
        return item.equals(inputItem);
    }
}
