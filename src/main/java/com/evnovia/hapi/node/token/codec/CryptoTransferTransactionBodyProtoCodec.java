/*
 * Translates CryptoTransferTransactionBody records between objects and protobuf bytes. parse reads
 * a single TransferList from field 1 and collects every occurrence of field 2 into a list of
 * TokenTransferList entries. Each entry is decoded by its own PROTOBUF codec under a narrowed
 * input limit. write emits the transfer list, then the token list through writeMessageList, and
 * measureRecord sizes the same two fields the same way. Both measure and fastEquals rely on a full
 * parse of the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoTransferTransactionBodySchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for CryptoTransferTransactionBody.
 */
public final class CryptoTransferTransactionBodyProtoCodec implements Codec<CryptoTransferTransactionBody> {


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	@NonNull
	public CryptoTransferTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		// Simple Fields
		TransferList transfers = null;
    	// Starts as an empty list rather than null, so a body without token transfers yields an
    	// empty list while transfers stays null.
    	List<TokenTransferList> tokenTransfers = Collections.emptyList();
	    // A negative depth is rejected up front; both nested codecs below receive maxDepth - 1.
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
				// Field is the tag shifted right by 3; tag 10 gives field 1 and tag 18 gives field
				// 2, both wire type 2.
				final int field = tag >>> 3;
				final FieldDefinition f = CryptoTransferTransactionBodySchema.getField(field);
				
				switch(tag) {
		            case 10 -> {
						// Length-delimited nested message, parsed within a narrowed limit
						final int messageLength = input.readVarInt(false);
						// Zero-length transfers become TransferList.DEFAULT; a second transfers
						// field replaces the first.
						if (messageLength == 0) {
							transfers = TransferList.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("transfers size " + messageLength + " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// Guards against a length beyond the current limit, for example
								// position 40 plus length 30 is 70, beyond a limit of 64.
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								transfers = TransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								// Exactly the declared bytes must be consumed by TransferList
								// parsing, or the field is malformed.
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Restores the outer limit on every path so later tags are read
								// against the whole message bound.
								input.limit(limitBefore);
							}
						}
					}
		            // Field 2 is repeated: each occurrence parses one TokenTransferList and
		            // appends it, so three tag-18 entries grow the list from 0 to 1, 2 and 3 in
		            // input order.
		            case 18 -> {
						final int messageLength = input.readVarInt(false);
						TokenTransferList value;
						if (messageLength == 0) {
							// An empty entry still counts as one element, holding
							// TokenTransferList.DEFAULT.
							value = TokenTransferList.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("tokenTransfers size " + messageLength + " is greater than max 2097152");
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								value = TokenTransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						// Checked before appending, so the list can hold at most 2097152 entries;
						// the next entry after that fails.
						if (tokenTransfers.size() >= 2097152) {
							throw new ParseException("tokenTransfers size " + tokenTransfers.size() + " is greater than max 2097152");
						}
						// The returned list is kept, since addToList may return a different list
						// than the one passed in.
						tokenTransfers = ProtoParserTools.addToList(tokenTransfers, value);
					}
					default -> {
						final int wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						// Unknown field numbers are skipped unless strictMode is set; known
						// numbers with the wrong wire type always fail.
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
			// Token transfers keep the order in which their fields appeared in the input.
			return new CryptoTransferTransactionBody(transfers, tokenTransfers);
	    } catch (Exception anyException) {
		    // Every non-ParseException failure, including IOException from the default branch, is
		    // wrapped so callers see only ParseException.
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
	public void write(@NonNull final CryptoTransferTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
		// Write simple fields
		
		ProtoWriterTools.writeMessage(out, CryptoTransferTransactionBodySchema.TRANSFERS, data.transfers(),
                TransferList.PROTOBUF::write,
                TransferList.PROTOBUF::measureRecord);
		
		// Each list element is written as its own field-2 entry, matching how parse appends one
		// element per occurrence.
		ProtoWriterTools.writeMessageList(out, CryptoTransferTransactionBodySchema.TOKEN_TRANSFERS, data.tokenTransfers(),
                TokenTransferList.PROTOBUF::write,
                TokenTransferList.PROTOBUF::measureRecord);
	}
	
    /**
     * Measures the number of bytes one message occupies in the input by parsing it.
     */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		// Delegates to the single-argument parse from Codec; the result is how far the input
		// position moved.
		parse(input);
		final long end = input.position();
		return (int)(end - start);
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public int measureRecord(final CryptoTransferTransactionBody data) {
		int size = 0;
		
		size += ProtoWriterTools.sizeOfMessage(CryptoTransferTransactionBodySchema.TRANSFERS, data.transfers(),
                TransferList.PROTOBUF::measureRecord);
		
		// sizeOfMessageList pairs with writeMessageList above; changing one without the other
		// makes measured and written sizes disagree.
		size += ProtoWriterTools.sizeOfMessageList(CryptoTransferTransactionBodySchema.TOKEN_TRANSFERS, data.tokenTransfers(),
                TokenTransferList.PROTOBUF::measureRecord);
		return size;
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public boolean fastEquals(@NonNull CryptoTransferTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
		// Requires a full, successful parse of the input before equals is applied.
		return item.equals(parse(input));
	}
}
