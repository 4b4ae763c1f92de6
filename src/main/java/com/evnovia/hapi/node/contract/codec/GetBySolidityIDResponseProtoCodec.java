/*
 * Converts the answer to a lookup by Solidity ID between its record form and protobuf bytes. The
 * answer holds four nested messages: a response header, an account identifier, a file identifier
 * and a contract identifier. parse handles each one the same way: it reads a length, returns the
 * type's default for zero, otherwise narrows the input's limit to that length and hands off to the
 * type's own codec with one less level of depth. write, measureRecord, measure and fastEquals
 * mirror the other codecs here: fields in number order, sizing through the same schema
 * definitions, and comparison by a full parse.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.GetBySolidityIDResponse;
import com.evnovia.hapi.node.contract.schema.GetBySolidityIDResponseSchema;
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
 * Protobuf codec for {@link GetBySolidityIDResponse}.
 */
public final class GetBySolidityIDResponseProtoCodec implements Codec<GetBySolidityIDResponse> {
	@Override
	public @NonNull GetBySolidityIDResponse parse(
			@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
			throws ParseException {
		// With maxDepth 0 this message parses, but any non-empty sub-message is handed depth -1
		// and fails.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			int tag;
			int field;
			int wireType;
			// All four fields start as null. Only those present in the input are set, and a
			// repeated field keeps its last occurrence.
			ResponseHeader header = null;
			AccountID accountID = null;
			FileID fileID = null;
			ContractID contractID = null;
			while (input.hasRemaining()) {
				try {
					// Running out of input while reading a tag ends parsing normally with the
					// fields gathered so far.
					tag = input.readVarInt(false);
				} catch (final EOFException e) {
					break;
				}
				field = tag >>> 3;
				final FieldDefinition fieldDef = GetBySolidityIDResponseSchema.getField(field);
				switch (tag) {
					// Field 1, length-delimited: (1 << 3) | 2 = 10.
					case 0x0000000a: { // field 1 of type MESSAGE
						ResponseHeader value;
						// Read the length-prefixed sub-message
						{
							final int size = input.readVarInt(false);
							// An explicit empty header becomes ResponseHeader.DEFAULT, not the
							// null left when the field is absent.
							if (size == 0) {
								value = ResponseHeader.DEFAULT;
							} else {
								// bounds security check before parsing sub-message
								if (size > 2097152) {
									throw new ParseException("header" + " size " + size
											+ " is greater than max " + 2097152);
								}
								// Save old limit and set new limit
								final long oldLimit = input.limit();
								// Limits the child to its declared bytes. At position 20 with size
								// 8 the limit becomes 28, and a size that would pass the enclosing
								// limit is rejected first.
								final long msgLimit = input.position() + size;
								try {
									if (msgLimit > oldLimit) {
										throw new BufferUnderflowException();
									}
									input.limit(msgLimit);
									// parse the sub-message
									value = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
									// make sure the entire message got read
									if (msgLimit != input.position()) {
										// The header's codec stopped short of the declared length,
										// so the length and the contents disagree.
										throw new BufferOverflowException();
									}
								} finally {
									// Restored even when the child fails, so a later field or
									// caller never reads under the header's narrowed limit.
									input.limit(oldLimit);
								}
							}
						}
						header = value;
						break;
					}
					// Field 2, length-delimited: (2 << 3) | 2 = 18.
					case 0x00000012: { // field 2 of type MESSAGE
						AccountID value;
						// Read the length-prefixed sub-message
						{
							final int size = input.readVarInt(false);
							// A zero-length account identifier yields AccountID.DEFAULT without
							// recursing, so no depth is consumed.
							if (size == 0) {
								value = AccountID.DEFAULT;
							} else {
								// bounds security check before parsing sub-message
								if (size > 2097152) {
									throw new ParseException("accountID" + " size " + size
											+ " is greater than max " + 2097152);
								}
								// Save old limit and set new limit
								final long oldLimit = input.limit();
								// Same bounding as the header: the child is held to position plus
								// size, which must not pass the outer limit.
								final long msgLimit = input.position() + size;
								try {
									if (msgLimit > oldLimit) {
										throw new BufferUnderflowException();
									}
									input.limit(msgLimit);
									// parse the sub-message
									value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
									// make sure the entire message got read
									if (msgLimit != input.position()) {
										throw new BufferOverflowException();
									}
								} finally {
									// Restores the enclosing limit after the account identifier,
									// whether or not its parse succeeded.
									input.limit(oldLimit);
								}
							}
						}
						accountID = value;
						break;
					}
					// Field 3, length-delimited: (3 << 3) | 2 = 26.
					case 0x0000001a: { // field 3 of type MESSAGE
						FileID value;
						// Read the length-prefixed sub-message
						{
							final int size = input.readVarInt(false);
							// An empty file identifier becomes FileID.DEFAULT, and the nested
							// codec is not called.
							if (size == 0) {
								value = FileID.DEFAULT;
							} else {
								// bounds security check before parsing sub-message
								if (size > 2097152) {
									throw new ParseException("fileID" + " size " + size
											+ " is greater than max " + 2097152);
								}
								// Save old limit and set new limit
								final long oldLimit = input.limit();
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
									// The enclosing limit is restored here so the contract
									// identifier and any later fields stay readable.
									input.limit(oldLimit);
								}
							}
						}
						fileID = value;
						break;
					}
					// Field 4, length-delimited: (4 << 3) | 2 = 34.
					case 0x00000022: { // field 4 of type MESSAGE
						ContractID value;
						// Read the length-prefixed sub-message
						{
							final int size = input.readVarInt(false);
							// An empty contract identifier becomes ContractID.DEFAULT without a
							// nested parse.
							if (size == 0) {
								value = ContractID.DEFAULT;
							} else {
								// bounds security check before parsing sub-message
								if (size > 2097152) {
									throw new ParseException("contractID" + " size " + size
											+ " is greater than max " + 2097152);
								}
								// Save old limit and set new limit
								final long oldLimit = input.limit();
								final long msgLimit = input.position() + size;
								try {
									if (msgLimit > oldLimit) {
										throw new BufferUnderflowException();
									}
									input.limit(msgLimit);
									// parse the sub-message
									value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
									// make sure the entire message got read
									if (msgLimit != input.position()) {
										throw new BufferOverflowException();
									}
								} finally {
									input.limit(oldLimit);
								}
							}
						}
						contractID = value;
						break;
					}
					default: {
						// Reached for tags outside the four above. Field 0 and wire types above 5
						// are rejected. A field number missing from the schema is skipped unless
						// strictMode is set. Any of fields 1 to 4 arriving with a wire type other
						// than 2, such as tag 0x08, is an error.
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
			return new GetBySolidityIDResponse(
					header,
					accountID,
					fileID,
					contractID);
		} catch (final Exception anyException) {
			// Only ParseException escapes unwrapped. The IOExceptions and buffer exceptions raised
			// above are wrapped in one.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(
			@NonNull final GetBySolidityIDResponse data, @NonNull final WritableSequentialData out)
			throws IOException {
		// Written in field order 1 to 4, each through the matching nested codec's write and
		// measureRecord.
		ProtoWriterTools.writeMessage(
				out,
				GetBySolidityIDResponseSchema.HEADER,
				data.header(),
				ResponseHeader.PROTOBUF::write,
				ResponseHeader.PROTOBUF::measureRecord);
		ProtoWriterTools.writeMessage(
				out,
				GetBySolidityIDResponseSchema.ACCOUNT_ID,
				data.accountID(),
				AccountID.PROTOBUF::write,
				AccountID.PROTOBUF::measureRecord);
		ProtoWriterTools.writeMessage(
				out,
				GetBySolidityIDResponseSchema.FILE_ID,
				data.fileID(),
				FileID.PROTOBUF::write,
				FileID.PROTOBUF::measureRecord);
		ProtoWriterTools.writeMessage(
				out,
				GetBySolidityIDResponseSchema.CONTRACT_ID,
				data.contractID(),
				ContractID.PROTOBUF::write,
				ContractID.PROTOBUF::measureRecord);
	}

	/**
	 * Bytes taken by one message, found by parsing it. The input ends up just past the message.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		parse(input);
		long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(final GetBySolidityIDResponse data) {
		int size = 0;

		// Adds the four nested fields' encoded sizes with the same schema definitions and nested
		// measureRecord functions that write uses.
		size += ProtoWriterTools.sizeOfMessage(
				GetBySolidityIDResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(
				GetBySolidityIDResponseSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(
				GetBySolidityIDResponseSchema.FILE_ID, data.fileID(), FileID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(
				GetBySolidityIDResponseSchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF::measureRecord);

		return size;
	}

	@Override
	public boolean fastEquals(
			@NonNull final GetBySolidityIDResponse item, @NonNull final ReadableSequentialData input)
			throws ParseException {
		// The input is fully parsed before comparing, so a malformed input throws ParseException
		// instead of returning false.
		return item.equals(parse(input));
	}
}
