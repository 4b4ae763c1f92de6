/*
 * Converts a TransactionSidecarRecord to and from protobuf wire bytes. parse reads tags one at a
 * time and collects a timestamp, a boolean flag and a one-of holding one of three nested contract
 * messages; it hands each nested message to that type's own PROTOBUF codec, with the input limit
 * narrowed to the message's length. write and measureRecord handle the same fields in the same
 * order, so measureRecord has to stay in step with write for length prefixes to be correct.
 * measure and fastEquals both work by running a full parse.
 */
package com.evnovia.hapi.streams.codec;

import static com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema.ACTIONS;
import static com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema.BYTECODE;
import static com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema.CONSENSUS_TIMESTAMP;
import static com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema.MIGRATION;
import static com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema.STATE_CHANGES;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.ContractActions;
import com.evnovia.hapi.streams.ContractBytecode;
import com.evnovia.hapi.streams.ContractStateChanges;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.hapi.streams.TransactionSidecarRecord.SidecarRecordsOneOfType;
import com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/** Codec for reading and writing a TransactionSidecarRecord object in protobuf format. */
public final class TransactionSidecarRecordProtoCodec implements Codec<TransactionSidecarRecord> {

    /** OneOf defining empty state for sidecar_records */
    public static final OneOf<SidecarRecordsOneOfType> SIDECAR_RECORDS_UNSET =
            new OneOf<>(SidecarRecordsOneOfType.UNSET, null);

