package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.codec.FileGetContentsResponseJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetContentsResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response with the contents of a file.
 *
 * @param header the header (null when not set)
 * @param fileContents the file contents (null when not set)
 */
public record FileGetContentsResponse(
        @Nullable ResponseHeader header,
        @Nullable FileContents fileContents
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileGetContentsResponse> PROTOBUF = new FileGetContentsResponseProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileGetContentsResponse> JSON = new FileGetContentsResponseJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileGetContentsResponse DEFAULT = new FileGetContentsResponse(null, null);
}
