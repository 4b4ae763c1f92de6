package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.streams.TokenUnitBalance;
import com.evnovia.hapi.streams.schema.TokenUnitBalanceSchema;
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
 * Codec for {@link TokenUnitBalance}.
 */
public final class TokenUnitBalanceProtoCodec implements Codec<TokenUnitBalance> {
    /**
     * Parse data from a {@link ReadableSequentialData} to create an instance of {@link TokenUnitBalance}.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode Whether to parse in strict mode.
     * @param maxDepth The maximum allowed depth of nested messages
     * @return The parsed value
     * @throws ParseException If the input could not be parsed
     */
    @NonNull
    @Override
    public TokenUnitBalance parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a depth of 0 still parses this
        // message but rejects a non-empty tokenId.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays null when field 1 is absent. An empty field 1 yields TokenID.DEFAULT instead.
            TokenID tokenId = null;
            long balance = 0L;

            while (input.hasRemaining()) {
                final int tag;
                try {
                     // Running out of data while reading a tag ends the message instead of
                     // failing.
                     tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The upper bits of the tag hold the field number, used to look up the field definition.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = TokenUnitBalanceSchema.getField(fieldNum);
                // Tag 10 is field 1 length-delimited and tag 16 is field 2 varint. A known field
                // with another wire type falls to default.
                switch (tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB, the cap on one nested message.
                            if (messageLength > 2097152) {
                                throw new ParseException("tokenId size " + messageLength + " is greater than max 2097152");
                            }
                            // Parse the nested message within its own length, then restore the outer limit.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing the limit, so a length past the outer
                                // limit fails instead of widening it.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping short is reported as an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even on failure, so the caller's limit is never left
                                // narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated field 1 overwrites the earlier one; the same holds for field
                        // 2.
                        tokenId = value;
                    }
                    case 16 -> balance = ProtoParserTools.readUint64(input);
                    // Reached by unknown fields and by known fields with a wrong wire type, such
                    // as tag 8 for field 1.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Per spec: "The value 0 is an invalid field_number."
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            // Per spec: "Wire types 6 and 7 are obsolete".
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if (field == null) {
                            // The field was not defined in our protobuf schema. Handle this condition.
                            if (strictMode) {
                                // We are in "strict mode", which means that unknown fields are never allowed
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // Safely skip the body of this field.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // The field was defined, but it isn't of a type matching the wire_type. This is
                            // totally not allowed. This indicates a bug in a client somewhere.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new TokenUnitBalance(
                    tokenId,
                    balance);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is; any other exception is wrapped in one.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link TokenUnitBalance} to a {@link WritableSequentialData}.
     *
     * @param value The value to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException If writing fails
     */
    @Override
    public void write(@NonNull final TokenUnitBalance value, @NonNull final WritableSequentialData out)
            throws IOException {

        // Fields are written in field-number order. measureRecord must size the same fields with
        // the same arguments to match the bytes written.
        ProtoWriterTools.writeMessage(out, TokenUnitBalanceSchema.TOKEN_ID, value.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, TokenUnitBalanceSchema.BALANCE, value.balance(), true);
    }

    /**
     * Returns the number of bytes consumed by a full parse from the current position, and leaves
     * input positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long currentPosition = input.position();
        parse(input);
        final long bytesRead = input.position() - currentPosition;
        return (int) bytesRead;
    }

    @Override
    public int measureRecord(TokenUnitBalance value) {
        int size = 0;

        size += ProtoWriterTools.sizeOfMessage(TokenUnitBalanceSchema.TOKEN_ID, value.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TokenUnitBalanceSchema.BALANCE, value.balance(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull TokenUnitBalance item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by fully parsing the input, so it costs as much as parse and throws on the same
        // malformed input.
        return item.equals(parse(input));
    }
}
