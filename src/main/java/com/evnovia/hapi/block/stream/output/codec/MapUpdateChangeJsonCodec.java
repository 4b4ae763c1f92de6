package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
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
 * JSON Codec for the MapUpdateChange model object.
 * Will not write unknown fields.
 */
public final class MapUpdateChangeJsonCodec implements JsonCodec<MapUpdateChange> {

    /**
     * Default constructor
     */
    public MapUpdateChangeJsonCodec() {
    }

    /**
     * Parses a MapUpdateChange object from the given JSON structure.
     *
     * @param jsonObject The JSON structure representing the MapUpdateChange object.
     * @param strictMode If true, unknown fields cause a parse failure; otherwise they are ignored.
     * @param maxDepth The maximum depth of nested structures allowed during parsing.
     * @return The parsed MapUpdateChange object.
     * @throws ParseException If parsing fails.
     */
    @Override
    @NonNull
    public MapUpdateChange parse(
            @Nullable final JSONParser.ObjContext jsonObject, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so JSON nested deeper than the starting
        // budget is rejected here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            MapChangeKey key = null;
            MapChangeValue value = null;
            // A member that appears twice keeps its last value. A missing member leaves that field
            // null.
            for (final JSONParser.PairContext pair : jsonObject.pair()) {
                switch (pair.STRING().getText()) {
                    case "key" -> {
                        // Nested objects are always parsed with strict mode off, so unknown
                        // members inside key or value are ignored whatever strictMode says.
                        key = MapChangeKey.JSON.parse(
                                pair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                    }
                    case "value" -> {
                        value = MapChangeValue.JSON.parse(
                                pair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                    }
                    default -> {
                        // Unknown field: only an error in strict mode.
                        if (strictMode)
                            throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            return new MapUpdateChange(key, value);
        } catch (final Exception ex) {
            // Every failure reaches the caller wrapped in a ParseException, including an
            // UnknownFieldException thrown in strict mode.
            throw new ParseException(ex);
        }
    }


    /**
     * Writes a MapUpdateChange object to JSON.
     * @param data The MapUpdateChange object to write to JSON.
     * @param indent The indentation prefix for the JSON output.
     * @param inline Whether the opening brace is written without the indentation prefix.
     * @return The JSON text.
     */
    @Override
    public String toJSON(@NonNull final MapUpdateChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent only before the opening brace; the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> values = new ArrayList<>();
        // Null fields are left out entirely rather than written as JSON null.
        if (data.key() != null) values.add(JsonTools.field(indent2, "key", MapChangeKey.JSON, data.key()));
        if (data.value() != null) values.add(JsonTools.field(indent2, "value", MapChangeValue.JSON, data.value()));
        // With no fields only the braces are written. For example, indent "" gives "{\n}".
        if (!values.isEmpty()) {
            sb.append(indent2);
            // The first field gets its indent above and later ones get it from the separator, so
            // each field sits on its own line at indent plus two spaces.
            sb.append(String.join(",\n" + indent2, values));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
