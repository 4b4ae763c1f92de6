package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.schema.FileGetContentsQuerySchema;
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
 * Codec for processing {@link FileGetContentsQuery} objects.
 */
public final class FileGetContentsQueryProtoCodec implements Codec<FileGetContentsQuery> {
    /**
     * Parses a file get contents query from the input.
     * 
     * @param input The stream to read from
     * @param strictMode If true, reject unknown fields. If false, skip silently.
     * @param depth The remaining allowed depth of nested messages.
     * @return the parsed query
     */
    @NonNull
    @Override
    public FileGetContentsQuery parse(@NonNull
    final ReadableSequentialData input, @SuppressWarnings("unused")
    final boolean strictMode, final int depth) throws ParseException {
        // Nested messages receive depth - 1, so negative depth means the nesting limit was
        // exceeded.
        if(depth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields stay null when absent. A present field with zero length becomes the
            // DEFAULT instance instead.
            QueryHeader header = null;
            FileID fileID = null;
        
            int field;
            FieldDefinition fieldDefinition;
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // An end of stream at a tag boundary ends the query cleanly.
                    tag = input.readVarInt(false);
                } catch (EOFException e) { break; }
                field = tag >>> 3;
                fieldDefinition = FileGetContentsQuerySchema.getField(field);
                // Cases match the full tag, so a known field number with an unexpected wire type
                // falls to the default branch.
                switch (tag) {
                    // 0x0a is field 1 with wire type 2, since (1 << 3) | 2 = 10. A repeated header
                    // replaces the earlier one.
                    case 0x0a -> {
                        final var length = input.readVarInt(false);
                         if (length == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // 2097152 is 2 * 1024 * 1024, the cap on a nested message's declared
                            // length.
                            if (length > 2097152) {
                                throw new ParseException("header size " + length + " is greater than max 2097152");
                            }
                            var oldLimit = input.limit();
                            var startPosition = input.position();
                            try {
                                // This is checked before narrowing, so the limit can never extend
                                // past the enclosing data.
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until no data remains, so the limit
                                // confines it to this field.
                                input.limit(startPosition + length);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, depth - 1);
                                // Rejects a nested message that ends before its declared length.
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even if the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // 0x12 is field 2, length-delimited.
                    case 0x12 -> {
                        final var length = input.readVarInt(false);
                         if (length == 0) {
                            fileID = FileID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("fileID size " + length + " is greater than max 2097152");
                            }
                            var oldLimit = input.limit();
                            var startPosition = input.position();
                            try {
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                fileID = FileID.PROTOBUF.parse(input, strictMode, depth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    default -> {
                        // the low three bits of the tag hold the wire type
                        int wireType = tag & 7;
                        // Field number 0 is not valid in the encoding.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // If we are in STRICT mode, reject unknown fields immediately.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // In non-strict mode an unknown field is skipped by wire type, capped
                            // at 2097152 bytes.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The order of the arguments follows the record's constructor: header, then fileID.
            return new FileGetContentsQuery(header, fileID);
        } catch(final Exception e) {
            // Non-ParseException failures are wrapped, so callers see one exception type.
            if (e instanceof ParseException ex) { throw ex; }
            throw new ParseException(e);
        }
    }

    /**
     * Writes a file get contents query to the output.
     *
     * @param data The query to be written. Cannot be null.
     * @param out The output data to write to. Cannot be null.
     */
    @Override
    public void write(@NonNull final FileGetContentsQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // The header is written before fileID, matching field order. measureRecord must size the
        // same fields.
        ProtoWriterTools.writeMessage(out, FileGetContentsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FileGetContentsQuerySchema.FILE_ID, data.fileID(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
    }

    /**
     * Measures how many bytes would need to be written when writing a file get contents query.
     *
     * @param input The input data detailing the file get contents query. Cannot be null.
     * @return The number of bytes needed to write the file get contents query.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var startPos = input.position();
        parse(input);
        // The size is the bytes consumed by the parse. The parsed object is discarded.
        return (int) (input.position() - startPos);
    }

    /**
     * Calculate how many bytes would be used to write the file get contents query.
     *
     * @param data The file get contents query to measure. Cannot be null.
     * @return The number of bytes that would be used to write the file get contents query.
     */
    @Override
    public int measureRecord(FileGetContentsQuery data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(FileGetContentsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FileGetContentsQuerySchema.FILE_ID, data.fileID(), FileID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final FileGetContentsQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The input is parsed completely before equals is applied.
        return item.equals(parse(input));
    }
}
