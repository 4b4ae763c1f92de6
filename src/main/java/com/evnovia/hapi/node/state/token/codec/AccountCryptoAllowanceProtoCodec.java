/*
 * Reads and writes the protobuf wire form of an allowance made of a spender account id, stored as
 * a nested message, and a 64-bit amount, stored as a varint. parse loops over tags, decodes the
 * nested account through AccountID.PROTOBUF inside a narrowed buffer limit, and either skips or
 * rejects unknown fields depending on strict mode. write and measureRecord handle the two fields
 * in the same order, so the sizes they report must agree. measure and fastEquals both run parse
 * instead of decoding on their own.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountCryptoAllowanceSchema;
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

public final class AccountCryptoAllowanceProtoCodec implements Codec<AccountCryptoAllowance> {

    @Override
    public @NonNull AccountCryptoAllowance parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested level, so a negative value means the nesting limit
        // has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // spenderId stays null when field 1 is absent, while amount stays 0 when field 2 is
            // absent.
            AccountID spenderId = null;
            long amount = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data where a tag would start ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The field number is the tag shifted right by three; the low three bits hold the
                // wire type.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = AccountCryptoAllowanceSchema.getField(fieldNum);

                // Tag 10 is field 1 with wire type 2 (length-delimited), and tag 16 is field 2
                // with wire type 0 (varint); the same field number with any other wire type goes
                // to default.
                switch (tag) {
                    // field 1 (spender_id), length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero length yields AccountID.DEFAULT without running the nested codec.
                        if (messageLength == 0) {
                            spenderId = AccountID.DEFAULT;
                        } else {
                            // Caps the nested message at 2097152 bytes before reading it.
                            if (messageLength > 2097152) {
                                throw new ParseException("spender_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that would reach past the current
                                // limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit confines the nested parse to exactly this
                                // message's bytes.
                                input.limit(startPos + messageLength);
                                spenderId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parser consumed fewer bytes than declared, the
                                // message is treated as malformed.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even if the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // field 2 (amount), varint
                    case 16 -> amount = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid protobuf.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Wire types above 5 are undefined in protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            // Unknown fields fail only in strict mode; otherwise they are skipped,
                            // up to 2097152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The field is in the schema, but its tag matched no case, so its wire
                            // type is wrong.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new AccountCryptoAllowance(spenderId, amount);
        } catch (Exception anyException) {
            // Every exception leaves as a ParseException, and one that already is a ParseException
            // is rethrown without wrapping.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final AccountCryptoAllowance data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(
                out,
                AccountCryptoAllowanceSchema.SPENDER_ID,
                data.spenderId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);

        // Written after the spender field, in the same order measureRecord sizes them.
        ProtoWriterTools.writeLong(out, AccountCryptoAllowanceSchema.AMOUNT, data.amount(), true);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes the one-argument parse consumes; the decoded record is discarded.
        final var startPos = input.position();
        parse(input);
        final var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(final AccountCryptoAllowance data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                AccountCryptoAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF::measureRecord);
        // Sized with the same arguments that write passes to writeLong, so the total matches the
        // written bytes.
        size += ProtoWriterTools.sizeOfLong(AccountCryptoAllowanceSchema.AMOUNT, data.amount(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final AccountCryptoAllowance item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the input fully and compares it with the record's equals.
        return item.equals(parse(input));
    }
}
