/*
 * Converts Key, a oneof over several key kinds, to and from JSON. parse keeps a single oneof value
 * and replaces it for each recognised key. Byte kinds are read from base64 text, and message kinds
 * are delegated to the ContractID, ThresholdKey and KeyList JSON codecs with one less depth.
 * toJSON writes only the set kind, using the same key names, and gives message kinds their own
 * nested codec and indentation. Because KeyList holds Keys, the KeyList and Key codecs call each
 * other, and depth is the only limit on how far that recursion goes.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Key.KeyOneOfType;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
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
 * JSON codec for {@link Key}
 */
public final class KeyJsonCodec implements JsonCodec<Key> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public Key parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Every nested call lowers maxDepth by one, so a deeply nested key list eventually drives
        // it negative and is rejected here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starts unset; if the object names several kinds, the last key read decides the kind,
            // e.g. ed25519 then keyList gives a KEY_LIST key.
            OneOf<KeyOneOfType> key = KeyProtoCodec.KEY_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The first object child of the value is parsed. Nested messages always use
                    // strictMode false, whatever the caller passed, so unknown keys inside them
                    // are ignored.
                    case "contractID" -> key = new OneOf<>(KeyOneOfType.CONTRACT_ID, ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // Byte-valued kinds must be JSON strings, and their text is decoded by
                    // Bytes.fromBase64.
                    case "ed25519" -> key = new OneOf<>(KeyOneOfType.ED25519, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "RSA3072" -> key = new OneOf<>(KeyOneOfType.RSA_3072, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "ECDSA384" -> key = new OneOf<>(KeyOneOfType.ECDSA_384, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // A ParseException thrown by a nested codec is caught by the outer catch and
                    // wrapped once more.
                    case "thresholdKey" -> key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, ThresholdKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // KeyList parses its elements as Keys with a further reduced depth, so each
                    // level of key lists inside keys uses up more of maxDepth.
                    case "keyList" -> key = new OneOf<>(KeyOneOfType.KEY_LIST, KeyList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "ECDSASecp256k1" -> key = new OneOf<>(KeyOneOfType.ECDSA_SECP256K1, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "delegatableContractId" -> key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        // Unknown keys at this level fail only in strict mode.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // An empty object gives a Key whose oneof is KEY_UNSET.
            return new Key(key);
        } catch (Exception ex) {
            // All failures, a null root or a non-object message value included, become a
            // ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final Key data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace continues the caller's line, so it gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Message kinds are passed childIndent and their codec, so the nested object is indented
        // one level deeper than this key.
        if (data.key().kind() == KeyOneOfType.CONTRACT_ID) fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        // At most one of these checks matches, because the oneof has a single kind.
        if (data.key().kind() == KeyOneOfType.ED25519) fieldLines.add(JsonTools.field("ed25519", data.ed25519()));
        if (data.key().kind() == KeyOneOfType.RSA_3072) fieldLines.add(JsonTools.field("RSA3072", data.rsa3072()));
        if (data.key().kind() == KeyOneOfType.ECDSA_384) fieldLines.add(JsonTools.field("ECDSA384", data.ecdsa384()));
        if (data.key().kind() == KeyOneOfType.THRESHOLD_KEY) fieldLines.add(JsonTools.field(childIndent, "thresholdKey", ThresholdKey.JSON, data.thresholdKey()));
        if (data.key().kind() == KeyOneOfType.KEY_LIST) fieldLines.add(JsonTools.field(childIndent, "keyList", KeyList.JSON, data.keyList()));
        if (data.key().kind() == KeyOneOfType.ECDSA_SECP256K1) fieldLines.add(JsonTools.field("ECDSASecp256k1", data.ecdsaSecp256k1()));
        if (data.key().kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID) fieldLines.add(JsonTools.field(childIndent, "delegatableContractId", ContractID.JSON, data.delegatableContractId()));
        // An unset key prints as an empty pair of braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // A comma, a newline and the child indent separate lines, although a oneof yields at
            // most one line here.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
