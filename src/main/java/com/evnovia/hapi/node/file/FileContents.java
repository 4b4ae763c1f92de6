package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileContentsJsonCodec;
import com.evnovia.hapi.node.file.codec.FileContentsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The contents of a file.
 *
 * @param fileID the file (null when not set)
 * @param contents the file's bytes
 */
public record FileContents(
        @Nullable FileID fileID,
        @NonNull Bytes contents
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileContents> PROTOBUF = new FileContentsProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileContents> JSON = new FileContentsJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileContents DEFAULT = new FileContents(null, null);

    /** Turns null bytes into empty bytes. */
    public FileContents {
        contents = contents != null ? contents : Bytes.EMPTY;
    }
}
