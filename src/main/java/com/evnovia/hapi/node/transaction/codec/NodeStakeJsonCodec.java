/*
 * Converts NodeStake records to and from JSON text. parse walks the key/value pairs of an
 * already-parsed JSON object and fills seven long fields. toJSON writes those fields back as an
 * indented object. Both methods use the same key strings and treat 0 as the default, so a field
 * that is 0 is left out on output and comes back as 0 on input. The codec holds no state, so one
 * instance can serve any number of calls.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.NodeStake;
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
 * JSON codec for {@link NodeStake}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class NodeStakeJsonCodec implements JsonCodec<NodeStake> {

    @Override
    @NonNull
    public NodeStake parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message call gets maxDepth - 1, so a negative value means nesting went one
        // level past what the caller allowed. NodeStake has no nested messages, so here only a
        // caller passing a negative value trips this check.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            long maxStake = 0;
            long minStake = 0;
            long nodeId = 0;
            long rewardRate = 0;
            long stake = 0;
            long stakeNotRewarded = 0;
            long stakeRewarded = 0;
            // A repeated key is simply assigned again, so its last occurrence wins. A null root
            // fails at root.pair() and reaches the caller as a ParseException through the catch
            // below.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "maxStake" -> maxStake = JsonTools.parseLong(kvPair.value());
                    case "minStake" -> minStake = JsonTools.parseLong(kvPair.value());
                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                    case "rewardRate" -> rewardRate = JsonTools.parseLong(kvPair.value());
                    case "stake" -> stake = JsonTools.parseLong(kvPair.value());
                    case "stakeNotRewarded" -> stakeNotRewarded = JsonTools.parseLong(kvPair.value());
                    case "stakeRewarded" -> stakeRewarded = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys are ignored unless strictMode is set. In strict mode the
                        // first unknown key aborts the whole parse.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new NodeStake(maxStake, minStake, nodeId, rewardRate, stake, stakeNotRewarded, stakeRewarded);
        } catch (Exception ex) {
            // Every failure leaves this method as a ParseException, including a number that
            // JsonTools.parseLong rejects. Existing ParseExceptions pass through unchanged, and
            // other exceptions are wrapped as the cause.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final NodeStake data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already written the key and indentation before this
        // value, so the brace goes straight on. The closing brace still uses indent either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Fields are written in this fixed order whatever order the input had. A 0 is left out to
        // match the parse defaults.
        if (data.maxStake() != 0) fields.add(JsonTools.field("maxStake", data.maxStake()));
        if (data.minStake() != 0) fields.add(JsonTools.field("minStake", data.minStake()));
        if (data.nodeId() != 0) fields.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.rewardRate() != 0) fields.add(JsonTools.field("rewardRate", data.rewardRate()));
        if (data.stake() != 0) fields.add(JsonTools.field("stake", data.stake()));
        if (data.stakeNotRewarded() != 0) fields.add(JsonTools.field("stakeNotRewarded", data.stakeNotRewarded()));
        if (data.stakeRewarded() != 0) fields.add(JsonTools.field("stakeRewarded", data.stakeRewarded()));
        // Example with indent empty and only nodeId 3 set: the output is the opening brace line,
        // then two spaces plus that one entry, a newline, and the closing brace. With no non-zero
        // fields the output is just the two brace lines.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
