/*
 * Converts a NodeStakeUpdateTransactionBody to and from protobuf wire bytes. parse reads the input
 * tag by tag and keeps one local per field. Each nested message is read inside a temporarily
 * narrowed input limit, using that type's own codec with one less depth. The record is built once
 * the input runs out. write emits the fields in field-number order through ProtoWriterTools, and
 * measureRecord adds up the sizes of the same fields with the same arguments, so the two must
 * change together; measure and fastEquals both run a full parse and so advance the input's
 * position.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
import com.evnovia.hapi.node.transaction.schema.NodeStakeUpdateTransactionBodySchema;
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

/**
 * Declares no fields, so one instance keeps no state between parse, write and measure calls.
 */
public final class NodeStakeUpdateTransactionBodyProtoCodec implements Codec<NodeStakeUpdateTransactionBody> {
    /**
     * Parses a NodeStakeUpdateTransactionBody from a ReadableSequentialData input.
     * @param input The ReadableSequentialData to get input bytes from
     * @param strictMode True if strict mode fail on any unknown fields, false to ignore unknown fields
     * @param maxDepth A guard against malicious overly nested messages
     * @return constructed object
     */
    @Override
    @NonNull
    public NodeStakeUpdateTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth drops by one at each nested message, so overly deep input fails here before any
        // byte is read; e.g. starting at 2, a message three levels down receives -1 and is
        // rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field starts at its proto default: null for an absent message, 0 for an absent
            // number, an empty list for node_stake. A singular field seen more than once keeps its
            // last value, while node_stake collects every occurrence.
            Timestamp temp_end_of_staking_period = null;
            @NonNull java.util.List<com.evnovia.hapi.node.transaction.NodeStake> temp_node_stake = Collections.emptyList();
            long temp_max_staking_reward_rate_per_hbar = 0;
            Fraction temp_node_reward_fee_fraction = null;
            long temp_staking_periods_stored = 0;
            long temp_staking_period = 0;
            Fraction temp_staking_reward_fee_fraction = null;
            long temp_staking_start_threshold = 0;
            long temp_staking_reward_rate = 0;
            long temp_reserved_staking_rewards = 0;
            long temp_unreserved_staking_reward_balance = 0;
            long temp_reward_balance_threshold = 0;
            long temp_max_stake_rewarded = 0;
            long temp_max_total_reward = 0;
            // The loop ends when no bytes remain before the current limit or when reading a tag
            // hits end of stream; inside a nested call that limit is the nested message's end.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We have reached the end of the data stream or message
                    break;
                }
                // A tag packs the field number and wire type as (field << 3) | wireType; e.g. tag
                // 34 gives field 4 and wire type 2. The schema lookup is used only by the default
                // branch, to tell unknown fields from known ones.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeStakeUpdateTransactionBodySchema.getField(field);
                // Matching the whole tag rather than the field number means a known field is
                // accepted only with the wire type written here: 2 (length-delimited) for tags 10,
                // 18, 34 and 58, and 0 (varint) for the long fields.
                switch (tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        // A zero-length nested message yields Timestamp.DEFAULT rather than null,
                        // so a present-but-empty field stays distinct from an absent one.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Rejects any nested length over 2 MiB (2097152 bytes) before the
                            // input limit is touched.
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("end_of_staking_period size "+messageLength+" is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit would let the nested
                                // parse read bytes of the enclosing message; e.g. startPos 100
                                // with length 20 against a limit of 110 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the nested message's end makes the nested
                                // parser's hasRemaining loop stop exactly there.
                                input.limit(startPos+messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes;
                                // stopping short, for instance after an end-of-stream break, is
                                // treated as an error.
                                if (startPos + messageLength != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the enclosing limit even when the nested parse throws,
                                // so the caller's view of the input is never left truncated.
                                input.limit(limitBefore);
                            }
                        }
                        temp_end_of_staking_period = value;
                    }
                    // node_stake is repeated: each occurrence decodes one NodeStake with the same
                    // bounded-limit steps and appends it in wire order.
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.transaction.NodeStake value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.transaction.NodeStake.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("node_stake size "+messageLength+" is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = com.evnovia.hapi.node.transaction.NodeStake.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the collected entries at 2097152; the check runs before the add, so
                        // the list can reach exactly that count but not exceed it.
                        if (temp_node_stake.size() >= 2 * 1024 * 1024) {
                            throw new ParseException("node_stake size "+temp_node_stake.size()+" is greater than max 2097152");
                        }
                        // The result must be stored back because the starting value comes from
                        // Collections.emptyList, which does not accept additions.
                        temp_node_stake = ProtoParserTools.addToList(temp_node_stake,value);
                    }
                    case 24 -> {
                        // Field 3 arrives as a varint; a later occurrence overwrites an earlier
                        // one, as with every long field below.
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max_staking_reward_rate_per_hbar = value;
                    }
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        final Fraction value;
                        if (messageLength == 0) {
                            value = Fraction.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("node_reward_fee_fraction size "+messageLength+" is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = Fraction.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_node_reward_fee_fraction = value;
                    }
                    case 40 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_periods_stored = value;
                    }
                    case 48 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_period = value;
                    }
                    case 58 -> {
                        final int messageLength = input.readVarInt(false);
                        final Fraction value;
                        if (messageLength == 0) {
                            value = Fraction.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("staking_reward_fee_fraction size "+messageLength+" is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                // Field 7 shares the Fraction type with field 4 but is stored
                                // separately; the two are told apart only by their tags, 34 and
                                // 58.
                                value = Fraction.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_staking_reward_fee_fraction = value;
                    }
                    case 64 -> {
                        // Field 8 is read the same way as the other longs; a missing field 8
                        // leaves the value at 0, which cannot be told apart from an explicit 0.
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_start_threshold = value;
                    }
                    case 72 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_reward_rate = value;
                    }
                    case 80 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_reserved_staking_rewards = value;
                    }
                    case 88 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_unreserved_staking_reward_balance = value;
                    }
                    case 96 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_reward_balance_threshold = value;
                    }
                    case 104 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max_stake_rewarded = value;
                    }
                    case 112 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max_total_reward = value;
                    }
                    // Reached for unknown field numbers and for known ones sent with another wire
                    // type; e.g. tag 26 is field 3 with wire type 2, so f is non-null and it fails
                    // as a bad tag.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so any tag below 8 is
                        // rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        } else if ( wireType > 5){
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        } else if (f == null) {
                            // Processing field added to the protobuf definition AFTER generating this parser. So we
                            // handle this by skipping the fields we don't understand instead of throwing an exception.
                            // The trade off here is that we want to fail on strict mode for unknown fields
                            if(strictMode){
                                throw new UnknownFieldException(field);
                            }
                            // Outside strict mode the unknown field's payload is skipped according
                            // to its wire type, with 2097152 passed as the size cap, and parsing
                            // continues with the next tag.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number whose wire type did not match any case lands
                            // here.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            // Absent message fields reach the constructor as null and absent longs as 0, in
            // field-number order.
            return new NodeStakeUpdateTransactionBody(
                temp_end_of_staking_period,
                temp_node_stake,
                temp_max_staking_reward_rate_per_hbar,
                temp_node_reward_fee_fraction,
                temp_staking_periods_stored,
                temp_staking_period,
                temp_staking_reward_fee_fraction,
                temp_staking_start_threshold,
                temp_staking_reward_rate,
                temp_reserved_staking_rewards,
                temp_unreserved_staking_reward_balance,
                temp_reward_balance_threshold,
                temp_max_stake_rewarded,
                temp_max_total_reward);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Every other caught exception is wrapped, so
            // callers see a single checked type. That includes the buffer underflow and overflow
            // checks and the IOExceptions from the default branch.
            if (anyException instanceof ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Write the contents of this NodeStakeUpdateTransactionBody to the WritableSequentialData output stream
     * @param data The object with data to be written to the output stream
     * @param out The WritableSequentialData to write bytes to
     */
    @Override
    public void write(@NonNull final NodeStakeUpdateTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
            // Fields go out in field-number order. writeMessage receives the nested measureRecord
            // along with write, since a length-delimited field needs its size ahead of its bytes;
            // parse later reads that size as messageLength.
            ProtoWriterTools.writeMessage(out, NodeStakeUpdateTransactionBodySchema.END_OF_STAKING_PERIOD, data.endOfStakingPeriod(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        // Each NodeStake becomes its own field-2 entry, which parse gathers back into a list in
        // the same order.
        ProtoWriterTools.writeMessageList(out, NodeStakeUpdateTransactionBodySchema.NODE_STAKE, data.nodeStake(), com.evnovia.hapi.node.transaction.NodeStake.PROTOBUF::write, com.evnovia.hapi.node.transaction.NodeStake.PROTOBUF::measureRecord);
            // Every long field passes the same true flag here and in measureRecord; changing it on
            // one side only would make the measured size disagree with the written bytes.
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.MAX_STAKING_REWARD_RATE_PER_HBAR, data.maxStakingRewardRatePerHbar(), true);
        ProtoWriterTools.writeMessage(out, NodeStakeUpdateTransactionBodySchema.NODE_REWARD_FEE_FRACTION, data.nodeRewardFeeFraction(), Fraction.PROTOBUF::write, Fraction.PROTOBUF::measureRecord);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_PERIODS_STORED, data.stakingPeriodsStored(), true);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_PERIOD, data.stakingPeriod(), true);
        ProtoWriterTools.writeMessage(out, NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_FEE_FRACTION, data.stakingRewardFeeFraction(), Fraction.PROTOBUF::write, Fraction.PROTOBUF::measureRecord);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_START_THRESHOLD, data.stakingStartThreshold(), true);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_RATE, data.stakingRewardRate(), true);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.RESERVED_STAKING_REWARDS, data.reservedStakingRewards(), true);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.UNRESERVED_STAKING_REWARD_BALANCE, data.unreservedStakingRewardBalance(), true);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.REWARD_BALANCE_THRESHOLD, data.rewardBalanceThreshold(), true);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.MAX_STAKE_REWARDED, data.maxStakeRewarded(), true);
            ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.MAX_TOTAL_REWARD, data.maxTotalReward(), true);
    }

    /**
     * Returns how many bytes one full parse consumes from the current position, leaving the input
     * advanced by that amount; it uses the one-argument parse overload.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(NodeStakeUpdateTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(NodeStakeUpdateTransactionBodySchema.END_OF_STAKING_PERIOD, data.endOfStakingPeriod(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(NodeStakeUpdateTransactionBodySchema.NODE_STAKE, data.nodeStake(), com.evnovia.hapi.node.transaction.NodeStake.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.MAX_STAKING_REWARD_RATE_PER_HBAR, data.maxStakingRewardRatePerHbar(), true);
        size += ProtoWriterTools.sizeOfMessage(NodeStakeUpdateTransactionBodySchema.NODE_REWARD_FEE_FRACTION, data.nodeRewardFeeFraction(), Fraction.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_PERIODS_STORED, data.stakingPeriodsStored(), true);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_PERIOD, data.stakingPeriod(), true);
        size += ProtoWriterTools.sizeOfMessage(NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_FEE_FRACTION, data.stakingRewardFeeFraction(), Fraction.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_START_THRESHOLD, data.stakingStartThreshold(), true);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_RATE, data.stakingRewardRate(), true);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.RESERVED_STAKING_REWARDS, data.reservedStakingRewards(), true);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.UNRESERVED_STAKING_REWARD_BALANCE, data.unreservedStakingRewardBalance(), true);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.REWARD_BALANCE_THRESHOLD, data.rewardBalanceThreshold(), true);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.MAX_STAKE_REWARDED, data.maxStakeRewarded(), true);
        size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.MAX_TOTAL_REWARD, data.maxTotalReward(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final NodeStakeUpdateTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares with equals, so the position moves past the parsed
        // bytes, and malformed input throws ParseException instead of returning false.
        return item.equals(parse(input));
    }

}
