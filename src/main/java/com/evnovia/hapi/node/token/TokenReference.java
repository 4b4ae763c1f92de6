/*
 * Wraps a oneof that names a token either as a fungible token or as an NFT, and carries protobuf
 * and JSON codecs. The nested enum lists which alternative is set, with its protobuf field number
 * and name. The compact constructor makes sure the oneof object itself is never null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.TokenReferenceJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenReferenceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

/**
 * The TokenReference message, its fields as its protobuf codec reads and writes them.
 */
public record TokenReference(
        OneOf<TokenIdentifierOneOfType> tokenIdentifier) {
    /** Protobuf codec. */
    public static final Codec<TokenReference> PROTOBUF = new TokenReferenceProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenReference> JSON = new TokenReferenceJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenReference DEFAULT = new TokenReference(null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenReference {
        // A null oneof becomes one whose kind is UNSET and whose value is null. DEFAULT therefore
        // reads as nothing set rather than as a null field.
        tokenIdentifier = tokenIdentifier == null ? new OneOf<>(TokenIdentifierOneOfType.UNSET, null) : tokenIdentifier;
    }

    /** Which field of the oneof is set. */
    public enum TokenIdentifierOneOfType implements EnumWithProtoMetadata {
        /** No field set. */
        UNSET(-1, "UNSET"),
        /**
         * The ordinals 1 and 2 are the protobuf field numbers of the two alternatives. UNSET uses
         * -1, which no real field number can be.
         */
        FUNGIBLE_TOKEN(1, "fungible_token"),
        NFT(2, "nft");

        private final int protoOrdinal;
        private final String protoName;

        TokenIdentifierOneOfType(final int protoOrdinal, final String protoName) {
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
