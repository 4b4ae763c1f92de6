/*
 * Converts RoundRosterPair values to and from the protobuf wire format. parse reads tags until the
 * input runs out, taking field 1 as an unsigned 64-bit varint and field 2 as a byte string of at
 * most 2097152 bytes, then builds the record from the values seen. Fields that never appear keep
 * defaults of 0 and empty bytes. write and measureRecord cover the same two fields in the same
 * order, and measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.state.roster.codec;

import static com.evnovia.hapi.node.state.roster.schema.RoundRosterPairSchema.ACTIVE_ROSTER_HASH;
import static com.evnovia.hapi.node.state.roster.schema.RoundRosterPairSchema.ROUND_NUMBER;

import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.hapi.node.state.roster.schema.RoundRosterPairSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Defines encoding and decoding methods for {@link RoundRosterPair} objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class RoundRosterPairProtoCodec implements Codec<RoundRosterPair> {

	@Override
	@NonNull
	public RoundRosterPair parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
			throws ParseException {
		// maxDepth is lowered by one per nesting level by the calling codec; this message has no
		// nested fields, so only this entry check applies.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// field values of the parsed result, starting from their defaults
			long roundNumber = 0L;
			Bytes activeRosterHash = Bytes.EMPTY;

			// loop through fields updating the values
			while (input.hasRemaining()) {
				int tag;
				try {
					// End of stream while reading a tag ends the message normally.
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					break;
				}
				// Tag 8 is field 1 with wire type 0 (varint) and tag 18 is field 2 with wire type
				// 2; a repeated occurrence of either field overwrites the earlier value.
				final int field = tag >>> 3;
				final FieldDefinition fieldDefinition = RoundRosterPairSchema.getField(field);
				switch (tag) {
						// round_number
					case 8 -> roundNumber = ProtoParserTools.readUint64(input);
					// active_roster_hash
					case 18 -> activeRosterHash =
							ProtoParserTools.readBytes(input, 2097152L);
					default -> {
						final int wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						} else if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						// Known field numbers arrive here only with a wrong wire type, which is an
						// error; unknown ones fail in strict mode or are skipped.
						if (fieldDefinition == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							}
							ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
						} else {
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
									+ "]");
						}
					}
				}
			}
			// Empty input yields round 0 with an empty hash, since both values keep their
			// defaults.
			return new RoundRosterPair(roundNumber, activeRosterHash);
		} catch (Exception anyException) {
			if (anyException instanceof ParseException pe) {
				throw pe;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final RoundRosterPair data, @NonNull final WritableSequentialData out) throws IOException {
		// write round_number field
		ProtoWriterTools.writeLong(out, ROUND_NUMBER, data.roundNumber(), true);
		// write active_roster_hash field
		ProtoWriterTools.writeBytes(out, ACTIVE_ROSTER_HASH, data.activeRosterHash(), true);
	}

	/**
	 * Reads bytes for nested type and gets it's length.
	 *
	 * @param input data to parse
	 * @return number of bytes that this object takes up
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		// read bytes and throw away
		final long start = input.position();
		// The result is the number of bytes that parse consumed from the current position.
		parse(input);
		final long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(RoundRosterPair data) {
		int size = 0;
		// Sums the same two fields that write emits, so a parent's length prefix computed from
		// this matches the bytes actually written.
		size += ProtoWriterTools.sizeOfLong(ROUND_NUMBER, data.roundNumber(), true);
		size += ProtoWriterTools.sizeOfBytes(ACTIVE_ROSTER_HASH, data.activeRosterHash(), true);
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull final RoundRosterPair item, @NonNull final ReadableSequentialData input)
			throws ParseException {
		// Compares by fully parsing the input, which advances its position like parse.
		return item.equals(parse(input));
	}
}
