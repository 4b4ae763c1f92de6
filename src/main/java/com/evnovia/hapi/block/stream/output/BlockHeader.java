package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.BlockHeaderJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.BlockHeaderProtoCodec;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
* A block header.
 * 
* <p>A block header describes the contents and sequence order of the
 * block in which it is placed.
 * It contains the protocol versioning information, and the sequence
 * of the block.
 * A block header SHALL be the first item in the block.
 * The block header SHALL NOT contain sensitive information.</p>
 * 
* <p>- It SHOULD contain information to unambiguously derive the
 * block hash, or the information from which the block hash can be derived.<br/>
 * </p>
* 
* @param hapiProtoVersion A version identifier for the HAPI protobuf that is REQUIRED in all block streams.
 * <p>
 * The HAPI protobuf API version for which this record stream was produced.
 * This is a combination of the client (SDK) and server (Evnovia Consensus Node) versions.
 * The first three fields are the SDK protobuf API version.
 * The last three fields are the Evnovia Consensus Node version.
* @param softwareVersion A version identifier for the Evnovia software
 * <p>
 * The version of the Evnovia software running when this block was produced.
 * This describes the version of `consensus-node` for this record file.
* @param number A unique identifier for this block.
 * <p>
 * A block number.
 * This value MUST start at 1 and follow, without gaps or skips,
 * a strictly increasing sequence to the maximum block number.
