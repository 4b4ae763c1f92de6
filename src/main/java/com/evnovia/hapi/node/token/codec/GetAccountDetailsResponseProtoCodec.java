/*
 * Converts a GetAccountDetailsResponse to and from protobuf wire format; the message has two
 * nested message fields, a response header under field 1 and account details under field 2.
 * Parsing reads tags until the input runs out. Each nested field goes to the child type's own
 * codec, with the read limit narrowed to that field's length. Unknown fields are skipped or
 * rejected depending on strict mode. Writing emits the header and then the account details, and
 * measureRecord must add up exactly the bytes write produces; measure and fastEquals both work by
 * running a full parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.AccountDetails;
import com.evnovia.hapi.node.token.GetAccountDetailsResponse;
import com.evnovia.hapi.node.token.schema.GetAccountDetailsResponseSchema;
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
 * A codec for protobuf parsing and writing for message type {@link GetAccountDetailsResponse}. This need
 * not be used directly, instead, prefer to use the {@link GetAccountDetailsResponse#PROTOBUF} field which provides
 * methods like {@link Codec#toBytes(Object)} and {@link Codec#write(Object, WritableSequentialData)}.
 *
 * <p>See {@link Codec} for more information.
 */
public final class GetAccountDetailsResponseProtoCodec implements Codec<GetAccountDetailsResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public GetAccountDetailsResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Each nested parse passes maxDepth - 1, so nesting deeper than the caller allowed fails
        // here; with maxDepth 0 this message still parses, but a non-empty header would call the
        // child with -1 and be rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input stay null, so the built record carries null rather than
            // a default instance for a missing nested message.
            ResponseHeader header = null;
            AccountDetails accountDetails = null;
            int tag;
            // The loop ends when no bytes remain below the current limit, which for a nested call
            // is the end of the enclosing length-delimited field.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // EOF is a valid end to the parsing
                    break;
                }
                final int fieldNum = tag >>> 3;
                // The schema lookup is used only in the default branch, to tell an unknown field
                // number from a known one that arrived with an unexpected wire type.
                final FieldDefinition field = GetAccountDetailsResponseSchema.getField(fieldNum);
                // The match is on the whole tag, which is the field number shifted left three bits
                // plus the wire type: 10 is field 1 with wire type 2 (length-delimited), and 18 is
                // field 2 with wire type 2.
                switch (tag) {
                    case 10 -> {
                        final var size = input.readVarInt(false);
                        // A zero length means an empty nested message, so the shared DEFAULT
                        // instance is used and the child parser is never called.
                        if (size == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // Lengths above 2097152 are rejected before any limit is changed or
                            // any bytes are read.
                            if (size > 2097152) {
                                throw new ParseException("header size " + size + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the end of this field so the child parser's
                            // own loop stops there; for example, size 5 read at position 100 gives
                            // endPos 105, and a size reaching past the current limit fails as an
                            // underflow.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long endPos = startPos + size;
                                if (endPos > oldLimit) throw new BufferUnderflowException();
                                input.limit(endPos);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The child must consume exactly size bytes; stopping short of
                                // endPos is reported as an overflow and, through the catch below,
                                // becomes a ParseException.
                                if (endPos != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps later fields readable
                                // and leaves the input's limit as it was even when the child parse
                                // throws.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Account details follow the header's path exactly; as with the header, a
                    // second occurrence of the field replaces the first value instead of being
                    // merged with it.
                    case 18 -> {
                        final var size = input.readVarInt(false);
                        if (size == 0) {
                            accountDetails = AccountDetails.DEFAULT;
                        } else {
                            if (size > 2097152) {
                                throw new ParseException("account_details size " + size + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long endPos = startPos + size;
                                if (endPos > oldLimit) throw new BufferUnderflowException();
                                input.limit(endPos);
                                accountDetails = AccountDetails.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (endPos != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Reached for any tag not matched above; field number 0 and wire types 6 and 7
                    // are malformed encodings and fail outright.
                    default -> {
                        final int fieldNumber = tag >>> 3;
                        final int wireType = tag & 7;
                        if (fieldNumber == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // just skip the field
                        if (field == null) {
                            // An unknown field number fails in strict mode; otherwise its value is
                            // skipped according to its wire type, with the same 2097152 limit
                            // passed along.
                            if (strictMode) throw new UnknownFieldException(fieldNumber);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // This field should have been handled as a supported field in a case statement above.
                            throw new IOException("Bad tag [" + tag +"], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new GetAccountDetailsResponse(
                    header,
                    accountDetails);

        } catch (final Exception anyException) {
            // Anything else thrown while parsing, including the IOExceptions and buffer exceptions
            // raised above, is wrapped so callers only see ParseException; an existing
            // ParseException is rethrown as is rather than wrapped twice.
            if (anyException instanceof ParseException) {
                //noinspection ProhibitedExceptionThrown,UseOfObsoleteAndUnderscoreClassNames
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final GetAccountDetailsResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The header is written before the account details, and each nested write is handed the
        // child's measureRecord alongside its write method.
        ProtoWriterTools.writeMessage(out, GetAccountDetailsResponseSchema.HEADER, data.header(),
                ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, GetAccountDetailsResponseSchema.ACCOUNT_DETAILS, data.accountDetails(),
                AccountDetails.PROTOBUF::write, AccountDetails.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Finds the size by parsing the message and taking how far the position advanced, so the
        // input is consumed and a malformed message throws instead of returning a size.
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(GetAccountDetailsResponse data) {
        // Must add the same fields with the same schema entries as write, or the measured size
        // will disagree with the bytes write emits.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(GetAccountDetailsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(GetAccountDetailsResponseSchema.ACCOUNT_DETAILS, data.accountDetails(), AccountDetails.PROTOBUF::measureRecord);
        return size;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final GetAccountDetailsResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This is not a byte comparison: the input is fully parsed and the result compared with
        // item through equals, so it costs a full parse and consumes the input.
        return item.equals(parse(input));
    }
}
