package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.streams.SingleAccountBalances;
import com.evnovia.hapi.streams.TokenUnitBalance;
import com.evnovia.hapi.streams.schema.SingleAccountBalancesSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Codec for {@link SingleAccountBalances}.
 */
public final class SingleAccountBalancesProtoCodec implements Codec<SingleAccountBalances> {
    /**
     * Parse data from a {@link ReadableSequentialData} to create an instance of {@link SingleAccountBalances}.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode Whether to parse in strict mode.
     * @param maxDepth The maximum allowed depth of nested messages
     * @return The parsed value
     * @throws ParseException If the input could not be parsed
     */
    @NonNull
    @Override
    public SingleAccountBalances parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a depth of 0 still parses this
        // message but rejects any non-empty nested one. For example, maxDepth 1 allows exactly one
        // nested level.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Every failure inside, including IOException and buffer exceptions, leaves this method as
        // a ParseException.
        try {
            // Stays null when field 1 is absent. An empty field 1 yields AccountID.DEFAULT
            // instead, so absent and empty stay distinguishable.
            AccountID accountID = null;
            long hbarBalance = 0L;
            // Remains the empty list when no field 3 is present.
            List<TokenUnitBalance> tokenUnitBalances = Collections.emptyList();

            while (input.hasRemaining()) {
                final int tag;
                try {
                     // Running out of data while reading a tag ends the message instead of
                     // failing.
                     tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The upper bits of the tag hold the field number, used to look up the field definition.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = SingleAccountBalancesSchema.getField(fieldNum);
                // The switch matches the whole tag (field number << 3 | wire type): 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited. A known
                // field sent with another wire type therefore falls to default.
                switch (tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB, the cap on one nested message.
                            if (messageLength > 2097152) {
                                throw new ParseException("accountID size " + messageLength + " is greater than max 2097152");
                            }
                            // Parse the nested message within its own length, then restore the outer limit.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing the limit, so a length claiming more
                                // bytes than remain under the outer limit fails instead of
                                // widening it.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping short is reported as an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even on failure, so the caller's limit is never left
                                // narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated field 1 overwrites the earlier one; the last occurrence wins.
                        accountID = value;
                    }
                    // A repeated field 2 also keeps only the last value.
                    case 16 -> hbarBalance = ProtoParserTools.readUint64(input);
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final TokenUnitBalance value;
                        if (messageLength == 0) {
                            value = TokenUnitBalance.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("tokenUnitBalances size " + messageLength + " is greater than max 2097152");
                            }
                            // Parse the nested message within its own length, then restore the outer limit.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenUnitBalance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so at most 2097152 entries are accepted and the
                        // next one fails.
                        if (tokenUnitBalances.size() >= 2097152) {
                            throw new ParseException("tokenUnitBalances size " + tokenUnitBalances.size() + " is greater than max 2097152");
                        }
                        tokenUnitBalances = ProtoParserTools.addToList(tokenUnitBalances, value);
                    }
                    // Reached by unknown fields and by known fields with a wrong wire type. For
                    // example, tag 8 is field 1 sent as a varint.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Per spec: "The value 0 is an invalid field_number."
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            // Per spec: "Wire types 6 and 7 are obsolete".
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if (field == null) {
                            // The field was not defined in our protobuf schema. Handle this condition.
                            if (strictMode) {
                                // We are in "strict mode", which means that unknown fields are never allowed
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // Safely skip the body of this field.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // The field was defined, but it isn't of a type matching the wire_type. This is
                            // totally not allowed. This indicates a bug in a client somewhere.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new SingleAccountBalances(
                    accountID,
                    hbarBalance,
                    tokenUnitBalances);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is; any other exception is wrapped in one.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link SingleAccountBalances} to a {@link WritableSequentialData}.
     *
     * @param value The value to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException If writing fails
     */
    @Override
    public void write(@NonNull final SingleAccountBalances value, @NonNull final WritableSequentialData out)
            throws IOException {

        // Fields are written in field-number order. measureRecord must size the same three fields
        // with the same arguments, or the size reported for a record will not match the bytes
        // written.
        ProtoWriterTools.writeMessage(out, SingleAccountBalancesSchema.ACCOUNT_ID, value.accountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, SingleAccountBalancesSchema.HBAR_BALANCE, value.hbarBalance(), true);
        ProtoWriterTools.writeMessageList(out, SingleAccountBalancesSchema.TOKEN_UNIT_BALANCES, value.tokenUnitBalances(), TokenUnitBalance.PROTOBUF::write, TokenUnitBalance.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes consumed by a full parse from the current position, and leaves
     * input positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long currentPosition = input.position();
        parse(input);
        final long bytesRead = input.position() - currentPosition;
        return (int) bytesRead;
    }

    @Override
    public int measureRecord(SingleAccountBalances value) {
        int size = 0;

        size += ProtoWriterTools.sizeOfMessage(SingleAccountBalancesSchema.ACCOUNT_ID, value.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(SingleAccountBalancesSchema.HBAR_BALANCE, value.hbarBalance(), true);
        size += ProtoWriterTools.sizeOfMessageList(SingleAccountBalancesSchema.TOKEN_UNIT_BALANCES, value.tokenUnitBalances(), TokenUnitBalance.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull SingleAccountBalances item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by fully parsing the input, so it costs as much as parse and throws on the same
        // malformed input.
        return item.equals(parse(input));
    }
}
