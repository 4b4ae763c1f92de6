/*
 * Converts a TransactionReceiptEntry to and from protobuf: node ID as field 1 varint, transaction
 * ID as field 2 nested message, and status as field 3 enum varint. parse starts from the builder's
 * defaults, overwrites a value each time its field appears, and builds the record at the end of
 * input. The transaction ID is decoded by TransactionID.PROTOBUF inside a narrowed input limit.
 * write and measureRecord visit the fields in the same order and must agree on sizes, while
 * measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntrySchema;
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
 * Defines the codec for reading and writing the transaction receipt entry model in PROTOBUF format.
 */
public final class TransactionReceiptEntryProtoCodec implements Codec<TransactionReceiptEntry> {
    @Override
    @NonNull
    public TransactionReceiptEntry parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The nested TransactionID is parsed with maxDepth - 1, so it is rejected once nesting
        // goes deeper than the caller allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These starting values match the Builder's field initializers, so an absent field
            // decodes the same way as an unset builder field. In particular, the transaction ID
            // stays null when field 2 never appears.
            long temp_node_id = 0L;
            TransactionID temp_transaction_id = null;
            ResponseCodeEnum temp_status = ResponseCodeEnum.fromProtobufOrdinal(0);
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop and keeps the fields
                    // decoded so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We encountered the end of the file, so break out of the loop.
                    break;
                }
                // For example, tag 24 gives field 24 >>> 3 = 3 and wire type 24 & 7 = 0.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TransactionReceiptEntrySchema.getField(field);
                // The switch matches the whole tag, so a known field number with an unexpected
                // wire type reaches default and fails with the "Bad tag" error.
                switch (tag) {
                    // Tag 8 is field 1 as a varint, read as an unsigned 64-bit value into the
                    // long. A repeated occurrence overwrites the earlier one.
                    case 8: // FIELD1 [VARINT]
                        /* Field nodeID */
                        temp_node_id = ProtoParserTools.readUint64(input);
                        break;
                    // Tag 18 is field 2, length-delimited. If it appears twice, the later message
                    // replaces the earlier one rather than being merged with it.
                    case 18: // FIELD2 [LENGTH_DELIMITED]
                        /* Field transaction_id */
                        final TransactionID value;
                        final int length = input.readVarInt(false);
                        // A zero-length message yields TransactionID.DEFAULT, not null, so
                        // hasTransactionId is true for an empty but present field.
                        if (length == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "transaction_id size " + length + " is greater than max 2097152");
                            }
                            // The outer limit is saved and restored in finally, even on failure;
                            // otherwise reads after this field would stay confined to its bytes.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, position 40 with length 30 and limit 60 gives 70 >
                                // 60, so the field claims more bytes than remain.
                                if (startPos + length > limitBefore) {
                                    // The serialized object of `field transaction_id` is longer than the remaining
                                    // bytes in the input.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the TransactionID codec stop exactly
                                // at the end of this field.
                                input.limit(startPos + length);
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly length bytes, or the field
                                // is rejected.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_transaction_id = value;
                        break;
                    // Tag 24 is field 3 as a varint. The enum number read there is mapped to a
                    // ResponseCodeEnum through fromProtobufOrdinal.
                    case 24: // FIELD3 [VARINT]
                        /* Field status */
                        temp_status = ResponseCodeEnum.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        break;
                    case 0: // ERROR
                    default:
                        // Zeros are not valid tags.
                        // The low three bits of the tag hold the wire type
                        final int wireType = tag & 7;
                        // Field 0 comes only from tag values 0 to 7, which no valid field
                        // produces.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined by protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // In strict mode an unknown field aborts the parse. Otherwise it is
                        // skipped by wire type so the fields after it still parse.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // We have a valid field number except the wire type does not match the schema
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            // Build the final object and return it
            return new TransactionReceiptEntry(temp_node_id, temp_transaction_id, temp_status);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, and every other exception raised above is
            // wrapped, so callers only handle ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final TransactionReceiptEntry data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order 1, 2, 3, the same order measureRecord sizes
        // them.
        ProtoWriterTools.writeLong(out, TransactionReceiptEntrySchema.NODE_ID, data.nodeId(), true);
        // The TransactionID writer and sizer are both passed, the sizer supplying the length
        // prefix of the nested message.
        ProtoWriterTools.writeMessage(
                out,
                TransactionReceiptEntrySchema.TRANSACTION_ID,
                data.transactionId(),
                TransactionID.PROTOBUF::write,
                TransactionID.PROTOBUF::measureRecord);
        // The status is written under field 3 as its enum varint, matching how parse reads it back
        // through fromProtobufOrdinal.
        ProtoWriterTools.writeEnum(out, TransactionReceiptEntrySchema.STATUS, data.status());
    }

    /**
     * Returns the number of bytes a full parse consumes from the current position, leaving the
     * input after the parsed data.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TransactionReceiptEntry data) {
        int size = 0;
        // Each size call mirrors the write call for the same field, with the same arguments, so
        // the total matches the bytes write emits.
        size += ProtoWriterTools.sizeOfLong(TransactionReceiptEntrySchema.NODE_ID, data.nodeId(), true);
        size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptEntrySchema.TRANSACTION_ID,
                data.transactionId(),
                TransactionID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfEnum(TransactionReceiptEntrySchema.STATUS, data.status());
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull TransactionReceiptEntry item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the input fully and compares with equals, so the cost is that of a full parse.
        return item.equals(parse(input));
    }
}
