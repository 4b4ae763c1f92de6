/*
 * Converts StakingNodeInfo records to and from protobuf, using the field numbers in
 * StakingNodeInfoSchema. parse reads tags until the input runs out, decodes eleven scalar fields
 * into locals, appends to one repeated list of longs, and then builds the record. No nested
 * messages occur, so maxDepth is only checked and never passed on. write emits the twelve fields
 * in field-number order, measureRecord sums their sizes in the same order, and measure and
 * fastEquals reuse parse.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.schema.StakingNodeInfoSchema;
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
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for StakingNodeInfo.
 * Implementation based off object schema StakingNodeInfoSchema
 */
public final class StakingNodeInfoProtoCodec implements Codec<StakingNodeInfo> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public StakingNodeInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // No nested codec is called from this parser, so this is the only depth check; a negative
        // maxDepth fails before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to defaults
            long temp_node_number = 0L;
            // Scalars start at 0 and false and the list starts empty, so absent fields decode to
            // those values; a scalar field that repeats keeps its last value.
            long temp_min_stake = 0L;
            long temp_max_stake = 0L;
            long temp_stake_to_reward = 0L;
            long temp_stake_to_not_reward = 0L;
            long temp_stake_reward_start = 0L;
            long temp_unclaimed_stake_reward_start = 0L;
            long temp_stake = 0L;
            List<Long> temp_reward_sum_history = Collections.emptyList();
            int temp_weight = 0;
            long temp_pending_rewards = 0L;
            boolean temp_deleted = false;

            // For each field in data bytes, parse them
            while (input.hasRemaining()) {
                int tag;
                try {
                	// Running out of input while reading a tag ends the message instead of
                	// failing.
                	tag = input.readVarInt(false);
                } catch (EOFException e) {
                	break;
                }

                // The field number is the tag shifted right by three; the low three bits, tag & 7,
                // give the wire type used in default.
                final int field = tag >>> 3;
                final FieldDefinition f = StakingNodeInfoSchema.getField(field);
                // Cases match whole tags, so each field is accepted only with its expected wire
                // type, except reward_sum_history, which has two cases.
                switch (tag) {
                    // 0x8 is field 1 shifted left by three with wire type 0, a varint.
                    case /* 1 = node_number */ 0x8 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_node_number = value;
                    }
                    case /* 2 = min_stake */ 0x10 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_min_stake = value;
                    }
                    case /* 3 = max_stake */ 0x18 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_max_stake = value;
                    }
                    case /* 4 = stake_to_reward */ 0x20 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_stake_to_reward = value;
                    }
                    case /* 5 = stake_to_not_reward */ 0x28 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_stake_to_not_reward = value;
                    }
                    case /* 6 = stake_reward_start */ 0x30 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_stake_reward_start = value;
                    }
                    case /* 7 = unclaimed_stake_reward_start */ 0x38 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_unclaimed_stake_reward_start = value;
                    }
                    case /* 8 = stake */ 0x40 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_stake = value;
                    }
                    // 0x48 (72) is field 9 with wire type 0: one unpacked varint element per tag.
                    case /* 9 = reward_sum_history */ 0x48 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        // The check runs before appending, so at most 2097152 elements are taken
                        // this way and the 2097153rd unpacked element throws.
                        if (temp_reward_sum_history.size() >= /*2M*/ 2097152) {
                            throw new ParseException("reward_sum_history size " + temp_reward_sum_history.size() + " is greater than max " + /*2M*/ 2097152);
                        }
                        // addToList returns the list to keep, so its result must be assigned back.
                        temp_reward_sum_history = ProtoParserTools.addToList(temp_reward_sum_history, value);
                    }
                    // 0x4A (74) is field 9 with wire type 2, the packed form: one length prefix
                    // followed by back-to-back varints. Both forms append to the same list, so
                    // mixed encodings accumulate in arrival order.
                    case /* 9 = reward_sum_history */ 0x4A -> {
                        final long length = input.readVarInt(false);
                        // The 2097152 cap here applies to the packed run's byte length, not to its
                        // element count.
                        if (length > /*2M*/ 2097152L) throw new ParseException("reward_sum_history size " + length + " is greater than max " + /*2M*/ 2097152);
                        // A length reaching past the remaining input is rejected before the limit
                        // is moved.
                        if (input.remaining() < length) throw new BufferUnderflowException();
                        final long beforeLimit = input.limit();
                        final long beforePosition = input.position();
                        // Narrowing the limit to the packed run makes hasRemaining in the inner
                        // loop turn false exactly at its end; for position 20 and length 5, the
                        // limit becomes 25.
                        input.limit(input.position() + length);
                        while (input.hasRemaining()) {
                            temp_reward_sum_history = ProtoParserTools.addToList(temp_reward_sum_history, ProtoParserTools.readInt64(input));
                        }
                        // The original limit is restored before the outer loop continues reading
                        // fields.
                        input.limit(beforeLimit);
                        // The position must equal the start plus the declared length, confirming
                        // the run was consumed exactly.
                        if (input.position() != beforePosition + length) throw new BufferUnderflowException();
                    }
                    // weight is read as a 32-bit varint, unlike the other numeric fields, which
                    // are 64-bit.
                    case /* 10 = weight */ 0x50 -> {
                        final var value = ProtoParserTools.readInt32(input);
                        temp_weight = value;
                    }
                    case /* 11 = pending_rewards */ 0x58 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_pending_rewards = value;
                    }
                    case /* 12 = deleted */ 0x60 -> {
                        // 0x60 is field 12 as a varint, decoded as a boolean.
                        final var value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                    }
                    default -> {
                        // We were unable to match the field, or even figure out what wire-type it had.
                        // So first, based on strict parsing, we will determine if we shall throw an
                        // exception or not.
                        final int wireType = tag & 7;
                        // Tags 0 to 7 carry field number 0, which protobuf never allows.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " +  wireType);
                        // Unknown field numbers fail in strict mode and are otherwise skipped by
                        // wire type, capped at 2097152 bytes.
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field); // Fail due to unknown field!
                            // Otherwise we don't know how to process it so we will skip it!
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), /*2M*/ 2097152L);
                        } else {
                            // A known field number with the wrong wire type, such as tag 0x62 for
                            // deleted (field 12, wire type 2), is an encoding error.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Built only after all input is consumed, so a failed parse yields no partial record.
            return new StakingNodeInfo(
                    temp_node_number,
                    temp_min_stake,
                    temp_max_stake,
                    temp_stake_to_reward,
                    temp_stake_to_not_reward,
                    temp_stake_reward_start,
                    temp_unclaimed_stake_reward_start,
                    temp_stake,
                    temp_reward_sum_history,
                    temp_weight,
                    temp_pending_rewards,
                    temp_deleted);
        } catch (Exception anyException) {
            // Other exceptions, including the IOExceptions and buffer exceptions above, are
            // wrapped, so callers handle only ParseException.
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
    public void write(@NonNull final StakingNodeInfo data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields go out in field-number order, 1 to 12, mirroring the cases in parse.
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.NODE_NUMBER, data.nodeNumber(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.MIN_STAKE, data.minStake(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.MAX_STAKE, data.maxStake(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.STAKE_TO_REWARD, data.stakeToReward(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.STAKE_TO_NOT_REWARD, data.stakeToNotReward(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.STAKE_REWARD_START, data.stakeRewardStart(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.UNCLAIMED_STAKE_REWARD_START, data.unclaimedStakeRewardStart(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.STAKE, data.stake(), true);
        // The list is written with its own helper; parse accepts both the packed and the unpacked
        // form.
        ProtoWriterTools.writeLongList(out, StakingNodeInfoSchema.REWARD_SUM_HISTORY, data.rewardSumHistory());
        ProtoWriterTools.writeInteger(out, StakingNodeInfoSchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.PENDING_REWARDS, data.pendingRewards(), true);
        ProtoWriterTools.writeBoolean(out, StakingNodeInfoSchema.DELETED, data.deleted(), true);
    }

    /**
     * Returns the bytes one full parse consumes from the current position, advancing input past
     * the message, narrowed from long to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(StakingNodeInfo data) {
        // Each line sizes what the matching write line emits, so the two methods must be changed
        // together, field by field.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.NODE_NUMBER, data.nodeNumber(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.MIN_STAKE, data.minStake(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.MAX_STAKE, data.maxStake(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE_TO_REWARD, data.stakeToReward(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE_TO_NOT_REWARD, data.stakeToNotReward(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE_REWARD_START, data.stakeRewardStart(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.UNCLAIMED_STAKE_REWARD_START, data.unclaimedStakeRewardStart(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE, data.stake(), true);
        size += ProtoWriterTools.sizeOfLongList(StakingNodeInfoSchema.REWARD_SUM_HISTORY, data.rewardSumHistory());
        size += ProtoWriterTools.sizeOfInteger(StakingNodeInfoSchema.WEIGHT, data.weight(), true);
        size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.PENDING_REWARDS, data.pendingRewards(), true);
        size += ProtoWriterTools.sizeOfBoolean(StakingNodeInfoSchema.DELETED, data.deleted(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StakingNodeInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input into a new record and compares with record equality, so input is
        // advanced and malformed data throws ParseException.
        return item.equals(parse(input));
    }
}
