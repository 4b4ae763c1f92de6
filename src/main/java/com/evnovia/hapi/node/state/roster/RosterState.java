package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.RosterStateJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RosterStateProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * The current state of roster-related information on the network.
 */
public record RosterState(
        @NonNull Bytes candidateRosterHash,
        @NonNull List<RoundRosterPair> roundRosterPairs) {
    /**
     * Serialized codec for a RosterState
     */
    public static final Codec<RosterState> PROTOBUF = new RosterStateProtoCodec();
    /**
     * JSON codec for a RosterState
     */
    public static final JsonCodec<RosterState> JSON = new RosterStateJsonCodec();
    /**
     * A RosterState with all fields set to default values.
     */
    public static final RosterState DEFAULT = newBuilder().build();

    /**
     * A null hash becomes Bytes.EMPTY, giving the zero-length value the getter doc requires when
     * no candidate is pending. A null list becomes empty.
     */
    public RosterState {
        if (candidateRosterHash == null) candidateRosterHash = Bytes.EMPTY;
        if (roundRosterPairs == null) roundRosterPairs = Collections.emptyList();
    }

    /**
     * Overridden hashCode method.
     *
     * @return Hash code of the object
     */
    @Override
    public int hashCode() {
        // A hash equal to DEFAULT's is skipped, so an empty candidate hash adds nothing. With no
        // pairs either, result stays 1 before mixing.
        int result = 1;
        // Compute Non Default for candidateRosterHash
        if (this.candidateRosterHash != null
                && !this.candidateRosterHash.equals(DEFAULT.candidateRosterHash)) {
            result = 31 * result + candidateRosterHash.hashCode();
        }
        // Compute Non Default for roundRosterPairs
        {
            final List<RoundRosterPair> list = this.roundRosterPairs;
            if (list != null) {
                // Pairs fold in list order, so reordering them changes the hash. A null pair
                // multiplies by 31 without adding.
                for (final RoundRosterPair item : list) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else result = 31 * result;
                }
            }
        }
        // Post combining fix result
        long n = result;
        // Mixes in 64 bits and keeps the low 32, as in the other records.
        n += n << 30;
        n ^= n >>> 27;
        n += n << 16;
        n ^= n >>> 20;
        n += n << 5;
        n ^= n >>> 18;
        n += n << 10;
        n ^= n >>> 24;
        n += n << 30;
        return (int) n;
    }

    /**
     * Overriding equals.
     *
     * @param that The object we are comparing this to
     * @return true if equal
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        RosterState thatObj = (RosterState) that;
        // Both fields must match. roundRosterPairs is compared with List.equals, so order counts.
        if (this.candidateRosterHash == null && thatObj.candidateRosterHash != null) {
            return false;
        } else if (this.candidateRosterHash != null
                && !this.candidateRosterHash.equals(thatObj.candidateRosterHash)) {
            return false;
        }
        if (this.roundRosterPairs == null && thatObj.roundRosterPairs != null) {
            return false;
        } else if (this.roundRosterPairs != null
                && !this.roundRosterPairs.equals(thatObj.roundRosterPairs)) {
            return false;
        }
        return true;
    }

    /**
     * Converts this POJO instance to a {@link Builder} which can be used to create a modified (or
     * identical) copy of this POJO.
     *
     * @return a {@link Builder} containing all the data of this POJO, ready to receive further
     * modifications or to be built into a new POJO object
     */
    public Builder copyBuilder() {
        // The builder shares the hash and list references with this record; nothing is copied.
        return new Builder(candidateRosterHash, roundRosterPairs);
    }

    /**
     * Create a new Builder for creating a new {@link RosterState}
     *
     * @return a new instance of a Builder for this POJO
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field `candidateRosterHash`.
     * The RosterHash of the candidate roster.<br/>
     * The hash algorithm used is specified in HIP-defined hashing scema for consistency
     * when using a roster.<br/>
     * Note that if no candidate roster is pending, this field SHALL be present and SHALL
     * have a length of zero bytes.
     *
     * @return @NonNull Bytes, can NOT be null
     */
    @NonNull
    public Bytes candidateRosterHash() {
        return candidateRosterHash;
    }

    /**
     * Getter for the field `roundRosterPairs`.
     * A collection of RoundRosterPairs.<br/>
     * Each pair `(round_number, activeRostersHash)` represents the beginning of
     * a _round roster interval_.  The final interval in this collection is the active
     * roster for the current round, which is the most recent round observed by this node.
     * All other round roster intervals MUST contain an `active_round` property that is
     * less than the most recent round from this node.<br/>
     * Rounds less than the oldest round preserved in this list SHALL have the roster as
     * seen in this oldest item.<br/>
     * Note that a given round roster hash will be changed whenever an active roster (or
     * candidate roster) is updated. During a pending roster update, the active roster is
     * a changing object. Since the intent of round-roster assignment is to track which
     * roster will be active during any round, the hash of that changing object can not be
     * used for long term assignment. When a new active roster is selected, either from
     * candidate roster or a governance transaction, the hash of that roster is added to
     * this set of round roster pairs. If a round appears in this collection, it is the
     * first round for which thaT particular roster will be active.<br/>
     * There MUST be a `RoundRosterPair` entry for the current round of operation for any
     * node operating normally. Nodes catching up the network MAY have a gap in this set
     * for rounds prior to the current state, as those rounds have irretrievably
     * over-written into subsequent consenus outcomes.<br/>
     * Round roster intervals MAY overlap or have non-uniform length in rounds.<br/>
     * Rounds are only relevant to the network nodes that arrange gossip with other
     * nodes, and all changes of active roster set occur at common round responses.<br/>
     * The hosting hiero node (client) software does not generally need to track round roster
     * pairs.<br/>
     * <blockquote>
     * <i>
     * <b>For BLOCK-NODE Users:</b><br/>
     * When published by block streams, these pairs SHOULD be retained in order to permit
     * the accurate determination of which roster was active during a specific round,
     * even when that round is prior to any active roster change.
     * </i>
     * </blockquote>
     *
     * @return @NonNull List<RoundRosterPair>, can NOT be null
     */
    @NonNull
    public List<RoundRosterPair> roundRosterPairs() {
        // Returns the stored list itself: unmodifiable when it came from the varargs setter or the
        // default, otherwise the caller's own list.
        return roundRosterPairs;
    }

    /**
     * Builder class fo RosterState
     */
    public static final class Builder {
        /**
         * Defaults match DEFAULT: an empty hash and no pairs.
         */
        private @NonNull Bytes candidateRosterHash = Bytes.EMPTY;
        private @NonNull List<RoundRosterPair> roundRosterPairs = Collections.emptyList();

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with all values copied from given values
         */
        public Builder(
                final Bytes candidateRosterHash, final List<RoundRosterPair> roundRosterPairs) {
            // Null arguments are normalised to the same defaults the record constructor uses.
            this.candidateRosterHash =
                    candidateRosterHash != null ? candidateRosterHash : Bytes.EMPTY;
            this.roundRosterPairs =
                    roundRosterPairs == null ? Collections.emptyList() : roundRosterPairs;
        }

        /**
         * Build a {@link RosterState} object from values provided to this Builder
         *
         * @return {@link RosterState} object
         */
        public RosterState build() {
            // No ordering or round checks happen here. Callers must supply the pairs in the order
            // the getter doc describes, with the active roster's pair last.
            return new RosterState(candidateRosterHash, roundRosterPairs);
        }

        /**
         * Set the candidateRosterHash field to provided value.
         * Must not be null. Will set to Bytes.EMPTY if null is passed.
         *
         * @param candidateRosterHash @NonNull Bytes to set
         * @return a Builder to continue using
         */
        public Builder candidateRosterHash(@NonNull Bytes candidateRosterHash) {
            this.candidateRosterHash =
                    candidateRosterHash != null ? candidateRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the roundRosterPairs field to provided value.
         * Must not be null. Will set to emptyList() if null is passed.
         *
         * @param roundRosterPairs @NonNull List<RoundRosterPair> to set
         * @return a Builder to continue using
         */
        public Builder roundRosterPairs(@NonNull List<RoundRosterPair> roundRosterPairs) {
            // The list is stored by reference, not copied.
            this.roundRosterPairs =
                    roundRosterPairs != null ? roundRosterPairs : Collections.emptyList();
            return this;
        }

        /**
         * Set the roundRosterPairs field to provided value.
         * Will set to emptyList() if null is passed.
         *
         * @param values RoundRosterPair[] values to set
         * @return a Builder to continue using
         */
        public Builder roundRosterPairs(RoundRosterPair... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on a null element.
            this.roundRosterPairs = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
