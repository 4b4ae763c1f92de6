/*
 * Wraps the transaction sidecar records of one sidecar file, with a protobuf codec and a DEFAULT
 * whose list is empty.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SidecarFileProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A sidecar file.
 *
 * @param sidecarRecords the sidecar records
 */
public record SidecarFile(
        @NonNull List<TransactionSidecarRecord> sidecarRecords) {
    /** The protobuf codec. */
    public static final Codec<SidecarFile> PROTOBUF = new SidecarFileProtoCodec();
    /** The instance with every field at its default. */
    public static final SidecarFile DEFAULT = new SidecarFile(null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public SidecarFile {
        // Null becomes an immutable empty list, so sidecarRecords() is never null, including on
        // DEFAULT.
        if (sidecarRecords == null) sidecarRecords = Collections.emptyList();
    }
}
