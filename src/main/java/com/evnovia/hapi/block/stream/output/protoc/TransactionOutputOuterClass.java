/*
 * Holds the protobuf descriptor for a proto file whose TransactionOutput message groups its
 * message-typed fields into one oneof. The static initializer parses the embedded serialized
 * descriptor against five sibling file descriptors, TokenService among them, and then builds the
 * reflection table for TransactionOutput. getDescriptor returns the parsed result once that has
 * finished.
 */
package com.evnovia.hapi.block.stream.output.protoc;

public final class TransactionOutputOuterClass {
  private TransactionOutputOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Casts to the lite type so the call reaches the empty overload instead of recursing into
    // itself; this file adds no extensions.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n&stream/output/transaction_output.proto" +
      "\022$com.evnovia.hapi.block.stream.output\032$" +
      "stream/output/schedule_service.proto\032 st" +
      "ream/output/util_service.proto\032\"stream/o" +
      "utput/crypto_service.proto\032!stream/outpu" +
      "t/token_service.proto\032*stream/output/sma" +
      "rt_contract_service.proto\"\272\005\n\021Transactio" +
      "nOutput\022U\n\017crypto_transfer\030\001 \001(\0132:.com.e" +
      "vnovia.hapi.block.stream.output.CryptoTr" +
      "ansferOutputH\000\022I\n\tutil_prng\030\002 \001(\01324.com." +
      "evnovia.hapi.block.stream.output.UtilPrn" +
      "gOutputH\000\022Q\n\rcontract_call\030\003 \001(\01328.com.e" +
      "vnovia.hapi.block.stream.output.CallCont" +
      "ractOutputH\000\022M\n\rethereum_call\030\004 \001(\01324.co" +
      "m.evnovia.hapi.block.stream.output.Ether" +
      "eumOutputH\000\022U\n\017contract_create\030\005 \001(\0132:.c" +
      "om.evnovia.hapi.block.stream.output.Crea" +
      "teContractOutputH\000\022U\n\017create_schedule\030\006 " +
      "\001(\0132:.com.evnovia.hapi.block.stream.outp" +
      "ut.CreateScheduleOutputH\000\022Q\n\rsign_schedu" +
      "le\030\007 \001(\01328.com.evnovia.hapi.block.stream" +
      ".output.SignScheduleOutputH\000\022Q\n\rtoken_ai" +
      "rdrop\030\010 \001(\01328.com.evnovia.hapi.block.str" +
      "eam.output.TokenAirdropOutputH\000B\r\n\013trans" +
      "actionB/\n+com.evnovia.hapi.block.stream." +
      "output.protocP\001b\006proto3"
    };
    // Each dependency's getDescriptor call first runs that class's static initializer.
    // TokenService and the other four are therefore fully built before this file links its field
    // types against them.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.block.stream.output.protoc.ScheduleService.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.UtilService.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.CryptoService.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.TokenService.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.SmartContractService.getDescriptor(),
        });
    // Index 0 is the only message type this class looks up.
    internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The first eight names map to the eight message-typed fields. The trailing Transaction is the
    // oneof name, which backs getTransactionCase so reflection can tell which single field is set.
    internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_descriptor,
        new String[] { "CryptoTransfer", "UtilPrng", "ContractCall", "EthereumCall", "ContractCreate", "CreateSchedule", "SignSchedule", "TokenAirdrop", "Transaction", });
    // The results are discarded; these calls only guarantee that the five dependency classes are
    // initialized.
    com.evnovia.hapi.block.stream.output.protoc.ScheduleService.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.UtilService.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.CryptoService.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.TokenService.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.SmartContractService.getDescriptor();
  }
}
