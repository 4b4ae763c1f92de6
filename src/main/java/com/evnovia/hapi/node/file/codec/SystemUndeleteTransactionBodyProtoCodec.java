/*
 * Decodes and encodes the undelete transaction body. Its one payload is a choice, held in a OneOf,
 * between a file identifier (field 1) and a contract identifier (field 2). parse reads tags until
 * the input runs out and hands each nested identifier to that type's own codec inside a narrowed
 * read limit. Only the last choice seen is kept. write and measureRecord both branch on the OneOf
 * kind, so an unset choice writes nothing and measures 0, while measure and fastEquals rely on a
 * full parse.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody.IdOneOfType;
import com.evnovia.hapi.node.file.schema.SystemUndeleteTransactionBodySchema;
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

/**
 * Protobuf codec that provides serialization and deserialization
 * for {@link SystemUndeleteTransactionBody}.
 */
public final class SystemUndeleteTransactionBodyProtoCodec implements Codec<SystemUndeleteTransactionBody> {
	/**
	 * Shared empty choice used as the starting value in parse, so a body with neither field parses
	 * to kind UNSET rather than to a null id.
	 */
	public static final OneOf<IdOneOfType> ID_UNSET= new OneOf<>(IdOneOfType.UNSET, null);

	@Override	@NonNull
	public SystemUndeleteTransactionBody parse(
			@NonNull final ReadableSequentialData input,
			final boolean strictMode,
			final int maxDepth) throws ParseException {
		// Each nested level is parsed with maxDepth - 1, so a negative value means the nesting
		// budget is spent; at maxDepth 0 this message still parses, but a non-empty nested
		// identifier is handed -1 and rejected.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			// Reassigned on every matching field, so if both field 1 and field 2 appear, whichever
			// was encoded later wins.
			OneOf<IdOneOfType> id = ID_UNSET;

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
				final FieldDefinition f = SystemUndeleteTransactionBodySchema.getField(field);
				// Switching on the whole tag matches field number and wire type together: 0x0a is
				// (1 << 3) | 2 and 0x12 is (2 << 3) | 2, both length-delimited.
				switch (tag) {
					case 0x0a:
						final int fileIDLen = input.readVarInt(false);
						final FileID fileID;
						// A zero length means an empty nested message, so the shared default is
						// used without calling the nested parser or its depth check.
						if (fileIDLen == 0) {
							fileID = FileID.DEFAULT;
						} else if (fileIDLen > 2097152) {
							throw new ParseException("fileID size " + fileIDLen + " is greater than max "
							+ 2097152);
						} else {
							final var oldLimit = input.limit();
							final var startPos = input.position();
							try {
								// Fails before narrowing when the declared length would run past
								// the current limit.
								if (startPos + fileIDLen > oldLimit) {
									throw new BufferUnderflowException();
								}
								// Narrowing the limit keeps the nested parser inside its own
								// bytes; for startPos 10 and length 4 the limit becomes 14, the
								// parser must stop exactly at 14 or BufferOverflowException is
								// thrown, and finally restores the old limit even on failure.
								input.limit(startPos + fileIDLen);
								fileID = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + fileIDLen != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
						id = new OneOf<>(IdOneOfType.FILE_ID, fileID);
						break;
					case 0x12:
						final int contractIDLen = input.readVarInt(false);
						final ContractID contractID;
						if (contractIDLen == 0) {
							contractID = ContractID.DEFAULT;
						} else if (contractIDLen > 2097152) {
							throw new ParseException("contractID size " + contractIDLen + " is greater than max "
							+ 2097152);
						} else {
							final var oldLimit = input.limit();
							final var startPos = input.position();
							try {
								if (startPos + contractIDLen > oldLimit) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + contractIDLen);
								contractID = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + contractIDLen != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(oldLimit);
							}
						}
						id = new OneOf<>(IdOneOfType.CONTRACT_ID, contractID);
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
						// A known field number arriving here came with an unexpected wire type,
						// e.g. tag 0x08 is field 1 as a varint rather than 0x0a.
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

			return new SystemUndeleteTransactionBody(id);
		} catch (final Exception anyException) {
			// Every failure, including buffer under/overflow from the nested-limit checks, leaves
			// as a ParseException, and an existing one is rethrown unchanged rather than wrapped
			// twice.
			if (anyException instanceof final ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(
			@NonNull final SystemUndeleteTransactionBody data,
			@NonNull final WritableSequentialData out)
			throws IOException {
		// kind holds a single value, so at most one of the two branches writes.
		if (data.id().kind() == IdOneOfType.FILE_ID) {
			ProtoWriterTools.writeMessage(
					out,
					SystemUndeleteTransactionBodySchema.FILE_ID,
					(FileID) data.id().as(),
					FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
		}if (data.id().kind() == IdOneOfType.CONTRACT_ID) {
			ProtoWriterTools.writeMessage(
					out,
					SystemUndeleteTransactionBodySchema.CONTRACT_ID,
					(ContractID) data.id().as(),
					ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
		}
	}

	public int measure(
			@NonNull final ReadableSequentialData input) throws ParseException {
		// Returns how many bytes one message occupies by parsing it and taking the distance the
		// position moved; the parsed value is discarded.
		long start = input.position();
		parse(input);
		long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(final SystemUndeleteTransactionBody data) {
		int size = 0;
		// Uses the same branches as write, so the size counts only the identifier that is set.
		if (data.id().kind() == IdOneOfType.FILE_ID) {
			size += ProtoWriterTools.sizeOfMessage(
					SystemUndeleteTransactionBodySchema.FILE_ID,
					(FileID) data.id().as(),
					FileID.PROTOBUF::measureRecord);
		}
		if (data.id().kind() == IdOneOfType.CONTRACT_ID) {
			size += ProtoWriterTools.sizeOfMessage(
					SystemUndeleteTransactionBodySchema.CONTRACT_ID,
					(ContractID) data.id().as(),
					ContractID.PROTOBUF::measureRecord);
		}
		return size;
	}

	@Override
	public boolean fastEquals(@NonNull SystemUndeleteTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
		// Decodes the whole input before comparing, so it costs a full parse and advances the
		// input position.
		return item.equals(parse(input));
	}
}
