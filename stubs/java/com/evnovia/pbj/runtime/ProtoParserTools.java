/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the values of protobuf fields, each after its tag. */
public final class ProtoParserTools {
    /** How far a tag's field number is shifted past its wire type. */
    public static final int TAG_FIELD_OFFSET = 3;

    private ProtoParserTools() {}

    /** Adds the value, first swapping an unmodifiable list for a modifiable copy; returns the list to keep. */
    public static <T> List<T> addToList(List<T> list, T value) {
        if (!(list instanceof ArrayList)) list = new ArrayList<>(list);
        list.add(value);
        return list;
    }

    public static int readInt32(ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    public static int readUint32(ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    public static long readInt64(ReadableSequentialData input) {
        return input.readVarLong(false);
    }

    public static long readUint64(ReadableSequentialData input) {
        return input.readVarLong(false);
    }

    public static long readSignedInt64(ReadableSequentialData input) {
        return input.readVarLong(true);
    }

    public static boolean readBool(ReadableSequentialData input) {
        return input.readVarLong(false) != 0;
    }

    /** @return the enum value's number, which the enum's fromProtobufOrdinal maps */
    public static int readEnum(ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    /** Reads a length-delimited UTF-8 string of at most maxSize bytes. */
    public static String readString(ReadableSequentialData input, long maxSize) throws ParseException {
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .decode(ByteBuffer.wrap(input.readBytes(readLength(input, maxSize))))
                    .toString();
        } catch (CharacterCodingException e) {
            throw new ParseException(e);
        }
    }

    /** Reads a length-delimited run of at most maxSize bytes. */
    public static Bytes readBytes(ReadableSequentialData input, long maxSize) throws ParseException {
        return Bytes.wrap(input.readBytes(readLength(input, maxSize)));
    }

    private static int readLength(ReadableSequentialData input, long maxSize) throws ParseException {
        final int length = input.readVarInt(false);
        if (length < 0 || length > maxSize) throw new ParseException("Length " + length + " is out of range 0.." + maxSize);
        return length;
    }

    /** Skips the value of a field of the given wire type whose tag was just read. */
    public static void skipField(ReadableSequentialData input, ProtoConstants wireType, long maxSize) throws ParseException {
        switch (wireType) {
            case WIRE_TYPE_VARINT_OR_ZIGZAG -> input.readVarLong(false);
            case WIRE_TYPE_FIXED_64_BIT -> input.skip(8);
            case WIRE_TYPE_FIXED_32_BIT -> input.skip(4);
            case WIRE_TYPE_DELIMITED -> input.skip(readLength(input, maxSize));
            case WIRE_TYPE_GROUP_START -> {
                int tag;
                while (((tag = input.readVarInt(false)) & ProtoConstants.TAG_WIRE_TYPE_MASK) != WIRE_TYPE_GROUP_END_NUMBER) {
                    skipField(input, ProtoConstants.get(tag & ProtoConstants.TAG_WIRE_TYPE_MASK), maxSize);
                }
            }
            case WIRE_TYPE_GROUP_END -> throw new ParseException("Group end without a group start");
        }
    }

    private static final int WIRE_TYPE_GROUP_END_NUMBER = ProtoConstants.WIRE_TYPE_GROUP_END.ordinal();
}
