package com.evnovia.hapi.block.stream.protoc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Proto3 scalars here have no has-method: an unset block reads as 0 and an unset bytes field as an
 * empty ByteString. block is uint64 held in a signed long, so 2^63 reads as Long.MIN_VALUE; use
 * Long.toUnsignedString or Long.compareUnsigned. getSiblingHashes accepts indexes 0 to
 * getSiblingHashesCount() - 1.
 */
public interface BlockProofOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.BlockProof)
        MessageOrBuilder {

    /**
     * <code>uint64 block = 1;</code>
     * @return The block.
     */
    long getBlock();

    /**
     * <code>bytes previous_block_root_hash = 2;</code>
     * @return The previousBlockRootHash.
     */
    ByteString getPreviousBlockRootHash();

    /**
     * <code>bytes start_of_block_state_root_hash = 3;</code>
     * @return The startOfBlockStateRootHash.
     */
    ByteString getStartOfBlockStateRootHash();

    /**
     * <code>bytes block_signature = 4;</code>
     * @return The blockSignature.
     */
    ByteString getBlockSignature();

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
     */
    List<MerkleSiblingHash>
    getSiblingHashesList();
    /**
     * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
     */
    MerkleSiblingHash getSiblingHashes(int index);
    /**
     * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
     */
    int getSiblingHashesCount();
    /**
     * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
     */
    List<? extends MerkleSiblingHashOrBuilder>
    getSiblingHashesOrBuilderList();
    /**
     * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
     */
    MerkleSiblingHashOrBuilder getSiblingHashesOrBuilder(
            int index);
}
