package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureListJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of signatures.
 *
 * @param sigs Field 1, sigs
 */
public record SignatureList(@NonNull List<Signature> sigs) {
    /** Protobuf codec */
    public static final Codec<SignatureList> PROTOBUF = new SignatureListProtoCodec();
    /** JSON codec */
    public static final JsonCodec<SignatureList> JSON = new SignatureListJsonCodec();
    /** The instance with every field at its default */
    public static final SignatureList DEFAULT = new SignatureList(Collections.emptyList());

    /** Turns null values into the defaults. */
    public SignatureList {
        sigs = sigs != null ? sigs : Collections.emptyList();
    }

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of SignatureList */
    public static final class Builder {
        private List<Signature> sigs = Collections.emptyList();

        /** Sets the sigs. */
        public Builder sigs(List<Signature> value) {
            this.sigs = value;
            return this;
        }

        /** Builds the SignatureList. */
        public SignatureList build() {
            return new SignatureList(sigs);
        }
    }
}
