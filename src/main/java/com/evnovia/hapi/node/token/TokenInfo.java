/*
 * Holds every attribute reported for one token, with its protobuf codec and a default instance.
 * The attributes run from identity and supply figures through keys, statuses and expiry to custom
 * fees. The compact constructor replaces null strings, the fee list and the two byte fields with
 * empty values, so code reading them needs no null checks. Keys, IDs, timestamps and durations are
 * left as given and may be null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenPauseStatus;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.codec.TokenInfoProtoCodec;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Collections;
import java.util.List;

/**
 * The TokenInfo message, its fields as its protobuf codec reads and writes them.
 */
public record TokenInfo(
        TokenID tokenId,
        String name,
        String symbol,
        int decimals,
        long totalSupply,
        AccountID treasury,
        Key adminKey,
        Key kycKey,
        Key freezeKey,
        Key wipeKey,
        Key supplyKey,
        TokenFreezeStatus defaultFreezeStatus,
        TokenKycStatus defaultKycStatus,
        boolean deleted,
        AccountID autoRenewAccount,
        Duration autoRenewPeriod,
        Timestamp expiry,
        String memo,
        TokenType tokenType,
        TokenSupplyType supplyType,
        long maxSupply,
        Key feeScheduleKey,
        List<CustomFee> customFees,
        Key pauseKey,
        TokenPauseStatus pauseStatus,
        Bytes ledgerId,
        Bytes metadata,
        Key metadataKey) {
    /** Protobuf codec. */
    public static final Codec<TokenInfo> PROTOBUF = new TokenInfoProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenInfo DEFAULT = new TokenInfo(null, null, null, 0, 0L, null, null, null, null, null, null, TokenFreezeStatus.fromProtobufOrdinal(0), TokenKycStatus.fromProtobufOrdinal(0), false, null, null, null, null, TokenType.fromProtobufOrdinal(0), TokenSupplyType.fromProtobufOrdinal(0), 0L, null, null, null, TokenPauseStatus.fromProtobufOrdinal(0), null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenInfo {
        // All three string fields follow the same null-to-empty rule. A record built with null
        // here therefore equals, under the record's equals, one built with an empty string.
        name = name == null ? "" : name;
        symbol = symbol == null ? "" : symbol;
        memo = memo == null ? "" : memo;
        // customFees and the two Bytes fields follow the same rule. metadataKey and the other Key
        // fields are not touched. In DEFAULT the enum fields come from ordinal 0 rather than from
        // null.
        customFees = customFees == null ? Collections.emptyList() : customFees;
        ledgerId = ledgerId == null ? Bytes.EMPTY : ledgerId;
        metadata = metadata == null ? Bytes.EMPTY : metadata;
    }
}
