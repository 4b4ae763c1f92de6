/*
 * Holds a network endpoint as IPv4 address bytes, a port and a domain name, with protobuf and JSON
 * codecs. The compact constructor keeps both reference fields non-null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ServiceEndpointJsonCodec;
import com.evnovia.hapi.node.base.codec.ServiceEndpointProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A network endpoint: an IPv4 address or a domain name, and a port.
 *
 * @param ipAddressV4 Field 1, ipAddressV4
 * @param port Field 2, port
 * @param domainName Field 3, domain_name
 */
public record ServiceEndpoint(@NonNull Bytes ipAddressV4, int port, @NonNull String domainName) {
    /** Protobuf codec */
    public static final Codec<ServiceEndpoint> PROTOBUF = new ServiceEndpointProtoCodec();
    /** JSON codec */
    public static final JsonCodec<ServiceEndpoint> JSON = new ServiceEndpointJsonCodec();
    /** The instance with every field at its default */
    public static final ServiceEndpoint DEFAULT = new ServiceEndpoint(Bytes.EMPTY, 0, "");

    /** Turns null values into the defaults. */
    public ServiceEndpoint {
        // A null address or name becomes Bytes.EMPTY or "", so an endpoint given only a domain
        // name still has non-null address bytes; the port is not range-checked.
        ipAddressV4 = ipAddressV4 != null ? ipAddressV4 : Bytes.EMPTY;
        domainName = domainName != null ? domainName : "";
    }
}
