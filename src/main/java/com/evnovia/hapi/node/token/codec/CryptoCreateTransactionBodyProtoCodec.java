/*
 * Converts CryptoCreateTransactionBody records to and from the protobuf wire format and computes
 * their encoded size. parse reads the input tag by tag and stores each recognised field in a local
 * variable that starts at its default, then builds the record once the input is used up. Nested
 * messages are parsed by their own PROTOBUF codecs inside a temporarily narrowed input limit.
 * write emits the fields in ascending field-number order using the schema definitions, and
 * measureRecord sums the sizes of the same fields with the matching ProtoWriterTools size helpers,
 * so the two must change together. The stakedId oneof is held as a single OneOf value, and only
 * its active branch is written or measured.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoCreateTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * This is the codec for PBJ for the CryptoCreateTransactionBody type.
 */
public final class CryptoCreateTransactionBodyProtoCodec
		implements
	Codec<com.evnovia.hapi.node.token.CryptoCreateTransactionBody> {

	// =================================================================================================================
	// OneOf Identifiers

	public static final OneOf<CryptoCreateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.UNSET, null);

	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public com.evnovia.hapi.node.token.CryptoCreateTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
		// Each nested message parse passes maxDepth - 1, so this check runs on entry to every
		// level. With maxDepth 0 this body still parses, but a non-empty nested field such as key
		// calls the Key codec with -1 and fails. An empty nested field never recurses, so it is
		// still accepted.
		if (maxDepth < 0){
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		// Every exception thrown inside this block reaches the caller as a ParseException through
		// the catch at the end.
		try{
			// Initialize Defaults
			com.evnovia.hapi.node.base.Key key = null;
			// Fields absent from the input keep these starting values: zero, false, null for
			// messages, the empty string, Bytes.EMPTY, and STAKED_ID_UNSET for the oneof. When a
			// scalar field appears more than once, each occurrence overwrites the last, so the
			// final one on the wire wins.
			long initialBalance = 0L;
			com.evnovia.hapi.node.base.AccountID proxyAccountId = null;
			long sendRecordThreshold = 0L;
			long receiveRecordThreshold = 0L;
			boolean receiverSigRequired = false;
			com.evnovia.hapi.node.base.Duration autoRenewPeriod = null;
			com.evnovia.hapi.node.base.ShardID shardId = null;
			com.evnovia.hapi.node.base.RealmID realmId = null;
			com.evnovia.hapi.node.base.Key newRealmAdminKey = null;
			String memo = "";
			int maxAutomaticTokenAssociations = 0;
			// Fields 15 and 16 both assign this one variable, so whichever of them appears last in
			// the input decides the kind. For example, a field 15 followed by a field 16 holding 5
			// yields STAKED_NODE_ID with value 5.
			OneOf<CryptoCreateTransactionBody.StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
			boolean declineReward = false;
			Bytes alias = Bytes.EMPTY;
			// Loop over fields
			while (input.hasRemaining()){
				// Read the next field tag (leaves input positioned after tag)
				final int tag;
				// Running out of input while reading a tag ends the loop instead of failing, and
				// the record is built from the fields read so far.
				try {
					tag = input.readVarInt(false);
				} catch (com.evnovia.pbj.runtime.io.stream.EOFException ex){
					// if we processed some values before we hit EOF, then we're OK
					break;
				}
				// Process the field
				final int field = tag >>> 3;
				// The field number is the tag with its low three wire-type bits shifted off. The
				// schema lookup is used only in the default branch, where it separates unknown
				// fields from known fields sent with the wrong wire type.
				final FieldDefinition fieldDef = CryptoCreateTransactionBodySchema.getField(field);
				// Cases match the whole tag, which is the field number times eight plus the wire
				// type, so a known field reaches its case only with the expected encoding. For
				// example, 10 is field 1 with wire type 2 (length-delimited), and 16 is field 2
				// with wire type 0 (varint).
				switch(tag) {
					case 10 -> { // field #1 of type MESSAGE
						final int len = input.readVarInt(false);
						// A zero-length nested message becomes the type's DEFAULT instance without
						// calling its codec.
						if (len == 0){ key = com.evnovia.hapi.node.base.Key.DEFAULT; } else {
							// 2097152 bytes is 2 MiB. The same cap applies to every nested
							// message, string and bytes field in this parser and to skipped
							// unknown fields.
							if ( len > 2097152 ) throw new ParseException("key size " + len + " is greater than max " + 2097152);
							// The limit is narrowed to the end of this nested message so the
							// nested codec cannot read into the fields that follow. For example,
							// at position 20 with len 7, newLimit is 27 and the nested parse sees
							// only bytes 20 to 26.
							final long oldLimit = input.limit();
							final long newLimit = input.position() + len;
							try {
								// A declared length that reaches past the current limit, which may
								// itself be the end of an enclosing message, is rejected before
								// any byte is read.
								if (newLimit > oldLimit) throw new BufferUnderflowException();
								input.limit(newLimit);
								// strictMode is passed unchanged to the nested codec while the
								// depth drops by one.
								key = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								// The nested codec must consume exactly len bytes; if it stops
								// early, the position falls short of newLimit and the message is
								// rejected.
								if (newLimit != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Restoring the limit in finally keeps the outer loop bounded by
								// the original end even when the nested parse throws.
								input.limit(oldLimit);
							}
						}
					}
					// Varint fields (wire type 0) are read in place with no length prefix;
					// readUint64 returns the 64-bit value in a Java long.
					case 16 -> { // field #2 of type uint64
						final long val = ProtoParserTools.readUint64(input);
						initialBalance = val;
					}
					// Follows the same bounded nested-parse steps as field 1, here using the
					// AccountID codec.
					case 26 -> { // field #3 of type MESSAGE
						final int len = input.readVarInt(false);
						if (len == 0){ proxyAccountId = com.evnovia.hapi.node.base.AccountID.DEFAULT; } else {
							if ( len > 2097152 ) throw new ParseException("proxyAccountID size " + len + " is greater than max " + 2097152);
							final long oldLimit = input.limit();
							final long newLimit = input.position() + len;
							try {
								if (newLimit > oldLimit) throw new BufferUnderflowException();
								input.limit(newLimit);
								proxyAccountId = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (newLimit != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
					}
					// Fields 4 and 5 have no case, so their tags fall to the default branch and
					// are handled there by the schema lookup.
					case 48 -> { // field #6 of type uint64
						final long val = ProtoParserTools.readUint64(input);
						sendRecordThreshold = val;
					}
					case 56 -> { // field #7 of type uint64
						final long val = ProtoParserTools.readUint64(input);
						receiveRecordThreshold = val;
					}
					case 64 -> { // field #8 of type bool
						final boolean val = ProtoParserTools.readBool(input);
						receiverSigRequired = val;
					}
					case 74 -> { // field #9 of type MESSAGE
						final int len = input.readVarInt(false);
						if (len == 0){ autoRenewPeriod = com.evnovia.hapi.node.base.Duration.DEFAULT; } else {
							if ( len > 2097152 ) throw new ParseException("autoRenewPeriod size " + len + " is greater than max " + 2097152);
							final long oldLimit = input.limit();
							final long newLimit = input.position() + len;
							try {
								if (newLimit > oldLimit) throw new BufferUnderflowException();
								input.limit(newLimit);
								autoRenewPeriod = com.evnovia.hapi.node.base.Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (newLimit != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
					}
					case 82 -> { // field #10 of type MESSAGE
						final int len = input.readVarInt(false);
						if (len == 0){ shardId = com.evnovia.hapi.node.base.ShardID.DEFAULT; } else {
							if ( len > 2097152 ) throw new ParseException("shardID size " + len + " is greater than max " + 2097152);
							final long oldLimit = input.limit();
							final long newLimit = input.position() + len;
							try {
								if (newLimit > oldLimit) throw new BufferUnderflowException();
								input.limit(newLimit);
								shardId = com.evnovia.hapi.node.base.ShardID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (newLimit != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
					}
					case 90 -> { // field #11 of type MESSAGE
						final int len = input.readVarInt(false);
						if (len == 0){ realmId = com.evnovia.hapi.node.base.RealmID.DEFAULT; } else {
							if ( len > 2097152 ) throw new ParseException("realmID size " + len + " is greater than max " + 2097152);
							final long oldLimit = input.limit();
							final long newLimit = input.position() + len;
							try {
								if (newLimit > oldLimit) throw new BufferUnderflowException();
								input.limit(newLimit);
								realmId = com.evnovia.hapi.node.base.RealmID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (newLimit != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
					}
					case 98 -> { // field #12 of type MESSAGE
						final int len = input.readVarInt(false);
						if (len == 0){ newRealmAdminKey = com.evnovia.hapi.node.base.Key.DEFAULT; } else {
							if ( len > 2097152 ) throw new ParseException("newRealmAdminKey size " + len + " is greater than max " + 2097152);
							final long oldLimit = input.limit();
							final long newLimit = input.position() + len;
							try {
								if (newLimit > oldLimit) throw new BufferUnderflowException();
								input.limit(newLimit);
								newRealmAdminKey = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (newLimit != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
					}
					// readString reads a length-prefixed string and applies the same 2 MiB cap; an
					// absent memo stays the empty string.
					case 106 -> { // field #13 of type string
						final String val = ProtoParserTools.readString(input, 2097152L);
						memo = val;
					}
					case 112 -> { // field #14 of type int32
						final int val = ProtoParserTools.readInt32(input);
						maxAutomaticTokenAssociations = val;
					}
					// Field 15 is the account branch of the stakedId oneof. The parsed AccountID
					// is wrapped in a OneOf tagged STAKED_ACCOUNT_ID, and an empty message still
					// selects that branch with AccountID.DEFAULT.
					case 122 -> { // field #15 of type MESSAGE
						final int len = input.readVarInt(false);
						if (len == 0){ stakedId = new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, com.evnovia.hapi.node.base.AccountID.DEFAULT); } else {
							if ( len > 2097152 ) throw new ParseException("staked_account_id size " + len + " is greater than max " + 2097152);
							final long oldLimit = input.limit();
							final long newLimit = input.position() + len;
							try {
								if (newLimit > oldLimit) throw new BufferUnderflowException();
								input.limit(newLimit);
								final com.evnovia.hapi.node.base.AccountID stakedAccountIdValue = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (newLimit != input.position()) {
									throw new BufferOverflowException();
								}
								stakedId = new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountIdValue);
							} finally {
								input.limit(oldLimit);
							}
						}
					}
					// Field 16 is the node branch of the same oneof, so reading it replaces any
					// account branch set earlier.
					case 128 -> { // field #16 of type int64
						final long val = ProtoParserTools.readInt64(input);
						stakedId = new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, val);
					}
					case 136 -> { // field #17 of type bool
						final boolean val = ProtoParserTools.readBool(input);
						declineReward = val;
					}
					case 146 -> { // field #18 of type bytes
						// readBytes applies the same 2 MiB cap; an absent alias stays Bytes.EMPTY.
						final Bytes val = ProtoParserTools.readBytes(input, 2097152L);
						alias = val;
					}
					default -> {
						// The wire type is always in the last 3 bits.
						// Shift off the last three bits and what we have left is the field.
						int wireType = (tag & 7);
						// Field number 0 is never valid in protobuf, so any tag whose value is
						// below 8 fails here.
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						// Wire types above 5 are not defined
						else if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						// If field is unknown, then skip it
						else if (fieldDef == null) {
							// Unknown fields are rejected in strict mode. Otherwise the wire type
							// decides how skipField advances past the value, with length-delimited
							// values capped at 2 MiB.
							if (strictMode) throw new UnknownFieldException(field);
							final ProtoConstants wireTypeEnum = ProtoConstants.get(wireType);
							ProtoParserTools.skipField(input, wireTypeEnum, 2097152L);
						} else {
							// Reaching this line means the schema knows the field but the tag
							// matched no case, so the field arrived with an unexpected wire type.
							// For example, tag 8 is field 1 sent as a varint instead of
							// length-delimited.
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			// The arguments are positional, so their order must match the record constructor's
			// parameters; a swap between two fields of the same type would still compile.
			return new CryptoCreateTransactionBody( key, initialBalance, proxyAccountId, sendRecordThreshold, receiveRecordThreshold, receiverSigRequired, autoRenewPeriod, shardId, realmId, newRealmAdminKey, memo, maxAutomaticTokenAssociations, stakedId, declineReward, alias);
		} catch (Exception ex) {
			// ParseExceptions, including those from nested codecs, pass through unchanged. Any
			// other exception, such as the IOExceptions and buffer exceptions thrown above, is
			// wrapped so that callers only ever see ParseException.
			if (ex instanceof ParseException pe){
				throw pe;
			}
			throw new ParseException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(@NonNull com.evnovia.hapi.node.token.CryptoCreateTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
		// Write field #1 of type MESSAGE to output stream
		ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.KEY, data.key(), com.evnovia.hapi.node.base.Key.PROTOBUF::write, com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
		// Write field #2 of type uint64 to output stream
		ProtoWriterTools.writeLong(out, CryptoCreateTransactionBodySchema.INITIAL_BALANCE, data.initialBalance(), true);
		// Write field #3 of type MESSAGE to output stream
		ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::write, com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
		// Write field #6 of type uint64 to output stream
		ProtoWriterTools.writeLong(out, CryptoCreateTransactionBodySchema.SEND_RECORD_THRESHOLD, data.sendRecordThreshold(), true);
		// Write field #7 of type uint64 to output stream
		ProtoWriterTools.writeLong(out, CryptoCreateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD, data.receiveRecordThreshold(), true);
		// Write field #8 of type bool to output stream
		ProtoWriterTools.writeBoolean(out, CryptoCreateTransactionBodySchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
		// Write field #9 of type MESSAGE to output stream
		ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF::write, com.evnovia.hapi.node.base.Duration.PROTOBUF::measureRecord);
		// Write field #10 of type MESSAGE to output stream
		ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.SHARD_ID, data.shardID(), com.evnovia.hapi.node.base.ShardID.PROTOBUF::write, com.evnovia.hapi.node.base.ShardID.PROTOBUF::measureRecord);
		// Write field #11 of type MESSAGE to output stream
		ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.REALM_ID, data.realmID(), com.evnovia.hapi.node.base.RealmID.PROTOBUF::write, com.evnovia.hapi.node.base.RealmID.PROTOBUF::measureRecord);
		// Write field #12 of type MESSAGE to output stream
		ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF::write, com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
		// Write field #13 of type string to output stream
		ProtoWriterTools.writeString(out, CryptoCreateTransactionBodySchema.MEMO, data.memo(), true);
		// Write field #14 of type int32 to output stream
		ProtoWriterTools.writeInteger(out, CryptoCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
		// Write field #15 of type MESSAGE to output stream
		if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) { ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.STAKED_ACCOUNT_ID, data.stakedId().as(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::write, com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord); }
		// Write field #16 of type int64 to output stream
		if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) { ProtoWriterTools.writeLong(out, CryptoCreateTransactionBodySchema.STAKED_NODE_ID, data.stakedId().as(), true); }
		// Write field #17 of type bool to output stream
		ProtoWriterTools.writeBoolean(out, CryptoCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
		// Write field #18 of type bytes to output stream
		ProtoWriterTools.writeBytes(out, CryptoCreateTransactionBodySchema.ALIAS, data.alias(), true);
	}

	/**
	 * Measures an already encoded message by parsing it with the one-argument parse and returning
	 * how far the position moved. The input is consumed, and the long difference is narrowed to
	 * int.
	 */
	public int measure(final @NonNull ReadableSequentialData input) throws ParseException{
		final long start = input.position();
		parse(input);
		final long end = input.position();
		return (int)(end - start);
	}

	@Override
	public int measureRecord(com.evnovia.hapi.node.token.CryptoCreateTransactionBody data) {
		// Sums the sizes in the same field order, with the same oneof checks, as write, so the
		// total tracks the bytes write emits for the same record. Nested message sizes come from
		// each type's measureRecord, the same method write passes to writeMessage.
		int size = 0;
		size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.KEY, data.key(), com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.INITIAL_BALANCE, data.initialBalance(), true);
		size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.SEND_RECORD_THRESHOLD, data.sendRecordThreshold(), true);
		size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD, data.receiveRecordThreshold(), true);
		size += ProtoWriterTools.sizeOfBoolean(CryptoCreateTransactionBodySchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
		size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.SHARD_ID, data.shardID(), com.evnovia.hapi.node.base.ShardID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.REALM_ID, data.realmID(), com.evnovia.hapi.node.base.RealmID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfString(CryptoCreateTransactionBodySchema.MEMO, data.memo(), true);
		size += ProtoWriterTools.sizeOfInteger(CryptoCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
		// Only the active oneof branch adds to the size; when stakedId is unset, neither line
		// contributes.
		if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) { size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.STAKED_ACCOUNT_ID, data.stakedId().as(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord); }
		if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) { size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.STAKED_NODE_ID, data.stakedId().as(), true); }
		size += ProtoWriterTools.sizeOfBoolean(CryptoCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
		size += ProtoWriterTools.sizeOfBytes(CryptoCreateTransactionBodySchema.ALIAS, data.alias(), true);
		// Any field added to write needs a matching size term here, or the measured size and the
		// written bytes will differ.
		return size;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean fastEquals(@NonNull com.evnovia.hapi.node.token.CryptoCreateTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
		// Equality is decided by fully parsing the input and comparing the result with equals. The
		// input position therefore advances past the parsed message, and any parse failure
		// surfaces as a ParseException instead of a false result.
		CryptoCreateTransactionBody parsedItem = parse(input);
		return item.equals(parsedItem);
	}
}
