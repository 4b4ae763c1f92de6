/*
 * Encodes and decodes CreateContractOutput on the protobuf wire: field 1 holds repeated
 * TransactionSidecarRecord messages and field 2 a single ContractFunctionResult. parse reads tags
 * in a loop. It confines the input to each nested message's declared length while that type's
 * PROTOBUF codec parses it, and assembles the record at the end. write emits field 1 then field 2,
 * and measureRecord adds up the sizes of the same fields, so the two agree. measure and fastEquals
 * rely on a complete parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateContractOutputSchema;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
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
 * Handles the serialization and deserialization of CreateContractOutput objects.
 */
public final class CreateContractOutputProtoCodec implements Codec<CreateContractOutput> {
    /**
     * Stops when the input has no bytes remaining, so the limit must mark the end of this message.
     * Nested messages get maxDepth - 1, and a negative maxDepth fails before anything is read.
     */
    @Override
    @NonNull
    public CreateContractOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing field 1 leaves an empty list and a missing field 2 leaves null.
            List<com.evnovia.hapi.streams.TransactionSidecarRecord> sidecars = Collections.emptyList();
            ContractFunctionResult contractCreateResult = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Reaching end of stream while reading a tag is treated as the end of the
                    // message.
                    break;
                }
                // E.g. tag 18 gives field 18 >>> 3 = 2 and wire type 18 & 7 = 2, which is
                // length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = CreateContractOutputSchema.getField(field);
                // Matching the full tag means only the length-delimited form of each field is
                // accepted by these cases.
                switch (tag) {
                    // field 1 (sidecars), length-delimited
                    case 10 -> {
                        TransactionSidecarRecord value;
                        final var len = input.readVarInt(false);
                        // An empty nested message maps to the DEFAULT instance and skips the
                        // nested parse.
                        if (len == 0) {
                            value = TransactionSidecarRecord.DEFAULT;
                        } else {
                            // Lengths above 2097152 are rejected before the limit is touched.
                            if (len > 2097152) {
                                throw new ParseException("sidecars size " + len + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // E.g. startPos 40, len 30, limit 60: the message would end at 70,
                                // past the available data, so this throws.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit at the message's end, the nested parser sees only
                                // its own bytes.
                                input.limit(startPos + len);
                                value = TransactionSidecarRecord.PROTOBUF.parse(input ,strictMode, maxDepth -1);
                                // Any count of consumed bytes other than exactly len is an error.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit comes back in finally, so a failing nested parse
                                // does not leave it narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // The check runs before the add, which caps the list at 2097152 entries.
                        if (sidecars.size() >= 2097152) {
                            throw new ParseException("sidecars size " + sidecars.size() + " is greater than max 2097152");
                        }
                        sidecars = ProtoParserTools.addToList(sidecars, value);
                    }
                    // field 2 (contract_create_result), length-delimited
                    case 18 -> {
                        ContractFunctionResult value;
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("contract_create_result size " + len + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ContractFunctionResult.PROTOBUF.parse(input ,strictMode, maxDepth -1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Only the last contract_create_result in the input is kept.
                        contractCreateResult = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // A tag with field 0, or with wire type 6 or 7, is malformed.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // In non-strict mode unknown fields are skipped by wire type, with
                            // 2097152 as the limit argument, and are not kept.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // The field is known but came with an unexpected wire type, e.g. tag
                            // 16 is field 2 as a varint.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new CreateContractOutput(
                    sidecars,
                    contractCreateResult
                );
        } catch (final Exception anyException) {
            // Failures that are not already a ParseException, such as the buffer exceptions above,
            // are wrapped in one.
            throw anyException instanceof ParseException parseException ? parseException : new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final CreateContractOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each nested message is prefixed with a length computed by the nested codec's
        // measureRecord.
        ProtoWriterTools.writeMessageList(out, CreateContractOutputSchema.SIDECARS, data.sidecars(), TransactionSidecarRecord.PROTOBUF::write, TransactionSidecarRecord.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, CreateContractOutputSchema.CONTRACT_CREATE_RESULT, data.contractCreateResult(), ContractFunctionResult.PROTOBUF::write, ContractFunctionResult.PROTOBUF::measureRecord);
    }

    /**
     * Measures the size of the input data buffer read in during parsing that is
     * represented by the object.
     *
     * @param input The input can be in a streaming or non-streaming mode
     * @return size of the encoded data in bytes
     * @throws ParseException if the object cannot be parsed
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Gives the byte count consumed by a full parse from the current position, cast to int.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(CreateContractOutput data) {
        int size = 0;
        // Must stay in step with write, using the same fields, schema entries and nested sizers.
        size += ProtoWriterTools.sizeOfMessageList(CreateContractOutputSchema.SIDECARS, data.sidecars(), TransactionSidecarRecord.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CreateContractOutputSchema.CONTRACT_CREATE_RESULT, data.contractCreateResult(), ContractFunctionResult.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull CreateContractOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the full message and compares it with equals, which moves the input position to
        // the message's end.
        return item.equals(parse(input));
    }
}
