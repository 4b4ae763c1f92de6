package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.TokenAirdropOutput;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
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
 * Handles the json serialization and deserialization for the {@link TokenAirdropOutput} type.
 */
public final class TokenAirdropOutputJsonCodec implements JsonCodec<TokenAirdropOutput> {
    /**
     * This method parses the {@link TokenAirdropOutput} object from the {@link JSONParser.ObjContext} tree root.
     *
     * @param root The root of the JSON parse tree.
     * @param strictMode true if unknown fields should result in a parse error. This may make the parser slower but
     *     catches most invalid payloads. For performance it is often faster to disable this, but you run the risk
     *     of someone exploiting it.
     * @param maxDepth maximum allowed nesting depth for sub messages. A {@link ParseException} will be thrown if
     *     we reach maximum depth
     * @return The parsed {@link TokenAirdropOutput} object.
     * @throws ParseException If the input data is malformed or if an unsupported field is encountered.
     */
    @NonNull
    public TokenAirdropOutput parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth)
            throws ParseException {
        // Array elements are parsed with maxDepth - 1, so a negative value here means the nesting
        // limit was already passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts empty so a missing key yields an empty list, never null; if the key repeats,
            // the last value wins.
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();
            // A null root fails here and reaches the caller as a ParseException through the catch
            // below.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "assessedCustomFees" -> {
                        temp_assessed_custom_fees =
                                JsonTools.parseObjArray(kvPair.value().arr(), AssessedCustomFee.JSON, maxDepth - 1);
                    }
                    default -> {
                        // Outside strict mode unknown keys are ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenAirdropOutput(temp_assessed_custom_fees);
        } catch (Exception ex) {
            // Every failure is wrapped, including ParseExceptions thrown while parsing nested
            // elements.
            throw new ParseException(ex);
        }
    }

    public String toJSON(@NonNull final TokenAirdropOutput data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows whatever the caller already wrote, so no indent
        // is added before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out, so an object with no fields prints as "{\n" followed by
        // indent and "}".
        if (!data.assessedCustomFees().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "assessedCustomFees", AssessedCustomFee.JSON, data.assessedCustomFees()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Separators go only between fields, so there is no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
