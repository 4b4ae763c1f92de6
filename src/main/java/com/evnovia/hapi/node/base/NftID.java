/*
 * Identifies one token serial within a token type, with protobuf and JSON codecs and a DEFAULT of
 * no token and serial 0. tokenId is nullable and no compact constructor replaces a null, so it
 * stays null when unset. The Builder collects both values and build passes them to the record
 * constructor.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NftIDJsonCodec;
import com.evnovia.hapi.node.base.codec.NftIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The identifier of one non-fungible token: its token type and serial number.
 *
 * @param tokenId Field 1, token_id
 * @param serialNumber Field 2, serial_number
 */
public record NftID(@Nullable TokenID tokenId, long serialNumber) {
    /** Protobuf codec */
    public static final Codec<NftID> PROTOBUF = new NftIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<NftID> JSON = new NftIDJsonCodec();
    /** The instance with every field at its default */
    public static final NftID DEFAULT = new NftID(null, 0L);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of NftID */
    public static final class Builder {
        /**
         * Starts null, matching DEFAULT, so newBuilder().serialNumber(3).build() gives NftID(null,
         * 3).
         */
        private TokenID tokenId = null;
        private long serialNumber = 0L;

        /** Sets the tokenId. */
        public Builder tokenId(TokenID value) {
            this.tokenId = value;
            return this;
        }

        /** Sets the tokenId from its builder. */
        public Builder tokenId(TokenID.Builder builder) {
            // Builds the TokenID at once and stores it through the plain setter.
            return tokenId(builder.build());
        }

        /** Sets the serialNumber. */
        public Builder serialNumber(long value) {
            this.serialNumber = value;
            return this;
        }

        /** Builds the NftID. */
        public NftID build() {
            return new NftID(tokenId, serialNumber);
        }
    }
}
