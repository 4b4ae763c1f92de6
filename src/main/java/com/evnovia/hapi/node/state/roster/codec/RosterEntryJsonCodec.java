/*
 * Converts RosterEntry records to and from JSON built on the pbj JSON parse tree. parse walks the
 * key/value pairs of one object and fills five locals that start at zero, empty bytes or an empty
 * list, then builds the entry from them. toJSON goes the other way and writes only the fields that
 * differ from those defaults. Both directions hand the nested gossipEndpoint list to
 * ServiceEndpoint.JSON.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.roster.RosterEntry;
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
 * Implements a JsonCodec for {@link RosterEntry}
 */
public final class RosterEntryJsonCodec implements JsonCodec<RosterEntry> {
    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "rawtype", "DuplicatedCode", "SwitchStatementWithTooFewBranches"})
    public RosterEntry parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Make sure we have not exceeded max depth
        if (maxDepth < 0) {
            // A negative budget means the caller already nested one level too deep; a top-level
            // call with maxDepth 0 parses this object but passes -1 to each ServiceEndpoint, which
            // then fails here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the object keep these defaults, so an empty object {} gives an
            // entry with zeros, empty bytes and no endpoints.
            long temp_node_id = 0;
            long temp_weight = 0;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_gossip_ca_certificate = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_tss_encryption_key = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            for (var kvPair : root.pair()) {
                // If a key appears twice, the later value overwrites the earlier one.
                switch(kvPair.STRING().getText()) {
                    case "nodeId": {
                        temp_node_id = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    case "weight": {
                        temp_weight = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    case "gossipCaCertificate": {
                        // Byte fields are carried as base64 text, so the value has to be a JSON
                        // string.
                        temp_gossip_ca_certificate = Bytes.fromBase64(kvPair.value().STRING().getText());
                        break;
                    }
                    case "tssEncryptionKey": {
                        temp_tss_encryption_key = Bytes.fromBase64(kvPair.value().STRING().getText());
                        break;
                    }
                    case "gossipEndpoint": {
                        temp_gossip_endpoint = JsonTools.parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth -1);
                        break;
                    }
                    // Unknown keys are skipped unless strictMode is set; in strict mode the
                    // UnknownFieldException reaches the caller wrapped by the catch below.
                    default: {
                        if (strictMode) {
                            // Unknown field
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }

            }
            return new RosterEntry(
                    temp_node_id,
                    temp_weight,
                    temp_gossip_ca_certificate,
                    temp_tss_encryption_key,
                    temp_gossip_endpoint
                );
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    @SuppressWarnings("rawtype")
    public String toJSON(@NonNull final RosterEntry data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace follows the caller's text with no indent of its
        // own; the closing brace is always indented.
        sb.append(inline?"{\n":indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero and empty values are left out, matching the defaults that parse fills in, so a
        // round trip still gives them back.
        if(data.nodeId() != 0) fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if(data.weight() != 0) fieldLines.add(JsonTools.field("weight", data.weight()));
        if (data.gossipCaCertificate() != Bytes.EMPTY && data.gossipCaCertificate() != null && data.gossipCaCertificate().length() > 0) {
            fieldLines.add(JsonTools.field("gossipCaCertificate", data.gossipCaCertificate()));
        }
        if (data.tssEncryptionKey() != Bytes.EMPTY && data.tssEncryptionKey() != null && data.tssEncryptionKey().length() > 0) {
            fieldLines.add(JsonTools.field("tssEncryptionKey", data.tssEncryptionKey()));
        }
        if (!data.gossipEndpoint().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        }

        // With indent "", nodeId 3 and weight 5 give two lines joined by a comma, a newline and
        // two spaces; an all-default entry gives just "{\n}".
        if (!fieldLines.isEmpty())        {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
