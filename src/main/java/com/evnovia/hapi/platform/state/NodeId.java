package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.NodeIdJsonCodec;
import com.evnovia.hapi.platform.state.codec.NodeIdProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * NodeId is a unique identifier for a node in the network.
 *
 * @param id
 * 		the number that identifies the node.
 */
public record NodeId(long id) {
	/** Protobuf codec for reading and writing in protobuf format */
	public static final Codec<NodeId> PROTOBUF = new NodeIdProtoCodec();

	/** JSON codec for reading and writing in JSON format */
	public static final JsonCodec<NodeId> JSON = new NodeIdJsonCodec();

	/** Default instance */
	public static final NodeId DEFAULT = newBuilder().build();
	/**
	 * Generates a hashcode for this record instance.
	 *
	 * @return a hashcode for this record.
	 */
	@Override
	public int hashCode() {
		int result = 1;
		long hc;

		// Id 0 adds nothing and hashes like an empty record. Long.hashCode folds the high half
		// into the low, so id 7 gives result 38 and id -1 gives 0, hence result 31.
		if (id != DEFAULT.id) {
			result = result * 31 + Long.hashCode(id);
		}

		// Mixing as in the other records. Only the low 32 bits are returned.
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

		NodeId thatObj = (NodeId)that;

		// Ids are compared as full 64-bit values.
		if (id != thatObj.id) return false;

		return true;
	}

	/**
	 * Converts this instance to a {@link Builder}.
	 *
	 * @return a {@link Builder} initialized with the values of this instance.
	 */
	public Builder copyBuilder() {
		return new Builder(
				this.id);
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
		 * DEFAULT has id 0, the value hashCode skips.
		 */
		private long id = 0L;

		public Builder() {
		}

		public Builder(
				long id) {
	
			this.id = id;
		}


		/**
		 * Builds a record instance. 
		 * 
		 * @return a record instance. 
		 */
		public NodeId build() {
			return new NodeId(id);
		}


		/**
		 * Set the value to be returned when getting id.
		 *
		 * @param id the id property value to set.
		 * @return this builder.
		 */
		public Builder id(long id) {
			this.id = id;
			return this;
		}

	}
}
