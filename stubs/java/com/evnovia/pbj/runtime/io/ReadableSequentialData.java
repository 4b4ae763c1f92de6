/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime.io;

import com.evnovia.pbj.runtime.io.stream.EOFException;

/** Data read in order from a position up to a limit. Reading past the limit throws {@link EOFException}. */
public interface ReadableSequentialData {
    /** @return the offset of the next byte to read */
    long position();

    /** @return the offset that reading stops at */
    long limit();

    /** Moves the limit, never past the end of the data nor before the position. */
    void limit(long limit);

    /** @return the number of bytes left before the limit */
    default long remaining() {
        return limit() - position();
    }

    /** @return whether any byte is left before the limit */
    default boolean hasRemaining() {
        return position() < limit();
    }

    /** @return the next byte */
    byte readByte();

    /** Skips the given number of bytes. */
    void skip(long count);

    /** @return the next count bytes */
    byte[] readBytes(int count);

    /** Reads a varint of up to 64 bits, zigzag decoded when asked. */
    default long readVarLong(boolean zigZag) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            final byte b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) return zigZag ? (value >>> 1) ^ -(value & 1) : value;
        }
        throw new IllegalStateException("Malformed varint");
    }

    /** Reads a varint and keeps its low 32 bits, zigzag decoded when asked. */
    default int readVarInt(boolean zigZag) {
        final long value = readVarLong(false);
        return zigZag ? ((int) value >>> 1) ^ -((int) value & 1) : (int) value;
    }
}
