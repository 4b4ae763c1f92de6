/*
 * Holds a balance query made of a header and a oneof that names the balance source, either an
 * account or a contract. The compact constructor replaces a null oneof with an UNSET one, so
 * callers can switch on its kind without a null check. DEFAULT is built from nulls and passes
 * through the same step, so it carries an UNSET oneof and a null header.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountBalanceQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

/**
 * The CryptoGetAccountBalanceQuery message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetAccountBalanceQuery(
        QueryHeader header,
        OneOf<BalanceSourceOneOfType> balanceSource) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetAccountBalanceQuery> PROTOBUF = new CryptoGetAccountBalanceQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetAccountBalanceQuery DEFAULT = new CryptoGetAccountBalanceQuery(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoGetAccountBalanceQuery {
        // Only null is replaced; a oneof that is passed in is kept exactly as given.
        balanceSource = balanceSource == null ? new OneOf<>(BalanceSourceOneOfType.UNSET, null) : balanceSource;
    }

    /** Which field of the oneof is set. */
    public enum BalanceSourceOneOfType implements EnumWithProtoMetadata {
        /** No field set. */
        UNSET(-1, "UNSET"),
        /**
         * ACCOUNT_ID is protobuf field 2 and CONTRACT_ID is field 3, and a oneof holds at most one
         * of them.
         */
        ACCOUNT_ID(2, "accountID"),
        CONTRACT_ID(3, "contractID");

        private final int protoOrdinal;
        private final String protoName;

        BalanceSourceOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }
}
