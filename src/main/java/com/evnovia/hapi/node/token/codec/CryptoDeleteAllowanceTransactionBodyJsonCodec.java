/*
 * Converts CryptoDeleteAllowanceTransactionBody, whose only field is a list of NftRemoveAllowance,
 * between a parsed JSON object and indented JSON text. parse hands the array to
 * JsonTools.parseObjArray with the element codec one level deeper. toJSON writes the key only for
 * a non-empty list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.NftRemoveAllowance;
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
 * JSON codec for {@link CryptoDeleteAllowanceTransactionBody}
 */
public final class CryptoDeleteAllowanceTransactionBodyJsonCodec implements JsonCodec<CryptoDeleteAllowanceTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public CryptoDeleteAllowanceTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            List<NftRemoveAllowance> nftAllowances = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each array element is decoded by NftRemoveAllowance.JSON at maxDepth - 1, so
                    // the elements count as one level of nesting.
                    case "nftAllowances" -> nftAllowances = JsonTools.parseObjArray(kvPair.value().arr(), NftRemoveAllowance.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CryptoDeleteAllowanceTransactionBody(nftAllowances);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an UnknownFieldException
            // and a ParseException from an element.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final CryptoDeleteAllowanceTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out and reads back as the emptyList default. A non-empty list goes
        // through arrayField with childIndent for its element lines.
        if (!data.nftAllowances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "nftAllowances", NftRemoveAllowance.JSON, data.nftAllowances()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
