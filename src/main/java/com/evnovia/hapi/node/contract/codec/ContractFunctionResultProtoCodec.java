/*
 * Converts a ContractFunctionResult to and from protobuf wire bytes. Parsing reads tag after tag
 * until the input runs out and dispatches on the full tag, so the field number and the wire type
 * must both match. Each value is collected in a local, and the immutable result is built once at
 * the end. Nested messages are read by narrowing the input limit to the declared length and
 * recursing with one less depth; repeated fields are appended, and the two wrapped values are
 * unwrapped by hand. write and measureRecord walk the same fields in field-number order with
 * matching ProtoWriterTools helpers, while measure and fastEquals reuse parse; the codec keeps no
 * state of its own.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.contract.schema.ContractFunctionResultSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Defines encoding and decoding methods for {@link ContractFunctionResult}.
 */
public final class ContractFunctionResultProtoCodec implements Codec<ContractFunctionResult> {
    /**
     * Parses data into an object.
     * @param input The input to read the data from.
     * @param strictMode If {@code true}, the parser will reject any content in input containing any unknown fields.
     * @param maxDepth A guard against malicious or malformed data resulting in a stack overflow.
     * @return The parsed object
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    public ContractFunctionResult parse(@NonNull final ReadableSequentialData input, final boolean strictMode, int maxDepth) throws ParseException {
        // Each nested parse passes maxDepth - 1, so a negative value means nesting went too deep.
        // With maxDepth 0 the top level still parses, and zero-length nested messages also pass
        // because they take DEFAULT without recursing, but any non-empty nested message fails here
        // one level down.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any Exception thrown inside, including buffer and I/O exceptions, reaches the catch at
        // the end and leaves as a ParseException.
        try {
            // A field absent from the input keeps its start value. Singular messages, evmAddress
            // and signerNonce end up null, while the scalars, bytes and string take zero, empty
            // bytes or the empty string.
            com.evnovia.hapi.node.base.ContractID contractID = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes contractCallResult = Bytes.EMPTY;
            String errorMessage = "";
            com.evnovia.pbj.runtime.io.buffer.Bytes bloom = Bytes.EMPTY;
            long gasUsed = 0L;
            // Repeated fields start as the empty list and are replaced by whatever
            // ProtoParserTools.addToList returns, so each append assigns the returned list back.
            List<com.evnovia.hapi.node.contract.ContractLoginfo> logInfo = Collections.emptyList();
            List<com.evnovia.hapi.node.base.ContractID> createdContractIDs = Collections.emptyList();
            com.evnovia.pbj.runtime.io.buffer.Bytes evmAddress = null;
            long gas = 0L;
            long amount = 0L;
            com.evnovia.pbj.runtime.io.buffer.Bytes functionParameters = Bytes.EMPTY;
            com.evnovia.hapi.node.base.AccountID senderId = null;
            List<com.evnovia.hapi.node.contract.ContractNonceInfo> contractNonces = Collections.emptyList();
            // A boxed Long lets null mean the wrapper never appeared, which stays distinct from an
            // empty wrapper that decodes to 0.
            java.lang.Long signerNonce = null;
            // Fields may arrive in any order; a singular field seen twice keeps its last value
            // because each case simply assigns its local, while repeated fields append.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data exactly at a tag boundary ends the loop normally; an
                    // exception while reading a field's value is not caught here and ends up as a
                    // ParseException.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break; // We are at the end of the input, break out of the loop
                }
                // The low three bits of a tag are the wire type and the rest the field number; for
                // example tag 50 is 6 << 3 | 2, field 6 with the length-delimited wire type.
                final int field = tag >>> 3;
                // Only the default branch uses this lookup, where it separates field numbers the
                // schema lacks from known fields sent with the wrong wire type.
                final FieldDefinition f = ContractFunctionResultSchema.getField(field);
                // Switching on the whole tag means a known field encoded with an unexpected wire
                // type misses every case and lands in default.
                switch (tag) {
                    case 10 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.contractID
                        com.evnovia.hapi.node.base.ContractID value;
                        // A length of zero is a present but empty message, decoded as DEFAULT
                        // without recursing, which differs from the field being absent (null).
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            // The cap is checked before any limit change, so an oversized length
                            // fails without touching the input's bounds.
                            if (messageLength > 2097152) throw new ParseException("contractID size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that reaches past the current limit means the
                                // message is truncated; at position 100 with limit 120, a length
                                // of 30 would need bytes up to 130 and fails here.
                                if (startPos + messageLength > limitBefore) throw new java.nio.BufferUnderflowException();
                                // Narrowing the limit confines the nested parse to its own bytes,
                                // since its loop runs only while input remains.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length;
                                // stopping short leaves bytes unread, and that is rejected here.
                                if (startPos + messageLength != input.position()) throw new java.nio.BufferOverflowException();
                            } finally {
                                // Restoring the old limit in finally keeps the outer bounds
                                // correct even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        contractID = value;
                    }
                    case 18 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.contractCallResult
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, 2097152);
                        contractCallResult = value;
                    }
                    case 26 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.errorMessage
                        String value;
                        value = ProtoParserTools.readString(input, 2097152);
                        errorMessage = value;
                    }
                    case 34 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.bloom
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, 2097152);
                        bloom = value;
                    }
                    case 40 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.gasUsed
                        long value;
                        value = ProtoParserTools.readUint64(input);
                        gasUsed = value;
                    }
                    case 50 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.logInfo
                        com.evnovia.hapi.node.contract.ContractLoginfo value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.contract.ContractLoginfo.DEFAULT;
                        } else {
                            // Each element of repeated logInfo arrives under its own tag 50 and is
                            // length-checked and parsed on its own, like contractID.
                            if (messageLength > 2097152) throw new ParseException("logInfo size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.contract.ContractLoginfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new java.nio.BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so the list holds at most 2097152
                        // elements; the element that would go past that fails the parse.
                        if (logInfo.size() >= 2097152) throw new ParseException("logInfo size " + logInfo.size() + " is greater than max 2097152");
                        logInfo = ProtoParserTools.addToList(logInfo, value);
                    }
                    case 58 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.createdContractIDs
                        com.evnovia.hapi.node.base.ContractID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) throw new ParseException("createdContractIDs size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new java.nio.BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The same element-count cap applies to createdContractIDs, field 7 (tag
                        // 58 is 7 << 3 | 2).
                        if (createdContractIDs.size() >= 2097152) throw new ParseException("createdContractIDs size " + createdContractIDs.size() + " is greater than max 2097152");
                        createdContractIDs = ProtoParserTools.addToList(createdContractIDs, value);
                    }
                    // Tag 74 is field 9 with wire type 2: the address arrives inside a wrapper
                    // message whose field 1 holds the bytes.
                    case 74 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.evmAddress
                        Bytes value;
                        // Parse the wrapper message
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // A zero-size wrapper yields Bytes.EMPTY, so evmAddress is null only when
                        // tag 74 never appears.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new java.nio.BufferUnderflowException();
                            // Limiting the input to the wrapper keeps the byte read inside it.
                            input.limit(input.position() + valueTypeMessageSize);
                            // Parse the single field in the wrapper message
                            final int valueFieldTag = input.readVarInt(false);
                            // These inner-tag checks run only when the JVM has assertions enabled;
                            // a failure throws AssertionError, an Error that the catch below does
                            // not turn into a ParseException.
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, 2097152);
                            // Restores the outer limit so the loop resumes at the next outer
                            // field.
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        evmAddress = value;
                    }
                    case 80 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.gas
                        long value;
                        // gas and amount are plain int64 varints under tags 80 and 88, that is
                        // fields 10 and 11 with wire type 0.
                        value = ProtoParserTools.readInt64(input);
                        gas = value;
                    }
                    case 88 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.amount
                        long value;
                        value = ProtoParserTools.readInt64(input);
                        amount = value;
                    }
                    case 98 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.functionParameters
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, 2097152);
                        functionParameters = value;
                    }
                    case 106 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.senderId
                        com.evnovia.hapi.node.base.AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) throw new ParseException("sender_id size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // senderId is an AccountID parsed the same way as contractID,
                                // under tag 106 (field 13).
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new java.nio.BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        senderId = value;
                    }
                    case 114 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.contractNonces
                        com.evnovia.hapi.node.contract.ContractNonceInfo value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.contract.ContractNonceInfo.DEFAULT;
                        } else {
                            if (messageLength > 2097152) throw new ParseException("contract_nonces size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.contract.ContractNonceInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new java.nio.BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same element-count cap as logInfo, applied to each contractNonces entry
                        // before it is appended.
                        if (contractNonces.size() >= 2097152) throw new ParseException("contract_nonces size " + contractNonces.size() + " is greater than max 2097152");
                        contractNonces = ProtoParserTools.addToList(contractNonces, value);
                    }
                    // Tag 122 is field 15; the nonce is wrapped like evmAddress, but its inner
                    // field 1 is a varint (wire type 0) read as int64.
                    case 122 -> { // Field com.evnovia.hapi.node.contract.ContractFunctionResult.signerNonce
                        java.lang.Long value;
                        // Parse the wrapper message
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new java.nio.BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            // Parse the single field in the wrapper message
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit);
                        } else {
                            // An empty wrapper gives 0 rather than null, so null still means the
                            // field never appeared.
                            value = 0L;
                        }
                        signerNonce = value;
                    }
                    default -> {
                        // Only tags that matched no case get here; the checks run from most basic
                        // to most specific.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, so any tag from 0 through 7 fails at
                        // once.
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // Reached when the schema knows the field number but the tag matched
                            // no case, as with tag 16, field 2 sent with wire type 0 instead of 2.
                            throw new java.io.IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The argument order must match the ContractFunctionResult constructor; building it
            // once after the loop lets fields arrive in any order.
            return new com.evnovia.hapi.node.contract.ContractFunctionResult(contractID, contractCallResult, errorMessage, bloom, gasUsed, logInfo, createdContractIDs, evmAddress, gas, amount, functionParameters, senderId, contractNonces, signerNonce);
        } catch (Exception anyException) {
            // Rethrow parse exceptions as they are; wrap anything else, keeping it as the cause.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * Writes a {@link ContractFunctionResult} to the {@code out} {@link WritableSequentialData}.
     *
     * @param data The object to write. Cannot be null.
     * @param out The {@link WritableSequentialData} to write to. Cannot be null.
     * @throws IOException If there is a problem writing the data.
     * @throws NullPointerException if any of the arguments are null.
     */
    @Override
    public void write(@NonNull final ContractFunctionResult data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field number. Each nested message helper receives both
        // the nested type's write and its measureRecord.
        ProtoWriterTools.writeMessage(out, ContractFunctionResultSchema.CONTRACT_ID, data.contractID(), com.evnovia.hapi.node.base.ContractID.PROTOBUF::write, com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, ContractFunctionResultSchema.CONTRACT_CALL_RESULT, data.contractCallResult(), true);
        ProtoWriterTools.writeString(out, ContractFunctionResultSchema.ERROR_MESSAGE, data.errorMessage(), true);
        ProtoWriterTools.writeBytes(out, ContractFunctionResultSchema.BLOOM, data.bloom(), true);
        ProtoWriterTools.writeLong(out, ContractFunctionResultSchema.GAS_USED, data.gasUsed(), true);
        ProtoWriterTools.writeMessageList(out, ContractFunctionResultSchema.LOG_INFO, data.logInfo(), com.evnovia.hapi.node.contract.ContractLoginfo.PROTOBUF::write, com.evnovia.hapi.node.contract.ContractLoginfo.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(out, ContractFunctionResultSchema.CREATED_CONTRACT_IDS, data.createdContractIDs(), com.evnovia.hapi.node.base.ContractID.PROTOBUF::write, com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        // evmAddress and signerNonce go through the optional helpers, the counterpart of the
        // wrapper decoding in parse.
        ProtoWriterTools.writeOptionalBytes(out, ContractFunctionResultSchema.EVM_ADDRESS, data.evmAddress());
        ProtoWriterTools.writeLong(out, ContractFunctionResultSchema.GAS, data.gas(), true);
        ProtoWriterTools.writeLong(out, ContractFunctionResultSchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeBytes(out, ContractFunctionResultSchema.FUNCTION_PARAMETERS, data.functionParameters(), true);
        ProtoWriterTools.writeMessage(out, ContractFunctionResultSchema.SENDER_ID, data.senderId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::write, com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(out, ContractFunctionResultSchema.CONTRACT_NONCES, data.contractNonces(), com.evnovia.hapi.node.contract.ContractNonceInfo.PROTOBUF::write, com.evnovia.hapi.node.contract.ContractNonceInfo.PROTOBUF::measureRecord);
        ProtoWriterTools.writeOptionalLong(out, ContractFunctionResultSchema.SIGNER_NONCE, data.signerNonce());
    }

    /**
     * Parses one object from the input and returns the number of bytes it took up.
     *
     * @param input The input to read from
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result comes from parsing and comparing positions, so the input is advanced past the
        // message and a parse failure throws; a start of 10 and an end of 58 give 48.
        final var start = input.position();
        this.parse(input);
        final var end = input.position();
        return (int)(end - start);
    }

    /**
     * Returns the number of bytes that the given data would take up if written in protobuf form, including any tags
     * and field information.
     *
     * @param data The data to measure
     */
    @Override
    public int measureRecord(ContractFunctionResult data) {
        // Must stay in step with write: each line uses the size counterpart of the same helper,
        // field and flag, so the total matches the bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ContractFunctionResultSchema.CONTRACT_ID, data.contractID(), com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ContractFunctionResultSchema.CONTRACT_CALL_RESULT, data.contractCallResult(), true);
        size += ProtoWriterTools.sizeOfString(ContractFunctionResultSchema.ERROR_MESSAGE, data.errorMessage(), true);
        size += ProtoWriterTools.sizeOfBytes(ContractFunctionResultSchema.BLOOM, data.bloom(), true);
        size += ProtoWriterTools.sizeOfLong(ContractFunctionResultSchema.GAS_USED, data.gasUsed(), true);
        size += ProtoWriterTools.sizeOfMessageList(ContractFunctionResultSchema.LOG_INFO, data.logInfo(), com.evnovia.hapi.node.contract.ContractLoginfo.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(ContractFunctionResultSchema.CREATED_CONTRACT_IDS, data.createdContractIDs(), com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfOptionalBytes(ContractFunctionResultSchema.EVM_ADDRESS, data.evmAddress());
        size += ProtoWriterTools.sizeOfLong(ContractFunctionResultSchema.GAS, data.gas(), true);
        size += ProtoWriterTools.sizeOfLong(ContractFunctionResultSchema.AMOUNT, data.amount(), true);
        size += ProtoWriterTools.sizeOfBytes(ContractFunctionResultSchema.FUNCTION_PARAMETERS, data.functionParameters(), true);
        size += ProtoWriterTools.sizeOfMessage(ContractFunctionResultSchema.SENDER_ID, data.senderId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(ContractFunctionResultSchema.CONTRACT_NONCES, data.contractNonces(), com.evnovia.hapi.node.contract.ContractNonceInfo.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfOptionalLong(ContractFunctionResultSchema.SIGNER_NONCE, data.signerNonce());
        return size;
    }

    /**
     * Checks whether the given object equals the object parsed from the input.
     *
     * @param item The object to compare with the bytes
     * @param input The {@link ReadableSequentialData} containing the serialized object to compare to
     * @return True if the two objects are equal, false otherwise
     */
    @Override
    public boolean fastEquals(@NonNull final ContractFunctionResult item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares with equals, so it costs a full parse and advances
        // the input. A malformed input throws rather than returning false.
        return item.equals( parse(input));
    }

}
