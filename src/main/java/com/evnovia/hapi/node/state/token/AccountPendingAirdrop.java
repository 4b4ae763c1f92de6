package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.state.token.codec.AccountPendingAirdropJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountPendingAirdropProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A pending airdrop between two accounts.
 * <p>
 * This pending airdrop stores connection to previous and next pending airdrop registered between the
 * same two accounts. This way all pending airdrops can be iterated over as a linked list.
 *
 * @param pendingAirdropValue represents the value of the airdrop between two accounts
 * @param previousAirdrop The previous pending airdrop registered in the linked list chain between the same
 *                        two accounts
 * @param nextAirdrop The next pending airdrop registered in the linked list chain between the same
 *                    two accounts
 */
public record AccountPendingAirdrop(
        @Nullable PendingAirdropValue pendingAirdropValue,
        @Nullable PendingAirdropId previousAirdrop,
        @Nullable PendingAirdropId nextAirdrop)
    {

    /**
     * Protobuf codec for reading and writing a AccountPendingAirdrop
     */
    public static final Codec<AccountPendingAirdrop> PROTOBUF = new AccountPendingAirdropProtoCodec();

    /**
     * JSON codec for reading and writing a AccountPendingAirdrop
     */
    public static final JsonCodec<AccountPendingAirdrop> JSON = new AccountPendingAirdropJsonCodec();

    /**
     * A constant for the default value for this message.<br/>
     * All fields of the default value are unset (null).
     */
    public static final AccountPendingAirdrop DEFAULT =
        new AccountPendingAirdrop(null,null,null);

    /**
     * Override hashCode for record equals
     */
    @Override
    public int hashCode() {
        // Unset fields add nothing, so DEFAULT hashes from the starting value 1. Each set field
        // folds in with the usual 31 * result + h step.
        int result = 1;
        // Every DEFAULT field is null, so this comparison is always false for a non-null value. In
        // effect, any non-null field contributes to the hash.
        if (pendingAirdropValue != null && !pendingAirdropValue.equals(DEFAULT.pendingAirdropValue)) {
            result = 31 * result + pendingAirdropValue.hashCode();
        }
        // Because unset fields are skipped, the same id in previousAirdrop alone or in nextAirdrop
        // alone gives the same hash. This stays consistent with equals, which compares slot by
        // slot.
        if (previousAirdrop != null && !previousAirdrop.equals(DEFAULT.previousAirdrop)) {
            result = 31 * result + previousAirdrop.hashCode();
        }
        if (nextAirdrop != null && !nextAirdrop.equals(DEFAULT.nextAirdrop)) {
            result = 31 * result + nextAirdrop.hashCode();
        }
        // The shift-add and shift-xor rounds are done in 64 bits to spread the small 31-based sum
        // across all bits before truncation.
        long hashCode = result;
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        // The cast keeps only the low 32 bits of the mixed value.
        return (int) hashCode;
    }

    /**
     * Override equals for record equals
     */
    @Override
    public boolean equals(Object that) {
        // The exact class is compared, not instanceof, so only another AccountPendingAirdrop can
        // be equal. A null argument is never equal.
        if (that != null && this.getClass() == that.getClass()) {
            var thatObj = (AccountPendingAirdrop) that;
            // Each pair of checks makes a null field equal only to null and otherwise defers to
            // the field's own equals. This is the same rule as Objects.equals, applied in
            // declaration order.
            if ((this.pendingAirdropValue == null) && (thatObj.pendingAirdropValue != null)) {
                return false;
            }
            if ((this.pendingAirdropValue != null) && !this.pendingAirdropValue.equals(thatObj.pendingAirdropValue)) {
                return false;
            }
            if ((this.previousAirdrop == null) && (thatObj.previousAirdrop != null)) {
                return false;
            }
            if ((this.previousAirdrop != null) && !this.previousAirdrop.equals(thatObj.previousAirdrop)) {
                return false;
            }
            if ((this.nextAirdrop == null) && (thatObj.nextAirdrop != null)) {
                return false;
            }
            if ((this.nextAirdrop != null) && !this.nextAirdrop.equals(thatObj.nextAirdrop)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Convenience method to check if the {@link #pendingAirdropValue} field is set on this message.
     *
     * @return {@code true} if the {@link #pendingAirdropValue} field is set
     */
    public boolean hasPendingAirdropValue () {
        return pendingAirdropValue != null;
    }

    /**
     * Gets the value of the {@link #pendingAirdropValue} field. If the field is not set on this object, the provided
     * default value will be returned instead
     *
     * @param defaultValue The default value to return if the field has not been set
     * @return The value of the {@link #pendingAirdropValue} field if one has been set, otherwise the parameter
     *   {@code defaultValue}
     */
    public PendingAirdropValue pendingAirdropValueOrElse(@NonNull final PendingAirdropValue defaultValue) {
        // defaultValue is returned unchanged and not checked here, so passing null yields null
        // despite the annotation.
        return hasPendingAirdropValue() ? pendingAirdropValue : defaultValue;
    }

    /**
     * Gets the value of the {@link #pendingAirdropValue} field. If the field is not set on this object, a
     * {@link NullPointerException} will be thrown
     *
     * @return The value of the {@link #pendingAirdropValue} field if one has been set, or otherwise an exception
     *   will be thrown
     * @throws NullPointerException If {@link #hasPendingAirdropValue()} is {@code false}
     */
    @NonNull
    public PendingAirdropValue pendingAirdropValueOrThrow() {
        // Fails fast with the field name in the message, for callers that already know the field
        // must be present.
        return Objects.requireNonNull(pendingAirdropValue, "Field pendingAirdropValue is null");
    }

    /**
     * Invokes the provided callback, passing the value of the {@link #pendingAirdropValue} field if one has been set.
     *
     * @param ifPresent The callback for the field's value
     */
    public void ifPendingAirdropValue(@NonNull final Consumer<PendingAirdropValue> ifPresent) {
        if (hasPendingAirdropValue()) {
            // The callback is not run at all when the field is unset, and it is never given null.
            ifPresent.accept(pendingAirdropValue);
        }
    }

    /**
     * Convenience method to check if the {@link #previousAirdrop} field is set on this message.
     *
     * @return {@code true} if the {@link #previousAirdrop} field is set
     */
    public boolean hasPreviousAirdrop () {
        return previousAirdrop != null;
    }

    /**
     * Gets the value of the {@link #previousAirdrop} field. If the field is not set on this object, the provided
     * default value will be returned instead
     *
     * @param defaultValue The default value to return if the field has not been set
     * @return The value of the {@link #previousAirdrop} field if one has been set, otherwise the parameter
     *   {@code defaultValue}
     */
    public PendingAirdropId previousAirdropOrElse(@NonNull final PendingAirdropId defaultValue) {
        return hasPreviousAirdrop() ? previousAirdrop : defaultValue;
    }

    /**
     * Gets the value of the {@link #previousAirdrop} field. If the field is not set on this object, a
     * {@link NullPointerException} will be thrown
     *
     * @return The value of the {@link #previousAirdrop} field if one has been set, or otherwise an exception
     *   will be thrown
     * @throws NullPointerException If {@link #hasPreviousAirdrop()} is {@code false}
     */
    @NonNull
    public PendingAirdropId previousAirdropOrThrow() {
        return Objects.requireNonNull(previousAirdrop, "Field previousAirdrop is null");
    }

    /**
     * Invokes the provided callback, passing the value of the {@link #previousAirdrop} field if one has been set.
     *
     * @param ifPresent The callback for the field's value
     */
    public void ifPreviousAirdrop(@NonNull final Consumer<PendingAirdropId> ifPresent) {
        if (hasPreviousAirdrop()) {
            ifPresent.accept(previousAirdrop);
        }
    }

    /**
     * Convenience method to check if the {@link #nextAirdrop} field is set on this message.
     *
     * @return {@code true} if the {@link #nextAirdrop} field is set
     */
    public boolean hasNextAirdrop () {
        return nextAirdrop != null;
    }

    /**
     * Gets the value of the {@link #nextAirdrop} field. If the field is not set on this object, the provided
     * default value will be returned instead
     *
     * @param defaultValue The default value to return if the field has not been set
     * @return The value of the {@link #nextAirdrop} field if one has been set, otherwise the parameter
     *   {@code defaultValue}
     */
    public PendingAirdropId nextAirdropOrElse(@NonNull final PendingAirdropId defaultValue) {
        return hasNextAirdrop() ? nextAirdrop : defaultValue;
    }

    /**
     * Gets the value of the {@link #nextAirdrop} field. If the field is not set on this object, a
     * {@link NullPointerException} will be thrown
     *
     * @return The value of the {@link #nextAirdrop} field if one has been set, or otherwise an exception
     *   will be thrown
     * @throws NullPointerException If {@link #hasNextAirdrop()} is {@code false}
     */
    @NonNull
    public PendingAirdropId nextAirdropOrThrow() {
        return Objects.requireNonNull(nextAirdrop, "Field nextAirdrop is null");
    }

    /**
     * Invokes the provided callback, passing the value of the {@link #nextAirdrop} field if one has been set.
     *
     * @param ifPresent The callback for the field's value
     */
    public void ifNextAirdrop(@NonNull final Consumer<PendingAirdropId> ifPresent) {
        if (hasNextAirdrop()) {
            ifPresent.accept(nextAirdrop);
        }
    }

    public Builder copyBuilder() {
        // The builder starts with the same field references as this record. Changing the builder
        // never alters this record, because records are immutable.
        return new Builder(pendingAirdropValue,previousAirdrop,nextAirdrop);
    }

    /**
     * Record Builder
     */
    public static final class Builder {
        /**
         * All fields start unset, so a fresh builder builds a record equal to DEFAULT.
         */
        private @Nullable PendingAirdropValue pendingAirdropValue = null;
        private @Nullable PendingAirdropId previousAirdrop = null;
        private @Nullable PendingAirdropId nextAirdrop = null;
        public Builder(){}
        /**
         * The arguments are stored as given, and null is allowed for each.
         */
        public Builder(PendingAirdropValue pendingAirdropValue,PendingAirdropId previousAirdrop,PendingAirdropId nextAirdrop) {
            this.pendingAirdropValue = pendingAirdropValue;
            this.previousAirdrop = previousAirdrop;
            this.nextAirdrop = nextAirdrop;
        }

        /**
         * Build record
         */
        public AccountPendingAirdrop build() {
            // This may be called repeatedly. Each call makes a new record from the builder's
            // current values.
            return new AccountPendingAirdrop(pendingAirdropValue,previousAirdrop,nextAirdrop);
        }
        /**
         * Set the value for {@link AccountPendingAirdrop#pendingAirdropValue()}
         */
        public Builder pendingAirdropValue(@Nullable final PendingAirdropValue value) {
            pendingAirdropValue = value;
            return this;
        }

        /**
         * Set the value for {@link AccountPendingAirdrop#pendingAirdropValue()}
         *
         * @param builder A builder for {@link PendingAirdropValue} to set.
         */
        public Builder pendingAirdropValue(@NonNull final PendingAirdropValue.Builder builder) {
            // The nested builder is built at this call, so later edits to it need another call to
            // take effect. A null builder throws NullPointerException.
            pendingAirdropValue = builder.build();
            return this;
        }
        /**
         * Set the value for {@link AccountPendingAirdrop#previousAirdrop()}
         */
        public Builder previousAirdrop(@Nullable final PendingAirdropId value) {
            previousAirdrop = value;
            return this;
        }

        /**
         * Set the value for {@link AccountPendingAirdrop#previousAirdrop()}
         *
         * @param builder A builder for {@link PendingAirdropId} to set.
         */
        public Builder previousAirdrop(@NonNull final PendingAirdropId.Builder builder) {
            previousAirdrop = builder.build();
            return this;
        }
        /**
         * Set the value for {@link AccountPendingAirdrop#nextAirdrop()}
         */
        public Builder nextAirdrop(@Nullable final PendingAirdropId value) {
            nextAirdrop = value;
            return this;
        }

        /**
         * Set the value for {@link AccountPendingAirdrop#nextAirdrop()}
         *
         * @param builder A builder for {@link PendingAirdropId} to set.
         */
        public Builder nextAirdrop(@NonNull final PendingAirdropId.Builder builder) {
            nextAirdrop = builder.build();
            return this;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public PendingAirdropValue pendingAirdropValue() {
        return pendingAirdropValue;
    }
    @Nullable
    public PendingAirdropId previousAirdrop() {
        return previousAirdrop;
    }
    @Nullable
    public PendingAirdropId nextAirdrop() {
        return nextAirdrop;
    }
}
