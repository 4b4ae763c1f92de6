package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractCallLocalResponse;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.contract.schema.ContractCallLocalResponseSchema;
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

/** Protobuf codec for {@link ContractCallLocalResponse}. */
public final class ContractCallLocalResponseProtoCodec implements Codec<ContractCallLocalResponse> {
    /**
	 * Parse data from a {@link ReadableSequentialData} to create an instance of {@link ContractCallLocalResponse}.
	 *
	 * @param input The {@link ReadableSequentialData} to parse
	 * @param strictMode When true, the parsing will fail if the input contains unknown fields.
	 * @param maxDepth A limit on the maximum levels of nested messages.
	 * @return The parsed object, never null
	 * @throws ParseException If the buffer contains fields or structure which is not valid for the target type.
	 */
    @Override
    @NonNull
    public ContractCallLocalResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so deep nesting ends here with a ParseException
        // instead of unbounded recursion.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            ContractFunctionResult functionResult = null;
            // Repeated fields overwrite earlier values, so the last one read is kept.
            while(input.hasRemaining()) {
                final int field;
                try {
                    field = input.readVarInt(false);
                } catch (EOFException e) {
                    // NOTE: This is actually fine!
                    break;
                }
                // For example, key 18 is 2 << 3 | 2, which gives tag 2 with wire type 2.
                final int tag = field >>> 3;
                final FieldDefinition fieldDef = ContractCallLocalResponseSchema.getField(tag);
                // Cases match the full key, so a known tag with the wrong wire type is handled by
                // default.
                switch (field) {
                    
                    // Key 10 is field 1, length-delimited.
                    case 10 -> { // Field header of type ResponseHeader
                        // begin header
                        final ResponseHeader value;
                        final int length = input.readVarInt(false);
                        // An empty embedded message yields DEFAULT. Only an absent field leaves
                        // header null.
                        if (length == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // The length is capped at 2 MiB before any limit is changed.
                            if (length > 2097152)
                                throw new ParseException("header size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the enclosing limit means the input is
                                // truncated.
                                if (startPos + length > input.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                // The temporary limit confines the nested parse to this field's
                                // bytes.
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at startPos + length.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored whether or not the nested parse
                                // succeeded.
                                input.limit(oldLimit);
                            }
                        }
                        header = value;
                        // end header
                    }
                    
                    // Key 18 is field 2, length-delimited, and is handled the same way as header.
                    case 18 -> { // Field functionResult of type ContractFunctionResult
                        // begin functionResult
                        final ContractFunctionResult value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException("functionResult size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > input.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.contract.ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        functionResult = value;
                        // end functionResult
                    }
                    
                    default -> {
                        final int wireType = field & 7;
                        // Tag 0 is reserved and never valid.
                        if (tag == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+tag);
                        // Only wire types 0 to 5 exist, and 6 and 7 are rejected.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
                        // The final else belongs to the outer if. A known tag with an unmatched
                        // wire type is always an error.
                        if (fieldDef == null) if (strictMode) {
                                throw new UnknownFieldException(tag);
                        } else {
                                // In lenient mode, unknown fields are skipped within the same 2
                                // MiB bound.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + field + "], field [" +
                                tag +
                                "] wireType [" +
                                wireType +
                                "]");
                        }
                    }
                }
            }
            // Either field may be null if it was absent from the input.
            return new com.evnovia.hapi.node.contract.ContractCallLocalResponse(header,functionResult);
        } catch (Exception anyException) {
            // Exceptions that are not ParseException are wrapped, so callers handle one exception
            // type.
            if(anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
	 * Write the contents of this object to the specified {@link WritableSequentialData}. The bytes written
	 * to the output must be properly formatted protobuf representing the contents of this object.
	 *
	 * @param data The data to be written. This cannot be null. This will advance the position of output without
	 * clearing any bytes
	 * @throws IOException If there was a problem writing, likely an I/O problem with the stream.
	 */
    @Override
    public void write(@NonNull final ContractCallLocalResponse data,@NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order.
        final FieldDefinition field_header = com.evnovia.hapi.node.contract.schema.ContractCallLocalResponseSchema.HEADER;
        final ResponseHeader value_header = data.header();
        // The embedded message is length-prefixed using measureRecord, which must match write.
        ProtoWriterTools.writeMessage(out, field_header, value_header, (o, t)-> com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.write(o, t), ResponseHeader.PROTOBUF::measureRecord);
        final FieldDefinition field_functionResult = com.evnovia.hapi.node.contract.schema.ContractCallLocalResponseSchema.FUNCTION_RESULT;
        final ContractFunctionResult value_functionResult = data.functionResult();
        ProtoWriterTools.writeMessage(out, field_functionResult, value_functionResult, (o, t)-> com.evnovia.hapi.node.contract.ContractFunctionResult.PROTOBUF.write(o, t), ContractFunctionResult.PROTOBUF::measureRecord);
    }

    /**
	 * Reads the data from the input to determine the size of the object that was parsed.
	 *
	 * @param input The {@link ReadableSequentialData} to read the data from. Cannot be null.
	 * @return The size of the object that was parsed.
	 */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This parses and consumes the input, and the result is the number of bytes read.
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        return (int) (endPos - startPos);
    }

    /**
	 * Computes the size of the object when serialized to protobuf.
	 *
	 * @param object the object to be serialized
	 * @return the serialized size in bytes
	 */
    @Override
    public int measureRecord(final ContractCallLocalResponse object) {
        int size = 0;
        // These terms must stay in step with the writeMessage calls in write.
        size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.contract.schema.ContractCallLocalResponseSchema.HEADER, object.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.contract.schema.ContractCallLocalResponseSchema.FUNCTION_RESULT, object.functionResult(), ContractFunctionResult.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ContractCallLocalResponse object,@NonNull ReadableSequentialData input) throws ParseException {
        // This parses the whole input and compares with equals, so the input is consumed.
        return object.equals(parse(input));
    }
}
