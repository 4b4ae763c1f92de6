/*
 * Converts NodeCreateTransactionBody records to and from JSON. parse walks the key/value pairs of
 * an already-parsed JSON object and fills one local per field, each starting from its default. It
 * builds the record once all pairs are read. Nested account, admin key and endpoint values are
 * handed to those types' JSON codecs with one less depth. toJSON renders only the fields that are
 * set, meaning non-null messages, non-empty lists and non-empty bytes, and joins them inside a
 * pair of braces.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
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

public final class NodeCreateTransactionBodyJsonCodec implements JsonCodec<NodeCreateTransactionBody> {

    /**
     * Parses the JSON object.
     *
     * @param objContext A JSON object context.
     * @param strictMode When true, any parsing issues will throw exceptions. Otherwise, parse as much as possible.
     * @param maxDepth Maximum nesting level for the data.
     * @return Fully parsed object
     * @throws ParseException If something goes wrong. If {@code strictMode == false}, only when the input JSON is invalid.
     */
    @NonNull
    public NodeCreateTransactionBody parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth) throws ParseException {
        // Depth counts down by one per nested object. With maxDepth 1 this object and its direct
        // children parse, but a grandchild is called with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Locals start at the values used for absent fields: null for messages, an empty
            // string, empty lists and Bytes.EMPTY. A key missing from the JSON keeps its default.
            AccountID temp_account_id = null;
            String temp_description = "";
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
            Bytes temp_grpc_certificate_hash = Bytes.EMPTY;
            Key temp_admin_key = null;
            // A key seen twice overwrites the earlier value. For the endpoint arrays the whole
            // list is replaced, not appended to.
            for (var kvElt: objContext.pair()) {
                switch (kvElt.STRING().getText()) {
                    // Nested objects are parsed with strictMode false whatever this call's flag
                    // is, so unknown keys inside them are ignored.
                    case "accountId" -> temp_account_id = AccountID.JSON.parse(kvElt.value().getChild(JSONParser.ObjContext.class,0), false,maxDepth-1);
                    case "description" -> temp_description = JsonTools.unescape(kvElt.value().STRING().getText());
                    case "gossipEndpoint" -> temp_gossip_endpoint = JsonTools.parseObjArray(kvElt.value().arr(), ServiceEndpoint.JSON, maxDepth-1);
                    case "serviceEndpoint" -> temp_service_endpoint = JsonTools.parseObjArray(kvElt.value().arr(), ServiceEndpoint.JSON, maxDepth-1);
                    // Byte fields travel as base64 text in the JSON form.
                    case "gossipCaCertificate" -> temp_gossip_ca_certificate = Bytes.fromBase64(kvElt.value().STRING().getText());
                    case "grpcCertificateHash" -> temp_grpc_certificate_hash = Bytes.fromBase64(kvElt.value().STRING().getText());
                    case "adminKey" -> temp_admin_key = Key.JSON.parse(kvElt.value().getChild(JSONParser.ObjContext.class,0), false,maxDepth-1);
                    // Unknown keys throw only in strict mode; otherwise they are dropped and
                    // parsing continues with the next pair.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvElt.STRING().getText());
                        }
                    }
                }
            }
            return new NodeCreateTransactionBody(
                    temp_account_id,
                    temp_description,
                    temp_gossip_endpoint,
                    temp_service_endpoint,
                    temp_gossip_ca_certificate,
                    temp_grpc_certificate_hash,
                    temp_admin_key);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested codec or an unknown-field
            // error, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }


    /**
     * Write the object to a JSON string.
     *
     * @param value Target object, non-null.
     * @param indent String for indentation to start
     * @param startOfValue When true, the opening brace is written without the leading indent
     */
    @SuppressWarnings("DuplicatedCode")
    public String toJSON(@NonNull final NodeCreateTransactionBody value, final String indent, final boolean startOfValue) {
        StringBuilder sb = new StringBuilder();
        // With startOfValue true the brace follows text already on the line, such as a key, so no
        // indent is written. The closing brace is always indented.
        sb.append(startOfValue ? "{\n" : indent + "{\n" );
        String newIndent = indent + "  ";
        // Each present field is rendered to its own string first, so separators go only between
        // entries and never after the last.
        List<String> parts = new ArrayList<>();
        if (value.accountId() != null) {
            // Message fields get newIndent, so their own bodies are indented one level deeper than
            // this object.
            parts.add(JsonTools.field(newIndent, "accountId", AccountID.JSON, value.accountId()));
        }
        if (value.description() != "") {
            parts.add(JsonTools.field("description", value.description()));
        }
        if (!value.gossipEndpoint().isEmpty()) {
            parts.add(JsonTools.arrayField(newIndent, "gossipEndpoint", ServiceEndpoint.JSON, value.gossipEndpoint()));
        }
        if (!value.serviceEndpoint().isEmpty()) {
            parts.add(JsonTools.arrayField(newIndent, "serviceEndpoint", ServiceEndpoint.JSON, value.serviceEndpoint()));
        }
        // Only non-null, non-empty certificate bytes produce a field.
        if ((value.gossipCaCertificate() != Bytes.EMPTY) && (value.gossipCaCertificate() != null) && (value.gossipCaCertificate().length() > 0)) {
            parts.add(JsonTools.field("gossipCaCertificate", value.gossipCaCertificate()));
        }
        if ((value.grpcCertificateHash() != Bytes.EMPTY) && (value.grpcCertificateHash() != null) && (value.grpcCertificateHash().length() > 0)) {
            parts.add(JsonTools.field("grpcCertificateHash", value.grpcCertificateHash()));
        }
        if (value.adminKey() != null) {
            parts.add(JsonTools.field(newIndent, "adminKey", Key.JSON, value.adminKey()));
        }
        // Example with indent "" and two parts a and b: the output is "{\n  a,\n  b\n}". With no
        // parts it is "{\n}".
        if (!parts.isEmpty()) {
            sb.append(newIndent); sb.append( String.join(",\n" + newIndent, parts)); sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
