/*
 * Converts ContractDeleteTransactionBody to and from JSON text. parse collects contractID, the
 * obtainers oneof and permanentRemoval from the pairs of a parsed JSON object and builds the
 * record after the loop. The obtainers oneof can be filled from either of two keys, and the key
 * used decides its kind. toJSON writes contractID, then whichever obtainer kind is set, then
 * permanentRemoval if it is true, leaving out defaults.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link ContractDeleteTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class ContractDeleteTransactionBodyJsonCodec implements JsonCodec<ContractDeleteTransactionBody> {

    @Override
    @NonNull
    public ContractDeleteTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested codecs get maxDepth - 1, so with maxDepth 0 a contractID or transfer key hands -1
        // down to its codec.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            ContractID contractID = null;
            // obtainers starts at the shared UNSET constant, so a JSON object with neither
            // transfer key gives a non-null oneof whose kind is unset.
            OneOf<ContractDeleteTransactionBody.ObtainersOneOfType> obtainers = ContractDeleteTransactionBodyProtoCodec.OBTAINERS_UNSET;
            boolean permanentRemoval = false;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "contractID" -> contractID = ContractID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // transferAccountID and transferContractID both overwrite obtainers, so when
                    // both are present, the one later in the object decides the kind and the
                    // value.
                    case "transferAccountID" -> obtainers = new OneOf<>(ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_ACCOUNT_ID,
                            AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "transferContractID" -> obtainers = new OneOf<>(ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_CONTRACT_ID,
                            ContractID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "permanentRemoval" -> permanentRemoval = JsonTools.parseBoolean(kvPair.value());
                    // Unknown keys throw only in strict mode; otherwise they are passed over.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ContractDeleteTransactionBody(contractID, obtainers, permanentRemoval);
        } catch (Exception ex) {
            // ParseException is rethrown unchanged and every other exception is wrapped, so the
            // method's only checked failure is ParseException.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ContractDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace follows a key already written by the caller, so it
        // gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.contractID() != null) fields.add(JsonTools.field(newIndent, "contractID", ContractID.JSON, data.contractID()));
        // The two kind checks exclude each other, so at most one transfer key is written, and an
        // unset obtainers writes none.
        if (data.obtainers().kind() == ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_ACCOUNT_ID) {
            fields.add(JsonTools.field(newIndent, "transferAccountID", AccountID.JSON, data.obtainers().<AccountID>as()));
        }
        if (data.obtainers().kind() == ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_CONTRACT_ID) {
            fields.add(JsonTools.field(newIndent, "transferContractID", ContractID.JSON, data.obtainers().<ContractID>as()));
        }
        // permanentRemoval appears only when true, matching the false that parse assumes for a
        // missing key.
        if (data.permanentRemoval()) fields.add(JsonTools.field("permanentRemoval", data.permanentRemoval()));
        // Each field goes on its own line at indent plus two spaces, separated by commas; an
        // all-default record yields just the braces.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
