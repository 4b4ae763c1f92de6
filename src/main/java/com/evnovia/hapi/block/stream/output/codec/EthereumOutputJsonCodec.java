/*
 * Converts EthereumOutput to and from JSON text. parse walks the key/value pairs of an
 * already-parsed JSON object. It starts from default values, replaces each one whose key it
 * recognizes, and then builds the record. toJSON writes only the fields that differ from their
 * defaults. The eth result is a one-of, so at most one of ethereumCallResult and
 * ethereumCreateResult is carried. Nested messages go to the ContractFunctionResult and
 * TransactionSidecarRecord JSON codecs with one less level of allowed depth.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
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
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for com.evnovia.hapi.block.stream.output.EthereumOutput
 */
public final class EthereumOutputJsonCodec implements JsonCodec<EthereumOutput> {
    /** Constant for unset value of {@link EthereumOutput#ethResult()} */
    public static final OneOf<EthereumOutput.EthResultOneOfType> ETH_RESULT_UNSET =
            new OneOf<>(EthereumOutput.EthResultOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EthereumOutput parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting is
        // deeper than the caller allowed. Failing here stops unbounded recursion on deeply nested
        // input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // init fields to default values
            List<TransactionSidecarRecord> temp_sidecars = Collections.emptyList();
            // These defaults match an empty message: no sidecars, an empty hash and an unset
            // one-of. Any key that is absent leaves its default in the record.
            Bytes temp_ethereum_hash = Bytes.EMPTY;
            OneOf<EthereumOutput.EthResultOneOfType> temp_eth_result = ETH_RESULT_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "sidecars":
                        temp_sidecars =
                                JsonTools.parseObjArray(kvPair.value().arr(), TransactionSidecarRecord.JSON, maxDepth - 1);
                        break;
                    case "ethereumHash":
                        temp_ethereum_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                        break;
                    case "ethereumCallResult":
                        // Both result keys write the same one-of variable, so when a document
                        // holds both, the later key wins. The nested object is parsed with
                        // strictMode false, so unknown keys inside it are accepted even when this
                        // parse is strict.
                        temp_eth_result = new OneOf<>(
                                EthereumOutput.EthResultOneOfType.ETHEREUM_CALL_RESULT,
                                ContractFunctionResult.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                        break;
                    case "ethereumCreateResult":
                        temp_eth_result = new OneOf<>(
                                EthereumOutput.EthResultOneOfType.ETHEREUM_CREATE_RESULT,
                                ContractFunctionResult.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                        break;
                    default:
                        // Outside strict mode, unknown keys are ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            // create record object
            return new EthereumOutput(temp_sidecars, temp_ethereum_hash, temp_eth_result);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException here, including
            // UnknownFieldException and a ParseException thrown by a nested codec.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final EthereumOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the opening brace follows the caller's text directly; otherwise it is
        // indented. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // create list of fields
        final List<String> fieldLines = new ArrayList<>();
        if (!data.sidecars().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "sidecars", TransactionSidecarRecord.JSON, data.sidecars()));
        }
        // The hash is written only when it is non-null, is not the shared Bytes.EMPTY instance and
        // has at least one byte, so a default hash produces no key.
        if ((data.ethereumHash() != null) && (data.ethereumHash() != Bytes.EMPTY)
                && (data.ethereumHash() == null || data.ethereumHash().length() > 0)) {
            fieldLines.add(JsonTools.field("ethereumHash", data.ethereumHash()));
        }
        // Only the result kind that is set is written, so the output holds at most one of the two
        // result keys.
        if (data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CALL_RESULT) {
            fieldLines.add(JsonTools.field(
                    childIndent, "ethereumCallResult", ContractFunctionResult.JSON, data.ethereumCallResult()));
        }
        if (data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CREATE_RESULT) {
            fieldLines.add(JsonTools.field(
                    childIndent, "ethereumCreateResult", ContractFunctionResult.JSON, data.ethereumCreateResult()));
        }
        // write out fields
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
