/*
 * Models one record stream file: an optional message version, the running hashes before and after
 * the items, the items themselves, a block number and metadata for its sidecar files. The record
 * only stores data; encoding goes through the PROTOBUF constant. DEFAULT sets every field to null
 * or zero. The compact constructor makes both list fields non-null, while the version and hash
 * fields stay nullable.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.streams.codec.RecordStreamFileProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A record stream file.
 *
 * @param hapiProtoVersion the version of the messages in the file
 * @param startObjectRunningHash the running hash before the first item
 * @param recordStreamItems the items
 * @param endObjectRunningHash the running hash after the last item
 * @param blockNumber the block number
 * @param sidecars the sidecar files of this record file
 */
public record RecordStreamFile(
        @Nullable SemanticVersion hapiProtoVersion,
        @Nullable HashObject startObjectRunningHash,
        @NonNull List<RecordStreamItem> recordStreamItems,
        @Nullable HashObject endObjectRunningHash,
        long blockNumber,
        @NonNull List<SidecarMetadata> sidecars) {
    /** The protobuf codec. */
    public static final Codec<RecordStreamFile> PROTOBUF = new RecordStreamFileProtoCodec();
    /** The instance with every field at its default. */
    public static final RecordStreamFile DEFAULT = new RecordStreamFile(null, null, null, null, 0, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public RecordStreamFile {
        // The two lists are defaulted independently, so DEFAULT yields two empty immutable lists.
        // A file with no items can still be iterated without a null check.
        if (recordStreamItems == null) recordStreamItems = Collections.emptyList();
        if (sidecars == null) sidecars = Collections.emptyList();
    }
}
