/*
 * Maps a ContractGetInfoResponse to and from JSON. parse walks the key/value pairs of a parsed
 * JSON object and hands the "header" and "contractInfo" objects to their nested JSON codecs.
 * toJSON writes only the non-null fields, each on its own line at two extra spaces of indentation.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link ContractGetInfoResponse}.
 */
public final class ContractGetInfoResponseJsonCodec implements JsonCodec<ContractGetInfoResponse> {

    /**
     * Codec ctor
     */
    public ContractGetInfoResponseJsonCodec() {
    }


    /** {@inheritDoc} */
    @Override
    public @NonNull ContractGetInfoResponse parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
                                                  final int maxDepth) throws ParseException {
        // Nested objects get maxDepth - 1, so recursion through deeply nested JSON stops once the
        // count drops below zero.
        if (maxDepth < 0){
             throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            ContractInfo contractInfo = null;

            // loop through all the pairs, parsing each pair
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched exactly. A key repeated in the object keeps its last value, and
                // a missing key leaves its field null.
                switch (kvPair.STRING().getText()) {
                    // The nested object is parsed with strict mode off whatever strictMode is, so
                    // only unknown keys at this level can fail.
                    case "header" -> header = ResponseHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "contractInfo" -> contractInfo = ContractInfo.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Unknown keys are ignored unless strict mode is on.
                    default  -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ContractGetInfoResponse(
                    header,
                    contractInfo);
        } catch (final Exception ex) {
            // Every exception, a nested ParseException included, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ContractGetInfoResponse data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // inline suppresses the indent before the opening brace only. The closing brace always
        // gets indent, so an empty record with indent "" renders as "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        String indent2 = indent + "  ";
        List<String> values = new ArrayList<>();
        if (data.header() != null){
            values.add(JsonTools.field(indent2, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.contractInfo() != null){
            values.add(JsonTools.field(indent2, "contractInfo", ContractInfo.JSON, data.contractInfo()));
        }
        // Values are joined by a comma, a newline and indent2, so the last field has no trailing
        // comma.
        if (!values.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, values));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
