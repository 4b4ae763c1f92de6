/*
 * Converts NftID, a token id plus a serial number, to and from JSON. parse delegates the tokenId
 * object to the TokenID JSON codec with one less depth and reads serialNumber as a long. Any key
 * that is missing keeps its default, null or 0. toJSON omits exactly those defaults and indents
 * the nested token object through TokenID.JSON.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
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
 * JSON codec for {@link NftID}
 */
public final class NftIDJsonCodec implements JsonCodec<NftID> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public NftID parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // The nested token parse receives maxDepth - 1, so a negative value means the nesting was
        // too deep.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Null when the key is missing, so the resulting NftID may have no token; toJSON skips
            // a null token in the same way.
            TokenID tokenId = null;
            long serialNumber = 0L;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Takes the first object child of the value, and always uses strictMode false,
                    // so unknown keys inside the token are ignored even in strict mode.
                    case "tokenId" -> tokenId = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // A repeated serialNumber key keeps the last value read.
                    case "serialNumber" -> serialNumber = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // For example, an object with only serialNumber 3 yields NftID(null, 3).
            return new NftID(tokenId, serialNumber);
        } catch (Exception ex) {
            // A nested ParseException, a null root or a bad number all come out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final NftID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace continues the caller's line without an indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Only a non-null token is written, indented one level deeper through the TokenID codec.
        if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        if (data.serialNumber() != 0) fieldLines.add(JsonTools.field("serialNumber", data.serialNumber()));
        // With no token and serial 0, only the braces are printed.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
