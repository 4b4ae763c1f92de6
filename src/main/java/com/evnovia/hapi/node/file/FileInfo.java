package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.file.codec.FileInfoJsonCodec;
import com.evnovia.hapi.node.file.codec.FileInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Information about a file. The project's own files show none of its fields.
 */
public record FileInfo() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileInfo> PROTOBUF = new FileInfoProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileInfo> JSON = new FileInfoJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileInfo DEFAULT = new FileInfo();
}
