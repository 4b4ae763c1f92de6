package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SingletonUpdateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SingletonUpdateChangeProtoCodec;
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
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A change to a singleton state value. The `new_value` field of the change
 * holds the new singleton value.<br/>
 * The following singletons are currently supported:
 * <ul>
 *   <li>Block stream information</li>
 *   <li>Block information</li>
 *   <li>Congestion levels</li>
 *   <li>Entity number</li>
 *   <li>Exchange rate set</li>
 *   <li>Network stakes and rewards</li>
 *   <li>Raw bytes or string values</li>
 *   <li>Record running hashes</li>
 *   <li>Throttles histories</li>
 *   <li>Timestamps</li>
 *   <li>Platform information</li>
 *   <li>Consensus roster information</li>
 * </ul>
 *
 * @param newValue     A new value for the singleton
 */
public record SingletonUpdateChange(
        OneOf<SingletonUpdateChange.NewValueOneOfType> newValue) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<SingletonUpdateChange> PROTOBUF = new SingletonUpdateChangeProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<SingletonUpdateChange> JSON = new SingletonUpdateChangeJsonCodec();

    /**
     * Compact constructor. Rejects a null {@code newValue}, and turns an entity number, bytes or
     * string value that is {@code null} into an unset value.
     */
    public SingletonUpdateChange {
        // Every accessor calls newValue.kind() without a null check, and this rejection is what
        // keeps those calls from failing. An empty change must be given as an UNSET OneOf, not as
        // null.
        if (newValue == null) throw new NullPointerException("Parameter 'newValue' must be supplied and can not be null");
        // Only the three scalar choices (entity number, bytes and string) fall back to UNSET when
        // their value is null. A message choice such as BLOCK_INFO_VALUE with a null value keeps
        // its kind. After these lines, hasEntityNumberValue(), hasBytesValue() or hasStringValue()
        // returning true means the value is non-null.
        if (newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE && newValue.value() == null) newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        if (newValue.kind() == NewValueOneOfType.BYTES_VALUE && newValue.value() == null) newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        if (newValue.kind() == NewValueOneOfType.STRING_VALUE && newValue.value() == null) newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
    }

    /** Returns a hash code value for this object.*/
    @Override
    public int hashCode() {
        int result = 1;
        // The field only contributes when it differs from the default's, so every instance equal
        // to DEFAULT hashes from a result of 1. This stays consistent with equals, because two
        // equal values are either both equal to DEFAULT.newValue or both not. DEFAULT is read
        // here, so hashing must not be reached during this class's static setup before DEFAULT is
        // assigned.
        if (newValue != null && !newValue.equals(DEFAULT.newValue)) result = 31 * result + (newValue.hashCode());
        long hashCode = result;
        // Spread out bits a little bit
        hashCode += hashCode << 30;
        // The mixing runs on a long, so bits pushed above bit 31 by the left shifts are folded
        // back down by the unsigned right shifts before the final cast. For a result of 1, the
        // previous step gives 1 + 2^30 = 1073741825. This step then XORs in 1073741825 >>> 27 = 8,
        // giving 1073741833.
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        // The cast keeps only the low 32 bits of the mixed long.
        return (int)hashCode;
    }

    /** Value equality check method. */
    @Override
    public boolean equals(final Object that) {
        // Compares exact classes. A record cannot be subclassed, so this matches only other
        // SingletonUpdateChange instances.
        if (that == null || this.getClass() != that.getClass()) return false;
        final SingletonUpdateChange thatObj = (SingletonUpdateChange) that;
        if (this.newValue == null && thatObj.newValue != null) return false;
        //noinspection RedundantIfStatement
        if (this.newValue != null && !this.newValue.equals(thatObj.newValue)) return false;
        // Equality rests on the OneOf alone, matching what hashCode feeds in.
        return true;
    }

    /**
     * A new value for the {@link BlockInfo} singleton
     *
     * @return the blockInfoValue, may be <code>null</code>
     */
    @Nullable
    public BlockInfo blockInfoValue() {
        // The cast relies on the stored value's type matching the kind. The Builder setters always
        // pair them, but the public Builder(OneOf) constructor and the record constructor accept
        // any pair, and a mismatch fails here with ClassCastException.
        return newValue.kind() == NewValueOneOfType.BLOCK_INFO_VALUE ? (BlockInfo)newValue.value() : null;
    }

    /**
     * If this record element has a blockInfoValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code blockInfoValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasBlockInfoValue() {
        // Checks the kind only, so for this message choice the value may still be null.
        return newValue.kind() == NewValueOneOfType.BLOCK_INFO_VALUE;
    }

    /**
     * Gets the value of the blockInfoValue field, or if this record element
     * does not have a blockInfoValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code blockInfoValue} value, or the specified default
     */
    public BlockInfo blockInfoValueOrElse(@NonNull final BlockInfo defaultValue) {
        // The kind alone picks the branch. When the kind matches but the stored value is null,
        // this returns null rather than the default.
        return hasBlockInfoValue() ? blockInfoValue() : defaultValue;
    }

    /**
     * Safely JSON handle the blockInfoValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code blockInfoValue} value
     */
    @NonNull
    public BlockInfo blockInfoValueOrThrow() {
        // Throws both when a different choice is set and when this choice is set with a null
        // value.
        return Objects.requireNonNull(blockInfoValue(), "Field blockInfoValue is null");
    }
    

    /**
     * A new value for the {@link CongestionLevelStarts} singleton
     *
     * @return the congestionLevelStartsValue, may be <code>null</code>
     */
    @Nullable
    public CongestionLevelStarts congestionLevelStartsValue() {
        // The cast has the same rule as every typed getter: the value's type must match the kind,
        // or a ClassCastException is thrown.
        return newValue.kind() == NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE ? (CongestionLevelStarts)newValue.value() : null;
    }

    /**
     * If this record element has a congestionLevelStartsValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code congestionLevelStartsValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasCongestionLevelStartsValue() {
        return newValue.kind() == NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE;
    }

    /**
     * Gets the value of the congestionLevelStartsValue field, or if this record element
     * does not have a congestionLevelStartsValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code congestionLevelStartsValue} value, or the specified default
     */
    public CongestionLevelStarts congestionLevelStartsValueOrElse(@NonNull final CongestionLevelStarts defaultValue) {
        return hasCongestionLevelStartsValue() ? congestionLevelStartsValue() : defaultValue;
    }

    /**
     * Safely JSON handle the congestionLevelStartsValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code congestionLevelStartsValue} value
     */
    @NonNull
    public CongestionLevelStarts congestionLevelStartsValueOrThrow() {
        return Objects.requireNonNull(congestionLevelStartsValue(), "Field congestionLevelStartsValue is null");
    }
    

    /**
     * A new value for the entity number singleton
     *
     * @return the entityNumberValue, may be <code>null</code>
     */
    @Nullable
    public Long entityNumberValue() {
        // When the kind matches, the constructor has already ruled out a null here.
        return newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE ? (Long)newValue.value() : null;
    }

    /**
     * If this record element has a entityNumberValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code entityNumberValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasEntityNumberValue() {
        return newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE;
    }

    /**
     * Gets the value of the entityNumberValue field, or if this record element
     * does not have a entityNumberValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code entityNumberValue} value, or the specified default
     */
    public Long entityNumberValueOrElse(@NonNull final Long defaultValue) {
        // The constructor turns a null entity number into UNSET, so an unset number yields the
        // default and a matching kind never returns null.
        return hasEntityNumberValue() ? entityNumberValue() : defaultValue;
    }

    /**
     * Safely JSON handle the entityNumberValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code entityNumberValue} value
     */
    @NonNull
    public Long entityNumberValueOrThrow() {
        // Throws only when a different choice is set, since a null entity number never survives
        // construction.
        return Objects.requireNonNull(entityNumberValue(), "Field entityNumberValue is null");
    }
    

    /**
     * A new value for the {@link ExchangeRateSet} singleton
     *
     * @return the exchangeRateSetValue, may be <code>null</code>
     */
    @Nullable
    public ExchangeRateSet exchangeRateSetValue() {
        return newValue.kind() == NewValueOneOfType.EXCHANGE_RATE_SET_VALUE ? (ExchangeRateSet)newValue.value() : null;
    }

    /**
     * If this record element has a exchangeRateSetValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code exchangeRateSetValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasExchangeRateSetValue() {
        return newValue.kind() == NewValueOneOfType.EXCHANGE_RATE_SET_VALUE;
    }

    /**
     * Gets the value of the exchangeRateSetValue field, or if this record element
     * does not have a exchangeRateSetValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code exchangeRateSetValue} value, or the specified default
     */
    public ExchangeRateSet exchangeRateSetValueOrElse(@NonNull final ExchangeRateSet defaultValue) {
        return hasExchangeRateSetValue() ? exchangeRateSetValue() : defaultValue;
    }

    /**
     * Safely JSON handle the exchangeRateSetValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code exchangeRateSetValue} value
     */
    @NonNull
    public ExchangeRateSet exchangeRateSetValueOrThrow() {
        return Objects.requireNonNull(exchangeRateSetValue(), "Field exchangeRateSetValue is null");
    }
    

    /**
     * A new value for the {@link NetworkStakingRewards} singleton
     *
     * @return the networkStakingRewardsValue, may be <code>null</code>
     */
    @Nullable
    public NetworkStakingRewards networkStakingRewardsValue() {
        return newValue.kind() == NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE ? (NetworkStakingRewards)newValue.value() : null;
    }

    /**
     * If this record element has a networkStakingRewardsValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code networkStakingRewardsValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasNetworkStakingRewardsValue() {
        return newValue.kind() == NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE;
    }

    /**
     * Gets the value of the networkStakingRewardsValue field, or if this record element
     * does not have a networkStakingRewardsValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code networkStakingRewardsValue} value, or the specified default
     */
    public NetworkStakingRewards networkStakingRewardsValueOrElse(@NonNull final NetworkStakingRewards defaultValue) {
        return hasNetworkStakingRewardsValue() ? networkStakingRewardsValue() : defaultValue;
    }

    /**
     * Safely JSON handle the networkStakingRewardsValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code networkStakingRewardsValue} value
     */
    @NonNull
    public NetworkStakingRewards networkStakingRewardsValueOrThrow() {
        return Objects.requireNonNull(networkStakingRewardsValue(), "Field networkStakingRewardsValue is null");
    }
    

    /**
     * The singleton change is a byte blob
     *
     * @return the bytesValue, may be <code>null</code>
     */
    @Nullable
    public Bytes bytesValue() {
        return newValue.kind() == NewValueOneOfType.BYTES_VALUE ? (Bytes)newValue.value() : null;
    }

    /**
     * If this record element has a bytesValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code bytesValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasBytesValue() {
        return newValue.kind() == NewValueOneOfType.BYTES_VALUE;
    }

    /**
     * Gets the value of the bytesValue field, or if this record element
     * does not have a bytesValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code bytesValue} value, or the specified default
     */
    public Bytes bytesValueOrElse(@NonNull final Bytes defaultValue) {
        // A null bytes value is turned into UNSET at construction, so a matching kind never
        // returns null and an unset value yields the default.
        return hasBytesValue() ? bytesValue() : defaultValue;
    }

    /**
     * Safely JSON handle the bytesValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code bytesValue} value
     */
    @NonNull
    public Bytes bytesValueOrThrow() {
        // Throws only when a different choice is set, since a null bytes value never survives
        // construction.
        return Objects.requireNonNull(bytesValue(), "Field bytesValue is null");
    }
    

    /**
     * The singleton change is a {@link String}
     *
     * @return the stringValue, may be <code>null</code>
     */
    @Nullable
    public String stringValue() {
        return newValue.kind() == NewValueOneOfType.STRING_VALUE ? (String)newValue.value() : null;
    }

    /**
     * If this record element has a stringValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code stringValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasStringValue() {
        return newValue.kind() == NewValueOneOfType.STRING_VALUE;
    }

    /**
     * Gets the value of the stringValue field, or if this record element
     * does not have a stringValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code stringValue} value, or the specified default
     */
    public String stringValueOrElse(@NonNull final String defaultValue) {
        // A null string is turned into UNSET at construction, so a matching kind never returns
        // null and an unset value yields the default.
        return hasStringValue() ? stringValue() : defaultValue;
    }

    /**
     * Safely JSON handle the stringValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code stringValue} value
     */
    @NonNull
    public String stringValueOrThrow() {
        // Throws only when a different choice is set, since a null string never survives
        // construction.
        return Objects.requireNonNull(stringValue(), "Field stringValue is null");
    }
    

    /**
     * A new value for the running hashes singleton
     *
     * @return the runningHashesValue, may be <code>null</code>
     */
    @Nullable
    public RunningHashes runningHashesValue() {
        return newValue.kind() == NewValueOneOfType.RUNNING_HASHES_VALUE ? (RunningHashes)newValue.value() : null;
    }

    /**
     * If this record element has a runningHashesValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code runningHashesValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasRunningHashesValue() {
        return newValue.kind() == NewValueOneOfType.RUNNING_HASHES_VALUE;
    }

    /**
     * Gets the value of the runningHashesValue field, or if this record element
     * does not have a runningHashesValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code runningHashesValue} value, or the specified default
     */
    public RunningHashes runningHashesValueOrElse(@NonNull final RunningHashes defaultValue) {
        return hasRunningHashesValue() ? runningHashesValue() : defaultValue;
    }

    /**
     * Safely JSON handle the runningHashesValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code runningHashesValue} value
     */
    @NonNull
    public RunningHashes runningHashesValueOrThrow() {
        return Objects.requireNonNull(runningHashesValue(), "Field runningHashesValue is null");
    }
    

    /**
     * A new value for the {@link ThrottleUsageSnapshots} singleton
     *
     * @return the throttleUsageSnapshotsValue, may be <code>null</code>
     */
    @Nullable
    public ThrottleUsageSnapshots throttleUsageSnapshotsValue() {
        return newValue.kind() == NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE ? (ThrottleUsageSnapshots)newValue.value() : null;
    }

    /**
     * If this record element has a throttleUsageSnapshotsValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code throttleUsageSnapshotsValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasThrottleUsageSnapshotsValue() {
        return newValue.kind() == NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE;
    }

    /**
     * Gets the value of the throttleUsageSnapshotsValue field, or if this record element
     * does not have a throttleUsageSnapshotsValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code throttleUsageSnapshotsValue} value, or the specified default
     */
    public ThrottleUsageSnapshots throttleUsageSnapshotsValueOrElse(@NonNull final ThrottleUsageSnapshots defaultValue) {
        return hasThrottleUsageSnapshotsValue() ? throttleUsageSnapshotsValue() : defaultValue;
    }

    /**
     * Safely JSON handle the throttleUsageSnapshotsValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code throttleUsageSnapshotsValue} value
     */
    @NonNull
    public ThrottleUsageSnapshots throttleUsageSnapshotsValueOrThrow() {
        return Objects.requireNonNull(throttleUsageSnapshotsValue(), "Field throttleUsageSnapshotsValue is null");
    }
    

    /**
     * A new value for the {@link Timestamp} singleton
     *
     * @return the timestampValue, may be <code>null</code>
     */
    @Nullable
    public Timestamp timestampValue() {
        return newValue.kind() == NewValueOneOfType.TIMESTAMP_VALUE ? (Timestamp)newValue.value() : null;
    }

    /**
     * If this record element has a timestampValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code timestampValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasTimestampValue() {
        return newValue.kind() == NewValueOneOfType.TIMESTAMP_VALUE;
    }

    /**
     * Gets the value of the timestampValue field, or if this record element
     * does not have a timestampValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code timestampValue} value, or the specified default
     */
    public Timestamp timestampValueOrElse(@NonNull final Timestamp defaultValue) {
        return hasTimestampValue() ? timestampValue() : defaultValue;
    }

    /**
     * Safely JSON handle the timestampValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code timestampValue} value
     */
    @NonNull
    public Timestamp timestampValueOrThrow() {
        return Objects.requireNonNull(timestampValue(), "Field timestampValue is null");
    }
    

    /**
     * A new value for the {@link BlockStreamInfo} singleton
     *
     * @return the blockStreamInfoValue, may be <code>null</code>
     */
    @Nullable
    public BlockStreamInfo blockStreamInfoValue() {
        return newValue.kind() == NewValueOneOfType.BLOCK_STREAM_INFO_VALUE ? (BlockStreamInfo)newValue.value() : null;
    }

    /**
     * If this record element has a blockStreamInfoValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code blockStreamInfoValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasBlockStreamInfoValue() {
        return newValue.kind() == NewValueOneOfType.BLOCK_STREAM_INFO_VALUE;
    }

    /**
     * Gets the value of the blockStreamInfoValue field, or if this record element
     * does not have a blockStreamInfoValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code blockStreamInfoValue} value, or the specified default
     */
    public BlockStreamInfo blockStreamInfoValueOrElse(@NonNull final BlockStreamInfo defaultValue) {
        return hasBlockStreamInfoValue() ? blockStreamInfoValue() : defaultValue;
    }

    /**
     * Safely JSON handle the blockStreamInfoValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code blockStreamInfoValue} value
     */
    @NonNull
    public BlockStreamInfo blockStreamInfoValueOrThrow() {
        return Objects.requireNonNull(blockStreamInfoValue(), "Field blockStreamInfoValue is null");
    }
    

    /**
     * A new value for the {@link PlatformState} singleton
     *
     * @return the platformStateValue, may be <code>null</code>
     */
    @Nullable
    public PlatformState platformStateValue() {
        return newValue.kind() == NewValueOneOfType.PLATFORM_STATE_VALUE ? (PlatformState)newValue.value() : null;
    }

    /**
     * If this record element has a platformStateValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code platformStateValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasPlatformStateValue() {
        return newValue.kind() == NewValueOneOfType.PLATFORM_STATE_VALUE;
    }

    /**
     * Gets the value of the platformStateValue field, or if this record element
     * does not have a platformStateValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code platformStateValue} value, or the specified default
     */
    public PlatformState platformStateValueOrElse(@NonNull final PlatformState defaultValue) {
        return hasPlatformStateValue() ? platformStateValue() : defaultValue;
    }

    /**
     * Safely JSON handle the platformStateValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code platformStateValue} value
     */
    @NonNull
    public PlatformState platformStateValueOrThrow() {
        return Objects.requireNonNull(platformStateValue(), "Field platformStateValue is null");
    }
    

    /**
     * A new value for the {@link RosterState} singleton
     *
     * @return the rosterStateValue, may be <code>null</code>
     */
    @Nullable
    public RosterState rosterStateValue() {
        return newValue.kind() == NewValueOneOfType.ROSTER_STATE_VALUE ? (RosterState)newValue.value() : null;
    }

    /**
     * If this record element has a rosterStateValue, then this method will return
     * {@code true}.  Otherwise, it will return {@code false}.
     *
     * @return {@code true} if the {@code rosterStateValue} value is available, {@code false}
     * otherwise
     */
    public boolean hasRosterStateValue() {
        return newValue.kind() == NewValueOneOfType.ROSTER_STATE_VALUE;
    }

    /**
     * Gets the value of the rosterStateValue field, or if this record element
     * does not have a rosterStateValue, then this will return the
     * specified default value.
     *
     * @param defaultValue a default value to return, cannot be {@code null}
     * @return the {@code rosterStateValue} value, or the specified default
     */
    public RosterState rosterStateValueOrElse(@NonNull final RosterState defaultValue) {
        return hasRosterStateValue() ? rosterStateValue() : defaultValue;
    }

    /**
     * Safely JSON handle the rosterStateValue field.
     *
     * @throws NullPointerException when the field has not been set
     * @return the {@code rosterStateValue} value
     */
    @NonNull
    public RosterState rosterStateValueOrThrow() {
        return Objects.requireNonNull(rosterStateValue(), "Field rosterStateValue is null");
    }
    

    /**
     * Creates a new Builder initialized with the values of this record.
     * <p>
     * Creates a new Builder, copies all properties from this record into that
     * builder, and returns that builder.
     * @return a new Builder initialized with the properties of this record.
     */
    public SingletonUpdateChange.Builder copyBuilder() {
        // The builder starts from this record's OneOf as it is. Its setters assign a new OneOf
        // instead of changing the held one, so editing the copy leaves this record unchanged.
        return new Builder(newValue);
    }

    /**
     * Creates a new Builder.
     *
     * @return a new Builder.
     */
    public static SingletonUpdateChange.Builder newBuilder() {
        // The new builder starts with no choice set, so building it right away gives a change
        // equal to DEFAULT.
        return new SingletonUpdateChange.Builder();
    }

    /**
     * The default instance of this record, with all fields set to default values.
     * <p>
     * New instances may match this object via the {@link #equals(Object)} method,
     * so MUST NOT be returned to users as new instances.
     */
    public static final SingletonUpdateChange DEFAULT = newBuilder().build();

    //==================================================================================================================
    /**
     * Individual oneof options
     */
    public enum NewValueOneOfType implements EnumWithProtoMetadata  {
        /** Enum value for {@link SingletonUpdateChange#newValue} when it is not set */
        UNSET(-1, "UNSET"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#blockInfoValue} */
        BLOCK_INFO_VALUE(1, "block_info_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#congestionLevelStartsValue} */
        CONGESTION_LEVEL_STARTS_VALUE(2, "congestion_level_starts_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#entityNumberValue} */
        ENTITY_NUMBER_VALUE(3, "entity_number_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#exchangeRateSetValue} */
        EXCHANGE_RATE_SET_VALUE(4, "exchange_rate_set_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#networkStakingRewardsValue} */
        NETWORK_STAKING_REWARDS_VALUE(5, "network_staking_rewards_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#bytesValue} */
        BYTES_VALUE(6, "bytes_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#stringValue} */
        STRING_VALUE(7, "string_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#runningHashesValue} */
        RUNNING_HASHES_VALUE(8, "running_hashes_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#throttleUsageSnapshotsValue} */
        THROTTLE_USAGE_SNAPSHOTS_VALUE(9, "throttle_usage_snapshots_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#timestampValue} */
        TIMESTAMP_VALUE(10, "timestamp_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#blockStreamInfoValue} */
        BLOCK_STREAM_INFO_VALUE(11, "block_stream_info_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#platformStateValue} */
        PLATFORM_STATE_VALUE(12, "platform_state_value"),

        /** Enum value for {@link SingletonUpdateChange#newValue} when it is {@link SingletonUpdateChange#rosterStateValue} */
        ROSTER_STATE_VALUE(13, "roster_state_value");

        /** The protobuf OneOf field ordinal */
        private final int protoOrdinal;

        /** The protobuf OneOf field name */
        private final String protoName;

        /** Constructor, we need to map the ordinal to the enum value */
        NewValueOneOfType(final int protoOrdinal, String protoName) {
            // The ordinal is the protobuf field number of the choice and the name is its protobuf
            // field name. fromProtobufOrdinal and fromString must stay in step with these pairs,
            // or lookups will return a different constant than the one that was written.
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the NewValueOneOfType by protobuf ordinal
         * @param ordinal The protobuf OneOf field ordinal
         */
        public static NewValueOneOfType fromProtobufOrdinal(int ordinal) {
            // Maps a protobuf field number back to its choice. The cases must list the same
            // numbers passed to the enum constructors above. For example, 7 gives STRING_VALUE,
            // whose protoOrdinal() is also 7. UNSET's -1, 0 and anything above 13 are rejected
            // with IllegalArgumentException.
            return switch (ordinal) {
                case 1 -> BLOCK_INFO_VALUE;
                case 2 -> CONGESTION_LEVEL_STARTS_VALUE;
                case 3 -> ENTITY_NUMBER_VALUE;
                case 4 -> EXCHANGE_RATE_SET_VALUE;
                case 5 -> NETWORK_STAKING_REWARDS_VALUE;
                case 6 -> BYTES_VALUE;
                case 7 -> STRING_VALUE;
                case 8 -> RUNNING_HASHES_VALUE;
                case 9 -> THROTTLE_USAGE_SNAPSHOTS_VALUE;
                case 10 -> TIMESTAMP_VALUE;
                case 11 -> BLOCK_STREAM_INFO_VALUE;
                case 12 -> PLATFORM_STATE_VALUE;
                case 13 -> ROSTER_STATE_VALUE;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get the NewValueOneOfType by name
         * @param name The protobuf OneOf field name
         */
        public static NewValueOneOfType fromString(String name) {
            // Accepts either the protobuf field name or the constant name, so "string_value" and
            // "STRING_VALUE" both give STRING_VALUE. "UNSET" is not accepted, and a null name
            // throws NullPointerException from the switch itself.
            return switch (name) {
                case "block_info_value","BLOCK_INFO_VALUE" -> BLOCK_INFO_VALUE;
                case "congestion_level_starts_value","CONGESTION_LEVEL_STARTS_VALUE" -> CONGESTION_LEVEL_STARTS_VALUE;
                case "entity_number_value","ENTITY_NUMBER_VALUE" -> ENTITY_NUMBER_VALUE;
                case "exchange_rate_set_value","EXCHANGE_RATE_SET_VALUE" -> EXCHANGE_RATE_SET_VALUE;
                case "network_staking_rewards_value","NETWORK_STAKING_REWARDS_VALUE" -> NETWORK_STAKING_REWARDS_VALUE;
                case "bytes_value","BYTES_VALUE" -> BYTES_VALUE;
                case "string_value","STRING_VALUE" -> STRING_VALUE;
                case "running_hashes_value","RUNNING_HASHES_VALUE" -> RUNNING_HASHES_VALUE;
                case "throttle_usage_snapshots_value","THROTTLE_USAGE_SNAPSHOTS_VALUE" -> THROTTLE_USAGE_SNAPSHOTS_VALUE;
                case "timestamp_value","TIMESTAMP_VALUE" -> TIMESTAMP_VALUE;
                case "block_stream_info_value","BLOCK_STREAM_INFO_VALUE" -> BLOCK_STREAM_INFO_VALUE;
                case "platform_state_value","PLATFORM_STATE_VALUE" -> PLATFORM_STATE_VALUE;
                case "roster_state_value","ROSTER_STATE_VALUE" -> ROSTER_STATE_VALUE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    //==================================================================================================================
    /**
     * Builder class for easy creation, don't forget to call {@link #build()} when done.
     */
    public static final class Builder {
        /**
         * Starting from the codec's unset value means an empty builder builds a change with no
         * choice, which is how DEFAULT is made.
         */
        private OneOf<NewValueOneOfType> newValue = SingletonUpdateChangeProtoCodec.NEW_VALUE_UNSET;

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder with the given new value.
         *
         * @param newValue  A new value for the singleton
         *
         */
        public Builder(OneOf<NewValueOneOfType> newValue) {
            // Stored without a check. A null is only rejected later, when build() runs the record
            // constructor and throws NullPointerException.
            this.newValue = newValue;
        }

        /**
         * Return the SingletonUpdateChange built from this builder.
         *
         * @return The configured SingletonUpdateChange object.
         */
        public SingletonUpdateChange build() {
            // Each call makes a new record through the compact constructor. Null scalar values
            // become UNSET at this point, and the builder can be reused afterwards.
            return new SingletonUpdateChange(newValue);
        }

        /**
         * Update the blockInfoValue field.
         * @param blockInfoValue the new value for the {@link BlockInfo} singleton
         * @return this builder
         */
        public Builder blockInfoValue(@Nullable BlockInfo blockInfoValue) {
            // Every setter replaces the whole OneOf, so the last choice set wins and any earlier
            // choice is dropped. A null here keeps BLOCK_INFO_VALUE as the kind, and the built
            // record reports hasBlockInfoValue() as true with a null value.
            newValue = new OneOf<>(NewValueOneOfType.BLOCK_INFO_VALUE, blockInfoValue);
            return this;
        }

        /**
         * Update the blockInfoValue field from a partial object.
         * @param builder partial block info builder
         * @return this builder
         */
        public Builder blockInfoValue(BlockInfo.Builder builder) {
            // The partial object is built at this point. A null builder throws
            // NullPointerException from this call.
            this.newValue = new OneOf<>(NewValueOneOfType.BLOCK_INFO_VALUE, builder.build());
            return this;
        }

        /**
         * Update the congestionLevelStartsValue field.
         * @param congestionLevelStartsValue the new value for the {@link CongestionLevelStarts} singleton
         * @return this builder
         */
        public Builder congestionLevelStartsValue(@Nullable CongestionLevelStarts congestionLevelStartsValue) {
            // A null here keeps CONGESTION_LEVEL_STARTS_VALUE as the kind rather than becoming
            // UNSET.
            newValue = new OneOf<>(NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE, congestionLevelStartsValue);
            return this;
        }

        /**
         * Update the congestionLevelStartsValue field from a partial object.
         * @param builder partial congestion level starts builder
         * @return this builder
         */
        public Builder congestionLevelStartsValue(CongestionLevelStarts.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE, builder.build());
            return this;
        }

        /**
         * Update the entityNumberValue field.
         * @param entityNumberValue the new value for the entity number singleton
         * @return this builder
         */
        public Builder entityNumberValue(@Nullable Long entityNumberValue) {
            // A null here is turned into UNSET by build(), so the result reports no entity number
            // rather than an entity number of null.
            newValue = new OneOf<>(NewValueOneOfType.ENTITY_NUMBER_VALUE, entityNumberValue);
            return this;
        }

        /**
         * Update the exchangeRateSetValue field.
         * @param exchangeRateSetValue the new value for the {@link ExchangeRateSet} singleton
         * @return this builder
         */
        public Builder exchangeRateSetValue(@Nullable ExchangeRateSet exchangeRateSetValue) {
            newValue = new OneOf<>(NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, exchangeRateSetValue);
            return this;
        }

        /**
         * Update the exchangeRateSetValue field from a partial object.
         * @param builder partial exchange rate set builder
         * @return this builder
         */
        public Builder exchangeRateSetValue(ExchangeRateSet.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, builder.build());
            return this;
        }

        /**
         * Update the networkStakingRewardsValue field.
         * @param networkStakingRewardsValue the new value for the {@link NetworkStakingRewards} singleton
         * @return this builder
         */
        public Builder networkStakingRewardsValue(@Nullable NetworkStakingRewards networkStakingRewardsValue) {
            newValue = new OneOf<>(NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE, networkStakingRewardsValue);
            return this;
        }

        /**
         * Update the networkStakingRewardsValue field from a partial object.
         * @param builder partial network staking rewards builder
         * @return this builder
         */
        public Builder networkStakingRewardsValue(NetworkStakingRewards.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE, builder.build());
            return this;
        }

        /**
         * Update the bytesValue field.
         * @param bytesValue the singleton change as a byte blob
         * @return this builder
         */
        public Builder bytesValue(@Nullable Bytes bytesValue) {
            // A null here is turned into UNSET by build(), so the result reports no bytes value.
            newValue = new OneOf<>(NewValueOneOfType.BYTES_VALUE, bytesValue);
            return this;
        }

        /**
         * Update the stringValue field.
         * @param stringValue the singleton change as a {@link String}
         * @return this builder
         */
        public Builder stringValue(@Nullable String stringValue) {
            // A null here is turned into UNSET by build(), so the result reports no string value.
            newValue = new OneOf<>(NewValueOneOfType.STRING_VALUE, stringValue);
            return this;
        }

        /**
         * Update the runningHashesValue field.
         * @param runningHashesValue the new value for the running hashes singleton
         * @return this builder
         */
        public Builder runningHashesValue(@Nullable RunningHashes runningHashesValue) {
            newValue = new OneOf<>(NewValueOneOfType.RUNNING_HASHES_VALUE, runningHashesValue);
            return this;
        }

        /**
         * Update the runningHashesValue field from a partial object.
         * @param builder partial running hashes builder
         * @return this builder
         */
        public Builder runningHashesValue(RunningHashes.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.RUNNING_HASHES_VALUE, builder.build());
            return this;
        }

        /**
         * Update the throttleUsageSnapshotsValue field.
         * @param throttleUsageSnapshotsValue the new value for the {@link ThrottleUsageSnapshots} singleton
         * @return this builder
         */
        public Builder throttleUsageSnapshotsValue(@Nullable ThrottleUsageSnapshots throttleUsageSnapshotsValue) {
            newValue = new OneOf<>(NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, throttleUsageSnapshotsValue);
            return this;
        }

        /**
         * Update the throttleUsageSnapshotsValue field from a partial object.
         * @param builder partial throttle usage snapshots builder
         * @return this builder
         */
        public Builder throttleUsageSnapshotsValue(ThrottleUsageSnapshots.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, builder.build());
            return this;
        }

        /**
         * Update the timestampValue field.
         * @param timestampValue the new value for the {@link Timestamp} singleton
         * @return this builder
         */
        public Builder timestampValue(@Nullable Timestamp timestampValue) {
            // A null here keeps TIMESTAMP_VALUE as the kind rather than becoming UNSET.
            newValue = new OneOf<>(NewValueOneOfType.TIMESTAMP_VALUE, timestampValue);
            return this;
        }

        /**
         * Update the timestampValue field from a partial object.
         * @param builder partial timestamp builder
         * @return this builder
         */
        public Builder timestampValue(Timestamp.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.TIMESTAMP_VALUE, builder.build());
            return this;
        }

        /**
         * Update the blockStreamInfoValue field.
         * @param blockStreamInfoValue the new value for the {@link BlockStreamInfo} singleton
         * @return this builder
         */
        public Builder blockStreamInfoValue(@Nullable BlockStreamInfo blockStreamInfoValue) {
            newValue = new OneOf<>(NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, blockStreamInfoValue);
            return this;
        }

        /**
         * Update the blockStreamInfoValue field from a partial object.
         * @param builder partial block stream info builder
         * @return this builder
         */
        public Builder blockStreamInfoValue(BlockStreamInfo.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, builder.build());
            return this;
        }

        /**
         * Update the platformStateValue field.
         * @param platformStateValue the new value for the {@link PlatformState} singleton
         * @return this builder
         */
        public Builder platformStateValue(@Nullable PlatformState platformStateValue) {
            newValue = new OneOf<>(NewValueOneOfType.PLATFORM_STATE_VALUE, platformStateValue);
            return this;
        }

        /**
         * Update the platformStateValue field from a partial object.
         * @param builder partial platform state builder
         * @return this builder
         */
        public Builder platformStateValue(PlatformState.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.PLATFORM_STATE_VALUE, builder.build());
            return this;
        }

        /**
         * Update the rosterStateValue field.
         * @param rosterStateValue the new value for the {@link RosterState} singleton
         * @return this builder
         */
        public Builder rosterStateValue(@Nullable RosterState rosterStateValue) {
            newValue = new OneOf<>(NewValueOneOfType.ROSTER_STATE_VALUE, rosterStateValue);
            return this;
        }

        /**
         * Update the rosterStateValue field from a partial object.
         * @param builder partial roster state builder
         * @return this builder
         */
        public Builder rosterStateValue(RosterState.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.ROSTER_STATE_VALUE, builder.build());
            return this;
        }

    }
}
