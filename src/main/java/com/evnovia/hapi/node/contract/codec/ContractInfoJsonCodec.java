package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * JSON codec for {@link ContractInfo}, which has no fields: its JSON form is an empty object.
 */
public final class ContractInfoJsonCodec implements JsonCodec<ContractInfo> {

    @Override
    @NonNull
    public ContractInfo parse(@NonNull final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        if (strictMode && !root.pair().isEmpty()) {
            throw new ParseException(new UnknownFieldException(root.pair().get(0).STRING().getText()));
        }
        return ContractInfo.DEFAULT;
    }

    @Override
    public String toJSON(@NonNull final ContractInfo data, @NonNull final String indent, final boolean inline) {
        return inline ? "{}" : indent + "{}";
    }
}
