package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.ApproveAllowanceOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.ApproveAllowanceOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
* Approve allowance transaction output.
 * 
* <p>This message contains the output objects for the TransactionResult of a `approveAllowance` transaction.</p>
*/
public record ApproveAllowanceOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ApproveAllowanceOutput> PROTOBUF = new ApproveAllowanceOutputProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ApproveAllowanceOutput> JSON = new ApproveAllowanceOutputJsonCodec();

    /** Default instance of this object where all fields are set to default values */
    public static final ApproveAllowanceOutput DEFAULT = newBuilder().build();

    /**
     * Computes and return a hash code value for this object. Further, for any
     * two objects, <i>a</i> and <i>b</i>, for which {@code a.equals(b)} is true,
     * this method must return the same value for both <i>a</i> and <i>b</i>.
     *
     * @return hash code value for this object
     */
    @Override
    public int hashCode() {
        // No fields are folded in, so result stays 1 and all instances share one hash code. This
        // agrees with equals(), which accepts any two instances.
        int result = 1;
        long h = result;
        // The mixing sequence runs on a constant input and therefore yields a constant. It is the
        // same sequence used by records that do have fields.
        h += h << 30;
        h ^= h >>> 27;
        h += h << 16;
        h ^= h >>> 20;
        h += h << 5;
        h ^= h >>> 18;
        h += h << 10;
        h ^= h >>> 24;
        h += h << 30;
        // Narrowing to int drops the high 32 bits of the mixed long.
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
        // Returns false for null and for any class other than this exact one, because getClass()
        // is compared directly.
        if (that == null || this.getClass() != that.getClass()) return false;
        ApproveAllowanceOutput thatObj = (ApproveAllowanceOutput)that;
        // With no fields, every instance equals every other, so the rest of the comparison is
        // simply true.
        return true;
    } // The ApproveAllowanceOutput has no fields.

    /**
     * @return a builder with the same values as this {@link ApproveAllowanceOutput}
     */
    public Builder copyBuilder(){
        // A copy has nothing to carry over, so this returns the same thing as newBuilder().
        return new Builder();
    }


    /**
     * @return A new builder for building a {@link ApproveAllowanceOutput}
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Builder class for a {@link ApproveAllowanceOutput} object.
     */
    public static final class Builder {
        /**
         * Default constructor for the builder.
         */
        public Builder(){
        }




        /**
         * Build a new {@link ApproveAllowanceOutput} item
         */
        public ApproveAllowanceOutput build() {
            // Builds a new object on every call. All such objects are equal to each other and to
            // DEFAULT.
            return new ApproveAllowanceOutput();
        }
    } // End builder class
}
