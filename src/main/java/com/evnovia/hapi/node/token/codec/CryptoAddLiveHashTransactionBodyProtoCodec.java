/*
 * Converts CryptoAddLiveHashTransactionBody records, which carry a single nested LiveHash, to and
 * from protobuf bytes. parse reads tags until the input runs out. It decodes field 3 inside a
 * temporarily narrowed limit and skips or rejects anything else. write and measureRecord encode
 * and size that one field with the same schema constant, and measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.CryptoAddLiveHashTransactionBodySchema;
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

public final class CryptoAddLiveHashTransactionBodyProtoCodec implements
															 Codec<CryptoAddLiveHashTransactionBody> {
	@Override
	@NonNull
	public CryptoAddLiveHashTransactionBody parse(
		@NonNull final ReadableSequentialData input,
		final boolean strictMode, final int maxDepth)
			throws ParseException {
		// The depth budget drops by one for each nested LiveHash parse; a negative value stops
		// parsing here.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Stays null when field 3 never appears, so empty input yields a body whose liveHash
			// is null rather than LiveHash.DEFAULT.
			LiveHash liveHash = null;
			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException ignored) {
					break; // end of input
				}
				final int field = tag >>> 3;
				final FieldDefinition f = CryptoAddLiveHashTransactionBodySchema.getField(field);
				switch (tag) {
					// 26 is field 3 with wire type 2 (3 << 3 | 2). Field 3 sent with any other
					// wire type falls through to the default branch and is rejected there.
					case 26 -> {
						final int messageLength = input.readVarInt(false);
						LiveHash value;
						if (messageLength == 0) {
							value = LiveHash.DEFAULT;
						} else {
							// Lengths above 2097152 are refused before the limit is changed.
							if (messageLength > 2097152) {
								throw new ParseException("liveHash size " + messageLength
									+ " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// Checks for truncation. For example, at position 10 with limit
								// 40, a length of 50 would end at 60 and fails here.
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								// The nested parse sees only the declared bytes; any bytes it
								// leaves unread make the position check below fail.
								value = LiveHash.PROTOBUF.parse(input, strictMode, maxDepth-1);
								// the nested message must consume exactly its declared length
								if ((startPos + messageLength) != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						// A repeated field 3 overwrites the earlier value.
						liveHash = value;
					}
					default -> {
						final var wireType = tag & 7;
						if (field == 0) {
							throw new IOException(
								"Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5) {
							throw new IOException(
								"Cannot understand wire_type of " + wireType);
						}
						// In lenient mode an unknown field is skipped according to its wire type,
						// with 2097152 passed to skipField as the limit; strict mode throws
						// instead.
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
			return new CryptoAddLiveHashTransactionBody(liveHash);
		} catch (Exception anyException) {
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			// Non-parse failures, such as the buffer exceptions raised above, reach callers
			// wrapped in a ParseException.
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final CryptoAddLiveHashTransactionBody data,
					  @NonNull final WritableSequentialData out)
			throws IOException {
		final Codec<LiveHash> c0 = LiveHash.PROTOBUF;
		// Writes only field 3; measureRecord must use the same schema constant and nested codec so
		// its size agrees with what is written here.
		ProtoWriterTools.writeMessage(out, CryptoAddLiveHashTransactionBodySchema.LIVE_HASH, data.liveHash(), c0::write, c0::measureRecord);
	}

	public int measure(@NonNull final ReadableSequentialData input)
			throws ParseException {
		// Counts the bytes consumed by parsing from the current position.
		final long start = input.position();
		parse(input);
		final long end = input.position();
		return (int)(end-start);
	}

	@Override
	public int measureRecord(CryptoAddLiveHashTransactionBody data){
		int size = 0;
		final Codec<LiveHash> c0 = LiveHash.PROTOBUF;
		size += ProtoWriterTools.sizeOfMessage(CryptoAddLiveHashTransactionBodySchema.LIVE_HASH, data.liveHash(), c0::measureRecord);
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull final CryptoAddLiveHashTransactionBody item,
							  @NonNull final ReadableSequentialData input)
			throws ParseException {
		// Equality is decided by a full parse followed by the record's equals.
		return item.equals(parse(input));
	}
}
