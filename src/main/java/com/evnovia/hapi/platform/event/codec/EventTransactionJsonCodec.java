/*
 * Converts an EventTransaction to and from JSON. The transaction is a oneof that holds either raw
 * application bytes or a nested StateSignatureTransaction. parse reads the key/value pairs of a
 * parsed JSON object and builds the oneof. toJSON writes only the branch that is set, and both
 * directions hand the nested message to StateSignatureTransaction.JSON.
 */
package com.evnovia.hapi.platform.event.codec;

import static com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION;
import static com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION;
import static com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType.UNSET;

import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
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

/** JSON Codec for {@link com.evnovia.hapi.platform.event.EventTransaction} model object. */
public final class EventTransactionJsonCodec implements JsonCodec<EventTransaction> {

    /**
     * Holds a oneof with no branch set. parse starts from it, so an object with no recognised key
     * gives an EventTransaction of kind UNSET.
     */
    public static final OneOf<TransactionOneOfType> TRANSACTION_UNSET = new OneOf<>(UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EventTransaction parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth) throws ParseException {
        // Each nested message is parsed with depth - 1, so depth limits how deep nesting can go.
        // Below zero, parsing stops before reading any input.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<TransactionOneOfType> transaction = TRANSACTION_UNSET;

            // Keys are read in document order and each recognised key replaces transaction, so if
            // both oneof keys appear the later one wins.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "applicationTransaction" -> transaction = new OneOf<>(APPLICATION_TRANSACTION, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "stateSignatureTransaction" -> transaction = new OneOf<>(STATE_SIGNATURE_TRANSACTION, StateSignatureTransaction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    default -> {
                        // Unrecognised keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new EventTransaction(transaction);
        } catch (Exception ex) {
        // Every exception from the loop, including one from the nested parse, is wrapped in a new
        // ParseException.
        throw new ParseException(ex);
    }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final EventTransaction data, final String indent, final boolean mapLevel) {
        final var sb = new StringBuilder();

        // With mapLevel set, the opening brace follows a key on the same line, so it gets no
        // leading indent. The closing brace still gets indent.
        sb.append(mapLevel ? "{\n" : indent + "{\n");
        final var newIndent = indent + "  ";

        final var fields = new ArrayList<String>();
        // At most one of these two checks can match because kind holds a single value. An UNSET
        // transaction adds no field.
        if (data.transaction().kind() == APPLICATION_TRANSACTION) {
            fields.add(JsonTools.field("applicationTransaction", data.applicationTransaction()));
        }
        
        if (data.transaction().kind() == STATE_SIGNATURE_TRANSACTION) {
            fields.add(JsonTools.field(newIndent, "stateSignatureTransaction", StateSignatureTransaction.JSON, data.stateSignatureTransaction()));
        }
        
        // Fields are joined by a comma, a newline and newIndent. With indent "" and no field set,
        // the result is "{", a newline, then "}".
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
