/*
 * Converts StakingInfo records to and from protobuf wire bytes. A StakingInfo holds a
 * reward-decline flag, an optional stake period start timestamp, two int64 amounts, and a staked
 * target that is either an account ID message or a node ID number. parse keeps one local per
 * field, overwrites it each time its tag appears, and builds the record once the input is used up.
 * Timestamp and AccountID bodies go to their own codecs on a narrowed input limit with one less
 * level of depth. write emits the fields in field-number order, measureRecord sums the sizes of
 * the same fields under the same conditions, and measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.schema.StakingInfoSchema;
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
 * Protobuf Codec for StakingInfoSchema to do parsing and writing.
 */
public final class StakingInfoProtoCodec implements Codec<StakingInfo> {
    /** The single OneOf instance that has been set to {@link StakingInfo.StakedIdOneOfType#UNSET} */
    public static final OneOf<StakingInfo.StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<>(StakingInfo.StakedIdOneOfType.UNSET, null);
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StakingInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Rejects parsing once nesting has used up the depth budget. The stakePeriodStart and
        // stakedAccountId parses below pass maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these starting values: false for the flag, null
            // for the timestamp, 0 for both amounts, and the shared UNSET for the staked target.
            boolean declineReward = false;
            Timestamp stakePeriodStart = null;
            long pendingReward = 0;
            long stakedToMe = 0;
            OneOf<StakingInfo.StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            // loop through all the bytes in the buffer until we reach the end. Each iteration should read up to and
            // including one field. When we reach the end, there is no data left to read.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // read the tag_type field key, which is a varInt following protobuf encoding specification 
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    //end of buffer, break out of the fields loop
                    break;
                }
                // Extract the field number
                final int field = tag >>> 3;
                // Only the default branch reads this; non-null there means a known field number
                // arrived with the wrong wire type.
                final FieldDefinition fieldDef = StakingInfoSchema.getField(field);
                // Cases are whole tags, (field << 3) | wireType. Tags 8, 24, 32 and 48 are fields
                // 1, 3, 4 and 6 with varint wire type 0, while 18 and 42 are fields 2 and 5 with
                // length-delimited wire type 2.
                switch(tag) {
                    // field 1: declineReward
                    case 8->{ // start field 1: declineReward - reading bool
                        final boolean value = ProtoParserTools.readBool(input);
                        declineReward = value;
                    }
                    // field 2: stakePeriodStart
                    case 18->{ // start field 2: stakePeriodStart - reading message
                        final Timestamp value;
                        // A zero length stores Timestamp.DEFAULT, so an empty timestamp that is
                        // present differs from an absent one, which stays null.
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if(length > 2097152) {
                                throw new ParseException("stake_period_start size "+length+" is greater than max "+2097152);
                            }
                            final long oldLimit = input.limit();
                            // With position 40 and length 12, the timestamp must occupy bytes 40
                            // to 51, and the nested parse must stop exactly at 52.
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // limit the input to the size of the message
                                input.limit(newLimit);
                                // Within the narrowed limit the Timestamp codec sees only its own
                                // bytes and stops when none remain.
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The bytes consumed must equal the declared length, or the field
                                // is rejected.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                //noinspection ThrowFromFinallyBlock
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated field 2 replaces the earlier timestamp; the two are not
                        // merged.
                        stakePeriodStart = value;
                    }
                    // field 3: pendingReward
                    case 24->{ // start field 3: pendingReward - reading int64
                        final long value = ProtoParserTools.readInt64(input);
                        pendingReward = value;
                    }
                    // field 4: stakedToMe
                    case 32->{ // start field 4: stakedToMe - reading int64
                        final long value = ProtoParserTools.readInt64(input);
                        stakedToMe = value;
                    }
                    // field 5: stakedAccountId
                    case 42->{ // start field 5: stakedAccountId - reading message
                        // Same bounded nested parse as stakePeriodStart, for the account variant
                        // of the staked target.
                        final AccountID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if(length > 2097152) {
                                throw new ParseException("staked_account_id size "+length+" is greater than max "+2097152);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // limit the input to the size of the message
                                input.limit(newLimit);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                //noinspection ThrowFromFinallyBlock
                                input.limit(oldLimit);
                            }
                        }
                        // Sets the oneof to the account variant and displaces any node ID read
                        // earlier, so the last staked-target field in the input wins.
                        stakedId = new OneOf<>(StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                    }
                    // field 6: stakedNodeId
                    case 48->{ // start field 6: stakedNodeId - reading int64
                        final long value = ProtoParserTools.readInt64(input);
                        // The node variant stores the int64 as a boxed Long, which write and
                        // measureRecord read back with as<Long>.
                        stakedId = new OneOf<>(StakingInfo.StakedIdOneOfType.STAKED_NODE_ID, value);
                    }
                    // Worked example: tag 16 is field 2 with wire type 0. Field 2 is in the
                    // schema, so it is rejected as a bad tag, because the stake period start must
                    // arrive length-delimited.
                    default ->{
                        // Not one of the known tags: validate it, then skip or reject it
                        final int wireType = tag & 7;
                        if(field == 0){
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are not defined by protobuf
                        if(wireType > 5) {
                          throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if(fieldDef == null) {
                            // Field is not part of the schema
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // skip over the unknown field
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                               throw new IOException("Bad tag [" + tag + "]," + " field ["+field+"]"+ " wireType [" + wireType+"]");
                         }
                    }
                }
            }
            // Built from the collected values; each field missing from the input keeps its
            // starting value.
            return new StakingInfo(
                declineReward,
                stakePeriodStart,
                pendingReward,
                stakedToMe,
                stakedId);
        } catch (Exception anyException) {
            // Other failures, such as the buffer exceptions from the nested length checks, are
            // wrapped, so this method reports them all as ParseException.
            if(anyException instanceof ParseException e) {
                throw e;
            }
            throw new ParseException(anyException);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final StakingInfo data, @NonNull final WritableSequentialData out)
         throws IOException {
        // Every scalar field and the timestamp are passed to the writer on each call. Whether a
        // default or null value produces any bytes is left to ProtoWriterTools.
        ProtoWriterTools.writeBoolean(out, StakingInfoSchema.DECLINE_REWARD,data.declineReward(), true);
        ProtoWriterTools.writeMessage(out, StakingInfoSchema.STAKE_PERIOD_START,data.stakePeriodStart(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, StakingInfoSchema.PENDING_REWARD,data.pendingReward(), true);
        ProtoWriterTools.writeLong(out, StakingInfoSchema.STAKED_TO_ME,data.stakedToMe(), true);
        // Only the active staked-target variant is written; with UNSET, neither field 5 nor field
        // 6 appears.
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
             ProtoWriterTools.writeMessage(out, StakingInfoSchema.STAKED_ACCOUNT_ID,data.stakedId().<AccountID>as(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
         }
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_NODE_ID) {
             ProtoWriterTools.writeLong(out, StakingInfoSchema.STAKED_NODE_ID,data.stakedId().<Long>as(), true);
         }
     }
    
    /**
     * Parses a message from the input and returns the number of bytes it occupied.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The count returned is how far parse moved the position, so the input is consumed up to
        // the end of the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StakingInfo data) {
        // Adds up the same fields under the same conditions as write, so the total matches the
        // bytes write emits. A field added to one must be added to the other.
        int size = 0;
        size += ProtoWriterTools.sizeOfBoolean(StakingInfoSchema.DECLINE_REWARD,data.declineReward(), true);
        size += ProtoWriterTools.sizeOfMessage(StakingInfoSchema.STAKE_PERIOD_START, data.stakePeriodStart(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.PENDING_REWARD,data.pendingReward(),true);
        size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.STAKED_TO_ME,data.stakedToMe(),true);
        // An UNSET staked target adds nothing to the size.
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
             size += ProtoWriterTools.sizeOfMessage(StakingInfoSchema.STAKED_ACCOUNT_ID, data.stakedId().<AccountID>as(), AccountID.PROTOBUF::measureRecord);
         }
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_NODE_ID) {
             size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.STAKED_NODE_ID,data.stakedId().<Long>as(),true);
         }
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StakingInfo item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the input in full into a new StakingInfo and compares with equals, so the input
        // is advanced past the message.
        return item.equals(parse(input));
    }
}
