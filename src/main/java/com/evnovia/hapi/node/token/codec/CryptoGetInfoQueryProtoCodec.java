/*
 * Serialises a query made of a header and an account identifier to and from protobuf bytes over
 * sequential buffers. parse reads tags until the input runs out and sends each embedded message to
 * its own type's codec within a narrowed read limit. It builds the query only at the end. write
 * emits the two fields in field order, and measureRecord adds up their encoded sizes the same way,
 * so the two stay consistent. measure and fastEquals are built on parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetInfoQuerySchema;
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
 * Protobuf Codec for the CryptoGetInfoQuery model object.
 */
public final class CryptoGetInfoQueryProtoCodec implements Codec<CryptoGetInfoQuery> {
    /**
     * A field that is missing leaves null in the result. A field that is repeated keeps its last
     * value, since each occurrence overwrites the local. maxDepth is checked first and reduced by
     * one for each nested parse.
     */
    @NonNull
    @Override
    public CryptoGetInfoQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            QueryHeader header = null;
            AccountID accountID = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // This is fine, it just means we reached the end of the input
                    break;
                }
                // tag >>> 3 gives the field number and tag & 7 gives the wire type. Tag 10 decodes
                // to field 1 and tag 18 to field 2, both with wire type 2.
                final var field = tag >>> 3;
                // Only the default branch consults this result, to separate unknown field numbers
                // from known ones with an unexpected encoding.
                final FieldDefinition f = CryptoGetInfoQuerySchema.getField(field);
                // Process the field based on its value
                switch (tag) {
                    case 10: {
                        // The length prefix of the embedded header, in bytes.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero length produces the default header without a nested parse.
                            header = QueryHeader.DEFAULT;
                        } else {
                            // Bodies over 2097152 bytes are refused before the limit is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength +
                                        " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // For example, with position 60, length 5 and limit 64, newLimit is
                            // 65, which exceeds the limit. The read is rejected as truncated.
                            final long newLimit = input.position() + messageLength;
                            try {
                                // The BufferUnderflowException becomes a ParseException in the
                                // outer catch.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // A nested parse that stops before newLimit means the declared
                                // length did not match the content.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs even when the nested parse throws, so the outer limit is
                                // always restored.
                                input.limit(oldLimit);
                            }
                        }
                        continue;
                    }
                    // The accountID, field 2, gets the same bounded read as the header.
                    case 18: {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            accountID = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("accountID size " + messageLength +
                                        " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                accountID = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        continue;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field 0 is invalid in protobuf, so the bytes are corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are undefined and cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields fail in strict mode. Otherwise their value is skipped
                        // according to its wire type, with 2097152 passed as the size limit.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            continue;
                        }
                        // A known field number arrived with an unexpected wire type, for instance
                        // field 2 sent as a varint (tag 16).
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }
            // Return the parsed data from the input
            return new CryptoGetInfoQuery(
                    header,
                    accountID);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is. Any other exception is wrapped so that
            // parse only ever throws ParseException.
            if (anyException instanceof ParseException cpe) {
                throw cpe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes header as field 1 and accountID as field 2. Each length prefix is computed with the
     * nested codec's measureRecord.
     */
    @Override
    public void write(@NonNull final CryptoGetInfoQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, CryptoGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, CryptoGetInfoQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
    }

    /**
     * Parses one message and returns how far the position moved. The input is left consumed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * Must mirror write exactly, because enclosing codecs use this size as the length prefix for
     * this message.
     */
    @Override
    public int measureRecord(final CryptoGetInfoQuery data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Equality is decided by parsing the whole input and calling equals. This advances the input
     * and costs a full parse.
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetInfoQuery object, @NonNull final ReadableSequentialData input) throws ParseException {
        return object.equals(parse(input));
    }
}