    /**
     * Builds the record from field values read until the input runs out, so fields may arrive in
     * any order. Each nested message is parsed with maxDepth - 1, and any failure reaches the
     * caller as a ParseException.
     */
    @Override
    @NonNull
    public TransactionSidecarRecord parse(
            @NonNull final ReadableSequentialData in, final boolean strictMode, final int maxDepth) throws ParseException {
        // Because every nested parse passes maxDepth - 1, a chain of messages nested deeper than
        // the starting depth fails here rather than recursing without bound.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A field that never appears keeps its default: a null timestamp, false for migration,
            // and UNSET for the one-of.
            @Nullable Timestamp consensusTimestamp = null;
            boolean migration = false;
            // Each one-of case below overwrites this variable, so if the input holds several of
            // fields 3 to 5, the last one read wins.
            OneOf<SidecarRecordsOneOfType> sidecarRecords = SIDECAR_RECORDS_UNSET;
            // Loop through all the bytes in this object, stopping at the end of the input
            while (in.hasRemaining()) {
                final int tag;
                try {
                    // Reaching end of stream while reading a tag ends the message normally rather
                    // than counting as an error.
                    tag = in.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Read all the fields defined for this object
                final int fieldNum = tag >>> 3;
                // The lookup only matters in the default branch, where a null result marks a field
                // this schema does not define.
                final FieldDefinition field = TransactionSidecarRecordSchema.getField(fieldNum);
                // The switch matches the whole tag, which is (fieldNum << 3) | wireType. For
                // example, 10 is field 1 with wire type 2 (length-delimited), 16 is field 2 with
                // wire type 0 (varint), and 26, 34 and 42 are fields 3, 4 and 5 with wire type 2.
                // A known field sent with any other wire type falls through to default.
                switch (tag) {
                    case 10 -> {
                        final int len = in.readVarInt(false);
                        if (len == 0) {
                            // A zero-length nested message decodes to the shared DEFAULT instance,
                            // not to null.
                            consensusTimestamp = Timestamp.DEFAULT;
                        } else {
                            // Any nested message longer than 2097152 bytes is rejected before any
                            // of its bytes are read.
                            if (len > 2097152)
                                throw new ParseException("consensus_timestamp size " + len + " is greater than max 2097152");
                            // The outer limit and start position are saved so the nested parse can
                            // be fenced to exactly len bytes and the outer limit put back
                            // afterwards.
                            final long oldLimit = in.limit();
                            final long pos = in.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // message is truncated.
                                if ((pos + len) > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this message. For example, pos 5 and len 12
                                // give a limit of 17.
                                in.limit(pos + len);
                                consensusTimestamp = Timestamp.PROTOBUF.parse(in, strictMode, maxDepth - 1);
                                // The nested parser must have consumed exactly len bytes. In the
                                // example above, it must finish at position 17.
                                if ((pos + len) != in.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the outer loop never runs against a shrunken limit.
                                in.limit(oldLimit);
                            }
                        }
                    }
                    case 16 -> {
                        final boolean value = ProtoParserTools.readBool(in);
                        // If the flag appears more than once, the last value read wins.
                        migration = value;
                    }
                    case 26 -> {
                        final ContractStateChanges value;
                        final int len = in.readVarInt(false);
                        if (len == 0) {
                            value = ContractStateChanges.DEFAULT;
                        } else {
                            if (len > 2097152)
                                throw new ParseException("state_changes size " + len + " is greater than max 2097152");
                            final long oldLimit = in.limit();
                            final long pos = in.position();
                            try {
                                if ((pos + len) > oldLimit) throw new BufferUnderflowException();
                                in.limit(pos + len);
                                value = ContractStateChanges.PROTOBUF.parse(in, strictMode, maxDepth - 1);
                                if ((pos + len) != in.position()) throw new BufferOverflowException();
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                        // The parsed message is stored together with its kind, which write and
                        // measureRecord later test to choose the field number.
                        sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.STATE_CHANGES, value);
                    }
                    case 34 -> {
                        final ContractActions value;
                        final int len = in.readVarInt(false);
                        if (len == 0) {
                            value = ContractActions.DEFAULT;
                        } else {
                            if (len > 2097152)
                                throw new ParseException("actions size " + len + " is greater than max 2097152");
                            final long oldLimit = in.limit();
                            final long pos = in.position();
                            try {
                                if ((pos + len) > oldLimit) throw new BufferUnderflowException();
                                in.limit(pos + len);
                                value = ContractActions.PROTOBUF.parse(in, strictMode, maxDepth - 1);
                                if ((pos + len) != in.position()) throw new BufferOverflowException();
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                        sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.ACTIONS, value);
                    }
                    case 42 -> {
                        final ContractBytecode value;
                        final int len = in.readVarInt(false);
                        if (len == 0) {
                            value = ContractBytecode.DEFAULT;
                        } else {
                            if (len > 2097152)
                                throw new ParseException("bytecode size " + len + " is greater than max 2097152");
                            final long oldLimit = in.limit();
                            final long pos = in.position();
                            try {
                                if ((pos + len) > oldLimit) throw new BufferUnderflowException();
                                in.limit(pos + len);
                                value = ContractBytecode.PROTOBUF.parse(in, strictMode, maxDepth - 1);
                                if ((pos + len) != in.position()) throw new BufferOverflowException();
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                        sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.BYTECODE, value);
                    }
                    default -> {
                        // The wire type is the low three bits of the tag.
                        final int wireType = tag & 7;
                        // Field number 0 cannot appear in a valid encoding.
                        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        // Wire types above 5 are outside the range the protobuf format defines.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (field == null) {
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            // In lenient mode, unknown fields are skipped by wire type, using the
                            // same 2097152-byte cap as nested messages.
                            ProtoParserTools.skipField(in, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reaching this point means the field is known but came with a wire
                            // type the switch does not accept.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType
                                + "]");
                        }
                    }
                }
            }
            // Whichever values the loop collected, or the defaults set above, go into the record.
            return new TransactionSidecarRecord(consensusTimestamp, migration, sidecarRecords);
        } catch (Exception anyException){
            // A ParseException is rethrown unchanged, while IOExceptions, buffer exceptions and
            // others are wrapped. Callers therefore only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes fields 1 to 5 in ascending order. Each nested message goes through its codec's
     * measureRecord for its length prefix, so a wrong size there corrupts the framing.
     */
    @Override
    public void write(
            @NonNull final TransactionSidecarRecord data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(out, MIGRATION, data.migration(), true);
        // Only the branch matching the one-of's kind writes anything, so at most one of fields 3
        // to 5 is emitted. An UNSET one-of writes none of them.
        if(data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.STATE_CHANGES)
            ProtoWriterTools.writeMessage(out, STATE_CHANGES, data.sidecarRecords().as(), ContractStateChanges.PROTOBUF::write,
                ContractStateChanges.PROTOBUF::measureRecord);
        if(data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.ACTIONS)
            ProtoWriterTools.writeMessage(out, ACTIONS, data.sidecarRecords().as(), ContractActions.PROTOBUF::write,
                ContractActions.PROTOBUF::measureRecord);
        if(data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.BYTECODE)
            ProtoWriterTools.writeMessage(out, BYTECODE, data.sidecarRecords().as(), ContractBytecode.PROTOBUF::write,
                ContractBytecode.PROTOBUF::measureRecord);
    }

    /**
     * Gets the length of a sequential data object in protobuf format from the input stream by parsing it.
     *
     * @param input Input stream to measure
     * @return the number of bytes consumed while parsing the object
     * @throws ParseException If the buffer is malformed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the number of bytes the parse moves the position by, so input is left
        // positioned after the record.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The long difference is narrowed to int.
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final TransactionSidecarRecord data) {
        // Must add up exactly the same fields, under the same conditions, as write does. Any
        // change to one method needs the matching change in the other.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CONSENSUS_TIMESTAMP, data.consensusTimestamp(),
            Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(MIGRATION, data.migration(), true);
        // As in write, only the field matching the one-of's kind adds to the size.
        if(data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.STATE_CHANGES)
            size += ProtoWriterTools.sizeOfMessage(STATE_CHANGES,
                data.sidecarRecords().as(), ContractStateChanges.PROTOBUF::measureRecord);
        if(data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.ACTIONS)
            size += ProtoWriterTools.sizeOfMessage(ACTIONS,
                data.sidecarRecords().as(), ContractActions.PROTOBUF::measureRecord);
        if(data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.BYTECODE)
            size += ProtoWriterTools.sizeOfMessage(BYTECODE,
                data.sidecarRecords().as(), ContractBytecode.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final TransactionSidecarRecord item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole record from input, which advances its position, and compares the result
        // with item using equals.
        return item.equals(parse(input));
    }
}
