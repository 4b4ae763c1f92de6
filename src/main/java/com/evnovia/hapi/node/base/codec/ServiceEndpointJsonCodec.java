/*
 * Converts ServiceEndpoint to and from JSON. The endpoint is made of an IPv4 address held as
 * bytes, an int port and a domain name. The bytes travel as a base64 string and the name as an
 * escaped JSON string. toJSON omits the empty address, zero port and empty name, and parse
 * restores those same defaults when a key is missing.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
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
 * JSON codec for {@link ServiceEndpoint}
 */
public final class ServiceEndpointJsonCodec implements JsonCodec<ServiceEndpoint> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public ServiceEndpoint parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nesting depth is checked first. A negative maxDepth fails right away.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Bytes.EMPTY, 0 and "" are the values toJSON leaves out, so missing keys parse back
            // to them.
            Bytes ipAddressV4 = Bytes.EMPTY;
            int port = 0;
            String domainName = "";
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The address is decoded from base64 text. Any decoding exception is wrapped
                    // below.
                    case "ipAddressV4" -> ipAddressV4 = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "port" -> port = JsonTools.parseInteger(kvPair.value());
                    // The domain name text goes through JsonTools.unescape before it is stored.
                    case "domainName" -> domainName = JsonTools.unescape(kvPair.value().STRING().getText());
                    default -> {
                        // Only strict mode rejects unknown keys.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ServiceEndpoint(ipAddressV4, port, domainName);
        } catch (Exception ex) {
            // All failures, including a null root, are wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ServiceEndpoint data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Example: a 4-byte address and port 50211 with an empty name give two lines,
        // "ipAddressV4" and then "port".
        if (data.ipAddressV4().length() > 0) fieldLines.add(JsonTools.field("ipAddressV4", data.ipAddressV4()));
        if (data.port() != 0) fieldLines.add(JsonTools.field("port", data.port()));
        if (!data.domainName().isEmpty()) fieldLines.add(JsonTools.field("domainName", data.domainName()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
