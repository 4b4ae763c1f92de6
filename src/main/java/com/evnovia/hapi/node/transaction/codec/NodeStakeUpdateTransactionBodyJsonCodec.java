/*
 * Converts the staking-update transaction body to and from JSON. parse reads fourteen keys from an
 * already-parsed object. It hands the three nested messages to Timestamp.JSON and Fraction.JSON
 * and the repeated nodeStake entries to NodeStake.JSON, and toJSON writes the same keys in a fixed
 * order. Scalars default to 0, messages to null and the list to an empty list, and those are
 * exactly the values toJSON leaves out, so an omitted key and a default value read back alike.
 * Each nested call receives maxDepth - 1, which is how the depth limit spreads down the tree.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.transaction.NodeStake;
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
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
 * JSON codec for {@link NodeStakeUpdateTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class NodeStakeUpdateTransactionBodyJsonCodec implements JsonCodec<NodeStakeUpdateTransactionBody> {

    @Override
    @NonNull
    public NodeStakeUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check runs before any pair is read. With maxDepth 0 this body itself parses, but
        // endOfStakingPeriod, either fraction and the nodeStake entries are all handed -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            Timestamp endOfStakingPeriod = null;
            // The default is an immutable empty list rather than null, so this method never builds
            // the record with a null list.
            List<NodeStake> nodeStake = Collections.emptyList();
            long maxStakingRewardRatePerHbar = 0;
            Fraction nodeRewardFeeFraction = null;
            long stakingPeriodsStored = 0;
            long stakingPeriod = 0;
            Fraction stakingRewardFeeFraction = null;
            long stakingStartThreshold = 0;
            long stakingRewardRate = 0;
            long reservedStakingRewards = 0;
            long unreservedStakingRewardBalance = 0;
            long rewardBalanceThreshold = 0;
            long maxStakeRewarded = 0;
            long maxTotalReward = 0;
            // Keys overwrite on repeat, so a second nodeStake array replaces the first rather than
            // adding to it.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // strictMode is passed down, so in strict mode an unknown key inside the
                    // timestamp fails the whole body.
                    case "endOfStakingPeriod" -> endOfStakingPeriod = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // The array goes to JsonTools.parseObjArray with NodeStake.JSON as the element
                    // codec and one less level of depth.
                    case "nodeStake" -> nodeStake = JsonTools.parseObjArray(kvPair.value().arr(), NodeStake.JSON, maxDepth - 1);
                    case "maxStakingRewardRatePerHbar" -> maxStakingRewardRatePerHbar = JsonTools.parseLong(kvPair.value());
                    case "nodeRewardFeeFraction" -> nodeRewardFeeFraction = Fraction.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "stakingPeriodsStored" -> stakingPeriodsStored = JsonTools.parseLong(kvPair.value());
                    case "stakingPeriod" -> stakingPeriod = JsonTools.parseLong(kvPair.value());
                    case "stakingRewardFeeFraction" -> stakingRewardFeeFraction = Fraction.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "stakingStartThreshold" -> stakingStartThreshold = JsonTools.parseLong(kvPair.value());
                    case "stakingRewardRate" -> stakingRewardRate = JsonTools.parseLong(kvPair.value());
                    case "reservedStakingRewards" -> reservedStakingRewards = JsonTools.parseLong(kvPair.value());
                    case "unreservedStakingRewardBalance" -> unreservedStakingRewardBalance = JsonTools.parseLong(kvPair.value());
                    case "rewardBalanceThreshold" -> rewardBalanceThreshold = JsonTools.parseLong(kvPair.value());
                    case "maxStakeRewarded" -> maxStakeRewarded = JsonTools.parseLong(kvPair.value());
                    case "maxTotalReward" -> maxTotalReward = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // The constructor arguments are positional, and many of them are longs. Reordering
            // them here would silently swap field values rather than fail to compile.
            return new NodeStakeUpdateTransactionBody(endOfStakingPeriod, nodeStake, maxStakingRewardRatePerHbar, nodeRewardFeeFraction, stakingPeriodsStored, stakingPeriod, stakingRewardFeeFraction, stakingStartThreshold, stakingRewardRate, reservedStakingRewards, unreservedStakingRewardBalance, rewardBalanceThreshold, maxStakeRewarded, maxTotalReward);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final NodeStakeUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Nested messages get newIndent so their own lines sit one level deeper. The plain long
        // fields need no indent argument.
        if (data.endOfStakingPeriod() != null) fields.add(JsonTools.field(newIndent, "endOfStakingPeriod", Timestamp.JSON, data.endOfStakingPeriod()));
        // An empty list is left out, matching the empty-list default in parse. A non-empty list is
        // written through arrayField, with NodeStake.JSON used for each element.
        if (!data.nodeStake().isEmpty()) fields.add(JsonTools.arrayField(newIndent, "nodeStake", NodeStake.JSON, data.nodeStake()));
        if (data.maxStakingRewardRatePerHbar() != 0) fields.add(JsonTools.field("maxStakingRewardRatePerHbar", data.maxStakingRewardRatePerHbar()));
        if (data.nodeRewardFeeFraction() != null) fields.add(JsonTools.field(newIndent, "nodeRewardFeeFraction", Fraction.JSON, data.nodeRewardFeeFraction()));
        if (data.stakingPeriodsStored() != 0) fields.add(JsonTools.field("stakingPeriodsStored", data.stakingPeriodsStored()));
        if (data.stakingPeriod() != 0) fields.add(JsonTools.field("stakingPeriod", data.stakingPeriod()));
        if (data.stakingRewardFeeFraction() != null) fields.add(JsonTools.field(newIndent, "stakingRewardFeeFraction", Fraction.JSON, data.stakingRewardFeeFraction()));
        if (data.stakingStartThreshold() != 0) fields.add(JsonTools.field("stakingStartThreshold", data.stakingStartThreshold()));
        if (data.stakingRewardRate() != 0) fields.add(JsonTools.field("stakingRewardRate", data.stakingRewardRate()));
        if (data.reservedStakingRewards() != 0) fields.add(JsonTools.field("reservedStakingRewards", data.reservedStakingRewards()));
        if (data.unreservedStakingRewardBalance() != 0) fields.add(JsonTools.field("unreservedStakingRewardBalance", data.unreservedStakingRewardBalance()));
        if (data.rewardBalanceThreshold() != 0) fields.add(JsonTools.field("rewardBalanceThreshold", data.rewardBalanceThreshold()));
        if (data.maxStakeRewarded() != 0) fields.add(JsonTools.field("maxStakeRewarded", data.maxStakeRewarded()));
        if (data.maxTotalReward() != 0) fields.add(JsonTools.field("maxTotalReward", data.maxTotalReward()));
        // Fields are joined with a comma, a newline and newIndent. The first entry therefore needs
        // its indent appended here, and the last entry gets no trailing comma.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
