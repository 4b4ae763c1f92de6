/*
 * Converts CreateContractOutput to and from JSON using two keys: "sidecars", an array of
 * TransactionSidecarRecord objects, and "contractCreateResult", one ContractFunctionResult object.
 * Each nested value goes through that type's own JSON codec with one level less depth. toJSON
 * writes only the fields that hold data, so an absent key parses back to an empty list or null.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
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
 * Provides parsing and writing of CreateContractOutput objects in JSON format
 */
public final class CreateContractOutputJsonCodec implements JsonCodec<CreateContractOutput> {
    @Override
    @NonNull
    public CreateContractOutput parse(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand when a key is missing: an empty sidecars list and a null
            // result.
            List<com.evnovia.hapi.streams.TransactionSidecarRecord> sidecars = Collections.emptyList();
            ContractFunctionResult contractCreateResult = null;
            for (var kvPair : obj.pair()) {
                switch (kvPair.STRING().getText()) {
                    // A repeated key overwrites the earlier value, so the last one wins.
                    case "sidecars" -> sidecars = JsonTools.parseObjArray(kvPair.value().arr(), TransactionSidecarRecord.JSON, maxDepth - 1);
                    // The value must be a JSON object; its first child is handed to the nested
                    // parser.
                    case "contractCreateResult" -> contractCreateResult = ContractFunctionResult.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CreateContractOutput(
                    sidecars,
                    contractCreateResult
                );
        } catch (final Exception ex) {
            // Every failure, a ParseException or unknown-field error included, is rethrown wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull CreateContractOutput data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline?"{\n":indent+"{\n");
        final String indent8 = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        // Empty sidecars and a null result are left out, so data with neither prints as an empty
        // object.
        if (!data.sidecars().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(indent8, "sidecars", TransactionSidecarRecord.JSON, data.sidecars()));
        }
        if (data.contractCreateResult() != null) {
            fieldLines.add(JsonTools.field(indent8, "contractCreateResult", ContractFunctionResult.JSON, data.contractCreateResult()));
        }
        // Field lines are joined with a comma, a newline and the inner indent of two extra spaces,
        // and the last line ends with a newline before the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(indent8);
            sb.append(String.join(",\n" + indent8, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
