package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.BurnTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.BurnTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
* Burn tokens transaction output.
 * 
* <p>This message contains the output objects for the TransactionResult of a `burn token(s)` transaction.</p>
*/
public record BurnTokenOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<BurnTokenOutput> PROTOBUF = new BurnTokenOutputProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<BurnTokenOutput> JSON = new BurnTokenOutputJsonCodec();

    /** Default instance of this object where all fields are set to default values */
    public static final BurnTokenOutput DEFAULT = newBuilder().build();

    /**
     * Computes and return a hash code value for this object. Further, for any
     * two objects, <i>a</i> and <i>b</i>, for which {@code a.equals(b)} is true,
     * this method must return the same value for both <i>a</i> and <i>b</i>.
     *
     * @return hash code value for this object
     */
    @Override
    public int hashCode() {
        // result never changes from 1 because there are no fields, so every instance has the same
        // hash. This is consistent with equals() accepting any pair.
        int result = 1;
        long h = result;
        // Mixing a constant yields a constant; the steps match those used by records with fields.
        h += h << 30;
        h ^= h >>> 27;
        h += h << 16;
        h ^= h >>> 20;
        h += h << 5;
        h ^= h >>> 18;
        h += h << 10;
        h ^= h >>> 24;
        h += h << 30;
        // The cast keeps the low 32 bits of the mixed long.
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
        // Only an object of exactly this class can be equal; null gives false.
        if (that == null || this.getClass() != that.getClass()) return false;
        BurnTokenOutput thatObj = (BurnTokenOutput)that;
        // No fields means no differences, so any two instances are equal.
        return true;
    } // The BurnTokenOutput has no fields.

    /**
     * @return a builder with the same values as this {@link BurnTokenOutput}
     */
    public Builder copyBuilder(){
        // No state to copy, so this is the same as a fresh builder.
        return new Builder();
    }


    /**
     * @return A new builder for building a {@link BurnTokenOutput}
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Builder class for a {@link BurnTokenOutput} object.
     */
    public static final class Builder {
        /**
         * Default constructor for the builder.
         */
        public Builder(){
        }




        /**
         * Build a new {@link BurnTokenOutput} item
         */
        public BurnTokenOutput build() {
            // Returns a new object each time. Every one equals DEFAULT and hashes the same.
            return new BurnTokenOutput();
        }
    } // End builder class
}
