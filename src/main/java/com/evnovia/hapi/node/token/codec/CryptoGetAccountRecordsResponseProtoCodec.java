/*
 * Converts a response holding a header, an account identifier and a repeated list of transaction
 * records to and from the protobuf wire format. The parse loop dispatches on each tag. Singular
 * sub-messages replace their local value, while every record occurrence is parsed separately and
 * appended to a growing list. Each embedded message is read inside a temporarily narrowed buffer
 * limit that is restored afterwards. write and measureRecord walk the fields in the same order,
 * writing the list as one length-delimited entry per record. The measure and fastEquals methods
 * both reuse parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountRecordsResponseSchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * Protobuf Codec for the CryptoGetAccountRecordsResponse model object.
 */
public final class CryptoGetAccountRecordsResponseProtoCodec implements Codec<CryptoGetAccountRecordsResponse> {
    /**
     * header and accountID come back null when absent, and records comes back empty rather than
     * null because it starts as an empty list. maxDepth is validated on entry and passed down
     * decremented to every nested parse, including each record.
     */
    @NonNull
    @Override
    public CryptoGetAccountRecordsResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            ResponseHeader header = null;
            AccountID accountID = null;
            List<TransactionRecord> records = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // This is fine, it just means we reached the end of the input
                    break;
                }
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (26 is 3<<3|2). These
                // are the only shapes the switch accepts.
                final var field = tag >>> 3;
                // Used only in the default branch, to decide whether an unmatched tag is an
                // unknown field or a known field with the wrong wire type.
                final FieldDefinition f = CryptoGetAccountRecordsResponseSchema.getField(field);
                // Process the field based on its value
                switch (tag) {
                    case 10: {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero-length header is taken as the default instance without
                            // calling the nested codec.
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // Oversized lengths are refused before any limit changes.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength +
                                        " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // For example, at position 30 with length 8 and limit 200, the nested
                            // parse is confined to bytes 30 to 37 by a limit of 38.
                            final long newLimit = input.position() + messageLength;
                            try {
                                // A length that reaches past the outer limit means the input is
                                // truncated, and the outer catch reports it as a ParseException.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested codec must consume exactly the declared length, or
                                // the framing is inconsistent.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is put back in finally so that a nested failure does
                                // not leave the outer buffer shrunk.
                                input.limit(oldLimit);
                            }
                        }
                        continue;
                    }
                    // Field 2 uses the same bounded read as the header.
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
                    // Each occurrence of field 3 carries a single record. A repeated message field
                    // is encoded as separate tag-and-length entries, one per element.
                    case 26: {
                        final int messageLength = input.readVarInt(false);
                        TransactionRecord item;
                        if (messageLength == 0) {
                            // An empty body still adds one element, the default record, instead of
                            // being dropped.
                            item = TransactionRecord.DEFAULT;
                        } else {
                            // This caps the byte length of one record, not the number of records.
                            // The count is checked separately below.
                            if (messageLength > 2097152) {
                                throw new ParseException("records size " + messageLength +
                                        " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Every record gets maxDepth - 1, so a long list does not use up
                                // depth; only nesting does.
                                item = TransactionRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // A record that parses short of its declared length is rejected so
                                // the next tag is not read from the middle of its body.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count check runs before the append, so at most 2097152 records are
                        // accepted, and the next one raises a ParseException.
                        if (records.size() >= 2097152) {
                            throw new ParseException("records size " + records.size() +
                                    " is greater than max 2097152");
                        }
                        // The list returned by addToList replaces the current one, so records
                        // always refers to the latest list.
                        records = ProtoParserTools.addToList(records, item);
                        continue;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 cannot occur in valid protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types beyond 5 are undefined, and ProtoConstants.get needs a
                        // defined one.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields fail in strict mode. Otherwise they are skipped by wire
                        // type, with 2097152 given as the size limit.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            continue;
                        }
                        // A known field whose tag matched no case arrived with an unexpected wire
                        // type. One example is field 3 as a varint, tag 24.
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }
            // Return the parsed data from the input
            return new CryptoGetAccountRecordsResponse(
                    header,
                    accountID,
                    records);
        } catch (final Exception anyException) {
            // ParseExceptions keep their original message. Other exceptions, including the buffer
            // exceptions used for framing errors, are wrapped.
            if (anyException instanceof ParseException cpe) {
                throw cpe;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final CryptoGetAccountRecordsResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in number order: header, accountID, then the record list.
        ProtoWriterTools.writeMessage(out, CryptoGetAccountRecordsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, CryptoGetAccountRecordsResponseSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        // Writes the records as repeated field 3 entries, each with its own length prefix computed
        // through TransactionRecord's measureRecord.
        ProtoWriterTools.writeMessageList(out, CryptoGetAccountRecordsResponseSchema.RECORDS, data.records(), TransactionRecord.PROTOBUF::write, TransactionRecord.PROTOBUF::measureRecord);
    }

    /**
     * Measures by parsing and subtracting positions. The input stays advanced past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * Sums the same three contributions that write produces, with the list sized entry by entry.
     * Enclosing codecs rely on this total for their length prefixes.
     */
    @Override
    public int measureRecord(final CryptoGetAccountRecordsResponse data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsResponseSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(CryptoGetAccountRecordsResponseSchema.RECORDS, data.records(), TransactionRecord.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * This costs a full parse of the input followed by an equals comparison. It does not compare
     * bytes.
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetAccountRecordsResponse object, @NonNull final ReadableSequentialData input) throws ParseException {
        return object.equals(parse(input));
    }
}
