package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoApproveAllowanceTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoApproveAllowanceTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The CryptoApproveAllowanceTransactionBody message. No file of the project shows its fields, so it has none: its codecs
 * skip every field (strict parsing refuses them).
 */
public record CryptoApproveAllowanceTransactionBody() {
    /** Protobuf codec. */
    public static final Codec<CryptoApproveAllowanceTransactionBody> PROTOBUF = new CryptoApproveAllowanceTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoApproveAllowanceTransactionBody> JSON = new CryptoApproveAllowanceTransactionBodyJsonCodec();
    /** The only instance. */
    public static final CryptoApproveAllowanceTransactionBody DEFAULT = new CryptoApproveAllowanceTransactionBody();
}
