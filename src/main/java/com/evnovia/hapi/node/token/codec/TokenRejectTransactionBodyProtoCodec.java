package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenRejectTransactionBodySchema;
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
 * Protobuf codec for {@link com.evnovia.hapi.node.token.TokenRejectTransactionBody}.
 */
@SuppressWarnings("DuplicatedCode")
public final class TokenRejectTransactionBodyProtoCodec implements Codec<TokenRejectTransactionBody> {
    /**
     * Parses a {@link TokenRejectTransactionBody} object from the input.
     *
     * @param input The input data.
     * @param strictMode {@code true} if strict mode is enabled.
     * @throws ParseException If the input data couldn't be parsed.
     */
    @NonNull
    @Override
    public TokenRejectTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // one level deeper than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            //noinspection DeconstructionCanBeUsed
            AccountID owner = null;
            // Starts empty so that a body without field 2 yields an empty list rather than null.
            List<TokenReference> rejections = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // There were not more bytes to be read
                }

                // The low three bits of a tag hold the wire type and the remaining bits hold the
                // field number.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TokenRejectTransactionBodySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the owner message.
                    case 10: {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // An empty nested message decodes to AccountID.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "owner size " + messageLength + " is greater than max 2097152");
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
                                // The narrowed limit keeps the nested parser inside this field's
                                // bytes.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes, or
                                // the prefix and the contents disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If owner appears more than once, the last occurrence wins.
                        owner = value;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). It is repeated, and each
                    // occurrence appends one TokenReference.
                    case 18: {
                        final int messageLength = input.readVarInt(false);
                        TokenReference value;
                        // An empty entry still counts and appends TokenReference.DEFAULT.
                        if (messageLength == 0) {
                            value = TokenReference.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "rejections size " + messageLength + " is greater than max 2097152");
                            }
                            // parse the nested message within a temporary limit
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenReference.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so the list never holds more than
                        // 2097152 entries.
                        if (rejections.size() >= 2097152) {
                            throw new ParseException("rejections size " + rejections.size() + " is greater than max 2097152");
                        }
                        // Entries keep the order in which they appear in the input.
                        rejections = ProtoParserTools.addToList(rejections, value);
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
                            // In lenient mode an unknown field is skipped, under the 2097152 size
                            // cap.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number with an unmatched tag carries the wrong wire
                            // type for that field.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            // owner is null when field 1 was absent, and rejections is empty when field 2 was
            // absent.
            return new TokenRejectTransactionBody(owner, rejections);
        } catch (final Exception e) {
            // ParseException passes through unchanged and any other failure is wrapped, so callers
            // only see ParseException.
            if (e instanceof ParseException ex) {
                throw ex;
            } else {
                throw new ParseException(e);
            }
        }
    }

    /**
     * Writes a {@link TokenRejectTransactionBody} object to the output.
     *
     * @param data the object to write
     * @param out the {@link WritableSequentialData} to use for writing
     */
    @Override
    public void write(@NonNull final TokenRejectTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field owner
        ProtoWriterTools.writeMessage(out, TokenRejectTransactionBodySchema.OWNER, data.owner(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        // write field rejections
        ProtoWriterTools.writeMessageList(out, TokenRejectTransactionBodySchema.REJECTIONS, data.rejections(), TokenReference.PROTOBUF::write, TokenReference.PROTOBUF::measureRecord);
    }

    /**
     * Measures the number of bytes it would take to write the item from the {@link ReadableSequentialData} input.
     *
     * @param input The input data.
     * @return The number of bytes it would take to write the item.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the item to advance the input, then returns the bytes consumed. The input is left
        // positioned after the item.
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
    public int measureRecord(final TokenRejectTransactionBody data) {
        int size = 0;
        // Uses the same fields and sizing functions as write, so changes to one must be matched in
        // the other.
        size += ProtoWriterTools.sizeOfMessage(TokenRejectTransactionBodySchema.OWNER, data.owner(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(TokenRejectTransactionBodySchema.REJECTIONS, data.rejections(), TokenReference.PROTOBUF::measureRecord);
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
    public boolean fastEquals(@NonNull final TokenRejectTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        //noinspection EqualsWhichDoesntCheckParameterClass
        return item.equals(parse(input));
    }
}
