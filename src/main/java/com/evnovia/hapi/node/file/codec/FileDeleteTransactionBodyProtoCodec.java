package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.schema.FileDeleteTransactionBodySchema;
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
 * Codec for processing {@link FileDeleteTransactionBody} objects.
 */
public final class FileDeleteTransactionBodyProtoCodec implements Codec<FileDeleteTransactionBody> {
    /**
     * Parses a file delete transaction body from the input.
     * 
     * @param input The stream to read from
     * @param strictMode If true, reject unknown fields. If false, skip silently.
     * @param depth The remaining allowed depth of nested messages.
     * @return the parsed transaction body
     */
    @NonNull
    @Override
    public FileDeleteTransactionBody parse(@NonNull
    final ReadableSequentialData input, @SuppressWarnings("unused")
    final boolean strictMode, final int depth) throws ParseException {
        // Each nested message is parsed with depth - 1. A negative value means the nesting limit
        // has been passed.
        if(depth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // fileID stays null when the field is absent.
            FileID fileID = null;
        
            int field;
            FieldDefinition fieldDefinition;
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // An end of stream where a tag would begin ends the message cleanly.
                    tag = input.readVarInt(false);
                } catch (EOFException e) { break; }
                field = tag >>> 3;
                fieldDefinition = FileDeleteTransactionBodySchema.getField(field);
                switch (tag) {
                    // 0x12 is field 2 with wire type 2, since (2 << 3) | 2 = 18. If it repeats,
                    // the last occurrence wins, and a zero length gives FileID.DEFAULT rather than
                    // null.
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
                                // Checked before narrowing, so the limit never grows past the
                                // enclosing data.
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                // Bounding the limit keeps the nested parser inside this field's
                                // declared length.
                                input.limit(startPosition + length);
                                fileID = FileID.PROTOBUF.parse(input, strictMode, depth - 1);
                                // The nested parse must end exactly at the declared length.
                                // Otherwise the prefix and the content disagree.
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This restores the outer limit on both success and failure.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    default -> {
                        // the low three bits of the tag hold the wire type
                        int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // If we are in STRICT mode, reject unknown fields immediately.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Unknown fields in non-strict mode are skipped by wire type, capped
                            // at 2097152 bytes.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number with the wrong wire type lands here.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new FileDeleteTransactionBody(fileID);
        } catch(final Exception e) {
            // Only ParseException reaches callers. Other failures are wrapped.
            if (e instanceof ParseException ex) { throw ex; }
            throw new ParseException(e);
        }
    }

    /**
     * Writes a file delete transaction body to the output.
     *
     * @param data The transaction body to be written. Cannot be null.
     * @param out The output data to write to. Cannot be null.
     */
    @Override
    public void write(@NonNull final FileDeleteTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // measureRecord must size this same field so the measured and written lengths agree.
        ProtoWriterTools.writeMessage(out, FileDeleteTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
    }

    /**
     * Measures how many bytes would need to be written when writing a file delete transaction body.
     *
     * @param input The input data detailing the file delete transaction body. Cannot be null.
     * @return The number of bytes needed to write the file delete transaction body.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var startPos = input.position();
        // The parse result is discarded. Only the bytes consumed are counted.
        parse(input);
        return (int) (input.position() - startPos);
    }

    /**
     * Calculate how many bytes would be used to write the file delete transaction body.
     *
     * @param data The file delete transaction body to measure. Cannot be null.
     * @return The number of bytes that would be used to write the file delete transaction body.
     */
    @Override
    public int measureRecord(FileDeleteTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(FileDeleteTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final FileDeleteTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This decodes the input fully before comparing.
        return item.equals(parse(input));
    }
}
