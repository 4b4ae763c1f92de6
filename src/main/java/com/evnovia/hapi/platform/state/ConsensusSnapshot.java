package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.codec.ConsensusSnapshotJsonCodec;
import com.evnovia.hapi.platform.state.codec.ConsensusSnapshotProtoCodec;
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
 * The record that captures the latest state of the snapshot
 *
 * @param round
 * 		the round at the snapshot
 * @param judgeHashes
 * 		the judge hashes for all the rounds between {@link MinimumJudgeInfo}.round and round
 * @param minimumJudgeInfoList
 * 		the list of minimum judge info required to calculate ancient threshold
 * @param nextConsensusNumber
 * 		the next consensus order number at the snapshot
 * @param consensusTimestamp
 * 		the consensus timestamp at the snapshot
 */
public record ConsensusSnapshot(
		long round,
		@NonNull List<Bytes> judgeHashes,
		@NonNull List<MinimumJudgeInfo> minimumJudgeInfoList,
		long nextConsensusNumber,
		@Nullable Timestamp consensusTimestamp) {
	/** Protobuf codec for reading and writing in protobuf format */
	public static final Codec<ConsensusSnapshot> PROTOBUF = new ConsensusSnapshotProtoCodec();

	/** JSON codec for reading and writing in JSON format */
	public static final JsonCodec<ConsensusSnapshot> JSON = new ConsensusSnapshotJsonCodec();

	/** Default instance */
	public static final ConsensusSnapshot DEFAULT = newBuilder().build();

	/**
	 * Compact canonical constructor for record ConsensusSnapshot
	 * 	<p>
	 * 	A null collection field is replaced by an empty list; a non-null one is kept as given.
	 *
	 * @param round the round at the snapshot
	 * @param judgeHashes the judge hashes for all the rounds between {@link MinimumJudgeInfo}.round and round
	 * @param minimumJudgeInfoList the list of minimum judge info required to calculate ancient threshold
	 * @param nextConsensusNumber the next consensus order number at the snapshot
	 * @param consensusTimestamp the consensus timestamp at the snapshot
	 */
	public ConsensusSnapshot {
		// Only null is replaced. A given list is stored as is, not copied, so later changes to it
		// show through this record.
		judgeHashes = judgeHashes != null ? judgeHashes : Collections.emptyList();
		minimumJudgeInfoList = minimumJudgeInfoList == null ? Collections.emptyList() : minimumJudgeInfoList;
	}

	/**
	 * Generates a hashcode for this record instance.
	 *
	 * @return a hashcode for this record.
	 */
	@Override
	public int hashCode() {
		// A field equal to its default adds nothing to result. DEFAULT and any all-zero snapshot
		// with empty lists both mix a starting result of 1.
		int result = 1;
		long hc;

		// DEFAULT.round is 0 from the builder, so round 0 is skipped.
		if (round != DEFAULT.round) {
			result = result * 31 + Long.hashCode(round);
		}
		if (judgeHashes != null) {
			// Elements are folded in order, so [a, b] and [b, a] usually hash differently,
			// matching order-sensitive List.equals.
			for (Object element : judgeHashes) {
				if (element != null) {
					result = result * 31 + element.hashCode();
				} else {
					// A null element still multiplies by 31. [null, x] therefore differs from [x].
					result = result * 31;
				}
			}
		}
		if (minimumJudgeInfoList != null) {
			for (Object element : minimumJudgeInfoList) {
				if (element != null) {
					result = result * 31 + element.hashCode();
				} else {
					result = result * 31;
				}
			}
		}
		if (nextConsensusNumber != DEFAULT.nextConsensusNumber) {
			result = result * 31 + Long.hashCode(nextConsensusNumber);
		}
		// DEFAULT.consensusTimestamp is null, so any set timestamp contributes.
		if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
			result = result * 31 + consensusTimestamp.hashCode();
		}

		// The int result is sign-extended to long, then scrambled by shift-add and xor steps. For
		// result 1: 1 + (1 << 30) = 1073741825, then xor with 1073741825 >>> 27 = 8 gives
		// 1073741833.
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

		// The cast keeps the low 32 bits, so the hash can be negative.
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

		ConsensusSnapshot thatObj = (ConsensusSnapshot)that;

		if (round != thatObj.round) return false;
		// List.equals compares elements in order regardless of list class. An emptyList and an
		// empty ArrayList are equal, and both add nothing to the hash.
		if (judgeHashes == null && thatObj.judgeHashes != null)
			return false;
		if (judgeHashes != null && !judgeHashes.equals(thatObj.judgeHashes))
			return false;
		if (minimumJudgeInfoList == null && thatObj.minimumJudgeInfoList != null)
			return false;
		if (minimumJudgeInfoList != null && !minimumJudgeInfoList.equals(thatObj.minimumJudgeInfoList))
			return false;
		if (nextConsensusNumber != thatObj.nextConsensusNumber) return false;
		
		if (consensusTimestamp == null && thatObj.consensusTimestamp != null)
			return false;
		if (consensusTimestamp != null && !consensusTimestamp.equals(thatObj.consensusTimestamp))
			return false;

		return true;
	}

	/**
	 * Whether the consensus timestamp is set
	 */
	public boolean hasConsensusTimestamp() {
		return this.consensusTimestamp != null;
	}

	/**
	 * The consensus timestamp, or the given default if it is not set
	 */
	public Timestamp consensusTimestampOrElse(@NonNull Timestamp _defaultValue) {
		// The default is returned unchecked, so a null default gives back null.
		return hasConsensusTimestamp() ? this.consensusTimestamp : _defaultValue;
	}

	/**
	 * The consensus timestamp, throwing if it is not set
	 */
	@NonNull
	public Timestamp consensusTimestampOrThrow() {
		// Throws NullPointerException with this message when the timestamp is unset.
		return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
	}

	/**
	 * Passes the consensus timestamp to the given consumer if it is set
	 */
	public void ifConsensusTimestamp(@NonNull Consumer<Timestamp> _ifPresent) {
		if (hasConsensusTimestamp()) {
			_ifPresent.accept(consensusTimestamp);
		}
	}

	/**
	 * Converts this instance to a {@link Builder}.
	 *
	 * @return a {@link Builder} initialized with the values of this instance.
	 */
	public Builder copyBuilder() {
		// The builder receives the same list references. Lists are shared between the record, the
		// builder and what the builder builds.
		return new Builder(
				this.round,
				this.judgeHashes,
				this.minimumJudgeInfoList,
				this.nextConsensusNumber,
				this.consensusTimestamp);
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
	 * The list of judge hashes at the snapshot
	 */
	@NonNull
	public List<Bytes> judgeHashes() {
		return judgeHashes;
	}

	/**
	 * The list of minimum judge info required to calculate ancient threshold
	 */
	@NonNull
	public List<MinimumJudgeInfo> minimumJudgeInfoList() {
		return minimumJudgeInfoList;
	}

	/**
	 * The consensus timestamp at the snapshot
	 */
	@Nullable
	public Timestamp consensusTimestamp() {
		return consensusTimestamp;
	}

	/** 
	 * This is a builder delegate for the given data class. 
	 */
	public static final class Builder {
		/**
		 * DEFAULT is built from these values, and hashCode compares against DEFAULT's fields.
		 */
		private long round = 0L;
		@NonNull
		private List<Bytes> judgeHashes = Collections.emptyList();
		@NonNull
		private List<MinimumJudgeInfo> minimumJudgeInfoList = Collections.emptyList();
		private long nextConsensusNumber = 0L;
		@Nullable
		private Timestamp consensusTimestamp = null;

		public Builder() {
		}

		public Builder(
				long round,
				List<Bytes> judgeHashes,
				List<MinimumJudgeInfo> minimumJudgeInfoList,
				long nextConsensusNumber,
				Timestamp consensusTimestamp) {
	
			this.round = round;
			this.judgeHashes = judgeHashes != null ? judgeHashes : Collections.emptyList();
			this.minimumJudgeInfoList = minimumJudgeInfoList == null ? Collections.emptyList() : minimumJudgeInfoList;
			this.nextConsensusNumber = nextConsensusNumber;
			this.consensusTimestamp = consensusTimestamp;
		}


		/**
		 * Builds a record instance. 
		 * 
		 * @return a record instance. 
		 */
		public ConsensusSnapshot build() {
			return new ConsensusSnapshot(round, judgeHashes, minimumJudgeInfoList, nextConsensusNumber, consensusTimestamp);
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
		 * Set the value to be returned when getting judgeHashes.
		 *
		 * @param judgeHashes the judgeHashes property value to set.
		 * @return this builder.
		 */
		public Builder judgeHashes(@NonNull List<Bytes> judgeHashes) {
			// Null falls back to an empty list despite the annotation.
			this.judgeHashes = judgeHashes != null ? judgeHashes : Collections.emptyList();
			return this;
		}

		/**
		 * Set the varargs values as the value to be returned when getting judgeHashes.
		 *
		 * @param judgeHashes the judgeHashes property values to set.
		 * @return this builder.
		 */
		public Builder judgeHashes(Bytes... judgeHashes) {
			// List.of copies the array into an unmodifiable list. It throws NullPointerException
			// for any null element. Calling with no arguments gives an empty list.
			this.judgeHashes = judgeHashes == null ? Collections.emptyList() : List.of(judgeHashes);
			return this;
		}

		/**
		 * Set the value to be returned when getting minimumJudgeInfoList.
		 *
		 * @param minimumJudgeInfoList the minimumJudgeInfoList property value to set.
		 * @return this builder.
		 */
		public Builder minimumJudgeInfoList(@NonNull List<MinimumJudgeInfo> minimumJudgeInfoList) {
			this.minimumJudgeInfoList = minimumJudgeInfoList != null ? minimumJudgeInfoList : Collections.emptyList();
			return this;
		}

		/**
		 * Set the varargs values as the value to be returned when getting minimumJudgeInfoList.
		 *
		 * @param minimumJudgeInfoList the minimumJudgeInfoList property values to set.
		 * @return this builder.
		 */
		public Builder minimumJudgeInfoList(MinimumJudgeInfo... minimumJudgeInfoList) {
			// As with judgeHashes, null elements make List.of throw.
			this.minimumJudgeInfoList = minimumJudgeInfoList == null ? Collections.emptyList() : List.of(minimumJudgeInfoList);
			return this;
		}

		/**
		 * Set the value to be returned when getting nextConsensusNumber.
		 *
		 * @param nextConsensusNumber the nextConsensusNumber property value to set.
		 * @return this builder.
		 */
		public Builder nextConsensusNumber(long nextConsensusNumber) {
			this.nextConsensusNumber = nextConsensusNumber;
			return this;
		}

		/**
		 * Set the value to be returned when getting consensusTimestamp.
		 *
		 * @param consensusTimestamp the consensusTimestamp property value to set.
		 * @return this builder.
		 */
		public Builder consensusTimestamp(@Nullable Timestamp consensusTimestamp) {
			this.consensusTimestamp = consensusTimestamp;
			return this;
		}

		/**
		 * Set the new "consensusTimestamp" value, by converting the provided {@link Timestamp.Builder} into a {@link Timestamp}.
		 * 	
		 * @param builder the property builder value to set.
		 * @return this builder.
		 */
		public Builder consensusTimestamp(Timestamp.Builder builder) {
			// A literal null matches both consensusTimestamp overloads and does not compile
			// without a cast. A null builder here throws NullPointerException.
			this.consensusTimestamp = builder.build();
			return this;
		}

	}
}
