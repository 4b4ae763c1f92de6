/*
 * Reads and writes as JSON a Merkle sibling entry, made of a flag and a hash in bytes. parse
 * starts from false and empty bytes, replaces each one when its key appears, and in strict mode
 * rejects any other key. toJSON writes only the values that differ from those defaults. A
 * default-valued field therefore round trips as an absent key.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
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
 * JSON codec for Protobuf message com.evnovia.hapi.block.stream.MerkleSiblingHash
 */
public final class MerkleSiblingHashJsonCodec implements JsonCodec<MerkleSiblingHash> {
    @Override
    @NonNull
    public MerkleSiblingHash parse(@Nullable JSONParser.ObjContext root, final boolean strictMode, int maxDepth) throws ParseException {
        // A negative depth means the caller's nesting limit is already used up; no key is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These starting values are exactly what toJSON omits, so an absent key reads back as
            // the value that was written.
            boolean isFirst = false;
            Bytes siblingHash = Bytes.EMPTY;
            for (var kvPair: root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "isFirst" -> isFirst = JsonTools.parseBoolean(kvPair.value());
                    // The hash must be a JSON string, which Bytes.fromBase64 decodes; bad input
                    // surfaces as a ParseException.
                    case "siblingHash" -> siblingHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new MerkleSiblingHash(isFirst, siblingHash);
        } catch (Exception ex) {
            // Every failure, including an unknown key in strict mode, becomes one ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull MerkleSiblingHash data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A false flag is left out, so a false flag with empty bytes prints as bare braces and
        // parses back to the same values.
        if (data.isFirst()) fieldLines.add(JsonTools.field("isFirst", data.isFirst()));
        if (data.siblingHash().length() > 0) fieldLines.add(JsonTools.field("siblingHash", data.siblingHash()));
        // With two fields, the join writes the flag line, a comma, a newline and the child indent,
        // then the hash line.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
