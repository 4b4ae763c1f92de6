package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftTransfer;
import com.evnovia.hapi.node.base.schema.NftTransferSchema;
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
 * Protobuf codec for {@link NftTransfer} messages.
 */
public final class NftTransferProtoCodec implements Codec<NftTransfer> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NftTransfer parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep their defaults; a repeated field replaces the earlier value.
            AccountID senderAccountId = null;
            AccountID receiverAccountId = null;
            long serialNumber = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = NftTransferSchema.getField(field);
                switch (tag) {
                    // field 1 (sender_account_id) and field 2 (receiver_account_id), nested messages
                    case 10, 18 -> {
                        final String name = field == 1 ? "sender_account_id" : "receiver_account_id";
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(name + " size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parse stops at the narrowed limit and must end exactly there.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (field == 1) {
                            senderAccountId = value;
                        } else {
                            receiverAccountId = value;
                        }
                    }
                    // field 3 (serial_number), varint
                    case 24 -> serialNumber = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are refused in strict mode and skipped otherwise; a known
                        // field with the wrong wire type is always an error.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new NftTransfer(senderAccountId, receiverAccountId, serialNumber);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException e) {
                throw e;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NftTransfer item, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, NftTransferSchema.SENDER_ACCOUNT_ID, item.senderAccountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, NftTransferSchema.RECEIVER_ACCOUNT_ID, item.receiverAccountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, NftTransferSchema.SERIAL_NUMBER, item.serialNumber(), true);
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final NftTransfer record) {
        // Must stay in step with write.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(NftTransferSchema.SENDER_ACCOUNT_ID, record.senderAccountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(NftTransferSchema.RECEIVER_ACCOUNT_ID, record.receiverAccountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(NftTransferSchema.SERIAL_NUMBER, record.serialNumber(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final NftTransfer item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }
}
