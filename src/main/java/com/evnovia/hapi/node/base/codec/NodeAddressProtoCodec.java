/*
 * Converts NodeAddress records to and from protobuf wire bytes. parse reads the input tag by tag
 * and keeps each field in a local that starts at its proto default. It hands nested AccountID and
 * ServiceEndpoint messages to their own codecs inside a narrowed read limit, and builds the record
 * when the input runs out. write emits the ten fields in field-number order, and measureRecord
 * sums the same fields with matching size helpers, so the two must change together.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NodeAddress;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.base.schema.NodeAddressSchema;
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf codec for reading and writing {@link NodeAddress} model objects.
 */
public final class NodeAddressProtoCodec implements Codec<NodeAddress> {

	@NonNull
	@Override
	public NodeAddress parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
			throws ParseException {
		// Nested messages are parsed with maxDepth - 1, so the budget shrinks by one per level: a
		// caller passing 0 can parse this message, but the nested codecs receive -1.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Locals start at proto defaults, so a missing field comes out as empty bytes, 0 or an
			// empty string; only nodeAccountId stays null when absent.
			Bytes ipAddress = Bytes.EMPTY;
			int portno = 0;
			Bytes memo = Bytes.EMPTY;
			String rsaPubKey = "";
			long nodeId = 0L;
			AccountID nodeAccountId = null;
			Bytes nodeCertHash = Bytes.EMPTY;
			List<ServiceEndpoint> serviceEndpoints = Collections.emptyList();
			String description = "";
			long stake = 0L;
			while (input.hasRemaining()) {
				final int tag;
				try {
					// An EOFException while reading a tag is taken as the clean end of the
					// message, not as an error.
					tag = input.readVarInt(false);
				} catch (EOFException ex) {
					break;
				}
				// The low three bits of a tag hold the wire type and the rest the field number, so
				// the cases match whole tags: 50 is field 6 (50 >>> 3) with wire type 2 (50 & 7),
				// a length-delimited message.
				final int field = tag >>> 3;
				FieldDefinition fieldDefinition = NodeAddressSchema.getField(field);

				// A scalar field that appears twice is overwritten, so its last occurrence wins.
				switch (tag) {
					case 10:
						Bytes value = ProtoParserTools.readBytes(input, 2097152L);
						ipAddress = value;
						break;
					case 16:
						int value1 = ProtoParserTools.readInt32(input);
						portno = value1;
						break;
					case 26:
						Bytes value2 = ProtoParserTools.readBytes(input, 2097152L);
						memo = value2;
						break;
					case 34:
						String value3 = ProtoParserTools.readString(input, 2097152L);
						rsaPubKey = value3;
						break;
					case 40:
						long value4 = ProtoParserTools.readInt64(input);
						nodeId = value4;
						break;
					case 50:
						AccountID value5;
						final int messageLength5 = input.readVarInt(false);
						// A zero-length nested message yields AccountID.DEFAULT rather than null,
						// so a present but empty field differs from an absent one.
						if (messageLength5 == 0) {
							value5 = AccountID.DEFAULT;
						} else {
							if (messageLength5 > 2097152) {
								throw new ParseException("nodeAccountId size " + messageLength5
										+ " is greater than max 2097152");
							}
							// The limit is narrowed to the sub-message's end so the nested codec
							// can't read into later fields, and finally restores it even on
							// failure. The sub-message must also end exactly there: with start 100
							// and length 20 the limit becomes 120, and a nested parse stopping at
							// 118 throws BufferOverflowException, later wrapped as ParseException.
							final long limitBefore5 = input.limit();
							final long startPos5 = input.position();
							try {
								if (startPos5 + messageLength5 > limitBefore5) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos5 + messageLength5);
								value5 = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos5 + messageLength5 != input.position() ) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore5);
							}
						}
						nodeAccountId = value5;
						break;
					case 58:
						Bytes value6 = ProtoParserTools.readBytes(input, 2097152L);
						nodeCertHash = value6;
						break;
					case 66:
						ServiceEndpoint value7;
						final int messageLength7 = input.readVarInt(false);
						if (messageLength7 == 0) {
							value7 = ServiceEndpoint.DEFAULT;
						} else {
							if (messageLength7 > 2097152) {
								throw new ParseException("serviceEndpoint size " + messageLength7
										+ " is greater than max 2097152");
							}
							final long limitBefore7 = input.limit();
							final long startPos7 = input.position();
							try {
								if (startPos7 + messageLength7 > limitBefore7) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos7 + messageLength7);
								value7 = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos7 + messageLength7 != input.position() ) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore7);
							}
						}
						// Endpoints accumulate rather than overwrite, and the count is checked
						// before each add, so the list never exceeds 2097152 entries.
						if (serviceEndpoints.size() >= 2097152) {
							throw new ParseException("serviceEndpoint size " + serviceEndpoints.size()
									+ " is greater than max 2097152");
						}
						serviceEndpoints = ProtoParserTools.addToList(serviceEndpoints, value7);
						break;
					case 74:
						String value8 = ProtoParserTools.readString(input, 2097152L);
						description = value8;
						break;
					case 80:
						long value9 = ProtoParserTools.readInt64(input);
						stake = value9;
						break;
					default:
						// Only unmatched tags reach here. Field 0 and wire types 6 and 7 are
						// malformed. An unknown field number is rejected in strict mode and
						// skipped otherwise. A known field with the wrong wire type, such as field
						// 2 sent as tag 18 instead of 16, is an error.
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

			// nodeAccountId is null here when the input had no field 6.
			return new NodeAddress(
					ipAddress, portno, memo, rsaPubKey, nodeId, nodeAccountId, nodeCertHash, serviceEndpoints,
					description, stake);

		} catch (Exception anyException) {
			// ParseExceptions pass through unchanged, and every other failure, including the
			// IOExceptions and buffer exceptions above, is wrapped, so callers only see
			// ParseException.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			} else {
				throw new ParseException(anyException);
			}
		}
	}

	@Override
	public void write(@NonNull NodeAddress data, @NonNull WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeBytes(out, NodeAddressSchema.IP_ADDRESS, data.ipAddress(), true);
		ProtoWriterTools.writeInteger(out, NodeAddressSchema.PORTNO, data.portno(), true);
		ProtoWriterTools.writeBytes(out, NodeAddressSchema.MEMO, data.memo(), true);
		ProtoWriterTools.writeString(out, NodeAddressSchema.RSA_PUBKEY, data.rsaPubKey(), true);
		ProtoWriterTools.writeLong(out, NodeAddressSchema.NODE_ID, data.nodeId(), true);
		FieldDefinition definition5 = NodeAddressSchema.NODE_ACCOUNT_ID;
		AccountID value5 = data.nodeAccountId();
		Codec codec5 = AccountID.PROTOBUF;
		// The lambda adapts the raw Codec reference, and requireNonNull fails fast if the static
		// codec is null.
		Objects.requireNonNull(codec5);
		ProtoWriterTools
				.writeMessage(out, definition5, value5, (item, output) -> codec5.write(item, output),
						AccountID.PROTOBUF::measureRecord);
		ProtoWriterTools.writeBytes(out, NodeAddressSchema.NODE_CERT_HASH, data.nodeCertHash(), true);
		FieldDefinition definition7 = NodeAddressSchema.SERVICE_ENDPOINT;
		List<ServiceEndpoint> field7 = data.serviceEndpoint();
		Codec codec7 = ServiceEndpoint.PROTOBUF;
		Objects.requireNonNull(codec7);
		ProtoWriterTools.writeMessageList(out, definition7, field7,(item, output) -> codec7.write(item, output),
				ServiceEndpoint.PROTOBUF::measureRecord);
		ProtoWriterTools.writeString(out, NodeAddressSchema.DESCRIPTION, data.description(), true);
		ProtoWriterTools.writeLong(out, NodeAddressSchema.STAKE, data.stake(), true);
	}
	
	/**
	 * Returns the bytes one parse consumes by comparing positions before and after, which leaves
	 * the input advanced past the message.
	 */
	public int measure(@NonNull ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		parse(input);
		final long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(NodeAddress data) {
		// Each term mirrors one write call with the same field and value, so changing write
		// without this sum makes the reported size disagree with the bytes written.
		int size = 0;
		size += ProtoWriterTools.sizeOfBytes(NodeAddressSchema.IP_ADDRESS, data.ipAddress(), true);
		size += ProtoWriterTools.sizeOfInteger(NodeAddressSchema.PORTNO, data.portno(), true);
		size += ProtoWriterTools.sizeOfBytes(NodeAddressSchema.MEMO, data.memo(), true);
		size += ProtoWriterTools.sizeOfString(NodeAddressSchema.RSA_PUBKEY, data.rsaPubKey(), true);
		size += ProtoWriterTools.sizeOfLong(NodeAddressSchema.NODE_ID, data.nodeId(), true);
		size += ProtoWriterTools.sizeOfMessage(NodeAddressSchema.NODE_ACCOUNT_ID, data.nodeAccountId(), AccountID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfBytes(NodeAddressSchema.NODE_CERT_HASH, data.nodeCertHash(), true);
		size += ProtoWriterTools.sizeOfMessageList(NodeAddressSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfString(NodeAddressSchema.DESCRIPTION, data.description(), true);
		size += ProtoWriterTools.sizeOfLong(NodeAddressSchema.STAKE, data.stake(), true);
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull NodeAddress item, @NonNull ReadableSequentialData input) throws ParseException {
		// Decides equality by fully parsing the input and comparing records, so it costs a full
		// parse, and malformed input throws ParseException instead of returning false.
		return item.equals(parse(input));
	}
}
