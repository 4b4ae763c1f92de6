/*
 * Converts a query that looks something up by a Solidity ID string between its record form and
 * protobuf bytes. parse reads an optional query header, a nested message parsed by its own codec
 * within a narrowed limit, and the ID string. write and measureRecord go through the same two
 * schema fields in the same order.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.GetBySolidityIDQuery;
import com.evnovia.hapi.node.contract.schema.GetBySolidityIDQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for {@link GetBySolidityIDQuery}.
 */
public final class GetBySolidityIDQueryProtoCodec implements Codec<GetBySolidityIDQuery> {
	@Override
	public @NonNull GetBySolidityIDQuery parse(
			@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
			throws ParseException {
		// A spent depth budget stops parsing before any byte is read. The header is parsed with
		// maxDepth - 1.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			int tag;
			int field;
			int wireType;
			// Without a header field the record gets null rather than QueryHeader.DEFAULT, while
			// an absent ID becomes the empty string.
			QueryHeader header = null;
			String solidityID = "";
			while (input.hasRemaining()) {
				try {
					tag = input.readVarInt(false);
				} catch (final EOFException e) {
					break;
				}
				field = tag >>> 3;
				final FieldDefinition fieldDef = GetBySolidityIDQuerySchema.getField(field);
				switch (tag) {
					// Field 1, length-delimited: (1 << 3) | 2 = 10.
					case 0x0000000a: { // field 1 of type MESSAGE
						QueryHeader value;
						// Read the length-prefixed sub-message
						{
							final int size = input.readVarInt(false);
							// An explicit zero-length header becomes QueryHeader.DEFAULT, which
							// differs from the null that an absent header leaves.
							if (size == 0) {
								value = QueryHeader.DEFAULT;
							} else {
								// bounds security check before parsing sub-message
								if (size > 2097152) {
									throw new ParseException("header" + " size " + size
											+ " is greater than max " + 2097152);
								}
								// Save old limit and set new limit
								final long oldLimit = input.limit();
								// The new limit is the current position plus the declared size. A
								// size that would overrun the enclosing limit fails at once
								// instead of letting the child read into later fields.
								final long msgLimit = input.position() + size;
								try {
									if (msgLimit > oldLimit) {
										throw new BufferUnderflowException();
									}
									input.limit(msgLimit);
									// parse the sub-message
									value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
									// make sure the entire message got read
									if (msgLimit != input.position()) {
										// The child returned before consuming all of its declared
										// bytes.
										throw new BufferOverflowException();
									}
								} finally {
									// The outer limit is restored on every path so that the rest
									// of this message can still be read.
									input.limit(oldLimit);
								}
							}
						}
						header = value;
						break;
					}
					// Field 2, length-delimited: (2 << 3) | 2 = 18.
					case 0x00000012: { // field 2 of type STRING
						// Parse STRING
						final String value = ProtoParserTools.readString(input, 2097152L);
						solidityID = value;
						break;
					}
					default: {
						// An unknown field number is skipped in lenient mode. A known field number
						// carrying a different wire type always fails.
						wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						if (fieldDef == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							}
							ProtoParserTools.skipField(
									input,
									ProtoConstants.get(wireType),
									2097152L);
						} else {
							throw new IOException("Bad tag [" + tag + "], field [" + field
									+ "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new GetBySolidityIDQuery(
					header,
					solidityID);
		} catch (final Exception anyException) {
			// Keeps the original ParseException. Anything else is wrapped so that only one
			// exception type leaves this method.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final GetBySolidityIDQuery data, @NonNull final WritableSequentialData out)
			throws IOException {
		// The header is written before the ID, matching the field numbers parse expects.
		ProtoWriterTools.writeMessage(
				out,
				GetBySolidityIDQuerySchema.HEADER,
				data.header(),
				QueryHeader.PROTOBUF::write,
				QueryHeader.PROTOBUF::measureRecord);
		ProtoWriterTools.writeString(out, GetBySolidityIDQuerySchema.SOLIDITY_ID, data.solidityID(), true);
	}

	/**
	 * Measures by parsing, so the cost is a full decode and the input ends after the message.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		parse(input);
		long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(final GetBySolidityIDQuery data) {
		int size = 0;

		// Sums the encoded sizes of the header and the ID using the same schema definitions as
		// write.
		size += ProtoWriterTools.sizeOfMessage(
				GetBySolidityIDQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfString(GetBySolidityIDQuerySchema.SOLIDITY_ID, data.solidityID(), true);

		return size;
	}

	@Override
	public boolean fastEquals(
			@NonNull final GetBySolidityIDQuery item, @NonNull final ReadableSequentialData input)
			throws ParseException {
		// Parses a full record from the input and compares it with equals, consuming the input
		// whatever the result.
		return item.equals(parse(input));
	}
}
