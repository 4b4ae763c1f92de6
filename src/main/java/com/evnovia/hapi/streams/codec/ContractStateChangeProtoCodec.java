package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.StorageChange;
import com.evnovia.hapi.streams.schema.ContractStateChangeSchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protocol Buffers codec for parsing, writing, and measuring the
 * fields of a {@link ContractStateChange} object.
 */
public final class ContractStateChangeProtoCodec implements Codec<ContractStateChange> {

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
    public @NonNull ContractStateChange parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Nested contract_id and storage_changes parses each get maxDepth - 1. A negative value
        // means the allowed nesting is exhausted.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If field 1 never appears, contractId stays null. If field 2 never appears, the list
            // stays empty. Empty input gives both defaults.
            @Nullable ContractID contractId = null;
            @NonNull List<StorageChange> storageChanges = Collections.emptyList();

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
                final FieldDefinition field = ContractStateChangeSchema.getField(fieldNum);
                // 10 is field 1 and 18 is field 2, both length-delimited: (1 << 3) | 2 and (2 <<
                // 3) | 2. Any other wire type for these fields goes to default.
                switch (tag) {
                    case 10 -> {
                        final int size = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        final long newLimit = input.position() + size;
                        // A present but zero-length contract_id becomes ContractID.DEFAULT, which
                        // is distinct from null when the field is absent.
                        if (size == 0) {
                            contractId = ContractID.DEFAULT;
                        } else {
                            if (size > 2 * 1024 * 1024) {
                                throw new ParseException("contract_id size " + size + " is greater than max "
                                        + 2 * 1024 * 1024);
                            }
                            try {
                                // The sub-message length may not reach past the current limit.
                                // Otherwise it would read bytes outside the enclosing data.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed so the nested parse ends at the
                                // sub-message boundary. The position must then equal newLimit
                                // exactly.
                                input.limit(newLimit);
                                contractId = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer bound survives a
                                // failed nested parse.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 18 -> {
                        // Each tag-18 occurrence is one storage change. A message normally carries
                        // several, one entry each.
                        final int size = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        final long newLimit = input.position() + size;
                        StorageChange value;
                        // A zero-length entry is still appended, as StorageChange.DEFAULT, and
                        // counts toward the list size.
                        if (size == 0) {
                            value = StorageChange.DEFAULT;
                        } else {
                            // This caps the bytes of a single entry at 2,097,152. The entry count
                            // is capped separately below.
                            if (size > 2 * 1024 * 1024) {
                                throw new ParseException("storage_changes size " + size + " is greater than max "
                                        + 2 * 1024 * 1024);
                            }
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = StorageChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The entry must consume exactly its declared size, or the parse
                                // fails.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before appending, so the list never exceeds
                        // 2,097,152 entries.
                        if (storageChanges.size() >= 2 * 1024 * 1024) {
                            throw new ParseException("storage_changes size " + storageChanges.size()
                                    + " is greater than max " + 2 * 1024 * 1024);
                        }
                        // The returned list is kept, because the starting Collections.emptyList()
                        // cannot be added to.
                        storageChanges = ProtoParserTools.addToList(storageChanges, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            // Field number 0 is not valid in protobuf
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            // Wire types above 5 are undefined in protobuf.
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
                            // This tag names a schema field with the wrong wire type, for example
                            // field 2 as a varint, giving tag 16.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new ContractStateChange(contractId, storageChanges);
        } catch (final Exception anyException) {
            // ParseExceptions from the size checks pass unchanged. Everything else is wrapped, so
            // callers see only ParseException.
            if (anyException instanceof ParseException e) throw e;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link ContractStateChange} object to the
     * {@link WritableSequentialData} output stream in PBJ format.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException if there was a problem writing to the stream
     */
    @Override
    public void write(@NonNull final ContractStateChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        // contract_id is written before storage_changes, in field order. measureRecord must use
        // the same fields and measurers, or sizes will not match the output.
        ProtoWriterTools.writeMessage(out, ContractStateChangeSchema.CONTRACT_ID, data.contractId(),
                ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        // The list is written as field-2 message entries, which the parser reads back one element
        // per tag-18 occurrence.
        ProtoWriterTools.writeMessageList(
                out, ContractStateChangeSchema.STORAGE_CHANGES, data.storageChanges(), StorageChange.PROTOBUF::write,
                StorageChange.PROTOBUF::measureRecord);
    }

    /**
     * Parses a {@link ContractStateChange} object, then returns the number of
     * bytes that were parsed.
     *
     * @param input The input to read the {@link ContractStateChange} record
     * from.
     * @return The number of bytes processed from {@code input} to parse a
     * valid {@link ContractStateChange} object.
     * @throws ParseException if {@code input} could not be parsed into a
     * valid {@link ContractStateChange}.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // This consumes input up to the end of the record. The result is the bytes read, narrowed
        // from long to int.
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
    public int measureRecord(final ContractStateChange data) {
        // Must stay in step with write, field for field.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ContractStateChangeSchema.CONTRACT_ID, data.contractId(),
                ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(ContractStateChangeSchema.STORAGE_CHANGES, data.storageChanges(),
                StorageChange.PROTOBUF::measureRecord);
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
    public boolean fastEquals(@NonNull final ContractStateChange item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This parses fully and compares with equals. The input position is advanced.
        return item.equals(parse(input));
    }
}
