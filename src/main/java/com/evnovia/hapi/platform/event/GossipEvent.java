package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.GossipEventJsonCodec;
import com.evnovia.hapi.platform.event.codec.GossipEventProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A gossiped event.
 * @param eventCore The core part of the event.
 * @param signature A signature on the event.
 * @param eventTransaction The transactions carried by the event.
 */
public record GossipEvent(
		@Nullable
		com.evnovia.hapi.platform.event.EventCore eventCore,
    	@NonNull Bytes signature,
    	@NonNull List<com.evnovia.hapi.platform.event.EventTransaction> eventTransaction
) {
	/** The protobuf codec for reading and writing in protobuf format */
	public static final Codec<GossipEvent> PROTOBUF = new GossipEventProtoCodec();
	/** The JSON codec for reading and writing in JSON format */
	public static final JsonCodec<GossipEvent> JSON = new GossipEventJsonCodec();

	/** A default instance with all fields set to their default values */
	public static final GossipEvent DEFAULT = newBuilder().build();

	/**
	 * Canonical constructor for record used to set any defaults for null or unset fields
	 *
	 * @param eventCore The core part of the event.
	 * @param signature A signature on the event.
	 * @param eventTransaction The transactions carried by the event.
	 */
	public GossipEvent(
			com.evnovia.hapi.platform.event.EventCore eventCore,
			Bytes signature,
			List<com.evnovia.hapi.platform.event.EventTransaction> eventTransaction) {
		// eventCore may stay null, meaning absent. A null signature becomes empty Bytes and a null
		// list becomes an empty list, so those two accessors never return null.
		this.eventCore = eventCore;
		this.signature = signature != null ? signature : Bytes.EMPTY;
		// The caller's list is kept as given, not copied, so later changes to that list show up in
		// this record.
		this.eventTransaction = eventTransaction == null ? Collections.emptyList() : eventTransaction;
	}

	public int hashCode() {
		int result = 1;
		// eventCore and signature add to the hash only when they differ from DEFAULT. Every list
		// element is always folded in, and a null element adds 31 * result.
		if(eventCore != null && !eventCore.equals(DEFAULT.eventCore)) result = 31 * result + eventCore.hashCode();
		if(signature != null && !signature.equals(DEFAULT.signature)) result = 31 * result + signature.hashCode();
		// An empty list adds nothing, so an event with all fields at their defaults hashes the mix
		// of 1.
		if (eventTransaction != null) for (Object o : eventTransaction)  result = (o != null) ? (31 * result + o.hashCode()) : (31 * result) ;
		// Mix the bits of the result so the hash values are spread more evenly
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
		return (int) hashCode;
	}

	@SuppressWarnings("EqualsReplaceableByObjectsCall")
	public boolean equals(Object that) {
		if (that == null || this.getClass() != that.getClass()) return false;
		final GossipEvent thatObj = (GossipEvent) that;
		if (this.eventCore == null && thatObj.eventCore != null) return false;
		if (this.eventCore != null && !this.eventCore.equals(thatObj.eventCore)) return false;
		if (this.signature == null && thatObj.signature != null) return false;
		if (this.signature != null && !this.signature.equals(thatObj.signature)) return false;
		if (this.eventTransaction == null && thatObj.eventTransaction != null) return false;
		// Lists are compared with List.equals, so the same transactions in a different order are
		// not equal.
		if (this.eventTransaction != null && !this.eventTransaction.equals(thatObj.eventTransaction)) return false;
		return true;
	}

	public boolean hasEventCore() {
		return eventCore != null;
	}

	public com.evnovia.hapi.platform.event.EventCore eventCoreOrElse(@NonNull final com.evnovia.hapi.platform.event.EventCore defaultValue) {
		// The default is returned only when eventCore is null.
		return hasEventCore() ? eventCore : defaultValue;
	}

	public @NonNull com.evnovia.hapi.platform.event.EventCore eventCoreOrThrow() {
		return Objects.requireNonNull(eventCore, "Field eventCore is null");
	}

	public void ifEventCore(@NonNull Consumer<com.evnovia.hapi.platform.event.EventCore> ifPresent) {
		if (hasEventCore()) ifPresent.accept(eventCore);
	}

	/**
	 * Create a copy builder, that can be used to modify or or change values in this record
	 *
	 * @return copyBuilder builder the represents this record
	 */
	public Builder copyBuilder() {
		// The copy builder holds the same list reference as this record.
		return new Builder(eventCore,signature,eventTransaction);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		@Nullable
		private com.evnovia.hapi.platform.event.EventCore eventCore = null;
		@NonNull
		private Bytes signature = Bytes.EMPTY;
		@NonNull
		private List<com.evnovia.hapi.platform.event.EventTransaction> eventTransaction = Collections.emptyList();

		public Builder() {
		}

		public Builder(com.evnovia.hapi.platform.event.EventCore eventCore, Bytes signature, List<com.evnovia.hapi.platform.event.EventTransaction> eventTransaction) {
			this.eventCore = eventCore;
			this.signature = signature != null ? signature : Bytes.EMPTY;
			this.eventTransaction = eventTransaction == null ? Collections.emptyList() : eventTransaction;
		}

		public GossipEvent build() {
			return new GossipEvent(eventCore,signature,eventTransaction);
		}

		public Builder eventCore(@Nullable final com.evnovia.hapi.platform.event.EventCore eventCore) {
			this.eventCore = eventCore;
			return this;
		}

		public Builder eventCore(com.evnovia.hapi.platform.event.EventCore.Builder builder) {
			this.eventCore = builder.build();
    		return this;
		}

		public Builder signature(@NonNull final Bytes signature) {
			// A null passed in despite @NonNull becomes empty Bytes.
			this.signature = signature == null ? Bytes.EMPTY : signature;
			return this;
		}

		public Builder eventTransaction(@NonNull List<com.evnovia.hapi.platform.event.EventTransaction> eventTransaction) {
			// A null list becomes an empty list. A non-null list is stored as given.
			this.eventTransaction = eventTransaction == null ? Collections.emptyList() : eventTransaction;
			return this;
		}

		public Builder eventTransaction(com.evnovia.hapi.platform.event.EventTransaction... values) {
			// Passing a null array gives an empty list. List.of gives an unmodifiable list and
			// throws NullPointerException if any element is null.
			this.eventTransaction = values == null ? Collections.emptyList() : List.of(values) ;
			return this;
		}
	}
}
