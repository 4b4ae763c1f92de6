/*
 * Decodes and encodes the freeze transaction body: four int32 time fields (1 to 4), an update file
 * identifier (5), a file hash (6), a start timestamp (7) and a freeze type enum (8). parse starts
 * every field at a default and overwrites it each time its tag appears, so the last occurrence
 * wins. The two nested messages are parsed by their own codecs inside a narrowed read limit. write
 * emits the eight fields and measureRecord sums the sizes of the same eight with the same
 * arguments, so the two must change together; measure and fastEquals rely on a full parse.
 */
package com.evnovia.hapi.node.freeze.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeType;
import com.evnovia.hapi.node.freeze.schema.FreezeTransactionBodySchema;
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
 * Protobuf codec that provides serialization and deserialization
 * for {@link FreezeTransactionBody}.
 */
public final class FreezeTransactionBodyProtoCodec implements Codec<FreezeTransactionBody> {
	@Override	@NonNull
	public FreezeTransactionBody parse(
			@NonNull final ReadableSequentialData input,
			final boolean strictMode,
			final int maxDepth) throws ParseException {
		// Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
		// budget is exhausted.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			int startHour = 0;

			int startMin = 0;

			int endHour = 0;

			int endMin = 0;

			// Absent message fields stay null, which differs from a present but empty field, where
			// a zero length yields the type's default instance.
			FileID updateFile = null;

			Bytes fileHash = Bytes.EMPTY;

			Timestamp startTime = null;

			// An absent enum field takes whatever ordinal 0 maps to, in line with protobuf's
			// zero-value default.
			FreezeType freezeType = FreezeType.fromProtobufOrdinal(0);

			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (final EOFException e) {
					// Since EOFException is used to determine that we have reached the end the if we catch it here, we
					// just let it return the default parsed object
					break;
				}

				final int field = tag >>> 3;
				final FieldDefinition f = FreezeTransactionBodySchema.getField(field);
				// Tags are (field << 3) | wireType: 0x08, 0x10, 0x18, 0x20 and 0x40 are fields 1
				// to 4 and 8 as varints, while 0x2a, 0x32 and 0x3a are fields 5 to 7 as
				// length-delimited.
				switch (tag) {
					case 0x08:
						final int startHourValue = ProtoParserTools.readInt32(input);
						startHour = startHourValue;
						break;
					case 0x10:
						final int startMinValue = ProtoParserTools.readInt32(input);
						startMin = startMinValue;
						break;
					case 0x18:
						final int endHourValue = ProtoParserTools.readInt32(input);
						endHour = endHourValue;
						break;
					case 0x20:
						final int endMinValue = ProtoParserTools.readInt32(input);
						endMin = endMinValue;
						break;
					case 0x2a:
						final int updateFileLen = input.readVarInt(false);
						final FileID updateFileNew;
						// An empty nested message takes the default without calling the nested
						// parser, so no depth check happens for it.
						if (updateFileLen == 0) {
							updateFileNew = FileID.DEFAULT;
						} else if (updateFileLen > 2097152) {
							throw new ParseException("update_file size " + updateFileLen + " is greater than max "
							+ 2097152);
						} else {
							final var oldLimit = input.limit();
							final var startPos = input.position();
							try {
								// Fails before narrowing when the declared length would run past
								// the current limit.
								if (startPos + updateFileLen > oldLimit) {
									throw new BufferUnderflowException();
								}
								// Narrowing keeps the nested parser inside its own bytes; startPos
								// 20 with length 6 gives limit 26, the parser must end at 26 or
								// BufferOverflowException is thrown, and finally restores the old
								// limit even on failure.
								input.limit(startPos + updateFileLen);
								updateFileNew = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + updateFileLen != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
						updateFile = updateFileNew;
						break;
					case 0x32:
						// Reads a length-prefixed byte array, capped at the same 2097152 bytes
						// used for nested message sizes.
						final Bytes fileHashValue = ProtoParserTools.readBytes(input, 2097152L);
						fileHash = fileHashValue;
						break;
					case 0x3a:
						final int startTimeLen = input.readVarInt(false);
						final Timestamp startTimeNew;
						// Same zero-length default and bounded-limit handling as update_file, with
						// its own depth decrement.
						if (startTimeLen == 0) {
							startTimeNew = Timestamp.DEFAULT;
						} else if (startTimeLen > 2097152) {
							throw new ParseException("start_time size " + startTimeLen + " is greater than max "
							+ 2097152);
						} else {
							final var oldLimit = input.limit();
							final var startPos = input.position();
							try {
								if (startPos + startTimeLen > oldLimit) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + startTimeLen);
								startTimeNew = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + startTimeLen != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
						startTime = startTimeNew;
						break;
					case 0x40:
						// readEnum yields the raw ordinal, which fromProtobufOrdinal turns into a
						// FreezeType.
						final FreezeType freezeTypeValue = FreezeType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
						freezeType = freezeTypeValue;
						break;
					default:
						// Only tags not matched above reach here; field number 0 and wire types 6
						// and 7 are not valid protobuf encodings.
						final int fieldNum = tag >>> 3;
						if (fieldNum == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
						}
						final int wireType = tag & 7;
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						// A field the schema does not know is skipped in lenient mode and rejected
						// in strict mode; a known field reaching here was sent with an unexpected
						// wire type, e.g. tag 0x0d is field 1 with wire type 5.
						if (f == null) { // Unknown field, must skip
							if (strictMode) {
								throw new UnknownFieldException(fieldNum);
							}
							ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
						} else {
							throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
								+ wireType + "]");
						}
						break;
				}
			}

			return new FreezeTransactionBody(startHour, startMin, endHour, endMin, updateFile, fileHash, startTime,
					freezeType);
		} catch (final Exception anyException) {
			// Any other failure, including buffer under/overflow from the nested-limit checks, is
			// wrapped so callers see only ParseException.
			if (anyException instanceof final ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(
			@NonNull final FreezeTransactionBody data,
			@NonNull final WritableSequentialData out)
			throws IOException {
		// Each call writes one field from its schema definition; measureRecord repeats these calls
		// with the same arguments, so adding or changing a field here without changing it there
		// makes the measured size disagree with the bytes written.
		ProtoWriterTools.writeInteger(
				out,
				FreezeTransactionBodySchema.START_HOUR,
				data.startHour(),
				true);
		ProtoWriterTools.writeInteger(
				out,
				FreezeTransactionBodySchema.START_MIN,
				data.startMin(),
				true);
		ProtoWriterTools.writeInteger(
				out,
				FreezeTransactionBodySchema.END_HOUR,
				data.endHour(),
				true);
		ProtoWriterTools.writeInteger(
				out,
				FreezeTransactionBodySchema.END_MIN,
				data.endMin(),
				true);
		// A length-delimited field needs its size before its bytes, so the nested codec's
		// measureRecord is passed alongside its write.
		ProtoWriterTools.writeMessage(
				out,
				FreezeTransactionBodySchema.UPDATE_FILE,
				data.updateFile(),
				FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
		ProtoWriterTools.writeBytes(
				out,
				FreezeTransactionBodySchema.FILE_HASH,
				data.fileHash(),
				true);
		ProtoWriterTools.writeMessage(
				out,
				FreezeTransactionBodySchema.START_TIME,
				data.startTime(),
				Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
		ProtoWriterTools.writeEnum(
				out,
				FreezeTransactionBodySchema.FREEZE_TYPE,
				data.freezeType());
	}

	public int measure(
			@NonNull final ReadableSequentialData input) throws ParseException {
		// Returns the bytes one message occupies by parsing it and taking how far the position
		// moved; the parsed value is discarded.
		long start = input.position();
		parse(input);
		long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(final FreezeTransactionBody data) {
		// Sums one size per field in the same order and with the same flags as write.
		int size = 0;
		size += ProtoWriterTools.sizeOfInteger(
				FreezeTransactionBodySchema.START_HOUR,
				data.startHour(),
				true);
		size += ProtoWriterTools.sizeOfInteger(
				FreezeTransactionBodySchema.START_MIN,
				data.startMin(),
				true);
		size += ProtoWriterTools.sizeOfInteger(
				FreezeTransactionBodySchema.END_HOUR,
				data.endHour(),
				true);
		size += ProtoWriterTools.sizeOfInteger(
				FreezeTransactionBodySchema.END_MIN,
				data.endMin(),
				true);
		size += ProtoWriterTools.sizeOfMessage(
				FreezeTransactionBodySchema.UPDATE_FILE,
				data.updateFile(),
				FileID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfBytes(
				FreezeTransactionBodySchema.FILE_HASH,
				data.fileHash(),
				true);
		size += ProtoWriterTools.sizeOfMessage(
				FreezeTransactionBodySchema.START_TIME,
				data.startTime(),
				Timestamp.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfEnum(
				FreezeTransactionBodySchema.FREEZE_TYPE,
				data.freezeType());
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull FreezeTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
		// Decodes the whole input before comparing, so it costs a full parse and advances the
		// input position.
		return item.equals(parse(input));
	}
}
