package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.RoundRosterPairJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RoundRosterPairProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Records the active {@code Roster} hash for a round.
 */
public record RoundRosterPair(
        long roundNumber,
        @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes activeRosterHash)
{

    /**
     * A constant holding the default value of this object - used when
     * an instance is needed but one was not provided.
     */
    public static final RoundRosterPair DEFAULT = newBuilder().build();

    /**
     * Custom constructor for RoundRosterPair. Ensures not-nullable fields
     * are set to defaults if needed.
     */
    public RoundRosterPair {
        // A null hash becomes Bytes.EMPTY. The accessor, equals and hashCode therefore never see
        // null, and a record built with null equals one built with an empty hash.
        activeRosterHash = activeRosterHash != null ? activeRosterHash : Bytes.EMPTY;
    }

    /**
     * A field still at its DEFAULT value adds nothing, so DEFAULT hashes from the seed 1 alone.
     * Equal records have equal fields and therefore equal hashes. Keep this in step with equals
     * when fields are added.
     */
    public int hashCode() {
        int result = 1;
        if (roundNumber != DEFAULT.roundNumber) result = 31 * result + Long.hashCode(roundNumber);
        if (activeRosterHash != null && !activeRosterHash.equals(DEFAULT.activeRosterHash)) result = 31 * result + activeRosterHash.hashCode();
        // The sum is widened to long and run through shift, add and xor rounds. This spreads its
        // bits before the value is truncated back to int.
        long __result = (long)result;
        __result += (__result<<30);
        __result ^= (__result>>>27);
        __result += (__result<<16);
        __result ^= (__result>>>20);
        __result += (__result<<5);
        __result ^= (__result>>>18);
        __result += (__result<<10);
        __result ^= (__result>>>24);
        __result += (__result<<30);
        return (int)__result;
    }

    @Override
    public boolean equals(final Object that) {
        // Only an exact class match can be equal, so a null or any other type gives false.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        RoundRosterPair thatObj = (RoundRosterPair)that;
        if (roundNumber != thatObj.roundNumber) return false;
        if (activeRosterHash == null && thatObj.activeRosterHash != null) return false;
        if (activeRosterHash != null && !activeRosterHash.equals(thatObj.activeRosterHash)) return false;
        return true;
    }

    /**
     * <p>Fluent style utility method for construction of modified copies.
     *
     * <p>Example:
     * <pre>{@code
     *   var modifiedVar = var.copyBuilder()
     *     .build();
     * }</pre>
     *
     * @return {@link RoundRosterPair.Builder}
     */
    public Builder copyBuilder() {
        // The builder starts from this instance's values. Building from it makes a new record and
        // leaves this one unchanged.
        return new Builder(
                roundNumber,
                activeRosterHash
        );
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public com.evnovia.pbj.runtime.io.buffer.Bytes activeRosterHash() {
        // Never null, because the constructor replaces null with Bytes.EMPTY.
        return activeRosterHash;
    }

    /**
     * The starting values here, 0 and Bytes.EMPTY, are the values DEFAULT is built from.
     */
    public static final class Builder {
        /**
         * The round number.
         */
        private long roundNumber = 0L;
        /**
         * The hash of the active {@link Roster} in state during this round.
         */
        @NonNull
        private com.evnovia.pbj.runtime.io.buffer.Bytes activeRosterHash = Bytes.EMPTY;

        public Builder() {
        }


        public Builder(
                final long roundNumber,
                final com.evnovia.pbj.runtime.io.buffer.Bytes activeRosterHash) {
            this.roundNumber = roundNumber;
            this.activeRosterHash = activeRosterHash != null ? activeRosterHash : Bytes.EMPTY;
        }
        public RoundRosterPair build() {
            return new RoundRosterPair(
                    roundNumber,
                    activeRosterHash
            );
        }

        /**
         * The round number.
         *
         * @param value the value to use in constructing the message.
         * @return this {@link Builder} object.
         */
        @NonNull
        public Builder roundNumber(final long value) {
            this.roundNumber = value;
            return this;
        }

        /**
         * The hash of the active {@link Roster} in state during this round.
         *
         * @param value the value to use in constructing the message.
         * @return this {@link Builder} object.
         */
        @NonNull
        public Builder activeRosterHash(@NonNull final Bytes value) {
            // Null is replaced with Bytes.EMPTY even though the parameter is marked non-null,
            // which matches the record constructor.
            this.activeRosterHash = value != null ? value : Bytes.EMPTY;
            return this;
        }
    }

    /**
     * A singleton holding the PROTOBUF codec for parsing/writing/comparing the object.
     */
    public static final Codec<RoundRosterPair> PROTOBUF = new RoundRosterPairProtoCodec();

    /**
     * A singleton holding the JSON codec for parsing/writing/comparing the object.
     */
    public static final JsonCodec<RoundRosterPair> JSON = new RoundRosterPairJsonCodec();
}
