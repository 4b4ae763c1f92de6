/*
 * Converts a set of throttle usage snapshots (a list of TPS throttle snapshots plus an optional
 * gas throttle snapshot) to and from JSON text. parse walks the key/value pairs of an already
 * parsed JSON object and hands each snapshot to ThrottleUsageSnapshot.JSON. toJSON builds indented
 * text and leaves out an empty list and a null gas throttle.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link ThrottleUsageSnapshots}
 */
public final class ThrottleUsageSnapshotsJsonCodec implements JsonCodec<ThrottleUsageSnapshots> {
    /**
     * Starts from an empty list and a null gas throttle, so missing keys keep those values. A
     * negative depth is refused, and each nested snapshot is parsed with depth - 1.
     */
    @NonNull
    @Override
    public ThrottleUsageSnapshots parse(
            @Nullable final JSONParser.ObjContext parser, final boolean strictMode, final int depth)
            throws ParseException {
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            List<ThrottleUsageSnapshot> tpsThrottles = Collections.emptyList();
            ThrottleUsageSnapshot gasThrottle = null;

            for (final JSONParser.PairContext kvPair : parser.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "tpsThrottles" ->
                        tpsThrottles = JsonTools.parseObjArray(kvPair.value().arr(), ThrottleUsageSnapshot.JSON, depth - 1);
                    case "gasThrottle" ->
                        gasThrottle = ThrottleUsageSnapshot.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1);
                    // Keys other than the two known ones are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ThrottleUsageSnapshots(tpsThrottles, gasThrottle);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested snapshot, is wrapped in a
            // new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(
            @NonNull final ThrottleUsageSnapshots obj, final String tab, final boolean tabFirstLine) {
        final StringBuilder sb = new StringBuilder();
        // With tabFirstLine true the opening brace gets no indent; otherwise it is prefixed with
        // tab.
        sb.append((tabFirstLine) ? "{\n" : tab + "{\n");
        // Fields sit two spaces deeper than the braces.
        final String timeTab = tab + "  ";
        final List<String> fields = new ArrayList<>();
        if (!obj.tpsThrottles().isEmpty()) {
            fields.add(
                    JsonTools.arrayField(timeTab, "tpsThrottles", ThrottleUsageSnapshot.JSON, obj.tpsThrottles()));
        }
        if (obj.gasThrottle() != null) {
            fields.add(JsonTools.field(timeTab, "gasThrottle", ThrottleUsageSnapshot.JSON, obj.gasThrottle()));
        }
        // Example: with tab empty and both fields absent, the result is just an opening brace, a
        // newline and a closing brace. When fields are present, each goes on its own indented
        // line, separated by commas.
        if (!fields.isEmpty()) {
            sb.append(timeTab);
            sb.append(String.join(",\n" + timeTab, fields));
            sb.append("\n");
        }
        sb.append(tab);
        sb.append("}");
        return sb.toString();
    }
}
