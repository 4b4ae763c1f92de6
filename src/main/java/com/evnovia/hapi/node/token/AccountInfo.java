package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.AccountInfoJsonCodec;
import com.evnovia.hapi.node.token.codec.AccountInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The AccountInfo message. No file of the project shows its fields, so it has none: its codecs
 * skip every field (strict parsing refuses them).
 */
public record AccountInfo() {
    /** Protobuf codec. */
    public static final Codec<AccountInfo> PROTOBUF = new AccountInfoProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<AccountInfo> JSON = new AccountInfoJsonCodec();
    /** The only instance. */
    public static final AccountInfo DEFAULT = new AccountInfo();
}
