/*
 * Converts Signature, whose only field is a one-of, to and from JSON. Four branches carry raw
 * bytes as base64 strings. The other two, threshold signature and signature list, are nested
 * objects that go to their own JSON codecs with one less level of allowed depth. parse keeps
 * whichever branch key it saw last. toJSON writes only the branch named by the one-of's kind, so
 * an unset signature becomes an empty object.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Signature;
import com.evnovia.hapi.node.base.Signature.SignatureOneOfType;
import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.ThresholdSignature;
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
 * JSON codec for {@link Signature}
 */
public final class SignatureJsonCodec implements JsonCodec<Signature> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public Signature parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // The depth check comes before any work. Recursive nesting, through thresholdSignature and
        // signatureList, relies on maxDepth shrinking by one at each level.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The one-of starts as the unset value shared with the proto codec and stays that way
            // when no known key appears.
            OneOf<SignatureOneOfType> signature = SignatureProtoCodec.SIGNATURE_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each case replaces the whole one-of. If the input has both "contract" and
                    // "ed25519", only the later key survives.
                    case "contract" -> signature = new OneOf<>(SignatureOneOfType.CONTRACT, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "ed25519" -> signature = new OneOf<>(SignatureOneOfType.ED25519, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // The JSON keys "RSA3072" and "ECDSA384" map to the kinds RSA_3072 and
                    // ECDSA_384. toJSON writes the same key spelling.
                    case "RSA3072" -> signature = new OneOf<>(SignatureOneOfType.RSA_3072, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "ECDSA384" -> signature = new OneOf<>(SignatureOneOfType.ECDSA_384, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // Nested branches pass strictMode as false, so unknown keys inside them are
                    // tolerated even in a strict outer parse.
                    case "thresholdSignature" -> signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, ThresholdSignature.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "signatureList" -> signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, SignatureList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Signature(signature);
        } catch (Exception ex) {
            // Every exception, including the UnknownFieldException from strict mode and a null
            // root, becomes a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final Signature data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The kinds are exclusive, so at most one of these checks adds a line.
        if (data.signature().kind() == SignatureOneOfType.CONTRACT) fieldLines.add(JsonTools.field("contract", data.contract()));
        if (data.signature().kind() == SignatureOneOfType.ED25519) fieldLines.add(JsonTools.field("ed25519", data.ed25519()));
        if (data.signature().kind() == SignatureOneOfType.RSA_3072) fieldLines.add(JsonTools.field("RSA3072", data.rsa3072()));
        if (data.signature().kind() == SignatureOneOfType.ECDSA_384) fieldLines.add(JsonTools.field("ECDSA384", data.ecdsa384()));
        // The nested branches use the codec overload with childIndent, so their braces sit one
        // level deeper than this object's fields.
        if (data.signature().kind() == SignatureOneOfType.THRESHOLD_SIGNATURE) fieldLines.add(JsonTools.field(childIndent, "thresholdSignature", ThresholdSignature.JSON, data.thresholdSignature()));
        if (data.signature().kind() == SignatureOneOfType.SIGNATURE_LIST) fieldLines.add(JsonTools.field(childIndent, "signatureList", SignatureList.JSON, data.signatureList()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Example: an ED25519 signature with indent "" gives "{\n  " plus the ed25519 field
            // line plus "\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
