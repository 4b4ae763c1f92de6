package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.AppendFileOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.AppendFileOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
* AppendFile transaction output.
 * 
* <p>This message contains the output objects for the TransactionResult of a `AppendFile` transaction.</p>
*/
public record AppendFileOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<AppendFileOutput> PROTOBUF = new AppendFileOutputProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<AppendFileOutput> JSON = new AppendFileOutputJsonCodec();

    /** Default instance of this object where all fields are set to default values */
    public static final AppendFileOutput DEFAULT = newBuilder().build();

    /**
     * Computes and return a hash code value for this object. Further, for any
     * two objects, <i>a</i> and <i>b</i>, for which {@code a.equals(b)} is true,
     * this method must return the same value for both <i>a</i> and <i>b</i>.
     *
     * @return hash code value for this object
     */
    @Override
    public int hashCode() {
        // With no fields, result is never changed from 1, so every instance hashes to the same
        // value. That matches equals(), which treats any two instances as equal.
        int result = 1;
        long h = result;
        // Shift-and-xor mixing on the widened value. With a constant input the outcome is also
        // constant, but the sequence keeps this record in step with records that have fields.
        h += h << 30;
        h ^= h >>> 27;
        h += h << 16;
        h ^= h >>> 20;
        h += h << 5;
        h ^= h >>> 18;
        h += h << 10;
        h ^= h >>> 24;
        h += h << 30;
        // The cast keeps only the low 32 bits of the mixed 64-bit value.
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
        // Null or any other class returns false; getClass() is used rather than instanceof, so
        // only exact class matches can be equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        AppendFileOutput thatObj = (AppendFileOutput)that;
        // There are no fields to compare, so any two instances of this record are equal.
        return true;
    } // The AppendFileOutput has no fields.

    /**
     * @return a builder with the same values as this {@link AppendFileOutput}
     */
    public Builder copyBuilder(){
        // Nothing to copy; a fresh builder already produces a value equal to this one.
        return new Builder();
    }


    /**
     * @return A new builder for building a {@link AppendFileOutput}
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Builder class for a {@link AppendFileOutput} object.
     */
    public static final class Builder {
        /**
         * Default constructor for the builder.
         */
        public Builder(){
        }




        /**
         * Build a new {@link AppendFileOutput} item
         */
        public AppendFileOutput build() {
            // Each call creates a new instance, but all instances are equal and hash alike,
            // including DEFAULT.
            return new AppendFileOutput();
        }
    } // End builder class
}
