package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeComponentsProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The resource prices of one fee component.
 *
 * @param min Field 1, min
 * @param max Field 2, max
 * @param constant Field 3, constant
 * @param bpt Field 4, bpt
 * @param vpt Field 5, vpt
 * @param rbh Field 6, rbh
 * @param sbh Field 7, sbh
 * @param gas Field 8, gas
 * @param tv Field 9, tv
 * @param bpr Field 10, bpr
 * @param sbpr Field 11, sbpr
 */
public record FeeComponents(
        long min,
        long max,
        long constant,
        long bpt,
        long vpt,
        long rbh,
        long sbh,
        long gas,
        long tv,
        long bpr,
        long sbpr
) {
    /** Protobuf codec */
    public static final Codec<FeeComponents> PROTOBUF = new FeeComponentsProtoCodec();
    /** The instance with every field at its default */
    public static final FeeComponents DEFAULT = new FeeComponents(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
}
