package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.BlockAcknowledgementProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Acknowledgement of a block.
 *
 * @param blockNumber block number
 * @param blockRootHash block root hash
 * @param blockAlreadyExists block already exists
 */
public record BlockAcknowledgement(
        long blockNumber,
        @NonNull Bytes blockRootHash,
        boolean blockAlreadyExists
) {
    /** Protobuf codec for this message. */
    public static final Codec<BlockAcknowledgement> PROTOBUF = new BlockAcknowledgementProtoCodec();

    /** Instance with every field at its default value. */
    public static final BlockAcknowledgement DEFAULT = new BlockAcknowledgement(0, Bytes.EMPTY, false);

    /**
     * Fills in defaults for null fields.
     */
    public BlockAcknowledgement {
        if (blockRootHash == null) {
            blockRootHash = Bytes.EMPTY;
        }
    }
}
