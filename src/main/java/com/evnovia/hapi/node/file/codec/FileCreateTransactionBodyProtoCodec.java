/*
 * Decodes and encodes a file create transaction body in protobuf wire format. parse reads tags
 * until the input runs out and collects fields 2 through 8 into locals. It hands each nested
 * message (expiration time, keys, shard, realm, admin key) to that type's PROTOBUF codec inside a
 * narrowed read limit, and builds the record once at the end. write and measureRecord visit the
 * same seven fields in the same order, with measureRecord summing the sizes of what write's field
 * helpers emit. measure and fastEquals both reuse parse, so they advance the input they are given.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.schema.FileCreateTransactionBodySchema;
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
 * Codec for processing {@link FileCreateTransactionBody} objects.
 */
public final class FileCreateTransactionBodyProtoCodec implements Codec<FileCreateTransactionBody> {
    /**
     * Parses a file create transaction body from the input.
     * 
     * @param input The stream to read from
     * @param strictMode If true, reject unknown fields. If false, skip silently.
     * @param depth The remaining allowed depth of nested messages.
     * @return the parsed transaction body
     */
    @NonNull
    @Override
    public FileCreateTransactionBody parse(@NonNull
    final ReadableSequentialData input, @SuppressWarnings("unused")
    final boolean strictMode, final int depth) throws ParseException {
        // Each nested call below passes depth - 1, so the allowance shrinks by one per level of
        // nesting; a negative value stops parsing before any input is read.
        if(depth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent message fields stay null while contents and memo start as empty values; if a
            // field appears more than once, the later value replaces the earlier one, nested
            // messages included, because nothing merges them.
            Timestamp expirationTime = null;
            KeyList keys = null;
            Bytes contents = Bytes.EMPTY;
            ShardID shardID = null;
            RealmID realmID = null;
            Key newRealmAdminKey = null;
            String memo = "";
        
            int field;
            FieldDefinition fieldDefinition;
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the loop and returns what was
                    // read so far instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) { break; }
                // The field number is the tag without its three wire-type bits; the switch matches
                // the whole tag, so each case fixes both field and wire type, e.g. 0x12 is field 2
                // with wire type 2 (length-delimited).
                field = tag >>> 3;
                fieldDefinition = FileCreateTransactionBodySchema.getField(field);
                switch (tag) {
                    case 0x12 -> {
                        final var length = input.readVarInt(false);
                         // A zero-length sub-message maps to Timestamp.DEFAULT without calling the
                         // nested codec at all.
                         if (length == 0) {
                            expirationTime = Timestamp.DEFAULT;
                        } else {
                            // Sub-messages declaring more than 2097152 bytes are rejected before
                            // the read limit is touched.
                            if (length > 2097152) {
                                throw new ParseException("expirationTime size " + length + " is greater than max 2097152");
                            }
                            var oldLimit = input.limit();
                            var startPosition = input.position();
                            try {
                                // Example: position 10, length 5 and limit 100 narrow the limit to
                                // 15, so the nested parse sees only those 5 bytes; with a limit of
                                // 12 the declared bytes are not all present and this check fails.
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                expirationTime = Timestamp.PROTOBUF.parse(input, strictMode, depth - 1);
                                // The nested parse must end exactly at the sub-message boundary;
                                // stopping short means its bytes were not fully consumed.
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the input's original
                                // bound even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Field 3 repeats the bounded nested-parse steps of field 2, with KeyList as
                    // the sub-codec and KeyList.DEFAULT for zero length.
                    case 0x1a -> {
                        final var length = input.readVarInt(false);
                         if (length == 0) {
                            keys = KeyList.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("keys size " + length + " is greater than max 2097152");
                            }
                            var oldLimit = input.limit();
                            var startPosition = input.position();
                            try {
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                keys = KeyList.PROTOBUF.parse(input, strictMode, depth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Field 4 is raw bytes rather than a nested message, read with the same
                    // 2097152-byte cap.
                    case 0x22 -> contents = ProtoParserTools.readBytes(input, 2097152L);
                    // Field 5 uses the same bounded nested parse, with ShardID as the sub-codec.
                    case 0x2a -> {
                        final var length = input.readVarInt(false);
                         if (length == 0) {
                            shardID = ShardID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("shardID size " + length + " is greater than max 2097152");
                            }
                            var oldLimit = input.limit();
                            var startPosition = input.position();
                            try {
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                shardID = ShardID.PROTOBUF.parse(input, strictMode, depth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Field 6 uses the same bounded nested parse, with RealmID as the sub-codec.
                    case 0x32 -> {
                        final var length = input.readVarInt(false);
                         if (length == 0) {
                            realmID = RealmID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("realmID size " + length + " is greater than max 2097152");
                            }
                            var oldLimit = input.limit();
                            var startPosition = input.position();
                            try {
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                realmID = RealmID.PROTOBUF.parse(input, strictMode, depth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Field 7 uses the same bounded nested parse, with Key as the sub-codec.
                    case 0x3a -> {
                        final var length = input.readVarInt(false);
                         if (length == 0) {
                            newRealmAdminKey = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("newRealmAdminKey size " + length + " is greater than max 2097152");
                            }
                            var oldLimit = input.limit();
                            var startPosition = input.position();
                            try {
                                if ((startPosition + length) > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                newRealmAdminKey = Key.PROTOBUF.parse(input, strictMode, depth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Field 8 is read as a string under the same 2097152-byte cap.
                    case 0x42 -> memo = ProtoParserTools.readString(input, 2097152L);
                    default -> {
                        // the low three bits of the tag hold the wire type
                        int wireType = tag & 7;
                        // Tags 0 through 7 all give field number 0, which protobuf does not allow,
                        // so they fail instead of being skipped.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // If we are in STRICT mode, reject unknown fields immediately.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // In lenient mode the unknown field's payload is skipped according to
                            // its wire type, capped at 2097152 bytes, and the loop moves on to the
                            // next tag.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached when the schema has a definition for the field number but
                            // the tag carries a wire type no case above matched; tag 0x10, for
                            // example, would be field 2 with wire type 0.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Constructor arguments follow field numbers 2 to 8 in order.
            return new FileCreateTransactionBody(expirationTime, keys, contents, shardID, realmID, newRealmAdminKey, memo);
        } catch(final Exception e) {
            // A ParseException passes through unchanged; every other exception, including the
            // buffer underflow and overflow signals above, is wrapped so callers only see
            // ParseException.
            if (e instanceof ParseException ex) { throw ex; }
            throw new ParseException(e);
        }
    }

    /**
     * Writes a file create transaction body to the output.
     *
     * @param data The transaction body to be written. Cannot be null.
     * @param out The output data to write to. Cannot be null.
     */
    @Override
    public void write(@NonNull final FileCreateTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // The nested codec's measureRecord is handed over alongside write, so the sub-message's
        // length is available before its bytes are written, as a length-delimited field requires.
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.KEYS, data.keys(), KeyList.PROTOBUF::write, KeyList.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, FileCreateTransactionBodySchema.CONTENTS, data.contents(), true);
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.SHARD_ID, data.shardID(), ShardID.PROTOBUF::write, ShardID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.REALM_ID, data.realmID(), RealmID.PROTOBUF::write, RealmID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, FileCreateTransactionBodySchema.MEMO, data.memo(), true);
    }

    /**
     * Measures how many bytes would need to be written when writing a file create transaction body.
     *
     * @param input The input data detailing the file create transaction body. Cannot be null.
     * @return The number of bytes needed to write the file create transaction body.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Reports how many bytes one parse consumes from the current position; it measures
        // existing encoded input rather than a record, and leaves the input advanced past the
        // message.
        final var startPos = input.position();
        parse(input);
        // Positions are long; the difference is narrowed to int for the return value.
        return (int) (input.position() - startPos);
    }

    /**
     * Calculate how many bytes would be used to write the file create transaction body.
     *
     * @param data The file create transaction body to measure. Cannot be null.
     * @return The number of bytes that would be used to write the file create transaction body.
     */
    @Override
    public int measureRecord(FileCreateTransactionBody data) {
        // Sums per-field sizes using the sizeOf counterparts of the helpers write calls, in the
        // same order, so changing a field in write means changing it here too.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.KEYS, data.keys(), KeyList.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(FileCreateTransactionBodySchema.CONTENTS, data.contents(), true);
        size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.SHARD_ID, data.shardID(), ShardID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.REALM_ID, data.realmID(), RealmID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(FileCreateTransactionBodySchema.MEMO, data.memo(), true);
        return size;
    }

    /**
     * Fully decodes the input and compares with equals, so it costs as much as parse, advances the
     * input, and reports a decoding failure as ParseException rather than false.
     */
    @Override
    public boolean fastEquals(@NonNull final FileCreateTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
