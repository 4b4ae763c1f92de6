/*
 * Converts a ContractAction to and from a JSON object keyed by camelCase field names. parse sets
 * every field to its protobuf default and then walks the key-value pairs, overwriting the matching
 * local. The caller, recipient and resultData oneofs are each set by whichever member key appears,
 * so a later key from the same group replaces an earlier one. Nested messages are parsed one depth
 * level down with strict mode off. toJSON reverses this, writing only non-default fields and the
 * set oneof member, one per indented line.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.CallOperationType;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractActionType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for reading and writing a ContractAction object to and from JSON format.
 */
public final class ContractActionJsonCodec implements JsonCodec<ContractAction> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public ContractAction parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. Starting at 2, for example, the third
        // level of nesting arrives with -1 and throws here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception raised while reading keys or values is funnelled through the catch below,
        // so callers only ever see ParseException.
        try {
            // Locals start at the values an absent key means: ordinal-0 enums, zero numbers, empty
            // bytes and UNSET oneofs. The empty object {} therefore yields a ContractAction with
            // every field at its default.
            ContractActionType callType = ContractActionType.fromProtobufOrdinal(0);
            OneOf<ContractAction.CallerOneOfType> caller = new OneOf<>(ContractAction.CallerOneOfType.UNSET, null);
            long gas = 0;
            Bytes input = Bytes.EMPTY;
            OneOf<ContractAction.RecipientOneOfType> recipient = new OneOf<>(ContractAction.RecipientOneOfType.UNSET, null);
            long value = 0;
            long gasUsed = 0;
            OneOf<ContractAction.ResultDataOneOfType> resultData = new OneOf<>(ContractAction.ResultDataOneOfType.UNSET, null);
            int callDepth = 0;
            CallOperationType callOperationType = CallOperationType.fromProtobufOrdinal(0);
            // Pairs are handled in document order, so a repeated key such as gas given twice keeps
            // the last value.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Enum fields are read as their name string through fromString. An unknown
                    // name throws IllegalArgumentException, which the catch wraps in
                    // ParseException.
                    case "callType" -> callType = ContractActionType.fromString(kvPair.value().STRING().getText());
                    // The value's first object child is the nested message body. It is parsed with
                    // strictMode false whatever the caller passed, so unknown keys inside nested
                    // messages are always ignored.
                    case "callingAccount" -> caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_ACCOUNT, AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "callingContract" -> caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_CONTRACT, ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "gas" -> gas = JsonTools.parseLong(kvPair.value());
                    // Byte fields arrive as base64 strings; the token text is decoded with
                    // Bytes.fromBase64.
                    case "input" -> input = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "recipientAccount" -> recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT, AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "recipientContract" -> recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT, ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // targetedAddress is the recipient member carried as raw bytes instead of a
                    // message. If an object holds recipientAccount and then targetedAddress,
                    // recipient ends up as TARGETED_ADDRESS.
                    case "targetedAddress" -> recipient = new OneOf<>(ContractAction.RecipientOneOfType.TARGETED_ADDRESS, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "value" -> value = JsonTools.parseLong(kvPair.value());
                    case "gasUsed" -> gasUsed = JsonTools.parseLong(kvPair.value());
                    // output, revertReason and error all decode base64 into the one resultData
                    // oneof; the kind records which key supplied the bytes.
                    case "output" -> resultData = new OneOf<>(ContractAction.ResultDataOneOfType.OUTPUT, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "revertReason" -> resultData = new OneOf<>(ContractAction.ResultDataOneOfType.REVERT_REASON, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "error" -> resultData = new OneOf<>(ContractAction.ResultDataOneOfType.ERROR, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // callDepth is the only int field, so it goes through parseInteger rather than
                    // parseLong.
                    case "callDepth" -> callDepth = JsonTools.parseInteger(kvPair.value());
                    case "callOperationType" -> callOperationType = CallOperationType.fromString(kvPair.value().STRING().getText());
                    // Unknown keys are ignored unless strictMode is true, in which case
                    // UnknownFieldException is thrown with the key's text.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments follow the record's component order; all ten locals are passed, including
            // those whose key never appeared.
            return new ContractAction(callType, caller, gas, input, recipient, value, gasUsed, resultData, callDepth, callOperationType);
        } catch (final Exception ex) {
            // A ParseException, such as the depth error from a nested parse, is rethrown unchanged
            // so it is not wrapped twice. Anything else is wrapped.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ContractAction data, final String indent, final boolean inline) {
        // Builds the layout "{", then one line per non-default field at indent plus two spaces,
        // then "}" at indent.
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace follows text already on the line, so no indent is
        // written before it; the closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // An enum equal to its ordinal-0 value is omitted, and parse starts from that same value,
        // so leaving it out loses nothing on a round trip.
        if (data.callType() != ContractActionType.fromProtobufOrdinal(0)) fields.add(JsonTools.field("callType", data.callType().protoName()));
        // Message-valued fields also pass childIndent and the nested codec so the child object is
        // laid out one level deeper. The cast relies on a CALLING_ACCOUNT kind always holding an
        // AccountID.
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT) fields.add(JsonTools.field(childIndent, "callingAccount", AccountID.JSON, (AccountID) data.caller().as()));
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT) fields.add(JsonTools.field(childIndent, "callingContract", ContractID.JSON, (ContractID) data.caller().as()));
        // Numbers equal to zero are skipped, matching the zero that parse starts from.
        if (data.gas() != 0) fields.add(JsonTools.field("gas", data.gas()));
        // Bytes are checked by length, so any zero-length input produces no key.
        if (data.input().length() > 0) fields.add(JsonTools.field("input", data.input()));
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT) fields.add(JsonTools.field(childIndent, "recipientAccount", AccountID.JSON, (AccountID) data.recipient().as()));
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT) fields.add(JsonTools.field(childIndent, "recipientContract", ContractID.JSON, (ContractID) data.recipient().as()));
        // Only the member that matches the oneof's kind is written; an UNSET recipient writes no
        // recipient key at all.
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS) fields.add(JsonTools.field("targetedAddress", (Bytes) data.recipient().as()));
        if (data.value() != 0) fields.add(JsonTools.field("value", data.value()));
        if (data.gasUsed() != 0) fields.add(JsonTools.field("gasUsed", data.gasUsed()));
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT) fields.add(JsonTools.field("output", (Bytes) data.resultData().as()));
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON) fields.add(JsonTools.field("revertReason", (Bytes) data.resultData().as()));
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR) fields.add(JsonTools.field("error", (Bytes) data.resultData().as()));
        if (data.callDepth() != 0) fields.add(JsonTools.field("callDepth", data.callDepth()));
        // Like callType, callOperationType is written by its protoName, which fromString in parse
        // accepts back.
        if (data.callOperationType() != CallOperationType.fromProtobufOrdinal(0)) fields.add(JsonTools.field("callOperationType", data.callOperationType().protoName()));
        // With no fields the output is only the two braces. Otherwise, with indent "" and fields a
        // and b, it is "{\n  a,\n  b\n}".
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
