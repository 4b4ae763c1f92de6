/*
 * Converts MapChangeValue records to and from the protobuf wire format, where the record carries
 * one choice among the sixteen payloads handled here: fifteen nested messages and one string.
 * parse walks the tag stream, hands each length-delimited payload to that type's own PROTOBUF
 * codec under a read limit narrowed to the payload, and keeps only the last choice it sees. write
 * and measureRecord branch on the same choice kind, so at most one field is emitted or sized, and
 * write is given the nested codecs' measureRecord to size the payloads it writes. measure and
 * fastEquals both work by running parse, so both consume the input they read.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.schema.MapChangeValueSchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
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
 * Codec file for MapChangeValue data used for block serialization.
 */
public final class MapChangeValueProtoCodec implements Codec<MapChangeValue> {

    /**
     * Shared starting value for parse: a OneOf whose kind is UNSET and whose value is null. An
     * input with no recognised field, an empty input included, yields a MapChangeValue built from
     * this constant, and write and measureRecord then match no branch, emitting nothing and
     * reporting size 0.
     */
    public static final OneOf<MapChangeValue.ValueChoiceOneOfType> VALUE_CHOICE_UNSET = new OneOf(MapChangeValue.ValueChoiceOneOfType.UNSET, null);

    //==================================================================================================================
    // Parsing
    @Override
    @NonNull
    public MapChangeValue parse(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final int maxDepth)
        throws ParseException {
        // Every nested parse below is called with maxDepth - 1, so each level of message nesting
        // uses up one unit of depth; with maxDepth 0 this message still parses, but any nested
        // payload is handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Everything inside is wrapped so callers only ever see ParseException: the buffer
        // underflow and overflow checks, the IOExceptions for bad tags and any runtime failure
        // from a nested codec are all converted by the catch at the end.
        try {
            // Reassigned by every recognised field, so when the input carries more than one choice
            // field the last one wins, as protobuf oneof rules require; earlier payloads are fully
            // parsed and then dropped.
            OneOf<MapChangeValue.ValueChoiceOneOfType> valueChoice = VALUE_CHOICE_UNSET;
            // The current limit, not the size of the underlying buffer, ends this loop, which is
            // what lets the nested calls below stop exactly at the end of their own payload.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are varints, so one call may read several bytes; roster_value's tag 130
                    // arrives as 0x82 0x01, that is 2 + 1 × 128.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // Running out of bytes while reading a tag is taken as the normal end of the
                    // message, not as an error; a payload cut short inside a field still fails in
                    // that field's own case.
                    break;
                }
                // field number sits above the 3 wire-type bits
                final int fieldNum = tag >>> 3;
                // The schema lookup is only used in the default branch, where it separates an
                // unknown field number from a known one that arrived with the wrong wire type.
                FieldDefinition field = MapChangeValueSchema.getField(fieldNum);
                // Matching on the whole tag rather than on fieldNum means a case applies only when
                // both the field number and wire type 2 (length-delimited) agree, since tag =
                // fieldNum × 8 + wireType; for example 10 = 1 × 8 + 2.
                switch (tag) {
                    // Field 1 with wire type 2. The steps in this case are the pattern that every
                    // message case below repeats with its own type and codec.
                    case 10 -> { // MapChangeValue.account_value
                        // Byte length of the embedded Account that follows.
                        final int len = input.readVarInt(false);
                        final Account value;
                        // A zero length carries no fields, so the type's DEFAULT instance is used
                        // and the nested parser is never called.
                        if (len == 0) {
                            value = Account.DEFAULT;
                        } else if (len <= 2097152) {
                            // Both values are kept so the limit can be restored afterwards and the
                            // number of consumed bytes checked against len.
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // Example: startPos 100, len 20 and oldLimit 150 give a new limit
                                // of 120; with len 60 the payload would end at 160, past 150, so
                                // the declared length overruns the available bytes and
                                // BufferUnderflowException is thrown, which the outer catch turns
                                // into a ParseException.
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                // With the limit narrowed, the nested parser sees the end of its
                                // input exactly at the payload end, so it cannot read on into the
                                // next field of this message.
                                input.limit(startPos + len);
                                // maxDepth - 1 charges this nesting level against the caller's
                                // depth budget.
                                value = Account.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly len bytes; stopping
                                // early, say at 115 of 120, would leave the next tag read starting
                                // inside the payload, so it is reported as an error instead.
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so that even when the nested parse throws,
                                // the input is not left with the shortened limit.
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("account_value size " + len + " is greater than max " + 2097152);
                        }
                        // Replaces whatever choice an earlier field set.
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE, value);
                    }
                    // Field 2 (18 = 2 × 8 + 2): the same bounded read as account_value, delegated
                    // to AccountID's codec, with a zero length giving AccountID.DEFAULT.
                    case 18 -> { // MapChangeValue.account_id_value
                        final int len = input.readVarInt(false);
                        final AccountID value;
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("account_id_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE, value);
                    }
                    // Field 3 (26 = 3 × 8 + 2), parsed by Bytecode's codec under a limit narrowed
                    // to the payload.
                    case 26 -> { // MapChangeValue.bytecode_value
                        final int len = input.readVarInt(false);
                        final Bytecode value;
                        if (len == 0) {
                            value = Bytecode.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Bytecode.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("bytecode_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE, value);
                    }
                    // Field 4 (34 = 4 × 8 + 2), parsed by File's codec with the same length cap
                    // and exact-consumption check.
                    case 34 -> { // MapChangeValue.file_value
                        final int len = input.readVarInt(false);
                        final File value;
                        if (len == 0) {
                            value = File.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = File.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("file_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.FILE_VALUE, value);
                    }
                    // Field 5 (42 = 5 × 8 + 2), parsed by Nft's codec in the same way.
                    case 42 -> { // MapChangeValue.nft_value
                        final int len = input.readVarInt(false);
                        final Nft value;
                        if (len == 0) {
                            value = Nft.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Nft.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("nft_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NFT_VALUE, value);
                    }
                    // Field 6 (50 = 6 × 8 + 2). Unlike the message cases, the string is read in
                    // wrapper form: an outer length, then an inner tag for field 1, then the
                    // string with its own length prefix.
                    case 50 -> { // MapChangeValue.proto_string_value
                        int wrapperLen = input.readVarInt(false);
                        String value;
                        // A zero-length wrapper decodes to the empty string, and the choice is
                        // still recorded as PROTO_STRING_VALUE rather than left UNSET.
                        if (wrapperLen > 0) {
                            final long oldLimit = input.limit();
                            // Same overrun check as in the message cases, applied to the wrapper
                            // length.
                            if (input.position() + wrapperLen > oldLimit) throw new BufferUnderflowException();
                            // Narrowed so the inner string read cannot go past the end of the
                            // wrapper.
                            input.limit(input.position() + wrapperLen);
                            int tag1 = input.readVarInt(false);
                            // The inner tag is expected to be field 1 (tag1 >>> 3) with wire type
                            // 2 (tag1 & 7), which is the single byte 10; the JVM evaluates these
                            // checks only when assertions are enabled.
                            assert (tag1 >>> 3) == 1;
                            assert (tag1 & 7) == 2;
                            // readString reads its own length prefix and applies the
                            // 2,097,152-byte cap to the string.
                            value = ProtoParserTools.readString(input, 2097152L);
                            // Gives back the caller's limit so the loop goes on with the next
                            // field of this message.
                            input.limit(oldLimit);
                        } else {
                            value = "";
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE, value);
                    }
                    // Field 7 (58 = 7 × 8 + 2), parsed by Schedule's codec.
                    case 58 -> { // MapChangeValue.schedule_value
                        final int len = input.readVarInt(false);
                        final Schedule value;
                        if (len == 0) {
                            value = Schedule.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Schedule.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("schedule_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE, value);
                    }
                    // Field 8 (66 = 8 × 8 + 2), parsed by ScheduleList's codec.
                    case 66 -> { // MapChangeValue.schedule_list_value
                        final int len = input.readVarInt(false);
                        final ScheduleList value;
                        if (len == 0) {
                            value = ScheduleList.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = ScheduleList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("schedule_list_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, value);
                    }
                    // Field 9 (74 = 9 × 8 + 2), parsed by SlotValue's codec.
                    case 74 -> { // MapChangeValue.slot_value_value
                        final int len = input.readVarInt(false);
                        final SlotValue value;
                        if (len == 0) {
                            value = SlotValue.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = SlotValue.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("slot_value_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE, value);
                    }
                    // Field 10 (82 = 10 × 8 + 2), parsed by StakingNodeInfo's codec.
                    case 82 -> { // MapChangeValue.staking_node_info_value
                        final int len = input.readVarInt(false);
                        final StakingNodeInfo value;
                        if (len == 0) {
                            value = StakingNodeInfo.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = StakingNodeInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("staking_node_info_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, value);
                    }
                    // Field 11 (90 = 11 × 8 + 2), parsed by Token's codec.
                    case 90 -> { // MapChangeValue.token_value
                        final int len = input.readVarInt(false);
                        final Token value;
                        if (len == 0) {
                            value = Token.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Token.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("token_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE, value);
                    }
                    // Field 12 (98 = 12 × 8 + 2), parsed by TokenRelation's codec.
                    case 98 -> { // MapChangeValue.token_relation_value
                        final int len = input.readVarInt(false);
                        final TokenRelation value;
                        if (len == 0) {
                            value = TokenRelation.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = TokenRelation.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("token_relation_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE, value);
                    }
                    // Field 13 (106 = 13 × 8 + 2), parsed by Topic's codec.
                    case 106 -> { // MapChangeValue.topic_value
                        final int len = input.readVarInt(false);
                        final Topic value;
                        if (len == 0) {
                            value = Topic.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Topic.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("topic_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE, value);
                    }
                    // Field 14 (114 = 14 × 8 + 2), parsed by Node's codec.
                    case 114 -> { // MapChangeValue.node_value
                        final int len = input.readVarInt(false);
                        final Node value;
                        if (len == 0) {
                            value = Node.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Node.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("node_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NODE_VALUE, value);
                    }
                    // Field 15 (122 = 15 × 8 + 2), the highest field number here whose tag still
                    // fits in a single varint byte.
                    case 122 -> { // MapChangeValue.account_pending_airdrop_value
                        final int len = input.readVarInt(false);
                        final AccountPendingAirdrop value;
                        if (len == 0) {
                            value = AccountPendingAirdrop.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = AccountPendingAirdrop.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("account_pending_airdrop_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, value);
                    }
                    // Field 16 (130 = 16 × 8 + 2); at 130 the tag no longer fits in seven bits, so
                    // it is the one case whose tag was read as two bytes.
                    case 130 -> { // MapChangeValue.roster_value
                        final int len = input.readVarInt(false);
                        final Roster value;
                        if (len == 0) {
                            value = Roster.DEFAULT;
                        } else if (len <= 2097152) {
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Roster.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("roster_value size " + len + " is greater than max " + 2097152);
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE, value);
                    }
                    // Reached for every tag not matched above: either a field number the schema
                    // does not know, or a known field sent with a wire type other than 2.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf; any tag value from 0 to 7
                        // decodes to it.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }

                        // Only wire types 0 to 5 exist; for example tag 15 is field 1 with wire
                        // type 7 and is rejected here.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // A null field means the schema has no definition for this number.
                        if (field == null) {
                            // Strict mode rejects unknown fields outright; lenient mode skips over
                            // them, using the wire type to find where the field ends and passing
                            // 2,097,152 as the size cap.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field that matched no case has the wrong wire type; for
                            // example tag 8 is field 1 with wire type 0, which lands here whenever
                            // the schema defines field 1.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Built once, after the loop ends; if no recognised field appeared, the shared UNSET
            // constant is used.
            return new MapChangeValue(valueChoice);
        } catch (final Exception anyException) {
            // ParseExceptions, including those thrown by nested codecs, pass through unchanged
            // rather than being wrapped a second time.
            if (anyException instanceof final ParseException e) throw e;
            // Any other failure, such as a BufferUnderflowException or an IOException from a bad
            // tag, is wrapped in a ParseException.
            throw new ParseException(anyException);
        }
    }

    //==================================================================================================================
    // Write
    @Override
    public void write(@NonNull final MapChangeValue data, @NonNull final WritableSequentialData out)
        throws IOException {
        // Each test compares the one stored kind, so at most one branch runs and the order of the
        // branches does not change the output; UNSET matches none and nothing is written. The cast
        // depends on the value's type matching its kind.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ACCOUNT_VALUE, (Account)data.valueChoice().as(), Account.PROTOBUF::write, Account.PROTOBUF::measureRecord);
        }
        // writeMessage is passed the nested measureRecord along with the nested write, so the
        // payload size it works from comes from the same code that measureRecord below relies on.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ACCOUNT_ID_VALUE, (AccountID)data.valueChoice().as(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.BYTECODE_VALUE, (Bytecode)data.valueChoice().as(), Bytecode.PROTOBUF::write, Bytecode.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.FILE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.FILE_VALUE, (File)data.valueChoice().as(), File.PROTOBUF::write, File.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NFT_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.NFT_VALUE, (Nft)data.valueChoice().as(), Nft.PROTOBUF::write, Nft.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            // The string goes through writeOptionalString, the counterpart of the wrapper form
            // that parse reads for field 6, not through a plain string write.
            ProtoWriterTools.writeOptionalString(out, MapChangeValueSchema.PROTO_STRING_VALUE, (String)data.valueChoice().as());
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SCHEDULE_VALUE, (Schedule)data.valueChoice().as(), Schedule.PROTOBUF::write, Schedule.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SCHEDULE_LIST_VALUE, (ScheduleList)data.valueChoice().as(), ScheduleList.PROTOBUF::write, ScheduleList.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SLOT_VALUE_VALUE, (SlotValue)data.valueChoice().as(), SlotValue.PROTOBUF::write, SlotValue.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.STAKING_NODE_INFO_VALUE, (StakingNodeInfo)data.valueChoice().as(), StakingNodeInfo.PROTOBUF::write, StakingNodeInfo.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TOKEN_VALUE, (Token)data.valueChoice().as(), Token.PROTOBUF::write, Token.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TOKEN_RELATION_VALUE, (TokenRelation)data.valueChoice().as(), TokenRelation.PROTOBUF::write, TokenRelation.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TOPIC_VALUE, (Topic)data.valueChoice().as(), Topic.PROTOBUF::write, Topic.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.NODE_VALUE, (Node)data.valueChoice().as(), Node.PROTOBUF::write, Node.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ACCOUNT_PENDING_AIRDROP_VALUE, (AccountPendingAirdrop)data.valueChoice().as(), AccountPendingAirdrop.PROTOBUF::write, AccountPendingAirdrop.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE) {
            // Roster's field number 16 is what gives it the two-byte tag 130 on the wire.
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ROSTER_VALUE, (Roster)data.valueChoice().as(), Roster.PROTOBUF::write, Roster.PROTOBUF::measureRecord);
        }
    }

    //==================================================================================================================
    // Measure
    /**
     * {@inheritDoc}
     */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing: the result is the number of bytes the one-argument parse consumed
        // from the current position.
        long start = input.position();
        // The parsed record is thrown away, but the input position has moved past it, so a caller
        // that needs to read the same bytes again must reset the position first.
        parse(input);
        long end = input.position();
        // end - start is a long and is narrowed to int here.
        return (int) (end - start);
    }

    //==================================================================================================================
    // MeasureRecord
    @Override
    public int measureRecord(final MapChangeValue data) {
        // Must agree byte for byte with what write produces for the same record; at most one
        // branch below adds to size, so an UNSET record measures 0.
        int size = 0;
        // The cast relies on the kind test just as in write.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ACCOUNT_VALUE, (Account)data.valueChoice().as(), Account.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ACCOUNT_ID_VALUE, (AccountID)data.valueChoice().as(), AccountID.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.BYTECODE_VALUE, (Bytecode)data.valueChoice().as(), Bytecode.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.FILE_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.FILE_VALUE, (File)data.valueChoice().as(), File.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NFT_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.NFT_VALUE, (Nft)data.valueChoice().as(), Nft.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            // sizeOfOptionalString is paired with writeOptionalString in write, so the string's
            // measured size matches the form that is actually written.
            size += ProtoWriterTools.sizeOfOptionalString(MapChangeValueSchema.PROTO_STRING_VALUE, (String)data.valueChoice().as());
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SCHEDULE_VALUE, (Schedule)data.valueChoice().as(), Schedule.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SCHEDULE_LIST_VALUE, (ScheduleList)data.valueChoice().as(), ScheduleList.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SLOT_VALUE_VALUE, (SlotValue)data.valueChoice().as(), SlotValue.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.STAKING_NODE_INFO_VALUE, (StakingNodeInfo)data.valueChoice().as(), StakingNodeInfo.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TOKEN_VALUE, (Token)data.valueChoice().as(), Token.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TOKEN_RELATION_VALUE, (TokenRelation)data.valueChoice().as(), TokenRelation.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TOPIC_VALUE, (Topic)data.valueChoice().as(), Topic.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.NODE_VALUE, (Node)data.valueChoice().as(), Node.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ACCOUNT_PENDING_AIRDROP_VALUE, (AccountPendingAirdrop)data.valueChoice().as(), AccountPendingAirdrop.PROTOBUF::measureRecord);
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ROSTER_VALUE, (Roster)data.valueChoice().as(), Roster.PROTOBUF::measureRecord);
        }
        // Equals the single matched field's size, or 0 when no branch matched.
        return size;
    }

    //==================================================================================================================
    // FastEquals
    @Override
    public boolean fastEquals(
        @NonNull final MapChangeValue item,
        @NonNull final ReadableSequentialData input)
        throws ParseException {
        // Compares by parsing the whole input into a new record and calling equals, so it costs a
        // full parse, consumes the input and propagates ParseException for malformed bytes rather
        // than returning false.
        return item.equals(parse(input));
    }
}
