/*
 * Reads and writes a stake record of seven 64-bit integers in protobuf wire format, each a
 * varint-encoded field. parse starts every value at 0 and overwrites it when its tag appears, so
 * absent fields come back as 0 and a repeated field keeps its last value. write and measureRecord
 * visit the same seven schema fields in the same order with the same flag, so the reported size
 * fits write's output. measure and fastEquals both run a full parse and advance the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.NodeStake;
import com.evnovia.hapi.node.transaction.schema.NodeStakeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for parsing and writing the {@link NodeStake} message to/from the protobuf format.
 */
public final class NodeStakeProtoCodec implements Codec<NodeStake> {
    @Override
    @NonNull
    public NodeStake parse(@NonNull final ReadableSequentialData input,boolean strictMode, int maxDepth) throws ParseException {
        // Nothing nested is parsed here, so maxDepth is only checked and not passed on.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long maxStake = 0;
            long minStake = 0;
            long nodeId = 0;
            long rewardRate = 0;
            long stake = 0;
            long stakeNotRewarded = 0;
            long stakeRewarded = 0;
    
            // Fields may come in any order; reading stops at the input's limit or at end-of-stream
            // while reading a tag.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Tag 24 (0b011000), for example, gives field 24 >>> 3 = 3 and wire type 24 & 7 =
                // 0, the varint type, and so sets nodeId. The seven cases are fields 1 to 7, all
                // with wire type 0.
                final int field = tag >>> 3;
                FieldDefinition fieldDef = NodeStakeSchema.getField(field);
                switch (tag) {
                    case 0b001000 -> maxStake = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    case 0b010000 -> minStake = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    case 0b011000 -> nodeId = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    case 0b100000 -> rewardRate = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    case 0b101000 -> stake = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    case 0b110000 -> stakeNotRewarded = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    case 0b111000 -> stakeRewarded = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    default -> {
                        int wireType = tag & 7;
                        // Field number 0 and wire types 6 and 7 are invalid in protobuf.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A field the schema lacks is skipped in lenient mode, with lengths capped
                        // at 2097152, or rejected in strict mode. A field the schema defines that
                        // reaches here used a wrong wire type: tag 10 would be field 1 sent
                        // length-delimited.
                        if (fieldDef == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new NodeStake(maxStake, minStake, nodeId, rewardRate, stake, stakeNotRewarded, stakeRewarded);
        } catch (final Exception anyException) {
            // Other exceptions, such as the IOExceptions above, are wrapped so callers see only
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final NodeStake data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in the same order as the parse cases, and measureRecord passes the
        // same true flag to sizeOfLong so both agree.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, NodeStakeSchema.MAX_STAKE, data.maxStake(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, NodeStakeSchema.MIN_STAKE, data.minStake(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, NodeStakeSchema.NODE_ID, data.nodeId(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, NodeStakeSchema.REWARD_RATE, data.rewardRate(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, NodeStakeSchema.STAKE, data.stake(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, NodeStakeSchema.STAKE_NOT_REWARDED, data.stakeNotRewarded(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, NodeStakeSchema.STAKE_REWARDED, data.stakeRewarded(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the bytes consumed from the current position, cast to int; the input is left
        // just past the record.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(NodeStake data) {
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(NodeStakeSchema.MAX_STAKE, data.maxStake(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(NodeStakeSchema.MIN_STAKE, data.minStake(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(NodeStakeSchema.NODE_ID, data.nodeId(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(NodeStakeSchema.REWARD_RATE, data.rewardRate(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(NodeStakeSchema.STAKE, data.stake(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(NodeStakeSchema.STAKE_NOT_REWARDED, data.stakeNotRewarded(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(NodeStakeSchema.STAKE_REWARDED, data.stakeRewarded(), true);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final NodeStake item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares by parsing the whole input and calling equals, so the input is consumed and
        // malformed bytes throw.
        return item.equals(parse(input));
    }
}
