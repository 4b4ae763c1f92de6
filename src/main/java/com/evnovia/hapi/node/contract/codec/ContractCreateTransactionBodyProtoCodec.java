/*
 * Converts ContractCreateTransactionBody records to and from the protobuf wire format. parse reads
 * one tag after another from a sequential input and sends each tag through a switch to a field
 * reader. It keeps the values in local variables and builds the record once the input ends. Nested
 * messages are read by their own PROTOBUF codecs, with the input limit narrowed to the message and
 * a depth budget that drops by one per nesting level. write emits the fields in ascending
 * field-number order, and measureRecord adds up the same fields under the same conditions, so the
 * two must be changed together; measure and fastEquals both work by running a full parse.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody.InitcodeSourceOneOfType;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody.StakedIdOneOfType;
import com.evnovia.hapi.node.contract.schema.ContractCreateTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * The class keeps no per-call state, only the two shared UNSET constants, so one instance can
 * serve any number of calls.
 */
public final class ContractCreateTransactionBodyProtoCodec implements Codec<ContractCreateTransactionBody> {
    /**
     * Starting value for the initcode oneof in parse; it stays in place when neither field 1 (tag
     * 10) nor field 16 (tag 130) appears in the input.
     */
    public static final OneOf<InitcodeSourceOneOfType> INITCODE_SOURCE_UNSET =
            new OneOf<>(InitcodeSourceOneOfType.UNSET, null);
    /**
     * Starting value for the staking oneof; it is kept when neither field 17 (tag 138) nor field
     * 18 (tag 144) is read.
     */
    public static final OneOf<StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<>(StakedIdOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ContractCreateTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This body passes maxDepth - 1 to every nested codec, so each level of nesting uses up
        // one unit of the budget; a call that arrives with a negative value fails before reading
        // any bytes.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every field starts at its default, so a field missing from the input leaves gas at
            // 0, memo empty, constructorParameters empty and each message field null.
            OneOf<InitcodeSourceOneOfType> initcodeSource = INITCODE_SOURCE_UNSET;
            Key adminKey = null;
            long gas = 0L;
            long initialBalance = 0L;
            AccountID proxyAccountID = null;
            Duration autoRenewPeriod = null;
            Bytes constructorParameters = Bytes.EMPTY;
            ShardID shardID = null;
            RealmID realmID = null;
            Key newRealmAdminKey = null;
            String memo = "";
            int maxAutomaticTokenAssociations = 0;
            AccountID autoRenewAccountId = null;
            OneOf<StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            boolean declineReward = false;

            // Read all fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // we reached the end of the buffer and everything was ok,
                    // we have all our bytes, and we can return the object and call it done.
                    break;
                }
                // A tag holds the field number in its upper bits and the wire type in its low
                // three bits, so tag 26 is field 3 with wire type 2 (26 >>> 3 = 3, 26 & 7 = 2).
                final int field = tag >>> 3;
                // fieldDef is only used in the default branch, where it separates an unknown field
                // number from a known number that arrived with an unexpected wire type.
                final FieldDefinition fieldDef = ContractCreateTransactionBodySchema.getField(field);
                // The switch matches whole tags rather than field numbers, so a known field is
                // accepted only with the wire type its case expects; gas (field 4) must come as
                // tag 32, and any other wire type for it falls to the default branch and fails.
                switch (tag) {
                    // Field 1, length-delimited: a FileID that selects the file variant of the
                    // initcode source.
                    case 10 -> {
                        FileID value = null;
                        final int size_01 = input.readVarInt(false);
                        // A zero length still marks the field as present, so it yields
                        // FileID.DEFAULT rather than the null left for an absent field.
                        if (size_01 == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            // A declared size above 2097152 bytes (2 × 1024 × 1024) is refused
                            // before any limit is changed or any bytes are read.
                            if (size_01 > 2097152) {
                                throw new ParseException("fileID size " + size_01 + " is greater than max 2097152");
                            }

                            // The current limit and position are saved so the nested parse can be
                            // fenced to exactly size_01 bytes and the outer limit put back
                            // afterwards.
                            final var oldLimit_01 = input.limit();
                            final var size_02 = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // message is truncated; for example position 40, size 12 and limit
                                // 50 give 52 > 50, which throws.
                                if (size_02 + size_01 > oldLimit_01) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the end of this nested message look
                                // like the end of input to the nested parser, so it cannot consume
                                // the outer message's later fields.
                                input.limit(size_02 + size_01);
                                value = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the fence; stopping short
                                // would leave unread bytes inside the declared length, so that
                                // case is rejected.
                                if ((size_02 + size_01) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                // Restoring the limit in finally puts the outer limit back even
                                // when the nested parse throws; the exception still propagates.
                                input.limit(oldLimit_01);
                            }
                        }
                        // Setting the oneof here replaces any earlier initcode choice, so when
                        // both tag 10 and tag 130 appear, whichever comes last in the input wins.
                        initcodeSource = new OneOf<>(InitcodeSourceOneOfType.FILE_ID, value);
                    }
                    // Field 3, the admin key, is read with the same size cap, fence and exact-end
                    // rule as field 1; a later occurrence replaces an earlier one.
                    case 26 -> {
                        Key value = null;
                        final int size_03 = input.readVarInt(false);
                        if (size_03 == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (size_03 > 2097152) {
                                throw new ParseException("adminKey size " + size_03 + " is greater than max 2097152");
                            }

                            final var oldLimit_02 = input.limit();
                            final var size_04 = input.position();
                            try {
                                if (size_04 + size_03 > oldLimit_02) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_04 + size_03);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_04 + size_03) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_02);
                            }
                        }
                        adminKey = value;
                    }
                    // Fields 4 and 5 are varints read as signed 64-bit values.
                    case 32 -> gas = ProtoParserTools.readInt64(input);
                    case 40 -> initialBalance = ProtoParserTools.readInt64(input);
                    // Fields 6, 8, 10, 11, 12 and 15 below repeat the nested-message pattern of
                    // field 1, each storing its result in its own local.
                    case 50 -> {
                        AccountID value = null;
                        final int size_05 = input.readVarInt(false);
                        if (size_05 == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (size_05 > 2097152) {
                                throw new ParseException(
                                        "proxyAccountID size " + size_05 + " is greater than max 2097152");
                            }

                            final var oldLimit_03 = input.limit();
                            final var size_06 = input.position();
                            try {
                                if (size_06 + size_05 > oldLimit_03) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_06 + size_05);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_06 + size_05) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_03);
                            }
                        }
                        proxyAccountID = value;
                    }
                    case 66 -> {
                        Duration value = null;
                        final int size_07 = input.readVarInt(false);
                        if (size_07 == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (size_07 > 2097152) {
                                throw new ParseException(
                                        "autoRenewPeriod size " + size_07 + " is greater than max 2097152");
                            }

                            final var oldLimit_04 = input.limit();
                            final var size_08 = input.position();
                            try {
                                if (size_08 + size_07 > oldLimit_04) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_08 + size_07);
                                value = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_08 + size_07) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_04);
                            }
                        }
                        autoRenewPeriod = value;
                    }
                    // Field 9 holds raw constructor bytes, capped at 2097152 bytes like the nested
                    // messages.
                    case 74 -> constructorParameters = ProtoParserTools.readBytes(input, 2097152L);
                    case 82 -> {
                        ShardID value = null;
                        final int size_09 = input.readVarInt(false);
                        if (size_09 == 0) {
                            value = ShardID.DEFAULT;
                        } else {
                            if (size_09 > 2097152) {
                                throw new ParseException("shardID size " + size_09 + " is greater than max 2097152");
                            }

                            final var oldLimit_05 = input.limit();
                            final var size_10 = input.position();
                            try {
                                if (size_10 + size_09 > oldLimit_05) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_10 + size_09);
                                value = ShardID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_10 + size_09) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_05);
                            }
                        }
                        shardID = value;
                    }
                    case 90 -> {
                        RealmID value = null;
                        final int size_11 = input.readVarInt(false);
                        if (size_11 == 0) {
                            value = RealmID.DEFAULT;
                        } else {
                            if (size_11 > 2097152) {
                                throw new ParseException("realmID size " + size_11 + " is greater than max 2097152");
                            }

                            final var oldLimit_06 = input.limit();
                            final var size_12 = input.position();
                            try {
                                if (size_12 + size_11 > oldLimit_06) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_12 + size_11);
                                value = RealmID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_12 + size_11) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_06);
                            }
                        }
                        realmID = value;
                    }
                    case 98 -> {
                        Key value = null;
                        final int size_13 = input.readVarInt(false);
                        if (size_13 == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (size_13 > 2097152) {
                                throw new ParseException(
                                        "newRealmAdminKey size " + size_13 + " is greater than max 2097152");
                            }

                            final var oldLimit_07 = input.limit();
                            final var size_14 = input.position();
                            try {
                                if (size_14 + size_13 > oldLimit_07) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_14 + size_13);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_14 + size_13) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_07);
                            }
                        }
                        newRealmAdminKey = value;
                    }
                    // Field 13 is read as a string under the same 2097152-byte cap.
                    case 106 -> memo = ProtoParserTools.readString(input, 2097152L);
                    // Field 14 is a varint read as a 32-bit value.
                    case 112 -> maxAutomaticTokenAssociations = ProtoParserTools.readInt32(input);
                    case 122 -> {
                        AccountID value = null;
                        final int size_15 = input.readVarInt(false);
                        if (size_15 == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (size_15 > 2097152) {
                                throw new ParseException(
                                        "auto_renew_account_id size " + size_15 + " is greater than max 2097152");
                            }

                            final var oldLimit_08 = input.limit();
                            final var size_16 = input.position();
                            try {
                                if (size_16 + size_15 > oldLimit_08) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_16 + size_15);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_16 + size_15) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_08);
                            }
                        }
                        autoRenewAccountId = value;
                    }
                    // Field 16 selects the raw-bytes variant of the initcode oneof; it replaces a
                    // FileID read earlier from tag 10, and a later tag 10 replaces it in turn.
                    case 130 -> initcodeSource =
                            new OneOf<>(InitcodeSourceOneOfType.INITCODE, ProtoParserTools.readBytes(input, 2097152L));
                    case 138 -> {
                        AccountID value = null;
                        final int size_17 = input.readVarInt(false);
                        if (size_17 == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (size_17 > 2097152) {
                                throw new ParseException(
                                        "staked_account_id size " + size_17 + " is greater than max 2097152");
                            }

                            final var oldLimit_09 = input.limit();
                            final var size_18 = input.position();
                            try {
                                if (size_18 + size_17 > oldLimit_09) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(size_18 + size_17);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((size_18 + size_17) != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                input.limit(oldLimit_09);
                            }
                        }
                        // Field 17 stores the account variant of the staking oneof; a later tag
                        // 144 replaces it, just as it replaces an earlier tag 144.
                        stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                    }
                    // Field 18 is the node-number variant, held as a long inside the OneOf; write
                    // and measureRecord read it back through as().
                    case 144 -> stakedId =
                            new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, ProtoParserTools.readInt64(input));
                    // Field 19 is a boolean varint.
                    case 152 -> declineReward = ProtoParserTools.readBool(input);
                    default -> {
                        // Only unmatched tags reach this branch: unknown fields, or known fields
                        // that carry the wrong wire type.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid; a tag of 3, for instance, decodes to
                        // field 0 with wire type 3.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 have no defined layout, so the length of their value
                        // cannot be found and the field cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number missing from the schema is unknown. Strict mode rejects
                        // it; otherwise the value is skipped according to its wire type, under the
                        // same 2097152-byte cap, and parsing goes on.
                        if (fieldDef == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // The schema knows this field number, but the tag matched no case
                            // above, so its wire type disagrees with the declared one; tag 33, for
                            // instance, is field 4 with wire type 1 instead of the varint that gas
                            // expects.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Build the object
            return new ContractCreateTransactionBody(
                    initcodeSource,
                    adminKey,
                    gas,
                    initialBalance,
                    proxyAccountID,
                    autoRenewPeriod,
                    constructorParameters,
                    shardID,
                    realmID,
                    newRealmAdminKey,
                    memo,
                    maxAutomaticTokenAssociations,
                    autoRenewAccountId,
                    stakedId,
                    declineReward);
        } catch (final ParseException ex) {
            // A ParseException passes through as it is, so it is not wrapped a second time.
            throw ex;
        } catch (final RuntimeException ex) {
            // Runtime failures, such as the BufferUnderflowException and BufferOverflowException
            // from the fence checks or errors from nested codecs, are wrapped so callers see a
            // single checked exception type.
            throw new ParseException(ex);
        } catch (final Exception ex) {
            // Checked exceptions, such as the IOException thrown for bad tags, are wrapped the
            // same way.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ContractCreateTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {

        // Fields go out in ascending field-number order, so oneof members are written at their own
        // positions among the ordinary fields (field 1 here, fields 16, 17 and 18 further down);
        // the FILE_ID variant is written only when it is the chosen kind.
        if (data.initcodeSource().kind() == InitcodeSourceOneOfType.FILE_ID) {
            final var _field = ContractCreateTransactionBodySchema.FILE_ID;
            ProtoWriterTools.writeMessage(
                    out,
                    _field,
                    data.initcodeSource().as(),
                    FileID.PROTOBUF::write,
                    FileID.PROTOBUF::measureRecord);
        }
        // Each message field receives both the nested codec's write and its measureRecord, because
        // a length-delimited field needs its size ahead of its bytes.
        ProtoWriterTools.writeMessage(
                out, ContractCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, ContractCreateTransactionBodySchema.GAS, data.gas(), true);
        ProtoWriterTools.writeLong(out, ContractCreateTransactionBodySchema.INITIAL_BALANCE, data.initialBalance(), true);
        ProtoWriterTools.writeMessage(
                out,
                ContractCreateTransactionBodySchema.PROXY_ACCOUNT_ID,
                data.proxyAccountID(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ContractCreateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, ContractCreateTransactionBodySchema.CONSTRUCTOR_PARAMETERS, data.constructorParameters(), true);
        ProtoWriterTools.writeMessage(
                out,
                ContractCreateTransactionBodySchema.SHARD_ID,
                data.shardID(),
                ShardID.PROTOBUF::write,
                ShardID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ContractCreateTransactionBodySchema.REALM_ID,
                data.realmID(),
                RealmID.PROTOBUF::write,
                RealmID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                ContractCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY,
                data.newRealmAdminKey(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, ContractCreateTransactionBodySchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeInteger(out, ContractCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        ProtoWriterTools.writeMessage(
                out,
                ContractCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID,
                data.autoRenewAccountId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // Field 16 is written only for the INITCODE kind; with an UNSET oneof neither field 1 nor
        // field 16 is written.
        if (data.initcodeSource().kind() == InitcodeSourceOneOfType.INITCODE) {
            ProtoWriterTools.writeBytes(out, ContractCreateTransactionBodySchema.INITCODE, data.initcodeSource().as(), true);
        }
        // At most one of fields 17 and 18 is written, following the oneof's kind; UNSET writes
        // neither.
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            final var _field = ContractCreateTransactionBodySchema.STAKED_ACCOUNT_ID;
            ProtoWriterTools.writeMessage(
                    out,
                    _field,
                    data.stakedId().as(),
                    AccountID.PROTOBUF::write,
                    AccountID.PROTOBUF::measureRecord);
        }
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_NODE_ID) {
            ProtoWriterTools.writeLong(out, ContractCreateTransactionBodySchema.STAKED_NODE_ID, data.stakedId().as(), true);
        }
        ProtoWriterTools.writeBoolean(out, ContractCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the number of bytes the parse consumed, and the input is left past the
        // message; starting at position 100 and ending at 164, for example, gives 64.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractCreateTransactionBody data) {
        // Mirrors write field by field with the same oneof conditions, so any field added to or
        // removed from write has to be changed here as well.
        int size = 0;
        if (data.initcodeSource().kind() == InitcodeSourceOneOfType.FILE_ID) {
            final var _field = ContractCreateTransactionBodySchema.FILE_ID;
            size += ProtoWriterTools.sizeOfMessage(_field, data.initcodeSource().as(), FileID.PROTOBUF::measureRecord);
        }
        size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(ContractCreateTransactionBodySchema.GAS, data.gas(), true);
        size += ProtoWriterTools.sizeOfLong(ContractCreateTransactionBodySchema.INITIAL_BALANCE, data.initialBalance(), true);
        size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ContractCreateTransactionBodySchema.CONSTRUCTOR_PARAMETERS, data.constructorParameters(), true);
        size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.SHARD_ID, data.shardID(), ShardID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.REALM_ID, data.realmID(), RealmID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(ContractCreateTransactionBodySchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfInteger(ContractCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF::measureRecord);
        // Each oneof adds at most one field, matching the branches in write.
        if (data.initcodeSource().kind() == InitcodeSourceOneOfType.INITCODE) {
            size += ProtoWriterTools.sizeOfBytes(ContractCreateTransactionBodySchema.INITCODE, data.initcodeSource().as(), true);
        }
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            final var _field = ContractCreateTransactionBodySchema.STAKED_ACCOUNT_ID;
            size += ProtoWriterTools.sizeOfMessage(_field, data.stakedId().as(), AccountID.PROTOBUF::measureRecord);
        }
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_NODE_ID) {
            size += ProtoWriterTools.sizeOfLong(ContractCreateTransactionBodySchema.STAKED_NODE_ID, data.stakedId().as(), true);
        }
        size += ProtoWriterTools.sizeOfBoolean(ContractCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final ContractCreateTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and compares the records, so it costs a full parse and advances
        // the input past the message; a parse failure surfaces as ParseException rather than as
        // false.
        return item.equals(parse(input));
    }
}
