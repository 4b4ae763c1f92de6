/*
 * Reads and writes AddressBook in binary protobuf form. parse loops over tags until the input is
 * exhausted. It reads the round directly, hands each nested next_node_id or Address to
 * readMessage, and rejects or skips any other tag. readMessage narrows the input's limit to one
 * nested message's length so the nested codec's own loop stops at its end, then restores the
 * limit. write and measureRecord use the same schema fields and nested measureRecord methods, so
 * sizes and bytes agree.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.AddressBook;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.schema.AddressBookSchema;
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
 * Codec for reading and writing an AddressBook object to and from binary protobuf format.
 */
public final class AddressBookProtoCodec implements Codec<AddressBook> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public AddressBook parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejects a call once the nesting budget is spent; each nested read below passes maxDepth
        // - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long round = 0;
            NodeId nextNodeId = null;
            List<Address> addresses = Collections.emptyList();
            // The loop stops when the current limit is reached, which is the end of this message
            // when an outer readMessage has narrowed it.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message instead of failing
                    // it.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Using protobuf's tag layout, the field number is the tag without its low three
                // wire-type bits; for example, tag 18 gives field 2.
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition fieldDef = AddressBookSchema.getField(field);
                switch (tag) {
                    case 8 -> round = ProtoParserTools.readInt64(input);
                    // If next_node_id appears twice, the later value replaces the earlier one;
                    // protobuf's merging of repeated messages is not applied here.
                    case 18 -> nextNodeId =
                            readMessage(input, NodeId.PROTOBUF, NodeId.DEFAULT, strictMode, maxDepth, "next_node_id");
                    case 26 -> {
                        final Address value =
                                readMessage(input, Address.PROTOBUF, Address.DEFAULT, strictMode, maxDepth, "addresses");
                        // The count is checked before adding, so at most 2097152 addresses are
                        // accepted and the next one fails.
                        if (addresses.size() >= 2097152) {
                            throw new ParseException("addresses size " + addresses.size() + " is greater than max 2097152");
                        }
                        // The result is reassigned because the list starts as the unmodifiable
                        // emptyList, so the helper's returned list must replace it.
                        addresses = ProtoParserTools.addToList(addresses, value);
                    }
                    default -> {
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        // Field number 0 never appears in valid protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are undefined in protobuf, so the value could not be
                        // skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field with the wrong wire type is treated as corruption and
                        // fails even in lenient mode.
                        if (fieldDef != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        // Strict mode refuses fields this schema does not define; lenient mode
                        // skips them below.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        // Skipping by wire type keeps the read position on the next tag; the
                        // skipped value is bounded by 2097152.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }
            return new AddressBook(round, nextNodeId, addresses);
        } catch (final Exception anyException) {
            // ParseExceptions from this level or from nested messages pass through unchanged;
            // everything else is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Reads one length-delimited nested message, within its own limit and one level deeper.
     */
    private static <T> T readMessage(
            final ReadableSequentialData input,
            final Codec<T> codec,
            final T empty,
            final boolean strictMode,
            final int maxDepth,
            final String name)
            throws ParseException {
        // The varint prefix gives the nested message's byte count. A length of 0 returns the
        // supplied default without parsing; for example, an empty Address entry decodes to
        // Address.DEFAULT.
        final int length = input.readVarInt(false);
        if (length == 0) {
            return empty;
        }
        if (length > 2097152) {
            throw new ParseException(name + " size " + length + " is greater than max 2097152");
        }
        // The caller's limit is saved and always restored in the finally block, so the outer loop
        // sees the rest of its own message even after a nested failure.
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // A length that runs past the current limit means the bytes are truncated; for
            // example, position 100 with length 50 and limit 120 fails.
            if (startPos + length > limitBefore) {
                throw new BufferUnderflowException();
            }
            // Narrowing the limit makes the nested codec's hasRemaining loop stop exactly at this
            // message's last byte.
            input.limit(startPos + length);
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            // The nested parse must consume exactly length bytes. Stopping short, for instance
            // when a tag read hits EOF early, is rejected.
            if (startPos + length != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            input.limit(limitBefore);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final AddressBook data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in number order 1, 2, 3. The nested writers take measureRecord so
        // each message can be prefixed with its length, which is why both size and write must
        // agree for NodeId and Address.
        ProtoWriterTools.writeLong(out, AddressBookSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeMessage(
                out, AddressBookSchema.NEXT_NODE_ID, data.nextNodeId(), NodeId.PROTOBUF::write, NodeId.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out, AddressBookSchema.ADDRESSES, data.addresses(), Address.PROTOBUF::write, Address.PROTOBUF::measureRecord);
    }

    /** {@inheritDoc} */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing and measuring how far the position advanced, so the input
        // is consumed; the difference is cast to int.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final AddressBook data) {
        // This must mirror write field for field; any mismatch would make an enclosing length
        // prefix disagree with the bytes actually written.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(AddressBookSchema.ROUND, data.round(), true);
        size += ProtoWriterTools.sizeOfMessage(AddressBookSchema.NEXT_NODE_ID, data.nextNodeId(), NodeId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(AddressBookSchema.ADDRESSES, data.addresses(), Address.PROTOBUF::measureRecord);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final AddressBook item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The item is compared with a full decode of the input using record equality, so the input
        // is advanced past the message.
        return item.equals(parse(input));
    }
}
