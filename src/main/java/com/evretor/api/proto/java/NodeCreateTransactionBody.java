/*
 * Holds the request body for creating a node: an account id, a UTF-8 description, two lists of
 * ServiceEndpoint messages, two byte fields and a Key. The immutable outer message is filled only
 * through its nested Builder, which takes values from setter calls, from another message via
 * mergeFrom, or from tagged input read off a CodedInputStream. buildPartial then copies the
 * builder's state into a fresh message. writeTo and getSerializedSize walk the fields in number
 * order and skip unset messages and empty strings, bytes and lists. Every parseFrom overload ends
 * in PARSER, which drives the builder's stream merge.
 */
package com.evretor.api.proto.java;

/**
 * Protobuf type {@code com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody}
 */
public final class NodeCreateTransactionBody extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody)
    NodeCreateTransactionBodyOrBuilder {

  private static final long serialVersionUID = 0L;

  // Use NodeCreateTransactionBody.newBuilder() to construct.
  private NodeCreateTransactionBody(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Used only by buildPartial. The base constructor takes the builder's unknown fields, and
    // buildPartialRepeatedFields and buildPartial0 then overwrite the defaults set by the field
    // initializers.
    super(builder);
  }

  /**
   * Gives every field its empty value, so the DEFAULT_INSTANCE built from it serializes to zero
   * bytes. accountId_ and adminKey_ stay null, and their getters hand out the nested default
   * instances instead.
   */
  private NodeCreateTransactionBody() {
    description_ = "";
    gossipEndpoint_ = java.util.Collections.emptyList();
    serviceEndpoint_ = java.util.Collections.emptyList();
    gossipCaCertificate_ = com.google.protobuf.ByteString.EMPTY;
    grpcCertificateHash_ = com.google.protobuf.ByteString.EMPTY;
  }

  /**
   * Lets the protobuf runtime create a blank instance reflectively; the unused parameter only
   * selects this overload.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new NodeCreateTransactionBody();
  }

  /**
   * The descriptor is owned by NodeCreate. hashCode mixes it in, so messages of different types
   * with equal field values are unlikely to share a hash.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evretor.api.proto.java.NodeCreate.internal_static_com_evnovia_hapi_node_addressbook_NodeCreateTransactionBody_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // before the table is returned, so reflection-based calls such as setField work on first use.
    return com.evretor.api.proto.java.NodeCreate.internal_static_com_evnovia_hapi_node_addressbook_NodeCreateTransactionBody_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evretor.api.proto.java.NodeCreateTransactionBody.class, com.evretor.api.proto.java.NodeCreateTransactionBody.Builder.class);
  }

  /**
   * Presence bits of a built message: 0x1 means account_id was set and 0x2 means admin_key was
   * set. The builder numbers its bits differently, and buildPartial0 translates them. Other fields
   * have no bit; an empty value counts as unset.
   */
  private int bitField0_;
  /**
   * Field numbers as declared in the schema. writeTo, getSerializedSize and the parse switch use
   * them as literals, while hashCode mixes in these constants.
   */
  public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
  /**
   * Null until a builder copies in a value; read it through getAccountId, which never returns
   * null.
   */
  private com.evretor.api.proto.java.AccountID accountId_;
  /**
   * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
   * @return Whether the accountId field is set.
   */
  @java.lang.Override
  public boolean hasAccountId() {
    // Presence comes from the bit rather than a null test, so a set but empty AccountID still
    // reports true and is still written.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
   * @return The accountId.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountID getAccountId() {
    // An unset field reads as the shared AccountID default instance. Callers that must tell unset
    // from empty need hasAccountId.
    return accountId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
  }
  /**
   * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountIDOrBuilder getAccountIdOrBuilder() {
    // A built message has no nested builder, so the OrBuilder view is the stored message itself or
    // the default instance.
    return accountId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString, whichever form was last needed. volatile makes a
   * reference swapped in by one getter visible to other threads.
   */
  @SuppressWarnings("serial")
  private volatile java.lang.Object description_ = "";
  /**
   * <code>string description = 2;</code>
   * @return The description.
   */
  @java.lang.Override
  public java.lang.String getDescription() {
    // Parsing stores the raw ByteString. The first call here decodes it and caches the String, so
    // later calls skip the decode.
    java.lang.Object ref = description_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      description_ = s;
      return s;
    }
  }
  /**
   * <code>string description = 2;</code>
   * @return The bytes for description.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDescriptionBytes() {
    // This is the reverse of getDescription: a String is encoded to UTF-8 once and the ByteString
    // is cached. Calls that alternate between the two getters can flip the cached form back and
    // forth.
    java.lang.Object ref = description_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      description_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Repeated field of ServiceEndpoint messages; each element goes on the wire as its own tagged
   * record in list order.
   */
  public static final int GOSSIP_ENDPOINT_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> gossipEndpoint_;
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
   */
  @java.lang.Override
  public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getGossipEndpointList() {
    // Returns the stored list without copying. buildPartialRepeatedFields wraps any list the
    // builder mutated in an unmodifiable view, so writes through the result fail.
    return gossipEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
      getGossipEndpointOrBuilderList() {
    // The same list object as getGossipEndpointList, typed as OrBuilder because a built message
    // holds only finished ServiceEndpoint values.
    return gossipEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
   */
  @java.lang.Override
  public int getGossipEndpointCount() {
    return gossipEndpoint_.size();
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpoint getGossipEndpoint(int index) {
    // Relies on java.util.List.get, so an index outside 0 to count minus 1 throws
    // IndexOutOfBoundsException.
    return gossipEndpoint_.get(index);
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpointOrBuilder getGossipEndpointOrBuilder(
      int index) {
    return gossipEndpoint_.get(index);
  }

  /**
   * Follows the gossip_endpoint layout exactly, holding a second, independent list of
   * ServiceEndpoint values.
   */
  public static final int SERVICE_ENDPOINT_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> serviceEndpoint_;
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
   */
  @java.lang.Override
  public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getServiceEndpointList() {
    // Shares the stored list like getGossipEndpointList; it is unmodifiable for the same reason.
    return serviceEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
      getServiceEndpointOrBuilderList() {
    return serviceEndpoint_;
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
   */
  @java.lang.Override
  public int getServiceEndpointCount() {
    return serviceEndpoint_.size();
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpoint getServiceEndpoint(int index) {
    // Throws IndexOutOfBoundsException for an index outside the list, as List.get does.
    return serviceEndpoint_.get(index);
  }
  /**
   * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.ServiceEndpointOrBuilder getServiceEndpointOrBuilder(
      int index) {
    return serviceEndpoint_.get(index);
  }

  public static final int GOSSIP_CA_CERTIFICATE_FIELD_NUMBER = 5;
  /**
   * Has no presence bit. EMPTY stands for unset, so a value explicitly set to empty bytes is
   * neither written nor told apart from an unset one.
   */
  private com.google.protobuf.ByteString gossipCaCertificate_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes gossip_ca_certificate = 5;</code>
   * @return The gossipCaCertificate.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getGossipCaCertificate() {
    return gossipCaCertificate_;
  }

  public static final int GRPC_CERTIFICATE_HASH_FIELD_NUMBER = 6;
  /**
   * Follows the same empty-means-unset rule as gossipCaCertificate_; writeTo skips it while its
   * length is zero.
   */
  private com.google.protobuf.ByteString grpcCertificateHash_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes grpc_certificate_hash = 6;</code>
   * @return The grpcCertificateHash.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getGrpcCertificateHash() {
    return grpcCertificateHash_;
  }

  public static final int ADMIN_KEY_FIELD_NUMBER = 7;
  /**
   * Null until set. Its presence is bit 0x2 here but 0x40 in the builder.
   */
  private com.evretor.api.proto.java.Key adminKey_;
  /**
   * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
   * @return Whether the adminKey field is set.
   */
  @java.lang.Override
  public boolean hasAdminKey() {
    // Checks bit 0x2 because buildPartial0 moves the builder's 0x40 bit into this position.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
   * @return The adminKey.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Key getAdminKey() {
    // An unset key reads as the Key default instance; use hasAdminKey to see whether one was
    // supplied.
    return adminKey_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.KeyOrBuilder getAdminKeyOrBuilder() {
    return adminKey_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
  }

  /**
   * Cache of the initialization check: minus one means not yet computed, one means true, zero
   * means false. No code here ever stores zero.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // The message declares no required fields, so the first call stores one and every call returns
    // true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields are emitted in ascending field number, and a value equal to its default is skipped. For
   * example, a message with only a three-character description writes just the tag byte, a length
   * byte and three bytes.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Tests the presence bit rather than the value, so an empty but set AccountID is still written
    // as a zero-length nested message.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getAccountId());
    }
    // isStringEmpty accepts either the String or the ByteString form, so the check forces no
    // conversion between them.
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(description_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 2, description_);
    }
    // Each endpoint gets its own field-3 record, so a reader rebuilds the list by appending in the
    // same order.
    for (int i = 0; i < gossipEndpoint_.size(); i++) {
      output.writeMessage(3, gossipEndpoint_.get(i));
    }
    for (int i = 0; i < serviceEndpoint_.size(); i++) {
      output.writeMessage(4, serviceEndpoint_.get(i));
    }
    // The test is on length, so any zero-length value is dropped, matching the empty-means-unset
    // rule for bytes fields.
    if (!gossipCaCertificate_.isEmpty()) {
      output.writeBytes(5, gossipCaCertificate_);
    }
    if (!grpcCertificateHash_.isEmpty()) {
      output.writeBytes(6, grpcCertificateHash_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(7, getAdminKey());
    }
    // Unknown fields go last. Tags this class did not recognise while parsing therefore survive a
    // parse and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  /**
   * Must count exactly what writeTo emits, field for field and under the same skip conditions. Any
   * field added to one method must be added to the other, or length prefixes computed from this
   * size will be wrong.
   */
  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize starts at minus one in the base class. Any other value is a finished result,
    // which is only sound because the message is never mutated after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getAccountId());
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(description_)) {
      // Counts the tag, the varint length and the UTF-8 bytes. For "ab" that is 1 + 1 + 2 = 4
      // bytes.
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, description_);
    }
    for (int i = 0; i < gossipEndpoint_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, gossipEndpoint_.get(i));
    }
    for (int i = 0; i < serviceEndpoint_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, serviceEndpoint_.get(i));
    }
    if (!gossipCaCertificate_.isEmpty()) {
      // A 300-byte certificate costs 1 tag byte, 2 bytes for the varint length 300, and 300 data
      // bytes: 303 in all.
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, gossipCaCertificate_);
    }
    if (!grpcCertificateHash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, grpcCertificateHash_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, getAdminKey());
    }
    size += getUnknownFields().getSerializedSize();
    // Cached only after every field has been summed, so a concurrent caller either sees minus one
    // and recomputes or sees the full total.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares by value: message fields only when both sides agree on presence, strings after
   * decoding, lists element by element in order, and unknown fields too.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.evretor.api.proto.java.NodeCreateTransactionBody)) {
      // Any other object, including a different message type, is handed to the base class
      // comparison.
      return super.equals(obj);
    }
    com.evretor.api.proto.java.NodeCreateTransactionBody other = (com.evretor.api.proto.java.NodeCreateTransactionBody) obj;

    // Presence must match first, so a set but empty AccountID is not equal to an unset one, even
    // though both read back as the default instance.
    if (hasAccountId() != other.hasAccountId()) return false;
    if (hasAccountId()) {
      if (!getAccountId()
          .equals(other.getAccountId())) return false;
    }
    // getDescription may convert and re-cache the stored form on either message; this changes only
    // the cached representation, never the value.
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getGossipEndpointList()
        .equals(other.getGossipEndpointList())) return false;
    if (!getServiceEndpointList()
        .equals(other.getServiceEndpointList())) return false;
    if (!getGossipCaCertificate()
        .equals(other.getGossipCaCertificate())) return false;
    if (!getGrpcCertificateHash()
        .equals(other.getGrpcCertificateHash())) return false;
    if (hasAdminKey() != other.hasAdminKey()) return false;
    if (hasAdminKey()) {
      if (!getAdminKey()
          .equals(other.getAdminKey())) return false;
    }
    // Two messages with the same known fields but different unrecognised tags are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * Produces the same hash for messages that equals accepts. Presence-tracked and repeated fields
   * contribute only when set or non-empty, and the other fields always contribute their current
   * value, including an empty one.
   */
  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed. The cache is valid because a built message never changes.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The arithmetic wraps on int overflow as Java defines. For example, starting from 41, the
    // next step gives 19 * 41 = 779 plus the descriptor's hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAccountId()) {
      // Each field contributes its number and then its value, so equal values stored under
      // different fields still move the hash differently.
      hash = (37 * hash) + ACCOUNT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getAccountId().hashCode();
    }
    hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
    hash = (53 * hash) + getDescription().hashCode();
    // An empty list adds nothing, so a message with no endpoints hashes like one that never
    // touched the field.
    if (getGossipEndpointCount() > 0) {
      hash = (37 * hash) + GOSSIP_ENDPOINT_FIELD_NUMBER;
      hash = (53 * hash) + getGossipEndpointList().hashCode();
    }
    if (getServiceEndpointCount() > 0) {
      hash = (37 * hash) + SERVICE_ENDPOINT_FIELD_NUMBER;
      hash = (53 * hash) + getServiceEndpointList().hashCode();
    }
    hash = (37 * hash) + GOSSIP_CA_CERTIFICATE_FIELD_NUMBER;
    hash = (53 * hash) + getGossipCaCertificate().hashCode();
    hash = (37 * hash) + GRPC_CERTIFICATE_HASH_FIELD_NUMBER;
    hash = (53 * hash) + getGrpcCertificateHash().hashCode();
    if (hasAdminKey()) {
      hash = (37 * hash) + ADMIN_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getAdminKey().hashCode();
    }
    // Unknown fields are mixed in last, matching their role in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each overload forwards to PARSER, so every input form is decoded by the same Builder.mergeFrom
   * loop.
   */
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException lets ordinary stream errors surface as IOException instead of being
   * wrapped in InvalidProtocolBufferException.
   */
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages written
   * back to back can be read from one stream.
   */
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Takes an already positioned CodedInputStream and reads tags until it reaches the end of the
   * input or an end-group tag.
   */
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.NodeCreateTransactionBody parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starting from DEFAULT_INSTANCE.toBuilder takes the fast path in toBuilder, which returns an
   * empty Builder without any merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evretor.api.proto.java.NodeCreateTransactionBody prototype) {
    // The new builder starts empty and merges the prototype in. The prototype stays unchanged, and
    // later edits to the builder never reach it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Every non-default message is copied into the builder through mergeFrom, so editing the
    // builder cannot affect this instance.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes upward through onChanged, which nested field
    // builders in an enclosing message depend on.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody)
      com.evretor.api.proto.java.NodeCreateTransactionBodyOrBuilder {
    /**
     * The Builder keeps its own mutable copies of all seven fields, plus optional nested field
     * builders for the two message fields and the two lists. Each accessor branches on which of
     * the two holds the live value.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evretor.api.proto.java.NodeCreate.internal_static_com_evnovia_hapi_node_addressbook_NodeCreateTransactionBody_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Uses the same table as the outer message, so reflective calls on the builder reach the
      // same fields.
      return com.evretor.api.proto.java.NodeCreate.internal_static_com_evnovia_hapi_node_addressbook_NodeCreateTransactionBody_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evretor.api.proto.java.NodeCreateTransactionBody.class, com.evretor.api.proto.java.NodeCreateTransactionBody.Builder.class);
    }

    // Construct using com.evretor.api.proto.java.NodeCreateTransactionBody.newBuilder()
    private Builder() {
      // Builders are created with no nested field builders unless the runtime flag below asks for
      // them up front.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // alwaysUseFieldBuilders is a runtime switch. When it is off, the four field builders are
      // created lazily on first use of a getXxxBuilder style method.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getAccountIdFieldBuilder();
        getGossipEndpointFieldBuilder();
        getServiceEndpointFieldBuilder();
        getAdminKeyFieldBuilder();
      }
    }
    /**
     * Returns the builder to the state of a fresh one. Single-field builders are disposed, so they
     * stop reporting to this builder, while list builders are kept and emptied.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Zeroing every bit drops all presence marks and also the flags that said the endpoint lists
      // were private mutable copies.
      bitField0_ = 0;
      accountId_ = null;
      // dispose detaches the old nested builder from this one, so changes made through a reference
      // still held elsewhere no longer mark this builder as changed.
      if (accountIdBuilder_ != null) {
        accountIdBuilder_.dispose();
        accountIdBuilder_ = null;
      }
      description_ = "";
      // When a list builder exists it owns the elements, so the plain list is nulled and the
      // builder is emptied instead.
      if (gossipEndpointBuilder_ == null) {
        gossipEndpoint_ = java.util.Collections.emptyList();
      } else {
        gossipEndpoint_ = null;
        gossipEndpointBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      if (serviceEndpointBuilder_ == null) {
        serviceEndpoint_ = java.util.Collections.emptyList();
      } else {
        serviceEndpoint_ = null;
        serviceEndpointBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      gossipCaCertificate_ = com.google.protobuf.ByteString.EMPTY;
      grpcCertificateHash_ = com.google.protobuf.ByteString.EMPTY;
      adminKey_ = null;
      if (adminKeyBuilder_ != null) {
        adminKeyBuilder_.dispose();
        adminKeyBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evretor.api.proto.java.NodeCreate.internal_static_com_evnovia_hapi_node_addressbook_NodeCreateTransactionBody_descriptor;
    }

    @java.lang.Override
    public com.evretor.api.proto.java.NodeCreateTransactionBody getDefaultInstanceForType() {
      return com.evretor.api.proto.java.NodeCreateTransactionBody.getDefaultInstance();
    }

    /**
     * Delegates to buildPartial. Because the message's isInitialized always ends up true, the
     * exception branch is never taken here.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NodeCreateTransactionBody build() {
      com.evretor.api.proto.java.NodeCreateTransactionBody result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Order matters: the constructor captures the unknown fields, the lists are moved next, and
     * singular fields are copied only when some builder bit is set. An untouched builder yields a
     * message identical to the default.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NodeCreateTransactionBody buildPartial() {
      com.evretor.api.proto.java.NodeCreateTransactionBody result = new com.evretor.api.proto.java.NodeCreateTransactionBody(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Hands the lists to the result. A list this builder mutated (bit 0x4 or 0x8) is wrapped
     * unmodifiable and the bit is cleared, so the next add copies into a new ArrayList. For
     * example: add two endpoints, build, add a third, and the built message still holds two.
     */
    private void buildPartialRepeatedFields(com.evretor.api.proto.java.NodeCreateTransactionBody result) {
      if (gossipEndpointBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          gossipEndpoint_ = java.util.Collections.unmodifiableList(gossipEndpoint_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.gossipEndpoint_ = gossipEndpoint_;
      } else {
        // With a list builder in use, build produces the list for the result from the builder's
        // current elements.
        result.gossipEndpoint_ = gossipEndpointBuilder_.build();
      }
      if (serviceEndpointBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          serviceEndpoint_ = java.util.Collections.unmodifiableList(serviceEndpoint_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.serviceEndpoint_ = serviceEndpoint_;
      } else {
        result.serviceEndpoint_ = serviceEndpointBuilder_.build();
      }
    }

    /**
     * Copies only the singular fields whose builder bit is set and translates presence bits:
     * builder 0x1 stays 0x1 and builder 0x40 becomes 0x2. For example, a builder value of 0x41
     * gives the message 0x3.
     */
    private void buildPartial0(com.evretor.api.proto.java.NodeCreateTransactionBody result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Takes the value from whichever holder is live: the nested builder when it exists,
        // otherwise the plain field.
        result.accountId_ = accountIdBuilder_ == null
            ? accountId_
            : accountIdBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Description and the two bytes fields need no bit in the message, because emptiness alone
        // decides whether they are written.
        result.description_ = description_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.gossipCaCertificate_ = gossipCaCertificate_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.grpcCertificateHash_ = grpcCertificateHash_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.adminKey_ = adminKeyBuilder_ == null
            ? adminKey_
            : adminKeyBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      // OR rather than assignment, because the result's bits start at zero and nothing else has
      // set them.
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
      // A message of this exact type takes the typed merge below; any other message is merged
      // reflectively by the base class, field by field via descriptors.
      if (other instanceof com.evretor.api.proto.java.NodeCreateTransactionBody) {
        return mergeFrom((com.evretor.api.proto.java.NodeCreateTransactionBody)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merge rules: nested messages merge recursively, description and the bytes fields overwrite
     * only when the other side holds a value, and lists append. For example, [A] merged with [B,
     * C] gives [A, B, C].
     */
    public Builder mergeFrom(com.evretor.api.proto.java.NodeCreateTransactionBody other) {
      // Merging the default instance would change nothing, so it returns at once. The check is by
      // identity, so an empty message that is not that instance still runs the full merge.
      if (other == com.evretor.api.proto.java.NodeCreateTransactionBody.getDefaultInstance()) return this;
      if (other.hasAccountId()) {
        mergeAccountId(other.getAccountId());
      }
      // An empty incoming description cannot overwrite a non-empty one here, because empty means
      // unset.
      if (!other.getDescription().isEmpty()) {
        // Copies the raw stored form, String or ByteString, so no decode or encode happens during
        // the merge.
        description_ = other.description_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (gossipEndpointBuilder_ == null) {
        if (!other.gossipEndpoint_.isEmpty()) {
          // When this list is empty, the other message's unmodifiable list is shared outright and
          // bit 0x4 is cleared, so a later add copies it before writing.
          if (gossipEndpoint_.isEmpty()) {
            gossipEndpoint_ = other.gossipEndpoint_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            // A list that already has elements is first made into a private ArrayList so the
            // append never writes into a list shared with another message.
            ensureGossipEndpointIsMutable();
            gossipEndpoint_.addAll(other.gossipEndpoint_);
          }
          onChanged();
        }
      } else {
        if (!other.gossipEndpoint_.isEmpty()) {
          // An empty list builder is dropped and the other list adopted directly. The builder is
          // recreated only when the runtime flag demands field builders.
          if (gossipEndpointBuilder_.isEmpty()) {
            gossipEndpointBuilder_.dispose();
            gossipEndpointBuilder_ = null;
            gossipEndpoint_ = other.gossipEndpoint_;
            bitField0_ = (bitField0_ & ~0x00000004);
            gossipEndpointBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getGossipEndpointFieldBuilder() : null;
          } else {
            gossipEndpointBuilder_.addAllMessages(other.gossipEndpoint_);
          }
        }
      }
      if (serviceEndpointBuilder_ == null) {
        if (!other.serviceEndpoint_.isEmpty()) {
          if (serviceEndpoint_.isEmpty()) {
            serviceEndpoint_ = other.serviceEndpoint_;
            bitField0_ = (bitField0_ & ~0x00000008);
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
            bitField0_ = (bitField0_ & ~0x00000008);
            serviceEndpointBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getServiceEndpointFieldBuilder() : null;
          } else {
            serviceEndpointBuilder_.addAllMessages(other.serviceEndpoint_);
          }
        }
      }
      // Copies the other value unless it is the shared EMPTY instance; ByteString is immutable, so
      // the reference can be stored without copying.
      if (other.getGossipCaCertificate() != com.google.protobuf.ByteString.EMPTY) {
        setGossipCaCertificate(other.getGossipCaCertificate());
      }
      if (other.getGrpcCertificateHash() != com.google.protobuf.ByteString.EMPTY) {
        setGrpcCertificateHash(other.getGrpcCertificateHash());
      }
      if (other.hasAdminKey()) {
        mergeAdminKey(other.getAdminKey());
      }
      // Unknown fields from both sides are combined, so unrecognised data from either message
      // survives the merge.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag. Each tag is the field number
     * times 8 plus the wire type; length-delimited fields use type 2, so field 1 gives 10 and
     * field 7 gives 58.
     */
    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reading into the nested builder merges, so a field 1 that appears twice in the
              // input combines both occurrences rather than keeping only the last.
              input.readMessage(
                  getAccountIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              // readStringRequireUtf8 fails with InvalidProtocolBufferException on malformed
              // UTF-8, so only valid text reaches description_.
              description_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              // Each occurrence of field 3 parses one ServiceEndpoint and appends it, keeping
              // input order.
              com.evretor.api.proto.java.ServiceEndpoint m =
                  input.readMessage(
                      com.evretor.api.proto.java.ServiceEndpoint.parser(),
                      extensionRegistry);
              if (gossipEndpointBuilder_ == null) {
                ensureGossipEndpointIsMutable();
                gossipEndpoint_.add(m);
              } else {
                gossipEndpointBuilder_.addMessage(m);
              }
              break;
            } // case 26
            case 34: {
              com.evretor.api.proto.java.ServiceEndpoint m =
                  input.readMessage(
                      com.evretor.api.proto.java.ServiceEndpoint.parser(),
                      extensionRegistry);
              // Routes the element to whichever holder is live, the plain list or the list
              // builder, as every list accessor does.
              if (serviceEndpointBuilder_ == null) {
                ensureServiceEndpointIsMutable();
                serviceEndpoint_.add(m);
              } else {
                serviceEndpointBuilder_.addMessage(m);
              }
              break;
            } // case 34
            case 42: {
              // Singular bytes fields are simply replaced, so when field 5 repeats in the input
              // the last occurrence wins.
              gossipCaCertificate_ = input.readBytes();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              grpcCertificateHash_ = input.readBytes();
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            case 58: {
              input.readMessage(
                  getAdminKeyFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            default: {
              // parseUnknownField keeps unrecognised tags in the unknown field set. It returns
              // false only for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Unwraps an IOException that was carried inside the protobuf exception, so callers see
        // the original stream failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is told about whatever was merged
        // before the failure.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits: 0x1 account_id, 0x2 description, 0x4 gossip list is a private
     * ArrayList, 0x8 the same for the service list, 0x10 gossip_ca_certificate, 0x20
     * grpc_certificate_hash, 0x40 admin_key.
     */
    private int bitField0_;

    /**
     * Only one of accountId_ and accountIdBuilder_ holds the value at a time. Once the field
     * builder exists, accountId_ is nulled and all reads go through the builder.
     */
    private com.evretor.api.proto.java.AccountID accountId_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder> accountIdBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     * @return Whether the accountId field is set.
     */
    public boolean hasAccountId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     * @return The accountId.
     */
    public com.evretor.api.proto.java.AccountID getAccountId() {
      // Never returns null: the default instance stands in for an unset value, and the field
      // builder returns its current message.
      if (accountIdBuilder_ == null) {
        return accountId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
      } else {
        return accountIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     */
    public Builder setAccountId(com.evretor.api.proto.java.AccountID value) {
      // With no field builder, a null value throws before any state changes; otherwise the nested
      // builder takes the value.
      if (accountIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        accountId_ = value;
      } else {
        accountIdBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     */
    public Builder setAccountId(
        com.evretor.api.proto.java.AccountID.Builder builderForValue) {
      if (accountIdBuilder_ == null) {
        // The argument is built at once, so later changes to builderForValue are not seen by this
        // builder.
        accountId_ = builderForValue.build();
      } else {
        accountIdBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     */
    public Builder mergeAccountId(com.evretor.api.proto.java.AccountID value) {
      // Merges only into a value that is set and is not the default instance; otherwise the
      // incoming value simply replaces it. For example, merging into an unset field stores the
      // argument as it is.
      if (accountIdBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0) &&
          accountId_ != null &&
          accountId_ != com.evretor.api.proto.java.AccountID.getDefaultInstance()) {
          // getAccountIdBuilder creates the field builder and moves the current value into it, so
          // the merge happens field by field inside that builder.
          getAccountIdBuilder().mergeFrom(value);
        } else {
          accountId_ = value;
        }
      } else {
        accountIdBuilder_.mergeFrom(value);
      }
      // The presence bit is set only when accountId_ still holds a value after the merge.
      if (accountId_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     */
    public Builder clearAccountId() {
      // Clears both holders and disposes the nested builder, so a reference to it still held
      // elsewhere no longer affects this builder.
      bitField0_ = (bitField0_ & ~0x00000001);
      accountId_ = null;
      if (accountIdBuilder_ != null) {
        accountIdBuilder_.dispose();
        accountIdBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     */
    public com.evretor.api.proto.java.AccountID.Builder getAccountIdBuilder() {
      // Marks the field present before returning, so even an untouched nested builder makes the
      // result write field 1 as an empty message: a tag byte plus a zero length byte.
      bitField0_ |= 0x00000001;
      onChanged();
      return getAccountIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     */
    public com.evretor.api.proto.java.AccountIDOrBuilder getAccountIdOrBuilder() {
      // Returns the live nested builder when one exists, so the caller sees edits as they happen.
      if (accountIdBuilder_ != null) {
        return accountIdBuilder_.getMessageOrBuilder();
      } else {
        return accountId_ == null ?
            com.evretor.api.proto.java.AccountID.getDefaultInstance() : accountId_;
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.AccountID account_id = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder> 
        getAccountIdFieldBuilder() {
      // Created on first use and seeded with the current value. Ownership then moves into it,
      // which is why accountId_ is nulled.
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
     * Holds a String or a ByteString, like the message field, but without volatile, so a builder
     * should not be shared across threads without external locking.
     */
    private java.lang.Object description_ = "";
    /**
     * <code>string description = 2;</code>
     * @return The description.
     */
    public java.lang.String getDescription() {
      // Decodes a ByteString left by parsing or by setDescriptionBytes and caches the String for
      // later calls.
      java.lang.Object ref = description_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string description = 2;</code>
     * @return The bytes for description.
     */
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      // Encodes and caches the bytes form; a later getDescription flips it back to a String.
      java.lang.Object ref = description_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        description_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string description = 2;</code>
     * @param value The description to set.
     * @return This builder for chaining.
     */
    public Builder setDescription(
        java.lang.String value) {
      // Null is rejected; an empty string is accepted, sets the bit, and still produces a message
      // whose description is not written.
      if (value == null) { throw new NullPointerException(); }
      description_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string description = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescription() {
      // The default instance's description is the empty string, so this restores the initial state
      // and drops the presence bit.
      description_ = getDefaultInstance().getDescription();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string description = 2;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected here, matching the check applied when parsing.
      checkByteStringIsUtf8(value);
      description_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list. Bit 0x4 marks it as replaced by a private
     * ArrayList that this builder may write to.
     */
    private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> gossipEndpoint_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the first write after building, merging or adopting another message's list
     * copies it, so no list visible elsewhere is changed.
     */
    private void ensureGossipEndpointIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        gossipEndpoint_ = new java.util.ArrayList<com.evretor.api.proto.java.ServiceEndpoint>(gossipEndpoint_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Once created, this builder owns the elements and gossipEndpoint_ stays null until clear or a
     * merge swaps holders.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> gossipEndpointBuilder_;

    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getGossipEndpointList() {
      if (gossipEndpointBuilder_ == null) {
        // Wraps the list so callers cannot change the builder's contents through the returned
        // object.
        return java.util.Collections.unmodifiableList(gossipEndpoint_);
      } else {
        return gossipEndpointBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public int getGossipEndpointCount() {
      if (gossipEndpointBuilder_ == null) {
        return gossipEndpoint_.size();
      } else {
        return gossipEndpointBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint getGossipEndpoint(int index) {
      if (gossipEndpointBuilder_ == null) {
        return gossipEndpoint_.get(index);
      } else {
        return gossipEndpointBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder setGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      // The index must already exist, 0 to size minus 1, or List.set throws
      // IndexOutOfBoundsException.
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder setGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
      // Builds the supplied builder immediately; later edits to builderForValue are not reflected.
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder addGossipEndpoint(com.evretor.api.proto.java.ServiceEndpoint value) {
      // Null is rejected only on the plain-list path; with a list builder, the value is passed
      // straight to addMessage.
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder addGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      if (gossipEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGossipEndpointIsMutable();
        // Accepts an index from 0 to size, inclusive, and shifts later elements right.
        gossipEndpoint_.add(index, value);
        onChanged();
      } else {
        gossipEndpointBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder addGossipEndpoint(
        com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder addGossipEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder addAllGossipEndpoint(
        java.lang.Iterable<? extends com.evretor.api.proto.java.ServiceEndpoint> values) {
      // AbstractMessageLite.Builder.addAll rejects null elements with NullPointerException; the
      // values are appended in iteration order.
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder clearGossipEndpoint() {
      // Restores the shared empty list and drops bit 0x4, so a later add copies into a new
      // ArrayList rather than writing into the immutable empty list.
      if (gossipEndpointBuilder_ == null) {
        gossipEndpoint_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        gossipEndpointBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public Builder removeGossipEndpoint(int index) {
      // Copies a shared list before removing, so the element disappears only from this builder.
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder getGossipEndpointBuilder(
        int index) {
      // Switches this field to builder mode for the rest of this builder's life; the returned
      // builder edits the element in place.
      return getGossipEndpointFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpointOrBuilder getGossipEndpointOrBuilder(
        int index) {
      // With no list builder, the stored message itself serves as the read-only view.
      if (gossipEndpointBuilder_ == null) {
        return gossipEndpoint_.get(index);
      } else {
        return gossipEndpointBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
         getGossipEndpointOrBuilderList() {
      if (gossipEndpointBuilder_ != null) {
        return gossipEndpointBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(gossipEndpoint_);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addGossipEndpointBuilder() {
      // Appends a default ServiceEndpoint and returns its builder; edits through it appear in the
      // next built message.
      return getGossipEndpointFieldBuilder().addBuilder(
          com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addGossipEndpointBuilder(
        int index) {
      return getGossipEndpointFieldBuilder().addBuilder(
          index, com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint gossip_endpoint = 3;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint.Builder> 
         getGossipEndpointBuilderList() {
      // Also switches the field to builder mode, exposing one editable builder per element.
      return getGossipEndpointFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
        getGossipEndpointFieldBuilder() {
      // The mutable flag tells the list builder whether the current list is private, so it can
      // write into it directly; a shared list must be copied first.
      if (gossipEndpointBuilder_ == null) {
        gossipEndpointBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder>(
                gossipEndpoint_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        // The list builder now holds the elements, so the plain list is dropped to keep a single
        // owner.
        gossipEndpoint_ = null;
      }
      return gossipEndpointBuilder_;
    }

    /**
     * Same copy-on-write scheme as the gossip list, using bit 0x8.
     */
    private java.util.List<com.evretor.api.proto.java.ServiceEndpoint> serviceEndpoint_ =
      java.util.Collections.emptyList();
    /**
     * Copies the service list into a private ArrayList the first time a shared list is about to be
     * changed.
     */
    private void ensureServiceEndpointIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        serviceEndpoint_ = new java.util.ArrayList<com.evretor.api.proto.java.ServiceEndpoint>(serviceEndpoint_);
        bitField0_ |= 0x00000008;
       }
    }

    /**
     * Once created, owns the service elements and leaves serviceEndpoint_ null, as with the gossip
     * field.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> serviceEndpointBuilder_;

    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint> getServiceEndpointList() {
      if (serviceEndpointBuilder_ == null) {
        // A read-only view, so callers cannot bypass copy-on-write.
        return java.util.Collections.unmodifiableList(serviceEndpoint_);
      } else {
        return serviceEndpointBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public int getServiceEndpointCount() {
      if (serviceEndpointBuilder_ == null) {
        return serviceEndpoint_.size();
      } else {
        return serviceEndpointBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint getServiceEndpoint(int index) {
      if (serviceEndpointBuilder_ == null) {
        return serviceEndpoint_.get(index);
      } else {
        return serviceEndpointBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder setServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      // The index must already exist; the list is made private before the element is replaced.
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder setServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder addServiceEndpoint(com.evretor.api.proto.java.ServiceEndpoint value) {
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder addServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint value) {
      if (serviceEndpointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureServiceEndpointIsMutable();
        // Accepts an index from 0 to size, inclusive, after making the list private.
        serviceEndpoint_.add(index, value);
        onChanged();
      } else {
        serviceEndpointBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder addServiceEndpoint(
        com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder addServiceEndpoint(
        int index, com.evretor.api.proto.java.ServiceEndpoint.Builder builderForValue) {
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder addAllServiceEndpoint(
        java.lang.Iterable<? extends com.evretor.api.proto.java.ServiceEndpoint> values) {
      // Appends in iteration order; null elements are rejected by
      // AbstractMessageLite.Builder.addAll.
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
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder clearServiceEndpoint() {
      // Returns to the shared empty list and clears bit 0x8, so the next write copies again.
      if (serviceEndpointBuilder_ == null) {
        serviceEndpoint_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        serviceEndpointBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public Builder removeServiceEndpoint(int index) {
      if (serviceEndpointBuilder_ == null) {
        ensureServiceEndpointIsMutable();
        // Removing from a shared list first copies it, so only this builder loses the element.
        serviceEndpoint_.remove(index);
        onChanged();
      } else {
        serviceEndpointBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder getServiceEndpointBuilder(
        int index) {
      // Puts the service field into builder mode for the rest of this builder's life.
      return getServiceEndpointFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpointOrBuilder getServiceEndpointOrBuilder(
        int index) {
      if (serviceEndpointBuilder_ == null) {
        return serviceEndpoint_.get(index);  } else {
        return serviceEndpointBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public java.util.List<? extends com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
         getServiceEndpointOrBuilderList() {
      if (serviceEndpointBuilder_ != null) {
        return serviceEndpointBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(serviceEndpoint_);
      }
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addServiceEndpointBuilder() {
      // Appends a default ServiceEndpoint and hands back its builder for in-place editing.
      return getServiceEndpointFieldBuilder().addBuilder(
          com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public com.evretor.api.proto.java.ServiceEndpoint.Builder addServiceEndpointBuilder(
        int index) {
      return getServiceEndpointFieldBuilder().addBuilder(
          index, com.evretor.api.proto.java.ServiceEndpoint.getDefaultInstance());
    }
    /**
     * <code>repeated .com.evnovia.hapi.node.base.ServiceEndpoint service_endpoint = 4;</code>
     */
    public java.util.List<com.evretor.api.proto.java.ServiceEndpoint.Builder> 
         getServiceEndpointBuilderList() {
      return getServiceEndpointFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder> 
        getServiceEndpointFieldBuilder() {
      // Seeded with the current list and the bit 0x8 private flag, after which the plain list is
      // released.
      if (serviceEndpointBuilder_ == null) {
        serviceEndpointBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evretor.api.proto.java.ServiceEndpoint, com.evretor.api.proto.java.ServiceEndpoint.Builder, com.evretor.api.proto.java.ServiceEndpointOrBuilder>(
                serviceEndpoint_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        serviceEndpoint_ = null;
      }
      return serviceEndpointBuilder_;
    }

    /**
     * Starts as EMPTY; bit 0x10 records an explicit set, but the built message decides whether to
     * write it by length alone.
     */
    private com.google.protobuf.ByteString gossipCaCertificate_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes gossip_ca_certificate = 5;</code>
     * @return The gossipCaCertificate.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getGossipCaCertificate() {
      return gossipCaCertificate_;
    }
    /**
     * <code>bytes gossip_ca_certificate = 5;</code>
     * @param value The gossipCaCertificate to set.
     * @return This builder for chaining.
     */
    public Builder setGossipCaCertificate(com.google.protobuf.ByteString value) {
      // ByteString is immutable, so the value is stored without copying; only null is refused.
      if (value == null) { throw new NullPointerException(); }
      gossipCaCertificate_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>bytes gossip_ca_certificate = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearGossipCaCertificate() {
      // Restores the default instance's empty bytes and drops bit 0x10.
      bitField0_ = (bitField0_ & ~0x00000010);
      gossipCaCertificate_ = getDefaultInstance().getGossipCaCertificate();
      onChanged();
      return this;
    }

    /**
     * Same empty-means-unset rules as gossipCaCertificate_, tracked by bit 0x20.
     */
    private com.google.protobuf.ByteString grpcCertificateHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes grpc_certificate_hash = 6;</code>
     * @return The grpcCertificateHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getGrpcCertificateHash() {
      return grpcCertificateHash_;
    }
    /**
     * <code>bytes grpc_certificate_hash = 6;</code>
     * @param value The grpcCertificateHash to set.
     * @return This builder for chaining.
     */
    public Builder setGrpcCertificateHash(com.google.protobuf.ByteString value) {
      // Stores the immutable value as it is and marks bit 0x20.
      if (value == null) { throw new NullPointerException(); }
      grpcCertificateHash_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>bytes grpc_certificate_hash = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearGrpcCertificateHash() {
      // Restores EMPTY from the default instance and clears the bit.
      bitField0_ = (bitField0_ & ~0x00000020);
      grpcCertificateHash_ = getDefaultInstance().getGrpcCertificateHash();
      onChanged();
      return this;
    }

    /**
     * Like the account id pair, only one of adminKey_ and adminKeyBuilder_ holds the value at a
     * time.
     */
    private com.evretor.api.proto.java.Key adminKey_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder> adminKeyBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     * @return Whether the adminKey field is set.
     */
    public boolean hasAdminKey() {
      // Builder bit 0x40; buildPartial0 moves it to the message's 0x2.
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     * @return The adminKey.
     */
    public com.evretor.api.proto.java.Key getAdminKey() {
      // Never null: the default Key stands in for an unset field.
      if (adminKeyBuilder_ == null) {
        return adminKey_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
      } else {
        return adminKeyBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     */
    public Builder setAdminKey(com.evretor.api.proto.java.Key value) {
      // Null throws on the plain path before any state changes, leaving the presence bit
      // untouched.
      if (adminKeyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        adminKey_ = value;
      } else {
        adminKeyBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     */
    public Builder setAdminKey(
        com.evretor.api.proto.java.Key.Builder builderForValue) {
      // The supplied builder is built now; later edits to it are ignored.
      if (adminKeyBuilder_ == null) {
        adminKey_ = builderForValue.build();
      } else {
        adminKeyBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     */
    public Builder mergeAdminKey(com.evretor.api.proto.java.Key value) {
      // A set, non-default key merges field by field through the nested builder; otherwise the
      // argument replaces it.
      if (adminKeyBuilder_ == null) {
        if (((bitField0_ & 0x00000040) != 0) &&
          adminKey_ != null &&
          adminKey_ != com.evretor.api.proto.java.Key.getDefaultInstance()) {
          getAdminKeyBuilder().mergeFrom(value);
        } else {
          adminKey_ = value;
        }
      } else {
        adminKeyBuilder_.mergeFrom(value);
      }
      // The bit is set only while adminKey_ still holds a value after the merge.
      if (adminKey_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     */
    public Builder clearAdminKey() {
      // Drops the value, the bit and any nested builder, disposing the builder so it stops
      // reporting here.
      bitField0_ = (bitField0_ & ~0x00000040);
      adminKey_ = null;
      if (adminKeyBuilder_ != null) {
        adminKeyBuilder_.dispose();
        adminKeyBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     */
    public com.evretor.api.proto.java.Key.Builder getAdminKeyBuilder() {
      // Marks presence first, so asking for the builder alone causes field 7 to be written, even
      // if it stays empty.
      bitField0_ |= 0x00000040;
      onChanged();
      return getAdminKeyFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     */
    public com.evretor.api.proto.java.KeyOrBuilder getAdminKeyOrBuilder() {
      // Prefers the live nested builder so the caller sees edits that have not been built yet.
      if (adminKeyBuilder_ != null) {
        return adminKeyBuilder_.getMessageOrBuilder();
      } else {
        return adminKey_ == null ?
            com.evretor.api.proto.java.Key.getDefaultInstance() : adminKey_;
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Key admin_key = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder> 
        getAdminKeyFieldBuilder() {
      // Created lazily from the current value, after which adminKey_ is nulled and the field
      // builder owns it.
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
     * Delegates to the base class; final so no subclass can change how unknown fields are stored.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    /**
     * Delegates to the base class, which combines the given unknown fields with those already
     * held.
     */
    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody)
  private static final com.evretor.api.proto.java.NodeCreateTransactionBody DEFAULT_INSTANCE;
  static {
    // Built once when the class loads. newBuilder, toBuilder and mergeFrom test for it by
    // identity, so it must stay the single default instance.
    DEFAULT_INSTANCE = new com.evretor.api.proto.java.NodeCreateTransactionBody();
  }

  /**
   * Shared, immutable and empty; every getter of an unset nested field elsewhere returns a default
   * of this kind rather than null.
   */
  public static com.evretor.api.proto.java.NodeCreateTransactionBody getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared stateless parser. Each call makes a fresh builder, so concurrent parses do not
   * interfere.
   */
  private static final com.google.protobuf.Parser<NodeCreateTransactionBody>
      PARSER = new com.google.protobuf.AbstractParser<NodeCreateTransactionBody>() {
    @java.lang.Override
    public NodeCreateTransactionBody parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A new builder per call keeps partial state from one parse out of any other.
      Builder builder = newBuilder();
      try {
        // The builder's stream merge does the actual decoding, so this parser and
        // Builder.mergeFrom accept exactly the same input.
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches whatever was decoded before the failure, so a caller can inspect the partial
        // message from the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped in InvalidProtocolBufferException, which also carries
        // the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which never fails for this message anyway.
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the shared parser; nested ServiceEndpoint fields are read the same way through
   * ServiceEndpoint.parser.
   */
  public static com.google.protobuf.Parser<NodeCreateTransactionBody> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<NodeCreateTransactionBody> getParserForType() {
    // The same parser instance that parser returns, reached through the message interface.
    return PARSER;
  }

  @java.lang.Override
  public com.evretor.api.proto.java.NodeCreateTransactionBody getDefaultInstanceForType() {
    // The single shared default instance, reached through the message interface.
    return DEFAULT_INSTANCE;
  }

}
