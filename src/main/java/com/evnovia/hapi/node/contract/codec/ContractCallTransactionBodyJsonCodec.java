/*
 * Converts ContractCallTransactionBody to and from JSON text. parse walks the pairs of an already
 * parsed JSON object and stores each recognised key in a local that starts at the field default.
 * It builds the record once, after the loop, and the nested contractID goes through
 * ContractID.JSON with one less depth. toJSON goes the other way and writes only the fields that
 * differ from those defaults.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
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
 * JSON codec for {@link ContractCallTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class ContractCallTransactionBodyJsonCodec implements JsonCodec<ContractCallTransactionBody> {

    @Override
    @NonNull
    public ContractCallTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a call with maxDepth 0 still accepts this object
        // but hands -1 to ContractID.JSON as soon as a contractID key appears.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            ContractID contractID = null;
            long gas = 0;
            long amount = 0;
            Bytes functionParameters = Bytes.EMPTY;
            // Keys may come in any order, and a repeated key overwrites the earlier value, so the
            // last occurrence wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "contractID" -> contractID = ContractID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "gas" -> gas = JsonTools.parseLong(kvPair.value());
                    case "amount" -> amount = JsonTools.parseLong(kvPair.value());
                    case "functionParameters" -> functionParameters = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        // In lenient mode an unknown key is skipped without its value being read.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ContractCallTransactionBody(contractID, gas, amount, functionParameters);
        } catch (Exception ex) {
            // A ParseException passes through unchanged, and any other failure while reading
            // values is wrapped, so callers only ever see ParseException.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ContractCallTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already placed the brace after a key, so no leading
        // indent is added; the closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.contractID() != null) fields.add(JsonTools.field(newIndent, "contractID", ContractID.JSON, data.contractID()));
        if (data.gas() != 0) fields.add(JsonTools.field("gas", data.gas()));
        if (data.amount() != 0) fields.add(JsonTools.field("amount", data.amount()));
        if (data.functionParameters().length() > 0) fields.add(JsonTools.field("functionParameters", data.functionParameters()));
        // Fields are joined by a comma, a newline and the child indent, so each one sits on its
        // own line two spaces deeper; a record holding only defaults becomes the two braces on
        // separate lines.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
