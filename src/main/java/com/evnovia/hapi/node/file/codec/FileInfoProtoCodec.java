/*
 * Reads and writes FileInfo in protobuf wire format. parse reads tags until the input runs out.
 * Because no tag can match a case, each tag goes to one branch, which rejects malformed or
 * mismatched tags and, outside strict mode, skips the rest. measure and fastEquals both reuse that
 * parse.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.file.FileInfo;
import com.evnovia.hapi.node.file.schema.FileInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for a message with no fields. write emits nothing and measureRecord reports zero, so parse
 * only has to consume or reject whatever tags the input holds.
 */
public final class FileInfoProtoCodec implements Codec<FileInfo> {
    @Override
    @NonNull
    public FileInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested parses receive maxDepth - 1, so a negative budget means the nesting went deeper
        // than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                }
                catch (final EOFException ex) {
                    // at end of stream
                    break;
                }
                // A protobuf tag keeps the field number above the low three bits, which hold the
                // wire type; e.g. tag 10 is field 1, wire type 2.
                final int field = tag >>> 3;
                // The schema lookup happens before the switch, and a null result marks a field
                // number this message does not define, which is the only kind of field that may be
                // skipped.
                final FieldDefinition f = FileInfoSchema.getField(field);
                // There are no cases, so every tag lands in default.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 is never valid, so any tag below 8 is rejected here; for
                        // example, tag 2 gives field 0 with wire type 2.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are defined; 6 and 7 cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                // For strict parsing, we fail for unknown fields!
                                throw new UnknownFieldException(field);
                            } else {
                                // Not strict: skip the unknown field and go on with the next tag
                                final ProtoConstants wireTypeB = ProtoConstants.get(wireType);
                                // Skipping is capped at 2,097,152 bytes (2 MiB) per field.
                                ProtoParserTools.skipField(input, wireTypeB, 2097152);
                            }
                        } else {
                            // The field number is known, but its tag matched no case, so its wire
                            // type is unexpected.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Skipped fields are discarded, so every successful parse returns an empty FileInfo,
            // however many bytes it consumed.
            return new FileInfo();
        } catch (Exception anyException) {
            // ParseException is rethrown unchanged so it is not wrapped twice; any other failure
            // becomes a ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writing any FileInfo leaves out unchanged, so parsing what write produced reads no tags and
     * returns at once.
     */
    @Override
    public void write(@NonNull final FileInfo data, @NonNull final WritableSequentialData out) throws IOException {
    }

    /**
     * Returns how many bytes one parse advanced the position; for example, starting at 4 and
     * ending at 10 returns 6, with the long difference narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final FileInfo data) {
        // Kept at zero to agree with write, which emits no bytes.
        int size = 0;
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final FileInfo item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input and compares the result with equals, which consumes the input; a
        // parse failure throws rather than returning false.
        return item.equals(parse(input));
    }
}
