/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime.io;

import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;
import java.util.Arrays;

/** A growable byte array that is written to and read from in order. */
public final class SequentialData implements ReadableSequentialData, WritableSequentialData {
    private byte[] data;
    private long position;
    private long limit;

    /** An empty buffer to write to. */
    public SequentialData() {
        this(new byte[64], 0);
    }

    /** A buffer to read the first length bytes of data from. */
    public SequentialData(byte[] data, int length) {
        this.data = data;
        this.limit = length;
    }

    @Override
    public long position() {
        return position;
    }

    @Override
    public long limit() {
        return limit;
    }

    @Override
    public void limit(long limit) {
        this.limit = Math.max(position, Math.min(limit, data.length));
    }

    @Override
    public byte readByte() {
        if (position >= limit) throw new EOFException();
        return data[(int) position++];
    }

    @Override
    public void skip(long count) {
        if (count < 0 || count > remaining()) throw new EOFException();
        position += count;
    }

    @Override
    public byte[] readBytes(int count) {
        if (count < 0 || count > remaining()) throw new EOFException();
        final byte[] bytes = Arrays.copyOfRange(data, (int) position, (int) position + count);
        position += count;
        return bytes;
    }

    @Override
    public void writeByte(byte b) {
        ensure(1);
        data[(int) position++] = b;
        limit = Math.max(limit, position);
    }

    @Override
    public void writeBytes(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, (int) position, bytes.length);
        position += bytes.length;
        limit = Math.max(limit, position);
    }

    private void ensure(int more) {
        if (position + more > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, (int) position + more));
    }

    /** @return the bytes written so far */
    public Bytes toBytes() {
        return Bytes.wrap(Arrays.copyOf(data, (int) position));
    }
}
