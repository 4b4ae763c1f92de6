/*
 * Converts a ContractStateChange to and from a JSON object holding a contractId object and a
 * storageChanges array. parse reads the id with ContractID.JSON and each array element with
 * StorageChange.JSON, both one depth level down. toJSON writes only the fields that are present,
 * using the shared brace-and-join layout.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.StorageChange;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a ContractStateChange object to and from JSON format.
 */
public final class ContractStateChangeJsonCodec implements JsonCodec<ContractStateChange> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public ContractStateChange parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative maxDepth means the nesting limit is exhausted. The id and array elements are
        // parsed at maxDepth - 1, so each level of nesting moves one step closer to this check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The id stays null and the list empty when their keys are absent, so {} yields a
            // change with no contract and no storage changes.
            ContractID contractId = null;
            List<StorageChange> storageChanges = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The value's first object child is parsed as the ContractID with strict mode
                    // off.
                    case "contractId" -> contractId = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Every element of the array is decoded as a StorageChange; a second
                    // storageChanges key replaces the whole list instead of appending to it.
                    case "storageChanges" -> storageChanges = JsonTools.parseObjArray(kvPair.value().arr(), StorageChange.JSON, maxDepth - 1);
                    default -> {
                        // Other keys throw UnknownFieldException only in strict mode; otherwise
                        // they are ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments follow the record's component order: the contract first, then its storage
            // changes.
            return new ContractStateChange(contractId, storageChanges);
        } catch (final Exception ex) {
            // Existing ParseExceptions pass through; any other failure while reading is wrapped in
            // a ParseException.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ContractStateChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already written a key on this line, so the brace gets
        // no leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // A null id is skipped, and parse leaves the id null when the key is missing.
        if (data.contractId() != null) fields.add(JsonTools.field(childIndent, "contractId", ContractID.JSON, data.contractId()));
        // The array is written only when it has elements; the nested codec lays out each element
        // at childIndent.
        if (!data.storageChanges().isEmpty()) fields.add(JsonTools.arrayField(childIndent, "storageChanges", StorageChange.JSON, data.storageChanges()));
        // For indent "" with both fields present the output is "{\n  contractId...,\n
        // storageChanges...\n}"; with neither, only the braces are written.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
