/*
 * Converts a platform state record to and from protobuf wire bytes, and computes its encoded size.
 * `parse` reads tags until the input runs out and dispatches on the whole tag value. Nested
 * messages are read inside a temporary limit window on the shared input, and each nesting level
 * lowers the depth budget by one. Every value is collected in a local and goes into a single
 * `PlatformState` constructor call at the end. `write` and `measureRecord` visit the same eleven
 * fields in the same order, so the size `measureRecord` reports should match what `write` emits.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.AddressBook;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.hapi.platform.state.schema.PlatformStateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

/**
 * Stateless codec: every method works only on its arguments, so one instance can serve any number
 * of calls.
 */
public final class PlatformStateProtoCodec implements Codec<PlatformState> {
    /**
     * Parsing accepts fields in any order. Each nested message is parsed with a depth budget one
     * lower than the caller's. Any failure, whether I/O, buffer bounds or an unknown field,
     * reaches the caller as a ParseException.
     */
    @NonNull @Override
    public PlatformState parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Guards against runaway nesting. With maxDepth 0 the top-level message still parses, but
        // its first nested message is parsed with -1 and throws here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
    }
        try {
            // These locals are the values used when a field never appears: null for the nested
            // messages, 0 for the numbers, and an empty byte sequence for the legacy hash.
            SemanticVersion temp_creation_software_version = null;
            int temp_rounds_non_ancient = 0;
            ConsensusSnapshot temp_consensus_snapshot = null;
            Timestamp temp_freeze_time = null;
            Timestamp temp_last_frozen_time = null;
            Bytes temp_legacy_running_event_hash = Bytes.EMPTY;
            long temp_lowest_judge_generation_before_birth_round_mode = 0;
            long temp_last_round_before_birth_round_mode = 0;
            SemanticVersion temp_first_version_in_birth_round_mode = null;
            AddressBook temp_address_book = null;
            AddressBook temp_previous_address_book = null;
            // The loop ends when the input is exhausted. For a nested call, that is the limit
            // window the parent set, not the end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes exactly where a tag would start counts as a clean end
                    // of message, not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number. For example, tag 80026 >>> 3 gives field 10003.
                int field = tag >>> 3;
                // The schema lookup is consulted only in the default branch, to tell an unknown
                // field from a known field that arrived with an unexpected wire type.
                final FieldDefinition fieldDefinition = PlatformStateSchema.getField(field);
                // Matching the whole tag checks the field number and the wire type together. Tag
                // 80026 is 10003 * 8 + 2, meaning field 10003 as length-delimited (wire type 2). A
                // known field sent with any other wire type falls through to default.
                switch (tag) {
                    // Field 10003, first_version_in_birth_round_mode, a nested SemanticVersion.
                    case 80026 -> {
                         {
                            // For a length-delimited field, the byte count of the embedded message
                            // comes first as a varint.
                            final int length = input.readVarInt(false);
                            final SemanticVersion value;
                            // An empty embedded message is mapped straight to the type's DEFAULT
                            // instance, without calling the nested parser.
                            if (length == 0) {
                                value = SemanticVersion.DEFAULT;
                            } else {
                                // Each length-delimited value is capped at 2097152 bytes (2 MiB),
                                // so an oversized length fails before any limit is changed.
                                if (length > 2097152) {
                                    throw new ParseException("first_version_in_birth_round_mode size " + length + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Rejects a declared length that would run past the current
                                    // limit. For example, position 100, length 50 and limit 120
                                    // throws here instead of reading into bytes the nested message
                                    // doesn't own.
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit confines the nested parser's loop to
                                    // exactly this message's bytes.
                                    input.limit(startPos + length);
                                    value = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // The nested parser must consume the whole declared length.
                                    // Stopping early, such as at an EOF break on a truncated tag,
                                    // leaves position short of startPos + length and fails here.
                                    if ((startPos + length) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored even when the nested parse
                                    // throws, so the shared input is never left with the narrowed
                                    // window.
                                    input.limit(oldLimit);
                                }
                            }
                            // If the field appears more than once, the later occurrence replaces
                            // the earlier one. Nested messages are not merged.
                            temp_first_version_in_birth_round_mode = value;
                        }
                    }
                    // Tag 80042 = 10005 * 8 + 2: field 10005, previous_address_book,
                    // length-delimited.
                    case 80042 -> {
                         {
                            final int length = input.readVarInt(false);
                            final AddressBook value;
                            if (length == 0) {
                                value = AddressBook.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("previous_address_book size " + length + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = AddressBook.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if ((startPos + length) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_previous_address_book = value;
                        }
                    }
                    // Tag 80034 = 10004 * 8 + 2: field 10004, address_book, length-delimited.
                    case 80034 -> {
                         {
                            final int length = input.readVarInt(false);
                            final AddressBook value;
                            if (length == 0) {
                                value = AddressBook.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("address_book size " + length + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = AddressBook.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if ((startPos + length) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_address_book = value;
                        }
                    }
                    // Tag 80016 = 10002 * 8 + 0: field 10002, last_round_before_birth_round_mode,
                    // read as an unsigned 64-bit varint.
                    case 80016 -> {
                         {
                            final var value = ProtoParserTools.readUint64(input);
                            temp_last_round_before_birth_round_mode = value;
                        }
                    }
                    // Tag 80008 = 10001 * 8 + 0: field 10001,
                    // lowest_judge_generation_before_birth_round_mode, an unsigned 64-bit varint.
                    case 80008 -> {
                         {
                            final var value = ProtoParserTools.readUint64(input);
                            temp_lowest_judge_generation_before_birth_round_mode = value;
                        }
                    }
                    // Tag 80002 = 10000 * 8 + 2: field 10000, legacy_running_event_hash. Raw bytes
                    // are read with the same 2097152-byte cap used for nested messages.
                    case 80002 -> {
                         {
                            final var value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_legacy_running_event_hash = value;
                        }
                    }
                    // Tag 42 = 5 * 8 + 2: field 5, last_frozen_time, a nested Timestamp.
                    case 42 -> {
                         {
                            final int length = input.readVarInt(false);
                            final Timestamp value;
                            if (length == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("last_frozen_time size " + length + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if ((startPos + length) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_last_frozen_time = value;
                        }
                    }
                    // Tag 34 = 4 * 8 + 2: field 4, freeze_time, a nested Timestamp.
                    case 34 -> {
                         {
                            final int length = input.readVarInt(false);
                            final Timestamp value;
                            if (length == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("freeze_time size " + length + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if ((startPos + length) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_freeze_time = value;
                        }
                    }
                    // Tag 26 = 3 * 8 + 2: field 3, consensus_snapshot, a nested ConsensusSnapshot.
                    case 26 -> {
                         {
                            final int length = input.readVarInt(false);
                            final ConsensusSnapshot value;
                            if (length == 0) {
                                value = ConsensusSnapshot.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("consensus_snapshot size " + length + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = ConsensusSnapshot.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if ((startPos + length) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_consensus_snapshot = value;
                        }
                    }
                    // Tag 16 = 2 * 8 + 0: field 2, rounds_non_ancient, an unsigned 32-bit varint.
                    case 16 -> {
                         {
                            final var value = ProtoParserTools.readUint32(input);
                            temp_rounds_non_ancient = value;
                        }
                    }
                    // Tag 10 = 1 * 8 + 2: field 1, creation_software_version, a nested
                    // SemanticVersion.
                    case 10 -> {
                         {
                            final int length = input.readVarInt(false);
                            final SemanticVersion value;
                            if (length == 0) {
                                value = SemanticVersion.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("creation_software_version size " + length + " is greater than max 2097152");
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if ((startPos + length) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_creation_software_version = value;
                        }
                    }
                    default -> {
                        // Recovers the wire type from the low three bits. For example, tag 17
                        // gives 17 & 7 = 1.
                        final int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field, so a tag below 8 is
                        // rejected outright.
                        if (field == 0){
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skipping needs the wire type to know how many bytes to pass
                                // over. Length-delimited values are still held to the 2097152-byte
                                // cap.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                                // A field the schema knows, but with an unexpected wire type. For
                                // example, tag 17 is field 2 with wire type 1, while field 2 is
                                // expected only as tag 16.
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Argument order must match the record constructor. Fields that never appeared keep
            // the starting values set before the loop.
            return new PlatformState(temp_creation_software_version , temp_rounds_non_ancient , temp_consensus_snapshot , temp_freeze_time , temp_last_frozen_time , temp_legacy_running_event_hash , temp_lowest_judge_generation_before_birth_round_mode , temp_last_round_before_birth_round_mode , temp_first_version_in_birth_round_mode , temp_address_book , temp_previous_address_book);
        } catch (Exception anyException) {
            // A ParseException is passed through unchanged. Every other exception, including the
            // IOExceptions and buffer exceptions thrown above, is wrapped so callers see a single
            // exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Emits fields in ascending field-number order. Each nested message is written through its own
     * codec together with its measured size, which length-delimited encoding needs before the
     * body. The order here must stay in step with measureRecord.
     */
    @Override
    public void write(@NonNull final PlatformState data, @NonNull final WritableSequentialData out)
            throws IOException {
        // --- Write field 1 in order, "creation_software_version"
        ProtoWriterTools.writeMessage(out, PlatformStateSchema.CREATION_SOFTWARE_VERSION,data.creationSoftwareVersion(), SemanticVersion.PROTOBUF::write,SemanticVersion.PROTOBUF::measureRecord);
        // --- Write field 2 in order, "rounds_non_ancient"
        ProtoWriterTools.writeInteger(out, PlatformStateSchema.ROUNDS_NON_ANCIENT,data.roundsNonAncient(), true);
        // --- Write field 3 in order, "consensus_snapshot"
        ProtoWriterTools.writeMessage(out, PlatformStateSchema.CONSENSUS_SNAPSHOT,data.consensusSnapshot(), ConsensusSnapshot.PROTOBUF::write,ConsensusSnapshot.PROTOBUF::measureRecord);
        // --- Write field 4 in order, "freeze_time"
        ProtoWriterTools.writeMessage(out, PlatformStateSchema.FREEZE_TIME,data.freezeTime(), Timestamp.PROTOBUF::write,Timestamp.PROTOBUF::measureRecord);
        // --- Write field 5 in order, "last_frozen_time"
        ProtoWriterTools.writeMessage(out, PlatformStateSchema.LAST_FROZEN_TIME,data.lastFrozenTime(), Timestamp.PROTOBUF::write,Timestamp.PROTOBUF::measureRecord);
        // --- Write field 10000 in order, "legacy_running_event_hash"
        ProtoWriterTools.writeBytes(out, PlatformStateSchema.LEGACY_RUNNING_EVENT_HASH,data.legacyRunningEventHash(), true);
        // --- Write field 10001 in order, "lowest_judge_generation_before_birth_round_mode"
        ProtoWriterTools.writeLong(out, PlatformStateSchema.LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE,data.lowestJudgeGenerationBeforeBirthRoundMode(), true);
        // --- Write field 10002 in order, "last_round_before_birth_round_mode"
        ProtoWriterTools.writeLong(out, PlatformStateSchema.LAST_ROUND_BEFORE_BIRTH_ROUND_MODE,data.lastRoundBeforeBirthRoundMode(), true);
        // --- Write field 10003 in order, "first_version_in_birth_round_mode"
        ProtoWriterTools.writeMessage(out, PlatformStateSchema.FIRST_VERSION_IN_BIRTH_ROUND_MODE,data.firstVersionInBirthRoundMode(), SemanticVersion.PROTOBUF::write,SemanticVersion.PROTOBUF::measureRecord);
        // --- Write field 10004 in order, "address_book"
        ProtoWriterTools.writeMessage(out, PlatformStateSchema.ADDRESS_BOOK,data.addressBook(), AddressBook.PROTOBUF::write,AddressBook.PROTOBUF::measureRecord);
        // --- Write field 10005 in order, "previous_address_book"
        ProtoWriterTools.writeMessage(out, PlatformStateSchema.PREVIOUS_ADDRESS_BOOK,data.previousAddressBook(), AddressBook.PROTOBUF::write,AddressBook.PROTOBUF::measureRecord);
    }

    /**
     * Returns the encoded size by parsing a full message and counting how far the position
     * advanced. The input is left after the message, not rewound, and the long difference is
     * narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Adds up the encoded size of each field, using the same helpers and arguments that write
     * uses. A change to one method without the other would make sizes disagree with the bytes
     * actually written.
     */
    @Override
    public int measureRecord(PlatformState data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.CREATION_SOFTWARE_VERSION,data.creationSoftwareVersion(), SemanticVersion.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfInteger(PlatformStateSchema.ROUNDS_NON_ANCIENT,data.roundsNonAncient(), true);
        size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.CONSENSUS_SNAPSHOT,data.consensusSnapshot(), ConsensusSnapshot.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.FREEZE_TIME,data.freezeTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.LAST_FROZEN_TIME,data.lastFrozenTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(PlatformStateSchema.LEGACY_RUNNING_EVENT_HASH,data.legacyRunningEventHash(), true);
        size += ProtoWriterTools.sizeOfLong(PlatformStateSchema.LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE,data.lowestJudgeGenerationBeforeBirthRoundMode(), true);
        size += ProtoWriterTools.sizeOfLong(PlatformStateSchema.LAST_ROUND_BEFORE_BIRTH_ROUND_MODE,data.lastRoundBeforeBirthRoundMode(), true);
        size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.FIRST_VERSION_IN_BIRTH_ROUND_MODE,data.firstVersionInBirthRoundMode(), SemanticVersion.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.ADDRESS_BOOK,data.addressBook(), AddressBook.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.PREVIOUS_ADDRESS_BOOK,data.previousAddressBook(), AddressBook.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Parses the input in full, which advances its position, and compares the result with equals.
     * Any malformed input raises ParseException rather than returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final PlatformState item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }}
