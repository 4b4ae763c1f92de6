/*
 * Holds one protocol buffer message made of a block number, two optional Timestamps, four
 * byte-string hash fields, a preceding-item count and a repeated list of hashes, together with its
 * mutable Builder and a shared PARSER. Parsing goes through PARSER, which makes a Builder, feeds
 * the wire bytes to Builder.mergeFrom(CodedInputStream) and returns buildPartial(). Building
 * copies the Builder's fields into a new instance, guided by the Builder's presence bits. A built
 * instance serves reads, equality and hashing, and serializes through writeTo and
 * getSerializedSize, caching its size, hash and initialization result. DEFAULT_INSTANCE supplies
 * every empty value and is the starting point of each newBuilder call.
 */
package com.evretor.api.proto.java;

/**
 * Protobuf type {@code com.evnovia.hapi.node.state.blockstream.BlockStreamInfo}
 */
public final class BlockStreamInfo extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.evnovia.hapi.node.state.blockstream.BlockStreamInfo)
        BlockStreamInfoOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Presence bits for the two Timestamp fields only: 0x1 marks blockTime and 0x2 marks
   * blockEndTime. The scalar and bytes fields have no bit here; they count as present whenever
   * they differ from their default.
   */
  private int bitField0_;
  // Use BlockStreamInfo.newBuilder() to construct.
  private BlockStreamInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // The superclass takes the builder's unknown fields, while every field keeps its declared
    // initial value until Builder.buildPartial0 copies in the ones the builder has set.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance.
   */
  private BlockStreamInfo() {
    // Every bytes field and the list start at shared empty values, so no getter on a default
    // message returns null.
    trailingOutputHashes_ = com.google.protobuf.ByteString.EMPTY;
    trailingBlockHashes_ = com.google.protobuf.ByteString.EMPTY;
    inputTreeRootHash_ = com.google.protobuf.ByteString.EMPTY;
    startOfBlockStateHash_ = com.google.protobuf.ByteString.EMPTY;
    rightmostPrecedingOutputTreeHashes_ = emptyList(com.google.protobuf.ByteString.class);
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the library a blank instance with the same empty defaults as DEFAULT_INSTANCE.
    return new BlockStreamInfo();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // This descriptor drives reflective access such as setField and the field accessor table, and
    // must stay in step with the fields declared below.
    return com.evretor.api.proto.java.BlockStreamInfoOuterClass.internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder on first use; later calls
    // return the table already prepared.
    return com.evretor.api.proto.java.BlockStreamInfoOuterClass.internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evretor.api.proto.java.BlockStreamInfo.class, com.evretor.api.proto.java.BlockStreamInfo.Builder.class);
  }

  /**
   * These field numbers are used as tags in writeTo, getSerializedSize and hashCode, so changing
   * one changes both the wire format and the hash values.
   */
  public static final int BLOCK_NUMBER_FIELD_NUMBER = 1;
  /**
   * Holds an unsigned 64-bit value in a signed long: values of 2^63 and above read back as
   * negative numbers while the wire bytes stay the same.
   */
  private long blockNumber_ = 0L;
  /**
   * <code>uint64 block_number = 1;</code>
   * @return The blockNumber.
   */
  @java.lang.Override
  public long getBlockNumber() {
    return blockNumber_;
  }

  public static final int BLOCK_TIME_FIELD_NUMBER = 2;
  private Timestamp blockTime_;
  /**
   * <code>Timestamp block_time = 2;</code>
   * @return Whether the blockTime field is set.
   */
  @java.lang.Override
  public boolean hasBlockTime() {
    // Tests the message's own bit 0x1; the Builder tracks the same field with bit 0x2, and
    // buildPartial0 translates between them.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>Timestamp block_time = 2;</code>
   * @return The blockTime.
   */
  @java.lang.Override
  public Timestamp getBlockTime() {
    // Never returns null: an unset field yields the shared empty Timestamp, so only hasBlockTime
    // can tell an unset field from a zero timestamp.
    return blockTime_ == null ? Timestamp.getDefaultInstance() : blockTime_;
  }
  /**
   * <code>Timestamp block_time = 2;</code>
   */
  @java.lang.Override
  public TimestampOrBuilder getBlockTimeOrBuilder() {
    return blockTime_ == null ? Timestamp.getDefaultInstance() : blockTime_;
  }

  public static final int TRAILING_OUTPUT_HASHES_FIELD_NUMBER = 3;
  /**
   * An empty value is treated as absent: writeTo skips it and getSerializedSize does not count it.
   */
  private com.google.protobuf.ByteString trailingOutputHashes_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes trailing_output_hashes = 3;</code>
   * @return The trailingOutputHashes.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getTrailingOutputHashes() {
    return trailingOutputHashes_;
  }

  public static final int TRAILING_BLOCK_HASHES_FIELD_NUMBER = 4;
  private com.google.protobuf.ByteString trailingBlockHashes_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes trailing_block_hashes = 4;</code>
   * @return The trailingBlockHashes.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getTrailingBlockHashes() {
    return trailingBlockHashes_;
  }

  public static final int INPUT_TREE_ROOT_HASH_FIELD_NUMBER = 5;
  private com.google.protobuf.ByteString inputTreeRootHash_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes input_tree_root_hash = 5;</code>
   * @return The inputTreeRootHash.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getInputTreeRootHash() {
    return inputTreeRootHash_;
  }

  public static final int START_OF_BLOCK_STATE_HASH_FIELD_NUMBER = 6;
  private com.google.protobuf.ByteString startOfBlockStateHash_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes start_of_block_state_hash = 6;</code>
   * @return The startOfBlockStateHash.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getStartOfBlockStateHash() {
    return startOfBlockStateHash_;
  }

  public static final int NUM_PRECEDING_OUTPUT_ITEMS_FIELD_NUMBER = 7;
  /**
   * Holds an unsigned 32-bit value in an int, so values above 2147483647 appear negative in Java
   * but still serialize as the unsigned number.
   */
  private int numPrecedingOutputItems_ = 0;
  /**
   * <code>uint32 num_preceding_output_items = 7;</code>
   * @return The numPrecedingOutputItems.
   */
  @java.lang.Override
  public int getNumPrecedingOutputItems() {
    return numPrecedingOutputItems_;
  }

  public static final int RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES_FIELD_NUMBER = 8;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> rightmostPrecedingOutputTreeHashes_ = emptyList(com.google.protobuf.ByteString.class);
  /**
   * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
   * @return A list containing the rightmostPrecedingOutputTreeHashes.
   */
  @java.lang.Override
  public java.util.List<com.google.protobuf.ByteString>
      getRightmostPrecedingOutputTreeHashesList() {
    // Returns the stored list itself rather than a copy; buildPartial0 froze it before storing it.
    return rightmostPrecedingOutputTreeHashes_;
  }
  /**
   * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
   * @return The count of rightmostPrecedingOutputTreeHashes.
   */
  @java.lang.Override
  public int getRightmostPrecedingOutputTreeHashesCount() {
    return rightmostPrecedingOutputTreeHashes_.size();
  }
  /**
   * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
   * @param index The index of the element to return.
   * @return The rightmostPrecedingOutputTreeHashes at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getRightmostPrecedingOutputTreeHashes(int index) {
    // Follows the List contract, so an index outside 0 to count minus one throws
    // IndexOutOfBoundsException.
    return rightmostPrecedingOutputTreeHashes_.get(index);
  }

  public static final int BLOCK_END_TIME_FIELD_NUMBER = 9;
  private Timestamp blockEndTime_;
  /**
   * <code>Timestamp block_end_time = 9;</code>
   * @return Whether the blockEndTime field is set.
   */
  @java.lang.Override
  public boolean hasBlockEndTime() {
    // Tests the message's bit 0x2, which corresponds to the Builder's bit 0x100.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>Timestamp block_end_time = 9;</code>
   * @return The blockEndTime.
   */
  @java.lang.Override
  public Timestamp getBlockEndTime() {
    // As with blockTime, an unset field yields the empty Timestamp rather than null.
    return blockEndTime_ == null ? Timestamp.getDefaultInstance() : blockEndTime_;
  }
  /**
   * <code>Timestamp block_end_time = 9;</code>
   */
  @java.lang.Override
  public TimestampOrBuilder getBlockEndTimeOrBuilder() {
    return blockEndTime_ == null ? Timestamp.getDefaultInstance() : blockEndTime_;
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // The message has no required fields, so the first call stores 1 and every call returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending field-number order; a scalar or bytes field is skipped while
    // it holds its default, while the Timestamp fields follow their presence bits, so an
    // explicitly set zero Timestamp is still written.
    if (blockNumber_ != 0L) {
      // Writes tag 8 (field 1 shifted left by three bits, wire type 0 for varint) followed by the
      // value as a varint.
      output.writeUInt64(1, blockNumber_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      // Writes tag 18 (field 2, wire type 2 for length-delimited), then the nested Timestamp's
      // length and its bytes.
      output.writeMessage(2, getBlockTime());
    }
    if (!trailingOutputHashes_.isEmpty()) {
      // Tag 26 is field 3 with wire type 2; the byte string goes out with a varint length prefix.
      output.writeBytes(3, trailingOutputHashes_);
    }
    if (!trailingBlockHashes_.isEmpty()) {
      output.writeBytes(4, trailingBlockHashes_);
    }
    if (!inputTreeRootHash_.isEmpty()) {
      output.writeBytes(5, inputTreeRootHash_);
    }
    if (!startOfBlockStateHash_.isEmpty()) {
      output.writeBytes(6, startOfBlockStateHash_);
    }
    if (numPrecedingOutputItems_ != 0) {
      // The int is written as an unsigned 32-bit varint, so a negative Java value still encodes as
      // the unsigned number.
      output.writeUInt32(7, numPrecedingOutputItems_);
    }
    // Each element becomes its own field-8 entry with tag 66, so an empty list writes nothing and
    // element order is kept.
    for (int i = 0; i < rightmostPrecedingOutputTreeHashes_.size(); i++) {
      output.writeBytes(8, rightmostPrecedingOutputTreeHashes_.get(i));
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // Tag 74 is field 9 with wire type 2, written only when bit 0x2 is set.
      output.writeMessage(9, getBlockEndTime());
    }
    // Fields this class does not recognise, kept from parsing, are written last so they survive a
    // parse and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; caching is sound because a built message does not
    // change afterward.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition below mirrors the matching one in writeTo; they must stay in step or the
    // reported size will not match the bytes written.
    if (blockNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(1, blockNumber_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getBlockTime());
    }
    if (!trailingOutputHashes_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, trailingOutputHashes_);
    }
    if (!trailingBlockHashes_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, trailingBlockHashes_);
    }
    if (!inputTreeRootHash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, inputTreeRootHash_);
    }
    if (!startOfBlockStateHash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, startOfBlockStateHash_);
    }
    if (numPrecedingOutputItems_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(7, numPrecedingOutputItems_);
    }
    {
      // Example: two 32-byte hashes each cost one length byte plus 32 data bytes, so dataSize ends
      // at 66.
      int dataSize = 0;
      for (int i = 0; i < rightmostPrecedingOutputTreeHashes_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(rightmostPrecedingOutputTreeHashes_.get(i));
      }
      size += dataSize;
      // Adds one tag byte per element because tag 66 fits in a single varint byte; with the two
      // hashes above the field totals 68 bytes.
      size += 1 * getRightmostPrecedingOutputTreeHashesList().size();
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, getBlockEndTime());
    }
    // Unknown fields count toward the size because writeTo writes them back.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // The same reference is equal at once; an object of another type falls back to the superclass
    // comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.evretor.api.proto.java.BlockStreamInfo)) {
      return super.equals(obj);
    }
    com.evretor.api.proto.java.BlockStreamInfo other = (com.evretor.api.proto.java.BlockStreamInfo) obj;

    // Compares field by field in declaration order and stops at the first difference.
    if (getBlockNumber()
        != other.getBlockNumber()) return false;
    // A Timestamp set to zero differs here from an unset one, even though both getters return the
    // same empty Timestamp.
    if (hasBlockTime() != other.hasBlockTime()) return false;
    if (hasBlockTime()) {
      if (!getBlockTime()
          .equals(other.getBlockTime())) return false;
    }
    if (!getTrailingOutputHashes()
        .equals(other.getTrailingOutputHashes())) return false;
    if (!getTrailingBlockHashes()
        .equals(other.getTrailingBlockHashes())) return false;
    if (!getInputTreeRootHash()
        .equals(other.getInputTreeRootHash())) return false;
    if (!getStartOfBlockStateHash()
        .equals(other.getStartOfBlockStateHash())) return false;
    if (getNumPrecedingOutputItems()
        != other.getNumPrecedingOutputItems()) return false;
    // List equality is element by element in order, so the same hashes in a different order make
    // the messages unequal.
    if (!getRightmostPrecedingOutputTreeHashesList()
        .equals(other.getRightmostPrecedingOutputTreeHashesList())) return false;
    if (hasBlockEndTime() != other.hasBlockEndTime()) return false;
    if (hasBlockEndTime()) {
      if (!getBlockEndTime()
          .equals(other.getBlockEndTime())) return false;
    }
    // Unknown fields must also match, so two messages with equal known fields but different
    // unrecognised data are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero marks the hash as not computed; a hash that truly comes out as zero is recomputed on
    // each call but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41, mixes in the descriptor, then folds each field number with 37 and each value
    // with 53.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + BLOCK_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getBlockNumber());
    // Timestamps and the list contribute only when set or non-empty, matching how equals treats
    // them, so equal messages always get equal hashes.
    if (hasBlockTime()) {
      hash = (37 * hash) + BLOCK_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getBlockTime().hashCode();
    }
    hash = (37 * hash) + TRAILING_OUTPUT_HASHES_FIELD_NUMBER;
    hash = (53 * hash) + getTrailingOutputHashes().hashCode();
    hash = (37 * hash) + TRAILING_BLOCK_HASHES_FIELD_NUMBER;
    hash = (53 * hash) + getTrailingBlockHashes().hashCode();
    hash = (37 * hash) + INPUT_TREE_ROOT_HASH_FIELD_NUMBER;
    hash = (53 * hash) + getInputTreeRootHash().hashCode();
    hash = (37 * hash) + START_OF_BLOCK_STATE_HASH_FIELD_NUMBER;
    hash = (53 * hash) + getStartOfBlockStateHash().hashCode();
    hash = (37 * hash) + NUM_PRECEDING_OUTPUT_ITEMS_FIELD_NUMBER;
    hash = (53 * hash) + getNumPrecedingOutputItems();
    if (getRightmostPrecedingOutputTreeHashesCount() > 0) {
      hash = (37 * hash) + RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES_FIELD_NUMBER;
      hash = (53 * hash) + getRightmostPrecedingOutputTreeHashesList().hashCode();
    }
    if (hasBlockEndTime()) {
      hash = (37 * hash) + BLOCK_END_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getBlockEndTime().hashCode();
    }
    // Unknown fields are mixed in last with multiplier 29, in line with equals comparing them.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-based parseFrom overload delegates to PARSER; malformed input throws
   * InvalidProtocolBufferException, which carries the partly read message attached by PARSER.
   */
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // parseWithIOException rethrows an IOException raised by the stream itself instead of wrapping
    // it as a protocol error.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // be read one after another from the same stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // Reads from a CodedInputStream the caller already holds, so its position after the call is
    // the end of this message.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.BlockStreamInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from DEFAULT_INSTANCE, which toBuilder turns into a fresh empty Builder without any
    // merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evretor.api.proto.java.BlockStreamInfo prototype) {
    // Merges the prototype into an empty Builder, carrying over only its non-default scalars and
    // bytes, set Timestamps, list elements and unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a bare Builder; any other instance is
    // merged into a new one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Builds a Builder tied to a parent builder, which is notified through onChanged whenever this
    // one changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.node.state.blockstream.BlockStreamInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.node.state.blockstream.BlockStreamInfo)
      com.evretor.api.proto.java.BlockStreamInfoOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evretor.api.proto.java.BlockStreamInfoOuterClass.internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evretor.api.proto.java.BlockStreamInfoOuterClass.internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evretor.api.proto.java.BlockStreamInfo.class, com.evretor.api.proto.java.BlockStreamInfo.Builder.class);
    }

    // Construct using com.evretor.api.proto.java.BlockStreamInfo.newBuilder()
    private Builder() {
      // Nothing else is initialized here: each field starts at its declared default.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // alwaysUseFieldBuilders is a library-wide switch; when it is on, both Timestamp field
      // builders are created up front instead of on first nested access.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getBlockTimeFieldBuilder();
        getBlockEndTimeFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets every field and presence bit to match DEFAULT_INSTANCE.
      super.clear();
      bitField0_ = 0;
      blockNumber_ = 0L;
      blockTime_ = null;
      if (blockTimeBuilder_ != null) {
        // Disposing the nested builder detaches it, so edits to it can no longer reach this
        // Builder.
        blockTimeBuilder_.dispose();
        blockTimeBuilder_ = null;
      }
      trailingOutputHashes_ = com.google.protobuf.ByteString.EMPTY;
      trailingBlockHashes_ = com.google.protobuf.ByteString.EMPTY;
      inputTreeRootHash_ = com.google.protobuf.ByteString.EMPTY;
      startOfBlockStateHash_ = com.google.protobuf.ByteString.EMPTY;
      numPrecedingOutputItems_ = 0;
      // Assigns a fresh empty list rather than clearing in place, because the current list may be
      // shared with a message already built.
      rightmostPrecedingOutputTreeHashes_ = emptyList(com.google.protobuf.ByteString.class);
      blockEndTime_ = null;
      if (blockEndTimeBuilder_ != null) {
        blockEndTimeBuilder_.dispose();
        blockEndTimeBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evretor.api.proto.java.BlockStreamInfoOuterClass.internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor;
    }

    @java.lang.Override
    public com.evretor.api.proto.java.BlockStreamInfo getDefaultInstanceForType() {
      return com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance();
    }

    @java.lang.Override
    public com.evretor.api.proto.java.BlockStreamInfo build() {
      // build adds only the initialization check, and since isInitialized always returns true here
      // it never throws for this message.
      com.evretor.api.proto.java.BlockStreamInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.evretor.api.proto.java.BlockStreamInfo buildPartial() {
      // The new message starts with every field at its empty default; buildPartial0 then copies in
      // only the fields whose bits are set.
      com.evretor.api.proto.java.BlockStreamInfo result = new com.evretor.api.proto.java.BlockStreamInfo(this);
      // Skipped when no field was ever set, which leaves the result equal to the default instance.
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt tells the library the Builder's content has been handed out, so a later change is
      // reported to the parent again.
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evretor.api.proto.java.BlockStreamInfo result) {
      // Translates the Builder's nine bits (0x1 to 0x100, one per field in field-number order)
      // into the message's two Timestamp bits: Builder 0x2 becomes message 0x1 and Builder 0x100
      // becomes message 0x2.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.blockNumber_ = blockNumber_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // When a nested builder exists it holds the live value and is built; otherwise the plain
        // field is used.
        result.blockTime_ = blockTimeBuilder_ == null
            ? blockTime_
            : blockTimeBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.trailingOutputHashes_ = trailingOutputHashes_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.trailingBlockHashes_ = trailingBlockHashes_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.inputTreeRootHash_ = inputTreeRootHash_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.startOfBlockStateHash_ = startOfBlockStateHash_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.numPrecedingOutputItems_ = numPrecedingOutputItems_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        // Freezing the list before sharing it means a later edit on this Builder goes through
        // ensureRightmostPrecedingOutputTreeHashesIsMutable and works on a copy, leaving the built
        // message untouched.
        rightmostPrecedingOutputTreeHashes_.makeImmutable();
        result.rightmostPrecedingOutputTreeHashes_ = rightmostPrecedingOutputTreeHashes_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.blockEndTime_ = blockEndTimeBuilder_ == null
            ? blockEndTime_
            : blockEndTimeBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      // ORs rather than assigns, so any bits already on the result are kept.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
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
      // A message of this exact type takes the typed, field-by-field merge below; any other
      // message goes through the reflective merge in the superclass.
      if (other instanceof com.evretor.api.proto.java.BlockStreamInfo) {
        return mergeFrom((com.evretor.api.proto.java.BlockStreamInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evretor.api.proto.java.BlockStreamInfo other) {
      // Merging the default instance changes nothing, so it returns at once without firing
      // onChanged.
      if (other == com.evretor.api.proto.java.BlockStreamInfo.getDefaultInstance()) return this;
      // Scalar and bytes fields are copied only when non-default, so a merge can overwrite a value
      // here but never reset it to zero or empty.
      if (other.getBlockNumber() != 0L) {
        setBlockNumber(other.getBlockNumber());
      }
      if (other.hasBlockTime()) {
        // Merges into any Timestamp already present rather than replacing it; see mergeBlockTime.
        mergeBlockTime(other.getBlockTime());
      }
      if (other.getTrailingOutputHashes() != com.google.protobuf.ByteString.EMPTY) {
        setTrailingOutputHashes(other.getTrailingOutputHashes());
      }
      if (other.getTrailingBlockHashes() != com.google.protobuf.ByteString.EMPTY) {
        setTrailingBlockHashes(other.getTrailingBlockHashes());
      }
      if (other.getInputTreeRootHash() != com.google.protobuf.ByteString.EMPTY) {
        setInputTreeRootHash(other.getInputTreeRootHash());
      }
      if (other.getStartOfBlockStateHash() != com.google.protobuf.ByteString.EMPTY) {
        setStartOfBlockStateHash(other.getStartOfBlockStateHash());
      }
      if (other.getNumPrecedingOutputItems() != 0) {
        setNumPrecedingOutputItems(other.getNumPrecedingOutputItems());
      }
      // Appends the other message's elements after this Builder's own.
      if (!other.rightmostPrecedingOutputTreeHashes_.isEmpty()) {
        if (rightmostPrecedingOutputTreeHashes_.isEmpty()) {
          // When this list is empty it adopts the other list after freezing it, putting off a copy
          // until the next edit needs one.
          rightmostPrecedingOutputTreeHashes_ = other.rightmostPrecedingOutputTreeHashes_;
          rightmostPrecedingOutputTreeHashes_.makeImmutable();
          bitField0_ |= 0x00000080;
        } else {
          ensureRightmostPrecedingOutputTreeHashesIsMutable();
          rightmostPrecedingOutputTreeHashes_.addAll(other.rightmostPrecedingOutputTreeHashes_);
        }
        onChanged();
      }
      if (other.hasBlockEndTime()) {
        mergeBlockEndTime(other.getBlockEndTime());
      }
      // Unknown fields are merged too, so unrecognised data from both sides is kept.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The message has no required fields, so a Builder is always ready to build.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // The extension registry must not be null; pass an empty registry when no extensions are
      // used.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop; every other case value is the
          // field number shifted left by three bits and ORed with the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 8 is field 1 with wire type 0; the varint is read straight into a long.
            case 8: {
              blockNumber_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // Reads into the nested Timestamp builder, so a repeated field-2 entry merges into
              // the earlier value instead of replacing it.
              input.readMessage(
                  getBlockTimeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              // 26 is field 3 with wire type 2; a later occurrence replaces the earlier bytes, so
              // the last one wins.
              trailingOutputHashes_ = input.readBytes();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              // 34 is field 4, handled the same way as field 3.
              trailingBlockHashes_ = input.readBytes();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              // 42 is field 5, last occurrence wins.
              inputTreeRootHash_ = input.readBytes();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              // 50 is field 6, last occurrence wins.
              startOfBlockStateHash_ = input.readBytes();
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            case 56: {
              // 56 is field 7 with wire type 0, read as an unsigned 32-bit varint into an int.
              numPrecedingOutputItems_ = input.readUInt32();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 66: {
              // 66 is field 8 with wire type 2; each occurrence appends one element in wire order,
              // and ensureRightmostPrecedingOutputTreeHashesIsMutable sets bit 0x80.
              com.google.protobuf.ByteString v = input.readBytes();
              ensureRightmostPrecedingOutputTreeHashesIsMutable();
              rightmostPrecedingOutputTreeHashes_.add(v);
              break;
            } // case 66
            case 74: {
              // 74 is field 9; like field 2, a repeated entry merges into the earlier value.
              input.readMessage(
                  getBlockEndTimeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            default: {
              // Unrecognised tags are stored as unknown fields; a false return means an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when the parse error wrapped one, otherwise the
        // protocol exception itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so fields read before the error are still reported as a
        // change.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One bit per field in field-number order, from 0x1 for blockNumber up to 0x100 for
     * blockEndTime; buildPartial0 copies only fields whose bit is set.
     */
    private int bitField0_;

    private long blockNumber_ ;
    /**
     * <code>uint64 block_number = 1;</code>
     * @return The blockNumber.
     */
    @java.lang.Override
    public long getBlockNumber() {
      return blockNumber_;
    }
    /**
     * <code>uint64 block_number = 1;</code>
     * @param value The blockNumber to set.
     * @return This builder for chaining.
     */
    public Builder setBlockNumber(long value) {

      blockNumber_ = value;
      // Sets bit 0x1 even for 0, yet a zero is still not written on the wire, because writeTo
      // tests the value rather than a bit.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 block_number = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearBlockNumber() {
      // Clearing drops bit 0x1 so buildPartial0 leaves the built message's default of 0 in place.
      bitField0_ = (bitField0_ & ~0x00000001);
      blockNumber_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Holds the value until a nested builder is requested; after that blockTimeBuilder_ owns the
     * value and this field stays null.
     */
    private Timestamp blockTime_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> blockTimeBuilder_;
    /**
     * <code>Timestamp block_time = 2;</code>
     * @return Whether the blockTime field is set.
     */
    public boolean hasBlockTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     * @return The blockTime.
     */
    public Timestamp getBlockTime() {
      // Reads from whichever of the two holders currently owns the value, and falls back to the
      // empty Timestamp when neither has one.
      if (blockTimeBuilder_ == null) {
        return blockTime_ == null ? Timestamp.getDefaultInstance() : blockTime_;
      } else {
        return blockTimeBuilder_.getMessage();
      }
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     */
    public Builder setBlockTime(Timestamp value) {
      if (blockTimeBuilder_ == null) {
        // When no nested builder exists, null is rejected with NullPointerException before
        // anything changes.
        if (value == null) {
          throw new NullPointerException();
        }
        blockTime_ = value;
      } else {
        // With a nested builder in place the value goes through it, keeping that builder the
        // single owner.
        blockTimeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     */
    public Builder setBlockTime(
        Timestamp.Builder builderForValue) {
      if (blockTimeBuilder_ == null) {
        // The given builder is built now, so later edits to it do not reach this field.
        blockTime_ = builderForValue.build();
      } else {
        blockTimeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     */
    public Builder mergeBlockTime(Timestamp value) {
      if (blockTimeBuilder_ == null) {
        // Merges field by field only when a non-default value is already present; otherwise the
        // incoming Timestamp replaces the field. Example: an existing 5 seconds merged with a
        // Timestamp holding only 7 nanos gives 5 seconds and 7 nanos.
        if (((bitField0_ & 0x00000002) != 0) &&
          blockTime_ != null &&
          blockTime_ != Timestamp.getDefaultInstance()) {
          getBlockTimeBuilder().mergeFrom(value);
        } else {
          blockTime_ = value;
        }
      } else {
        blockTimeBuilder_.mergeFrom(value);
      }
      if (blockTime_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     */
    public Builder clearBlockTime() {
      // Clears bit 0x2 and drops both holders, disposing the nested builder so its later edits
      // have no effect here.
      bitField0_ = (bitField0_ & ~0x00000002);
      blockTime_ = null;
      if (blockTimeBuilder_ != null) {
        blockTimeBuilder_.dispose();
        blockTimeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     */
    public Timestamp.Builder getBlockTimeBuilder() {
      // Marks the field present before returning the editable nested builder, so even an untouched
      // nested builder makes the field count as set and be written.
      bitField0_ |= 0x00000002;
      onChanged();
      return getBlockTimeFieldBuilder().getBuilder();
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     */
    public TimestampOrBuilder getBlockTimeOrBuilder() {
      // Returns a live view when a nested builder exists, so its later edits show through the
      // returned object.
      if (blockTimeBuilder_ != null) {
        return blockTimeBuilder_.getMessageOrBuilder();
      } else {
        return blockTime_ == null ?
            Timestamp.getDefaultInstance() : blockTime_;
      }
    }
    /**
     * <code>Timestamp block_time = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getBlockTimeFieldBuilder() {
      if (blockTimeBuilder_ == null) {
        // Seeds the nested builder with the current value and links it to this Builder for change
        // notices.
        blockTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getBlockTime(),
                getParentForChildren(),
                isClean());
        // Nulls the plain field so the value has a single owner from here on.
        blockTime_ = null;
      }
      return blockTimeBuilder_;
    }

    private com.google.protobuf.ByteString trailingOutputHashes_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes trailing_output_hashes = 3;</code>
     * @return The trailingOutputHashes.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTrailingOutputHashes() {
      return trailingOutputHashes_;
    }
    /**
     * <code>bytes trailing_output_hashes = 3;</code>
     * @param value The trailingOutputHashes to set.
     * @return This builder for chaining.
     */
    public Builder setTrailingOutputHashes(com.google.protobuf.ByteString value) {
      // Null is rejected; use clearTrailingOutputHashes to return to the empty value.
      if (value == null) { throw new NullPointerException(); }
      trailingOutputHashes_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>bytes trailing_output_hashes = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTrailingOutputHashes() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Resets to the default instance's value, the empty byte string, which writeTo then skips.
      trailingOutputHashes_ = getDefaultInstance().getTrailingOutputHashes();
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString trailingBlockHashes_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes trailing_block_hashes = 4;</code>
     * @return The trailingBlockHashes.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTrailingBlockHashes() {
      return trailingBlockHashes_;
    }
    /**
     * <code>bytes trailing_block_hashes = 4;</code>
     * @param value The trailingBlockHashes to set.
     * @return This builder for chaining.
     */
    public Builder setTrailingBlockHashes(com.google.protobuf.ByteString value) {
      // Null is rejected; use clearTrailingBlockHashes instead.
      if (value == null) { throw new NullPointerException(); }
      trailingBlockHashes_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>bytes trailing_block_hashes = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTrailingBlockHashes() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Resets to the empty byte string taken from the default instance.
      trailingBlockHashes_ = getDefaultInstance().getTrailingBlockHashes();
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString inputTreeRootHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes input_tree_root_hash = 5;</code>
     * @return The inputTreeRootHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getInputTreeRootHash() {
      return inputTreeRootHash_;
    }
    /**
     * <code>bytes input_tree_root_hash = 5;</code>
     * @param value The inputTreeRootHash to set.
     * @return This builder for chaining.
     */
    public Builder setInputTreeRootHash(com.google.protobuf.ByteString value) {
      // Null is rejected; use clearInputTreeRootHash instead.
      if (value == null) { throw new NullPointerException(); }
      inputTreeRootHash_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>bytes input_tree_root_hash = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearInputTreeRootHash() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Resets to the empty byte string taken from the default instance.
      inputTreeRootHash_ = getDefaultInstance().getInputTreeRootHash();
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString startOfBlockStateHash_ = com.google.protobuf.ByteString.EMPTY;
    private int numPrecedingOutputItems_;
    /**
     * <code>bytes start_of_block_state_hash = 6;</code>
     * @return The startOfBlockStateHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getStartOfBlockStateHash() {
      return startOfBlockStateHash_;
    }
    /**
     * <code>bytes start_of_block_state_hash = 6;</code>
     * @param value The startOfBlockStateHash to set.
     * @return This builder for chaining.
     */
    public Builder setStartOfBlockStateHash(com.google.protobuf.ByteString value) {
      // Null is rejected; use clearStartOfBlockStateHash instead.
      if (value == null) { throw new NullPointerException(); }
      startOfBlockStateHash_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>bytes start_of_block_state_hash = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartOfBlockStateHash() {
      bitField0_ = (bitField0_ & ~0x00000020);
      // Resets to the empty byte string taken from the default instance.
      startOfBlockStateHash_ = getDefaultInstance().getStartOfBlockStateHash();
      onChanged();
      return this;
    }

    /**
     * <code>uint32 num_preceding_output_items = 7;</code>
     * @return The numPrecedingOutputItems.
     */
    @java.lang.Override
    public int getNumPrecedingOutputItems() {
      return numPrecedingOutputItems_;
    }
    /**
     * <code>uint32 num_preceding_output_items = 7;</code>
     * @param value The numPrecedingOutputItems to set.
     * @return This builder for chaining.
     */
    public Builder setNumPrecedingOutputItems(int value) {

      // Any int is accepted; a negative value stands for the unsigned number above 2147483647 when
      // written.
      numPrecedingOutputItems_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 num_preceding_output_items = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumPrecedingOutputItems() {
      bitField0_ = (bitField0_ & ~0x00000040);
      // Back to 0, which writeTo treats as absent.
      numPrecedingOutputItems_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> rightmostPrecedingOutputTreeHashes_ = emptyList(com.google.protobuf.ByteString.class);
    private void ensureRightmostPrecedingOutputTreeHashesIsMutable() {
      // Copy-on-write: the list is copied only when frozen, as after a build, after
      // getRightmostPrecedingOutputTreeHashesList, or after adopting another message's list.
      if (!rightmostPrecedingOutputTreeHashes_.isModifiable()) {
        rightmostPrecedingOutputTreeHashes_ = makeMutableCopy(rightmostPrecedingOutputTreeHashes_);
      }
      // Bit 0x80 is set on every path, so any mutating call marks the list as set.
      bitField0_ |= 0x00000080;
    }
    /**
     * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
     * @return A list containing the rightmostPrecedingOutputTreeHashes.
     */
    public java.util.List<com.google.protobuf.ByteString>
        getRightmostPrecedingOutputTreeHashesList() {
      // Freezes the list before returning it, so the caller cannot change it through this view and
      // the next edit on this Builder works on a fresh copy.
      rightmostPrecedingOutputTreeHashes_.makeImmutable();
      return rightmostPrecedingOutputTreeHashes_;
    }
    /**
     * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
     * @return The count of rightmostPrecedingOutputTreeHashes.
     */
    public int getRightmostPrecedingOutputTreeHashesCount() {
      return rightmostPrecedingOutputTreeHashes_.size();
    }
    /**
     * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
     * @param index The index of the element to return.
     * @return The rightmostPrecedingOutputTreeHashes at the given index.
     */
    public com.google.protobuf.ByteString getRightmostPrecedingOutputTreeHashes(int index) {
      return rightmostPrecedingOutputTreeHashes_.get(index);
    }
    /**
     * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
     * @param index The index to set the value at.
     * @param value The rightmostPrecedingOutputTreeHashes to set.
     * @return This builder for chaining.
     */
    public Builder setRightmostPrecedingOutputTreeHashes(
        int index, com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureRightmostPrecedingOutputTreeHashesIsMutable();
      // Replaces an existing element; an index outside the current size throws
      // IndexOutOfBoundsException.
      rightmostPrecedingOutputTreeHashes_.set(index, value);
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
     * @param value The rightmostPrecedingOutputTreeHashes to add.
     * @return This builder for chaining.
     */
    public Builder addRightmostPrecedingOutputTreeHashes(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureRightmostPrecedingOutputTreeHashesIsMutable();
      // Appends at the end, so the list keeps insertion order, which is also its wire order.
      rightmostPrecedingOutputTreeHashes_.add(value);
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
     * @param values The rightmostPrecedingOutputTreeHashes to add.
     * @return This builder for chaining.
     */
    public Builder addAllRightmostPrecedingOutputTreeHashes(
        java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
      ensureRightmostPrecedingOutputTreeHashesIsMutable();
      // Appends the values in iteration order after the existing elements.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, rightmostPrecedingOutputTreeHashes_);
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>repeated bytes rightmost_preceding_output_tree_hashes = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearRightmostPrecedingOutputTreeHashes() {
      // Assigns a fresh empty list instead of clearing in place, since the old list may be shared
      // with a built message.
      rightmostPrecedingOutputTreeHashes_ = emptyList(com.google.protobuf.ByteString.class);
      bitField0_ = (bitField0_ & ~0x00000080);
      onChanged();
      return this;
    }

    /**
     * Same two-holder scheme as blockTime, tracked by Builder bit 0x100 instead of 0x2.
     */
    private Timestamp blockEndTime_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> blockEndTimeBuilder_;
    /**
     * <code>Timestamp block_end_time = 9;</code>
     * @return Whether the blockEndTime field is set.
     */
    public boolean hasBlockEndTime() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     * @return The blockEndTime.
     */
    public Timestamp getBlockEndTime() {
      // Reads from whichever holder owns the value, falling back to the empty Timestamp.
      if (blockEndTimeBuilder_ == null) {
        return blockEndTime_ == null ? Timestamp.getDefaultInstance() : blockEndTime_;
      } else {
        return blockEndTimeBuilder_.getMessage();
      }
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     */
    public Builder setBlockEndTime(Timestamp value) {
      if (blockEndTimeBuilder_ == null) {
        // Rejected only on the plain-field path, before anything changes.
        if (value == null) {
          throw new NullPointerException();
        }
        blockEndTime_ = value;
      } else {
        blockEndTimeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     */
    public Builder setBlockEndTime(
        Timestamp.Builder builderForValue) {
      if (blockEndTimeBuilder_ == null) {
        // Built now, so later edits to the given builder do not reach this field.
        blockEndTime_ = builderForValue.build();
      } else {
        blockEndTimeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     */
    public Builder mergeBlockEndTime(Timestamp value) {
      if (blockEndTimeBuilder_ == null) {
        // Merges field by field only when a non-default value is already present; otherwise the
        // incoming Timestamp replaces the field.
        if (((bitField0_ & 0x00000100) != 0) &&
          blockEndTime_ != null &&
          blockEndTime_ != Timestamp.getDefaultInstance()) {
          getBlockEndTimeBuilder().mergeFrom(value);
        } else {
          blockEndTime_ = value;
        }
      } else {
        blockEndTimeBuilder_.mergeFrom(value);
      }
      if (blockEndTime_ != null) {
        bitField0_ |= 0x00000100;
        onChanged();
      }
      return this;
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     */
    public Builder clearBlockEndTime() {
      // Clears bit 0x100 and disposes any nested builder.
      bitField0_ = (bitField0_ & ~0x00000100);
      blockEndTime_ = null;
      if (blockEndTimeBuilder_ != null) {
        blockEndTimeBuilder_.dispose();
        blockEndTimeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     */
    public Timestamp.Builder getBlockEndTimeBuilder() {
      // Marks the field present before handing out the editable nested builder.
      bitField0_ |= 0x00000100;
      onChanged();
      return getBlockEndTimeFieldBuilder().getBuilder();
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     */
    public TimestampOrBuilder getBlockEndTimeOrBuilder() {
      // Returns a live view when a nested builder exists.
      if (blockEndTimeBuilder_ != null) {
        return blockEndTimeBuilder_.getMessageOrBuilder();
      } else {
        return blockEndTime_ == null ?
            Timestamp.getDefaultInstance() : blockEndTime_;
      }
    }
    /**
     * <code>Timestamp block_end_time = 9;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getBlockEndTimeFieldBuilder() {
      if (blockEndTimeBuilder_ == null) {
        // Seeds the nested builder from the current value and links it to this Builder for change
        // notices.
        blockEndTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getBlockEndTime(),
                getParentForChildren(),
                isClean());
        // Nulls the plain field so the nested builder is the only owner.
        blockEndTime_ = null;
      }
      return blockEndTimeBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces the whole unknown-field set, dropping any unknown data read earlier.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Combines the given unknown fields with the ones already held.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.node.state.blockstream.BlockStreamInfo)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.node.state.blockstream.BlockStreamInfo)
  private static final com.evretor.api.proto.java.BlockStreamInfo DEFAULT_INSTANCE;
  static {
    // Made once when the class loads; every field holds its empty default, and newBuilder and
    // getDefaultInstance share this one instance.
    DEFAULT_INSTANCE = new com.evretor.api.proto.java.BlockStreamInfo();
  }

  public static com.evretor.api.proto.java.BlockStreamInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<BlockStreamInfo>
      PARSER = new com.google.protobuf.AbstractParser<BlockStreamInfo>() {
    @java.lang.Override
    public BlockStreamInfo parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse starts from a fresh empty Builder, so no state carries over between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure path attaches the partly built message, so callers can see what was read
        // before the error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-field failure is turned into the same protocol exception type, with the
        // partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped as a protocol exception, again with the partial
        // message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns without the initialization check that build adds.
      return builder.buildPartial();
    }
  };

  /**
   * Gives callers the same shared PARSER that every parseFrom overload uses.
   */
  public static com.google.protobuf.Parser<BlockStreamInfo> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<BlockStreamInfo> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.evretor.api.proto.java.BlockStreamInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
