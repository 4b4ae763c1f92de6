package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.NftRemoveAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.NftRemoveAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The NftRemoveAllowance message. No file of the project shows its fields, so it has none: its codecs
 * skip every field (strict parsing refuses them).
 */
public record NftRemoveAllowance() {
    /** Protobuf codec. */
    public static final Codec<NftRemoveAllowance> PROTOBUF = new NftRemoveAllowanceProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<NftRemoveAllowance> JSON = new NftRemoveAllowanceJsonCodec();
    /** The only instance. */
    public static final NftRemoveAllowance DEFAULT = new NftRemoveAllowance();
}
