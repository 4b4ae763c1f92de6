/*
 * Declares read-only accessors for a record of a block number, timestamps and hash bytes; each
 * Timestamp field pairs a presence check with a getter, and the repeated hash field is read as a
 * list, by count or by index.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.ByteString;

import java.util.List;

public interface BlockStreamInfoOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    long getBlockNumber();

    /**
     * By protobuf convention an unset message field reads as its default instance, not null, so
     * only this check tells unset apart.
     */
    boolean hasBlockTime();
    com.evretor.api.proto.java.Timestamp getBlockTime();
    com.evretor.api.proto.java.TimestampOrBuilder getBlockTimeOrBuilder();

    ByteString getTrailingOutputHashes();

    ByteString getTrailingBlockHashes();

    ByteString getInputTreeRootHash();

    ByteString getStartOfBlockStateHash();

    int getNumPrecedingOutputItems();

    List<ByteString> getRightmostPrecedingOutputTreeHashesList();

    int getRightmostPrecedingOutputTreeHashesCount();

    ByteString getRightmostPrecedingOutputTreeHashes(int index);

    boolean hasBlockEndTime();
    com.evretor.api.proto.java.Timestamp getBlockEndTime();

    com.evretor.api.proto.java.TimestampOrBuilder getBlockEndTimeOrBuilder();
}
