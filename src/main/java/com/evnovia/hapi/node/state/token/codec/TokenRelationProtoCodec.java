/*
 * Encodes and decodes TokenRelation records in protobuf wire format and reports their encoded
 * size. parse walks the input tag by tag and holds each known field in a local variable. It builds
 * the record only when the input runs out. Nested ID messages are handed to the TokenID and
 * AccountID codecs inside a temporarily narrowed read limit. write and measureRecord visit the
 * same eight fields in field-number order, so any field added to one must be added to the other in
 * step. measure and fastEquals both call parse rather than scanning bytes on their own.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.token.schema.TokenRelationSchema;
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
 * Declares no fields, so one instance holds no state between calls.
 */
public final class TokenRelationProtoCodec implements Codec<TokenRelation> {
    @Override
    @NonNull
    public TokenRelation parse(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth drops by one for each nested message level. A negative value means nesting went
        // deeper than the caller allowed, and it is rejected before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field starts at a default: null for messages, zero or false for scalars. An
            // absent field keeps that default. A field that appears twice keeps its last value,
            // because each case overwrites its local.
            TokenID temp_token_id = null;
            com.evnovia.hapi.node.base.AccountID temp_account_id = null;
            long temp_balance = 0L;
            boolean temp_frozen = false;
            boolean temp_kyc_granted = false;
            boolean temp_automatic_association = false;
            TokenID temp_previous_token = null;
            TokenID temp_next_token = null;
            // Iterate over fields
            while (input.hasRemaining()) {
                final int tag;
                // If reading the tag hits end of stream, the loop ends instead of failing, so
                // input that stops exactly on a field boundary still parses.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e){
                    break;
                }
                // A tag packs the field number above the low three bits, which hold the wire type.
                // For example, tag 58 is 7 shifted left by 3 plus 2, giving field 7
                // (previous_token) with wire type 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenRelationSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field sent
                // with an unexpected wire type therefore falls to default. For example, balance
                // sent as wire type 2 gives tag 26 instead of 24.
                switch (tag) {
                    case 10 -> { // field token_id of type MESSAGE
                        final com.evnovia.hapi.node.base.TokenID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message becomes the DEFAULT instance rather than
                        // null, which keeps a present but empty message distinct from an absent
                        // field.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            // Caps a nested message at 2 * 1024 * 1024 = 2097152 bytes. The check
                            // runs before any limit is changed.
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("token_id size " + messageLength + " is greater than max "
                                        + (2 * 1024 * 1024));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that would run past the current limit throws
                                // here. The catch at the bottom wraps it as a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit confines the nested parser to exactly
                                // messageLength bytes, so it stops at the end of the sub-message
                                // and does not consume the outer record's later fields.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input,
                                        strictMode, maxDepth - 1);
                                // After the nested parse, the position must land exactly on the
                                // declared end. Otherwise the nested bytes disagree with their
                                // length prefix and parsing fails.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally{
                                // Restoring the outer limit in finally resets the caller's input
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_id = value;
                    }
                    // Follows the same length-prefixed steps as token_id, decoded by the AccountID
                    // codec.
                    case 18 -> { // field account_id of type MESSAGE
                        final com.evnovia.hapi.node.base.AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("account_id size " + messageLength + " is greater than max "
                                        + (2 * 1024 * 1024));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input,
                                        strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally{
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = value;
                    }
                    // Reads a varint-encoded signed 64-bit value with wire type 0.
                    case 24 -> { // field balance of type INT64
                        final long value = ProtoParserTools.readInt64(input);
                        temp_balance = value;
                    }
                    // Reads a varint bool with wire type 0. The next two cases decode kyc_granted
                    // and automatic_association the same way.
                    case 32 -> { // field frozen of type BOOL
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_frozen = value;
                    }
                    case 40 -> { // field kyc_granted of type BOOL
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_kyc_granted = value;
                    }
                    case 48 -> { // field automatic_association of type BOOL
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_automatic_association = value;
                    }
                    // Follows the same length-prefixed steps as token_id; next_token below does
                    // the same.
                    case 58 -> { // field previous_token of type MESSAGE
                        final com.evnovia.hapi.node.base.TokenID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("previous_token size " + messageLength + " is greater than max "
                                        + (2 * 1024 * 1024));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input,
                                        strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally{
                                input.limit(limitBefore);
                            }
                        }
                        temp_previous_token = value;
                    }
                    case 66 -> { // field next_token of type MESSAGE
                        final com.evnovia.hapi.node.base.TokenID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("next_token size " + messageLength + " is greater than max "
                                        + (2 * 1024 * 1024));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input,
                                        strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally{
                                input.limit(limitBefore);
                            }
                        }
                        temp_next_token = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 is rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 0 through 5 are defined, and anything above is rejected. The
                        // test runs before the ProtoConstants lookup used when skipping.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // For an unknown field number, strict mode rejects the input. Lenient mode
                        // skips the value by its wire type, with the same 2097152-byte cap on
                        // skipped length-delimited data.
                        if (f == null){
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input,
                                        ProtoConstants.get(wireType), 2 * 1024 * 1024);
                            }
                        } else {
                            // Reached only for a known field number with a wire type its case does
                            // not match, such as tag 26 for balance.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new TokenRelation(
                    temp_token_id,
                    temp_account_id,
                    temp_balance,
                    temp_frozen,
                    temp_kyc_granted,
                    temp_automatic_association,
                    temp_previous_token,
                    temp_next_token);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, including the
            // IOExceptions and buffer under- and overflows thrown above, is wrapped, so callers
            // only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Emits fields in number order, 1 through 8. Message fields are passed to writeMessage
     * together with the nested codec's write and measureRecord.
     */
    @Override
    public void write(@NonNull final TokenRelation data,
            @NonNull final WritableSequentialData out) throws
            IOException {
        ProtoWriterTools.writeMessage(out, TokenRelationSchema.TOKEN_ID, data.tokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TokenRelationSchema.ACCOUNT_ID, data.accountId(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::write,
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, TokenRelationSchema.BALANCE, data.balance(), true);
        ProtoWriterTools.writeBoolean(out, TokenRelationSchema.FROZEN, data.frozen(), true);
        ProtoWriterTools.writeBoolean(out, TokenRelationSchema.KYC_GRANTED, data.kycGranted(), true);
        ProtoWriterTools.writeBoolean(out, TokenRelationSchema.AUTOMATIC_ASSOCIATION, data.automaticAssociation(),
                true);
        ProtoWriterTools.writeMessage(out, TokenRelationSchema.PREVIOUS_TOKEN, data.previousToken(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TokenRelationSchema.NEXT_TOKEN, data.nextToken(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
    }

    /**
     * Parses one full record and returns the bytes consumed. This moves the input position to the
     * record's end, so a caller who wants to read the record again must reset the position.
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * Sums the encoded size of each field. It must list the same fields with the same schema
     * constants and flags as write, so that the total matches what write produces.
     */
    @Override
    public int measureRecord(TokenRelation data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.TOKEN_ID, data.tokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.ACCOUNT_ID, data.accountId(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TokenRelationSchema.BALANCE, data.balance(), true);
        size += ProtoWriterTools.sizeOfBoolean(TokenRelationSchema.FROZEN, data.frozen(), true);
        size += ProtoWriterTools.sizeOfBoolean(TokenRelationSchema.KYC_GRANTED, data.kycGranted(), true);
        size += ProtoWriterTools.sizeOfBoolean(TokenRelationSchema.AUTOMATIC_ASSOCIATION,
                data.automaticAssociation(), true);
        size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.PREVIOUS_TOKEN, data.previousToken(),
                TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.NEXT_TOKEN, data.nextToken(),
                TokenID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final TokenRelation item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Runs a full decode and compares with the record's equals, so it costs as much as parse
        // and advances the input past the record.
        return item.equals(parse(input));
    }
}
