package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenDeleteTransactionBodySchema;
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
 * Protobuf codec for {@link com.evnovia.hapi.node.token.TokenDeleteTransactionBody}.
 */
@SuppressWarnings("DuplicatedCode")
public final class TokenDeleteTransactionBodyProtoCodec implements Codec<TokenDeleteTransactionBody> {
    /**
     * Parses a {@link TokenDeleteTransactionBody} object from the input.
     *
     * @param input The input data.
     * @param strictMode {@code true} if strict mode is enabled.
     * @throws ParseException If the input data couldn't be parsed.
     */
    @NonNull
    @Override
    public TokenDeleteTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // one level deeper than allowed; failing here bounds the recursion.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            //noinspection DeconstructionCanBeUsed
            TokenID token = null;
            // Reads fields until the current limit. For a nested call, that limit is the end of
            // the enclosing length prefix.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the input ends exactly at a tag boundary, that is the normal end of the
                    // message, not an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // There were not more bytes to be read
                }

                // The low three bits of a tag hold the wire type and the remaining bits hold the
                // field number.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TokenDeleteTransactionBodySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited token
                    // message.
                    case 10: {
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        // An empty nested message decodes to TokenID.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "token size " + messageLength + " is greater than max 2097152");
                            }
                            // parse the nested message within a temporary limit
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that runs past the available bytes
                                // before the limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit stops the nested parser from reading into the
                                // fields that follow.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short means the prefix and the contents disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If the field appears more than once, the last occurrence wins.
                        token = value;
                        break;
                    }
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf wire types run from 0 to 5.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            // Unknown field. We will skip it.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // In lenient mode an unknown field is skipped, under the same 2097152
                            // size cap used for known messages.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number with a tag not matched above carries the wrong
                            // wire type for that field.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            // token stays null when field 1 is absent. A present but empty field yields
            // TokenID.DEFAULT instead.
            return new TokenDeleteTransactionBody(token);
        } catch (final Exception e) {
            // ParseException passes through unchanged and any other failure is wrapped, so callers
            // only ever see ParseException.
            if (e instanceof ParseException ex) {
                throw ex;
            } else {
                throw new ParseException(e);
            }
        }
    }

    /**
     * Writes a {@link TokenDeleteTransactionBody} object to the output.
     *
     * @param data the object to write
     * @param out the {@link WritableSequentialData} to use for writing
     */
    @Override
    public void write(@NonNull final TokenDeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field token
        ProtoWriterTools.writeMessage(
                out,
                TokenDeleteTransactionBodySchema.TOKEN,
                data.token(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
    }

    /**
     * Measures the number of bytes it would take to write the item from the {@link ReadableSequentialData} input.
     *
     * @param input The input data.
     * @return The number of bytes it would take to write the item.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so the input is left positioned after the item and the parsed value
        // is discarded. The result is the number of bytes consumed, narrowed to int.
        final long before = input.position();
        // read the item so that its size can be measured
        parse(input);
        final long after = input.position();
        // measure the bytes read and return
        return (int) (after - before);
    }

    /**
     * Measures the number of bytes that will be written as the result of a call to {@link Codec#write} from the
     * supplied {@code data}.
     *
     * @param data The data that is read to determine the number of bytes that would be written.
     * @return The number of bytes that will be written.
     */
    @Override
    public int measureRecord(final TokenDeleteTransactionBody data) {
        int size = 0;
        // write uses the same schema field and TokenID.PROTOBUF::measureRecord, so the two methods
        // must change together.
        size += ProtoWriterTools.sizeOfMessage(
                TokenDeleteTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Checks whether the item equals the item parsed from the input.
     *
     * @param item  An item to compare
     * @param input A {@link ReadableSequentialData} containing the bytes of the item to compare
     * @return A boolean indicating if the item is equal to the bytes in the input
     */
    @Override
    public boolean fastEquals(@NonNull final TokenDeleteTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        //noinspection EqualsWhichDoesntCheckParameterClass
        return item.equals(parse(input));
    }
}
