/*
 * Represents a file in network state as an immutable record: an optional FileID and KeyList,
 * contents as bytes, a memo, a deleted flag and two long second counts. The compact constructor
 * makes contents and memo non-null. The static DEFAULT and the builder start from the same zero,
 * false, empty and null values, and PROTOBUF and JSON are shared codec instances. The simple name
 * File is also used by java.io.File, so code that needs both must qualify one.
 */
package com.evnovia.hapi.node.state.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.state.file.codec.FileJsonCodec;
import com.evnovia.hapi.node.state.file.codec.FileProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A file in network state.
 */
public record File(
        FileID fileId,
        long expirationSecond,
        KeyList keys,
        @NonNull Bytes contents,
        @NonNull String memo,
        boolean deleted,
        long preSystemDeleteExpirationSecond) {
    /** Protobuf codec for reading and writing File */
    public static final Codec<File> PROTOBUF = new FileProtoCodec();
    /** JSON codec for reading and writing File */
    public static final JsonCodec<File> JSON = new FileJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final File DEFAULT = new File(null, 0L, null, Bytes.EMPTY, "", false, 0L);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public File {
        // fileId and keys are message fields and may stay null; only contents and memo get empty
        // replacements, so File(null, 0, null, null, null, false, 0) equals DEFAULT.
        if (contents == null) contents = Bytes.EMPTY;
        if (memo == null) memo = "";
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for File. */
    public static final class Builder {
        /**
         * Each field starts at the value DEFAULT uses, so an untouched builder builds a record
         * equal to DEFAULT.
         */
        private FileID fileId = null;
        private long expirationSecond = 0L;
        private KeyList keys = null;
        private Bytes contents = Bytes.EMPTY;
        private String memo = "";
        private boolean deleted = false;
        private long preSystemDeleteExpirationSecond = 0L;

        /** Builds the record. */
        public File build() {
            return new File(fileId, expirationSecond, keys, contents, memo, deleted, preSystemDeleteExpirationSecond);
        }

        /** Sets fileId. */
        public Builder fileId(FileID fileId) {
            this.fileId = fileId;
            return this;
        }

        /** Sets expirationSecond. */
        public Builder expirationSecond(long expirationSecond) {
            this.expirationSecond = expirationSecond;
            return this;
        }

        /** Sets keys. */
        public Builder keys(KeyList keys) {
            this.keys = keys;
            return this;
        }

        /** Sets contents. */
        public Builder contents(Bytes contents) {
            this.contents = contents;
            return this;
        }

        /** Sets memo. */
        public Builder memo(String memo) {
            // A null memo is allowed here; the record constructor turns it into "" when build()
            // runs.
            this.memo = memo;
            return this;
        }

        /** Sets deleted. */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /** Sets preSystemDeleteExpirationSecond. */
        public Builder preSystemDeleteExpirationSecond(long preSystemDeleteExpirationSecond) {
            this.preSystemDeleteExpirationSecond = preSystemDeleteExpirationSecond;
            return this;
        }
    }
}
