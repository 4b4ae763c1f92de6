package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema;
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

/** Protobuf codec for {@link ContractCallTransactionBody}. */
public final class ContractCallTransactionBodyProtoCodec implements Codec<ContractCallTransactionBody> {
    /**
	 * Parse data from a {@link ReadableSequentialData} to create an instance of {@link ContractCallTransactionBody}.
	 *
	 * @param input The {@link ReadableSequentialData} to parse
	 * @param strictMode When true, the parsing will fail if the input contains unknown fields.
	 * @param maxDepth A limit on the maximum levels of nested messages.
	 * @return The parsed object, never null
	 * @throws ParseException If the buffer contains fields or structure which is not valid for the target type.
	 */
    @Override
    @NonNull
    public ContractCallTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nesting level lowers maxDepth by one, so recursion through nested messages is
        // bounded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ContractID contractID = null;
            long gas = 0L;
            long amount = 0L;
            com.evnovia.pbj.runtime.io.buffer.Bytes functionParameters = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            // When a field repeats, the last value read is kept.
            while(input.hasRemaining()) {
                final int field;
                try {
                    field = input.readVarInt(false);
                } catch (EOFException e) {
                    // NOTE: This is actually fine!
                    break;
                }
                // The key is (number << 3) | wireType. For example, key 16 is 2 << 3 | 0, which
                // gives tag 2 with wire type 0 (varint).
                final int tag = field >>> 3;
                final FieldDefinition fieldDef = ContractCallTransactionBodySchema.getField(tag);
                // Matching the full key means a known field with the wrong wire type reaches
                // default.
                switch (field) {
                    
                    // Key 10 is field 1, length-delimited.
                    case 10 -> { // Field contractID of type ContractID
                        // begin contractID
                        final ContractID value;
                        final int length = input.readVarInt(false);
                        // A zero-length contractID becomes ContractID.DEFAULT. It stays null only
                        // when absent.
                        if (length == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            // Embedded messages larger than 2 MiB (2097152 bytes) are refused.
                            if (length > 2097152)
                                throw new ParseException("contractID size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length beyond the current limit means the input is truncated.
                                if (startPos + length > input.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                // Limiting the input makes the nested parse end at this field's
                                // last byte.
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length, or
                                // later keys would be read from mid-field.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored even when the nested parse
                                // throws.
                                input.limit(oldLimit);
                            }
                        }
                        contractID = value;
                        // end contractID
                    }
                    
                    // Key 16 is field 2 with wire type 0, and defaults to 0 when absent.
                    case 16 -> { // Field gas of type int64
                        // begin gas
                        final long value = ProtoParserTools.readInt64(input);
                        gas = value;
                        // end gas
                    }
                    
                    // Key 24 is field 3 with wire type 0, and defaults to 0 when absent.
                    case 24 -> { // Field amount of type int64
                        // begin amount
                        final long value = ProtoParserTools.readInt64(input);
                        amount = value;
                        // end amount
                    }
                    
                    // Key 34 is field 4, length-delimited and capped at 2 MiB. Absent parameters
                    // stay Bytes.EMPTY.
                    case 34 -> { // Field functionParameters of type bytes
                        // begin functionParameters
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        functionParameters = value;
                        // end functionParameters
                    }
                    
                    default -> {
                        final int wireType = field & 7;
                        // Field number 0 is never valid.
                        if (tag == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+tag);
                        // Wire types above 5 are undefined.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
                        // The final else pairs with the outer if. A schema field whose wire type
                        // matched no case is always rejected, even outside strict mode.
                        if (fieldDef == null) if (strictMode) {
                                throw new UnknownFieldException(tag);
                        } else {
                                // Unknown fields are skipped only in lenient mode, within the 2
                                // MiB cap.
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
            // contractID is null if it never appeared in the input.
            return new com.evnovia.hapi.node.contract.ContractCallTransactionBody(contractID,gas,amount,functionParameters);
        } catch (Exception anyException) {
            // Any non-ParseException failure, such as a buffer underflow or overflow, is wrapped
            // in ParseException.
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
    public void write(@NonNull final ContractCallTransactionBody data,@NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field number.
        final FieldDefinition field_contractID = com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.CONTRACT_ID;
        final ContractID value_contractID = data.contractID();
        ProtoWriterTools.writeMessage(out, field_contractID, value_contractID, (o, t)-> com.evnovia.hapi.node.base.ContractID.PROTOBUF.write(o, t), ContractID.PROTOBUF::measureRecord);
        final FieldDefinition field_gas = com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.GAS;
        final long value_gas = data.gas();
        // The flag here must match the one passed to sizeOfLong in measureRecord, so the computed
        // size equals the bytes written.
        ProtoWriterTools.writeLong(out, field_gas, value_gas, true);
        final FieldDefinition field_amount = com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.AMOUNT;
        final long value_amount = data.amount();
        ProtoWriterTools.writeLong(out, field_amount, value_amount, true);
        final FieldDefinition field_functionParameters = com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.FUNCTION_PARAMETERS;
        final com.evnovia.pbj.runtime.io.buffer.Bytes value_functionParameters = data.functionParameters();
        ProtoWriterTools.writeBytes(out, field_functionParameters, value_functionParameters, true);
    }

    /**
	 * Reads the data from the input to determine the size of the object that was parsed.
	 *
	 * @param input The {@link ReadableSequentialData} to read the data from. Cannot be null.
	 * @return The size of the object that was parsed.
	 */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // A full parse consumes the input, and the size is the distance the position moved.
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
    public int measureRecord(final ContractCallTransactionBody object) {
        // This must list the same fields with the same flags as write.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.CONTRACT_ID, object.contractID(), ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(
            com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.GAS,
           object.gas(), true);
        size += ProtoWriterTools.sizeOfLong(
            com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.AMOUNT,
           object.amount(), true);
        size += ProtoWriterTools.sizeOfBytes(
            com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema.FUNCTION_PARAMETERS,
           object.functionParameters(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ContractCallTransactionBody object,@NonNull ReadableSequentialData input) throws ParseException {
        // The input is fully parsed and consumed before equals is called.
        return object.equals(parse(input));
    }
}
