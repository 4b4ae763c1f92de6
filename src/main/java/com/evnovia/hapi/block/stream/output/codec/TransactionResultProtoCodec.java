/*
 * Converts TransactionResult records to and from protobuf wire bytes. parse reads the input tag by
 * tag and decodes scalar fields directly. Each length-delimited sub-message goes to that type's
 * own PROTOBUF codec, which reads inside a temporarily narrowed read limit. The record is built
 * only after the input runs out. write emits the eleven fields in field-number order, and
 * measureRecord sums the sizes of the same fields in the same order, so the two must be changed
 * together. measure and fastEquals both reuse parse, so they consume the bytes they inspect.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.output.schema.TransactionResultSchema;
import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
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
import java.util.Collections;
import java.util.List;

/**
 * Object Codec for the {@link TransactionResult} model object. This is used to turn bytes
 * into POJOs and POJOs into bytes.
 */
public final class TransactionResultProtoCodec implements Codec<TransactionResult> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TransactionResult parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Input validation is done while reading each field.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every failure inside this block, including IOException and the buffer exceptions thrown
        // by the bounds checks below, ends up as a ParseException in the catch at the end.
        try {
            // Each local starts at the value the record gets when its field never appears in the
            // input: status uses the enum with protobuf ordinal 0.
            ResponseCodeEnum status = ResponseCodeEnum.fromProtobufOrdinal(0);
            // Absent message fields stay null rather than DEFAULT; an explicitly present but
            // zero-length message becomes DEFAULT instead.
            Timestamp consensusTimestamp = null;
            Timestamp parentConsensusTimestamp = null;
            ExchangeRateSet exchangeRate = null;
            ScheduleID scheduleRef = null;
            long transactionFeeCharged = 0;
            TransferList transferList = null;
            // The repeated fields start as empty lists and are replaced by the list returned from
            // addToList on each element read.
            List<TokenTransferList> tokenTransferLists = Collections.emptyList();
            List<TokenAssociation> automaticTokenAssociations = Collections.emptyList();
            List<AccountAmount> paidStakingRewards = Collections.emptyList();
            long congestionPricingMultiplier = 0;
            // One loop pass handles one tag and its value, so fields may arrive in any order. A
            // repeated singular field simply overwrites the earlier value.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A stream can report remaining bytes and still hit end of data here; the
                    // EOFException is treated as a normal end of message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number, e.g. tag 18 gives field 18 >>> 3 = 2 with wire type 18 & 7 = 2.
                final int fieldNum = tag >>> 3;
                // The schema lookup is only used in the default branch, to tell an unknown field
                // from a known field sent with an unexpected wire type.
                final FieldDefinition field = TransactionResultSchema.getField(fieldNum);
                // Matching on the whole tag means both field number and wire type must agree. Tags
                // 8, 48 and 88 are fields 1, 6 and 11 as varints; 18 through 82 in steps of 8 are
                // fields 2 to 10 as length-delimited messages.
                switch (tag) {
                    // The varint is read as an enum ordinal and mapped through
                    // ResponseCodeEnum.fromProtobufOrdinal.
                    case 8 -> status = ResponseCodeEnum.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    case 18 -> {
                        // The length prefix gives how many following bytes belong to the embedded
                        // Timestamp.
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        // A zero-length body means the sub-message was present with every field at
                        // its default, so the shared DEFAULT instance is used without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Any single embedded message longer than 2097152 bytes is rejected
                            // before any of its bytes are read.
                            if (messageLength > 2097152) {
                                throw new ParseException("consensus_timestamp size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must fit inside the current limit. With position
                                // 10, length 5 and limit 12, the end at 15 passes the limit and
                                // the read is refused.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the sub-message end stops the nested
                                // parser's hasRemaining loop from reading into the following
                                // fields. With position 10 and length 5, the limit becomes 15.
                                input.limit(startPos + messageLength);
                                // Passing maxDepth - 1 makes each nesting level use up one unit of
                                // depth, so deeply nested input eventually fails the maxDepth < 0
                                // check at the top of parse.
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must stop exactly at the declared end;
                                // stopping early, such as on an early EOF, leaves unread bytes and
                                // is treated as a malformed length.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps this loop reading the
                                // rest of the message, and leaves the input's limit unchanged for
                                // the caller if parsing throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Only assigned after the nested parse and position check succeed, so a
                        // failed sub-message never partly sets the field.
                        consensusTimestamp = value;
                    }
                    // Field 3 follows the same bounded nested-parse steps as field 2, into the
                    // parent timestamp.
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("parent_consensus_timestamp size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        parentConsensusTimestamp = value;
                    }
                    // Field 4 follows the same bounded nested-parse steps for an ExchangeRateSet.
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        ExchangeRateSet value;
                        if (messageLength == 0) {
                            value = ExchangeRateSet.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("exchange_rate size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ExchangeRateSet.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        exchangeRate = value;
                    }
                    // Field 5 follows the same bounded nested-parse steps for a ScheduleID.
                    case 42 -> {
                        final int messageLength = input.readVarInt(false);
                        ScheduleID value;
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("schedule_ref size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        scheduleRef = value;
                    }
                    // Tag 48 is field 6 as a varint, read as an unsigned 64-bit value into a
                    // signed long.
                    case 48 -> transactionFeeCharged = ProtoParserTools.readUint64(input);
                    // Field 7 follows the same bounded nested-parse steps for a TransferList.
                    case 58 -> {
                        final int messageLength = input.readVarInt(false);
                        TransferList value;
                        if (messageLength == 0) {
                            value = TransferList.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transfer_list size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        transferList = value;
                    }
                    // Field 8 is repeated: each tag-66 entry carries exactly one
                    // TokenTransferList, parsed with the same bounds as a singular message.
                    case 66 -> {
                        final int messageLength = input.readVarInt(false);
                        TokenTransferList value;
                        if (messageLength == 0) {
                            value = TokenTransferList.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("token_transfer_lists size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenTransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list can hold at most 2097152
                        // elements; the element that would exceed that fails the whole parse.
                        if (tokenTransferLists.size() >= 2097152) {
                            throw new ParseException("token_transfer_lists size " + tokenTransferLists.size()
                                    + " is greater than max 2097152");
                        }
                        // Elements are appended in the order their tags appear on the wire, and
                        // the returned list replaces the local reference.
                        tokenTransferLists = ProtoParserTools.addToList(tokenTransferLists, value);
                    }
                    // Field 9 is repeated, with one TokenAssociation per tag-74 entry and the same
                    // per-message and per-list caps.
                    case 74 -> {
                        final int messageLength = input.readVarInt(false);
                        TokenAssociation value;
                        if (messageLength == 0) {
                            value = TokenAssociation.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("automatic_token_associations size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenAssociation.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (automaticTokenAssociations.size() >= 2097152) {
                            throw new ParseException("automatic_token_associations size "
                                    + automaticTokenAssociations.size() + " is greater than max 2097152");
                        }
                        automaticTokenAssociations = ProtoParserTools.addToList(automaticTokenAssociations, value);
                    }
                    // Field 10 is repeated, with one AccountAmount per tag-82 entry and the same
                    // per-message and per-list caps.
                    case 82 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountAmount value;
                        if (messageLength == 0) {
                            value = AccountAmount.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("paid_staking_rewards size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountAmount.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (paidStakingRewards.size() >= 2097152) {
                            throw new ParseException("paid_staking_rewards size " + paidStakingRewards.size()
                                    + " is greater than max 2097152");
                        }
                        paidStakingRewards = ProtoParserTools.addToList(paidStakingRewards, value);
                    }
                    // Tag 88 is field 11 as a varint, read the same way as the fee.
                    case 88 -> congestionPricingMultiplier = ProtoParserTools.readUint64(input);
                    default -> {
                        // The default branch gets any tag not matched above, such as tag 10, which
                        // is field 1 with wire type 2 rather than the varint form expected in case
                        // 8.
                        final int wireType = tag & 7;
                        // Field number 0 can never be valid in protobuf, so it signals corrupt
                        // input instead of an unknown field.
                        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        // Protobuf defines wire types 0 to 5 only; anything higher cannot be
                        // skipped because its length rule is unknown.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A field number absent from the schema is unknown: strict mode rejects
                        // it, otherwise its value is skipped by wire type, with at most 2097152
                        // bytes allowed for the skipped field.
                        if (field == null) {
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number that reached this branch came with a wire type
                            // none of the cases accept, which is always an error even outside
                            // strict mode.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The record is built once the loop ends, from whatever was read; fields never seen
            // keep the starting values set above.
            return new TransactionResult(
                    status,
                    consensusTimestamp,
                    parentConsensusTimestamp,
                    exchangeRate,
                    scheduleRef,
                    transactionFeeCharged,
                    transferList,
                    tokenTransferLists,
                    automaticTokenAssociations,
                    paidStakingRewards,
                    congestionPricingMultiplier);
        } catch (final Exception ex) {
            // A ParseException is rethrown as is so its message survives; any other exception is
            // wrapped so callers only need to handle ParseException.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final TransactionResult data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, matching the tags parse expects, e.g. status
        // as field 1.
        ProtoWriterTools.writeEnum(out, TransactionResultSchema.STATUS, data.status());
        // The nested codec's write and measureRecord are both passed, since the sub-message's byte
        // length must be known before its body is written.
        ProtoWriterTools.writeMessage(
                out,
                TransactionResultSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                TransactionResultSchema.PARENT_CONSENSUS_TIMESTAMP,
                data.parentConsensusTimestamp(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TransactionResultSchema.EXCHANGE_RATE, data.exchangeRate(), ExchangeRateSet.PROTOBUF::write,
                ExchangeRateSet.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out, TransactionResultSchema.SCHEDULE_REF, data.scheduleRef(), ScheduleID.PROTOBUF::write,
                ScheduleID.PROTOBUF::measureRecord);
        // The same boolean argument is passed here and to sizeOfLong in measureRecord, so the
        // measured size matches what is written.
        ProtoWriterTools.writeLong(
                out,
                TransactionResultSchema.TRANSACTION_FEE_CHARGED,
                data.transactionFeeCharged(),
                true);
        ProtoWriterTools.writeMessage(
                out,
                TransactionResultSchema.TRANSFER_LIST,
                data.transferList(),
                TransferList.PROTOBUF::write,
                TransferList.PROTOBUF::measureRecord);
        // parse reads each list element from its own tag-66 entry, so the list writer must emit
        // elements in a form the repeated-field branch above accepts.
        ProtoWriterTools.writeMessageList(
                out,
                TransactionResultSchema.TOKEN_TRANSFER_LISTS,
                data.tokenTransferLists(),
                TokenTransferList.PROTOBUF::write,
                TokenTransferList.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out,
                TransactionResultSchema.AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.automaticTokenAssociations(),
                TokenAssociation.PROTOBUF::write,
                TokenAssociation.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out,
                TransactionResultSchema.PAID_STAKING_REWARDS,
                data.paidStakingRewards(),
                AccountAmount.PROTOBUF::write,
                AccountAmount.PROTOBUF::measureRecord);
        // Field 11 is written last, with the same boolean argument as its sizeOfLong in
        // measureRecord.
        ProtoWriterTools.writeLong(
                out,
                TransactionResultSchema.CONGESTION_PRICING_MULTIPLIER,
                data.congestionPricingMultiplier(),
                true);
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing rather than scanning, so the input position moves past the
        // message. A parse from position 100 ending at 140 returns 40.
        final long startPos = input.position();
        // Uses the Codec's shorter parse overload; any ParseException passes to the caller and no
        // size is returned.
        parse(input);
        return (int) (input.position() - startPos);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(TransactionResult data) {
        // Each term must match the matching write call field for field, since these sizes give the
        // length prefixes for nested messages. A change to write without a matching change here
        // corrupts output.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(TransactionResultSchema.STATUS, data.status());
        size += ProtoWriterTools.sizeOfMessage(
                TransactionResultSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionResultSchema.PARENT_CONSENSUS_TIMESTAMP,
                data.parentConsensusTimestamp(),
                Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionResultSchema.EXCHANGE_RATE, data.exchangeRate(), ExchangeRateSet.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionResultSchema.SCHEDULE_REF,
                data.scheduleRef(),
                ScheduleID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(
                TransactionResultSchema.TRANSACTION_FEE_CHARGED,
                data.transactionFeeCharged(),
                true);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionResultSchema.TRANSFER_LIST,
                data.transferList(),
                TransferList.PROTOBUF::measureRecord);

        size += ProtoWriterTools.sizeOfMessageList(
                TransactionResultSchema.TOKEN_TRANSFER_LISTS,
                data.tokenTransferLists(),
                TokenTransferList.PROTOBUF::measureRecord);

        size += ProtoWriterTools.sizeOfMessageList(
                TransactionResultSchema.AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.automaticTokenAssociations(),
                TokenAssociation.PROTOBUF::measureRecord);

        size += ProtoWriterTools.sizeOfMessageList(
                TransactionResultSchema.PAID_STAKING_REWARDS,
                data.paidStakingRewards(),
                AccountAmount.PROTOBUF::measureRecord);

        size += ProtoWriterTools.sizeOfLong(
                TransactionResultSchema.CONGESTION_PRICING_MULTIPLIER,
                data.congestionPricingMultiplier(),
                true);
        // The total is the full encoded length of the record with no outer length prefix of its
        // own.
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final TransactionResult item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully parsing the input and comparing records with equals, so the
        // input is consumed and parse errors propagate instead of returning false.
        return item.equals(parse(input));
    }
}
