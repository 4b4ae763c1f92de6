/*
 * Converts TokenTransferList to and from JSON. parse reads "token" through TokenID.JSON and parses
 * the two arrays element by element through JsonTools.parseObjArray with the AccountAmount and
 * NftTransfer codecs. "expectedDecimals" is read as an int, and every nested parse gets one depth
 * level less. toJSON omits a null token, empty lists and a null expectedDecimals, which are
 * exactly the values parse assumes when a key is absent.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.NftTransfer;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenTransferList;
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
 * JSON codec for {@link TokenTransferList}
 */
public final class TokenTransferListJsonCodec implements JsonCodec<TokenTransferList> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenTransferList parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out (null for the wrapper fields).
            TokenID token = null;
            List<AccountAmount> transfers = Collections.emptyList();
            List<NftTransfer> nftTransfers = Collections.emptyList();
            // Integer, not int, so that an absent value (null) can be told apart from an explicit
            // 0.
            Integer expectedDecimals = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested object is the value's first ObjContext child, and it is parsed
                    // non-strictly.
                    case "token" -> token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The array value is passed whole, with the depth budget reduced by one for
                    // its elements.
                    case "transfers" -> transfers = JsonTools.parseObjArray(kvPair.value().arr(), AccountAmount.JSON, maxDepth - 1);
                    case "nftTransfers" -> nftTransfers = JsonTools.parseObjArray(kvPair.value().arr(), NftTransfer.JSON, maxDepth - 1);
                    // Any parsed number, including 0, becomes a non-null Integer.
                    case "expectedDecimals" -> expectedDecimals = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenTransferList(token, transfers, nftTransfers, expectedDecimals);
        } catch (Exception ex) {
            // Failures in any nested element are wrapped again as ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenTransferList data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output omits the leading indent because the caller has already written the brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        // An empty list is omitted entirely instead of being written as an empty array, and parse
        // restores the empty default.
        if (!data.transfers().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "transfers", AccountAmount.JSON, data.transfers()));
        if (!data.nftTransfers().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "nftTransfers", NftTransfer.JSON, data.nftTransfers()));
        // Unlike the long fields in sibling codecs, 0 is written here, and only null is omitted;
        // e.g. expectedDecimals 0 produces a line.
        if (data.expectedDecimals() != null) fieldLines.add(JsonTools.field("expectedDecimals", data.expectedDecimals()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
