package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.ContractStateChanges;
import com.evnovia.hapi.streams.schema.ContractStateChangesSchema;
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
 * Protocol Buffers codec for parsing, writing, and measuring the
 * fields of a {@link ContractStateChanges} object.
 */
public final class ContractStateChangesProtoCodec implements Codec<ContractStateChanges> {

    /**
     * Parse from wire bytes into an object.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode {@code true} if the parser should fail if there
     * are any unknown fields, {@code false} if unknown fields should be
     * ignored/discarded.
     * @param maxDepth A guard against a stack overflow due to maliciously
     * crafted input data. This is the maximum depth of nested sub-messages
     * to parse before we give up and throw a ParseException.
     * @return The parsed object
     * @throws com.evnovia.pbj.runtime.ParseException for invalid Protobuf
     * data.
     */
    @Override
    public @NonNull ContractStateChanges parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each contained ContractStateChange is parsed with maxDepth - 1, and its own nested
        // fields go one level deeper again.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The message's only field is repeated. With no entries, including empty input, the
            // result holds an empty list.
            @NonNull List<ContractStateChange> contractStateChanges = Collections.emptyList();

            // Catch EOFException from readVarInt, if readVarInt reads to end of buffer we are done
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // No further tag could be read, so parsing is done
                    break;
                }
                // The low 3 bits of the tag hold the wire type, the rest the field number
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = ContractStateChangesSchema.getField(fieldNum);
                // Only tag 10 is handled: field 1, length-delimited, (1 << 3) | 2. Field 1 with
                // any other wire type goes to default and fails there.
                switch (tag) {
                    case 10 -> {
                        final int size = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        final long newLimit = input.position() + size;
                        ContractStateChange value;
                        // A zero-length entry still adds ContractStateChange.DEFAULT to the list.
                        if (size == 0) {
                            value = ContractStateChange.DEFAULT;
                        } else {
                            // This limits the byte length of one entry to 2,097,152. The number of
                            // entries is limited separately below.
                            if (size > 2 * 1024 * 1024) {
                                throw new ParseException("contract_state_changes size " + size + " is greater than max "
                                        + 2 * 1024 * 1024);
                            }
                            try {
                                // An entry whose length runs past the current limit cannot be read
                                // without taking the surrounding data.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed so the nested parser stops exactly at this
                                // entry's end.
                                input.limit(newLimit);
                                value = ContractStateChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Leftover bytes inside the entry's bounds count as malformed
                                // input.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it is back in place
                                // whether the nested parse succeeds or throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before appending: at most 2,097,152 entries are ever kept.
                        if (contractStateChanges.size() >= 2 * 1024 * 1024) {
                            throw new ParseException("contract_state_changes size " + contractStateChanges.size()
                                    + " is greater than max " + 2 * 1024 * 1024);
                        }
                        // Keep the returned list, since the initial Collections.emptyList() cannot
                        // be added to.
                        contractStateChanges = ProtoParserTools.addToList(contractStateChanges, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Field number 0 is not valid in protobuf
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            // Protobuf has no wire types 6 or 7.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // Unknown fields are handled differently in strict mode vs. non-strict mode.
                            // In non-strict mode, we simply skip over the bytes and do not save them.
                            // In strict mode, we throw an exception and fail the parse.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // Skip the bytes of this field according to its wire type.
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2 * 1024 * 1024);
                            }
                        } else {
                            // Field 1 arrived with a wire type other than length-delimited.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new ContractStateChanges(contractStateChanges);
        } catch (final Exception anyException) {
            // Only ParseException leaves this method. Other exceptions are wrapped, and
            // ParseExceptions pass through unchanged.
            if (anyException instanceof ParseException e) throw e;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link ContractStateChanges} object to the
     * {@link WritableSequentialData} output stream in PBJ format.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException if there was a problem writing to the stream
     */
    @Override
    public void write(@NonNull final ContractStateChanges data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each element is written as its own field-1 entry, matching the one-element-per-tag loop
        // in parse.
        ProtoWriterTools.writeMessageList(
                out,
                ContractStateChangesSchema.CONTRACT_STATE_CHANGES,
                data.contractStateChanges(),
                ContractStateChange.PROTOBUF::write,
                ContractStateChange.PROTOBUF::measureRecord);
    }

    /**
     * Parses a {@link ContractStateChanges} object, then returns the number of
     * bytes that were parsed.
     *
     * @param input The input to read the {@link ContractStateChanges} record
     * from.
     * @return The number of bytes processed from {@code input} to parse a
     * valid {@link ContractStateChanges} object.
     * @throws ParseException if {@code input} could not be parsed into a
     * valid {@link ContractStateChanges}.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // The position is left after the parsed record. The long span is narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record to determine the number of bytes it occupies.
     *
     * @param data The object to measure
     * @return The number of bytes this object occupies in the PBJ wire format
     */
    @Override
    public int measureRecord(final ContractStateChanges data) {
        // Must use the same field and measurer as write so the size equals the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(
                ContractStateChangesSchema.CONTRACT_STATE_CHANGES,
                data.contractStateChanges(),
                ContractStateChange.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Parses `input` and compares the resulting object to `item`.
     *
     * @param item       The object to compare to
     * @param input The input data
     * @return           {@code true} if they are equals, {@code false}
     * otherwise.
     * @throws ParseException if data was malformed and could not be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull final ContractStateChanges item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This runs a complete parse and consumes the input, then compares with equals.
        return item.equals(parse(input));
    }
}
