/*
 * Converts between protobuf bytes and a QueryHeader, which holds an optional nested Transaction as
 * field 1 and a ResponseType enum as field 2. parse walks the tags and hands the payment bytes to
 * Transaction's own codec inside a narrowed input limit. It maps the enum ordinal back through
 * ResponseType. write and measureRecord emit and size the two fields in the same order, passing
 * the nested part to Transaction's write and measureRecord. measure and fastEquals each run a full
 * parse, which moves the input past the message.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ResponseType;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.base.schema.QueryHeaderSchema;
import com.evnovia.pbj.runtime.Codec;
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

/**
 * Protobuf codec for {@link QueryHeader}.
 */
public final class QueryHeaderProtoCodec implements Codec<QueryHeader> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public QueryHeader parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when field 1 is absent, which differs from a present but empty payment;
            // that case is decoded as Transaction.DEFAULT.
            Transaction temp_payment = null;
            // Ordinal 0 is the value kept when field 2 never appears.
            @NonNull ResponseType temp_responseType = ResponseType.fromProtobufOrdinal(0);
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tag 10 is 10 >>> 3 = field 1 with 10 & 7 = wire type 2, a length-prefixed nested
                // message; tag 16 is field 2 as a varint.
                final int field = tag >>> 3;
                final var f = QueryHeaderSchema.getField(field);
                switch (tag) {
                    // Field 1 - payment
                    case 10 -> {
                        // The length prefix counts only the bytes of the nested Transaction that
                        // follow it.
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an empty nested message, so the default instance is
                        // used without calling the nested parser.
                        if (messageLength == 0) {
                            temp_payment = Transaction.DEFAULT;
                        } else {
                            // Lengths above 2097152 are refused before the input limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("payment size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the message would run past the current limit, parsing fails
                                // instead of reading beyond it. For example, at position 100 with
                                // length 30 but limit 120, the end of 130 exceeds 120.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Restrict the input to the nested message while it is parsed
                                input.limit(startPos + messageLength);
                                // The nested parser gets one less depth, so each level of nesting
                                // uses up part of the budget checked at the top of parse.
                                temp_payment = Transaction.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must finish exactly at the end it was given;
                                // finishing anywhere else means the declared length and the
                                // content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally lets the outer loop see its
                                // remaining bytes, and leaves the input usable even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 2 - responseType
                    case 16 -> temp_responseType = ResponseType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 cannot occur in valid protobuf, so this rejects corrupt tags.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist, and a skip needs a known wire type to find
                        // where the field ends.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers are fatal in strict mode; otherwise they are
                        // skipped with 2097152 as the size limit.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field with the wrong wire type lands here. For example,
                            // payment sent as tag 8, a varint, is reported as a bad tag.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Build the object
            return new QueryHeader(temp_payment, temp_responseType);
        } catch (Exception anyException) {
            // Keeps ParseExceptions as they are and wraps any other exception, including buffer
            // underflow or overflow from the nested block.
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
    public void write(@NonNull final QueryHeader data, @NonNull final WritableSequentialData out) throws IOException {
        // Transaction's measureRecord is passed along with its write, so writeMessage can get the
        // nested size that a length-delimited field carries before its bytes.
        ProtoWriterTools.writeMessage(out, QueryHeaderSchema.PAYMENT, data.payment(),Transaction.PROTOBUF::write, Transaction.PROTOBUF::measureRecord);
        ProtoWriterTools.writeEnum(out, QueryHeaderSchema.RESPONSE_TYPE, data.responseType());
    }
    
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Gives the bytes consumed by one parse, measured from the position before it to the
        // position after it.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(QueryHeader data) {
        int size = 0;
        // The nested size comes from Transaction.measureRecord, which mirrors the function passed
        // to writeMessage in write.
        size += ProtoWriterTools.sizeOfMessage(QueryHeaderSchema.PAYMENT, data.payment(), Transaction.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfEnum(QueryHeaderSchema.RESPONSE_TYPE, data.responseType());
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull QueryHeader item, @NonNull ReadableSequentialData input) throws ParseException {
        // Costs a full parse of the input, then relies on QueryHeader.equals, which includes the
        // nested payment.
        return item.equals(parse(input));
    }
}
