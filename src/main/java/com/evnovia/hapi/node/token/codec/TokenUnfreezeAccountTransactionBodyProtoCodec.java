package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUnfreezeAccountTransactionBodySchema;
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
 * Protobuf codec for TokenUnfreezeAccountTransactionBody. It has two nested messages: token is
 * field 1 and account is field 2.
 */
public final class TokenUnfreezeAccountTransactionBodyProtoCodec implements Codec<TokenUnfreezeAccountTransactionBody> {
    /**
     * Parses a {@link TokenUnfreezeAccountTransactionBody} from the input.
     *
     * @param input the data to read from
     * @param strictMode whether unknown fields cause an error
     * @param maxDepth the remaining allowed depth of nested messages
     * @throws ParseException if the data cannot be parsed
     */
    @Override
    @NonNull
	public TokenUnfreezeAccountTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
    	// Nested parses receive maxDepth - 1, so a depth budget below zero means the nesting is
    	// too deep and parsing stops here.
    	if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    	try {
    		// A field that is absent from the input stays null in the result.
    		TokenID token = null;
			AccountID account = null;

            while (input.hasRemaining()) {
            	int field;
            	final int tag;

        		try {
					// The low three bits of the tag are the wire type and the rest is the field
					// number. End of stream while reading a tag ends the message normally.
					tag = input.readVarInt(false);

					field = tag >>> 3;
        		} catch(EOFException e) {
	    			break;
        		}

                final FieldDefinition fieldDefinition = TokenUnfreezeAccountTransactionBodySchema.getField(field);

                // Matching on the full tag means a known field with the wrong wire type reaches
                // default and fails, instead of being misread.
                switch(tag) {
                	// Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                	case 10: {
						final int messageLength = input.readVarInt(false);
						// An empty nested message yields TokenID.DEFAULT, not null.
						if (messageLength == 0) {
							token = TokenID.DEFAULT;
						} else {
							// Nested messages are capped at 2097152 bytes (2 MiB).
							if (messageLength > 2097152) throw new ParseException("token size " + messageLength + " is greater than max 2097152");
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// the nested message must fit within the current limit and be consumed exactly
								if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
								// The temporary limit confines the nested parser to exactly
								// messageLength bytes. The finally block puts the outer limit back
								// even if that parse fails.
								input.limit(startPos + messageLength);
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
						// An empty nested message yields AccountID.DEFAULT, not null.
						if (messageLength == 0) {
							account = AccountID.DEFAULT;
						} else {
							if (messageLength > 2097152) throw new ParseException("account size " + messageLength + " is greater than max 2097152");
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								// If the account field appears again, the later value replaces the
								// earlier one.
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

	    				// Unknown fields are skipped in lenient mode and rejected in strict mode.
	    				// A known field reaching this point had an unexpected wire type.
	    				if (fieldDefinition == null) {
	    					if (strictMode) throw new UnknownFieldException(field);
	    					else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
	    				}else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
					}
                }
            }

            return new TokenUnfreezeAccountTransactionBody(token, account);
    	} catch (final Exception anyException) {
    		// A ParseException passes through unchanged and every other exception is wrapped in
    		// one.
    		if (anyException instanceof final ParseException parseException) throw parseException;

    		throw new ParseException(anyException);
    	}
	}

    /**
     * Writes a {@link TokenUnfreezeAccountTransactionBody} to the output.
     *
     * @param data the value to write
     * @param out the output to write to
     * @throws IOException on I/O error
     */
    @Override
    public void write(@NonNull final TokenUnfreezeAccountTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order. measureRecord adds up the same two fields.
        ProtoWriterTools.writeMessage(out, TokenUnfreezeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
		ProtoWriterTools.writeMessage(out, TokenUnfreezeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
	}

    /**
     * Parses a {@link TokenUnfreezeAccountTransactionBody} and returns the number of bytes consumed.
     *
     * @param input the data to read from
     * @throws ParseException if the data cannot be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		// The returned count is the number of bytes a full parse consumed. The input is left
		// positioned after the message.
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
    public int measureRecord(final TokenUnfreezeAccountTransactionBody data) {
		int size = 0;

		size += ProtoWriterTools.sizeOfMessage(TokenUnfreezeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
		size += ProtoWriterTools.sizeOfMessage(TokenUnfreezeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF::measureRecord);

		return size;
	}

    /**
     * Checks whether the value parsed from the input equals the given item.
	 */
    @Override
	public boolean fastEquals(@NonNull final TokenUnfreezeAccountTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
		// The entire remaining input is parsed before comparing, whatever the outcome.
		return item.equals(parse(input));
    }
}
