package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeDataProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The node, network and service fee components of one transaction or query type.
 *
 * @param nodedata Field 1, nodedata
 * @param networkdata Field 2, networkdata
 * @param servicedata Field 3, servicedata
 * @param subType Field 4, subType
 */
public record FeeData(
        @Nullable FeeComponents nodedata,
        @Nullable FeeComponents networkdata,
        @Nullable FeeComponents servicedata,
        SubType subType
) {
    /** Protobuf codec */
    public static final Codec<FeeData> PROTOBUF = new FeeDataProtoCodec();
    /** The instance with every field at its default */
    public static final FeeData DEFAULT = new FeeData(null, null, null, SubType.fromProtobufOrdinal(0));
}
