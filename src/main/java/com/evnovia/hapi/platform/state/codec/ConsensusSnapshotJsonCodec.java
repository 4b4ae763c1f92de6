/*
 * Converts a ConsensusSnapshot to and from JSON. parse walks the key/value pairs of a parsed JSON
 * object and fills five locals that start at zero, empty or null, then builds the snapshot once at
 * the end. toJSON writes only the fields that differ from those defaults. Nested MinimumJudgeInfo
 * items and the timestamp go to their own JSON codecs with one less level of depth, so deep
 * nesting fails once the budget drops below zero.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.schema.ConsensusSnapshotSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ConsensusSnapshot JSON codec
 */
public final class ConsensusSnapshotJsonCodec implements JsonCodec<ConsensusSnapshot> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ConsensusSnapshot parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // A negative budget means the caller already nested too deep; zero is still accepted, but
        // any nested message parsed from here receives -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_round = 0L;
            List<Bytes> temp_judge_hashes = Collections.emptyList();
            List<MinimumJudgeInfo> temp_minimum_judge_info_list = Collections.emptyList();
            long temp_next_consensus_number = 0L;
            Timestamp temp_consensus_timestamp = null;
            // Keys are matched by exact text; a key that appears twice overwrites its earlier
            // value, and absent keys keep their default.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> temp_round = JsonTools.parseLong(kvPair.value());
                    // Each array element is read as a Base64 string and decoded into Bytes,
                    // keeping array order.
                    case "judgeHashes" -> temp_judge_hashes = kvPair.value().arr().value().stream()
                            .map(v -> Bytes.fromBase64(v.STRING().getText()))
                            .toList();
                    case "minimumJudgeInfoList" -> temp_minimum_judge_info_list = JsonTools.parseObjArray(
                            kvPair.value().arr(), MinimumJudgeInfo.JSON, maxDepth - 1);
                    case "nextConsensusNumber" -> temp_next_consensus_number =
                            JsonTools.parseLong(kvPair.value());
                    // The timestamp is taken from the first object child of the value and is
                    // always parsed with strict mode off, so unknown keys inside it are ignored
                    // even when strictMode is set.
                    case "consensusTimestamp" -> temp_consensus_timestamp = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusSnapshot(
                    temp_round,
                    temp_judge_hashes,
                    temp_minimum_judge_info_list,
                    temp_next_consensus_number,
                    temp_consensus_timestamp);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException here, including a ParseException
            // from a nested codec and the NullPointerException a null root causes.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final ConsensusSnapshot data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace is written without the leading indent; the closing
        // brace always takes indent.
        sb.append((inline) ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero, empty and null fields are left out, so a default snapshot renders as "{" and a
        // newline, then indent and "}".
        if (data.round() != 0L) {
            fieldLines.add(JsonTools.field("round", data.round()));
        }
        if (!data.judgeHashes().isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField("judgeHashes", ConsensusSnapshotSchema.JUDGE_HASHES, data.judgeHashes()));
        }
        if (!data.minimumJudgeInfoList().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "minimumJudgeInfoList", MinimumJudgeInfo.JSON, data.minimumJudgeInfoList()));
        }
        if (data.nextConsensusNumber() != 0L) {
            fieldLines.add(JsonTools.field("nextConsensusNumber", data.nextConsensusNumber()));
        }
        if (data.consensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        // Lines are joined with a comma, newline and child indent, so two fields become
        // childIndent, first, ",\n", childIndent, second, "\n", with no trailing comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
