/*
 * Builds the runtime descriptors for the BlockProof and MerkleSiblingHash messages from a
 * serialized file descriptor that imports no other file. Each message type is taken by its
 * declaration index and wrapped in a field accessor table. BlockItemOuterClass passes this class's
 * descriptor in as one of its dependencies.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockProofOuterClass {
  /**
   * Private so the class is never instantiated; all of its state is static.
   */
  private BlockProofOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the Lite overload, whose body is empty; without it the call would recurse
    // into this method.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor;
  static final
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_com_evnovia_hapi_block_stream_BlockProof_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_descriptor;
  static final
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\030stream/block_proof.proto\022\035com.evnovia." +
      "hapi.block.stream\"\310\001\n\nBlockProof\022\r\n\005bloc" +
      "k\030\001 \001(\004\022 \n\030previous_block_root_hash\030\002 \001(" +
      "\014\022&\n\036start_of_block_state_root_hash\030\003 \001(" +
      "\014\022\027\n\017block_signature\030\004 \001(\014\022H\n\016sibling_ha" +
      "shes\030\005 \003(\01320.com.evnovia.hapi.block.stre" +
      "am.MerkleSiblingHash\";\n\021MerkleSiblingHas" +
      "h\022\020\n\010is_first\030\001 \001(\010\022\024\n\014sibling_hash\030\002 \001(" +
      "\014B(\n$com.evnovia.hapi.block.stream.proto" +
      "cP\001b\006proto3"
    };
    // The dependency array is empty, so building this descriptor initializes no other outer class.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Five names for the five BlockProof fields, in field order, matched to accessor methods by
    // position; there is no oneof, so no trailing name.
    internal_static_com_evnovia_hapi_block_stream_BlockProof_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor,
        new String[] { "Block", "PreviousBlockRootHash", "StartOfBlockStateRootHash", "BlockSignature", "SiblingHashes", });
    // Index 1 is MerkleSiblingHash, the element type of BlockProof's repeated sibling_hashes
    // field; it must stay second in declaration order.
    internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // One name each for the two MerkleSiblingHash fields, in field order.
    internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_descriptor,
        new String[] { "IsFirst", "SiblingHash", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
