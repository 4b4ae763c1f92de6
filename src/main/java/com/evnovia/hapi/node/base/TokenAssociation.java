/*
 * Pairs an optional token identifier with an optional account identifier as an immutable record,
 * with protobuf and JSON codecs. Its Builder accepts each part either as a finished value or as
 * that type's builder, which it builds on the spot. Both fields may stay null, and DEFAULT holds
 * two nulls.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenAssociationJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenAssociationProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * An association of a token type with an account.
 *
 * @param tokenId Field 1, token_id
 * @param accountId Field 2, account_id
 */
public record TokenAssociation(@Nullable TokenID tokenId, @Nullable AccountID accountId) {
    /** Protobuf codec */
    public static final Codec<TokenAssociation> PROTOBUF = new TokenAssociationProtoCodec();
    /** JSON codec */
    public static final JsonCodec<TokenAssociation> JSON = new TokenAssociationJsonCodec();
    /** The instance with every field at its default */
    public static final TokenAssociation DEFAULT = new TokenAssociation(null, null);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of TokenAssociation */
    public static final class Builder {
        /**
         * Null until set, so a builder with no setters called builds a value equal to DEFAULT.
         */
        private TokenID tokenId = null;
        private AccountID accountId = null;

        /** Sets the tokenId. */
        public Builder tokenId(TokenID value) {
            this.tokenId = value;
            return this;
        }

        /** Sets the tokenId from its builder. */
        public Builder tokenId(TokenID.Builder builder) {
            // The given builder is built at this moment, so later changes to it are not seen.
            // Passing null throws NullPointerException at builder.build().
            return tokenId(builder.build());
        }

        /** Sets the accountId. */
        public Builder accountId(AccountID value) {
            this.accountId = value;
            return this;
        }

        /** Sets the accountId from its builder. */
        public Builder accountId(AccountID.Builder builder) {
            // Works as for tokenId: AccountID.Builder.build runs now, and its result replaces any
            // earlier accountId.
            return accountId(builder.build());
        }

        /** Builds the TokenAssociation. */
        public TokenAssociation build() {
            // Setters may be called in any order and more than once; the last value for each field
            // wins.
            return new TokenAssociation(tokenId, accountId);
        }
    }
}
