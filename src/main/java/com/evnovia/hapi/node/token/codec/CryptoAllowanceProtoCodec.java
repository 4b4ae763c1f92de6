/*
 * Converts CryptoAllowance records, which hold an owner and a spender AccountID plus a 64-bit
 * amount, to and from protobuf bytes. parse reads tags until the input ends. It decodes fields 1
 * and 2 as nested messages inside a narrowed limit and field 3 as a varint. write emits the three
 * fields in order, measureRecord sums their sizes with the same schema constants and flags, and
 * measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoAllowance;
import com.evnovia.hapi.node.token.schema.CryptoAllowanceSchema;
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

public final class CryptoAllowanceProtoCodec implements Codec<CryptoAllowance> {
	@Override
	@NonNull
	public CryptoAllowance parse(@NonNull final ReadableSequentialData input,
								 final boolean strictMode, final int maxDepth)
			throws ParseException {
		// Nested AccountID parses get maxDepth minus one, so excessive nesting fails here instead
		// of recursing.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Absent account fields stay null, while an absent amount stays 0, which is protobuf's
			// default for a missing int64.
			AccountID owner = null;
			AccountID spender = null;
			long amount = 0L;
			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException ignored) {
					break; // end of input
				}
				final int field = tag >>> 3;
				final FieldDefinition f = CryptoAllowanceSchema.getField(field);
				switch (tag) {
					// Tags 10 and 18 are fields 1 and 2 with wire type 2; each holds a
					// length-prefixed AccountID decoded by the same steps.
					case 10 -> {
						final int messageLength = input.readVarInt(false);
						AccountID value;
						if (messageLength == 0) {
							value = AccountID.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("owner size " + messageLength
									+ " is greater than max 2097152");
							}
							// Saved so the finally block can restore the outer limit after the
							// nested parse, whether it succeeds or throws.
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// Rejects a length that runs past the bytes available before the
								// limit is narrowed.
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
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
						// A repeated owner field overwrites the earlier value, so the last one
						// wins.
						owner = value;
					}
					case 18 -> {
						final int messageLength = input.readVarInt(false);
						AccountID value;
						// As for owner, a zero length yields AccountID.DEFAULT rather than null.
						if (messageLength == 0) {
							value = AccountID.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("spender size " + messageLength
									+ " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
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
						// Like owner, a later spender occurrence replaces an earlier one.
						spender = value;
					}
					// Tag 24 is field 3 with wire type 0 (3 << 3 | 0), a varint read as a signed
					// 64-bit value.
					case 24 -> {
						final long value = ProtoParserTools.readInt64(input);
						amount = value;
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
						// Unknown field numbers are skipped unless strictMode is set. Known
						// numbers arriving with an unexpected wire type, such as tag 26 for field
						// 3, are rejected below.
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
			return new CryptoAllowance(owner, spender, amount);
		} catch (Exception anyException) {
			// Callers see only ParseException: existing ones are rethrown, and anything else is
			// wrapped.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final CryptoAllowance data,
					  @NonNull final WritableSequentialData out)
			throws IOException {
		final Codec<AccountID> c0 = AccountID.PROTOBUF;
		ProtoWriterTools.writeMessage(out, CryptoAllowanceSchema.OWNER, data.owner(), c0::write, c0::measureRecord);
		final Codec<AccountID> c1 = AccountID.PROTOBUF;
		ProtoWriterTools.writeMessage(out, CryptoAllowanceSchema.SPENDER, data.spender(), c1::write, c1::measureRecord);
		// The trailing true is passed identically in measureRecord's sizeOfLong call; the two must
		// keep matching or the measured size can differ from the bytes written.
		ProtoWriterTools.writeLong(out, CryptoAllowanceSchema.AMOUNT, data.amount(), true);
	}

	public int measure(@NonNull final ReadableSequentialData input)
			throws ParseException {
		final long start = input.position();
		// Returns the bytes consumed by one parse, measured as the change in input position.
		parse(input);
		final long end = input.position();
		return (int)(end-start);
	}

	@Override
	public int measureRecord(CryptoAllowance data){
		int size = 0;
		final Codec<AccountID> c0 = AccountID.PROTOBUF;
		size += ProtoWriterTools.sizeOfMessage(CryptoAllowanceSchema.OWNER, data.owner(), c0::measureRecord);
		final Codec<AccountID> c1 = AccountID.PROTOBUF;
		size += ProtoWriterTools.sizeOfMessage(CryptoAllowanceSchema.SPENDER, data.spender(), c1::measureRecord);
		// Sizes are summed in the same field order and with the same arguments as write, so this
		// total matches the bytes write produces.
		size += ProtoWriterTools.sizeOfLong(CryptoAllowanceSchema.AMOUNT, data.amount(), true);
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull final CryptoAllowance item,
							  @NonNull final ReadableSequentialData input)
			throws ParseException {
		// A full parse of the input is compared with item through the record's equals.
		return item.equals(parse(input));
	}
}
