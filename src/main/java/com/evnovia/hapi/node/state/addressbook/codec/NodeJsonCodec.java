/*
 * Converts Node records to and from JSON objects. parse walks the key/value pairs of an already
 * parsed JSON object, starting every field at the record's default and overwriting it when its key
 * appears. toJSON writes only the fields that differ from those defaults. Nested AccountID, Key
 * and ServiceEndpoint values go to their own JSON codecs, with the remaining depth reduced by one
 * at each level.
 */
package com.evnovia.hapi.node.state.addressbook.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link Node}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class NodeJsonCodec implements JsonCodec<Node> {
    @NonNull
    @Override
    public Node parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth counts the levels of nesting still allowed. Nested codecs receive maxDepth - 1,
        // and this method throws on a negative value. So maxDepth 0 lets a Node parse, but hands
        // -1 to the codecs for accountId, adminKey and the endpoint lists.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long nodeId = 0L;
            AccountID accountId = null;
            String description = "";
            List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
            List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
            Bytes gossipCaCertificate = Bytes.EMPTY;
            Bytes grpcCertificateHash = Bytes.EMPTY;
            long weight = 0L;
            boolean deleted = false;
            Key adminKey = null;
            // A null root makes this call throw NullPointerException, which the catch below wraps
            // in a ParseException. If a key appears twice, the later pair wins, because each case
            // simply reassigns its variable.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys must match the lowerCamelCase names exactly. A key such as node_id goes to
                // the default branch, where it is skipped unless strictMode is set.
                switch (kvPair.STRING().getText()) {
                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                    case "accountId" -> accountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "description" -> description = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "gossipEndpoint" -> gossipEndpoint = JsonTools.parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    case "serviceEndpoint" -> serviceEndpoint = JsonTools.parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    case "gossipCaCertificate" -> gossipCaCertificate = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "grpcCertificateHash" -> grpcCertificateHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "weight" -> weight = JsonTools.parseLong(kvPair.value());
                    case "deleted" -> deleted = JsonTools.parseBoolean(kvPair.value());
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Keys that never appeared leave their variables at the initial values above, so an
            // empty object yields a record equal to Node.DEFAULT.
            return new Node(nodeId, accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, weight, deleted, adminKey);
        } catch (final Exception e) {
            // A ParseException passes through unchanged, including a depth error raised in a
            // nested call. Any other exception raised while reading values is wrapped, so callers
            // see a single exception type.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final Node data, final String indent, final boolean inline) {
        // Nested objects and array elements are written with two more spaces of indentation than
        // this object.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Each field is added only when it differs from its default, so zero numbers, empty
        // strings, lists and Bytes, false, and null messages are left out. parse restores exactly
        // those defaults for missing keys, so leaving them out loses nothing.
        if (data.nodeId() != 0) fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.accountId() != null) fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        if (!data.description().isEmpty()) fieldLines.add(JsonTools.field("description", data.description()));
        if (!data.gossipEndpoint().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        if (!data.serviceEndpoint().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "serviceEndpoint", ServiceEndpoint.JSON, data.serviceEndpoint()));
        if (data.gossipCaCertificate().length() > 0) fieldLines.add(JsonTools.field("gossipCaCertificate", data.gossipCaCertificate()));
        if (data.grpcCertificateHash().length() > 0) fieldLines.add(JsonTools.field("grpcCertificateHash", data.grpcCertificateHash()));
        if (data.weight() != 0) fieldLines.add(JsonTools.field("weight", data.weight()));
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        // With inline set, the opening brace is written without the leading indent; the closing
        // brace always gets it.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // Joining with a comma, newline and childIndent indents every field after the first,
            // and the first gets childIndent from the append just before. For DEFAULT with indent
            // empty and inline false, the list is empty and the output is an opening brace, a
            // newline and a closing brace.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
