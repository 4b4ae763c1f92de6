/*
 * Encodes and decodes CryptoGetStakersResponse records in protobuf form. parse loops over tags,
 * decoding field 1 as a ResponseHeader and field 3 as AllProxyStakers. Each nested message is
 * parsed by its type's PROTOBUF codec, with the input limit cut down to the field's declared
 * length and restored afterwards. write and measureRecord cover the same two fields, in the same
 * order, with the same schema entries. Any failure inside parse leaves it as a ParseException.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.AllProxyStakers;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersResponseSchema;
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
 * Protobuf codec for CryptoGetStakersResponse.
 */
public final class CryptoGetStakersResponseProtoCodec implements Codec<CryptoGetStakersResponse> {


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	@NonNull
	public CryptoGetStakersResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		// Simple Fields
		ResponseHeader header = null;
        AllProxyStakers stakers = null;
		
	    // Checked before reading; passing maxDepth - 1 to both nested codecs bounds how deep
	    // header or stakers content can nest.
	    if (maxDepth < 0) {
		    throw new ParseException("Reached maximum allowed depth of nested messages");
	    }
		
	    try {
			int tag = 0;
		    // Stops at the current limit, which for a nested call is the end of the enclosing
		    // field rather than the end of the whole buffer.
		    while (input.hasRemaining()) {
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// EOF before end of message can occur if we were skipping some unknown field, it is not a problem/error
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition f = CryptoGetStakersResponseSchema.getField(field);
				
				// Tag 10 is field 1 and tag 26 is field 3, both length-delimited (wire type 2); a
				// field 3 with any other wire type falls to the default branch.
				switch(tag) {
		            case 10 -> {
						// Length-delimited nested message, parsed within a narrowed limit
						final int messageLength = input.readVarInt(false);
						// An empty header field maps to ResponseHeader.DEFAULT with no nested
						// parse; a later repeat of the field overwrites the earlier value.
						if (messageLength == 0) {
							header = ResponseHeader.DEFAULT;
						} else {
							// Lengths above 2097152 are refused before the limit is touched, so an
							// oversized prefix never narrows or reads the input.
							if (messageLength > 2097152) {
								throw new ParseException("header size " + messageLength + " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// A length that reaches beyond the current limit, for example
								// start 100 with length 50 under a limit of 120, is refused as an
								// underflow.
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								// After the nested parse the position must sit exactly at start
								// plus length; stopping short is reported as an overflow.
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// The finally block puts the outer limit back whether or not the
								// nested parse succeeded.
								input.limit(limitBefore);
							}
						}
					}
		            case 26 -> {
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							stakers = AllProxyStakers.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("stakers size " + messageLength + " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								stakers = AllProxyStakers.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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
						// Field number 0 is never valid in protobuf, so a tag whose upper bits are
						// all zero is rejected.
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						// Wire types run from 0 to 5, so values 6 and 7 cannot be skipped and are
						// rejected.
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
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
			// Either field stays null when its tag never appeared in the input.
			return new CryptoGetStakersResponse(header, stakers);
	    } catch (Exception anyException) {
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
	public void write(@NonNull final CryptoGetStakersResponse data, @NonNull final WritableSequentialData out) throws IOException {
		// Write simple fields
		
		ProtoWriterTools.writeMessage(out, CryptoGetStakersResponseSchema.HEADER, data.header(),
                ResponseHeader.PROTOBUF::write,
                ResponseHeader.PROTOBUF::measureRecord);
		
		// Stakers are written after the header, keeping fields in ascending number order as parse
		// reads them.
		ProtoWriterTools.writeMessage(out, CryptoGetStakersResponseSchema.STAKERS, data.stakers(),
                AllProxyStakers.PROTOBUF::write,
                AllProxyStakers.PROTOBUF::measureRecord);
	}
	
    /**
     * Measures the number of bytes one message occupies in the input by parsing it.
     */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		// The byte count is the position difference after a full parse, cast to int.
		parse(input);
		final long end = input.position();
		return (int)(end - start);
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public int measureRecord(final CryptoGetStakersResponse data) {
		int size = 0;
		
		// Must stay in step with write, since both walk the same schema entries and nested
		// measureRecord functions.
		size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersResponseSchema.HEADER, data.header(),
                ResponseHeader.PROTOBUF::measureRecord);
		
		size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersResponseSchema.STAKERS, data.stakers(),
                AllProxyStakers.PROTOBUF::measureRecord);
		return size;
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public boolean fastEquals(@NonNull CryptoGetStakersResponse item, @NonNull ReadableSequentialData input) throws ParseException {
		// Decodes the input in full rather than comparing bytes, so the input is consumed and
		// parse errors propagate.
		return item.equals(parse(input));
	}
}
