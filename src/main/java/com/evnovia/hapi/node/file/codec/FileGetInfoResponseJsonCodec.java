/*
 * Maps a FileGetInfoResponse to and from JSON, delegating its header and fileInfo parts to the
 * ResponseHeader and FileInfo JSON codecs. Parsing reads the pairs of an already-parsed JSON
 * object, and writing emits an indented object that includes only the non-null parts.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.file.FileInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for FileGetInfoResponse */
public final class FileGetInfoResponseJsonCodec implements JsonCodec<FileGetInfoResponse> {
    @NonNull
    @Override
    public FileGetInfoResponse parse(
            @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested object gets maxDepth - 1, so with maxDepth 0 a nested header or fileInfo
        // fails as soon as it is entered.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // default values
            ResponseHeader header = null;
            FileInfo fileInfo = null;
            // iterate over all pairs
            for (final JSONParser.PairContext pair : objContext.pair()) {
                // Names are compared exactly, and a key seen twice keeps its last value. Nested
                // values are always parsed with strict mode off.
                switch (pair.STRING().getText()) {
                    case "header" -> header = ResponseHeader.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "fileInfo" -> fileInfo = FileInfo.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pair.STRING().getText());
                        }
                    }
                }
            }
            return new FileGetInfoResponse(header, fileInfo);
        } catch (Exception e) {
            // All exceptions, including ParseException and UnknownFieldException from this or a
            // nested parse, are wrapped in a new ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final FileGetInfoResponse data, @NonNull final String ind, boolean inline) {
        final StringBuilder json = new StringBuilder();
        // start object
        json.append(inline ? "{\n" : ind + "{\n");
        String indent = ind + "  ";
        // collect fields
        final List<String> fields = new ArrayList<>();
        if (data.header() != null) {
            fields.add(JsonTools.field(indent, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.fileInfo() != null) {
            fields.add(JsonTools.field(indent, "fileInfo", FileInfo.JSON, data.fileInfo()));
        }
        // append fields with ,\n between
        if (!fields.isEmpty()) {
            // Fields are joined by a comma, a newline and the indent. For example, with ind "  "
            // and only fileInfo set, the entry sits four spaces in and the closing brace two
            // spaces in.
            json.append(indent).append(String.join(",\n" + indent, fields)).append("\n");
        }
        // end object
        json.append(ind).append("}");
        return json.toString();
    }
}
