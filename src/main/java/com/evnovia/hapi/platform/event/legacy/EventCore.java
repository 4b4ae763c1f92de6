/*
 * Holds the core data of one event (creator node id, birth round, creation time, a list of parent
 * descriptors and a software version) as an immutable protobuf message, and converts it to and
 * from the protobuf wire format. Messages are made by the nested Builder, which keeps its own
 * values and presence bits and copies them into a fresh message in buildPartial. The static PARSER
 * runs that same Builder over the input and returns whatever it read. writeTo, getSerializedSize,
 * equals and hashCode all walk the same fields under the same presence rules. Size and hash are
 * cached on first use, which depends on a built message never changing afterwards.
 */
package com.evnovia.hapi.platform.event.legacy;

/**
 *
 * <pre>
 * A compact representation of a Hashgraph event.
 * </pre>
 *
 * Protobuf type {@code com.evnovia.hapi.platform.event.EventCore}
 */
public final class EventCore extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.platform.event.EventCore)
    EventCoreOrBuilder {

    /**
     * Fixed at zero, so Java serialization of stored instances stays compatible as long as it is
     * not changed.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits for the message-typed fields only: 0x1 marks timeCreated as set and 0x2 marks
     * version as set. Scalars need no bit because a value of 0 counts as absent, and parents count
     * as present when the list is non-empty. buildPartial0 fills these bits from the Builder's
     * different bit layout.
     */
    private int bitField0_;

    // Use EventCore.newBuilder() to construct.
    private EventCore(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Fields stay at their declared defaults here. The Builder's buildPartial assigns them
        // right after this returns, so a message from this constructor alone is empty.
        super(builder);
    }

    /**
     * parents_ must never be null, because writeTo, getSerializedSize, equals, hashCode and the
     * Builder's mergeFrom all call list methods on it without a check. This constructor also makes
     * the default instance.
     */
    private EventCore() {
        parents_ = java.util.Collections.emptyList();
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a fresh empty message when it needs one reflectively. The
        // parameter only selects this overload.
        return new EventCore();
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // Returns the schema descriptor held by the outer class. Reflective APIs use it to look up
        // fields by number and name.
        return com.evnovia.hapi.platform.event.legacy.EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class's and the Builder's typed accessors on first
        // use, so reflective getField and setField calls resolve to the getters and setters below.
        return com.evnovia.hapi.platform.event.legacy.EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.evnovia.hapi.platform.event.legacy.EventCore.class,
                com.evnovia.hapi.platform.event.legacy.EventCore.Builder.class);
    }

    /**
     * Wire field number 1, also mixed into hashCode together with the value.
     */
    public static final int CREATOR_NODE_ID_FIELD_NUMBER = 1;
    /**
     * Defaults to 0, which writeTo treats as unset and skips, so a creator id of 0 and a missing
     * one produce identical bytes.
     */
    private long creatorNodeId_ = 0L;

    /**
     *
     * <pre>
     * node who created the event
     * </pre>
     *
     * <code>int64 creator_node_id = 1;</code>
     * @return The creatorNodeId.
     */
    @java.lang.Override
    public long getCreatorNodeId() {
        return creatorNodeId_;
    }

    /**
     * Wire field number 2, also mixed into hashCode.
     */
    public static final int BIRTH_ROUND_FIELD_NUMBER = 2;
    /**
     * As with creatorNodeId_, 0 means absent on the wire: a birth round of 0 round-trips as 0 but
     * costs no bytes.
     */
    private long birthRound_ = 0L;

    /**
     *
     * <pre>
     * round in which the event was created
     * </pre>
     *
     * <code>int64 birth_round = 2;</code>
     * @return The birthRound.
     */
    @java.lang.Override
    public long getBirthRound() {
        return birthRound_;
    }

    public static final int TIME_CREATED_FIELD_NUMBER = 3;
    /**
     * Null when the creation time was never set. getTimeCreated hides this by returning the
     * default Timestamp, so only hasTimeCreated tells an unset time from an all-default one.
     */
    private com.evretor.api.proto.java.Timestamp timeCreated_;

    /**
     * <pre>
     * timestamp of event creation
     * </pre>
     *
     * <code>.proto.Timestamp time_created = 3;</code>
     * @return Whether the timeCreated field is set.
     */
    @java.lang.Override
    public boolean hasTimeCreated() {
        // Bit 0x1 is set only by buildPartial0, and only when the Builder had its own time bit 0x4
        // on.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * timestamp of event creation
     * </pre>
     *
     * <code>.proto.Timestamp time_created = 3;</code>
     * @return The timeCreated.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.Timestamp getTimeCreated() {
        // Never returns null: an unset time reads as the shared default Timestamp.
        return timeCreated_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : timeCreated_;
    }

    /**
     * <pre>
     * timestamp of event creation
     * </pre>
     *
     * <code>.proto.Timestamp time_created = 3;</code>
     */
    @java.lang.Override
    public com.evretor.api.proto.java.TimestampOrBuilder getTimeCreatedOrBuilder() {
        // The message is its own read-only view, so this returns the same object as
        // getTimeCreated.
        return timeCreated_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : timeCreated_;
    }

    public static final int PARENTS_FIELD_NUMBER = 4;
    /**
     * In the Builder's plain-list mode, a built message receives an unmodifiable wrapper or a
     * shared empty list here. In field-builder mode it receives the list the field builder
     * produces.
     */
    private java.util.List<com.evnovia.hapi.platform.event.legacy.EventDescriptor> parents_;

    /**
     *
     * <pre>
     * descriptors for self and other-parent
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
     */
    @java.lang.Override
    public java.util.List<com.evnovia.hapi.platform.event.legacy.EventDescriptor> getParentsList() {
        // Returns the stored list itself, without a copy. Its order is the order in which parents
        // were added or parsed.
        return parents_;
    }

    /**
     *
     * <pre>
     * descriptors for self and other-parent
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
     */
    @java.lang.Override
    public java.util.List<? extends com.evnovia.hapi.platform.event.legacy.EventDescriptorOrBuilder>
    getParentsOrBuilderList() {
        // Same list as getParentsList, typed through the read-only interface.
        return parents_;
    }

    /**
     *
     * <pre>
     * descriptors for self and other-parent
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
     */
    @java.lang.Override
    public int getParentsCount() {
        return parents_.size();
    }

    /**
     *
     * <pre>
     * descriptors for self and other-parent
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.platform.event.legacy.EventDescriptor getParents(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1, as List.get
        // does.
        return parents_.get(index);
    }

    /**
     *
     * <pre>
     * descriptors for self and other-parent
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.platform.event.legacy.EventDescriptorOrBuilder getParentsOrBuilder(
        int index) {
        return parents_.get(index);
    }

    /**
     * Field number 17 needs a two-byte tag on the wire: 17 times 8 plus wire type 2 gives 138,
     * which is why the parser matches case 138.
     */
    public static final int VERSION_FIELD_NUMBER = 17;
    /**
     * Null when unset. Like timeCreated_, its presence is tracked by a bit rather than by the
     * value.
     */
    private com.evretor.api.proto.java.SemanticVersion version_;

    /**
     *
     * <pre>
     * the version number of the software that creates this event
     * </pre>
     *
     * <code>.proto.SemanticVersion version = 17;</code>
     * @return Whether the version field is set.
     */
    @java.lang.Override
    public boolean hasVersion() {
        // Message bit 0x2 corresponds to Builder bit 0x10.
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     *
     * <pre>
     * the version number of the software that creates this event
     * </pre>
     *
     * <code>.proto.SemanticVersion version = 17;</code>
     * @return The version.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.SemanticVersion getVersion() {
        // Never returns null: an unset version reads as the shared default SemanticVersion.
        return version_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
    }

    /**
     *
     * <pre>
     * the version number of the software that creates this event
     * </pre>
     *
     * <code>.proto.SemanticVersion version = 17;</code>
     */
    @java.lang.Override
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getVersionOrBuilder() {
        return version_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
    }

    /**
     * Caches isInitialized: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        // The check inspects no fields. The first call stores 1 and later calls return the cached
        // answer, so this always yields true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
        // Writes fields in ascending field-number order 1, 2, 3, 4, 17 and omits scalars equal to
        // 0. For example, creatorNodeId 7 writes tag byte 8 followed by varint 7, two bytes in
        // all.
        if (creatorNodeId_ != 0L) {
            output.writeInt64(1, creatorNodeId_);
        }
        if (birthRound_ != 0L) {
            output.writeInt64(2, birthRound_);
        }
        // The time is written whenever its presence bit is set, even if it holds the default
        // Timestamp. An explicitly set empty time therefore still emits tag 26 and length 0.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(3, getTimeCreated());
        }
        // Each parent is written as its own length-delimited entry with tag 4, in list order. An
        // empty list writes nothing.
        for (int i = 0; i < parents_.size(); i++) {
            output.writeMessage(4, parents_.get(i));
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(17, getVersion());
        }
        // Fields read from the wire with unrecognized numbers are written back last, so a round
        // trip through this class keeps them.
        getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSize of -1 means the size is not yet computed. The cached value stays correct
        // only because a built message's fields never change.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Mirrors writeTo case by case. Both must cover the same fields under the same conditions,
        // or a length prefix written from this size would disagree with the bytes that follow.
        size = 0;
        if (creatorNodeId_ != 0L) {
            // A creatorNodeId of 300 costs 1 tag byte plus a 2-byte varint, 3 bytes. Any negative
            // value costs 1 plus 10 bytes, because int64 negatives are sign-extended to 64 bits.
            size += com.google.protobuf.CodedOutputStream
                .computeInt64Size(1, creatorNodeId_);
        }
        if (birthRound_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt64Size(2, birthRound_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(3, getTimeCreated());
        }
        for (int i = 0; i < parents_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(4, parents_.get(i));
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(17, getVersion());
        }
        // Unknown fields count toward the size, matching writeTo, which emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are handed to the inherited equality check.
        if (!(obj instanceof com.evnovia.hapi.platform.event.legacy.EventCore)) {
            return super.equals(obj);
        }
        com.evnovia.hapi.platform.event.legacy.EventCore other = (com.evnovia.hapi.platform.event.legacy.EventCore) obj;

        // Scalars compare by value, so an unset field and one explicitly set to 0 are equal.
        if (getCreatorNodeId()
            != other.getCreatorNodeId()) {
            return false;
        }
        if (getBirthRound()
            != other.getBirthRound()) {
            return false;
        }
        // Presence must match first. An unset time and an explicitly set default Timestamp are
        // therefore unequal, even though getTimeCreated returns equal values for both.
        if (hasTimeCreated() != other.hasTimeCreated()) {
            return false;
        }
        if (hasTimeCreated()) {
            if (!getTimeCreated()
                .equals(other.getTimeCreated())) {
                return false;
            }
        }
        // Parent lists compare element by element in order, so the same two parents in swapped
        // order make the events unequal.
        if (!getParentsList()
            .equals(other.getParentsList())) {
            return false;
        }
        if (hasVersion() != other.hasVersion()) {
            return false;
        }
        if (hasVersion()) {
            if (!getVersion()
                .equals(other.getVersion())) {
                return false;
            }
        }
        // Unknown fields take part as well, so two events that differ only in unrecognized wire
        // data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // A cached 0 means not yet computed. A hash that really works out to 0 is recomputed on
        // each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field adds its field number and then its value, each step scaled by a different
        // multiplier, so equal values in different fields still move the hash differently. Scalars
        // are mixed in even when 0, while time, parents and version are mixed in only when present
        // or non-empty. This follows the presence rules that equals uses.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CREATOR_NODE_ID_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal
            .hashLong(getCreatorNodeId());
        hash = (37 * hash) + BIRTH_ROUND_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal
            .hashLong(getBirthRound());
        if (hasTimeCreated()) {
            hash = (37 * hash) + TIME_CREATED_FIELD_NUMBER;
            hash = (53 * hash) + getTimeCreated().hashCode();
        }
        if (getParentsCount() > 0) {
            hash = (37 * hash) + PARENTS_FIELD_NUMBER;
            hash = (53 * hash) + getParentsList().hashCode();
        }
        if (hasVersion()) {
            hash = (37 * hash) + VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getVersion().hashCode();
        }
        // Unknown fields are included, consistent with equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The buffer, ByteString and byte-array forms
     * report malformed input as InvalidProtocolBufferException.
     */
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads to the end of the stream, so the stream must hold exactly one event and nothing after
     * it.
     */
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(java.io.InputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several events can be read one
     * after another from one stream. It returns null when the stream is already at its end.
     */
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Consumes the coded stream up to its end or its current limit.
     */
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public com.evnovia.hapi.platform.event.legacy.EventCore.Builder newBuilderForType() {
        // Returns a new empty Builder, since newBuilder starts from the default instance.
        return newBuilder();
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore.Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into a fresh empty Builder
        // without copying anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore.Builder newBuilder(
        com.evnovia.hapi.platform.event.legacy.EventCore prototype) {
        // Copies the prototype's fields into a new Builder through mergeFrom, leaving the
        // prototype untouched. A zero scalar in the prototype is skipped, which changes nothing
        // because the new Builder also starts at 0.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public com.evnovia.hapi.platform.event.legacy.EventCore.Builder toBuilder() {
        // The default instance is special-cased because merging it would change nothing. Every
        // other message is copied field by field into the new Builder.
        return this == DEFAULT_INSTANCE
            ? new com.evnovia.hapi.platform.event.legacy.EventCore.Builder()
            : new com.evnovia.hapi.platform.event.legacy.EventCore.Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        // Used when this message sits inside another message's builder. The parent is then
        // notified through onChanged whenever this Builder changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     *
     * <pre>
     * A compact representation of a Hashgraph event.
     * </pre>
     *
     * Protobuf type {@code com.evnovia.hapi.platform.event.EventCore}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.platform.event.EventCore)
        com.evnovia.hapi.platform.event.legacy.EventCoreOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return com.evnovia.hapi.platform.event.legacy.EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_descriptor;
        }

        @java.lang.Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return com.evnovia.hapi.platform.event.legacy.EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    com.evnovia.hapi.platform.event.legacy.EventCore.class,
                    com.evnovia.hapi.platform.event.legacy.EventCore.Builder.class);
        }

        // Construct using com.evnovia.hapi.platform.event.legacy.EventCore.newBuilder()
        private Builder() {
            // Nested field builders are created eagerly only when the runtime's
            // alwaysUseFieldBuilders flag is on. Otherwise each is created the first time a
            // sub-builder is requested.
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Each get*FieldBuilder call moves the field's current plain value into a new field
            // builder and nulls the plain field, switching that field to builder mode.
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getTimeCreatedFieldBuilder();
                getParentsFieldBuilder();
                getVersionFieldBuilder();
            }
        }

        @java.lang.Override
        public Builder clear() {
            // Resets every field to its default and drops the time and version sub-builders. The
            // parents field builder is kept but emptied, so that field stays in whichever mode it
            // was in.
            super.clear();
            bitField0_ = 0;
            creatorNodeId_ = 0L;
            birthRound_ = 0L;
            timeCreated_ = null;
            if (timeCreatedBuilder_ != null) {
                timeCreatedBuilder_.dispose();
                timeCreatedBuilder_ = null;
            }
            if (parentsBuilder_ == null) {
                parents_ = java.util.Collections.emptyList();
            } else {
                // In builder mode parents_ stays null and the field builder holds the emptied
                // list.
                parents_ = null;
                parentsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            version_ = null;
            if (versionBuilder_ != null) {
                versionBuilder_.dispose();
                versionBuilder_ = null;
            }
            return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return com.evnovia.hapi.platform.event.legacy.EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_descriptor;
        }

        @java.lang.Override
        public com.evnovia.hapi.platform.event.legacy.EventCore getDefaultInstanceForType() {
            return com.evnovia.hapi.platform.event.legacy.EventCore.getDefaultInstance();
        }

        @java.lang.Override
        public com.evnovia.hapi.platform.event.legacy.EventCore build() {
            // build differs from buildPartial only by the isInitialized check, which returns true
            // for this message, so both give the same result here.
            com.evnovia.hapi.platform.event.legacy.EventCore result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @java.lang.Override
        public com.evnovia.hapi.platform.event.legacy.EventCore buildPartial() {
            // The new message starts empty. The parents list is always handed over, while the
            // other fields are copied only when some Builder bit remains set; with no bits set,
            // every field is already at its default.
            com.evnovia.hapi.platform.event.legacy.EventCore result = new com.evnovia.hapi.platform.event.legacy.EventCore(
                this);
            // Must run before the bitField0_ check, because it clears bit 0x8. If 0x8 was the only
            // set bit, buildPartial0 is then skipped, as there is nothing else to copy.
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(
            com.evnovia.hapi.platform.event.legacy.EventCore result) {
            if (parentsBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    // Wrapping the list and clearing bit 0x8 lets the built message and this
                    // Builder share one list. The next edit in the Builder sees the bit off and
                    // copies the list in ensureParentsIsMutable, so later edits never reach the
                    // message's list.
                    parents_ = java.util.Collections.unmodifiableList(parents_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                // With bit 0x8 already off, parents_ is an unchanged list from emptyList or from
                // another message, and it is shared as it is.
                result.parents_ = parents_;
            } else {
                // In builder mode the field builder produces the list from its current messages
                // and sub-builders.
                result.parents_ = parentsBuilder_.build();
            }
        }

        private void buildPartial0(com.evnovia.hapi.platform.event.legacy.EventCore result) {
            // Maps Builder bits to message fields. Scalar bits 0x1 and 0x2 only decide whether to
            // copy, while bit 0x4 becomes the message's 0x1 and bit 0x10 becomes its 0x2. Example:
            // Builder bits 0x15 (creator id, time and version set) copy the creator id and give
            // the message bits 0x3.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.creatorNodeId_ = creatorNodeId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.birthRound_ = birthRound_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // Takes the built sub-message when a sub-builder exists, since timeCreated_ is
                // null in that mode.
                result.timeCreated_ = timeCreatedBuilder_ == null
                    ? timeCreated_
                    : timeCreatedBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                // Same two-holder rule as for the time: the sub-builder's message when one exists,
                // otherwise the plain field.
                result.version_ = versionBuilder_ == null
                    ? version_
                    : versionBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @java.lang.Override
        public Builder clone() {
            // Returns a copy of this Builder from the base implementation, typed as Builder so
            // calls can chain.
            return super.clone();
        }

        /**
         * This reflective setter and the four after it only narrow the return type to Builder. The
         * base class does the work through the accessor table.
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

        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Uses the typed merge when the other message is an EventCore. Any other message goes
            // through the base reflective merge, which matches fields by descriptor.
            if (other instanceof com.evnovia.hapi.platform.event.legacy.EventCore) {
                return mergeFrom((com.evnovia.hapi.platform.event.legacy.EventCore) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.evnovia.hapi.platform.event.legacy.EventCore other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == com.evnovia.hapi.platform.event.legacy.EventCore.getDefaultInstance()) {
                return this;
            }
            // Scalars merge only when non-zero, so a 0 in other never overwrites a value already
            // in this Builder.
            if (other.getCreatorNodeId()
                != 0L) {
                setCreatorNodeId(other.getCreatorNodeId());
            }
            if (other.getBirthRound()
                != 0L) {
                setBirthRound(other.getBirthRound());
            }
            // The time merges into an existing value field by field rather than replacing it; see
            // mergeTimeCreated.
            if (other.hasTimeCreated()) {
                mergeTimeCreated(other.getTimeCreated());
            }
            // Parents are appended, not replaced: merging an event with parents [A] into a Builder
            // holding [B] gives [B, A]. When this Builder's list is empty, it reuses other's list
            // without copying and clears bit 0x8, so the first later edit copies the list first.
            if (parentsBuilder_ == null) {
                if (!other.parents_.isEmpty()) {
                    if (parents_.isEmpty()) {
                        parents_ = other.parents_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureParentsIsMutable();
                        parents_.addAll(other.parents_);
                    }
                    onChanged();
                }
            } else {
                if (!other.parents_.isEmpty()) {
                    // An empty field builder is dropped and other's list is adopted as a plain
                    // list. The field builder is recreated at once only when
                    // alwaysUseFieldBuilders requires it.
                    if (parentsBuilder_.isEmpty()) {
                        parentsBuilder_.dispose();
                        parentsBuilder_ = null;
                        parents_ = other.parents_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        parentsBuilder_ =
                            com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                getParentsFieldBuilder() : null;
                    } else {
                        parentsBuilder_.addAllMessages(other.parents_);
                    }
                }
            }
            // The version merges the same way as the time, through mergeVersion.
            if (other.hasVersion()) {
                mergeVersion(other.getVersion());
            }
            // Unknown fields of other are added to this Builder's, so they survive into the built
            // message.
            this.mergeUnknownFields(other.getUnknownFields());
            // Notifies an enclosing builder, if any, that this one changed.
            onChanged();
            return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            // Returns true unconditionally, so build never rejects an EventCore.
            return true;
        }

        @java.lang.Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as number times 8 plus type.
                    // So 8 is field 1 varint, 16 field 2 varint, 26 field 3 length-delimited, 34
                    // field 4 length-delimited and 138 field 17 length-delimited. A tag of 0 means
                    // the input, or its current limit, has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // Sets bit 0x1 even when the wire value is 0, so buildPartial0 then
                            // copies the 0.
                            creatorNodeId_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            // Same as the creator id: the bit is set whatever value was read.
                            birthRound_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 26: {
                            // Repeated occurrences of field 3 are read into the same sub-builder,
                            // so a later occurrence merges field by field with an earlier one
                            // instead of replacing it.
                            input.readMessage(
                                getTimeCreatedFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            // Each occurrence of tag 34 adds one parent in wire order. A repeated
                            // descriptor is appended again, not deduplicated.
                            com.evnovia.hapi.platform.event.legacy.EventDescriptor m =
                                input.readMessage(
                                    com.evnovia.hapi.platform.event.legacy.EventDescriptor.parser(),
                                    extensionRegistry);
                            if (parentsBuilder_ == null) {
                                ensureParentsIsMutable();
                                parents_.add(m);
                            } else {
                                parentsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 34
                        case 138: {
                            // As with the time, repeated occurrences of field 17 merge into one
                            // version.
                            input.readMessage(
                                getVersionFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 138
                        default: {
                            // Unrecognized fields are kept in the unknown-field set so writeTo can
                            // emit them later. parseUnknownField returns false only on an
                            // end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Unwraps to the underlying IOException when the parse error came from I/O, so
                // callers see the original failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so an enclosing builder learns of the fields that were
                // read before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits: 0x1 creatorNodeId, 0x2 birthRound, 0x4 timeCreated, 0x8 parents_
         * is a private list that may be changed in place, 0x10 version. The layout differs from
         * the message's bitField0_, and buildPartial0 does the mapping.
         */
        private int bitField0_;

        /**
         * Holds the value even while unset. Bit 0x1 decides whether buildPartial0 copies it.
         */
        private long creatorNodeId_;

        /**
         *
         * <pre>
         * node who created the event
         * </pre>
         *
         * <code>int64 creator_node_id = 1;</code>
         * @return The creatorNodeId.
         */
        @java.lang.Override
        public long getCreatorNodeId() {
            return creatorNodeId_;
        }

        /**
         *
         * <pre>
         * node who created the event
         * </pre>
         *
         * <code>int64 creator_node_id = 1;</code>
         * @param value The creatorNodeId to set.
         * @return This builder for chaining.
         */
        public Builder setCreatorNodeId(long value) {

            // Any value is accepted, including 0 and negatives. The bit is set even for 0, though
            // a 0 still writes nothing on the wire.
            creatorNodeId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         *
         * <pre>
         * node who created the event
         * </pre>
         *
         * <code>int64 creator_node_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCreatorNodeId() {
            // Clearing drops both the bit and the value, so buildPartial0 leaves the message's
            // field at its default 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            creatorNodeId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Holds the value even while unset. Bit 0x2 decides whether buildPartial0 copies it.
         */
        private long birthRound_;

        /**
         *
         * <pre>
         * round in which the event was created
         * </pre>
         *
         * <code>int64 birth_round = 2;</code>
         * @return The birthRound.
         */
        @java.lang.Override
        public long getBirthRound() {
            return birthRound_;
        }

        /**
         *
         * <pre>
         * round in which the event was created
         * </pre>
         *
         * <code>int64 birth_round = 2;</code>
         * @param value The birthRound to set.
         * @return This builder for chaining.
         */
        public Builder setBirthRound(long value) {

            // Accepts any value, as setCreatorNodeId does, and marks the field set even for 0.
            birthRound_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         *
         * <pre>
         * round in which the event was created
         * </pre>
         *
         * <code>int64 birth_round = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearBirthRound() {
            // Drops both the bit and the value, so the built message keeps 0.
            bitField0_ = (bitField0_ & ~0x00000002);
            birthRound_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Only one of timeCreated_ and timeCreatedBuilder_ holds the value at a time. Once the
         * field builder exists, the plain field is nulled and every read and write goes through
         * the builder.
         */
        private com.evretor.api.proto.java.Timestamp timeCreated_;
        private com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>
            timeCreatedBuilder_;

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         * @return Whether the timeCreated field is set.
         */
        public boolean hasTimeCreated() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         * @return The timeCreated.
         */
        public com.evretor.api.proto.java.Timestamp getTimeCreated() {
            // Reads from whichever holder is active. In plain mode a null value reads as the
            // default Timestamp.
            if (timeCreatedBuilder_ == null) {
                return timeCreated_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                    : timeCreated_;
            } else {
                return timeCreatedBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         */
        public Builder setTimeCreated(com.evretor.api.proto.java.Timestamp value) {
            // The null check here covers plain mode. In builder mode the value goes straight to
            // setMessage.
            if (timeCreatedBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                timeCreated_ = value;
            } else {
                timeCreatedBuilder_.setMessage(value);
            }
            // Replaces any earlier time completely, unlike mergeTimeCreated.
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         */
        public Builder setTimeCreated(
            com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
            if (timeCreatedBuilder_ == null) {
                // The passed builder is built at this moment, so later changes to it do not reach
                // this event.
                timeCreated_ = builderForValue.build();
            } else {
                timeCreatedBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         */
        public Builder mergeTimeCreated(com.evretor.api.proto.java.Timestamp value) {
            if (timeCreatedBuilder_ == null) {
                // Merges only into a time that is set and is not the shared default instance.
                // Otherwise value simply replaces the field, so merging into an unset time stores
                // value itself. The merge path goes through getTimeCreatedBuilder, which switches
                // the field to builder mode and sets bit 0x4.
                if (((bitField0_ & 0x00000004) != 0) &&
                    timeCreated_ != null &&
                    timeCreated_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
                    getTimeCreatedBuilder().mergeFrom(value);
                } else {
                    timeCreated_ = value;
                }
            } else {
                timeCreatedBuilder_.mergeFrom(value);
            }
            // In builder mode timeCreated_ is null, so this sets the bit only on the plain replace
            // path.
            if (timeCreated_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         */
        public Builder clearTimeCreated() {
            // Also discards the field builder, returning the field to plain mode for later
            // setters.
            bitField0_ = (bitField0_ & ~0x00000004);
            timeCreated_ = null;
            if (timeCreatedBuilder_ != null) {
                timeCreatedBuilder_.dispose();
                timeCreatedBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         */
        public com.evretor.api.proto.java.Timestamp.Builder getTimeCreatedBuilder() {
            // Requesting the sub-builder marks the time as present even if nothing is then set on
            // it, so an empty Timestamp will be written.
            bitField0_ |= 0x00000004;
            onChanged();
            return getTimeCreatedFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         */
        public com.evretor.api.proto.java.TimestampOrBuilder getTimeCreatedOrBuilder() {
            // Returns the live sub-builder view in builder mode. Otherwise it returns the stored
            // value, or the default Timestamp when unset.
            if (timeCreatedBuilder_ != null) {
                return timeCreatedBuilder_.getMessageOrBuilder();
            } else {
                return timeCreated_ == null ?
                    com.evretor.api.proto.java.Timestamp.getDefaultInstance() : timeCreated_;
            }
        }

        /**
         * <pre>
         * timestamp of event creation
         * </pre>
         *
         * <code>.proto.Timestamp time_created = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>
        getTimeCreatedFieldBuilder() {
            if (timeCreatedBuilder_ == null) {
                // Created lazily and seeded with the current value, which is the default Timestamp
                // when unset. It is linked to this Builder, so changes made through the
                // sub-builder mark this Builder as changed.
                timeCreatedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                    getTimeCreated(),
                    getParentForChildren(),
                    isClean());
                // Nulled because the field builder now owns the value. getTimeCreated and
                // buildPartial0 read from the builder from here on.
                timeCreated_ = null;
            }
            return timeCreatedBuilder_;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x8 records when it has been replaced by
         * a private ArrayList that may be changed in place.
         */
        private java.util.List<com.evnovia.hapi.platform.event.legacy.EventDescriptor> parents_ =
            java.util.Collections.emptyList();

        private void ensureParentsIsMutable() {
            // Copy-on-write. The first edit after construction, after a merge that adopted another
            // message's list, or after a build copies the list into a new ArrayList. Later edits
            // reuse that copy until the next build clears the bit again.
            if (!((bitField0_ & 0x00000008) != 0)) {
                parents_ = new java.util.ArrayList<com.evnovia.hapi.platform.event.legacy.EventDescriptor>(parents_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * When non-null, parents_ is null and this holds every parent, either as messages or as
         * nested builders.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
            com.evnovia.hapi.platform.event.legacy.EventDescriptor, com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder, com.evnovia.hapi.platform.event.legacy.EventDescriptorOrBuilder>
            parentsBuilder_;

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public java.util.List<com.evnovia.hapi.platform.event.legacy.EventDescriptor> getParentsList() {
            if (parentsBuilder_ == null) {
                // Returns a read-only view, not a copy, so callers cannot change the Builder's
                // list through it.
                return java.util.Collections.unmodifiableList(parents_);
            } else {
                return parentsBuilder_.getMessageList();
            }
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public int getParentsCount() {
            if (parentsBuilder_ == null) {
                return parents_.size();
            } else {
                return parentsBuilder_.getCount();
            }
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public com.evnovia.hapi.platform.event.legacy.EventDescriptor getParents(int index) {
            // Throws IndexOutOfBoundsException for an index outside the current count in either
            // mode.
            if (parentsBuilder_ == null) {
                return parents_.get(index);
            } else {
                return parentsBuilder_.getMessage(index);
            }
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder setParents(
            int index, com.evnovia.hapi.platform.event.legacy.EventDescriptor value) {
            // Replaces the parent at an existing index. The index must already be in range, as
            // List.set requires, so this cannot append.
            if (parentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureParentsIsMutable();
                parents_.set(index, value);
                onChanged();
            } else {
                parentsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder setParents(
            int index,
            com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder builderForValue) {
            // Builds the given builder now and stores the result, so later changes to that builder
            // are not seen.
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.set(index, builderForValue.build());
                onChanged();
            } else {
                parentsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder addParents(com.evnovia.hapi.platform.event.legacy.EventDescriptor value) {
            // Appends after the last parent. In plain mode a null value is rejected before the
            // list is touched.
            if (parentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureParentsIsMutable();
                parents_.add(value);
                onChanged();
            } else {
                parentsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder addParents(
            int index, com.evnovia.hapi.platform.event.legacy.EventDescriptor value) {
            // Inserts before the element now at index and shifts later parents right. An index
            // equal to the count appends.
            if (parentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureParentsIsMutable();
                parents_.add(index, value);
                onChanged();
            } else {
                parentsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder addParents(
            com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder builderForValue) {
            // Appends the message built from builderForValue at this moment.
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.add(builderForValue.build());
                onChanged();
            } else {
                parentsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder addParents(
            int index,
            com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder builderForValue) {
            // Inserts the message built now from builderForValue at index, shifting later parents
            // right.
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.add(index, builderForValue.build());
                onChanged();
            } else {
                parentsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder addAllParents(
            java.lang.Iterable<? extends com.evnovia.hapi.platform.event.legacy.EventDescriptor> values) {
            // Appends the elements in iteration order after the existing parents.
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, parents_);
                onChanged();
            } else {
                parentsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder clearParents() {
            // In plain mode the list is swapped for the shared empty list rather than cleared in
            // place, since the current list may be shared with a built message. Bit 0x8 is cleared
            // to match.
            if (parentsBuilder_ == null) {
                parents_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                parentsBuilder_.clear();
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public Builder removeParents(int index) {
            // Removes the parent at index and shifts later parents left. An index out of range
            // throws.
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.remove(index);
                onChanged();
            } else {
                parentsBuilder_.remove(index);
            }
            return this;
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder getParentsBuilder(
            int index) {
            // Switches the parents field to builder mode, and clear keeps that mode. Edits to the
            // returned builder show up in the next build.
            return getParentsFieldBuilder().getBuilder(index);
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public com.evnovia.hapi.platform.event.legacy.EventDescriptorOrBuilder getParentsOrBuilder(
            int index) {
            // Returns the stored message in plain mode, or the live view of a possibly nested
            // builder in builder mode.
            if (parentsBuilder_ == null) {
                return parents_.get(index);
            } else {
                return parentsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public java.util.List<? extends com.evnovia.hapi.platform.event.legacy.EventDescriptorOrBuilder>
        getParentsOrBuilderList() {
            // In builder mode the list may mix built messages and live sub-builders behind the
            // read-only interface.
            if (parentsBuilder_ != null) {
                return parentsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(parents_);
            }
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder addParentsBuilder() {
            // Appends an empty parent and returns its builder. The parent is written even if left
            // empty.
            return getParentsFieldBuilder().addBuilder(
                com.evnovia.hapi.platform.event.legacy.EventDescriptor.getDefaultInstance());
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder addParentsBuilder(
            int index) {
            // Inserts an empty parent at index, shifting later parents right, and returns its
            // builder.
            return getParentsFieldBuilder().addBuilder(
                index, com.evnovia.hapi.platform.event.legacy.EventDescriptor.getDefaultInstance());
        }

        /**
         *
         * <pre>
         * descriptors for self and other-parent
         * </pre>
         *
         * <code>repeated .com.evnovia.hapi.platform.event.EventDescriptor parents = 4;</code>
         */
        public java.util.List<com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder>
        getParentsBuilderList() {
            // Switches the parents field to builder mode and returns one builder per parent, in
            // order.
            return getParentsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
            com.evnovia.hapi.platform.event.legacy.EventDescriptor, com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder, com.evnovia.hapi.platform.event.legacy.EventDescriptorOrBuilder>
        getParentsFieldBuilder() {
            if (parentsBuilder_ == null) {
                // Hands the current list and its mutability bit to the new field builder, which
                // uses the flag to know whether it may change that list in place. It is linked to
                // this Builder for change notification.
                parentsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                    com.evnovia.hapi.platform.event.legacy.EventDescriptor, com.evnovia.hapi.platform.event.legacy.EventDescriptor.Builder, com.evnovia.hapi.platform.event.legacy.EventDescriptorOrBuilder>(
                    parents_,
                    ((bitField0_ & 0x00000008) != 0),
                    getParentForChildren(),
                    isClean());
                // Nulled because the field builder now owns the elements. Every parents accessor
                // checks parentsBuilder_ first for this reason.
                parents_ = null;
            }
            return parentsBuilder_;
        }

        /**
         * Like timeCreated_, only one of version_ and versionBuilder_ holds the value once the
         * field builder has been created.
         */
        private com.evretor.api.proto.java.SemanticVersion version_;
        private com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
            versionBuilder_;

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         * @return Whether the version field is set.
         */
        public boolean hasVersion() {
            // Reads Builder bit 0x10, which buildPartial0 turns into message bit 0x2.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         * @return The version.
         */
        public com.evretor.api.proto.java.SemanticVersion getVersion() {
            // Reads from whichever holder is active. In plain mode a null value reads as the
            // default SemanticVersion.
            if (versionBuilder_ == null) {
                return version_ == null ?
                    com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
            } else {
                return versionBuilder_.getMessage();
            }
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         */
        public Builder setVersion(com.evretor.api.proto.java.SemanticVersion value) {
            // The null check covers plain mode. In builder mode the value goes straight to
            // setMessage.
            if (versionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                version_ = value;
            } else {
                versionBuilder_.setMessage(value);
            }
            // Replaces any earlier version completely, unlike mergeVersion.
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         */
        public Builder setVersion(
            com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
            if (versionBuilder_ == null) {
                // The passed builder is built now, so later changes to it do not reach this event.
                version_ = builderForValue.build();
            } else {
                versionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         */
        public Builder mergeVersion(com.evretor.api.proto.java.SemanticVersion value) {
            if (versionBuilder_ == null) {
                // Merges field by field only into a version that is set and is not the shared
                // default instance. Otherwise value replaces the field. The merge path goes
                // through getVersionBuilder, which switches to builder mode and sets bit 0x10.
                if (((bitField0_ & 0x00000010) != 0) &&
                    version_ != null &&
                    version_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
                    getVersionBuilder().mergeFrom(value);
                } else {
                    version_ = value;
                }
            } else {
                versionBuilder_.mergeFrom(value);
            }
            // In builder mode version_ is null, so this sets the bit only on the plain replace
            // path.
            if (version_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         */
        public Builder clearVersion() {
            // Also discards the field builder, returning the field to plain mode for later
            // setters.
            bitField0_ = (bitField0_ & ~0x00000010);
            version_ = null;
            if (versionBuilder_ != null) {
                versionBuilder_.dispose();
                versionBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         */
        public com.evretor.api.proto.java.SemanticVersion.Builder getVersionBuilder() {
            // Requesting the sub-builder marks the version as present even if nothing is then set
            // on it.
            bitField0_ |= 0x00000010;
            onChanged();
            return getVersionFieldBuilder().getBuilder();
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         */
        public com.evretor.api.proto.java.SemanticVersionOrBuilder getVersionOrBuilder() {
            // Returns the live sub-builder view in builder mode. Otherwise it returns the stored
            // value, or the default SemanticVersion when unset.
            if (versionBuilder_ != null) {
                return versionBuilder_.getMessageOrBuilder();
            } else {
                return version_ == null ?
                    com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
            }
        }

        /**
         *
         * <pre>
         * the version number of the software that creates this event
         * </pre>
         *
         * <code>.proto.SemanticVersion version = 17;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getVersionFieldBuilder() {
            if (versionBuilder_ == null) {
                // Created lazily and seeded with the current version, or the default when unset,
                // then linked to this Builder for change notification.
                versionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                    getVersion(),
                    getParentForChildren(),
                    isClean());
                // Nulled because the field builder now owns the value from here on.
                version_ = null;
            }
            return versionBuilder_;
        }

        @java.lang.Override
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Only narrows the return type to Builder for chaining. It replaces, rather than
            // merges, the unknown fields.
            return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Adds to the unknown fields already held. mergeFrom(EventCore) relies on this to keep
            // other's unrecognized data.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.platform.event.EventCore)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.platform.event.EventCore)
    private static final com.evnovia.hapi.platform.event.legacy.EventCore DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so every field is unset and parents is an empty
        // list. It is shared by all getDefaultInstance callers and by the early return in
        // mergeFrom.
        DEFAULT_INSTANCE = new com.evnovia.hapi.platform.event.legacy.EventCore();
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<EventCore>
        PARSER = new com.google.protobuf.AbstractParser<EventCore>() {
        @java.lang.Override
        public EventCore parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses into a fresh Builder. On failure, the partly filled message is attached to
            // the thrown exception with setUnfinishedMessage, so callers can see what was read
            // before the error.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Plain I/O errors are wrapped, so this method reports every failure as
                // InvalidProtocolBufferException.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial rather than build, so the parser itself never runs the
            // initialization check.
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<EventCore> parser() {
        // Same instance that getParserForType returns and that every parseFrom overload uses.
        return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<EventCore> getParserForType() {
        return PARSER;
    }

    @java.lang.Override
    public com.evnovia.hapi.platform.event.legacy.EventCore getDefaultInstanceForType() {
        // Returns the same shared empty instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }
}
