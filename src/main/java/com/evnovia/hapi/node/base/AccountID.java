/*
 * Models an account identifier as shard and realm numbers plus a oneof that holds either a numeric
 * account or alias bytes. The compact constructor turns a null oneof into the shared unset value,
 * so the accessors can call kind() without a null check and DEFAULT is unset. accountNum() and
 * alias() unwrap the oneof only when its kind matches. The Builder and the AccountOneOfType enum
 * produce and label those oneof values.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.AccountIDJsonCodec;
import com.evnovia.hapi.node.base.codec.AccountIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The identifier of an account: shard, realm and either the account number or an alias.
 *
 * @param shardNum Field 1, shardNum
 * @param realmNum Field 2, realmNum
 * @param account One of: accountNum, alias
 */
public record AccountID(long shardNum, long realmNum, OneOf<AccountOneOfType> account) {
    /** Protobuf codec */
    public static final Codec<AccountID> PROTOBUF = new AccountIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<AccountID> JSON = new AccountIDJsonCodec();
    /** The instance with every field at its default */
    public static final AccountID DEFAULT = new AccountID(0L, 0L, null);

    /** Turns null values into the defaults. */
    public AccountID {
        account = account != null ? account : AccountIDProtoCodec.ACCOUNT_UNSET;
    }

    /** The accountNum, or null when the account is of another kind. */
    @Nullable
    public Long accountNum() {
        // Returns a boxed Long so that a non-matching kind can be reported as null; an unset
        // account and an alias both give null here.
        return account.kind() == AccountOneOfType.ACCOUNT_NUM ? account.<Long>as() : null;
    }

    /** The alias, or null when the account is of another kind. */
    @Nullable
    public Bytes alias() {
        return account.kind() == AccountOneOfType.ALIAS ? account.<Bytes>as() : null;
    }

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of AccountID */
    public static final class Builder {
        private long shardNum = 0L;
        private long realmNum = 0L;
        /**
         * The builder starts unset, so calling build() without accountNum or alias gives an unset
         * account.
         */
        private OneOf<AccountOneOfType> account = AccountIDProtoCodec.ACCOUNT_UNSET;

        /** Sets the shardNum. */
        public Builder shardNum(long value) {
            this.shardNum = value;
            return this;
        }

        /** Sets the realmNum. */
        public Builder realmNum(long value) {
            this.realmNum = value;
            return this;
        }

        /** Sets the account to the accountNum. */
        public Builder accountNum(long value) {
            // accountNum and alias write the same slot, so the last call wins:
            // accountNum(5).alias(b) builds an alias account.
            this.account = new OneOf<>(AccountOneOfType.ACCOUNT_NUM, value);
            return this;
        }

        /** Sets the account to the alias. */
        public Builder alias(Bytes value) {
            this.account = new OneOf<>(AccountOneOfType.ALIAS, value);
            return this;
        }

        /** Builds the AccountID. */
        public AccountID build() {
            // Each call builds a new record from the current values, so the builder can keep being
            // changed and reused.
            return new AccountID(shardNum, realmNum, account);
        }
    }

    /** The kinds of the account oneof. */
    public enum AccountOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 3 */
        ACCOUNT_NUM(3, "accountNum"),
        /** Field 4 */
        ALIAS(4, "alias");

        /**
         * Holds the oneof member's field number, 3 or 4, which follows shardNum and realmNum at 1
         * and 2; UNSET uses -1, which no field has.
         */
        private final int protoOrdinal;
        private final String protoName;

        AccountOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }
    }
}
