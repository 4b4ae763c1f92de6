/*
 * Reads and writes SystemDeleteTransactionBody in protobuf wire format; its id is a oneof holding
 * either a FileID or a ContractID. parse starts with an UNSET oneof and, for each of the two
 * length-delimited tags, reads the nested message through readMessage, which confines the nested
 * parse to its length prefix, and replaces the oneof with the result. Other tags are rejected or
 * skipped. write and measureRecord both look at the oneof kind, so the size reported for the
 * single written field matches its bytes.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.schema.SystemDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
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
 * Protobuf codec for {@link SystemDeleteTransactionBody}.
 */
public final class SystemDeleteTransactionBodyProtoCodec implements Codec<SystemDeleteTransactionBody> {

    @Override
    @NonNull
    public SystemDeleteTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages receive maxDepth - 1, so a negative budget means the nesting is too
        // deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If neither tag appears, the body keeps an UNSET id with a null value.
            OneOf<SystemDeleteTransactionBody.IdOneOfType> id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.UNSET, null);
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of the input while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits; for example,
                // 10 >>> 3 is 1.
                final int field = tag >>> 3;
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; each hit
                // replaces the whole oneof, so the last of the two on the wire wins.
                switch (tag) {
                    case 10 -> {
                        // Even a zero-length field yields FileID.DEFAULT from readMessage, so the
                        // oneof becomes FILE_ID rather than staying UNSET.
                        final FileID value = readMessage(input, FileID.PROTOBUF, FileID.DEFAULT, strictMode, maxDepth);
                        id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.FILE_ID, value);
                    }
                    case 18 -> {
                        final ContractID value = readMessage(input, ContractID.PROTOBUF, ContractID.DEFAULT, strictMode, maxDepth);
                        id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema knows, arriving with an unexpected wire type,
                        // is an error rather than something to skip.
                        if (SystemDeleteTransactionBodySchema.getField(field) != null) {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        // Unknown fields are discarded, and no single skipped field may be larger
                        // than 2,097,152 bytes, the same bound readMessage places on a message.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }
            return new SystemDeleteTransactionBody(id);
        } catch (final Exception e) {
            if (e instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(e);
        }
    }

    /** Reads one length-delimited nested message, its length narrowing the input's limit. */
    private static <T> T readMessage(final ReadableSequentialData input, final Codec<T> codec, final T empty,
            final boolean strictMode, final int maxDepth) throws IOException, ParseException {
        final int length = input.readVarInt(false);
        // An empty nested message returns the default passed in, without calling the nested codec
        // or its depth check.
        if (length == 0) {
            return empty;
        }
        if (length > 2097152) {
            // Rejecting lengths over 2,097,152 bytes keeps one nested message within a fixed bound
            // before any limit is changed.
            throw new ParseException("Message size " + length + " is greater than max 2097152");
        }
        final long limit = input.limit();
        final long start = input.position();
        // For example, at position 20 with a length of 6 the message ends at 26, so a limit of 24
        // throws here.
        if (start + length > limit) {
            throw new java.nio.BufferUnderflowException();
        }
        // The narrowed limit stops the nested parse's loop at the end of the message instead of
        // letting it read the outer message's later fields.
        input.limit(start + length);
        try {
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            // The nested parse must end exactly at the declared length, so an early stop, such as
            // one caused by end of stream, fails here.
            if (start + length != input.position()) {
                throw new java.nio.BufferOverflowException();
            }
            return value;
        } finally {
            // The outer limit is put back even when the nested parse throws, so the caller's loop
            // continues with its original bounds.
            input.limit(limit);
        }
    }

    @Override
    public void write(@NonNull final SystemDeleteTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Each line checks the oneof kind, so at most one field is written and an UNSET id writes
        // nothing.
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.FILE_ID) ProtoWriterTools.writeMessage(out, SystemDeleteTransactionBodySchema.FILE_ID, (FileID) data.id().as(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID) ProtoWriterTools.writeMessage(out, SystemDeleteTransactionBodySchema.CONTRACT_ID, (ContractID) data.id().as(), ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one parse advanced the position; the bytes are consumed.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(@NonNull final SystemDeleteTransactionBody data) {
        int size = 0;
        // Mirrors the kind checks in write, so the two must change together for the size to match
        // the output.
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.FILE_ID) size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.FILE_ID, (FileID) data.id().as(), FileID.PROTOBUF::measureRecord);
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID) size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.CONTRACT_ID, (ContractID) data.id().as(), ContractID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final SystemDeleteTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares by parsing the whole input and calling equals; the input is consumed, and a
        // parse failure throws instead of giving false.
        return item.equals(parse(input));
    }
}
