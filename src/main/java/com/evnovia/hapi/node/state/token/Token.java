/*
 * Holds a token's full state as an immutable record, with a builder for assembling it. The compact
 * constructor enforces a fixed null rule: name, symbol, memo, customFees and metadata are never
 * null afterwards, while the IDs, keys and enum fields may stay null and are stored as given. The
 * builder starts from the same values as DEFAULT, and build passes every field to the canonical
 * constructor, so DEFAULT, direct construction and built records all follow that rule. Custom fees
 * can be given either as a ready List or as varargs wrapped by List.of.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.state.token.codec.TokenJsonCodec;
import com.evnovia.hapi.node.state.token.codec.TokenProtoCodec;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * A token in network state: its properties, keys, supply and custom fees.
 */
public record Token(
        TokenID tokenId,
        @NonNull String name,
        @NonNull String symbol,
        int decimals,
        long totalSupply,
        AccountID treasuryAccountId,
        Key adminKey,
        Key kycKey,
        Key freezeKey,
        Key wipeKey,
        Key supplyKey,
        Key feeScheduleKey,
        Key pauseKey,
        long lastUsedSerialNumber,
        boolean deleted,
        TokenType tokenType,
        TokenSupplyType supplyType,
        AccountID autoRenewAccountId,
        long autoRenewSeconds,
        long expirationSecond,
        @NonNull String memo,
        long maxSupply,
        boolean paused,
        boolean accountsFrozenByDefault,
        boolean accountsKycGrantedByDefault,
        @NonNull List<CustomFee> customFees,
        @NonNull Bytes metadata,
        Key metadataKey) {
    /** Protobuf codec for reading and writing Token */
    public static final Codec<Token> PROTOBUF = new TokenProtoCodec();
    /** JSON codec for reading and writing Token */
    public static final JsonCodec<Token> JSON = new TokenJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final Token DEFAULT = new Token(null, "", "", 0, 0L, null, null, null, null, null, null, null, null, 0L, false, TokenType.fromProtobufOrdinal(0), TokenSupplyType.fromProtobufOrdinal(0), null, 0L, 0L, "", 0L, false, false, false, Collections.emptyList(), Bytes.EMPTY, null);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public Token {
        // Each check replaces only null. A non-null String, list or Bytes is kept as the same
        // reference, so a mutable list passed as customFees stays shared with the caller.
        if (name == null) name = "";
        if (symbol == null) symbol = "";
        if (memo == null) memo = "";
        // The replacement is the immutable Collections.emptyList(), so a record built without fees
        // has a list that rejects add and remove.
        if (customFees == null) customFees = Collections.emptyList();
        if (metadata == null) metadata = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for Token. */
    public static final class Builder {
        /**
         * The ID and all the keys start null, as in DEFAULT, and stay null in the built record if
         * never set.
         */
        private TokenID tokenId = null;
        private String name = "";
        private String symbol = "";
        private int decimals = 0;
        private long totalSupply = 0L;
        private AccountID treasuryAccountId = null;
        private Key adminKey = null;
        private Key kycKey = null;
        private Key freezeKey = null;
        private Key wipeKey = null;
        private Key supplyKey = null;
        private Key feeScheduleKey = null;
        private Key pauseKey = null;
        private long lastUsedSerialNumber = 0L;
        private boolean deleted = false;
        /**
         * Uses the enum value for protobuf ordinal 0, the same one DEFAULT uses, so an unset
         * tokenType matches DEFAULT instead of being null.
         */
        private TokenType tokenType = TokenType.fromProtobufOrdinal(0);
        /**
         * Follows the same rule as tokenType: ordinal 0, matching DEFAULT.
         */
        private TokenSupplyType supplyType = TokenSupplyType.fromProtobufOrdinal(0);
        private AccountID autoRenewAccountId = null;
        private long autoRenewSeconds = 0L;
        private long expirationSecond = 0L;
        private String memo = "";
        private long maxSupply = 0L;
        private boolean paused = false;
        private boolean accountsFrozenByDefault = false;
        private boolean accountsKycGrantedByDefault = false;
        private List<CustomFee> customFees = Collections.emptyList();
        private Bytes metadata = Bytes.EMPTY;
        private Key metadataKey = null;

        /** Builds the record. */
        public Token build() {
            // The argument order must match the record component order exactly. Many neighbouring
            // fields share a type (seven Key fields, several longs and booleans), so a swapped
            // pair would still compile but land in the wrong fields.
            return new Token(tokenId, name, symbol, decimals, totalSupply, treasuryAccountId, adminKey, kycKey, freezeKey, wipeKey, supplyKey, feeScheduleKey, pauseKey, lastUsedSerialNumber, deleted, tokenType, supplyType, autoRenewAccountId, autoRenewSeconds, expirationSecond, memo, maxSupply, paused, accountsFrozenByDefault, accountsKycGrantedByDefault, customFees, metadata, metadataKey);
        }

        /** Sets tokenId. */
        public Builder tokenId(TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /** Sets name. */
        public Builder name(String name) {
            // A null name is stored here and only becomes an empty string when build runs the
            // constructor. Symbol, memo, customFees and metadata behave the same way.
            this.name = name;
            return this;
        }

        /** Sets symbol. */
        public Builder symbol(String symbol) {
            this.symbol = symbol;
            return this;
        }

        /** Sets decimals. */
        public Builder decimals(int decimals) {
            this.decimals = decimals;
            return this;
        }

        /** Sets totalSupply. */
        public Builder totalSupply(long totalSupply) {
            this.totalSupply = totalSupply;
            return this;
        }

        /** Sets treasuryAccountId. */
        public Builder treasuryAccountId(AccountID treasuryAccountId) {
            this.treasuryAccountId = treasuryAccountId;
            return this;
        }

        /** Sets adminKey. */
        public Builder adminKey(Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /** Sets kycKey. */
        public Builder kycKey(Key kycKey) {
            this.kycKey = kycKey;
            return this;
        }

        /** Sets freezeKey. */
        public Builder freezeKey(Key freezeKey) {
            this.freezeKey = freezeKey;
            return this;
        }

        /** Sets wipeKey. */
        public Builder wipeKey(Key wipeKey) {
            this.wipeKey = wipeKey;
            return this;
        }

        /** Sets supplyKey. */
        public Builder supplyKey(Key supplyKey) {
            this.supplyKey = supplyKey;
            return this;
        }

        /** Sets feeScheduleKey. */
        public Builder feeScheduleKey(Key feeScheduleKey) {
            this.feeScheduleKey = feeScheduleKey;
            return this;
        }

        /** Sets pauseKey. */
        public Builder pauseKey(Key pauseKey) {
            this.pauseKey = pauseKey;
            return this;
        }

        /** Sets lastUsedSerialNumber. */
        public Builder lastUsedSerialNumber(long lastUsedSerialNumber) {
            this.lastUsedSerialNumber = lastUsedSerialNumber;
            return this;
        }

        /** Sets deleted. */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /** Sets tokenType. */
        public Builder tokenType(TokenType tokenType) {
            // Null is stored as is and not replaced by the ordinal-0 value, because the
            // constructor does not check tokenType. A built record can therefore carry a null
            // tokenType.
            this.tokenType = tokenType;
            return this;
        }

        /** Sets supplyType. */
        public Builder supplyType(TokenSupplyType supplyType) {
            this.supplyType = supplyType;
            return this;
        }

        /** Sets autoRenewAccountId. */
        public Builder autoRenewAccountId(AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /** Sets autoRenewSeconds. */
        public Builder autoRenewSeconds(long autoRenewSeconds) {
            this.autoRenewSeconds = autoRenewSeconds;
            return this;
        }

        /** Sets expirationSecond. */
        public Builder expirationSecond(long expirationSecond) {
            this.expirationSecond = expirationSecond;
            return this;
        }

        /** Sets memo. */
        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /** Sets maxSupply. */
        public Builder maxSupply(long maxSupply) {
            this.maxSupply = maxSupply;
            return this;
        }

        /** Sets paused. */
        public Builder paused(boolean paused) {
            this.paused = paused;
            return this;
        }

        /** Sets accountsFrozenByDefault. */
        public Builder accountsFrozenByDefault(boolean accountsFrozenByDefault) {
            this.accountsFrozenByDefault = accountsFrozenByDefault;
            return this;
        }

        /** Sets accountsKycGrantedByDefault. */
        public Builder accountsKycGrantedByDefault(boolean accountsKycGrantedByDefault) {
            this.accountsKycGrantedByDefault = accountsKycGrantedByDefault;
            return this;
        }

        /** Sets customFees. */
        public Builder customFees(List<CustomFee> customFees) {
            // Stores the caller's list without a copy, so later changes to a mutable list show
            // through the built record.
            this.customFees = customFees;
            return this;
        }

        /** Sets customFees from values. */
        public Builder customFees(CustomFee... values) {
            // A null array gives an empty list, and so does customFees() with no arguments.
            // Otherwise List.of gives an unmodifiable list and throws NullPointerException at this
            // call if any fee is null.
            this.customFees = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets metadata. */
        public Builder metadata(Bytes metadata) {
            // Null is allowed here and becomes Bytes.EMPTY in build, matching the field's starting
            // value.
            this.metadata = metadata;
            return this;
        }

        /** Sets metadataKey. */
        public Builder metadataKey(Key metadataKey) {
            // metadataKey has no null rule, so setting it to null leaves the record's metadataKey
            // null.
            this.metadataKey = metadataKey;
            return this;
        }
    }
}
