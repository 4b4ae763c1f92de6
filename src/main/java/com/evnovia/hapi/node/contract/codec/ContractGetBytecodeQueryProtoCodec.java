package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.ContractGetBytecodeQuery;
import com.evnovia.hapi.node.contract.schema.ContractGetBytecodeQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Defines encoding and decoding methods for {@link ContractGetBytecodeQuery}.
 */
public final class ContractGetBytecodeQueryProtoCodec implements Codec<ContractGetBytecodeQuery> {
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
    public ContractGetBytecodeQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, int maxDepth) throws ParseException {
        // The header and contractID are parsed with maxDepth - 1, so a negative depth stops
        // recursion here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields stay null when absent and become DEFAULT when present with length 0.
            com.evnovia.hapi.node.base.QueryHeader header = null;
            com.evnovia.hapi.node.base.ContractID contractID = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break; // We are at the end of the input, break out of the loop
                }
                final int field = tag >>> 3;
                final FieldDefinition f = ContractGetBytecodeQuerySchema.getField(field);
                // Both fields are messages, so both tags use wire type 2: 10 is field 1 (header)
                // and 18 is field 2 (contractID). Because the whole tag is matched, any other wire
                // type goes to the default branch.
                switch (tag) {
                    case 10 -> { // Field com.evnovia.hapi.node.contract.ContractGetBytecodeQuery.header
                        com.evnovia.hapi.node.base.QueryHeader value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > 2097152) throw new ParseException("header size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must fit in the current limit. Buffer exceptions
                                // thrown here are wrapped as ParseException by the outer catch.
                                if (startPos + messageLength > limitBefore) throw new java.nio.BufferUnderflowException();
                                // Limiting the input to the sub-message makes the nested parser
                                // stop at its end.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must use up exactly messageLength bytes.
                                if (startPos + messageLength != input.position()) throw new java.nio.BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                    }
                    case 18 -> { // Field com.evnovia.hapi.node.contract.ContractGetBytecodeQuery.contractID
                        com.evnovia.hapi.node.base.ContractID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) throw new ParseException("contractID size " + messageLength + " is greater than max 2097152");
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
                        contractID = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 and wire types 6 and 7 are invalid encodings. Unknown fields
                        // fail in strict mode and are skipped otherwise. A known field with a
                        // mismatched wire type is rejected.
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
                            throw new java.io.IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // A field sent twice keeps its last value, and an absent one stays null.
            return new com.evnovia.hapi.node.contract.ContractGetBytecodeQuery(header, contractID);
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
     * Writes a {@link ContractGetBytecodeQuery} to the {@code out} {@link WritableSequentialData}.
     *
     * @param data The object to write. Cannot be null.
     * @param out The {@link WritableSequentialData} to write to. Cannot be null.
     * @throws IOException If there is a problem writing the data.
     * @throws NullPointerException if any of the arguments are null.
     */
    @Override
    public void write(@NonNull final ContractGetBytecodeQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // The header is written before contractID, in field-number order. Keep measureRecord in
        // step with these calls.
        ProtoWriterTools.writeMessage(out, ContractGetBytecodeQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::write, com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ContractGetBytecodeQuerySchema.CONTRACT_ID, data.contractID(), com.evnovia.hapi.node.base.ContractID.PROTOBUF::write, com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
    }

    /**
     * Parses one object from the input and returns the number of bytes it took up.
     *
     * @param input The input to read from
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        this.parse(input);
        final var end = input.position();
        // Returns the bytes consumed by one parse, leaving the input positioned after the message.
        return (int)(end - start);
    }

    /**
     * Returns the number of bytes that the given data would take up if written in protobuf form, including any tags
     * and field information.
     *
     * @param data The data to measure
     */
    @Override
    public int measureRecord(ContractGetBytecodeQuery data) {
        int size = 0;
        // This must match write exactly, since the size is used as the length prefix when this
        // message is nested.
        size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeQuerySchema.CONTRACT_ID, data.contractID(), com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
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
    public boolean fastEquals(@NonNull final ContractGetBytecodeQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The whole input is parsed, advancing its position, and then compared using the record's
        // equals.
        return item.equals( parse(input));
    }

}
