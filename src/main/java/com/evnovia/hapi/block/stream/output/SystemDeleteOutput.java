package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SystemDeleteOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SystemDeleteOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An application transaction result to generate in case of the operation
 * scheduled by a {@code SystemDeleteTransactionBody}.
 *
 */
public record SystemDeleteOutput() {

  /**
   * The {@link Codec} for reading and writing a {@link SystemDeleteOutput} in protobuf binary format.
   */
  public static final Codec<SystemDeleteOutput> PROTOBUF =
      new SystemDeleteOutputProtoCodec();

  /**
   * The {@link JsonCodec} for reading and writing a {@link SystemDeleteOutput} in JSON format.
   */
  public static final JsonCodec<SystemDeleteOutput> JSON =
      new SystemDeleteOutputJsonCodec();

  /**
   * The default value of {@link SystemDeleteOutput}.
   */
  public static final SystemDeleteOutput DEFAULT = newBuilder().build();

  /**
   * This overridden method generates a hash code for this object.
   * <p>
   * This value is a sufficiently unique identifier for this object,
   * intended to assist in indexed storage and data lookups, but this is not
   * guaranteed to be a universally unique identifier for the object.
   *
   * @return A integer hash value for this object.
   */
  @Override
  public int hashCode() {
    // The constant seed 1 is the only input, so every instance hashes to the same value. That is
    // required because equals calls all instances equal.
    int result = 1;
    // mix the bits of the seed value
    long hashCode = result;
    // The long math drops bits shifted past 64, and the fixed sequence of steps fixes the result.
    // Reordering or altering a step changes the hash all instances share.
    hashCode += hashCode << 30;
    hashCode ^= hashCode >>> 27;
    hashCode += hashCode << 16;
    hashCode ^= hashCode >>> 20;
    hashCode += hashCode << 5;
    hashCode ^= hashCode >>> 18;
    hashCode += hashCode << 10;
    hashCode ^= hashCode >>> 24;
    hashCode += hashCode << 30;
    // The cast keeps the low 32 bits.
    return (int)hashCode;
  }

  /**
   * This overridden method determines if some other object is "equal to" this object.
   *
   * @param that The other object to compare equality to
   * @return true if and only if the other object is equal.
   */
  @Override
  public boolean equals(Object that) {
    // Null or an object of another class always compares unequal.
    if (that == null || this.getClass() != that.getClass()) {
      return false;
    } else if (this == that) {
      return true;
    }
    final SystemDeleteOutput thatObj = (SystemDeleteOutput) that;
    // With no fields to check, every instance equals every other.
    return true;
  }

  /**
   * Creates a builder, initialized with the values of this object.
   *
   * @return a non-{@code null} builder initialized with all
   * the values of this object
   */
  public Builder copyBuilder() {
    // There is no state to carry over, so this equals a call to newBuilder().
    return new Builder();
  }

  /**
   * Creates a new builder for the creation of {@link SystemDeleteOutput}
   * objects.
   *
   * @return a non-{@code null} instance of {@link Builder}
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * A builder class for the creation of immutable {@link
   * SystemDeleteOutput} objects.
   *
   * <p> {@code SystemDeleteOutput} is an immutable object. Multiple {@code
   * SystemDeleteOutput} objects may be created with a single
   * builder.
   */
  public static final class Builder {

    /**
     * Creates a new {@link SystemDeleteOutput}, based on the
     * contents of this {@code Builder}.
     *
     * @return a non-{@code null} instance of the {@code SystemDeleteOutput}.
     */
    public SystemDeleteOutput build() {
      // This returns a new object each time, not the shared DEFAULT. Use equals rather than == to
      // compare.
      return new SystemDeleteOutput();
    }
  }
}
