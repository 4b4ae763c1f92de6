/*
 * Converts between protobuf bytes and a ResponseHeader with four fields: a ResponseCodeEnum code,
 * a ResponseType, an unsigned cost and a stateProof byte string. parse fills local defaults,
 * overwrites them as tags arrive, and builds the header once the input ends. write and
 * measureRecord handle the four fields in field-number order with matching calls, so the computed
 * size equals the written length. measure and fastEquals both parse fully and consume the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.ResponseType;
import com.evnovia.hapi.node.base.schema.ResponseHeaderSchema;
import com.evnovia.pbj.runtime.Codec;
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

/**
 * Protobuf codec for {@link ResponseHeader}.
 */
public final class ResponseHeaderProtoCodec implements Codec<ResponseHeader> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ResponseHeader parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        // Parsing is refused outright once the nesting budget has gone below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both enums start at ordinal 0, the value a header gets when its field is absent.
            @NonNull ResponseCodeEnum temp_nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
            @NonNull ResponseType temp_responseType = ResponseType.fromProtobufOrdinal(0);
            long temp_cost = 0L;
            // stateProof starts as Bytes.EMPTY rather than null, so a header without field 4 still
            // carries a non-null value.
            @NonNull Bytes temp_stateProof = Bytes.EMPTY;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input while reading a tag is the normal end of the message.
                    break;
                }
                // Tag 34 is 34 >>> 3 = field 4 with 34 & 7 = wire type 2, length-delimited; tags
                // 8, 16 and 24 are fields 1 to 3 as varints.
                final int field = tag >>> 3;
                final var f = ResponseHeaderSchema.getField(field);
                // Matching on the whole tag means a field is accepted only with its expected wire
                // type. stateProof is read through readBytes with a limit of 2097152.
                switch (tag) {
                    // Field 1 - nodeTransactionPrecheckCode
                    case 8 -> temp_nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    // Field 2 - responseType
                    case 16 -> temp_responseType = ResponseType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    // Field 3 - cost
                    case 24 -> temp_cost = ProtoParserTools.readUint64(input);
                    // Field 4 - stateProof
                    case 34 -> temp_stateProof = ProtoParserTools.readBytes(input, 2097152L);
                    default -> {
                        final int wireType = tag & 7;
                        // A field number of 0 cannot come from valid protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, so their length cannot be found to
                        // skip them.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers fail in strict mode and are otherwise skipped with
                        // a size limit of 2097152.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached for a known field in the wrong wire type, such as stateProof
                            // encoded as tag 32, a varint.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Build the object
            return new ResponseHeader(temp_nodeTransactionPrecheckCode, temp_responseType, temp_cost, temp_stateProof);
        } catch (Exception anyException) {
            // An existing ParseException passes through, and any other exception is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ResponseHeader data, @NonNull final WritableSequentialData out) throws IOException {
        // The writes follow field numbers 1 to 4, the same sequence and flags measureRecord uses
        // for sizing.
        ProtoWriterTools.writeEnum(out, ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE, data.nodeTransactionPrecheckCode());
        ProtoWriterTools.writeEnum(out, ResponseHeaderSchema.RESPONSE_TYPE, data.responseType());
        ProtoWriterTools.writeLong(out, ResponseHeaderSchema.COST, data.cost(), true);
        // The bytes field uses the same flag here as in measureRecord, so both agree on whether
        // this field takes up any bytes.
        ProtoWriterTools.writeBytes(out, ResponseHeaderSchema.STATE_PROOF, data.stateProof(), true);
    }
    
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one parse consumed; the input is left after the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ResponseHeader data) {
        // Adds up each field's encoded size using the same helpers and flags as write.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE, data.nodeTransactionPrecheckCode());
        size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.RESPONSE_TYPE, data.responseType());
        size += ProtoWriterTools.sizeOfLong(ResponseHeaderSchema.COST, data.cost(), true);
        size += ProtoWriterTools.sizeOfBytes(ResponseHeaderSchema.STATE_PROOF, data.stateProof(), true);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull ResponseHeader item, @NonNull ReadableSequentialData input) throws ParseException {
        // Fully parses the input, then uses ResponseHeader.equals, which covers all four decoded
        // fields.
        return item.equals(parse(input));
    }
}
