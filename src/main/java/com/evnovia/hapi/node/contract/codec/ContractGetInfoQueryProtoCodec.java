/*
 * Converts a ContractGetInfoQuery to and from the protobuf wire format. The record holds two
 * nested messages: a QueryHeader at field 1 and a ContractID at field 2. parse handles each by
 * reading a length prefix, narrowing the input limit to that length, delegating to the nested
 * codec and restoring the limit. Unknown fields are skipped unless strict mode is on. write and
 * measureRecord walk the same two fields in the same order, so they must change together. measure
 * and fastEquals both consume the input by running a full parse.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetInfoQuery;
import com.evnovia.hapi.node.contract.schema.ContractGetInfoQuerySchema;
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
 * Protobuf codec for {@link ContractGetInfoQuery}.
 */
public final class ContractGetInfoQueryProtoCodec implements Codec<ContractGetInfoQuery> {
    @Override
    public @NonNull ContractGetInfoQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Depth falls by one per nested level. With maxDepth 1 the query and its direct children
        // parse, but anything nested inside those children is refused.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader header = null;
            ContractID contractID = null;
            // Fields are accepted in any order. A repeated field overwrites its earlier value, and
            // a field that never appears stays null.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Hitting end of data while reading a tag ends the loop, and the fields read
                    // so far are returned rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition =
                        ContractGetInfoQuerySchema.getField(field);
                // Matching on the full tag means a field is accepted only with wire type 2: tag 10
                // is (1 << 3) | 2 and tag 18 is (2 << 3) | 2.
                switch (tag) {
                    case 10 -> {
                        final int headerSize = input.readVarInt(false);
                        // An empty nested message maps to QueryHeader.DEFAULT without invoking the
                        // nested parser.
                        if (headerSize == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // Lengths over 2097152 bytes (2 MiB) are refused before the limit is
                            // touched.
                            if (headerSize > 2097152) {
                                throw new ParseException("header size " + headerSize + " is greater than max 2097152");
                            }
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested message must fit inside the current limit. With
                                // startPos 40, size 30 and limit 60, it would reach byte 70 and is
                                // rejected as an underflow.
                                if (startPos + headerSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + headerSize);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Any bytes the nested parser leaves unread inside its window are
                                // treated as an error instead of being read as outer fields.
                                if (startPos + headerSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The finally block restores the caller's limit on both success
                                // and failure, so later reads see the full input again.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 2 follows the same length-prefixed, limit-narrowing steps as the
                    // header and shares the size cap and the depth decrement.
                    case 18 -> {
                        final int contractIDSize = input.readVarInt(false);
                        if (contractIDSize == 0) {
                            contractID = ContractID.DEFAULT;
                        } else {
                            if (contractIDSize > 2097152) {
                                throw new ParseException("contractID size " + contractIDSize + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + contractIDSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + contractIDSize);
                                contractID = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + contractIDSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        //noinspection VariableNotUsedInsideIf
                        if (fieldDefinition != null) {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        // A field number missing from the schema fails only in strict mode;
                        // otherwise it is skipped by its wire type, capped at 2097152 bytes.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                    }
                }
            }
            return new ContractGetInfoQuery(
                    header,
                    contractID);
        } catch (final Exception ex) {
            // ParseExceptions from this level or from nested codecs keep their original message.
            // Any other exception is wrapped once.
            if (ex instanceof ParseException) {
                throw (ParseException) ex;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    @Override
    public void write(
            @NonNull final ContractGetInfoQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The header is written before the contract ID, in field-number order. Each nested codec's
        // measureRecord is handed over to size that message.
        ProtoWriterTools.writeMessage(out, ContractGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ContractGetInfoQuerySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
    }

    /**
     * Returns the byte length of one encoded query by parsing it. The position ends up past the
     * message, not back at the mark.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long mark = input.position();
        parse(input);
        return (int) (input.position() - mark);
    }

    @Override
    public int measureRecord(ContractGetInfoQuery data) {
        int size = 0;

        // Must stay in step with write: the same fields, schema definitions and nested
        // measureRecord functions.
        size += ProtoWriterTools.sizeOfMessage(ContractGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractGetInfoQuerySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF::measureRecord);

        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ContractGetInfoQuery item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided by parsing the input into a full record, so the input is consumed
        // even when the answer is false.
        return item.equals(parse(input));
    }
}
