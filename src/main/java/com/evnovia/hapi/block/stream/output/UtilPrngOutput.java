package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UtilPrngOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UtilPrngOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Record type for the Protobuf message <b>UtilPrngOutput</b>, holding the generated
 * pseudorandom value either as bytes or as a number.
 */
public record UtilPrngOutput(
        OneOf<UtilPrngOutput.EntropyOneOfType> entropy) {
    /**
     * Protobuf codec reference for UtilPrngOutput to read and write protobuf
     */
    public static final Codec<UtilPrngOutput> PROTOBUF = new UtilPrngOutputProtoCodec();

    /**
     * JSON codec reference for UtilPrngOutput to read and write JSON format
     */
    public static final JsonCodec<UtilPrngOutput> JSON = new UtilPrngOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final UtilPrngOutput DEFAULT = UtilPrngOutput.newBuilder().build();

    /**
     * Null is rejected, so the accessors below call entropy.kind() without a null check; a record
     * with no value gets the codec's ENTROPY_UNSET from the default Builder instead.
     */
    public UtilPrngOutput {
        if (entropy == null)
            throw new NullPointerException("Parameter 'entropy' must be supplied and can not be null");
    }

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // The current OneOf is handed to the new Builder, so building without changes gives an
        // equal record.
        return new Builder(entropy);
    }

    /**
     * Returns a new Builder for creating an instance of this record. All fields are defaulted.
     * @return A new Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Standard hash code for all records based on their fields.
     * @return Hash of all fields.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // An entropy equal to DEFAULT's adds nothing, so the default record keeps the seed of 1
        // and hashes like the field-less records; equal entropies always give equal hashes.
        if (entropy != null && !entropy.equals(DEFAULT.entropy)) result = 31 * result + entropy.hashCode();
        // Mixing spreads the field hash across the long before the int cast; a seed of 1 becomes
        // 1073741825 after the first step.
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
        return (int)hashCode;
    }

    /**
     * Standard equals implementation for all records.
     * @param that The object to compare to
     * @return True if they are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            UtilPrngOutput thatObj = (UtilPrngOutput)that;
            if (entropy == null && thatObj.entropy != null) return false;
            if (entropy != null && !entropy.equals(thatObj.entropy)) return false;
            return true;
        }
    }

    /**
     * Convenience method to get the value as the type specified by the oneof kind
     */
    @Nullable public Bytes prngBytes() {
        // Returns null for the UNSET and PRNG_NUMBER kinds; the cast holds because the builder
        // setter stores Bytes under PRNG_BYTES.
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES ? (com.evnovia.pbj.runtime.io.buffer.Bytes)entropy.value() : null;
    }
    /**
     * Convenience method to check the kind is the type specified
     */
    public boolean hasPrngBytes() {
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES;
    }
    /**
     * Convenience method to get the value if it exists, otherwise return the default value
     */
    public Bytes prngBytesOrElse(@NonNull Bytes defaultValue) {
        // Falls back to defaultValue when the oneof is unset or holds a number.
        return hasPrngBytes() ? prngBytes() : defaultValue;
    }
    /**
     * Convenience method to get the value if it exists, otherwise throw NullPointerException
     */
    public @NonNull Bytes prngBytesOrThrow() {
        // Throws NullPointerException whenever the kind is not PRNG_BYTES, including the unset
        // default.
        return Objects.requireNonNull(prngBytes(), "Field prngBytes is null");
    }
    /**
     * Convenience method to get the value as the type specified by the oneof kind
     */
    @Nullable public Integer prngNumber() {
        // The value is boxed because the builder setter autoboxes its int; null means another kind
        // or unset.
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER ? (java.lang.Integer)entropy.value() : null;
    }
    /**
     * Convenience method to check the kind is the type specified
     */
    public boolean hasPrngNumber() {
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER;
    }
    /**
     * Convenience method to get the value if it exists, otherwise return the default value
     */
    public Integer prngNumberOrElse(@NonNull Integer defaultValue) {
        // Returns defaultValue unless the oneof holds a number; a stored number is returned even
        // when it is 0.
        return hasPrngNumber() ? prngNumber() : defaultValue;
    }
    /**
     * Convenience method to get the value if it exists, otherwise throw NullPointerException
     */
    public @NonNull Integer prngNumberOrThrow() {
        return Objects.requireNonNull(prngNumber(), "Field prngNumber is null");
    }
    /**
     * Enum definition for EntropyOneOfType
     */
    public enum EntropyOneOfType implements EnumWithProtoMetadata {
        /** No value set. */
        UNSET(-1, "UNSET"),
        /** Pseudorandom value given as bytes. */
        PRNG_BYTES(1, "prng_bytes"),
        /** Pseudorandom value given as an integer. */
        PRNG_NUMBER(2, "prng_number");

        /**
         * This mirrors the proto field number; UNSET uses -1 because it has no field.
         */
        private final int protoOrdinal;
        private final String protoName;

        EntropyOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * The ordinal, or index, of the enum value directly matching ordinals in the proto file.
         *
         * @return the proto ordinal / field number
         */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * The field name of the enum value as used in the proto file.
         *
         * @return the proto name
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Looks up the enum value for a proto field number; UNSET has no number here.
         *
         * @param ordinal the proto field number
         * @return the matching enum value
         */
        public static EntropyOneOfType fromProtobufOrdinal(int ordinal) {
            // Only field numbers 1 and 2 map to a kind; -1 for UNSET or any other number throws
            // IllegalArgumentException.
            EntropyOneOfType type;
            switch (ordinal) {
                case 1:
                    type = PRNG_BYTES;
                    break;
                case 2:
                    type = PRNG_NUMBER;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            }
            return type;
        }

        /**
         * Looks up the enum value by its proto name or its enum constant name.
         *
         * @param name the proto name or constant name
         * @return the matching enum value
         */
        public static EntropyOneOfType fromString(String name) {
            EntropyOneOfType type;
            // Both the proto spelling and the constant spelling are accepted; "UNSET" is not, and
            // a null name throws NullPointerException from the string switch.
            switch (name) {
                case "prng_bytes":
                case "PRNG_BYTES":
                    type = PRNG_BYTES;
                    break;
                case "prng_number":
                case "PRNG_NUMBER":
                    type = PRNG_NUMBER;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
            return type;
        }
    }

    /**
     * Builder class for the UtilPrngOutput record
     */
    public static final class Builder {
        /**
         * Starting unset lets newBuilder().build() succeed, so DEFAULT carries no value.
         */
        private OneOf<UtilPrngOutput.EntropyOneOfType> entropy = UtilPrngOutputProtoCodec.ENTROPY_UNSET;

        /**
         * Passing null here makes build() throw, since the record constructor rejects null.
         */
        public Builder(OneOf<UtilPrngOutput.EntropyOneOfType> entropy) {
            this.entropy = entropy;
        }

        public Builder() {
        }

        /**
         * Builds a new instance of UtilPrngOutput
         * @return A new instance of UtilPrngOutput
         */
        public UtilPrngOutput build() {
            return new UtilPrngOutput(entropy);
        }
        /**
         * Setter for prngBytes
         * Contains a byte array to assist in the generation of pseudorandom numbers
         * @param prngBytes the pseudorandom bytes
         */
        public Builder prngBytes(@NonNull final Bytes prngBytes) {
            // Either setter replaces the whole oneof, so the last one called wins.
            this.entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_BYTES, prngBytes);
            return this;
        }
        /**
         * Setter for prngNumber
         * Contains an integer to assist in the generation of pseudorandom numbers
         * @param prngNumber the pseudorandom integer
         */
        public Builder prngNumber(final int prngNumber) {
            this.entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER, prngNumber);
            return this;
        }
    }
}
