package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractActions;
import com.evnovia.hapi.streams.schema.ContractActionsSchema;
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

public final class ContractActionsProtoCodec implements Codec<ContractActions> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ContractActions parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested ContractAction is parsed with maxDepth - 1, so a negative value here means
        // nesting went past the limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the immutable empty list. addToList returns the list to use next, and the
            // result is always assigned back.
            List<ContractAction> contractActions = Collections.emptyList();
            int tag;
            // Loop through all the bytes until there are no more.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // Field tag numbers must never be zero.
                final int field = tag >>> 3;
                // Read the next field.
                final FieldDefinition fieldDefinition = ContractActionsSchema.getField(field);
                // Tag 10 is field 1 with wire type 2 (length-delimited), i.e. (1 << 3) | 2. Any
                // other encoding of field 1 falls to default and is rejected.
                switch (tag) {
                    case 10: { // FIELD 1: contractActions
                        final ContractAction messageValue;
                        final int messageLength = input.readVarInt(false);
                        // There's a special case that needs to be handled here. Google allows
                        // a message to have a zero length. This would conflict with the "default"
                        // value in PBJ. In this case, we actually need to use the default value
                        // type and not an empty message.
                        if (messageLength == 0) {
                            // An empty element is still added to the list as
                            // ContractAction.DEFAULT, so it counts toward the element cap.
                            messageValue = ContractAction.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "contract_actions size " + messageLength + " is greater than max 2097152");
                            }
                            // Message MUST be of a limited size or we blow out memory on the receiving side. So
                            // we set a limit, then attempt to parse the message.
                            final long oldLimit = input.limit();
                            // The limit is narrowed to this element's bytes, then restored in
                            // finally whether or not the parse succeeds.
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                messageValue = ContractAction.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The element must use exactly messageLength bytes. Stopping short
                                // means the length and the content disagree.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before adding, so the list holds at most 2097152
                        // elements. The next element after that throws.
                        if (contractActions.size() >= 2097152) {
                            throw new ParseException(
                                    "contract_actions size " + contractActions.size() + " is greater than max 2097152");
                        }
                        // Repeated occurrences are appended in input order, so the list order
                        // survives a write and re-parse.
                        contractActions = ProtoParserTools.addToList(contractActions, messageValue);
                        break;
                    }

                    default: {
                        // There is an ambiguity here... To handle errors we need
                        // to know what type of field we are parsing, but that is
                        // identified by the field number and fetching the field
                        // spec is not free.
                        final int wiretype = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wiretype > 5) {
                            throw new IOException("Cannot understand wire_type of " + wiretype);
                        }
                        // A null definition means the field number is unknown, and it is skipped
                        // only in non-strict mode. A known number with the wrong wire type is a
                        // malformed tag.
                        if (fieldDefinition == null) {
                            // If not in strict mode, then skip the unknown field.
                            if (!strictMode) {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wiretype), 2097152L);
                            } else {
                                throw new UnknownFieldException(field);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wiretype + "]");
                        }
                    }
                }
            }
            return new ContractActions(contractActions);
        } catch (final Exception anyException) {
            // ParseException passes through unchanged. Other exceptions, including the buffer
            // exceptions from bounded element parsing, are wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ContractActions data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each list element is written as its own field-1 record, in list order.
        // ContractAction.PROTOBUF::measureRecord supplies each element's length prefix.
        ProtoWriterTools.writeMessageList(
                out,
                ContractActionsSchema.CONTRACT_ACTIONS,
                data.contractActions(),
                ContractAction.PROTOBUF::write,
                ContractAction.PROTOBUF::measureRecord);
    }

    /**
     * This parses the whole message to find its length and leaves input positioned after it. The
     * long difference is cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractActions data) {
        int size = 0;
        // This must size the list exactly as writeMessageList writes it, or an enclosing length
        // prefix will be wrong.
        size += ProtoWriterTools.sizeOfMessageList(
                ContractActionsSchema.CONTRACT_ACTIONS, data.contractActions(), ContractAction.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ContractActions item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This does a full parse and advances input. Malformed input raises ParseException instead
        // of returning false.
        return item.equals(parse(input));
    }
}
