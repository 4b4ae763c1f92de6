/*
 * Converts a message-chunk record (an initial transaction ID plus two int32 counters) between its
 * record form and protobuf bytes. parse loops over tags: the transaction ID is length-delimited
 * and parsed by its own codec inside a narrowed input limit, while the two counters are varints
 * read directly. write and measureRecord handle the same three schema fields in field-number
 * order. measure and fastEquals rely on a full parse.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.consensus.ConsensusMessageChunkInfo;
import com.evnovia.hapi.node.consensus.schema.ConsensusMessageChunkInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec that reads and writes the contents of a ConsensusMessageChunkInfo as a stream of bytes in protobuf format.
 */
public final class ConsensusMessageChunkInfoProtoCodec implements Codec<ConsensusMessageChunkInfo> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ConsensusMessageChunkInfo parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to default values
            com.evnovia.hapi.node.base.TransactionID temp_initialTransactionID = null;
            // The counters default to 0 and the transaction ID to null when their fields are
            // absent.
            int temp_total = 0;
            int temp_number = 0;
            // Loop until we have processed to the end of input
            while (input.hasRemaining()) {
                // Current tag as read from the last call to readVarInt
                final int tag;
                // Protobuf field number
                final int field;
                // Get the field definition for given field number
                final com.evnovia.pbj.runtime.FieldDefinition f;
                try {
                    // An EOFException here means no further tag could be read, and the loop ends.
                    tag = input.readVarInt(false);
                    field = tag >>> 3;
                    f = ConsensusMessageChunkInfoSchema.getField(field);
                } catch (EOFException ex) {
                    // there are no more bytes to read
                    break;
                }
                // Now handle the field
                switch (tag) {
                    // 0xA is field 1 with wire type 2, so a length prefix follows and is read
                    // next.
                    case 0xA: { // Case 1 TransactionID
                        com.evnovia.hapi.node.base.TransactionID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.TransactionID.DEFAULT;
                        } else {
                            if (length > 2 * 1024 * 1024) {
                                throw new com.evnovia.pbj.runtime.
                                        ParseException("initialTransactionID size " + length
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            try {
                                if (oldPos + length > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // The limit is cut to the end of the transaction ID's bytes so its
                                // parser cannot read the following counter fields; the finally
                                // block puts the limit back.
                                input.limit(oldPos + length);
                                value = com.evnovia.hapi.node.base.TransactionID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (oldPos + length != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }

                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated transaction ID field replaces the earlier value.
                        temp_initialTransactionID = value;
                        break;
                    }
                    // 0x10 is field 2 with wire type 0 (varint), since 2 << 3 | 0 = 16, so the
                    // value is read directly with no length prefix.
                    case 0x10: { // Case 2 int32 total
                    temp_total = com.evnovia.pbj.runtime.ProtoParserTools.readInt32(input);
                        break;
                    }
                    // 0x18 is field 3 with wire type 0, since 3 << 3 | 0 = 24.
                    case 0x18: { // Case 3 int32 number
                    temp_number = com.evnovia.pbj.runtime.ProtoParserTools.readInt32(input);
                        break;
                    }
                    default: {
                        // unknown field , so just skip it
                        final var wireType = tag & 7;
                        // Field number 0 is never valid, so tags 0 to 7 are rejected as malformed.
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. "
                                    + "We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand "
                                    + "wire_type of " + wireType);
                        }
                        // Unknown field numbers fail in strict mode and are otherwise skipped. A
                        // known number that reaches here arrived with the wrong wire type, for
                        // example total sent length-delimited as tag 0x12, and is rejected.
                        if (f == null) { // if no field definition found then unknown
                            // so we will just skip past it
                            if (strictMode) {
                                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
                            }
                            // skip unknown bytes
                            com.evnovia.pbj.runtime.ProtoParserTools.skipField(input,
                                    com.evnovia.pbj.runtime.ProtoConstants.get(wireType), 2 * 1024 * 1024);
                            break;
                        } else {
                            throw new java.io.IOException("Bad tag ["
                                    + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Each counter holds the last value read for its field, or 0 if none was read.
            return new ConsensusMessageChunkInfo(temp_initialTransactionID,temp_total,temp_number);
        } catch (final Exception e) {
            if(e instanceof com.evnovia.pbj.runtime.ParseException parseException){
                throw parseException;
            }
            throw new com.evnovia.pbj.runtime.ParseException(e);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final ConsensusMessageChunkInfo data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out,
                ConsensusMessageChunkInfoSchema.INITIAL_TRANSACTION_ID,
                data.initialTransactionID(),
                com.evnovia.hapi.node.base.TransactionID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TransactionID.PROTOBUF::measureRecord);
        // The two counters go out after the transaction ID, in field-number order.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out,
                ConsensusMessageChunkInfoSchema.TOTAL,
                data.total(),
                true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out,
                ConsensusMessageChunkInfoSchema.NUMBER,
                data.number(),
                true);
    }
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // The encoded length is taken as the distance the position moves during a full parse, and
        // the input is left positioned after the message.
        final long oldPos = input.position();
        parse(input); // sneaky, lets just parse it and measure the length of it
        final long newPos = input.position();
        return (int)(newPos - oldPos);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ConsensusMessageChunkInfo data) {
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                ConsensusMessageChunkInfoSchema.INITIAL_TRANSACTION_ID,
                data.initialTransactionID(),
                com.evnovia.hapi.node.base.TransactionID.PROTOBUF::measureRecord);
        // Each counter's size comes from sizeOfInteger with the same schema field and flag that
        // write passes to writeInteger.
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfInteger(
                ConsensusMessageChunkInfoSchema.TOTAL,
                data.total(),
                true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfInteger(
                ConsensusMessageChunkInfoSchema.NUMBER,
                data.number(),
                true);
        return size;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ConsensusMessageChunkInfo item, @NonNull final ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // The input is parsed into a record and compared with equals; nothing is compared at the
        // byte level.
        return item.equals(parse(input));
    }
}
