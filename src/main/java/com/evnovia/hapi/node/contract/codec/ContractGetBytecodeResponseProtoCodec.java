/*
 * Converts a ContractGetBytecodeResponse to and from the protobuf wire format. parse reads tags
 * until the input ends: field 1 goes to the nested ResponseHeader codec inside a temporarily
 * narrowed input limit, field 6 is read as raw bytes, and anything else is skipped or rejected.
 * write emits the header and then the bytecode through ProtoWriterTools, and measureRecord adds up
 * the sizes of the same two fields. measure and fastEquals both run a full parse, so they advance
 * the input position.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractGetBytecodeResponse;
import com.evnovia.hapi.node.contract.schema.ContractGetBytecodeResponseSchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for {@link ContractGetBytecodeResponse}.
 */
public final class ContractGetBytecodeResponseProtoCodec implements Codec<ContractGetBytecodeResponse> {
    @Override
    public @NonNull ContractGetBytecodeResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A call with maxDepth 0 can read this
        // message, but its header would be refused at depth -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            Bytes bytecode = Bytes.EMPTY;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number, so tag 10 is field 1 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition =
                        ContractGetBytecodeResponseSchema.getField(field);
                switch (tag) {
                    case 10 -> {
                        final int headerSize = input.readVarInt(false);
                        // A zero length prefix marks an empty nested message, so the default
                        // header is used without a nested parse. If the field is absent, header
                        // stays null; if it repeats, the last value wins.
                        if (headerSize == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            if (headerSize > 2097152) {
                                throw new ParseException("header size " + headerSize + " is greater than max 2097152");
                            }
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // data is truncated, for example startPos 100, size 50 and limit
                                // 120.
                                if (startPos + headerSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + headerSize);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at startPos + headerSize;
                                // ending short would leave bytes to be misread as fields of this
                                // message.
                                if (startPos + headerSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the input usable by
                                // the caller even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 50 is field 6 with wire type 2, read under the same 2097152-byte cap.
                    // Without it, bytecode stays Bytes.EMPTY.
                    case 50 -> bytecode =
                            ProtoParserTools.readBytes(input, 2097152L);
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
                            // A field number the schema knows lands here only with the wrong wire
                            // type (tag 8 is field 1 as a varint), so it is rejected even outside
                            // strict mode.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                    }
                }
            }
            return new ContractGetBytecodeResponse(
                    header,
                    bytecode);
        } catch (final Exception ex) {
            // A ParseException passes through unchanged. Any other exception, including IO and
            // buffer exceptions, is wrapped in a ParseException.
            if (ex instanceof ParseException) {
                throw (ParseException) ex;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    @Override
    public void write(
            @NonNull final ContractGetBytecodeResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, ContractGetBytecodeResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, ContractGetBytecodeResponseSchema.BYTECODE, data.bytecode(), true);
    }

    /**
     * Measures an encoded message by parsing it and returning how far the position moved, so the
     * input is consumed rather than left in place.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long mark = input.position();
        parse(input);
        return (int) (input.position() - mark);
    }

    @Override
    public int measureRecord(ContractGetBytecodeResponse data) {
        int size = 0;

        // Mirrors write field for field. Adding a field to one method without the other makes the
        // computed size disagree with the bytes written.
        size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ContractGetBytecodeResponseSchema.BYTECODE, data.bytecode(), true);

        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ContractGetBytecodeResponse item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
