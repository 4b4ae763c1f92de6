/*
 * Builds the protobuf file descriptor for stream/output/state_changes.proto once, when the class
 * is initialized, and binds eleven of its top-level message types to a descriptor field and a
 * reflection accessor table each. The static block parses the serialized descriptor text and links
 * it against the built descriptors of the files it imports. It then fetches each message type by
 * its position and pairs it with the camel-case names its fields and oneofs are reached by. The
 * per-message fields are package-private, so only classes in this package can reach them, while
 * any caller can get the whole file through getDescriptor. No extensions are declared, so both
 * registration methods leave a registry unchanged.
 */
package com.evnovia.hapi.block.stream.output.protoc;

/**
 * Holds the file descriptor for {@code stream/output/state_changes.proto}.
 */
public final class StateChangesOuterClass {
  /**
   * Every member is static, so the private constructor keeps the class from being instantiated.
   */
  private StateChangesOuterClass() {}
  /**
   * The body is empty because the descriptor declares no extensions, so there is nothing to add to
   * the registry; the argument is never dereferenced, so a null registry passes through without
   * error.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Accepts the full registry and forwards it to the lite overload, so both kinds of registry get
   * the same handling.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is what selects the lite overload: without it, overload resolution would pick this
    // same, more specific method, and the call would recurse until the stack overflowed.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of StateChanges, message index 0; like every static final field below, Java
   * requires it to be assigned exactly once, which the static block does.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_StateChanges_descriptor;
  /**
   * Reflection table for StateChanges; it is created with names only, and protobuf looks up the
   * matching getters and setters later, when the table is first initialized against the message
   * and builder classes.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_StateChanges_fieldAccessorTable;
  /**
   * Descriptor of StateChange, message index 1.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_StateChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_StateChange_fieldAccessorTable;
  /**
   * Descriptor of NewStateChange, message index 2.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_NewStateChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_NewStateChange_fieldAccessorTable;
  /**
   * Descriptor of RemovedStateChange, message index 3.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_fieldAccessorTable;
  /**
   * Descriptor of SingletonUpdateChange, message index 4.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_fieldAccessorTable;
  /**
   * Descriptor of MapUpdateChange, message index 5.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_MapUpdateChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_MapUpdateChange_fieldAccessorTable;
  /**
   * Descriptor of MapDeleteChange, message index 6.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_MapDeleteChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_MapDeleteChange_fieldAccessorTable;
  /**
   * Descriptor of MapChangeKey, message index 7.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_fieldAccessorTable;
  /**
   * Descriptor of MapChangeValue, message index 8.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_fieldAccessorTable;
  /**
   * Descriptor of QueuePushChange, message index 9.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_QueuePushChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_QueuePushChange_fieldAccessorTable;
  /**
   * Descriptor of QueuePopChange, message index 10, the last one bound.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_QueuePopChange_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_QueuePopChange_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static block; a static method call from outside first
   * triggers class initialization, so an outside caller gets the fully linked descriptor rather
   * than null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written once, by the static block below; it is null until that assignment runs.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the serialized file descriptor, one byte per char, with octal escapes for bytes that
    // are not printable. The + joins are constant expressions, so the array has a single element.
    // Lengths are embedded in the bytes, so hand edits to any piece corrupt the whole descriptor.
    String[] descriptorData = {
      "\n!stream/output/state_changes.proto\022$com" +
      ".evnovia.hapi.block.stream.output\032\036googl" +
      "e/protobuf/wrappers.proto\032\021basic_types.p" +
      "roto\032\023exchange_rate.proto\032\034state/address" +
      "book/node.proto\032#state/blockrecords/bloc" +
      "k_info.proto\032\'state/blockrecords/running" +
      "_hashes.proto\032)state/blockstream/block_s" +
      "tream_info.proto\032.state/congestion/conge" +
      "stion_level_starts.proto\032\033state/consensu" +
      "s/topic.proto\032\035state/contract/bytecode.p" +
      "roto\032!state/contract/storage_slot.proto\032" +
      "\025state/file/file.proto\032#state/recordcach" +
      "e/recordcache.proto\032\031state/roster/roster" +
      ".proto\032\037state/roster/roster_state.proto\032" +
      "\035state/schedule/schedule.proto\032.state/th" +
      "rottles/throttle_usage_snapshots.proto\032\031" +
      "state/token/account.proto\032)state/token/a" +
      "ccount_pending_airdrop.proto\032)state/toke" +
      "n/network_staking_rewards.proto\032\025state/t" +
      "oken/nft.proto\032#state/token/staking_node" +
      "_info.proto\032\027state/token/token.proto\032 st" +
      "ate/token/token_relation.proto\032\032state/pl" +
      "atform_state.proto\032\017timestamp.proto\"\207\001\n\014" +
      "StateChanges\022-\n\023consensus_timestamp\030\001 \001(" +
      "\0132\020.proto.Timestamp\022H\n\rstate_changes\030\002 \003" +
      "(\01321.com.evnovia.hapi.block.stream.outpu" +
      "t.StateChange\"\333\004\n\013StateChange\022\020\n\010state_i" +
      "d\030\001 \001(\r\022I\n\tstate_add\030\002 \001(\01324.com.evnovia" +
      ".hapi.block.stream.output.NewStateChange" +
      "H\000\022P\n\014state_remove\030\003 \001(\01328.com.evnovia.h" +
      "api.block.stream.output.RemovedStateChan" +
      "geH\000\022W\n\020singleton_update\030\004 \001(\0132;.com.evn" +
      "ovia.hapi.block.stream.output.SingletonU" +
      "pdateChangeH\000\022K\n\nmap_update\030\005 \001(\01325.com." +
      "evnovia.hapi.block.stream.output.MapUpda" +
      "teChangeH\000\022K\n\nmap_delete\030\006 \001(\01325.com.evn" +
      "ovia.hapi.block.stream.output.MapDeleteC" +
      "hangeH\000\022K\n\nqueue_push\030\007 \001(\01325.com.evnovi" +
      "a.hapi.block.stream.output.QueuePushChan" +
      "geH\000\022I\n\tqueue_pop\030\010 \001(\01324.com.evnovia.ha" +
      "pi.block.stream.output.QueuePopChangeH\000B" +
      "\022\n\020change_operation\"X\n\016NewStateChange\022F\n" +
      "\nstate_type\030\001 \001(\01622.com.evnovia.hapi.blo" +
      "ck.stream.output.NewStateType\"\024\n\022Removed" +
      "StateChange\"\352\006\n\025SingletonUpdateChange\022,\n" +
      "\020block_info_value\030\001 \001(\0132\020.proto.BlockInf" +
      "oH\000\022E\n\035congestion_level_starts_value\030\002 \001" +
      "(\0132\034.proto.CongestionLevelStartsH\000\022;\n\023en" +
      "tity_number_value\030\003 \001(\0132\034.google.protobu" +
      "f.UInt64ValueH\000\0229\n\027exchange_rate_set_val" +
      "ue\030\004 \001(\0132\026.proto.ExchangeRateSetH\000\022E\n\035ne" +
      "twork_staking_rewards_value\030\005 \001(\0132\034.prot" +
      "o.NetworkStakingRewardsH\000\0222\n\013bytes_value" +
      "\030\006 \001(\0132\033.google.protobuf.BytesValueH\000\0224\n" +
      "\014string_value\030\007 \001(\0132\034.google.protobuf.St" +
      "ringValueH\000\0224\n\024running_hashes_value\030\010 \001(" +
      "\0132\024.proto.RunningHashesH\000\022G\n\036throttle_us" +
      "age_snapshots_value\030\t \001(\0132\035.proto.Thrott" +
      "leUsageSnapshotsH\000\022+\n\017timestamp_value\030\n " +
      "\001(\0132\020.proto.TimestampH\000\022[\n\027block_stream_" +
      "info_value\030\013 \001(\01328.com.evnovia.hapi.node" +
      ".state.blockstream.BlockStreamInfoH\000\022N\n\024" +
      "platform_state_value\030\014 \001(\0132..com.evnovia" +
      ".hapi.platform.state.PlatformStateH\000\022M\n\022" +
      "roster_state_value\030\r \001(\0132/.com.evnovia.h" +
      "api.node.state.roster.RosterStateH\000B\013\n\tn" +
      "ew_value\"\227\001\n\017MapUpdateChange\022?\n\003key\030\001 \001(" +
      "\01322.com.evnovia.hapi.block.stream.output" +
      ".MapChangeKey\022C\n\005value\030\002 \001(\01324.com.evnov" +
      "ia.hapi.block.stream.output.MapChangeVal" +
      "ue\"R\n\017MapDeleteChange\022?\n\003key\030\001 \001(\01322.com" +
      ".evnovia.hapi.block.stream.output.MapCha" +
      "ngeKey\"\300\005\n\014MapChangeKey\022*\n\016account_id_ke" +
      "y\030\001 \001(\0132\020.proto.AccountIDH\000\0229\n\026token_rel" +
      "ationship_key\030\002 \001(\0132\027.proto.TokenAssocia" +
      "tionH\000\0229\n\021entity_number_key\030\003 \001(\0132\034.goog" +
      "le.protobuf.UInt64ValueH\000\022$\n\013file_id_key" +
      "\030\004 \001(\0132\r.proto.FileIDH\000\022\"\n\nnft_id_key\030\005 " +
      "\001(\0132\014.proto.NftIDH\000\0226\n\017proto_bytes_key\030\006" +
      " \001(\0132\033.google.protobuf.BytesValueH\000\0225\n\016p" +
      "roto_long_key\030\007 \001(\0132\033.google.protobuf.In" +
      "t64ValueH\000\0228\n\020proto_string_key\030\010 \001(\0132\034.g" +
      "oogle.protobuf.StringValueH\000\022,\n\017schedule" +
      "_id_key\030\t \001(\0132\021.proto.ScheduleIDH\000\022&\n\014sl" +
      "ot_key_key\030\n \001(\0132\016.proto.SlotKeyH\000\022&\n\014to" +
      "ken_id_key\030\013 \001(\0132\016.proto.TokenIDH\000\022&\n\014to" +
      "pic_id_key\030\014 \001(\0132\016.proto.TopicIDH\000\022,\n\017co" +
      "ntract_id_key\030\r \001(\0132\021.proto.ContractIDH\000" +
      "\0229\n\026pending_airdrop_id_key\030\016 \001(\0132\027.proto" +
      ".PendingAirdropIdH\000B\014\n\nkey_choice\"\272\006\n\016Ma" +
      "pChangeValue\022\'\n\raccount_value\030\001 \001(\0132\016.pr" +
      "oto.AccountH\000\022,\n\020account_id_value\030\002 \001(\0132" +
      "\020.proto.AccountIDH\000\022)\n\016bytecode_value\030\003 " +
      "\001(\0132\017.proto.BytecodeH\000\022!\n\nfile_value\030\004 \001" +
      "(\0132\013.proto.FileH\000\022\037\n\tnft_value\030\005 \001(\0132\n.p" +
      "roto.NftH\000\022:\n\022proto_string_value\030\006 \001(\0132\034" +
      ".google.protobuf.StringValueH\000\022)\n\016schedu" +
      "le_value\030\007 \001(\0132\017.proto.ScheduleH\000\0222\n\023sch" +
      "edule_list_value\030\010 \001(\0132\023.proto.ScheduleL" +
      "istH\000\022,\n\020slot_value_value\030\t \001(\0132\020.proto." +
      "SlotValueH\000\0229\n\027staking_node_info_value\030\n" +
      " \001(\0132\026.proto.StakingNodeInfoH\000\022#\n\013token_" +
      "value\030\013 \001(\0132\014.proto.TokenH\000\0224\n\024token_rel" +
      "ation_value\030\014 \001(\0132\024.proto.TokenRelationH" +
      "\000\022#\n\013topic_value\030\r \001(\0132\014.proto.TopicH\000\022C" +
      "\n\nnode_value\030\016 \001(\0132-.com.evnovia.hapi.no" +
      "de.state.addressbook.NodeH\000\022E\n\035account_p" +
      "ending_airdrop_value\030\017 \001(\0132\034.proto.Accou" +
      "ntPendingAirdropH\000\022B\n\014roster_value\030\020 \001(\013" +
      "2*.com.evnovia.hapi.node.state.roster.Ro" +
      "sterH\000B\016\n\014value_choice\"\345\001\n\017QueuePushChan" +
      "ge\022:\n\023proto_bytes_element\030\001 \001(\0132\033.google" +
      ".protobuf.BytesValueH\000\022<\n\024proto_string_e" +
      "lement\030\002 \001(\0132\034.google.protobuf.StringVal" +
      "ueH\000\022O\n#transaction_receipt_entries_elem" +
      "ent\030\003 \001(\0132 .proto.TransactionReceiptEntr" +
      "iesH\000B\007\n\005value\"\020\n\016QueuePopChange*\220\t\n\017Sta" +
      "teIdentifier\022\023\n\017STATE_ID_TOPICS\020\000\022\026\n\022STA" +
      "TE_ID_ENTITY_ID\020\001\022\025\n\021STATE_ID_ACCOUNTS\020\002" +
      "\022\024\n\020STATE_ID_ALIASES\020\003\022\035\n\031STATE_ID_CONTR" +
      "ACT_STORAGE\020\004\022\036\n\032STATE_ID_CONTRACT_BYTEC" +
      "ODE\020\005\022\022\n\016STATE_ID_FILES\020\006\022\023\n\017STATE_ID_TO" +
      "KENS\020\007\022\021\n\rSTATE_ID_NFTS\020\010\022\034\n\030STATE_ID_TO" +
      "KEN_RELATIONS\020\t\022\031\n\025STATE_ID_STAKING_INFO" +
      "\020\n\022\034\n\030STATE_ID_NETWORK_REWARDS\020\013\022\033\n\027STAT" +
      "E_ID_THROTTLE_USAGE\020\014\022\036\n\032STATE_ID_CONGES" +
      "TION_STARTS\020\r\022\034\n\030STATE_ID_SCHEDULES_BY_I" +
      "D\020\016\022 \n\034STATE_ID_SCHEDULES_BY_EXPIRY\020\017\022\"\n" +
      "\036STATE_ID_SCHEDULES_BY_EQUALITY\020\020\022\033\n\027STA" +
      "TE_ID_MIDNIGHT_RATES\020\021\022\033\n\027STATE_ID_RUNNI" +
      "NG_HASHES\020\022\022\027\n\023STATE_ID_BLOCK_INFO\020\023\022\022\n\016" +
      "STATE_ID_NODES\020\024\022\031\n\025STATE_ID_UPGRADE_FIL" +
      "E\020\025\022\036\n\032STATE_ID_UPGRADE_FILE_HASH\020\026\022\030\n\024S" +
      "TATE_ID_FREEZE_TIME\020\027\022\036\n\032STATE_ID_BLOCK_" +
      "STREAM_INFO\020\030\022\035\n\031STATE_ID_PENDING_AIRDRO" +
      "PS\020\031\022\033\n\027STATE_ID_PLATFORM_STATE\020\032\022\031\n\025STA" +
      "TE_ID_ROSTER_STATE\020\033\022\024\n\020STATE_ID_ROSTERS" +
      "\020\034\022\'\n#STATE_ID_TRANSACTION_RECEIPTS_QUEU" +
      "E\020~\022\036\n\031STATE_ID_UPGRADE_DATA_150\020\221N\022\036\n\031S" +
      "TATE_ID_UPGRADE_DATA_151\020\222N\022\036\n\031STATE_ID_" +
      "UPGRADE_DATA_152\020\223N\022\036\n\031STATE_ID_UPGRADE_" +
      "DATA_153\020\224N\022\036\n\031STATE_ID_UPGRADE_DATA_154" +
      "\020\225N\022\036\n\031STATE_ID_UPGRADE_DATA_155\020\226N\022\036\n\031S" +
      "TATE_ID_UPGRADE_DATA_156\020\227N\022\036\n\031STATE_ID_" +
      "UPGRADE_DATA_157\020\230N\022\036\n\031STATE_ID_UPGRADE_" +
      "DATA_158\020\231N\022\036\n\031STATE_ID_UPGRADE_DATA_159" +
      "\020\232N*9\n\014NewStateType\022\r\n\tSINGLETON\020\000\022\017\n\013VI" +
      "RTUAL_MAP\020\001\022\t\n\005QUEUE\020\002B/\n+com.evnovia.ha" +
      "pi.block.stream.output.protocP\001b\006proto3"
    };
    // Turns the strings back into bytes, parses them, and builds the descriptor linked to the
    // imported files listed here; type names used by fields are resolved against them. Evaluating
    // each getDescriptor in the array initializes that dependency class before this build. If an
    // import is missing or a name cannot be resolved, the build throws, static initialization
    // fails, and the class raises ExceptionInInitializerError on first use and
    // NoClassDefFoundError after that.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.ExchangeRateOuterClass.getDescriptor(),
          com.evretor.api.proto.java.NodeOuterClass.getDescriptor(),
          com.evretor.api.proto.java.BlockInfoOuterClass.getDescriptor(),
          com.evretor.api.proto.java.RunningHashesOuterClass.getDescriptor(),
          com.evretor.api.proto.java.BlockStreamInfoOuterClass.getDescriptor(),
          com.evretor.api.proto.java.CongestionLevelStartsOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TopicOuterClass.getDescriptor(),
          com.evretor.api.proto.java.BytecodeOuterClass.getDescriptor(),
          com.evretor.api.proto.java.StorageSlot.getDescriptor(),
          com.evretor.api.proto.java.FileOuterClass.getDescriptor(),
          com.evretor.api.proto.java.Recordcache.getDescriptor(),
          com.evretor.api.proto.java.RosterOuterClass.getDescriptor(),
          com.evretor.api.proto.java.RosterStateOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ScheduleOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ThrottleUsageSnapshotsOuterClass.getDescriptor(),
          com.evretor.api.proto.java.AccountOuterClass.getDescriptor(),
          com.evretor.api.proto.java.AccountPendingAirdropOuterClass.getDescriptor(),
          com.evretor.api.proto.java.NetworkStakingRewardsOuterClass.getDescriptor(),
          com.evretor.api.proto.java.NftOuterClass.getDescriptor(),
          com.evretor.api.proto.java.StakingNodeInfoOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TokenOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TokenRelationOuterClass.getDescriptor(),
          com.evnovia.hapi.platform.state.legacy.PlatformStateOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
        });
    // getMessageTypes lists top-level messages in the order the serialized data declares them, so
    // indices 0 through 10 must follow that order; if the messages are reordered in the data and
    // these indices are not, a descriptor is bound under the wrong name.
    internal_static_com_evnovia_hapi_block_stream_output_StateChanges_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The table pairs the names in order with the message's fields, then any remaining names with
    // its oneofs; for example, ConsensusTimestamp is resolved to methods such as
    // getConsensusTimestamp on the message and setConsensusTimestamp on the builder.
    internal_static_com_evnovia_hapi_block_stream_output_StateChanges_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_StateChanges_descriptor,
        new java.lang.String[] { "ConsensusTimestamp", "StateChanges", });
    // StateChange is fetched from position 1, right after StateChanges.
    internal_static_com_evnovia_hapi_block_stream_output_StateChange_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Nine names: StateId through QueuePop cover the eight fields, and the trailing
    // ChangeOperation names the oneof, which reflection reaches through getChangeOperationCase;
    // adding a field to the message means inserting its name before ChangeOperation in matching
    // order.
    internal_static_com_evnovia_hapi_block_stream_output_StateChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_StateChange_descriptor,
        new java.lang.String[] { "StateId", "StateAdd", "StateRemove", "SingletonUpdate", "MapUpdate", "MapDelete", "QueuePush", "QueuePop", "ChangeOperation", });
    // NewStateChange is fetched from position 2.
    internal_static_com_evnovia_hapi_block_stream_output_NewStateChange_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // A single name, StateType, for the message's only field.
    internal_static_com_evnovia_hapi_block_stream_output_NewStateChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_NewStateChange_descriptor,
        new java.lang.String[] { "StateType", });
    // RemovedStateChange is fetched from position 3.
    internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // The empty name array matches a message with no fields; the table is still built so
    // reflection over the type finds nothing to bind instead of failing.
    internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_descriptor,
        new java.lang.String[] { });
    // SingletonUpdateChange is fetched from position 4.
    internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Thirteen field names, BlockInfoValue through RosterStateValue, followed by NewValue as the
    // fourteenth entry, which names the oneof that holds whichever value is set.
    internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_SingletonUpdateChange_descriptor,
        new java.lang.String[] { "BlockInfoValue", "CongestionLevelStartsValue", "EntityNumberValue", "ExchangeRateSetValue", "NetworkStakingRewardsValue", "BytesValue", "StringValue", "RunningHashesValue", "ThrottleUsageSnapshotsValue", "TimestampValue", "BlockStreamInfoValue", "PlatformStateValue", "RosterStateValue", "NewValue", });
    // MapUpdateChange is fetched from position 5.
    internal_static_com_evnovia_hapi_block_stream_output_MapUpdateChange_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // Key and Value are the two fields, in that order; both refer to the key and value messages
    // bound at positions 7 and 8.
    internal_static_com_evnovia_hapi_block_stream_output_MapUpdateChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_MapUpdateChange_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // MapDeleteChange is fetched from position 6.
    internal_static_com_evnovia_hapi_block_stream_output_MapDeleteChange_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Only Key is listed, so a delete carries the key and no value.
    internal_static_com_evnovia_hapi_block_stream_output_MapDeleteChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_MapDeleteChange_descriptor,
        new java.lang.String[] { "Key", });
    // MapChangeKey is fetched from position 7.
    internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Fourteen field names, AccountIdKey through PendingAirdropIdKey, then KeyChoice as the
    // fifteenth entry naming the oneof; a key type added to the message needs its name inserted
    // before KeyChoice at the matching position.
    internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_descriptor,
        new java.lang.String[] { "AccountIdKey", "TokenRelationshipKey", "EntityNumberKey", "FileIdKey", "NftIdKey", "ProtoBytesKey", "ProtoLongKey", "ProtoStringKey", "ScheduleIdKey", "SlotKeyKey", "TokenIdKey", "TopicIdKey", "ContractIdKey", "PendingAirdropIdKey", "KeyChoice", });
    // MapChangeValue is fetched from position 8.
    internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // Sixteen field names, AccountValue through RosterValue, then ValueChoice as the seventeenth
    // entry naming the oneof that selects the stored value.
    internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_descriptor,
        new java.lang.String[] { "AccountValue", "AccountIdValue", "BytecodeValue", "FileValue", "NftValue", "ProtoStringValue", "ScheduleValue", "ScheduleListValue", "SlotValueValue", "StakingNodeInfoValue", "TokenValue", "TokenRelationValue", "TopicValue", "NodeValue", "AccountPendingAirdropValue", "RosterValue", "ValueChoice", });
    // QueuePushChange is fetched from position 9.
    internal_static_com_evnovia_hapi_block_stream_output_QueuePushChange_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Three element field names, then Value as the oneof name; unlike the Value field of
    // MapUpdateChange, here it resolves to the oneof case accessor rather than to a field getter.
    internal_static_com_evnovia_hapi_block_stream_output_QueuePushChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_QueuePushChange_descriptor,
        new java.lang.String[] { "ProtoBytesElement", "ProtoStringElement", "TransactionReceiptEntriesElement", "Value", });
    // QueuePopChange is fetched from position 10, the last message bound here.
    internal_static_com_evnovia_hapi_block_stream_output_QueuePopChange_descriptor =
      getDescriptor().getMessageTypes().get(10);
    // Empty, like RemovedStateChange: the message has no fields, so the table binds nothing.
    internal_static_com_evnovia_hapi_block_stream_output_QueuePopChange_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_QueuePopChange_descriptor,
        new java.lang.String[] { });
    // These calls repeat the dependencies of the array above in the same order and discard the
    // results; each returns a descriptor already built when the array was evaluated, so their only
    // effect is to make sure every dependency class has finished its static initialization.
    com.google.protobuf.WrappersProto.getDescriptor();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.ExchangeRateOuterClass.getDescriptor();
    com.evretor.api.proto.java.NodeOuterClass.getDescriptor();
    com.evretor.api.proto.java.BlockInfoOuterClass.getDescriptor();
    com.evretor.api.proto.java.RunningHashesOuterClass.getDescriptor();
    com.evretor.api.proto.java.BlockStreamInfoOuterClass.getDescriptor();
    com.evretor.api.proto.java.CongestionLevelStartsOuterClass.getDescriptor();
    com.evretor.api.proto.java.TopicOuterClass.getDescriptor();
    com.evretor.api.proto.java.BytecodeOuterClass.getDescriptor();
    com.evretor.api.proto.java.StorageSlot.getDescriptor();
    com.evretor.api.proto.java.FileOuterClass.getDescriptor();
    com.evretor.api.proto.java.Recordcache.getDescriptor();
    com.evretor.api.proto.java.RosterOuterClass.getDescriptor();
    com.evretor.api.proto.java.RosterStateOuterClass.getDescriptor();
    com.evretor.api.proto.java.ScheduleOuterClass.getDescriptor();
    com.evretor.api.proto.java.ThrottleUsageSnapshotsOuterClass.getDescriptor();
    com.evretor.api.proto.java.AccountOuterClass.getDescriptor();
    com.evretor.api.proto.java.AccountPendingAirdropOuterClass.getDescriptor();
    com.evretor.api.proto.java.NetworkStakingRewardsOuterClass.getDescriptor();
    com.evretor.api.proto.java.NftOuterClass.getDescriptor();
    com.evretor.api.proto.java.StakingNodeInfoOuterClass.getDescriptor();
    com.evretor.api.proto.java.TokenOuterClass.getDescriptor();
    com.evretor.api.proto.java.TokenRelationOuterClass.getDescriptor();
    com.evnovia.hapi.platform.state.legacy.PlatformStateOuterClass.getDescriptor();
    // Once this last dependency call returns, the static block ends and every descriptor field and
    // accessor table of the class is assigned.
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
