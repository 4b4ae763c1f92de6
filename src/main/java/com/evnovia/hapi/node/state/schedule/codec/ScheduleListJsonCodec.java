package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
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
 * JSON codec for {@link ScheduleList}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class ScheduleListJsonCodec implements JsonCodec<ScheduleList> {
    @NonNull
    @Override
    public ScheduleList parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Schedule> schedules = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "schedules" -> schedules = JsonTools.parseObjArray(kvPair.value().arr(), Schedule.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ScheduleList(schedules);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final ScheduleList data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.schedules().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "schedules", Schedule.JSON, data.schedules()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
