package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.AccountDetailsProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The AccountDetails message. No file of the project shows its fields, so it has none: its codecs
 * skip every field (strict parsing refuses them).
 */
public record AccountDetails() {
    /** Protobuf codec. */
    public static final Codec<AccountDetails> PROTOBUF = new AccountDetailsProtoCodec();
    /** The only instance. */
    public static final AccountDetails DEFAULT = new AccountDetails();
}
