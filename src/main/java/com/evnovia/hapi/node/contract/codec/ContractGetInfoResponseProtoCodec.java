/*
 * Converts a ContractGetInfoResponse to and from the protobuf wire format. The record holds two
 * nested messages: a ResponseHeader at field 1 and a ContractInfo at field 2. parse reads each
 * one's length prefix, narrows the input limit to that window, delegates to the nested codec and
 * restores the limit. It rejects mismatched wire types and skips unknown fields unless strict mode
 * is on. write and measureRecord cover the same two fields in the same order. measure and
 * fastEquals run a full parse and consume the input.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.hapi.node.contract.schema.ContractGetInfoResponseSchema;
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
 * Protobuf codec for {@link ContractGetInfoResponse}.
 */
public final class ContractGetInfoResponseProtoCodec implements Codec<ContractGetInfoResponse> {
    @Override
    public @NonNull ContractGetInfoResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested level receives maxDepth - 1. The ContractInfo parse therefore starts one
        // level lower, and its own children another level lower.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            ContractInfo contractInfo = null;
            // Reading continues while bytes remain up to the current limit. That limit is the
            // nested window when this codec is itself parsing a nested message.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of data while reading a tag ends parsing quietly, and the fields
                    // gathered so far are returned.
                    break;
                }
                // Shifting off three bits leaves the field number. Tag 18 yields field 2, and tag
                // & 7 gives wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition =
                        ContractGetInfoResponseSchema.getField(field);
                // Only tags 10 and 18, fields 1 and 2 as length-delimited, are decoded here. Every
                // other tag goes to the default branch.
                switch (tag) {
                    case 10 -> {
                        final int headerSize = input.readVarInt(false);
                        // A zero-length header is taken as ResponseHeader.DEFAULT with no nested
                        // parse. If the field never appears, header stays null.
                        if (headerSize == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // Sizes above 2097152 bytes (2 MiB) are rejected up front.
                            if (headerSize > 2097152) {
                                throw new ParseException("header size " + headerSize + " is greater than max 2097152");
                            }
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs beyond the enclosing limit. For
                                // example, startPos 10, size 20 and limit 25 would need five bytes
                                // that are not there.
                                if (startPos + headerSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + headerSize);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume its window exactly; anything left
                                // over counts as malformed.
                                if (startPos + headerSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The enclosing limit comes back in finally, so a failure inside
                                // the header does not leave the input truncated.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 2 repeats the header steps: zero length gives ContractInfo.DEFAULT,
                    // then come the size cap, the window check, exact consumption and limit
                    // restore.
                    case 18 -> {
                        final int contractInfoSize = input.readVarInt(false);
                        if (contractInfoSize == 0) {
                            contractInfo = ContractInfo.DEFAULT;
                        } else {
                            if (contractInfoSize > 2097152) {
                                throw new ParseException("contractInfo size " + contractInfoSize + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + contractInfoSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + contractInfoSize);
                                contractInfo = ContractInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + contractInfoSize != input.position()) {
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
                        // A field number in the schema that reached the default branch arrived
                        // with the wrong wire type, for example tag 16 (field 2 as a varint), and
                        // is rejected outright.
                        if (fieldDefinition != null) {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        // A truly unknown field number fails only in strict mode. Otherwise
                        // skipField passes over it by its wire type, up to 2097152 bytes.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                    }
                }
            }
            return new ContractGetInfoResponse(
                    header,
                    contractInfo);
        } catch (final Exception ex) {
            // Nested ParseExceptions are rethrown as they are. Any other exception, such as a
            // buffer underflow or an IOException, is wrapped in a ParseException.
            if (ex instanceof ParseException) {
                throw (ParseException) ex;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    @Override
    public void write(
            @NonNull final ContractGetInfoResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes the header and then the contract info in field-number order. Each call takes the
        // nested codec's write and measureRecord.
        ProtoWriterTools.writeMessage(out, ContractGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ContractGetInfoResponseSchema.CONTRACT_INFO, data.contractInfo(), ContractInfo.PROTOBUF::write, ContractInfo.PROTOBUF::measureRecord);
    }

    /**
     * Returns the encoded length by parsing the message and measuring how far the position moved.
     * The input is left after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long mark = input.position();
        parse(input);
        return (int) (input.position() - mark);
    }

    @Override
    public int measureRecord(ContractGetInfoResponse data) {
        int size = 0;

        // Sums the same fields that write emits. Any field added to write needs a matching size
        // term here.
        size += ProtoWriterTools.sizeOfMessage(ContractGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractGetInfoResponseSchema.CONTRACT_INFO, data.contractInfo(), ContractInfo.PROTOBUF::measureRecord);

        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ContractGetInfoResponse item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole input into a new record and compares it with item using record
        // equality. The input is consumed either way.
        return item.equals(parse(input));
    }
}
