/*
 * Converts Bytecode records to and from JSON, where the only key is "code" and its value is base64
 * text decoded into Bytes. Empty code is written as an object with no fields, and reading such an
 * object gives back empty code.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.Bytecode;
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
 * JSON codec for {@link Bytecode}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class BytecodeJsonCodec implements JsonCodec<Bytecode> {
    @NonNull
    @Override
    public Bytecode parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // There are no nested messages here, but the depth check still rejects a negative budget
        // passed down by an enclosing codec.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes code = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // A repeated "code" key overwrites the earlier value; a key other than "code"
                    // is ignored unless strictMode is set.
                    case "code" -> code = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Bytecode(code);
        } catch (final Exception e) {
            // Any exception other than ParseException that is thrown while reading or decoding the
            // value is wrapped, so only ParseException leaves this method.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final Bytecode data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.code().length() > 0) fieldLines.add(JsonTools.field("code", data.code()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
