/*
 * Converts TransactionResult to and from JSON: a status enum, five optional nested messages, two
 * long counters and three repeated message lists. parse starts each field at a default and
 * overwrites it when its key appears. It passes nested objects and arrays to their own codecs with
 * one less depth, then calls the constructor in one fixed order. toJSON writes only fields that
 * differ from those same defaults, so an omitted field comes back as the value parse starts from.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link TransactionResult}.
 */
public final class TransactionResultJsonCodec implements JsonCodec<TransactionResult> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public TransactionResult parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults mirror the checks in toJSON: status at protobuf ordinal 0, null
            // messages, zero longs and empty lists. A key missing from the input keeps its
            // default.
            ResponseCodeEnum temp_status = ResponseCodeEnum.fromProtobufOrdinal(0);
            Timestamp temp_consensus_timestamp = null;
            Timestamp temp_parent_consensus_timestamp = null;
            ExchangeRateSet temp_exchange_rate = null;
            ScheduleID temp_schedule_ref = null;
            long temp_transaction_fee_charged = 0;
            TransferList temp_transfer_list = null;
            // Collections.emptyList() is immutable. A present array key replaces it with the list
            // from parseObjArray rather than adding to it, so a repeated key keeps only the last
            // array.
            List<TokenTransferList> temp_token_transfer_lists = Collections.emptyList();
            List<TokenAssociation> temp_automatic_token_associations = Collections.emptyList();
            List<AccountAmount> temp_paid_staking_rewards = Collections.emptyList();
            long temp_congestion_pricing_multiplier = 0;
            // Keys may arrive in any order. Each case only sets its own variable, and the
            // constructor call below fixes where each value goes.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The status is read from the value's string text with fromString; toJSON
                    // writes it with protoName().
                    case "status" -> temp_status = ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    case "consensusTimestamp" -> temp_consensus_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "parentConsensusTimestamp" -> temp_parent_consensus_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "exchangeRate" -> temp_exchange_rate = ExchangeRateSet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "scheduleRef" -> temp_schedule_ref = ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The long fields are read from the whole value node by JsonTools.parseLong
                    // rather than a nested codec, so they use no depth.
                    case "transactionFeeCharged" -> temp_transaction_fee_charged = JsonTools.parseLong(kvPair.value());
                    case "transferList" -> temp_transfer_list = TransferList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Every element of the array is parsed by the element codec with maxDepth - 1,
                    // the same budget as a single nested message.
                    case "tokenTransferLists" -> temp_token_transfer_lists = JsonTools.parseObjArray(kvPair.value().arr(), TokenTransferList.JSON, maxDepth - 1);
                    case "automaticTokenAssociations" -> temp_automatic_token_associations = JsonTools.parseObjArray(kvPair.value().arr(), TokenAssociation.JSON, maxDepth - 1);
                    case "paidStakingRewards" -> temp_paid_staking_rewards = JsonTools.parseObjArray(kvPair.value().arr(), AccountAmount.JSON, maxDepth - 1);
                    case "congestionPricingMultiplier" -> temp_congestion_pricing_multiplier = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The arguments must follow the constructor's parameter order. There are two
            // Timestamps and two longs among them, so swapping either pair would still compile but
            // put values into the wrong fields.
            return new TransactionResult(temp_status, temp_consensus_timestamp, temp_parent_consensus_timestamp,
                    temp_exchange_rate, temp_schedule_ref, temp_transaction_fee_charged, temp_transfer_list,
                    temp_token_transfer_lists, temp_automatic_token_associations, temp_paid_staking_rewards,
                    temp_congestion_pricing_multiplier);
        } catch (final Exception ex) {
            // Failures from nested codecs, parseLong, fromString or strict mode all leave this
            // method as a ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TransactionResult data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Status is written only when it is not the ordinal-0 constant. Enum constants are single
        // instances, so != compares them correctly. At ordinal 0 the key is omitted, and parse
        // restores that value from its default.
        if (data.status() != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            // Scalar fields use the two-argument JsonTools.field without childIndent because they
            // fit on one line. Message and list fields pass childIndent so their lines nest
            // deeper.
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }
        if (data.consensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(childIndent, "consensusTimestamp", Timestamp.JSON,
                    data.consensusTimestamp()));
        }
        if (data.parentConsensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(childIndent, "parentConsensusTimestamp", Timestamp.JSON,
                    data.parentConsensusTimestamp()));
        }
        if (data.exchangeRate() != null) {
            fieldLines.add(JsonTools.field(childIndent, "exchangeRate", ExchangeRateSet.JSON, data.exchangeRate()));
        }
        if (data.scheduleRef() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleRef", ScheduleID.JSON, data.scheduleRef()));
        }
        // A fee of 0 is left out. A fee of 5 with everything else at default and indent "" gives
        // "{\n  " + that one line + "\n}".
        if (data.transactionFeeCharged() != 0) {
            fieldLines.add(JsonTools.field("transactionFeeCharged", data.transactionFeeCharged()));
        }
        if (data.transferList() != null) {
            fieldLines.add(JsonTools.field(childIndent, "transferList", TransferList.JSON, data.transferList()));
        }
        // Empty lists are skipped, so an input of [] and a missing key both parse back to an empty
        // list.
        if (!data.tokenTransferLists().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "tokenTransferLists", TokenTransferList.JSON,
                    data.tokenTransferLists()));
        }
        if (!data.automaticTokenAssociations().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "automaticTokenAssociations", TokenAssociation.JSON,
                    data.automaticTokenAssociations()));
        }
        if (!data.paidStakingRewards().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "paidStakingRewards", AccountAmount.JSON,
                    data.paidStakingRewards()));
        }
        if (data.congestionPricingMultiplier() != 0) {
            fieldLines.add(JsonTools.field("congestionPricingMultiplier", data.congestionPricingMultiplier()));
        }
        // Lines are joined with a comma, a newline and childIndent, so fields a, b, c become "
        // a,\n  b,\n  c" after the first childIndent. Output order follows these checks, not the
        // input order.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
