package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractCallLocalQuery;
import com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema;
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

/** Protobuf codec for {@link ContractCallLocalQuery}. */
public final class ContractCallLocalQueryProtoCodec implements Codec<ContractCallLocalQuery> {
    /**
	 * Parse data from a {@link ReadableSequentialData} to create an instance of {@link ContractCallLocalQuery}.
	 *
	 * @param input The {@link ReadableSequentialData} to parse
	 * @param strictMode When true, the parsing will fail if the input contains unknown fields.
	 * @param maxDepth A limit on the maximum levels of nested messages.
	 * @return The parsed object, never null
	 * @throws ParseException If the buffer contains fields or structure which is not valid for the target type.
	 */
    @Override
    @NonNull
    public ContractCallLocalQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check bounds recursion. A
        // negative depth means the nesting limit was already passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader header = null;
            ContractID contractID = null;
            long gas = 0L;
            com.evnovia.pbj.runtime.io.buffer.Bytes functionParameters = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            long maxResultSize = 0L;
            AccountID senderId = null;
            // Fields may come in any order and may repeat. Each assignment below overwrites, so
            // the last occurrence of a field wins.
            while(input.hasRemaining()) {
                final int field;
                try {
                    field = input.readVarInt(false);
                } catch (EOFException e) {
                    // NOTE: This is actually fine!
                    break;
                }
                // The key packs field number and wire type as (number << 3) | wireType. For
                // example, key 50 is 6 << 3 | 2, which gives tag 6 with wire type 2
                // (length-delimited).
                final int tag = field >>> 3;
                final FieldDefinition fieldDef = ContractCallLocalQuerySchema.getField(tag);
                // Switching on the whole key rather than the tag sends a known field number with
                // an unexpected wire type to default, where it is rejected.
                switch (field) {
                    
                    // Key 10 is field 1 with wire type 2: a varint length followed by the embedded
                    // message.
                    case 10 -> { // Field header of type QueryHeader
                        // begin header
                        final QueryHeader value;
                        final int length = input.readVarInt(false);
                        // A zero-length message becomes the DEFAULT instance. A present but empty
                        // header is therefore distinct from an absent one, which stays null.
                        if (length == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB (2 * 1024 * 1024). This cap applies to every
                            // length-delimited field here.
                            if (length > 2097152)
                                throw new ParseException("header size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before the limit is narrowed, so the nested parse never reads
                                // the enclosing data.
                                if (startPos + length > input.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of this field.
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length, or
                                // the outer loop would resume mid-field.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the caller's limit survives
                                // a failed nested parse.
                                input.limit(oldLimit);
                            }
                        }
                        header = value;
                        // end header
                    }
                    
                    case 18 -> { // Field contractID of type ContractID
                        // begin contractID
                        final ContractID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException("contractID size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > input.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        contractID = value;
                        // end contractID
                    }
                    
                    // Key 24 is field 3 with wire type 0 (varint).
                    case 24 -> { // Field gas of type int64
                        // begin gas
                        final long value = ProtoParserTools.readInt64(input);
                        gas = value;
                        // end gas
                    }
                    
                    // Key 34 is field 4, length-delimited. Absent parameters stay Bytes.EMPTY,
                    // never null.
                    case 34 -> { // Field functionParameters of type bytes
                        // begin functionParameters
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        functionParameters = value;
                        // end functionParameters
                    }
                    
                    // Key 40 is field 5 with wire type 0.
                    case 40 -> { // Field maxResultSize of type int64
                        // begin maxResultSize
                        final long value = ProtoParserTools.readInt64(input);
                        maxResultSize = value;
                        // end maxResultSize
                    }
                    
                    // Key 50 is field 6, bounded and checked the same way as header and
                    // contractID.
                    case 50 -> { // Field senderId of type AccountID
                        // begin senderId
                        final AccountID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152)
                                throw new ParseException("sender_id size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > input.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        senderId = value;
                        // end senderId
                    }
                    
                    default -> {
                        final int wireType = field & 7;
                        // Field number 0 is never valid in protobuf, so a zero tag means corrupt
                        // input.
                        if (tag == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+tag);
                        // Wire types 6 and 7 are undefined in protobuf.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
                        // The last else pairs with the outer if. A field number the schema knows,
                        // arriving with a wire type that matched no case, always fails, even
                        // outside strict mode.
                        if (fieldDef == null) if (strictMode) {
                                throw new UnknownFieldException(tag);
                        } else {
                                // Outside strict mode, unknown fields are skipped, still under the
                                // 2 MiB cap.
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
            // Absent message fields are passed as null, and absent int64 fields as 0.
            return new com.evnovia.hapi.node.contract.ContractCallLocalQuery(header,contractID,gas,functionParameters,maxResultSize,senderId);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. Every other failure, including the buffer
            // underflow and overflow signals above, is wrapped, so callers only ever see
            // ParseException.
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
    public void write(@NonNull final ContractCallLocalQuery data,@NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field number.
        final FieldDefinition field_header = com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.HEADER;
        final QueryHeader value_header = data.header();
        // measureRecord supplies the length prefix of the embedded message, so it must agree
        // exactly with what write emits.
        ProtoWriterTools.writeMessage(out, field_header, value_header, (o, t)-> com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.write(o, t), QueryHeader.PROTOBUF::measureRecord);
        final FieldDefinition field_contractID = com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.CONTRACT_ID;
        final ContractID value_contractID = data.contractID();
        ProtoWriterTools.writeMessage(out, field_contractID, value_contractID, (o, t)-> com.evnovia.hapi.node.base.ContractID.PROTOBUF.write(o, t), ContractID.PROTOBUF::measureRecord);
        final FieldDefinition field_gas = com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.GAS;
        final long value_gas = data.gas();
        // The trailing flag must match the one passed to sizeOfLong in measureRecord, or the
        // measured and written sizes diverge.
        ProtoWriterTools.writeLong(out, field_gas, value_gas, true);
        final FieldDefinition field_functionParameters = com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.FUNCTION_PARAMETERS;
        final com.evnovia.pbj.runtime.io.buffer.Bytes value_functionParameters = data.functionParameters();
        ProtoWriterTools.writeBytes(out, field_functionParameters, value_functionParameters, true);
        final FieldDefinition field_maxResultSize = com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.MAX_RESULT_SIZE;
        final long value_maxResultSize = data.maxResultSize();
        ProtoWriterTools.writeLong(out, field_maxResultSize, value_maxResultSize, true);
        final FieldDefinition field_senderId = com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.SENDER_ID;
        final AccountID value_senderId = data.senderId();
        ProtoWriterTools.writeMessage(out, field_senderId, value_senderId, (o, t)-> com.evnovia.hapi.node.base.AccountID.PROTOBUF.write(o, t), AccountID.PROTOBUF::measureRecord);
    }

    /**
	 * Reads the data from the input to determine the size of the object that was parsed.
	 *
	 * @param input The {@link ReadableSequentialData} to read the data from. Cannot be null.
	 * @return The size of the object that was parsed.
	 */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring means a full parse. The input position moves past the message, and parse
        // errors propagate.
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        // The cast assumes a single message spans fewer than 2^31 bytes.
        return (int) (endPos - startPos);
    }

    /**
	 * Computes the size of the object when serialized to protobuf.
	 *
	 * @param object the object to be serialized
	 * @return the serialized size in bytes
	 */
    @Override
    public int measureRecord(final ContractCallLocalQuery object) {
        // This must mirror write field for field. Any field added to write needs a matching term
        // here.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.HEADER, object.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.CONTRACT_ID, object.contractID(), ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(
            com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.GAS,
           object.gas(), true);
        size += ProtoWriterTools.sizeOfBytes(
            com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.FUNCTION_PARAMETERS,
           object.functionParameters(), true);
        size += ProtoWriterTools.sizeOfLong(
            com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.MAX_RESULT_SIZE,
           object.maxResultSize(), true);
        size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema.SENDER_ID, object.senderId(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ContractCallLocalQuery object,@NonNull ReadableSequentialData input) throws ParseException {
        // This is not a byte comparison: the input is fully parsed and consumed, then compared
        // with equals.
        return object.equals(parse(input));
    }
}
