package com.evnovia.hapi.block.stream.input;

import com.evnovia.hapi.block.stream.input.codec.EventHeaderJsonCodec;
import com.evnovia.hapi.block.stream.input.codec.EventHeaderProtoCodec;
import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * An "event header" contains the header data for one event of consensus.
 * <p>
 * Before any transactions from an event are sent, a single event header
 * message is sent in the block stream.
 *
 * @param eventCore The common event core data, if included.
 * @param signature The signature bytes of the event creator, if included.
 */
public record EventHeader(
        @Nullable EventCore eventCore,
        @NonNull Bytes signature
) {
    /**
     * Model object codec for the {@link EventHeader} model object.
     *
     * You may construct a customized codec for this type by using this
     * instance as a delegate.
     */
    public static final Codec<EventHeader> PROTOBUF = new EventHeaderProtoCodec();
    /**
     * Model object JSON codec for the {@link EventHeader} model object.
     *
     * You may construct a customized codec for this type by using this
     * instance as a delegate.
     */
    public static final JsonCodec<EventHeader> JSON = new EventHeaderJsonCodec();
    /**
     * A default instance of EventHeader.
     */
    public static final EventHeader DEFAULT = EventHeader.newBuilder().build();

    /**
     * A constructor for EventHeader.
     *
     * @param eventCore The common event core data, if included.
     * @param signature The signature bytes of the event creator, if included.
     */
    public EventHeader {

           // A null signature becomes Bytes.EMPTY here, so signature() never returns null, and an
           // absent signature and an empty one compare and hash the same.
           if (signature == null) { signature = Bytes.EMPTY; }
    }

    /**
     * A method to override hashCode().
     */
    @Override
    @SuppressWarnings("NonFinalFieldReferencedInHashCode")
    public int hashCode() {
        // DEFAULT has a null eventCore and an empty signature. A field equal to those adds
        // nothing, so only a present core and a non-empty signature feed the hash, and an
        // all-default header mixes from 1.
        int result = 1;
        if (this.eventCore != null && !eventCore.equals(EventHeader.DEFAULT.eventCore)) {
            result = 31 * result + this.eventCore.hashCode();
        }
        if (this.signature != null && !signature.equals(EventHeader.DEFAULT.signature)) {
            result = 31 * result + this.signature.hashCode();
        }
        // The shift-add and shift-xor rounds spread the 31-based result over all bits. The cast
        // then keeps only the low 32 bits.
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
        result = (int)hashCode;
        return result;
    }

    /**
     * A method to override equals().
     *
     * @param that The object to be compared with this instance.
     */
    @Override
    public boolean equals(final Object that) {
        // This uses exact class equality, not instanceof.
        if (that == null || this.getClass() != that.getClass()) return false;
        final EventHeader thatObj = (EventHeader)that;
        // Each field is null-checked on this side before equals is called on it, so two null cores
        // match.
        if (this.eventCore == null && thatObj.eventCore != null) return false;
        if (this.eventCore != null && !this.eventCore.equals(thatObj.eventCore)) return false;
        if (this.signature == null && thatObj.signature != null) return false;
        if (this.signature != null && !this.signature.equals(thatObj.signature)) return false;
        return true;
    }


    /**
     * Return true if the field `eventCore` has been set.
     */
    public boolean hasEventCore() {
        return eventCore != null;
    }

    /**
     * Return the value for `eventCore` if it has been set,
     * otherwise return
     * {@code defaultValue}.
     *
     * @param defaultValue the value to return if the record does not have a value.
     */
    public EventCore eventCoreOrElse(@NonNull final EventCore defaultValue) {
        // The default is returned only when eventCore is null. A present EventCore.DEFAULT is
        // still returned as set.
        return hasEventCore() ? eventCore : defaultValue;
    }

    /**
     * Return the value for `eventCore` if it has been set,
     * otherwise throw an exception.
     */
    public @NonNull EventCore eventCoreOrThrow() {
        // This throws NullPointerException with the field name when the core is absent.
        return Objects.requireNonNull(eventCore, "Field eventCore is null");
    }

    /**
     * If the field `eventCore` has been set, then do the
     * `ifPresent` action, passing in the eventCore.
     *
     * @param ifPresent the action to perform if `eventCore` is present.
     */
    public void ifEventCore(@NonNull final Consumer<EventCore> ifPresent) {
        if (hasEventCore()) ifPresent.accept(eventCore);
    }


    /**
     * Gets a builder initialized with all the fields of this record.
     *
     * @return a builder initialized with all the fields of this record.
     */
    public Builder copyBuilder() {
        return new Builder(this.eventCore, this.signature);
    }

    /**
     * Create a Builder object
     * @return a new empty record builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The common event core data, if included.
     */
    public @Nullable EventCore eventCore() {
        return eventCore;
    }

    /**
     * The signature bytes of the event creator, if included.
     */
    public @NonNull Bytes signature() {
        return signature;
    }

    /**
     * The builder starts from the same values as DEFAULT: a null core and an empty signature.
     */
    public static final class Builder {
        private @Nullable EventCore eventCore = null;
        private @NonNull Bytes signature = Bytes.EMPTY;
        public Builder() {
        }

        /**
         * Completes this builder and create the EventHeader instance
         * @return a new instance of EventHeader
         */
        public EventHeader build(){
            return new EventHeader(this.eventCore, this.signature);
        }

        /**
         * This applies the same null-to-empty rule as the record constructor. copyBuilder relies
         * on it, and so can pass the fields straight through.
         */
        public Builder(final EventCore eventCore, final Bytes signature) {
            this.eventCore = eventCore;
            if (signature == null) { this.signature = Bytes.EMPTY; } else { this.signature = signature;
            }
        }

        /**
         * The common event core data, if included.
         */
        public Builder eventCore(@Nullable final EventCore eventCore) {
            this.eventCore = eventCore;
            return this;
        }

        /**
         * The common event core data, if included.
         * @see #eventCore(EventCore)
         */
        public Builder eventCore(final EventCore.Builder builder) {
            // The nested builder is built at the time of this call and the result is stored.
            eventCore = builder.build();
            return this;
        }

        /**
         * The signature bytes of the event creator, if included.
         */
        public Builder signature(@NonNull final Bytes signature) {
            // This maps null to empty despite the @NonNull annotation, matching the constructor.
            this.signature = signature == null ? Bytes.EMPTY : signature;
            return this;
        }

    }
}
