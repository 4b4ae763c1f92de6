/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Writes JSON fields as the codecs' toJSON joins them, and reads values as their parse methods need them. Names are
 * written as given; 64-bit numbers are quoted, bytes are base64 text, enums their protobuf names.
 */
public final class JsonTools {
    private JsonTools() {}

    // ---- reading

    public static int parseInteger(JSONParser.ValueContext value) {
        return Integer.parseInt(value.getText());
    }

    public static long parseLong(JSONParser.ValueContext value) {
        return Long.parseLong(value.getText());
    }

    public static boolean parseBoolean(JSONParser.ValueContext value) {
        return Boolean.parseBoolean(value.getText());
    }

    /** Parses each object of the array with the codec. */
    public static <T> List<T> parseObjArray(JSONParser.ArrContext arr, JsonCodec<T> codec, int maxDepth)
            throws ParseException {
        final List<T> list = new ArrayList<>();
        for (JSONParser.ValueContext value : arr.value()) list.add(codec.parse(value.obj(), false, maxDepth));
        return list;
    }

    /** Turns the escapes of a JSON string's text back into the characters they stand for. */
    public static String unescape(String text) {
        if (text.indexOf('\\') < 0) return text;
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            c = text.charAt(++i);
            switch (c) {
                case 'b' -> sb.append('\b');
                case 'f' -> sb.append('\f');
                case 'n' -> sb.append('\n');
                case 'r' -> sb.append('\r');
                case 't' -> sb.append('\t');
                case 'u' -> {
                    sb.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16));
                    i += 4;
                }
                default -> sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Escapes a string's quotes, backslashes and control characters for JSON text. */
    public static String escape(String text) {
        final StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> {
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    // ---- writing

    public static String field(String name, int value) {
        return quote(name) + ": " + value;
    }

    public static String field(String name, long value) {
        return quote(name) + ": " + quote(Long.toString(value));
    }

    public static String field(String name, boolean value) {
        return quote(name) + ": " + value;
    }

    public static String field(String name, String value) {
        return quote(name) + ": " + quote(escape(value));
    }

    public static String field(String name, Bytes value) {
        return quote(name) + ": " + quote(value.toBase64());
    }

    /** A nested message, written with the codec at the given indent. */
    public static <T> String field(String indent, String name, JsonCodec<T> codec, T value) {
        return quote(name) + ": " + codec.toJSON(value, indent, true);
    }

    /** An array of messages, each written with the codec one level in from the given indent. */
    public static <T> String arrayField(String indent, String name, JsonCodec<T> codec, List<T> values) {
        final String itemIndent = indent + "  ";
        return quote(name) + ": [\n"
                + values.stream().map(v -> codec.toJSON(v, itemIndent, false)).collect(Collectors.joining(",\n"))
                + "\n" + indent + "]";
    }

    /** An array of scalars, bytes, strings or enums, written as the field's type asks. */
    public static String arrayField(String name, FieldDefinition field, List<?> values) {
        return quote(name) + ": [" + values.stream().map(v -> value(field.type(), v)).collect(Collectors.joining(", ")) + "]";
    }

    private static String value(FieldType type, Object v) {
        return switch (type) {
            case STRING -> quote(escape((String) v));
            case BYTES -> quote(((Bytes) v).toBase64());
            case ENUM -> quote(((EnumWithProtoMetadata) v).protoName());
            case INT64, UINT64, SINT64 -> quote(v.toString());
            default -> v.toString();
        };
    }

    private static String quote(String text) {
        return "\"" + text + "\"";
    }
}
