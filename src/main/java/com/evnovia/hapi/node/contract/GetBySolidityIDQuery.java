/*
 * Carries a query for the entity behind a Solidity address as an optional header and a solidityID
 * string, with a protobuf codec and a DEFAULT built from two nulls.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the entity with a given Solidity address.
 *
 * @param header the header (null when not set)
 * @param solidityID the solidity ID
 */
public record GetBySolidityIDQuery(
        @Nullable QueryHeader header,
        @NonNull String solidityID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<GetBySolidityIDQuery> PROTOBUF = new GetBySolidityIDQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final GetBySolidityIDQuery DEFAULT = new GetBySolidityIDQuery(null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public GetBySolidityIDQuery {
        // A null solidityID becomes an empty string so its accessor never returns null, while
        // header is kept as given, so DEFAULT has a null header.
        solidityID = solidityID != null ? solidityID : "";
    }
}
