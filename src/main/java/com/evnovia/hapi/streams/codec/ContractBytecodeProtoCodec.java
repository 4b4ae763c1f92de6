package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.ContractBytecode;
import com.evnovia.hapi.streams.schema.ContractBytecodeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protocol Buffers codec for parsing, writing, and measuring the
 * fields of a {@link ContractBytecode} object.
 */
public final class ContractBytecodeProtoCodec implements Codec<ContractBytecode> {

    /**
     * Parse from wire bytes into an object.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode {@code true} if the parser should fail if there
     * are any unknown fields, {@code false} if unknown fields should be
     * ignored/discarded.
     * @param maxDepth A guard against a stack overflow due to maliciously
     * crafted input data. This is the maximum depth of nested sub-messages
     * to parse before we give up and throw a ParseException.
     * @return The parsed object
     * @throws com.evnovia.pbj.runtime.ParseException for invalid Protobuf
     * data.
     */
    @Override
    public @NonNull ContractBytecode parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so a negative value means the input nests deeper
        // than the caller allowed. Failing here keeps the recursion bounded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Values used when a field never appears: contractId stays null and both byte fields
            // stay empty. Empty input therefore yields an object holding all three defaults.
            @Nullable ContractID contractId = null;
            @NonNull Bytes initcode = Bytes.EMPTY;
            @NonNull Bytes runtimeBytecode = Bytes.EMPTY;

            // Catch EOFException from readVarInt, if readVarInt reads to end of buffer we are done
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // No further tag could be read, so parsing is done
                    break;
                }
                // The low 3 bits of the tag hold the wire type, the rest the field number
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = ContractBytecodeSchema.getField(fieldNum);
                // Cases match the whole tag, which is the field number shifted left by 3, ORed
                // with the wire type. For example, field 1 length-delimited is (1 << 3) | 2 = 10,
                // and 18 and 26 are fields 2 and 3 with the same wire type. A known field number
                // arriving with any other wire type falls through to default.
                switch (tag) {
                    case 10 -> {
                        final int size = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        final long newLimit = input.position() + size;
                        // A zero-length contract_id still counts as present. It yields
                        // ContractID.DEFAULT rather than null, and no further bytes are read for
                        // it.
                        if (size == 0) {
                            contractId = ContractID.DEFAULT;
                        } else {
                            // The cap is 2 * 1024 * 1024 = 2,097,152 bytes, checked before the
                            // limit is touched.
                            if (size > 2 * 1024 * 1024) {
                                throw new ParseException("contract_id size " + size + " is greater than max "
                                        + 2 * 1024 * 1024);
                            }
                            try {
                                // The declared length must fit inside the current limit. Otherwise
                                // the sub-message would claim bytes beyond the enclosing data.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse stop at the end of
                                // this sub-message instead of reading on into the following
                                // fields.
                                input.limit(newLimit);
                                contractId = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly size bytes. Stopping short
                                // is treated as malformed input.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This runs in finally, so the outer loop gets its own bound back
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 18 -> {
                        // A repeated occurrence replaces the earlier value, so the last initcode
                        // on the wire wins. It has the same 2,097,152-byte cap.
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        initcode = value;
                    }
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        runtimeBytecode = value;
                    }
                    default -> {
                        // Protobuf defines wire types only up to 5, so 6 and 7 are rejected below.
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Field number 0 is not valid in protobuf
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // Unknown fields are handled differently in strict mode vs. non-strict mode.
                            // In non-strict mode, we simply skip over the bytes and do not save them.
                            // In strict mode, we throw an exception and fail the parse.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // Skip the bytes of this field according to its wire type.
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2 * 1024 * 1024);
                            }
                        } else {
                            // The field is in the schema, but the tag matched no case, so its wire
                            // type is wrong. For example, field 1 as a varint gives tag 8.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new ContractBytecode(contractId, initcode, runtimeBytecode);
        } catch (final Exception anyException) {
            // ParseExceptions thrown above pass through unchanged. Every other exception,
            // including the IOExceptions and buffer exceptions from this method, is wrapped, so
            // callers only ever see ParseException.
            if (anyException instanceof ParseException e) throw e;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link ContractBytecode} object to the
     * {@link WritableSequentialData} output stream in PBJ format.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException if there was a problem writing to the stream
     */
    @Override
    public void write(@NonNull final ContractBytecode data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending order 1, 2, 3. measureRecord must make the matching size
        // calls with the same arguments, or its result will differ from the bytes written here.
        ProtoWriterTools.writeMessage(out, ContractBytecodeSchema.CONTRACT_ID, data.contractId(),
                ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, ContractBytecodeSchema.INITCODE, data.initcode(), true);
        ProtoWriterTools.writeBytes(out, ContractBytecodeSchema.RUNTIME_BYTECODE, data.runtimeBytecode(), true);
    }

    /**
     * Parses a {@link ContractBytecode} object, then returns the number of
     * bytes that were parsed.
     *
     * @param input The input to read the {@link ContractBytecode} record
     * from.
     * @return The number of bytes processed from {@code input} to parse a
     * valid {@link ContractBytecode} object.
     * @throws ParseException if {@code input} could not be parsed into a
     * valid {@link ContractBytecode}.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // This advances the input position past the parsed record, so callers that need the data
        // again must reset the position. The long difference is narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record to determine the number of bytes it occupies.
     *
     * @param data The object to measure
     * @return The number of bytes this object occupies in the PBJ wire format
     */
    @Override
    public int measureRecord(final ContractBytecode data) {
        // Mirrors write call for call, including the final true arguments on both byte fields.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ContractBytecodeSchema.CONTRACT_ID, data.contractId(),
                ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ContractBytecodeSchema.INITCODE, data.initcode(), true);
        size += ProtoWriterTools.sizeOfBytes(ContractBytecodeSchema.RUNTIME_BYTECODE, data.runtimeBytecode(), true);
        return size;
    }

    /**
     * Parses `input` and compares the resulting object to `item`.
     *
     * @param item       The object to compare to
     * @param input The input data
     * @return           {@code true} if they are equals, {@code false}
     * otherwise.
     * @throws ParseException if data was malformed and could not be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull final ContractBytecode item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This is a full parse followed by equals, not a byte comparison, and it consumes input
        // just as measure does.
        return item.equals(parse(input));
    }
}
