/*
 * Converts PendingAirdropId records to and from protobuf bytes. The record holds a sender and a
 * receiver AccountID plus a token reference that is a oneof of a TokenID (field 3) or an NftID
 * (field 4). parse reads tags until the input ends and decodes each field as a nested message
 * through its own codec within a narrowed limit. It tracks the oneof as a single OneOf value that
 * the later of fields 3 and 4 replaces. write and measureRecord handle the two accounts plus only
 * the oneof arm that is set, and must stay in step.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.PendingAirdropIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import java.util.Objects;

/**
 * Protobuf codec for reading and writing {@link PendingAirdropId} model objects.
 */
public final class PendingAirdropIdProtoCodec implements Codec<PendingAirdropId> {

	/** Token reference used when the input contains none of the oneof fields */
	public static final OneOf<PendingAirdropId.TokenReferenceOneOfType> TOKEN_REFERENCE_UNSET = new OneOf<>(
			PendingAirdropId.TokenReferenceOneOfType.UNSET, null);

	@NonNull
	@Override
	public PendingAirdropId parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
			throws ParseException {
		// Every nested parse gets maxDepth - 1, so a caller passing 0 can read this message while
		// the nested codecs receive -1.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Both account ids stay null when their fields are absent, while the token reference
			// starts as UNSET, never null.
			AccountID senderId = null;
			AccountID receiverId = null;
			OneOf<PendingAirdropId.TokenReferenceOneOfType> tokenReference = TOKEN_REFERENCE_UNSET;
			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException ex) {
					break;
				}
				// The handled tags 10, 18, 26 and 34 are fields 1 to 4, each with wire type 2; for
				// example 26 >>> 3 = 3 and 26 & 7 = 2. So every known field here is a
				// length-delimited message.
				final int field = tag >>> 3;
				FieldDefinition fieldDefinition = PendingAirdropIdSchema.getField(field);

