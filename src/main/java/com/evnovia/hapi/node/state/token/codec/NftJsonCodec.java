/*
 * Converts an Nft record to and from JSON. It carries six nested identifier and timestamp
 * messages, each handled by its type's JSON codec, plus a metadata byte field sent as a base64
 * string. parse fills locals that default to null (Bytes.EMPTY for metadata) from whichever keys
 * appear, then builds the record once. toJSON writes only non-null messages and non-empty
 * metadata, in a fixed field order, joined between braces. An Nft with no fields set becomes
 * "{\n}" and parses back to nulls and empty metadata.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.Nft;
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
 * JSON codec for {@link Nft}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class NftJsonCodec implements JsonCodec<Nft> {
    /**
     * Each nested parse receives maxDepth - 1, one less than this level. A negative maxDepth is
     * refused before any pair is examined.
     */
    @NonNull
    @Override
    public Nft parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            NftID nftId = null;
            AccountID ownerId = null;
            AccountID spenderId = null;
            Timestamp mintTime = null;
            // Metadata starts as Bytes.EMPTY rather than null, and toJSON relies on this when it
            // calls metadata().length().
            Bytes metadata = Bytes.EMPTY;
            NftID ownerPreviousNftId = null;
            NftID ownerNextNftId = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nftId" -> nftId = NftID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "ownerId" -> ownerId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "spenderId" -> spenderId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "mintTime" -> mintTime = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // Metadata is read from the value's string text as base64. Input that fails to
                    // decode ends up as a ParseException through the catch below.
                    case "metadata" -> metadata = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "ownerPreviousNftId" -> ownerPreviousNftId = NftID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "ownerNextNftId" -> ownerNextNftId = NftID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        // In lenient mode unknown keys are dropped, so they do not survive a round
                        // trip.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Nft(nftId, ownerId, spenderId, mintTime, metadata, ownerPreviousNftId, ownerNextNftId);
        } catch (final Exception e) {
            // Parse errors are rethrown as they are, and everything else is wrapped in a
            // ParseException.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final Nft data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Nested messages get childIndent, so their own lines sit one level deeper than this
        // object's.
        if (data.nftId() != null) fieldLines.add(JsonTools.field(childIndent, "nftId", NftID.JSON, data.nftId()));
        if (data.ownerId() != null) fieldLines.add(JsonTools.field(childIndent, "ownerId", AccountID.JSON, data.ownerId()));
        if (data.spenderId() != null) fieldLines.add(JsonTools.field(childIndent, "spenderId", AccountID.JSON, data.spenderId()));
        if (data.mintTime() != null) fieldLines.add(JsonTools.field(childIndent, "mintTime", Timestamp.JSON, data.mintTime()));
        // Empty metadata is skipped, which matches the Bytes.EMPTY default in parse.
        if (data.metadata().length() > 0) fieldLines.add(JsonTools.field("metadata", data.metadata()));
        if (data.ownerPreviousNftId() != null) fieldLines.add(JsonTools.field(childIndent, "ownerPreviousNftId", NftID.JSON, data.ownerPreviousNftId()));
        if (data.ownerNextNftId() != null) fieldLines.add(JsonTools.field(childIndent, "ownerNextNftId", NftID.JSON, data.ownerNextNftId()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
