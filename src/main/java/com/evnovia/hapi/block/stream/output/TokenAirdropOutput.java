package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.TokenAirdropOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.TokenAirdropOutputProtoCodec;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Output of a token airdrop transaction.
 *
 * @param assessedCustomFees the assessed custom fees, never null
 */
public record TokenAirdropOutput(@NonNull List<AssessedCustomFee> assessedCustomFees) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenAirdropOutput> PROTOBUF = new TokenAirdropOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TokenAirdropOutput> JSON = new TokenAirdropOutputJsonCodec();

    /** Default instance with all fields unset */
    public static final TokenAirdropOutput DEFAULT = newBuilder().build();

    /**
     * Null becomes an empty list here, so the accessor and hashCode never see a null list. An
     * instance built from null equals DEFAULT. A non-null list is kept by reference, not copied.
     */
    public TokenAirdropOutput {
        if (assessedCustomFees == null) assessedCustomFees = Collections.emptyList();
    }

    /**
     * Override hashCode to implement value equality
     */
    @Override
    public int hashCode() {
        // Initial non-zero value
        int result = 1;

        if (assessedCustomFees != null) {
            // This is the same formula as List.hashCode, so lists with equal elements in the same
            // order hash alike. A null element counts as 0. For [a, b], result is 961 +
            // 31*a.hashCode() + b.hashCode().
            for (int i = 0; i < assessedCustomFees.size(); i++) {
                final Object element = assessedCustomFees.get(i);
                result = 31 * result + (element != null ? element.hashCode() : 0);
            }
        } // Spread hash into upper bits
        // Widening to long lets the left shifts carry into high bits, and the cast on return keeps
        // only the low 32. For the empty list, result 1 becomes 1 + 2^30 = 1073741825 after the
        // first step.
        long h = result;
        h += (h << 30); // Spread upward into high bits
        h ^= (h >>> 27); // XOR with shifted version
        h += (h << 16); // Additional upward spread
        h ^= (h >>> 20); // XOR with smaller shift
        h += (h << 5); // Final upward spread
        h ^= (h >>> 18); // Bring some high bits down
        h += (h << 10); // Final upward propagation
        h ^= (h >>> 24); // Final downward mixing
        h += (h << 30); // Last upward push
        return (int) h;
    }

    /**
     * Override equals to implement value equality
     */
    @Override
    public boolean equals(final Object that) {
        // This needs an exact class match rather than instanceof. Because the constructor rules
        // out a null list, equality comes down to List.equals on the fees.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TokenAirdropOutput thatObj = (TokenAirdropOutput) that;
        if (this.assessedCustomFees == null && thatObj.assessedCustomFees != null) return false;
        else if (this.assessedCustomFees != null && !this.assessedCustomFees.equals(thatObj.assessedCustomFees))
            return false;
        return true;
    }

    /**
     * Return a builder initialized with data from this object
     */
    public Builder copyBuilder() {
        return new Builder(this.assessedCustomFees);
    }

    /**
     * Return a pre-initialized builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The assessed custom fees; never null, empty if none were set.
     */
    @NonNull
    public List<AssessedCustomFee> assessedCustomFees() {
        return assessedCustomFees;
    }

    /**
     * Builder class to help build the record
     */
    public static final class Builder {
        /**
         * Starting from an empty list means build() with no setter gives an instance equal to
         * DEFAULT.
         */
        @NonNull
        private List<AssessedCustomFee> assessedCustomFees = Collections.emptyList();

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Constructor that accepts all fields
         */
        public Builder(final List<AssessedCustomFee> assessedCustomFees) {
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
        }

        /**
         * Builds the record instance
         */
        public TokenAirdropOutput build() {
            return new TokenAirdropOutput(assessedCustomFees);
        }

        /**
         * Field with builder support. See {@link TokenAirdropOutput#assessedCustomFees} for more details
         */
        public Builder assessedCustomFees(@NonNull final List<AssessedCustomFee> value) {
            this.assessedCustomFees = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * Field with builder support. See {@link TokenAirdropOutput#assessedCustomFees} for more details
         */
        public Builder assessedCustomFees(final AssessedCustomFee... value) {
            // A call with no arguments gives an empty array, so an empty list. Only an explicit
            // null array takes the first branch. List.of returns an unmodifiable list and throws
            // NullPointerException on any null element.
            this.assessedCustomFees = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }
    }
}
