/*
 * Encodes and decodes a BlockItem, which holds exactly one of ten nested message kinds or none, in
 * protobuf wire format. parse walks the input tag by tag. It hands each recognised
 * length-delimited field to the matching nested type's PROTOBUF codec inside a temporarily
 * narrowed input limit, and keeps the last choice it sees. Unknown fields are skipped or rejected
 * depending on strictMode. write and measureRecord branch on the held kind and delegate to
 * ProtoWriterTools under the same schema field, while measure and fastEquals both run a full parse
 * over their input.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.schema.BlockItemSchema;
import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * ProtoBuf codec for reading and writing a BlockItem object.
 */
public final class BlockItemProtoCodec implements Codec<BlockItem> {
    /**
     * A constant of type {@link OneOf} that represents an unset BlockItem.
     */
    public static final OneOf<BlockItem.ItemOneOfType> ITEM_UNSET =
            new OneOf<BlockItem.ItemOneOfType>(BlockItem.ItemOneOfType.UNSET, null);

    /**
     * Parse data for BlockItem from bytes
     *
     * @param input The input data with sequential access
     * @param strictMode If true, strict parsing is enabled, throwing exceptions for unrecognized fields
     * @param maxDepth The maximum depth for nested messages
     * @return A new instance of BlockItem object parsed from input
     * @throws ParseException for errors while parsing
     */
    @Override
    @NonNull
    public BlockItem parse(@NonNull final ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // if we reach the maxDepth, then we are done with recursion
        if (maxDepth < 0) {
            // Each nested field is handed to its codec with maxDepth - 1, so this check counts
            // levels downward. For example, with maxDepth 0 this message itself still parses, but
            // any non-empty nested field is passed to its codec with -1.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The whole loop sits inside one try, so any failure leaves through the catch at the end
        // as a ParseException. That includes buffer bounds errors thrown below and IOExceptions
        // from the default branch.
        try {
            // Starts unset, so input with no recognised field, including completely empty input,
            // yields a BlockItem whose kind is UNSET.
            OneOf<BlockItem.ItemOneOfType> item = ITEM_UNSET;
            // Reads one field per pass until the current limit is reached. A later field, whether
            // the same kind again or a different one, replaces item, so the last choice in the
            // input wins.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // Running out of bytes while reading a tag is treated as the end of the
                    // message, and the item parsed so far is returned instead of an error.
                    break;
                }
                // The low three bits of a protobuf tag are the wire type and the remaining bits
                // are the field number. For example, tag 26 is binary 11010, giving field 3 and
                // wire type 2.
                final int field = tag >>> 3;
                // Looked up for every tag but only consulted in the default branch. There it
                // separates a field number the schema does not define (null) from a defined one
                // that arrived with an unexpected wire type.
                final FieldDefinition fieldDefinition = BlockItemSchema.getField(field);
                // nested messages are limited to 2097152 bytes and parsed within a narrowed input limit
                switch (tag) {
                    // Each case matches the whole tag, so it needs both the field number and wire
                    // type 2 (length-delimited). Here 10 is field 1 shifted left by three, plus 2.
                    // The same field number with any other wire type falls through to default.
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final BlockHeader value;
                        // A zero length means an empty nested message. It becomes the type's
                        // DEFAULT instance without calling the nested codec and without touching
                        // the limit.
                        if (messageLength == 0) {
                            value = BlockHeader.DEFAULT;
                        } else {
                            // The size cap is checked before any limit change, so an oversized
                            // length fails without reading its body. A length of exactly 2097152
                            // is still accepted.
                            if (messageLength > 2097152) {
                                throw new ParseException("block_header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Saved so the finally block can restore the outer limit whether the
                            // nested parse returns or throws. Otherwise the rest of this message
                            // would be read against the nested field's end.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested body must fit inside the current limit. For example,
                                // at position 100 with limit 150, a length of 60 would end at 160,
                                // so it is refused here before the limit moves.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to this field's end bounds the nested codec
                                // to exactly this field's bytes, so it cannot run on into the next
                                // tag.
                                input.limit(startPos + messageLength);
                                // Depth drops by one per level of nesting, which is what the check
                                // at the top of parse counts against.
                                value = BlockHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length. If it
                                // stops short, that is reported as an error rather than leaving
                                // bytes behind to be misread as the next tag here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Replaces any earlier choice. The kind recorded here is what write and
                        // measureRecord later branch on.
                        item = new OneOf<>(BlockItem.ItemOneOfType.BLOCK_HEADER, value);
                    }
                    // Same steps as the block header case, for field 2 carrying an EventHeader; 18
                    // is 2 shifted left by three, plus wire type 2.
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        final EventHeader value;
                        if (messageLength == 0) {
                            value = EventHeader.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("event_header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EventHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.EVENT_HEADER, value);
                    }
                    // Same steps for field 3 carrying a RoundHeader; 26 is 3 shifted left by
                    // three, plus 2.
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final RoundHeader value;
                        if (messageLength == 0) {
                            value = RoundHeader.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("round_header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RoundHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.ROUND_HEADER, value);
                    }
                    // Same steps for field 4 carrying an EventTransaction; 34 is 4 shifted left by
                    // three, plus 2.
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        final EventTransaction value;
                        if (messageLength == 0) {
                            value = EventTransaction.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("event_transaction size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EventTransaction.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.EVENT_TRANSACTION, value);
                    }
                    // Same steps for field 5 carrying a TransactionResult; 42 is 5 shifted left by
                    // three, plus 2.
                    case 42 -> {
                        final int messageLength = input.readVarInt(false);
                        final TransactionResult value;
                        if (messageLength == 0) {
                            value = TransactionResult.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transaction_result size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.TRANSACTION_RESULT, value);
                    }
                    // Same steps for field 6 carrying a TransactionOutput; 50 is 6 shifted left by
                    // three, plus 2.
                    case 50 -> {
                        final int messageLength = input.readVarInt(false);
                        final TransactionOutput value;
                        if (messageLength == 0) {
                            value = TransactionOutput.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transaction_output size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.TRANSACTION_OUTPUT, value);
                    }
                    // Same steps for field 7 carrying StateChanges; 58 is 7 shifted left by three,
                    // plus 2.
                    case 58 -> {
                        final int messageLength = input.readVarInt(false);
                        final StateChanges value;
                        if (messageLength == 0) {
                            value = StateChanges.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("state_changes size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = StateChanges.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.STATE_CHANGES, value);
                    }
                    // Same steps for field 8 carrying a FilteredItemHash; 66 is 8 shifted left by
                    // three, plus 2.
                    case 66 -> {
                        final int messageLength = input.readVarInt(false);
                        final FilteredItemHash value;
                        if (messageLength == 0) {
                            value = FilteredItemHash.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("filtered_item_hash size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FilteredItemHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.FILTERED_ITEM_HASH, value);
                    }
                    // Same steps for field 9 carrying a BlockProof; 74 is 9 shifted left by three,
                    // plus 2.
                    case 74 -> {
                        final int messageLength = input.readVarInt(false);
                        final BlockProof value;
                        if (messageLength == 0) {
                            value = BlockProof.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("block_proof size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = BlockProof.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.BLOCK_PROOF, value);
                    }
                    // Same steps for field 10 carrying a RecordFileItem; 82 is 10 shifted left by
                    // three, plus 2. It is the highest tag handled directly.
                    case 82 -> {
                        final int messageLength = input.readVarInt(false);
                        final RecordFileItem value;
                        if (messageLength == 0) {
                            value = RecordFileItem.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("record_file size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RecordFileItem.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        item = new OneOf<>(BlockItem.ItemOneOfType.RECORD_FILE, value);
                    }
                    // Reached for field numbers no case lists, and for listed field numbers that
                    // arrive with a wire type other than 2.
                    default -> {
                        final int wireType = tag & 0x7;
                        // Field number 0 is never valid in protobuf, so any tag from 0 to 7 counts
                        // as a malformed encoding and fails in both modes.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 through 5 only. Types 6 and 7 cannot be
                        // skipped, because their payload size is unknown, so they are refused
                        // before any skip is attempted.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            // Strict mode refuses any field number the schema does not define.
                            // Otherwise skipField consumes the payload by its wire type and is
                            // passed the same 2097152 figure used for nested sizes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // unknown fields are skipped when not in strict mode
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            // Moves on to the next tag without touching item, so skipped fields
                            // leave the current choice as it was.
                            continue;
                        }
                        // A field number the schema defines but whose tag matched no case, for
                        // example a message field sent with wire type 0, fails even when
                        // strictMode is false.
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                + wireType + "]");
                    }
                }
            }
            // The result is built only after the loop, from whichever choice was seen last.
            return new BlockItem(item);
        } catch (final Exception anyException) {
            // ParseExceptions, including the depth and size errors raised above, pass through
            // unchanged so they are not wrapped a second time.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            // Everything else is wrapped so callers only ever see ParseException. That covers the
            // IOExceptions from the default branch and the buffer underflow or overflow from the
            // length checks.
            throw new ParseException(anyException);
        }
    }

    /**
     * Write BlockItem object records to output stream
     *
     * @param data The object to write
     * @param out The output stream to write to
     */
    @Override
    public void write(@NonNull final BlockItem data, @NonNull final WritableSequentialData out) throws IOException {
        // Exactly one branch can match, because kind() holds a single value. An UNSET item matches
        // none and writes no bytes, which parse reads back as an UNSET item.
        if (data.item().kind() == BlockItem.ItemOneOfType.BLOCK_HEADER) {
            final FieldDefinition field = BlockItemSchema.BLOCK_HEADER;
            // The payload is cast to the type its kind promises. The nested codec's measureRecord
            // is passed alongside its write, since a length-delimited field needs the nested size
            // as well as its bytes.
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (BlockHeader) data.item().as(),
                    BlockHeader.PROTOBUF::write,
                    BlockHeader.PROTOBUF::measureRecord);
        }
        // Same pattern for an EventHeader under the schema field that parse reads as tag 18.
        if (data.item().kind() == BlockItem.ItemOneOfType.EVENT_HEADER) {
            final FieldDefinition field = BlockItemSchema.EVENT_HEADER;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (EventHeader) data.item().as(),
                    EventHeader.PROTOBUF::write,
                    EventHeader.PROTOBUF::measureRecord);
        }
        // Same pattern for a RoundHeader, read back by parse as tag 26.
        if (data.item().kind() == BlockItem.ItemOneOfType.ROUND_HEADER) {
            final FieldDefinition field = BlockItemSchema.ROUND_HEADER;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (RoundHeader) data.item().as(),
                    RoundHeader.PROTOBUF::write,
                    RoundHeader.PROTOBUF::measureRecord);
        }
        // Same pattern for an EventTransaction, read back as tag 34.
        if (data.item().kind() == BlockItem.ItemOneOfType.EVENT_TRANSACTION) {
            final FieldDefinition field = BlockItemSchema.EVENT_TRANSACTION;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (EventTransaction) data.item().as(),
                    EventTransaction.PROTOBUF::write,
                    EventTransaction.PROTOBUF::measureRecord);
        }
        // Same pattern for a TransactionResult, read back as tag 42.
        if (data.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_RESULT) {
            final FieldDefinition field = BlockItemSchema.TRANSACTION_RESULT;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (TransactionResult) data.item().as(),
                    TransactionResult.PROTOBUF::write,
                    TransactionResult.PROTOBUF::measureRecord);
        }
        // Same pattern for a TransactionOutput, read back as tag 50.
        if (data.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_OUTPUT) {
            final FieldDefinition field = BlockItemSchema.TRANSACTION_OUTPUT;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (TransactionOutput) data.item().as(),
                    TransactionOutput.PROTOBUF::write,
                    TransactionOutput.PROTOBUF::measureRecord);
        }
        // Same pattern for StateChanges, read back as tag 58.
        if (data.item().kind() == BlockItem.ItemOneOfType.STATE_CHANGES) {
            final FieldDefinition field = BlockItemSchema.STATE_CHANGES;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (StateChanges) data.item().as(),
                    StateChanges.PROTOBUF::write,
                    StateChanges.PROTOBUF::measureRecord);
        }
        // Same pattern for a FilteredItemHash, read back as tag 66.
        if (data.item().kind() == BlockItem.ItemOneOfType.FILTERED_ITEM_HASH) {
            final FieldDefinition field = BlockItemSchema.FILTERED_ITEM_HASH;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (FilteredItemHash) data.item().as(),
                    FilteredItemHash.PROTOBUF::write,
                    FilteredItemHash.PROTOBUF::measureRecord);
        }
        // Same pattern for a BlockProof, read back as tag 74.
        if (data.item().kind() == BlockItem.ItemOneOfType.BLOCK_PROOF) {
            final FieldDefinition field = BlockItemSchema.BLOCK_PROOF;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (BlockProof) data.item().as(),
                    BlockProof.PROTOBUF::write,
                    BlockProof.PROTOBUF::measureRecord);
        }
        // Same pattern for a RecordFileItem, read back as tag 82. A kind added to BlockItem needs
        // a branch here, in measureRecord and a case in parse, or it will be silently dropped on
        // write.
        if (data.item().kind() == BlockItem.ItemOneOfType.RECORD_FILE) {
            final FieldDefinition field = BlockItemSchema.RECORD_FILE;
            ProtoWriterTools.writeMessage(
                    out,
                    field,
                    (RecordFileItem) data.item().as(),
                    RecordFileItem.PROTOBUF::write,
                    RecordFileItem.PROTOBUF::measureRecord);
        }
    }

    /**
     * Measure the number of bytes it took to read the object.
     *
     * @param input The input data with sequential access
     * @return The number of bytes read
     * @throws ParseException If parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts how many bytes one full parse consumes from the current position. The input is
        // advanced past the message rather than peeked.
        long start = input.position();
        // Calls the single-argument parse that this class inherits from Codec, so strictMode and
        // maxDepth come from that overload, not from this method.
        parse(input);
        long end = input.position();
        // The difference of the two long positions is narrowed to int. For example, a start of 40
        // and an end of 112 give 72.
        return (int) (end - start);
    }

    /**
     * Measure the serialized size of a BlockItem record
     *
     * @param data The object to measure
     *
     * @return the size of the object in bytes
     */
    @Override
    public int measureRecord(BlockItem data) {
        // Starts at zero, so an UNSET item measures 0 bytes, matching the empty output of write.
        int size = 0;
        // Each branch adds the size ProtoWriterTools reports for the whole field under its schema
        // entry, using the nested codec's measureRecord. At most one branch runs, because the kind
        // is a single value.
        if (data.item().kind() == BlockItem.ItemOneOfType.BLOCK_HEADER) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.BLOCK_HEADER,
                    (BlockHeader) data.item().as(),
                    BlockHeader.PROTOBUF::measureRecord);
        }
        // Same measurement for an EventHeader under its schema field.
        if (data.item().kind() == BlockItem.ItemOneOfType.EVENT_HEADER) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.EVENT_HEADER,
                    (EventHeader) data.item().as(),
                    EventHeader.PROTOBUF::measureRecord);
        }
        // Same measurement for a RoundHeader.
        if (data.item().kind() == BlockItem.ItemOneOfType.ROUND_HEADER) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.ROUND_HEADER,
                    (RoundHeader) data.item().as(),
                    RoundHeader.PROTOBUF::measureRecord);
        }
        // Same measurement for an EventTransaction.
        if (data.item().kind() == BlockItem.ItemOneOfType.EVENT_TRANSACTION) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.EVENT_TRANSACTION,
                    (EventTransaction) data.item().as(),
                    EventTransaction.PROTOBUF::measureRecord);
        }
        // Same measurement for a TransactionResult.
        if (data.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_RESULT) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.TRANSACTION_RESULT,
                    (TransactionResult) data.item().as(),
                    TransactionResult.PROTOBUF::measureRecord);
        }
        // Same measurement for a TransactionOutput.
        if (data.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_OUTPUT) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.TRANSACTION_OUTPUT,
                    (TransactionOutput) data.item().as(),
                    TransactionOutput.PROTOBUF::measureRecord);
        }
        // Same measurement for StateChanges.
        if (data.item().kind() == BlockItem.ItemOneOfType.STATE_CHANGES) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.STATE_CHANGES,
                    (StateChanges) data.item().as(),
                    StateChanges.PROTOBUF::measureRecord);
        }
        // Same measurement for a FilteredItemHash.
        if (data.item().kind() == BlockItem.ItemOneOfType.FILTERED_ITEM_HASH) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.FILTERED_ITEM_HASH,
                    (FilteredItemHash) data.item().as(),
                    FilteredItemHash.PROTOBUF::measureRecord);
        }
        // Same measurement for a BlockProof.
        if (data.item().kind() == BlockItem.ItemOneOfType.BLOCK_PROOF) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.BLOCK_PROOF,
                    (BlockProof) data.item().as(),
                    BlockProof.PROTOBUF::measureRecord);
        }
        // Same measurement for a RecordFileItem, the last kind handled.
        if (data.item().kind() == BlockItem.ItemOneOfType.RECORD_FILE) {
            size += ProtoWriterTools.sizeOfMessage(
                    BlockItemSchema.RECORD_FILE,
                    (RecordFileItem) data.item().as(),
                    RecordFileItem.PROTOBUF::measureRecord);
        }
        // This method and write branch on the same kinds with the same schema fields. A change to
        // one, such as a new kind, needs the matching branch in the other.
        return size;
    }

    /**
     * Fast equality check. If the data even *might* not be equal then it will return false.
     */
    @Override
    public boolean fastEquals(@NonNull final BlockItem item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // parses the input fully and compares the result
        return item.equals(parse(input));
    }
}
