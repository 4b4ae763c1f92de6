package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NftTransferJsonCodec;
import com.evnovia.hapi.node.base.codec.NftTransferProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A transfer of one non-fungible token from a sender account to a receiver account.
 *
 * @param senderAccountId Field 1, sender_account_id
 * @param receiverAccountId Field 2, receiver_account_id
 * @param serialNumber Field 3, serial_number
 */
public record NftTransfer(@Nullable AccountID senderAccountId, @Nullable AccountID receiverAccountId, long serialNumber) {
    /** Protobuf codec */
    public static final Codec<NftTransfer> PROTOBUF = new NftTransferProtoCodec();
    /** JSON codec */
    public static final JsonCodec<NftTransfer> JSON = new NftTransferJsonCodec();
    /** The instance with every field at its default */
    public static final NftTransfer DEFAULT = new NftTransfer(null, null, 0L);
}
