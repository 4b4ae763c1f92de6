/*
 * Converts MapDeleteChange, which carries a single MapChangeKey under the name "key", to and from
 * JSON. parse reads the key object through MapChangeKey's JSON codec one depth level lower. toJSON
 * writes the key back only when it is present, so an absent key round-trips as an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapDeleteChange;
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
 * JSON codec for {@link MapDeleteChange}.
 */
public final class MapDeleteChangeJsonCodec implements JsonCodec<MapDeleteChange> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public MapDeleteChange parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The key stays null when the object has no "key" pair, and the MapDeleteChange is
            // then built with a null key. A repeated "key" keeps only the last one.
            MapChangeKey temp_key = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested key is always parsed with strictMode false, so unknown fields
                    // inside it are ignored even when the outer parse is strict.
                    case "key" -> temp_key = MapChangeKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new MapDeleteChange(temp_key);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final MapDeleteChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null key is skipped rather than written as JSON null, which leaves only the opening
        // and closing braces with no field line between them.
        if (data.key() != null) {
            fieldLines.add(JsonTools.field(childIndent, "key", MapChangeKey.JSON, data.key()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
