package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.codec.PlatformStateJsonCodec;
import com.evnovia.hapi.platform.state.codec.PlatformStateProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Represents the state of the platform.
 *
 * @param creationSoftwareVersion     Stores the version of the software that created the state.
 * @param roundsNonAncient            Stores the number of non-ancient rounds.
 * @param consensusSnapshot           Stores the snapshot data that pertains to the state.
 * @param freezeTime                  Marks the freeze time.
 * @param lastFrozenTime              Marks the last freeze time.
 * @param legacyRunningEventHash      Stores the legacy running event hash.
 * @param lowestJudgeGenerationBeforeBirthRoundMode  Stores the lowest judge generation before birth round mode.
 * @param lastRoundBeforeBirthRoundMode Stores the last round before birth round mode.
 * @param firstVersionInBirthRoundMode  Stores the first software version in birth round mode.
 * @param addressBook                 Stores the address book.
 * @param previousAddressBook         Stores the previous address book.
 */
public record PlatformState(
        @Nullable SemanticVersion creationSoftwareVersion,
        int roundsNonAncient,
        @Nullable ConsensusSnapshot consensusSnapshot,
        @Nullable Timestamp freezeTime,
        @Nullable Timestamp lastFrozenTime,
        @NonNull Bytes legacyRunningEventHash,
        long lowestJudgeGenerationBeforeBirthRoundMode,
        long lastRoundBeforeBirthRoundMode,
        @Nullable SemanticVersion firstVersionInBirthRoundMode,
        @Nullable AddressBook addressBook,
        @Nullable AddressBook previousAddressBook) {
    /**
     * Protobuf codec for the {@link PlatformState} model object.
     */
    public static final Codec<PlatformState> PROTOBUF = new PlatformStateProtoCodec();

    /**
     * JSON codec for the {@link PlatformState} model object.
     */
    public static final JsonCodec<PlatformState> JSON = new PlatformStateJsonCodec();

    /**
     * A default instance of the type, where all singular fields are set to their default value. This may be
     * used as a reference instance for default values, and may also be used as a "partial" in the creation
     * of a new instance.
     */
    public static final PlatformState DEFAULT = newBuilder().build();

    /**
     * Canonical constructor; a null legacy running event hash is replaced with empty bytes.
     */
    public PlatformState {
        // The canonical constructor and both Builder paths map a null hash to Bytes.EMPTY. After
        // construction this component is therefore never null, which lets its getter be marked
        // @NonNull. Bytes.EMPTY is also the Builder's default, so an instance built with a null
        // hash equals one built with no hash at all.
        legacyRunningEventHash = legacyRunningEventHash != null ? legacyRunningEventHash : Bytes.EMPTY;
    }

    /**
     * Computes the hash code of this {@link PlatformState}.
     * @return hash code of PlatformState
     */
    @Override
    public int hashCode() {
        // Only fields that differ from their default value contribute; the result is then bit-mixed
        int result = 1;
        // hashCode reads DEFAULT. DEFAULT is assigned during class initialization, after PROTOBUF
        // and JSON, so nothing may hash a PlatformState before that assignment finishes. Only
        // values that differ from DEFAULT add a 31 * result term. A field left at its default
        // leaves result unchanged, so an all-default instance reaches the mixing step with result
        // 1. Example: if roundsNonAncient is 26 and every other field is default, result is 31 * 1
        // + 26 = 57.
        if (creationSoftwareVersion != null && !creationSoftwareVersion.equals(DEFAULT.creationSoftwareVersion)) {
            result = 31 * result + creationSoftwareVersion.hashCode();
        }
        if (roundsNonAncient != DEFAULT.roundsNonAncient) {
            result = 31 * result + Integer.hashCode(roundsNonAncient);
        }
        if (consensusSnapshot != null && !consensusSnapshot.equals(DEFAULT.consensusSnapshot)) {
            result = 31 * result + consensusSnapshot.hashCode();
        }
        if (freezeTime != null && !freezeTime.equals(DEFAULT.freezeTime)) {
            result = 31 * result + freezeTime.hashCode();
        }
        if (lastFrozenTime != null && !lastFrozenTime.equals(DEFAULT.lastFrozenTime)) {
            result = 31 * result + lastFrozenTime.hashCode();
        }
        // Construction maps null to Bytes.EMPTY, and DEFAULT holds Bytes.EMPTY. So an empty hash
        // counts as a default value and adds nothing here.
        if (legacyRunningEventHash != null && !legacyRunningEventHash.equals(DEFAULT.legacyRunningEventHash)) {
            result = 31 * result + legacyRunningEventHash.hashCode();
        }
        if (lowestJudgeGenerationBeforeBirthRoundMode != DEFAULT.lowestJudgeGenerationBeforeBirthRoundMode) {
            result = 31 * result + Long.hashCode(lowestJudgeGenerationBeforeBirthRoundMode);
        }
        // Fields that match the default are skipped, so a value contributes the same amount no
        // matter which field holds it. roundsNonAncient 5 alone and lastRoundBeforeBirthRoundMode
        // 5 alone both give 31 + 5 = 36. The hashCode contract allows this collision, because
        // equals still tells the two apart.
        if (lastRoundBeforeBirthRoundMode != DEFAULT.lastRoundBeforeBirthRoundMode) {
            result = 31 * result + Long.hashCode(lastRoundBeforeBirthRoundMode);
        }
        if (firstVersionInBirthRoundMode != null
                && !firstVersionInBirthRoundMode.equals(DEFAULT.firstVersionInBirthRoundMode)) {
            result = 31 * result + firstVersionInBirthRoundMode.hashCode();
        }
        if (addressBook != null && !addressBook.equals(DEFAULT.addressBook)) {
            result = 31 * result + addressBook.hashCode();
        }
        if (previousAddressBook != null && !previousAddressBook.equals(DEFAULT.previousAddressBook)) {
            result = 31 * result + previousAddressBook.hashCode();
        }
        // The int accumulator is widened to long with sign extension, so the shift rounds below
        // run in 64 bits. Only the low 32 bits survive the final cast.
        long hashCode = result;
        // Each round either adds a left-shifted copy or xors in an unsigned right-shifted copy,
        // which carries high bits into low ones and low bits into high ones. The sequence is
        // fixed, so equal accumulators always mix to equal hashes. Any change to these constants
        // changes every stored hash value.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int) hashCode;
    }

    /**
     * Compares this {@link PlatformState} object to another for equality.
     *
     * @param that The object to compare this instance with.
     * @return true if this object is equal to other, false
     * otherwise.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object that) {
        // A record cannot be subclassed, so this check accepts exactly PlatformState instances. A
        // null argument returns false rather than throwing.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        PlatformState thatObj = (PlatformState) that;
        // Every component is compared here, including those hashCode skips at their default. Equal
        // objects therefore hold equal values and hash the same. A component added to the record
        // must be added to this method and to hashCode together. Two nullable references count as
        // equal when both are null.
        if (this.creationSoftwareVersion == null) {
            if (thatObj.creationSoftwareVersion != null) {
                return false;
            }
        } else if (!this.creationSoftwareVersion.equals(thatObj.creationSoftwareVersion)) {
            return false;
        }
        if (this.roundsNonAncient != thatObj.roundsNonAncient) {
            return false;
        }
        if (this.consensusSnapshot == null) {
            if (thatObj.consensusSnapshot != null) {
                return false;
            }
        } else if (!this.consensusSnapshot.equals(thatObj.consensusSnapshot)) {
            return false;
        }
        if (this.freezeTime == null) {
            if (thatObj.freezeTime != null) {
                return false;
            }
        } else if (!this.freezeTime.equals(thatObj.freezeTime)) {
            return false;
        }
        if (this.lastFrozenTime == null) {
            if (thatObj.lastFrozenTime != null) {
                return false;
            }
        } else if (!this.lastFrozenTime.equals(thatObj.lastFrozenTime)) {
            return false;
        }
        if (this.legacyRunningEventHash == null) {
            if (thatObj.legacyRunningEventHash != null) {
                return false;
            }
        } else if (!this.legacyRunningEventHash.equals(thatObj.legacyRunningEventHash)) {
            return false;
        }
        if (this.lowestJudgeGenerationBeforeBirthRoundMode != thatObj.lowestJudgeGenerationBeforeBirthRoundMode) {
            return false;
        }
        if (this.lastRoundBeforeBirthRoundMode != thatObj.lastRoundBeforeBirthRoundMode) {
            return false;
        }
        if (this.firstVersionInBirthRoundMode == null) {
            if (thatObj.firstVersionInBirthRoundMode != null) {
                return false;
            }
        } else if (!this.firstVersionInBirthRoundMode.equals(thatObj.firstVersionInBirthRoundMode)) {
            return false;
        }
        if (this.addressBook == null) {
            if (thatObj.addressBook != null) {
                return false;
            }
        } else if (!this.addressBook.equals(thatObj.addressBook)) {
            return false;
        }
        if (this.previousAddressBook == null) {
            if (thatObj.previousAddressBook != null) {
                return false;
            }
        } else if (!this.previousAddressBook.equals(thatObj.previousAddressBook)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true if the {@code creationSoftwareVersion} field is set (not null).
     */
    public boolean hasCreationSoftwareVersion() {
        // Being set means being non-null. A field holding an object that equals its type's default
        // still counts as set.
        return creationSoftwareVersion != null;
    }

    /**
     * Returns the value of the {@code creationSoftwareVersion} field if it is set, otherwise the provided default.
     */
    @SuppressWarnings("ConstantConditions")
    public SemanticVersion creationSoftwareVersionOrElse(@NonNull final SemanticVersion defaultValue) {
        // The stored value is returned whenever it is non-null, even if it equals the default.
        // defaultValue is returned as given and is not checked for null.
        return hasCreationSoftwareVersion() ? creationSoftwareVersion : defaultValue;
    }

    /**
     * Returns the value of the {@code creationSoftwareVersion} field if it is set, otherwise throws an exception.
     *
     * @throws NullPointerException if the field has no value.
     */
    @NonNull
    public SemanticVersion creationSoftwareVersionOrThrow() {
        // When the field is unset, this throws NullPointerException with a message that names the
        // field.
        return Objects.requireNonNull(creationSoftwareVersion, "Field creationSoftwareVersion is null");
    }

    /**
     * Invokes the given method, and passes the {@code creationSoftwareVersion} field if it is set. If the field is not
     * set, does not invoke the consumer.
     *
     * @param ifPresent A method to invoke with the field, if set.
     */
    public void ifCreationSoftwareVersion(@NonNull final Consumer<SemanticVersion> ifPresent) {
        if (hasCreationSoftwareVersion()) {
            // The consumer runs at most once, and only when the field is set. When the field is
            // unset nothing happens and the caller gets no signal.
            ifPresent.accept(creationSoftwareVersion);
        }
    }

    /**
     * Returns true if the {@code consensusSnapshot} field is set (not null).
     */
    public boolean hasConsensusSnapshot() {
        return consensusSnapshot != null;
    }

    /**
     * Returns the value of the {@code consensusSnapshot} field if it is set, otherwise the provided default.
     */
    @SuppressWarnings("ConstantConditions")
    public ConsensusSnapshot consensusSnapshotOrElse(@NonNull final ConsensusSnapshot defaultValue) {
        return hasConsensusSnapshot() ? consensusSnapshot : defaultValue;
    }

    /**
     * Returns the value of the {@code consensusSnapshot} field if it is set, otherwise throws an exception.
     *
     * @throws NullPointerException if the field has no value.
     */
    @NonNull
    public ConsensusSnapshot consensusSnapshotOrThrow() {
        return Objects.requireNonNull(consensusSnapshot, "Field consensusSnapshot is null");
    }

    /**
     * Invokes the given method, and passes the {@code consensusSnapshot} field if it is set. If the field is not
     * set, does not invoke the consumer.
     *
     * @param ifPresent A method to invoke with the field, if set.
     */
    public void ifConsensusSnapshot(@NonNull final Consumer<ConsensusSnapshot> ifPresent) {
        if (hasConsensusSnapshot()) {
            ifPresent.accept(consensusSnapshot);
        }
    }

    /**
     * Returns true if the {@code freezeTime} field is set (not null).
     */
    public boolean hasFreezeTime() {
        return freezeTime != null;
    }

    /**
     * Returns the value of the {@code freezeTime} field if it is set, otherwise the provided default.
     */
    @SuppressWarnings("ConstantConditions")
    public Timestamp freezeTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasFreezeTime() ? freezeTime : defaultValue;
    }

    /**
     * Returns the value of the {@code freezeTime} field if it is set, otherwise throws an exception.
     *
     * @throws NullPointerException if the field has no value.
     */
    @NonNull
    public Timestamp freezeTimeOrThrow() {
        return Objects.requireNonNull(freezeTime, "Field freezeTime is null");
    }

    /**
     * Invokes the given method, and passes the {@code freezeTime} field if it is set. If the field is not
     * set, does not invoke the consumer.
     *
     * @param ifPresent A method to invoke with the field, if set.
     */
    public void ifFreezeTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasFreezeTime()) {
            ifPresent.accept(freezeTime);
        }
    }

    /**
     * Returns true if the {@code lastFrozenTime} field is set (not null).
     */
    public boolean hasLastFrozenTime() {
        return lastFrozenTime != null;
    }

    /**
     * Returns the value of the {@code lastFrozenTime} field if it is set, otherwise the provided default.
     */
    @SuppressWarnings("ConstantConditions")
    public Timestamp lastFrozenTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasLastFrozenTime() ? lastFrozenTime : defaultValue;
    }

    /**
     * Returns the value of the {@code lastFrozenTime} field if it is set, otherwise throws an exception.
     *
     * @throws NullPointerException if the field has no value.
     */
    @NonNull
    public Timestamp lastFrozenTimeOrThrow() {
        return Objects.requireNonNull(lastFrozenTime, "Field lastFrozenTime is null");
    }

    /**
     * Invokes the given method, and passes the {@code lastFrozenTime} field if it is set. If the field is not
     * set, does not invoke the consumer.
     *
     * @param ifPresent A method to invoke with the field, if set.
     */
    public void ifLastFrozenTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasLastFrozenTime()) {
            ifPresent.accept(lastFrozenTime);
        }
    }

    /**
     * Returns true if the {@code firstVersionInBirthRoundMode} field is set (not null).
     */
    public boolean hasFirstVersionInBirthRoundMode() {
        return firstVersionInBirthRoundMode != null;
    }

    /**
     * Returns the value of the {@code firstVersionInBirthRoundMode} field if it is set, otherwise the provided default.
     */
    @SuppressWarnings("ConstantConditions")
    public SemanticVersion firstVersionInBirthRoundModeOrElse(@NonNull final SemanticVersion defaultValue) {
        return hasFirstVersionInBirthRoundMode() ? firstVersionInBirthRoundMode : defaultValue;
    }

    /**
     * Returns the value of the {@code firstVersionInBirthRoundMode} field if it is set, otherwise throws an exception.
     *
     * @throws NullPointerException if the field has no value.
     */
    @NonNull
    public SemanticVersion firstVersionInBirthRoundModeOrThrow() {
        return Objects.requireNonNull(firstVersionInBirthRoundMode, "Field firstVersionInBirthRoundMode is null");
    }

    /**
     * Invokes the given method, and passes the {@code firstVersionInBirthRoundMode} field if it is set. If the field is not
     * set, does not invoke the consumer.
     *
     * @param ifPresent A method to invoke with the field, if set.
     */
    public void ifFirstVersionInBirthRoundMode(@NonNull final Consumer<SemanticVersion> ifPresent) {
        if (hasFirstVersionInBirthRoundMode()) {
            ifPresent.accept(firstVersionInBirthRoundMode);
        }
    }

    /**
     * Returns true if the addressBook field is set (not null).
     */
    public boolean hasAddressBook() {
        return addressBook != null;
    }

    /**
     * Returns the value of the {@code addressBook} field if it is set, otherwise the provided default.
     */
    @SuppressWarnings("ConstantConditions")
    public AddressBook addressBookOrElse(@NonNull final AddressBook defaultValue) {
        return hasAddressBook() ? addressBook : defaultValue;
    }

    /**
     * Returns the value of the {@code addressBook} field if it is set, otherwise throws an exception.
     *
     * @throws NullPointerException if the field has no value.
     */
    @NonNull
    public AddressBook addressBookOrThrow() {
        return Objects.requireNonNull(addressBook, "Field addressBook is null");
    }

    /**
     * Invokes the given method, and passes the {@code addressBook} field if it is set. If the field is not
     * set, does not invoke the consumer.
     *
     * @param ifPresent A method to invoke with the field, if set.
     */
    public void ifAddressBook(@NonNull final Consumer<AddressBook> ifPresent) {
        if (hasAddressBook()) {
            ifPresent.accept(addressBook);
        }
    }

    /**
     * Returns true if the previousAddressBook field is set (not null).
     */
    public boolean hasPreviousAddressBook() {
        return previousAddressBook != null;
    }

    /**
     * Returns the value of the {@code previousAddressBook} field if it is set, otherwise the provided default.
     */
    @SuppressWarnings("ConstantConditions")
    public AddressBook previousAddressBookOrElse(@NonNull final AddressBook defaultValue) {
        return hasPreviousAddressBook() ? previousAddressBook : defaultValue;
    }

    /**
     * Returns the value of the {@code previousAddressBook} field if it is set, otherwise throws an exception.
     *
     * @throws NullPointerException if the field has no value.
     */
    @NonNull
    public AddressBook previousAddressBookOrThrow() {
        return Objects.requireNonNull(previousAddressBook, "Field previousAddressBook is null");
    }

    /**
     * Invokes the given method, and passes the {@code previousAddressBook} field if it is set. If the field is not
     * set, does not invoke the consumer.
     *
     * @param ifPresent A method to invoke with the field, if set.
     */
    public void ifPreviousAddressBook(@NonNull final Consumer<AddressBook> ifPresent) {
        if (hasPreviousAddressBook()) {
            ifPresent.accept(previousAddressBook);
        }
    }

    /**
     * Creates a copy builder from the current PlatformState object.
     */
    public Builder copyBuilder() {
        // The builder receives the current component references. The record's fields are final, so
        // later setter calls on the builder never alter this instance. Calling build() on an
        // unchanged copy yields an instance equal to this one.
        return new Builder(
                creationSoftwareVersion,
                roundsNonAncient,
                consensusSnapshot,
                freezeTime,
                lastFrozenTime,
                legacyRunningEventHash,
                lowestJudgeGenerationBeforeBirthRoundMode,
                lastRoundBeforeBirthRoundMode,
                firstVersionInBirthRoundMode,
                addressBook,
                previousAddressBook);
    }

    /**
     * Creates a new builder for constructing {@link PlatformState} objects.
     *
     * @return A new {@link Builder} instance.
     */
    public static Builder newBuilder() {
        // Each call returns a fresh builder holding the default values. DEFAULT is one such
        // builder built with nothing changed.
        return new Builder();
    }

    // ----------------- Getters -----------------

    /**
     * Getter for creation software version
     * @return creation software version
     */
    public @Nullable SemanticVersion creationSoftwareVersion() {
        // These explicit accessors return the component unchanged, just as the implicit record
        // accessors do for roundsNonAncient and the two long components.
        return creationSoftwareVersion;
    }

    /**
     * Getter for consensus snapshot
     * @return consensus snapshot
     */
    public @Nullable ConsensusSnapshot consensusSnapshot() {
        return consensusSnapshot;
    }

    /**
     * Getter for freeze time
     * @return freeze time
     */
    public @Nullable Timestamp freezeTime() {
        return freezeTime;
    }

    /**
     * Getter for last frozen time
     * @return last frozen time
     */
    public @Nullable Timestamp lastFrozenTime() {
        return lastFrozenTime;
    }

    /**
     * Getter for legacy running event hash
     * @return legacy running event hash
     */
    public @NonNull Bytes legacyRunningEventHash() {
        return legacyRunningEventHash;
    }

    /**
     * Getter for first version in birth round mode
     * @return first version in birth round mode
     */
    public @Nullable SemanticVersion firstVersionInBirthRoundMode() {
        return firstVersionInBirthRoundMode;
    }

    /**
     * Getter for address book
     * @return address book
     */
    public @Nullable AddressBook addressBook() {
        return addressBook;
    }

    /**
     * Getter for previous address book
     * @return previous address book
     */
    public @Nullable AddressBook previousAddressBook() {
        return previousAddressBook;
    }

    // ----------------- Builder -----------------

    /**
     * A builder for constructing {@link PlatformState} objects.
     */
    public static final class Builder {
        /**
         * A fresh Builder's field values define DEFAULT, and hashCode skips any field equal to
         * DEFAULT's value. Changing a default here changes both DEFAULT and which values
         * contribute to the hash.
         */
        @Nullable
        private SemanticVersion creationSoftwareVersion = null;

        private int roundsNonAncient = 0;

        @Nullable
        private ConsensusSnapshot consensusSnapshot = null;

        @Nullable
        private Timestamp freezeTime = null;

        @Nullable
        private Timestamp lastFrozenTime = null;

        /**
         * This starts as Bytes.EMPTY rather than null, matching the normalization in the record's
         * constructor.
         */
        @NonNull
        private Bytes legacyRunningEventHash = Bytes.EMPTY;

        private long lowestJudgeGenerationBeforeBirthRoundMode = 0L;

        private long lastRoundBeforeBirthRoundMode = 0L;

        @Nullable
        private SemanticVersion firstVersionInBirthRoundMode = null;

        @Nullable
        private AddressBook addressBook = null;

        @Nullable
        private AddressBook previousAddressBook = null;

        /**
         * Constructor of {@code PlatformState.Builder}
         */
        public Builder() {}

        /**
         * Constructor of {@code PlatformState.Builder}
         * @param creationSoftwareVersion
         * @param roundsNonAncient
         * @param consensusSnapshot
         * @param freezeTime
         * @param lastFrozenTime
         * @param legacyRunningEventHash
         * @param lowestJudgeGenerationBeforeBirthRoundMode
         * @param lastRoundBeforeBirthRoundMode
         * @param firstVersionInBirthRoundMode
         * @param addressBook
         * @param previousAddressBook
         */
        public Builder(
                SemanticVersion creationSoftwareVersion,
                int roundsNonAncient,
                ConsensusSnapshot consensusSnapshot,
                Timestamp freezeTime,
                Timestamp lastFrozenTime,
                Bytes legacyRunningEventHash,
                long lowestJudgeGenerationBeforeBirthRoundMode,
                long lastRoundBeforeBirthRoundMode,
                SemanticVersion firstVersionInBirthRoundMode,
                AddressBook addressBook,
                AddressBook previousAddressBook) {
            // The constructor does no validation. Negative or zero numbers are kept as given, and
            // null references are accepted for every nullable field.
            this.creationSoftwareVersion = creationSoftwareVersion;
            this.roundsNonAncient = roundsNonAncient;
            this.consensusSnapshot = consensusSnapshot;
            this.freezeTime = freezeTime;
            this.lastFrozenTime = lastFrozenTime;
            // This repeats the record constructor's null-to-EMPTY mapping, so the builder never
            // holds a null hash.
            this.legacyRunningEventHash = legacyRunningEventHash != null ? legacyRunningEventHash : Bytes.EMPTY;
            this.lowestJudgeGenerationBeforeBirthRoundMode = lowestJudgeGenerationBeforeBirthRoundMode;
            this.lastRoundBeforeBirthRoundMode = lastRoundBeforeBirthRoundMode;
            this.firstVersionInBirthRoundMode = firstVersionInBirthRoundMode;
            this.addressBook = addressBook;
            this.previousAddressBook = previousAddressBook;
        }

        /**
         * Build PlatformState object
         * @return platform state object
         */
        public PlatformState build() {
            // build() can be called repeatedly. Each call creates a new record from the builder's
            // current values, and setter calls made afterwards do not affect records already
            // built.
            return new PlatformState(
                    creationSoftwareVersion,
                    roundsNonAncient,
                    consensusSnapshot,
                    freezeTime,
                    lastFrozenTime,
                    legacyRunningEventHash,
                    lowestJudgeGenerationBeforeBirthRoundMode,
                    lastRoundBeforeBirthRoundMode,
                    firstVersionInBirthRoundMode,
                    addressBook,
                    previousAddressBook);
        }

        /**
         * Set creation software version to build PlatformState
         * @param creationSoftwareVersion
         * @return builder of PlatformState
         */
        public Builder creationSoftwareVersion(@Nullable final SemanticVersion creationSoftwareVersion) {
            this.creationSoftwareVersion = creationSoftwareVersion;
            return this;
        }

        /**
         * Set creation software version to build PlatformState using builder of SemanticVersion
         * @param builder of SemanticVersion
         * @return builder of PlatformState
         */
        public Builder creationSoftwareVersion(final SemanticVersion.Builder builder) {
            // The sub-builder is built immediately, so later changes to it are not seen. A null
            // builder throws NullPointerException here, unlike the nullable overload above.
            this.creationSoftwareVersion = builder.build();
            return this;
        }

        /**
         * Set rounds non ancient to build PlatformState
         * @param roundsNonAncient
         * @return builder of PlatformState
         */
        public Builder roundsNonAncient(final int roundsNonAncient) {
            // No range check is made, so zero or negative values pass through to the record.
            this.roundsNonAncient = roundsNonAncient;
            return this;
        }

        /**
         * Set consensus snapshot to build PlatformState
         * @param consensusSnapshot
         * @return builder of PlatformState
         */
        public Builder consensusSnapshot(@Nullable final ConsensusSnapshot consensusSnapshot) {
            this.consensusSnapshot = consensusSnapshot;
            return this;
        }

        /**
         * Set consensus snapshot to build PlatformState using builder of ConsensusSnapshot
         * @param builder of ConsensusSnapshot
         * @return builder of PlatformState
         */
        public Builder consensusSnapshot(final ConsensusSnapshot.Builder builder) {
            // The sub-builder is built at call time, and passing a null builder throws
            // NullPointerException.
            this.consensusSnapshot = builder.build();
            return this;
        }

        /**
         * Set freeze time to build PlatformState
         * @param freezeTime
         * @return builder of PlatformState
         */
        public Builder freezeTime(@Nullable final Timestamp freezeTime) {
            this.freezeTime = freezeTime;
            return this;
        }

        /**
         * Set freeze time to build PlatformState using builder of Timestamp
         * @param builder of Timestamp
         * @return builder of PlatformState
         */
        public Builder freezeTime(final Timestamp.Builder builder) {
            // The sub-builder is built at call time, and passing a null builder throws
            // NullPointerException.
            this.freezeTime = builder.build();
            return this;
        }

        /**
         * Set last frozen time to build PlatformState
         * @param lastFrozenTime
         * @return builder of PlatformState
         */
        public Builder lastFrozenTime(@Nullable final Timestamp lastFrozenTime) {
            this.lastFrozenTime = lastFrozenTime;
            return this;
        }

        /**
         * Set last frozen time to build PlatformState using builder of Timestamp
         * @param builder of Timestamp
         * @return builder of PlatformState
         */
        public Builder lastFrozenTime(final Timestamp.Builder builder) {
            // The sub-builder is built at call time, and passing a null builder throws
            // NullPointerException.
            this.lastFrozenTime = builder.build();
            return this;
        }

        /**
         * Set legacy running event hash to build PlatformState
         * @param legacyRunningEventHash
         * @return builder of PlatformState
         */
        public Builder legacyRunningEventHash(@NonNull final Bytes legacyRunningEventHash) {
            // Despite the @NonNull annotation, a null argument is tolerated and resets the hash to
            // Bytes.EMPTY.
            this.legacyRunningEventHash = legacyRunningEventHash != null ? legacyRunningEventHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set lowest judge generation before birth round mode to build PlatformState
         * @param lowestJudgeGenerationBeforeBirthRoundMode
         * @return builder of PlatformState
         */
        public Builder lowestJudgeGenerationBeforeBirthRoundMode(final long lowestJudgeGenerationBeforeBirthRoundMode) {
            // The value is stored as given. Zero matches the default and is skipped by hashCode.
            this.lowestJudgeGenerationBeforeBirthRoundMode = lowestJudgeGenerationBeforeBirthRoundMode;
            return this;
        }

        /**
         * Set last round before birth round mode to build PlatformState
         * @param lastRoundBeforeBirthRoundMode
         * @return builder of PlatformState
         */
        public Builder lastRoundBeforeBirthRoundMode(final long lastRoundBeforeBirthRoundMode) {
            this.lastRoundBeforeBirthRoundMode = lastRoundBeforeBirthRoundMode;
            return this;
        }

        /**
         * Set first version in birth round mode to build PlatformState
         * @param firstVersionInBirthRoundMode
         * @return builder of PlatformState
         */
        public Builder firstVersionInBirthRoundMode(@Nullable final SemanticVersion firstVersionInBirthRoundMode) {
            this.firstVersionInBirthRoundMode = firstVersionInBirthRoundMode;
            return this;
        }

        /**
         * Set first version in birth round mode to build PlatformState using builder of SemanticVersion
         * @param builder of SemanticVersion
         * @return builder of PlatformState
         */
        public Builder firstVersionInBirthRoundMode(final SemanticVersion.Builder builder) {
            // The sub-builder is built at call time, and passing a null builder throws
            // NullPointerException.
            this.firstVersionInBirthRoundMode = builder.build();
            return this;
        }

        /**
         * Set address book to build PlatformState
         * @param addressBook
         * @return builder of PlatformState
         */
        public Builder addressBook(@Nullable final AddressBook addressBook) {
            this.addressBook = addressBook;
            return this;
        }

        /**
         * Set address book to build PlatformState using builder of AddressBook
         * @param builder of AddressBook
         * @return builder of PlatformState
         */
        public Builder addressBook(final AddressBook.Builder builder) {
            // The sub-builder is built at call time, and passing a null builder throws
            // NullPointerException.
            this.addressBook = builder.build();
            return this;
        }

        /**
         * Set previous address book to build PlatformState
         * @param previousAddressBook
         * @return builder of PlatformState
         */
        public Builder previousAddressBook(@Nullable final AddressBook previousAddressBook) {
            this.previousAddressBook = previousAddressBook;
            return this;
        }

        /**
         * Set previous address book to build PlatformState using builder of AddressBook
         * @param builder of AddressBook
         * @return builder of PlatformState
         */
        public Builder previousAddressBook(final AddressBook.Builder builder) {
            // The sub-builder is built at call time, and passing a null builder throws
            // NullPointerException.
            this.previousAddressBook = builder.build();
            return this;
        }
    }
}
