/*
 * Holds the outcome of a contract-creation transaction as a protocol-buffer message with two
 * fields: an ordered list of TransactionSidecarRecord entries (field 1) and an optional
 * ContractFunctionResult (field 2). Built messages are read through plain getters, and values are
 * assembled in the nested Builder, either by setter calls or by parsing bytes through PARSER,
 * which runs Builder.mergeFrom over a CodedInputStream and then buildPartial. Serialization
 * through writeTo and getSerializedSize emits the sidecars in list order, then the result only
 * when its presence bit is set, then any unknown fields kept from parsing. The Builder keeps each
 * field either as a plain value or inside a lazily created field builder, and clears the plain
 * value when the field builder takes over; private bit fields record presence and list ownership.
 */
package com.evnovia.hapi.block.stream.output.protoc;

/**
 * Output from an execution of the CreateContract.
 *
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.CreateContractOutput}
 */
public final class CreateContractOutput extends com.google.protobuf.GeneratedMessageV3
    implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.output.CreateContractOutput)
    CreateContractOutputOrBuilder {
private static final long serialVersionUID = 0L;
  // Use CreateContractOutput.newBuilder() to construct.
  private CreateContractOutput(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Only base-class state comes from the builder here; sidecars_, contractCreateResult_ and
    // bitField0_ are filled in afterwards by Builder.buildPartialRepeatedFields and buildPartial0.
    super(builder);
  }
  private CreateContractOutput() {
    // Starting from the shared empty list keeps sidecars_ non-null, so getSidecarsCount, writeTo
    // and getSerializedSize can iterate without null checks; DEFAULT_INSTANCE is built through
    // this constructor.
    sidecars_ = java.util.Collections.emptyList();
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Called by the protobuf base class when it needs a fresh instance; the result has no sidecars
    // and no contract result.
    return new CreateContractOutput();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in SmartContractService, which holds the schema for this message;
    // hashCode mixes its hash in and reflection-based access uses it.
    return com.evnovia.hapi.block.stream.output.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CreateContractOutput_descriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors on first use, pairing this
    // class with its Builder so descriptor-based getField and setField calls reach the methods
    // defined here.
    return com.evnovia.hapi.block.stream.output.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CreateContractOutput_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.class, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.Builder.class);
  }

  /**
   * Bit 0x1 records whether contract_create_result was set; the repeated field needs no bit
   * because an empty list already means absent.
   */
  private int bitField0_;
  public static final int SIDECARS_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private java.util.List<com.evnovia.services.stream.proto.TransactionSidecarRecord> sidecars_;
  /**
   * <pre>
   * All sidecars emitted by the transaction
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
   */
  @java.lang.Override
  public java.util.List<com.evnovia.services.stream.proto.TransactionSidecarRecord> getSidecarsList() {
    // Returns the stored list itself; in plain mode the builder wraps a list it owned as
    // unmodifiable before handing it over, so edits belong in a Builder.
    return sidecars_;
  }
  /**
   * <pre>
   * All sidecars emitted by the transaction
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder> 
      getSidecarsOrBuilderList() {
    return sidecars_;
  }
  /**
   * <pre>
   * All sidecars emitted by the transaction
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
   */
  @java.lang.Override
  public int getSidecarsCount() {
    return sidecars_.size();
  }
  /**
   * <pre>
   * All sidecars emitted by the transaction
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
   */
  @java.lang.Override
  public com.evnovia.services.stream.proto.TransactionSidecarRecord getSidecars(int index) {
    // Throws IndexOutOfBoundsException for any index outside 0 to getSidecarsCount() minus one.
    return sidecars_.get(index);
  }
  /**
   * <pre>
   * All sidecars emitted by the transaction
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
   */
  @java.lang.Override
  public com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder getSidecarsOrBuilder(
      int index) {
    // A built message has no nested builders, so the element is returned as its own read-only
    // view.
    return sidecars_.get(index);
  }

  public static final int CONTRACT_CREATE_RESULT_FIELD_NUMBER = 2;
  /**
   * Stays null when the field was never set; presence is read from bitField0_, not from this
   * reference.
   */
  private com.evretor.api.proto.java.ContractFunctionResult contractCreateResult_;
  /**
   * <pre>
   * Result of the CreateContract operation
   * </pre>
   *
   * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
   * @return whether the contractCreateResult field is set.
   */
  @java.lang.Override
  public boolean hasContractCreateResult() {
    // Presence comes only from bit 0x1, which buildPartial0 sets when the builder's bit 0x2 was
    // on, so a result explicitly set to the default value still counts as present.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Result of the CreateContract operation
   * </pre>
   *
   * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
   * @return The contractCreateResult.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ContractFunctionResult getContractCreateResult() {
    // Never returns null: when unset it returns the shared default instance, so callers must use
    // hasContractCreateResult to tell an absent result from an empty one.
    return contractCreateResult_ == null ? com.evretor.api.proto.java.ContractFunctionResult.getDefaultInstance() : contractCreateResult_;
  }
  /**
   * <pre>
   * Result of the CreateContract operation
   * </pre>
   *
   * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ContractFunctionResultOrBuilder getContractCreateResultOrBuilder() {
    return contractCreateResult_ == null ? com.evretor.api.proto.java.ContractFunctionResult.getDefaultInstance() : contractCreateResult_;
  }

  /**
   * Memo states: -1 means not yet checked, 1 means initialized, 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first call caches 1 and every later call returns
    // true without any check.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each sidecar is written as its own length-delimited field 1 in list order, so parsing the
    // bytes back yields the same order.
    for (int i = 0; i < sidecars_.size(); i++) {
      output.writeMessage(1, sidecars_.get(i));
    }
    // The result is written only when its presence bit is set, so an unset field costs no bytes;
    // the getter supplies a non-null value.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getContractCreateResult());
    }
    // Unknown fields collected during parsing go out last, so data for fields this schema does not
    // know survives a parse and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize of -1 means the size has not been computed; after the first computation the
    // cached value is returned directly.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < sidecars_.size(); i++) {
      // computeMessageSize counts the tag, the length varint and the body; a sidecar whose body is
      // 5 bytes adds 1 tag byte plus 1 length byte plus 5, that is 7.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, sidecars_.get(i));
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getContractCreateResult());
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
    if (!(obj instanceof com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput)) {
      // Objects of any other type go to the base-class comparison instead of failing the cast.
      return super.equals(obj);
    }
    com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput other = (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) obj;

    if (!getSidecarsList()
        .equals(other.getSidecarsList())) return false;
    // Presence is compared before the value, so an unset result and a result explicitly set to the
    // default instance make two messages unequal.
    if (hasContractCreateResult() != other.hasContractCreateResult()) return false;
    if (hasContractCreateResult()) {
      if (!getContractCreateResult()
          .equals(other.getContractCreateResult())) return false;
    }
    // Unknown fields take part, so messages with identical known fields but different preserved
    // extra data are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // The hash is cached in memoizedHashCode, where 0 stands for not yet computed.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Only a non-empty list and a present result are mixed in, each together with its field
    // number, so absent fields leave the hash unchanged, in line with equals where two empty lists
    // match.
    if (getSidecarsCount() > 0) {
      hash = (37 * hash) + SIDECARS_FIELD_NUMBER;
      hash = (53 * hash) + getSidecarsList().hashCode();
    }
    if (hasContractCreateResult()) {
      hash = (37 * hash) + CONTRACT_CREATE_RESULT_FIELD_NUMBER;
      hash = (53 * hash) + getContractCreateResult().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The in-memory parse overloads report malformed input as InvalidProtocolBufferException; each
    // delegates to PARSER.
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads go through parseWithIOException so a plain read failure reaches the caller
    // as the original IOException rather than wrapped.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can
    // follow one another on one stream; it returns null when the stream is already at its end.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE takes the identity branch and returns a fresh empty Builder
    // without any merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput prototype) {
    // The prototype is merged into an empty builder, so its sidecar list is adopted without
    // copying and only copied on the first mutation through ensureSidecarsIsMutable.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent, which is how this
    // message is edited when nested inside another message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Output from an execution of the CreateContract.
   * </pre>
   *
   * Protobuf type {@code com.evnovia.hapi.block.stream.output.CreateContractOutput}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.output.CreateContractOutput)
      com.evnovia.hapi.block.stream.output.protoc.CreateContractOutputOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evnovia.hapi.block.stream.output.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CreateContractOutput_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evnovia.hapi.block.stream.output.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CreateContractOutput_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.class, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.newBuilder()
    private Builder() {
      // Field builders are created eagerly only when the base class flag alwaysUseFieldBuilders is
      // on; otherwise both fields start in plain mode.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // Creating both field builders here switches the fields into nested-builder mode from the
      // start and nulls their plain values.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getSidecarsFieldBuilder();
        getContractCreateResultFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets the builder to the empty state: sidecars back to the shared empty list or an
      // emptied field builder, result back to null with its field builder disposed.
      super.clear();
      bitField0_ = 0;
      if (sidecarsBuilder_ == null) {
        sidecars_ = java.util.Collections.emptyList();
      } else {
        // The repeated field builder is kept and emptied rather than dropped; sidecars_ stays null
        // because the field builder holds the state.
        sidecars_ = null;
        sidecarsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      contractCreateResult_ = null;
      if (contractCreateResultBuilder_ != null) {
        // Disposing detaches the old result builder from this one before it is dropped, returning
        // the field to plain mode.
        contractCreateResultBuilder_.dispose();
        contractCreateResultBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evnovia.hapi.block.stream.output.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CreateContractOutput_descriptor;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput getDefaultInstanceForType() {
      return com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance();
    }

    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput build() {
      // isInitialized on the result always returns true for this type, so in practice build
      // behaves like buildPartial.
      com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput buildPartial() {
      com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput result = new com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput(this);
      // The repeated field is transferred unconditionally, while buildPartial0 runs only when some
      // builder bit is set and itself checks bit 0x2 before copying the result.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput result) {
      if (sidecarsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // Wrapping the owned list and clearing the ownership bit makes the next builder mutation
          // copy first; for example after adding two sidecars and building, adding a third creates
          // a new three-element list while the built message still holds two.
          sidecars_ = java.util.Collections.unmodifiableList(sidecars_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        // Without the ownership bit, sidecars_ is either the shared empty list or a list adopted
        // from another message, and it is passed on as is.
        result.sidecars_ = sidecars_;
      } else {
        result.sidecars_ = sidecarsBuilder_.build();
      }
    }

    private void buildPartial0(com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput result) {
      // The builder's bit 0x2 maps to the message's bit 0x1 because the builder spends bit 0x1 on
      // list ownership.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // When a field builder exists its build() output is used, so edits made through
        // getContractCreateResultBuilder are captured.
        result.contractCreateResult_ = contractCreateResultBuilder_ == null
            ? contractCreateResult_
            : contractCreateResultBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      // OR-ing keeps any bits already present on the result rather than overwriting them.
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
      // A message of this exact type takes the typed merge below; anything else falls back to the
      // base class, which merges field by field through descriptors.
      if (other instanceof com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) {
        return mergeFrom((com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput other) {
      // Merging the default instance could change nothing, so the identity check returns early.
      if (other == com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance()) return this;
      if (sidecarsBuilder_ == null) {
        if (!other.sidecars_.isEmpty()) {
          // An empty builder list simply adopts the other message's list without copying and drops
          // ownership; a non-empty one is made private and appended to, so [a, b] merged with [c]
          // gives [a, b, c].
          if (sidecars_.isEmpty()) {
            sidecars_ = other.sidecars_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureSidecarsIsMutable();
            sidecars_.addAll(other.sidecars_);
          }
          onChanged();
        }
      } else {
        if (!other.sidecars_.isEmpty()) {
          // An empty field builder is discarded in favour of sharing the other list; a new one is
          // created only when alwaysUseFieldBuilders requires it, and that creation nulls
          // sidecars_ again.
          if (sidecarsBuilder_.isEmpty()) {
            sidecarsBuilder_.dispose();
            sidecarsBuilder_ = null;
            sidecars_ = other.sidecars_;
            bitField0_ = (bitField0_ & ~0x00000001);
            sidecarsBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getSidecarsFieldBuilder() : null;
          } else {
            // A non-empty field builder keeps its entries and appends the other message's sidecars
            // after them.
            sidecarsBuilder_.addAllMessages(other.sidecars_);
          }
        }
      }
      if (other.hasContractCreateResult()) {
        // The result is merged into any existing value rather than replacing it, and only when the
        // other message has it set.
        mergeContractCreateResult(other.getContractCreateResult());
      }
      // Unknown fields from both messages accumulate instead of replacing each other.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No required fields exist, so a builder is always considered complete.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front; callers without extensions pass
      // ExtensionRegistryLite.getEmptyRegistry().
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three ORed with the wire type: 10 is (1 <<
          // 3) | 2, field 1 length-delimited, 18 is (2 << 3) | 2, field 2, and 0 signals the end
          // of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              com.evnovia.services.stream.proto.TransactionSidecarRecord m =
                  input.readMessage(
                      com.evnovia.services.stream.proto.TransactionSidecarRecord.parser(),
                      extensionRegistry);
              // Each occurrence of field 1 appends one record, so repeated entries accumulate in
              // wire order.
              if (sidecarsBuilder_ == null) {
                ensureSidecarsIsMutable();
                sidecars_.add(m);
              } else {
                sidecarsBuilder_.addMessage(m);
              }
              break;
            } // case 10
            case 18: {
              // Reading straight into the result's sub-builder means several occurrences of field
              // 2 merge into one value instead of the last one replacing the rest; it also moves
              // the field into nested-builder mode.
              input.readMessage(
                  getContractCreateResultFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            default: {
              // Unrecognized tags are stored as unknown fields; a false return marks an end-group
              // tag, which ends this loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException turns a wrapped read failure back into its original IOException before
        // rethrowing.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing fails, so a parent builder learns about whatever was
        // merged before the failure.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder bits: 0x1 means sidecars_ is a private ArrayList this builder may mutate, 0x2 means
     * contractCreateResult has been set.
     */
    private int bitField0_;

    private java.util.List<com.evnovia.services.stream.proto.TransactionSidecarRecord> sidecars_ =
      java.util.Collections.emptyList();
    private void ensureSidecarsIsMutable() {
      // Copy-on-write: after adopting another message's three-element list, the first add copies
      // those three into a new ArrayList and appends there, leaving the other message's list
      // untouched.
      if (!((bitField0_ & 0x00000001) != 0)) {
        sidecars_ = new java.util.ArrayList<com.evnovia.services.stream.proto.TransactionSidecarRecord>(sidecars_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until nested builders are needed; once created it holds the sidecars and sidecars_ is
     * null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evnovia.services.stream.proto.TransactionSidecarRecord, com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder, com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder> sidecarsBuilder_;

    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public java.util.List<com.evnovia.services.stream.proto.TransactionSidecarRecord> getSidecarsList() {
      if (sidecarsBuilder_ == null) {
        // In plain mode callers get a read-only view, so changes must go through the builder
        // methods that manage ownership.
        return java.util.Collections.unmodifiableList(sidecars_);
      } else {
        return sidecarsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public int getSidecarsCount() {
      if (sidecarsBuilder_ == null) {
        return sidecars_.size();
      } else {
        return sidecarsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public com.evnovia.services.stream.proto.TransactionSidecarRecord getSidecars(int index) {
      if (sidecarsBuilder_ == null) {
        return sidecars_.get(index);
      } else {
        return sidecarsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder setSidecars(
        int index, com.evnovia.services.stream.proto.TransactionSidecarRecord value) {
      if (sidecarsBuilder_ == null) {
        // Null is rejected before ensureSidecarsIsMutable runs, so a failed call leaves the list
        // and its ownership state untouched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSidecarsIsMutable();
        sidecars_.set(index, value);
        onChanged();
      } else {
        sidecarsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder setSidecars(
        int index, com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder builderForValue) {
      if (sidecarsBuilder_ == null) {
        ensureSidecarsIsMutable();
        // The builder argument is built into a message at this point, so later edits to that
        // builder do not reach the stored element.
        sidecars_.set(index, builderForValue.build());
        onChanged();
      } else {
        sidecarsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder addSidecars(com.evnovia.services.stream.proto.TransactionSidecarRecord value) {
      if (sidecarsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSidecarsIsMutable();
        sidecars_.add(value);
        onChanged();
      } else {
        sidecarsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder addSidecars(
        int index, com.evnovia.services.stream.proto.TransactionSidecarRecord value) {
      if (sidecarsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSidecarsIsMutable();
        // Later elements shift up by one; an index equal to the current count appends, and
        // anything beyond that throws IndexOutOfBoundsException.
        sidecars_.add(index, value);
        onChanged();
      } else {
        sidecarsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder addSidecars(
        com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder builderForValue) {
      if (sidecarsBuilder_ == null) {
        ensureSidecarsIsMutable();
        sidecars_.add(builderForValue.build());
        onChanged();
      } else {
        sidecarsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder addSidecars(
        int index, com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder builderForValue) {
      if (sidecarsBuilder_ == null) {
        ensureSidecarsIsMutable();
        sidecars_.add(index, builderForValue.build());
        onChanged();
      } else {
        sidecarsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder addAllSidecars(
        java.lang.Iterable<? extends com.evnovia.services.stream.proto.TransactionSidecarRecord> values) {
      if (sidecarsBuilder_ == null) {
        ensureSidecarsIsMutable();
        // Values are appended in iteration order after the list has been made private.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, sidecars_);
        onChanged();
      } else {
        sidecarsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder clearSidecars() {
      if (sidecarsBuilder_ == null) {
        // The list is replaced by the shared empty list rather than cleared in place, because it
        // may be shared with an already built message.
        sidecars_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        sidecarsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public Builder removeSidecars(int index) {
      if (sidecarsBuilder_ == null) {
        ensureSidecarsIsMutable();
        // Copying first keeps any built message that shares the old list unchanged; later elements
        // shift down by one.
        sidecars_.remove(index);
        onChanged();
      } else {
        sidecarsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder getSidecarsBuilder(
        int index) {
      // Obtaining an element builder switches the field permanently into nested-builder mode;
      // edits through it show up at the next build.
      return getSidecarsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder getSidecarsOrBuilder(
        int index) {
      if (sidecarsBuilder_ == null) {
        // In plain mode the stored message itself serves as the read-only view.
        return sidecars_.get(index);  } else {
        return sidecarsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public java.util.List<? extends com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder> 
         getSidecarsOrBuilderList() {
      if (sidecarsBuilder_ != null) {
        return sidecarsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(sidecars_);
      }
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder addSidecarsBuilder() {
      // A default-instance element is appended right away and its builder returned, so the element
      // exists even if the caller sets nothing on it.
      return getSidecarsFieldBuilder().addBuilder(
          com.evnovia.services.stream.proto.TransactionSidecarRecord.getDefaultInstance());
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder addSidecarsBuilder(
        int index) {
      return getSidecarsFieldBuilder().addBuilder(
          index, com.evnovia.services.stream.proto.TransactionSidecarRecord.getDefaultInstance());
    }
    /**
     * <pre>
     * All sidecars emitted by the transaction
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.TransactionSidecarRecord sidecars = 1;</code>
     */
    public java.util.List<com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder> 
         getSidecarsBuilderList() {
      return getSidecarsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evnovia.services.stream.proto.TransactionSidecarRecord, com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder, com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder> 
        getSidecarsFieldBuilder() {
      if (sidecarsBuilder_ == null) {
        // The list is handed over together with the ownership bit so the field builder knows
        // whether it may modify it in place or must copy first; isClean tells it whether change
        // notifications are due.
        sidecarsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evnovia.services.stream.proto.TransactionSidecarRecord, com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder, com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder>(
                sidecars_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the plain list leaves the field builder as the only holder of the sidecars.
        sidecars_ = null;
      }
      return sidecarsBuilder_;
    }

    private com.evretor.api.proto.java.ContractFunctionResult contractCreateResult_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.ContractFunctionResult, com.evretor.api.proto.java.ContractFunctionResult.Builder, com.evretor.api.proto.java.ContractFunctionResultOrBuilder> contractCreateResultBuilder_;
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     * @return whether the contractCreateResult field is set.
     */
    public boolean hasContractCreateResult() {
      // Builder presence uses bit 0x2; buildPartial0 translates it to the message's bit 0x1.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     * @return The contractCreateResult.
     */
    public com.evretor.api.proto.java.ContractFunctionResult getContractCreateResult() {
      if (contractCreateResultBuilder_ == null) {
        // Never returns null; an unset field reads as the shared default instance.
        return contractCreateResult_ == null ? com.evretor.api.proto.java.ContractFunctionResult.getDefaultInstance() : contractCreateResult_;
      } else {
        return contractCreateResultBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     */
    public Builder setContractCreateResult(com.evretor.api.proto.java.ContractFunctionResult value) {
      if (contractCreateResultBuilder_ == null) {
        // Null is rejected before the bit is touched, so a failed call leaves presence unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        contractCreateResult_ = value;
      } else {
        contractCreateResultBuilder_.setMessage(value);
      }
      // The presence bit is set after the value is stored, in both plain and nested-builder mode.
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     */
    public Builder setContractCreateResult(
        com.evretor.api.proto.java.ContractFunctionResult.Builder builderForValue) {
      if (contractCreateResultBuilder_ == null) {
        // The argument builder is built now, so later changes to it do not affect this field.
        contractCreateResult_ = builderForValue.build();
      } else {
        contractCreateResultBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     */
    public Builder mergeContractCreateResult(com.evretor.api.proto.java.ContractFunctionResult value) {
      if (contractCreateResultBuilder_ == null) {
        // Merging only happens over an existing non-default value; otherwise the argument is
        // stored as is, so an unset field set from X just holds X, while a field holding X gets
        // the set fields of the argument merged into X.
        if (((bitField0_ & 0x00000002) != 0) &&
          contractCreateResult_ != null &&
          contractCreateResult_ != com.evretor.api.proto.java.ContractFunctionResult.getDefaultInstance()) {
          // getContractCreateResultBuilder moves the field into nested-builder mode and sets bit
          // 0x2 before the merge.
          getContractCreateResultBuilder().mergeFrom(value);
        } else {
          contractCreateResult_ = value;
        }
      } else {
        contractCreateResultBuilder_.mergeFrom(value);
      }
      if (contractCreateResult_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     */
    public Builder clearContractCreateResult() {
      // Clears presence and both representations, disposing the field builder so it no longer
      // reports to this builder.
      bitField0_ = (bitField0_ & ~0x00000002);
      contractCreateResult_ = null;
      if (contractCreateResultBuilder_ != null) {
        contractCreateResultBuilder_.dispose();
        contractCreateResultBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     */
    public com.evretor.api.proto.java.ContractFunctionResult.Builder getContractCreateResultBuilder() {
      // Presence is marked before the builder is returned, so even if the caller changes nothing,
      // hasContractCreateResult is true and an empty message is serialized for field 2.
      bitField0_ |= 0x00000002;
      onChanged();
      return getContractCreateResultFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     */
    public com.evretor.api.proto.java.ContractFunctionResultOrBuilder getContractCreateResultOrBuilder() {
      if (contractCreateResultBuilder_ != null) {
        return contractCreateResultBuilder_.getMessageOrBuilder();
      } else {
        return contractCreateResult_ == null ?
            com.evretor.api.proto.java.ContractFunctionResult.getDefaultInstance() : contractCreateResult_;
      }
    }
    /**
     * <pre>
     * Result of the CreateContract operation
     * </pre>
     *
     * <code>.proto.ContractFunctionResult contract_create_result = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.ContractFunctionResult, com.evretor.api.proto.java.ContractFunctionResult.Builder, com.evretor.api.proto.java.ContractFunctionResultOrBuilder> 
        getContractCreateResultFieldBuilder() {
      if (contractCreateResultBuilder_ == null) {
        // The field builder is seeded with the current value, or the default instance when unset,
        // so no data is lost in the switch.
        contractCreateResultBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.ContractFunctionResult, com.evretor.api.proto.java.ContractFunctionResult.Builder, com.evretor.api.proto.java.ContractFunctionResultOrBuilder>(
                getContractCreateResult(),
                getParentForChildren(),
                isClean());
        // Nulling the plain value leaves the field builder as the single source of the result.
        contractCreateResult_ = null;
      }
      return contractCreateResultBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Both overrides only delegate to the base class and are final so subclasses cannot change
      // unknown-field handling.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.CreateContractOutput)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.CreateContractOutput)
  private static final com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput DEFAULT_INSTANCE;
  static {
    // The shared empty instance has no sidecars and no result; newBuilder, toBuilder and the typed
    // mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput();
  }

  public static com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CreateContractOutput>
      PARSER = new com.google.protobuf.AbstractParser<CreateContractOutput>() {
    @java.lang.Override
    public CreateContractOutput parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse starts from a fresh empty builder, so nothing is shared between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input the exception carries the fields read before the failure, built with
        // buildPartial.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converted so callers only ever see InvalidProtocolBufferException, still with the
        // partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Other read failures are wrapped the same way, keeping a single exception type for
        // parsePartialFrom.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which is sufficient since this type has no
      // required fields.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<CreateContractOutput> parser() {
    // The same parser instance backs every static parseFrom and parseDelimitedFrom overload.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<CreateContractOutput> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
