/*
 * Converts CallContractOutput to and from JSON. parse walks the key/value pairs of an already
 * parsed JSON object and hands the sidecars array and the contractCallResult object to the JSON
 * codecs of their element types with one less depth. It then builds the record from what it found.
 * toJSON builds an indented object string and leaves out an empty sidecar list and a null call
 * result.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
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
 * JSON codec for {@link CallContractOutput}.
 */
public final class CallContractOutputJsonCodec implements JsonCodec<CallContractOutput> {

    @NonNull
    @Override
    public CallContractOutput parse(@Nullable JSONParser.ObjContext json, boolean strictMode, int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starting values used when a key is absent: an empty sidecar list and a null call
            // result.
            List<TransactionSidecarRecord> sidecars = Collections.emptyList();
            com.evnovia.hapi.node.contract.ContractFunctionResult contractCallResult = null;
            List<JSONParser.PairContext> items = json.pair();
            for (JSONParser.PairContext item : items) {
                // A repeated key overwrites the earlier value, since each case simply assigns.
                switch (item.STRING().getText()) {
                    case ("sidecars") -> sidecars =
                                JsonTools.parseObjArray(item.value().arr(), TransactionSidecarRecord.JSON, maxDepth - 1);
                    // The nested result is parsed with strict mode false, so unknown keys inside
                    // it are skipped whatever strictMode is here.
                    case ("contractCallResult") -> contractCallResult = com.evnovia.hapi.node.contract.ContractFunctionResult.JSON
                            .parse(item.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        // Unknown fields are rejected in strict mode and skipped otherwise.
                        if (strictMode) {
                            throw new UnknownFieldException(item.STRING().getText());
                        }
                    }
                }
            }
            return new CallContractOutput(sidecars, contractCallResult);
        } catch (Exception e) {
            // Every failure, including the UnknownFieldException above and any ParseException from
            // the nested codecs, is wrapped in a new ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(
            @NonNull com.evnovia.hapi.block.stream.output.CallContractOutput callContractOutput, String s, boolean b) {

        StringBuilder sb = new StringBuilder();
        // When b is true the opening brace gets no s prefix; the closing brace always gets it.
        sb.append(b ? "{\n" : s + "{\n");
        String indent = s + "  ";
        List<String> elements = new ArrayList<>();
        // Only a non-empty list or non-null result becomes an element, so an output with neither
        // produces just the opening and closing braces.
        if (!callContractOutput.sidecars().isEmpty()) {
            elements.add(JsonTools.arrayField(indent, "sidecars", TransactionSidecarRecord.JSON, callContractOutput.sidecars()));
        }
        if (callContractOutput.contractCallResult() != null) {
            elements.add(JsonTools.field(indent, "contractCallResult", ContractFunctionResult.JSON, callContractOutput.contractCallResult()));
        }

        if (!elements.isEmpty()) {
            sb.append(indent);
            // Elements are separated by a comma, a newline and the indent, which is s plus two
            // spaces, so each field starts on its own indented line.
            sb.append(String.join(",\n" + indent, elements));
            sb.append("\n");
        }
        sb.append(s + "}");
        return sb.toString();
    }
}
