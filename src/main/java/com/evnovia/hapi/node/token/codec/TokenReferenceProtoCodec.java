package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.schema.TokenReferenceSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Protobuf codec for {@link com.evnovia.hapi.node.token.TokenReference}.
 */
@SuppressWarnings("DuplicatedCode")
public final class TokenReferenceProtoCodec implements Codec<TokenReference> {
    /** The unset value of {@link com.evnovia.hapi.node.token.TokenReference.TokenIdentifierOneOfType} corresponding to the 'unset' oneOf field kind. */
    public static final OneOf<TokenReference.TokenIdentifierOneOfType> TOKEN_IDENTIFIER_UNSET = new OneOf<>(com.evnovia.hapi.node.token.TokenReference.TokenIdentifierOneOfType.UNSET, null);

    /**
     * Parses a {@link TokenReference} object from the input.
     *
     * @param input The input data.
     * @param strictMode {@code true} if strict mode is enabled.
     * @throws ParseException If the input data couldn't be parsed.
     */
    @NonNull
    @Override
    public TokenReference parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // one level deeper than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            //noinspection DeconstructionCanBeUsed
            OneOf<TokenReference.TokenIdentifierOneOfType> tokenIdentifier = TOKEN_IDENTIFIER_UNSET;
            // Reads fields until the current limit, which is the end of the enclosing length
            // prefix when this is a nested call.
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
                final FieldDefinition fieldDefinition = TokenReferenceSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the fungible_token message.
                    case 10: {
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        // An empty nested message selects FUNGIBLE_TOKEN with TokenID.DEFAULT, not
                        // UNSET.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "fungible_token size " + messageLength + " is greater than max 2097152");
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
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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
                        // Assigning the oneof replaces any earlier choice. If both fields appear,
                        // the one later in the input wins.
                        tokenIdentifier = new OneOf<>(TokenReference.TokenIdentifierOneOfType.FUNGIBLE_TOKEN, value);
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the nft message. It is
                    // parsed with the same bounded nested parse as field 1.
                    case 18: {
                        final int messageLength = input.readVarInt(false);
                        NftID value;
                        // An empty nested message selects NFT with NftID.DEFAULT.
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "nft size " + messageLength + " is greater than max 2097152");
                            }
                            // parse the nested message within a temporary limit
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // This overwrites a fungible_token read earlier, keeping the oneof to a
                        // single kind.
                        tokenIdentifier = new OneOf<>(TokenReference.TokenIdentifierOneOfType.NFT, value);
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
            // If neither field was present, the result holds TOKEN_IDENTIFIER_UNSET with a null
            // value.
            return new TokenReference(tokenIdentifier);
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
     * Writes a {@link TokenReference} object to the output.
     *
     * @param data the object to write
     * @param out the {@link WritableSequentialData} to use for writing
     */
    @Override
    public void write(@NonNull final TokenReference data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the chosen kind is written. The kind holds one value, so at most one block runs,
        // and an UNSET reference writes nothing.
        if (data.tokenIdentifier().kind() == TokenReference.TokenIdentifierOneOfType.FUNGIBLE_TOKEN) {
            // write field fungibleToken
            ProtoWriterTools.writeMessage(out, TokenReferenceSchema.FUNGIBLE_TOKEN, (TokenID) data.tokenIdentifier().as(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        }
        if (data.tokenIdentifier().kind() == TokenReference.TokenIdentifierOneOfType.NFT) {
            // write field nft
            ProtoWriterTools.writeMessage(out, TokenReferenceSchema.NFT, (NftID) data.tokenIdentifier().as(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
        }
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
    public int measureRecord(final TokenReference data) {
        int size = 0;
        // Mirrors write branch for branch, so an UNSET reference measures 0. Keep the two methods
        // in step.
        if (data.tokenIdentifier().kind() == TokenReference.TokenIdentifierOneOfType.FUNGIBLE_TOKEN) {
            size += ProtoWriterTools.sizeOfMessage(TokenReferenceSchema.FUNGIBLE_TOKEN, (TokenID) data.tokenIdentifier().as(), TokenID.PROTOBUF::measureRecord);
        }
        if (data.tokenIdentifier().kind() == TokenReference.TokenIdentifierOneOfType.NFT) {
            size += ProtoWriterTools.sizeOfMessage(TokenReferenceSchema.NFT, (NftID) data.tokenIdentifier().as(), NftID.PROTOBUF::measureRecord);
        }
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
    public boolean fastEquals(@NonNull final TokenReference item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        //noinspection EqualsWhichDoesntCheckParameterClass
        return item.equals(parse(input));
    }
}
