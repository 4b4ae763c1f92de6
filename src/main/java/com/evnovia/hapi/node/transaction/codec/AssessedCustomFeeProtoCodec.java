package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.hapi.node.transaction.schema.AssessedCustomFeeSchema;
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
 * Protobuf codec for {@link AssessedCustomFee}.
 */
public final class AssessedCustomFeeProtoCodec implements Codec<AssessedCustomFee> {

    @NonNull
    @Override
    public AssessedCustomFee parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long amount = 0L;
            TokenID tokenId = null;
            AccountID feeCollectorAccountId = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = AssessedCustomFeeSchema.getField(field);
                switch (tag) {
                    case 0x08 /* 1 int64 amount */ -> amount = ProtoParserTools.readInt64(input);
                    case 0x12 /* 2 TokenID token_id */ -> {
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            tokenId = TokenID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("token_id size " + length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                tokenId = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 0x1a /* 3 AccountID fee_collector_account_id */ -> {
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            feeCollectorAccountId = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("fee_collector_account_id size " + length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                feeCollectorAccountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new AssessedCustomFee(amount, tokenId, feeCollectorAccountId);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final AssessedCustomFee data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, AssessedCustomFeeSchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeMessage(out, AssessedCustomFeeSchema.TOKEN_ID, data.tokenId(),
                TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, AssessedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(),
                AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final AssessedCustomFee data) {
        int size = ProtoWriterTools.sizeOfLong(AssessedCustomFeeSchema.AMOUNT, data.amount(), true);
        size += ProtoWriterTools.sizeOfMessage(AssessedCustomFeeSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(AssessedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(),
                AccountID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final AssessedCustomFee item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
