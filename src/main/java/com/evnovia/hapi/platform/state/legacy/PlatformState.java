/*
 * Holds one platform state record as an immutable protocol buffer message and provides a mutable
 * Builder that creates it. The record has seven nested message fields, one 32-bit counter, two
 * 64-bit counters and one byte string. Bytes are read through PARSER, which feeds
 * Builder.mergeFrom(CodedInputStream); that method reads tags into builder fields, and
 * buildPartial copies them into a fresh instance. Output goes through writeTo, which must use the
 * same presence tests as getSerializedSize. The builder keeps one presence bit for each of its
 * eleven fields, while the message keeps bits only for its seven message fields, so buildPartial0
 * translates between the two layouts. Each nested field lives either as a plain value or inside a
 * lazily created SingleFieldBuilderV3.
 */
package com.evnovia.hapi.platform.state.legacy;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.evretor.api.proto.java.SemanticVersion;
import com.evretor.api.proto.java.SemanticVersionOrBuilder;
import com.evretor.api.proto.java.Timestamp;
import com.evretor.api.proto.java.TimestampOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.evnovia.hapi.platform.state.PlatformState}
 */
public final class PlatformState extends GeneratedMessageV3 implements PlatformStateOrBuilder {
	
    /**
     * Declaring the serial version means Java serialization uses this fixed value instead of
     * computing one from the class shape.
     */
    private static final long serialVersionUID = 0L;

    // Use PlatformState.newBuilder() to construct.
    private PlatformState(GeneratedMessageV3.Builder<?> builder) {
        // Field values are not copied here; buildPartial0 assigns them to the new instance right
        // after this constructor returns.
        super(builder);
    }

