package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CryptoTransferOutput;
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
 * Codec for reading and writing {@link CryptoTransferOutput} object to and from JSON
 */
public final class CryptoTransferOutputJsonCodec implements JsonCodec<CryptoTransferOutput> {

    /**
     * Parse data from a JSON object to create a {@link CryptoTransferOutput} object.
     *
     * @param root         The root of the JSON object to parse
     * @param strictMode   If true, the parser will throw an exception if it encounters an unknown field
     * @param maxDepth     The maximum depth of nested messages
     * @return A new {@link CryptoTransferOutput} object with the parsed values
     * @throws ParseException If there is an error parsing the object
     */
    @Override
    @NonNull
    public CryptoTransferOutput parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Element parses pass maxDepth - 1, so a negative value means messages are nested too
        // deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize the field values to their defaults
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();

            // Loop through the key/value pairs of the JSON object
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys must match the camelCase field name. If a key repeats, the later list
                // replaces the earlier one.
                switch (kvPair.STRING().getText()) {
                    // Each array element is parsed one level deeper.
                    case "assessedCustomFees" ->
                        temp_assessed_custom_fees = JsonTools.parseObjArray(kvPair.value().arr(), AssessedCustomFee.JSON, maxDepth - 1);
                    default -> {
                        // Unknown keys fail only in strict mode and are otherwise ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // And finally, return the CryptoTransferOutput object
            return new CryptoTransferOutput(temp_assessed_custom_fees);

        } catch (Exception ex) {
            // Every failure, including a ParseException from an element, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final CryptoTransferOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";


        final List<String> fields = new ArrayList<>();
        // An empty list is left out. With indent "" and inline false, empty data gives "{\n}".
        if (!data.assessedCustomFees().isEmpty()) {
            fields.add(JsonTools.arrayField(newIndent, "assessedCustomFees", AssessedCustomFee.JSON, data.assessedCustomFees()));
        }
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            // Fields are separated by a comma and a newline, with no trailing comma.
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
