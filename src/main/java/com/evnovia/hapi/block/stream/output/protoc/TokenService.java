/*
 * Holds the protobuf descriptor for a proto file that declares seventeen output message types,
 * along with a reflection table for each message. A static initializer parses the embedded
 * serialized descriptor against two dependency file descriptors. It then looks up each message
 * type by its index and builds a FieldAccessorTable for it. Sixteen of the tables list no fields;
 * only the TokenAirdropOutput table lists AssessedCustomFees. getDescriptor returns the parsed
 * file descriptor once class initialization has finished, and both registerAllExtensions overloads
 * add nothing to the registry they receive.
 */
package com.evnovia.hapi.block.stream.output.protoc;

/**
 * Final and never instantiated: every member is static, so the class only holds the parsed
 * descriptor and the tables derived from it.
 */
public final class TokenService {
  private TokenService() {}
  /**
   * The body is empty because none of the seventeen message types contributes extensions, so any
   * registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Accepts the full registry type, so callers holding an ExtensionRegistry get the same no-op
   * behavior.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is needed for overload resolution: without it this call would bind to this same
    // ExtensionRegistry overload and recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor for the message at index 0 of the file. Every descriptor field here is a blank
   * static final, so the static initializer must assign each one exactly once or the class will
   * not compile.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_CreateTokenOutput_descriptor;
  /**
   * Reflection table pairing a descriptor with the accessor names in its string array. Its
   * constructor takes that descriptor, so each table can only be built after the matching
   * descriptor field is assigned.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_CreateTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_FreezeTokenAccountOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_FreezeTokenAccountOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UnfreezeTokenAccountOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_UnfreezeTokenAccountOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_GrantTokenKycOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_GrantTokenKycOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_RevokeTokenKycOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_RevokeTokenKycOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_DeleteTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_DeleteTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_MintTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_MintTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_BurnTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_BurnTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_WipeTokenAccountOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_WipeTokenAccountOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_AssociateTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_AssociateTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_DissociateTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_DissociateTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenFeeScheduleOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenFeeScheduleOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_PauseTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_PauseTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UnpauseTokenOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_UnpauseTokenOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenNftsOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenNftsOutput_fieldAccessorTable;
  /**
   * Descriptor at index 16: the last message type, and the only one here that declares a field, a
   * repeated one.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_TokenAirdropOutput_descriptor;
  /**
   * The only table in this class given a field name, so it is the only one through which
   * reflection can reach a field value.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_TokenAirdropOutput_fieldAccessorTable;

  /**
   * Returns the shared file descriptor. It is non-null only after the static initializer below has
   * assigned it, and the JVM finishes that initializer before any outside caller can use the
   * class.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once inside the static block and never reassigned afterward, even though it is not
   * declared final.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file descriptor, split across concatenated literals and parsed by the
    // library rather than read here. The order in which message types are declared in this data
    // fixes the indices passed to getMessageTypes().get below.
    String[] descriptorData = {
      "\n!stream/output/token_service.proto\022$com" +
      ".evnovia.hapi.block.stream.output\032\021custo" +
      "m_fees.proto\032\030transaction_record.proto\"\023" +
      "\n\021CreateTokenOutput\"\032\n\030FreezeTokenAccoun" +
      "tOutput\"\034\n\032UnfreezeTokenAccountOutput\"\025\n" +
      "\023GrantTokenKycOutput\"\026\n\024RevokeTokenKycOu" +
      "tput\"\023\n\021DeleteTokenOutput\"\023\n\021UpdateToken" +
      "Output\"\021\n\017MintTokenOutput\"\021\n\017BurnTokenOu" +
      "tput\"\030\n\026WipeTokenAccountOutput\"\026\n\024Associ" +
      "ateTokenOutput\"\027\n\025DissociateTokenOutput\"" +
      "\036\n\034UpdateTokenFeeScheduleOutput\"\022\n\020Pause" +
      "TokenOutput\"\024\n\022UnpauseTokenOutput\"\027\n\025Upd" +
      "ateTokenNftsOutput\"L\n\022TokenAirdropOutput" +
      "\0226\n\024assessed_custom_fees\030\001 \003(\0132\030.proto.A" +
      "ssessedCustomFeeB/\n+com.evnovia.hapi.blo" +
      "ck.stream.output.protocP\001b\006proto3"
    };
    // Parses the data and links it to the two dependency file descriptors, so references into them
    // resolve, such as the AssessedCustomFee element type of the airdrop field. This must run
    // first: every later step calls getDescriptor(), which would return null before this
    // assignment and throw a NullPointerException.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.CustomFees.getDescriptor(),
          com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor(),
        });
    // Index 0 maps to CreateTokenOutput. If the declaration order inside the serialized data
    // changed, each get(n) call would bind a descriptor field to the wrong message type.
    internal_static_com_evnovia_hapi_block_stream_output_CreateTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // An empty name array: this message type declares no fields, so the reflection table has no
    // accessor methods to look up.
    internal_static_com_evnovia_hapi_block_stream_output_CreateTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_CreateTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_FreezeTokenAccountOutput_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_evnovia_hapi_block_stream_output_FreezeTokenAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_FreezeTokenAccountOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_UnfreezeTokenAccountOutput_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_evnovia_hapi_block_stream_output_UnfreezeTokenAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_UnfreezeTokenAccountOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_GrantTokenKycOutput_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_evnovia_hapi_block_stream_output_GrantTokenKycOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_GrantTokenKycOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_RevokeTokenKycOutput_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_com_evnovia_hapi_block_stream_output_RevokeTokenKycOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_RevokeTokenKycOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_DeleteTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_com_evnovia_hapi_block_stream_output_DeleteTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_DeleteTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_MintTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_com_evnovia_hapi_block_stream_output_MintTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_MintTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_BurnTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_com_evnovia_hapi_block_stream_output_BurnTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_BurnTokenOutput_descriptor,
        new String[] { });
    // Indices rise by one per message type with no gaps, and 0 through 16 cover all seventeen. A
    // skipped or repeated number would leave a type unmapped or bind a later field to the wrong
    // type.
    internal_static_com_evnovia_hapi_block_stream_output_WipeTokenAccountOutput_descriptor =
      getDescriptor().getMessageTypes().get(9);
    internal_static_com_evnovia_hapi_block_stream_output_WipeTokenAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_WipeTokenAccountOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_AssociateTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(10);
    internal_static_com_evnovia_hapi_block_stream_output_AssociateTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_AssociateTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_DissociateTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(11);
    internal_static_com_evnovia_hapi_block_stream_output_DissociateTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_DissociateTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenFeeScheduleOutput_descriptor =
      getDescriptor().getMessageTypes().get(12);
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenFeeScheduleOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenFeeScheduleOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_PauseTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(13);
    internal_static_com_evnovia_hapi_block_stream_output_PauseTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_PauseTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_UnpauseTokenOutput_descriptor =
      getDescriptor().getMessageTypes().get(14);
    internal_static_com_evnovia_hapi_block_stream_output_UnpauseTokenOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_UnpauseTokenOutput_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenNftsOutput_descriptor =
      getDescriptor().getMessageTypes().get(15);
    internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenNftsOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_UpdateTokenNftsOutput_descriptor,
        new String[] { });
    // Index 16 is the highest used, so getMessageTypes() must hold at least seventeen entries, or
    // List.get throws an IndexOutOfBoundsException during class initialization.
    internal_static_com_evnovia_hapi_block_stream_output_TokenAirdropOutput_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // AssessedCustomFees is the camel-case field name from which reflection derives accessor names
    // such as getAssessedCustomFeesList and getAssessedCustomFeesCount, the methods
    // TokenAirdropOutputOrBuilder declares.
    internal_static_com_evnovia_hapi_block_stream_output_TokenAirdropOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_TokenAirdropOutput_descriptor,
        new String[] { "AssessedCustomFees", });
    // The results are discarded. These calls only make sure both dependency classes have been
    // initialized by the time this initializer finishes.
    com.evretor.api.proto.java.CustomFees.getDescriptor();
    com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor();
  }
}
