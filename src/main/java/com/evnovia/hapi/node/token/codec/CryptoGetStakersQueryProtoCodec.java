/*
 * Converts CryptoGetStakersQuery records to and from protobuf bytes. parse reads tags in a loop
 * and decodes field 1 as a QueryHeader and field 2 as an AccountID. Each is a length-delimited
 * nested message, handed to that type's own PROTOBUF codec inside a temporarily narrowed input
 * limit. write emits the same two fields through ProtoWriterTools, and measureRecord sums their
 * sizes using the same schema definitions. The class has no fields, so calls share no state.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersQuerySchema;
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
 * Protobuf codec for CryptoGetStakersQuery.
 */
public final class CryptoGetStakersQueryProtoCodec implements Codec<CryptoGetStakersQuery> {


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	@NonNull
	public CryptoGetStakersQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		// Simple Fields
		QueryHeader header = null;
        AccountID accountID = null;
		
	    // A negative budget fails before any byte is read; each nested parse receives maxDepth -
	    // 1, so deeply nested input ends here once the budget runs out.
	    if (maxDepth < 0) {
		    throw new ParseException("Reached maximum allowed depth of nested messages");
	    }
		
	    try {
			int tag = 0;
		    while (input.hasRemaining()) {
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// EOF before end of message can occur if we were skipping some unknown field, it is not a problem/error
					break;
				}
				// A tag packs the field number above three wire-type bits: tag 10 is field 1 and
				// tag 18 is field 2, both with wire type 2 (length-delimited).
				final int field = tag >>> 3;
				final FieldDefinition f = CryptoGetStakersQuerySchema.getField(field);
				
				switch(tag) {
		            case 10 -> {
						// Length-delimited nested message, parsed within a narrowed limit
						final int messageLength = input.readVarInt(false);
						// A zero length gives the shared DEFAULT header without calling the nested
						// parser; if the field appears again, the later value replaces the earlier
						// one.
						if (messageLength == 0) {
							header = QueryHeader.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("header size " + messageLength + " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// Rejects a declared length that runs past the current limit, for
								// example position 5 plus length 10 gives 15, beyond a limit of
								// 12.
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								// Narrowing the limit makes the nested parser's hasRemaining loop
								// stop exactly at the end of this field.
								input.limit(startPos + messageLength);
								header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								// The nested parse must consume exactly the declared length; any
								// other end position is an error.
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Restored even when parsing throws, so the outer loop keeps
								// reading against its own bound.
								input.limit(limitBefore);
							}
						}
					}
		            case 18 -> {
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							accountID = AccountID.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("accountID size " + messageLength + " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								accountID = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
					}
					default -> {
						final int wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						// An unknown field number fails in strict mode and is skipped otherwise,
						// while a known field number arriving with an unexpected tag, such as
						// field 1 with a non-length-delimited wire type, always fails.
						if (f == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							} else {
								// Skip the unknown field
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
							}
						} else {
							throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
						}
					}
				}
			}
			// A field absent from the input stays null in the returned record.
			return new CryptoGetStakersQuery(header, accountID);
	    } catch (Exception anyException) {
		    // Any other exception, including the buffer underflow and overflow signals above,
		    // reaches the caller wrapped in a ParseException.
		    if (anyException instanceof ParseException parseException) {
		      throw parseException;
		    } else {
		      throw new ParseException(anyException);
		    }
		}
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void write(@NonNull final CryptoGetStakersQuery data, @NonNull final WritableSequentialData out) throws IOException {
		// Write simple fields
		
		ProtoWriterTools.writeMessage(out, CryptoGetStakersQuerySchema.HEADER, data.header(),
                QueryHeader.PROTOBUF::write,
                QueryHeader.PROTOBUF::measureRecord);
		
		ProtoWriterTools.writeMessage(out, CryptoGetStakersQuerySchema.ACCOUNT_ID, data.accountID(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
	}
	
    /**
     * Measures the number of bytes one message occupies in the input by parsing it.
     */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		// Uses the single-argument parse overload from Codec and leaves the input positioned after
		// the message.
		parse(input);
		final long end = input.position();
		return (int)(end - start);
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public int measureRecord(final CryptoGetStakersQuery data) {
		int size = 0;
		
		// Mirrors write field for field with the same schema definitions, so a field added to one
		// must be added to the other.
		size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersQuerySchema.HEADER, data.header(),
                QueryHeader.PROTOBUF::measureRecord);
		
		size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersQuerySchema.ACCOUNT_ID, data.accountID(),
                AccountID.PROTOBUF::measureRecord);
		return size;
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public boolean fastEquals(@NonNull CryptoGetStakersQuery item, @NonNull ReadableSequentialData input) throws ParseException {
		// Parses the whole input, advancing it, and compares the result with item using equals.
		return item.equals(parse(input));
	}
}
