package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.codec.FileGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response with the information about a file.
 *
 * @param header the header (null when not set)
 * @param fileInfo the file info (null when not set)
 */
public record FileGetInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable FileInfo fileInfo
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileGetInfoResponse> PROTOBUF = new FileGetInfoResponseProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileGetInfoResponse> JSON = new FileGetInfoResponseJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileGetInfoResponse DEFAULT = new FileGetInfoResponse(null, null);
}
