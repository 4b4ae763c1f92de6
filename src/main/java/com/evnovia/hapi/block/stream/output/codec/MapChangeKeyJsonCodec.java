/*
 * Converts MapChangeKey, whose content is a single one-of choice among many key kinds, to and from
 * JSON. parse walks the object's pairs and turns each recognised key into a OneOf tagged with the
 * matching KeyChoiceOneOfType and holding the decoded value. It then passes the resulting choice
 * to the MapChangeKey constructor. Object-valued kinds are decoded by the nested type's JSON codec
 * at one less depth, while the numeric, bytes and string kinds are decoded from the raw value.
 * toJSON compares the choice's kind against each type in turn and writes the matching field inside
 * braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.contract.SlotKey;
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
 * JSON codec for {@link MapChangeKey}.
 */
public final class MapChangeKeyJsonCodec implements JsonCodec<MapChangeKey> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public MapChangeKey parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the unset choice shared with MapChangeKeyProtoCodec, so an object with no
            // recognised key yields a MapChangeKey whose choice is that unset value.
            OneOf<MapChangeKey.KeyChoiceOneOfType> temp_keyChoice = MapChangeKeyProtoCodec.KEY_CHOICE_UNSET;
            // Each recognised key replaces temp_keyChoice outright; if an object carries several
            // one-of keys, such as accountIdKey followed by fileIdKey, only the last one,
            // fileIdKey, survives.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Object-valued kinds take the first JSON object child of the value and parse
                    // it with strictMode false and maxDepth - 1, so unknown keys nested inside are
                    // ignored even when this call is strict.
                    case "accountIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY,
                            AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "tokenRelationshipKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY, TokenAssociation.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // entityNumberKey, like protoLongKey, is read straight from the value node by
                    // JsonTools.parseLong rather than through a nested codec, so it does not
                    // consume a depth level.
                    case "entityNumberKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY, JsonTools.parseLong(kvPair.value()));
                    case "fileIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY,
                            FileID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "nftIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY,
                            NftID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    // The value's string text is decoded from Base64 into Bytes; any exception
                    // that decoding throws is caught below and reaches the caller as a
                    // ParseException.
                    case "protoBytesKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "protoLongKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY,
                            JsonTools.parseLong(kvPair.value()));
                    // Unlike protoBytesKey, this string text is kept as a String after
                    // JsonTools.unescape rather than being decoded into bytes.
                    case "protoStringKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY, JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "scheduleIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY, ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "slotKeyKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY,
                            SlotKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "tokenIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY,
                            TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "topicIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY,
                            TopicID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "contractIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY, ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "pendingAirdropIdKey" -> temp_keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY, PendingAirdropId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // When strictMode is false an unrecognised key is skipped and leaves whatever
                    // choice was already set in place.
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The choice built above, either unset or the last recognised key, is the only state
            // passed to the constructor.
            return new MapChangeKey(temp_keyChoice);
        } catch (final Exception ex) {
            // Failures from nested codecs, parseLong, Base64 decoding and strict-mode unknown keys
            // all reach the caller as a ParseException wrapping the original exception.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final MapChangeKey data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Only the opening brace honours inline; the closing brace appended at the end always gets
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested message fields are written at childIndent, two spaces deeper than indent; for
        // indent "  " that means four spaces.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Every branch compares the same kind() result with one type, so at most one field line is
        // added; a kind that matches no branch leaves fieldLines empty.
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "accountIdKey", AccountID.JSON,
                    data.keyChoice().<AccountID>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "tokenRelationshipKey", TokenAssociation.JSON,
                    data.keyChoice().<TokenAssociation>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY) {
            // Scalar kinds use the JsonTools.field overload that takes no indent and no codec,
            // while message kinds pass childIndent and the nested type's JSON codec.
            fieldLines.add(JsonTools.field("entityNumberKey", data.keyChoice().<Long>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "fileIdKey", FileID.JSON, data.keyChoice().<FileID>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "nftIdKey", NftID.JSON, data.keyChoice().<NftID>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY) {
            fieldLines.add(JsonTools.field("protoBytesKey", data.keyChoice().<Bytes>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY) {
            // protoLongKey and entityNumberKey are both read back with as() as a boxed Long, the
            // same type parse stored for them.
            fieldLines.add(JsonTools.field("protoLongKey", data.keyChoice().<Long>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY) {
            fieldLines.add(JsonTools.field("protoStringKey", data.keyChoice().<String>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleIdKey", ScheduleID.JSON,
                    data.keyChoice().<ScheduleID>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "slotKeyKey", SlotKey.JSON, data.keyChoice().<SlotKey>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "tokenIdKey", TokenID.JSON, data.keyChoice().<TokenID>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "topicIdKey", TopicID.JSON, data.keyChoice().<TopicID>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "contractIdKey", ContractID.JSON,
                    data.keyChoice().<ContractID>as()));
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY) {
            fieldLines.add(JsonTools.field(childIndent, "pendingAirdropIdKey", PendingAirdropId.JSON,
                    data.keyChoice().<PendingAirdropId>as()));
        }
        // With a single field line the join adds no separator: for indent "" and a tokenIdKey
        // choice the result is "{\n  " + line + "\n}", and with no matching kind it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
