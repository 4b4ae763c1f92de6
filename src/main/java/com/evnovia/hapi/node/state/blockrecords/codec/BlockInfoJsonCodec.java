/*
 * Converts BlockInfo records to and from JSON text. parse walks the key/value pairs of an already
 * parsed JSON object and keeps one local per field, starting at that field's default. It hands
 * each nested timestamp object to Timestamp.JSON with one less depth, then builds the record after
 * the loop. toJSON goes the other way: it collects one string per field that differs from its
 * default and joins them under the indent it is given, so a record holding only defaults prints as
 * an empty pair of braces.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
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
 * JSON Codec for BlockInfo model object. Completely static and thread safe.
 */
public final class BlockInfoJsonCodec implements JsonCodec<BlockInfo> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockInfo parse(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth
            )
            throws ParseException {
        // The depth budget shrinks by one for each nested timestamp, so a negative value means
        // nesting went deeper than the caller allowed; the check runs before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each local starts at the value a missing key leaves in the record: 0, false,
            // Bytes.EMPTY, or null for the three timestamps.
            long temp_last_block_number = 0;
            Timestamp temp_first_cons_time_of_last_block = null;
            Bytes temp_block_hashes = Bytes.EMPTY;
            Timestamp temp_cons_time_of_last_handled_txn = null;
            boolean temp_migration_records_streamed = false;
            Timestamp temp_first_cons_time_of_current_block = null;

            // Keys are matched by their camelCase JSON names, and a key that appears twice
            // overwrites the earlier value.
            for (final var kvPair : objectContext.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "lastBlockNumber" -> temp_last_block_number = JsonTools.parseLong(kvPair.value());
                    case "firstConsTimeOfLastBlock" ->
                        temp_first_cons_time_of_last_block = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1);
                    case "blockHashes" -> temp_block_hashes = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "consTimeOfLastHandledTxn" ->
                        temp_cons_time_of_last_handled_txn = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1);
                    case "migrationRecordsStreamed" -> temp_migration_records_streamed = JsonTools.parseBoolean(kvPair.value());
                    case "firstConsTimeOfCurrentBlock" ->
                        temp_first_cons_time_of_current_block = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1);
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockInfo(
                    temp_last_block_number
                    , temp_first_cons_time_of_last_block
                    , temp_block_hashes
                    , temp_cons_time_of_last_handled_txn
                    , temp_migration_records_streamed
                    , temp_first_cons_time_of_current_block
            );
        } catch (Exception ex) {
            // Every failure, including the UnknownFieldException above and any exception from a
            // nested timestamp parse, reaches the caller as the cause of a new ParseException.
            throw new ParseException(ex);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final BlockInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        
        // With inline set, the caller has already placed the brace after a key, so no indent goes
        // before it; the closing brace always gets the indent. With indent "" and only
        // lastBlockNumber set, the output is "{", then a line of two spaces and that field, then
        // "}".
        sb.append(inline? "{\n" : indent + "{\n");
        final String fieldIndent = indent + "  ";
        final List<String> fieldStrings = new ArrayList<>();

        // Fields equal to their defaults are left out: a zero block number, a false flag, null
        // timestamps, and null or zero-length hashes.
        if (data.lastBlockNumber() != 0L) {
            fieldStrings.add(JsonTools.field("lastBlockNumber", data.lastBlockNumber()));
        }
        if (data.firstConsTimeOfLastBlock() != null) {
            fieldStrings.add(JsonTools.field(fieldIndent, "firstConsTimeOfLastBlock", Timestamp.JSON, data.firstConsTimeOfLastBlock()));
        }
        if (data.blockHashes() != Bytes.EMPTY && data.blockHashes() != null && data.blockHashes().length() > 0L) {
            fieldStrings.add(JsonTools.field("blockHashes", data.blockHashes()));
        }
        if (data.consTimeOfLastHandledTxn() != null) {
            fieldStrings.add(JsonTools.field(fieldIndent, "consTimeOfLastHandledTxn", Timestamp.JSON, data.consTimeOfLastHandledTxn()));
        }
        if (data.migrationRecordsStreamed()) {
            fieldStrings.add(JsonTools.field("migrationRecordsStreamed", data.migrationRecordsStreamed()));
        }
        if (data.firstConsTimeOfCurrentBlock() != null) {
            fieldStrings.add(JsonTools.field(fieldIndent, "firstConsTimeOfCurrentBlock", Timestamp.JSON, data.firstConsTimeOfCurrentBlock()));
        }
        // The separator carries the indent, so each field after the first starts on its own line
        // at fieldIndent; with no fields only the two braces are written.
        if (!fieldStrings.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n" + fieldIndent, fieldStrings));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
