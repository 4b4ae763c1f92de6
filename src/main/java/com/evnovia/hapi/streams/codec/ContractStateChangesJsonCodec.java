/*
 * Converts a ContractStateChanges message to and from JSON, where its one field is a list of
 * ContractStateChange entries that ContractStateChange.JSON handles one by one. parse walks the
 * key/value pairs of an already parsed object. toJSON builds indented text and leaves the list out
 * when it is empty, so a missing key and an empty array read back the same.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.ContractStateChanges;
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
 * Codec for reading and writing a ContractStateChanges object to and from JSON format.
 */
public final class ContractStateChangesJsonCodec implements JsonCodec<ContractStateChanges> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public ContractStateChanges parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative budget stops here before any key is read. Each nested level gets one less, so
        // a call with 0 still reads this object but hands -1 on for the elements.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays the shared empty list when the key is missing. A repeated key replaces the
            // earlier list, so the last one wins.
            List<ContractStateChange> contractStateChanges = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "contractStateChanges" -> contractStateChanges = JsonTools.parseObjArray(kvPair.value().arr(), ContractStateChange.JSON, maxDepth - 1);
                    default -> {
                        // Unknown keys are skipped unless strictMode is true.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ContractStateChanges(contractStateChanges);
        } catch (final Exception ex) {
            // Every failure leaves as a ParseException, including the unknown-key one: it is kept
            // as is when it already is one, otherwise it is wrapped.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ContractStateChanges data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace takes no indent, while the closing brace below always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (!data.contractStateChanges().isEmpty()) fields.add(JsonTools.arrayField(childIndent, "contractStateChanges", ContractStateChange.JSON, data.contractStateChanges()));
        // A message with no fields yields only the braces; for indent "" and inline false that is
        // "{\n}".
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
