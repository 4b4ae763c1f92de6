/*
 * Converts TokenRelationship to and from protobuf bytes: a nested TokenID at field 1, then a
 * string symbol, a uint64 balance, two enum statuses, a uint32 decimals and a bool flag at fields
 * 2 through 7. parse starts every field at a default and overwrites it each time its tag is read.
 * It builds the record once the input is exhausted, passing the token id's bytes to
 * TokenID.PROTOBUF under a temporarily narrowed limit. write emits the fields in field-number
 * order, and measureRecord sums the sizes of the same seven fields with the same arguments, so the
 * two must change together. measure and fastEquals both run a full parse and advance the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.base.schema.TokenRelationshipSchema;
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

/**
 * Protobuf codec implementation for the {@link TokenRelationship} model object. The purpose of this codec
 * is to provide parsing and serialization for instances of the model class. Applications in general should not
 * have to use this directly, all normal use will be through {@link com.evnovia.pbj.runtime.Codec} APIs.
 *
 */
public final class TokenRelationshipProtoCodec implements Codec<TokenRelationship> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TokenRelationship parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A non-empty token id is parsed with maxDepth - 1, so a starting depth of 0 accepts this
        // record but makes that nested parse fail at its own depth check.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // An absent token_id stays null, while a present but zero-length one becomes
            // TokenID.DEFAULT, so the two cases remain distinct.
            TokenID temp_tokenId = null;
            // Each field starts at its default, so a field missing from the input decodes to that
            // value.
            String temp_symbol = "";
            long temp_balance = 0L;
            // Absent status fields decode to whichever constant has protobuf ordinal 0.
            TokenKycStatus temp_kycStatus = TokenKycStatus.fromProtobufOrdinal(0);
            TokenFreezeStatus temp_freezeStatus = TokenFreezeStatus.fromProtobufOrdinal(0);
            int temp_decimals = 0;
            boolean temp_automatic_association = false;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of input while reading a tag ends the loop, and the record is
                    // built from what has been read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag is the field number shifted left by three, plus the wire type; 0x12 is
                // field 2 with wire type 2, and 0x18 is field 3 with wire type 0 (varint).
                final var field = tag >>> 3;
                final var fieldDefinition = TokenRelationshipSchema.getField(field);
                // Cases match the full tag, so a known field sent with a different wire type drops
                // to default and is rejected there.
                switch (tag) {
                    case 0xA: {
                        // field TokenRelationship.token_id of type message TokenID
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        // A zero-length token id has nothing to parse and takes the shared default
                        // instance.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException("tokenId size " + messageLength + " is greater than max 2097152");
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before the limit is narrowed, because a length past the
                                // current end cannot be satisfied; the catch below turns the
                                // exception into a ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Confining the limit to the token id's bytes keeps TokenID
                                // parsing from reading the later fields of this record.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at startPos + messageLength;
                                // a start of 4 and a length of 6 must end at position 10.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, including when the
                                // nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated token_id replaces the earlier one instead of merging with it;
                        // every field below behaves the same way, so the last occurrence wins.
                        temp_tokenId = value;
                    }
                    break;
                    case 0x12: {
                        // field TokenRelationship.symbol of type string
                        final var value = ProtoParserTools.readString(input, 2097152L);
                        temp_symbol = value;
                    }
                    break;
                    case 0x18: {
                        // field TokenRelationship.balance of type uint64
                        final var value = ProtoParserTools.readUint64(input);
                        temp_balance = value;
                    }
                    break;
                    case 0x20: {
                        // field TokenRelationship.kyc_status of type enum TokenKycStatus
                        final var value = TokenKycStatus.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_kycStatus = value;
                    }
                    break;
                    case 0x28: {
                        // field TokenRelationship.freeze_status of type enum TokenFreezeStatus
                        final var value = TokenFreezeStatus.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_freezeStatus = value;
                    }
                    break;
                    case 0x30: {
                        // field TokenRelationship.decimals of type uint32
                        final var value = ProtoParserTools.readUint32(input);
                        temp_decimals = value;
                    }
                    break;
                    case 0x38: {
                        // field TokenRelationship.automatic_association of type bool
                        final var value = ProtoParserTools.readBool(input);
                        temp_automatic_association = value;
                    }
                    break;
                    default: {
                        // The default branch handles any tag with no matching case.
                        final int wireType = tag & 7;
                        // Field 0 is invalid in protobuf, and wire types 6 and 7 are undefined.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // An unknown field fails in strict mode and is otherwise skipped under the
                        // 2097152 cap. A known field with the wrong wire type always fails.
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The record is built only after the loop, so fields may arrive in any order on the
            // wire.
            return new TokenRelationship(temp_tokenId, temp_symbol, temp_balance, temp_kycStatus, temp_freezeStatus, temp_decimals, temp_automatic_association);
        } catch (Exception anyException) {
            // Only ParseException escapes as it is; other exceptions are wrapped in one.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenRelationship data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order; the token id goes out as a length-delimited
        // entry sized by TokenID.PROTOBUF.measureRecord.
        ProtoWriterTools.writeMessage(out, TokenRelationshipSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, TokenRelationshipSchema.SYMBOL, data.symbol(), true);
        // The balance, read as uint64 in parse, is written through writeLong.
        ProtoWriterTools.writeLong(out, TokenRelationshipSchema.BALANCE, data.balance(), true);
        ProtoWriterTools.writeEnum(out, TokenRelationshipSchema.KYC_STATUS, data.kycStatus());
        ProtoWriterTools.writeEnum(out, TokenRelationshipSchema.FREEZE_STATUS, data.freezeStatus());
        ProtoWriterTools.writeInteger(out, TokenRelationshipSchema.DECIMALS, data.decimals(), true);
        ProtoWriterTools.writeBoolean(out, TokenRelationshipSchema.AUTOMATIC_ASSOCIATION, data.automaticAssociation(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Reports how many bytes one full parse consumes from the current position; the input ends
        // up after the record.
        final long START = input.position();
        parse(input);
        final long END = input.position();
        return (int) (END - START);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenRelationship data) {
        int size = 0;
        // Each term mirrors one write call above with the same schema field, value and flag, so
        // the total matches what write produces.
        size += ProtoWriterTools.sizeOfMessage(TokenRelationshipSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(TokenRelationshipSchema.SYMBOL, data.symbol(), true);
        size += ProtoWriterTools.sizeOfLong(TokenRelationshipSchema.BALANCE, data.balance(), true);
        size += ProtoWriterTools.sizeOfEnum(TokenRelationshipSchema.KYC_STATUS, data.kycStatus());
        size += ProtoWriterTools.sizeOfEnum(TokenRelationshipSchema.FREEZE_STATUS, data.freezeStatus());
        size += ProtoWriterTools.sizeOfInteger(TokenRelationshipSchema.DECIMALS, data.decimals(), true);
        size += ProtoWriterTools.sizeOfBoolean(TokenRelationshipSchema.AUTOMATIC_ASSOCIATION, data.automaticAssociation(), true);
        return size;
    }

    /**
     * Checks equality between the model object and the data read from the input, by parsing the object
     * from the input and then comparing them in memory.
     *
     * @param item  The item to be compared for equality
     * @param input the data to compare to
     * @return true if the object and the data are equal.
     */
    @Override
    public boolean fastEquals(@NonNull final TokenRelationship item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the remaining input in full and then compares, so it advances the input like
        // parse does.
        return item.equals(parse(input));
    }
}
