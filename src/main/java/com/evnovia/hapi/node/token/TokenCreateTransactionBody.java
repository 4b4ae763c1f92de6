/*
 * Holds a token-creation body with twenty-three fields covering names, keys, supply settings, fees
 * and metadata, with protobuf and JSON codecs. The compact constructor turns a null name, symbol
 * or memo into an empty string, a null fee list into the immutable empty list, and null metadata
 * into Bytes.EMPTY. Keys, IDs, times and the two enum fields stay null if passed null. DEFAULT
 * sets tokenType and supplyType to the constants for protobuf ordinal 0 through
 * fromProtobufOrdinal, and sets numeric and boolean fields to 0 and false.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.codec.TokenCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Collections;
import java.util.List;

/**
 * The TokenCreateTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenCreateTransactionBody(
        String name,
        String symbol,
        int decimals,
        long initialSupply,
        AccountID treasury,
        Key adminKey,
        Key kycKey,
        Key freezeKey,
        Key wipeKey,
        Key supplyKey,
        boolean freezeDefault,
        Timestamp expiry,
        AccountID autoRenewAccount,
        Duration autoRenewPeriod,
        String memo,
        TokenType tokenType,
        TokenSupplyType supplyType,
        long maxSupply,
        Key feeScheduleKey,
        List<CustomFee> customFees,
        Key pauseKey,
        Bytes metadata,
        Key metadataKey) {
    /** Protobuf codec. */
    public static final Codec<TokenCreateTransactionBody> PROTOBUF = new TokenCreateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenCreateTransactionBody> JSON = new TokenCreateTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenCreateTransactionBody DEFAULT = new TokenCreateTransactionBody(null, null, 0, 0L, null, null, null, null, null, null, false, null, null, null, null, TokenType.fromProtobufOrdinal(0), TokenSupplyType.fromProtobufOrdinal(0), 0L, null, null, null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenCreateTransactionBody {
        // Each of the five steps handles one field and none depends on another, so their order
        // does not matter.
        name = name == null ? "" : name;
        symbol = symbol == null ? "" : symbol;
        memo = memo == null ? "" : memo;
        customFees = customFees == null ? Collections.emptyList() : customFees;
        // metadata is the only Bytes field here; metadataKey is a Key and is left as given.
        metadata = metadata == null ? Bytes.EMPTY : metadata;
    }
}
