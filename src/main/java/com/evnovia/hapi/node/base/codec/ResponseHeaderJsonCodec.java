/*
 * Converts ResponseHeader to and from JSON. It covers two enums, a long cost and a byte array
 * state proof. Enums are written as their proto names and read back by name. Bytes travel as
 * base64 strings. Fields that hold their default (ordinal 0, zero, or empty) are left out by
 * toJSON and restored by parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.ResponseType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link ResponseHeader}
 */
public final class ResponseHeaderJsonCodec implements JsonCodec<ResponseHeader> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public ResponseHeader parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Both enum defaults are the constants with protobuf ordinal 0. toJSON compares
            // against the same constants to decide what to omit.
            ResponseCodeEnum nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
            ResponseType responseType = ResponseType.fromProtobufOrdinal(0);
            long cost = 0L;
            Bytes stateProof = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The JSON value is the enum's name text, passed to fromString. An unmatched
                    // name or a non-string value fails inside the try and becomes a
                    // ParseException.
                    case "nodeTransactionPrecheckCode" -> nodeTransactionPrecheckCode = ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    case "responseType" -> responseType = ResponseType.fromString(kvPair.value().STRING().getText());
                    case "cost" -> cost = JsonTools.parseLong(kvPair.value());
                    // stateProof is decoded from a base64 string. Any decoding exception is
                    // wrapped by the catch below.
                    case "stateProof" -> stateProof = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        // Unknown keys throw only in strict mode.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ResponseHeader(nodeTransactionPrecheckCode, responseType, cost, stateProof);
        } catch (Exception ex) {
            // Every failure, including a null root, leaves as a ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ResponseHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Comparing with != works here because enum constants are singletons. protoName() gives
        // the text that fromString reads back.
        if (data.nodeTransactionPrecheckCode() != ResponseCodeEnum.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("nodeTransactionPrecheckCode", data.nodeTransactionPrecheckCode().protoName()));
        if (data.responseType() != ResponseType.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("responseType", data.responseType().protoName()));
        if (data.cost() != 0) fieldLines.add(JsonTools.field("cost", data.cost()));
        // An empty state proof is omitted, matching the Bytes.EMPTY default in parse.
        if (data.stateProof().length() > 0) fieldLines.add(JsonTools.field("stateProof", data.stateProof()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Example: cost 10 with every other field at its default gives a single "cost" line
            // between the braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