* @param previousBlockHash A SHA-384 block hash of the block that immediately precedes this block.
 * <p>
 * Every block from the first is linked to the immediately-preceding
 * block by including a cryptographically secure digest of the 
 * previous block.
 * For the very first block, this hash is empty as a special case.
 * All other blocks, this hash MUST NOT be empty or null.</p><p>
 * For a block at height `N`, this MUST contain a block hash compatible
 * with the following definition.<br/>
 * SHA-384(Bytes(BlockHeader(`N`)) ++ Bytes(BlockHeader(`N`-1))...Bytes(BlockHeader(0))<br/>
 * Where `++` is concatenation of byte arrays.</p>
* @param firstTransactionConsensusTime A timestamp set at the _start_ of processing this block.
 * <p>
 * A timestamp set at the _start_ of handling the first item in the
 * `round_started` field of the `RoundInfo` above.
 * This is the "wall clock" time of the block, recorded at the beginning
 * of the first round in this block.
 * This value MUST exist and MUST follow, without gaps or skips,
 * a strictly increasing sequence to the maximum timestamp.
 * CAUTION: The timestamps in the round header refer to the _end_ of
 * processing that round while this timestamp is the _start_ of
 * processing for a different round.
 * The timing of when a round starts processing is not exactly the
 * same as the timing of when a round ends processing, but is close
 * to it, so our recommendation is to treat this as if it were the
 * same as the `round_started` timestamp.
* @param hashAlgorithm A method to hash the main algorithm tree.
 * <p>
 * Defines the method for hashing the root of the block tree.
 * If this field is unset, **SHA2_384** SHALL be the default.
* @param addressBookVersion The version of the software that produced this `BlockHeader`
 * <p>
 * The version of the software, at the time this block was produced
 * which was used to verify the integrity of blocks.
 * For the first block, this SHOULD be the version of the software that
 * artifacts for this block were built from.
 * Note that this value may be different than the evnovia_software_version
 * which is the consensus version of the software in effect at the time
 * that this block started processing.
 * This software version refers to the software externally, such
 * as in the build logs or similar.
 * CAUTION: During recovery modes, such as database reconstruction,
 * the software version may match that at the point of recovery,
 * and not that at the time the block was started.
 * This should be consider an approximation to the actual software
 * used, and not necessarily exact in all cases.
*/
public record BlockHeader(
        @Nullable SemanticVersion hapiProtoVersion,
        @Nullable SemanticVersion softwareVersion,
        long number,
        @NonNull Bytes previousBlockHash,
        @Nullable Timestamp firstTransactionConsensusTime,
        BlockHashAlgorithm hashAlgorithm,
        @Nullable SemanticVersion addressBookVersion
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<BlockHeader> PROTOBUF = new BlockHeaderProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<BlockHeader> JSON = new BlockHeaderJsonCodec();

    /** Default instance of this object where all fields are set to default values */
    public static final BlockHeader DEFAULT = newBuilder().build();

    /**
     * Constructor for a {@link BlockHeader} object.
     * <p>
     * A null {@code previousBlockHash} is replaced with {@link Bytes#EMPTY}.
     */
    public BlockHeader(
            SemanticVersion hapiProtoVersion,
            SemanticVersion softwareVersion,
            long number,
            Bytes previousBlockHash,
            Timestamp firstTransactionConsensusTime,
            BlockHashAlgorithm hashAlgorithm,
            SemanticVersion addressBookVersion
    ){
        // A record with a canonical-style constructor: fields are final, so later changes to a
        // builder never reach an already built header.
        this.hapiProtoVersion = hapiProtoVersion;
        this.softwareVersion = softwareVersion;
        this.number = number;
        // Null becomes Bytes.EMPTY, so previousBlockHash() keeps its @NonNull promise. The builder
        // constructor and setter apply the same rule. An empty hash is also the value DEFAULT
        // carries.
        this.previousBlockHash = (previousBlockHash != null ? previousBlockHash : Bytes.EMPTY);
        this.firstTransactionConsensusTime = firstTransactionConsensusTime;
        this.hashAlgorithm = hashAlgorithm;
        this.addressBookVersion = addressBookVersion;
    }

    /**
     * Computes and return a hash code value for this object. Further, for any
     * two objects, <i>a</i> and <i>b</i>, for which {@code a.equals(b)} is true,
     * this method must return the same value for both <i>a</i> and <i>b</i>.
     *
     * @return hash code value for this object
     */
    @Override
    public int hashCode() {
        // Each field is folded in only when it differs from DEFAULT's value, so a field left at
        // its default adds nothing. An all-default header keeps result at 1. The chain is
        // order-sensitive: reordering these lines changes every hash value.
        int result = 1;
        // DEFAULT leaves this field null, so a null or default-equal version is skipped.
        if (hapiProtoVersion != null && !hapiProtoVersion.equals(DEFAULT.hapiProtoVersion)) result =
                31 * result + hapiProtoVersion.hashCode();
        if (softwareVersion != null && !softwareVersion.equals(DEFAULT.softwareVersion)) result =
                31 * result + softwareVersion.hashCode();
        // DEFAULT's number is 0, so block 0 adds nothing. With every other field at default,
        // number 5 gives result 31 * 1 + Long.hashCode(5) = 36 before mixing.
        if (number != DEFAULT.number) result =
                31 * result + Long.hashCode(number);
        // After the constructor this is never null. The empty hash used for the first block equals
        // DEFAULT's value and is skipped.
        if (previousBlockHash != null && !previousBlockHash.equals(DEFAULT.previousBlockHash)) result =
                31 * result + previousBlockHash.hashCode();
        // A null timestamp and one equal to DEFAULT's are treated alike here. equals() still tells
        // them apart, which hashCode is allowed to do.
        if (firstTransactionConsensusTime != null && !firstTransactionConsensusTime.equals(DEFAULT.firstTransactionConsensusTime)) result =
                31 * result + firstTransactionConsensusTime.hashCode();
        // The protobuf ordinal is hashed rather than the enum's own hashCode(), which is
        // identity-based in Java. This keeps the value the same across JVM runs. DEFAULT's
        // algorithm comes from ordinal 0, so that ordinal is skipped.
        if (hashAlgorithm != null && !hashAlgorithm.equals(DEFAULT.hashAlgorithm)) result =
                31 * result + Integer.hashCode(hashAlgorithm.protoOrdinal());
        if (addressBookVersion != null && !addressBookVersion.equals(DEFAULT.addressBookVersion)) result =
                31 * result + addressBookVersion.hashCode();
        // Widens to long and then shifts and xors so that small differences in result spread
        // across the bits. Only the low 32 bits are returned.
        long h = result;
        h += h << 30;
        h ^= h >>> 27;
        h += h << 16;
        h ^= h >>> 20;
        h += h << 5;
        h ^= h >>> 18;
        h += h << 10;
        h ^= h >>> 24;
        h += h << 30;
        return (int) h;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The {@code equal} method implements an equivalence relation on non-null object references:
     * <ul>
     * <li>It is <i>reflexive</i>: for any non-null reference value x,
     *     {@code x.equals(x)} should return true.</li>
     * <li>It is <i>symmetric</i>: for any non-null reference values x and y, {@code x.equals(y)} 
     *     should return true if and only if {@code y.equals(x)} returns true.</li>
     * <li>It is <i>transitive</i>: for any non-null reference values x, y, and z, if {@code x.equals(y)}
     *     returns true and {@code y.equals(z)} returns true, then {@code x.equals(z)} should return
     *     true.</li>
     * <li>It is <i>consistent</i>: for any non-null reference values x and y, multiple invocations
     *     of {@code x.equals(y)} consistently return true or consistently return false, provided no
     *     information used in {@code equals} comparisons on the objects is modified.</li>
     * <li>For any non-null reference value x,
     *     {@code x.equals(null)} should return false.</li>
     * </ul>
     * <p>
     * The {@code equals} method for class {@link Object} implements the most discriminating possible
     * equivalence relation on objects; that is, for any non-null reference values x and y, this method
     * returns true if and only if x and y refer to the same object
     * ({@code x == y} has the value true)
     * <p>
     * Note that it is generally necessary to override the {@code hashCode()} method
     * whenever this method is overridden, so as to maintain the general contract for the
     * {@code hashCode()} method, which states that equal objects must have equal hash codes.
     *
     * @param that the reference object with which to compare.
     * @return true if this object is the same as the that argument; false otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class. Null returns false.
        if (that == null || this.getClass() != that.getClass()) return false;
        BlockHeader thatObj = (BlockHeader)that;
        // For each reference field, both sides must be null, or this side's value must equal the
        // other's. Unlike hashCode, no field is compared against DEFAULT here.
        if (hapiProtoVersion == null && !(thatObj.hapiProtoVersion == null)) return false;
        if (hapiProtoVersion != null && !hapiProtoVersion.equals(thatObj.hapiProtoVersion)) return false;
        if (softwareVersion == null && !(thatObj.softwareVersion == null)) return false;
        if (softwareVersion != null && !softwareVersion.equals(thatObj.softwareVersion)) return false;
        // A primitive long, compared directly.
        if (number != thatObj.number) return false;
        // The constructor never stores null here, so in practice only the equals() check below
        // decides.
        if (previousBlockHash == null && !(thatObj.previousBlockHash == null)) return false;
        if (previousBlockHash != null && !previousBlockHash.equals(thatObj.previousBlockHash)) return false;
        if (firstTransactionConsensusTime == null && !(thatObj.firstTransactionConsensusTime == null)) return false;
        if (firstTransactionConsensusTime != null && !firstTransactionConsensusTime.equals(thatObj.firstTransactionConsensusTime)) return false;
        // hashAlgorithm can be null, because neither the constructor nor the setter replaces it,
        // so the null case is reachable.
        if (hashAlgorithm == null && !(thatObj.hashAlgorithm == null)) return false;
        if (hashAlgorithm != null && !hashAlgorithm.equals(thatObj.hashAlgorithm)) return false;
        if (addressBookVersion == null && !(thatObj.addressBookVersion == null)) return false;
        if (addressBookVersion != null && !addressBookVersion.equals(thatObj.addressBookVersion)) return false;
        return true;
    }

    /**
     * Convenience method to check if the {@link #hapiProtoVersion()} has a value other than null
     *
     * @return true if {@link #hapiProtoVersion()} is not null.
     */
    public boolean hasHapiProtoVersion() {
        // Tests only for null. A value that is set but equal to the default still counts as
        // present.
        return this.hapiProtoVersion != null;
    }

    /**
     * Convenience method that returns the {@link #hapiProtoVersion()} value if it is set, otherwise
     * returns the given default value.
     *
     * @param defaultValue - alternate value to be used if {@link #hapiProtoVersion()} property is not set
     * @return {@link #hapiProtoVersion()} value if set, otherwise {@code defaultValue}
     */
    public SemanticVersion hapiProtoVersionOrElse(@NonNull SemanticVersion defaultValue) {
        // defaultValue is returned only when the field is null; a set value is returned even if it
        // matches the default.
        return hasHapiProtoVersion() ? this.hapiProtoVersion : defaultValue;
    }

    /**
     * Convenience method that returns the {@link #hapiProtoVersion()} value if it is set, otherwise
     * throws NullPointerException.
     *
     * @return non-null {@link #hapiProtoVersion()} value
     * @throws NullPointerException if {@link #hapiProtoVersion()} is null
     */
    public @NonNull SemanticVersion hapiProtoVersionOrThrow() {
        // Throws NullPointerException naming the field when it is unset.
        return Objects.requireNonNull(hapiProtoVersion, "Field hapiProtoVersion is null");
    }

    /**
     * Convenience method that applies the consumer parameter with {@link #hapiProtoVersion()}
     * value if it is set, otherwise no action will be applied.
     * NOTE: If the {@link #hapiProtoVersion()} value is null (i.e. not set), <b>no action</b>
     * will be taken.
     *
     * @param ifPresent - consumer to be invoked if {@link #hapiProtoVersion()} is not null
     */
    public void ifHapiProtoVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        // The consumer is not called when the field is null. Any exception thrown by the consumer
        // propagates to the caller.
        if (hasHapiProtoVersion()) {
            ifPresent.accept(this.hapiProtoVersion);
        }
    }

    /**
     * Convenience method to check if the {@link #softwareVersion()} has a value other than null
     *
     * @return true if {@link #softwareVersion()} is not null.
     */
    public boolean hasSoftwareVersion() {
        // Only a null check; a set-but-default version still reports true.
        return this.softwareVersion != null;
    }

    /**
     * Convenience method that returns the {@link #softwareVersion()} value if it is set, otherwise
     * returns the given default value.
     *
     * @param defaultValue - alternate value to be used if {@link #softwareVersion()} property is not set
     * @return {@link #softwareVersion()} value if set, otherwise {@code defaultValue}
     */
    public SemanticVersion softwareVersionOrElse(@NonNull SemanticVersion defaultValue) {
        // Falls back to defaultValue only for null.
        return hasSoftwareVersion() ? this.softwareVersion : defaultValue;
    }

    /**
     * Convenience method that returns the {@link #softwareVersion()} value if it is set, otherwise
     * throws NullPointerException.
     *
     * @return non-null {@link #softwareVersion()} value
     * @throws NullPointerException if {@link #softwareVersion()} is null
     */
    public @NonNull SemanticVersion softwareVersionOrThrow() {
        // NullPointerException with the field name when unset.
        return Objects.requireNonNull(softwareVersion, "Field softwareVersion is null");
    }

    /**
     * Convenience method that applies the consumer parameter with {@link #softwareVersion()}
     * value if it is set, otherwise no action will be applied.
     * NOTE: If the {@link #softwareVersion()} value is null (i.e. not set), <b>no action</b>
     * will be taken.
     *
     * @param ifPresent - consumer to be invoked if {@link #softwareVersion()} is not null
     */
    public void ifSoftwareVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        // No call at all when the field is null.
        if (hasSoftwareVersion()) {
            ifPresent.accept(this.softwareVersion);
        }
    }

    /**
     * Convenience method to check if the {@link #firstTransactionConsensusTime()} has a value other than null
     *
     * @return true if {@link #firstTransactionConsensusTime()} is not null.
     */
    public boolean hasFirstTransactionConsensusTime() {
        // Present means non-null, regardless of the timestamp's contents.
        return this.firstTransactionConsensusTime != null;
    }

    /**
     * Convenience method that returns the {@link #firstTransactionConsensusTime()} value if it is set, otherwise
     * returns the given default value.
     *
     * @param defaultValue - alternate value to be used if {@link #firstTransactionConsensusTime()} property is not set
     * @return {@link #firstTransactionConsensusTime()} value if set, otherwise {@code defaultValue}
     */
    public Timestamp firstTransactionConsensusTimeOrElse(@NonNull Timestamp defaultValue) {
        // Returns defaultValue only when the timestamp is null.
        return hasFirstTransactionConsensusTime() ? this.firstTransactionConsensusTime : defaultValue;
    }

    /**
     * Convenience method that returns the {@link #firstTransactionConsensusTime()} value if it is set, otherwise
     * throws NullPointerException.
     *
     * @return non-null {@link #firstTransactionConsensusTime()} value
     * @throws NullPointerException if {@link #firstTransactionConsensusTime()} is null
     */
    public @NonNull Timestamp firstTransactionConsensusTimeOrThrow() {
        // Throws NullPointerException naming the field when the timestamp is unset.
        return Objects.requireNonNull(firstTransactionConsensusTime, "Field firstTransactionConsensusTime is null");
    }

    /**
     * Convenience method that applies the consumer parameter with {@link #firstTransactionConsensusTime()}
     * value if it is set, otherwise no action will be applied.
     * NOTE: If the {@link #firstTransactionConsensusTime()} value is null (i.e. not set), <b>no action</b>
     * will be taken.
     *
     * @param ifPresent - consumer to be invoked if {@link #firstTransactionConsensusTime()} is not null
     */
    public void ifFirstTransactionConsensusTime(@NonNull Consumer<Timestamp> ifPresent) {
        // The consumer runs only for a non-null timestamp.
        if (hasFirstTransactionConsensusTime()) {
            ifPresent.accept(this.firstTransactionConsensusTime);
        }
    }

    /**
     * Convenience method to check if the {@link #addressBookVersion()} has a value other than null
     *
     * @return true if {@link #addressBookVersion()} is not null.
     */
    public boolean hasAddressBookVersion() {
        // Present means non-null.
        return this.addressBookVersion != null;
    }

    /**
     * Convenience method that returns the {@link #addressBookVersion()} value if it is set, otherwise
     * returns the given default value.
     *
     * @param defaultValue - alternate value to be used if {@link #addressBookVersion()} property is not set
     * @return {@link #addressBookVersion()} value if set, otherwise {@code defaultValue}
     */
    public SemanticVersion addressBookVersionOrElse(@NonNull SemanticVersion defaultValue) {
        // defaultValue is used only when the field is null.
        return hasAddressBookVersion() ? this.addressBookVersion : defaultValue;
    }

    /**
     * Convenience method that returns the {@link #addressBookVersion()} value if it is set, otherwise
     * throws NullPointerException.
     *
     * @return non-null {@link #addressBookVersion()} value
     * @throws NullPointerException if {@link #addressBookVersion()} is null
     */
    public @NonNull SemanticVersion addressBookVersionOrThrow() {
        // NullPointerException naming the field if unset.
        return Objects.requireNonNull(addressBookVersion, "Field addressBookVersion is null");
    }

    /**
     * Convenience method that applies the consumer parameter with {@link #addressBookVersion()}
     * value if it is set, otherwise no action will be applied.
     * NOTE: If the {@link #addressBookVersion()} value is null (i.e. not set), <b>no action</b>
     * will be taken.
     *
     * @param ifPresent - consumer to be invoked if {@link #addressBookVersion()} is not null
     */
    public void ifAddressBookVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        // Skipped entirely when the field is null.
        if (hasAddressBookVersion()) {
            ifPresent.accept(this.addressBookVersion);
        }
    }

    /**
     * Creates a new {@link BlockHeader.Builder} instance from the values of this {@link BlockHeader}
     *
     * @return new builder instance populated with values from this {@link BlockHeader}.
     */
    public Builder copyBuilder() {
        // The builder starts from this record's current field values. Setting fields on it
        // afterwards leaves this record unchanged, because record fields are final.
        return new Builder(
            hapiProtoVersion,
            softwareVersion,
            number,
            previousBlockHash,
            firstTransactionConsensusTime,
            hashAlgorithm,
            addressBookVersion);
    }
    
    /**
     * Creates a new {@link BlockHeader.Builder} instance
     *
     * @return new builder instance with default values.
     */
    public static BlockHeader.Builder newBuilder() {
        // Starts from the builder's field defaults, which match DEFAULT.
        return new BlockHeader.Builder();
    }

    /**
     * Getter for the field 'hapiProtoVersion'.
     *
     * @return Value for the field 'hapiProtoVersion'.
     */
    public @Nullable SemanticVersion hapiProtoVersion() {
        return hapiProtoVersion;
    }

    /**
     * Getter for the field 'softwareVersion'.
     *
     * @return Value for the field 'softwareVersion'.
     */
    public @Nullable SemanticVersion softwareVersion() {
        return softwareVersion;
    }

    /**
     * Getter for the field 'previousBlockHash'.
     *
     * @return Value for the field 'previousBlockHash'.
     */
    public @NonNull Bytes previousBlockHash() {
        return previousBlockHash;
    }

    /**
     * Getter for the field 'firstTransactionConsensusTime'.
     *
     * @return Value for the field 'firstTransactionConsensusTime'.
     */
    public @Nullable Timestamp firstTransactionConsensusTime() {
        return firstTransactionConsensusTime;
    }

    /**
     * Getter for the field 'addressBookVersion'.
     *
     * @return Value for the field 'addressBookVersion'.
     */
    public @Nullable SemanticVersion addressBookVersion() {
        return addressBookVersion;
    }

    /**
     * Mutable and not a record. Setters return this for chaining, and build() can be called
     * repeatedly to get independent headers.
     */
    public static final class Builder {
        private @Nullable SemanticVersion hapiProtoVersion = null;
        private @Nullable SemanticVersion softwareVersion = null;
        /**
         * 0 is also DEFAULT's number, which hashCode() skips.
         */
        private long number = 0L;
        /**
         * Starts as Bytes.EMPTY, never null, matching the constructor's normalization.
         */
        private @NonNull Bytes previousBlockHash = Bytes.EMPTY;
        private @Nullable Timestamp firstTransactionConsensusTime = null;
        /**
         * The default is whatever constant has protobuf ordinal 0. hashCode() treats that same
         * ordinal as the default and skips it.
         */
        private BlockHashAlgorithm hashAlgorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);
        private @Nullable SemanticVersion addressBookVersion = null;
        public Builder(){}

        /**
         * Create a {@link Builder} with the given field values.
         * A null {@code previousBlockHash} is replaced with {@link Bytes#EMPTY}.
         */
        public Builder(
            SemanticVersion hapiProtoVersion,
            SemanticVersion softwareVersion,
            long number,
            Bytes previousBlockHash,
            Timestamp firstTransactionConsensusTime,
            BlockHashAlgorithm hashAlgorithm,
            SemanticVersion addressBookVersion
    ){
            this.hapiProtoVersion = hapiProtoVersion;
            this.softwareVersion = softwareVersion;
            this.number = number;
            // Same null-to-EMPTY rule as the record constructor, so a builder never holds a null
            // hash.
            this.previousBlockHash = (previousBlockHash != null ? previousBlockHash : Bytes.EMPTY);
            this.firstTransactionConsensusTime = firstTransactionConsensusTime;
            this.hashAlgorithm = hashAlgorithm;
            this.addressBookVersion = addressBookVersion;
        }

        /**
         * Build a new {@link BlockHeader} item using any values assigned to the fields of this builder.
         *
         * @return A new {@link BlockHeader} object 
         */
        public BlockHeader build() {
            // Each call creates a new record. The constructor normalizes previousBlockHash again,
            // so build() never yields a null hash.
            return new BlockHeader(hapiProtoVersion, softwareVersion, number, previousBlockHash, firstTransactionConsensusTime, hashAlgorithm, addressBookVersion);
        }
        

        /**
         * Setter for the field 'hapiProtoVersion' in the {@link BlockHeader.Builder} object.
         *
         * @param hapiProtoVersion - The value for the field.
         * @return A reference to the modified builder.
         */
        public Builder hapiProtoVersion(@Nullable SemanticVersion hapiProtoVersion) {
            this.hapiProtoVersion = hapiProtoVersion;
            return this;
        }

        /**
         * Setter that sets the builder value from a provided builder for the field 'hapiProtoVersion'
         *
         * @param builder A builder for field 'hapiProtoVersion'. 
         * @return A reference to the modified builder.
         */
        public Builder hapiProtoVersion(SemanticVersion.Builder builder) {
            // builder.build() runs right away, so later changes to that builder are not seen here.
            // A null builder throws NullPointerException.
            this.hapiProtoVersion = builder.build();
            return this;
        }

        /**
         * Setter for the field 'softwareVersion' in the {@link BlockHeader.Builder} object.
         *
         * @param softwareVersion - The value for the field.
         * @return A reference to the modified builder.
         */
        public Builder softwareVersion(@Nullable SemanticVersion softwareVersion) {
            this.softwareVersion = softwareVersion;
            return this;
        }

        /**
         * Setter that sets the builder value from a provided builder for the field 'softwareVersion'
         *
         * @param builder A builder for field 'softwareVersion'. 
         * @return A reference to the modified builder.
         */
        public Builder softwareVersion(SemanticVersion.Builder builder) {
            // The nested builder is built at call time; later edits to it do not reach this field.
            this.softwareVersion = builder.build();
            return this;
        }

        /**
         * Setter for the field 'number' in the {@link BlockHeader.Builder} object.
         *
         * @param number - The value for the field.
         * @return A reference to the modified builder.
         */
        public Builder number(long number) {
            this.number = number;
            return this;
        }

        /**
         * Setter for the field 'previousBlockHash' in the {@link BlockHeader.Builder} object.
         *
         * @param previousBlockHash - The value for the field.
         * @return A reference to the modified builder.
         */
        public Builder previousBlockHash(@NonNull Bytes previousBlockHash) {
            // Annotated @NonNull, yet a null argument is mapped to Bytes.EMPTY rather than
            // rejected.
            this.previousBlockHash = (previousBlockHash != null ? previousBlockHash : Bytes.EMPTY);
            return this;
        }

        /**
         * Setter for the field 'firstTransactionConsensusTime' in the {@link BlockHeader.Builder} object.
         *
         * @param firstTransactionConsensusTime - The value for the field.
         * @return A reference to the modified builder.
         */
        public Builder firstTransactionConsensusTime(@Nullable Timestamp firstTransactionConsensusTime) {
            // Null is accepted and means unset; has/orElse/orThrow on the built record treat it
            // that way.
            this.firstTransactionConsensusTime = firstTransactionConsensusTime;
            return this;
        }

        /**
         * Setter that sets the builder value from a provided builder for the field 'firstTransactionConsensusTime'
         *
         * @param builder A builder for field 'firstTransactionConsensusTime'. 
         * @return A reference to the modified builder.
         */
        public Builder firstTransactionConsensusTime(Timestamp.Builder builder) {
            // Builds the timestamp immediately; a null builder throws NullPointerException.
            this.firstTransactionConsensusTime = builder.build();
            return this;
        }

        /**
         * Setter for the field 'hashAlgorithm' in the {@link BlockHeader.Builder} object.
         *
         * @param hashAlgorithm - The value for the field.
         * @return A reference to the modified builder.
         */
        public Builder hashAlgorithm(BlockHashAlgorithm hashAlgorithm) {
            // Null is stored as is, with no fallback to the ordinal-0 default. equals() and
            // hashCode() both accept a null algorithm.
            this.hashAlgorithm = hashAlgorithm;
            return this;
        }

        /**
         * Setter for the field 'addressBookVersion' in the {@link BlockHeader.Builder} object.
         *
         * @param addressBookVersion - The value for the field.
         * @return A reference to the modified builder.
         */
        public Builder addressBookVersion(@Nullable SemanticVersion addressBookVersion) {
            // Null is accepted and leaves the field unset.
            this.addressBookVersion = addressBookVersion;
            return this;
        }

        /**
         * Setter that sets the builder value from a provided builder for the field 'addressBookVersion'
         *
         * @param builder A builder for field 'addressBookVersion'. 
         * @return A reference to the modified builder.
         */
        public Builder addressBookVersion(SemanticVersion.Builder builder) {
            // The nested builder's current state is captured at call time; a null builder throws
            // NullPointerException.
            this.addressBookVersion = builder.build();
            return this;
        }
        
        
    } // End Builder class
}
