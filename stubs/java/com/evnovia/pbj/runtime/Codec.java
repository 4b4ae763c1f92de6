/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.SequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads and writes one kind of message in the protobuf wire format.
 *
 * @param <T> the message type
 */
public interface Codec<T> {
    /** How deep messages may nest when the caller names no limit. */
    int DEFAULT_MAX_DEPTH = 512;

    /**
     * Parses a message from the input up to its limit.
     *
     * @param input the data to read
     * @param strictMode whether an unknown field is refused rather than skipped
     * @param maxDepth how many more levels of nested messages may follow
     * @return the message
     * @throws ParseException if the data is not a valid message
     */
    @NonNull
    T parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException;

    /** Parses, skipping unknown fields. */
    @NonNull
    default T parse(@NonNull ReadableSequentialData input) throws ParseException {
        return parse(input, false, DEFAULT_MAX_DEPTH);
    }

    /** Parses, refusing unknown fields. */
    @NonNull
    default T parseStrict(@NonNull ReadableSequentialData input) throws ParseException {
        return parse(input, true, DEFAULT_MAX_DEPTH);
    }

    /** Parses all the given bytes, skipping unknown fields. */
    @NonNull
    default T parse(@NonNull Bytes bytes) throws ParseException {
        return parse(bytes.toReadableSequentialData());
    }

    /** Parses all the given bytes, refusing unknown fields. */
    @NonNull
    default T parseStrict(@NonNull Bytes bytes) throws ParseException {
        return parseStrict(bytes.toReadableSequentialData());
    }

    /** Writes the message. */
    void write(@NonNull T item, @NonNull WritableSequentialData output) throws IOException;

    /** @return how many bytes the message at the input takes; the input is read past it */
    int measure(@NonNull ReadableSequentialData input) throws ParseException;

    /** @return how many bytes {@link #write} writes for the message */
    int measureRecord(T item);

    /** @return whether the message at the input equals the given one */
    default boolean fastEquals(@NonNull T item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    /** @return the message written to bytes */
    @NonNull
    default Bytes toBytes(@NonNull T item) {
        final SequentialData out = new SequentialData();
        try {
            write(item, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toBytes();
    }
}
