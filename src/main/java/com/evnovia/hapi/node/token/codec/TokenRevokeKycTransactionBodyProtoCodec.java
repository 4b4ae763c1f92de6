package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenRevokeKycTransactionBodySchema;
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
 * Protobuf codec for TokenRevokeKycTransactionBody. It has two nested messages: token is field 1
 * and account is field 2.
 */
public final class TokenRevokeKycTransactionBodyProtoCodec implements Codec<TokenRevokeKycTransactionBody> {
    /**
     * Parses a {@link TokenRevokeKycTransactionBody} from the input.
     *
     * @param input the data to read from
     * @param strictMode whether unknown fields cause an error
     * @param maxDepth the remaining allowed depth of nested messages
     * @throws ParseException if the data cannot be parsed
     */
    @Override
    @NonNull
	public TokenRevokeKycTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
    	// Each nesting level lowers maxDepth by one, so nesting deeper than the starting budget
    	// fails here instead of recursing without bound.
    	if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    	try {
    		// A field that is absent from the input stays null in the result.
    		TokenID token = null;
			AccountID account = null;

            while (input.hasRemaining()) {
            	int field;
            	final int tag;

        		try {
					// The tag packs the field number and the wire type: field is tag >>> 3 and
					// wire type is tag & 7. Reaching end of stream while reading a tag ends the
					// message normally.
					tag = input.readVarInt(false);

					field = tag >>> 3;
        		} catch(EOFException e) {
	    			break;
        		}

                final FieldDefinition fieldDefinition = TokenRevokeKycTransactionBodySchema.getField(field);

                // The switch is on the whole tag, not the field. A known field with an unexpected
                // wire type therefore falls to default and is rejected.
                switch(tag) {
                	// Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                	case 10: {
						final int messageLength = input.readVarInt(false);
						// A zero-length nested message decodes as TokenID.DEFAULT, not null.
						if (messageLength == 0) {
							token = TokenID.DEFAULT;
						} else {
							// Nested messages over 2097152 bytes (2 MiB) are refused before the
							// limit is touched.
							if (messageLength > 2097152) throw new ParseException("token size " + messageLength + " is greater than max 2097152");
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// the nested message must fit within the current limit and be consumed exactly
								if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
								// Narrowing the limit stops the nested parser from reading into
								// the following fields. The finally block restores the limit even
								// if that parse throws.
								input.limit(startPos + messageLength);
								// If the token field appears again, the later value replaces the
								// earlier one rather than merging with it.
								token = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
					} break;

					// Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18.
					case 18: {
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							account = AccountID.DEFAULT;
						} else {
							if (messageLength > 2097152) throw new ParseException("account size " + messageLength + " is greater than max 2097152");
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								account = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
					} break;

					default: {
	                    final int wireType = tag & 7;

	                    // Indicates that the input stream has been corrupted
	                    if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);

	    				// Wire types above 5 are not supported
	                    if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

	    				// Unknown fields are skipped in lenient mode, using the same 2 MiB cap. A
	    				// known field number that reaches this point had the wrong wire type.
	    				if (fieldDefinition == null) {
	    					if (strictMode) throw new UnknownFieldException(field);
	    					else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
	    				}else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
					}
                }
            }

            return new TokenRevokeKycTransactionBody(token, account);
    	} catch (final Exception anyException) {
    		// A ParseException from a nested parse passes through unchanged. Any other exception
    		// is wrapped, so callers only handle ParseException.
    		if (anyException instanceof final ParseException parseException) throw parseException;

    		throw new ParseException(anyException);
    	}
	}

    /**
     * Writes a {@link TokenRevokeKycTransactionBody} to the output.
     *
     * @param data the value to write
     * @param out the output to write to
     * @throws IOException on I/O error
     */
    @Override
    public void write(@NonNull final TokenRevokeKycTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Field 1 is written before field 2. measureRecord sums the same two fields.
        ProtoWriterTools.writeMessage(out, TokenRevokeKycTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
		ProtoWriterTools.writeMessage(out, TokenRevokeKycTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
	}

    /**
     * Parses a {@link TokenRevokeKycTransactionBody} and returns the number of bytes consumed.
     *
     * @param input the data to read from
     * @throws ParseException if the data cannot be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		// The result is the number of bytes a full parse consumes. The input position is left just
		// past the parsed message.
		final long startPos = input.position();

		parse(input);

		final long endPos = input.position();

		return (int) (endPos - startPos);
	}

    /**
     * Returns the size in bytes of the serialized form of a value.
     *
     * @param data the value to measure
     */
    @Override
    public int measureRecord(final TokenRevokeKycTransactionBody data) {
		int size = 0;

		size += ProtoWriterTools.sizeOfMessage(TokenRevokeKycTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(TokenRevokeKycTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::measureRecord);

		return size;
	}

    /**
     * Checks whether the value parsed from the input equals the given item.
	 */
    @Override
	public boolean fastEquals(@NonNull final TokenRevokeKycTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
		// The whole remaining input is parsed before the comparison, so it is consumed whether or
		// not the values match.
		return item.equals(parse(input));
    }
}
