/*
 * Converts NetworkStakingRewards records to and from protobuf bytes; each record is one boolean
 * and three 64-bit counts. parse reads varint fields by tag until the input runs out and builds
 * the record from them. write emits the four fields in field order. measureRecord totals the sizes
 * of those same writes, so the two must stay in step. measure and fastEquals reuse parse, and the
 * class has no fields.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.schema.NetworkStakingRewardsSchema;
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

/**
 * Protobuf codec for writing and reading the model object: com.evnovia.hapi.node.state.token.NetworkStakingRewards.
 */
public final class NetworkStakingRewardsProtoCodec implements Codec<NetworkStakingRewards> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull NetworkStakingRewards parse(@NonNull ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input keep these defaults of false and 0, and a repeated
            // field keeps its last value.
            boolean stakingRewardsActivated = false;
            long totalStakedRewardStart = 0L;
            long totalStakedStart = 0L;
            long pendingRewards = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A failed tag read at the end of the data ends the loop instead of failing
                    // the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition fieldDefinition = NetworkStakingRewardsSchema.getField(field);
                // Every known field uses wire type 0 (varint), so each tag is the field number
                // times 8. For example, tag 32 is field 4, pendingRewards.
                switch (tag) {
                    case 8 -> //NetworkStakingRewards[1] tag=8
                        stakingRewardsActivated = ProtoParserTools.readBool(input);
                    case 16 -> //NetworkStakingRewards[2] tag=16
                        totalStakedRewardStart = ProtoParserTools.readInt64(input);
                    case 24 -> //NetworkStakingRewards[3] tag=24
                        totalStakedStart = ProtoParserTools.readInt64(input);
                    case 32 -> //NetworkStakingRewards[4] tag=32
                        pendingRewards = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 and wire types above 5 are rejected before the schema is
                        // consulted.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers are skipped only when strictMode is off. A known
                        // number with the wrong wire type always fails, because its tag missed
                        // every case above.
                        if (fieldDefinition == null) {
                            // We don't understand this field because it is not part of the model
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // lenient mode, so the field is skipped
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),2097152L);
                            }
                        } else { // We do understand the field, but it wasn't the wire type we were expecting
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Arguments are passed in field-number order: 1 activated, 2 reward start, 3 staked
            // start, 4 pending.
            return new NetworkStakingRewards(stakingRewardsActivated, totalStakedRewardStart, totalStakedStart, pendingRewards);
        } catch (Exception anyException) {
            // Only ParseException escapes this method, and other exceptions are wrapped in one.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull NetworkStakingRewards data, @NonNull WritableSequentialData out) throws IOException {
        // The four fields are written in field order, each with the same trailing flag that
        // measureRecord uses.
        ProtoWriterTools.writeBoolean(out, NetworkStakingRewardsSchema.STAKING_REWARDS_ACTIVATED, data.stakingRewardsActivated(), true);
        ProtoWriterTools.writeLong(out, NetworkStakingRewardsSchema.TOTAL_STAKED_REWARD_START, data.totalStakedRewardStart(), true);
        ProtoWriterTools.writeLong(out, NetworkStakingRewardsSchema.TOTAL_STAKED_START, data.totalStakedStart(), true);
        ProtoWriterTools.writeLong(out, NetworkStakingRewardsSchema.PENDING_REWARDS, data.pendingRewards(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long startPos = input.position();
        // Returns the bytes consumed by parse, cast to int, and leaves the input advanced past the
        // record.
        parse(input);
        final long endPos = input.position();
        return (int)(endPos - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public int measureRecord(NetworkStakingRewards data) {
        int size = 0;
        // Each size call mirrors one write call above, including the flag, so the total equals the
        // written length.
        size += ProtoWriterTools.sizeOfBoolean(NetworkStakingRewardsSchema.STAKING_REWARDS_ACTIVATED, data.stakingRewardsActivated(), true);
        size += ProtoWriterTools.sizeOfLong(NetworkStakingRewardsSchema.TOTAL_STAKED_REWARD_START, data.totalStakedRewardStart(), true);
        size += ProtoWriterTools.sizeOfLong(NetworkStakingRewardsSchema.TOTAL_STAKED_START, data.totalStakedStart(), true);
        size += ProtoWriterTools.sizeOfLong(NetworkStakingRewardsSchema.PENDING_REWARDS, data.pendingRewards(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull NetworkStakingRewards item, @NonNull ReadableSequentialData input) throws ParseException {
        // The input is parsed in full, so bad bytes raise ParseException rather than yielding
        // false.
        return item.equals(parse(input));
    }
}
