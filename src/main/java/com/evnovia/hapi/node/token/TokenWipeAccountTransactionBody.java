/*
 * Describes a wipe from an account, with protobuf and JSON codecs and a default instance whose
 * amount is 0: the token, the account, an amount and a list of serial numbers.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenWipeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenWipeAccountTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenWipeAccountTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenWipeAccountTransactionBody(
        TokenID token,
        AccountID account,
        long amount,
        List<Long> serialNumbers) {
    /** Protobuf codec. */
    public static final Codec<TokenWipeAccountTransactionBody> PROTOBUF = new TokenWipeAccountTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenWipeAccountTransactionBody> JSON = new TokenWipeAccountTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenWipeAccountTransactionBody DEFAULT = new TokenWipeAccountTransactionBody(null, null, 0L, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenWipeAccountTransactionBody {
        // A null serial number list becomes the empty list, so serialNumbers() can be iterated
        // without a null check. token and account are not normalised and stay null in DEFAULT.
        serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
    }
}
