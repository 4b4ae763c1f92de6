/*
 * Converts a NetworkStakingRewards record, made of one flag and three long counters, to and from
 * JSON. parse reads each known key into a local that starts at the type's default (false or 0) and
 * builds the record after the loop. toJSON emits only fields that differ from those defaults, so
 * false and 0 are never written and parsing the output restores them. There are no nested
 * messages, so maxDepth is checked here and never lowered.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link NetworkStakingRewards}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class NetworkStakingRewardsJsonCodec implements JsonCodec<NetworkStakingRewards> {
    /**
     * A negative maxDepth is rejected before any key is read, even though this type holds no
     * nested objects.
     */
    @NonNull
    @Override
    public NetworkStakingRewards parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            boolean stakingRewardsActivated = false;
            long totalStakedRewardStart = 0L;
            long totalStakedStart = 0L;
            long pendingRewards = 0L;
            // A later duplicate of a key replaces the earlier one, and an absent key leaves false
            // or 0.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "stakingRewardsActivated" -> stakingRewardsActivated = JsonTools.parseBoolean(kvPair.value());
                    case "totalStakedRewardStart" -> totalStakedRewardStart = JsonTools.parseLong(kvPair.value());
                    case "totalStakedStart" -> totalStakedStart = JsonTools.parseLong(kvPair.value());
                    case "pendingRewards" -> pendingRewards = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Strict mode turns any unlisted key into an UnknownFieldException;
                        // otherwise the key is ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new NetworkStakingRewards(stakingRewardsActivated, totalStakedRewardStart, totalStakedStart, pendingRewards);
        } catch (final Exception e) {
            // ParseException is kept as it is, and anything else, such as a failure from
            // JsonTools.parseLong, is wrapped so callers see one exception type.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final NetworkStakingRewards data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Primitive fields are written by JsonTools.field with no indent; the shared childIndent
        // is added when the lines are joined below.
        if (data.stakingRewardsActivated()) fieldLines.add(JsonTools.field("stakingRewardsActivated", data.stakingRewardsActivated()));
        if (data.totalStakedRewardStart() != 0) fieldLines.add(JsonTools.field("totalStakedRewardStart", data.totalStakedRewardStart()));
        if (data.totalStakedStart() != 0) fieldLines.add(JsonTools.field("totalStakedStart", data.totalStakedStart()));
        if (data.pendingRewards() != 0) fieldLines.add(JsonTools.field("pendingRewards", data.pendingRewards()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // With fields A and B and indent "  ", this yields "  {\n    A,\n    B\n  }" when
            // inline is false.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
