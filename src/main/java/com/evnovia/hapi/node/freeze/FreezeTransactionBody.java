/*
 * Immutable value holding the fields of a freeze transaction, with shared protobuf and JSON codec
 * instances and a DEFAULT built from zeros and nulls. The compact constructor normalizes fileHash
 * and freezeType so they are never null after construction. updateFile and startTime stay nullable
 * and hold null when not set.
 */
package com.evnovia.hapi.node.freeze;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.codec.FreezeTransactionBodyJsonCodec;
import com.evnovia.hapi.node.freeze.codec.FreezeTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that freezes the network or prepares an upgrade.
 *
 * @param startHour the start hour
 * @param startMin the start min
 * @param endHour the end hour
 * @param endMin the end min
 * @param updateFile the update file (null when not set)
 * @param fileHash the file hash
 * @param startTime the start time (null when not set)
 * @param freezeType the freeze type
 */
public record FreezeTransactionBody(
        int startHour,
        int startMin,
        int endHour,
        int endMin,
        @Nullable FileID updateFile,
        @NonNull Bytes fileHash,
        @Nullable Timestamp startTime,
        @NonNull FreezeType freezeType
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FreezeTransactionBody> PROTOBUF = new FreezeTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FreezeTransactionBody> JSON = new FreezeTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FreezeTransactionBody DEFAULT = new FreezeTransactionBody(0, 0, 0, 0, null, null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public FreezeTransactionBody {
        // A null hash becomes Bytes.EMPTY. DEFAULT passes null here, so DEFAULT.fileHash() is
        // empty rather than null, which the JSON codec's length() check depends on.
        fileHash = fileHash != null ? fileHash : Bytes.EMPTY;
        // fromProtobufOrdinal(0) returns FreezeType.DEFAULT, so a null freezeType ends as that
        // value and code calling protoOrdinal() on it never sees null.
        freezeType = freezeType != null ? freezeType : FreezeType.fromProtobufOrdinal(0);
    }
}
