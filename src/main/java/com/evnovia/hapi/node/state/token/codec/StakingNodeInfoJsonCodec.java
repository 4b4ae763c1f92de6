/*
 * Converts a StakingNodeInfo record to and from JSON. It has eleven scalar fields (longs, one int
 * and one boolean) plus rewardSumHistory, a list of longs. parse sets each known key into a local
 * holding its default, reads the list element by element from a JSON array, and builds the record
 * after the loop. toJSON skips zero, false and empty-list values and writes the rest in
 * declaration order. Defaults are never written, so parsing the output yields them again. No field
 * is a nested message, so maxDepth only guards entry.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.schema.StakingNodeInfoSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link StakingNodeInfo}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class StakingNodeInfoJsonCodec implements JsonCodec<StakingNodeInfo> {
    /**
     * maxDepth is compared here but never passed on, since every value is a scalar or an array of
     * scalars.
     */
    @NonNull
    @Override
    public StakingNodeInfo parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long nodeNumber = 0L;
            long minStake = 0L;
            long maxStake = 0L;
            long stakeToReward = 0L;
            long stakeToNotReward = 0L;
            long stakeRewardStart = 0L;
            long unclaimedStakeRewardStart = 0L;
            long stake = 0L;
            // The default is an empty list, never null, so toJSON can call isEmpty() on it without
            // a null check.
            List<Long> rewardSumHistory = Collections.emptyList();
            int weight = 0;
            long pendingRewards = 0L;
            boolean deleted = false;
            // For a repeated key the last value wins, and missing keys keep 0, false or the empty
            // list.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nodeNumber" -> nodeNumber = JsonTools.parseLong(kvPair.value());
                    case "minStake" -> minStake = JsonTools.parseLong(kvPair.value());
                    case "maxStake" -> maxStake = JsonTools.parseLong(kvPair.value());
                    case "stakeToReward" -> stakeToReward = JsonTools.parseLong(kvPair.value());
                    case "stakeToNotReward" -> stakeToNotReward = JsonTools.parseLong(kvPair.value());
                    case "stakeRewardStart" -> stakeRewardStart = JsonTools.parseLong(kvPair.value());
                    case "unclaimedStakeRewardStart" -> unclaimedStakeRewardStart = JsonTools.parseLong(kvPair.value());
                    case "stake" -> stake = JsonTools.parseLong(kvPair.value());
                    // Each array element goes through JsonTools.parseLong, so input [5, 7] becomes
                    // the list [5, 7] in the same order. The list produced by toList() cannot be
                    // modified.
                    case "rewardSumHistory" -> rewardSumHistory = kvPair.value().arr().value().stream().map(v -> JsonTools.parseLong(v)).toList();
                    // weight is read as an int through parseInteger, unlike the other numeric
                    // fields.
                    case "weight" -> weight = JsonTools.parseInteger(kvPair.value());
                    case "pendingRewards" -> pendingRewards = JsonTools.parseLong(kvPair.value());
                    case "deleted" -> deleted = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new StakingNodeInfo(nodeNumber, minStake, maxStake, stakeToReward, stakeToNotReward, stakeRewardStart, unclaimedStakeRewardStart, stake, rewardSumHistory, weight, pendingRewards, deleted);
        } catch (final Exception e) {
            // Any exception that is not a ParseException, such as a failed number parse, is
            // wrapped so the method throws a single checked type.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final StakingNodeInfo data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.nodeNumber() != 0) fieldLines.add(JsonTools.field("nodeNumber", data.nodeNumber()));
        if (data.minStake() != 0) fieldLines.add(JsonTools.field("minStake", data.minStake()));
        if (data.maxStake() != 0) fieldLines.add(JsonTools.field("maxStake", data.maxStake()));
        if (data.stakeToReward() != 0) fieldLines.add(JsonTools.field("stakeToReward", data.stakeToReward()));
        if (data.stakeToNotReward() != 0) fieldLines.add(JsonTools.field("stakeToNotReward", data.stakeToNotReward()));
        if (data.stakeRewardStart() != 0) fieldLines.add(JsonTools.field("stakeRewardStart", data.stakeRewardStart()));
        if (data.unclaimedStakeRewardStart() != 0) fieldLines.add(JsonTools.field("unclaimedStakeRewardStart", data.unclaimedStakeRewardStart()));
        if (data.stake() != 0) fieldLines.add(JsonTools.field("stake", data.stake()));
        // The list is written by JsonTools.arrayField using the schema's REWARD_SUM_HISTORY field
        // definition rather than a nested codec.
        if (!data.rewardSumHistory().isEmpty()) fieldLines.add(JsonTools.arrayField("rewardSumHistory", StakingNodeInfoSchema.REWARD_SUM_HISTORY, data.rewardSumHistory()));
        if (data.weight() != 0) fieldLines.add(JsonTools.field("weight", data.weight()));
        if (data.pendingRewards() != 0) fieldLines.add(JsonTools.field("pendingRewards", data.pendingRewards()));
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // Fields are joined with a comma, a newline and childIndent, so the last field has no
            // trailing comma.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
