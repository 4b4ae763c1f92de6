/*
 * Holds the protobuf descriptors and reflection accessor tables for six output message types that
 * share one proto file. A static initializer parses the serialized file definition and links it
 * against the CustomFees descriptor it depends on. It then looks up each message type by its
 * position and builds a field accessor table for it. The static fields are package-private so that
 * message classes in the same package can read their descriptor and table. All of them are set
 * once during class initialization, so touching any of them, or calling getDescriptor, runs the
 * whole build first.
 */
package com.evnovia.hapi.block.stream.output.protoc;

/**
 * The class cannot be instantiated, and all of its state is static and fixed once class
 * initialization ends.
 */
public final class CryptoService {
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_fieldAccessorTable;

  private CryptoService() {}

  /**
   * The body is empty, so registering leaves the registry unchanged, and the full-registry
   * overload below behaves the same way because it delegates here.
   */
  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload; without it the call would resolve to the enclosing
    // method and recurse until the stack overflows.
    registerAllExtensions(
      (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * This is assigned exactly once in the static block, and it reads as null only from code that
   * runs inside that block before the build call returns.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  // Builds the file descriptor from the serialized proto definition and wires up the message accessors.
  static {
    // This holds the serialized definition as concatenated literals. The positional lookups below
    // depend on the order of message types inside it.
    String[] descriptorData ={
      "\n\"stream/output/crypto_service.proto\022$co" +
      "m.evnovia.hapi.block.stream.output\032\021cust" +
      "om_fees.proto\"\030\n\026ApproveAllowanceOutput\"" +
      "\027\n\025DeleteAllowanceOutput\"\025\n\023CreateAccoun" +
      "tOutput\"\025\n\023DeleteAccountOutput\"N\n\024Crypto" +
      "TransferOutput\0226\n\024assessed_custom_fees\030\001" +
      " \003(\0132\030.proto.AssessedCustomFee\"\025\n\023Update" +
      "AccountOutputB/\n+com.evnovia.hapi.block." +
      "stream.output.protocP\001b\006proto3"
    };
    // The dependency array must supply the descriptor of each file the definition imports. Here
    // only CustomFees is supplied, and calling it initializes that class first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new com.google.protobuf.Descriptors.FileDescriptor[]{
        com.evretor.api.proto.java.CustomFees.getDescriptor(),
      });
    // Indices 0 through 5 follow the message declaration order, so get(4) is the only message
    // whose table below names a field.
    internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The empty name array means this message has no fields, so its table exposes no accessors.
    internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_descriptor,
      new String[]{});
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_descriptor,
      new String[]{});
    internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_descriptor,
      new String[]{});
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_descriptor,
      new String[]{});
    internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_descriptor,
      new String[]{"AssessedCustomFees",});
    internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_descriptor,
      new String[]{});
    com.evretor.api.proto.java.CustomFees.getDescriptor();
  }

  /**
   * This returns the descriptor built during class initialization; the first call from outside the
   * class triggers that initialization.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

}
