/*
 * Immutable record of one node's address-book entry: its id, names, weight, internal and external
 * endpoints, two certificates and a memo. It holds the shared protobuf and JSON codecs and an
 * all-default instance. The compact constructor replaces every null string with "" and every null
 * certificate with empty bytes, so only id can be null afterwards. DEFAULT is built from nulls and
 * zeros and depends on that replacement.
 */
package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.AddressJsonCodec;
import com.evnovia.hapi.platform.state.codec.AddressProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The address of one node.
 *
 * @param id the node id
 * @param nickname the nickname of the node
 * @param selfName the name the node calls itself
 * @param weight the consensus weight of the node
 * @param hostnameInternal the internal host name
 * @param portInternal the internal port
 * @param hostnameExternal the external host name
 * @param portExternal the external port
 * @param signingCertificate the signing certificate
 * @param agreementCertificate the agreement certificate
 * @param memo a memo
 */
public record Address(
        @Nullable NodeId id,
        @NonNull String nickname,
        @NonNull String selfName,
        long weight,
        @NonNull String hostnameInternal,
        int portInternal,
        @NonNull String hostnameExternal,
        int portExternal,
        @NonNull Bytes signingCertificate,
        @NonNull Bytes agreementCertificate,
        @NonNull String memo) {
    /** The protobuf codec. */
    public static final Codec<Address> PROTOBUF = new AddressProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<Address> JSON = new AddressJsonCodec();
    /** The instance with every field at its default. */
    public static final Address DEFAULT = new Address(null, null, null, 0, null, 0, null, 0, null, null, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public Address {
        // Normalizing here makes an instance built with null equal, under record equality, to one
        // built with ""; a null and an empty value can never be told apart later.
        if (nickname == null) nickname = "";
        if (selfName == null) selfName = "";
        if (hostnameInternal == null) hostnameInternal = "";
        if (hostnameExternal == null) hostnameExternal = "";
        // Certificates fall back to Bytes.EMPTY, so calling length() on them never needs a null
        // check.
        if (signingCertificate == null) signingCertificate = Bytes.EMPTY;
        if (agreementCertificate == null) agreementCertificate = Bytes.EMPTY;
        // id is deliberately not replaced, so a missing node id stays null rather than becoming a
        // default NodeId.
        if (memo == null) memo = "";
    }
}
