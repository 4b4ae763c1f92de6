package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.RosterJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RosterProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * A List of RosterEntry currently known to the network is the _active roster set_.<br/>
 * A List of RosterEntry whose vote is still needed to resolve some desired network change
 * is the _candidate roster set_.<br/>
 * A List of RosterEntry that need to be propagated in peer discovery, to match public key to
 * network location, but are no longer voting is the _expired roster set_.
 */
public record Roster(
        @NonNull List<RosterEntry> rosterEntries) {
    /**
     * Serialized codec for a Roster
     */
    public static final Codec<Roster> PROTOBUF = new RosterProtoCodec();
    /**
     * JSON codec for a Roster
     */
    public static final JsonCodec<Roster> JSON = new RosterJsonCodec();
    /**
     * A Roster with all fields set to default values.
     */
    public static final Roster DEFAULT = newBuilder().build();

    /**
     * Null becomes an empty list, so rosterEntries is never null on a built Roster, whichever path
     * created it.
     */
    public Roster {
        if (rosterEntries == null) rosterEntries = Collections.emptyList();
    }

    /**
     * Overridden hashCode method.
     *
     * @return Hash code of the object
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Compute Non Default for rosterEntries
        {
            final List<RosterEntry> list = this.rosterEntries;
            if (list != null) {
                for (final RosterEntry item : list) {
                    if (item != null) {
                        // Entries fold in list order, and a null item still multiplies by 31,
                        // shifting the result. With one entry of hash h the result is 31 + h; with
                        // two it is 961 + 31*h1 + h2.
                        result = 31 * result + item.hashCode();
                    } else result = 31 * result;
                }
            }
        }
        // Post combining fix result
        long n = result;
        // Shift-add and xor-shift rounds in 64 bits spread the combined bits; the cast keeps the
        // low 32. Equal inputs still hash equal.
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
        Roster thatObj = (Roster) that;
        // Entries are compared with List.equals, so order matters: the same entries in another
        // order are not equal.
        if (this.rosterEntries == null && thatObj.rosterEntries != null) {
            return false;
        } else if (this.rosterEntries != null && !this.rosterEntries.equals(thatObj.rosterEntries)) {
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
        // The builder receives the same list reference; nothing is copied.
        return new Builder(rosterEntries);
    }

    /**
     * Create a new Builder for creating a new {@link Roster}
     *
     * @return a new instance of a Builder for this POJO
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field `rosterEntries`.
     *
     * @return @NonNull List<RosterEntry>, can NOT be null
     */
    @NonNull
    public List<RosterEntry> rosterEntries() {
        // Returns the stored list itself: unmodifiable when it came from the varargs setter or the
        // default, otherwise whatever list the caller supplied.
        return rosterEntries;
    }

    /**
     * Builder class fo Roster
     */
    public static final class Builder {
        /**
         * Starts empty, so an untouched builder builds a Roster equal to DEFAULT.
         */
        private @NonNull List<RosterEntry> rosterEntries = Collections.emptyList();

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with all values copied from given values
         */
        public Builder(final List<RosterEntry> rosterEntries) {
            this.rosterEntries = rosterEntries == null ? Collections.emptyList() : rosterEntries;
        }

        /**
         * Build a {@link Roster} object from values provided to this Builder
         *
         * @return {@link Roster} object
         */
        public Roster build() {
            return new Roster(rosterEntries);
        }

        /**
         * Set the rosterEntries field to provided value.
         * Must not be null. Will set to emptyList() if null is passed.
         *
         * @param rosterEntries @NonNull List<RosterEntry> to set
         * @return a Builder to continue using
         */
        public Builder rosterEntries(@NonNull List<RosterEntry> rosterEntries) {
            // The list is stored as given, not copied, so later changes the caller makes to it
            // show through the built Roster.
            this.rosterEntries = rosterEntries != null ? rosterEntries : Collections.emptyList();
            return this;
        }

        /**
         * Set the rosterEntries field to provided value.
         * Will set to emptyList() if null is passed.
         *
         * @param values RosterEntry[] values to set
         * @return a Builder to continue using
         */
        public Builder rosterEntries(RosterEntry... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null.
            this.rosterEntries = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
