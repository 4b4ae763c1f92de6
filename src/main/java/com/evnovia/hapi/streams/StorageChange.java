/*
 * Represents one access to a storage slot: the slot key, the value read and, if the slot was also
 * written, the value written. It has protobuf and JSON codecs. The compact constructor fills in a
 * missing slot or read value with empty bytes, but leaves the written value untouched.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.StorageChangeJsonCodec;
import com.evnovia.hapi.streams.codec.StorageChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * One storage slot read and perhaps written.
 *
 * @param slot the slot key
 * @param valueRead the value read
 * @param valueWritten the value written, null if the slot was only read
 */
public record StorageChange(
        @NonNull Bytes slot,
        @NonNull Bytes valueRead,
        @Nullable Bytes valueWritten) {
    /** The protobuf codec. */
    public static final Codec<StorageChange> PROTOBUF = new StorageChangeProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<StorageChange> JSON = new StorageChangeJsonCodec();
    /** The instance with every field at its default. */
    public static final StorageChange DEFAULT = new StorageChange(null, null, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public StorageChange {
        // slot and valueRead default to Bytes.EMPTY. valueWritten is not defaulted, so null (read
        // only) stays distinct from a write of empty bytes.
        if (slot == null) slot = Bytes.EMPTY;
        if (valueRead == null) valueRead = Bytes.EMPTY;
    }
}
