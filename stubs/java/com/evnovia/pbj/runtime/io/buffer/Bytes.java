/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime.io.buffer;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.SequentialData;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Arrays;
import java.util.Base64;

/** An immutable run of bytes, equal to another by content. */
public final class Bytes implements RandomAccessData {
    /** The empty run of bytes. */
    public static final Bytes EMPTY = new Bytes(new byte[0]);

    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    /** Wraps the array without copying it; the caller must not change it afterwards. */
    @NonNull
    public static Bytes wrap(@NonNull byte[] data) {
        return data.length == 0 ? EMPTY : new Bytes(data);
    }

    /** Decodes base64 text. */
    @NonNull
    public static Bytes fromBase64(@NonNull String base64) {
        return wrap(Base64.getDecoder().decode(base64));
    }

    /** @return this run as base64 text */
    @NonNull
    public String toBase64() {
        return Base64.getEncoder().encodeToString(data);
    }

    @Override
    public long length() {
        return data.length;
    }

    @Override
    public byte[] toByteArray() {
        return data.clone();
    }

    /** @return a reader over these bytes, from the first to the last */
    @NonNull
    public ReadableSequentialData toReadableSequentialData() {
        return new SequentialData(data, data.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Bytes other && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "Bytes[" + toBase64() + "]";
    }
}
