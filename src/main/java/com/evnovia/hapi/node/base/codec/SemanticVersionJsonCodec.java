/*
 * Converts SemanticVersion to and from JSON. It has three int parts (major, minor, patch) and two
 * strings (pre and build). parse reads each key into a local that starts at zero or "". toJSON
 * writes only the parts that differ from those defaults, so a missing key and a default value both
 * round-trip to the same record.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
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
 * JSON codec for {@link SemanticVersion}
 */
public final class SemanticVersionJsonCodec implements JsonCodec<SemanticVersion> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public SemanticVersion parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative maxDepth stops parsing before any key is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These zero and empty defaults match exactly what toJSON leaves out.
            int major = 0;
            int minor = 0;
            int patch = 0;
            String pre = "";
            String build = "";
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The int parts are read with JsonTools.parseInteger. A value it rejects
                    // becomes a ParseException through the catch.
                    case "major" -> major = JsonTools.parseInteger(kvPair.value());
                    case "minor" -> minor = JsonTools.parseInteger(kvPair.value());
                    case "patch" -> patch = JsonTools.parseInteger(kvPair.value());
                    // For pre and build, the string token's text is passed through
                    // JsonTools.unescape before it is stored.
                    case "pre" -> pre = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "build" -> build = JsonTools.unescape(kvPair.value().STRING().getText());
                    default -> {
                        // Unknown keys raise an error only in strict mode.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SemanticVersion(major, minor, patch, pre, build);
        } catch (Exception ex) {
            // Every exception is rethrown as a ParseException, including one caused by a null
            // root.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final SemanticVersion data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Example: version 1.0.2 with no pre or build writes the "major" and "patch" lines. It
        // skips "minor" because that part is zero.
        if (data.major() != 0) fieldLines.add(JsonTools.field("major", data.major()));
        if (data.minor() != 0) fieldLines.add(JsonTools.field("minor", data.minor()));
        if (data.patch() != 0) fieldLines.add(JsonTools.field("patch", data.patch()));
        // An empty pre or build is omitted, so "" and a missing key both parse back to "".
        if (!data.pre().isEmpty()) fieldLines.add(JsonTools.field("pre", data.pre()));
        if (!data.build().isEmpty()) fieldLines.add(JsonTools.field("build", data.build()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
