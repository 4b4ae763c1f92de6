/*
 * Converts a query holding a header and an account identifier to and from the protobuf wire
 * format, reading from and writing to sequential buffers. Parsing reads the input one tag at a
 * time. Each length-delimited sub-message goes to its own type's codec while the read limit is
 * temporarily narrowed, and the immutable query is built only after the loop ends. Writing and
 * measureRecord visit the same two fields in the same order, so the size that measureRecord
 * reports matches the bytes that write emits. The measure and fastEquals methods both reuse parse
 * instead of scanning the bytes a second way.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountRecordsQuerySchema;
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
 * Protobuf Codec for the CryptoGetAccountRecordsQuery model object.
 */
public final class CryptoGetAccountRecordsQueryProtoCodec implements Codec<CryptoGetAccountRecordsQuery> {
    /**
     * If the header or accountID field never appears, it stays null in the result. If a field
     * appears more than once, the last occurrence wins, because each one overwrites the same
     * local. maxDepth is checked before anything is read, and every nested parse receives it
     * reduced by one.
     */
    @NonNull
    @Override
    public CryptoGetAccountRecordsQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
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
                // The low three bits of a tag are the wire type and the rest is the field number.
                // Tag 10 is 1<<3|2, field 1 with wire type 2, and tag 18 is field 2 with wire type
                // 2, the length-delimited form used for embedded messages.
                final var field = tag >>> 3;
                // The schema lookup happens before the switch, but only the default branch uses
                // it, to tell a field number the schema knows from one it does not.
                final FieldDefinition f = CryptoGetAccountRecordsQuerySchema.getField(field);
                // Process the field based on its value
                switch (tag) {
                    case 10: {
                        // The varint after the tag gives the byte length of the embedded header
                        // body.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty body becomes the shared default header without calling the
                            // nested codec.
                            header = QueryHeader.DEFAULT;
                        } else {
                            // Lengths above 2097152 are rejected before the buffer limit is
                            // touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength +
                                        " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // For example, at position 40 with length 12 and limit 100, the new
                            // limit is 52, so the nested parse can see only those 12 bytes.
                            final long newLimit = input.position() + messageLength;
                            try {
                                // A length that runs past the current limit means the body is
                                // truncated. The outer catch turns this BufferUnderflowException
                                // into a ParseException.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the narrowed limit. Ending
                                // early means the declared length and the actual body disagree.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so a nested parse that throws
                                // never leaves the caller's buffer with the narrowed limit.
                                input.limit(oldLimit);
                            }
                        }
                        continue;
                    }
                    // The accountID field gets the same bounded sub-message read as the header,
                    // but under field 2 and with its own size message.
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
                        // Field number 0 is never valid in protobuf, so a tag that yields it means
                        // the input is corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 through 5 are defined, and ProtoConstants.get needs
                        // one of them to skip the field below.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            // In strict mode an unrecognised field is an error. Otherwise its
                            // value is skipped according to its wire type, and 2097152 is passed
                            // as the size limit.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            continue;
                        }
                        // Reached only for a field number the schema knows that arrived with a tag
                        // no case matches, such as field 1 sent as a varint (tag 8).
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }
            // Return the parsed data from the input
            return new CryptoGetAccountRecordsQuery(
                    header,
                    accountID);
        } catch (final Exception anyException) {
            // ParseExceptions, including those from nested codecs and the depth and size checks,
            // pass through unchanged. Everything else is wrapped, such as the IOExceptions and
            // buffer exceptions thrown above, so callers see a single exception type.
            if (anyException instanceof ParseException cpe) {
                throw cpe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes header as field 1 and then accountID as field 2. The measureRecord reference lets the
     * writer compute each length prefix before it writes that body.
     */
    @Override
    public void write(@NonNull final CryptoGetAccountRecordsQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, CryptoGetAccountRecordsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, CryptoGetAccountRecordsQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
    }

    /**
     * Gets the encoded size by parsing one message and subtracting positions. The input is
     * consumed, so a caller that wants to read it again must move the position back itself.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * Has to agree field for field with write. Enclosing codecs pass this method to writeMessage
     * to produce length prefixes, so any mismatch corrupts their output.
     */
    @Override
    public int measureRecord(final CryptoGetAccountRecordsQuery data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Rather than comparing bytes, this fully parses the input, advancing its position, and
     * compares the result with equals.
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetAccountRecordsQuery object, @NonNull final ReadableSequentialData input) throws ParseException {
        return object.equals(parse(input));
    }
}
