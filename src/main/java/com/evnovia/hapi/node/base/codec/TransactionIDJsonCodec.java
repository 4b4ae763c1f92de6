/*
 * Converts TransactionID values to and from JSON text. parse walks the key/value pairs of an
 * already parsed JSON object and hands the nested timestamp and account objects to their own
 * codecs, one depth level lower. It then builds the record from the collected values. toJSON
 * writes only the fields that differ from their defaults, so a field it leaves out comes back from
 * parse as that same default. The two methods share no state and can be called in any order.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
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
 * JSON codec for {@link TransactionID}
 */
public final class TransactionIDJsonCodec implements JsonCodec<TransactionID> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TransactionID parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // This check sits before the try, so this error is thrown as is rather than wrapped. Each
        // nested message is parsed with maxDepth - 1, so a negative value means the nesting went
        // one level deeper than the caller allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These start values match what toJSON omits: null, false and 0. If a key appears
            // twice, the later pair overwrites the earlier one, so the last value wins.
            Timestamp transactionValidStart = null;
            AccountID accountID = null;
            boolean scheduled = false;
            int nonce = 0;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested messages are always parsed with strictMode false, whatever this call
                    // received, so unknown keys inside them are skipped.
                    case "transactionValidStart" -> transactionValidStart = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "accountID" -> accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "scheduled" -> scheduled = JsonTools.parseBoolean(kvPair.value());
                    case "nonce" -> nonce = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        // In lenient mode an unrecognised key is silently ignored and the loop
                        // moves on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TransactionID(transactionValidStart, accountID, scheduled, nonce);
        } catch (Exception ex) {
            // Every failure is wrapped into one ParseException. This includes the
            // UnknownFieldException above, errors from the nested codecs, and a null root failing
            // at root.pair().
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TransactionID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the brace is assumed to follow a key on the current line, so it gets no
        // indent prefix. The closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.transactionValidStart() != null) fieldLines.add(JsonTools.field(childIndent, "transactionValidStart", Timestamp.JSON, data.transactionValidStart()));
        if (data.accountID() != null) fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        // A false flag and a zero nonce count as defaults and are left out. Scalar fields take no
        // indent argument; the join below places them at childIndent.
        if (data.scheduled()) fieldLines.add(JsonTools.field("scheduled", data.scheduled()));
        if (data.nonce() != 0) fieldLines.add(JsonTools.field("nonce", data.nonce()));
        // With no fields set the output is just the braces. For example, indent "  " with inline
        // true gives "{\n  }".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with ",\n" plus childIndent puts each field on its own line, with commas
            // only between fields and never after the last.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
