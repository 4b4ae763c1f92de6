package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUnpauseTransactionBodySchema;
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
 * Protobuf codec for TokenUnpauseTransactionBody. Its only field is token, a nested message in
 * field 1.
 */
public final class TokenUnpauseTransactionBodyProtoCodec implements Codec<TokenUnpauseTransactionBody> {
    /**
     * Parses a {@link TokenUnpauseTransactionBody} from the input.
     *
     * @param input the data to read from
     * @param strictMode whether unknown fields cause an error
     * @param maxDepth the remaining allowed depth of nested messages
     * @throws ParseException if the data cannot be parsed
     */
    @Override
    @NonNull
	public TokenUnpauseTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
    	// Each nested parse passes maxDepth - 1, so excessive nesting is stopped here.
    	if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    	try {
    		// If field 1 never appears, token stays null.
    		TokenID token = null;

            while (input.hasRemaining()) {
            	int field;
            	final int tag;

        		try {
					// The field number is tag >>> 3 and the wire type is tag & 7. End of stream
					// while reading a tag ends the message normally.
					tag = input.readVarInt(false);

					field = tag >>> 3;
        		} catch(EOFException e) {
	    			break;
        		}

                final FieldDefinition fieldDefinition = TokenUnpauseTransactionBodySchema.getField(field);

                // Switching on the full tag sends field 1 with any wire type other than 2 to
                // default, where it is rejected.
                switch(tag) {
                	// Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                	case 10: {
						final int messageLength = input.readVarInt(false);
						// A zero-length token decodes as TokenID.DEFAULT, not null.
						if (messageLength == 0) {
							token = TokenID.DEFAULT;
						} else {
							// Nested messages larger than 2097152 bytes (2 MiB) are refused.
							if (messageLength > 2097152) throw new ParseException("token size " + messageLength + " is greater than max 2097152");
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// the nested message must fit within the current limit and be consumed exactly
								if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
								// Bounding the limit to the nested length keeps the token parser
								// from reading past it. The finally block restores the limit on
								// every path.
								input.limit(startPos + messageLength);
								// A repeated token field overwrites the earlier value.
								token = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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

	    				// Unknown fields are skipped in lenient mode, subject to the 2 MiB cap. A
	    				// known field number reaching here had the wrong wire type.
	    				if (fieldDefinition == null) {
	    					if (strictMode) throw new UnknownFieldException(field);
	    					else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
	    				}else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
					}
                }
            }

            return new TokenUnpauseTransactionBody(token);
    	} catch (final Exception anyException) {
    		// A ParseException passes through unchanged and anything else is wrapped, so callers
    		// only see ParseException.
    		if (anyException instanceof final ParseException parseException) throw parseException;

    		throw new ParseException(anyException);
    	}
	}

    /**
     * Writes a {@link TokenUnpauseTransactionBody} to the output.
     *
     * @param data the value to write
     * @param out the output to write to
     * @throws IOException on I/O error
     */
    @Override
    public void write(@NonNull final TokenUnpauseTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, TokenUnpauseTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
	}

    /**
     * Parses a {@link TokenUnpauseTransactionBody} and returns the number of bytes consumed.
     *
     * @param input the data to read from
     * @throws ParseException if the data cannot be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		// The result is the number of bytes consumed by one full parse, starting at the current
		// position.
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
    public int measureRecord(final TokenUnpauseTransactionBody data) {
		int size = 0;

		size += ProtoWriterTools.sizeOfMessage(TokenUnpauseTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);

		return size;
	}

    /**
     * Checks whether the value parsed from the input equals the given item.
	 */
    @Override
	public boolean fastEquals(@NonNull final TokenUnpauseTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
		// The remaining input is fully parsed before the comparison.
		return item.equals(parse(input));
    }
}
