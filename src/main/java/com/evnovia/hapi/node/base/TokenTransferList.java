/*
 * Groups the transfers of one token type: the token, fungible account amounts, non-fungible
 * transfers and an optional expected decimals count, with protobuf and JSON codecs.
 * expectedDecimals is a boxed Integer so that it can be null, which is distinct from 0.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenTransferListJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenTransferListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The transfers of one token type: fungible amounts and non-fungible tokens.
 *
 * @param token Field 1, token
 * @param transfers Field 2, transfers
 * @param nftTransfers Field 3, nftTransfers
 * @param expectedDecimals Field 4, expected_decimals
 */
public record TokenTransferList(
        @Nullable TokenID token,
        @NonNull List<AccountAmount> transfers,
        @NonNull List<NftTransfer> nftTransfers,
        @Nullable Integer expectedDecimals
) {
    /** Protobuf codec */
    public static final Codec<TokenTransferList> PROTOBUF = new TokenTransferListProtoCodec();
    /** JSON codec */
    public static final JsonCodec<TokenTransferList> JSON = new TokenTransferListJsonCodec();
    /** The instance with every field at its default */
    public static final TokenTransferList DEFAULT = new TokenTransferList(null, Collections.emptyList(), Collections.emptyList(), null);

    /** Turns null values into the defaults. */
    public TokenTransferList {
        // Both lists become the shared empty list when null, so callers may loop over them
        // directly. token and expectedDecimals stay null if null is passed.
        transfers = transfers != null ? transfers : Collections.emptyList();
        nftTransfers = nftTransfers != null ? nftTransfers : Collections.emptyList();
    }
}
