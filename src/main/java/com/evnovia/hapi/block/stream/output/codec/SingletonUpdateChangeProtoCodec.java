package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.block.stream.output.schema.SingletonUpdateChangeSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.PlatformState;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for the parsing of protobuf encoded data.
 */
@SuppressWarnings("DuplicatedCode")
public final class SingletonUpdateChangeProtoCodec implements Codec<SingletonUpdateChange> {
    /**
     * Unset OneOf
     */
    public static final OneOf<SingletonUpdateChange.NewValueOneOfType> NEW_VALUE_UNSET =
            new OneOf<>(SingletonUpdateChange.NewValueOneOfType.UNSET, null);

    /**
     * Method for parsing from ReadableSequentialData
     *
     * @param input      The ReadableSequentialData to parse from
     * @param strictMode If strict mode is enabled
     * @param depth      The depth of the parser
     * @return The parsed object
     */
    @Override
    @NonNull
    public SingletonUpdateChange parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int depth)
            throws ParseException {
        // Each nested message is parsed with depth - 1. Nesting deeper than the starting depth
        // therefore fails here instead of recursing without bound.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Create objects to hold the fields as we parse them from the stream, default values initially
            OneOf<SingletonUpdateChange.NewValueOneOfType> newValue = NEW_VALUE_UNSET;
            // Loop until there are no more bytes to read
            while (input.hasRemaining()) {
                // Declared outside the try so the EOF path can leave the loop before tag is
                // assigned.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Bytes remained but the tag varint was cut off. The loop ends and keeps the
                    // fields parsed so far instead of failing.
                    break;
                }
                // A protobuf tag keeps the wire type in the low three bits and the field number
                // above them. For tag 106, 106 >>> 3 = 13 and 106 & 7 = 2.
                final int field = tag >>> 3;
                // Looked up for every tag but read only in default. There it tells an unknown
                // field number apart from a known one that arrived with the wrong wire type.
                FieldDefinition fieldDef = SingletonUpdateChangeSchema.getField(field);
                // The switch matches the whole tag, field number and wire type together. A known
                // field sent with an unexpected wire type matches no case and falls to default.
                // Every case here is wire type 2 (length-delimited): tag 10 is field 1, since 1 <<
                // 3 | 2 = 10.
                switch (tag) {
                    case 10 -> {
                        // parse Message/Enum new_value: BlockInfo block_info_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final BlockInfo value;
                        // A zero length selects the field with its DEFAULT value without calling
                        // the nested parser. A present but empty message therefore still sets the
                        // oneof kind.
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = BlockInfo.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB (2 × 1024 × 1024). The length is refused
                            // before any limit is moved or any byte is read. The same cap applies
                            // to every message field below.
                            if (len > 2097152) {
                                throw new ParseException("block_info_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            // Records the position and outer limit. The nested parse can then be
                            // fenced to exactly len bytes, and finally restores the limit even
                            // when that parse throws.
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                // The nested parser sees the narrowed limit as its end of input
                                // and gets one less level of depth.
                                value = BlockInfo.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        // A later oneof field overwrites an earlier one, so when several arrive
                        // the last one read wins.
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE, value);
                    }
                    // Tag 18 is field 2, parsed the same way as field 1.
                    case 18 -> {
                        // parse Message/Enum new_value: CongestionLevelStarts congestion_level_starts_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final CongestionLevelStarts value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = CongestionLevelStarts.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("congestion_level_starts_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = CongestionLevelStarts.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE, value);
                    }
                    // Tag 26 is field 3. Unlike the message cases, the uint64 travels inside a
                    // one-field wrapper: a length, then an inner tag with field number 1 and wire
                    // type 0, then the varint. A value of 5 arrives as the bytes 26, 2, 8, 5.
                    case 26 -> {
                        // parse Message/Enum new_value: UINT64 entity_number_value
                        Long value;
                        // ----- Read value length from the input stream
                        int valueTypeMessageSize = input.readVarInt(false);
                        // ----- Read value message from the stream, or if it is not present we know it is DEFAULT
                        // properties are UINT64
                        if (valueTypeMessageSize > 0) {
                            // Limits reads to the wrapper's bytes while its inner tag and value
                            // are read. The outer limit is put back once the value is read.
                            var prevValueLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > prevValueLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            // real value field tag
                            int valueFieldTag = input.readVarInt(false);
                            // wrapper single fields always field number 1
                            assert valueFieldTag >>> 3 == 1;
                            // wire type 0 VARINT
                            assert (valueFieldTag & 0x7) == 0;
                            // Reached whether or not the inner tag matched, because the asserts
                            // above run only when the JVM has assertions enabled.
                            value = ProtoParserTools.readUint64(input);
                            input.limit(prevValueLimit);
                        } else {
                            // A zero-length wrapper still selects ENTITY_NUMBER_VALUE, carrying 0.
                            // An empty wrapper and an explicit zero parse to the same result.
                            value = 0L;
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE, value);
                    }
                    // Tag 34 is field 4, parsed the same way as field 1.
                    case 34 -> {
                        // parse Message/Enum new_value: ExchangeRateSet exchange_rate_set_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final ExchangeRateSet value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = ExchangeRateSet.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("exchange_rate_set_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = ExchangeRateSet.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, value);
                    }
                    // Tag 42 is field 5, parsed the same way as field 1.
                    case 42 -> {
                        // parse Message/Enum new_value: NetworkStakingRewards network_staking_rewards_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final NetworkStakingRewards value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = NetworkStakingRewards.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("network_staking_rewards_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = NetworkStakingRewards.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE, value);
                    }
                    // Tag 50 is field 6. Its bytes value uses the same one-field wrapper as field
                    // 3, with inner tag 10 (field 1, wire type 2).
                    case 50 -> {
                        // parse Message/Enum new_value: BYTES bytes_value
                        Bytes value;
                        // ----- Read value length from the input stream
                        int valueTypeMessageSize = input.readVarInt(false);
                        // ----- Read value message from the stream, or if it is not present we know it is DEFAULT
                        // properties are BYTES
                        if (valueTypeMessageSize > 0) {
                            // Fences the inner tag and payload to the wrapper's length, as for
                            // field 3.
                            var prevValueLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > prevValueLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            // real value field tag
                            int valueFieldTag = input.readVarInt(false);
                            // wrapper single fields always field number 1
                            assert valueFieldTag >>> 3 == 1;
                            // wire type 2 LEN
                            assert (valueFieldTag & 0x7) == 2;
                            // A payload longer than 2097152 bytes is refused by the reader.
                            value = ProtoParserTools.readBytes(input, 2097152L);
                            input.limit(prevValueLimit);
                        } else {
                            // An empty wrapper selects BYTES_VALUE with empty bytes, not UNSET.
                            value = Bytes.EMPTY;
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE, value);
                    }
                    // Tag 58 is field 7, a string in the same wrapper form as field 6.
                    case 58 -> {
                        // parse Message/Enum new_value: STRING string_value
                        String value;
                        // ----- Read value length from the input stream
                        int valueTypeMessageSize = input.readVarInt(false);
                        // ----- Read value message from the stream, or if it is not present we know it is DEFAULT
                        // properties are STRING
                        if (valueTypeMessageSize > 0) {
                            var prevValueLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > prevValueLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            // real value field tag
                            int valueFieldTag = input.readVarInt(false);
                            // wrapper single fields always field number 1
                            assert valueFieldTag >>> 3 == 1;
                            // wire type 2 LEN
                            assert (valueFieldTag & 0x7) == 2;
                            // A string payload longer than 2097152 bytes is refused by the reader.
                            value = ProtoParserTools.readString(input, 2097152L);
                            input.limit(prevValueLimit);
                        } else {
                            // An empty wrapper selects STRING_VALUE with an empty string, not
                            // UNSET.
                            value = "";
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.STRING_VALUE, value);
                    }
                    // Tag 66 is field 8, parsed the same way as field 1.
                    case 66 -> {
                        // parse Message/Enum new_value: RunningHashes running_hashes_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final RunningHashes value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = RunningHashes.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("running_hashes_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = RunningHashes.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE, value);
                    }
                    // Tag 74 is field 9, parsed the same way as field 1.
                    case 74 -> {
                        // parse Message/Enum new_value: ThrottleUsageSnapshots throttle_usage_snapshots_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final ThrottleUsageSnapshots value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = ThrottleUsageSnapshots.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("throttle_usage_snapshots_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = ThrottleUsageSnapshots.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, value);
                    }
                    // Tag 82 is field 10, parsed the same way as field 1.
                    case 82 -> {
                        // parse Message/Enum new_value: Timestamp timestamp_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final Timestamp value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = Timestamp.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("timestamp_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE, value);
                    }
                    // Tag 90 is field 11, parsed the same way as field 1.
                    case 90 -> {
                        // parse Message/Enum new_value: BlockStreamInfo block_stream_info_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final BlockStreamInfo value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = BlockStreamInfo.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("block_stream_info_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = BlockStreamInfo.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, value);
                    }
                    // Tag 98 is field 12, parsed the same way as field 1.
                    case 98 -> {
                        // parse Message/Enum new_value: PlatformState platform_state_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final PlatformState value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = PlatformState.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("platform_state_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = PlatformState.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE, value);
                    }
                    // Tag 106 is field 13, parsed the same way as field 1.
                    case 106 -> {
                        // parse Message/Enum new_value: RosterState roster_state_value
                        // read length of message
                        int len = input.readVarInt(false);
                        final RosterState value;
                        if (len == 0) {
                            // Optimize for the case where we know the field is empty,
                            // and just assign the default value.
                            value = RosterState.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("roster_state_value size " + len
                                        + " is greater than max 2097152");
                            }
                            // read object which will read len bytes
                            final var prevLimit = input.limit();
                            final var prev = input.position();
                            try {
                                // Protect against over-read
                                if (prev + len > prevLimit) throw new BufferUnderflowException();
                                // Set limit to the end of the message (so parsing can't read past it)
                                input.limit(prev + len);
                                value = RosterState.PROTOBUF.parse(input, strictMode, depth - 1);
                                // make sure we are at the right position after reading (needed for unexpected fields
                                // that are skipped)
                                if (prev + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to the original limit
                                input.limit(prevLimit);
                            }
                        }
                        newValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE, value);
                    }
                    // Reached for unknown field numbers, and for known ones whose wire type
                    // differs from what the cases expect.
                    default -> {
                        final var wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so the rest of the stream
                        // cannot be parsed.
                        if (field == 0) // This should never happen, but if it does, we can't parse this stream
                        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Protobuf wire types stop at 5. For 6 or 7 there is no way to know how
                        // many bytes to skip.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDef == null) {
                            // Strict mode refuses fields the schema does not define. Lenient mode
                            // skips them and keeps parsing.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // --- Read and ignore -------------------- Unknown
                            final var wt = ProtoConstants.get(wireType);
                            // Skips the field's bytes according to its wire type. Any
                            // length-delimited payload over 2097152 bytes is refused.
                            ProtoParserTools.skipField(input, wt, 2097152L);
                        } else {
                            // fieldDef is non-null here, so the field number is known but its tag
                            // matched no case, meaning it came with a wire type other than 2.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // If no field was read, including on empty input, the result holds NEW_VALUE_UNSET.
            return new SingletonUpdateChange(newValue);
        } catch (Exception anyException) {
            // Report every failure as a ParseException
            if (anyException instanceof ParseException parseException) {
                // A ParseException passes through as is so it is not wrapped twice.
                throw parseException;
            }
            // Everything else becomes a ParseException. That includes the buffer exceptions from
            // the length checks and the IOExceptions from default.
            throw new ParseException(anyException);
        }
    }

    /**
     * Method for writing to WritableSequentialData
     *
     * @param data The object to write
     * @param out  The WritableSequentialData to write to
     */
    @Override
    public void write(@NonNull final SingletonUpdateChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        // oneof field new_value of type SingletonUpdateChange.NewValueOneOfType
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            // kind() holds a single value, so at most one branch writes and UNSET writes nothing.
            // The nested measureRecord is handed over along with write, so the two must agree on
            // size.
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.BLOCK_INFO_VALUE,
                    (BlockInfo) data.newValue().as(),
                    BlockInfo.PROTOBUF::write,
                    BlockInfo.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CONGESTION_LEVEL_STARTS_VALUE,
                    (CongestionLevelStarts) data.newValue().as(),
                    CongestionLevelStarts.PROTOBUF::write,
                    CongestionLevelStarts.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            // Written in the wrapped form that parse reads at tag 26. Changing only one side
            // breaks round trips.
            ProtoWriterTools.writeOptionalLong(
                    out, SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE, (Long) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.EXCHANGE_RATE_SET_VALUE,
                    (ExchangeRateSet) data.newValue().as(),
                    ExchangeRateSet.PROTOBUF::write,
                    ExchangeRateSet.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NETWORK_STAKING_REWARDS_VALUE,
                    (NetworkStakingRewards) data.newValue().as(),
                    NetworkStakingRewards.PROTOBUF::write,
                    NetworkStakingRewards.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            // Written in the wrapped form that parse reads at tag 50. Changing only one side
            // breaks round trips.
            ProtoWriterTools.writeOptionalBytes(
                    out, SingletonUpdateChangeSchema.BYTES_VALUE, (Bytes) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            // Written in the wrapped form that parse reads at tag 58. Changing only one side
            // breaks round trips.
            ProtoWriterTools.writeOptionalString(
                    out, SingletonUpdateChangeSchema.STRING_VALUE, (String) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.RUNNING_HASHES_VALUE,
                    (RunningHashes) data.newValue().as(),
                    RunningHashes.PROTOBUF::write,
                    RunningHashes.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.newValue().as(),
                    ThrottleUsageSnapshots.PROTOBUF::write,
                    ThrottleUsageSnapshots.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.TIMESTAMP_VALUE,
                    (Timestamp) data.newValue().as(),
                    Timestamp.PROTOBUF::write,
                    Timestamp.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.BLOCK_STREAM_INFO_VALUE,
                    (BlockStreamInfo) data.newValue().as(),
                    BlockStreamInfo.PROTOBUF::write,
                    BlockStreamInfo.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.PLATFORM_STATE_VALUE,
                    (PlatformState) data.newValue().as(),
                    PlatformState.PROTOBUF::write,
                    PlatformState.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.ROSTER_STATE_VALUE,
                    (RosterState) data.newValue().as(),
                    RosterState.PROTOBUF::write,
                    RosterState.PROTOBUF::measureRecord);
        }
    }

    /**
     * Reads a SingletonUpdateChange and returns the number of bytes it occupied.
     *
     * @param input The ReadableSequentialData to parse from
     * @return the number of bytes read from the input.
     * @throws ParseException propagated from the input stream.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so the input is advanced past the message and the parsed object is
        // discarded.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        final var bytesRead = end - start;
        return (int) bytesRead;
    }
    /**
     * Method for returning the size of the object when written
     *
     * @param data The object to get the size of
     * @return The size of the object when written
     */
    @Override
    public int measureRecord(SingletonUpdateChange data) {
        // Must equal the byte count write produces for the same object. Each branch mirrors the
        // matching write branch, and UNSET gives 0.
        int size = 0;
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.BLOCK_INFO_VALUE,
                    (BlockInfo) data.newValue().as(),
                    BlockInfo.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.CONGESTION_LEVEL_STARTS_VALUE,
                    (CongestionLevelStarts) data.newValue().as(),
                    CongestionLevelStarts.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            size += ProtoWriterTools.sizeOfOptionalLong(
                    SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE, (Long) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.EXCHANGE_RATE_SET_VALUE,
                    (ExchangeRateSet) data.newValue().as(),
                    ExchangeRateSet.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.NETWORK_STAKING_REWARDS_VALUE,
                    (NetworkStakingRewards) data.newValue().as(),
                    NetworkStakingRewards.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            // Cast to RandomAccessData, the type the size helper takes. The stored value is the
            // Bytes that parse or a caller set.
            size += ProtoWriterTools.sizeOfOptionalBytes(
                    SingletonUpdateChangeSchema.BYTES_VALUE, (RandomAccessData) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            size += ProtoWriterTools.sizeOfOptionalString(
                    SingletonUpdateChangeSchema.STRING_VALUE, (String) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.RUNNING_HASHES_VALUE,
                    (RunningHashes) data.newValue().as(),
                    RunningHashes.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.newValue().as(),
                    ThrottleUsageSnapshots.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.TIMESTAMP_VALUE,
                    (Timestamp) data.newValue().as(),
                    Timestamp.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.BLOCK_STREAM_INFO_VALUE,
                    (BlockStreamInfo) data.newValue().as(),
                    BlockStreamInfo.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.PLATFORM_STATE_VALUE,
                    (PlatformState) data.newValue().as(),
                    PlatformState.PROTOBUF::measureRecord);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SingletonUpdateChangeSchema.ROSTER_STATE_VALUE,
                    (RosterState) data.newValue().as(),
                    RosterState.PROTOBUF::measureRecord);
        }
        return size;
    }
    /**
     * Fast equality check for two objects
     *
     * @param item      The first object to compare
     * @param inputData The second object to compare
     * @return True if the objects are equal
     */
    @Override
    public boolean fastEquals(@NonNull SingletonUpdateChange item, @NonNull ReadableSequentialData inputData)
            throws ParseException {
        // Parses the whole input and compares with equals. inputData is consumed, and a parse
        // failure is thrown rather than reported as false.
        final SingletonUpdateChange inputItem = parse(inputData);
        return item.equals(inputItem);
    }
}
