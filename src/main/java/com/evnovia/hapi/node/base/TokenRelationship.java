/*
 * Describes one account's relationship with a token: identifier, symbol, balance, KYC and freeze
 * statuses, decimals and an automatic-association flag, with a protobuf codec. DEFAULT gets its
 * two statuses through the enums' fromProtobufOrdinal(0), so those enums must keep ordinal 0
 * mapped.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenRelationshipProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The relationship of an account with one token type.
 *
 * @param tokenId Field 1, tokenId
 * @param symbol Field 2, symbol
 * @param balance Field 3, balance
 * @param kycStatus Field 4, kycStatus
 * @param freezeStatus Field 5, freezeStatus
 * @param decimals Field 6, decimals
 * @param automaticAssociation Field 7, automatic_association
 */
public record TokenRelationship(
        @Nullable TokenID tokenId,
        @NonNull String symbol,
        long balance,
        TokenKycStatus kycStatus,
        TokenFreezeStatus freezeStatus,
        int decimals,
        boolean automaticAssociation
) {
    /** Protobuf codec */
    public static final Codec<TokenRelationship> PROTOBUF = new TokenRelationshipProtoCodec();
    /** The instance with every field at its default */
    public static final TokenRelationship DEFAULT = new TokenRelationship(null, "", 0L, TokenKycStatus.fromProtobufOrdinal(0), TokenFreezeStatus.fromProtobufOrdinal(0), 0, false);

    /** Turns null values into the defaults. */
    public TokenRelationship {
        // Only symbol is replaced when null, becoming an empty string. The other reference
        // components are stored as passed.
        symbol = symbol != null ? symbol : "";
    }
}
