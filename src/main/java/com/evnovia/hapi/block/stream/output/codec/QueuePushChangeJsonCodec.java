/*
 * Converts QueuePushChange, whose value is a oneof of raw bytes, a string or a
 * TransactionReceiptEntries message, to and from JSON. parse reads each recognised key into the
 * oneof: bytes are decoded from base64, the string is unescaped, and the message is parsed by its
 * own codec one depth level lower. toJSON checks the current kind and writes the one matching
 * field between braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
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
import java.util.List;

/**
 * JSON codec for {@link QueuePushChange}.
 */
public final class QueuePushChangeJsonCodec implements JsonCodec<QueuePushChange> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public QueuePushChange parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The value starts at QueuePushChangeProtoCodec.VALUE_UNSET, which is what an object
            // with no recognised key produces. Each recognised key overwrites it, so the last of
            // several element keys wins.
            OneOf<QueuePushChange.ValueOneOfType> temp_value = QueuePushChangeProtoCodec.VALUE_UNSET;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // protoBytesElement must be a JSON string, and its text goes to
                    // Bytes.fromBase64. Any exception raised while decoding is wrapped as a
                    // ParseException by the catch below.
                    case "protoBytesElement" -> temp_value = new OneOf<>(QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // The string element is unescaped with JsonTools.unescape and, like the bytes
                    // element, uses up no depth.
                    case "protoStringElement" -> temp_value = new OneOf<>(QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT, JsonTools.unescape(kvPair.value().STRING().getText()));
                    // The receipt entries object is parsed with strictMode false and maxDepth - 1,
                    // so its unknown fields are ignored even in a strict outer parse.
                    case "transactionReceiptEntriesElement" -> temp_value = new OneOf<>(QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, TransactionReceiptEntries.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The record is built from the final oneof only; nothing checks that any element key
            // was seen.
            return new QueuePushChange(temp_value);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final QueuePushChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The kind is checked before as() so each requested type matches the held value. Only one
        // branch can match, leaving zero or one field line.
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT) {
            // The bytes and string elements use the two-argument JsonTools.field with no indent.
            // The message element below passes childIndent so that its nested lines sit one level
            // deeper.
            fieldLines.add(JsonTools.field("protoBytesElement", data.value().<Bytes>as()));
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT) {
            fieldLines.add(JsonTools.field("protoStringElement", data.value().<String>as()));
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT) {
            fieldLines.add(JsonTools.field(childIndent, "transactionReceiptEntriesElement",
                    TransactionReceiptEntries.JSON, data.value().<TransactionReceiptEntries>as()));
        }
        // With the unset value no branch matches, and the output is only the opening and closing
        // braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
