package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureMapJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureMapProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The signatures of a transaction. The project's own files give no fields for it, so it has none.
 */
public record SignatureMap() {
    /** Protobuf codec */
    public static final Codec<SignatureMap> PROTOBUF = new SignatureMapProtoCodec();
    /** JSON codec */
    public static final JsonCodec<SignatureMap> JSON = new SignatureMapJsonCodec();
    /** The instance with every field at its default */
    public static final SignatureMap DEFAULT = new SignatureMap();
}
