package com.evnovia.hapi.block.stream.protoc;

/**
 * <p>
 * Contains the contents of a single record file.
 * </p><p>
 * This includes the record file contents, the side car file contents
 * and the signatures over the record file hash.
 * </p>
 */
public final class RecordFileItem extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.RecordFileItem)
        RecordFileItemOrBuilder {
private static final long serialVersionUID = 0L;
  // Use RecordFileItem.newBuilder() to construct.
  private RecordFileItem(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Fields keep their initializer defaults here; buildPartial0 copies the builder's touched
    // fields afterwards.
    super(builder);
  }
  private RecordFileItem() {
    // These defaults are shared by the default instance and by newInstance: empty contents, empty
    // immutable lists and algorithm 0.
    recordFileContents_ = com.google.protobuf.ByteString.EMPTY;
    sidecarFileContents_ = emptyList(com.google.protobuf.ByteString.class);
    hashAlgorithm_ = 0;
    recordFileHashSignatures_ = emptyList(com.google.protobuf.ByteString.class);
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new RecordFileItem();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return RecordFileItemOuterClass.internal_static_com_evnovia_hapi_block_stream_RecordFileItem_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is initialized on first use and then reused by reflective access.
    return RecordFileItemOuterClass.internal_static_com_evnovia_hapi_block_stream_RecordFileItem_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RecordFileItem.class, Builder.class);
  }

  /**
   * Only bit 0x1 is used, marking creation time as present. The other fields treat zero or empty
   * as absent.
   */
  private int bitField0_;
  public static final int NUMBER_FIELD_NUMBER = 1;
  /**
   * A uint64 is held in a signed long, so values above Long.MAX_VALUE read back negative; for
   * example, 2^64 - 1 reads as -1. Use Long.compareUnsigned to order such values.
   */
  private long number_ = 0L;
  /**
   * <p>
   * The number of the record file.
   * </p>
   *
   * <code>uint64 number = 1;</code>
   * @return The number.
   */
  @java.lang.Override
  public long getNumber() {
    return number_;
  }

  public static final int CREATION_TIME_FIELD_NUMBER = 2;
  private com.evretor.api.proto.java.Timestamp creationTime_;
  /**
   * <p>
   * The time at which the file was created.
   * </p>
   *
   * <code>.proto.Timestamp creation_time = 2;</code>
   * @return Whether the creationTime field is set.
   */
  @java.lang.Override
  public boolean hasCreationTime() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <p>
   * The time at which the file was created.
   * </p>
   *
   * <code>.proto.Timestamp creation_time = 2;</code>
   * @return The creationTime.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Timestamp getCreationTime() {
    // This never returns null: an unset field reads as the default Timestamp. Use hasCreationTime
    // to tell the two cases apart.
    return creationTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : creationTime_;
  }
  /**
   * <p>
   * The time at which the file was created.
   * </p>
   *
   * <code>.proto.Timestamp creation_time = 2;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.TimestampOrBuilder getCreationTimeOrBuilder() {
    return creationTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : creationTime_;
  }

  public static final int RECORD_FILE_CONTENTS_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString recordFileContents_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <p>
   * The contents of the record file.
   * </p>
   *
   * <code>bytes record_file_contents = 3;</code>
   * @return The recordFileContents.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getRecordFileContents() {
    return recordFileContents_;
  }

  public static final int SIDECAR_FILE_CONTENTS_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> sidecarFileContents_ =
      emptyList(com.google.protobuf.ByteString.class);
  /**
   * <p>
   * The contents of the side car file(s).
   * </p>
   *
   * <code>repeated bytes sidecar_file_contents = 4;</code>
   * @return A list containing the sidecarFileContents.
   */
  @java.lang.Override
  public java.util.List<com.google.protobuf.ByteString>
      getSidecarFileContentsList() {
    return sidecarFileContents_;
  }
  /**
   * <p>
   * The contents of the side car file(s).
   * </p>
   *
   * <code>repeated bytes sidecar_file_contents = 4;</code>
   * @return The count of sidecarFileContents.
   */
  @java.lang.Override
  public int getSidecarFileContentsCount() {
    return sidecarFileContents_.size();
  }
  /**
   * <p>
   * The contents of the side car file(s).
   * </p>
   *
   * <code>repeated bytes sidecar_file_contents = 4;</code>
   * @param index The index of the element to return.
   * @return The sidecarFileContents at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getSidecarFileContents(int index) {
    return sidecarFileContents_.get(index);
  }

  public static final int HASH_ALGORITHM_FIELD_NUMBER = 5;
  private int hashAlgorithm_ = 0;
  /**
   * <p>
   * Hash algorithm used for block hashes.
   * </p><p>
   * Defaults to SHA2-384.
   * </p>
   *
   * @return The enum numeric value on the wire for hashAlgorithm.
   */
  @java.lang.Override public int getHashAlgorithmValue() {
    return hashAlgorithm_;
  }
  /**
   * <p>
   * Hash algorithm used for block hashes.
   * </p><p>
   * Defaults to SHA2-384.
   * </p>
   *
   * @return The hashAlgorithm.
   */
  @java.lang.Override public com.evretor.api.proto.java.BlockHashAlgorithm getHashAlgorithm() {
    // forNumber yields null for a number that has no constant, and that case is reported as
    // UNRECOGNIZED.
    com.evretor.api.proto.java.BlockHashAlgorithm result = com.evretor.api.proto.java.BlockHashAlgorithm.forNumber(hashAlgorithm_);
    return result == null ? com.evretor.api.proto.java.BlockHashAlgorithm.UNRECOGNIZED : result;
  }

  public static final int RECORD_FILE_HASH_SIGNATURES_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> recordFileHashSignatures_ =
      emptyList(com.google.protobuf.ByteString.class);
  /**
   * <p>
   * One or more signatures for the record file hash.
   * </p>
   *
   * <code>repeated bytes record_file_hash_signatures = 6;</code>
   * @return A list containing the recordFileHashSignatures.
   */
  @java.lang.Override
  public java.util.List<com.google.protobuf.ByteString>
      getRecordFileHashSignaturesList() {
    return recordFileHashSignatures_;
  }
  /**
   * <p>
   * One or more signatures for the record file hash.
   * </p>
   *
   * <code>repeated bytes record_file_hash_signatures = 6;</code>
   * @return The count of recordFileHashSignatures.
   */
  @java.lang.Override
  public int getRecordFileHashSignaturesCount() {
    return recordFileHashSignatures_.size();
  }
  /**
   * <p>
   * One or more signatures for the record file hash.
   * </p>
   *
   * <code>repeated bytes record_file_hash_signatures = 6;</code>
   * @param index The index of the element to return.
   * @return The recordFileHashSignatures at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getRecordFileHashSignatures(int index) {
    return recordFileHashSignatures_.get(index);
  }

  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // The result is cached in one byte: -1 unknown, 0 false, 1 true. With no required fields, the
    // answer is always true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Zero is not written, so a reader cannot tell an explicit 0 from an absent number.
    if (number_ != 0L) {
      output.writeUInt64(1, number_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getCreationTime());
    }
    // The same applies to empty contents: empty and absent decode alike.
    if (!recordFileContents_.isEmpty()) {
      output.writeBytes(3, recordFileContents_);
    }
    // Every element is written, including empty ones, each with its own tag and in list order.
    for (int i = 0; i < sidecarFileContents_.size(); i++) {
      output.writeBytes(4, sidecarFileContents_.get(i));
    }
    // Field 5 is left off the wire whenever it holds the number of SHA2_384, the documented
    // default. getSerializedSize must use the same test, or the cached size will disagree with the
    // bytes written.
    if (hashAlgorithm_ != com.evretor.api.proto.java.BlockHashAlgorithm.SHA2_384.getNumber()) {
      output.writeEnum(5, hashAlgorithm_);
    }
    for (int i = 0; i < recordFileHashSignatures_.size(); i++) {
      output.writeBytes(6, recordFileHashSignatures_.get(i));
    }
    // Unknown fields kept from parsing are written back, so a parse-and-write round trip preserves
    // fields this class does not know.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. Caching is sound because the message cannot change
    // after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (number_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(1, number_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getCreationTime());
    }
    if (!recordFileContents_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, recordFileContents_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < sidecarFileContents_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(sidecarFileContents_.get(i));
      }
      size += dataSize;
      // Each element costs one tag byte, because field 4 with wire type 2 encodes as tag 34, which
      // is under 128. Example: two entries of 10 and 200 bytes give 11 + 202 = 213 data bytes (the
      // 200-byte length needs a two-byte varint), plus 2 tag bytes, so 215 in all.
      size += 1 * getSidecarFileContentsList().size();
    }
    if (hashAlgorithm_ != com.evretor.api.proto.java.BlockHashAlgorithm.SHA2_384.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(5, hashAlgorithm_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < recordFileHashSignatures_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(recordFileHashSignatures_.get(i));
      }
      size += dataSize;
      // Field 6 also has a one-byte tag (50), so each signature adds exactly one byte on top of
      // its length prefix and contents.
      size += 1 * getRecordFileHashSignaturesList().size();
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Messages of another class fall back to the general comparison in the superclass.
    if (!(obj instanceof RecordFileItem)) {
      return super.equals(obj);
    }
    RecordFileItem other = (RecordFileItem) obj;

    if (getNumber()
        != other.getNumber()) return false;
    // Presence is compared first, so an explicitly set default Timestamp is not equal to an unset
    // one.
    if (hasCreationTime() != other.hasCreationTime()) return false;
    if (hasCreationTime()) {
      if (!getCreationTime()
          .equals(other.getCreationTime())) return false;
    }
    if (!getRecordFileContents()
        .equals(other.getRecordFileContents())) return false;
    if (!getSidecarFileContentsList()
        .equals(other.getSidecarFileContentsList())) return false;
    // Raw numbers are compared, so two different unrecognized values stay unequal.
    if (hashAlgorithm_ != other.hashAlgorithm_) return false;
    if (!getRecordFileHashSignaturesList()
        .equals(other.getRecordFileHashSignaturesList())) return false;
    // Unknown fields take part in equality, so two items that differ only in unparsed fields are
    // unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed. A hash that happens to be 0 is simply recomputed on each call,
    // which is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps apart messages of other types that have equal field values.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNumber());
    if (hasCreationTime()) {
      hash = (37 * hash) + CREATION_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getCreationTime().hashCode();
    }
    hash = (37 * hash) + RECORD_FILE_CONTENTS_FIELD_NUMBER;
    hash = (53 * hash) + getRecordFileContents().hashCode();
    // Repeated fields enter the hash only when non-empty, while number, contents and algorithm
    // always do. Any change here must stay consistent with equals.
    if (getSidecarFileContentsCount() > 0) {
      hash = (37 * hash) + SIDECAR_FILE_CONTENTS_FIELD_NUMBER;
      hash = (53 * hash) + getSidecarFileContentsList().hashCode();
    }
    hash = (37 * hash) + HASH_ALGORITHM_FIELD_NUMBER;
    hash = (53 * hash) + hashAlgorithm_;
    if (getRecordFileHashSignaturesCount() > 0) {
      hash = (37 * hash) + RECORD_FILE_HASH_SIGNATURES_FIELD_NUMBER;
      hash = (53 * hash) + getRecordFileHashSignaturesList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static RecordFileItem parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RecordFileItem parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RecordFileItem parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RecordFileItem parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RecordFileItem parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RecordFileItem parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RecordFileItem parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // An IOException from the stream is unwrapped instead of being reported as a protocol error.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RecordFileItem parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * This reads a varint length prefix and then exactly that many bytes. It returns null if the
   * stream is already at its end.
   */
  public static RecordFileItem parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static RecordFileItem parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RecordFileItem parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RecordFileItem parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RecordFileItem prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so it gets a fresh builder directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <p>
   * Builder for {@link RecordFileItem}.
   * </p>
   *
   * Protobuf type {@code com.evnovia.hapi.block.stream.RecordFileItem}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.RecordFileItem)
      com.evnovia.hapi.block.stream.protoc.RecordFileItemOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return RecordFileItemOuterClass.internal_static_com_evnovia_hapi_block_stream_RecordFileItem_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RecordFileItemOuterClass.internal_static_com_evnovia_hapi_block_stream_RecordFileItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RecordFileItem.class, Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.protoc.RecordFileItem.newBuilder()
    private Builder() {
      // The nested timestamp builder is created eagerly only when the runtime flag
      // alwaysUseFieldBuilders is set.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getCreationTimeFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      number_ = 0L;
      // Both the plain value and the nested builder are dropped, so neither survives the reset.
      creationTime_ = null;
      if (creationTimeBuilder_ != null) {
        creationTimeBuilder_.dispose();
        creationTimeBuilder_ = null;
      }
      recordFileContents_ = com.google.protobuf.ByteString.EMPTY;
      sidecarFileContents_ = emptyList(com.google.protobuf.ByteString.class);
      hashAlgorithm_ = 0;
      recordFileHashSignatures_ = emptyList(com.google.protobuf.ByteString.class);
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return RecordFileItemOuterClass.internal_static_com_evnovia_hapi_block_stream_RecordFileItem_descriptor;
    }

    @java.lang.Override
    public RecordFileItem getDefaultInstanceForType() {
      return RecordFileItem.getDefaultInstance();
    }

    @java.lang.Override
    public RecordFileItem build() {
      RecordFileItem result = buildPartial();
      // This cannot throw for this type, since isInitialized always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public RecordFileItem buildPartial() {
      RecordFileItem result = new RecordFileItem(this);
      // With no bit set, the result keeps the defaults from its field initializers: zero number,
      // no creation time, empty contents and lists, and algorithm 0.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(RecordFileItem result) {
      // Builder bits and message bits differ. The builder tracks six fields, from 0x01 for number
      // to 0x20 for signatures, but the message keeps a bit only for creation time, so builder bit
      // 0x02 becomes message bit 0x01.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.number_ = number_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.creationTime_ = creationTimeBuilder_ == null
            ? creationTime_
            : creationTimeBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.recordFileContents_ = recordFileContents_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // The list is frozen before it is shared with the message. A later edit on this builder
        // goes through ensureSidecarFileContentsIsMutable, which copies it, so the built message
        // never changes.
        sidecarFileContents_.makeImmutable();
        result.sidecarFileContents_ = sidecarFileContents_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.hashAlgorithm_ = hashAlgorithm_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        // Same freeze-then-share rule as the sidecar list.
        recordFileHashSignatures_.makeImmutable();
        result.recordFileHashSignatures_ = recordFileHashSignatures_;
      }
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
      if (other instanceof RecordFileItem) {
        return mergeFrom((RecordFileItem)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(RecordFileItem other) {
      // This is an identity test: merging the default instance is a no-op and does not even call
      // onChanged.
      if (other == RecordFileItem.getDefaultInstance()) return this;
      // Zero, empty and absent values in other never overwrite values here.
      if (other.getNumber() != 0L) {
        setNumber(other.getNumber());
      }
      if (other.hasCreationTime()) {
        mergeCreationTime(other.getCreationTime());
      }
      // This is a reference test against EMPTY. An empty ByteString that is a different instance
      // still passes, and sets an equally empty value.
      if (other.getRecordFileContents() != com.google.protobuf.ByteString.EMPTY) {
        setRecordFileContents(other.getRecordFileContents());
      }
      if (!other.sidecarFileContents_.isEmpty()) {
        // When this list is empty, other's list is shared instead of copied. It is frozen so the
        // next edit here copies it first.
        if (sidecarFileContents_.isEmpty()) {
          sidecarFileContents_ = other.sidecarFileContents_;
          sidecarFileContents_.makeImmutable();
          bitField0_ |= 0x00000008;
        } else {
          ensureSidecarFileContentsIsMutable();
          sidecarFileContents_.addAll(other.sidecarFileContents_);
        }
        onChanged();
      }
      // An algorithm of 0 in other never replaces the value here.
      if (other.hashAlgorithm_ != 0) {
        setHashAlgorithmValue(other.getHashAlgorithmValue());
      }
      if (!other.recordFileHashSignatures_.isEmpty()) {
        if (recordFileHashSignatures_.isEmpty()) {
          recordFileHashSignatures_ = other.recordFileHashSignatures_;
          recordFileHashSignatures_.makeImmutable();
          bitField0_ |= 0x00000020;
        } else {
          ensureRecordFileHashSignaturesIsMutable();
          recordFileHashSignatures_.addAll(other.recordFileHashSignatures_);
        }
        onChanged();
      }
      // Unknown fields from other are merged with, not substituted for, the ones already held.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any byte is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as (field << 3) | type. So 8 is field 1 varint,
          // 18 is field 2 length-delimited, 26 is field 3, 34 is field 4, 40 is field 5 varint and
          // 50 is field 6. Zero means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              number_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // A second occurrence of field 2 merges into the timestamp already read rather than
              // replacing it.
              input.readMessage(
                  getCreationTimeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              // For single-valued fields, a later occurrence on the wire replaces the earlier one.
              recordFileContents_ = input.readBytes();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              // Each occurrence of field 4 appends one element, so wire order becomes list order
              // and duplicates are kept.
              com.google.protobuf.ByteString v = input.readBytes();
              ensureSidecarFileContentsIsMutable();
              sidecarFileContents_.add(v);
              break;
            } // case 34
            case 40: {
              // The raw number is kept even when no BlockHashAlgorithm constant matches it.
              // getHashAlgorithm then reports UNRECOGNIZED, while getHashAlgorithmValue and
              // writeTo keep the original number.
              hashAlgorithm_ = input.readEnum();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 50: {
              com.google.protobuf.ByteString v = input.readBytes();
              ensureRecordFileHashSignaturesIsMutable();
              recordFileHashSignatures_.add(v);
              break;
            } // case 50
            default: {
              // Unrecognised tags are stored in the unknown field set and written back by writeTo.
              // A false return means an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // An IOException from the underlying stream that was wrapped during parsing is rethrown as
        // itself.
        throw e.unwrapIOException();
      } finally {
        // This runs on failure too, so a parent builder learns of the fields already merged.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private long number_ ;
    /**
     * <p>
     * The number of the record file.
     * </p>
     *
     * <code>uint64 number = 1;</code>
     * @return The number.
     */
    @java.lang.Override
    public long getNumber() {
      return number_;
    }
    /**
     * <p>
     * The number of the record file.
     * </p>
     *
     * <code>uint64 number = 1;</code>
     * @param value The number to set.
     * @return This builder for chaining.
     */
    public Builder setNumber(long value) {

      number_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <p>
     * The number of the record file.
     * </p>
     *
     * <code>uint64 number = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumber() {
      bitField0_ = (bitField0_ & ~0x00000001);
      number_ = 0L;
      onChanged();
      return this;
    }

    private com.evretor.api.proto.java.Timestamp creationTime_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> creationTimeBuilder_;
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     * @return Whether the creationTime field is set.
     */
    public boolean hasCreationTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     * @return The creationTime.
     */
    public com.evretor.api.proto.java.Timestamp getCreationTime() {
      if (creationTimeBuilder_ == null) {
        return creationTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : creationTime_;
      } else {
        return creationTimeBuilder_.getMessage();
      }
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     */
    public Builder setCreationTime(com.evretor.api.proto.java.Timestamp value) {
      if (creationTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        creationTime_ = value;
      } else {
        creationTimeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     */
    public Builder setCreationTime(
        com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
      if (creationTimeBuilder_ == null) {
        creationTime_ = builderForValue.build();
      } else {
        creationTimeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     */
    public Builder mergeCreationTime(com.evretor.api.proto.java.Timestamp value) {
      if (creationTimeBuilder_ == null) {
        // Merge only into a value that is set and is not the default instance. Otherwise the
        // incoming value replaces it, which gives the same result for an unset or default field.
        if (((bitField0_ & 0x00000002) != 0) &&
          creationTime_ != null &&
          creationTime_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
          getCreationTimeBuilder().mergeFrom(value);
        } else {
          creationTime_ = value;
        }
      } else {
        creationTimeBuilder_.mergeFrom(value);
      }
      if (creationTime_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     */
    public Builder clearCreationTime() {
      bitField0_ = (bitField0_ & ~0x00000002);
      creationTime_ = null;
      if (creationTimeBuilder_ != null) {
        creationTimeBuilder_.dispose();
        creationTimeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     */
    public com.evretor.api.proto.java.Timestamp.Builder getCreationTimeBuilder() {
      // Asking for the nested builder marks creation time as present, even if the caller never
      // edits it.
      bitField0_ |= 0x00000002;
      onChanged();
      return getCreationTimeFieldBuilder().getBuilder();
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     */
    public com.evretor.api.proto.java.TimestampOrBuilder getCreationTimeOrBuilder() {
      if (creationTimeBuilder_ != null) {
        return creationTimeBuilder_.getMessageOrBuilder();
      } else {
        return creationTime_ == null ?
            com.evretor.api.proto.java.Timestamp.getDefaultInstance() : creationTime_;
      }
    }
    /**
     * <p>
     * The time at which the file was created.
     * </p>
     *
     * <code>.proto.Timestamp creation_time = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>
        getCreationTimeFieldBuilder() {
      // Creating the field builder moves the current value into it and clears creationTime_, so
      // from then on the field builder alone holds the value.
      if (creationTimeBuilder_ == null) {
        creationTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                getCreationTime(),
                getParentForChildren(),
                isClean());
        creationTime_ = null;
      }
      return creationTimeBuilder_;
    }

    private com.google.protobuf.ByteString recordFileContents_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <p>
     * The contents of the record file.
     * </p>
     *
     * <code>bytes record_file_contents = 3;</code>
     * @return The recordFileContents.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getRecordFileContents() {
      return recordFileContents_;
    }
    /**
     * <p>
     * The contents of the record file.
     * </p>
     *
     * <code>bytes record_file_contents = 3;</code>
     * @param value The recordFileContents to set.
     * @return This builder for chaining.
     */
    public Builder setRecordFileContents(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      recordFileContents_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <p>
     * The contents of the record file.
     * </p>
     *
     * <code>bytes record_file_contents = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearRecordFileContents() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // The default instance's contents are EMPTY, so this equals the initial value.
      recordFileContents_ = com.evnovia.hapi.block.stream.protoc.RecordFileItem.getDefaultInstance().getRecordFileContents();
      onChanged();
      return this;
    }

    private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> sidecarFileContents_ = emptyList(com.google.protobuf.ByteString.class);
    /**
     * Copy-on-write: a list frozen by getSidecarFileContentsList, buildPartial or a merge is
     * copied before its first change. This also marks the field as touched.
     */
    private void ensureSidecarFileContentsIsMutable() {
      if (!sidecarFileContents_.isModifiable()) {
        sidecarFileContents_ = makeMutableCopy(sidecarFileContents_);
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <p>
     * The contents of the side car file(s).
     * </p>
     *
     * <code>repeated bytes sidecar_file_contents = 4;</code>
     * @return A list containing the sidecarFileContents.
     */
    public java.util.List<com.google.protobuf.ByteString>
        getSidecarFileContentsList() {
      // The list is frozen before it is handed out, so callers cannot modify it and the builder
      // copies it on the next edit.
      sidecarFileContents_.makeImmutable();
      return sidecarFileContents_;
    }
    /**
     * <p>
     * The contents of the side car file(s).
     * </p>
     *
     * <code>repeated bytes sidecar_file_contents = 4;</code>
     * @return The count of sidecarFileContents.
     */
    public int getSidecarFileContentsCount() {
      return sidecarFileContents_.size();
    }
    /**
     * <p>
     * The contents of the side car file(s).
     * </p>
     *
     * <code>repeated bytes sidecar_file_contents = 4;</code>
     * @param index The index of the element to return.
     * @return The sidecarFileContents at the given index.
     */
    public com.google.protobuf.ByteString getSidecarFileContents(int index) {
      return sidecarFileContents_.get(index);
    }
    /**
     * <p>
     * The contents of the side car file(s).
     * </p>
     *
     * <code>repeated bytes sidecar_file_contents = 4;</code>
     * @param index The index to set the value at.
     * @param value The sidecarFileContents to set.
     * @return This builder for chaining.
     */
    public Builder setSidecarFileContents(
        int index, com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSidecarFileContentsIsMutable();
      sidecarFileContents_.set(index, value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <p>
     * The contents of the side car file(s).
     * </p>
     *
     * <code>repeated bytes sidecar_file_contents = 4;</code>
     * @param value The sidecarFileContents to add.
     * @return This builder for chaining.
     */
    public Builder addSidecarFileContents(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSidecarFileContentsIsMutable();
      sidecarFileContents_.add(value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <p>
     * The contents of the side car file(s).
     * </p>
     *
     * <code>repeated bytes sidecar_file_contents = 4;</code>
     * @param values The sidecarFileContents to add.
     * @return This builder for chaining.
     */
    public Builder addAllSidecarFileContents(
        java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
      ensureSidecarFileContentsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, sidecarFileContents_);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <p>
     * The contents of the side car file(s).
     * </p>
     *
     * <code>repeated bytes sidecar_file_contents = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSidecarFileContents() {
      // The shared empty list is swapped in rather than the list being cleared in place, so a list
      // already given to a built message stays intact.
      sidecarFileContents_ = emptyList(com.google.protobuf.ByteString.class);
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }

    private int hashAlgorithm_ = 0;
    /**
     * <p>
     * Hash algorithm used for block hashes.
     * </p><p>
     * Defaults to SHA2-384.
     * </p>
     *
     * @return The enum numeric value on the wire for hashAlgorithm.
     */
    @java.lang.Override public int getHashAlgorithmValue() {
      return hashAlgorithm_;
    }
    /**
     * <p>
     * Hash algorithm used for block hashes.
     * </p><p>
     * Defaults to SHA2-384.
     * </p>
     *
     * @param value The enum numeric value on the wire for hashAlgorithm to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlgorithmValue(int value) {
      // Any int is accepted, including numbers with no named constant, and it is stored and
      // written as is.
      hashAlgorithm_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <p>
     * Hash algorithm used for block hashes.
     * </p><p>
     * Defaults to SHA2-384.
     * </p>
     *
     * @return The hashAlgorithm.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.BlockHashAlgorithm getHashAlgorithm() {
      com.evretor.api.proto.java.BlockHashAlgorithm result = com.evretor.api.proto.java.BlockHashAlgorithm.forNumber(hashAlgorithm_);
      return result == null ? com.evretor.api.proto.java.BlockHashAlgorithm.UNRECOGNIZED : result;
    }
    /**
     * <p>
     * Hash algorithm used for block hashes.
     * </p><p>
     * Defaults to SHA2-384.
     * </p>
     *
     * @param value The hashAlgorithm to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlgorithm(com.evretor.api.proto.java.BlockHashAlgorithm value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      // Only the number is stored. To keep a number that has no constant, use
      // setHashAlgorithmValue.
      hashAlgorithm_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <p>
     * Hash algorithm used for block hashes.
     * </p><p>
     * Defaults to SHA2-384.
     * </p>
     *
     * @return This builder for chaining.
     */
    public Builder clearHashAlgorithm() {
      bitField0_ = (bitField0_ & ~0x00000010);
      hashAlgorithm_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> recordFileHashSignatures_ = emptyList(com.google.protobuf.ByteString.class);
    private void ensureRecordFileHashSignaturesIsMutable() {
      // Same copy-on-write rule as the sidecar list.
      if (!recordFileHashSignatures_.isModifiable()) {
        recordFileHashSignatures_ = makeMutableCopy(recordFileHashSignatures_);
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <p>
     * One or more signatures for the record file hash.
     * </p>
     *
     * <code>repeated bytes record_file_hash_signatures = 6;</code>
     * @return A list containing the recordFileHashSignatures.
     */
    public java.util.List<com.google.protobuf.ByteString>
        getRecordFileHashSignaturesList() {
      // Same freeze rule as getSidecarFileContentsList.
      recordFileHashSignatures_.makeImmutable();
      return recordFileHashSignatures_;
    }
    /**
     * <p>
     * One or more signatures for the record file hash.
     * </p>
     *
     * <code>repeated bytes record_file_hash_signatures = 6;</code>
     * @return The count of recordFileHashSignatures.
     */
    public int getRecordFileHashSignaturesCount() {
      return recordFileHashSignatures_.size();
    }
    /**
     * <p>
     * One or more signatures for the record file hash.
     * </p>
     *
     * <code>repeated bytes record_file_hash_signatures = 6;</code>
     * @param index The index of the element to return.
     * @return The recordFileHashSignatures at the given index.
     */
    public com.google.protobuf.ByteString getRecordFileHashSignatures(int index) {
      return recordFileHashSignatures_.get(index);
    }
    /**
     * <p>
     * One or more signatures for the record file hash.
     * </p>
     *
     * <code>repeated bytes record_file_hash_signatures = 6;</code>
     * @param index The index to set the value at.
     * @param value The recordFileHashSignatures to set.
     * @return This builder for chaining.
     */
    public Builder setRecordFileHashSignatures(
        int index, com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureRecordFileHashSignaturesIsMutable();
      recordFileHashSignatures_.set(index, value);
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <p>
     * One or more signatures for the record file hash.
     * </p>
     *
     * <code>repeated bytes record_file_hash_signatures = 6;</code>
     * @param value The recordFileHashSignatures to add.
     * @return This builder for chaining.
     */
    public Builder addRecordFileHashSignatures(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureRecordFileHashSignaturesIsMutable();
      recordFileHashSignatures_.add(value);
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <p>
     * One or more signatures for the record file hash.
     * </p>
     *
     * <code>repeated bytes record_file_hash_signatures = 6;</code>
     * @param values The recordFileHashSignatures to add.
     * @return This builder for chaining.
     */
    public Builder addAllRecordFileHashSignatures(
        java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
      ensureRecordFileHashSignaturesIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, recordFileHashSignatures_);
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <p>
     * One or more signatures for the record file hash.
     * </p>
     *
     * <code>repeated bytes record_file_hash_signatures = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearRecordFileHashSignatures() {
      // Same as clearSidecarFileContents: a list already shared with a built message is left
      // untouched.
      recordFileHashSignatures_ = emptyList(com.google.protobuf.ByteString.class);
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.RecordFileItem)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.RecordFileItem)
  private static final RecordFileItem DEFAULT_INSTANCE;
  static {
    // This is built with the no-arg constructor, so every field holds its default. newBuilder and
    // toBuilder start from it.
    DEFAULT_INSTANCE = new RecordFileItem();
  }

  public static RecordFileItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<RecordFileItem>
      PARSER = new com.google.protobuf.AbstractParser<RecordFileItem>() {
    @java.lang.Override
    public RecordFileItem parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On failure the exception carries whatever was parsed so far, built without the
        // initialization check.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // No initialization check is needed on success, because isInitialized is always true for
      // this type.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<RecordFileItem> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<RecordFileItem> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public RecordFileItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
