/*
 * Converts SingletonUpdateChange, whose value is a oneof over thirteen kinds, to and from JSON.
 * parse scans the object's pairs and turns each recognised key into a OneOf of its kind and a
 * decoded value. Nested messages go through their own JSON codecs at one less depth. The entity
 * number goes through JsonTools.parseLong, bytes are decoded from base64, and the string value is
 * unescaped. toJSON checks the oneof's kind and emits the single key that matches it, so printing
 * a parsed value keeps its kind.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link SingletonUpdateChange}.
 */
public final class SingletonUpdateChangeJsonCodec implements JsonCodec<SingletonUpdateChange> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public SingletonUpdateChange parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the proto codec's unset constant, so an object with none of the keys below
            // yields a change whose oneof is unset rather than null.
            OneOf<SingletonUpdateChange.NewValueOneOfType> temp_newValue = SingletonUpdateChangeProtoCodec.NEW_VALUE_UNSET;
            // Each matching key replaces temp_newValue outright. With several oneof keys, the last
            // in document order wins: {"stringValue": ..., "entityNumberValue": ...} ends as
            // ENTITY_NUMBER_VALUE.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested messages are always parsed non-strict and with maxDepth - 1. So a
                    // call with maxDepth 0 passes the check above, but the nested parse gets -1,
                    // throws the depth error, and that error arrives wrapped by the catch below.
                    case "blockInfoValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE, BlockInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "congestionLevelStartsValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE, CongestionLevelStarts.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // The long is read straight from the value node, not from a nested object, so
                    // this case uses no depth.
                    case "entityNumberValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE, JsonTools.parseLong(kvPair.value()));
                    case "exchangeRateSetValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, ExchangeRateSet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "networkStakingRewardsValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE, NetworkStakingRewards.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // Takes the text of the value's string token and decodes it from base64 into
                    // Bytes.
                    case "bytesValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // The string token's text goes through JsonTools.unescape before it is stored
                    // as the String value.
                    case "stringValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.STRING_VALUE, JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "runningHashesValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE, RunningHashes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "throttleUsageSnapshotsValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, ThrottleUsageSnapshots.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "timestampValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE, Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "blockStreamInfoValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, BlockStreamInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "platformStateValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE, PlatformState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "rosterStateValue" -> temp_newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE, RosterState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // Unknown keys are skipped in non-strict mode and leave temp_newValue
                    // unchanged.
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The OneOf is passed as built; if no key matched it is still the unset constant.
            return new SingletonUpdateChange(temp_newValue);
        } catch (final Exception ex) {
            // Nested codec failures and the strict-mode UnknownFieldException all leave here as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final SingletonUpdateChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Only the opening brace depends on inline; the closing brace below always takes indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The oneof holds one kind, so at most one of these checks matches. An unset oneof matches
        // none, and the output is then an empty object.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "blockInfoValue", BlockInfo.JSON,
                    data.newValue().<BlockInfo>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "congestionLevelStartsValue", CongestionLevelStarts.JSON,
                    data.newValue().<CongestionLevelStarts>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            // The number, bytes and string fields use the overload without childIndent. Message
            // fields pass childIndent so their nested codec can indent its own lines.
            fieldLines.add(JsonTools.field("entityNumberValue", data.newValue().<Long>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "exchangeRateSetValue", ExchangeRateSet.JSON,
                    data.newValue().<ExchangeRateSet>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "networkStakingRewardsValue", NetworkStakingRewards.JSON,
                    data.newValue().<NetworkStakingRewards>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            fieldLines.add(JsonTools.field("bytesValue", data.newValue().<Bytes>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            fieldLines.add(JsonTools.field("stringValue", data.newValue().<String>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "runningHashesValue", RunningHashes.JSON,
                    data.newValue().<RunningHashes>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "throttleUsageSnapshotsValue", ThrottleUsageSnapshots.JSON,
                    data.newValue().<ThrottleUsageSnapshots>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "timestampValue", Timestamp.JSON,
                    data.newValue().<Timestamp>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "blockStreamInfoValue", BlockStreamInfo.JSON,
                    data.newValue().<BlockStreamInfo>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "platformStateValue", PlatformState.JSON,
                    data.newValue().<PlatformState>as()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "rosterStateValue", RosterState.JSON,
                    data.newValue().<RosterState>as()));
        }
        // With exactly one line, e.g. a stringValue, the output is "{\n" + childIndent + that line
        // + "\n" + indent + "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
