package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that deletes a file.
 *
 * @param fileID the file ID (null when not set)
 */
public record FileDeleteTransactionBody(
        @Nullable FileID fileID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileDeleteTransactionBody> PROTOBUF = new FileDeleteTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileDeleteTransactionBody> JSON = new FileDeleteTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileDeleteTransactionBody DEFAULT = new FileDeleteTransactionBody(null);
}
