/*
 * Reads and writes the protobuf wire form of a token burn body: a TokenID in field 1, an unsigned
 * 64-bit amount in field 2 and a repeated list of 64-bit serial numbers in field 3. parse loops
 * over tags, delegates the nested token to TokenID.PROTOBUF under a narrowed limit, and accepts
 * serial numbers either one per tag or packed behind a single length. write and measureRecord
 * cover the three fields in the same order with matching arguments, so the measured size equals
 * the written size. measure and fastEquals reuse parse and leave the input advanced.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenBurnTransactionBodySchema;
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
 * Handles encoding, decoding, and measuring for {@link TokenBurnTransactionBody}. This class implements the
 * {@link com.evnovia.pbj.runtime.Codec} interface, and you should refer to that for documentation on any of the methods
 * in this class.
 */
public final class TokenBurnTransactionBodyProtoCodec implements Codec<TokenBurnTransactionBody> {

    /**
     * maxDepth drops by one for the nested token, so a budget below zero is rejected before any
     * byte is read.
     */
    @NonNull
    @Override
    public TokenBurnTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Initialize object to defaults
            TokenID temp_token = null;
            long temp_amount = 0L;
            // Defaults when a field is absent: the token stays null, the amount stays 0 and the
            // serial list stays the shared empty list. Each repeated value replaces the list with
            // addToList's result.
            List<Long> temp_serialNumbers = Collections.emptyList();

            while (input.hasRemaining()) {
                // Read the next tag and separate it into the field number and wire type
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We have reached the end of the input stream, we are done parsing
                    break;
                }
                // Example tags: 10 is field 1 with wire type 2, 16 is field 2 with wire type 0
                // (varint), 24 is field 3 as a varint, and 26 is field 3 length-delimited, i.e.
                // packed.
                final int field = tag >>> 3;
                // Only the default branch uses f, to separate unknown field numbers from known
                // ones with a wrong wire type.
                final FieldDefinition f = TokenBurnTransactionBodySchema.getField(field);

                // Process the field based on the tag
                switch (tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        // An empty nested token becomes TokenID.DEFAULT without invoking the
                        // nested parser.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("token size " + messageLength + " is greater than max 2097152");
                            }
                            // Parse the nested message within a limit set to its declared length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit under the current limit. At
                                // position 100 with limit 105, a length of 10 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The temporary limit stops the nested parse at the end of its
                                // declared bytes, and the position check after it requires that
                                // exact end. The finally block puts the outer limit back on every
                                // path.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strict, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated token field overwrites the earlier one, so the last
                        // occurrence wins.
                        temp_token = value;
                    }
                    // A later occurrence of the amount also replaces an earlier one.
                    case 16 -> temp_amount = ProtoParserTools.readUint64(input);
                    // Unpacked form: one serial number per tag, appended in order, with the list
                    // count checked against 2097152 before each append.
                    case 24 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        if (temp_serialNumbers.size() >= 2097152) {
                            throw new ParseException("serialNumbers size " + temp_serialNumbers.size() + " is greater than max 2097152");
                        }
                        temp_serialNumbers = ProtoParserTools.addToList(temp_serialNumbers, value);
                        break;
                    }
                    // Packed form: the 2097152 cap here applies to the byte length, not to the
                    // number of values. Example: length 3 followed by bytes 01 02 03 appends the
                    // three one-byte varints 1, 2 and 3.
                    case 26 -> {
                        // Packed encoding: a length followed by consecutive values
                        long length = input.readVarInt(false);
                        if (length > 2097152) {
                            throw new ParseException("serialNumbers size " + length + " is greater than max 2097152");
                        }
                        // A length running past the readable bytes is rejected before the limit is
                        // narrowed.
                        if (input.remaining() < length) {
                            throw new BufferUnderflowException();
                        }
                        final long beforeLimit = input.limit();
                        final long beforePosition = input.position();
                        // The narrowed limit makes the inner loop stop at the end of the packed
                        // bytes, and the outer limit is restored once the loop ends.
                        input.limit(input.position() + length);
                        while (input.hasRemaining()) {
                            temp_serialNumbers = ProtoParserTools.addToList(temp_serialNumbers, ProtoParserTools.readInt64(input));
                        }
                        input.limit(beforeLimit);
                        // After the loop the position must sit exactly at the end of the packed
                        // run. Packed and unpacked entries for the same field are combined into
                        // one list in arrival order.
                        if (input.position() != beforePosition + length) {
                            throw new BufferUnderflowException();
                        }
                        break;
                    }
                    default -> {
                        // Field not handled above: reject malformed tags, skip unknown fields unless strict.
                        final int wireType = tag & 0x07;
                        // Tags 0 to 7 all decode to field 0, which is not a valid field number.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are undefined, so their length cannot be known for
                        // skipping.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers fail in strict mode and are skipped otherwise. A
                        // known field with a mismatched wire type fails in both modes.
                        if (f == null) {
                            if (strict) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }

                    }
                }
            }
            // Build the result object from the parsed data
            return new TokenBurnTransactionBody(
        temp_token, temp_amount, temp_serialNumbers
            );
        } catch (Exception anyException) {
            // ParseException passes through untouched, and every other exception is wrapped so
            // that parse has a single failure type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    @Override
    public void write(
            @NonNull final TokenBurnTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {

        // The nested token is written with its measured length first, which is why measureRecord
        // is passed along with write.
        ProtoWriterTools.writeMessage(out, TokenBurnTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        // measureRecord passes the same trailing flag to sizeOfLong, so the two stay in step.
        ProtoWriterTools.writeLong(out, TokenBurnTransactionBodySchema.AMOUNT, data.amount(), true);
        // Whichever layout writeLongList produces, parse accepts both the packed and the per-tag
        // form of field 3.
        ProtoWriterTools.writeLongList(out, TokenBurnTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
    }

    /**
     * Bytes consumed by one parse from the current position, cast from long to int. The input is
     * not rewound.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenBurnTransactionBody data) {
        // Each term corresponds to one write call with the same schema field and arguments;
        // editing one side alone makes the size disagree with the output.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenBurnTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(TokenBurnTransactionBodySchema.AMOUNT, data.amount(), true);
        size += ProtoWriterTools.sizeOfLongList(TokenBurnTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull final TokenBurnTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A full parse followed by equals, so the input is consumed and bad bytes raise
        // ParseException instead of returning false.
        return item.equals(parse(input));
    }
}
