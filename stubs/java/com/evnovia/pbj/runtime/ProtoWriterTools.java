/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.ToIntFunction;

/**
 * Writes protobuf fields, tag and value, and measures them. The field's type decides how a number is encoded. A value
 * equal to its default is left out where skipDefault is true, as proto3 leaves out unset scalars, except for a member
 * of a oneof: a set member is always written.
 */
public final class ProtoWriterTools {
    private ProtoWriterTools() {}

    /**
     * Writes one message.
     *
     * @param <T> the message type
     */
    @FunctionalInterface
    public interface ProtoWriter<T> {
        void write(T item, WritableSequentialData output) throws IOException;
    }

    // ---- tags and varints

    private static void writeTag(WritableSequentialData out, FieldDefinition field, ProtoConstants wireType) {
        out.writeVarInt((field.number() << ProtoParserTools.TAG_FIELD_OFFSET) | wireType.ordinal(), false);
    }

    private static int sizeOfTag(FieldDefinition field) {
        return sizeOfUnsignedVarLong((long) field.number() << ProtoParserTools.TAG_FIELD_OFFSET);
    }

    private static int sizeOfUnsignedVarLong(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    private static int sizeOfDelimited(FieldDefinition field, int length) {
        return sizeOfTag(field) + sizeOfUnsignedVarLong(length) + length;
    }

    // ---- single values without tags

    private static void writeIntValue(WritableSequentialData out, FieldType type, int value) {
        switch (type) {
            case INT32, ENUM -> out.writeVarInt(value, false);
            case UINT32 -> out.writeVarLong(value & 0xFFFFFFFFL, false);
            default -> throw new IllegalArgumentException("Not a 32-bit integer type: " + type);
        }
    }

    private static int sizeOfIntValue(FieldType type, int value) {
        return switch (type) {
            case INT32, ENUM -> sizeOfUnsignedVarLong(value);
            case UINT32 -> sizeOfUnsignedVarLong(value & 0xFFFFFFFFL);
            default -> throw new IllegalArgumentException("Not a 32-bit integer type: " + type);
        };
    }

    private static void writeLongValue(WritableSequentialData out, FieldType type, long value) {
        switch (type) {
            case INT64, UINT64 -> out.writeVarLong(value, false);
            case SINT64 -> out.writeVarLong(value, true);
            default -> throw new IllegalArgumentException("Not a 64-bit integer type: " + type);
        }
    }

    private static int sizeOfLongValue(FieldType type, long value) {
        return switch (type) {
            case INT64, UINT64 -> sizeOfUnsignedVarLong(value);
            case SINT64 -> sizeOfUnsignedVarLong((value << 1) ^ (value >> 63));
            default -> throw new IllegalArgumentException("Not a 64-bit integer type: " + type);
        };
    }

    // ---- scalar fields

    public static void writeInteger(WritableSequentialData out, FieldDefinition field, int value, boolean skipDefault) {
        if (skipDefault && !field.oneOf() && value == 0) return;
        writeTag(out, field, ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG);
        writeIntValue(out, field.type(), value);
    }

    public static int sizeOfInteger(FieldDefinition field, int value, boolean skipDefault) {
        if (skipDefault && !field.oneOf() && value == 0) return 0;
        return sizeOfTag(field) + sizeOfIntValue(field.type(), value);
    }

    public static void writeLong(WritableSequentialData out, FieldDefinition field, long value, boolean skipDefault) {
        if (skipDefault && !field.oneOf() && value == 0) return;
        writeTag(out, field, ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG);
        writeLongValue(out, field.type(), value);
    }

    public static int sizeOfLong(FieldDefinition field, long value, boolean skipDefault) {
        if (skipDefault && !field.oneOf() && value == 0) return 0;
        return sizeOfTag(field) + sizeOfLongValue(field.type(), value);
    }

    public static void writeBoolean(WritableSequentialData out, FieldDefinition field, boolean value, boolean skipDefault) {
        if (skipDefault && !field.oneOf() && !value) return;
        writeTag(out, field, ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG);
        out.writeByte((byte) (value ? 1 : 0));
    }

    public static int sizeOfBoolean(FieldDefinition field, boolean value, boolean skipDefault) {
        return skipDefault && !field.oneOf() && !value ? 0 : sizeOfTag(field) + 1;
    }

    /** Writes an enum value by its number; the value numbered 0, the default, is left out unless it is a oneof member. */
    public static void writeEnum(WritableSequentialData out, FieldDefinition field, EnumWithProtoMetadata value) {
        if (value == null || (value.protoOrdinal() == 0 && !field.oneOf())) return;
        writeTag(out, field, ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG);
        out.writeVarInt(value.protoOrdinal(), false);
    }

    public static int sizeOfEnum(FieldDefinition field, EnumWithProtoMetadata value) {
        if (value == null || (value.protoOrdinal() == 0 && !field.oneOf())) return 0;
        return sizeOfTag(field) + sizeOfUnsignedVarLong(value.protoOrdinal());
    }

    public static void writeString(WritableSequentialData out, FieldDefinition field, String value, boolean skipDefault)
            throws IOException {
        if (skipDefault && !field.oneOf() && (value == null || value.isEmpty())) return;
        final byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        writeTag(out, field, ProtoConstants.WIRE_TYPE_DELIMITED);
        out.writeVarInt(bytes.length, false);
        out.writeBytes(bytes);
    }

    public static int sizeOfString(FieldDefinition field, String value, boolean skipDefault) {
        if (skipDefault && !field.oneOf() && (value == null || value.isEmpty())) return 0;
        return sizeOfDelimited(field, value == null ? 0 : value.getBytes(StandardCharsets.UTF_8).length);
    }

    public static void writeBytes(WritableSequentialData out, FieldDefinition field, RandomAccessData value, boolean skipDefault)
            throws IOException {
        if (skipDefault && !field.oneOf() && (value == null || value.length() == 0)) return;
        final byte[] bytes = value == null ? new byte[0] : value.toByteArray();
        writeTag(out, field, ProtoConstants.WIRE_TYPE_DELIMITED);
        out.writeVarInt(bytes.length, false);
        out.writeBytes(bytes);
    }

    public static int sizeOfBytes(FieldDefinition field, RandomAccessData value, boolean skipDefault) {
        if (skipDefault && !field.oneOf() && (value == null || value.length() == 0)) return 0;
        return sizeOfDelimited(field, value == null ? 0 : (int) value.length());
    }

    // ---- messages

    /** Writes a nested message, length first; nothing when the message is null. */
    public static <T> void writeMessage(
            WritableSequentialData out, FieldDefinition field, T message, ProtoWriter<T> writer, ToIntFunction<T> sizeOf)
            throws IOException {
        if (message == null) return;
        writeTag(out, field, ProtoConstants.WIRE_TYPE_DELIMITED);
        out.writeVarInt(sizeOf.applyAsInt(message), false);
        writer.write(message, out);
    }

    public static <T> int sizeOfMessage(FieldDefinition field, T message, ToIntFunction<T> sizeOf) {
        return message == null ? 0 : sizeOfDelimited(field, sizeOf.applyAsInt(message));
    }

    public static <T> void writeMessageList(
            WritableSequentialData out, FieldDefinition field, List<T> list, ProtoWriter<T> writer, ToIntFunction<T> sizeOf)
            throws IOException {
        for (T item : list) {
            writeTag(out, field, ProtoConstants.WIRE_TYPE_DELIMITED);
            out.writeVarInt(sizeOf.applyAsInt(item), false);
            writer.write(item, out);
        }
    }

    public static <T> int sizeOfMessageList(FieldDefinition field, List<T> list, ToIntFunction<T> sizeOf) {
        int size = 0;
        for (T item : list) size += sizeOfDelimited(field, sizeOf.applyAsInt(item));
        return size;
    }

    // ---- repeated scalars: numbers are packed, bytes one field each

    public static void writeLongList(WritableSequentialData out, FieldDefinition field, List<Long> list) {
        if (list.isEmpty()) return;
        writeTag(out, field, ProtoConstants.WIRE_TYPE_DELIMITED);
        int length = 0;
        for (long v : list) length += sizeOfLongValue(field.type(), v);
        out.writeVarInt(length, false);
        for (long v : list) writeLongValue(out, field.type(), v);
    }

    public static int sizeOfLongList(FieldDefinition field, List<Long> list) {
        if (list.isEmpty()) return 0;
        int length = 0;
        for (long v : list) length += sizeOfLongValue(field.type(), v);
        return sizeOfDelimited(field, length);
    }

    public static void writeEnumList(
            WritableSequentialData out, FieldDefinition field, List<? extends EnumWithProtoMetadata> list) {
        if (list.isEmpty()) return;
        writeTag(out, field, ProtoConstants.WIRE_TYPE_DELIMITED);
        int length = 0;
        for (var v : list) length += sizeOfUnsignedVarLong(v.protoOrdinal());
        out.writeVarInt(length, false);
        for (var v : list) out.writeVarInt(v.protoOrdinal(), false);
    }

    public static int sizeOfEnumList(FieldDefinition field, List<? extends EnumWithProtoMetadata> list) {
        if (list.isEmpty()) return 0;
        int length = 0;
        for (var v : list) length += sizeOfUnsignedVarLong(v.protoOrdinal());
        return sizeOfDelimited(field, length);
    }

    public static void writeBytesList(WritableSequentialData out, FieldDefinition field, List<? extends RandomAccessData> list)
            throws IOException {
        for (RandomAccessData v : list) writeBytes(out, field, v, false);
    }

    public static int sizeOfBytesList(FieldDefinition field, List<? extends RandomAccessData> list) {
        int size = 0;
        for (RandomAccessData v : list) size += sizeOfBytes(field, v, false);
        return size;
    }

    // ---- wrapper types (google.protobuf.*Value): a nested message whose field 1 holds the value

    private static FieldDefinition inner(FieldDefinition field) {
        return new FieldDefinition("value", field.type(), false, false, false, 1);
    }

    private static void writeWrapperHead(WritableSequentialData out, FieldDefinition field, int innerSize) {
        writeTag(out, field, ProtoConstants.WIRE_TYPE_DELIMITED);
        out.writeVarInt(innerSize, false);
    }

    public static void writeOptionalInteger(WritableSequentialData out, FieldDefinition field, Integer value) {
        if (value == null) return;
        writeWrapperHead(out, field, sizeOfInteger(inner(field), value, true));
        writeInteger(out, inner(field), value, true);
    }

    public static int sizeOfOptionalInteger(FieldDefinition field, Integer value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfInteger(inner(field), value, true));
    }

