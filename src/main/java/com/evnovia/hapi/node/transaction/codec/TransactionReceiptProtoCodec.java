/*
 * Converts a TransactionReceipt to and from its protobuf wire form. parse reads tags one at a time
 * and decodes each known field into a local variable. Nested messages go to the PROTOBUF codec of
 * their type, inside a read window narrowed to their length, and the receipt is built once the
 * input runs out. write emits the fields in ascending field-number order, and measureRecord adds
 * up the same fields with matching size helpers, so the two must change together. measure and
 * fastEquals both reuse parse, so they consume the input they are given.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
import com.evnovia.hapi.node.transaction.schema.TransactionReceiptSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/** Protobuf codec for TransactionReceipt */
public final class TransactionReceiptProtoCodec implements Codec<TransactionReceipt> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TransactionReceipt parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so the depth budget shrinks by one per
        // level. For example, with maxDepth 0 this receipt still parses, but a non-empty accountID
        // would call AccountID.PROTOBUF.parse with -1 and be rejected there.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Each local starts at the value an absent field stands for: enum ordinal 0 for
            // status, zero for the numbers, empty bytes, an empty list, and null for any message
            // field that never appears.
            ResponseCodeEnum status = ResponseCodeEnum.fromProtobufOrdinal(0);
            AccountID accountID = null;
            FileID fileID = null;
            ContractID contractID = null;
            ExchangeRateSet exchangeRate = null;
            TopicID topicID = null;
            long topicSequenceNumber = 0;
            Bytes topicRunningHash = Bytes.EMPTY;
            long topicRunningHashVersion = 0;
            TokenID tokenID = null;
            long newTotalSupply = 0;
            ScheduleID scheduleID = null;
            TransactionID scheduledTransactionID = null;
            // Starts as an empty list, and each append reassigns the list returned by addToList,
            // so repeated occurrences of field 14 accumulate rather than replace one another.
            List<Long> serialNumbers = Collections.emptyList();
            long nodeId = 0;

            // Read all known fields
            while (input.hasRemaining()) {
                int field;
                int tag;
                try {
                    // Reads the key varint. The field number is the tag shifted right by three
                    // bits, and the low three bits (tag & 7) are the wire type.
                    tag = input.readVarInt(false);
                    // The field number is computed here because the default branch needs it. The
                    // switch itself matches on the whole tag, so a case fires only for its exact
                    // field and wire-type pair.
                    field = tag >>> 3;
                } catch (EOFException ex) {
                    // Running out of bytes while reading a tag ends the loop quietly, so the
                    // fields read so far still form the returned receipt.
                    break;
                }
                // Tags are (field number << 3) | wire type
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint).
                    case 8 -> { // status
                        final ResponseCodeEnum value = ResponseCodeEnum.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        status = value;
                    }
                    // Tag 18 is field 2 with wire type 2 (length-delimited): a varint byte length
                    // followed by the nested message bytes. When the same field appears more than
                    // once, the last occurrence wins, as with every scalar and message field in
                    // this loop.
                    case 18 -> { // accountID
                        final int length = input.readVarInt(false);
                        final AccountID value;
                        // A zero length means an empty nested message and yields the type's
                        // DEFAULT instance rather than null, so an explicitly sent empty accountID
                        // differs from an absent one.
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Rejects a declared length above 2097152 bytes before any of the
                            // nested bytes are read.
                            if (length > 2097152) {
                                throw new ParseException("accountID size " + length + " is greater than max 2097152");
                            }
                            // The old limit and the start position are captured before the window
                            // is narrowed, because both are needed after the nested parse to check
                            // the consumed length and restore the input.
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                // The nested bytes must fit within the current limit. Otherwise
                                // the buffer exception raised here is wrapped into a
                                // ParseException by the catch at the end of the method.
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the nested bytes keeps the
                                // nested parser from reading past its own message into the fields
                                // that follow it.
                                input.limit(startPosition + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must have consumed exactly the declared
                                // length. For example, a length of 6 starting at position 10 must
                                // leave the position at 16, or the record is rejected.
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the input usable for
                                // the remaining fields, and does so even when the nested parse
                                // throws.
                                input.limit(oldLimit);
                            }
                        }
                        accountID = value;
                    }
                    // Tags 26, 34, 42, 50, 82, 98 and 106 are fields 3, 4, 5, 6, 10, 12 and 13,
                    // all length-delimited. Each follows the same empty-default, size-cap,
                    // narrowed-window and exact-length steps as accountID, using its own type's
                    // codec.
                    case 26 -> { // fileID
                        final int length = input.readVarInt(false);
                        final FileID value;
                        if (length == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("fileID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                value = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        fileID = value;
                    }
                    case 34 -> { // contractID
                        final int length = input.readVarInt(false);
                        final ContractID value;
                        if (length == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("contractID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        contractID = value;
                    }
                    case 42 -> { // exchangeRate
                        final int length = input.readVarInt(false);
                        final ExchangeRateSet value;
                        if (length == 0) {
                            value = ExchangeRateSet.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("exchangeRate size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                value = ExchangeRateSet.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        exchangeRate = value;
                    }
                    case 50 -> { // topicID
                        final int length = input.readVarInt(false);
                        final TopicID value;
                        if (length == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("topicID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                value = TopicID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        topicID = value;
                    }
                    // Tags 56, 72 and 88 are fields 7, 9 and 11 with wire type 0, each read as an
                    // unsigned 64-bit varint into a long.
                    case 56 -> { // topicSequenceNumber
                        final long value = ProtoParserTools.readUint64(input);
                        topicSequenceNumber = value;
                    }
                    // Tag 66 is field 8, length-delimited, and readBytes is given 2097152 as its
                    // size cap.
                    case 66 -> { // topicRunningHash
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        topicRunningHash = value;
                    }
                    case 72 -> { // topicRunningHashVersion
                        final long value = ProtoParserTools.readUint64(input);
                        topicRunningHashVersion = value;
                    }
                    case 82 -> { // tokenID
                        final int length = input.readVarInt(false);
                        final TokenID value;
                        if (length == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("tokenID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        tokenID = value;
                    }
                    case 88 -> { // newTotalSupply
                        final long value = ProtoParserTools.readUint64(input);
                        newTotalSupply = value;
                    }
                    case 98 -> { // scheduleID
                        final int length = input.readVarInt(false);
                        final ScheduleID value;
                        if (length == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("scheduleID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        scheduleID = value;
                    }
                    case 106 -> { // scheduledTransactionID
                        final int length = input.readVarInt(false);
                        final TransactionID value;
                        if (length == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("scheduledTransactionID size " + length
                                        + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + length);
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        scheduledTransactionID = value;
                    }
                    // Tag 112 is field 14 sent as a single unpacked varint.
                    case 112 -> { // serialNumbers, single value
                        final long value = ProtoParserTools.readInt64(input);
                        // The check counts the elements already held before appending, so a value
                        // is rejected once the list already holds 2097152 elements from any mix of
                        // earlier occurrences.
                        if (serialNumbers.size() >= 2097152) {
                            throw new ParseException("serialNumbers size " + serialNumbers.size() + " is greater than "
                                    + "max 2097152");
                        }
                        serialNumbers = ProtoParserTools.addToList(serialNumbers, value);
                    }
                    // Tag 114 is the same field 14 in packed form: one length prefix followed by
                    // back-to-back varints. All of them are appended to the same list, so packed
                    // and unpacked occurrences can be mixed in one message.
                    case 114 -> { // serialNumbers, packed
                        final long length = input.readVarInt(false);
                        // Here the 2097152 cap applies to the byte length of the packed block, not
                        // to the number of values in it.
                        if (length > 2097152L) {
                            throw new ParseException("serialNumbers size " + length + " is greater than max 2097152");
                        }

                        // The whole block must lie within the bytes still readable before the
                        // limit is narrowed to it.
                        if (input.remaining() < length) {
                            throw new BufferUnderflowException();
                        }
                        final long oldLimit = input.limit();
                        final long startPosition = input.position();
                        // Values are read until the narrowed limit is reached. For example, a
                        // length of 4 holding the varints 1, 2 and 300 (300 takes two bytes)
                        // appends three values.
                        input.limit(input.position() + length);
                        while (input.hasRemaining()) {
                            serialNumbers = ProtoParserTools.addToList(serialNumbers, ProtoParserTools.readInt64(input));
                        }
                        // The outer limit is put back before the position check so that the
                        // remaining fields can be read after this block.
                        input.limit(oldLimit);
                        // The block must end exactly at its declared length. Otherwise the buffer
                        // exception is wrapped into a ParseException by the final catch.
                        if (input.position() != startPosition + length) {
                            throw new BufferUnderflowException();
                        }
                    }
                    // Tag 120 is field 15, an unsigned 64-bit varint.
                    case 120 -> { // nodeId
                        final long value = ProtoParserTools.readUint64(input);
                        nodeId = value;
                    }
                    default -> {
                        // Reached for any tag not listed above, which is either an unknown field
                        // or a known field number arriving with an unexpected wire type.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so any tag from 0 to 7 is
                        // rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types only up to 5, so 6 and 7 are refused.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // The schema lookup separates field numbers this message defines from ones
                        // it does not.
                        FieldDefinition fieldDef = TransactionReceiptSchema.getField(field);
                        if (fieldDef == null) {
                            // Strict mode refuses unknown fields. Otherwise the value is skipped
                            // according to its wire type, with 2097152 as the size cap, and
                            // parsing continues with the next tag.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field the schema knows but whose tag matched no case above carries
                            // the wrong wire type. For example, field 2 sent as a varint arrives
                            // as tag 16 and is rejected.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Arguments are positional, so their order must match the TransactionReceipt
            // constructor parameters.
            return new TransactionReceipt(
                    status,
                    accountID,
                    fileID,
                    contractID,
                    exchangeRate,
                    topicID,
                    topicSequenceNumber,
                    topicRunningHash,
                    topicRunningHashVersion,
                    tokenID,
                    newTotalSupply,
                    scheduleID,
                    scheduledTransactionID,
                    serialNumbers,
                    nodeId);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged so their message is kept. Any other
            // exception, such as the IOExceptions or buffer exceptions thrown above, is wrapped
            // into a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TransactionReceipt data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order, matching the tag values parse
        // handles, although parse itself accepts fields in any order.
        ProtoWriterTools.writeEnum(out, TransactionReceiptSchema.STATUS, data.status());
        // Each nested message is written with its own codec's write method. Its measureRecord is
        // passed as well, so both the size and the body of the nested message come from that
        // codec.
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptSchema.ACCOUNT_ID,
                data.accountID(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TransactionReceiptSchema.FILE_ID, data.fileID(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptSchema.CONTRACT_ID,
                data.contractID(),
                ContractID.PROTOBUF::write,
                ContractID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptSchema.EXCHANGE_RATE,
                data.exchangeRate(),
                ExchangeRateSet.PROTOBUF::write,
                ExchangeRateSet.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptSchema.TOPIC_ID,
                data.topicID(),
                TopicID.PROTOBUF::write,
                TopicID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(
                out, TransactionReceiptSchema.TOPIC_SEQUENCE_NUMBER, data.topicSequenceNumber(), true);
        ProtoWriterTools.writeBytes(out, TransactionReceiptSchema.TOPIC_RUNNING_HASH, data.topicRunningHash(), true);
        ProtoWriterTools.writeLong(
                out, TransactionReceiptSchema.TOPIC_RUNNING_HASH_VERSION, data.topicRunningHashVersion(), true);
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptSchema.TOKEN_ID,
                data.tokenID(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, TransactionReceiptSchema.NEW_TOTAL_SUPPLY, data.newTotalSupply(), true);
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptSchema.SCHEDULE_ID,
                data.scheduleID(),
                ScheduleID.PROTOBUF::write,
                ScheduleID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptSchema.SCHEDULED_TRANSACTION_ID,
                data.scheduledTransactionID(),
                TransactionID.PROTOBUF::write,
                TransactionID.PROTOBUF::measureRecord);
        // Written through the list helper. parse accepts this field in both its packed form (tag
        // 114) and its unpacked form (tag 112).
        ProtoWriterTools.writeLongList(out, TransactionReceiptSchema.SERIAL_NUMBERS, data.serialNumbers());
        ProtoWriterTools.writeLong(out, TransactionReceiptSchema.NODE_ID, data.nodeId(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing: the result is the distance the position moved, and the input is
        // left positioned just after the message.
        final long startPos = input.position();
        parse(input);
        // The long difference is cast to int for the return value.
        return (int) (input.position() - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TransactionReceipt data) {
        // Mirrors write field by field using the matching sizeOf helper. A field added to write
        // without a matching term here would make the measured size disagree with the bytes
        // actually written.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(TransactionReceiptSchema.STATUS, data.status());
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.ACCOUNT_ID,
                data.accountID(),
                AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.FILE_ID, data.fileID(), FileID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.CONTRACT_ID,
                data.contractID(),
                ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.EXCHANGE_RATE,
                data.exchangeRate(),
                ExchangeRateSet.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.TOPIC_SEQUENCE_NUMBER, data.topicSequenceNumber(), true);
        size += ProtoWriterTools.sizeOfBytes(TransactionReceiptSchema.TOPIC_RUNNING_HASH, data.topicRunningHash(), true);
        size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.TOPIC_RUNNING_HASH_VERSION, data.topicRunningHashVersion(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.NEW_TOTAL_SUPPLY, data.newTotalSupply(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.SCHEDULE_ID,
                data.scheduleID(),
                ScheduleID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptSchema.SCHEDULED_TRANSACTION_ID,
                data.scheduledTransactionID(),
                TransactionID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLongList(TransactionReceiptSchema.SERIAL_NUMBERS, data.serialNumbers());
        size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.NODE_ID, data.nodeId(), true);
        // The total covers this message's own fields and adds no outer length prefix, just as
        // write emits none for the receipt itself.
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TransactionReceipt item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and compares the result with equals, so it costs a full parse
        // and consumes the input. A ParseException from bad input propagates instead of returning
        // false.
        return item.equals(parse(input));
    }
}
