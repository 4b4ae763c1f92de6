/*
 * Converts SlotKey records to and from JSON using the keys "contractID" and "key". The contract ID
 * is delegated to ContractID's JSON codec with a depth budget one lower, and the key is read as
 * base64 text. Fields at their default, a null contract ID or an empty key, are left out when
 * writing.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.state.contract.SlotKey;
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
 * JSON codec for {@link SlotKey}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class SlotKeyJsonCodec implements JsonCodec<SlotKey> {
    @NonNull
    @Override
    public SlotKey parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative budget fails before any pair is read; this is how nesting deeper than the
        // caller allowed is cut off.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ContractID contractID = null;
            Bytes key = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The JSON key must be spelled "contractID" exactly, matching the record
                    // component; a differently cased key falls to the default branch.
                    case "contractID" -> contractID = ContractID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "key" -> key = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SlotKey(contractID, key);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final SlotKey data, final String indent, final boolean inline) {
        // For a SlotKey with only a key set and indent "", the output is "{", a newline, two
        // spaces and the key entry, a newline and "}".
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.contractID() != null) fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        if (data.key().length() > 0) fieldLines.add(JsonTools.field("key", data.key()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
