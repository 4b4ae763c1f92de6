/*
 * Holds one node-update request as an immutable protobuf message and converts it to and from the
 * protobuf wire format. It has a scalar node id, two lists of ServiceEndpoint entries, and five
 * optional nested values whose presence is tracked in a bit mask. The nested Builder collects
 * values through setters, merges or stream parsing, and buildPartial copies them into a new
 * message, renumbering the presence bits on the way. Parsing always goes through PARSER, which
 * fills a fresh Builder, while writeTo and getSerializedSize walk the same fields in ascending
 * field-number order. DEFAULT_INSTANCE serves as the empty message and as the starting point of
 * newBuilder.
 */
package com.evretor.api.proto.java;

/**
 * Protobuf type {@code com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody}
 */
public  final class NodeUpdateTransactionBody extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody)
    NodeUpdateTransactionBodyOrBuilder {
private static final long serialVersionUID = 0L;
  // Use NodeUpdateTransactionBody.newBuilder() to construct.
  private NodeUpdateTransactionBody(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Builds the empty message used for DEFAULT_INSTANCE and newInstance. Both lists start as the
   * shared empty list so that list getters, size checks and writeTo loops never see null, while
   * the nested message fields stay null and their getters return the type's default instance
   * instead.
   */
  private NodeUpdateTransactionBody() {
    gossipEndpoint_ = java.util.Collections.emptyList();
    serviceEndpoint_ = java.util.Collections.emptyList();
  }

  /**
   * Lets the protobuf runtime create a blank instance reflectively; the parameter type exists only
   * to keep this overload apart from public constructors.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new NodeUpdateTransactionBody();
  }

  /**
   * Looks up the message descriptor held by the NodeUpdate holder class; hashCode mixes it in, so
   * messages of different types with equal field values hash differently.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evretor.api.proto.java.NodeUpdate.internal_static_com_evnovia_hapi_node_addressbook_NodeUpdateTransactionBody_descriptor;
  }

  /**
   * Binds the reflection accessor table to this class and its Builder on first use, so reflective
   * getField and setField calls resolve to the typed accessors below.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.evretor.api.proto.java.NodeUpdate.internal_static_com_evnovia_hapi_node_addressbook_NodeUpdateTransactionBody_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evretor.api.proto.java.NodeUpdateTransactionBody.class, com.evretor.api.proto.java.NodeUpdateTransactionBody.Builder.class);
  }

  /**
   * Presence bits for the built message: 0x1 account id, 0x2 description, 0x4 gossip CA
   * certificate, 0x8 gRPC certificate hash, 0x10 admin key. The Builder numbers its bits
   * differently, and buildPartial0 translates between the two layouts.
   */
  private int bitField0_;
  public static final int NODE_ID_FIELD_NUMBER = 1;
  /**
   * A plain proto3 scalar with no presence bit in the message, so 0 and not-set cannot be told
   * apart; writeTo skips it when it is 0.
   */
  private long nodeId_ = 0L;
  /**
   * <code>uint64 node_id = 1;</code>
   * @return The nodeId.
   */
  @java.lang.Override
  public long getNodeId() {
    return nodeId_;
  }

  public static final int ACCOUNT_ID_FIELD_NUMBER = 2;
  /**
   * Null while the field is absent; hasAccountId reads the presence bit rather than testing for
   * null.
   */
  private com.evretor.api.proto.java.AccountID accountId_;
  /**
   * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
   * @return Whether the accountId field is set.
   */
  @java.lang.Override
  public boolean hasAccountId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
   * @return The accountId.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountID getAccountId() {
    // Never returns null: an absent value comes back as the AccountID default instance, so callers
    // that need to tell absence apart must call hasAccountId first.
    return accountId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
  }
  /**
   * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountIDOrBuilder getAccountIdOrBuilder() {
    return accountId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * A StringValue wrapper rather than a plain string, so an unset description (bit 0x2 clear)
   * differs from one explicitly set to an empty string.
   */
  private com.google.protobuf.StringValue description_;
  /**
   * <code>.google.protobuf.StringValue description = 3;</code>
   * @return Whether the description field is set.
   */
  @java.lang.Override
  public boolean hasDescription() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.google.protobuf.StringValue description = 3;</code>
   * @return The description.
   */
  @java.lang.Override
  public com.google.protobuf.StringValue getDescription() {
    return description_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : description_;
  }
  /**
   * <code>.google.protobuf.StringValue description = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.StringValueOrBuilder getDescriptionOrBuilder() {
    // Same null-to-default rule as getDescription; the message has no separate builder view, so
    // the stored value is returned directly.
    return description_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : description_;
  }

  public static final int GOSSIP_ENDPOINT_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> gossipEndpoint_;
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
   */
  @java.lang.Override
  public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getGossipEndpointList() {
    // Returns the stored list itself without wrapping it again, since buildPartialRepeatedFields
    // has already fixed its contents.
    return gossipEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder>
      getGossipEndpointOrBuilderList() {
    return gossipEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
   */
  @java.lang.Override
  public int getGossipEndpointCount() {
    // Used by hashCode to skip the field when it is empty, keeping hash and equals consistent for
    // messages without endpoints.
    return gossipEndpoint_.size();
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpoint getGossipEndpoint(int index) {
    // Indexes straight into the list, so an index outside 0..count-1 throws
    // IndexOutOfBoundsException.
    return gossipEndpoint_.get(index);
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpointOrBuilder getGossipEndpointOrBuilder(
      int index) {
    return gossipEndpoint_.get(index);
  }

  public static final int SERVICE_ENDPOINT_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> serviceEndpoint_;
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
   */
  @java.lang.Override
  public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getServiceEndpointList() {
    // Returns the stored list directly, as getGossipEndpointList does; callers must treat it as
    // read-only.
    return serviceEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder>
      getServiceEndpointOrBuilderList() {
    return serviceEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
   */
  @java.lang.Override
  public int getServiceEndpointCount() {
    return serviceEndpoint_.size();
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpoint getServiceEndpoint(int index) {
    return serviceEndpoint_.get(index);
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpointOrBuilder getServiceEndpointOrBuilder(
      int index) {
    return serviceEndpoint_.get(index);
  }

  public static final int GOSSIP_CA_CERTIFICATE_FIELD_NUMBER = 6;
  /**
   * BytesValue wrapper, so presence (bit 0x4) is tracked apart from the byte content; an empty
   * byte string that was set still counts as present.
   */
  private com.google.protobuf.BytesValue gossipCaCertificate_;
  /**
   * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
   * @return Whether the gossipCaCertificate field is set.
   */
  @java.lang.Override
  public boolean hasGossipCaCertificate() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
   * @return The gossipCaCertificate.
   */
  @java.lang.Override
  public com.google.protobuf.BytesValue getGossipCaCertificate() {
    // Falls back to the BytesValue default instance when absent, so reading it never needs a null
    // check.
    return gossipCaCertificate_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : gossipCaCertificate_;
  }
  /**
   * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
   */
  @java.lang.Override
  public com.google.protobuf.BytesValueOrBuilder getGossipCaCertificateOrBuilder() {
    return gossipCaCertificate_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : gossipCaCertificate_;
  }

  public static final int GRPC_CERTIFICATE_HASH_FIELD_NUMBER = 7;
  /**
   * Another optional BytesValue, present when bit 0x8 is set; handled exactly like the gossip CA
   * certificate.
   */
  private com.google.protobuf.BytesValue grpcCertificateHash_;
  /**
   * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
   * @return Whether the grpcCertificateHash field is set.
   */
  @java.lang.Override
  public boolean hasGrpcCertificateHash() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
   * @return The grpcCertificateHash.
   */
  @java.lang.Override
  public com.google.protobuf.BytesValue getGrpcCertificateHash() {
    return grpcCertificateHash_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : grpcCertificateHash_;
  }
  /**
   * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
   */
  @java.lang.Override
  public com.google.protobuf.BytesValueOrBuilder getGrpcCertificateHashOrBuilder() {
    return grpcCertificateHash_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : grpcCertificateHash_;
  }

  public static final int ADMIN_KEY_FIELD_NUMBER = 8;
  /**
   * Optional Key message, present when bit 0x10 is set.
   */
  private com.evretor.api.proto.java.Key adminKey_;
  /**
   * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
   * @return Whether the adminKey field is set.
   */
  @java.lang.Override
  public boolean hasAdminKey() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
   * @return The adminKey.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Key getAdminKey() {
    // Returns the Key default instance when no key was set; use hasAdminKey to tell an empty key
    // from a missing one.
    return adminKey_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.KeyOrBuilder getAdminKeyOrBuilder() {
    return adminKey_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
  }

  /**
   * Caches the initialization check: -1 means not yet computed, 1 means initialized, 0 means not
   * initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // No field of this message is required, so once the cache is filled the check returns true
    // from then on.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order, which is the order getSerializedSize counts
   * them and the order a parser of this type expects most often.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Proto3 scalar rule: the default value 0 is left off the wire, and a reader treats a missing
    // field 1 as 0.
    if (nodeId_ != 0L) {
      output.writeUInt64(1, nodeId_);
    }
    // Nested fields are written only when their presence bit is set, so an explicitly set default
    // value is still sent and keeps its presence after a round trip.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getAccountId());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(3, getDescription());
    }
    // Each list element goes out as its own occurrence of tag 4, in list order; a reader rebuilds
    // the list by appending them one by one.
    for (int i = 0; i < gossipEndpoint_.size(); i++) {
      output.writeMessage(4, gossipEndpoint_.get(i));
    }
    for (int i = 0; i < serviceEndpoint_.size(); i++) {
      output.writeMessage(5, serviceEndpoint_.get(i));
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(6, getGossipCaCertificate());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(7, getGrpcCertificateHash());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(8, getAdminKey());
    }
    // Unknown fields kept from parsing are written back at the end, so data from newer field
    // numbers survives a parse and re-serialize cycle.
    getUnknownFields().writeTo(output);
  }

  /**
   * memoizedSize is -1 until first computed; because the message is immutable, the cached total
   * stays valid for its whole lifetime.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: nodeId 300 costs one tag byte plus two varint bytes, so computeUInt64Size(1, 300)
    // adds 3.
    if (nodeId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(1, nodeId_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getAccountId());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getDescription());
    }
    // Each element adds its tag, its length prefix and its own encoded size, mirroring the loop in
    // writeTo.
    for (int i = 0; i < gossipEndpoint_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, gossipEndpoint_.get(i));
    }
    for (int i = 0; i < serviceEndpoint_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, serviceEndpoint_.get(i));
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getGossipCaCertificate());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, getGrpcCertificateHash());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, getAdminKey());
    }
    // Unknown fields are counted too, since writeTo emits them.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field in declaration order and returns false at the first difference.
   */
  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.evretor.api.proto.java.NodeUpdateTransactionBody)) {
      // Any other type, including a Message from another class with the same fields, is left to
      // the superclass comparison.
      return super.equals(obj);
    }
    com.evretor.api.proto.java.NodeUpdateTransactionBody other = (com.evretor.api.proto.java.NodeUpdateTransactionBody) obj;

    // Compared as raw longs, so values that are negative as signed longs still compare exactly.
    if (getNodeId()
        != other.getNodeId()) return false;
    // Presence must match first: a set but default account id does not equal an unset one, even
    // though both getters return the same default instance.
    if (hasAccountId() != other.hasAccountId()) return false;
    if (hasAccountId()) {
      if (!getAccountId()
          .equals(other.getAccountId())) return false;
    }
    if (hasDescription() != other.hasDescription()) return false;
    if (hasDescription()) {
      if (!getDescription()
          .equals(other.getDescription())) return false;
    }
    // List equality is order-sensitive, so the same endpoints in a different order make the
    // messages unequal.
    if (!getGossipEndpointList()
        .equals(other.getGossipEndpointList())) return false;
    if (!getServiceEndpointList()
        .equals(other.getServiceEndpointList())) return false;
    if (hasGossipCaCertificate() != other.hasGossipCaCertificate()) return false;
    if (hasGossipCaCertificate()) {
      if (!getGossipCaCertificate()
          .equals(other.getGossipCaCertificate())) return false;
    }
    if (hasGrpcCertificateHash() != other.hasGrpcCertificateHash()) return false;
    if (hasGrpcCertificateHash()) {
      if (!getGrpcCertificateHash()
          .equals(other.getGrpcCertificateHash())) return false;
    }
    if (hasAdminKey() != other.hasAdminKey()) return false;
    if (hasAdminKey()) {
      if (!getAdminKey()
          .equals(other.getAdminKey())) return false;
    }
    // Unknown fields take part too, so two messages that differ only in unrecognized data are not
    // equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * memoizedHashCode 0 means not yet computed; a hash that happens to come out as 0 is recomputed
   * on every call, but stays correct.
   */
  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor hash and then, for each included field, folds in the field number
    // followed by the value, so equal values in different fields contribute differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // nodeId is always mixed in, even when 0, which matches equals comparing it unconditionally.
    hash = (37 * hash) + NODE_ID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNodeId());
    // Optional fields contribute only when present, so messages that are equal under equals, which
    // checks presence first, also hash alike.
    if (hasAccountId()) {
      hash = (37 * hash) + ACCOUNT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getAccountId().hashCode();
    }
    if (hasDescription()) {
      hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
      hash = (53 * hash) + getDescription().hashCode();
    }
    // Empty lists are skipped; two messages with empty lists are equal and so must hash alike,
    // which they do.
    if (getGossipEndpointCount() > 0) {
      hash = (37 * hash) + GOSSIP_ENDPOINT_FIELD_NUMBER;
      hash = (53 * hash) + getGossipEndpointList().hashCode();
    }
    if (getServiceEndpointCount() > 0) {
      hash = (37 * hash) + SERVICE_ENDPOINT_FIELD_NUMBER;
      hash = (53 * hash) + getServiceEndpointList().hashCode();
    }
    if (hasGossipCaCertificate()) {
      hash = (37 * hash) + GOSSIP_CA_CERTIFICATE_FIELD_NUMBER;
      hash = (53 * hash) + getGossipCaCertificate().hashCode();
    }
    if (hasGrpcCertificateHash()) {
      hash = (37 * hash) + GRPC_CERTIFICATE_HASH_FIELD_NUMBER;
      hash = (53 * hash) + getGrpcCertificateHash().hashCode();
    }
    if (hasAdminKey()) {
      hash = (37 * hash) + ADMIN_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getAdminKey().hashCode();
    }
    // Unknown fields are mixed in last, because equals compares them too.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads hand off to PARSER; variants with an ExtensionRegistryLite let it
   * resolve extensions, though this message's parse loop only stores unknown tags.
   */
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream-based variants go through parseWithIOException so read errors from the stream come out
   * as IOException rather than being wrapped.
   */
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Delimited parsing first reads a varint length prefix and then parses only that many bytes, so
   * several messages can follow each other on one stream.
   */
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Parses from an existing CodedInputStream, useful when this message is embedded in a larger
   * read.
   */
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Returns a fresh empty Builder; the instance it is called on contributes nothing.
   */
  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on DEFAULT_INSTANCE takes its shortcut, so this is just a new empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype in, so the prototype's set fields are copied while its
   * unset ones stay unset.
   */
  public static Builder newBuilder(com.evretor.api.proto.java.NodeUpdateTransactionBody prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Skipping the merge for DEFAULT_INSTANCE avoids copying an empty message; any other instance is
   * copied in through mergeFrom.
   */
  @java.lang.Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is edited as a field of an enclosing builder; the parent receives
   * change notices from onChanged.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody)
      com.evretor.api.proto.java.NodeUpdateTransactionBodyOrBuilder {
    /**
     * The Builder mirrors every getter of the message but stores each nested value either as a
     * plain field or inside a lazily created field builder; this static method returns the same
     * descriptor as the message's.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evretor.api.proto.java.NodeUpdate.internal_static_com_evnovia_hapi_node_addressbook_NodeUpdateTransactionBody_descriptor;
    }

    /**
     * Shares the message's accessor table, so reflective access on the Builder reaches the same
     * typed accessors.
     */
    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evretor.api.proto.java.NodeUpdate.internal_static_com_evnovia_hapi_node_addressbook_NodeUpdateTransactionBody_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evretor.api.proto.java.NodeUpdateTransactionBody.class, com.evretor.api.proto.java.NodeUpdateTransactionBody.Builder.class);
    }

    // Construct using com.evretor.api.proto.java.NodeUpdateTransactionBody.newBuilder()
    private Builder() {
      // Private so Builders are made only through newBuilder, toBuilder or newBuilderForType.
      maybeForceBuilderInitialization();
    }

    /**
     * Keeps the parent so changes here can mark the enclosing builder as changed.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the runtime's alwaysUseFieldBuilders flag is on, every nested field builder is created
     * up front instead of on first use; otherwise this does nothing.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getAccountIdFieldBuilder();
        getDescriptionFieldBuilder();
        getGossipEndpointFieldBuilder();
        getServiceEndpointFieldBuilder();
        getGossipCaCertificateFieldBuilder();
        getGrpcCertificateHashFieldBuilder();
        getAdminKeyFieldBuilder();
      }
    }
    /**
     * Resets every field to its unset state and drops each single-value field builder, so a reused
     * Builder behaves like a new one.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Zeroing all bits at once clears presence and the list-ownership bits; the later per-bit
      // clears repeat that for the two list bits.
      bitField0_ = 0;
      nodeId_ = 0L;
      accountId_ = null;
      if (accountIdBuilder_ != null) {
        accountIdBuilder_.dispose();
        accountIdBuilder_ = null;
      }
      description_ = null;
      if (descriptionBuilder_ != null) {
        descriptionBuilder_.dispose();
        descriptionBuilder_ = null;
      }
      // Without a list field builder the shared empty list is reinstated; with one, the builder is
      // kept and emptied, and the plain list stays null because the builder owns the contents.
      if (gossipEndpointBuilder_ == null) {
        gossipEndpoint_ = java.util.Collections.emptyList();
      } else {
        gossipEndpoint_ = null;
        gossipEndpointBuilder_.clear();
      }
      // Bit 0x8 marks the gossip list as a private ArrayList; clearing it makes the next edit copy
      // the list instead of writing into the shared empty list.
      bitField0_ = (bitField0_ & ~0x00000008);
      if (serviceEndpointBuilder_ == null) {
        serviceEndpoint_ = java.util.Collections.emptyList();
      } else {
        serviceEndpoint_ = null;
        serviceEndpointBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      gossipCaCertificate_ = null;
      if (gossipCaCertificateBuilder_ != null) {
        gossipCaCertificateBuilder_.dispose();
        gossipCaCertificateBuilder_ = null;
      }
      grpcCertificateHash_ = null;
      if (grpcCertificateHashBuilder_ != null) {
        grpcCertificateHashBuilder_.dispose();
        grpcCertificateHashBuilder_ = null;
      }
      adminKey_ = null;
      if (adminKeyBuilder_ != null) {
        adminKeyBuilder_.dispose();
        adminKeyBuilder_ = null;
      }
      return this;
    }

    /**
     * Instance form of the descriptor lookup, used by reflective callers that hold a Builder.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evretor.api.proto.java.NodeUpdate.internal_static_com_evnovia_hapi_node_addressbook_NodeUpdateTransactionBody_descriptor;
    }

    /**
     * Returns the message's shared empty instance, the same one newBuilder starts from.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NodeUpdateTransactionBody getDefaultInstanceForType() {
      return com.evretor.api.proto.java.NodeUpdateTransactionBody.getDefaultInstance();
    }

    /**
     * Same as buildPartial plus the initialization check; as no field is required, that check
     * passes and build does not throw here.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NodeUpdateTransactionBody build() {
      com.evretor.api.proto.java.NodeUpdateTransactionBody result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Creates the message with the private constructor, then copies lists first and the remaining
     * fields second.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NodeUpdateTransactionBody buildPartial() {
      com.evretor.api.proto.java.NodeUpdateTransactionBody result = new com.evretor.api.proto.java.NodeUpdateTransactionBody(this);
      // Lists are handled whatever the bit mask says, since an empty mask still means both lists
      // must be set on the result.
      buildPartialRepeatedFields(result);
      // With no bits set nothing else was set, so the per-field copy is skipped and the result
      // keeps its defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      // Tells the runtime a message was built so later edits can notify parents again.
      onBuilt();
      return result;
    }

    /**
     * Hands each list to the result. A builder-owned ArrayList is wrapped unmodifiable first and
     * its ownership bit cleared, so the next edit on this Builder copies it and cannot change the
     * message just built.
     */
    private void buildPartialRepeatedFields(com.evretor.api.proto.java.NodeUpdateTransactionBody result) {
      if (gossipEndpointBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          gossipEndpoint_ = java.util.Collections.unmodifiableList(gossipEndpoint_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        // Either the shared empty list, a list taken over from another message, or the list just
        // wrapped; none of them is written to by this Builder afterwards.
        result.gossipEndpoint_ = gossipEndpoint_;
      } else {
        // When a field builder manages the list, it produces the list for the result itself.
        result.gossipEndpoint_ = gossipEndpointBuilder_.build();
      }
      if (serviceEndpointBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0)) {
          serviceEndpoint_ = java.util.Collections.unmodifiableList(serviceEndpoint_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.serviceEndpoint_ = serviceEndpoint_;
      } else {
        result.serviceEndpoint_ = serviceEndpointBuilder_.build();
      }
    }

    /**
     * Copies set fields and renumbers presence bits from the Builder layout to the message layout.
     * Example: a Builder mask of 0xA2 (account id 0x2, gossip CA 0x20, admin key 0x80) becomes a
     * message mask of 0x01 | 0x04 | 0x10 = 0x15.
     */
    private void buildPartial0(com.evretor.api.proto.java.NodeUpdateTransactionBody result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // nodeId has a builder bit but no message bit; when the builder bit is clear, the result
        // keeps its initial 0.
        result.nodeId_ = nodeId_;
      }
      // Collects the message-layout bits here and ORs them into the result once at the end.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Takes the plain value when no field builder exists, otherwise asks the field builder to
        // build the current value.
        result.accountId_ = accountIdBuilder_ == null
            ? accountId_
            : accountIdBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.description_ = descriptionBuilder_ == null
            ? description_
            : descriptionBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      // Builder bit 0x20 corresponds to message bit 0x4; the builder's 0x8 and 0x10 are
      // list-ownership bits and are never copied.
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.gossipCaCertificate_ = gossipCaCertificateBuilder_ == null
            ? gossipCaCertificate_
            : gossipCaCertificateBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.grpcCertificateHash_ = grpcCertificateHashBuilder_ == null
            ? grpcCertificateHash_
            : grpcCertificateHashBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.adminKey_ = adminKeyBuilder_ == null
            ? adminKey_
            : adminKeyBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      // ORed rather than assigned, although the result's mask starts at 0 from its constructor.
      result.bitField0_ |= to_bitField0_;
    }

    /**
     * These overrides only narrow the return type to this Builder so reflective calls can be
     * chained; the work is done by the superclass.
     */
    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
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
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * Takes the typed path when the other message is this type, otherwise merges field by field
     * through reflection.
     */
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.evretor.api.proto.java.NodeUpdateTransactionBody) {
        return mergeFrom((com.evretor.api.proto.java.NodeUpdateTransactionBody)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Standard protobuf merge: set scalars overwrite, present nested messages merge into existing
     * ones, lists append, and unknown fields merge.
     */
    public Builder mergeFrom(com.evretor.api.proto.java.NodeUpdateTransactionBody other) {
      // Merging the empty instance cannot change anything, so it returns at once.
      if (other == com.evretor.api.proto.java.NodeUpdateTransactionBody.getDefaultInstance()) return this;
      // A zero nodeId in the other message looks unset and therefore does not overwrite a value
      // already held here.
      if (other.getNodeId() != 0L) {
        setNodeId(other.getNodeId());
      }
      // Merged recursively through mergeAccountId rather than replaced, so subfields set only on
      // this side survive.
      if (other.hasAccountId()) {
        mergeAccountId(other.getAccountId());
      }
      if (other.hasDescription()) {
        mergeDescription(other.getDescription());
      }
      // Without a field builder, an empty list here simply takes the other message's list and
      // clears the ownership bit, so the first later edit copies it. Example: merging three
      // endpoints into an empty Builder shares the list, and a later addGossipEndpoint copies the
      // three into a new ArrayList and appends the fourth.
      if (gossipEndpointBuilder_ == null) {
        if (!other.gossipEndpoint_.isEmpty()) {
          if (gossipEndpoint_.isEmpty()) {
            gossipEndpoint_ = other.gossipEndpoint_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            // A non-empty list here must become a private ArrayList before the other message's
            // elements are appended after its own.
            ensureGossipEndpointIsMutable();
            gossipEndpoint_.addAll(other.gossipEndpoint_);
          }
          // Reports the change only when something was actually merged into the list.
          onChanged();
        }
      } else {
        // With a field builder, an empty one is disposed and replaced by the shared list, and
        // recreated only when the runtime flag demands eager field builders; a non-empty one
        // appends the messages.
        if (!other.gossipEndpoint_.isEmpty()) {
          if (gossipEndpointBuilder_.isEmpty()) {
            gossipEndpointBuilder_.dispose();
            gossipEndpointBuilder_ = null;
            gossipEndpoint_ = other.gossipEndpoint_;
            bitField0_ = (bitField0_ & ~0x00000008);
            gossipEndpointBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getGossipEndpointFieldBuilder() : null;
          } else {
            gossipEndpointBuilder_.addAllMessages(other.gossipEndpoint_);
          }
        }
      }
      // The service endpoint list is merged by the same rules as the gossip list, using ownership
      // bit 0x10.
      if (serviceEndpointBuilder_ == null) {
        if (!other.serviceEndpoint_.isEmpty()) {
          if (serviceEndpoint_.isEmpty()) {
            serviceEndpoint_ = other.serviceEndpoint_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureServiceEndpointIsMutable();
            serviceEndpoint_.addAll(other.serviceEndpoint_);
          }
          onChanged();
        }
      } else {
        if (!other.serviceEndpoint_.isEmpty()) {
          if (serviceEndpointBuilder_.isEmpty()) {
            serviceEndpointBuilder_.dispose();
            serviceEndpointBuilder_ = null;
            serviceEndpoint_ = other.serviceEndpoint_;
            bitField0_ = (bitField0_ & ~0x00000010);
            serviceEndpointBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getServiceEndpointFieldBuilder() : null;
          } else {
            serviceEndpointBuilder_.addAllMessages(other.serviceEndpoint_);
          }
        }
      }
      // The three remaining optional fields merge recursively when present on the other side, just
      // like account id and description.
      if (other.hasGossipCaCertificate()) {
        mergeGossipCaCertificate(other.getGossipCaCertificate());
      }
      if (other.hasGrpcCertificateHash()) {
        mergeGrpcCertificateHash(other.getGrpcCertificateHash());
      }
      if (other.hasAdminKey()) {
        mergeAdminKey(other.getAdminKey());
      }
      // Unknown fields are merged as well, so both messages' unrecognized data is kept.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * No field is required, so a Builder is always ready to build.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads tag by tag until end of input, merging each field into this Builder; a repeated nested
     * field merges into the value already held, and each list element is appended.
     */
    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // The registry must be passed even though this message's fields never consult it; a null one
      // fails at once.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as (number << 3) | type, so each case below
          // matches exactly one field and encoding.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0, a varint; reading it also sets the nodeId bit
            // even if the value is 0.
            case 8: {
              nodeId_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // Tag 18 is field 2 with wire type 2, length-delimited; reading into the field
            // builder's nested builder merges a second occurrence into the first rather than
            // replacing it.
            case 18: {
              input.readMessage(
                  getAccountIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 26 is field 3, the description wrapper, read into its field builder and marked
            // present with bit 0x4.
            case 26: {
              input.readMessage(
                  getDescriptionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            // Tag 34 is field 4; each occurrence is parsed as a whole ServiceEndpoint and
            // appended, building the list one element at a time.
            case 34: {
              com.evretor.api.proto.java.ServiceEndpoint m =
                  input.readMessage(
                      com.evretor.api.proto.java.ServiceEndpoint.parser(),
                      extensionRegistry);
              // The element goes to whichever store currently owns the list, copying the plain
              // list first if it is still shared.
              if (gossipEndpointBuilder_ == null) {
                ensureGossipEndpointIsMutable();
                gossipEndpoint_.add(m);
              } else {
                gossipEndpointBuilder_.addMessage(m);
              }
              break;
            } // case 34
            // Tag 42 is field 5, handled like tag 34 but appended to the service endpoint list.
            case 42: {
              com.evretor.api.proto.java.ServiceEndpoint m =
                  input.readMessage(
                      com.evretor.api.proto.java.ServiceEndpoint.parser(),
                      extensionRegistry);
              if (serviceEndpointBuilder_ == null) {
                ensureServiceEndpointIsMutable();
                serviceEndpoint_.add(m);
              } else {
                serviceEndpointBuilder_.addMessage(m);
              }
              break;
            } // case 42
            // Tag 50 is field 6, the gossip CA certificate, marked present with builder bit 0x20.
            case 50: {
              input.readMessage(
                  getGossipCaCertificateFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            // Tag 58 is field 7, the gRPC certificate hash, marked present with builder bit 0x40.
            case 58: {
              input.readMessage(
                  getGrpcCertificateHashFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            // Tag 66 is field 8, the admin key, marked present with builder bit 0x80.
            case 66: {
              input.readMessage(
                  getAdminKeyFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000080;
              break;
            } // case 66
            // Any other tag, including a known field with an unexpected wire type, is kept as an
            // unknown field so writeTo can emit it again.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                // parseUnknownField returns false on an end-group tag, which ends this message's
                // data.
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Read errors wrapped inside the protocol exception are rethrown as the underlying
        // IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder learns of any fields already merged
        // before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence and ownership bits: 0x1 nodeId, 0x2 account id, 0x4 description, 0x8 gossip
     * list owned, 0x10 service list owned, 0x20 gossip CA certificate, 0x40 gRPC certificate hash,
     * 0x80 admin key.
     */
    private int bitField0_;

    private long nodeId_ ;
    /**
     * <code>uint64 node_id = 1;</code>
     * @return The nodeId.
     */
    @java.lang.Override
    public long getNodeId() {
      return nodeId_;
    }
    /**
     * <code>uint64 node_id = 1;</code>
     * @param value The nodeId to set.
     * @return This builder for chaining.
     */
    public Builder setNodeId(long value) {

      // Sets the bit even for 0, so buildPartial0 copies the value; the built message cannot
      // record that presence and behaves as if it were unset.
      nodeId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 node_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearNodeId() {
      // Clears the bit and restores 0, matching a Builder that never set the field.
      bitField0_ = (bitField0_ & ~0x00000001);
      nodeId_ = 0L;
      onChanged();
      return this;
    }

    /**
     * The value lives either in accountId_ or, once getAccountIdFieldBuilder has run, inside
     * accountIdBuilder_; that method nulls accountId_, so each accessor first checks which store
     * is active.
     */
    private com.evretor.api.proto.java.AccountID accountId_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder> accountIdBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     * @return Whether the accountId field is set.
     */
    public boolean hasAccountId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     * @return The accountId.
     */
    public com.evretor.api.proto.java.AccountID getAccountId() {
      // Reads from the field builder when it exists, otherwise from the plain field, falling back
      // to the default instance.
      if (accountIdBuilder_ == null) {
        return accountId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
      } else {
        return accountIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     */
    public Builder setAccountId(com.evretor.api.proto.java.AccountID value) {
      // A null value is rejected with NullPointerException in the plain-field path; in the
      // field-builder path the value is handed to setMessage.
      if (accountIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        accountId_ = value;
      } else {
        accountIdBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     */
    public Builder setAccountId(
        com.evretor.api.proto.java.AccountID.Builder builderForValue) {
      // The given builder is built at once, so later edits to it do not reach this field.
      if (accountIdBuilder_ == null) {
        accountId_ = builderForValue.build();
      } else {
        accountIdBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     */
    public Builder mergeAccountId(com.evretor.api.proto.java.AccountID value) {
      // Merges into the current value when one is present and not the default instance; otherwise
      // the given value simply replaces it, since merging into an empty value gives the same
      // result.
      if (accountIdBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          accountId_ != null &&
          accountId_ != com.evretor.api.proto.java.AccountID.getDefaultInstance()) {
          // getAccountIdBuilder sets the presence bit and moves the current value into a field
          // builder, which then merges the new value field by field.
          getAccountIdBuilder().mergeFrom(value);
        } else {
          accountId_ = value;
        }
      } else {
        accountIdBuilder_.mergeFrom(value);
      }
      if (accountId_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     */
    public Builder clearAccountId() {
      // Drops both stores and the presence bit, disposing the field builder so it stops notifying
      // this Builder.
      bitField0_ = (bitField0_ & ~0x00000002);
      accountId_ = null;
      if (accountIdBuilder_ != null) {
        accountIdBuilder_.dispose();
        accountIdBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     */
    public com.evretor.api.proto.java.AccountID.Builder getAccountIdBuilder() {
      // Marks the field present before any edit, so merely asking for the nested builder makes the
      // field present in the built message.
      bitField0_ |= 0x00000002;
      onChanged();
      return getAccountIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     */
    public com.evretor.api.proto.java.AccountIDOrBuilder getAccountIdOrBuilder() {
      // Returns a read view without creating a field builder, unlike getAccountIdBuilder.
      if (accountIdBuilder_ != null) {
        return accountIdBuilder_.getMessageOrBuilder();
      } else {
        return accountId_ == null ?
            com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder> 
        getAccountIdFieldBuilder() {
      // Creates the field builder on first use, seeded with the current value and this Builder as
      // the parent for change notices; accountId_ is then nulled so the field builder is the only
      // store.
      if (accountIdBuilder_ == null) {
        accountIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder>(
                getAccountId(),
                getParentForChildren(),
                isClean());
        accountId_ = null;
      }
      return accountIdBuilder_;
    }

    /**
     * Description uses the same two-store pattern as account id, with presence bit 0x4.
     */
    private com.google.protobuf.StringValue description_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> descriptionBuilder_;
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     * @return Whether the description field is set.
     */
    public boolean hasDescription() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     * @return The description.
     */
    public com.google.protobuf.StringValue getDescription() {
      // Reads through whichever store is active, returning the StringValue default instance when
      // absent.
      if (descriptionBuilder_ == null) {
        return description_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : description_;
      } else {
        return descriptionBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     */
    public Builder setDescription(com.google.protobuf.StringValue value) {
      // Null is rejected in the plain-field path; setting the wrapper marks the field present even
      // if its string is empty.
      if (descriptionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        description_ = value;
      } else {
        descriptionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     */
    public Builder setDescription(
        com.google.protobuf.StringValue.Builder builderForValue) {
      // Builds the passed builder immediately; it is not kept.
      if (descriptionBuilder_ == null) {
        description_ = builderForValue.build();
      } else {
        descriptionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     */
    public Builder mergeDescription(com.google.protobuf.StringValue value) {
      // Merges into an existing non-default value, otherwise replaces it, as mergeAccountId does.
      if (descriptionBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
          description_ != null &&
          description_ != com.google.protobuf.StringValue.getDefaultInstance()) {
          getDescriptionBuilder().mergeFrom(value);
        } else {
          description_ = value;
        }
      } else {
        descriptionBuilder_.mergeFrom(value);
      }
      if (description_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     */
    public Builder clearDescription() {
      // Clears presence and disposes any field builder so the description starts over.
      bitField0_ = (bitField0_ & ~0x00000004);
      description_ = null;
      if (descriptionBuilder_ != null) {
        descriptionBuilder_.dispose();
        descriptionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     */
    public com.google.protobuf.StringValue.Builder getDescriptionBuilder() {
      // Marks description present and returns a nested builder whose edits show up at the next
      // build.
      bitField0_ |= 0x00000004;
      onChanged();
      return getDescriptionFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     */
    public com.google.protobuf.StringValueOrBuilder getDescriptionOrBuilder() {
      // Read-only view that leaves the storage mode unchanged.
      if (descriptionBuilder_ != null) {
        return descriptionBuilder_.getMessageOrBuilder();
      } else {
        return description_ == null ?
            com.google.protobuf.StringValue.getDefaultInstance() : description_;
      }
    }
    /**
     * <code>.google.protobuf.StringValue description = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> 
        getDescriptionFieldBuilder() {
      // Lazily moves the description into a field builder and nulls the plain field from then on.
      if (descriptionBuilder_ == null) {
        descriptionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                getDescription(),
                getParentForChildren(),
                isClean());
        description_ = null;
      }
      return descriptionBuilder_;
    }

    /**
     * Starts as the shared empty list; bit 0x8 tells whether it has become this Builder's own
     * ArrayList.
     */
    private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> gossipEndpoint_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the first edit copies the current list into a new ArrayList and sets bit 0x8;
     * later edits write into that copy directly. Example: after merging a two-element list from
     * another message, the first add copies both elements before appending a third.
     */
    private void ensureGossipEndpointIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        gossipEndpoint_ = new java.util.ArrayList<com.evretor.api.proto.java.ServiceEndpoint>(gossipEndpoint_);
        bitField0_ |= 0x00000008;
       }
    }

    /**
     * Once created, this builder owns the gossip list and gossipEndpoint_ is null; every accessor
     * checks it first.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> gossipEndpointBuilder_;

    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getGossipEndpointList() {
      // Wrapped unmodifiable so callers cannot change the Builder's list around the copy-on-write
      // bookkeeping.
      if (gossipEndpointBuilder_ == null) {
        return java.util.Collections.unmodifiableList(gossipEndpoint_);
      } else {
        return gossipEndpointBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public int getGossipEndpointCount() {
      // Counts from whichever store currently holds the list.
      if (gossipEndpointBuilder_ == null) {
        return gossipEndpoint_.size();
      } else {
        return gossipEndpointBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint getGossipEndpoint(int index) {
      // Reads the element at index from the active store; an index out of range fails there.
      if (gossipEndpointBuilder_ == null) {
        return gossipEndpoint_.get(index);
      } else {
        return gossipEndpointBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder setGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      // Replaces one element; null is rejected in the plain-list path, and the list is made
      // private first so a shared list is never modified.
      if (gossipEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGossipEndpointIsMutable();
        gossipEndpoint_.set(index, value);
        onChanged();
      } else {
        gossipEndpointBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder setGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
      // Builds the passed builder at once and stores the result at index.
      if (gossipEndpointBuilder_ == null) {
        ensureGossipEndpointIsMutable();
        gossipEndpoint_.set(index, builderForValue.build());
        onChanged();
      } else {
        gossipEndpointBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder addGossipEndpoint(com.evretor.api.proto.java.ServiceEndpoint value) {
      // Appends one endpoint, copying a shared list first; null is rejected in the plain-list
      // path.
      if (gossipEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGossipEndpointIsMutable();
        gossipEndpoint_.add(value);
        onChanged();
      } else {
        gossipEndpointBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder addGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      // Inserts at index, shifting later elements; index may equal the current size to append.
      if (gossipEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGossipEndpointIsMutable();
        gossipEndpoint_.add(index, value);
        onChanged();
      } else {
        gossipEndpointBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder addGossipEndpoint(
        com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
      // Appends the built value of the passed builder.
      if (gossipEndpointBuilder_ == null) {
        ensureGossipEndpointIsMutable();
        gossipEndpoint_.add(builderForValue.build());
        onChanged();
      } else {
        gossipEndpointBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder addGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
      // Inserts the built value of the passed builder at index.
      if (gossipEndpointBuilder_ == null) {
        ensureGossipEndpointIsMutable();
        gossipEndpoint_.add(index, builderForValue.build());
        onChanged();
      } else {
        gossipEndpointBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder addAllGossipEndpoint(
        Iterable<? extends com.evretor.api.proto.java.ServiceEndpoint> values) {
      // Appends every element of values in iteration order after ensuring the list is this
      // Builder's own.
      if (gossipEndpointBuilder_ == null) {
        ensureGossipEndpointIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, gossipEndpoint_);
        onChanged();
      } else {
        gossipEndpointBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder clearGossipEndpoint() {
      // Resets to the shared empty list and clears the ownership bit, or empties the field builder
      // when one exists.
      if (gossipEndpointBuilder_ == null) {
        gossipEndpoint_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        gossipEndpointBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public Builder removeGossipEndpoint(int index) {
      // Removes the element at index after making the list private, shifting later elements down.
      if (gossipEndpointBuilder_ == null) {
        ensureGossipEndpointIsMutable();
        gossipEndpoint_.remove(index);
        onChanged();
      } else {
        gossipEndpointBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder getGossipEndpointBuilder(
        int index) {
      // Switches the list permanently to field-builder storage and returns a live builder for one
      // element; its edits appear at the next build.
      return getGossipEndpointFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpointOrBuilder getGossipEndpointOrBuilder(
        int index) {
      // Returns the element itself in plain-list mode or a view that reflects pending edits in
      // field-builder mode.
      if (gossipEndpointBuilder_ == null) {
        return gossipEndpoint_.get(index);  } else {
        return gossipEndpointBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
         getGossipEndpointOrBuilderList() {
      // Read-only list view from whichever store is active.
      if (gossipEndpointBuilder_ != null) {
        return gossipEndpointBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(gossipEndpoint_);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addGossipEndpointBuilder() {
      // Appends a default ServiceEndpoint and returns its builder for filling in; the element
      // stays in the list even if nothing is set on it.
      return getGossipEndpointFieldBuilder().addBuilder(
          com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addGossipEndpointBuilder(
        int index) {
      // Same as above but inserts the new default element at index.
      return getGossipEndpointFieldBuilder().addBuilder(
          index, com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 4;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint.Builder> 
         getGossipEndpointBuilderList() {
      // Gives live builders for all elements, forcing field-builder storage.
      return getGossipEndpointFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
        getGossipEndpointFieldBuilder() {
      // Creates the list builder from the current list, passing whether this Builder owns it so
      // the field builder copies it before writing when it is shared; the plain list is then
      // nulled.
      if (gossipEndpointBuilder_ == null) {
        gossipEndpointBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder>(
                gossipEndpoint_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        gossipEndpoint_ = null;
      }
      return gossipEndpointBuilder_;
    }

    /**
     * Service endpoint list storage, using the same copy-on-write scheme with ownership bit 0x10.
     */
    private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> serviceEndpoint_ =
      java.util.Collections.emptyList();
    /**
     * Copies the shared list into a new ArrayList on the first edit and sets bit 0x10, so other
     * holders of the old list never see changes.
     */
    private void ensureServiceEndpointIsMutable() {
      if (!((bitField0_ & 0x00000010) != 0)) {
        serviceEndpoint_ = new java.util.ArrayList<com.evretor.api.proto.java.ServiceEndpoint>(serviceEndpoint_);
        bitField0_ |= 0x00000010;
       }
    }

    /**
     * When present, owns the service list and serviceEndpoint_ is null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> serviceEndpointBuilder_;

    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getServiceEndpointList() {
      // Unmodifiable view in plain-list mode, the field builder's list otherwise.
      if (serviceEndpointBuilder_ == null) {
        return java.util.Collections.unmodifiableList(serviceEndpoint_);
      } else {
        return serviceEndpointBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public int getServiceEndpointCount() {
      // Counts from the active store.
      if (serviceEndpointBuilder_ == null) {
        return serviceEndpoint_.size();
      } else {
        return serviceEndpointBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint getServiceEndpoint(int index) {
      // Indexed read from the active store.
      if (serviceEndpointBuilder_ == null) {
        return serviceEndpoint_.get(index);
      } else {
        return serviceEndpointBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder setServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      // Replaces the element at index; null is rejected in the plain-list path.
      if (serviceEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureServiceEndpointIsMutable();
        serviceEndpoint_.set(index, value);
        onChanged();
      } else {
        serviceEndpointBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder setServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
      // Stores the built value of the passed builder at index.
      if (serviceEndpointBuilder_ == null) {
        ensureServiceEndpointIsMutable();
        serviceEndpoint_.set(index, builderForValue.build());
        onChanged();
      } else {
        serviceEndpointBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder addServiceEndpoint(com.evretor.api.proto.java.ServiceEndpoint value) {
      // Appends one service endpoint after making the list private; null is rejected in the
      // plain-list path.
      if (serviceEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureServiceEndpointIsMutable();
        serviceEndpoint_.add(value);
        onChanged();
      } else {
        serviceEndpointBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder addServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      // Inserts at index after making the list private.
      if (serviceEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureServiceEndpointIsMutable();
        serviceEndpoint_.add(index, value);
        onChanged();
      } else {
        serviceEndpointBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder addServiceEndpoint(
        com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
      // Appends the built value of the passed builder.
      if (serviceEndpointBuilder_ == null) {
        ensureServiceEndpointIsMutable();
        serviceEndpoint_.add(builderForValue.build());
        onChanged();
      } else {
        serviceEndpointBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder addServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
      // Inserts the built value of the passed builder at index.
      if (serviceEndpointBuilder_ == null) {
        ensureServiceEndpointIsMutable();
        serviceEndpoint_.add(index, builderForValue.build());
        onChanged();
      } else {
        serviceEndpointBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder addAllServiceEndpoint(
        Iterable<? extends com.evretor.api.proto.java.ServiceEndpoint> values) {
      // Appends all values in iteration order to the private list or the field builder.
      if (serviceEndpointBuilder_ == null) {
        ensureServiceEndpointIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, serviceEndpoint_);
        onChanged();
      } else {
        serviceEndpointBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder clearServiceEndpoint() {
      // Resets to the shared empty list and clears bit 0x10, or empties the field builder.
      if (serviceEndpointBuilder_ == null) {
        serviceEndpoint_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
      } else {
        serviceEndpointBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public Builder removeServiceEndpoint(int index) {
      // Removes the element at index from the active store.
      if (serviceEndpointBuilder_ == null) {
        ensureServiceEndpointIsMutable();
        serviceEndpoint_.remove(index);
        onChanged();
      } else {
        serviceEndpointBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder getServiceEndpointBuilder(
        int index) {
      // Forces field-builder storage and returns a live builder for the element at index.
      return getServiceEndpointFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpointOrBuilder getServiceEndpointOrBuilder(
        int index) {
      // Element or live view, depending on the storage mode.
      if (serviceEndpointBuilder_ == null) {
        return serviceEndpoint_.get(index);  } else {
        return serviceEndpointBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
         getServiceEndpointOrBuilderList() {
      // Read-only list view from whichever store is active.
      if (serviceEndpointBuilder_ != null) {
        return serviceEndpointBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(serviceEndpoint_);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addServiceEndpointBuilder() {
      // Appends a default ServiceEndpoint and returns its builder.
      return getServiceEndpointFieldBuilder().addBuilder(
          com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addServiceEndpointBuilder(
        int index) {
      // Inserts a default ServiceEndpoint at index and returns its builder.
      return getServiceEndpointFieldBuilder().addBuilder(
          index, com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 5;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint.Builder> 
         getServiceEndpointBuilderList() {
      // Live builders for all service endpoints, forcing field-builder storage.
      return getServiceEndpointFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
        getServiceEndpointFieldBuilder() {
      // Hands the current list and its ownership flag to a new list builder, then nulls the plain
      // list.
      if (serviceEndpointBuilder_ == null) {
        serviceEndpointBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder>(
                serviceEndpoint_,
                ((bitField0_ & 0x00000010) != 0),
                getParentForChildren(),
                isClean());
        serviceEndpoint_ = null;
      }
      return serviceEndpointBuilder_;
    }

    /**
     * Gossip CA certificate uses the two-store pattern with builder bit 0x20, which buildPartial0
     * turns into message bit 0x4.
     */
    private com.google.protobuf.BytesValue gossipCaCertificate_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> gossipCaCertificateBuilder_;
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     * @return Whether the gossipCaCertificate field is set.
     */
    public boolean hasGossipCaCertificate() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     * @return The gossipCaCertificate.
     */
    public com.google.protobuf.BytesValue getGossipCaCertificate() {
      // Reads from the active store, returning the BytesValue default instance when absent.
      if (gossipCaCertificateBuilder_ == null) {
        return gossipCaCertificate_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : gossipCaCertificate_;
      } else {
        return gossipCaCertificateBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     */
    public Builder setGossipCaCertificate(com.google.protobuf.BytesValue value) {
      // Null is rejected in the plain-field path; setting any BytesValue, even an empty one, marks
      // the field present.
      if (gossipCaCertificateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        gossipCaCertificate_ = value;
      } else {
        gossipCaCertificateBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     */
    public Builder setGossipCaCertificate(
        com.google.protobuf.BytesValue.Builder builderForValue) {
      // Builds the passed builder immediately and stores the result.
      if (gossipCaCertificateBuilder_ == null) {
        gossipCaCertificate_ = builderForValue.build();
      } else {
        gossipCaCertificateBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     */
    public Builder mergeGossipCaCertificate(com.google.protobuf.BytesValue value) {
      // Merges into an existing non-default value, otherwise replaces it; for a BytesValue a merge
      // means the incoming non-empty bytes overwrite.
      if (gossipCaCertificateBuilder_ == null) {
        if (((bitField0_ & 0x00000020) != 0) &&
          gossipCaCertificate_ != null &&
          gossipCaCertificate_ != com.google.protobuf.BytesValue.getDefaultInstance()) {
          getGossipCaCertificateBuilder().mergeFrom(value);
        } else {
          gossipCaCertificate_ = value;
        }
      } else {
        gossipCaCertificateBuilder_.mergeFrom(value);
      }
      if (gossipCaCertificate_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     */
    public Builder clearGossipCaCertificate() {
      // Clears bit 0x20 and both stores.
      bitField0_ = (bitField0_ & ~0x00000020);
      gossipCaCertificate_ = null;
      if (gossipCaCertificateBuilder_ != null) {
        gossipCaCertificateBuilder_.dispose();
        gossipCaCertificateBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     */
    public com.google.protobuf.BytesValue.Builder getGossipCaCertificateBuilder() {
      // Marks the certificate present and returns a nested builder.
      bitField0_ |= 0x00000020;
      onChanged();
      return getGossipCaCertificateFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     */
    public com.google.protobuf.BytesValueOrBuilder getGossipCaCertificateOrBuilder() {
      // Read-only view without changing storage mode.
      if (gossipCaCertificateBuilder_ != null) {
        return gossipCaCertificateBuilder_.getMessageOrBuilder();
      } else {
        return gossipCaCertificate_ == null ?
            com.google.protobuf.BytesValue.getDefaultInstance() : gossipCaCertificate_;
      }
    }
    /**
     * <code>.google.protobuf.BytesValue gossip_ca_certificate = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> 
        getGossipCaCertificateFieldBuilder() {
      // Lazily moves the certificate into a field builder and nulls the plain field.
      if (gossipCaCertificateBuilder_ == null) {
        gossipCaCertificateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder>(
                getGossipCaCertificate(),
                getParentForChildren(),
                isClean());
        gossipCaCertificate_ = null;
      }
      return gossipCaCertificateBuilder_;
    }

    /**
     * gRPC certificate hash follows the same pattern with builder bit 0x40, which becomes message
     * bit 0x8.
     */
    private com.google.protobuf.BytesValue grpcCertificateHash_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> grpcCertificateHashBuilder_;
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     * @return Whether the grpcCertificateHash field is set.
     */
    public boolean hasGrpcCertificateHash() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     * @return The grpcCertificateHash.
     */
    public com.google.protobuf.BytesValue getGrpcCertificateHash() {
      // Reads from the active store, returning the default BytesValue when absent.
      if (grpcCertificateHashBuilder_ == null) {
        return grpcCertificateHash_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : grpcCertificateHash_;
      } else {
        return grpcCertificateHashBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     */
    public Builder setGrpcCertificateHash(com.google.protobuf.BytesValue value) {
      // Null is rejected in the plain-field path; any set value, empty bytes included, is present.
      if (grpcCertificateHashBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        grpcCertificateHash_ = value;
      } else {
        grpcCertificateHashBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     */
    public Builder setGrpcCertificateHash(
        com.google.protobuf.BytesValue.Builder builderForValue) {
      // Stores the built value of the passed builder.
      if (grpcCertificateHashBuilder_ == null) {
        grpcCertificateHash_ = builderForValue.build();
      } else {
        grpcCertificateHashBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     */
    public Builder mergeGrpcCertificateHash(com.google.protobuf.BytesValue value) {
      // Merges into an existing non-default value, otherwise replaces it.
      if (grpcCertificateHashBuilder_ == null) {
        if (((bitField0_ & 0x00000040) != 0) &&
          grpcCertificateHash_ != null &&
          grpcCertificateHash_ != com.google.protobuf.BytesValue.getDefaultInstance()) {
          getGrpcCertificateHashBuilder().mergeFrom(value);
        } else {
          grpcCertificateHash_ = value;
        }
      } else {
        grpcCertificateHashBuilder_.mergeFrom(value);
      }
      if (grpcCertificateHash_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     */
    public Builder clearGrpcCertificateHash() {
      // Clears bit 0x40 and both stores.
      bitField0_ = (bitField0_ & ~0x00000040);
      grpcCertificateHash_ = null;
      if (grpcCertificateHashBuilder_ != null) {
        grpcCertificateHashBuilder_.dispose();
        grpcCertificateHashBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     */
    public com.google.protobuf.BytesValue.Builder getGrpcCertificateHashBuilder() {
      // Marks the hash present and returns a nested builder.
      bitField0_ |= 0x00000040;
      onChanged();
      return getGrpcCertificateHashFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     */
    public com.google.protobuf.BytesValueOrBuilder getGrpcCertificateHashOrBuilder() {
      // Read-only view without changing storage mode.
      if (grpcCertificateHashBuilder_ != null) {
        return grpcCertificateHashBuilder_.getMessageOrBuilder();
      } else {
        return grpcCertificateHash_ == null ?
            com.google.protobuf.BytesValue.getDefaultInstance() : grpcCertificateHash_;
      }
    }
    /**
     * <code>.google.protobuf.BytesValue grpc_certificate_hash = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> 
        getGrpcCertificateHashFieldBuilder() {
      // Lazily moves the hash into a field builder and nulls the plain field.
      if (grpcCertificateHashBuilder_ == null) {
        grpcCertificateHashBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder>(
                getGrpcCertificateHash(),
                getParentForChildren(),
                isClean());
        grpcCertificateHash_ = null;
      }
      return grpcCertificateHashBuilder_;
    }

    /**
     * Admin key uses the two-store pattern with builder bit 0x80, which becomes message bit 0x10.
     */
    private com.evretor.api.proto.java.Key adminKey_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder> adminKeyBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     * @return Whether the adminKey field is set.
     */
    public boolean hasAdminKey() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     * @return The adminKey.
     */
    public com.evretor.api.proto.java.Key getAdminKey() {
      // Reads from the active store, returning the Key default instance when absent.
      if (adminKeyBuilder_ == null) {
        return adminKey_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
      } else {
        return adminKeyBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     */
    public Builder setAdminKey(com.evretor.api.proto.java.Key value) {
      // Null is rejected in the plain-field path; otherwise the value is stored and marked
      // present.
      if (adminKeyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        adminKey_ = value;
      } else {
        adminKeyBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     */
    public Builder setAdminKey(
        com.evretor.api.proto.java.Key.Builder builderForValue) {
      // Stores the built value of the passed builder; later changes to that builder are not seen.
      if (adminKeyBuilder_ == null) {
        adminKey_ = builderForValue.build();
      } else {
        adminKeyBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     */
    public Builder mergeAdminKey(com.evretor.api.proto.java.Key value) {
      // Merges recursively into an existing non-default key, otherwise replaces it.
      if (adminKeyBuilder_ == null) {
        if (((bitField0_ & 0x00000080) != 0) &&
          adminKey_ != null &&
          adminKey_ != com.evretor.api.proto.java.Key.getDefaultInstance()) {
          getAdminKeyBuilder().mergeFrom(value);
        } else {
          adminKey_ = value;
        }
      } else {
        adminKeyBuilder_.mergeFrom(value);
      }
      if (adminKey_ != null) {
        bitField0_ |= 0x00000080;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     */
    public Builder clearAdminKey() {
      // Clears bit 0x80 and both stores, disposing the field builder.
      bitField0_ = (bitField0_ & ~0x00000080);
      adminKey_ = null;
      if (adminKeyBuilder_ != null) {
        adminKeyBuilder_.dispose();
        adminKeyBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     */
    public com.evretor.api.proto.java.Key.Builder getAdminKeyBuilder() {
      // Marks the key present and returns a nested builder for editing it in place.
      bitField0_ |= 0x00000080;
      onChanged();
      return getAdminKeyFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     */
    public com.evretor.api.proto.java.KeyOrBuilder getAdminKeyOrBuilder() {
      // Read-only view without changing storage mode.
      if (adminKeyBuilder_ != null) {
        return adminKeyBuilder_.getMessageOrBuilder();
      } else {
        return adminKey_ == null ?
            com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 8;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder> 
        getAdminKeyFieldBuilder() {
      // Lazily moves the key into a field builder and nulls the plain field.
      if (adminKeyBuilder_ == null) {
        adminKeyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder>(
                getAdminKey(),
                getParentForChildren(),
                isClean());
        adminKey_ = null;
      }
      return adminKeyBuilder_;
    }

    /**
     * Narrowed only to return this Builder type; unknown fields are stored by the superclass.
     */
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


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody)
  private static final com.evretor.api.proto.java.NodeUpdateTransactionBody DEFAULT_INSTANCE;
  static {
    // Created once when the class loads, with empty lists and no fields set; newBuilder, toBuilder
    // and mergeFrom all compare against this exact instance.
    DEFAULT_INSTANCE = new com.evretor.api.proto.java.NodeUpdateTransactionBody();
  }

  /**
   * Returns the same shared instance every time, so identity comparison with it is reliable.
   */
  public static com.evretor.api.proto.java.NodeUpdateTransactionBody getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser behind every parseFrom overload; it fills a fresh Builder and returns a
   * partial build.
   */
  private static final com.google.protobuf.Parser<NodeUpdateTransactionBody>
      PARSER = new com.google.protobuf.AbstractParser<NodeUpdateTransactionBody>() {
    @java.lang.Override
    public NodeUpdateTransactionBody parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parse starts from an empty Builder, so nothing carries over between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The message built from whatever was read before the error is attached to the exception
        // so callers can inspect it.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing required field is reported as a protocol error, again with the partial message
        // attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped in a protocol exception that carries the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial rather than build, skipping the initialization check, which has nothing
      // to enforce here anyway.
      return builder.buildPartial();
    }
  };

  /**
   * Exposes PARSER so other messages can parse this one as a nested field, as this class does with
   * ServiceEndpoint.parser().
   */
  public static com.google.protobuf.Parser<NodeUpdateTransactionBody> parser() {
    return PARSER;
  }

  /**
   * Instance form of parser(), returning the same shared parser.
   */
  @java.lang.Override
  public com.google.protobuf.Parser<NodeUpdateTransactionBody> getParserForType() {
    return PARSER;
  }

  /**
   * Instance form of getDefaultInstance, returning the same shared empty message.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.NodeUpdateTransactionBody getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
