/*
 * Describes one sidecar file by its optional hash, its numeric id and the sidecar types it
 * contains. DEFAULT has a null hash, id 0 and no types. Only the types list is normalised, so
 * readers must still allow for a null hash.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SidecarMetadataProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The description of one sidecar file.
 *
 * @param hash the hash of the sidecar file
 * @param id the id of the sidecar file
 * @param types the kinds of sidecar records in it
 */
public record SidecarMetadata(
        @Nullable HashObject hash,
        int id,
        @NonNull List<SidecarType> types) {
    /** The protobuf codec. */
    public static final Codec<SidecarMetadata> PROTOBUF = new SidecarMetadataProtoCodec();
    /** The instance with every field at its default. */
    public static final SidecarMetadata DEFAULT = new SidecarMetadata(null, 0, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public SidecarMetadata {
        // A null list becomes an empty immutable list, so calls such as types().contains(...) work
        // on DEFAULT.
        if (types == null) types = Collections.emptyList();
    }
}
