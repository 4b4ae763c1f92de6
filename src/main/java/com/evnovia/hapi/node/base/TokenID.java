/*
 * Identifies a token type by three longs (shard, realm and token number) as an immutable record
 * with protobuf and JSON codecs. The Builder keeps mutable copies of the three numbers, starting
 * at zero, and build snapshots them into a new record. Records compare by all three numbers, so
 * two IDs with equal parts are equal.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The identifier of a token type: shard, realm and token number.
 *
 * @param shardNum Field 1, shardNum
 * @param realmNum Field 2, realmNum
 * @param tokenNum Field 3, tokenNum
 */
public record TokenID(long shardNum, long realmNum, long tokenNum) {
    /** Protobuf codec */
    public static final Codec<TokenID> PROTOBUF = new TokenIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<TokenID> JSON = new TokenIDJsonCodec();
    /** The instance with every field at its default */
    public static final TokenID DEFAULT = new TokenID(0L, 0L, 0L);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of TokenID */
    public static final class Builder {
        /**
         * All parts start at 0, so an untouched builder builds a value equal to DEFAULT. No sign
         * check is made on any part.
         */
        private long shardNum = 0L;
        private long realmNum = 0L;
        private long tokenNum = 0L;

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

        /** Sets the tokenNum. */
        public Builder tokenNum(long value) {
            this.tokenNum = value;
            return this;
        }

        /** Builds the TokenID. */
        public TokenID build() {
            // Arguments go in shard, realm, token order to match the record components. For
            // example, realmNum(0).tokenNum(5) gives TokenID[shardNum=0, realmNum=0, tokenNum=5].
            return new TokenID(shardNum, realmNum, tokenNum);
        }
    }
}
