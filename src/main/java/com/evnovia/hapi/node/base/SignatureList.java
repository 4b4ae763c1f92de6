/*
 * Models a message with no components, so every instance is equal to DEFAULT. The protobuf and
 * JSON codecs and the nested Builder let it be used like the other record types.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureListJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A list of signatures. The project's own files show none of its fields.
 */
public record SignatureList() {
    /** Protobuf codec */
    public static final Codec<SignatureList> PROTOBUF = new SignatureListProtoCodec();
    /** JSON codec */
    public static final JsonCodec<SignatureList> JSON = new SignatureListJsonCodec();
    /** The instance with every field at its default */
    public static final SignatureList DEFAULT = new SignatureList();

    /** Builder of SignatureList */
    public static final class Builder {
        /** Builds the SignatureList. */
        public SignatureList build() {
            // With no state to carry, build always returns a fresh empty record.
            // ThresholdSignature.Builder calls this when its sigs are set from a builder.
            return new SignatureList();
        }
    }
}
