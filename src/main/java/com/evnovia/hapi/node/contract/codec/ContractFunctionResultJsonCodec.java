/*
 * Converts ContractFunctionResult to and from JSON text, including three object lists and two
 * wrapped values. parse keeps a local per field at its default, overwrites it for each recognised
 * key and builds the record after the loop. Lists are parsed element by element with the element's
 * codec at one less depth. toJSON first gathers the non-default fields into a list and only then
 * builds the braces around them. Null is the unset state for evmAddress and signerNonce, whereas
 * the other byte fields use empty bytes.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.contract.ContractLoginfo;
import com.evnovia.hapi.node.contract.ContractNonceInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link ContractFunctionResult}. The wrapped fields (evmAddress, signerNonce) are written as their
 * plain value when set and left out when null.
 */
public final class ContractFunctionResultJsonCodec implements JsonCodec<ContractFunctionResult> {

    @Override
    @NonNull
    public ContractFunctionResult parse(@NonNull final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects and array elements are given maxDepth - 1, so a call with maxDepth 0
        // accepts this object but passes -1 to any nested codec.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ContractID contractID = null;
            Bytes contractCallResult = Bytes.EMPTY;
            String errorMessage = "";
            Bytes bloom = Bytes.EMPTY;
            long gasUsed = 0;
            // The list defaults are Collections.emptyList(), which is immutable, so a result built
            // without these keys holds lists that cannot be added to.
            List<ContractLoginfo> logInfo = Collections.emptyList();
            List<ContractID> createdContractIDs = Collections.emptyList();
            // evmAddress starts at null rather than empty bytes, so a missing key and a key
            // holding an empty value stay distinguishable.
            Bytes evmAddress = null;
            long gas = 0;
            long amount = 0;
            Bytes functionParameters = Bytes.EMPTY;
            AccountID senderId = null;
            List<ContractNonceInfo> contractNonces = Collections.emptyList();
            // signerNonce is a boxed Long so that null can mean unset; a parsed long is autoboxed
            // on assignment.
            Long signerNonce = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final JSONParser.ValueContext value = kvPair.value();
                switch (kvPair.STRING().getText()) {
                    case "contractID" -> contractID = ContractID.JSON.parse(value.obj(), false, maxDepth - 1);
                    case "contractCallResult" -> contractCallResult = Bytes.fromBase64(value.STRING().getText());
                    case "errorMessage" -> errorMessage = JsonTools.unescape(value.STRING().getText());
                    case "bloom" -> bloom = Bytes.fromBase64(value.STRING().getText());
                    case "gasUsed" -> gasUsed = JsonTools.parseLong(value);
                    // Each element of the logInfo array is parsed by ContractLoginfo.JSON at
                    // maxDepth - 1, and the resulting list replaces the empty default.
                    case "logInfo" -> logInfo = JsonTools.parseObjArray(value.arr(), ContractLoginfo.JSON, maxDepth - 1);
                    case "createdContractIDs" -> createdContractIDs =
                            JsonTools.parseObjArray(value.arr(), ContractID.JSON, maxDepth - 1);
                    case "evmAddress" -> evmAddress = Bytes.fromBase64(value.STRING().getText());
                    case "gas" -> gas = JsonTools.parseLong(value);
                    case "amount" -> amount = JsonTools.parseLong(value);
                    case "functionParameters" -> functionParameters = Bytes.fromBase64(value.STRING().getText());
                    case "senderId" -> senderId = AccountID.JSON.parse(value.obj(), false, maxDepth - 1);
                    case "contractNonces" -> contractNonces =
                            JsonTools.parseObjArray(value.arr(), ContractNonceInfo.JSON, maxDepth - 1);
                    case "signerNonce" -> signerNonce = JsonTools.parseLong(value);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Fourteen positional arguments must follow the record's component order; gasUsed, gas
            // and amount are all long, so a swap among them would still compile.
            return new ContractFunctionResult(contractID, contractCallResult, errorMessage, bloom, gasUsed, logInfo,
                    createdContractIDs, evmAddress, gas, amount, functionParameters, senderId, contractNonces, signerNonce);
        } catch (final Exception e) {
            // A ParseException from a nested codec is rethrown as it is, and any other exception
            // is wrapped in a ParseException.
            if (e instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final ContractFunctionResult data, @NonNull final String indent, final boolean inline) {
        // Unlike the other codecs here, the field list is built before the opening brace, but the
        // output layout is the same.
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.contractID() != null) fields.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        if (data.contractCallResult().length() > 0) fields.add(JsonTools.field("contractCallResult", data.contractCallResult()));
        if (!data.errorMessage().isEmpty()) fields.add(JsonTools.field("errorMessage", data.errorMessage()));
        if (data.bloom().length() > 0) fields.add(JsonTools.field("bloom", data.bloom()));
        if (data.gasUsed() != 0) fields.add(JsonTools.field("gasUsed", data.gasUsed()));
        if (!data.logInfo().isEmpty()) fields.add(JsonTools.arrayField(childIndent, "logInfo", ContractLoginfo.JSON, data.logInfo()));
        if (!data.createdContractIDs().isEmpty())
            fields.add(JsonTools.arrayField(childIndent, "createdContractIDs", ContractID.JSON, data.createdContractIDs()));
        // evmAddress is tested for null instead of for length, so a present but empty value is
        // still written, unlike contractCallResult, which is skipped when empty.
        if (data.evmAddress() != null) fields.add(JsonTools.field("evmAddress", data.evmAddress()));
        if (data.gas() != 0) fields.add(JsonTools.field("gas", data.gas()));
        if (data.amount() != 0) fields.add(JsonTools.field("amount", data.amount()));
        if (data.functionParameters().length() > 0) fields.add(JsonTools.field("functionParameters", data.functionParameters()));
        if (data.senderId() != null) fields.add(JsonTools.field(childIndent, "senderId", AccountID.JSON, data.senderId()));
        if (!data.contractNonces().isEmpty())
            fields.add(JsonTools.arrayField(childIndent, "contractNonces", ContractNonceInfo.JSON, data.contractNonces()));
        // The cast unboxes signerNonce to a primitive long before it is written; the null check
        // just above keeps the unboxing from failing.
        if (data.signerNonce() != null) fields.add(JsonTools.field("signerNonce", (long) data.signerNonce()));
        // With inline the opening brace carries no indent, because the caller has already written
        // the key on that line.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        // Fields are joined by a comma, a newline and the child indent; an all-default result
        // becomes an opening brace line followed by the closing brace.
        if (!fields.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fields)).append('\n');
        }
        return sb.append(indent).append('}').toString();
    }
}
