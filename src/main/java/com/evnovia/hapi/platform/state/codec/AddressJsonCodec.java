/*
 * Reads an Address from a parsed JSON object and writes one back as indented JSON text. parse
 * walks the object's key/value pairs once, keeps a local for each field starting at its default,
 * and builds the record at the end. The nested id is handled by NodeId's own JSON codec, one depth
 * level deeper. toJSON leaves out every field still at its default, so an all-default Address
 * prints as an empty object, and parse fills those fields back in from the defaults.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for reading and writing a Address object to and from JSON format.
 */
public final class AddressJsonCodec implements JsonCodec<Address> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public Address parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse is given maxDepth - 1, so the limit is reached after that many levels
        // of nesting, one more than its starting value.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These starting values match the defaults toJSON leaves out, so a missing key and an
            // omitted default give the same record. The id starts as null, not an empty NodeId.
            NodeId id = null;
            String nickname = "";
            String selfName = "";
            long weight = 0;
            String hostnameInternal = "";
            int portInternal = 0;
            String hostnameExternal = "";
            int portExternal = 0;
            Bytes signingCertificate = Bytes.EMPTY;
            Bytes agreementCertificate = Bytes.EMPTY;
            String memo = "";
            // Keys may come in any order. A repeated key overwrites the earlier value, so the last
            // occurrence wins.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The value's first child must be an object; the nested codec gets depth
                    // maxDepth - 1, so a chain of nested objects runs out of depth.
                    case "id" -> id = NodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "nickname" -> nickname = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "selfName" -> selfName = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "weight" -> weight = JsonTools.parseLong(kvPair.value());
                    case "hostnameInternal" -> hostnameInternal = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "portInternal" -> portInternal = JsonTools.parseInteger(kvPair.value());
                    case "hostnameExternal" -> hostnameExternal = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "portExternal" -> portExternal = JsonTools.parseInteger(kvPair.value());
                    // Byte fields are held in JSON as Base64 text and decoded here; invalid Base64
                    // fails through the catch below.
                    case "signingCertificate" -> signingCertificate = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "agreementCertificate" -> agreementCertificate = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    // Outside strict mode an unknown key is skipped silently, which lets newer
                    // JSON with extra fields still be read.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Address(id, nickname, selfName, weight, hostnameInternal, portInternal, hostnameExternal, portExternal, signingCertificate, agreementCertificate, memo);
        } catch (final Exception ex) {
            // A ParseException is rethrown as it is so it is not wrapped twice; any other failure,
            // such as a bad number or Base64, becomes the cause of a new ParseException.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final Address data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the object follows other text on the same line, so only the opening
        // brace skips the indent; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // The nested NodeId is written with childIndent so that its own lines sit one level
        // deeper.
        if (data.id() != null) fields.add(JsonTools.field(childIndent, "id", NodeId.JSON, data.id()));
        if (!data.nickname().isEmpty()) fields.add(JsonTools.field("nickname", data.nickname()));
        if (!data.selfName().isEmpty()) fields.add(JsonTools.field("selfName", data.selfName()));
        if (data.weight() != 0) fields.add(JsonTools.field("weight", data.weight()));
        if (!data.hostnameInternal().isEmpty()) fields.add(JsonTools.field("hostnameInternal", data.hostnameInternal()));
        if (data.portInternal() != 0) fields.add(JsonTools.field("portInternal", data.portInternal()));
        if (!data.hostnameExternal().isEmpty()) fields.add(JsonTools.field("hostnameExternal", data.hostnameExternal()));
        if (data.portExternal() != 0) fields.add(JsonTools.field("portExternal", data.portExternal()));
        if (data.signingCertificate().length() > 0) fields.add(JsonTools.field("signingCertificate", data.signingCertificate()));
        if (data.agreementCertificate().length() > 0) fields.add(JsonTools.field("agreementCertificate", data.agreementCertificate()));
        if (!data.memo().isEmpty()) fields.add(JsonTools.field("memo", data.memo()));
        // Fields are joined with a comma and newline, so there is no trailing comma. With indent
        // "" and no non-default fields the result is "{\n}".
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
