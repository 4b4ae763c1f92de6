/*
 * Converts UtilPrngOutput to and from JSON, where the message holds one oneof: base64 bytes under
 * "prngBytes" or an integer under "prngNumber". parse builds the oneof in a local that starts
 * unset, replaces it for each matching key, and then passes it to the record constructor. toJSON
 * writes only the member whose kind is set, so an unset oneof produces an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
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
 * JSON codec for {@link UtilPrngOutput}.
 */
public final class UtilPrngOutputJsonCodec implements JsonCodec<UtilPrngOutput> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public UtilPrngOutput parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A JSON object with neither key leaves this at the unset value, and that is what the
            // record receives.
            OneOf<UtilPrngOutput.EntropyOneOfType> temp_entropy = UtilPrngOutputProtoCodec.ENTROPY_UNSET;
            // Both keys may appear; each assignment replaces the previous one, so the last
            // matching key in the object decides the kind.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The bytes arrive as a base64 JSON string and are decoded here; any exception
                    // from reading them becomes a ParseException below.
                    case "prngBytes" -> temp_entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_BYTES,
                            Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "prngNumber" -> temp_entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER,
                            JsonTools.parseInteger(kvPair.value()));
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new UtilPrngOutput(temp_entropy);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final UtilPrngOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The oneof has a single kind, so at most one of these two checks adds a line.
        if (data.entropy().kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES) {
            fieldLines.add(JsonTools.field("prngBytes", data.entropy().<Bytes>as()));
        }
        if (data.entropy().kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER) {
            fieldLines.add(JsonTools.field("prngNumber", data.entropy().<Integer>as()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Example with indent "" and a number set: "{\n", then two spaces, the one field line
            // and "\n", then "}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
