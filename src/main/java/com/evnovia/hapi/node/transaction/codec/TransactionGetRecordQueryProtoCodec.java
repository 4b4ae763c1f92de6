/*
 * Converts TransactionGetRecordQuery values to and from protobuf wire bytes. parse reads tag after
 * tag until the input runs out, fills four locals (two nested messages and two flags), and then
 * builds the record from them; write emits the same four fields in field-number order. Each nested
 * message is parsed by narrowing the input's limit to its declared length and handing the input to
 * that type's PROTOBUF codec with one less depth, then restoring the limit. measureRecord must
 * report exactly the bytes write produces. measure and fastEquals both work by running a full
 * parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetRecordQuery;
import com.evnovia.hapi.node.transaction.schema.TransactionGetRecordQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for processing {@link TransactionGetRecordQuery} objects to and from protobuf.
 */
public final class TransactionGetRecordQueryProtoCodec implements Codec<TransactionGetRecordQuery> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TransactionGetRecordQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Depth budget check comes first. Each nested message is parsed with maxDepth - 1, so a
        // chain deeper than the starting value ends with some nested call receiving -1 and failing
        // here before it reads anything.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // These are the values kept when a field never appears in the input: both messages stay
        // null and both flags stay false. A field seen more than once keeps its last value,
        // because each case simply overwrites its local.
        com.evnovia.hapi.node.base.QueryHeader header = null;
        com.evnovia.hapi.node.base.TransactionID transactionID = null;
        boolean includeDuplicates = false;
        boolean includeChildRecords = false;
        try {

            int tag = 0;
            // Reads until the current limit. Inside a nested parse the caller has shrunk that
            // limit, so the loop stops at the end of the sub-message rather than at the end of the
            // whole buffer.
            while (input.hasRemaining()) {
                /* We want to quickly read and provide an end-of-stream indicator if there is nothing left to read */
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the loop normally, and the
                    // fields read so far are returned.
                    break;
                }
                // The low three bits of a tag hold the wire type and the remaining bits hold the
                // field number; for tag 18, 18 >>> 3 = 2 and 18 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TransactionGetRecordQuerySchema.getField(field);
                // Cases match the whole tag, so field and wire type must both fit. Tags 10 and 18
                // are fields 1 and 2 as length-delimited values (type 2), and 24 and 32 are fields
                // 3 and 4 as varints (type 0). A known field arriving with any other wire type
                // falls through to default.
                switch (tag) {
                    case 10:
                        {
                            // field TransactionGetRecordQuery.header of type QueryHeader
                            long oldLimit = 0;
                            // The outer limit is saved so that it can be restored after the nested
                            // parse and used to check that the declared length fits.
                            oldLimit = input.limit();
                            final int len;
                            com.evnovia.hapi.node.base.QueryHeader value = null;
                            len = input.readVarInt(false);
                            // A zero length means an empty nested message, so DEFAULT is used
                            // without recursing and no depth is spent.
                            if (len == 0) {
                                value = com.evnovia.hapi.node.base.QueryHeader.DEFAULT;
                            } else {
                                // Declared lengths above 2097152 are rejected before any byte of
                                // the nested message is read.
                                if (len > 2097152) {
                                    throw new ParseException("header size " + len + " is greater than max "
                                            + 2097152);
                                }
                                long beforePos = 0;
                                try {
                                    {
                                        beforePos = input.position();
                                        // The sub-message must end within the outer limit. With
                                        // position 5, length 7 and outer limit 20, it ends at 12
                                        // and passes; length 18 would end at 23 and throw.
                                        if (beforePos + len > oldLimit) {
                                            throw new java.nio.BufferUnderflowException();
                                        }
                                        // Narrowing the limit to the sub-message end makes the
                                        // nested codec see only its own bytes.
                                        input.limit(beforePos + len);
                                        // ===| Parse the nested field |===
                                        final int newDepth = maxDepth - 1;
                                        value =
                                                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(
                                                        input, strictMode, newDepth);
                                        final long afterPos = beforePos + len;
                                        // A nested parse that does not end exactly at beforePos +
                                        // len is treated as malformed input.
                                        if (afterPos != input.position()) {
                                            throw new java.nio.BufferOverflowException();
                                        }
                                    }
                                } finally {
                                    // The limit is restored in finally so the outer loop reads up
                                    // to its own limit again, even when the nested parse throws.
                                    input.limit(oldLimit);
                                }
                            }
                            // A repeated header tag replaces the earlier value rather than merging
                            // with it.
                            header = value;
                            break;
                        }
                    // Follows the same length-delimited steps as field 1, using TransactionID's
                    // codec and DEFAULT.
                    case 18:
                        {
                            // field TransactionGetRecordQuery.transactionID of type TransactionID
                            long oldLimit = 0;
                            oldLimit = input.limit();
                            final int len;
                            com.evnovia.hapi.node.base.TransactionID value = null;
                            len = input.readVarInt(false);
                            if (len == 0) {
                                value = com.evnovia.hapi.node.base.TransactionID.DEFAULT;
                            } else {
                                if (len > 2097152) {
                                    throw new ParseException("transactionID size " + len + " is greater than max "
                                            + 2097152);
                                }
                                long beforePos = 0;
                                try {
                                    {
                                        beforePos = input.position();
                                        if (beforePos + len > oldLimit) {
                                            throw new java.nio.BufferUnderflowException();
                                        }
                                        input.limit(beforePos + len);
                                        // ===| Parse the nested field |===
                                        final int newDepth = maxDepth - 1;
                                        value =
                                                com.evnovia.hapi.node.base.TransactionID.PROTOBUF.parse(
                                                        input, strictMode, newDepth);
                                        final long afterPos = beforePos + len;
                                        if (afterPos != input.position()) {
                                            throw new java.nio.BufferOverflowException();
                                        }
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            transactionID = value;
                            break;
                        }
                    case 24:
                        {
                            // field TransactionGetRecordQuery.includeDuplicates of type boolean
                            final boolean value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                            includeDuplicates = value;
                            break;
                        }
                    case 32:
                        {
                            // field TransactionGetRecordQuery.include_child_records of type boolean
                            final boolean value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                            includeChildRecords = value;
                            break;
                        }
                    default:

                        // Only unmatched tags get here, so the wire type is extracted to validate
                        // the tag and to skip its value.
                        final int wiretype = tag & 7;
                        // Tags 0 to 7 carry field number 0, which protobuf does not allow.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined in protobuf and cannot be skipped.
                        if (wiretype > 5) {
                            throw new IOException("Cannot understand wire_type of " + wiretype);
                        }

                        // A field number the schema does not know fails in strict mode; otherwise
                        // its value is skipped according to its wire type and parsing continues.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            com.evnovia.pbj.runtime.ProtoParserTools.skipField(
                                    input,
                                    com.evnovia.pbj.runtime.ProtoConstants.get(wiretype),
                                    2097152L);
                        } else { // We know about this field but got a wire type that doesn't match our schema
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wiretype
                                    + "]");
                        }
                }
            }

            // Build the object
            return new TransactionGetRecordQuery(header, transactionID, includeDuplicates, includeChildRecords);
        } catch (Exception anyException) {
            // Every failure leaves this method as a ParseException. ParseExceptions pass through
            // unchanged, and anything else is wrapped, including the IOExceptions thrown above and
            // the java.nio buffer exceptions from the length checks.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                // something wrong happened, re-wrap in a ParseException
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TransactionGetRecordQuery data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Fields are written in field-number order, 1 to 4, each with its schema definition so the
        // writer can build the matching tag.
        final FieldDefinition fd_1 = TransactionGetRecordQuerySchema.HEADER;

        // The measureRecord reference gives writeMessage the nested message's size, which a
        // length-delimited field needs before its bytes.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out,
                fd_1,
                data.header(),
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::write,
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);

        final FieldDefinition fd_2 = TransactionGetRecordQuerySchema.TRANSACTION_ID;

        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out,
                fd_2,
                data.transactionID(),
                com.evnovia.hapi.node.base.TransactionID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TransactionID.PROTOBUF::measureRecord);

        final FieldDefinition fd_3 = TransactionGetRecordQuerySchema.INCLUDE_DUPLICATES;

        // Both flags pass true as the final argument here and in measureRecord. The two calls must
        // stay in step, or the measured size will not match the written bytes.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(out, fd_3, data.includeDuplicates(), true);
        final FieldDefinition fd_4 = TransactionGetRecordQuerySchema.INCLUDE_CHILD_RECORDS;

        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(out, fd_4, data.includeChildRecords(), true);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing: the message is read from the current position and the number of
        // bytes consumed is returned, so the input is left advanced past the message.
        final var pos = input.position();
        // Calls the one-argument parse inherited from Codec, not the three-argument version above.
        parse(input);
        final var pos2 = input.position();
        return (int) (pos2 - pos);
    }

    @Override
    public int measureRecord(TransactionGetRecordQuery data) {
        // Sums the same four fields that write emits, using the matching size helpers, so the
        // result equals the byte count write produces for data.
        int size = 0;

        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                TransactionGetRecordQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);

        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                TransactionGetRecordQuerySchema.TRANSACTION_ID,
                data.transactionID(),
                TransactionID.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBoolean(
                TransactionGetRecordQuerySchema.INCLUDE_DUPLICATES, data.includeDuplicates(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBoolean(
                TransactionGetRecordQuerySchema.INCLUDE_CHILD_RECORDS, data.includeChildRecords(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull TransactionGetRecordQuery item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by decoding the whole input and calling the record's equals. This costs a full
        // parse, and bad input throws ParseException instead of returning false.
        return item.equals(parse(input));
    }
}
