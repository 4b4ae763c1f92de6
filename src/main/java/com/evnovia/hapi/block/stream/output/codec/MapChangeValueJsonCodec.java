/*
 * Converts MapChangeValue to and from JSON. Its content is a oneof that holds exactly one of many
 * state types, each keyed by its own field name such as "accountValue" or "tokenValue". parse
 * walks the pairs of an already parsed JSON object. It hands each recognised object value to that
 * type's own JSON codec one depth level lower and keeps the last choice it sees. toJSON does the
 * reverse: it checks the current kind, writes the single matching field through JsonTools, and
 * wraps it in braces, adding two spaces of indent per nesting level.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link MapChangeValue}.
 */
public final class MapChangeValueJsonCodec implements JsonCodec<MapChangeValue> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public MapChangeValue parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            // The check runs before the try block, so this ParseException reaches the caller as it
            // is rather than being wrapped again by the catch below.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything inside the try is caught and rethrown as a ParseException that wraps the
        // original cause. This includes the UnknownFieldException from strict mode and any failure
        // raised by a nested codec.
        try {
            // The choice starts at MapChangeValueProtoCodec.VALUE_CHOICE_UNSET, and the result
            // carries that value when no recognised key appears. Examples are an empty object {}
            // or, in lenient mode, an object holding only unknown keys.
            OneOf<MapChangeValue.ValueChoiceOneOfType> temp_valueChoice = MapChangeValueProtoCodec.VALUE_CHOICE_UNSET;
            // Pairs are handled in document order, and each recognised key replaces
            // temp_valueChoice outright, so the last of several choice keys wins. For example,
            // {"fileValue": {...}, "nftValue": {...}} yields an NFT_VALUE choice and the parsed
            // file is discarded.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched exactly by their camelCase JSON names; any other spelling falls
                // through to the default branch.
                switch (kvPair.STRING().getText()) {
                    // Each object-valued case takes the first ObjContext child of the value and
                    // passes it to the matching type's codec with strictMode false and maxDepth -
                    // 1. Nested objects are therefore always parsed leniently, whatever mode the
                    // caller chose, and every level of nesting uses up one unit of depth.
                    case "accountValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE, Account.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "accountIdValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE, AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "bytecodeValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE, Bytecode.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "fileValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.FILE_VALUE,
                            File.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "nftValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NFT_VALUE,
                            Nft.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    // protoStringValue is the only scalar choice. Its value is read as a JSON
                    // string token and run through JsonTools.unescape instead of a nested codec,
                    // so it uses up no depth.
                    case "protoStringValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE, JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "scheduleValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE, Schedule.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "scheduleListValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, ScheduleList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "slotValueValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE, SlotValue.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "stakingNodeInfoValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, StakingNodeInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "tokenValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE,
                            Token.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "tokenRelationValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE, TokenRelation.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "topicValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE,
                            Topic.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "nodeValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NODE_VALUE,
                            Node.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "accountPendingAirdropValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, AccountPendingAirdrop.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "rosterValue" -> temp_valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE, Roster.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // In lenient mode an unknown key is skipped without touching temp_valueChoice,
                    // so it never clears a choice that was already read.
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The record is built from whatever choice is left after the loop; nothing here
            // requires that any key was present.
            return new MapChangeValue(temp_valueChoice);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final MapChangeValue data, final String indent, final boolean inline) {
        // The output is built in one StringBuilder in three steps: the opening brace, the field
        // lines joined with commas, then the closing brace at the caller's indent.
        final StringBuilder sb = new StringBuilder();
        // When inline is true no indent goes before the opening brace, so the object can continue
        // a line that already holds its key. The closing brace below is indented either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, and nested codecs receive childIndent, so
        // each further level adds two more spaces.
        final String childIndent = indent + "  ";
        // A oneof holds one kind at a time, so at most one of the checks below adds a line and
        // fieldLines ends with zero or one entry.
        final List<String> fieldLines = new ArrayList<>();
        // Each branch compares the kind with a single constant and only then calls as() with the
        // matching type. This way the type requested from as() always agrees with the kind just
        // checked.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "accountValue", Account.JSON,
                    data.valueChoice().<Account>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "accountIdValue", AccountID.JSON,
                    data.valueChoice().<AccountID>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "bytecodeValue", Bytecode.JSON,
                    data.valueChoice().<Bytecode>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.FILE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "fileValue", File.JSON, data.valueChoice().<File>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NFT_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "nftValue", Nft.JSON, data.valueChoice().<Nft>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            // Unlike the object cases, the string field is written with the two-argument
            // JsonTools.field, which takes no indent.
            fieldLines.add(JsonTools.field("protoStringValue", data.valueChoice().<String>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleValue", Schedule.JSON,
                    data.valueChoice().<Schedule>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleListValue", ScheduleList.JSON,
                    data.valueChoice().<ScheduleList>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "slotValueValue", SlotValue.JSON,
                    data.valueChoice().<SlotValue>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "stakingNodeInfoValue", StakingNodeInfo.JSON,
                    data.valueChoice().<StakingNodeInfo>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "tokenValue", Token.JSON, data.valueChoice().<Token>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "tokenRelationValue", TokenRelation.JSON,
                    data.valueChoice().<TokenRelation>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "topicValue", Topic.JSON, data.valueChoice().<Topic>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "nodeValue", Node.JSON, data.valueChoice().<Node>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "accountPendingAirdropValue", AccountPendingAirdrop.JSON,
                    data.valueChoice().<AccountPendingAirdrop>as()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "rosterValue", Roster.JSON, data.valueChoice().<Roster>as()));
        }
        // When no kind matched, as with the unset choice, no field text is written and the output
        // is only the opening and closing braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The separator repeats childIndent because only the first line gets the indent
            // appended above; with a single field the separator is never used.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent, not childIndent. With indent "" and inline
        // false, a tokenValue choice gives "{\n", then "  " plus the field text, then "\n}".
        sb.append(indent + "}");
        return sb.toString();
    }
}
