/*
 * Converts a LiveHash record to and from protobuf binary form. parse walks the input tag by tag
 * and collects an account ID, hash bytes, a key list and a duration into locals. It builds the
 * record only after the input runs out. Each nested message is handed to its own codec, with the
 * input limit narrowed to that message's length. write emits the four fields in field-number
 * order, and measureRecord sums the encoded size of the same fields through the same schema
 * entries. measure and fastEquals both reuse parse, so both advance the input position.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.LiveHashSchema;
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
 * Protobuf codec for reading and writing a {@link LiveHash} object to and from protobuf binary format.
 */
public final class LiveHashProtoCodec implements Codec<LiveHash> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LiveHash parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // If we reached maximum depth, then we are resource exhausted.
        if (maxDepth < 0) {
            // maxDepth drops by one for each nested message. A call with 0 can still read this
            // message, but any non-empty nested field then fails here. Empty nested fields never
            // recurse, so they never hit this check.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Message fields that never appear stay null in the result, while an absent hash
            // becomes empty bytes. A nested message that is present but empty yields the type's
            // DEFAULT, not null.
            AccountID temp_accountId = null;
            Bytes temp_hash = Bytes.EMPTY;
            KeyList temp_keys = null;
            Duration temp_duration = null;

            // Fields may arrive in any order and may repeat; a repeated field overwrites the value
            // read earlier, so the last one wins.
            while (input.hasRemaining()) {

                // Read the next tag. This also checks for EOF.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // Running out of data while reading a tag counts as the normal end of the
                    // message, not an error.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = LiveHashSchema.getField(field);
                // A tag packs the field number in its upper bits and the wire type in its low
                // three bits. The cases match whole tags, so each one also requires wire type 2
                // (length-delimited); for example, 42 is 5 << 3 | 2.
                switch (tag) {
                    case 10 -> { // Field 1 - accountId
                        // The length prefix counts only the nested message's bytes; zero means
                        // every field of that message is at its default.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_accountId = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("accountId size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before
                                // narrowing, so the nested parser can never see more bytes than
                                // the enclosing message holds.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With position 10 and length 5, the limit becomes 15, so
                                // AccountID's parser sees exactly those five bytes and stops
                                // there.
                                input.limit(startPos + messageLength);
                                temp_accountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume its slice exactly. If it stops
                                // short, that is reported as a failure rather than leaving
                                // leftover bytes for this loop to misread as tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally brings back the outer limit even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    case 18 -> { // Field 2 - hash
                        // Reads a length prefix and then that many bytes, refusing anything over
                        // 2097152 bytes.
                        temp_hash = ProtoParserTools.readBytes(input, 2097152L);
                    }
                    // Uses the same narrowing scheme as field 1, here for the key list.
                    case 26 -> { // Field 3 - keys
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_keys = KeyList.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("keys size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_keys = KeyList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field number 4 has no case here, so it falls to default, as does any field
                    // read with an unexpected wire type.
                    case 42 -> { // Field 5 - duration
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_duration = Duration.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("duration size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_duration = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // Protobuf doesn't allow field number to be zero. Consider as corrupted data
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not used. Consider this corrupted data.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // f is null when the schema has no field with this number. In lenient mode
                        // the value is skipped according to its wire type, with the same 2097152
                        // size cap used for known fields.
                        if (f == null) { // we don't understand this field, skip it!
                            // In strict mode, we throw an exception when we find an unknown field.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // If we encounter a wire type that doesn't match what we expect from the schema, then
                            // this is corrupted.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // The record is built once, after the loop, so a partly parsed message never produces
            // a record.
            return new LiveHash(temp_accountId, temp_hash, temp_keys, temp_duration);
        } catch (Exception anyException) {
            // Any other failure, including the buffer underflow, buffer overflow and IOException
            // raised above, is wrapped so callers only ever deal with ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final LiveHash data, @NonNull final WritableSequentialData out)
            throws IOException {


        // Fields are written in ascending field-number order through the same schema entries that
        // measureRecord sizes.
        ProtoWriterTools.writeMessage(out, LiveHashSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord );


        // bytes hash = 2;
        ProtoWriterTools.writeBytes(out, LiveHashSchema.HASH, data.hash(), true);

        ProtoWriterTools.writeMessage(out, LiveHashSchema.KEYS, data.keys(), KeyList.PROTOBUF::write, KeyList.PROTOBUF::measureRecord );
        ProtoWriterTools.writeMessage(out, LiveHashSchema.DURATION, data.duration(), Duration.PROTOBUF::write, Duration.PROTOBUF::measureRecord );

    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one full message occupies from the current position. The input is
        // left positioned just after the message, and the long difference is cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Adds up the encoded size of each field through the same schema entries write uses.
     * writeMessage is handed these same nested measureRecord functions, so write and this method
     * stay consistent only if they change together.
     */
    @Override
    public int measureRecord(final LiveHash data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(LiveHashSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(LiveHashSchema.HASH, data.hash(), true);
        size += ProtoWriterTools.sizeOfMessage(LiveHashSchema.KEYS, data.keys(), KeyList.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(LiveHashSchema.DURATION, data.duration(), Duration.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final LiveHash item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Fully parses the input and compares the result with equals. It therefore costs as much
        // as parse and consumes the message's bytes.
        return item.equals(parse(input));
    }
}
