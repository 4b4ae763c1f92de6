/*
 * Converts a File record to and from protobuf wire format. The record has two nested messages
 * (file ID and key list), a byte array of contents, a memo string, a deleted flag, and two int64
 * expiration values. parse reads tags until the input ends, decodes each known field into a local
 * variable, and builds the File at the end. Nested messages are parsed by their own PROTOBUF
 * codecs, with the input limit narrowed to the declared length. write and measureRecord cover the
 * same seven fields in the same order, so both must change together.
 */
package com.evnovia.hapi.node.state.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.file.schema.FileSchema;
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
 * Protobuf Codec for {@link File}.
 */
public final class FileProtoCodec implements Codec<File> {
    @NonNull
    @Override
    public File parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse below passes maxDepth-1, so message nesting deeper than the starting
        // depth ends in this exception.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A nested message that never appears stays null, but one that appears with a zero
            // length becomes the type's DEFAULT instance. Scalars fall back to 0, false, "" or
            // Bytes.EMPTY.
            FileID temp_file_id = null;
            long temp_expiration_second = 0;
            KeyList temp_keys = null;
            Bytes temp_contents = Bytes.EMPTY;
            String temp_memo = "";
            boolean temp_deleted = false;
            long temp_pre_system_delete_expiration_second = 0;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // Running out of input while reading a tag ends the message normally.
                    break; //outer while loop
                }
                final int field = tag >>> 3;
                final FieldDefinition f = FileSchema.getField(field);
                // Cases match the whole tag, including the wire type; for example, 16 is field 2
                // as a varint and 42 is field 5 as length-delimited.
                switch (tag) {
                    case 10 -> { // 1: FILE_ID ( message )
                        // The nested message starts with its length as a varint, and a length of
                        // zero means the message has no fields.
                        final int messageLength = input.readVarInt(false);
                        final FileID value;
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            // Check to see if there are sufficient bytes in the input stream to parse the value.
                            if (messageLength > 2097152) {
                                throw new ParseException("file_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, with the position at 5, a length of 3 and a limit
                                // of 20, the limit is narrowed to 8. With a length of 30, 35
                                // exceeds 20 and parsing fails before anything is read.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse see the end of the
                                // input at the message boundary, so it cannot read into the fields
                                // that follow.
                                input.limit(startPos + messageLength);
                                value = FileID.PROTOBUF.parse(input,strictMode,maxDepth-1);
                                // The nested parse must have consumed exactly the declared length;
                                // stopping short is reported as an overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the input is never left with the narrowed limit.
                                input.limit(limitBefore);
                            }
                        }
                        temp_file_id = value;
                    }
                    case 16 -> { // 2: EXPIRATION_SECOND ( int64 )
                        final long value = ProtoParserTools.readInt64(input);
                        temp_expiration_second = value;
                    }
                    // This is the same bounded nested parse as for field 1, applied to the key
                    // list, with the same 2097152-byte cap and the same boundary checks.
                    case 26 -> { // 3: KEYS ( message )
                        final int messageLength = input.readVarInt(false);
                        final KeyList value;
                        if (messageLength == 0) {
                            value = KeyList.DEFAULT;
                        } else {
                            // Check to see if there are sufficient bytes in the input stream to parse the value.
                            if (messageLength > 2097152) {
                                throw new ParseException("keys size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = KeyList.PROTOBUF.parse(input,strictMode,maxDepth-1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_keys = value;
                    }
                    case 34 -> { // 4: CONTENTS ( bytes )
                        // The contents are capped at 2097152 bytes per occurrence, and a later
                        // occurrence replaces an earlier one.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_contents = value;
                    }
                    case 42 -> { // 5: MEMO ( string )
                        // The memo uses the same 2097152-byte cap as the byte fields.
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        temp_memo = value;
                    }
                    case 48 -> { // 6: DELETED ( bool )
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                    }
                    case 56 -> { // 7: PRE_SYSTEM_DELETE_EXPIRATION_SECOND ( int64 )
                        final long value = ProtoParserTools.readInt64(input);
                        temp_pre_system_delete_expiration_second = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number missing from FileSchema is skipped, using its wire type
                        // to find its length, unless strict mode is on. A known field number with
                        // an unexpected wire type is always an error.
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            continue;
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new File(
                temp_file_id,
                temp_expiration_second,
                temp_keys,
                temp_contents,
                temp_memo,
                temp_deleted,
                temp_pre_system_delete_expiration_second);
        } catch (Exception anyException) {
            // Buffer exceptions from the nested bounds checks and the IOExceptions above reach the
            // caller wrapped in a ParseException; an existing ParseException passes through
            // unchanged.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final File data, @NonNull final WritableSequentialData out)
        throws IOException {
        // Nested messages are handed to ProtoWriterTools together with their codec's write and
        // measureRecord methods. The field order here matches parse and measureRecord.
        ProtoWriterTools.writeMessage(out, FileSchema.FILE_ID, data.fileId(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, FileSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        ProtoWriterTools.writeMessage(out, FileSchema.KEYS, data.keys(), KeyList.PROTOBUF::write, KeyList.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, FileSchema.CONTENTS, data.contents(), true);
        ProtoWriterTools.writeString(out, FileSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeBoolean(out, FileSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeLong(out, FileSchema.PRE_SYSTEM_DELETE_EXPIRATION_SECOND, data.preSystemDeleteExpirationSecond(), true);
    }

    /**
     * Returns the number of bytes one File message takes up, starting from the current position.
     * It works by fully parsing the message, which moves the input forward.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(File data) {
        // Each term mirrors one line of write, using the same schema field, value and flag, so the
        // total matches the bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(FileSchema.FILE_ID, data.fileId(), FileID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(FileSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        size += ProtoWriterTools.sizeOfMessage(FileSchema.KEYS, data.keys(), KeyList.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(FileSchema.CONTENTS, data.contents(), true);
        size += ProtoWriterTools.sizeOfString(FileSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfBoolean(FileSchema.DELETED, data.deleted(), true);
        size += ProtoWriterTools.sizeOfLong(FileSchema.PRE_SYSTEM_DELETE_EXPIRATION_SECOND, data.preSystemDeleteExpirationSecond(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull File item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by decoding the whole message and calling equals, so the input is
        // consumed and parse errors are thrown.
        return item.equals(parse(input));
    }
}
