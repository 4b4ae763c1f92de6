package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.GeneratedMessageV3;
import com.evretor.api.proto.java.BlockHashAlgorithm;

/**
 * <pre>
 * A block header contains the versioning information that describes all data
 * in that block.
 * </pre>
 *
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.BlockHeader}
 */
public final class BlockHeader extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.output.BlockHeader)
    BlockHeaderOrBuilder {
private static final long serialVersionUID = 0L;
  // Use BlockHeader.newBuilder() to construct.
  private BlockHeader(GeneratedMessageV3.Builder<?> builder) {
    // Field values are filled in afterwards by the builder's buildPartial0, not here.
    super(builder);
  }
  /**
   * Used for the shared default instance and by newInstance. It sets the two scalar fields to
   * their zero values, and every message field stays unset.
   */
  private BlockHeader() {
    previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
    hashAlgorithm_ = 0;
  }

  @SuppressWarnings({"unused"})
  @Override
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the base class an empty header with every field at its default.
    return new BlockHeader();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return BlockHeaderOuterClass.internal_static_com_evnovia_hapi_block_stream_output_BlockHeader_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to these two classes on first use. The class pair must match
    // this message and its builder.
    return BlockHeaderOuterClass.internal_static_com_evnovia_hapi_block_stream_output_BlockHeader_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.stream.output.protoc.BlockHeader.class, com.evnovia.hapi.block.stream.output.protoc.BlockHeader.Builder.class);
  }

  /**
   * Presence bits for the message-typed fields only: 0x01 hapi_proto_version, 0x02
   * software_version, 0x04 first_transaction_consensus_time, 0x08 address_book_version. Scalar
   * fields carry no presence and count as absent when zero or empty.
   */
  private int bitField0_;
  public static final int HAPI_PROTO_VERSION_FIELD_NUMBER = 1;
  private com.evretor.api.proto.java.SemanticVersion hapiProtoVersion_;
  /**
   * <pre>
   * Semantic Version of the HAPI protobuf schema used to define this structure
   * </pre>
   *
   * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
   * @return Whether the hapiProtoVersion field is set.
   */
  @Override
  public boolean hasHapiProtoVersion() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Semantic Version of the HAPI protobuf schema used to define this structure
   * </pre>
   *
   * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
   * @return The hapiProtoVersion.
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersion getHapiProtoVersion() {
    // Never returns null. An unset field reads as the default instance, so use hasHapiProtoVersion
    // to tell unset from empty.
    return hapiProtoVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : hapiProtoVersion_;
  }
  /**
   * <pre>
   * Semantic Version of the HAPI protobuf schema used to define this structure
   * </pre>
   *
   * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getHapiProtoVersionOrBuilder() {
    return hapiProtoVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : hapiProtoVersion_;
  }

  public static final int SOFTWARE_VERSION_FIELD_NUMBER = 2;
  private com.evretor.api.proto.java.SemanticVersion softwareVersion_;
  /**
   * <pre>
   * Semantic version of the HAPI software package that produced the block stream
   * </pre>
   *
   * <code>.proto.SemanticVersion software_version = 2;</code>
   * @return Whether the softwareVersion field is set.
   */
  @Override
  public boolean hasSoftwareVersion() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * Semantic version of the HAPI software package that produced the block stream
   * </pre>
   *
   * <code>.proto.SemanticVersion software_version = 2;</code>
   * @return The softwareVersion.
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersion getSoftwareVersion() {
    return softwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
  }
  /**
   * <pre>
   * Semantic version of the HAPI software package that produced the block stream
   * </pre>
   *
   * <code>.proto.SemanticVersion software_version = 2;</code>
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getSoftwareVersionOrBuilder() {
    return softwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
  }

  public static final int NUMBER_FIELD_NUMBER = 3;
  private long number_ = 0L;
  /**
   * <pre>
   * The non-negative block number for block in which this stream item appears
   * </pre>
   *
   * <code>uint64 number = 3;</code>
   * @return The number.
   */
  @Override
  public long getNumber() {
    return number_;
  }

  public static final int PREVIOUS_BLOCK_HASH_FIELD_NUMBER = 4;
  private com.google.protobuf.ByteString previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <pre>
   * A byte array hash value of the previous block in the block stream.
   * </pre>
   *
   * <code>bytes previous_block_hash = 4;</code>
   * @return The previousBlockHash.
   */
  @Override
  public com.google.protobuf.ByteString getPreviousBlockHash() {
    return previousBlockHash_;
  }

  public static final int FIRST_TRANSACTION_CONSENSUS_TIME_FIELD_NUMBER = 5;
  private com.evretor.api.proto.java.Timestamp firstTransactionConsensusTime_;
  /**
   * <pre>
   * The consensus timestamp of the first transaction in the block in which
   * this stream item appears.
   * </pre>
   *
   * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
   * @return Whether the firstTransactionConsensusTime field is set.
   */
  @Override
  public boolean hasFirstTransactionConsensusTime() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <pre>
   * The consensus timestamp of the first transaction in the block in which
   * this stream item appears.
   * </pre>
   *
   * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
   * @return The firstTransactionConsensusTime.
   */
  @Override
  public com.evretor.api.proto.java.Timestamp getFirstTransactionConsensusTime() {
    // Never returns null. An unset field reads as the default timestamp, so use
    // hasFirstTransactionConsensusTime to tell unset from zero.
    return firstTransactionConsensusTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : firstTransactionConsensusTime_;
  }
  /**
   * <pre>
   * The consensus timestamp of the first transaction in the block in which
   * this stream item appears.
   * </pre>
   *
   * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
   */
  @Override
  public com.evretor.api.proto.java.TimestampOrBuilder getFirstTransactionConsensusTimeOrBuilder() {
    return firstTransactionConsensusTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : firstTransactionConsensusTime_;
  }

  public static final int HASH_ALGORITHM_FIELD_NUMBER = 6;
  private int hashAlgorithm_ = 0;
  /**
   * <pre>
   * The algorithm used for hashing data in this block
   * </pre>
   *
   * <code>.proto.BlockHashAlgorithm hash_algorithm = 6;</code>
   * @return The enum numeric value on the wire for hashAlgorithm.
   */
  @Override public int getHashAlgorithmValue() {
    return hashAlgorithm_;
  }
  /**
   * <pre>
   * The algorithm used for hashing data in this block
   * </pre>
   *
   * <code>.proto.BlockHashAlgorithm hash_algorithm = 6;</code>
   * @return The hashAlgorithm.
   */
  @Override public BlockHashAlgorithm getHashAlgorithm() {
    // Numbers with no constant in BlockHashAlgorithm read as UNRECOGNIZED, while
    // getHashAlgorithmValue keeps the raw number.
    BlockHashAlgorithm result = BlockHashAlgorithm.forNumber(hashAlgorithm_);
    return result == null ? BlockHashAlgorithm.UNRECOGNIZED : result;
  }

  public static final int ADDRESS_BOOK_VERSION_FIELD_NUMBER = 7;
  private com.evretor.api.proto.java.SemanticVersion addressBookVersion_;
  /**
   * <pre>
   * The version of the NodeAddressBook used to sync this block.
   * </pre>
   *
   * <code>.proto.SemanticVersion address_book_version = 7;</code>
   * @return Whether the addressBookVersion field is set.
   */
  @Override
  public boolean hasAddressBookVersion() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <pre>
   * The version of the NodeAddressBook used to sync this block.
   * </pre>
   *
   * <code>.proto.SemanticVersion address_book_version = 7;</code>
   * @return The addressBookVersion.
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersion getAddressBookVersion() {
    return addressBookVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
  }
  /**
   * <pre>
   * The version of the NodeAddressBook used to sync this block.
   * </pre>
   *
   * <code>.proto.SemanticVersion address_book_version = 7;</code>
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getAddressBookVersionOrBuilder() {
    return addressBookVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
  }

  /**
   * -1 means not yet computed, 1 means true and 0 means false. With no required fields, this
   * always settles on true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      // Message fields are written according to their presence bit, so a field set to an empty
      // message is still emitted.
      output.writeMessage(1, getHapiProtoVersion());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getSoftwareVersion());
    }
    // uint64 is written unsigned, so a negative long goes out as a value of 2^63 or more. For
    // example, -1L takes ten varint bytes plus one tag byte.
    if (number_ != 0L) {
      output.writeUInt64(3, number_);
    }
    // Empty bytes count as absent and are not written.
    if (!previousBlockHash_.isEmpty()) {
      output.writeBytes(4, previousBlockHash_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(5, getFirstTransactionConsensusTime());
    }
    // Field 6 is left out when it holds the number of SHA2_384. getSerializedSize applies the same
    // test, and the two must stay in step or the cached size will not match the bytes written.
    if (hashAlgorithm_ != BlockHashAlgorithm.SHA2_384.getNumber()) {
      output.writeEnum(6, hashAlgorithm_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(7, getAddressBookVersion());
    }
    // Unknown fields are written last, after all known fields in field-number order.
    getUnknownFields().writeTo(output);
  }

  /**
   * Must count exactly the fields writeTo emits, under the same conditions. For example, number 5
   * adds 2 bytes: one tag byte and one varint byte. A 48-byte previous hash adds 50 bytes: a tag
   * byte, a length byte and the 48 data bytes. The total is cached in memoizedSize, which holds
   * only because a built header never changes.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getHapiProtoVersion());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getSoftwareVersion());
    }
    if (number_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(3, number_);
    }
    if (!previousBlockHash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, previousBlockHash_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getFirstTransactionConsensusTime());
    }
    if (hashAlgorithm_ != BlockHashAlgorithm.SHA2_384.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(6, hashAlgorithm_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, getAddressBookVersion());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.evnovia.hapi.block.stream.output.protoc.BlockHeader)) {
      // Objects that are not BlockHeaders fall back to the base comparison.
      return super.equals(obj);
    }
    com.evnovia.hapi.block.stream.output.protoc.BlockHeader other = (com.evnovia.hapi.block.stream.output.protoc.BlockHeader) obj;

    // An unset message field differs from one set to an empty value, even though both getters
    // return the default instance.
    if (hasHapiProtoVersion() != other.hasHapiProtoVersion()) return false;
    if (hasHapiProtoVersion()) {
      if (!getHapiProtoVersion()
          .equals(other.getHapiProtoVersion())) return false;
    }
    if (hasSoftwareVersion() != other.hasSoftwareVersion()) return false;
    if (hasSoftwareVersion()) {
      if (!getSoftwareVersion()
          .equals(other.getSoftwareVersion())) return false;
    }
    if (getNumber()
        != other.getNumber()) return false;
    if (!getPreviousBlockHash()
        .equals(other.getPreviousBlockHash())) return false;
    if (hasFirstTransactionConsensusTime() != other.hasFirstTransactionConsensusTime()) return false;
    if (hasFirstTransactionConsensusTime()) {
      if (!getFirstTransactionConsensusTime()
          .equals(other.getFirstTransactionConsensusTime())) return false;
    }
    // Raw numbers are compared, so two different unrecognized algorithm numbers are still told
    // apart.
    if (hashAlgorithm_ != other.hashAlgorithm_) return false;
    if (hasAddressBookVersion() != other.hasAddressBookVersion()) return false;
    if (hasAddressBookVersion()) {
      if (!getAddressBookVersion()
          .equals(other.getAddressBookVersion())) return false;
    }
    // Headers that differ only in unknown fields are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means "not computed", so a header whose hash really works out to 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor sets this type's hashes apart from other message types that hold
    // the same field values.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasHapiProtoVersion()) {
      // The field number is mixed in before the value, so the same value in different fields
      // hashes differently.
      hash = (37 * hash) + HAPI_PROTO_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getHapiProtoVersion().hashCode();
    }
    if (hasSoftwareVersion()) {
      hash = (37 * hash) + SOFTWARE_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getSoftwareVersion().hashCode();
    }
    // Scalars are always mixed in, matching equals, which compares them without presence.
    hash = (37 * hash) + NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNumber());
    hash = (37 * hash) + PREVIOUS_BLOCK_HASH_FIELD_NUMBER;
    hash = (53 * hash) + getPreviousBlockHash().hashCode();
    if (hasFirstTransactionConsensusTime()) {
      hash = (37 * hash) + FIRST_TRANSACTION_CONSENSUS_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getFirstTransactionConsensusTime().hashCode();
    }
    hash = (37 * hash) + HASH_ALGORITHM_FIELD_NUMBER;
    hash = (53 * hash) + hashAlgorithm_;
    if (hasAddressBookVersion()) {
      hash = (37 * hash) + ADDRESS_BOOK_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getAddressBookVersion().hashCode();
    }
    // Unknown fields also take part, matching equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parse method delegates to PARSER. Malformed data surfaces as
   * InvalidProtocolBufferException.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream input can also fail with a plain IOException from the stream itself.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then exactly that many bytes, so several headers can follow one
   * another in one stream. Returns null when the stream is already at its end.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evnovia.hapi.block.stream.output.protoc.BlockHeader prototype) {
    // The prototype is merged into a new builder, so the prototype itself is not modified.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh builder. Any other instance is
    // merged into one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * A block header contains the versioning information that describes all data
   * in that block.
   * </pre>
   *
   * Protobuf type {@code com.evnovia.hapi.block.stream.output.BlockHeader}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.output.BlockHeader)
      com.evnovia.hapi.block.stream.output.protoc.BlockHeaderOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return BlockHeaderOuterClass.internal_static_com_evnovia_hapi_block_stream_output_BlockHeader_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BlockHeaderOuterClass.internal_static_com_evnovia_hapi_block_stream_output_BlockHeader_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.stream.output.protoc.BlockHeader.class, com.evnovia.hapi.block.stream.output.protoc.BlockHeader.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.output.protoc.BlockHeader.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When alwaysUseFieldBuilders is set, every nested builder is created up front instead of on
      // first access.
      if (com.evnovia.hapi.block.stream.output.protoc.BlockHeader.alwaysUseFieldBuilders) {
        getHapiProtoVersionFieldBuilder();
        getSoftwareVersionFieldBuilder();
        getFirstTransactionConsensusTimeFieldBuilder();
        getAddressBookVersionFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Clears every presence bit at once; each field value is then reset below.
      bitField0_ = 0;
      // Nested builders are disposed and dropped, so they stop forwarding changes to this builder
      // and the next access starts from the default.
      hapiProtoVersion_ = null;
      if (hapiProtoVersionBuilder_ != null) {
        hapiProtoVersionBuilder_.dispose();
        hapiProtoVersionBuilder_ = null;
      }
      softwareVersion_ = null;
      if (softwareVersionBuilder_ != null) {
        softwareVersionBuilder_.dispose();
        softwareVersionBuilder_ = null;
      }
      number_ = 0L;
      previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
      firstTransactionConsensusTime_ = null;
      if (firstTransactionConsensusTimeBuilder_ != null) {
        firstTransactionConsensusTimeBuilder_.dispose();
        firstTransactionConsensusTimeBuilder_ = null;
      }
      hashAlgorithm_ = 0;
      addressBookVersion_ = null;
      if (addressBookVersionBuilder_ != null) {
        addressBookVersionBuilder_.dispose();
        addressBookVersionBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return BlockHeaderOuterClass.internal_static_com_evnovia_hapi_block_stream_output_BlockHeader_descriptor;
    }

    @Override
    public com.evnovia.hapi.block.stream.output.protoc.BlockHeader getDefaultInstanceForType() {
      return com.evnovia.hapi.block.stream.output.protoc.BlockHeader.getDefaultInstance();
    }

    @Override
    public com.evnovia.hapi.block.stream.output.protoc.BlockHeader build() {
      com.evnovia.hapi.block.stream.output.protoc.BlockHeader result = buildPartial();
      // Never throws for this type, because isInitialized always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.evnovia.hapi.block.stream.output.protoc.BlockHeader buildPartial() {
      com.evnovia.hapi.block.stream.output.protoc.BlockHeader result = new com.evnovia.hapi.block.stream.output.protoc.BlockHeader(this);
      // With no builder bit set, no field was touched. The result then keeps its initializers:
      // number 0, an empty hash, algorithm number 0 and every message field unset.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Copies builder state into the new message. The two bit sets differ. The builder keeps one
     * bit per field, 0x01 to 0x40 in field order. The message keeps bits only for its four
     * message-typed fields. So builder bit 0x10 becomes message bit 0x04, and builder bit 0x40
     * becomes message bit 0x08. A scalar whose builder bit is clear keeps the message's own field
     * initializer.
     */
    private void buildPartial0(com.evnovia.hapi.block.stream.output.protoc.BlockHeader result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.hapiProtoVersion_ = hapiProtoVersionBuilder_ == null
            ? hapiProtoVersion_
            : hapiProtoVersionBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.softwareVersion_ = softwareVersionBuilder_ == null
            ? softwareVersion_
            : softwareVersionBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.number_ = number_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.previousBlockHash_ = previousBlockHash_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.firstTransactionConsensusTime_ = firstTransactionConsensusTimeBuilder_ == null
            ? firstTransactionConsensusTime_
            : firstTransactionConsensusTimeBuilder_.build();
        // Builder bit 0x10 (field 5) maps to message bit 0x04.
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.hashAlgorithm_ = hashAlgorithm_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.addressBookVersion_ = addressBookVersionBuilder_ == null
            ? addressBookVersion_
            : addressBookVersionBuilder_.build();
        // Builder bit 0x40 (field 7) maps to message bit 0x08.
        to_bitField0_ |= 0x00000008;
      }
      // The result is freshly constructed with no bits set, so this leaves exactly the mapped
      // presence bits.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Another BlockHeader takes the typed path. Any other message type is merged by the base
      // class through descriptors.
      if (other instanceof com.evnovia.hapi.block.stream.output.protoc.BlockHeader) {
        return mergeFrom((com.evnovia.hapi.block.stream.output.protoc.BlockHeader)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evnovia.hapi.block.stream.output.protoc.BlockHeader other) {
      // Merging the shared default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == com.evnovia.hapi.block.stream.output.protoc.BlockHeader.getDefaultInstance()) return this;
      if (other.hasHapiProtoVersion()) {
        mergeHapiProtoVersion(other.getHapiProtoVersion());
      }
      if (other.hasSoftwareVersion()) {
        mergeSoftwareVersion(other.getSoftwareVersion());
      }
      // Scalars are copied only when non-zero, so a merge can never reset number, the hash or the
      // algorithm back to zero or empty.
      if (other.getNumber() != 0L) {
        setNumber(other.getNumber());
      }
      // This is an identity check against the shared EMPTY instance. A hash held in that instance
      // is not copied, and the hash already here is kept.
      if (other.getPreviousBlockHash() != com.google.protobuf.ByteString.EMPTY) {
        setPreviousBlockHash(other.getPreviousBlockHash());
      }
      if (other.hasFirstTransactionConsensusTime()) {
        mergeFirstTransactionConsensusTime(other.getFirstTransactionConsensusTime());
      }
      // An algorithm number of 0 in other leaves this builder's value unchanged.
      if (other.hashAlgorithm_ != 0) {
        setHashAlgorithmValue(other.getHashAlgorithmValue());
      }
      if (other.hasAddressBookVersion()) {
        mergeAddressBookVersion(other.getAddressBookVersion());
      }
      // Unknown fields from both sides are combined, not replaced.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so the builder is always ready to build.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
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
          // Each tag is (field number << 3) | wire type. So 10 is field 1 length-delimited, 24 is
          // field 3 varint, 48 is field 6 varint and 58 is field 7 length-delimited. A tag of 0
          // means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // A message field that appears twice is merged into the same nested builder rather
              // than replaced. A repeated scalar tag simply keeps the last value read.
              input.readMessage(
                  getHapiProtoVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getSoftwareVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 24: {
              number_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              previousBlockHash_ = input.readBytes();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getFirstTransactionConsensusTimeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 48: {
              // The raw number is kept even when no enum constant matches, so it survives a parse
              // followed by a write. getHashAlgorithm reports such numbers as UNRECOGNIZED.
              hashAlgorithm_ = input.readEnum();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 58: {
              input.readMessage(
                  getAddressBookVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            default: {
              // Fields this type does not know are kept in the unknown-field set, and writeTo
              // writes them back out. A false result here means an end-group tag, which stops the
              // loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // An InvalidProtocolBufferException that only wraps an I/O failure is rethrown as that
        // underlying IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is notified of fields merged before
        // the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One presence bit per field in field-number order, from 0x01 for field 1 up to 0x40 for field
     * 7. This differs from the message's four-bit layout, and buildPartial0 translates between the
     * two.
     */
    private int bitField0_;

    private com.evretor.api.proto.java.SemanticVersion hapiProtoVersion_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> hapiProtoVersionBuilder_;
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     * @return Whether the hapiProtoVersion field is set.
     */
    public boolean hasHapiProtoVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     * @return The hapiProtoVersion.
     */
    public com.evretor.api.proto.java.SemanticVersion getHapiProtoVersion() {
      if (hapiProtoVersionBuilder_ == null) {
        return hapiProtoVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : hapiProtoVersion_;
      } else {
        return hapiProtoVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     */
    public Builder setHapiProtoVersion(com.evretor.api.proto.java.SemanticVersion value) {
      // The null check applies only on the plain path. While a nested builder is active, the value
      // goes straight to setMessage.
      if (hapiProtoVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        hapiProtoVersion_ = value;
      } else {
        hapiProtoVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     */
    public Builder setHapiProtoVersion(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      // The given builder is built at once, so later changes to it are not seen here.
      if (hapiProtoVersionBuilder_ == null) {
        hapiProtoVersion_ = builderForValue.build();
      } else {
        hapiProtoVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     */
    public Builder mergeHapiProtoVersion(com.evretor.api.proto.java.SemanticVersion value) {
      // Merges field by field only when a non-default value is already held. Otherwise the given
      // value replaces it outright. Once a nested builder exists, the merge always goes through
      // that builder.
      if (hapiProtoVersionBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0) &&
          hapiProtoVersion_ != null &&
          hapiProtoVersion_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
          getHapiProtoVersionBuilder().mergeFrom(value);
        } else {
          hapiProtoVersion_ = value;
        }
      } else {
        hapiProtoVersionBuilder_.mergeFrom(value);
      }
      if (hapiProtoVersion_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     */
    public Builder clearHapiProtoVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      hapiProtoVersion_ = null;
      if (hapiProtoVersionBuilder_ != null) {
        hapiProtoVersionBuilder_.dispose();
        hapiProtoVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     */
    public com.evretor.api.proto.java.SemanticVersion.Builder getHapiProtoVersionBuilder() {
      // Marks the field present before handing out the nested builder, because edits made through
      // that builder cannot set the bit. Calling this alone is enough to make the field appear in
      // the output, even as an empty message.
      bitField0_ |= 0x00000001;
      onChanged();
      return getHapiProtoVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     */
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getHapiProtoVersionOrBuilder() {
      if (hapiProtoVersionBuilder_ != null) {
        return hapiProtoVersionBuilder_.getMessageOrBuilder();
      } else {
        return hapiProtoVersion_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : hapiProtoVersion_;
      }
    }
    /**
     * <pre>
     * Semantic Version of the HAPI protobuf schema used to define this structure
     * </pre>
     *
     * <code>.proto.SemanticVersion hapi_proto_version = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getHapiProtoVersionFieldBuilder() {
      // Creates the nested builder on first use and moves the current value into it. From then on
      // the nested builder owns the value and hapiProtoVersion_ is null, so every accessor checks
      // the nested builder first. The plain field and the nested builder never both hold the
      // value.
      if (hapiProtoVersionBuilder_ == null) {
        hapiProtoVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getHapiProtoVersion(),
                getParentForChildren(),
                isClean());
        hapiProtoVersion_ = null;
      }
      return hapiProtoVersionBuilder_;
    }

    private com.evretor.api.proto.java.SemanticVersion softwareVersion_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> softwareVersionBuilder_;
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     * @return Whether the softwareVersion field is set.
     */
    public boolean hasSoftwareVersion() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     * @return The softwareVersion.
     */
    public com.evretor.api.proto.java.SemanticVersion getSoftwareVersion() {
      if (softwareVersionBuilder_ == null) {
        return softwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
      } else {
        return softwareVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     */
    public Builder setSoftwareVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (softwareVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        softwareVersion_ = value;
      } else {
        softwareVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     */
    public Builder setSoftwareVersion(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      if (softwareVersionBuilder_ == null) {
        softwareVersion_ = builderForValue.build();
      } else {
        softwareVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     */
    public Builder mergeSoftwareVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (softwareVersionBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          softwareVersion_ != null &&
          softwareVersion_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
          // Same merge rule as mergeHapiProtoVersion: field-by-field merge only into a non-default
          // value already held.
          getSoftwareVersionBuilder().mergeFrom(value);
        } else {
          softwareVersion_ = value;
        }
      } else {
        softwareVersionBuilder_.mergeFrom(value);
      }
      if (softwareVersion_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     */
    public Builder clearSoftwareVersion() {
      bitField0_ = (bitField0_ & ~0x00000002);
      softwareVersion_ = null;
      if (softwareVersionBuilder_ != null) {
        softwareVersionBuilder_.dispose();
        softwareVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     */
    public com.evretor.api.proto.java.SemanticVersion.Builder getSoftwareVersionBuilder() {
      // Marks the field present before handing out the nested builder, so it is written even if
      // left empty.
      bitField0_ |= 0x00000002;
      onChanged();
      return getSoftwareVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     */
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getSoftwareVersionOrBuilder() {
      if (softwareVersionBuilder_ != null) {
        return softwareVersionBuilder_.getMessageOrBuilder();
      } else {
        return softwareVersion_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
      }
    }
    /**
     * <pre>
     * Semantic version of the HAPI software package that produced the block stream
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getSoftwareVersionFieldBuilder() {
      // Same ownership rule as getHapiProtoVersionFieldBuilder: once created, the nested builder
      // holds the value and softwareVersion_ stays null.
      if (softwareVersionBuilder_ == null) {
        softwareVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getSoftwareVersion(),
                getParentForChildren(),
                isClean());
        softwareVersion_ = null;
      }
      return softwareVersionBuilder_;
    }

    private long number_ ;
    /**
     * <pre>
     * The non-negative block number for block in which this stream item appears
     * </pre>
     *
     * <code>uint64 number = 3;</code>
     * @return The number.
     */
    @Override
    public long getNumber() {
      return number_;
    }
    /**
     * <pre>
     * The non-negative block number for block in which this stream item appears
     * </pre>
     *
     * <code>uint64 number = 3;</code>
     * @param value The number to set.
     * @return This builder for chaining.
     */
    public Builder setNumber(long value) {

      // Any long is accepted. Negative values stand for uint64 values of 2^63 and above.
      number_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The non-negative block number for block in which this stream item appears
     * </pre>
     *
     * <code>uint64 number = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumber() {
      bitField0_ = (bitField0_ & ~0x00000004);
      number_ = 0L;
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     * A byte array hash value of the previous block in the block stream.
     * </pre>
     *
     * <code>bytes previous_block_hash = 4;</code>
     * @return The previousBlockHash.
     */
    @Override
    public com.google.protobuf.ByteString getPreviousBlockHash() {
      return previousBlockHash_;
    }
    /**
     * <pre>
     * A byte array hash value of the previous block in the block stream.
     * </pre>
     *
     * <code>bytes previous_block_hash = 4;</code>
     * @param value The previousBlockHash to set.
     * @return This builder for chaining.
     */
    public Builder setPreviousBlockHash(com.google.protobuf.ByteString value) {
      // Null is rejected. An empty ByteString is accepted and is then left out when written.
      if (value == null) {
    throw new NullPointerException();
  }
  previousBlockHash_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A byte array hash value of the previous block in the block stream.
     * </pre>
     *
     * <code>bytes previous_block_hash = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPreviousBlockHash() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Resets to the default instance's hash, which starts as ByteString.EMPTY.
      previousBlockHash_ = getDefaultInstance().getPreviousBlockHash();
      onChanged();
      return this;
    }

    private com.evretor.api.proto.java.Timestamp firstTransactionConsensusTime_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> firstTransactionConsensusTimeBuilder_;
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     * @return Whether the firstTransactionConsensusTime field is set.
     */
    public boolean hasFirstTransactionConsensusTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     * @return The firstTransactionConsensusTime.
     */
    public com.evretor.api.proto.java.Timestamp getFirstTransactionConsensusTime() {
      if (firstTransactionConsensusTimeBuilder_ == null) {
        return firstTransactionConsensusTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : firstTransactionConsensusTime_;
      } else {
        return firstTransactionConsensusTimeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     */
    public Builder setFirstTransactionConsensusTime(com.evretor.api.proto.java.Timestamp value) {
      if (firstTransactionConsensusTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        firstTransactionConsensusTime_ = value;
      } else {
        firstTransactionConsensusTimeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     */
    public Builder setFirstTransactionConsensusTime(
        com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
      if (firstTransactionConsensusTimeBuilder_ == null) {
        firstTransactionConsensusTime_ = builderForValue.build();
      } else {
        firstTransactionConsensusTimeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     */
    public Builder mergeFirstTransactionConsensusTime(com.evretor.api.proto.java.Timestamp value) {
      if (firstTransactionConsensusTimeBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          firstTransactionConsensusTime_ != null &&
          firstTransactionConsensusTime_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
          // Same merge rule as the other message fields: field-by-field merge only into a
          // non-default timestamp already held.
          getFirstTransactionConsensusTimeBuilder().mergeFrom(value);
        } else {
          firstTransactionConsensusTime_ = value;
        }
      } else {
        firstTransactionConsensusTimeBuilder_.mergeFrom(value);
      }
      if (firstTransactionConsensusTime_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     */
    public Builder clearFirstTransactionConsensusTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      firstTransactionConsensusTime_ = null;
      if (firstTransactionConsensusTimeBuilder_ != null) {
        firstTransactionConsensusTimeBuilder_.dispose();
        firstTransactionConsensusTimeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     */
    public com.evretor.api.proto.java.Timestamp.Builder getFirstTransactionConsensusTimeBuilder() {
      // Marks the timestamp present before handing out the nested builder, so it is written even
      // if left empty.
      bitField0_ |= 0x00000010;
      onChanged();
      return getFirstTransactionConsensusTimeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     */
    public com.evretor.api.proto.java.TimestampOrBuilder getFirstTransactionConsensusTimeOrBuilder() {
      if (firstTransactionConsensusTimeBuilder_ != null) {
        return firstTransactionConsensusTimeBuilder_.getMessageOrBuilder();
      } else {
        return firstTransactionConsensusTime_ == null ?
            com.evretor.api.proto.java.Timestamp.getDefaultInstance() : firstTransactionConsensusTime_;
      }
    }
    /**
     * <pre>
     * The consensus timestamp of the first transaction in the block in which
     * this stream item appears.
     * </pre>
     *
     * <code>.proto.Timestamp first_transaction_consensus_time = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>
        getFirstTransactionConsensusTimeFieldBuilder() {
      if (firstTransactionConsensusTimeBuilder_ == null) {
        firstTransactionConsensusTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                getFirstTransactionConsensusTime(),
                getParentForChildren(),
                isClean());
        firstTransactionConsensusTime_ = null;
      }
      return firstTransactionConsensusTimeBuilder_;
    }

    private int hashAlgorithm_ = 0;
    /**
     * <pre>
     * The algorithm used for hashing data in this block
     * </pre>
     *
     * <code>.proto.BlockHashAlgorithm hash_algorithm = 6;</code>
     * @return The enum numeric value on the wire for hashAlgorithm.
     */
    @Override public int getHashAlgorithmValue() {
      return hashAlgorithm_;
    }
    /**
     * <pre>
     * The algorithm used for hashing data in this block
     * </pre>
     *
     * <code>.proto.BlockHashAlgorithm hash_algorithm = 6;</code>
     * @param value The enum numeric value on the wire for hashAlgorithm to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlgorithmValue(int value) {
      // Any int is accepted, including numbers with no enum constant. The raw number is stored and
      // written as is.
      hashAlgorithm_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The algorithm used for hashing data in this block
     * </pre>
     *
     * <code>.proto.BlockHashAlgorithm hash_algorithm = 6;</code>
     * @return The hashAlgorithm.
     */
    @Override
    public BlockHashAlgorithm getHashAlgorithm() {
      BlockHashAlgorithm result = BlockHashAlgorithm.forNumber(hashAlgorithm_);
      return result == null ? BlockHashAlgorithm.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The algorithm used for hashing data in this block
     * </pre>
     *
     * <code>.proto.BlockHashAlgorithm hash_algorithm = 6;</code>
     * @param value The hashAlgorithm to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlgorithm(BlockHashAlgorithm value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      // The constant is stored as its wire number, the same form that parsing and
      // setHashAlgorithmValue keep.
      hashAlgorithm_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The algorithm used for hashing data in this block
     * </pre>
     *
     * <code>.proto.BlockHashAlgorithm hash_algorithm = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearHashAlgorithm() {
      bitField0_ = (bitField0_ & ~0x00000020);
      hashAlgorithm_ = 0;
      onChanged();
      return this;
    }

    private com.evretor.api.proto.java.SemanticVersion addressBookVersion_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> addressBookVersionBuilder_;
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     * @return Whether the addressBookVersion field is set.
     */
    public boolean hasAddressBookVersion() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     * @return The addressBookVersion.
     */
    public com.evretor.api.proto.java.SemanticVersion getAddressBookVersion() {
      if (addressBookVersionBuilder_ == null) {
        return addressBookVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
      } else {
        return addressBookVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     */
    public Builder setAddressBookVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (addressBookVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        addressBookVersion_ = value;
      } else {
        addressBookVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     */
    public Builder setAddressBookVersion(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      if (addressBookVersionBuilder_ == null) {
        addressBookVersion_ = builderForValue.build();
      } else {
        addressBookVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     */
    public Builder mergeAddressBookVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (addressBookVersionBuilder_ == null) {
        if (((bitField0_ & 0x00000040) != 0) &&
          addressBookVersion_ != null &&
          addressBookVersion_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
          // Same merge rule as the other message fields: field-by-field merge only into a
          // non-default value already held.
          getAddressBookVersionBuilder().mergeFrom(value);
        } else {
          addressBookVersion_ = value;
        }
      } else {
        addressBookVersionBuilder_.mergeFrom(value);
      }
      if (addressBookVersion_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     */
    public Builder clearAddressBookVersion() {
      bitField0_ = (bitField0_ & ~0x00000040);
      addressBookVersion_ = null;
      if (addressBookVersionBuilder_ != null) {
        addressBookVersionBuilder_.dispose();
        addressBookVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     */
    public com.evretor.api.proto.java.SemanticVersion.Builder getAddressBookVersionBuilder() {
      // Marks the field present before handing out the nested builder, so it is written even if
      // left empty.
      bitField0_ |= 0x00000040;
      onChanged();
      return getAddressBookVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     */
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getAddressBookVersionOrBuilder() {
      if (addressBookVersionBuilder_ != null) {
        return addressBookVersionBuilder_.getMessageOrBuilder();
      } else {
        return addressBookVersion_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
      }
    }
    /**
     * <pre>
     * The version of the NodeAddressBook used to sync this block.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getAddressBookVersionFieldBuilder() {
      if (addressBookVersionBuilder_ == null) {
        addressBookVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getAddressBookVersion(),
                getParentForChildren(),
                isClean());
        addressBookVersion_ = null;
      }
      return addressBookVersionBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.BlockHeader)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.BlockHeader)
  private static final com.evnovia.hapi.block.stream.output.protoc.BlockHeader DEFAULT_INSTANCE;
  static {
    // The shared empty header returned by getDefaultInstance and used as the base of every
    // newBuilder call.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.stream.output.protoc.BlockHeader();
  }

  public static com.evnovia.hapi.block.stream.output.protoc.BlockHeader getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parseFrom and parseDelimitedFrom method above goes through this parser.
   */
  private static final com.google.protobuf.Parser<BlockHeader>
      PARSER = new com.google.protobuf.AbstractParser<BlockHeader>() {
    @Override
    public BlockHeader parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // On any failure, the thrown exception carries the fields read so far through
      // setUnfinishedMessage, so callers can inspect a partial header. On success, buildPartial is
      // returned without an initialization check, since this type has no required fields.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-field failure is reported as a parse failure, the same as malformed input.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped so that every failure from this parser has one
        // exception type.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<BlockHeader> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<BlockHeader> getParserForType() {
    return PARSER;
  }

  @Override
  public com.evnovia.hapi.block.stream.output.protoc.BlockHeader getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
