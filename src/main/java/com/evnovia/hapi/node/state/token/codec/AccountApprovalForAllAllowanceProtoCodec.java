/*
 * Reads and writes the protobuf wire form of an allowance that pairs a token id with a spender
 * account id, each stored as a nested length-delimited message. parse walks the input tag by tag
 * and hands each nested field to TokenID.PROTOBUF or AccountID.PROTOBUF, narrowing the buffer
 * limit while it does. Unknown fields are either rejected or skipped, depending on strict mode.
 * write and measureRecord emit and size the same two fields in the same order, so the sizes they
 * report must agree. measure and fastEquals both run parse rather than keeping their own decoding
 * path.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountApprovalForAllAllowanceSchema;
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

public final class AccountApprovalForAllAllowanceProtoCodec implements Codec<AccountApprovalForAllAllowance> {

    @Override
    public @NonNull AccountApprovalForAllAllowance parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested level (see the maxDepth - 1 calls below), so a
        // negative value means the nesting went deeper than the caller allowed, and this check
        // stops the recursion there.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start null, so a field missing from the input stays unset in the record.
            // An empty nested message is different: it becomes DEFAULT below.
            TokenID tokenId = null;
            AccountID spenderId = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data where a tag would start ends the message normally
                    // instead of raising an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 18 (binary 10010) gives field 2 with wire type 2.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = AccountApprovalForAllAllowanceSchema.getField(fieldNum);

                // The switch matches the full tag, not just the field number, so a known field
                // that arrives with an unexpected wire type falls to default and is rejected
                // there.
                switch (tag) {
                    // field 1 (token_id), length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero length is an empty nested message, so DEFAULT is used without
                        // calling the nested codec.
                        if (messageLength == 0) {
                            tokenId = TokenID.DEFAULT;
                        } else {
                            // Caps a nested message at 2097152 bytes (2 MiB) before any of it is
                            // read.
                            if (messageLength > 2097152) {
                                throw new ParseException("token_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that would run past the current limit; for
                                // example, startPos 10 plus length 50 is 60, which exceeds a limit
                                // of 40.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Lowering the limit makes the nested parse, which loops while
                                // input has remaining bytes, see only its own bytes.
                                input.limit(startPos + messageLength);
                                tokenId = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared length; if
                                // it stops short, the leftover bytes are treated as an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer loop resumes with
                                // its original bounds even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // field 2 (spender_id), length-delimited
                    case 18 -> {
                        // Same bounded nested-parse steps as field 1, but delegating to
                        // AccountID.PROTOBUF.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            spenderId = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("spender_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                spenderId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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
                        // Field number 0 is never valid in protobuf, so it signals corrupt input.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Protobuf defines no wire type above 5.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            // A field not in the schema fails only in strict mode; otherwise its
                            // bytes are skipped, up to the same 2097152 cap, and parsing
                            // continues.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The schema knows this field, yet its tag matched no case, which
                            // means it arrived with the wrong wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new AccountApprovalForAllAllowance(tokenId, spenderId);
        } catch (Exception anyException) {
            // Every failure leaves as a ParseException, including IOException and the buffer
            // exceptions thrown above; an existing ParseException is rethrown as is rather than
            // wrapped again.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final AccountApprovalForAllAllowance data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Passing measureRecord lets the writer know the nested size, which it needs for the
        // length prefix that comes before the nested bytes.
        ProtoWriterTools.writeMessage(
                out,
                AccountApprovalForAllAllowanceSchema.TOKEN_ID,
                data.tokenId(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);

        ProtoWriterTools.writeMessage(
                out,
                AccountApprovalForAllAllowanceSchema.SPENDER_ID,
                data.spenderId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Reports how many bytes the one-argument parse consumes from the current position; the
        // parsed record itself is thrown away.
        final var startPos = input.position();
        parse(input);
        final var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(final AccountApprovalForAllAllowance data) {
        int size = 0;
        // Adds up the encoded sizes of the same two fields that write emits.
        size += ProtoWriterTools.sizeOfMessage(
                AccountApprovalForAllAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                AccountApprovalForAllAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final AccountApprovalForAllAllowance item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the input completely and compares it with the record's equals; there is no
        // byte-level shortcut.
        return item.equals(parse(input));
    }
}
