/*
 * Converts TokenBalances to and from protobuf bytes; its only content is a repeated nested
 * TokenBalance message under field number 1. parse reads tags until the input runs out. It hands
 * each nested entry to TokenBalance.PROTOBUF inside a temporarily narrowed limit and collects the
 * results in wire order. write and measureRecord pass the same list and the same TokenBalance
 * write and measure methods to ProtoWriterTools, so the written bytes and the computed size
 * describe the same field. measure and fastEquals both run a full parse, so both advance the
 * input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.base.TokenBalances;
import com.evnovia.hapi.node.base.schema.TokenBalancesSchema;
import com.evnovia.pbj.runtime.Codec;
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
 * Protobuf codec implementation for the {@link TokenBalances} model object. The purpose of this codec
 * is to provide parsing and serialization for instances of the model class. Applications in general should not
 * have to use this directly, all normal use will be through {@link com.evnovia.pbj.runtime.Codec} APIs.
 *
 */
public final class TokenBalancesProtoCodec implements Codec<TokenBalances> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TokenBalances parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // value stops here with a ParseException instead of recursing further.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starts as an empty list, so input with no entries yields an empty list rather than
            // null; entries are appended in the order they appear on the wire.
            List<TokenBalance> temp_tokenBalances = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 0xA gives field 1 with wire type 2 (length-delimited).
                final var field = tag >>> 3;
                final var fieldDefinition = TokenBalancesSchema.getField(field);
                // Matching on the whole tag means a known field takes its case only when its wire
                // type is also the expected one; otherwise it falls to default.
                switch (tag) {
                    case 0xA: {
                        // field TokenBalances.tokenBalances of type message TokenBalance
                        final int messageLength = input.readVarInt(false);
                        final TokenBalance value;
                        // A zero-length entry has no bytes to parse and becomes
                        // TokenBalance.DEFAULT.
                        if (messageLength == 0) {
                            value = TokenBalance.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException("tokenBalances size " + messageLength + " is greater than max 2097152");
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that reaches past the current limit is
                                // rejected before parsing; with position 10, length 5 and limit 12
                                // this throws, and the catch below wraps the error in a
                                // ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit lets the nested parse see only its own
                                // bytes, so it stops at the end of the entry and does not consume
                                // the outer message's fields.
                                input.limit(startPos + messageLength);
                                value = TokenBalance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length; with
                                // position 10 and length 5 it must finish at 15.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the full input again,
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the entry count at 2097152; the check runs before the add, so the
                        // list never grows past that count.
                        if (temp_tokenBalances.size() >= 2097152)
                            throw new ParseException("tokenBalances size " + temp_tokenBalances.size() + " is greater than max 2097152");
                        temp_tokenBalances = ProtoParserTools.addToList(temp_tokenBalances, value);
                    }
                    break;
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf, so any tag below 8 is rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined in protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // No schema entry means the field is unknown: strict mode fails, otherwise
                        // its bytes are skipped under the same 2097152 cap. A known field that
                        // reaches this point arrived with an unexpected wire type and is rejected.
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new TokenBalances(temp_tokenBalances);
        } catch (Exception anyException) {
            // ParseException passes through unchanged; any other failure, including the buffer
            // exceptions and IOExceptions above, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenBalances data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each list element is written as its own field-1 entry, sized by
        // TokenBalance.PROTOBUF.measureRecord.
        ProtoWriterTools.writeMessageList(out, TokenBalancesSchema.TOKEN_BALANCES, data.tokenBalances(), TokenBalance.PROTOBUF::write, TokenBalance.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the bytes consumed by a full parse from the current position; the input is left
        // just after the message, and the long difference is narrowed to int.
        final long START = input.position();
        parse(input);
        final long END = input.position();
        return (int) (END - START);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenBalances data) {
        int size = 0;
        // Must stay consistent with write, since it sizes the same field and list with the same
        // per-element measure.
        size += ProtoWriterTools.sizeOfMessageList(TokenBalancesSchema.TOKEN_BALANCES, data.tokenBalances(), TokenBalance.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Checks equality between the model object and the data read from the input, by parsing the object
     * from the input and then comparing them in memory.
     *
     * @param item  The item to be compared for equality
     * @param input the data to compare to
     * @return true if the object and the data are equal.
     */
    @Override
    public boolean fastEquals(@NonNull final TokenBalances item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses all of the remaining input and compares the result with equals, so it costs as
        // much as a parse and advances the input.
        return item.equals(parse(input));
    }
}
