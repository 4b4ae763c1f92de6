/*
 * Maps EthereumTransactionBody to and from JSON with three keys: ethereumData as base64 text,
 * callData as a nested FileID object, and maxGasAllowance as a number. parse fills local variables
 * that start at the defaults and builds the record after the loop. toJSON collects only the
 * entries that differ from their defaults and joins them.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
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
 * JSON codec for {@link EthereumTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class EthereumTransactionBodyJsonCodec implements JsonCodec<EthereumTransactionBody> {

    @Override
    @NonNull
    public EthereumTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            Bytes ethereumData = Bytes.EMPTY;
            FileID callData = null;
            long maxGasAllowance = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The JSON string text goes straight to Bytes.fromBase64, and any exception it
                    // throws is wrapped by the catch below.
                    case "ethereumData" -> ethereumData = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // The nested FileID is parsed with one less depth and the same strictness.
                    case "callData" -> callData = FileID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "maxGasAllowance" -> maxGasAllowance = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Keys that never appeared keep Bytes.EMPTY, null and 0.
            return new EthereumTransactionBody(ethereumData, callData, maxGasAllowance);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final EthereumTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Default values are left out, so empty ethereumData or a maxGasAllowance of 0 becomes a
        // missing key and parses back to the same default; for example, {"maxGasAllowance":0}
        // reparses to 0 but prints as "{\n}".
        if (data.ethereumData().length() > 0) fields.add(JsonTools.field("ethereumData", data.ethereumData()));
        if (data.callData() != null) fields.add(JsonTools.field(newIndent, "callData", FileID.JSON, data.callData()));
        if (data.maxGasAllowance() != 0) fields.add(JsonTools.field("maxGasAllowance", data.maxGasAllowance()));
        // Entries are joined with a comma, a newline and newIndent, so the last entry carries no
        // trailing comma.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
