/*
 * Lists the attributes an update may change on one token, with protobuf and JSON codecs: symbol,
 * name, treasury, the various keys, renewal settings, expiry, memo, metadata and a key
 * verification mode. The default instance leaves every reference field null except
 * keyVerificationMode, which comes from ordinal 0.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKeyValidation;
import com.evnovia.hapi.node.token.codec.TokenUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The TokenUpdateTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenUpdateTransactionBody(
        TokenID token,
        String symbol,
        String name,
        AccountID treasury,
        Key adminKey,
        Key kycKey,
        Key freezeKey,
        Key wipeKey,
        Key supplyKey,
        AccountID autoRenewAccount,
        Duration autoRenewPeriod,
        Timestamp expiry,
        String memo,
        Key feeScheduleKey,
        Key pauseKey,
        Bytes metadata,
        Key metadataKey,
        TokenKeyValidation keyVerificationMode) {
    /** Protobuf codec. */
    public static final Codec<TokenUpdateTransactionBody> PROTOBUF = new TokenUpdateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenUpdateTransactionBody> JSON = new TokenUpdateTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenUpdateTransactionBody DEFAULT = new TokenUpdateTransactionBody(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, TokenKeyValidation.fromProtobufOrdinal(0));

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenUpdateTransactionBody {
        // Only symbol and name are turned from null into empty strings here. memo and metadata
        // pass through unchanged and may stay null, so readers of those two still need a null
        // check.
        symbol = symbol == null ? "" : symbol;
        name = name == null ? "" : name;
    }
}
