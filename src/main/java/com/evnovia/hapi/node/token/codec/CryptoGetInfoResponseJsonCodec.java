/*
 * Maps a response holding a header and account info to and from JSON text. parse walks the parsed
 * object's key-value pairs and hands each known key's object value to that type's JSON codec.
 * toJSON renders only the fields that are not null, one per line under a two-space deeper indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.AccountInfo;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Json Codec for the CryptoGetInfoResponse model object.
 */
public final class CryptoGetInfoResponseJsonCodec implements JsonCodec<CryptoGetInfoResponse> {
    /**
     * Nested objects are always parsed with strictMode false, whatever the caller passed. Any
     * exception, including a nested ParseException, is wrapped in a new ParseException. Keys that
     * are not recognised are ignored unless strictMode is set, and a repeated key keeps its last
     * value.
     */
    @NonNull
    @Override
    public CryptoGetInfoResponse parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            ResponseHeader header = null;
            AccountInfo accountInfo = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                final var fieldName = kvPair.STRING().getText();
                switch (fieldName) {
                    case "header" -> header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "accountInfo" -> accountInfo = AccountInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        // skipping unknown field
                    }
                }
            }
            // Return the parsed data from the input
            return new CryptoGetInfoResponse(
                    header,
                    accountInfo);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final CryptoGetInfoResponse data, final String indent, final boolean inline) {
        StringBuilder json = new StringBuilder();
        json.append((inline?"{\n":indent+"{\n"));
        String ff = indent + "  ";
        List<String> values = new ArrayList<>();
        if (data.header() != null) values.add(JsonTools.field(ff,"header",ResponseHeader.JSON, data.header()));
        if (data.accountInfo() != null) values.add(JsonTools.field(ff,"accountInfo",AccountInfo.JSON, data.accountInfo()));
        if (!values.isEmpty()) {
            json.append(ff);
            json.append(String.join(",\n"+ff,values));
            json.append("\n");
        }
        json.append(indent + "}");
        return json.toString();
    }
}
