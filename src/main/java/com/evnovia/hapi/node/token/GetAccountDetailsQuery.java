package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.GetAccountDetailsQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The GetAccountDetailsQuery message. No file of the project shows its fields, so it has none: its codecs
 * skip every field (strict parsing refuses them).
 */
public record GetAccountDetailsQuery() {
    /** Protobuf codec. */
    public static final Codec<GetAccountDetailsQuery> PROTOBUF = new GetAccountDetailsQueryProtoCodec();
    /** The only instance. */
    public static final GetAccountDetailsQuery DEFAULT = new GetAccountDetailsQuery();
}
