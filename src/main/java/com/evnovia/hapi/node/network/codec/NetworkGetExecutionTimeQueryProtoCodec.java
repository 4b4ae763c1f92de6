/*
 * Converts NetworkGetExecutionTimeQuery records to and from protobuf wire bytes, with a nested
 * QueryHeader as field 1 and a repeated TransactionID list as field 2. parse walks the input tag
 * by tag and holds decoded values in locals, building the record only once the input is exhausted.
 * Each nested message is read by narrowing the input's limit to its declared length and handing
 * off to that type's own PROTOBUF codec. write and measureRecord use the same schema field
 * definitions and nested measureRecord calls, and measure and fastEquals both run parse rather
 * than decoding separately.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery;
import com.evnovia.hapi.node.network.schema.NetworkGetExecutionTimeQuerySchema;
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
 * Codec for type: com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery
 */
@SuppressWarnings("DuplicatedCode") // Normal for similar types
public final class NetworkGetExecutionTimeQueryProtoCodec implements Codec<NetworkGetExecutionTimeQuery> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NetworkGetExecutionTimeQuery parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth drops by one for every nested message, so a value of 0 still parses this
        // message. A non-empty nested message then receives -1 and fails here, which bounds
        // recursion on deeply nested input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Values stay in locals until the loop ends. With no tag 10 the record gets a null
            // header, and with no tag 18 the list stays the empty list.
            QueryHeader temp_header = null;
            @NonNull
            List<TransactionID> temp_transaction_ids = Collections.emptyList();
            // Reads up to the current limit; when this parse is nested, the caller has set that
            // limit to the end of this message's bytes.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We are at the end of the stream (which is perfectly legal), so break
                    break;
                }
                // A tag packs the field number and wire type as (field << 3) | wireType, so tag 10
                // is field 1 and tag 18 is field 2, both with wire type 2 (length-delimited); the
                // schema lookup is only used in the default branch.
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkGetExecutionTimeQuerySchema.getField(field);
                // Switching on the whole tag rather than the field number sends a known field with
                // an unexpected wire type to the default branch.
                switch (tag) {
                    case 10 -> {
                        // Parse QueryHeader header
                        final QueryHeader value;
                        final int messageSize = input.readVarInt(false);
                        // A zero-length message maps to the shared DEFAULT instance without
                        // calling the nested parser.
                        if (messageSize == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // Nested messages over 2097152 bytes (2 MiB) are rejected before the
                            // limit is changed.
                            if (messageSize > 2097152) {
                                throw new ParseException("header size " + messageSize + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. For
                                // example, at position 3 with limit 6, a length of 5 would end at
                                // 8 and is refused.
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // With the narrowed limit, the nested parser stops at the end of
                                // this field instead of reading into the fields that follow.
                                input.limit(startPos + messageSize);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageSize bytes;
                                // stopping short of the declared end is treated as an error.
                                if (startPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so the outer loop keeps its own
                                // limit even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // If the header appears more than once, the later value overwrites the
                        // earlier one.
                        temp_header = value;
                    }
                    // Each tag-18 occurrence carries one TransactionID, appended in arrival order,
                    // so the repeated field may be spread across the input.
                    case 18 -> {
                        // Parse TransactionID transaction_ids
                        final TransactionID value;
                        final int messageSize = input.readVarInt(false);
                        // An empty entry still adds an element, namely TransactionID.DEFAULT.
                        if (messageSize == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (messageSize > 2097152) {
                                    throw new ParseException("transaction_ids size " + messageSize + " is greater than max 2097152");
                                }
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageSize);
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before appending, so the list can reach 2097152
                        // entries but one more is rejected.
                        if (temp_transaction_ids.size() >= 2097152){
                            throw new ParseException("transaction_ids size "+
                            temp_transaction_ids.size()+
                            " is greater than max 2097152");
                        }
                        // The local takes addToList's return value rather than being mutated in
                        // place, since it starts as the immutable Collections.emptyList().
                        temp_transaction_ids = ProtoParserTools.addToList(temp_transaction_ids, value);
                    }
                    default -> {
                        // The low three bits of the tag hold the wire type.
                        int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so any tag below 8 means
                        // corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are not defined by the protobuf encoding and cannot
                        // be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field the schema knows, but whose tag matched no case, arrived with
                        // the wrong wire type and is rejected in both modes.
                        if (f != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        } else {
                            // Unknown fields fail in strict mode; otherwise they are skipped
                            // according to their wire type, with 2097152 passed as the skip limit.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        }
                    }
                }
            }
            // The record is built only after the loop, so a failure anywhere produces no partly
            // filled record.
            return new NetworkGetExecutionTimeQuery(temp_header, temp_transaction_ids);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as the
            // IOException and buffer exceptions thrown above, is wrapped, so callers only see
            // ParseException.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NetworkGetExecutionTimeQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Write field com.evnovia.hapi.node.base.QueryHeader header to output stream
        ProtoWriterTools.writeMessage(out,
            NetworkGetExecutionTimeQuerySchema.HEADER,
            data.header(),
            (v, o) -> QueryHeader.PROTOBUF.write(v, o),
            QueryHeader.PROTOBUF::measureRecord);
        // Write field List<com.evnovia.hapi.node.base.TransactionID> transaction_ids to output stream
        ProtoWriterTools.writeMessageList(out,
            NetworkGetExecutionTimeQuerySchema.TRANSACTION_IDS,
            data.transactionIds(),
            (v, o) -> TransactionID.PROTOBUF.write(v, o),
            TransactionID.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The encoded size is found by parsing from the current position and returning how many
        // bytes were consumed, which leaves the position after the message.
        final long startingPosition = input.position();
        parse(input);
        final long endingPosition = input.position();
        return (int) (endingPosition - startingPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NetworkGetExecutionTimeQuery record) {
        // Sums each field's encoded size using the same field definitions and nested measureRecord
        // calls as write, field for field.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(NetworkGetExecutionTimeQuerySchema.HEADER, record.header(), QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(NetworkGetExecutionTimeQuerySchema.TRANSACTION_IDS, record.transactionIds(), TransactionID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation does a simple {@code equals()} check.</p>
     */
    @Override
    public boolean fastEquals(@NonNull NetworkGetExecutionTimeQuery item, @NonNull ReadableSequentialData input) throws ParseException {
        // Fully decodes the input before comparing with equals, so it costs a whole parse and
        // throws ParseException on bad input instead of returning false.
        return item.equals(parse(input));
    }
}
