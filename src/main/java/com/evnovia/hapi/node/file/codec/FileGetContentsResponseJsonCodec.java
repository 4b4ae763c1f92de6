/*
 * Converts a FileGetContentsResponse to and from JSON, handing its header and fileContents parts
 * to their own types' JSON codecs. Parsing walks the key/value pairs of an already-parsed JSON
 * object. Writing builds indented text that leaves out any part that is null.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.FileContents;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for FileGetContentsResponse */
public final class FileGetContentsResponseJsonCodec implements JsonCodec<FileGetContentsResponse> {
    @NonNull
    @Override
    public FileGetContentsResponse parse(
            @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested object, so a call with maxDepth 0 still reads this
        // object, but a nested header or fileContents then fails on entry.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // default values
            ResponseHeader header = null;
            FileContents fileContents = null;
            // iterate over all pairs
            for (final JSONParser.PairContext pair : objContext.pair()) {
                // Keys must match exactly, and a repeated key replaces the earlier value. Nested
                // objects are parsed with strict mode off, whatever strictMode was passed here.
                switch (pair.STRING().getText()) {
                    case "header" -> header = ResponseHeader.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "fileContents" -> fileContents = FileContents.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pair.STRING().getText());
                        }
                    }
                }
            }
            return new FileGetContentsResponse(header, fileContents);
        } catch (Exception e) {
            // Every failure, including a ParseException or UnknownFieldException raised above or
            // by a nested parse, is wrapped in a new ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final FileGetContentsResponse data, @NonNull final String ind, boolean inline) {
        final StringBuilder json = new StringBuilder();
        // start object
        json.append(inline ? "{\n" : ind + "{\n");
        String indent = ind + "  ";
        // collect fields
        final List<String> fields = new ArrayList<>();
        if (data.header() != null) {
            fields.add(JsonTools.field(indent, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.fileContents() != null) {
            fields.add(JsonTools.field(indent, "fileContents", FileContents.JSON, data.fileContents()));
        }
        // append fields with ,\n between
        if (!fields.isEmpty()) {
            // With ind "" and both parts set, this gives two entries indented by two spaces and
            // separated by ",\n  ". With neither part set, the result is just "{\n}".
            json.append(indent).append(String.join(",\n" + indent, fields)).append("\n");
        }
        // end object
        json.append(ind).append("}");
        return json.toString();
    }
}
