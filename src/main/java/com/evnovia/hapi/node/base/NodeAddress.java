/*
 * Describes one node's address book entry: its address, port, memo, public key, id, account,
 * certificate hash, endpoints, description and stake, with a protobuf codec. The compact
 * constructor replaces every null Bytes, String and List field with an empty value, so only
 * nodeAccountId can be null; the primitives default to 0.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NodeAddressProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The address book entry of one node.
 *
 * @param ipAddress Field 1, ipAddress
 * @param portno Field 2, portno
 * @param memo Field 3, memo
 * @param rsaPubKey Field 4, RSA_PubKey
 * @param nodeId Field 5, nodeId
 * @param nodeAccountId Field 6, nodeAccountId
 * @param nodeCertHash Field 7, nodeCertHash
 * @param serviceEndpoint Field 8, serviceEndpoint
 * @param description Field 9, description
 * @param stake Field 10, stake
 */
public record NodeAddress(
        @NonNull Bytes ipAddress,
        int portno,
        @NonNull Bytes memo,
        @NonNull String rsaPubKey,
        long nodeId,
        @Nullable AccountID nodeAccountId,
        @NonNull Bytes nodeCertHash,
        @NonNull List<ServiceEndpoint> serviceEndpoint,
        @NonNull String description,
        long stake
) {
    /** Protobuf codec */
    public static final Codec<NodeAddress> PROTOBUF = new NodeAddressProtoCodec();
    /** The instance with every field at its default */
    public static final NodeAddress DEFAULT = new NodeAddress(Bytes.EMPTY, 0, Bytes.EMPTY, "", 0L, null, Bytes.EMPTY, Collections.emptyList(), "", 0L);

    /** Turns null values into the defaults. */
    public NodeAddress {
        // Each field is checked on its own, so new NodeAddress(null, 0, null, null, 0, null, null,
        // null, null, 0) ends up equal to DEFAULT. Given non-null values, including empty ones,
        // are stored unchanged.
        ipAddress = ipAddress != null ? ipAddress : Bytes.EMPTY;
        memo = memo != null ? memo : Bytes.EMPTY;
        rsaPubKey = rsaPubKey != null ? rsaPubKey : "";
        nodeCertHash = nodeCertHash != null ? nodeCertHash : Bytes.EMPTY;
        serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
        description = description != null ? description : "";
    }
}
