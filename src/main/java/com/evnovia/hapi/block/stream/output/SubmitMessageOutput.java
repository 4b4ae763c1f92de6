package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SubmitMessageOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SubmitMessageOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A transaction result to generate in case of the work scheduled by a
 * {@code ConsensusSubmitMessageTransactionBody}.
 */
public record SubmitMessageOutput() {

  /**
   * The {@link Codec} for reading and writing a {@link SubmitMessageOutput} in protobuf binary format.
   */
  public static final Codec<SubmitMessageOutput> PROTOBUF =
      new SubmitMessageOutputProtoCodec();

  /**
   * The {@link JsonCodec} for reading and writing a {@link SubmitMessageOutput} in JSON format.
   */
  public static final JsonCodec<SubmitMessageOutput> JSON =
      new SubmitMessageOutputJsonCodec();

  /**
   * The default value of {@link SubmitMessageOutput}.
   */
  public static final SubmitMessageOutput DEFAULT = newBuilder().build();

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
    // With no fields to fold in, the seed 1 is the only input, so every instance gets the same
    // hash. That agrees with equals, which treats all instances as equal.
    int result = 1;
    // mix the bits of the seed value
    long hashCode = result;
    // The shifts work on a long, so bits pushed past 64 are dropped. The order of these steps
    // fixes the shared result, and reordering them changes it.
    hashCode += hashCode << 30;
    hashCode ^= hashCode >>> 27;
    hashCode += hashCode << 16;
    hashCode ^= hashCode >>> 20;
    hashCode += hashCode << 5;
    hashCode ^= hashCode >>> 18;
    hashCode += hashCode << 10;
    hashCode ^= hashCode >>> 24;
    hashCode += hashCode << 30;
    // The cast keeps only the low 32 bits of the mixed long.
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
    // Null or an object of any other class is never equal.
    if (that == null || this.getClass() != that.getClass()) {
      return false;
    } else if (this == that) {
      return true;
    }
    final SubmitMessageOutput thatObj = (SubmitMessageOutput) that;
    // There are no fields to compare, so any two instances of this record are equal.
    return true;
  }

  /**
   * Creates a builder, initialized with the values of this object.
   *
   * @return a non-{@code null} builder initialized with all
   * the values of this object
   */
  public Builder copyBuilder() {
    // There is no state to copy, so this returns the same as newBuilder().
    return new Builder();
  }

  /**
   * Creates a new builder for the creation of {@link SubmitMessageOutput}
   * objects.
   *
   * @return a non-{@code null} instance of {@link Builder}
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * A builder class for the creation of immutable {@link
   * SubmitMessageOutput} objects.
   *
   * <p> {@code SubmitMessageOutput} is an immutable object. Multiple {@code
   * SubmitMessageOutput} objects may be created with a single
   * builder.
   */
  public static final class Builder {

    /**
     * Creates a new {@link SubmitMessageOutput}, based on the
     * contents of this {@code Builder}.
     *
     * @return a non-{@code null} instance of the {@code SubmitMessageOutput}.
     */
    public SubmitMessageOutput build() {
      // Each call makes a new instance rather than returning DEFAULT, so compare results with
      // equals, not ==.
      return new SubmitMessageOutput();
    }
  }
}
