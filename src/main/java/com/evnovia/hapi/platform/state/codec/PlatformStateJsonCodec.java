/*
 * Converts a PlatformState to and from JSON. parse walks the key/value pairs of an already-parsed
 * JSON object tree, collects each known field into a local variable and builds one PlatformState
 * at the end. toJSON goes the other way: it renders only the fields that differ from their
 * defaults, one per line, nested one indent level deeper than the braces. Nested messages are
 * handled by the JSON codecs of SemanticVersion, ConsensusSnapshot, Timestamp and AddressBook.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.AddressBook;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.PlatformState;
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
 * JSON codec implementation for the {@link PlatformState} model object.
 */
public final class PlatformStateJsonCodec implements JsonCodec<PlatformState> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public PlatformState parse(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message parse below passes maxDepth - 1, so depth shrinks by one per level.
        // With maxDepth 1, this object and its direct children (which get 0) parse, but a message
        // nested inside a child gets -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Locals start at the field defaults, so a key absent from the JSON leaves null for
            // messages, 0 for numbers and empty bytes for the hash.
            SemanticVersion temp_creation_software_version = null;
            int temp_rounds_non_ancient = 0;
            ConsensusSnapshot temp_consensus_snapshot = null;
            Timestamp temp_freeze_time = null;
            Timestamp temp_last_frozen_time = null;
            // Starts as Bytes.EMPTY rather than null, matching the reference check toJSON uses to
            // skip this field.
            Bytes temp_legacy_running_event_hash = Bytes.EMPTY;
            long temp_lowest_judge_generation_before_birth_round_mode = 0L;
            long temp_last_round_before_birth_round_mode = 0L;
            SemanticVersion temp_first_version_in_birth_round_mode = null;
            AddressBook temp_address_book = null;
            AddressBook temp_previous_address_book = null;

            // Keys may come in any order. A key that appears twice is assigned twice, so its last
            // value wins.
            for (var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested objects are parsed with strict mode off regardless of strictMode, so
                    // unknown keys inside them are ignored even when this level is strict.
                    case "creationSoftwareVersion" ->
                    temp_creation_software_version = (SemanticVersion.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "roundsNonAncient" ->
                    temp_rounds_non_ancient = (JsonTools.parseInteger(kvPair.value()));
                    case "consensusSnapshot" ->
                    temp_consensus_snapshot = (ConsensusSnapshot.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "freezeTime" ->
                    temp_freeze_time = (Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "lastFrozenTime" ->
                    temp_last_frozen_time = (Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // The hash is read as a base64 JSON string rather than as a nested object.
                    case "legacyRunningEventHash" ->
                    temp_legacy_running_event_hash = (Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "lowestJudgeGenerationBeforeBirthRoundMode" ->
                    temp_lowest_judge_generation_before_birth_round_mode = (JsonTools.parseLong(kvPair.value()));
                    case "lastRoundBeforeBirthRoundMode" ->
                    temp_last_round_before_birth_round_mode = (JsonTools.parseLong(kvPair.value()));
                    case "firstVersionInBirthRoundMode" ->
                    temp_first_version_in_birth_round_mode = (SemanticVersion.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "addressBook" ->
                    temp_address_book = (AddressBook.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "previousAddressBook" ->
                    temp_previous_address_book = (AddressBook.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // Only a key matching none of the cases reaches here, so strictMode affects
                    // only unknown keys at this level.
                    default -> {
                        // Unknown fields are ignored unless in strict mode
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Argument order must follow the PlatformState constructor's parameter order, since
            // several parameters share a type.
            return new PlatformState(
                    temp_creation_software_version,
                    temp_rounds_non_ancient,
                    temp_consensus_snapshot,
                    temp_freeze_time,
                    temp_last_frozen_time,
                    temp_legacy_running_event_hash,
                    temp_lowest_judge_generation_before_birth_round_mode,
                    temp_last_round_before_birth_round_mode,
                    temp_first_version_in_birth_round_mode,
                    temp_address_book,
                    temp_previous_address_book);
        } catch (Exception ex) {
            // Wraps every failure in the try block, including nested parse errors, base64 and
            // number conversion errors and UnknownFieldException, so callers see a single
            // exception type.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final PlatformState data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is true the value follows a key on an existing line, so the opening brace
        // gets no indent. The closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Field lines sit two spaces deeper than the braces. Nested-message fields receive
        // childIndent so their own contents can be indented from there.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.creationSoftwareVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "creationSoftwareVersion", SemanticVersion.JSON, data.creationSoftwareVersion()));
        }
        // Scalar fields equal to zero are left out, so parsing the output leaves them at the same
        // zero default.
        if (data.roundsNonAncient() != 0) {
            fieldLines.add(JsonTools.field("roundsNonAncient", data.roundsNonAncient()));
        }
        if (data.consensusSnapshot() != null) {
            fieldLines.add(JsonTools.field(childIndent, "consensusSnapshot", ConsensusSnapshot.JSON, data.consensusSnapshot()));
        }
        if (data.freezeTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "freezeTime", Timestamp.JSON, data.freezeTime()));
        }
        if (data.lastFrozenTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastFrozenTime", Timestamp.JSON, data.lastFrozenTime()));
        }
        // Skips the hash when it is the shared empty instance, null, or any other zero-length
        // value. Otherwise it is passed to JsonTools.field, which handles its text form.
        if (data.legacyRunningEventHash() != Bytes.EMPTY && data.legacyRunningEventHash() != null && data.legacyRunningEventHash().length() > 0) {
            fieldLines.add(JsonTools.field("legacyRunningEventHash", data.legacyRunningEventHash()));
        }
        if (data.lowestJudgeGenerationBeforeBirthRoundMode() != 0) {
            fieldLines.add(JsonTools.field("lowestJudgeGenerationBeforeBirthRoundMode", data.lowestJudgeGenerationBeforeBirthRoundMode()));
        }
        if (data.lastRoundBeforeBirthRoundMode() != 0) {
            fieldLines.add(JsonTools.field("lastRoundBeforeBirthRoundMode", data.lastRoundBeforeBirthRoundMode()));
        }
        if (data.firstVersionInBirthRoundMode() != null) {
            fieldLines.add(JsonTools.field(childIndent, "firstVersionInBirthRoundMode", SemanticVersion.JSON, data.firstVersionInBirthRoundMode()));
        }
        if (data.addressBook() != null) {
            fieldLines.add(JsonTools.field(childIndent, "addressBook", AddressBook.JSON, data.addressBook()));
        }
        if (data.previousAddressBook() != null) {
            fieldLines.add(JsonTools.field(childIndent, "previousAddressBook", AddressBook.JSON, data.previousAddressBook()));
        }
        // With no non-default fields, the output is just the two braces, e.g. "{\n}" when indent
        // is empty.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line's indent comes from the append above, and every later line gets ",\n"
            // plus childIndent. For example, with indent "" and two fields a and b this gives "{\n
            // a,\n  b\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace gets no trailing newline, so the caller decides what follows it.
        sb.append(indent + "}");
        return sb.toString();
    }
}
