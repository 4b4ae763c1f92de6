package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.EventTransactionJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventTransactionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * An individual transaction.
 *
 * @param transaction The transaction contents.
 */
public record EventTransaction(
		OneOf<EventTransaction.TransactionOneOfType> transaction
) {
	/** The protobuf codec for reading and writing in protobuf format */
	public static final Codec<EventTransaction> PROTOBUF = new EventTransactionProtoCodec();
	/** The JSON codec for reading and writing in JSON format */
	public static final JsonCodec<EventTransaction> JSON = new EventTransactionJsonCodec();

	/** A default instance with all fields set to their default values */
	public static final EventTransaction DEFAULT = newBuilder().build();

	/**
	 * The kinds of value the transaction oneof can hold
	 */
	public enum TransactionOneOfType implements EnumWithProtoMetadata {
		/** Unset value, no field or field set */
		UNSET(-1, "UNSET"),
		/** <b>field 1:</b> an application transaction. */
		APPLICATION_TRANSACTION(1, "application_transaction"),
		/** <b>field 2:</b> a state signature transaction. */
		STATE_SIGNATURE_TRANSACTION(2, "state_signature_transaction");

		/**
		 * The protobuf ordinal. This is not the same as the enum ordinal. This "protoOrdinal" is the ordinal in the
		 * protobuf definition. This is useful when converting this enum into a protobuf OneOf.
		 */
		private final int protoOrdinal;
		/** The protobuf name. This is useful when converting this enum into a protobuf OneOf.	 */
		private final String protoName;

		/**
		 * Constructor for the enum, Provide the ordinal and protoName for serialization of the enum
		 *
		 * @param protoOrdinal the field/protobuf ordinal
		 * @param protoName the name of the field/protobuf
		 */
		TransactionOneOfType(final int protoOrdinal, String protoName) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoName;
		}

		/**
		 * The protobuf Ordinal. This is not the same as the enum ordinal. This "protoOrdinal" is the ordinal in the
		 * protobuf definition. This is useful when converting this enum into a protobuf OneOf.
		 */
		public int protoOrdinal() {
			return protoOrdinal;
		}

		/**
		 * The protobuf name. This is useful when converting this enum into a protobuf OneOf.
		 */
		public String protoName() {
			return protoName;
		}

		/**
		 * Convert from an integer, aka protobuf ordinal to enum value
		 *
		 * @param ordinal the oneOf field number/proto ordinal aka field ID
		 * @return the enum value for the oneOf field represented by the ordinal or throws exception if not found
		 */
		public static TransactionOneOfType fromProtobufOrdinal(final int ordinal) {
			// UNSET (-1) has no mapping, so passing -1 throws just like any other unknown ordinal.
			return switch (ordinal) {
				case 1 -> APPLICATION_TRANSACTION;
				case 2 -> STATE_SIGNATURE_TRANSACTION;
				default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
			};
		}

		/**
		 * Parse an enum value in string form to an enum reference
		 *
		 * @param name the protobuf name or the enum constant name of the oneOf value
		 * @return the enum value represented by the string
		 */
		public static TransactionOneOfType fromString(final String name) {
			// Both the protobuf field name and the enum constant name are accepted. "UNSET" is not
			// accepted and throws.
			return switch (name) {
				case "application_transaction", "APPLICATION_TRANSACTION" -> APPLICATION_TRANSACTION;
				case "state_signature_transaction", "STATE_SIGNATURE_TRANSACTION" -> STATE_SIGNATURE_TRANSACTION;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
			};
		}
	}

	/**
	 * The oneof itself must never be null. "Not set" is represented by a OneOf of kind UNSET,
	 * which the builder starts with.
	 */
	public EventTransaction {
		if (transaction == null)
				throw new NullPointerException("Parameter 'transaction' must be supplied and can not be null");
	}

	/**
	 * The oneof adds to the hash only when it differs from DEFAULT's, so an unset instance hashes
	 * the mix of 1. This stays consistent with equals, because equal instances have equal oneofs.
	 */
	public int hashCode() {
		int result = 1;
		if(transaction != null && !transaction.equals(DEFAULT.transaction)) result = 31 * result + transaction.hashCode();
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
		// getClass is compared rather than instanceof, so only exact EventTransaction instances
		// can be equal.
		if (that == null || this.getClass() != that.getClass()) return false;
		final EventTransaction thatObj = (EventTransaction) that;
		if (this.transaction == null && thatObj.transaction != null) return false;
		if (this.transaction != null && !this.transaction.equals(thatObj.transaction)) return false;
		return true;
	}

	public @Nullable Bytes applicationTransaction() {
		// This returns null when another kind is set. The cast relies on the builder storing Bytes
		// for this kind.
		return transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION? (com.evnovia.pbj.runtime.io.buffer.Bytes)transaction.value() : null;
	}

	public boolean hasApplicationTransaction() {
		return transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION;
	}

	public Bytes applicationTransactionOrElse(@NonNull final Bytes defaultValue) {
		// The default is used only when another kind is set. An application transaction stored as
		// null is returned as null.
		return hasApplicationTransaction() ? applicationTransaction() : defaultValue;
	}

	public @NonNull Bytes applicationTransactionOrThrow() {
		// This throws both when another kind is set and when this kind holds a null value.
		return Objects.requireNonNull(applicationTransaction(), "Field applicationTransaction is null");
	}

	public @Nullable StateSignatureTransaction stateSignatureTransaction() {
		// This returns null when another kind is set, and also when this kind was set with a null
		// value.
		return transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION? (StateSignatureTransaction)transaction.value() : null;
	}

	public boolean hasStateSignatureTransaction() {
		return transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION;
	}

	public StateSignatureTransaction stateSignatureTransactionOrElse(@NonNull final StateSignatureTransaction defaultValue) {
		// The builder accepts a null state signature, so the has-check can be true while this
		// still returns null instead of the default.
		return hasStateSignatureTransaction() ? stateSignatureTransaction() : defaultValue;
	}

	public @NonNull StateSignatureTransaction stateSignatureTransactionOrThrow() {
		return Objects.requireNonNull(stateSignatureTransaction(), "Field stateSignatureTransaction is null");
	}

	/**
	 * Create a copy builder, that can be used to modify or or change values in this record
	 *
	 * @return copyBuilder builder the represents this record
	 */
	public Builder copyBuilder() {
		// The copy builder starts from this record's OneOf instance, so building it unchanged
		// gives an equal record.
		return new Builder(transaction);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		/**
		 * A builder that never sets a kind builds an instance equal to DEFAULT.
		 */
		private OneOf<TransactionOneOfType> transaction = EventTransactionProtoCodec.TRANSACTION_UNSET;

		public Builder() {
		}

		public Builder(final OneOf<EventTransaction.TransactionOneOfType> transaction) {
			this.transaction = transaction;
		}

		public EventTransaction build() {
			return new EventTransaction(transaction);
		}

		public Builder applicationTransaction(@NonNull final Bytes applicationTransaction) {
			// Setting either kind replaces whatever kind was set before. Only one can be held at a
			// time.
			this.transaction = new OneOf<>(TransactionOneOfType.APPLICATION_TRANSACTION, applicationTransaction);
			return this;
		}

		public Builder stateSignatureTransaction(@Nullable final StateSignatureTransaction stateSignatureTransaction) {
			// A null argument still marks the kind as set, with a null value.
			this.transaction = new OneOf<>(TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, stateSignatureTransaction);
			return this;
		}

		public Builder stateSignatureTransaction(StateSignatureTransaction.Builder builder) {
			// The nested builder is built right away, so later changes to it do not reach this
			// builder.
			this.transaction = new OneOf<>(TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, builder.build());
			return this;
		}
	}
}
