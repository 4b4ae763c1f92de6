/*
 * Converts TransactionOutput, which holds one oneof value chosen from eight output kinds, to and
 * from JSON. parse maps each recognized key to its kind and hands the nested object to that kind's
 * own JSON codec with one less depth. It then builds the result from the last choice seen. toJSON
 * does the reverse: it checks the oneof's kind, renders the matching value under its key through
 * the same nested codec, and wraps it in braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.block.stream.output.CryptoTransferOutput;
import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.SignScheduleOutput;
import com.evnovia.hapi.block.stream.output.TokenAirdropOutput;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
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
 * JSON codec for {@link TransactionOutput}.
 */
public final class TransactionOutputJsonCodec implements JsonCodec<TransactionOutput> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public TransactionOutput parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            // This exception is raised outside the try block, so it is not wrapped in a second
            // ParseException.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The oneof starts unset, so an object with no recognized key, such as {}, yields a
            // TransactionOutput whose oneof is TRANSACTION_UNSET.
            OneOf<TransactionOutput.TransactionOneOfType> temp_transaction = TransactionOutputProtoCodec.TRANSACTION_UNSET;
            // Every recognized key overwrites the same variable. If the input holds both
            // "utilPrng" and "tokenAirdrop", both are parsed, but only the one that comes later in
            // the object is kept.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested values are always parsed with strictMode false, so unknown keys
                    // inside the child object are skipped even when this call is strict. maxDepth
                    // - 1 passes down the remaining budget: a call made with 2 lets the child run
                    // with 1.
                    case "cryptoTransfer" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CRYPTO_TRANSFER, CryptoTransferOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "utilPrng" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.UTIL_PRNG,
                            UtilPrngOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "contractCall" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CALL, CallContractOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "ethereumCall" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.ETHEREUM_CALL, EthereumOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "contractCreate" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CREATE, CreateContractOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "createSchedule" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE, CreateScheduleOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "signSchedule" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE, SignScheduleOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "tokenAirdrop" -> temp_transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.TOKEN_AIRDROP, TokenAirdropOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TransactionOutput(temp_transaction);
        } catch (final Exception ex) {
            // Wraps any failure in a ParseException: errors from the nested codecs, the
            // strict-mode UnknownFieldException, or a NullPointerException from a null root.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TransactionOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The indent goes before the opening brace only when the object is not inline.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Field lines sit two spaces deeper than the braces. The nested codecs receive childIndent
        // so their own lines nest one level further.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The kind is a single value, so at most one of these eight checks matches and fieldLines
        // ends with zero or one entry. The join below therefore never inserts a comma here.
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CRYPTO_TRANSFER) {
            fieldLines.add(JsonTools.field(childIndent, "cryptoTransfer", CryptoTransferOutput.JSON,
                    data.transaction().<CryptoTransferOutput>as()));
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.UTIL_PRNG) {
            fieldLines.add(JsonTools.field(childIndent, "utilPrng", UtilPrngOutput.JSON,
                    data.transaction().<UtilPrngOutput>as()));
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CALL) {
            fieldLines.add(JsonTools.field(childIndent, "contractCall", CallContractOutput.JSON,
                    data.transaction().<CallContractOutput>as()));
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.ETHEREUM_CALL) {
            fieldLines.add(JsonTools.field(childIndent, "ethereumCall", EthereumOutput.JSON,
                    data.transaction().<EthereumOutput>as()));
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CREATE) {
            fieldLines.add(JsonTools.field(childIndent, "contractCreate", CreateContractOutput.JSON,
                    data.transaction().<CreateContractOutput>as()));
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE) {
            fieldLines.add(JsonTools.field(childIndent, "createSchedule", CreateScheduleOutput.JSON,
                    data.transaction().<CreateScheduleOutput>as()));
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE) {
            fieldLines.add(JsonTools.field(childIndent, "signSchedule", SignScheduleOutput.JSON,
                    data.transaction().<SignScheduleOutput>as()));
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.TOKEN_AIRDROP) {
            fieldLines.add(JsonTools.field(childIndent, "tokenAirdrop", TokenAirdropOutput.JSON,
                    data.transaction().<TokenAirdropOutput>as()));
        }
        // For an unset oneof no line is added, and with indent "" the output is just "{\n}". With
        // one field it is "{\n  " + that field's text + "\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always takes indent, even when inline left it off the opening brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
