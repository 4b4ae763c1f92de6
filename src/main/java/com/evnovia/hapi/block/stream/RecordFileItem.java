package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.RecordFileItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.RecordFileItemProtoCodec;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A block item that contains the record file contents.
 *
 * @param number The number of the record file.
 * @param creationTime The timestamp of the record file creation.
 * @param recordFileContents Serialized contents of the record file.
 * @param sidecarFileContents A collection of serialized sidecar file contents.
 * @param hashAlgorithm The algorithm that should be applied to the record file bytes for verification.
 * @param recordFileHashSignatures The signatures for the entire record file.
 */
public record RecordFileItem(
        long number,
        @Nullable Timestamp creationTime,
        @NonNull Bytes recordFileContents,
        @NonNull List<Bytes> sidecarFileContents,
        BlockHashAlgorithm hashAlgorithm,
        @NonNull List<Bytes> recordFileHashSignatures) {

    /** Protobuf codec for reading and writing in PBJ protobuf format */
    public static final Codec<RecordFileItem> PROTOBUF = new RecordFileItemProtoCodec();
    /** JSON codec for reading and writing from PBJ JSON format */
    public static final JsonCodec<RecordFileItem> JSON = new RecordFileItemJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final RecordFileItem DEFAULT = newBuilder().build();

    /**
     * Override of the canonical record constructor to ensure that defaults are applied for all
     * values that aren't provided.
     */
    public RecordFileItem {
        // Only the Bytes and list fields are made non-null here. creationTime and hashAlgorithm
        // are left as given, so either may be null.
        recordFileContents = recordFileContents != null ? recordFileContents : Bytes.EMPTY;
        sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
        // Both lists are kept by reference without copying.
        recordFileHashSignatures = recordFileHashSignatures == null ? Collections.emptyList() : recordFileHashSignatures;
    }

    /**
     * Overridden Object HashCode Method.
     *
     * @return HashCode based on all fields
     */
    @Override
    public int hashCode() {
        int result = 1;
        if (this.number != DEFAULT.number) result = 31 * result + Long.hashCode(this.number);
        // DEFAULT.creationTime is null, so any non-null timestamp passes this check and is hashed.
        if (this.creationTime != null && !creationTime.equals(DEFAULT.creationTime))
            result = 31 * result + this.creationTime.hashCode();
        if (this.recordFileContents != null && !recordFileContents.equals(DEFAULT.recordFileContents))
            result = 31 * result + this.recordFileContents.hashCode();
        // Each sidecar is folded in by position, so order matters. An empty list adds nothing,
        // like the default.
        if (this.sidecarFileContents != null)
            for (Object x : this.sidecarFileContents) result = 31 * result + (x == null ? 0 : x.hashCode());
        // The enum is hashed through its protobuf ordinal rather than Enum.hashCode, which is
        // identity-based and changes between JVM runs. A null hashAlgorithm and one equal to
        // DEFAULT's ordinal-0 value both add nothing, so they hash alike even though equals tells
        // them apart.
        if (this.hashAlgorithm != null && !hashAlgorithm.equals(DEFAULT.hashAlgorithm))
            result = 31 * result + Integer.hashCode(this.hashAlgorithm.protoOrdinal());
        // Signatures are folded in by position, so reordering them changes both the hash and
        // equality.
        if (this.recordFileHashSignatures != null)
            for (Object x : this.recordFileHashSignatures) result = 31 * result + (x == null ? 0 : x.hashCode());
        // This is the same 64-bit mix as the other records, and the cast keeps the low 32 bits.
        long y = result;
        y += y << 30;
        y ^= y >>> 27;
        y += y << 16;
        y ^= y >>> 20;
        y += y << 5;
        y ^= y >>> 18;
        y += y << 10;
        y ^= y >>> 24;
        y += y << 30;
        return (int) y;
    }

    /**
     * Overridden Object Equals Method. This method performs a deep and comprehensive equals
     *
     * @param that The object to be compared with
     *
     * @return true if and only if the candidate object is equal to this object
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;

        RecordFileItem thatObj = (RecordFileItem) that;

        if (this.number != thatObj.number) return false;
        // creationTime and hashAlgorithm can really be null here, so these checks matter. Two
        // records with a null creationTime are equal on that field.
        if (this.creationTime == null && thatObj.creationTime != null) return false;
        if (this.creationTime != null && !creationTime.equals(thatObj.creationTime)) return false;
        if (this.recordFileContents == null && thatObj.recordFileContents != null) return false;
        if (this.recordFileContents != null && !recordFileContents.equals(thatObj.recordFileContents)) return false;
        if (this.sidecarFileContents == null && thatObj.sidecarFileContents != null) return false;
        if (this.sidecarFileContents != null && !sidecarFileContents.equals(thatObj.sidecarFileContents)) return false;
        if (this.hashAlgorithm == null && thatObj.hashAlgorithm != null) return false;
        if (this.hashAlgorithm != null && !hashAlgorithm.equals(thatObj.hashAlgorithm)) return false;
        if (this.recordFileHashSignatures == null && thatObj.recordFileHashSignatures != null) return false;
        if (this.recordFileHashSignatures != null
                && !recordFileHashSignatures.equals(thatObj.recordFileHashSignatures)) return false;
        return true;
    }

    /**
     * The time stamp of the record file's creation.
     *
     * @return  {@code true} if the field 'creationTime' is set
     */
    public boolean hasCreationTime() {
        // Null means unset. A timestamp equal to a default value still counts as set.
        return creationTime != null;
    }

    /**
     * The time stamp of the record file's creation.
     *
     * @param   defaultValue  The value to return if the field 'creationTime' is not set
     * @return  The value for 'creationTime', or the default value if not set
     */
    public Timestamp creationTimeOrElse(@NonNull Timestamp defaultValue) {
        // When unset, the given defaultValue is returned as is and is not stored in the record.
        return hasCreationTime() ? creationTime : defaultValue;
    }

    /**
     * The time stamp of the record file's creation.
     *
     * @return  The value for 'creationTime'
     * @throws  NullPointerException if the value of this field is not set
     */
    @NonNull
    public Timestamp creationTimeOrThrow() {
        // Throws NullPointerException with this message when creationTime is unset.
        return Objects.requireNonNull(creationTime, "Field creationTime is null");
    }

    /**
     * The time stamp of the record file's creation.
     *
     * @param   ifPresent     The action to perform if the field 'creationTime' is set
     */
    public void ifCreationTime(@NonNull Consumer<Timestamp> ifPresent) {
        // ifPresent is never called when creationTime is null.
        if (hasCreationTime()) {
            ifPresent.accept(creationTime);
        }
    }

    /**
     * Creates a fully copied builder for this object, as a starting point to composing a modified copy of this object.
     *
     * @return A fully copied builder for this object
     */
    public RecordFileItem.Builder copyBuilder() {
        // The builder receives the field references as they are, including a null creationTime or
        // hashAlgorithm.
        return new RecordFileItem.Builder(
                this.number,
                this.creationTime,
                this.recordFileContents,
                this.sidecarFileContents,
                this.hashAlgorithm,
                this.recordFileHashSignatures);
    }

    /**
     * Creates a builder for this object.
     *
     * @return A builder for this object.
     */
    public static RecordFileItem.Builder newBuilder() {
        return new Builder();
    }

    /**
     * The time stamp of the record file's creation, or <b>null</b> if not set.
     */
    @Nullable
    public Timestamp creationTime() {
        return creationTime;
    }
    /**
     * Serialized contents of the record file.
     */
    @NonNull
    public Bytes recordFileContents() {
        return recordFileContents;
    }
    /**
     * A collection of serialized sidecar file contents.
     */
    @NonNull
    public List<Bytes> sidecarFileContents() {
        return sidecarFileContents;
    }
    /**
     * The signatures for the entire record file.
     */
    @NonNull
    public List<Bytes> recordFileHashSignatures() {
        return recordFileHashSignatures;
    }

    /**
     * Builder class for easy creation, ideal for clean code where fields are being set
     * individually.
     */
    public static final class Builder {
        private long number = 0L;

        @Nullable
        private Timestamp creationTime = null;

        @NonNull
        private Bytes recordFileContents = Bytes.EMPTY;

        @NonNull
        private List<Bytes> sidecarFileContents = Collections.emptyList();

        /**
         * The builder defaults to the ordinal-0 algorithm, so DEFAULT has a non-null hashAlgorithm
         * even though the record constructor leaves null as is.
         */
        private BlockHashAlgorithm hashAlgorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);

        @NonNull
        private List<Bytes> recordFileHashSignatures = Collections.emptyList();

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Constructor from values from another RecordFileItem record
         *
         * @param number The number of the record file.
         * @param creationTime The timestamp of the record file creation.
         * @param recordFileContents Serialized contents of the record file.
         * @param sidecarFileContents A collection of serialized sidecar file contents.
         * @param hashAlgorithm An enumeration indicating the algorithm that the record file bytes should be hashed with.
         * @param recordFileHashSignatures The signatures for the entire record file.
         */
        public Builder(
                long number,
                Timestamp creationTime,
                Bytes recordFileContents,
                List<Bytes> sidecarFileContents,
                BlockHashAlgorithm hashAlgorithm,
                List<Bytes> recordFileHashSignatures) {
            this.number = number;
            this.creationTime = creationTime;
            this.recordFileContents = recordFileContents != null ? recordFileContents : Bytes.EMPTY;
            this.sidecarFileContents = sidecarFileContents != null ? sidecarFileContents : Collections.emptyList();
            // Unlike the Bytes and list fields, a null hashAlgorithm is kept rather than replaced
            // with the ordinal-0 default.
            this.hashAlgorithm = hashAlgorithm;
            this.recordFileHashSignatures =
                    recordFileHashSignatures != null ? recordFileHashSignatures : Collections.emptyList();
        }

        /**
         * Builds the record instance.
         *
         * @return  the record instance
         */
        @SuppressWarnings("DuplicatedCode")
        public RecordFileItem build() {
            return new RecordFileItem(
                    this.number,
                    this.creationTime,
                    this.recordFileContents,
                    this.sidecarFileContents,
                    this.hashAlgorithm,
                    this.recordFileHashSignatures);
        }

        /**
         * Field number setter.
         *
         * @param number The number of the record file.
         * @return A reference to this Builder
         */
        public Builder number(long number) {
            this.number = number;
            return this;
        }

        /**
         * Field creationTime setter.
         *
         * @param creationTime The timestamp of the record file creation.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder creationTime(@Nullable Timestamp creationTime) {
            this.creationTime = creationTime;
            return this;
        }

        /**
         * Field creationTime builder.
         *
         * @param builder The Timestamp.Builder to set the value for this field
         * @return A reference to this Builder
         */
        public Builder creationTime(Timestamp.Builder builder) {
            // The nested timestamp is built at once, so later changes to that builder do not reach
            // this one. A null builder throws NullPointerException.
            this.creationTime = builder.build();
            return this;
        }

        /**
         * Field recordFileContents setter.
         *
         * @param recordFileContents Serialized contents of the record file.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder recordFileContents(@NonNull Bytes recordFileContents) {
            this.recordFileContents = recordFileContents != null ? recordFileContents : Bytes.EMPTY;
            return this;
        }

        /**
         * Field sidecarFileContents setter.
         *
         * @param sidecarFileContents A collection of serialized sidecar file contents.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder sidecarFileContents(@NonNull List<Bytes> sidecarFileContents) {
            this.sidecarFileContents = sidecarFileContents != null ? sidecarFileContents : Collections.emptyList();
            return this;
        }

        /**
         * Field sidecarFileContents setter in pbj model friendly way.
         *
         * @param sidecarFileContents A collection of serialized sidecar file contents.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder sidecarFileContents(Bytes... sidecarFileContents) {
            // List.of yields an unmodifiable list and rejects null elements with
            // NullPointerException. A null array gives an empty list.
            this.sidecarFileContents = (sidecarFileContents == null) ? Collections.emptyList() : List.of(sidecarFileContents);
            return this;
        }

        /**
         * Field hashAlgorithm setter.
         *
         * @param hashAlgorithm The enumeration indicating the hash algorithm the record file bytes should be hashed with.
         * @return A reference to this Builder
         */
        public Builder hashAlgorithm(BlockHashAlgorithm hashAlgorithm) {
            // There is no null check here, so a null algorithm reaches the record as null.
            this.hashAlgorithm = hashAlgorithm;
            return this;
        }

        /**
         * Field recordFileHashSignatures setter.
         *
         * @param recordFileHashSignatures The signatures for the entire record file.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder recordFileHashSignatures(@NonNull List<Bytes> recordFileHashSignatures) {
            this.recordFileHashSignatures =
                    recordFileHashSignatures != null ? recordFileHashSignatures : Collections.emptyList();
            return this;
        }

        /**
         * Field recordFileHashSignatures setter in pbj model friendly way.
         *
         * @param recordFileHashSignatures The signatures for the entire record file.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder recordFileHashSignatures(Bytes... recordFileHashSignatures) {
            // The same List.of rules apply as in the sidecar varargs setter: unmodifiable result,
            // null elements rejected, null array gives an empty list.
            this.recordFileHashSignatures =
                    (recordFileHashSignatures == null) ? Collections.emptyList() : List.of(recordFileHashSignatures);
            return this;
        }
    }
}
