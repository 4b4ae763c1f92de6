package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that appends contents to a file.
 *
 * @param fileID the file appended to (null when not set)
 * @param contents the bytes appended
 */
public record FileAppendTransactionBody(
        @Nullable FileID fileID,
        @NonNull Bytes contents
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileAppendTransactionBody> PROTOBUF = new FileAppendTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileAppendTransactionBody> JSON = new FileAppendTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileAppendTransactionBody DEFAULT = new FileAppendTransactionBody(null, null);

    /** Turns null bytes into empty bytes. */
    public FileAppendTransactionBody {
        contents = contents != null ? contents : Bytes.EMPTY;
    }
}
