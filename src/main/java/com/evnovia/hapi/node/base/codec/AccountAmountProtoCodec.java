/*
 * Reads and writes AccountAmount in protobuf wire format. parse loops over tagged fields until the
 * input runs out and keeps the last value seen for each field. It hands the account sub-message to
 * AccountID.PROTOBUF inside a read limit narrowed for the call. write and measureRecord emit and
 * size the same three fields in the same order through ProtoWriterTools, so the two must change
 * together. measure and fastEquals both run a full parse over the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.schema.AccountAmountSchema;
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
 * Protobuf codec for {@link AccountAmount}
 */
public final class AccountAmountProtoCodec implements Codec<AccountAmount> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AccountAmount parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth <  0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // final data for object
            com.evnovia.hapi.node.base.AccountID temp_accountID = null;
            long temp_amount = 0L;
            boolean temp_is_approval = false;
            // loop till we reach end of stream
            while (input.hasRemaining()) {
                // read the field tag
                int tag;
                try {
                    // Input that ends exactly where a tag would begin ends the message normally
                    // rather than raising an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // acceptable end of stream
                }

                // get field number
                final var field = tag >>> 3;
                final FieldDefinition fieldDefinition = AccountAmountSchema.getField(field);
                // figure out field object
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, a length-prefixed sub-message. The same
                    // field number with any other wire type falls to the default branch.
                    case 0b1010 -> {
                        // [0] accountID field tag=1
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero-length sub-message becomes AccountID.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes (2 MiB) are refused before the limit is
                            // touched.
                            if (messageLength > 2*1024*1024) {
                                throw new ParseException("accountID size "+
                                        messageLength+" is greater than max "+2*1024*1024);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the current limit is refused first. The
                                // limit is then narrowed so the nested parse, whose loop runs only
                                // while bytes remain, stops at the end of the sub-message. For
                                // example, start 5 and length 6 give limit 11.
                                if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input,
                                    strictMode, maxDepth - 1);
                                // The nested parse must land exactly on the end of the
                                // sub-message. Stopping anywhere else is rejected.
                                if (startPos+messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the outer limit in finally lets the enclosing loop go
                                // on to the fields that follow. The limit is restored on failure
                                // too.
                                input.limit(limitBefore);
                            }
                        }
                        temp_accountID = value;
                    }
                    case 0b10000 -> {
                        // [0] amount field tag=2
                        final long value = ProtoParserTools.readSignedInt64(input);
                        temp_amount = value;
                    }
                    case 0b11000 -> {
                        // [0] is_approval field tag=3
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_is_approval = value;
                    }
                    // This branch is reached both for field numbers this codec does not handle and
                    // for known field numbers that arrive with an unexpected wire type.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Protobuf defines wire types 0 to 5 only, so a larger value gives no way
                        // to know how far to skip.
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
                            // The schema knows this field number but the tag matched no case, so
                            // the wire type is wrong for it. This is an error even in non-strict
                            // mode.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the object
            return new AccountAmount(
                temp_accountID,
                temp_amount,
                temp_is_approval
            );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged and every other exception is wrapped, so
            // callers only ever receive ParseException.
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
    public void write(@NonNull final AccountAmount data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The nested codec's write and measureRecord are passed in for the account sub-message.
        ProtoWriterTools.writeMessage(out, AccountAmountSchema.ACCOUNT_ID,
            data.accountID(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, AccountAmountSchema.AMOUNT,
            data.amount(), true);
        ProtoWriterTools.writeBoolean(out, AccountAmountSchema.IS_APPROVAL,
            data.isApproval(), true);
    }

    /**
     * Measures the number of bytes one message takes in the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        // Parsing moves the position past the message, which leaves the input after it and makes
        // the position difference the byte count.
        parse(input);
        final var end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(final AccountAmount data) {
        // This must add up the same fields, with the same flags, as write, or the size would
        // disagree with the bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(AccountAmountSchema.ACCOUNT_ID,
            data.accountID(),
                AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountAmountSchema.AMOUNT,
            data.amount(), true);
        size += ProtoWriterTools.sizeOfBoolean(AccountAmountSchema.IS_APPROVAL,
            data.isApproval(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("AutoBoxing")
    @Override
    public boolean fastEquals(@NonNull final AccountAmount item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The whole input is decoded into a new record and compared with equals, so this costs a
        // full parse and consumes the input.
        return item.equals(parse(input));
    }
}
