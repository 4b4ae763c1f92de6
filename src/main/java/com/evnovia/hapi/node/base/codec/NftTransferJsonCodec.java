package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftTransfer;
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
 * JSON codec for {@link NftTransfer}
 */
public final class NftTransferJsonCodec implements JsonCodec<NftTransfer> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public NftTransfer parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            AccountID senderAccountId = null;
            AccountID receiverAccountId = null;
            long serialNumber = 0L;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "senderAccountId" -> senderAccountId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "receiverAccountId" -> receiverAccountId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "serialNumber" -> serialNumber = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new NftTransfer(senderAccountId, receiverAccountId, serialNumber);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final NftTransfer data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.senderAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "senderAccountId", AccountID.JSON, data.senderAccountId()));
        if (data.receiverAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "receiverAccountId", AccountID.JSON, data.receiverAccountId()));
        if (data.serialNumber() != 0) fieldLines.add(JsonTools.field("serialNumber", data.serialNumber()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
