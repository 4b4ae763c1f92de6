/*
 * Reads and writes FileID in protobuf wire format, as three int64 varint fields: shard, realm and
 * file number. parse starts each at 0 and keeps the last value seen for each tag, so missing
 * fields read as zero. write and measureRecord emit and size the same three fields in the same
 * order, and measure and fastEquals run parse and so consume the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.schema.FileIDSchema;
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

/**
 * protobuf codec for FileID.
 */
public final class FileIDProtoCodec implements Codec<FileID> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public FileID parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // No nested messages are parsed here, so the depth check only rejects a call that is given
        // a negative maxDepth.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Zero is the starting value, so an absent field and an encoded 0 give the same
            // FileID.
            long shardnum = 0;
            long realmnum = 0;
            long filenum = 0;
            while (input.hasRemaining()) {
                final int tag;
                // An EOFException while reading a tag ends the loop as the end of the message.
                try { tag = input.readVarInt(false); }
                catch (EOFException ex) {  break; }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = FileIDSchema.getField(field);
                // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0 (field times 8 plus wire
                // type); a repeated tag overwrites the earlier number.
                switch (tag) {
                    case 8: {
                        shardnum = ProtoParserTools.readInt64(input);
                        break;
                    }
                    case 16: {
                        realmnum = ProtoParserTools.readInt64(input);
                        break;
                    }
                    case 24: {
                        filenum = ProtoParserTools.readInt64(input);
                        break;
                    }
                    default: {
                        // For any other tag, field 0 and wire types above 5 are rejected. Field
                        // numbers unknown to the schema are skipped, or in strict mode raise
                        // UnknownFieldException, and a known field number with another wire type
                        // ends in the bad tag error.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        }
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                        break;
                    }
                }
            }
            return new FileID(shardnum, realmnum, filenum);
        } catch (Exception ex) {
            // Failures other than ParseException are wrapped, so the method throws only
            // ParseException.
            if(ex instanceof ParseException outerStrict) throw outerStrict;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final FileID data, @NonNull final WritableSequentialData out) throws IOException {
        // The field order here must match measureRecord, which sizes the same three longs with the
        // same flag.
        ProtoWriterTools.writeLong(out, FileIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, FileIDSchema.REALM_NUM, data.realmNum(), true);
        ProtoWriterTools.writeLong(out, FileIDSchema.FILE_NUM, data.fileNum(), true);
    }

    /**
     * Returns how many bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is how far parse advanced the position, which is left just after the
        // message.
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int)(endPosition-startPosition);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final FileID data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(FileIDSchema.SHARD_NUM, data.shardNum(), true);
        size += ProtoWriterTools.sizeOfLong(FileIDSchema.REALM_NUM, data.realmNum(), true);
        size += ProtoWriterTools.sizeOfLong(FileIDSchema.FILE_NUM, data.fileNum(), true);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final FileID item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Runs a full parse and then equals, so the input is consumed.
        return item.equals(parse(input));
    }
}
