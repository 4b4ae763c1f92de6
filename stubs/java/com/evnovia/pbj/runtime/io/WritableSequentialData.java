/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime.io;

/** Data written in order. */
public interface WritableSequentialData {
    /** Writes one byte. */
    void writeByte(byte b);

    /** Writes all of the given bytes. */
    void writeBytes(byte[] bytes);

    /** Writes a varint of up to 64 bits, zigzag encoded when asked. */
    default void writeVarLong(long value, boolean zigZag) {
        long v = zigZag ? (value << 1) ^ (value >> 63) : value;
        while ((v & ~0x7FL) != 0) {
            writeByte((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        writeByte((byte) v);
    }

    /** Writes an int as a varint: a negative one takes ten bytes, as in protobuf, unless zigzag encoded. */
    default void writeVarInt(int value, boolean zigZag) {
        writeVarLong(zigZag ? ((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL : value, false);
    }
}