				switch (tag) {
					case 10:
						AccountID value1;
						final int messageLength1 = input.readVarInt(false);
						// A zero-length sender message becomes AccountID.DEFAULT, not null, so an
						// empty field 1 stays distinct from a missing one.
						if (messageLength1 == 0) {
							value1 = AccountID.DEFAULT;
						} else {
							if (messageLength1 > 2097152) {
								throw new ParseException("sender_id size " + messageLength1
										+ " is greater than max 2097152");
							}
							// The limit is cut to the sub-message's end so the nested codec can't
							// read past it, and finally restores it even on failure. With start 40
							// and length 10 the limit becomes 50; a nested parse ending at 48
							// throws BufferOverflowException, which becomes a ParseException
							// below.
							final long limitBefore1 = input.limit();
							final long startPos1 = input.position();
							try {
								if (startPos1 + messageLength1 > limitBefore1) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos1 + messageLength1);
								value1 = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos1 + messageLength1 != input.position() ) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore1);
							}
						}
						senderId = value1;
						break;
					case 18:
						AccountID value2;
						final int messageLength2 = input.readVarInt(false);
						if (messageLength2 == 0) {
							value2 = AccountID.DEFAULT;
						} else {
							if (messageLength2 > 2097152) {
								throw new ParseException("receiver_id size " + messageLength2
										+ " is greater than max 2097152");
							}
							final long limitBefore2 = input.limit();
							final long startPos2 = input.position();
							try {
								if (startPos2 + messageLength2 > limitBefore2) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos2 + messageLength2);
								// The receiver follows the same length, limit and exact-end rules
								// as the sender, and a repeated field 2 keeps its last value.
								value2 = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos2 + messageLength2 != input.position() ) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore2);
							}
						}
						receiverId = value2;
						break;
					case 26:
						TokenID value3;
						final int messageLength3 = input.readVarInt(false);
						// An empty TokenID message still selects the fungible arm, holding
						// TokenID.DEFAULT.
						if (messageLength3 == 0) {
							value3 = TokenID.DEFAULT;
						} else {
							if (messageLength3 > 2097152) {
								throw new ParseException("fungible_token_type size " + messageLength3
										+ " is greater than max 2097152");
							}
							final long limitBefore3 = input.limit();
							final long startPos3 = input.position();
							try {
								if (startPos3 + messageLength3 > limitBefore3) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos3 + messageLength3);
								value3 = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos3 + messageLength3 != input.position() ) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore3);
							}
						}
						// Each arm replaces the whole OneOf, so if the input carries both field 3
						// and field 4, only the one read last survives.
						tokenReference = new OneOf<>(
							PendingAirdropId.TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, value3);
						break;
					case 34:
						NftID value4;
						final int messageLength4 = input.readVarInt(false);
						if (messageLength4 == 0) {
							value4 = NftID.DEFAULT;
						} else {
							if (messageLength4 > 2097152) {
								throw new ParseException("non_fungible_token size " + messageLength4
										+ " is greater than max 2097152");
							}
							final long limitBefore4 = input.limit();
							final long startPos4 = input.position();
							try {
								if (startPos4 + messageLength4 > limitBefore4) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos4 + messageLength4);
								value4 = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos4 + messageLength4 != input.position() ) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore4);
							}
						}
						// An empty field 4 still selects this arm with NftID.DEFAULT, and it
						// discards any fungible token read earlier.
						tokenReference = new OneOf<>(
							PendingAirdropId.TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, value4);
						break;
					default:
						// Reached only for unmatched tags. Field 0 and wire types above 5 are
						// malformed. Unknown fields throw in strict mode and are skipped
						// otherwise. A known field with a wrong wire type, such as field 1 sent as
						// tag 8, fails.
						final int wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						} else if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						} else if (fieldDefinition == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							} else {
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
								break;
							}
						} else {
							throw new IOException(
									"Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
				}
			}

			// senderId and receiverId may be null, and tokenReference is still UNSET if neither
			// field 3 nor 4 appeared.
			return new PendingAirdropId(senderId, receiverId, tokenReference);

		} catch (Exception anyException) {
			// ParseExceptions are rethrown as they are; IOExceptions, buffer exceptions and any
			// others are wrapped, so parse only ever throws ParseException.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			} else {
				throw new ParseException(anyException);
			}
		}
	}

	@Override
	public void write(@NonNull PendingAirdropId data, @NonNull WritableSequentialData out) throws IOException {
		FieldDefinition definition1 = PendingAirdropIdSchema.SENDER_ID;
		AccountID value1 = data.senderId();
		Codec codec1 = AccountID.PROTOBUF;
		Objects.requireNonNull(codec1);
		// The lambda adapts the raw Codec reference for writeMessage, and AccountID's
		// measureRecord supplies the nested length.
		ProtoWriterTools
				.writeMessage(out, definition1, value1, (item, output) -> codec1.write(item, output),
						AccountID.PROTOBUF::measureRecord);
		FieldDefinition definition2 = PendingAirdropIdSchema.RECEIVER_ID;
		AccountID value2 = data.receiverId();
		Codec codec2 = AccountID.PROTOBUF;
		Objects.requireNonNull(codec2);
		ProtoWriterTools
				.writeMessage(out, definition2, value2, (item, output) -> codec2.write(item, output),
						AccountID.PROTOBUF::measureRecord);
		// The oneof's kind decides which arm is emitted, so an UNSET reference writes neither
		// field 3 nor field 4. The cast relies on kind matching the type of the stored value.
		if (data.tokenReference().kind() == PendingAirdropId.TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE) {
			FieldDefinition definition3 = PendingAirdropIdSchema.FUNGIBLE_TOKEN_TYPE;
			TokenID value3 = (TokenID) data.tokenReference().as();
			Codec codec3 = TokenID.PROTOBUF;
			Objects.requireNonNull(codec3);
			ProtoWriterTools
					.writeMessage(out, definition3, value3, (item, output) -> codec3.write(item, output),
							TokenID.PROTOBUF::measureRecord);
		}
		if (data.tokenReference().kind() == PendingAirdropId.TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN) {
			FieldDefinition definition4 = PendingAirdropIdSchema.NON_FUNGIBLE_TOKEN;
			NftID value4 = (NftID) data.tokenReference().as();
			Codec codec4 = NftID.PROTOBUF;
			Objects.requireNonNull(codec4);
			ProtoWriterTools
					.writeMessage(out, definition4, value4, (item, output) -> codec4.write(item, output),
							NftID.PROTOBUF::measureRecord);
		}
	}
	
	/**
	 * Returns the bytes one parse consumes as the change in position, and leaves the input
	 * positioned after the message.
	 */
	public int measure(@NonNull ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		parse(input);
		final long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(PendingAirdropId data) {
		int size = 0;
		size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.SENDER_ID, data.senderId(), AccountID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.RECEIVER_ID, data.receiverId(), AccountID.PROTOBUF::measureRecord);
		// Uses the same kind checks as write, so an UNSET reference adds nothing and the sum
		// matches the bytes write produces.
		if (data.tokenReference().kind() == PendingAirdropId.TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE) {
			size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.FUNGIBLE_TOKEN_TYPE, (TokenID) data.tokenReference().as(), TokenID.PROTOBUF::measureRecord);
		}
		if (data.tokenReference().kind() == PendingAirdropId.TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN) {
			size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.NON_FUNGIBLE_TOKEN, (NftID) data.tokenReference().as(), NftID.PROTOBUF::measureRecord);
		}
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull PendingAirdropId item, @NonNull ReadableSequentialData input)
			throws ParseException {
		// Equality here means a full parse followed by equals, so malformed input throws
		// ParseException rather than returning false.
		return item.equals(parse(input));
	}
}
