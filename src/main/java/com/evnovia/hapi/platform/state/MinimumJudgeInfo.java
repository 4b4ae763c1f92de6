package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.MinimumJudgeInfoJsonCodec;
import com.evnovia.hapi.platform.state.codec.MinimumJudgeInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Information required for calculating the ancient threshold
 * @param round
 * 		the first snapshot round after which the minimum judge threshold no longer changes
 * @param minimumJudgeAncientThreshold
 * 		the minimum judge ancient threshold after {@code round} snapshot
 */
public record MinimumJudgeInfo(long round, long minimumJudgeAncientThreshold) {
	/** Protobuf codec for reading and writing in protobuf format */
	public static final Codec<MinimumJudgeInfo> PROTOBUF = new MinimumJudgeInfoProtoCodec();

	/** JSON codec for reading and writing in JSON format */
	public static final JsonCodec<MinimumJudgeInfo> JSON = new MinimumJudgeInfoJsonCodec();

	/** Default instance */
	public static final MinimumJudgeInfo DEFAULT = newBuilder().build();
	/**
	 * Generates a hashcode for this record instance.
	 *
	 * @return a hashcode for this record.
	 */
	@Override
	public int hashCode() {
		int result = 1;
		long hc;

		// A zero field adds nothing. So (round 0, threshold 5) and (round 5, threshold 0) both
		// reach result 31 + 5 = 36 and hash the same, while equals still tells them apart.
		if (round != DEFAULT.round) {
			result = result * 31 + Long.hashCode(round);
		}
		if (minimumJudgeAncientThreshold != DEFAULT.minimumJudgeAncientThreshold) {
			result = result * 31 + Long.hashCode(minimumJudgeAncientThreshold);
		}

		// Same long mixing as ConsensusSnapshot, ending with the low 32 bits.
		hc = result;
		hc += (hc << 30);
		hc ^= (hc >>> 27);
		hc += (hc << 16);
		hc ^= (hc >>> 20);
		hc += (hc << 5);
		hc ^= (hc >>> 18);
		hc += (hc << 10);
		hc ^= (hc >>> 24);
		hc += (hc << 30);

		return (int)(hc & 0xFFFFFFFFL);
	}

	/**
	 * Standard record {@link Object#equals(Object)} method.
	 *
	 * @param that The object to be compared to this record. 
	 * @return true if the objects are equal, false otherwise.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null || getClass() != that.getClass()) {
			return false;
		}

		MinimumJudgeInfo thatObj = (MinimumJudgeInfo)that;

		// Both fields must match exactly. No field is nullable, so there is no null handling.
		if (round != thatObj.round) return false;
		if (minimumJudgeAncientThreshold != thatObj.minimumJudgeAncientThreshold) return false;

		return true;
	}

	/**
	 * Converts this instance to a {@link Builder}.
	 *
	 * @return a {@link Builder} initialized with the values of this instance.
	 */
	public Builder copyBuilder() {
		// Both values are primitives, so the builder holds an independent copy.
		return new Builder(
				this.round,
				this.minimumJudgeAncientThreshold);
	}

	/**
	 * Return a builder for building this type.
	 *
	 * @return a builder for this type.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/** 
	 * This is a builder delegate for the given data class. 
	 */
	public static final class Builder {
		/**
		 * DEFAULT is built from these zeros, which hashCode then skips.
		 */
		private long round = 0L;
		private long minimumJudgeAncientThreshold = 0L;

		public Builder() {
		}

		public Builder(
				long round,
				long minimumJudgeAncientThreshold) {
	
			this.round = round;
			this.minimumJudgeAncientThreshold = minimumJudgeAncientThreshold;
		}


		/**
		 * Builds a record instance. 
		 * 
		 * @return a record instance. 
		 */
		public MinimumJudgeInfo build() {
			return new MinimumJudgeInfo(round, minimumJudgeAncientThreshold);
		}


		/**
		 * Set the value to be returned when getting round.
		 *
		 * @param round the round property value to set.
		 * @return this builder.
		 */
		public Builder round(long round) {
			this.round = round;
			return this;
		}

		/**
		 * Set the value to be returned when getting minimumJudgeAncientThreshold.
		 *
		 * @param minimumJudgeAncientThreshold the minimumJudgeAncientThreshold property value to set.
		 * @return this builder.
		 */
		public Builder minimumJudgeAncientThreshold(long minimumJudgeAncientThreshold) {
			this.minimumJudgeAncientThreshold = minimumJudgeAncientThreshold;
			return this;
		}

	}
}
