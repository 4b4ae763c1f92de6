/*
 * Converts AccountID to and from JSON. parse walks the key/value pairs of an already parsed JSON
 * object: each field starts at its default, each recognised key overwrites one field, and the
 * record is built at the end. toJSON writes only the fields that differ from their defaults, plus
 * whichever side of the account oneof is set, using the same key names parse reads. The unset
 * oneof value is shared with the protobuf codec through ACCOUNT_UNSET.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.AccountID.AccountOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link AccountID}
 */
public final class AccountIDJsonCodec implements JsonCodec<AccountID> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public AccountID parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Callers hand nested messages maxDepth - 1, so a negative value means the allowed nesting
        // was exceeded.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long shardNum = 0L;
            long realmNum = 0L;
            // The oneof starts unset; if both accountNum and alias appear, the later key wins,
            // since each assignment replaces the previous one.
            OneOf<AccountOneOfType> account = AccountIDProtoCodec.ACCOUNT_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "shardNum" -> shardNum = JsonTools.parseLong(kvPair.value());
                    case "realmNum" -> realmNum = JsonTools.parseLong(kvPair.value());
                    case "accountNum" -> account = new OneOf<>(AccountOneOfType.ACCOUNT_NUM, JsonTools.parseLong(kvPair.value()));
                    // The alias value must be a JSON string, and its text is decoded by
                    // Bytes.fromBase64.
                    case "alias" -> account = new OneOf<>(AccountOneOfType.ALIAS, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    default -> {
                        // Unknown keys are skipped silently unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountID(shardNum, realmNum, account);
        } catch (Exception ex) {
            // Any failure, including a null root, a bad number or an unknown key, leaves as a
            // ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final AccountID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace follows text the caller has already written on
        // the line, so no indent goes before it; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero values are left out, e.g. shard 0, realm 0, accountNum 5 produces a single
        // accountNum line.
        if (data.shardNum() != 0) fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
        if (data.realmNum() != 0) fieldLines.add(JsonTools.field("realmNum", data.realmNum()));
        if (data.account().kind() == AccountOneOfType.ACCOUNT_NUM) fieldLines.add(JsonTools.field("accountNum", data.accountNum()));
        if (data.account().kind() == AccountOneOfType.ALIAS) fieldLines.add(JsonTools.field("alias", data.alias()));
        // An id with every field at its default prints as just the opening and closing braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts each field on its own
            // line, two spaces deeper than the braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
