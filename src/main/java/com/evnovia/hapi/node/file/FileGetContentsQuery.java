package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.codec.FileGetContentsQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the contents of a file.
 *
 * @param header the header (null when not set)
 * @param fileID the file ID (null when not set)
 */
public record FileGetContentsQuery(
        @Nullable QueryHeader header,
        @Nullable FileID fileID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileGetContentsQuery> PROTOBUF = new FileGetContentsQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final FileGetContentsQuery DEFAULT = new FileGetContentsQuery(null, null);
}
