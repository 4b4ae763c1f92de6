/*
 * Converts AccountAmount to and from JSON. parse walks the keys of an already-parsed JSON object
 * and fills three locals, which start at the defaults of a null account, a zero amount and false
 * approval, then builds the record once every key has been seen. toJSON writes only the fields
 * that differ from those defaults, so a missing key and a default value read back the same. The
 * nested account ID goes through AccountID.JSON in both directions, and parsing it uses one less
 * level of allowed depth.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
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
 * JSON codec for {@link AccountAmount}
 */
public final class AccountAmountJsonCodec implements JsonCodec<AccountAmount> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AccountAmount parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // The depth check sits outside the try, so this ParseException reaches the caller
        // unwrapped. Each nested level lowers maxDepth by one.
        if (maxDepth <  0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // final data for object
            com.evnovia.hapi.node.base.AccountID temp_accountID = null;
            long temp_amount = 0L;
            boolean temp_is_approval = false;
            // iterate over the json object keys
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested object is parsed with strictMode false whatever the caller
                    // passed, so unknown keys inside accountID are ignored.
                    case "accountID" -> temp_accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1);
                    case "amount" -> temp_amount = JsonTools.parseLong(kvPair.value());
                    case "isApproval" -> temp_is_approval = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        // unknown fields are rejected in strict mode and ignored otherwise
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountAmount(
                    temp_accountID,
                    temp_amount,
                    temp_is_approval
            );
        } catch (Exception ex) {
            // Any failure inside the try is rethrown wrapped in a new ParseException, including an
            // unknown key in strict mode, a malformed number or a nested depth error.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert a POJO object to JSON representation.
     *
     * @param data the data object to convert to JSON
     * @return String containing the JSON output
     */
    @Override
    public String toJSON(@NonNull final AccountAmount data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the caller has already written the indent before this value, so only
        // the brace is added.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountID() != null) fieldLines.add(JsonTools.field(childIndent,"accountID", AccountID.JSON, data.accountID()));
        if (data.amount() != 0) fieldLines.add(JsonTools.field("amount",data.amount()));
        if (data.isApproval()) fieldLines.add(JsonTools.field("isApproval",data.isApproval()));
        // An all-default record produces just the opening and closing braces, with no field line
        // between them.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
