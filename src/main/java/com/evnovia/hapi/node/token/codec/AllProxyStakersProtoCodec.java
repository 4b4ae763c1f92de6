/*
 * Converts AllProxyStakers records to and from protobuf bytes. parse walks the input tag by tag.
 * It reads field 1 as a nested AccountID and each field 2 occurrence as one more ProxyStaker for a
 * list, then builds the record once the input runs out. write emits the same two fields in the
 * same order, and measureRecord adds up their encoded sizes using the same schema constants and
 * nested codecs. measure and fastEquals both reuse parse on the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.AllProxyStakers;
import com.evnovia.hapi.node.token.ProxyStaker;
import com.evnovia.hapi.node.token.schema.AllProxyStakersSchema;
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
import java.util.Collections;
import java.util.List;

public final class AllProxyStakersProtoCodec implements Codec<AllProxyStakers> {
	@Override
	@NonNull
	public AllProxyStakers parse(@NonNull final ReadableSequentialData input,
								 final boolean strictMode, final int maxDepth)
			throws ParseException {
		// Each nested message is parsed with maxDepth minus one, so nesting deeper than the
		// starting maxDepth ends here with a ParseException instead of recursing further.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			AccountID accountID = null;
			// Starts as an immutable empty list; each field 2 occurrence goes through
			// ProtoParserTools.addToList, and the list it returns replaces this one.
			List<ProxyStaker> proxyStaker = Collections.emptyList();
			while (input.hasRemaining()) {
				final int tag;
				try {
					// Running out of bytes while reading a tag is treated as the normal end of the
					// message, not as an error.
					tag = input.readVarInt(false);
				} catch (EOFException ignored) {
					break; // end of input
				}
				final int field = tag >>> 3;
				final FieldDefinition f = AllProxyStakersSchema.getField(field);
				// Switching on the whole tag matches field number and wire type together, since a
				// tag is field << 3 | wire type: 10 is field 1 and 18 is field 2, both with wire
				// type 2 (length-delimited).
				switch (tag) {
					case 10 -> {
						final int messageLength = input.readVarInt(false);
						AccountID value;
						// A zero length means an empty nested message, which maps to the shared
						// DEFAULT instance without reading any further input.
						if (messageLength == 0) {
							value = AccountID.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("accountID size " + messageLength
									+ " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// A declared length that reaches past the current limit means the
								// buffer is truncated.
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								// Narrowing the limit to the end of the nested message keeps the
								// nested parser from reading the fields that follow; the finally
								// block restores the outer limit even when parsing fails.
								input.limit(startPos + messageLength);
								value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth-1);
								// the nested message must consume exactly its declared length
								if ((startPos + messageLength) != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						// If field 1 appears more than once, the last occurrence wins.
						accountID = value;
					}
					case 18 -> {
						final int messageLength = input.readVarInt(false);
						ProxyStaker value;
						if (messageLength == 0) {
							value = ProxyStaker.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("proxyStaker size " + messageLength
									+ " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								value = ProxyStaker.PROTOBUF.parse(input, strictMode, maxDepth-1);
								// the nested message must consume exactly its declared length
								if ((startPos + messageLength) != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						// Caps the number of entries as well as the size of each one, so a long
						// run of small entries cannot grow the list without bound.
						if (proxyStaker.size() >= 2097152) {
							throw new ParseException("proxyStaker size " + proxyStaker.size()
								+ " is greater than max 2097152");
						}
						proxyStaker = ProtoParserTools.addToList(proxyStaker, value);
					}
					default -> {
						final var wireType = tag & 7;
						// Field number 0 is never valid in protobuf, and wire types 6 and 7 are
						// undefined.
						if (field == 0) {
							throw new IOException(
								"Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5) {
							throw new IOException(
								"Cannot understand wire_type of " + wireType);
						}
						// An unknown field number is skipped in lenient mode. A known field number
						// reaching this branch came with the wrong wire type and is rejected, for
						// example tag 8, which is field 1 with wire type 0.
						if (f == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							}
							final var ignoreType = ProtoConstants.get(wireType);
							ProtoParserTools.skipField(
								input, ignoreType, 2097152L);
						} else {
							throw new IOException("Bad tag [" + tag + "], field ["
								+ field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new AllProxyStakers(accountID, proxyStaker);
		} catch (Exception anyException) {
			// ParseExceptions pass through unchanged; every other failure, including the buffer
			// exceptions above, is wrapped in a ParseException.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final AllProxyStakers data,
					  @NonNull final WritableSequentialData out)
			throws IOException {
		final Codec<AccountID> c0 = AccountID.PROTOBUF;
		// Field order here must match measureRecord; writeMessage also receives the nested codec's
		// measureRecord for each message it writes.
		ProtoWriterTools.writeMessage(out, AllProxyStakersSchema.ACCOUNT_ID, data.accountID(), c0::write, c0::measureRecord);
		final Codec<ProxyStaker> c1 = ProxyStaker.PROTOBUF;
		ProtoWriterTools.writeMessageList(out, AllProxyStakersSchema.PROXY_STAKER, data.proxyStaker(),c1::write, c1::measureRecord);
	}

	/**
	 * Returns how many bytes one parse consumes from the current position, and leaves the input
	 * positioned after the parsed message.
	 */
	public int measure(@NonNull final ReadableSequentialData input)
			throws ParseException {
		final long start = input.position();
		parse(input);
		final long end = input.position();
		return (int)(end-start);
	}

	@Override
	public int measureRecord(AllProxyStakers data){
		int size = 0;
		final Codec<AccountID> c0 = AccountID.PROTOBUF;
		size += ProtoWriterTools.sizeOfMessage(AllProxyStakersSchema.ACCOUNT_ID, data.accountID(), c0::measureRecord);
		final Codec<ProxyStaker> c1 = ProxyStaker.PROTOBUF;
		size += ProtoWriterTools.sizeOfMessageList(AllProxyStakersSchema.PROXY_STAKER, data.proxyStaker(), c1::measureRecord);
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull final AllProxyStakers item,
							  @NonNull final ReadableSequentialData input)
			throws ParseException {
		// Compares by fully parsing the input and calling the record's equals, so it costs as much
		// as a full parse.
		return item.equals(parse(input));
	}
}
