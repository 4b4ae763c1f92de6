/*
 * Holds one NFT's state as an immutable record and offers a builder to assemble it field by field.
 * Metadata is the only field guaranteed non-null: the compact constructor turns a null into
 * Bytes.EMPTY, so this holds for DEFAULT, direct construction and builder output alike. Every
 * other reference field may be null and is stored as given. The builder starts from the same
 * values as DEFAULT and passes its fields straight to the canonical constructor.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.codec.NftJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NftProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * One non-fungible token: its owner, spender, mint time, metadata and links in the owner's NFT list.
 */
public record Nft(
        NftID nftId,
        AccountID ownerId,
        AccountID spenderId,
        Timestamp mintTime,
        @NonNull Bytes metadata,
        NftID ownerPreviousNftId,
        NftID ownerNextNftId) {
    /** Protobuf codec for reading and writing Nft */
    public static final Codec<Nft> PROTOBUF = new NftProtoCodec();
    /** JSON codec for reading and writing Nft */
    public static final JsonCodec<Nft> JSON = new NftJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final Nft DEFAULT = new Nft(null, null, null, null, Bytes.EMPTY, null, null);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public Nft {
        // Reassigning the parameter works here because a compact constructor copies its parameters
        // into the fields only after its body has run.
        if (metadata == null) metadata = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for Nft. */
    public static final class Builder {
        private NftID nftId = null;
        private AccountID ownerId = null;
        private AccountID spenderId = null;
        private Timestamp mintTime = null;
        /**
         * Starts as Bytes.EMPTY to match DEFAULT. A null passed to the metadata setter is kept
         * here and is only replaced when build runs the record constructor.
         */
        private Bytes metadata = Bytes.EMPTY;
        private NftID ownerPreviousNftId = null;
        private NftID ownerNextNftId = null;

        /** Builds the record. */
        public Nft build() {
            // Goes through the canonical constructor, so the null-to-empty rule for metadata also
            // applies to built records.
            return new Nft(nftId, ownerId, spenderId, mintTime, metadata, ownerPreviousNftId, ownerNextNftId);
        }

        /** Sets nftId. */
        public Builder nftId(NftID nftId) {
            this.nftId = nftId;
            return this;
        }

        /** Sets ownerId. */
        public Builder ownerId(AccountID ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        /** Sets spenderId. */
        public Builder spenderId(AccountID spenderId) {
            this.spenderId = spenderId;
            return this;
        }

        /** Sets mintTime. */
        public Builder mintTime(Timestamp mintTime) {
            this.mintTime = mintTime;
            return this;
        }

        /** Sets metadata. */
        public Builder metadata(Bytes metadata) {
            this.metadata = metadata;
            return this;
        }

        /** Sets ownerPreviousNftId. */
        public Builder ownerPreviousNftId(NftID ownerPreviousNftId) {
            this.ownerPreviousNftId = ownerPreviousNftId;
            return this;
        }

        /** Sets ownerNextNftId. */
        public Builder ownerNextNftId(NftID ownerNextNftId) {
            this.ownerNextNftId = ownerNextNftId;
            return this;
        }
    }
}
