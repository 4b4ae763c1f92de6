package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SystemDeleteContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SystemDeleteContractOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An application transaction result to generate in case of the operation
 * scheduled by a {@code SystemDeleteTransactionBody} on a contract.
 */
public record SystemDeleteContractOutput() {

  /**
   * The {@link Codec} for reading and writing a {@link SystemDeleteContractOutput} in protobuf binary format.
   */
  public static final Codec<SystemDeleteContractOutput> PROTOBUF =
      new SystemDeleteContractOutputProtoCodec();

  /**
   * The {@link JsonCodec} for reading and writing a {@link SystemDeleteContractOutput} in JSON format.
   */
  public static final JsonCodec<SystemDeleteContractOutput> JSON =
      new SystemDeleteContractOutputJsonCodec();

  /**
   * The default value of {@link SystemDeleteContractOutput}.
   */
  public static final SystemDeleteContractOutput DEFAULT = newBuilder().build();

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
    // No fields feed the hash, so the seed 1 alone decides it and all instances share one hash
    // code. This matches equals, under which all instances are equal.
    int result = 1;
    // mix the bits of the seed value
    long hashCode = result;
    // This runs in 64-bit arithmetic, where overflowing bits are discarded. Changing any shift
    // amount or the order of steps changes the single value every instance returns.
    hashCode += hashCode << 30;
    hashCode ^= hashCode >>> 27;
    hashCode += hashCode << 16;
    hashCode ^= hashCode >>> 20;
    hashCode += hashCode << 5;
    hashCode ^= hashCode >>> 18;
    hashCode += hashCode << 10;
    hashCode ^= hashCode >>> 24;
    hashCode += hashCode << 30;
    // Only the low 32 bits of the mixed long survive the cast.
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
    // Null or an object of a different class is never equal.
    if (that == null || this.getClass() != that.getClass()) {
      return false;
    } else if (this == that) {
      return true;
    }
    final SystemDeleteContractOutput thatObj = (SystemDeleteContractOutput) that;
    // The record has no components, so reaching this point always means equal.
    return true;
  }

  /**
   * Creates a builder, initialized with the values of this object.
   *
   * @return a non-{@code null} builder initialized with all
   * the values of this object
   */
  public Builder copyBuilder() {
    // Nothing to copy from this object, so this is the same as newBuilder().
    return new Builder();
  }

  /**
   * Creates a new builder for the creation of {@link SystemDeleteContractOutput}
   * objects.
   *
   * @return a non-{@code null} instance of {@link Builder}
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * A builder class for the creation of immutable {@link
   * SystemDeleteContractOutput} objects.
   *
   * <p> {@code SystemDeleteContractOutput} is an immutable object. Multiple {@code
   * SystemDeleteContractOutput} objects may be created with a single
   * builder.
   */
  public static final class Builder {

    /**
     * Creates a new {@link SystemDeleteContractOutput}, based on the
     * contents of this {@code Builder}.
     *
     * @return a non-{@code null} instance of the {@code SystemDeleteContractOutput}.
     */
    public SystemDeleteContractOutput build() {
      // A fresh instance is built on every call, not DEFAULT. Identity checks between results
      // fail, but equals succeeds.
      return new SystemDeleteContractOutput();
    }
  }
}
