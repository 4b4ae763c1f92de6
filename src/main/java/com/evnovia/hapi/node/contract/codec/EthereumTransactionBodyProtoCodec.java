/*
 * Converts an Ethereum transaction body between its record form and protobuf bytes. parse reads
 * tag-prefixed fields until the input runs out, and write emits them in field-number order. The
 * call-data field is a nested file identifier: the input's limit is narrowed to its length and the
 * file identifier's codec parses it with one less level of depth. measure and fastEquals both run
 * a full parse, so they move the input past the message.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.hapi.node.contract.schema.EthereumTransactionBodySchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for {@link EthereumTransactionBody}.
 */
public final class EthereumTransactionBodyProtoCodec implements Codec<EthereumTransactionBody> {
	@Override
	public @NonNull EthereumTransactionBody parse(
			@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
			throws ParseException {
		// Each nested message is parsed with maxDepth - 1. With maxDepth 0 this message still
		// parses, but a non-empty call_data sub-message fails here one level down.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			int tag;
			int field;
			int wireType;
			// A field missing from the input keeps its default: empty bytes, null call data or
			// zero gas. A field that appears twice keeps the last value read.
			Bytes ethereumData = Bytes.EMPTY;
			FileID callData = null;
			long maxGasAllowance = 0L;
			while (input.hasRemaining()) {
				try {
					// An end-of-stream while reading a tag ends the loop and returns what was read
					// so far, instead of failing.
					tag = input.readVarInt(false);
				} catch (final EOFException e) {
					break;
				}
				field = tag >>> 3;
				final FieldDefinition fieldDef = EthereumTransactionBodySchema.getField(field);
				switch (tag) {
					// A tag packs the field number above three wire-type bits, so 0x0a is field 1,
					// length-delimited: (1 << 3) | 2 = 10.
					case 0x0000000a: { // field 1 of type BYTES
						// Parse BYTES
						final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
						ethereumData = value;
						break;
					}
					case 0x00000012: { // field 2 of type MESSAGE
						FileID value;
						// Read the length-prefixed sub-message
						{
							final int size = input.readVarInt(false);
							// A zero length maps to the default file identifier without recursing,
							// so an empty sub-message uses no depth.
							if (size == 0) {
								value = FileID.DEFAULT;
							} else {
								// bounds security check before parsing sub-message
								if (size > 2097152) {
									throw new ParseException("call_data" + " size " + size
											+ " is greater than max " + 2097152);
								}
								// Save old limit and set new limit
								final long oldLimit = input.limit();
								// The child may read only up to its own end. At position 10 with
								// size 5 the limit becomes 15, and a length that would pass the
								// outer limit is rejected before anything is read.
								final long msgLimit = input.position() + size;
								try {
									if (msgLimit > oldLimit) {
										throw new BufferUnderflowException();
									}
									input.limit(msgLimit);
									// parse the sub-message
									value = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
									// make sure the entire message got read
									if (msgLimit != input.position()) {
										throw new BufferOverflowException();
									}
								} finally {
									// Runs even when the child throws, so the caller never sees
									// the narrowed limit.
									input.limit(oldLimit);
								}
							}
						}
						callData = value;
						break;
					}
					// 0x18 is field 3 as a varint: (3 << 3) | 0 = 24.
					case 0x00000018: { // field 3 of type INT64
						// Parse INT64
						final long value = ProtoParserTools.readInt64(input);
						maxGasAllowance = value;
						break;
					}
					default: {
						// Only tags not matched above arrive here. Field 0 and wire types 6 and 7
						// are rejected. A field absent from the schema is skipped unless
						// strictMode is set. A known field with the wrong wire type, such as tag
						// 0x08 (field 1 as a varint), is an error.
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
			return new EthereumTransactionBody(
					ethereumData,
					callData,
					maxGasAllowance);
		} catch (final Exception anyException) {
			// ParseExceptions pass through unchanged. Any other exception, including the
			// IOExceptions and buffer exceptions thrown above, is wrapped so callers only ever see
			// ParseException.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(
			@NonNull final EthereumTransactionBody data, @NonNull final WritableSequentialData out)
			throws IOException {
		ProtoWriterTools.writeBytes(out, EthereumTransactionBodySchema.ETHEREUM_DATA, data.ethereumData(), true);
		ProtoWriterTools.writeMessage(
				out,
				EthereumTransactionBodySchema.CALL_DATA,
				data.callData(),
				FileID.PROTOBUF::write,
				FileID.PROTOBUF::measureRecord);
		ProtoWriterTools.writeLong(out, EthereumTransactionBodySchema.MAX_GAS_ALLOWANCE, data.maxGasAllowance(), true);
	}

	/**
	 * Finds the size of one encoded message by parsing it and subtracting positions. The parsed
	 * value is discarded and the input is left after the message.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		parse(input);
		long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(final EthereumTransactionBody data) {
		int size = 0;

		size += ProtoWriterTools.sizeOfBytes(EthereumTransactionBodySchema.ETHEREUM_DATA, data.ethereumData(), true);
		size += ProtoWriterTools.sizeOfMessage(
				EthereumTransactionBodySchema.CALL_DATA, data.callData(), FileID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfLong(
				EthereumTransactionBodySchema.MAX_GAS_ALLOWANCE, data.maxGasAllowance(), true);

		return size;
	}

	@Override
	public boolean fastEquals(
			@NonNull final EthereumTransactionBody item, @NonNull final ReadableSequentialData input)
			throws ParseException {
		return item.equals(parse(input));
	}
}
