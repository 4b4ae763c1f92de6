/*
 * Reads and writes an EventTransaction in protobuf wire format. Field 1 carries application bytes
 * and field 2 a nested StateSignatureTransaction, and the two form a oneof. parse loops over tags
 * until the input runs out, building the oneof. It hands the nested message to
 * StateSignatureTransaction.PROTOBUF inside a temporarily narrowed read limit. write and
 * measureRecord test the same two branches with the same schema fields, and measure and fastEquals
 * both run a full parse.
 */
package com.evnovia.hapi.platform.event.codec;

import static com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION;
import static com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION;
import static com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType.UNSET;

import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.EventTransaction.TransactionOneOfType;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.platform.event.schema.EventTransactionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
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

/** ProtoBuffer Codec for {@link com.evnovia.hapi.platform.event.EventTransaction} model object. */
public final class EventTransactionProtoCodec implements Codec<EventTransaction> {

    /**
     * Starting value for the oneof. A message with neither field parses to an EventTransaction of
     * kind UNSET.
     */
    public static final OneOf<TransactionOneOfType> TRANSACTION_UNSET = new OneOf<>(UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EventTransaction parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int depth) throws ParseException {
        // Nested parses receive depth - 1, so a negative depth here means nesting has gone past
        // the allowed limit.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<TransactionOneOfType> transaction = TRANSACTION_UNSET;

            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // End of stream while reading a tag means the input ended cleanly between
                    // fields, so the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // We are done
                }
                // A tag packs the field number above three low wire-type bits: 10 is field 1 with
                // wire type 2 (length-delimited) and 18 is field 2 with wire type 2. The switch
                // matches whole tags, so a known field number with any other wire type falls
                // through to default.
                final int field = tag >>> 3;
                final var format = EventTransactionSchema.getField(field);
                switch (tag) {
                    // field 1 (application_transaction), length-delimited
                    case 10 -> {
                        // Passes 2097152 as the size cap, the same bound used for the nested
                        // message length.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        transaction = new OneOf<>(APPLICATION_TRANSACTION, value);
                    }
                    // field 2 (state_signature_transaction), length-delimited
                    case 18 -> {
                        final int length = input.readVarInt(false);
                        final StateSignatureTransaction value;
                        // A zero length means an empty nested message. It maps to
                        // StateSignatureTransaction.DEFAULT without calling the nested parser.
                        if (length == 0) {
                            value = StateSignatureTransaction.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("state_signature_transaction size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // The nested message ends at position + length; for example, position
                            // 100 and length 20 give 120. If that passes the current limit, say
                            // 110, the declared length overruns the input and
                            // BufferUnderflowException is thrown.
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser from reading into
                                // the fields that follow.
                                input.limit(newLimit);
                                value = StateSignatureTransaction.PROTOBUF.parse(input, strictMode, depth - 1);
                                // the nested message must consume exactly its declared length
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored even when the nested parse fails, so the
                                // input keeps its original bound.
                                input.limit(oldLimit);
                            }
                        }
                        // Each occurrence overwrites transaction, so the last oneof field in the
                        // input wins.
                        transaction = new OneOf<>(STATE_SIGNATURE_TRANSACTION, value);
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
                        // A null format means the schema has no such field: strict mode rejects
                        // it, and otherwise its value is skipped under the same 2097152 cap. A
                        // non-null format means a known field arrived with a tag not handled
                        // above, which is treated as bad encoding.
                        if (format == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new EventTransaction(transaction);

        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as the
            // IOExceptions and buffer exceptions above, is wrapped so that callers only ever see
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
    public void write(@NonNull final EventTransaction data, @NonNull final WritableSequentialData out) throws IOException {
        // Only the set branch is written, so an UNSET transaction produces no bytes.
        if (data.transaction().kind() == APPLICATION_TRANSACTION) {
            ProtoWriterTools.writeBytes(out, EventTransactionSchema.APPLICATION_TRANSACTION, data.transaction().as(), true);
        }
        
        if (data.transaction().kind() == STATE_SIGNATURE_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, EventTransactionSchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) data.transaction().as(), StateSignatureTransaction.PROTOBUF::write , StateSignatureTransaction.PROTOBUF::measureRecord);
        }
        
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Consumes the input and leaves the position just after the parsed message. The result is
        // the position difference cast to int.
        final long startPosition = input.position(); 
        parse(input);
        long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EventTransaction data) {
        // Sums the encoded size of the one set branch, or returns 0 when UNSET, following the same
        // branches as write.
        int size = 0;
        if (data.transaction().kind() == APPLICATION_TRANSACTION) {
            size += ProtoWriterTools.sizeOfBytes(EventTransactionSchema.APPLICATION_TRANSACTION, data.transaction().as(), true);
        }
        if (data.transaction().kind() == STATE_SIGNATURE_TRANSACTION) {
            size += ProtoWriterTools.sizeOfMessage(EventTransactionSchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) data.transaction().as(), StateSignatureTransaction.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final EventTransaction item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by doing a full parse and then calling equals, so it costs a whole parse and
        // advances the input.
        return item.equals(parse(input));
    }


}
