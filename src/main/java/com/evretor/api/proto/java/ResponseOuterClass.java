/*
 * Builds, once at class load, the protobuf descriptor for a file defining a Response message, and
 * exposes it to the generated message classes. The static block parses the embedded serialized
 * descriptor and links it to the descriptors of the other outer classes it depends on. It then
 * takes the Response message descriptor from it and builds the reflection accessor table for that
 * message. Both static fields are filled in that block, so code reading them relies on this class
 * having finished initializing.
 */
package com.evretor.api.proto.java;

public final class ResponseOuterClass {
  /**
   * The private constructor keeps this a holder of static descriptor state only; it is never
   * instantiated.
   */
  private ResponseOuterClass() {}
  /**
   * The body is empty, so registering against a lite registry adds nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full registry is cast down so both overloads share the single lite registration path,
   * which here adds nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Set in the static block to the first message type of the file descriptor, and used as the key
   * for the accessor table below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_Response_descriptor;
  /**
   * GeneratedMessageV3 uses this table to reach fields by reflection, pairing each descriptor
   * field with the getters and setters of the generated class.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_proto_Response_fieldAccessorTable;

  /**
   * Returns the file descriptor assigned in the static block; other generated classes call this to
   * reach their message types.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split into concatenated literals, with octal escapes for raw
    // bytes. The bytes must stay exactly as written, since the library parses them as a binary
    // descriptor.
    String[] descriptorData = {
      "\n\016response.proto\022\005proto\032\020get_by_key.proto" +
      "\032\030get_by_solidity_id.proto\032\031contract_call" +
      "_local.proto\032\033contract_get_bytecode.prot" +
      "o\032\027contract_get_info.proto\032\032contract_get" +
      "_records.proto\032 crypto_get_account_balanc" +
      "e.proto\032 crypto_get_account_records.prot" +
      "o\032\025crypto_get_info.proto\032\032crypto_get_liv" +
      "e_hash.proto\032\030crypto_get_stakers.proto\032\027" +
      "file_get_contents.proto\032\023file_get_info.pr" +
      "oto\032\035transaction_get_receipt.proto\032\034tran" +
      "saction_get_record.proto\032!transaction_get" +
      "_fast_record.proto\032\036consensus_get_topic_i" +
      "nfo.proto\032\036network_get_version_info.prot" +
      "o\032 network_get_execution_time.proto\032!tok" +
      "en_get_account_nft_infos.proto\032\024token_get" +
      "_info.proto\032\030token_get_nft_info.proto\032\031to" +
      "ken_get_nft_infos.proto\032\027schedule_get_inf" +
      "o.proto\032\031get_account_details.proto\"\362\014\n\010R" +
      "esponse\022+\n\010getByKey\030\001 \001(\0132\027.proto.GetByKe" +
      "yResponseH\000\0229\n\017getBySolidityID\030\002 \001(\0132\036.pr" +
      "oto.GetBySolidityIDResponseH\000\022=\n\021contrac" +
      "tCallLocal\030\003 \001(\0132 .proto.ContractCallLoca" +
      "lResponseH\000\022I\n\033contractGetBytecodeRespons" +
      "e\030\005 \001(\0132\".proto.ContractGetBytecodeRespon" +
      "seH\000\0229\n\017contractGetInfo\030\004 \001(\0132\036.proto.Con" +
      "tractGetInfoResponseH\000\022G\n\032contractGetRec" +
      "ordsResponse\030\006 \001(\0132!.proto.ContractGetRec" +
      "ordsResponseH\000\022I\n\027cryptogetAccountBalanc" +
      "e\030\007 \001(\0132&.proto.CryptoGetAccountBalanceRe" +
      "sponseH\000\022I\n\027cryptoGetAccountRecords\030\010 \001(" +
      "\0132&.proto.CryptoGetAccountRecordsResponse" +
      "H\000\0225\n\rcryptoGetInfo\030\t \001(\0132\034.proto.CryptoG" +
      "etInfoResponseH\000\022=\n\021cryptoGetLiveHash\030\n " +
      "\001(\0132 .proto.CryptoGetLiveHashResponseH\000\022" +
      "@\n\025cryptoGetProxyStakers\030\013 \001(\0132\037.proto.C" +
      "ryptoGetStakersResponseH\000\0229\n\017fileGetConte" +
      "nts\030\014 \001(\0132\036.proto.FileGetContentsResponse" +
      "H\000\0221\n\013fileGetInfo\030\r \001(\0132\032.proto.FileGetIn" +
      "foResponseH\000\022E\n\025transactionGetReceipt\030\016 " +
      "\001(\0132$.proto.TransactionGetReceiptRespons" +
      "eH\000\022C\n\024transactionGetRecord\030\017 \001(\0132#.prot" +
      "o.TransactionGetRecordResponseH\000\022K\n\030tran" +
      "sactionGetFastRecord\030\020 \001(\0132\'.proto.Trans" +
      "actionGetFastRecordResponseH\000\022F\n\025consens" +
      "usGetTopicInfo\030\226\001 \001(\0132$.proto.ConsensusGe" +
      "tTopicInfoResponseH\000\022F\n\025networkGetVersio" +
      "nInfo\030\227\001 \001(\0132$.proto.NetworkGetVersionIn" +
      "foResponseH\000\0224\n\014tokenGetInfo\030\230\001 \001(\0132\033.pr" +
      "oto.TokenGetInfoResponseH\000\022:\n\017scheduleGe" +
      "tInfo\030\231\001 \001(\0132\036.proto.ScheduleGetInfoRespo" +
      "nseH\000\022J\n\027tokenGetAccountNftInfos\030\232\001 \001(\013" +
      "2&.proto.TokenGetAccountNftInfosResponseH" +
      "\000\022:\n\017tokenGetNftInfo\030\233\001 \001(\0132\036.proto.Token" +
      "GetNftInfoResponseH\000\022<\n\020tokenGetNftInfos" +
      "\030\234\001 \001(\0132\037.proto.TokenGetNftInfosResponseH" +
      "\000\022J\n\027networkGetExecutionTime\030\235\001 \001(\0132&.pr" +
      "oto.NetworkGetExecutionTimeResponseH\000\022;\n" +
      "\016accountDetails\030\236\001 \001(\0132 .proto.GetAccoun" +
      "tDetailsResponseH\000B\n\n\010responseB&\n\"com.hed" +
      "erahashgraph.api.proto.javaP\001b\006proto3"
    };
    // internalBuildGeneratedFileFrom parses descriptorData and resolves its type references
    // against the dependency file descriptors passed in. Calling getDescriptor on each dependency
    // also forces that outer class to initialize first, so its message types exist when Response's
    // fields are linked.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GetByKey.getDescriptor(),
          GetBySolidityId.getDescriptor(),
          ContractCallLocal.getDescriptor(),
          ContractGetBytecode.getDescriptor(),
          ContractGetInfo.getDescriptor(),
          ContractGetRecords.getDescriptor(),
          CryptoGetAccountBalance.getDescriptor(),
          CryptoGetAccountRecords.getDescriptor(),
          CryptoGetInfo.getDescriptor(),
          CryptoGetLiveHash.getDescriptor(),
          CryptoGetStakers.getDescriptor(),
          FileGetContents.getDescriptor(),
          FileGetInfo.getDescriptor(),
          TransactionGetReceipt.getDescriptor(),
          TransactionGetRecord.getDescriptor(),
          TransactionGetFastRecord.getDescriptor(),
          ConsensusGetTopicInfo.getDescriptor(),
          NetworkGetVersionInfo.getDescriptor(),
          NetworkGetExecutionTime.getDescriptor(),
          TokenGetAccountNftInfos.getDescriptor(),
          TokenGetInfo.getDescriptor(),
          TokenGetNftInfo.getDescriptor(),
          TokenGetNftInfos.getDescriptor(),
          ScheduleGetInfo.getDescriptor(),
          GetAccountDetails.getDescriptor(),
        });
    // get(0) relies on Response being the first message type declared in the parsed data; adding a
    // message ahead of it in the data would select the wrong descriptor.
    internal_static_proto_Response_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names line up by position with the descriptor's fields, and the oneof comes last, so the
    // final "Response" entry is the oneof case accessor. Adding, removing or reordering a name
    // without changing the descriptor the same way would bind accessors to the wrong fields or
    // fail during reflection lookup.
    internal_static_proto_Response_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_proto_Response_descriptor,
        new String[] { "GetByKey", "GetBySolidityID", "ContractCallLocal", "ContractGetBytecodeResponse", "ContractGetInfo", "ContractGetRecordsResponse", "CryptogetAccountBalance", "CryptoGetAccountRecords", "CryptoGetInfo", "CryptoGetLiveHash", "CryptoGetProxyStakers", "FileGetContents", "FileGetInfo", "TransactionGetReceipt", "TransactionGetRecord", "TransactionGetFastRecord", "ConsensusGetTopicInfo", "NetworkGetVersionInfo", "TokenGetInfo", "ScheduleGetInfo", "TokenGetAccountNftInfos", "TokenGetNftInfo", "TokenGetNftInfos", "NetworkGetExecutionTime", "AccountDetails", "Response", });
    // The returned values are discarded; these calls only make sure each dependency outer class
    // has been initialized once this class finishes initializing.
    GetByKey.getDescriptor();
    GetBySolidityId.getDescriptor();
    ContractCallLocal.getDescriptor();
    ContractGetBytecode.getDescriptor();
    ContractGetInfo.getDescriptor();
    ContractGetRecords.getDescriptor();
    CryptoGetAccountBalance.getDescriptor();
    CryptoGetAccountRecords.getDescriptor();
    CryptoGetInfo.getDescriptor();
    CryptoGetLiveHash.getDescriptor();
    CryptoGetStakers.getDescriptor();
    FileGetContents.getDescriptor();
    FileGetInfo.getDescriptor();
    TransactionGetReceipt.getDescriptor();
    TransactionGetRecord.getDescriptor();
    TransactionGetFastRecord.getDescriptor();
    ConsensusGetTopicInfo.getDescriptor();
    NetworkGetVersionInfo.getDescriptor();
    NetworkGetExecutionTime.getDescriptor();
    TokenGetAccountNftInfos.getDescriptor();
    TokenGetInfo.getDescriptor();
    TokenGetNftInfo.getDescriptor();
    TokenGetNftInfos.getDescriptor();
    ScheduleGetInfo.getDescriptor();
    // This is the last dependency touched before the static block ends, after which getDescriptor
    // and both internal fields hold their final values.
    GetAccountDetails.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
