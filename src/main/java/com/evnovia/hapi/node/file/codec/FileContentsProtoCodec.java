package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileContents;
import com.evnovia.hapi.node.file.schema.FileContentsSchema;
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
 * Protobuf codec for {@link FileContents}.
 */
public final class FileContentsProtoCodec implements Codec<FileContents> {

    @NonNull
    @Override
    public FileContents parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            FileID fileID = null;
            Bytes contents = Bytes.EMPTY;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FileContentsSchema.getField(field);
                switch (tag) {
                    case 0x0a /* 1 FileID fileID */ -> {
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            fileID = FileID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("fileID size " + length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                fileID = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 0x12 /* 2 bytes contents */ -> contents = ProtoParserTools.readBytes(input, 2097152L);
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new FileContents(fileID, contents);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final FileContents data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, FileContentsSchema.FILE_ID, data.fileID(),
                FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, FileContentsSchema.CONTENTS, data.contents(), true);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final FileContents data) {
        int size = ProtoWriterTools.sizeOfMessage(FileContentsSchema.FILE_ID, data.fileID(), FileID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(FileContentsSchema.CONTENTS, data.contents(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final FileContents item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
