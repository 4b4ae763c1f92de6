package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.codec.FileGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the information about a file.
 *
 * @param header the header (null when not set)
 * @param fileID the file ID (null when not set)
 */
public record FileGetInfoQuery(
        @Nullable QueryHeader header,
        @Nullable FileID fileID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileGetInfoQuery> PROTOBUF = new FileGetInfoQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final FileGetInfoQuery DEFAULT = new FileGetInfoQuery(null, null);
}
