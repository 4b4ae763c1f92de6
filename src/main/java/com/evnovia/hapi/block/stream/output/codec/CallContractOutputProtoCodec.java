/*
 * Decodes and encodes the protobuf wire form of a CallContractOutput, a message with a repeated
 * sidecars field (1) and a single contract_call_result field (2), both holding nested messages.
 * parse walks the input tag by tag. Around each nested message it narrows the input limit and
 * hands that slice to the nested type's own PROTOBUF codec, then builds the record from the
 * collected values. write and measureRecord go over the same two fields in the same order, so the
 * size measureRecord returns matches what write emits. measure and fastEquals both run a full
 * parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.block.stream.output.schema.CallContractOutputSchema;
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
 * Handles the serialization and deserialization of CallContractOutput objects.
 */
public final class CallContractOutputProtoCodec implements Codec<CallContractOutput> {
    /**
     * Reads fields until the input has no bytes left, so the caller must set the input limit to
     * the end of this message, as this parser does before each nested call. A maxDepth of 0 still
     * parses this level, but nested messages are handed -1.
     */
    @Override
    @NonNull
    public CallContractOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting empty means a message with no sidecars field yields an empty list, while a
            // missing contract_call_result stays null.
            List<TransactionSidecarRecord> sidecars = Collections.emptyList();
            ContractFunctionResult contractCallResult = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of data while reading a tag ends the message at a field boundary
                    // instead of failing the parse.
                    break;
                }
                // A tag packs the field number above three wire-type bits: tag 10 is field 1 with
                // wire type 2 (length-delimited), and tag 18 is field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = CallContractOutputSchema.getField(field);
                // Switching on the whole tag rather than the field means a known field arriving
                // with another wire type falls through to default.
                switch (tag) {
                    // field 1 (sidecars), length-delimited
                    case 10 -> {
                        final TransactionSidecarRecord value;
                        final var len = input.readVarInt(false);
                        // A zero length is an empty nested message, so the shared DEFAULT instance
                        // is used without calling the nested parser.
                        if (len == 0) {
                            value = TransactionSidecarRecord.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("sidecars size " + len + " is greater than max 2097152");
                            }
                            // Save the outer limit, then cap the input at the end of this nested
                            // message so the nested parser's own loop stops exactly there.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A declared length that reaches past the current limit means the
                                // bytes are not there; e.g. startPos 100, len 50 and limit 120
                                // would end at 150, so this throws.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value =
                                        TransactionSidecarRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly len bytes; stopping short
                                // leaves unread bytes and is reported as an overflow.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps a failed nested parse
                                // from leaving the caller's view of the input shrunk.
                                input.limit(limitBefore);
                            }
                        }
                        // Each occurrence of field 1 appends one element, and the count is checked
                        // before adding, so at most 2097152 sidecars are kept.
                        if (sidecars.size() >= 2097152) {
                            throw new ParseException(
                                    "sidecars size " + sidecars.size() + " is greater than max 2097152");
                        }
                        sidecars = ProtoParserTools.addToList(sidecars, value);
                    }
                    // field 2 (contract_call_result), length-delimited
                    case 18 -> {
                        final ContractFunctionResult value;
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("contract_call_result size " + len
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated contract_call_result overwrites the earlier one, so the last
                        // occurrence wins.
                        contractCallResult = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types 6 and 7 are
                        // undefined.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // An unknown field throws only in strict mode; otherwise its bytes are
                            // skipped by wire type, with 2097152 as the limit argument, and
                            // parsing goes on. Example: tag 24 is field 3, wire type 0.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reaching here means the schema knows the field but its wire type is
                            // not the one handled above, e.g. tag 8 is field 1 sent as a varint.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new CallContractOutput(sidecars, contractCallResult);
        } catch (final Exception anyException) {
            // A ParseException passes through as is; any other exception, such as the buffer and
            // IO errors thrown above, is wrapped in one.
            throw anyException instanceof ParseException parseException ? parseException : new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final CallContractOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Sidecars go out first as field 1, then contract_call_result as field 2; each nested
        // message is prefixed with the length its codec's measureRecord gives.
        ProtoWriterTools.writeMessageList(
                out,
                CallContractOutputSchema.SIDECARS,
                data.sidecars(),
                TransactionSidecarRecord.PROTOBUF::write,
                TransactionSidecarRecord.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                CallContractOutputSchema.CONTRACT_CALL_RESULT,
                data.contractCallResult(),
                ContractFunctionResult.PROTOBUF::write,
                ContractFunctionResult.PROTOBUF::measureRecord);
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
        // Runs a full parse from the current position and returns the bytes consumed, as the
        // position difference narrowed to int.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * Sums the encoded sizes of the same two fields write emits, using each nested codec's own
     * measureRecord.
     */
    @Override
    public int measureRecord(CallContractOutput data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(
                CallContractOutputSchema.SIDECARS,
                data.sidecars(),
                TransactionSidecarRecord.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                CallContractOutputSchema.CONTRACT_CALL_RESULT,
                data.contractCallResult(),
                ContractFunctionResult.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * There is no shortcut comparison: the input is parsed completely and compared with equals, so
     * its position ends past the message.
     */
    @Override
    public boolean fastEquals(@NonNull CallContractOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
