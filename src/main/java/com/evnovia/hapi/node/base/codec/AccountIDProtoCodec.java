/*
 * Reads and writes AccountID in protobuf wire format: shard and realm numbers plus a one-of that
 * holds either an account number or an alias. parse starts the one-of at the shared ACCOUNT_UNSET
 * value and replaces it whenever field 3 or field 4 appears, so the later of the two in the input
 * decides the kind. write and measureRecord branch on the one-of kind in the same way and must
 * stay in step. An unset one-of contributes nothing to either.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.schema.AccountIDSchema;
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
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf codec for {@link AccountID}
 */
public final class AccountIDProtoCodec implements Codec<AccountID> {
    /**
     * This is the shared starting value for the one-of in parse. It is kept when neither an
     * account number nor an alias is present.
     */
    public static final OneOf<AccountID.AccountOneOfType> ACCOUNT_UNSET = new OneOf<>(AccountID.AccountOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AccountID parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested level costs one unit of depth. A negative budget stops parsing before any
        // byte is read.
        if (maxDepth <  0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // final data for object
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            OneOf<AccountID.AccountOneOfType> temp_account = ACCOUNT_UNSET;
            // loop till we reach end of stream
            while (input.hasRemaining()) {
                // read the field tag
                int tag;
                try {
                    // Running out of bytes where a tag would begin is the normal end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // acceptable end of stream
                }

                // get field number
                final var field = tag >>> 3;
                // The schema lookup runs for every tag but is used only in the default branch.
                // There it separates unknown fields from known ones that carry a wrong wire type.
                final FieldDefinition fieldDefinition = AccountIDSchema.getField(field);
                // figure out field object
                switch (tag) {
                    case 0b1000 -> {
                        // [0] shardNum field tag=1
                        final long value = ProtoParserTools.readInt64(input);
                        temp_shardNum = value;
                    }
                    case 0b10000 -> {
                        // [0] realmNum field tag=2
                        final long value = ProtoParserTools.readInt64(input);
                        temp_realmNum = value;
                    }
                    // If both field 3 and field 4 appear, whichever comes later overwrites the
                    // one-of set by the earlier one.
                    case 0b11000 -> {
                        // [0] accountNum field tag=3
                        final long value = ProtoParserTools.readInt64(input);
                        temp_account = new OneOf<>(AccountID.AccountOneOfType.ACCOUNT_NUM, value);
                    }
                    case 0b100010 -> {
                        // [0] alias field tag=4
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        temp_account = new OneOf<>(AccountID.AccountOneOfType.ALIAS, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf encoding, so it is rejected
                        // even in non-strict mode.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // if we don't recognize the field, then we can skip it if not strict
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip unknown field in non-strict mode
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024);
                                continue;
                            }
                        } else {
                            // A known field number whose tag matched no case has the wrong wire
                            // type. That is always an error.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the object
            return new AccountID(
                temp_shardNum,
                temp_realmNum,
                temp_account
            );
        } catch (Exception anyException) {
            // Any exception other than ParseException is wrapped, so callers handle a single
            // exception type.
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
    public void write(@NonNull final AccountID data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, AccountIDSchema.SHARD_NUM,
            data.shardNum(), true);
        ProtoWriterTools.writeLong(out, AccountIDSchema.REALM_NUM,
            data.realmNum(), true);
        // Only the branch matching the current kind writes anything. For ACCOUNT_NUM, the cast
        // unboxes the Long that parse stored.
        if (data.account().kind() == AccountID.AccountOneOfType.ACCOUNT_NUM) {
            ProtoWriterTools.writeLong(out, AccountIDSchema.ACCOUNT_NUM,
                (long)data.account().as(), true);
        }
        // Only the alias kind reaches this cast, and parse stores a Bytes value for that kind.
        if (data.account().kind() == AccountID.AccountOneOfType.ALIAS) {
            ProtoWriterTools.writeBytes(out, AccountIDSchema.ALIAS,
                (RandomAccessData)data.account().as(), true);
        }
    }

    /**
     * Measures the number of bytes one message takes in the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This parses one message and returns how far the position moved. The input is left just
        // after the parsed bytes.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(final AccountID data) {
        // This mirrors write field for field, including skipping the one-of when it is unset, so
        // the two stay consistent.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(AccountIDSchema.SHARD_NUM,
            data.shardNum(), true);
        size += ProtoWriterTools.sizeOfLong(AccountIDSchema.REALM_NUM,
            data.realmNum(), true);
        if (data.account().kind() == AccountID.AccountOneOfType.ACCOUNT_NUM) {
            size += ProtoWriterTools.sizeOfLong(AccountIDSchema.ACCOUNT_NUM, (long)data.account().as(), true);
        }
        if (data.account().kind() == AccountID.AccountOneOfType.ALIAS) {
            size += ProtoWriterTools.sizeOfBytes(AccountIDSchema.ALIAS, (RandomAccessData)data.account().as(), true);
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("AutoBoxing")
    @Override
    public boolean fastEquals(@NonNull final AccountID item, @NonNull final ReadableSequentialData input) throws ParseException {
        // No shortcut is taken here: the input is parsed in full and the records are compared with
        // equals.
        return item.equals(parse(input));
    }
}
