/*
 * Converts a PendingAirdropRecord, which carries two nested message fields, to and from protobuf
 * wire bytes. parse reads tags until the input runs out, decoding field 1 as a PendingAirdropId
 * and field 2 as a PendingAirdropValue. Each is decoded inside a temporarily narrowed input limit
 * with one less depth, and then the record is built. write and measureRecord walk the same two
 * fields in the same order and must stay in step. measure and fastEquals both run a full parse, so
 * they advance the input position.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.PendingAirdropRecord;
import com.evnovia.hapi.node.transaction.schema.PendingAirdropRecordSchema;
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

/**
 * Declares no fields, so instances share no state between calls.
 */
public final class PendingAirdropRecordProtoCodec implements Codec<PendingAirdropRecord> {
    /**
     * Parses a PendingAirdropRecord from a ReadableSequentialData input.
     * @param input The ReadableSequentialData to get input bytes from
     * @param strictMode True if strict mode fail on any unknown fields, false to ignore unknown fields
     * @param maxDepth A guard against malicious overly nested messages
     * @return constructed object
     */
    @Override
    @NonNull
    public PendingAirdropRecord parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested level passes maxDepth - 1; starting at 1, the id and value are parsed at
        // depth 0, and anything nested inside them is rejected here at -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields stay null when absent from the input; when one appears more than once,
            // the last occurrence wins.
            com.evnovia.hapi.node.base.PendingAirdropId temp_pending_airdrop_id = null;
            com.evnovia.hapi.node.base.PendingAirdropValue temp_pending_airdrop_value = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We have reached the end of the data stream or message
                    break;
                }
                // For tag 18, field is 2 and the wire type 18 & 7 is 2 (length-delimited). The
                // schema lookup matters only in the default branch.
                final int field = tag >>> 3;
                final FieldDefinition f = PendingAirdropRecordSchema.getField(field);
                // Only tags 10 and 18 (fields 1 and 2 with wire type 2) are decoded; a known field
                // with any other wire type drops to the default branch and fails.
                switch (tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.PendingAirdropId value;
                        // An empty nested message is stored as the type's DEFAULT, keeping an
                        // empty field distinct from an absent one, which stays null.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.PendingAirdropId.DEFAULT;
                        } else {
                            // Lengths over 2 MiB (2097152 bytes) are rejected before the limit
                            // changes.
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("pending_airdrop_id size "+messageLength+" is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Stops a nested length from reaching into bytes beyond the
                                // current limit; e.g. startPos 40 with length 30 against a limit
                                // of 60 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit makes the nested parser's loop end exactly at
                                // this message's last byte.
                                input.limit(startPos+messageLength);
                                value = com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes, or
                                // the record is rejected.
                                if (startPos + messageLength != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even if the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_pending_airdrop_id = value;
                    }
                    // Same bounded decode as field 1, with PendingAirdropValue as the target type.
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.PendingAirdropValue value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.PendingAirdropValue.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("pending_airdrop_value size "+messageLength+" is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = com.evnovia.hapi.node.base.PendingAirdropValue.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_pending_airdrop_value = value;
                    }
                    // Reached for unknown fields and for known fields with a mismatched wire type;
                    // e.g. tag 16 is field 2 with wire type 0, so f is non-null and it fails as a
                    // bad tag.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        } else if ( wireType > 5){
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        } else if (f == null) {
                            // Processing field added to the protobuf definition AFTER generating this parser. So we
                            // handle this by skipping the fields we don't understand instead of throwing an exception.
                            // The trade off here is that we want to fail on strict mode for unknown fields
                            if(strictMode){
                                throw new UnknownFieldException(field);
                            }
                            // Outside strict mode an unknown field is skipped by its wire type,
                            // with 2097152 as the size cap, and the loop moves on.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            // Either argument may be null when its field was absent from the input.
            return new PendingAirdropRecord(
                temp_pending_airdrop_id,
                temp_pending_airdrop_value);
        } catch (Exception anyException) {
            // ParseExceptions pass through as they are; anything else caught, such as the
            // underflow, overflow and IOException cases above, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Write the contents of this PendingAirdropRecord to the WritableSequentialData output stream
     * @param data The object with data to be written to the output stream
     * @param out The WritableSequentialData to write bytes to
     */
    @Override
    public void write(@NonNull final PendingAirdropRecord data, @NonNull final WritableSequentialData out) throws IOException {
            // Writes field 1 then field 2, though parse accepts them in either order. The nested
            // measureRecord is passed because a length-delimited field needs its size written
            // before its bytes.
            ProtoWriterTools.writeMessage(out, PendingAirdropRecordSchema.PENDING_AIRDROP_ID, data.pendingAirdropId(), com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF::write, com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF::measureRecord);
            ProtoWriterTools.writeMessage(out, PendingAirdropRecordSchema.PENDING_AIRDROP_VALUE, data.pendingAirdropValue(), com.evnovia.hapi.node.base.PendingAirdropValue.PROTOBUF::write, com.evnovia.hapi.node.base.PendingAirdropValue.PROTOBUF::measureRecord);
    }

    /**
     * Counts the bytes one full parse consumes and leaves the input advanced past them.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(PendingAirdropRecord data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(PendingAirdropRecordSchema.PENDING_AIRDROP_ID, data.pendingAirdropId(), com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(PendingAirdropRecordSchema.PENDING_AIRDROP_VALUE, data.pendingAirdropValue(), com.evnovia.hapi.node.base.PendingAirdropValue.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final PendingAirdropRecord item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

}
