/*
 * Holds a response header and the list of EntityID values found for the queried key, and is
 * encoded through the Protobuf codec only.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.GetByKeyResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The response to a GetByKeyQuery: the entities that hold the key.
 */
public record GetByKeyResponse(
        ResponseHeader header,
        List<EntityID> entities
) {
    /** Protobuf codec. */
    public static final Codec<GetByKeyResponse> PROTOBUF = new GetByKeyResponseProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final GetByKeyResponse DEFAULT = new GetByKeyResponse(null, null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public GetByKeyResponse {
        // DEFAULT passes null, so DEFAULT.entities() is an empty immutable list; any non-null list
        // is stored as given, with no copy made here.
        if (entities == null) entities = Collections.emptyList();
    }
}
