package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CryptoTransferOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CryptoTransferOutputProtoCodec;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Output of a crypto transfer transaction.
 * @param assessedCustomFees Any custom fees assessed during the transfer transaction.
 */
public record CryptoTransferOutput(@NonNull List<AssessedCustomFee> assessedCustomFees) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<CryptoTransferOutput> PROTOBUF = new CryptoTransferOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<CryptoTransferOutput> JSON = new CryptoTransferOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final CryptoTransferOutput DEFAULT = CryptoTransferOutput.newBuilder().build();

    /**
     * Override constructor so that we can ensure that any nulls are changed to their default value.
     */
    public CryptoTransferOutput {
        // A null list becomes an empty one. This covers every construction path, including
        // DEFAULT, so the accessor and equals never see null.
        assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
    }

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // An empty list leaves result at 1, so its hash matches the hash of every field-less
        // output record in this package. equals still tells them apart by class.
        int result = 1;
        if (this.assessedCustomFees != null) {
            for (Object element : this.assessedCustomFees) {
                // This follows the List.hashCode scheme. A null element adds 0, and order matters,
                // so [a, b] and [b, a] usually hash differently, matching the order-sensitive
                // equals below.
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
        }
        // The value is widened to long so the shift-and-mix steps run over 64 bits. The final cast
        // keeps only the low 32 bits.
        long hashCode = result;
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
     * Override equals for record type, comparing field by field.
     *
     * @param that The other object to test against for equality
     * @return true if equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        // The classes must match exactly, so an instance never equals an object of another output
        // type, even when the hashes agree.
        if (getClass() != that.getClass()) {
            return false;
        }

        final CryptoTransferOutput thatObj = (CryptoTransferOutput) that;

        if (this.assessedCustomFees == null && thatObj.assessedCustomFees != null) {
            return false;
        }
        // This uses List.equals, so lists with equal elements in the same order match whatever
        // their implementation. A list with no fees equals the default empty list.
        return this.assessedCustomFees == null || this.assessedCustomFees.equals(thatObj.assessedCustomFees);
    }

    /**
     * Converts this instance of {@link CryptoTransferOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // The builder gets the same list reference, not a copy.
        return new Builder(assessedCustomFees);
    }

    /**
     * Creates a new {@link Builder} instance.
     * @return an instance of the builder class Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Any custom fees assessed during the transfer transaction.
     * @return the value of the assessedCustomFees field, or an empty list if it was not set
     */
    public @NonNull List<AssessedCustomFee> assessedCustomFees() {
        return assessedCustomFees;
    }

    /**
     * Builder class for building instances of CryptoTransferOutput. Builder instances
     * can be obtained through the static factory method {@link CryptoTransferOutput#newBuilder()}.
     * If you wish to build a new instance of {@link CryptoTransferOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link CryptoTransferOutput#copyBuilder()}.
     */
    public static final class Builder {
        private @NonNull List<AssessedCustomFee> assessedCustomFees = Collections.emptyList();

        /**
         * Build instance constructor. Makes an empty Builder object.
         */
        public Builder() {}

        /**
         * Construct from existing instance's fields.
         * @param assessedCustomFees the existing Java object
         */
        public Builder(final List<AssessedCustomFee> assessedCustomFees) {
            // A null list becomes empty, the same rule the record constructor applies.
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
        }

        /**
         * Build a CryptoTransferOutput object from the values in this Builder.
         * @return an instance of {@link CryptoTransferOutput}
         */
        public CryptoTransferOutput build() {
            // The builder's current list is passed as is, so the record holds that same reference.
            return new CryptoTransferOutput(this.assessedCustomFees);
        }

        /**
         * Sets Any custom fees assessed during the transfer transaction.
         *
         * @param assessedCustomFees A new value for assessedCustomFees
         * @return A reference to this Builder object
         */
        public Builder assessedCustomFees(@NonNull final List<AssessedCustomFee> assessedCustomFees) {
            // Passing null resets the field to an empty list, even though the parameter is marked
            // @NonNull.
            this.assessedCustomFees = assessedCustomFees != null ? assessedCustomFees : Collections.emptyList();
            return this;

        }

        /**
         * Sets Any custom fees assessed during the transfer transaction.
         *
         * @param assessedCustomFees A new value for assessedCustomFees
         * @return A reference to this Builder object
         */
        public Builder assessedCustomFees(final AssessedCustomFee... assessedCustomFees) {
            // List.of throws NullPointerException on a null element and returns an unmodifiable
            // list. Later changes to the array do not show through. Calling with no arguments
            // gives an empty list.
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : List.of(assessedCustomFees);
            return this;

        }
    }
}
