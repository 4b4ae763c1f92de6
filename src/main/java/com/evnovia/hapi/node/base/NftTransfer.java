package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NftTransferJsonCodec;
import com.evnovia.hapi.node.base.codec.NftTransferProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A transfer of one non-fungible token from a sender account to a receiver account. The project's own
 * files show none of its fields.
 */
public record NftTransfer() {
    /** Protobuf codec */
    public static final Codec<NftTransfer> PROTOBUF = new NftTransferProtoCodec();
    /** JSON codec */
    public static final JsonCodec<NftTransfer> JSON = new NftTransferJsonCodec();
    /** The instance with every field at its default */
    public static final NftTransfer DEFAULT = new NftTransfer();
}
