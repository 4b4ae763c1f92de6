/*
 * Holds one account's tie to one token as an immutable record: its balance, its freeze and KYC
 * flags, whether it was an automatic association, and the neighbouring token IDs in the account's
 * list. Static protobuf and JSON codec instances serialize it. DEFAULT holds every field at its
 * zero value. The nested Builder collects values field by field until build creates the record.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.TokenRelationJsonCodec;
import com.evnovia.hapi.node.state.token.codec.TokenRelationProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The relation of one account to one token, linked into the account's token list.
 */
public record TokenRelation(
        TokenID tokenId,
        AccountID accountId,
        long balance,
        boolean frozen,
        boolean kycGranted,
        boolean automaticAssociation,
        TokenID previousToken,
        TokenID nextToken) {
    /** Protobuf codec for reading and writing TokenRelation */
    public static final Codec<TokenRelation> PROTOBUF = new TokenRelationProtoCodec();
    /** JSON codec for reading and writing TokenRelation */
    public static final JsonCodec<TokenRelation> JSON = new TokenRelationJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final TokenRelation DEFAULT = new TokenRelation(null, null, 0L, false, false, false, null, null);


    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        // Each call makes a fresh builder, so separate callers never share state, and its starting
        // values equal those of DEFAULT.
        return new Builder();
    }

    /** Builder for TokenRelation. */
    public static final class Builder {
        /**
         * These mutable fields mirror the record components and start from the same values DEFAULT
         * uses, so build on an untouched builder gives a record equal to DEFAULT.
         */
        private TokenID tokenId = null;
        private AccountID accountId = null;
        private long balance = 0L;
        private boolean frozen = false;
        private boolean kycGranted = false;
        private boolean automaticAssociation = false;
        private TokenID previousToken = null;
        private TokenID nextToken = null;

        /** Builds the record. */
        public TokenRelation build() {
            // Copies the current field values into a new record, so the builder stays usable and
            // later setter calls do not change records already built. The arguments are
            // positional, so their order must follow the record components.
            return new TokenRelation(tokenId, accountId, balance, frozen, kycGranted, automaticAssociation, previousToken, nextToken);
        }

        /** Sets tokenId. */
        public Builder tokenId(TokenID tokenId) {
            // Like every setter here, it stores the value without any check, so null IDs and
            // negative balances pass through, and it returns this so calls can be chained.
            this.tokenId = tokenId;
            return this;
        }

        /** Sets accountId. */
        public Builder accountId(AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /** Sets balance. */
        public Builder balance(long balance) {
            this.balance = balance;
            return this;
        }

        /** Sets frozen. */
        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /** Sets kycGranted. */
        public Builder kycGranted(boolean kycGranted) {
            this.kycGranted = kycGranted;
            return this;
        }

        /** Sets automaticAssociation. */
        public Builder automaticAssociation(boolean automaticAssociation) {
            this.automaticAssociation = automaticAssociation;
            return this;
        }

        /** Sets previousToken. */
        public Builder previousToken(TokenID previousToken) {
            this.previousToken = previousToken;
            return this;
        }

        /** Sets nextToken. */
        public Builder nextToken(TokenID nextToken) {
            this.nextToken = nextToken;
            return this;
        }
    }
}
