/*
 * Maps a CustomFee to and from a JSON object. parse keeps a local for each field, fills them key
 * by key, and builds the record once at the end. The three fee keys all write to one OneOf, so
 * they compete with each other. Nested messages are delegated to their own JSON codecs with
 * maxDepth - 1. toJSON writes only the fields that differ from their defaults, so output parsed
 * back restores the omitted defaults.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import java.util.ArrayList;
import java.util.List;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for {@link CustomFee}.
 */
public final class CustomFeeJsonCodec implements JsonCodec<CustomFee> {

    @Override
    @NonNull
    public CustomFee parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starting from FEE_UNSET means an object with no fee key yields an unset oneof rather
            // than null.
            OneOf<CustomFee.FeeOneOfType> fee = CustomFeeProtoCodec.FEE_UNSET;
            AccountID feeCollectorAccountId = null;
            boolean allCollectorsAreExempt = false;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each fee key replaces whatever fee came earlier. With {"fixedFee":…,
                    // "royaltyFee":…}, only the royalty fee is kept.
                    case "fixedFee" -> fee = new OneOf<>(CustomFee.FeeOneOfType.FIXED_FEE,
                            FixedFee.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "fractionalFee" -> fee = new OneOf<>(CustomFee.FeeOneOfType.FRACTIONAL_FEE,
                            FractionalFee.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "royaltyFee" -> fee = new OneOf<>(CustomFee.FeeOneOfType.ROYALTY_FEE,
                            RoyaltyFee.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "feeCollectorAccountId" -> feeCollectorAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "allCollectorsAreExempt" -> allCollectorsAreExempt = JsonTools.parseBoolean(kvPair.value());
                    // Unknown keys throw only in strict mode. Otherwise they are skipped without
                    // their values being read.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CustomFee(fee, feeCollectorAccountId, allCollectorsAreExempt);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final CustomFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline controls only the opening brace's indent. The closing brace always gets indent,
        // and the fields get indent plus two spaces.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // The oneof's kind decides which single fee key is written. An unset fee writes none of
        // the three.
        if (data.fee().kind() == CustomFee.FeeOneOfType.FIXED_FEE) {
            fields.add(JsonTools.field(newIndent, "fixedFee", FixedFee.JSON, data.fee().<FixedFee>as()));
        }
        if (data.fee().kind() == CustomFee.FeeOneOfType.FRACTIONAL_FEE) {
            fields.add(JsonTools.field(newIndent, "fractionalFee", FractionalFee.JSON, data.fee().<FractionalFee>as()));
        }
        // A null collector is omitted. Parsing that output gives null again, because null is
        // parse's starting value.
        if (data.feeCollectorAccountId() != null) fields.add(JsonTools.field(newIndent, "feeCollectorAccountId", AccountID.JSON, data.feeCollectorAccountId()));
        if (data.fee().kind() == CustomFee.FeeOneOfType.ROYALTY_FEE) {
            fields.add(JsonTools.field(newIndent, "royaltyFee", RoyaltyFee.JSON, data.fee().<RoyaltyFee>as()));
        }
        // Only true is written, since false is what parse assumes when the key is missing.
        if (data.allCollectorsAreExempt()) fields.add(JsonTools.field("allCollectorsAreExempt", data.allCollectorsAreExempt()));
        // With no fields, the output is just the two braces. Otherwise fields are joined with a
        // comma, a newline and newIndent, so no comma trails the last field.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
