/*
 * Reads and writes AccountFungibleTokenAllowance in protobuf wire format. parse loops over tags
 * until the input ends and reads the amount as an int64. It sends the two nested ID fields through
 * parseNested, which narrows the input's limit to each message's length. Unknown fields are either
 * skipped or rejected. write emits the three fields in schema order, measureRecord predicts that
 * output's byte count, and measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountFungibleTokenAllowanceSchema;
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

/**
 * Protobuf codec for AccountFungibleTokenAllowance.
 */
public final class AccountFungibleTokenAllowanceProtoCodec implements Codec<AccountFungibleTokenAllowance> {
    /** Largest nested message, string or bytes value accepted, 2M. */
    private static final int MAX_SIZE = 2097152;

    @NonNull
    @Override
    public AccountFungibleTokenAllowance parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1 through parseNested, so a negative value
        // here means the nesting went past the caller's limit.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TokenID tokenId = null;
            AccountID spenderId = null;
            long amount = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the data ended between fields,
                    // which counts as the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // clean end of the message
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = AccountFungibleTokenAllowanceSchema.getField(field);
                // Tags are matched whole, so both the field number and the wire type must fit. 10
                // is field 1 with wire type 2, 18 is field 2 with wire type 2, and 24 is field 3
                // with wire type 0. A known field that arrives with another wire type falls
                // through to default.
                switch (tag) {
                    case 10 -> tokenId = parseNested(input, TokenID.PROTOBUF, TokenID.DEFAULT, "token_id", strictMode, maxDepth);
                    case 18 -> spenderId = parseNested(input, AccountID.PROTOBUF, AccountID.DEFAULT, "spender_id", strictMode, maxDepth);
                    case 24 -> amount = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of 0");
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // Only a field the schema knows but whose tag matched no case gets here,
                        // meaning it came with the wrong wire type, so it is rejected even outside
                        // strict mode.
                        if (f != null) throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        if (strictMode) throw new UnknownFieldException(field);
                        // Fields missing from the schema are skipped, with MAX_SIZE passed as the
                        // size limit.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), MAX_SIZE);
                    }
                }
            }
            return new AccountFungibleTokenAllowance(tokenId, spenderId, amount);
        } catch (final Exception e) {
            // IOExceptions from the default branch and buffer exceptions from parseNested are
            // wrapped as ParseException.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    /** Reads one length-delimited nested message, with the input limited to its bytes. */
    private static <T> T parseNested(final ReadableSequentialData input, final Codec<T> codec, final T empty,
            final String name, final boolean strictMode, final int maxDepth) throws ParseException {
        final int length = input.readVarInt(false);
        // A zero length returns the nested type's DEFAULT rather than null, so an empty encoded ID
        // still parses to a non-null value.
        if (length == 0) return empty;
        if (length > MAX_SIZE) throw new ParseException(name + " size " + length + " is greater than max " + MAX_SIZE);
        final long limitBefore = input.limit();
        final long start = input.position();
        try {
            // Fails when the declared length runs past the current limit, for example a start of 5
            // and a length of 10 against a limit of 12.
            if (start + length > limitBefore) throw new BufferUnderflowException();
            // Narrowing the limit keeps the nested parse from reading into the fields that follow
            // this message.
            input.limit(start + length);
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            // The nested parse must consume exactly the declared bytes. With a start of 5 and a
            // length of 3, the position must be 8 afterwards.
            if (start + length != input.position()) throw new BufferOverflowException();
            return value;
        } finally {
            // The limit is restored in finally, so the outer loop sees its original limit even
            // when the nested parse throws.
            input.limit(limitBefore);
        }
    }

    @Override
    public void write(@NonNull final AccountFungibleTokenAllowance data, @NonNull final WritableSequentialData out) throws IOException {
        // Each nested message's measureRecord is passed along with its write method, so its size
        // is known for the length-delimited encoding.
        ProtoWriterTools.writeMessage(out, AccountFungibleTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, AccountFungibleTokenAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, AccountFungibleTokenAllowanceSchema.AMOUNT, data.amount(), true);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing, as the distance the position moved. This leaves the input
        // positioned just after the message.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final AccountFungibleTokenAllowance data) {
        // This must cover the same schema fields and values as write, so that the sum equals the
        // number of bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(AccountFungibleTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(AccountFungibleTokenAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountFungibleTokenAllowanceSchema.AMOUNT, data.amount(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final AccountFungibleTokenAllowance item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares the result with the record's equals, so it costs a
        // full parse and moves the input's position.
        return item.equals(parse(input));
    }
}
