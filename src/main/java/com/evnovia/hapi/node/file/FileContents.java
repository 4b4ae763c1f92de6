package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.file.codec.FileContentsJsonCodec;
import com.evnovia.hapi.node.file.codec.FileContentsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The contents of a file. The project's own files show none of its fields.
 */
public record FileContents() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileContents> PROTOBUF = new FileContentsProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileContents> JSON = new FileContentsJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileContents DEFAULT = new FileContents();
}
