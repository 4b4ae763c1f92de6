/*
 * Builds a NodeUpdateTransactionBody from a parsed JSON object tree and writes one back out as
 * indented JSON text. parse walks the object's key/value pairs once, storing each recognised key
 * in a local that starts at its default. It then passes all eight values to the record
 * constructor. Nested AccountID, Key and ServiceEndpoint values are handed to those types' own
 * JSON codecs with one less level of depth. toJSON goes the other way: it adds only fields that
 * differ from their defaults, then joins them with commas and indentation.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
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
import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for {@link NodeUpdateTransactionBody}.
 */
public final class NodeUpdateTransactionBodyJsonCodec implements JsonCodec<NodeUpdateTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public NodeUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check sits outside the try, so its ParseException reaches the caller unwrapped.
        // Each nested parse receives maxDepth - 1. With maxDepth 0 this object still parses, but a
        // nested accountId call would get -1 and fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each local starts at the value the record gets when its key is absent: 0 for nodeId,
            // null for the single values, and immutable empty lists for the endpoints.
            long temp_node_id = 0;
            AccountID temp_account_id = null;
            String temp_description = null;
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = null;
            Bytes temp_grpc_certificate_hash = null;
            Key temp_admin_key = null;
            // Pairs are handled in document order. A key that appears twice overwrites the earlier
            // value, and the last one wins. Endpoint arrays are replaced, not appended to.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());
                    // The nested object is the first ObjContext child of the value. It is parsed
                    // with strictMode false whatever this call received, so unknown keys inside
                    // accountId are ignored.
                    case "accountId" -> temp_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    case "description" -> temp_description = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "gossipEndpoint" -> temp_gossip_endpoint = JsonTools.parseObjArray(
                            kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    case "serviceEndpoint" -> temp_service_endpoint = JsonTools.parseObjArray(
                            kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    // The certificate and hash byte fields travel as base64 text inside a JSON
                    // string.
                    case "gossipCaCertificate" -> temp_gossip_ca_certificate =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "grpcCertificateHash" -> temp_grpc_certificate_hash =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "adminKey" -> temp_admin_key = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Unrecognised keys are skipped silently unless strictMode is set, in which
                    // case the key's name is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeUpdateTransactionBody(
                    temp_node_id,
                    temp_account_id,
                    temp_description,
                    temp_gossip_endpoint,
                    temp_service_endpoint,
                    temp_gossip_ca_certificate,
                    temp_grpc_certificate_hash,
                    temp_admin_key);
        } catch (Exception ex) {
            // Every failure, including ParseException and UnknownFieldException from nested
            // codecs, is wrapped in a new ParseException, so callers only ever catch that type.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final NodeUpdateTransactionBody data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows a key on the same line and gets no indent. The
        // closing brace is still indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A field is omitted when it holds its default: nodeId 0, a null single value, or an empty
        // endpoint list.
        if (data.nodeId() != 0) fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.accountId() != null)
            fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        if (data.description() != null) fieldLines.add(JsonTools.field("description", data.description()));
        if (!data.gossipEndpoint().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        if (!data.serviceEndpoint().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "serviceEndpoint", ServiceEndpoint.JSON, data.serviceEndpoint()));
        if (data.gossipCaCertificate() != null)
            fieldLines.add(JsonTools.field("gossipCaCertificate", data.gossipCaCertificate()));
        if (data.grpcCertificateHash() != null)
            fieldLines.add(JsonTools.field("grpcCertificateHash", data.grpcCertificateHash()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        // Example: with no fields set and indent "", the result is "{\n}". With two fields, each
        // goes on its own line indented two spaces more than the braces, separated by a comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
