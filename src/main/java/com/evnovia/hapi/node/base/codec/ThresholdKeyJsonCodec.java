/*
 * Converts ThresholdKey to and from JSON. parse walks the object's pairs: "threshold" becomes an
 * int, and "keys" is handed to KeyList.JSON one depth level lower. toJSON writes only fields that
 * differ from the defaults parse assumes (0 and null), so omitted fields read back the same. The
 * nested KeyList is written by the same codec family at the child indent.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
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
 * JSON codec for {@link ThresholdKey}
 */
public final class ThresholdKeyJsonCodec implements JsonCodec<ThresholdKey> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public ThresholdKey parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Defaults for absent keys. When a key appears twice, the later value overwrites the
            // earlier one.
            int threshold = 0;
            KeyList keys = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "threshold" -> threshold = JsonTools.parseInteger(kvPair.value());
                    // The nested object is the value's first ObjContext child. It is always parsed
                    // with strictMode false, and the depth budget drops by one per level.
                    case "keys" -> keys = KeyList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ThresholdKey(threshold, keys);
        } catch (Exception ex) {
            // Any failure becomes a ParseException here, including strict-mode unknown keys and
            // ParseExceptions from the nested KeyList, which get wrapped again.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ThresholdKey data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the brace, so no leading indent is written.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.threshold() != 0) fieldLines.add(JsonTools.field("threshold", data.threshold()));
        if (data.keys() != null) fieldLines.add(JsonTools.field(childIndent, "keys", KeyList.JSON, data.keys()));
        // Example: lines "a" and "b" with childIndent "  " produce "  a,\n  b\n". With no lines,
        // only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