    /**
     * Serves DEFAULT_INSTANCE and newInstance, so every field starts at its zero value and
     * bitField0_ starts with no bits set.
     */
    private PlatformState() {
        legacyRunningEventHash_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Returns a fresh empty instance for the base class, which calls this hook when it needs a new
     * object of this exact type.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new PlatformState();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
        // The message and its Builder both return this single descriptor from
        // PlatformStateOuterClass, so reflective access through either one sees the same field
        // layout.
        return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to the message and Builder classes the first time
        // they are needed, then returns the same table on later calls.
        return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PlatformState.class, Builder.class);
    }

    /**
     * Presence bits for message-typed fields only: 0x1 creationSoftwareVersion, 0x2
     * consensusSnapshot, 0x4 freezeTime, 0x8 lastFrozenTime, 0x10 firstVersionInBirthRoundMode,
     * 0x20 addressBook, 0x40 previousAddressBook. Scalar and bytes fields have no bit, because
     * zero or empty already means absent.
     */
    private int bitField0_;
    /**
     * Field 1 is length-delimited, so its wire tag is 1*8+2 = 10, which is the case the builder's
     * parse loop matches.
     */
    public static final int CREATION_SOFTWARE_VERSION_FIELD_NUMBER = 1;
    private SemanticVersion creationSoftwareVersion_;

    @Override
    public boolean hasCreationSoftwareVersion() {
        // Presence comes from the bit, not from a null check, because the getters below never
        // return null.
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public SemanticVersion getCreationSoftwareVersion() {
        // An unset field yields the shared default instance, so callers never see null. Use
        // hasCreationSoftwareVersion to tell "absent" from "present but empty".
        return creationSoftwareVersion_ == null ? SemanticVersion.getDefaultInstance() : creationSoftwareVersion_;
    }

    @Override
    public SemanticVersionOrBuilder getCreationSoftwareVersionOrBuilder() {
        return creationSoftwareVersion_ == null ? SemanticVersion.getDefaultInstance() : creationSoftwareVersion_;
    }

    public static final int ROUNDS_NON_ANCIENT_FIELD_NUMBER = 2;
    /**
     * Has no presence bit: zero is both the default and the absent value, so writeTo skips it and
     * a reader gets zero back either way.
     */
    private int roundsNonAncient_ = 0;

    @Override
    public int getRoundsNonAncient() {
        return roundsNonAncient_;
    }

    public static final int CONSENSUS_SNAPSHOT_FIELD_NUMBER = 3;
    private ConsensusSnapshot consensusSnapshot_;

    @Override
    public boolean hasConsensusSnapshot() {
        // In the message this field uses bit 0x2, but in the builder it uses 0x4; buildPartial0
        // maps one to the other.
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public ConsensusSnapshot getConsensusSnapshot() {
        return consensusSnapshot_ == null ? ConsensusSnapshot.getDefaultInstance() : consensusSnapshot_;
    }

    @Override
    public ConsensusSnapshotOrBuilder getConsensusSnapshotOrBuilder() {
        return consensusSnapshot_ == null ? ConsensusSnapshot.getDefaultInstance() : consensusSnapshot_;
    }

    public static final int FREEZE_TIME_FIELD_NUMBER = 4;
    private Timestamp freezeTime_;

    @Override
    public boolean hasFreezeTime() {
        // Bit 0x4 here matches builder bit 0x8.
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public Timestamp getFreezeTime() {
        return freezeTime_ == null ? Timestamp.getDefaultInstance() : freezeTime_;
    }

    @Override
    public TimestampOrBuilder getFreezeTimeOrBuilder() {
        return freezeTime_ == null ? Timestamp.getDefaultInstance() : freezeTime_;
    }

    public static final int LAST_FROZEN_TIME_FIELD_NUMBER = 5;
    private Timestamp lastFrozenTime_;

    @Override
    public boolean hasLastFrozenTime() {
        // Bit 0x8 here matches builder bit 0x10.
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public Timestamp getLastFrozenTime() {
        return lastFrozenTime_ == null ? Timestamp.getDefaultInstance() : lastFrozenTime_;
    }

    @Override
    public TimestampOrBuilder getLastFrozenTimeOrBuilder() {
        return lastFrozenTime_ == null ? Timestamp.getDefaultInstance() : lastFrozenTime_;
    }

    /**
     * Field numbers from 10000 upward give large tags: 10000*8+2 = 80002. That value lies between
     * 16384 and 2097151, so the tag takes three varint bytes on the wire.
     */
    public static final int LEGACY_RUNNING_EVENT_HASH_FIELD_NUMBER = 10000;
    /**
     * Starts as the shared empty ByteString. writeTo, getSerializedSize and equals treat empty as
     * absent.
     */
    private com.google.protobuf.ByteString legacyRunningEventHash_ = com.google.protobuf.ByteString.EMPTY;

    @Deprecated @Override
    public com.google.protobuf.ByteString getLegacyRunningEventHash() {
        return legacyRunningEventHash_;
    }

    public static final int LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER = 10001;
    /**
     * Field 10001 is a varint, so its tag is 10001*8+0 = 80008. Zero is not written.
     */
    private long lowestJudgeGenerationBeforeBirthRoundMode_ = 0L;

    @Deprecated @Override
    public long getLowestJudgeGenerationBeforeBirthRoundMode() {
        return lowestJudgeGenerationBeforeBirthRoundMode_;
    }

    public static final int LAST_ROUND_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER = 10002;
    /**
     * Field 10002 is a varint with tag 10002*8 = 80016.
     */
    private long lastRoundBeforeBirthRoundMode_ = 0L;

    @Deprecated @Override
    public long getLastRoundBeforeBirthRoundMode() {
        return lastRoundBeforeBirthRoundMode_;
    }

    public static final int FIRST_VERSION_IN_BIRTH_ROUND_MODE_FIELD_NUMBER = 10003;
    /**
     * Field 10003 has tag 80026. It uses message bit 0x10, which matches builder bit 0x100.
     */
    private SemanticVersion firstVersionInBirthRoundMode_;

    @Deprecated @Override
    public boolean hasFirstVersionInBirthRoundMode() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    @Deprecated @Override
    public SemanticVersion getFirstVersionInBirthRoundMode() {
        return firstVersionInBirthRoundMode_ == null ? SemanticVersion.getDefaultInstance() : firstVersionInBirthRoundMode_;
    }

    @Deprecated @Override
    public SemanticVersionOrBuilder getFirstVersionInBirthRoundModeOrBuilder() {
        return firstVersionInBirthRoundMode_ == null ? SemanticVersion.getDefaultInstance() : firstVersionInBirthRoundMode_;
    }

    public static final int ADDRESS_BOOK_FIELD_NUMBER = 10004;
    /**
     * Field 10004 has tag 80034. It uses message bit 0x20, which matches builder bit 0x200.
     */
    private AddressBook addressBook_;

    @Deprecated @Override
    public boolean hasAddressBook() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    @Deprecated @Override
    public AddressBook getAddressBook() {
        return addressBook_ == null ? AddressBook.getDefaultInstance() : addressBook_;
    }

    @Deprecated @Override
    public AddressBookOrBuilder getAddressBookOrBuilder() {
        return addressBook_ == null ? AddressBook.getDefaultInstance() : addressBook_;
    }

    public static final int PREVIOUS_ADDRESS_BOOK_FIELD_NUMBER = 10005;
    /**
     * Field 10005 has tag 80042. It uses message bit 0x40, which matches builder bit 0x400.
     */
    private AddressBook previousAddressBook_;

    @Deprecated @Override
    public boolean hasPreviousAddressBook() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Deprecated @Override
    public AddressBook getPreviousAddressBook() {
        return previousAddressBook_ == null ? AddressBook.getDefaultInstance() : previousAddressBook_;
    }

    @Deprecated @Override
    public AddressBookOrBuilder getPreviousAddressBookOrBuilder() {
        return previousAddressBook_ == null ? AddressBook.getDefaultInstance() : previousAddressBook_;
    }

    /**
     * Caches the isInitialized result: -1 means not yet checked, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // Nothing in this class ever stores 0, so after the first call the method returns the
        // cached true straight away.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked before this point, so every instance counts as initialized. This is
        // also why Builder.build never throws for missing fields.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        // Fields are written in ascending field-number order. Each condition must match its branch
        // in getSerializedSize, because a parent message uses that size as the length prefix for
        // this message.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getCreationSoftwareVersion());
        }
        // A zero value is skipped, so a value of 0 and a field that was never set produce the same
        // bytes.
        if (roundsNonAncient_ != 0) {
            output.writeUInt32(2, roundsNonAncient_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(3, getConsensusSnapshot());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(4, getFreezeTime());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(5, getLastFrozenTime());
        }
        // An empty hash is skipped, just like the zero-valued scalars.
        if (!legacyRunningEventHash_.isEmpty()) {
            output.writeBytes(10000, legacyRunningEventHash_);
        }
        if (lowestJudgeGenerationBeforeBirthRoundMode_ != 0L) {
            output.writeUInt64(10001, lowestJudgeGenerationBeforeBirthRoundMode_);
        }
        if (lastRoundBeforeBirthRoundMode_ != 0L) {
            output.writeUInt64(10002, lastRoundBeforeBirthRoundMode_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(10003, getFirstVersionInBirthRoundMode());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeMessage(10004, getAddressBook());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(10005, getPreviousAddressBook());
        }
        // Unrecognized fields kept from parsing are written after the known ones, so they survive
        // a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The base class's memoized size is -1 until computed. Fields are only assigned before an
        // instance is returned from the builder, so a cached size stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the length prefix and the nested message body
            // together.
            size += CodedOutputStream.computeMessageSize(1, getCreationSoftwareVersion());
        }
        if (roundsNonAncient_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, roundsNonAncient_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(3, getConsensusSnapshot());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, getFreezeTime());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream.computeMessageSize(5, getLastFrozenTime());
        }
        if (!legacyRunningEventHash_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(10000, legacyRunningEventHash_);
        }
        if (lowestJudgeGenerationBeforeBirthRoundMode_ != 0L) {
            // Example: a value of 5 in field 10001 costs 3 bytes for tag 80008 plus 1 byte for the
            // varint 5, giving 4 bytes in all.
            size += CodedOutputStream.computeUInt64Size(10001, lowestJudgeGenerationBeforeBirthRoundMode_);
        }
        if (lastRoundBeforeBirthRoundMode_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(10002, lastRoundBeforeBirthRoundMode_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += CodedOutputStream.computeMessageSize(10003, getFirstVersionInBirthRoundMode());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += CodedOutputStream.computeMessageSize(10004, getAddressBook());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream.computeMessageSize(10005, getPreviousAddressBook());
        }
        // Adds the bytes of any unknown fields, which writeTo also emits, so the computed size
        // matches the bytes actually written.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // If obj is this same object, returns true without comparing fields.
        if (obj == this) {
            return true;
        }
        // Any object that is not a PlatformState goes to the base class comparison instead of
        // failing the cast.
        if (!(obj instanceof PlatformState)) {
            return super.equals(obj);
        }
        PlatformState other = (PlatformState) obj;

        // For message fields, presence must match before values are compared. Two messages where
        // the field is absent count as equal on that field.
        if (hasCreationSoftwareVersion() != other.hasCreationSoftwareVersion()) return false;
        if (hasCreationSoftwareVersion()) {
            if (!getCreationSoftwareVersion()
                .equals(other.getCreationSoftwareVersion())) return false;
        }
        // Scalars are compared directly, since zero stands for "absent" and has no separate bit.
        if (getRoundsNonAncient()
            != other.getRoundsNonAncient()) return false;
        if (hasConsensusSnapshot() != other.hasConsensusSnapshot()) return false;
        if (hasConsensusSnapshot()) {
            if (!getConsensusSnapshot()
                .equals(other.getConsensusSnapshot())) return false;
        }
        if (hasFreezeTime() != other.hasFreezeTime()) return false;
        if (hasFreezeTime()) {
            if (!getFreezeTime()
                .equals(other.getFreezeTime())) return false;
        }
        if (hasLastFrozenTime() != other.hasLastFrozenTime()) return false;
        if (hasLastFrozenTime()) {
            if (!getLastFrozenTime()
                .equals(other.getLastFrozenTime())) return false;
        }
        // ByteString.equals compares the bytes themselves, so two distinct objects holding the
        // same hash bytes are equal.
        if (!getLegacyRunningEventHash()
            .equals(other.getLegacyRunningEventHash())) return false;
        if (getLowestJudgeGenerationBeforeBirthRoundMode()
            != other.getLowestJudgeGenerationBeforeBirthRoundMode()) return false;
        if (getLastRoundBeforeBirthRoundMode()
            != other.getLastRoundBeforeBirthRoundMode()) return false;
        if (hasFirstVersionInBirthRoundMode() != other.hasFirstVersionInBirthRoundMode()) return false;
        if (hasFirstVersionInBirthRoundMode()) {
            if (!getFirstVersionInBirthRoundMode()
                .equals(other.getFirstVersionInBirthRoundMode())) return false;
        }
        if (hasAddressBook() != other.hasAddressBook()) return false;
        if (hasAddressBook()) {
            if (!getAddressBook()
                .equals(other.getAddressBook())) return false;
        }
        if (hasPreviousAddressBook() != other.hasPreviousAddressBook()) return false;
        if (hasPreviousAddressBook()) {
            if (!getPreviousAddressBook()
                .equals(other.getPreviousAddressBook())) return false;
        }
        // Unknown fields must match too, so two messages that differ only in unrecognized data are
        // not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed". If the mixed hash itself comes out as 0, it is recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in each field's number and then its value. Unset message fields are skipped,
        // matching equals, so equal messages give equal hashes.
        int hash = 41;
        // Folding in the descriptor's hash makes messages of different types with identical field
        // values hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasCreationSoftwareVersion()) {
            hash = (37 * hash) + CREATION_SOFTWARE_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getCreationSoftwareVersion().hashCode();
        }
        // Scalars and bytes are always mixed, even at zero, which is consistent because equals
        // compares them unconditionally.
        hash = (37 * hash) + ROUNDS_NON_ANCIENT_FIELD_NUMBER;
        hash = (53 * hash) + getRoundsNonAncient();
        if (hasConsensusSnapshot()) {
            hash = (37 * hash) + CONSENSUS_SNAPSHOT_FIELD_NUMBER;
            hash = (53 * hash) + getConsensusSnapshot().hashCode();
        }
        if (hasFreezeTime()) {
            hash = (37 * hash) + FREEZE_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getFreezeTime().hashCode();
        }
        if (hasLastFrozenTime()) {
            hash = (37 * hash) + LAST_FROZEN_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getLastFrozenTime().hashCode();
        }
        hash = (37 * hash) + LEGACY_RUNNING_EVENT_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getLegacyRunningEventHash().hashCode();
        hash = (37 * hash) + LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int so both halves affect the hash.
        hash = (53 * hash) + Internal.hashLong(
            getLowestJudgeGenerationBeforeBirthRoundMode());
        hash = (37 * hash) + LAST_ROUND_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getLastRoundBeforeBirthRoundMode());
        if (hasFirstVersionInBirthRoundMode()) {
            hash = (37 * hash) + FIRST_VERSION_IN_BIRTH_ROUND_MODE_FIELD_NUMBER;
            hash = (53 * hash) + getFirstVersionInBirthRoundMode().hashCode();
        }
        if (hasAddressBook()) {
            hash = (37 * hash) + ADDRESS_BOOK_FIELD_NUMBER;
            hash = (53 * hash) + getAddressBook().hashCode();
        }
        if (hasPreviousAddressBook()) {
            hash = (37 * hash) + PREVIOUS_ADDRESS_BOOK_FIELD_NUMBER;
            hash = (53 * hash) + getPreviousAddressBook().hashCode();
        }
        // Unknown fields take part in the hash, just as they take part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-array, ByteString and ByteBuffer overloads all go through PARSER and report
     * malformed input as InvalidProtocolBufferException.
     */
    public static PlatformState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PlatformState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlatformState parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PlatformState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlatformState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PlatformState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads use parseWithIOException, which lets I/O failures from the stream
     * surface as IOException instead of being wrapped.
     */
    public static PlatformState parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static PlatformState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }


    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can be read
     * one after another from one stream.
     */
    public static PlatformState parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static PlatformState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Takes an already positioned CodedInputStream, so it can read directly from a caller's
     * existing stream.
     */
    public static PlatformState parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static PlatformState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Hands the base class a fresh empty Builder when it asks for one for this type.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder takes the "this == DEFAULT_INSTANCE" branch, so this always
     * returns a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges the prototype. Zero scalars and unset message fields
     * in the prototype set no builder bits.
     */
    public static Builder newBuilder(PlatformState prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since there is nothing to copy. Any other
        // instance is copied into a new builder via mergeFrom.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is edited inside a parent's builder; the parent is passed on so
        // changes here can be reported to it.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.evnovia.hapi.platform.state.PlatformState}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.platform.state.PlatformState)
            PlatformStateOrBuilder {
        /**
         * Builder presence bits, one per field: 0x1 creationSoftwareVersion, 0x2 roundsNonAncient,
         * 0x4 consensusSnapshot, 0x8 freezeTime, 0x10 lastFrozenTime, 0x20 legacyRunningEventHash,
         * 0x40 lowestJudge, 0x80 lastRound, 0x100 firstVersion, 0x200 addressBook, 0x400
         * previousAddressBook.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
            return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    PlatformState.class, Builder.class);
        }

        // Construct using com.evnovia.hapi.platform.state.legacy.PlatformState.newBuilder()
        private Builder() {
            // Private, so callers reach a Builder only through newBuilder, toBuilder or
            // newBuilderForType.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Passes the parent to the base class so that changes made in this builder can be
            // reported to the enclosing builder.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is on, creates all seven nested field
            // builders up front instead of waiting for first use.
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getCreationSoftwareVersionFieldBuilder();
                getConsensusSnapshotFieldBuilder();
                getFreezeTimeFieldBuilder();
                getLastFrozenTimeFieldBuilder();
                getFirstVersionInBirthRoundModeFieldBuilder();
                getAddressBookFieldBuilder();
                getPreviousAddressBookFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // Clears unknown fields and other base-class state first, then resets this builder's
            // own fields.
            super.clear();
            // Clearing every bit at once means a later buildPartial copies nothing, leaving the
            // result at default values.
            bitField0_ = 0;
            creationSoftwareVersion_ = null;
            // The nested builder is disposed and dropped, so the next access creates a fresh one
            // seeded from the cleared value.
            if (creationSoftwareVersionBuilder_ != null) {
                creationSoftwareVersionBuilder_.dispose();
                creationSoftwareVersionBuilder_ = null;
            }
            roundsNonAncient_ = 0;
            consensusSnapshot_ = null;
            if (consensusSnapshotBuilder_ != null) {
                consensusSnapshotBuilder_.dispose();
                consensusSnapshotBuilder_ = null;
            }
            freezeTime_ = null;
            if (freezeTimeBuilder_ != null) {
                freezeTimeBuilder_.dispose();
                freezeTimeBuilder_ = null;
            }
            lastFrozenTime_ = null;
            if (lastFrozenTimeBuilder_ != null) {
                lastFrozenTimeBuilder_.dispose();
                lastFrozenTimeBuilder_ = null;
            }
            // Resetting to EMPTY matches the message default, so a cleared builder compares equal
            // to newBuilder().
            legacyRunningEventHash_ = com.google.protobuf.ByteString.EMPTY;
            lowestJudgeGenerationBeforeBirthRoundMode_ = 0L;
            lastRoundBeforeBirthRoundMode_ = 0L;
            firstVersionInBirthRoundMode_ = null;
            if (firstVersionInBirthRoundModeBuilder_ != null) {
                firstVersionInBirthRoundModeBuilder_.dispose();
                firstVersionInBirthRoundModeBuilder_ = null;
            }
            addressBook_ = null;
            if (addressBookBuilder_ != null) {
                addressBookBuilder_.dispose();
                addressBookBuilder_ = null;
            }
            previousAddressBook_ = null;
            if (previousAddressBookBuilder_ != null) {
                previousAddressBookBuilder_.dispose();
                previousAddressBookBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
            return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor;
        }

        @Override
        public PlatformState getDefaultInstanceForType() {
            return PlatformState.getDefaultInstance();
        }

        @Override
        public PlatformState build() {
            // Message isInitialized only ever returns true here, so this check passes and build
            // gives the same result as buildPartial.
            PlatformState result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PlatformState buildPartial() {
            // The constructor only hands this builder to the base class; field values are copied
            // in the next step.
            PlatformState result = new PlatformState(this);
            // When no builder bit is set there is nothing to copy, and the new instance keeps the
            // zero values from its field initializers.
            if (bitField0_ != 0) { buildPartial0(result); }
            // Base-class hook, run after each build and before the result is returned.
            onBuilt();
            return result;
        }

        private void buildPartial0(PlatformState result) {
            // Translates builder bits into message bits. Example: builder bits 0x205
            // (creationSoftwareVersion, consensusSnapshot, addressBook) become message bits
            // 0x1|0x2|0x20 = 0x23. Scalar bits produce no message bit.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // If a nested builder exists it holds the current value, so it is built. Otherwise
                // the plain field is used, which may be a caller-supplied message.
                result.creationSoftwareVersion_ = creationSoftwareVersionBuilder_ == null
                    ? creationSoftwareVersion_
                    : creationSoftwareVersionBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Copied without any message bit, because on the message side zero itself means
                // absent.
                result.roundsNonAncient_ = roundsNonAncient_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.consensusSnapshot_ = consensusSnapshotBuilder_ == null
                    ? consensusSnapshot_
                    : consensusSnapshotBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.freezeTime_ = freezeTimeBuilder_ == null
                    ? freezeTime_
                    : freezeTimeBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.lastFrozenTime_ = lastFrozenTimeBuilder_ == null
                    ? lastFrozenTime_
                    : lastFrozenTimeBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                // Copied only when set through the builder. Otherwise the result keeps EMPTY from
                // its initializer.
                result.legacyRunningEventHash_ = legacyRunningEventHash_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.lowestJudgeGenerationBeforeBirthRoundMode_ = lowestJudgeGenerationBeforeBirthRoundMode_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.lastRoundBeforeBirthRoundMode_ = lastRoundBeforeBirthRoundMode_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.firstVersionInBirthRoundMode_ = firstVersionInBirthRoundModeBuilder_ == null
                    ? firstVersionInBirthRoundMode_
                    : firstVersionInBirthRoundModeBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.addressBook_ = addressBookBuilder_ == null
                    ? addressBook_
                    : addressBookBuilder_.build();
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.previousAddressBook_ = previousAddressBookBuilder_ == null
                    ? previousAddressBook_
                    : previousAddressBookBuilder_.build();
                to_bitField0_ |= 0x00000040;
            }
            // Uses OR rather than plain assignment, although the result's bits start at zero here.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // This and the next overrides only delegate to the base class, narrowing the return
            // type to Builder so calls can be chained.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // A PlatformState takes the typed field-by-field merge. Any other message goes to the
            // base class's reflective merge.
            if (other instanceof PlatformState) {
                return mergeFrom((PlatformState)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PlatformState other) {
            // Merging the default instance would change nothing, so it returns at once without
            // calling onChanged.
            if (other == PlatformState.getDefaultInstance()) return this;
            // Message fields are merged recursively into any existing value. Scalars overwrite
            // only when non-zero, so a merge never resets a field back to zero.
            if (other.hasCreationSoftwareVersion()) {
                mergeCreationSoftwareVersion(other.getCreationSoftwareVersion());
            }
            if (other.getRoundsNonAncient() != 0) {
                setRoundsNonAncient(other.getRoundsNonAncient());
            }
            if (other.hasConsensusSnapshot()) {
                mergeConsensusSnapshot(other.getConsensusSnapshot());
            }
            if (other.hasFreezeTime()) {
                mergeFreezeTime(other.getFreezeTime());
            }
            if (other.hasLastFrozenTime()) {
                mergeLastFrozenTime(other.getLastFrozenTime());
            }
            // Compares by reference against the shared ByteString.EMPTY, so every hash object
            // other than that constant is copied.
            if (other.getLegacyRunningEventHash() != com.google.protobuf.ByteString.EMPTY) {
                setLegacyRunningEventHash(other.getLegacyRunningEventHash());
            }
            if (other.getLowestJudgeGenerationBeforeBirthRoundMode() != 0L) {
                setLowestJudgeGenerationBeforeBirthRoundMode(other.getLowestJudgeGenerationBeforeBirthRoundMode());
            }
            if (other.getLastRoundBeforeBirthRoundMode() != 0L) {
                setLastRoundBeforeBirthRoundMode(other.getLastRoundBeforeBirthRoundMode());
            }
            if (other.hasFirstVersionInBirthRoundMode()) {
                mergeFirstVersionInBirthRoundMode(other.getFirstVersionInBirthRoundMode());
            }
            if (other.hasAddressBook()) {
                mergeAddressBook(other.getAddressBook());
            }
            if (other.hasPreviousAddressBook()) {
                mergePreviousAddressBook(other.getPreviousAddressBook());
            }
            // Unknown fields from other are added to this builder's own, so both sets are kept.
            this.mergeUnknownFields(other.getUnknownFields());
            // Reports the change to any parent builder after all fields have been applied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a Builder counts as initialized in every state.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any bytes are consumed from input.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which the first case below treats as
                    // a normal finish.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited. readMessage merges into the nested
                        // builder, so a field that appears twice is combined rather than replaced.
                        case 10: {
                            input.readMessage(
                                getCreationSoftwareVersionFieldBuilder().getBuilder(),
                                extensionRegistry);
                            // The bit is set only after the nested read succeeds. If it throws,
                            // control goes to the catch and this bit is not set.
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            // Tag 16 is field 2, varint. If the field repeats, the last value read
                            // wins.
                            roundsNonAncient_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        // Tag 26 is field 3, length-delimited; it sets builder bit 0x4.
                        case 26: {
                            input.readMessage(
                                getConsensusSnapshotFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // Tag 34 is field 4; it sets builder bit 0x8.
                        case 34: {
                            input.readMessage(
                                getFreezeTimeFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        // Tag 42 is field 5; it sets builder bit 0x10.
                        case 42: {
                            input.readMessage(
                                getLastFrozenTimeFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        // Tag 80002 is field 10000, length-delimited. readBytes replaces any
                        // earlier hash instead of appending to it.
                        case 80002: {
                            legacyRunningEventHash_ = input.readBytes();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 80002
                        // Tag 80008 is field 10001, read as an unsigned 64-bit varint into a Java
                        // long.
                        case 80008: {
                            lowestJudgeGenerationBeforeBirthRoundMode_ = input.readUInt64();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 80008
                        // Tag 80016 is field 10002, varint.
                        case 80016: {
                            lastRoundBeforeBirthRoundMode_ = input.readUInt64();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 80016
                        // Tags 80026, 80034 and 80042 are fields 10003 to 10005, merged into their
                        // nested builders just like the low-numbered message fields.
                        case 80026: {
                            input.readMessage(
                                getFirstVersionInBirthRoundModeFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 80026
                        case 80034: {
                            input.readMessage(
                                getAddressBookFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 80034
                        case 80042: {
                            input.readMessage(
                                getPreviousAddressBookFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 80042
                        default: {
                            // Unrecognized tags are kept as unknown fields. A false return means
                            // an end-group tag was read, which ends this message's data.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Re-throws as a plain IOException when the parse error was only wrapping one from
                // the stream, and otherwise re-throws the parse error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns about fields read
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Holds the eleven presence bits listed at getDescriptor. This is a separate layout from
         * the message's bitField0_.
         */
        private int bitField0_;

        /**
         * At most one of this pair holds the current value: once the field builder exists, the
         * plain field is set to null and the builder owns the value.
         */
        private SemanticVersion creationSoftwareVersion_;
        private SingleFieldBuilderV3<
            SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> creationSoftwareVersionBuilder_;

        public boolean hasCreationSoftwareVersion() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public SemanticVersion getCreationSoftwareVersion() {
            // Checks the field builder first, since the plain field is null after the builder has
            // taken over.
            if (creationSoftwareVersionBuilder_ == null) {
                return creationSoftwareVersion_ == null ? SemanticVersion.getDefaultInstance() : creationSoftwareVersion_;
            } else {
                return creationSoftwareVersionBuilder_.getMessage();
            }
        }

        /**
         * Replaces any existing value outright; use mergeCreationSoftwareVersion to combine with
         * it instead.
         */
        public Builder setCreationSoftwareVersion(SemanticVersion value) {
            if (creationSoftwareVersionBuilder_ == null) {
                // The null check covers only the plain-field path. On the other path the value
                // goes straight to the field builder's setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                creationSoftwareVersion_ = value;
            } else {
                creationSoftwareVersionBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Builds builderForValue now, so later edits to that builder do not change this field.
         */
        public Builder setCreationSoftwareVersion(
            SemanticVersion.Builder builderForValue) {
            if (creationSoftwareVersionBuilder_ == null) {
                creationSoftwareVersion_ = builderForValue.build();
            } else {
                creationSoftwareVersionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Merges into an existing non-default value. If the field is unset or holds the default
         * instance, the new value simply replaces it.
         */
        public Builder mergeCreationSoftwareVersion(SemanticVersion value) {
            if (creationSoftwareVersionBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)
                    && creationSoftwareVersion_ != null
                    && creationSoftwareVersion_ != SemanticVersion.getDefaultInstance()) {
                    // getCreationSoftwareVersionBuilder sets the bit and moves the value into a
                    // field builder, and mergeFrom then combines the two values there.
                    getCreationSoftwareVersionBuilder().mergeFrom(value);
                } else {
                    // Stores the caller's instance directly, with no copy, which is why the check
                    // below can find it non-null.
                    creationSoftwareVersion_ = value;
                }
            } else {
                creationSoftwareVersionBuilder_.mergeFrom(value);
            }
            // The bit is set here when the plain field holds the result. On the nested-builder
            // path the bit comes from getCreationSoftwareVersionBuilder.
            if (creationSoftwareVersion_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        public Builder clearCreationSoftwareVersion() {
            // Clears the bit and both storage slots, so a later build leaves the field absent and
            // its getter returns the default instance.
            bitField0_ = (bitField0_ & ~0x00000001);
            creationSoftwareVersion_ = null;
            if (creationSoftwareVersionBuilder_ != null) {
                creationSoftwareVersionBuilder_.dispose();
                creationSoftwareVersionBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Sets the bit even if the caller never edits the returned builder, so the field becomes
         * present, holding at least an empty message.
         */
        public SemanticVersion.Builder getCreationSoftwareVersionBuilder() {
            bitField0_ |= 0x00000001;
            onChanged();
            return getCreationSoftwareVersionFieldBuilder().getBuilder();
        }

        /**
         * Returns the live builder view when one exists, so reads reflect edits made through
         * getCreationSoftwareVersionBuilder without a build.
         */
        public SemanticVersionOrBuilder getCreationSoftwareVersionOrBuilder() {
            if (creationSoftwareVersionBuilder_ != null) {
                return creationSoftwareVersionBuilder_.getMessageOrBuilder();
            } else {
                return creationSoftwareVersion_ == null ?
                    SemanticVersion.getDefaultInstance() : creationSoftwareVersion_;
            }
        }

        private SingleFieldBuilderV3<
            SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder>
            getCreationSoftwareVersionFieldBuilder() {
            // Created on first use and seeded with the current value or the default. isClean tells
            // it whether this builder has unreported changes.
            if (creationSoftwareVersionBuilder_ == null) {
                creationSoftwareVersionBuilder_ = new SingleFieldBuilderV3<
                    SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder>(
                    getCreationSoftwareVersion(),
                    getParentForChildren(),
                    isClean());
                // From here on the field builder owns the value; every getter and buildPartial0
                // checks it before the plain field.
                creationSoftwareVersion_ = null;
            }
            return creationSoftwareVersionBuilder_;
        }

        private int roundsNonAncient_;

        @Override
        public int getRoundsNonAncient() {
            return roundsNonAncient_;
        }

        /**
         * Any int is accepted, including zero. Setting zero still sets bit 0x2, but the built
         * message writes nothing for it.
         */
        public Builder setRoundsNonAncient(int value) {
            
            roundsNonAncient_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Resets to the zero default and clears bit 0x2, so buildPartial0 skips the copy.
         */
        public Builder clearRoundsNonAncient() {
            bitField0_ = (bitField0_ & ~0x00000002);
            roundsNonAncient_ = 0;
            onChanged();
            return this;
        }

        private ConsensusSnapshot consensusSnapshot_;
        private SingleFieldBuilderV3<
            ConsensusSnapshot, ConsensusSnapshot.Builder, ConsensusSnapshotOrBuilder> consensusSnapshotBuilder_;

        public boolean hasConsensusSnapshot() {
            // Builder bit 0x4 becomes message bit 0x2 in buildPartial0.
            return ((bitField0_ & 0x00000004) != 0);
        }

        public ConsensusSnapshot getConsensusSnapshot() {
            if (consensusSnapshotBuilder_ == null) {
                return consensusSnapshot_ == null ? ConsensusSnapshot.getDefaultInstance() : consensusSnapshot_;
            } else {
                return consensusSnapshotBuilder_.getMessage();
            }
        }

        public Builder setConsensusSnapshot(ConsensusSnapshot value) {
            if (consensusSnapshotBuilder_ == null) {
                // Rejects null only when no field builder exists, just like the creation-version
                // setter.
                if (value == null) {
                    throw new NullPointerException();
                }
                consensusSnapshot_ = value;
            } else {
                consensusSnapshotBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        public Builder setConsensusSnapshot(
            ConsensusSnapshot.Builder builderForValue) {
            if (consensusSnapshotBuilder_ == null) {
                consensusSnapshot_ = builderForValue.build();
            } else {
                consensusSnapshotBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        public Builder mergeConsensusSnapshot(ConsensusSnapshot value) {
            if (consensusSnapshotBuilder_ == null) {
                // Merges only into a set, non-default value; in every other case the incoming
                // snapshot replaces it.
                if (((bitField0_ & 0x00000004) != 0)
                    && consensusSnapshot_ != null
                    && consensusSnapshot_ != ConsensusSnapshot.getDefaultInstance()) {
                    getConsensusSnapshotBuilder().mergeFrom(value);
                } else {
                    consensusSnapshot_ = value;
                }
            } else {
                consensusSnapshotBuilder_.mergeFrom(value);
            }
            if (consensusSnapshot_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        public Builder clearConsensusSnapshot() {
            bitField0_ = (bitField0_ & ~0x00000004);
            consensusSnapshot_ = null;
            if (consensusSnapshotBuilder_ != null) {
                consensusSnapshotBuilder_.dispose();
                consensusSnapshotBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public ConsensusSnapshot.Builder getConsensusSnapshotBuilder() {
            // Marks the snapshot present before returning the nested builder, so an untouched
            // builder still yields an empty snapshot in the message.
            bitField0_ |= 0x00000004;
            onChanged();
            return getConsensusSnapshotFieldBuilder().getBuilder();
        }

        public ConsensusSnapshotOrBuilder getConsensusSnapshotOrBuilder() {
            if (consensusSnapshotBuilder_ != null) {
                return consensusSnapshotBuilder_.getMessageOrBuilder();
            } else {
                return consensusSnapshot_ == null ?
                    ConsensusSnapshot.getDefaultInstance() : consensusSnapshot_;
            }
        }

        private SingleFieldBuilderV3<
            ConsensusSnapshot, ConsensusSnapshot.Builder, ConsensusSnapshotOrBuilder>
            getConsensusSnapshotFieldBuilder() {
            // Lazily created and seeded from getConsensusSnapshot; the plain field is then set to
            // null.
            if (consensusSnapshotBuilder_ == null) {
                consensusSnapshotBuilder_ = new SingleFieldBuilderV3<
                    ConsensusSnapshot, ConsensusSnapshot.Builder, ConsensusSnapshotOrBuilder>(
                    getConsensusSnapshot(),
                    getParentForChildren(),
                    isClean());
                consensusSnapshot_ = null;
            }
            return consensusSnapshotBuilder_;
        }

        private Timestamp freezeTime_;
        private SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder> freezeTimeBuilder_;

        public boolean hasFreezeTime() {
            // Builder bit 0x8 becomes message bit 0x4.
            return ((bitField0_ & 0x00000008) != 0);
        }

        public Timestamp getFreezeTime() {
            if (freezeTimeBuilder_ == null) {
                return freezeTime_ == null ? Timestamp.getDefaultInstance() : freezeTime_;
            } else {
                return freezeTimeBuilder_.getMessage();
            }
        }

        public Builder setFreezeTime(Timestamp value) {
            if (freezeTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                freezeTime_ = value;
            } else {
                freezeTimeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder setFreezeTime(
            Timestamp.Builder builderForValue) {
            if (freezeTimeBuilder_ == null) {
                freezeTime_ = builderForValue.build();
            } else {
                freezeTimeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder mergeFreezeTime(Timestamp value) {
            if (freezeTimeBuilder_ == null) {
                // Same rule as the other merges: a set, non-default timestamp is merged field by
                // field, otherwise the new value replaces it.
                if (((bitField0_ & 0x00000008) != 0)
                    && freezeTime_ != null
                    && freezeTime_ != Timestamp.getDefaultInstance()) {
                    getFreezeTimeBuilder().mergeFrom(value);
                } else {
                    freezeTime_ = value;
                }
            } else {
                freezeTimeBuilder_.mergeFrom(value);
            }
            if (freezeTime_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        public Builder clearFreezeTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            freezeTime_ = null;
            if (freezeTimeBuilder_ != null) {
                freezeTimeBuilder_.dispose();
                freezeTimeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Timestamp.Builder getFreezeTimeBuilder() {
            // Sets bit 0x8 before handing out the nested builder.
            bitField0_ |= 0x00000008;
            onChanged();
            return getFreezeTimeFieldBuilder().getBuilder();
        }

        public TimestampOrBuilder getFreezeTimeOrBuilder() {
            if (freezeTimeBuilder_ != null) {
                return freezeTimeBuilder_.getMessageOrBuilder();
            } else {
                return freezeTime_ == null ?
                    Timestamp.getDefaultInstance() : freezeTime_;
            }
        }

        private SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getFreezeTimeFieldBuilder() {
            if (freezeTimeBuilder_ == null) {
                freezeTimeBuilder_ = new SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                    getFreezeTime(),
                    getParentForChildren(),
                    isClean());
                freezeTime_ = null;
            }
            return freezeTimeBuilder_;
        }

        private Timestamp lastFrozenTime_;
        private SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder> lastFrozenTimeBuilder_;

        public boolean hasLastFrozenTime() {
            // Builder bit 0x10 becomes message bit 0x8.
            return ((bitField0_ & 0x00000010) != 0);
        }

        public Timestamp getLastFrozenTime() {
            if (lastFrozenTimeBuilder_ == null) {
                return lastFrozenTime_ == null ? Timestamp.getDefaultInstance() : lastFrozenTime_;
            } else {
                return lastFrozenTimeBuilder_.getMessage();
            }
        }

        public Builder setLastFrozenTime(Timestamp value) {
            if (lastFrozenTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                lastFrozenTime_ = value;
            } else {
                lastFrozenTimeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder setLastFrozenTime(
            Timestamp.Builder builderForValue) {
            if (lastFrozenTimeBuilder_ == null) {
                lastFrozenTime_ = builderForValue.build();
            } else {
                lastFrozenTimeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder mergeLastFrozenTime(Timestamp value) {
            if (lastFrozenTimeBuilder_ == null) {
                // Merges into a set, non-default value, otherwise replaces it.
                if (((bitField0_ & 0x00000010) != 0)
                    && lastFrozenTime_ != null
                    && lastFrozenTime_ != Timestamp.getDefaultInstance()) {
                    getLastFrozenTimeBuilder().mergeFrom(value);
                } else {
                    lastFrozenTime_ = value;
                }
            } else {
                lastFrozenTimeBuilder_.mergeFrom(value);
            }
            if (lastFrozenTime_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        public Builder clearLastFrozenTime() {
            bitField0_ = (bitField0_ & ~0x00000010);
            lastFrozenTime_ = null;
            if (lastFrozenTimeBuilder_ != null) {
                lastFrozenTimeBuilder_.dispose();
                lastFrozenTimeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Timestamp.Builder getLastFrozenTimeBuilder() {
            // Sets bit 0x10 before handing out the nested builder.
            bitField0_ |= 0x00000010;
            onChanged();
            return getLastFrozenTimeFieldBuilder().getBuilder();
        }

        public TimestampOrBuilder getLastFrozenTimeOrBuilder() {
            if (lastFrozenTimeBuilder_ != null) {
                return lastFrozenTimeBuilder_.getMessageOrBuilder();
            } else {
                return lastFrozenTime_ == null ?
                    Timestamp.getDefaultInstance() : lastFrozenTime_;
            }
        }

        private SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getLastFrozenTimeFieldBuilder() {
            if (lastFrozenTimeBuilder_ == null) {
                lastFrozenTimeBuilder_ = new SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                    getLastFrozenTime(),
                    getParentForChildren(),
                    isClean());
                lastFrozenTime_ = null;
            }
            return lastFrozenTimeBuilder_;
        }

        /**
         * Has no nested builder; the ByteString is stored as given and read back as is.
         */
        private com.google.protobuf.ByteString legacyRunningEventHash_ = com.google.protobuf.ByteString.EMPTY;

        @Deprecated @Override
        public com.google.protobuf.ByteString getLegacyRunningEventHash() {
            return legacyRunningEventHash_;
        }

        @Deprecated
        public Builder setLegacyRunningEventHash(com.google.protobuf.ByteString value) {
            // Null is rejected on every path. An empty ByteString is accepted but is not written
            // to the wire.
            if (value == null) {
                throw new NullPointerException();
            }
            legacyRunningEventHash_ = value;
            // Bit 0x20 makes buildPartial0 copy the value, even when that value is empty.
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder clearLegacyRunningEventHash() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Resets from the default instance's value, which is ByteString.EMPTY.
            legacyRunningEventHash_ = getDefaultInstance().getLegacyRunningEventHash();
            onChanged();
            return this;
        }

        private long lowestJudgeGenerationBeforeBirthRoundMode_;

        @Deprecated @Override
        public long getLowestJudgeGenerationBeforeBirthRoundMode() {
            return lowestJudgeGenerationBeforeBirthRoundMode_;
        }

        @Deprecated
        public Builder setLowestJudgeGenerationBeforeBirthRoundMode(long value) {
            
            // Any long is stored as is and written as an unsigned 64-bit varint, so a negative
            // value takes ten bytes on the wire.
            lowestJudgeGenerationBeforeBirthRoundMode_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder clearLowestJudgeGenerationBeforeBirthRoundMode() {
            bitField0_ = (bitField0_ & ~0x00000040);
            // Clearing bit 0x40 and zeroing the value both lead to the field being omitted from
            // the output.
            lowestJudgeGenerationBeforeBirthRoundMode_ = 0L;
            onChanged();
            return this;
        }

        private long lastRoundBeforeBirthRoundMode_;

        @Deprecated @Override
        public long getLastRoundBeforeBirthRoundMode() {
            return lastRoundBeforeBirthRoundMode_;
        }

        @Deprecated
        public Builder setLastRoundBeforeBirthRoundMode(long value) {
            
            // Stored as is; bit 0x80 makes buildPartial0 copy the value.
            lastRoundBeforeBirthRoundMode_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder clearLastRoundBeforeBirthRoundMode() {
            bitField0_ = (bitField0_ & ~0x00000080);
            // Resets to zero and clears bit 0x80.
            lastRoundBeforeBirthRoundMode_ = 0L;
            onChanged();
            return this;
        }

        private SemanticVersion firstVersionInBirthRoundMode_;
        private SingleFieldBuilderV3<
            SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> firstVersionInBirthRoundModeBuilder_;

        @Deprecated @Override
        public boolean hasFirstVersionInBirthRoundMode() {
            // Builder bit 0x100 becomes message bit 0x10.
            return ((bitField0_ & 0x00000100) != 0);
        }

        @Deprecated @Override
        public SemanticVersion getFirstVersionInBirthRoundMode() {
            if (firstVersionInBirthRoundModeBuilder_ == null) {
                return firstVersionInBirthRoundMode_ == null ? SemanticVersion.getDefaultInstance() : firstVersionInBirthRoundMode_;
            } else {
                return firstVersionInBirthRoundModeBuilder_.getMessage();
            }
        }

        @Deprecated
        public Builder setFirstVersionInBirthRoundMode(SemanticVersion value) {
            if (firstVersionInBirthRoundModeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                firstVersionInBirthRoundMode_ = value;
            } else {
                firstVersionInBirthRoundModeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder setFirstVersionInBirthRoundMode(
            SemanticVersion.Builder builderForValue) {
            if (firstVersionInBirthRoundModeBuilder_ == null) {
                firstVersionInBirthRoundMode_ = builderForValue.build();
            } else {
                firstVersionInBirthRoundModeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder mergeFirstVersionInBirthRoundMode(SemanticVersion value) {
            if (firstVersionInBirthRoundModeBuilder_ == null) {
                // Merges into a set, non-default version, otherwise replaces it.
                if (((bitField0_ & 0x00000100) != 0)
                    && firstVersionInBirthRoundMode_ != null
                    && firstVersionInBirthRoundMode_ != SemanticVersion.getDefaultInstance()) {
                    getFirstVersionInBirthRoundModeBuilder().mergeFrom(value);
                } else {
                    firstVersionInBirthRoundMode_ = value;
                }
            } else {
                firstVersionInBirthRoundModeBuilder_.mergeFrom(value);
            }
            if (firstVersionInBirthRoundMode_ != null) {
                bitField0_ |= 0x00000100;
                onChanged();
            }
            return this;
        }

        @Deprecated
        public Builder clearFirstVersionInBirthRoundMode() {
            bitField0_ = (bitField0_ & ~0x00000100);
            firstVersionInBirthRoundMode_ = null;
            if (firstVersionInBirthRoundModeBuilder_ != null) {
                firstVersionInBirthRoundModeBuilder_.dispose();
                firstVersionInBirthRoundModeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        @Deprecated
        public SemanticVersion.Builder getFirstVersionInBirthRoundModeBuilder() {
            // Sets bit 0x100 before handing out the nested builder.
            bitField0_ |= 0x00000100;
            onChanged();
            return getFirstVersionInBirthRoundModeFieldBuilder().getBuilder();
        }

        @Deprecated @Override
        public SemanticVersionOrBuilder getFirstVersionInBirthRoundModeOrBuilder() {
            if (firstVersionInBirthRoundModeBuilder_ != null) {
                return firstVersionInBirthRoundModeBuilder_.getMessageOrBuilder();
            } else {
                return firstVersionInBirthRoundMode_ == null ?
                    SemanticVersion.getDefaultInstance() : firstVersionInBirthRoundMode_;
            }
        }

        private SingleFieldBuilderV3<
            SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder>
            getFirstVersionInBirthRoundModeFieldBuilder() {
            if (firstVersionInBirthRoundModeBuilder_ == null) {
                // Lazily created from the current value, after which the plain field is set to
                // null.
                firstVersionInBirthRoundModeBuilder_ = new SingleFieldBuilderV3<
                    SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder>(
                    getFirstVersionInBirthRoundMode(),
                    getParentForChildren(),
                    isClean());
                firstVersionInBirthRoundMode_ = null;
            }
            return firstVersionInBirthRoundModeBuilder_;
        }

        private AddressBook addressBook_;
        private SingleFieldBuilderV3<
            AddressBook, AddressBook.Builder, AddressBookOrBuilder> addressBookBuilder_;

        @Deprecated @Override
        public boolean hasAddressBook() {
            // Builder bit 0x200 becomes message bit 0x20.
            return ((bitField0_ & 0x00000200) != 0);
        }

        @Deprecated @Override
        public AddressBook getAddressBook() {
            if (addressBookBuilder_ == null) {
                return addressBook_ == null ? AddressBook.getDefaultInstance() : addressBook_;
            } else {
                return addressBookBuilder_.getMessage();
            }
        }

        @Deprecated
        public Builder setAddressBook(AddressBook value) {
            if (addressBookBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                addressBook_ = value;
            } else {
                addressBookBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder setAddressBook(
            AddressBook.Builder builderForValue) {
            if (addressBookBuilder_ == null) {
                addressBook_ = builderForValue.build();
            } else {
                addressBookBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder mergeAddressBook(AddressBook value) {
            if (addressBookBuilder_ == null) {
                // Merges into a set, non-default address book, otherwise replaces it.
                if (((bitField0_ & 0x00000200) != 0)
                    && addressBook_ != null
                    && addressBook_ != AddressBook.getDefaultInstance()) {
                    getAddressBookBuilder().mergeFrom(value);
                } else {
                    addressBook_ = value;
                }
            } else {
                addressBookBuilder_.mergeFrom(value);
            }
            if (addressBook_ != null) {
                bitField0_ |= 0x00000200;
                onChanged();
            }
            return this;
        }

        @Deprecated
        public Builder clearAddressBook() {
            bitField0_ = (bitField0_ & ~0x00000200);
            addressBook_ = null;
            if (addressBookBuilder_ != null) {
                addressBookBuilder_.dispose();
                addressBookBuilder_ = null;
            }
            onChanged();
            return this;
        }

        @Deprecated
        public AddressBook.Builder getAddressBookBuilder() {
            // Sets bit 0x200 before handing out the nested builder.
            bitField0_ |= 0x00000200;
            onChanged();
            return getAddressBookFieldBuilder().getBuilder();
        }

        @Deprecated @Override
        public AddressBookOrBuilder getAddressBookOrBuilder() {
            if (addressBookBuilder_ != null) {
                return addressBookBuilder_.getMessageOrBuilder();
            } else {
                return addressBook_ == null ?
                    AddressBook.getDefaultInstance() : addressBook_;
            }
        }

        private SingleFieldBuilderV3<
            AddressBook, AddressBook.Builder, AddressBookOrBuilder>
            getAddressBookFieldBuilder() {
            if (addressBookBuilder_ == null) {
                // Lazily created from the current value, after which the plain field is set to
                // null.
                addressBookBuilder_ = new SingleFieldBuilderV3<
                    AddressBook, AddressBook.Builder, AddressBookOrBuilder>(
                    getAddressBook(),
                    getParentForChildren(),
                    isClean());
                addressBook_ = null;
            }
            return addressBookBuilder_;
        }

        private AddressBook previousAddressBook_;
        private SingleFieldBuilderV3<
            AddressBook, AddressBook.Builder, AddressBookOrBuilder> previousAddressBookBuilder_;

        @Deprecated @Override
        public boolean hasPreviousAddressBook() {
            // Builder bit 0x400 becomes message bit 0x40.
            return ((bitField0_ & 0x00000400) != 0);
        }

        @Deprecated @Override
        public AddressBook getPreviousAddressBook() {
            if (previousAddressBookBuilder_ == null) {
                return previousAddressBook_ == null ? AddressBook.getDefaultInstance() : previousAddressBook_;
            } else {
                return previousAddressBookBuilder_.getMessage();
            }
        }

        @Deprecated
        public Builder setPreviousAddressBook(AddressBook value) {
            if (previousAddressBookBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                previousAddressBook_ = value;
            } else {
                previousAddressBookBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder setPreviousAddressBook(
            AddressBook.Builder builderForValue) {
            if (previousAddressBookBuilder_ == null) {
                previousAddressBook_ = builderForValue.build();
            } else {
                previousAddressBookBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        @Deprecated
        public Builder mergePreviousAddressBook(AddressBook value) {
            if (previousAddressBookBuilder_ == null) {
                // Merges into a set, non-default previous address book, otherwise replaces it.
                if (((bitField0_ & 0x00000400) != 0)
                    && previousAddressBook_ != null
                    && previousAddressBook_ != AddressBook.getDefaultInstance()) {
                    getPreviousAddressBookBuilder().mergeFrom(value);
                } else {
                    previousAddressBook_ = value;
                }
            } else {
                previousAddressBookBuilder_.mergeFrom(value);
            }
            if (previousAddressBook_ != null) {
                bitField0_ |= 0x00000400;
                onChanged();
            }
            return this;
        }

        @Deprecated
        public Builder clearPreviousAddressBook() {
            bitField0_ = (bitField0_ & ~0x00000400);
            previousAddressBook_ = null;
            if (previousAddressBookBuilder_ != null) {
                previousAddressBookBuilder_.dispose();
                previousAddressBookBuilder_ = null;
            }
            onChanged();
            return this;
        }

        @Deprecated
        public AddressBook.Builder getPreviousAddressBookBuilder() {
            // Sets bit 0x400 before handing out the nested builder.
            bitField0_ |= 0x00000400;
            onChanged();
            return getPreviousAddressBookFieldBuilder().getBuilder();
        }

        @Deprecated @Override
        public AddressBookOrBuilder getPreviousAddressBookOrBuilder() {
            if (previousAddressBookBuilder_ != null) {
                return previousAddressBookBuilder_.getMessageOrBuilder();
            } else {
                return previousAddressBook_ == null ?
                    AddressBook.getDefaultInstance() : previousAddressBook_;
            }
        }

        private SingleFieldBuilderV3<
            AddressBook, AddressBook.Builder, AddressBookOrBuilder>
            getPreviousAddressBookFieldBuilder() {
            if (previousAddressBookBuilder_ == null) {
                // Lazily created from the current value, after which the plain field is set to
                // null.
                previousAddressBookBuilder_ = new SingleFieldBuilderV3<
                    AddressBook, AddressBook.Builder, AddressBookOrBuilder>(
                    getPreviousAddressBook(),
                    getParentForChildren(),
                    isClean());
                previousAddressBook_ = null;
            }
            return previousAddressBookBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces all unknown fields held by this builder; mergeUnknownFields below adds to
            // them instead.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.platform.state.PlatformState)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.platform.state.PlatformState)
    private static final PlatformState DEFAULT_INSTANCE;
    static {
        // Built once at class load with every field at its default. newBuilder, toBuilder and
        // mergeFrom compare against it by reference.
        DEFAULT_INSTANCE = new PlatformState();
    }

    public static PlatformState getDefaultInstance() {
        // Every caller gets the same shared instance, which the getters also return for unset
        // message fields.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<PlatformState>
        PARSER = new AbstractParser<PlatformState>() {
        @Override
        public PlatformState parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from a fresh empty builder, so no state carries over between
            // calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the error are attached to the exception as a partial
                // message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // A missing-required-field error is converted into a parse error carrying the
                // partial message. Builder.isInitialized returns true, so the merge itself never
                // raises it.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped in a parse error together with the partial
                // message.
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; the PARSER.parseFrom overloads above
            // receive this result.
            return builder.buildPartial();
        }
    };

    public static Parser<PlatformState> parser() {
        // Exposes the same single PARSER that every static parseFrom method uses.
        return PARSER;
    }

    @Override
    public Parser<PlatformState> getParserForType() {
        // Lets code that only has a message instance reach the same shared parser.
        return PARSER;
    }

    @Override
    public PlatformState getDefaultInstanceForType() {
        // Returns the same shared default instance as the static getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
