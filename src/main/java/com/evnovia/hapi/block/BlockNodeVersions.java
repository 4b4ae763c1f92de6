package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.BlockNodeVersionsProtoCodec;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Versions of a block node.
 *
 * @param addressBookVersion address book version
 * @param streamProtoVersion stream proto version
 * @param softwareVersion software version
 */
public record BlockNodeVersions(
        @Nullable SemanticVersion addressBookVersion,
        @Nullable SemanticVersion streamProtoVersion,
        @Nullable SemanticVersion softwareVersion
) {
    /** Protobuf codec for this message. */
    public static final Codec<BlockNodeVersions> PROTOBUF = new BlockNodeVersionsProtoCodec();

    /** Instance with every field at its default value. */
    public static final BlockNodeVersions DEFAULT = new BlockNodeVersions(null, null, null);
}
