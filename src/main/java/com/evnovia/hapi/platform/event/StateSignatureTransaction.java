package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.StateSignatureTransactionJsonCodec;
import com.evnovia.hapi.platform.event.codec.StateSignatureTransactionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A signed round: the round number plus signature and hash bytes. A null for either bytes field
 * becomes Bytes.EMPTY.
 */
public record StateSignatureTransaction(
		long round,

		@NonNull Bytes signature,

		@NonNull Bytes hash
) {

	/** The protobuf codec for reading and writing in protobuf format */
	public static final Codec<StateSignatureTransaction> PROTOBUF = new StateSignatureTransactionProtoCodec();
	/** The JSON codec for reading and writing in JSON format */
	public static final JsonCodec<StateSignatureTransaction> JSON = new StateSignatureTransactionJsonCodec();

	/** A default instance with all fields set to their default values */
	public static final StateSignatureTransaction DEFAULT = newBuilder().build();

	/**
	 * Canonical constructor for record used to set any defaults for null or unset fields
	 *
	 * @param round The round number.
	 * @param signature The signature.
	 * @param hash The hash.
	 */
	public StateSignatureTransaction(long round, Bytes signature, Bytes hash) {
		// round is stored as given, with no range check, so any long is accepted.
		this.round = round;
		this.signature = signature != null ? signature : Bytes.EMPTY;
		this.hash = hash != null ? hash : Bytes.EMPTY;
	}

	public int hashCode() {
		int result = 1;
		// Fields equal to their defaults (round 0, empty signature, empty hash) add nothing. An
		// all-default instance therefore hashes the mix of 1, the same as DEFAULT.
		if (round != DEFAULT.round) result = 31 * result + Long.hashCode(round);
		if(signature != null && !signature.equals(DEFAULT.signature)) result = 31 * result + signature.hashCode();
		if(hash != null && !hash.equals(DEFAULT.hash)) result = 31 * result + hash.hashCode();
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
		final StateSignatureTransaction thatObj = (StateSignatureTransaction) that;
		// round is compared by value and the bytes fields by equals, so two records with equal
		// contents but separate Bytes instances are equal.
		if (this.round != thatObj.round) return false;
		if (this.signature == null && thatObj.signature != null) return false;
		if (this.signature != null && !this.signature.equals(thatObj.signature)) return false;
		if (this.hash == null && thatObj.hash != null) return false;
		if (this.hash != null && !this.hash.equals(thatObj.hash)) return false;
		return true;
	}

	/**
	 * Create a copy builder, that can be used to modify or or change values in this record
	 *
	 * @return copyBuilder builder the represents this record
	 */
	public Builder copyBuilder() {
		// The copy builder starts from the current values, so each setter replaces just one field.
		return new Builder(round,signature,hash);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private long round = 0L;
		@NonNull
		private Bytes signature = Bytes.EMPTY;
		@NonNull
		private Bytes hash = Bytes.EMPTY;

		public Builder() {
		}

		public Builder(long round, Bytes signature, Bytes hash) {
			this.round = round;
			this.signature = signature != null ? signature : Bytes.EMPTY;
			this.hash = hash != null ? hash : Bytes.EMPTY;
		}

		public StateSignatureTransaction build() {
			return new StateSignatureTransaction(round,signature,hash);
		}

		public Builder round(long round) {
			this.round = round;
			return this;
		}

		public Builder signature(@NonNull final Bytes signature) {
			// A null passed in despite @NonNull becomes empty Bytes, matching the constructor.
			this.signature = signature == null ? Bytes.EMPTY : signature;
			return this;
		}

		public Builder hash(@NonNull final Bytes hash) {
			// A null passed in despite @NonNull becomes empty Bytes, matching the constructor.
			this.hash = hash == null ? Bytes.EMPTY : hash;
			return this;
		}
	}
}
