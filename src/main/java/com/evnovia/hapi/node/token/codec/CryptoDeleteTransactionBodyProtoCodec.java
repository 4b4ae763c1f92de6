/*
 * Converts a CryptoDeleteTransactionBody to and from protobuf bytes; the body holds two AccountID
 * messages, transferAccountID under tag 10 and deleteAccountID under tag 18. The parse method
 * reads tags in a loop and decodes each account through AccountID.PROTOBUF, with the input limit
 * temporarily narrowed to that account's declared length and restored afterwards. Unknown fields
 * are skipped, or rejected in strict mode. The write method emits transfer then delete, and
 * measureRecord adds up the sizes of the same two fields, so its result matches what write
 * produces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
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

public final class CryptoDeleteTransactionBodyProtoCodec implements Codec<CryptoDeleteTransactionBody> {
    @NonNull
    @Override
    public CryptoDeleteTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Nested AccountID parses receive maxDepth - 1, so the check here ends the recursion once
        // the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both accounts start as null, meaning absent; they only become non-null if their tag
            // is actually read.
            AccountID transferAccountID = null;
            AccountID deleteAccountID = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // If the input ends cleanly where a tag would begin, the loop stops and the
                    // fields read so far are returned.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; 
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number; tags 10 and 18 are fields 1 and 2, both with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final var fieldDefinition = CryptoDeleteTransactionBodySchema.getField(field);
                switch (tag) {
                    case 10: {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero-length account is present but empty, so it becomes
                        // AccountID.DEFAULT, which is distinct from the null used for a missing
                        // field.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Lengths above 2097152 are rejected before any limit arithmetic or
                            // nested parsing is done.
                            if (messageLength > 2097152) {
                                throw new ParseException("transferAccountID size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // bound the nested message to its declared length
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // After the nested parse, the position must land exactly on
                                // startPos + messageLength, otherwise the length prefix does not
                                // match the content.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps later fields readable
                                // and leaves the input consistent for callers even when parsing
                                // fails.
                                input.limit(limitBefore);
                            }
                        }
                        // If tag 10 appears more than once, only the last value is kept.
                        transferAccountID = value;
                        break;
                    }
                    case 18: {
                        // Follows the same bounded nested parse as tag 10 but stores the result in
                        // deleteAccountID; repeats again keep the last value.
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("deleteAccountID size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: with startPos 40, messageLength 4 and an outer limit of
                                // 42, 44 > 42, so this case throws as well.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        deleteAccountID = value;
                        break;
                    }
                    default:
                        // Handles every other tag: field 0 and wire types above 5 are invalid
                        // encodings, schema fields arriving with an unexpected wire type fail, and
                        // only fields outside the schema can be skipped.
                        final var wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skipping consumes the unknown field's bytes according to its wire
                            // type, capped at 2097152, and discards them.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                }
            }

            return new CryptoDeleteTransactionBody(transferAccountID, deleteAccountID);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as they are and every other exception is wrapped, so
            // callers handle a single exception type.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull CryptoDeleteTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // transferAccountID is written before deleteAccountID, which puts field 1 ahead of field 2
        // in the output.
        ProtoWriterTools.writeMessage(out, CryptoDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, data.transferAccountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, CryptoDeleteTransactionBodySchema.DELETE_ACCOUNT_ID, data.deleteAccountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
    }

    /**
     * Parses the message at the current position only to count the bytes it spans; the input is
     * left positioned after that message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long initialPosition = input.position();
        this.parse(input);
        final long finalPosition = input.position();
        return (int) (finalPosition - initialPosition);
    }

    @Override
    public int measureRecord(CryptoDeleteTransactionBody data) {
        int size = 0;
        // Sizes the same two fields that write emits, using AccountID's own measureRecord for the
        // nested contents.
        size += ProtoWriterTools.sizeOfMessage(CryptoDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, data.transferAccountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoDeleteTransactionBodySchema.DELETE_ACCOUNT_ID, data.deleteAccountID(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull CryptoDeleteTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole input and relies on equals, so the comparison costs a complete decode.
        return item.equals(parse(input));
    }

}
