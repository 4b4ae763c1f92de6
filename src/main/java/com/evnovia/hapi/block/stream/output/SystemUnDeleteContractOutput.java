package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SystemUnDeleteContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SystemUnDeleteContractOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An application transaction result to generate in case of the operation
 * scheduled by a {@code SystemUndeleteTransactionBody} on a contract.
 */
public record SystemUnDeleteContractOutput() {

  /**
   * The {@link Codec} for reading and writing a {@link SystemUnDeleteContractOutput} in protobuf binary format.
   */
  public static final Codec<SystemUnDeleteContractOutput> PROTOBUF =
      new SystemUnDeleteContractOutputProtoCodec();

  /**
   * The {@link JsonCodec} for reading and writing a {@link SystemUnDeleteContractOutput} in JSON format.
   */
  public static final JsonCodec<SystemUnDeleteContractOutput> JSON =
      new SystemUnDeleteContractOutputJsonCodec();

  /**
   * The default value of {@link SystemUnDeleteContractOutput}.
   */
  public static final SystemUnDeleteContractOutput DEFAULT = newBuilder().build();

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
    // Because there are no fields, the seed 1 is all that is hashed, and every instance gets the
    // same code. This stays consistent with equals, which holds all instances equal.
    int result = 1;
    // mix the bits of the seed value
    long hashCode = result;
    // This is 64-bit arithmetic, so bits shifted beyond the top are lost. The sequence of shifts
    // and mixes fixes the one result shared by all instances, and any change to it changes that
    // value.
    hashCode += hashCode << 30;
    hashCode ^= hashCode >>> 27;
    hashCode += hashCode << 16;
    hashCode ^= hashCode >>> 20;
    hashCode += hashCode << 5;
    hashCode ^= hashCode >>> 18;
    hashCode += hashCode << 10;
    hashCode ^= hashCode >>> 24;
    hashCode += hashCode << 30;
    // Casting to int keeps just the low 32 bits of the long.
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
    // A null argument or an object of any other class is never equal.
    if (that == null || this.getClass() != that.getClass()) {
      return false;
    } else if (this == that) {
      return true;
    }
    final SystemUnDeleteContractOutput thatObj = (SystemUnDeleteContractOutput) that;
    // No components exist to compare, so instances of this record are always equal to one another.
    return true;
  }

  /**
   * Creates a builder, initialized with the values of this object.
   *
   * @return a non-{@code null} builder initialized with all
   * the values of this object
   */
  public Builder copyBuilder() {
    // The builder holds no values, so this gives the same result as newBuilder().
    return new Builder();
  }

  /**
   * Creates a new builder for the creation of {@link SystemUnDeleteContractOutput}
   * objects.
   *
   * @return a non-{@code null} instance of {@link Builder}
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * A builder class for the creation of immutable {@link
   * SystemUnDeleteContractOutput} objects.
   *
   * <p> {@code SystemUnDeleteContractOutput} is an immutable object. Multiple {@code
   * SystemUnDeleteContractOutput} objects may be created with a single
   * builder.
   */
  public static final class Builder {

    /**
     * Creates a new {@link SystemUnDeleteContractOutput}, based on the
     * contents of this {@code Builder}.
     *
     * @return a non-{@code null} instance of the {@code SystemUnDeleteContractOutput}.
     */
    public SystemUnDeleteContractOutput build() {
      // Every call allocates a new instance instead of returning DEFAULT. Compare results with
      // equals, since == between them is false.
      return new SystemUnDeleteContractOutput();
    }
  }
}
