/*
 * Reads and writes a GossipEvent in protobuf wire format. Field 1 is a nested EventCore, field 2
 * the signature bytes and field 3 a repeated nested EventTransaction. parse loops over tags until
 * the input ends, reads each nested message inside a narrowed read limit and appends transactions
 * one at a time. write emits the three fields in field order, and measureRecord sums sizes for the
 * same fields and schema entries. measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.GossipEvent;
import com.evnovia.hapi.platform.event.schema.GossipEventSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/** ProtoBuffer Codec for {@link com.evnovia.hapi.platform.event.GossipEvent} model object. */
public final class GossipEventProtoCodec implements Codec<GossipEvent> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public GossipEvent parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int depth) throws ParseException {
        // Nested parses receive depth - 1, so a negative depth means nesting went past the allowed
        // limit.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults for absent fields: a null core, Bytes.EMPTY for the signature and an
            // immutable empty transaction list.
            EventCore eventCore = null;
            Bytes signature = Bytes.EMPTY;
            List<EventTransaction> eventTransaction = Collections.emptyList();

            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // End of stream while reading a tag means the input ended cleanly between
                    // fields, so the loop stops.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // We are done
                }
                // The field number sits above three wire-type bits. Tags 10, 18 and 26 are fields
                // 1, 2 and 3 with wire type 2 (length-delimited), and any other wire type for
                // these fields falls through to default.
                final int field = tag >>> 3;
                final var format = GossipEventSchema.getField(field);
                switch (tag) {
                    // field 1 (event_core), length-delimited
                    case 10 -> {
                        final int length = input.readVarInt(false);
                        final EventCore value;
                        // A zero length means an empty nested message. It maps to
                        // EventCore.DEFAULT without calling the nested parser.
                        if (length == 0) {
                            value = EventCore.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("event_core size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // For example, position 100 and length 20 give an end of 120. If the
                            // current limit is only 110, the declared length overruns the input
                            // and BufferUnderflowException is thrown.
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser from reading into
                                // the following fields.
                                input.limit(newLimit);
                                value = EventCore.PROTOBUF.parse(input, strictMode, depth - 1);
                                // the nested message must consume exactly its declared length
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored even on failure, so the outer loop keeps
                                // the original bound.
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated field 1 replaces the earlier core.
                        eventCore = value;
                    }
                    // field 2 (signature), length-delimited
                    case 18 -> {
                        // Passes 2097152 as the size cap, the same bound used for nested message
                        // lengths.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        signature = value;
                    }
                    // field 3 (event_transaction), length-delimited, repeated
                    case 26 -> {
                        // Each tag-26 field carries one transaction, and the list is built from
                        // these fields in input order. The length handling matches field 1.
                        final int length = input.readVarInt(false);
                        final EventTransaction value;
                        if (length == 0) {
                            // An empty nested message becomes EventTransaction.DEFAULT, whose
                            // oneof is taken from the empty encoding.
                            value = EventTransaction.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("event_transaction size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = EventTransaction.PROTOBUF.parse(input, strictMode, depth - 1);
                                // the nested message must consume exactly its declared length
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored before the count check below, so the input
                                // is back to its original bound whether or not that check throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before appending, so the list holds at most 2097152
                        // transactions; this limits the count, not the bytes.
                        if (eventTransaction.size() >= 2097152) {
                            throw new ParseException("event_transaction size " + eventTransaction.size() + " is greater than max 2097152");
                        }
                        // The returned list is assigned back because the list starts as the
                        // immutable Collections.emptyList().
                        eventTransaction = ProtoParserTools.addToList(eventTransaction, value);
                    }
                    default -> {
                        // skip unknown field
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types above 5 are
                        // not defined.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null format means an unknown field: strict mode rejects it, and
                        // otherwise it is skipped under the 2097152 cap. A known field with an
                        // unhandled tag is treated as bad encoding.
                        if (format == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new GossipEvent(eventCore, signature, eventTransaction);

        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Other failures, including the
            // IOExceptions and buffer exceptions above, are wrapped so that callers only see
            // ParseException.
            if (anyException instanceof ParseException parse) {
                throw parse;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final GossipEvent data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order 1, 2, 3. measureRecord sums the sizes of the
        // same three fields with the same schema entries.
        ProtoWriterTools.writeMessage(out, GossipEventSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF::write , EventCore.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, GossipEventSchema.SIGNATURE, data.signature(), true);
        ProtoWriterTools.writeMessageList(out, GossipEventSchema.EVENT_TRANSACTION, data.eventTransaction(), EventTransaction.PROTOBUF::write , EventTransaction.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Consumes the input and leaves the position after the parsed message. The result is the
        // position difference cast to int.
        final long startPosition = input.position(); 
        parse(input);
        long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(GossipEvent data) {
        // Adds the size of each of the three fields in the same order and with the same schema
        // entries as write.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(GossipEventSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(GossipEventSchema.SIGNATURE, data.signature(), true);
        size += ProtoWriterTools.sizeOfMessageList(GossipEventSchema.EVENT_TRANSACTION, data.eventTransaction(), EventTransaction.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final GossipEvent item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by doing a full parse and then calling equals, so it costs a whole parse and
        // advances the input.
        return item.equals(parse(input));
    }


}