    public static void writeOptionalLong(WritableSequentialData out, FieldDefinition field, Long value) {
        if (value == null) return;
        writeWrapperHead(out, field, sizeOfLong(inner(field), value, true));
        writeLong(out, inner(field), value, true);
    }

    public static int sizeOfOptionalLong(FieldDefinition field, Long value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfLong(inner(field), value, true));
    }

    public static void writeOptionalBoolean(WritableSequentialData out, FieldDefinition field, Boolean value) {
        if (value == null) return;
        writeWrapperHead(out, field, sizeOfBoolean(inner(field), value, true));
        writeBoolean(out, inner(field), value, true);
    }

    public static int sizeOfOptionalBoolean(FieldDefinition field, Boolean value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfBoolean(inner(field), value, true));
    }

    public static void writeOptionalString(WritableSequentialData out, FieldDefinition field, String value)
            throws IOException {
        if (value == null) return;
        writeWrapperHead(out, field, sizeOfString(inner(field), value, true));
        writeString(out, inner(field), value, true);
    }

    public static int sizeOfOptionalString(FieldDefinition field, String value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfString(inner(field), value, true));
    }

    public static void writeOptionalBytes(WritableSequentialData out, FieldDefinition field, RandomAccessData value)
            throws IOException {
        if (value == null) return;
        writeWrapperHead(out, field, sizeOfBytes(inner(field), value, true));
        writeBytes(out, inner(field), value, true);
    }

    public static int sizeOfOptionalBytes(FieldDefinition field, RandomAccessData value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfBytes(inner(field), value, true));
    }
}
