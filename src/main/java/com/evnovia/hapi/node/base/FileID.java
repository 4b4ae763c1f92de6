/*
 * Names a file by shard, realm and file number, with protobuf and JSON codecs and an all-zero
 * DEFAULT. The record can be made directly or through the mutable Builder, whose setters return
 * the builder so calls chain and whose build copies the three current values into a new immutable
 * FileID.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FileIDJsonCodec;
import com.evnovia.hapi.node.base.codec.FileIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The identifier of a file: shard, realm and file number.
 *
 * @param shardNum Field 1, shardNum
 * @param realmNum Field 2, realmNum
 * @param fileNum Field 3, fileNum
 */
public record FileID(long shardNum, long realmNum, long fileNum) {
    /** Protobuf codec */
    public static final Codec<FileID> PROTOBUF = new FileIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<FileID> JSON = new FileIDJsonCodec();
    /** The instance with every field at its default */
    public static final FileID DEFAULT = new FileID(0L, 0L, 0L);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of FileID */
    public static final class Builder {
        /**
         * Each field starts at 0, so a part left unset matches DEFAULT; for example
         * newBuilder().fileNum(5).build() gives FileID(0, 0, 5).
         */
        private long shardNum = 0L;
        private long realmNum = 0L;
        private long fileNum = 0L;

        /** Sets the shardNum. */
        public Builder shardNum(long value) {
            this.shardNum = value;
            return this;
        }

        /** Sets the realmNum. */
        public Builder realmNum(long value) {
            this.realmNum = value;
            return this;
        }

        /** Sets the fileNum. */
        public Builder fileNum(long value) {
            this.fileNum = value;
            return this;
        }

        /** Builds the FileID. */
        public FileID build() {
            // The builder is not reset, so build can be called again after more setter calls, each
            // time giving a separate record.
            return new FileID(shardNum, realmNum, fileNum);
        }
    }
}
