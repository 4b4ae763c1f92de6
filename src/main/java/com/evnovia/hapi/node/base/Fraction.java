package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FractionJsonCodec;
import com.evnovia.hapi.node.base.codec.FractionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A fraction, numerator over denominator.
 *
 * @param numerator Field 1, numerator
 * @param denominator Field 2, denominator
 */
public record Fraction(long numerator, long denominator) {
    /** Protobuf codec */
    public static final Codec<Fraction> PROTOBUF = new FractionProtoCodec();
    /** JSON codec */
    public static final JsonCodec<Fraction> JSON = new FractionJsonCodec();
    /** The instance with every field at its default */
    public static final Fraction DEFAULT = new Fraction(0L, 0L);
}
