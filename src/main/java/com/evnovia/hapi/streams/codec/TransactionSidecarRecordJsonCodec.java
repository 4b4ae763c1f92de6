/*
 * Converts a TransactionSidecarRecord to and from JSON. It holds a timestamp, a migration flag and
 * a one-of that carries at most one of state changes, actions or bytecode. Each message is
 * delegated to the nested type's own JSON codec with one less depth. parse keeps the one-of as a
 * OneOf tagged with its kind, and toJSON reads that kind back to choose both the key and the cast.
 * Only non-default values are written: a null timestamp, a false migration and an UNSET one-of are
 * left out.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.ContractActions;
import com.evnovia.hapi.streams.ContractBytecode;
import com.evnovia.hapi.streams.ContractStateChanges;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for reading and writing a TransactionSidecarRecord object to and from JSON format.
 */
public final class TransactionSidecarRecordJsonCodec implements JsonCodec<TransactionSidecarRecord> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public TransactionSidecarRecord parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // With maxDepth 0 a record holding any nested object fails, because the nested codec is
        // given -1 and rejects it.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp consensusTimestamp = null;
            boolean migration = false;
            // Starts UNSET with a null value, which is what a record without any of the three
            // one-of keys keeps.
            OneOf<TransactionSidecarRecord.SidecarRecordsOneOfType> sidecarRecords = new OneOf<>(TransactionSidecarRecord.SidecarRecordsOneOfType.UNSET, null);
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // getChild(ObjContext, 0) takes the object inside the value. Nested parses
                    // always pass false for strictMode, so keys below this level are never
                    // rejected, even when strictMode is true here.
                    case "consensusTimestamp" -> consensusTimestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "migration" -> migration = JsonTools.parseBoolean(kvPair.value());
                    // Each one-of key replaces whatever was set before, so if a document holds
                    // both "actions" and "bytecode", the one later in pair order wins.
                    case "stateChanges" -> sidecarRecords = new OneOf<>(TransactionSidecarRecord.SidecarRecordsOneOfType.STATE_CHANGES, ContractStateChanges.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "actions" -> sidecarRecords = new OneOf<>(TransactionSidecarRecord.SidecarRecordsOneOfType.ACTIONS, ContractActions.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "bytecode" -> sidecarRecords = new OneOf<>(TransactionSidecarRecord.SidecarRecordsOneOfType.BYTECODE, ContractBytecode.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TransactionSidecarRecord(consensusTimestamp, migration, sidecarRecords);
        } catch (final Exception ex) {
            // A ParseException from this level or a nested codec is rethrown unchanged; any other
            // exception is wrapped.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TransactionSidecarRecord data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace takes no indent; the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Message-valued fields get childIndent so their nested lines sit one level deeper, while
        // the plain boolean is written without it.
        if (data.consensusTimestamp() != null) fields.add(JsonTools.field(childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        if (data.migration()) fields.add(JsonTools.field("migration", data.migration()));
        // The kind test guards each cast: as() is cast only to the type matching the stored kind,
        // and at most one of these three tests can hold.
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.STATE_CHANGES) fields.add(JsonTools.field(childIndent, "stateChanges", ContractStateChanges.JSON, (ContractStateChanges) data.sidecarRecords().as()));
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.ACTIONS) fields.add(JsonTools.field(childIndent, "actions", ContractActions.JSON, (ContractActions) data.sidecarRecords().as()));
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.BYTECODE) fields.add(JsonTools.field(childIndent, "bytecode", ContractBytecode.JSON, (ContractBytecode) data.sidecarRecords().as()));
        // When every field is default the output is only the opening and closing brace.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
