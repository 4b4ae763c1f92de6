/*
 * Holds exactly one value picked from a fixed set of message types, or none, and pairs it with a
 * mutable Builder that assembles it. Both the message and the Builder store the choice as an int
 * case number next to one Object slot, and every getter, writer and comparison switches on that
 * number before casting the slot. The Builder can keep the chosen value in the slot or move it
 * into a lazily created child builder, and buildPartial copies whichever of the two is live into a
 * new message. Parsing goes through the static PARSER, which fills a fresh Builder from the input
 * bytes.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.GeneratedMessageV3;

/**
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.SingletonUpdateChange}
 */
public final class SingletonUpdateChange extends GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.output.SingletonUpdateChange)
        SingletonUpdateChangeOrBuilder {
/**
 * Fixed at zero so the Java serialization identity of this Serializable message class stays
 * constant.
 */
private static final long serialVersionUID = 0L;
  // Use SingletonUpdateChange.newBuilder() to construct.
  private SingletonUpdateChange(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves newValueCase_ at 0 and newValue_ null, which is the empty state. DEFAULT_INSTANCE and
   * newInstance both depend on that.
   */
  private SingletonUpdateChange() {
  }

  /**
   * The protobuf runtime calls this hook when it needs a fresh empty instance. The parameter is
   * never read.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new SingletonUpdateChange();
  }

  /**
   * Returns the schema descriptor held as a static field of StateChangesOuterClass. Reflection,
   * the accessor table and hashCode all key on this same object.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_descriptor;
  }

  /**
   * Connects reflective field access to this class and its Builder.
   * ensureFieldAccessorsInitialized fills the shared table on first use and returns the same table
   * on later calls, so every call after the first is only a lookup.
   */
  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange.class, com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange.Builder.class);
  }

  /**
   * Number of the member now held in newValue_. Values 1 to 13 match the field numbers below and 0
   * means nothing is set. Every reader checks this before casting newValue_, so the two fields
   * must always change together.
   */
  private int newValueCase_ = 0;
  /**
   * The one slot shared by all thirteen members. It holds whichever message type newValueCase_
   * names, or null when the case is 0.
   */
  private java.lang.Object newValue_;
  /**
   * Maps each case number to a constant so callers can switch on which member is set.
   * NEWVALUE_NOT_SET carries 0 and is what an empty message reports.
   */
  public enum NewValueCase
      implements com.google.protobuf.Internal.EnumLite,
          com.google.protobuf.AbstractMessage.InternalOneOfEnum {
    BLOCK_INFO_VALUE(1),
    CONGESTION_LEVEL_STARTS_VALUE(2),
    ENTITY_NUMBER_VALUE(3),
    EXCHANGE_RATE_SET_VALUE(4),
    NETWORK_STAKING_REWARDS_VALUE(5),
    BYTES_VALUE(6),
    STRING_VALUE(7),
    RUNNING_HASHES_VALUE(8),
    THROTTLE_USAGE_SNAPSHOTS_VALUE(9),
    TIMESTAMP_VALUE(10),
    BLOCK_STREAM_INFO_VALUE(11),
    PLATFORM_STATE_VALUE(12),
    ROSTER_STATE_VALUE(13),
    NEWVALUE_NOT_SET(0);
    private final int value;
    private NewValueCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static NewValueCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Turns a stored case number back into its constant. Numbers outside 0 to 13 yield null rather
     * than an exception; for example, forNumber(14) returns null. A caller that switches on the
     * result must therefore handle null.
     */
    public static NewValueCase forNumber(int value) {
      switch (value) {
        case 1: return BLOCK_INFO_VALUE;
        case 2: return CONGESTION_LEVEL_STARTS_VALUE;
        case 3: return ENTITY_NUMBER_VALUE;
        case 4: return EXCHANGE_RATE_SET_VALUE;
        case 5: return NETWORK_STAKING_REWARDS_VALUE;
        case 6: return BYTES_VALUE;
        case 7: return STRING_VALUE;
        case 8: return RUNNING_HASHES_VALUE;
        case 9: return THROTTLE_USAGE_SNAPSHOTS_VALUE;
        case 10: return TIMESTAMP_VALUE;
        case 11: return BLOCK_STREAM_INFO_VALUE;
        case 12: return PLATFORM_STATE_VALUE;
        case 13: return ROSTER_STATE_VALUE;
        case 0: return NEWVALUE_NOT_SET;
        default: return null;
      }
    }
    /**
     * Returns the number the constant was declared with, which is the same value stored in
     * newValueCase_. NEWVALUE_NOT_SET gives 0.
     */
    public int getNumber() {
      return this.value;
    }
  }

  /**
   * Converts newValueCase_ on every call instead of caching a constant. The setters and parser
   * shown here only store 0 to 13 in that field, so forNumber finds a match for them.
   */
  @java.lang.Override
  public NewValueCase
      getNewValueCase() {
    return NewValueCase.forNumber(
        newValueCase_);
  }

  /**
   * hashCode mixes these field-number constants into the hash. Renumbering a member therefore
   * changes the hash of every message that holds it, as well as its encoded tag.
   */
  public static final int BLOCK_INFO_VALUE_FIELD_NUMBER = 1;
  /**
   * @return Whether the blockInfoValue field is set.
   */
  @java.lang.Override
  public boolean hasBlockInfoValue() {
    // Presence comes from the case number alone. A member set to its own empty default still
    // counts as present, even though its getter result then equals the fallback default.
    return newValueCase_ == 1;
  }
  /**
   * @return The blockInfoValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.BlockInfo getBlockInfoValue() {
    // Casts the shared slot only when the case is 1. For any other case, including 0, the shared
    // empty BlockInfo instance is returned, so the result is never null.
    if (newValueCase_ == 1) {
       return (com.evretor.api.proto.java.BlockInfo) newValue_;
    }
    return com.evretor.api.proto.java.BlockInfo.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.BlockInfoOrBuilder getBlockInfoValueOrBuilder() {
    // On a built message the member is already immutable, so the same object doubles as its
    // read-only view and no builder is involved.
    if (newValueCase_ == 1) {
       return (com.evretor.api.proto.java.BlockInfo) newValue_;
    }
    return com.evretor.api.proto.java.BlockInfo.getDefaultInstance();
  }

  /**
   * Field two. Like every member, it is written as a length-prefixed nested message, so its
   * encoded tag is 2×8+2 = 18, which is the value the Builder's parse loop matches.
   */
  public static final int CONGESTION_LEVEL_STARTS_VALUE_FIELD_NUMBER = 2;
  /**
   * @return Whether the congestionLevelStartsValue field is set.
   */
  @java.lang.Override
  public boolean hasCongestionLevelStartsValue() {
    return newValueCase_ == 2;
  }
  /**
   * @return The congestionLevelStartsValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.CongestionLevelStarts getCongestionLevelStartsValue() {
    if (newValueCase_ == 2) {
       return (com.evretor.api.proto.java.CongestionLevelStarts) newValue_;
    }
    return com.evretor.api.proto.java.CongestionLevelStarts.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.CongestionLevelStartsOrBuilder getCongestionLevelStartsValueOrBuilder() {
    if (newValueCase_ == 2) {
       return (com.evretor.api.proto.java.CongestionLevelStarts) newValue_;
    }
    return com.evretor.api.proto.java.CongestionLevelStarts.getDefaultInstance();
  }

  /**
   * Field three wraps an unsigned 64-bit number in a message, so "no value" and "zero" can be told
   * apart through the case number.
   */
  public static final int ENTITY_NUMBER_VALUE_FIELD_NUMBER = 3;
  /**
   * @return Whether the entityNumberValue field is set.
   */
  @java.lang.Override
  public boolean hasEntityNumberValue() {
    return newValueCase_ == 3;
  }
  /**
   * @return The entityNumberValue.
   */
  @java.lang.Override
  public com.google.protobuf.UInt64Value getEntityNumberValue() {
    // With case 3 and a wrapped 0, this returns that wrapper. With case 0 it returns the default
    // wrapper, which also reads 0. Only hasEntityNumberValue separates the two situations.
    if (newValueCase_ == 3) {
       return (com.google.protobuf.UInt64Value) newValue_;
    }
    return com.google.protobuf.UInt64Value.getDefaultInstance();
  }
  @java.lang.Override
  public com.google.protobuf.UInt64ValueOrBuilder getEntityNumberValueOrBuilder() {
    if (newValueCase_ == 3) {
       return (com.google.protobuf.UInt64Value) newValue_;
    }
    return com.google.protobuf.UInt64Value.getDefaultInstance();
  }

  public static final int EXCHANGE_RATE_SET_VALUE_FIELD_NUMBER = 4;
  /**
   * @return Whether the exchangeRateSetValue field is set.
   */
  @java.lang.Override
  public boolean hasExchangeRateSetValue() {
    return newValueCase_ == 4;
  }
  /**
   * @return The exchangeRateSetValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ExchangeRateSet getExchangeRateSetValue() {
    if (newValueCase_ == 4) {
       return (com.evretor.api.proto.java.ExchangeRateSet) newValue_;
    }
    return com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.ExchangeRateSetOrBuilder getExchangeRateSetValueOrBuilder() {
    if (newValueCase_ == 4) {
       return (com.evretor.api.proto.java.ExchangeRateSet) newValue_;
    }
    return com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance();
  }

  public static final int NETWORK_STAKING_REWARDS_VALUE_FIELD_NUMBER = 5;
  /**
   * @return Whether the networkStakingRewardsValue field is set.
   */
  @java.lang.Override
  public boolean hasNetworkStakingRewardsValue() {
    return newValueCase_ == 5;
  }
  /**
   * @return The networkStakingRewardsValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.NetworkStakingRewards getNetworkStakingRewardsValue() {
    if (newValueCase_ == 5) {
       return (com.evretor.api.proto.java.NetworkStakingRewards) newValue_;
    }
    return com.evretor.api.proto.java.NetworkStakingRewards.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.NetworkStakingRewardsOrBuilder getNetworkStakingRewardsValueOrBuilder() {
    if (newValueCase_ == 5) {
       return (com.evretor.api.proto.java.NetworkStakingRewards) newValue_;
    }
    return com.evretor.api.proto.java.NetworkStakingRewards.getDefaultInstance();
  }

  /**
   * Field six holds raw bytes inside a wrapper message. It goes through the same length-prefixed
   * write path as the larger messages, so its value nests twice on the wire.
   */
  public static final int BYTES_VALUE_FIELD_NUMBER = 6;
  /**
   * @return Whether the bytesValue field is set.
   */
  @java.lang.Override
  public boolean hasBytesValue() {
    return newValueCase_ == 6;
  }
  /**
   * @return The bytesValue.
   */
  @java.lang.Override
  public com.google.protobuf.BytesValue getBytesValue() {
    if (newValueCase_ == 6) {
       return (com.google.protobuf.BytesValue) newValue_;
    }
    return com.google.protobuf.BytesValue.getDefaultInstance();
  }
  @java.lang.Override
  public com.google.protobuf.BytesValueOrBuilder getBytesValueOrBuilder() {
    if (newValueCase_ == 6) {
       return (com.google.protobuf.BytesValue) newValue_;
    }
    return com.google.protobuf.BytesValue.getDefaultInstance();
  }

  /**
   * Field seven holds text inside a wrapper message and takes part in the choice on equal terms
   * with the other twelve members.
   */
  public static final int STRING_VALUE_FIELD_NUMBER = 7;
  /**
   * @return Whether the stringValue field is set.
   */
  @java.lang.Override
  public boolean hasStringValue() {
    return newValueCase_ == 7;
  }
  /**
   * @return The stringValue.
   */
  @java.lang.Override
  public com.google.protobuf.StringValue getStringValue() {
    // Falls back to the StringValue default for any other case. Reading the text of an unset
    // member therefore yields a default wrapper rather than failing.
    if (newValueCase_ == 7) {
       return (com.google.protobuf.StringValue) newValue_;
    }
    return com.google.protobuf.StringValue.getDefaultInstance();
  }
  @java.lang.Override
  public com.google.protobuf.StringValueOrBuilder getStringValueOrBuilder() {
    if (newValueCase_ == 7) {
       return (com.google.protobuf.StringValue) newValue_;
    }
    return com.google.protobuf.StringValue.getDefaultInstance();
  }

  public static final int RUNNING_HASHES_VALUE_FIELD_NUMBER = 8;
  /**
   * @return Whether the runningHashesValue field is set.
   */
  @java.lang.Override
  public boolean hasRunningHashesValue() {
    return newValueCase_ == 8;
  }
  /**
   * @return The runningHashesValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.RunningHashes getRunningHashesValue() {
    if (newValueCase_ == 8) {
       return (com.evretor.api.proto.java.RunningHashes) newValue_;
    }
    return com.evretor.api.proto.java.RunningHashes.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.RunningHashesOrBuilder getRunningHashesValueOrBuilder() {
    if (newValueCase_ == 8) {
       return (com.evretor.api.proto.java.RunningHashes) newValue_;
    }
    return com.evretor.api.proto.java.RunningHashes.getDefaultInstance();
  }

  public static final int THROTTLE_USAGE_SNAPSHOTS_VALUE_FIELD_NUMBER = 9;
  /**
   * @return Whether the throttleUsageSnapshotsValue field is set.
   */
  @java.lang.Override
  public boolean hasThrottleUsageSnapshotsValue() {
    return newValueCase_ == 9;
  }
  /**
   * @return The throttleUsageSnapshotsValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ThrottleUsageSnapshots getThrottleUsageSnapshotsValue() {
    if (newValueCase_ == 9) {
       return (com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_;
    }
    return com.evretor.api.proto.java.ThrottleUsageSnapshots.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.ThrottleUsageSnapshotsOrBuilder getThrottleUsageSnapshotsValueOrBuilder() {
    if (newValueCase_ == 9) {
       return (com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_;
    }
    return com.evretor.api.proto.java.ThrottleUsageSnapshots.getDefaultInstance();
  }

  /**
   * Field ten holds a Timestamp type from the imported message package, not the well-known
   * protobuf timestamp type.
   */
  public static final int TIMESTAMP_VALUE_FIELD_NUMBER = 10;
  /**
   * @return Whether the timestampValue field is set.
   */
  @java.lang.Override
  public boolean hasTimestampValue() {
    return newValueCase_ == 10;
  }
  /**
   * @return The timestampValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Timestamp getTimestampValue() {
    if (newValueCase_ == 10) {
       return (com.evretor.api.proto.java.Timestamp) newValue_;
    }
    return com.evretor.api.proto.java.Timestamp.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.TimestampOrBuilder getTimestampValueOrBuilder() {
    if (newValueCase_ == 10) {
       return (com.evretor.api.proto.java.Timestamp) newValue_;
    }
    return com.evretor.api.proto.java.Timestamp.getDefaultInstance();
  }

  public static final int BLOCK_STREAM_INFO_VALUE_FIELD_NUMBER = 11;
  /**
   * @return Whether the blockStreamInfoValue field is set.
   */
  @java.lang.Override
  public boolean hasBlockStreamInfoValue() {
    return newValueCase_ == 11;
  }
  /**
   * @return The blockStreamInfoValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.BlockStreamInfo getBlockStreamInfoValue() {
    if (newValueCase_ == 11) {
       return (com.evretor.api.proto.java.BlockStreamInfo) newValue_;
    }
    return com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.BlockStreamInfoOrBuilder getBlockStreamInfoValueOrBuilder() {
    if (newValueCase_ == 11) {
       return (com.evretor.api.proto.java.BlockStreamInfo) newValue_;
    }
    return com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance();
  }

  /**
   * Field twelve is the only member typed from the legacy platform-state package; the others come
   * from the shared API package or from the protobuf wrappers.
   */
  public static final int PLATFORM_STATE_VALUE_FIELD_NUMBER = 12;
  /**
   * @return Whether the platformStateValue field is set.
   */
  @java.lang.Override
  public boolean hasPlatformStateValue() {
    return newValueCase_ == 12;
  }
  /**
   * @return The platformStateValue.
   */
  @java.lang.Override
  public com.evnovia.hapi.platform.state.legacy.PlatformState getPlatformStateValue() {
    if (newValueCase_ == 12) {
       return (com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_;
    }
    return com.evnovia.hapi.platform.state.legacy.PlatformState.getDefaultInstance();
  }
  @java.lang.Override
  public com.evnovia.hapi.platform.state.legacy.PlatformStateOrBuilder getPlatformStateValueOrBuilder() {
    if (newValueCase_ == 12) {
       return (com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_;
    }
    return com.evnovia.hapi.platform.state.legacy.PlatformState.getDefaultInstance();
  }

  /**
   * Field thirteen is the highest number in the choice, and NewValueCase.forNumber accepts nothing
   * above it.
   */
  public static final int ROSTER_STATE_VALUE_FIELD_NUMBER = 13;
  /**
   * @return Whether the rosterStateValue field is set.
   */
  @java.lang.Override
  public boolean hasRosterStateValue() {
    return newValueCase_ == 13;
  }
  /**
   * @return The rosterStateValue.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.RosterState getRosterStateValue() {
    if (newValueCase_ == 13) {
       return (com.evretor.api.proto.java.RosterState) newValue_;
    }
    return com.evretor.api.proto.java.RosterState.getDefaultInstance();
  }
  @java.lang.Override
  public com.evretor.api.proto.java.RosterStateOrBuilder getRosterStateValueOrBuilder() {
    if (newValueCase_ == 13) {
       return (com.evretor.api.proto.java.RosterState) newValue_;
    }
    return com.evretor.api.proto.java.RosterState.getDefaultInstance();
  }

  /**
   * Memo for isInitialized: -1 means not yet checked, 1 means true and 0 means false. The shown
   * code only ever stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // Reads the memo once into a local so that the test and the return see the same value.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This type checks nothing further, so the first call records 1 and later calls return from
    // the memo.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes at most one member, because newValueCase_ holds a single number and at most one check
   * can match. Case 0 writes nothing but unknown fields. Each branch casts the slot to the type
   * its case implies, which is why setters and the parser keep case and slot in step.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (newValueCase_ == 1) {
      output.writeMessage(1, (com.evretor.api.proto.java.BlockInfo) newValue_);
    }
    if (newValueCase_ == 2) {
      output.writeMessage(2, (com.evretor.api.proto.java.CongestionLevelStarts) newValue_);
    }
    if (newValueCase_ == 3) {
      output.writeMessage(3, (com.google.protobuf.UInt64Value) newValue_);
    }
    if (newValueCase_ == 4) {
      output.writeMessage(4, (com.evretor.api.proto.java.ExchangeRateSet) newValue_);
    }
    if (newValueCase_ == 5) {
      output.writeMessage(5, (com.evretor.api.proto.java.NetworkStakingRewards) newValue_);
    }
    if (newValueCase_ == 6) {
      output.writeMessage(6, (com.google.protobuf.BytesValue) newValue_);
    }
    if (newValueCase_ == 7) {
      output.writeMessage(7, (com.google.protobuf.StringValue) newValue_);
    }
    if (newValueCase_ == 8) {
      output.writeMessage(8, (com.evretor.api.proto.java.RunningHashes) newValue_);
    }
    if (newValueCase_ == 9) {
      output.writeMessage(9, (com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_);
    }
    if (newValueCase_ == 10) {
      output.writeMessage(10, (com.evretor.api.proto.java.Timestamp) newValue_);
    }
    if (newValueCase_ == 11) {
      output.writeMessage(11, (com.evretor.api.proto.java.BlockStreamInfo) newValue_);
    }
    if (newValueCase_ == 12) {
      output.writeMessage(12, (com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_);
    }
    if (newValueCase_ == 13) {
      output.writeMessage(13, (com.evretor.api.proto.java.RosterState) newValue_);
    }
    // Unknown fields collected while parsing are written after the chosen member. Bytes this class
    // cannot name therefore survive a parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  /**
   * memoizedSize starts at -1 in the base class. The first call computes the size and later calls
   * return the cached number. Example: entity number 300 is held. The inner UInt64Value takes 1
   * tag byte plus 2 varint bytes, which is 3. The outer field adds tag 26 (1 byte) and a length
   * prefix of 1 byte, which makes 5. With no unknown fields the result is 5.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    // Only one of the following checks adds anything, for the same reason as in writeTo.
    size = 0;
    if (newValueCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (com.evretor.api.proto.java.BlockInfo) newValue_);
    }
    if (newValueCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (com.evretor.api.proto.java.CongestionLevelStarts) newValue_);
    }
    if (newValueCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (com.google.protobuf.UInt64Value) newValue_);
    }
    if (newValueCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (com.evretor.api.proto.java.ExchangeRateSet) newValue_);
    }
    if (newValueCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (com.evretor.api.proto.java.NetworkStakingRewards) newValue_);
    }
    if (newValueCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (com.google.protobuf.BytesValue) newValue_);
    }
    if (newValueCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (com.google.protobuf.StringValue) newValue_);
    }
    if (newValueCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (com.evretor.api.proto.java.RunningHashes) newValue_);
    }
    if (newValueCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_);
    }
    if (newValueCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (com.evretor.api.proto.java.Timestamp) newValue_);
    }
    if (newValueCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (com.evretor.api.proto.java.BlockStreamInfo) newValue_);
    }
    if (newValueCase_ == 12) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, (com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_);
    }
    if (newValueCase_ == 13) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, (com.evretor.api.proto.java.RosterState) newValue_);
    }
    // Unknown fields count toward the size exactly as writeTo emits them.
    size += getUnknownFields().getSerializedSize();
    // Caching is sound because a built message does not change after construction.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares by content: the same member must be set with equal values, and unknown fields must
   * match.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // A message always equals itself, so the field comparisons can be skipped.
    if (obj == this) {
     return true;
    }
    // An argument of another class is passed to the base comparison, which decides from
    // descriptors and field values.
    if (!(obj instanceof com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange)) {
      return super.equals(obj);
    }
    com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange other = (com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange) obj;

    // Different cases mean unequal at once, for example an entity number compared with an unset
    // message. Equal cases then compare only the one member they name, through the getters, so
    // defaults stand in for unset slots.
    if (!getNewValueCase().equals(other.getNewValueCase())) return false;
    switch (newValueCase_) {
      case 1:
        if (!getBlockInfoValue()
            .equals(other.getBlockInfoValue())) return false;
        break;
      case 2:
        if (!getCongestionLevelStartsValue()
            .equals(other.getCongestionLevelStartsValue())) return false;
        break;
      case 3:
        if (!getEntityNumberValue()
            .equals(other.getEntityNumberValue())) return false;
        break;
      case 4:
        if (!getExchangeRateSetValue()
            .equals(other.getExchangeRateSetValue())) return false;
        break;
      case 5:
        if (!getNetworkStakingRewardsValue()
            .equals(other.getNetworkStakingRewardsValue())) return false;
        break;
      case 6:
        if (!getBytesValue()
            .equals(other.getBytesValue())) return false;
        break;
      case 7:
        if (!getStringValue()
            .equals(other.getStringValue())) return false;
        break;
      case 8:
        if (!getRunningHashesValue()
            .equals(other.getRunningHashesValue())) return false;
        break;
      case 9:
        if (!getThrottleUsageSnapshotsValue()
            .equals(other.getThrottleUsageSnapshotsValue())) return false;
        break;
      case 10:
        if (!getTimestampValue()
            .equals(other.getTimestampValue())) return false;
        break;
      case 11:
        if (!getBlockStreamInfoValue()
            .equals(other.getBlockStreamInfoValue())) return false;
        break;
      case 12:
        if (!getPlatformStateValue()
            .equals(other.getPlatformStateValue())) return false;
        break;
      case 13:
        if (!getRosterStateValue()
            .equals(other.getRosterStateValue())) return false;
        break;
      // Both sides are unset, so there is nothing to compare beyond unknown fields.
      case 0:
      default:
    }
    // Unknown fields take part in equality. Two messages with the same member but different
    // unrecognised bytes are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * memoizedHashCode is 0 until first computed. A hash that happens to come out as 0 is recomputed
   * on every call, because 0 also means "not cached".
   */
  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Trace for case 3: hash = 41, then 19×41 + D = 779 + D, where D is the descriptor hash. Next
    // comes 37×(779 + D) + 3, then ×53 plus the UInt64Value hash, and finally ×29 plus the
    // unknown-field hash. All arithmetic wraps silently on int overflow.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (newValueCase_) {
      case 1:
        // Adding the field number before the value hash brings the member's identity, and not only
        // its value, into the result.
        hash = (37 * hash) + BLOCK_INFO_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getBlockInfoValue().hashCode();
        break;
      case 2:
        hash = (37 * hash) + CONGESTION_LEVEL_STARTS_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getCongestionLevelStartsValue().hashCode();
        break;
      case 3:
        hash = (37 * hash) + ENTITY_NUMBER_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getEntityNumberValue().hashCode();
        break;
      case 4:
        hash = (37 * hash) + EXCHANGE_RATE_SET_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getExchangeRateSetValue().hashCode();
        break;
      case 5:
        hash = (37 * hash) + NETWORK_STAKING_REWARDS_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getNetworkStakingRewardsValue().hashCode();
        break;
      case 6:
        hash = (37 * hash) + BYTES_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getBytesValue().hashCode();
        break;
      case 7:
        hash = (37 * hash) + STRING_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getStringValue().hashCode();
        break;
      case 8:
        hash = (37 * hash) + RUNNING_HASHES_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getRunningHashesValue().hashCode();
        break;
      case 9:
        hash = (37 * hash) + THROTTLE_USAGE_SNAPSHOTS_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getThrottleUsageSnapshotsValue().hashCode();
        break;
      case 10:
        hash = (37 * hash) + TIMESTAMP_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getTimestampValue().hashCode();
        break;
      case 11:
        hash = (37 * hash) + BLOCK_STREAM_INFO_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getBlockStreamInfoValue().hashCode();
        break;
      case 12:
        hash = (37 * hash) + PLATFORM_STATE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getPlatformStateValue().hashCode();
        break;
      case 13:
        hash = (37 * hash) + ROSTER_STATE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getRosterStateValue().hashCode();
        break;
      // Unset messages mix in no member at all, so they differ only by descriptor and unknown
      // fields.
      case 0:
      default:
    }
    // Unknown fields enter the hash as they enter equals, keeping equal messages at equal hashes.
    hash = (29 * hash) + getUnknownFields().hashCode();
    // Stored so later calls return at once. This is sound because the message never changes.
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-source overload hands the input to PARSER. Malformed data throws
   * InvalidProtocolBufferException, which carries whatever was read before the failure. The
   * registry variants let nested extension fields be recognised.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * For streams, parseWithIOException rethrows a read failure as the IOException it was, instead
   * of wrapping it in a protobuf exception.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * each other on one stream. The runtime returns null when the stream is already at its end
   * before the prefix.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from a CodedInputStream the caller already positioned. Input after this message's end
   * stays unread only if the caller applied a limit, because the loop runs until tag 0.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Ignores this instance and always returns an empty Builder.
   */
  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Because toBuilder on DEFAULT_INSTANCE skips the merge, this is simply a new empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype in. Any set member and any unknown fields are carried
   * over through mergeFrom.
   */
  public static Builder newBuilder(com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so it gets a plain Builder. Any other instance is
   * merged into a new one, so edits to the Builder never reach this message.
   */
  @java.lang.Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is a field of another builder. The returned Builder reports its changes
   * to that parent.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.block.stream.output.SingletonUpdateChange}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.output.SingletonUpdateChange)
      com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChangeOrBuilder {
    /**
     * Same descriptor the message exposes, reachable without an instance.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_descriptor;
    }

    /**
     * Shares the accessor table with the message class, so reflective setField on this Builder
     * reaches the typed setters below.
     */
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange.class, com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange.newBuilder()
    private Builder() {

    }

    /**
     * Child builders created this way notify the given parent on every change, so the enclosing
     * builder knows to rebuild.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    /**
     * Resets the Builder to the unset state but keeps any child builders already created. Their
     * contents are wiped so stale data cannot reappear through them.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      // Each child builder is only cleared, not released. A later getter sees a non-null child and
      // reads through it, but only when the case matches again.
      if (blockInfoValueBuilder_ != null) {
        blockInfoValueBuilder_.clear();
      }
      if (congestionLevelStartsValueBuilder_ != null) {
        congestionLevelStartsValueBuilder_.clear();
      }
      if (entityNumberValueBuilder_ != null) {
        entityNumberValueBuilder_.clear();
      }
      if (exchangeRateSetValueBuilder_ != null) {
        exchangeRateSetValueBuilder_.clear();
      }
      if (networkStakingRewardsValueBuilder_ != null) {
        networkStakingRewardsValueBuilder_.clear();
      }
      if (bytesValueBuilder_ != null) {
        bytesValueBuilder_.clear();
      }
      if (stringValueBuilder_ != null) {
        stringValueBuilder_.clear();
      }
      if (runningHashesValueBuilder_ != null) {
        runningHashesValueBuilder_.clear();
      }
      if (throttleUsageSnapshotsValueBuilder_ != null) {
        throttleUsageSnapshotsValueBuilder_.clear();
      }
      if (timestampValueBuilder_ != null) {
        timestampValueBuilder_.clear();
      }
      if (blockStreamInfoValueBuilder_ != null) {
        blockStreamInfoValueBuilder_.clear();
      }
      if (platformStateValueBuilder_ != null) {
        platformStateValueBuilder_.clear();
      }
      if (rosterStateValueBuilder_ != null) {
        rosterStateValueBuilder_.clear();
      }
      // Setting case 0 and an empty slot last is what makes every getter fall back to its default
      // after clear.
      newValueCase_ = 0;
      newValue_ = null;
      return this;
    }

    /**
     * Reports the same descriptor as the static getDescriptor, for code that only has an instance.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_descriptor;
    }

    /**
     * Returns the shared empty message, which mergeFrom uses as a fast identity check.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange getDefaultInstanceForType() {
      return com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange.getDefaultInstance();
    }

    /**
     * The built message's isInitialized has nothing to check and returns true, so this never
     * throws here and behaves like buildPartial.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange build() {
      com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Creates the message from this Builder's unknown fields and then copies in the chosen member.
     * The Builder remains usable afterwards, and further edits do not touch the returned message.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange buildPartial() {
      com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange result = new com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      // The chosen member must be copied after construction because the constructor only receives
      // the base builder state.
      buildPartialOneofs(result);
      // Marks the Builder clean, so the next edit notifies a parent builder again.
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange result) {
      int from_bitField0_ = bitField0_;
    }

    /**
     * Copies case and slot, and then, if the active member lives in a child builder, replaces the
     * slot with that child's built message. Example: after
     * getEntityNumberValueBuilder().setValue(42), the slot is null and the case is 3. The copy
     * first stores null, and then the check for case 3 stores a built UInt64Value holding 42.
     */
    private void buildPartialOneofs(com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange result) {
      result.newValueCase_ = newValueCase_;
      // When the active member has a child builder, this copies null, and a check below overwrites
      // it. Otherwise it is the final value.
      result.newValue_ = this.newValue_;
      // The case test must come first. A child builder left over from an earlier member is ignored
      // unless its number is the current case.
      if (newValueCase_ == 1 &&
          blockInfoValueBuilder_ != null) {
        result.newValue_ = blockInfoValueBuilder_.build();
      }
      if (newValueCase_ == 2 &&
          congestionLevelStartsValueBuilder_ != null) {
        result.newValue_ = congestionLevelStartsValueBuilder_.build();
      }
      if (newValueCase_ == 3 &&
          entityNumberValueBuilder_ != null) {
        result.newValue_ = entityNumberValueBuilder_.build();
      }
      if (newValueCase_ == 4 &&
          exchangeRateSetValueBuilder_ != null) {
        result.newValue_ = exchangeRateSetValueBuilder_.build();
      }
      if (newValueCase_ == 5 &&
          networkStakingRewardsValueBuilder_ != null) {
        result.newValue_ = networkStakingRewardsValueBuilder_.build();
      }
      if (newValueCase_ == 6 &&
          bytesValueBuilder_ != null) {
        result.newValue_ = bytesValueBuilder_.build();
      }
      if (newValueCase_ == 7 &&
          stringValueBuilder_ != null) {
        result.newValue_ = stringValueBuilder_.build();
      }
      if (newValueCase_ == 8 &&
          runningHashesValueBuilder_ != null) {
        result.newValue_ = runningHashesValueBuilder_.build();
      }
      if (newValueCase_ == 9 &&
          throttleUsageSnapshotsValueBuilder_ != null) {
        result.newValue_ = throttleUsageSnapshotsValueBuilder_.build();
      }
      if (newValueCase_ == 10 &&
          timestampValueBuilder_ != null) {
        result.newValue_ = timestampValueBuilder_.build();
      }
      if (newValueCase_ == 11 &&
          blockStreamInfoValueBuilder_ != null) {
        result.newValue_ = blockStreamInfoValueBuilder_.build();
      }
      if (newValueCase_ == 12 &&
          platformStateValueBuilder_ != null) {
        result.newValue_ = platformStateValueBuilder_.build();
      }
      if (newValueCase_ == 13 &&
          rosterStateValueBuilder_ != null) {
        result.newValue_ = rosterStateValueBuilder_.build();
      }
    }

    /**
     * Returns a copy made by the base class; the copy must then hold its own member state.
     */
    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * setField, clearField, setRepeatedField and addRepeatedField all pass to the
     * descriptor-driven base. That base calls this Builder's typed methods through the accessor
     * table.
     */
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    /**
     * Clearing the choice by descriptor ends in clearNewValue, which resets the case to 0.
     */
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A message of this exact class takes the typed path below. Anything else is merged field by
     * field through descriptors by the base class.
     */
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange) {
        return mergeFrom((com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges another message's chosen member and unknown fields into this Builder. Members are not
     * merged across different cases: a member from other replaces whatever this Builder held.
     */
    public Builder mergeFrom(com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange other) {
      // Merging the shared empty message changes nothing, so it returns early without marking the
      // Builder changed.
      if (other == com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange.getDefaultInstance()) return this;
      // Example: this Builder holds text (case 7) and other holds bytes (case 6). mergeBytesValue
      // then takes other's bytes and sets case 6, and the text is no longer reported.
      switch (other.getNewValueCase()) {
        case BLOCK_INFO_VALUE: {
          mergeBlockInfoValue(other.getBlockInfoValue());
          break;
        }
        case CONGESTION_LEVEL_STARTS_VALUE: {
          mergeCongestionLevelStartsValue(other.getCongestionLevelStartsValue());
          break;
        }
        case ENTITY_NUMBER_VALUE: {
          mergeEntityNumberValue(other.getEntityNumberValue());
          break;
        }
        case EXCHANGE_RATE_SET_VALUE: {
          mergeExchangeRateSetValue(other.getExchangeRateSetValue());
          break;
        }
        case NETWORK_STAKING_REWARDS_VALUE: {
          mergeNetworkStakingRewardsValue(other.getNetworkStakingRewardsValue());
          break;
        }
        case BYTES_VALUE: {
          mergeBytesValue(other.getBytesValue());
          break;
        }
        case STRING_VALUE: {
          mergeStringValue(other.getStringValue());
          break;
        }
        case RUNNING_HASHES_VALUE: {
          mergeRunningHashesValue(other.getRunningHashesValue());
          break;
        }
        case THROTTLE_USAGE_SNAPSHOTS_VALUE: {
          mergeThrottleUsageSnapshotsValue(other.getThrottleUsageSnapshotsValue());
          break;
        }
        case TIMESTAMP_VALUE: {
          mergeTimestampValue(other.getTimestampValue());
          break;
        }
        case BLOCK_STREAM_INFO_VALUE: {
          mergeBlockStreamInfoValue(other.getBlockStreamInfoValue());
          break;
        }
        case PLATFORM_STATE_VALUE: {
          mergePlatformStateValue(other.getPlatformStateValue());
          break;
        }
        case ROSTER_STATE_VALUE: {
          mergeRosterStateValue(other.getRosterStateValue());
          break;
        }
        // An unset member in other leaves this Builder's current choice in place.
        case NEWVALUE_NOT_SET: {
          break;
        }
      }
      // Unknown fields are merged even when no member was set, so their bytes accumulate across
      // merges.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * This type has nothing that could make a build fail, so the Builder is always complete.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads tag after tag until the end of input. Each known tag merges the member's bytes into
     * its child builder and sets the case, so the last member seen decides the choice. A repeated
     * occurrence of the same member merges into what was read before.
     */
    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is refused before any byte is read, so a partially filled Builder cannot
      // come from that mistake.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input or at a pushed limit, and that ends the loop
          // below.
          int tag = input.readTag();
          switch (tag) {
            // End of input: the Builder now holds everything read.
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 shifted left three bits plus wire type 2 for length-delimited
            // data: 1×8 + 2. readMessage reads a length and merges that many bytes into the child
            // builder, which getBlockInfoValueFieldBuilder creates on first use.
            case 10: {
              input.readMessage(
                  getBlockInfoValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 1;
              break;
            } // case 10
            // 2×8 + 2 = 18. The child builder is reused if one exists, so two occurrences of field
            // 2 merge rather than the second replacing the first.
            case 18: {
              input.readMessage(
                  getCongestionLevelStartsValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 2;
              break;
            } // case 18
            // 3×8 + 2 = 26. The wrapped number arrives as a nested message and is not read as a
            // bare varint.
            case 26: {
              input.readMessage(
                  getEntityNumberValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 3;
              break;
            } // case 26
            // 4×8 + 2 = 34. Fetching the field builder already sets case 4; the assignment after
            // the read restates it.
            case 34: {
              input.readMessage(
                  getExchangeRateSetValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 4;
              break;
            } // case 34
            // 5×8 + 2 = 42. If an earlier tag selected another member, that member's slot value is
            // replaced here by the new member's default before the merge.
            case 42: {
              input.readMessage(
                  getNetworkStakingRewardsValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 5;
              break;
            } // case 42
            // 6×8 + 2 = 50 for the bytes wrapper.
            case 50: {
              input.readMessage(
                  getBytesValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 6;
              break;
            } // case 50
            // 7×8 + 2 = 58 for the text wrapper.
            case 58: {
              input.readMessage(
                  getStringValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 7;
              break;
            } // case 58
            // 8×8 + 2 = 66.
            case 66: {
              input.readMessage(
                  getRunningHashesValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 8;
              break;
            } // case 66
            // 9×8 + 2 = 74.
            case 74: {
              input.readMessage(
                  getThrottleUsageSnapshotsValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 9;
              break;
            } // case 74
            // 10×8 + 2 = 82.
            case 82: {
              input.readMessage(
                  getTimestampValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 10;
              break;
            } // case 82
            // 11×8 + 2 = 90.
            case 90: {
              input.readMessage(
                  getBlockStreamInfoValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 11;
              break;
            } // case 90
            // 12×8 + 2 = 98.
            case 98: {
              input.readMessage(
                  getPlatformStateValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 12;
              break;
            } // case 98
            // 13×8 + 2 = 106, the highest tag this loop knows. Any larger value falls to the
            // default branch.
            case 106: {
              input.readMessage(
                  getRosterStateValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              newValueCase_ = 13;
              break;
            } // case 106
            // Unrecognised tags are kept as unknown fields. parseUnknownField returns false only
            // for an end-group tag, which also ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the protobuf exception wraps a lower-level IOException, that exception is thrown in
        // its place. Otherwise the same exception is rethrown.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and failure alike, so a parent builder learns of any member read before
        // an error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The Builder's own case number, kept separately from any message. It follows the same 0-to-13
     * rule as the message's field of the same name.
     */
    private int newValueCase_ = 0;
    /**
     * Holds the chosen member as a message until a child builder for it is created. After that the
     * slot stays null and the child holds the data.
     */
    private java.lang.Object newValue_;
    public NewValueCase
        getNewValueCase() {
      return NewValueCase.forNumber(
          newValueCase_);
    }

    /**
     * Resets only the choice. Child builders keep their contents and are ignored until a getter or
     * setter selects their case again.
     */
    public Builder clearNewValue() {
      newValueCase_ = 0;
      newValue_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    /**
     * Created lazily by getBlockInfoValueFieldBuilder and kept for the Builder's lifetime. While
     * it exists and the case is 1, the member's data lives here and not in newValue_.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.BlockInfo, com.evretor.api.proto.java.BlockInfo.Builder, com.evretor.api.proto.java.BlockInfoOrBuilder> blockInfoValueBuilder_;
    /**
     * @return Whether the blockInfoValue field is set.
     */
    @java.lang.Override
    public boolean hasBlockInfoValue() {
      return newValueCase_ == 1;
    }
    /**
     * @return The blockInfoValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.BlockInfo getBlockInfoValue() {
      // Two storage modes need two paths. Without a child the slot is cast. With one, getMessage
      // builds the child's current content. Both return the default for any other case.
      if (blockInfoValueBuilder_ == null) {
        if (newValueCase_ == 1) {
          return (com.evretor.api.proto.java.BlockInfo) newValue_;
        }
        return com.evretor.api.proto.java.BlockInfo.getDefaultInstance();
      } else {
        if (newValueCase_ == 1) {
          return blockInfoValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.BlockInfo.getDefaultInstance();
      }
    }
    /**
     * In slot mode the null check guards the cast-free slot. In child mode setMessage replaces the
     * child's content. The case is set last in both modes, so the previous member is no longer
     * reported.
     */
    public Builder setBlockInfoValue(com.evretor.api.proto.java.BlockInfo value) {
      if (blockInfoValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        blockInfoValueBuilder_.setMessage(value);
      }
      newValueCase_ = 1;
      return this;
    }
    /**
     * Builds the passed builder at once and stores the result. Later edits to builderForValue do
     * not reach this Builder.
     */
    public Builder setBlockInfoValue(
        com.evretor.api.proto.java.BlockInfo.Builder builderForValue) {
      if (blockInfoValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        blockInfoValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 1;
      return this;
    }
    /**
     * Combines value into the current BlockInfo when case 1 already holds a non-default one.
     * Otherwise value is stored as is, and any other member is no longer reported.
     */
    public Builder mergeBlockInfoValue(com.evretor.api.proto.java.BlockInfo value) {
      if (blockInfoValueBuilder_ == null) {
        // The identity test against the default instance skips a needless copy-and-merge: merging
        // into an empty default gives the same content as value itself.
        if (newValueCase_ == 1 &&
            newValue_ != com.evretor.api.proto.java.BlockInfo.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.BlockInfo.newBuilder((com.evretor.api.proto.java.BlockInfo) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 1) {
          blockInfoValueBuilder_.mergeFrom(value);
        } else {
          blockInfoValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 1;
      return this;
    }
    /**
     * Only acts when case 1 is current. Calling it while another member is set leaves that member
     * alone. A child builder, if present, is cleared either way.
     */
    public Builder clearBlockInfoValue() {
      if (blockInfoValueBuilder_ == null) {
        if (newValueCase_ == 1) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 1) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        blockInfoValueBuilder_.clear();
      }
      return this;
    }
    /**
     * Selects member 1 and returns the live child builder. Edits through it show up in the next
     * build without calling a setter.
     */
    public com.evretor.api.proto.java.BlockInfo.Builder getBlockInfoValueBuilder() {
      return getBlockInfoValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.BlockInfoOrBuilder getBlockInfoValueOrBuilder() {
      // Returns the child's live view when one exists, so reads reflect edits still in progress
      // without building a message.
      if ((newValueCase_ == 1) && (blockInfoValueBuilder_ != null)) {
        return blockInfoValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 1) {
          return (com.evretor.api.proto.java.BlockInfo) newValue_;
        }
        return com.evretor.api.proto.java.BlockInfo.getDefaultInstance();
      }
    }
    /**
     * Moves member 1 from the slot into a new child builder. If another member was current, the
     * slot is first replaced by the BlockInfo default, so that member's value is lost.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.BlockInfo, com.evretor.api.proto.java.BlockInfo.Builder, com.evretor.api.proto.java.BlockInfoOrBuilder> 
        getBlockInfoValueFieldBuilder() {
      if (blockInfoValueBuilder_ == null) {
        // Seeding the child from the slot keeps a BlockInfo set earlier by setBlockInfoValue.
        // Seeding from the default applies when case 1 was not current.
        if (!(newValueCase_ == 1)) {
          newValue_ = com.evretor.api.proto.java.BlockInfo.getDefaultInstance();
        }
        blockInfoValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.BlockInfo, com.evretor.api.proto.java.BlockInfo.Builder, com.evretor.api.proto.java.BlockInfoOrBuilder>(
                (com.evretor.api.proto.java.BlockInfo) newValue_,
                getParentForChildren(),
                isClean());
        // Once the child owns the data the slot is emptied, so there is exactly one live copy.
        newValue_ = null;
      }
      newValueCase_ = 1;
      onChanged();
      return blockInfoValueBuilder_;
    }

    /**
     * Same lazy child-builder scheme as the first member, for case 2.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.CongestionLevelStarts, com.evretor.api.proto.java.CongestionLevelStarts.Builder, com.evretor.api.proto.java.CongestionLevelStartsOrBuilder> congestionLevelStartsValueBuilder_;
    /**
     * @return Whether the congestionLevelStartsValue field is set.
     */
    @java.lang.Override
    public boolean hasCongestionLevelStartsValue() {
      return newValueCase_ == 2;
    }
    /**
     * @return The congestionLevelStartsValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.CongestionLevelStarts getCongestionLevelStartsValue() {
      if (congestionLevelStartsValueBuilder_ == null) {
        if (newValueCase_ == 2) {
          return (com.evretor.api.proto.java.CongestionLevelStarts) newValue_;
        }
        return com.evretor.api.proto.java.CongestionLevelStarts.getDefaultInstance();
      } else {
        if (newValueCase_ == 2) {
          return congestionLevelStartsValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.CongestionLevelStarts.getDefaultInstance();
      }
    }
    public Builder setCongestionLevelStartsValue(com.evretor.api.proto.java.CongestionLevelStarts value) {
      if (congestionLevelStartsValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        congestionLevelStartsValueBuilder_.setMessage(value);
      }
      newValueCase_ = 2;
      return this;
    }
    public Builder setCongestionLevelStartsValue(
        com.evretor.api.proto.java.CongestionLevelStarts.Builder builderForValue) {
      if (congestionLevelStartsValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        congestionLevelStartsValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 2;
      return this;
    }
    public Builder mergeCongestionLevelStartsValue(com.evretor.api.proto.java.CongestionLevelStarts value) {
      if (congestionLevelStartsValueBuilder_ == null) {
        // Example: case 2 holds a non-default CongestionLevelStarts and no child exists. A copy of
        // it is built, value is merged over it, and the result is stored. If case was 9 instead,
        // value simply replaces the slot and the case becomes 2.
        if (newValueCase_ == 2 &&
            newValue_ != com.evretor.api.proto.java.CongestionLevelStarts.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.CongestionLevelStarts.newBuilder((com.evretor.api.proto.java.CongestionLevelStarts) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 2) {
          congestionLevelStartsValueBuilder_.mergeFrom(value);
        } else {
          congestionLevelStartsValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 2;
      return this;
    }
    /**
     * Example: the Builder holds case 8. This call leaves case 8 and its value untouched, and only
     * resets to 0 when the case is 2. A child for member 2, if present, is wiped in both
     * situations.
     */
    public Builder clearCongestionLevelStartsValue() {
      if (congestionLevelStartsValueBuilder_ == null) {
        if (newValueCase_ == 2) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 2) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        congestionLevelStartsValueBuilder_.clear();
      }
      return this;
    }
    public com.evretor.api.proto.java.CongestionLevelStarts.Builder getCongestionLevelStartsValueBuilder() {
      return getCongestionLevelStartsValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.CongestionLevelStartsOrBuilder getCongestionLevelStartsValueOrBuilder() {
      if ((newValueCase_ == 2) && (congestionLevelStartsValueBuilder_ != null)) {
        return congestionLevelStartsValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 2) {
          return (com.evretor.api.proto.java.CongestionLevelStarts) newValue_;
        }
        return com.evretor.api.proto.java.CongestionLevelStarts.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.CongestionLevelStarts, com.evretor.api.proto.java.CongestionLevelStarts.Builder, com.evretor.api.proto.java.CongestionLevelStartsOrBuilder> 
        getCongestionLevelStartsValueFieldBuilder() {
      if (congestionLevelStartsValueBuilder_ == null) {
        if (!(newValueCase_ == 2)) {
          newValue_ = com.evretor.api.proto.java.CongestionLevelStarts.getDefaultInstance();
        }
        congestionLevelStartsValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.CongestionLevelStarts, com.evretor.api.proto.java.CongestionLevelStarts.Builder, com.evretor.api.proto.java.CongestionLevelStartsOrBuilder>(
                (com.evretor.api.proto.java.CongestionLevelStarts) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      // The case is set even when the child already existed, so fetching the child always selects
      // member 2.
      newValueCase_ = 2;
      onChanged();
      return congestionLevelStartsValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.UInt64Value, com.google.protobuf.UInt64Value.Builder, com.google.protobuf.UInt64ValueOrBuilder> entityNumberValueBuilder_;
    /**
     * @return Whether the entityNumberValue field is set.
     */
    @java.lang.Override
    public boolean hasEntityNumberValue() {
      return newValueCase_ == 3;
    }
    /**
     * @return The entityNumberValue.
     */
    @java.lang.Override
    public com.google.protobuf.UInt64Value getEntityNumberValue() {
      if (entityNumberValueBuilder_ == null) {
        if (newValueCase_ == 3) {
          return (com.google.protobuf.UInt64Value) newValue_;
        }
        return com.google.protobuf.UInt64Value.getDefaultInstance();
      } else {
        if (newValueCase_ == 3) {
          return entityNumberValueBuilder_.getMessage();
        }
        return com.google.protobuf.UInt64Value.getDefaultInstance();
      }
    }
    /**
     * A UInt64Value is stored whole. Its wrapped number, including 0, is kept as given, and
     * hasEntityNumberValue reports true.
     */
    public Builder setEntityNumberValue(com.google.protobuf.UInt64Value value) {
      if (entityNumberValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        entityNumberValueBuilder_.setMessage(value);
      }
      newValueCase_ = 3;
      return this;
    }
    public Builder setEntityNumberValue(
        com.google.protobuf.UInt64Value.Builder builderForValue) {
      if (entityNumberValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        entityNumberValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 3;
      return this;
    }
    /**
     * Example: case 3 holds UInt64Value 7 with no child. Merging 9 stores 9. Merging a wrapped 0
     * keeps 7, because a proto3 scalar at its default is not merged. If case was 7 instead, the
     * text is dropped and the given wrapper is stored.
     */
    public Builder mergeEntityNumberValue(com.google.protobuf.UInt64Value value) {
      if (entityNumberValueBuilder_ == null) {
        if (newValueCase_ == 3 &&
            newValue_ != com.google.protobuf.UInt64Value.getDefaultInstance()) {
          newValue_ = com.google.protobuf.UInt64Value.newBuilder((com.google.protobuf.UInt64Value) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 3) {
          entityNumberValueBuilder_.mergeFrom(value);
        } else {
          entityNumberValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 3;
      return this;
    }
    /**
     * Clearing the entity number when it is current makes getEntityNumberValue fall back to the
     * default wrapper, which also reads 0. Only the has-method then shows the difference.
     */
    public Builder clearEntityNumberValue() {
      if (entityNumberValueBuilder_ == null) {
        if (newValueCase_ == 3) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 3) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        entityNumberValueBuilder_.clear();
      }
      return this;
    }
    public com.google.protobuf.UInt64Value.Builder getEntityNumberValueBuilder() {
      return getEntityNumberValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.google.protobuf.UInt64ValueOrBuilder getEntityNumberValueOrBuilder() {
      if ((newValueCase_ == 3) && (entityNumberValueBuilder_ != null)) {
        return entityNumberValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 3) {
          return (com.google.protobuf.UInt64Value) newValue_;
        }
        return com.google.protobuf.UInt64Value.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.UInt64Value, com.google.protobuf.UInt64Value.Builder, com.google.protobuf.UInt64ValueOrBuilder> 
        getEntityNumberValueFieldBuilder() {
      // Example: case 6 holds a BytesValue and no entity-number child exists yet. The slot is
      // replaced by the UInt64Value default, handed to the new child and nulled, and the case
      // becomes 3. The bytes are gone as soon as this builder is fetched.
      if (entityNumberValueBuilder_ == null) {
        if (!(newValueCase_ == 3)) {
          newValue_ = com.google.protobuf.UInt64Value.getDefaultInstance();
        }
        entityNumberValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.UInt64Value, com.google.protobuf.UInt64Value.Builder, com.google.protobuf.UInt64ValueOrBuilder>(
                (com.google.protobuf.UInt64Value) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 3;
      onChanged();
      return entityNumberValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.ExchangeRateSet, com.evretor.api.proto.java.ExchangeRateSet.Builder, com.evretor.api.proto.java.ExchangeRateSetOrBuilder> exchangeRateSetValueBuilder_;
    /**
     * @return Whether the exchangeRateSetValue field is set.
     */
    @java.lang.Override
    public boolean hasExchangeRateSetValue() {
      return newValueCase_ == 4;
    }
    /**
     * @return The exchangeRateSetValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.ExchangeRateSet getExchangeRateSetValue() {
      if (exchangeRateSetValueBuilder_ == null) {
        if (newValueCase_ == 4) {
          return (com.evretor.api.proto.java.ExchangeRateSet) newValue_;
        }
        return com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance();
      } else {
        if (newValueCase_ == 4) {
          return exchangeRateSetValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance();
      }
    }
    /**
     * The null check applies only in slot mode. In child mode the value goes to setMessage.
     */
    public Builder setExchangeRateSetValue(com.evretor.api.proto.java.ExchangeRateSet value) {
      if (exchangeRateSetValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        exchangeRateSetValueBuilder_.setMessage(value);
      }
      newValueCase_ = 4;
      return this;
    }
    public Builder setExchangeRateSetValue(
        com.evretor.api.proto.java.ExchangeRateSet.Builder builderForValue) {
      if (exchangeRateSetValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        exchangeRateSetValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 4;
      return this;
    }
    /**
     * Merges into the current ExchangeRateSet only when case 4 is current. In child mode the same
     * rule is applied through mergeFrom versus setMessage on the child.
     */
    public Builder mergeExchangeRateSetValue(com.evretor.api.proto.java.ExchangeRateSet value) {
      if (exchangeRateSetValueBuilder_ == null) {
        if (newValueCase_ == 4 &&
            newValue_ != com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.ExchangeRateSet.newBuilder((com.evretor.api.proto.java.ExchangeRateSet) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 4) {
          exchangeRateSetValueBuilder_.mergeFrom(value);
        } else {
          exchangeRateSetValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 4;
      return this;
    }
    /**
     * Resets the case only if member 4 is the current one, so it is safe to call whatever is set.
     */
    public Builder clearExchangeRateSetValue() {
      if (exchangeRateSetValueBuilder_ == null) {
        if (newValueCase_ == 4) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 4) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        exchangeRateSetValueBuilder_.clear();
      }
      return this;
    }
    public com.evretor.api.proto.java.ExchangeRateSet.Builder getExchangeRateSetValueBuilder() {
      return getExchangeRateSetValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.ExchangeRateSetOrBuilder getExchangeRateSetValueOrBuilder() {
      if ((newValueCase_ == 4) && (exchangeRateSetValueBuilder_ != null)) {
        return exchangeRateSetValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 4) {
          return (com.evretor.api.proto.java.ExchangeRateSet) newValue_;
        }
        return com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.ExchangeRateSet, com.evretor.api.proto.java.ExchangeRateSet.Builder, com.evretor.api.proto.java.ExchangeRateSetOrBuilder> 
        getExchangeRateSetValueFieldBuilder() {
      if (exchangeRateSetValueBuilder_ == null) {
        if (!(newValueCase_ == 4)) {
          newValue_ = com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance();
        }
        exchangeRateSetValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.ExchangeRateSet, com.evretor.api.proto.java.ExchangeRateSet.Builder, com.evretor.api.proto.java.ExchangeRateSetOrBuilder>(
                (com.evretor.api.proto.java.ExchangeRateSet) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 4;
      onChanged();
      return exchangeRateSetValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.NetworkStakingRewards, com.evretor.api.proto.java.NetworkStakingRewards.Builder, com.evretor.api.proto.java.NetworkStakingRewardsOrBuilder> networkStakingRewardsValueBuilder_;
    /**
     * @return Whether the networkStakingRewardsValue field is set.
     */
    @java.lang.Override
    public boolean hasNetworkStakingRewardsValue() {
      return newValueCase_ == 5;
    }
    /**
     * @return The networkStakingRewardsValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NetworkStakingRewards getNetworkStakingRewardsValue() {
      if (networkStakingRewardsValueBuilder_ == null) {
        if (newValueCase_ == 5) {
          return (com.evretor.api.proto.java.NetworkStakingRewards) newValue_;
        }
        return com.evretor.api.proto.java.NetworkStakingRewards.getDefaultInstance();
      } else {
        if (newValueCase_ == 5) {
          return networkStakingRewardsValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.NetworkStakingRewards.getDefaultInstance();
      }
    }
    /**
     * Setting member 5 replaces whichever member was set before. A child builder belonging to that
     * earlier member keeps its contents but is ignored.
     */
    public Builder setNetworkStakingRewardsValue(com.evretor.api.proto.java.NetworkStakingRewards value) {
      if (networkStakingRewardsValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        networkStakingRewardsValueBuilder_.setMessage(value);
      }
      newValueCase_ = 5;
      return this;
    }
    public Builder setNetworkStakingRewardsValue(
        com.evretor.api.proto.java.NetworkStakingRewards.Builder builderForValue) {
      if (networkStakingRewardsValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        networkStakingRewardsValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 5;
      return this;
    }
    public Builder mergeNetworkStakingRewardsValue(com.evretor.api.proto.java.NetworkStakingRewards value) {
      if (networkStakingRewardsValueBuilder_ == null) {
        if (newValueCase_ == 5 &&
            newValue_ != com.evretor.api.proto.java.NetworkStakingRewards.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.NetworkStakingRewards.newBuilder((com.evretor.api.proto.java.NetworkStakingRewards) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 5) {
          networkStakingRewardsValueBuilder_.mergeFrom(value);
        } else {
          networkStakingRewardsValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 5;
      return this;
    }
    /**
     * In child mode the child is always cleared, even when another case is current. Its data
     * therefore does not return if member 5 is selected later.
     */
    public Builder clearNetworkStakingRewardsValue() {
      if (networkStakingRewardsValueBuilder_ == null) {
        if (newValueCase_ == 5) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 5) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        networkStakingRewardsValueBuilder_.clear();
      }
      return this;
    }
    public com.evretor.api.proto.java.NetworkStakingRewards.Builder getNetworkStakingRewardsValueBuilder() {
      return getNetworkStakingRewardsValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.NetworkStakingRewardsOrBuilder getNetworkStakingRewardsValueOrBuilder() {
      if ((newValueCase_ == 5) && (networkStakingRewardsValueBuilder_ != null)) {
        return networkStakingRewardsValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 5) {
          return (com.evretor.api.proto.java.NetworkStakingRewards) newValue_;
        }
        return com.evretor.api.proto.java.NetworkStakingRewards.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.NetworkStakingRewards, com.evretor.api.proto.java.NetworkStakingRewards.Builder, com.evretor.api.proto.java.NetworkStakingRewardsOrBuilder> 
        getNetworkStakingRewardsValueFieldBuilder() {
      if (networkStakingRewardsValueBuilder_ == null) {
        if (!(newValueCase_ == 5)) {
          newValue_ = com.evretor.api.proto.java.NetworkStakingRewards.getDefaultInstance();
        }
        networkStakingRewardsValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.NetworkStakingRewards, com.evretor.api.proto.java.NetworkStakingRewards.Builder, com.evretor.api.proto.java.NetworkStakingRewardsOrBuilder>(
                (com.evretor.api.proto.java.NetworkStakingRewards) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 5;
      onChanged();
      return networkStakingRewardsValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> bytesValueBuilder_;
    /**
     * @return Whether the bytesValue field is set.
     */
    @java.lang.Override
    public boolean hasBytesValue() {
      return newValueCase_ == 6;
    }
    /**
     * @return The bytesValue.
     */
    @java.lang.Override
    public com.google.protobuf.BytesValue getBytesValue() {
      if (bytesValueBuilder_ == null) {
        if (newValueCase_ == 6) {
          return (com.google.protobuf.BytesValue) newValue_;
        }
        return com.google.protobuf.BytesValue.getDefaultInstance();
      } else {
        if (newValueCase_ == 6) {
          return bytesValueBuilder_.getMessage();
        }
        return com.google.protobuf.BytesValue.getDefaultInstance();
      }
    }
    /**
     * In slot mode a null value throws NullPointerException before anything changes, so case and
     * slot stay consistent.
     */
    public Builder setBytesValue(com.google.protobuf.BytesValue value) {
      if (bytesValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        bytesValueBuilder_.setMessage(value);
      }
      newValueCase_ = 6;
      return this;
    }
    /**
     * build() on the passed builder produces an immutable BytesValue. The Builder keeps no link to
     * builderForValue.
     */
    public Builder setBytesValue(
        com.google.protobuf.BytesValue.Builder builderForValue) {
      if (bytesValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        bytesValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 6;
      return this;
    }
    /**
     * In child mode with case 6 current, the child merges value into its own content. With another
     * case current, the child's content is replaced by value.
     */
    public Builder mergeBytesValue(com.google.protobuf.BytesValue value) {
      if (bytesValueBuilder_ == null) {
        if (newValueCase_ == 6 &&
            newValue_ != com.google.protobuf.BytesValue.getDefaultInstance()) {
          newValue_ = com.google.protobuf.BytesValue.newBuilder((com.google.protobuf.BytesValue) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 6) {
          bytesValueBuilder_.mergeFrom(value);
        } else {
          bytesValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 6;
      return this;
    }
    public Builder clearBytesValue() {
      if (bytesValueBuilder_ == null) {
        if (newValueCase_ == 6) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 6) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        bytesValueBuilder_.clear();
      }
      return this;
    }
    /**
     * Returns the child for member 6. Writing bytes through it selects member 6 even if a setter
     * was never called.
     */
    public com.google.protobuf.BytesValue.Builder getBytesValueBuilder() {
      return getBytesValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.google.protobuf.BytesValueOrBuilder getBytesValueOrBuilder() {
      if ((newValueCase_ == 6) && (bytesValueBuilder_ != null)) {
        return bytesValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 6) {
          return (com.google.protobuf.BytesValue) newValue_;
        }
        return com.google.protobuf.BytesValue.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> 
        getBytesValueFieldBuilder() {
      if (bytesValueBuilder_ == null) {
        if (!(newValueCase_ == 6)) {
          newValue_ = com.google.protobuf.BytesValue.getDefaultInstance();
        }
        bytesValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder>(
                (com.google.protobuf.BytesValue) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 6;
      onChanged();
      return bytesValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> stringValueBuilder_;
    /**
     * @return Whether the stringValue field is set.
     */
    @java.lang.Override
    public boolean hasStringValue() {
      return newValueCase_ == 7;
    }
    /**
     * @return The stringValue.
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getStringValue() {
      if (stringValueBuilder_ == null) {
        if (newValueCase_ == 7) {
          return (com.google.protobuf.StringValue) newValue_;
        }
        return com.google.protobuf.StringValue.getDefaultInstance();
      } else {
        if (newValueCase_ == 7) {
          return stringValueBuilder_.getMessage();
        }
        return com.google.protobuf.StringValue.getDefaultInstance();
      }
    }
    public Builder setStringValue(com.google.protobuf.StringValue value) {
      if (stringValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        stringValueBuilder_.setMessage(value);
      }
      newValueCase_ = 7;
      return this;
    }
    public Builder setStringValue(
        com.google.protobuf.StringValue.Builder builderForValue) {
      if (stringValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        stringValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 7;
      return this;
    }
    /**
     * Merging text into a current, non-default StringValue builds a copy and merges over it.
     * Otherwise value becomes the member as is.
     */
    public Builder mergeStringValue(com.google.protobuf.StringValue value) {
      if (stringValueBuilder_ == null) {
        if (newValueCase_ == 7 &&
            newValue_ != com.google.protobuf.StringValue.getDefaultInstance()) {
          newValue_ = com.google.protobuf.StringValue.newBuilder((com.google.protobuf.StringValue) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 7) {
          stringValueBuilder_.mergeFrom(value);
        } else {
          stringValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 7;
      return this;
    }
    /**
     * Clearing text while, for example, bytes are current changes nothing in slot mode and returns
     * without notifying a parent.
     */
    public Builder clearStringValue() {
      if (stringValueBuilder_ == null) {
        if (newValueCase_ == 7) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 7) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        stringValueBuilder_.clear();
      }
      return this;
    }
    public com.google.protobuf.StringValue.Builder getStringValueBuilder() {
      return getStringValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.google.protobuf.StringValueOrBuilder getStringValueOrBuilder() {
      if ((newValueCase_ == 7) && (stringValueBuilder_ != null)) {
        return stringValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 7) {
          return (com.google.protobuf.StringValue) newValue_;
        }
        return com.google.protobuf.StringValue.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> 
        getStringValueFieldBuilder() {
      if (stringValueBuilder_ == null) {
        if (!(newValueCase_ == 7)) {
          newValue_ = com.google.protobuf.StringValue.getDefaultInstance();
        }
        stringValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                (com.google.protobuf.StringValue) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 7;
      onChanged();
      return stringValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.RunningHashes, com.evretor.api.proto.java.RunningHashes.Builder, com.evretor.api.proto.java.RunningHashesOrBuilder> runningHashesValueBuilder_;
    /**
     * @return Whether the runningHashesValue field is set.
     */
    @java.lang.Override
    public boolean hasRunningHashesValue() {
      return newValueCase_ == 8;
    }
    /**
     * @return The runningHashesValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.RunningHashes getRunningHashesValue() {
      if (runningHashesValueBuilder_ == null) {
        if (newValueCase_ == 8) {
          return (com.evretor.api.proto.java.RunningHashes) newValue_;
        }
        return com.evretor.api.proto.java.RunningHashes.getDefaultInstance();
      } else {
        if (newValueCase_ == 8) {
          return runningHashesValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.RunningHashes.getDefaultInstance();
      }
    }
    public Builder setRunningHashesValue(com.evretor.api.proto.java.RunningHashes value) {
      if (runningHashesValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        runningHashesValueBuilder_.setMessage(value);
      }
      newValueCase_ = 8;
      return this;
    }
    public Builder setRunningHashesValue(
        com.evretor.api.proto.java.RunningHashes.Builder builderForValue) {
      if (runningHashesValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        runningHashesValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 8;
      return this;
    }
    /**
     * Merges into the running hashes only when case 8 is current. Otherwise value replaces the
     * earlier member and the case becomes 8.
     */
    public Builder mergeRunningHashesValue(com.evretor.api.proto.java.RunningHashes value) {
      if (runningHashesValueBuilder_ == null) {
        if (newValueCase_ == 8 &&
            newValue_ != com.evretor.api.proto.java.RunningHashes.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.RunningHashes.newBuilder((com.evretor.api.proto.java.RunningHashes) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 8) {
          runningHashesValueBuilder_.mergeFrom(value);
        } else {
          runningHashesValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 8;
      return this;
    }
    /**
     * When case 8 is current and no child exists, the case and slot are reset and a parent is
     * notified. With a child, the reset happens without that notice, and the child's clear handles
     * the rest.
     */
    public Builder clearRunningHashesValue() {
      if (runningHashesValueBuilder_ == null) {
        if (newValueCase_ == 8) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 8) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        runningHashesValueBuilder_.clear();
      }
      return this;
    }
    public com.evretor.api.proto.java.RunningHashes.Builder getRunningHashesValueBuilder() {
      return getRunningHashesValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.RunningHashesOrBuilder getRunningHashesValueOrBuilder() {
      if ((newValueCase_ == 8) && (runningHashesValueBuilder_ != null)) {
        return runningHashesValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 8) {
          return (com.evretor.api.proto.java.RunningHashes) newValue_;
        }
        return com.evretor.api.proto.java.RunningHashes.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.RunningHashes, com.evretor.api.proto.java.RunningHashes.Builder, com.evretor.api.proto.java.RunningHashesOrBuilder> 
        getRunningHashesValueFieldBuilder() {
      if (runningHashesValueBuilder_ == null) {
        if (!(newValueCase_ == 8)) {
          newValue_ = com.evretor.api.proto.java.RunningHashes.getDefaultInstance();
        }
        runningHashesValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.RunningHashes, com.evretor.api.proto.java.RunningHashes.Builder, com.evretor.api.proto.java.RunningHashesOrBuilder>(
                (com.evretor.api.proto.java.RunningHashes) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 8;
      onChanged();
      return runningHashesValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.ThrottleUsageSnapshots, com.evretor.api.proto.java.ThrottleUsageSnapshots.Builder, com.evretor.api.proto.java.ThrottleUsageSnapshotsOrBuilder> throttleUsageSnapshotsValueBuilder_;
    /**
     * @return Whether the throttleUsageSnapshotsValue field is set.
     */
    @java.lang.Override
    public boolean hasThrottleUsageSnapshotsValue() {
      return newValueCase_ == 9;
    }
    /**
     * @return The throttleUsageSnapshotsValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.ThrottleUsageSnapshots getThrottleUsageSnapshotsValue() {
      if (throttleUsageSnapshotsValueBuilder_ == null) {
        if (newValueCase_ == 9) {
          return (com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_;
        }
        return com.evretor.api.proto.java.ThrottleUsageSnapshots.getDefaultInstance();
      } else {
        if (newValueCase_ == 9) {
          return throttleUsageSnapshotsValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.ThrottleUsageSnapshots.getDefaultInstance();
      }
    }
    /**
     * The value is stored by reference in slot mode. As a built message it cannot change
     * afterwards.
     */
    public Builder setThrottleUsageSnapshotsValue(com.evretor.api.proto.java.ThrottleUsageSnapshots value) {
      if (throttleUsageSnapshotsValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        throttleUsageSnapshotsValueBuilder_.setMessage(value);
      }
      newValueCase_ = 9;
      return this;
    }
    public Builder setThrottleUsageSnapshotsValue(
        com.evretor.api.proto.java.ThrottleUsageSnapshots.Builder builderForValue) {
      if (throttleUsageSnapshotsValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        throttleUsageSnapshotsValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 9;
      return this;
    }
    public Builder mergeThrottleUsageSnapshotsValue(com.evretor.api.proto.java.ThrottleUsageSnapshots value) {
      if (throttleUsageSnapshotsValueBuilder_ == null) {
        if (newValueCase_ == 9 &&
            newValue_ != com.evretor.api.proto.java.ThrottleUsageSnapshots.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.ThrottleUsageSnapshots.newBuilder((com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 9) {
          throttleUsageSnapshotsValueBuilder_.mergeFrom(value);
        } else {
          throttleUsageSnapshotsValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 9;
      return this;
    }
    /**
     * Leaves other members alone. Only case 9 is reset to 0.
     */
    public Builder clearThrottleUsageSnapshotsValue() {
      if (throttleUsageSnapshotsValueBuilder_ == null) {
        if (newValueCase_ == 9) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 9) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        throttleUsageSnapshotsValueBuilder_.clear();
      }
      return this;
    }
    public com.evretor.api.proto.java.ThrottleUsageSnapshots.Builder getThrottleUsageSnapshotsValueBuilder() {
      return getThrottleUsageSnapshotsValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.ThrottleUsageSnapshotsOrBuilder getThrottleUsageSnapshotsValueOrBuilder() {
      if ((newValueCase_ == 9) && (throttleUsageSnapshotsValueBuilder_ != null)) {
        return throttleUsageSnapshotsValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 9) {
          return (com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_;
        }
        return com.evretor.api.proto.java.ThrottleUsageSnapshots.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.ThrottleUsageSnapshots, com.evretor.api.proto.java.ThrottleUsageSnapshots.Builder, com.evretor.api.proto.java.ThrottleUsageSnapshotsOrBuilder> 
        getThrottleUsageSnapshotsValueFieldBuilder() {
      if (throttleUsageSnapshotsValueBuilder_ == null) {
        if (!(newValueCase_ == 9)) {
          newValue_ = com.evretor.api.proto.java.ThrottleUsageSnapshots.getDefaultInstance();
        }
        throttleUsageSnapshotsValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.ThrottleUsageSnapshots, com.evretor.api.proto.java.ThrottleUsageSnapshots.Builder, com.evretor.api.proto.java.ThrottleUsageSnapshotsOrBuilder>(
                (com.evretor.api.proto.java.ThrottleUsageSnapshots) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 9;
      onChanged();
      return throttleUsageSnapshotsValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> timestampValueBuilder_;
    /**
     * @return Whether the timestampValue field is set.
     */
    @java.lang.Override
    public boolean hasTimestampValue() {
      return newValueCase_ == 10;
    }
    /**
     * @return The timestampValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.Timestamp getTimestampValue() {
      if (timestampValueBuilder_ == null) {
        if (newValueCase_ == 10) {
          return (com.evretor.api.proto.java.Timestamp) newValue_;
        }
        return com.evretor.api.proto.java.Timestamp.getDefaultInstance();
      } else {
        if (newValueCase_ == 10) {
          return timestampValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.Timestamp.getDefaultInstance();
      }
    }
    /**
     * Sets member 10 and drops whatever the slot held for another case.
     */
    public Builder setTimestampValue(com.evretor.api.proto.java.Timestamp value) {
      if (timestampValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        timestampValueBuilder_.setMessage(value);
      }
      newValueCase_ = 10;
      return this;
    }
    public Builder setTimestampValue(
        com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
      if (timestampValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        timestampValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 10;
      return this;
    }
    /**
     * Uses the same identity test against the Timestamp default as the other merges, so merging
     * into an untouched default just stores value.
     */
    public Builder mergeTimestampValue(com.evretor.api.proto.java.Timestamp value) {
      if (timestampValueBuilder_ == null) {
        if (newValueCase_ == 10 &&
            newValue_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.Timestamp.newBuilder((com.evretor.api.proto.java.Timestamp) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 10) {
          timestampValueBuilder_.mergeFrom(value);
        } else {
          timestampValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 10;
      return this;
    }
    public Builder clearTimestampValue() {
      if (timestampValueBuilder_ == null) {
        if (newValueCase_ == 10) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 10) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        timestampValueBuilder_.clear();
      }
      return this;
    }
    public com.evretor.api.proto.java.Timestamp.Builder getTimestampValueBuilder() {
      return getTimestampValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.TimestampOrBuilder getTimestampValueOrBuilder() {
      if ((newValueCase_ == 10) && (timestampValueBuilder_ != null)) {
        return timestampValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 10) {
          return (com.evretor.api.proto.java.Timestamp) newValue_;
        }
        return com.evretor.api.proto.java.Timestamp.getDefaultInstance();
      }
    }
    /**
     * Creating the child seeds it with the current Timestamp when case 10 holds one, so no earlier
     * value is lost by switching to builder mode.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> 
        getTimestampValueFieldBuilder() {
      if (timestampValueBuilder_ == null) {
        if (!(newValueCase_ == 10)) {
          newValue_ = com.evretor.api.proto.java.Timestamp.getDefaultInstance();
        }
        timestampValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                (com.evretor.api.proto.java.Timestamp) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 10;
      onChanged();
      return timestampValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.BlockStreamInfo, com.evretor.api.proto.java.BlockStreamInfo.Builder, com.evretor.api.proto.java.BlockStreamInfoOrBuilder> blockStreamInfoValueBuilder_;
    /**
     * @return Whether the blockStreamInfoValue field is set.
     */
    @java.lang.Override
    public boolean hasBlockStreamInfoValue() {
      return newValueCase_ == 11;
    }
    /**
     * @return The blockStreamInfoValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.BlockStreamInfo getBlockStreamInfoValue() {
      if (blockStreamInfoValueBuilder_ == null) {
        if (newValueCase_ == 11) {
          return (com.evretor.api.proto.java.BlockStreamInfo) newValue_;
        }
        return com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance();
      } else {
        if (newValueCase_ == 11) {
          return blockStreamInfoValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance();
      }
    }
    /**
     * After this call, getBlockStreamInfoValue returns this value, or the child's rebuilt copy
     * when a child exists.
     */
    public Builder setBlockStreamInfoValue(com.evretor.api.proto.java.BlockStreamInfo value) {
      if (blockStreamInfoValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        blockStreamInfoValueBuilder_.setMessage(value);
      }
      newValueCase_ = 11;
      return this;
    }
    public Builder setBlockStreamInfoValue(
        com.evretor.api.proto.java.BlockStreamInfo.Builder builderForValue) {
      if (blockStreamInfoValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        blockStreamInfoValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 11;
      return this;
    }
    public Builder mergeBlockStreamInfoValue(com.evretor.api.proto.java.BlockStreamInfo value) {
      if (blockStreamInfoValueBuilder_ == null) {
        if (newValueCase_ == 11 &&
            newValue_ != com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.BlockStreamInfo.newBuilder((com.evretor.api.proto.java.BlockStreamInfo) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 11) {
          blockStreamInfoValueBuilder_.mergeFrom(value);
        } else {
          blockStreamInfoValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 11;
      return this;
    }
    /**
     * Clearing while case 11 is current makes getBlockStreamInfoValue return the shared default.
     */
    public Builder clearBlockStreamInfoValue() {
      if (blockStreamInfoValueBuilder_ == null) {
        if (newValueCase_ == 11) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 11) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        blockStreamInfoValueBuilder_.clear();
      }
      return this;
    }
    public com.evretor.api.proto.java.BlockStreamInfo.Builder getBlockStreamInfoValueBuilder() {
      return getBlockStreamInfoValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evretor.api.proto.java.BlockStreamInfoOrBuilder getBlockStreamInfoValueOrBuilder() {
      if ((newValueCase_ == 11) && (blockStreamInfoValueBuilder_ != null)) {
        return blockStreamInfoValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 11) {
          return (com.evretor.api.proto.java.BlockStreamInfo) newValue_;
        }
        return com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance();
      }
    }
    /**
     * Once created, this child builder is never released by this class. Later calls skip the setup
     * block and only set case 11 and mark the Builder changed.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.BlockStreamInfo, com.evretor.api.proto.java.BlockStreamInfo.Builder, com.evretor.api.proto.java.BlockStreamInfoOrBuilder> 
        getBlockStreamInfoValueFieldBuilder() {
      if (blockStreamInfoValueBuilder_ == null) {
        if (!(newValueCase_ == 11)) {
          newValue_ = com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance();
        }
        blockStreamInfoValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.BlockStreamInfo, com.evretor.api.proto.java.BlockStreamInfo.Builder, com.evretor.api.proto.java.BlockStreamInfoOrBuilder>(
                (com.evretor.api.proto.java.BlockStreamInfo) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 11;
      onChanged();
      return blockStreamInfoValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.PlatformState, com.evnovia.hapi.platform.state.legacy.PlatformState.Builder, com.evnovia.hapi.platform.state.legacy.PlatformStateOrBuilder> platformStateValueBuilder_;
    /**
     * @return Whether the platformStateValue field is set.
     */
    @java.lang.Override
    public boolean hasPlatformStateValue() {
      return newValueCase_ == 12;
    }
    /**
     * @return The platformStateValue.
     */
    @java.lang.Override
    public com.evnovia.hapi.platform.state.legacy.PlatformState getPlatformStateValue() {
      if (platformStateValueBuilder_ == null) {
        if (newValueCase_ == 12) {
          return (com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_;
        }
        return com.evnovia.hapi.platform.state.legacy.PlatformState.getDefaultInstance();
      } else {
        if (newValueCase_ == 12) {
          return platformStateValueBuilder_.getMessage();
        }
        return com.evnovia.hapi.platform.state.legacy.PlatformState.getDefaultInstance();
      }
    }
    /**
     * In child mode, the child replaces its content with value and takes care of notifying this
     * Builder.
     */
    public Builder setPlatformStateValue(com.evnovia.hapi.platform.state.legacy.PlatformState value) {
      if (platformStateValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        platformStateValueBuilder_.setMessage(value);
      }
      newValueCase_ = 12;
      return this;
    }
    public Builder setPlatformStateValue(
        com.evnovia.hapi.platform.state.legacy.PlatformState.Builder builderForValue) {
      if (platformStateValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        platformStateValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 12;
      return this;
    }
    public Builder mergePlatformStateValue(com.evnovia.hapi.platform.state.legacy.PlatformState value) {
      if (platformStateValueBuilder_ == null) {
        if (newValueCase_ == 12 &&
            newValue_ != com.evnovia.hapi.platform.state.legacy.PlatformState.getDefaultInstance()) {
          newValue_ = com.evnovia.hapi.platform.state.legacy.PlatformState.newBuilder((com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 12) {
          platformStateValueBuilder_.mergeFrom(value);
        } else {
          platformStateValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 12;
      return this;
    }
    /**
     * A child for member 12 is wiped even if member 12 is not current.
     */
    public Builder clearPlatformStateValue() {
      if (platformStateValueBuilder_ == null) {
        if (newValueCase_ == 12) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 12) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        platformStateValueBuilder_.clear();
      }
      return this;
    }
    public com.evnovia.hapi.platform.state.legacy.PlatformState.Builder getPlatformStateValueBuilder() {
      return getPlatformStateValueFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evnovia.hapi.platform.state.legacy.PlatformStateOrBuilder getPlatformStateValueOrBuilder() {
      if ((newValueCase_ == 12) && (platformStateValueBuilder_ != null)) {
        return platformStateValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 12) {
          return (com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_;
        }
        return com.evnovia.hapi.platform.state.legacy.PlatformState.getDefaultInstance();
      }
    }
    /**
     * The child is created with getParentForChildren(), so edits made through
     * getPlatformStateValueBuilder() mark this Builder changed. isClean() tells the child whether
     * that notice is still owed.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.PlatformState, com.evnovia.hapi.platform.state.legacy.PlatformState.Builder, com.evnovia.hapi.platform.state.legacy.PlatformStateOrBuilder> 
        getPlatformStateValueFieldBuilder() {
      if (platformStateValueBuilder_ == null) {
        if (!(newValueCase_ == 12)) {
          newValue_ = com.evnovia.hapi.platform.state.legacy.PlatformState.getDefaultInstance();
        }
        platformStateValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.platform.state.legacy.PlatformState, com.evnovia.hapi.platform.state.legacy.PlatformState.Builder, com.evnovia.hapi.platform.state.legacy.PlatformStateOrBuilder>(
                (com.evnovia.hapi.platform.state.legacy.PlatformState) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 12;
      onChanged();
      return platformStateValueBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.RosterState, com.evretor.api.proto.java.RosterState.Builder, com.evretor.api.proto.java.RosterStateOrBuilder> rosterStateValueBuilder_;
    /**
     * @return Whether the rosterStateValue field is set.
     */
    @java.lang.Override
    public boolean hasRosterStateValue() {
      return newValueCase_ == 13;
    }
    /**
     * @return The rosterStateValue.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.RosterState getRosterStateValue() {
      if (rosterStateValueBuilder_ == null) {
        if (newValueCase_ == 13) {
          return (com.evretor.api.proto.java.RosterState) newValue_;
        }
        return com.evretor.api.proto.java.RosterState.getDefaultInstance();
      } else {
        if (newValueCase_ == 13) {
          return rosterStateValueBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.RosterState.getDefaultInstance();
      }
    }
    /**
     * In slot mode the value goes straight into the slot after a null check. In child mode
     * setMessage replaces the child's content. Either way the case becomes 13 last.
     */
    public Builder setRosterStateValue(com.evretor.api.proto.java.RosterState value) {
      if (rosterStateValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newValue_ = value;
        onChanged();
      } else {
        rosterStateValueBuilder_.setMessage(value);
      }
      newValueCase_ = 13;
      return this;
    }
    public Builder setRosterStateValue(
        com.evretor.api.proto.java.RosterState.Builder builderForValue) {
      if (rosterStateValueBuilder_ == null) {
        newValue_ = builderForValue.build();
        onChanged();
      } else {
        rosterStateValueBuilder_.setMessage(builderForValue.build());
      }
      newValueCase_ = 13;
      return this;
    }
    /**
     * Case 13 is set unconditionally at the end, so merging a roster state always makes it the
     * chosen member.
     */
    public Builder mergeRosterStateValue(com.evretor.api.proto.java.RosterState value) {
      if (rosterStateValueBuilder_ == null) {
        if (newValueCase_ == 13 &&
            newValue_ != com.evretor.api.proto.java.RosterState.getDefaultInstance()) {
          newValue_ = com.evretor.api.proto.java.RosterState.newBuilder((com.evretor.api.proto.java.RosterState) newValue_)
              .mergeFrom(value).buildPartial();
        } else {
          newValue_ = value;
        }
        onChanged();
      } else {
        if (newValueCase_ == 13) {
          rosterStateValueBuilder_.mergeFrom(value);
        } else {
          rosterStateValueBuilder_.setMessage(value);
        }
      }
      newValueCase_ = 13;
      return this;
    }
    /**
     * The last member's clear follows the same rule as all the others: it acts on the case only
     * when member 13 is current.
     */
    public Builder clearRosterStateValue() {
      if (rosterStateValueBuilder_ == null) {
        if (newValueCase_ == 13) {
          newValueCase_ = 0;
          newValue_ = null;
          onChanged();
        }
      } else {
        if (newValueCase_ == 13) {
          newValueCase_ = 0;
          newValue_ = null;
        }
        rosterStateValueBuilder_.clear();
      }
      return this;
    }
    /**
     * Fetching the builder selects the roster member. The case becomes 13 even if nothing is
     * written through it, so hasRosterStateValue turns true and a build then carries an empty
     * RosterState.
     */
    public com.evretor.api.proto.java.RosterState.Builder getRosterStateValueBuilder() {
      return getRosterStateValueFieldBuilder().getBuilder();
    }
    /**
     * Prefers the child's live view. Otherwise it uses the slot when case 13 is current, and the
     * default in all other cases.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.RosterStateOrBuilder getRosterStateValueOrBuilder() {
      if ((newValueCase_ == 13) && (rosterStateValueBuilder_ != null)) {
        return rosterStateValueBuilder_.getMessageOrBuilder();
      } else {
        if (newValueCase_ == 13) {
          return (com.evretor.api.proto.java.RosterState) newValue_;
        }
        return com.evretor.api.proto.java.RosterState.getDefaultInstance();
      }
    }
    /**
     * The returned child is live: fields set on it after a build update this Builder but not
     * messages already built.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.RosterState, com.evretor.api.proto.java.RosterState.Builder, com.evretor.api.proto.java.RosterStateOrBuilder> 
        getRosterStateValueFieldBuilder() {
      if (rosterStateValueBuilder_ == null) {
        if (!(newValueCase_ == 13)) {
          newValue_ = com.evretor.api.proto.java.RosterState.getDefaultInstance();
        }
        rosterStateValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.RosterState, com.evretor.api.proto.java.RosterState.Builder, com.evretor.api.proto.java.RosterStateOrBuilder>(
                (com.evretor.api.proto.java.RosterState) newValue_,
                getParentForChildren(),
                isClean());
        newValue_ = null;
      }
      newValueCase_ = 13;
      onChanged();
      return rosterStateValueBuilder_;
    }
    /**
     * Replaces all unknown fields at once. The chosen member is not affected.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    /**
     * Adds to the unknown fields already held. Field numbers that appear in both sets keep the
     * values from both.
     */
    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.SingletonUpdateChange)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.SingletonUpdateChange)
  private static final com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange DEFAULT_INSTANCE;
  static {
    // The shared empty message, built once when the class loads. Getters, toBuilder and mergeFrom
    // compare against this exact instance.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange();
  }

  /**
   * Every call returns the same object, so identity comparison with it is reliable.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses by filling a fresh Builder and returning buildPartial. On any failure the message read
   * so far travels with the thrown exception.
   */
  private static final com.google.protobuf.Parser<SingletonUpdateChange>
      PARSER = new com.google.protobuf.AbstractParser<SingletonUpdateChange>() {
    @java.lang.Override
    public SingletonUpdateChange parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A new Builder per parse, so concurrent parses share no state.
      Builder builder = newBuilder();
      try {
        // Runs the tag loop. That loop throws on malformed input and on a null registry.
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches whatever was read before the error, so a caller can inspect the partial
        // message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Turned into the protobuf exception type callers expect from a parser, still carrying the
        // partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other read failure is wrapped the same way, so parsePartialFrom only throws
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the completeness check, which has nothing to test for this type anyway.
      return builder.buildPartial();
    }
  };

  /**
   * Static access to the same parser the parseFrom methods use.
   */
  public static com.google.protobuf.Parser<SingletonUpdateChange> parser() {
    return PARSER;
  }

  /**
   * Returns the same shared parser as parser(), for code that only holds an instance.
   */
  @java.lang.Override
  public com.google.protobuf.Parser<SingletonUpdateChange> getParserForType() {
    return PARSER;
  }

  /**
   * Same shared empty instance that getDefaultInstance returns, whatever this instance holds.
   */
  @java.lang.Override
  public com.evnovia.hapi.block.stream.output.protoc.SingletonUpdateChange getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
