package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.transaction.EntityID;
import com.evnovia.hapi.node.transaction.schema.EntityIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for EntityID. Its only content is a oneof over account, live hash, file and
 * contract identifiers, fields 1 to 4.
 */
public final class EntityIDProtoCodec implements Codec<EntityID> {
    /**
     * Sentinel for an entity with no case set. A message with none of the four fields parses to an
     * EntityID of kind UNSET.
     */
    public static final OneOf<EntityID.EntityOneOfType> ENTITY_UNSET = new OneOf<>(EntityID.EntityOneOfType.UNSET, null);
    /**
     * Parses a {@link EntityID} object from the bytes of the provided {@link ReadableSequentialData}.
     *
     * @param input A {@link ReadableSequentialData} with bytes for a {@link EntityID} object.
     * @param strictMode when set to true an exception will be thrown if an unknown field is encountered.
     * 	When set to false the codec will skip over unknown fields and will NOT store unknown fields inside the
     * 	returned {@link EntityID} object.
     * @param maxDepth to continue parsing before giving up and throwing a {@link com.evnovia.pbj.runtime.ParseException}.
     * @return A parsed {@link EntityID} object.
     * @throws ParseException if {@code strictMode==true} and an unknown field encountered or parsing failed
     */
    @NonNull
    @Override
    public EntityID parse
    (@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Depth budget. Each nested identifier is parsed with maxDepth - 1, and a negative budget
        // fails before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            OneOf<EntityID.EntityOneOfType> entityId = ENTITY_UNSET;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException at a tag boundary stops reading quietly and returns the
                    // entity collected so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Field number from the tag: 0x22 is 34, so 34 >>> 3 = 4 (contractID) and 34 & 7 =
                // 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = EntityIDSchema.getField(field);
                switch (tag) {
                    case 0x0a /* 1 FL AccountID accountID */  -> {
                        AccountID value;
                        final int length = input.readVarInt(false);
                        // A zero length still sets the case, to the type's DEFAULT instance,
                        // unlike an absent field.
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Rejects lengths over 2097152 bytes before the limit is narrowed.
                            if (length > 2097152) throw new ParseException("accountID size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // startPos + length is computed in long, so adding an int length
                                // cannot overflow the bound check.
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                // Confines the nested parse to this field's bytes. The limit is
                                // put back in finally whether or not parsing throws.
                                input.limit(startPos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Stopping before the declared end means the nested bytes did not
                                // form a complete message.
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // A later oneof field replaces an earlier one, so only the last identifier
                        // in the stream is kept.
                        entityId = new OneOf<>(EntityID.EntityOneOfType.ACCOUNT_ID, value);
                    }
                    case 0x12 /* 2 FL [ PBJ FIELD] LiveHash liveHash */  -> {
                        LiveHash value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = LiveHash.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("liveHash size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = LiveHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        entityId = new OneOf<>(EntityID.EntityOneOfType.LIVE_HASH, value);
                    }
                    case 0x1a /* 3 FL FileID fileID */  -> {
                        FileID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("fileID size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        entityId = new OneOf<>(EntityID.EntityOneOfType.FILE_ID, value);
                    }
                    case 0x22 /* 4 FL ContractID contractID */  -> {
                        ContractID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("contractID size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        entityId = new OneOf<>(EntityID.EntityOneOfType.CONTRACT_ID, value);
                    }
                    default -> {
                        // Unknown field numbers are skipped in lenient mode, up to 2097152 bytes,
                        // and rejected in strict mode. A known number reaching here means its wire
                        // type did not match.
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new EntityID(entityId);
        } catch (final Exception anyException) {
            // I/O errors, buffer bound failures and bad tags are rethrown wrapped in
            // ParseException. An existing ParseException is kept as is.
            if (anyException instanceof ParseException) throw (ParseException) anyException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link EntityID} object to the provided {@link WritableSequentialData} output stream.
     *
     * @param data EntityID object to write
     * @param out Output stream to write to
     * @throws IOException if the data stream failed to write
     */
    @Override
    public void write(
            @NonNull final EntityID data,
            @NonNull final WritableSequentialData out) throws IOException {
        // write AccountID accountID field
        if (data.entity().kind() == EntityID.EntityOneOfType.ACCOUNT_ID) {
            // At most one branch runs, chosen by the entity kind. An UNSET entity writes nothing.
            final AccountID accountId = data.entity().as();
            // writeMessage takes the measure function to write the length prefix before the body.
            ProtoWriterTools.writeMessage(out, EntityIDSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        // write LiveHash liveHash field
        if (data.entity().kind() == EntityID.EntityOneOfType.LIVE_HASH) {
            final LiveHash liveHash = data.entity().as();
            ProtoWriterTools.writeMessage(out, EntityIDSchema.LIVE_HASH, liveHash, LiveHash.PROTOBUF::write, LiveHash.PROTOBUF::measureRecord);
        }
        // write FileID fileID field
        if (data.entity().kind() == EntityID.EntityOneOfType.FILE_ID) {
            final FileID fileId = data.entity().as();
            ProtoWriterTools.writeMessage(out, EntityIDSchema.FILE_ID, fileId, FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        }
        // write ContractID contractID field
        if (data.entity().kind() == EntityID.EntityOneOfType.CONTRACT_ID) {
            final ContractID contractId = data.entity().as();
            ProtoWriterTools.writeMessage(out, EntityIDSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        }
    }

    /**
     * Measures the number of bytes the next {@link EntityID} in the input occupies by parsing it.
     *
     * @param input The input to use. Assumed to be in a state to read the bytes for this object.
     * @return The number of bytes read from the buffer.
     * @throws ParseException If the bytes could not be parsed. This frequently occurs if the
     *     data is not actually PBJ data, but can also occur due to I/O failures.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring by parsing leaves the input positioned after the entity. The cast assumes the
        // span fits in an int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    /**
     * Measures the number of bytes it would take to write a {@link EntityID} to output.
     *
     * @param data object to measure
     * @return Size of the measured object in bytes
     */
    @Override
    public int measureRecord(final EntityID data) {
        // Must match write branch for branch, so that length prefixes computed from it agree with
        // the bytes emitted. An UNSET entity measures zero.
        int size = 0;
        final var entity = data.entity();
        if (entity.kind() == EntityID.EntityOneOfType.ACCOUNT_ID) {
            final AccountID accountId = data.entity().as();
            size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF::measureRecord);
        }
        if (entity.kind() == EntityID.EntityOneOfType.LIVE_HASH) {
            final LiveHash liveHash = data.entity().as();
            size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.LIVE_HASH, liveHash, LiveHash.PROTOBUF::measureRecord);
        }
        if (entity.kind() == EntityID.EntityOneOfType.FILE_ID) {
            final FileID fileId = data.entity().as();
            size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.FILE_ID, fileId, FileID.PROTOBUF::measureRecord);
        }
        if (entity.kind() == EntityID.EntityOneOfType.CONTRACT_ID) {
            final ContractID contractId = data.entity().as();
            size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * Equality check of an item against the object parsed from the given bytes.
     *
     * @param item The item to compare
     * @param input The bytes to check
     * @return true if the object parsed from the bytes equals the item
     * @throws ParseException if parsing fails
     */
    @Override
    public boolean fastEquals(@NonNull EntityID item, @NonNull ReadableSequentialData input) throws ParseException {
        // Full parse followed by equals. The input is consumed whatever the result.
        return item.equals(parse(input));
    }
}
