/*
 * Builds the protobuf file descriptor for the legacy platform state messages when the class loads,
 * and exposes per-message descriptors and reflection tables to the generated message classes in
 * this package. The static initializer parses the embedded serialized descriptor and links it to
 * the BasicTypes and TimestampOuterClass descriptors. It then takes message types 0 to 5 in turn
 * and pairs each with a FieldAccessorTable that names its fields in camel case. Every static field
 * is written only inside that initializer, so it is all in place once the class is initialized. No
 * extensions are registered.
 */
package com.evnovia.hapi.platform.state.legacy;

/**
 * An outer container for various Platform-related messages.
 */
@SuppressWarnings("all")
public final class PlatformStateOuterClass {

    /**
     * Private and never called, so the class only holds static descriptor state and cannot be
     * instantiated.
     */
    private PlatformStateOuterClass() {}

    /**
     * The body is empty, so registering this file against any lite registry adds nothing.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    /**
     * The full registry is a subtype of the lite one, so this overload just widens and delegates,
     * and it also adds nothing.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The cast picks the lite overload; without it the call would resolve to this method and
        // recurse forever.
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }
    /**
     * Each message type has a descriptor and accessor-table pair. They are package-private so
     * message classes in this package can reach them, and each is assigned exactly once in the
     * static block below.
     */
    static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_state_PlatformState_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_state_ConsensusSnapshot_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_state_ConsensusSnapshot_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_state_MinimumJudgeInfo_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_state_MinimumJudgeInfo_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_state_AddressBook_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_state_AddressBook_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_state_Address_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_state_Address_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_state_NodeId_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_state_NodeId_fieldAccessorTable;

    /**
     * Any call first triggers class initialization, so the descriptor returned is the one built in
     * the static block.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    /**
     * Written only in the static block below and read through getDescriptor.
     */
    private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;
    static {
        // Holds the serialized descriptor of the proto file. The literals joined by plus are
        // constants, so the compiler folds them into the array's single string.
        java.lang.String[] descriptorData = {
            "\n\032state/platform_state.proto\022\037com.evnovi" +
            "a.hapi.platform.state\032\021basic_types.proto" +
            "\032\017timestamp.proto\"\203\005\n\rPlatformState\0229\n\031c" +
            "reation_software_version\030\001 \001(\0132\026.proto.S" +
            "emanticVersion\022\032\n\022rounds_non_ancient\030\002 \001" +
            "(\r\022N\n\022consensus_snapshot\030\003 \001(\01322.com.evn" +
            "ovia.hapi.platform.state.ConsensusSnapsh" +
            "ot\022%\n\013freeze_time\030\004 \001(\0132\020.proto.Timestam" +
            "p\022*\n\020last_frozen_time\030\005 \001(\0132\020.proto.Time" +
            "stamp\022&\n\031legacy_running_event_hash\030\220N \001(" +
            "\014B\002\030\001\022<\n/lowest_judge_generation_before_" +
            "birth_round_mode\030\221N \001(\004B\002\030\001\022/\n\"last_roun" +
            "d_before_birth_round_mode\030\222N \001(\004B\002\030\001\022F\n!" +
            "first_version_in_birth_round_mode\030\223N \001(\013" +
            "2\026.proto.SemanticVersionB\002\030\001\022G\n\014address_" +
            "book\030\224N \001(\0132,.com.evnovia.hapi.platform." +
            "state.AddressBookB\002\030\001\022P\n\025previous_addres" +
            "s_book\030\225N \001(\0132,.com.evnovia.hapi.platfor" +
            "m.state.AddressBookB\002\030\001\"\332\001\n\021ConsensusSna" +
            "pshot\022\r\n\005round\030\001 \001(\004\022\024\n\014judge_hashes\030\002 \003" +
            "(\014\022R\n\027minimum_judge_info_list\030\003 \003(\01321.co" +
            "m.evnovia.hapi.platform.state.MinimumJud" +
            "geInfo\022\035\n\025next_consensus_number\030\004 \001(\004\022-\n" +
            "\023consensus_timestamp\030\005 \001(\0132\020.proto.Times" +
            "tamp\"J\n\020MinimumJudgeInfo\022\r\n\005round\030\001 \001(\004\022" +
            "\'\n\037minimum_judge_ancient_threshold\030\002 \001(\004" +
            "\"\230\001\n\013AddressBook\022\r\n\005round\030\001 \001(\003\022=\n\014next_" +
            "node_id\030\002 \001(\0132\'.com.evnovia.hapi.platfor" +
            "m.state.NodeId\022;\n\taddresses\030\003 \003(\0132(.com." +
            "evnovia.hapi.platform.state.Address\"\241\002\n\007" +
            "Address\0223\n\002id\030\001 \001(\0132\'.com.evnovia.hapi.p" +
            "latform.state.NodeId\022\020\n\010nickname\030\002 \001(\t\022\021" +
            "\n\tself_name\030\003 \001(\t\022\016\n\006weight\030\004 \001(\004\022\031\n\021hos" +
            "tname_internal\030\005 \001(\t\022\025\n\rport_internal\030\006 " +
            "\001(\r\022\031\n\021hostname_external\030\007 \001(\t\022\025\n\rport_e" +
            "xternal\030\010 \001(\r\022\033\n\023signing_certificate\030\t \001" +
            "(\014\022\035\n\025agreement_certificate\030\n \001(\014\022\014\n\004mem" +
            "o\030\013 \001(\t\"\024\n\006NodeId\022\n\n\002id\030\001 \001(\004B*\n&com.evn" +
            "ovia.hapi.platform.state.legacyP\001b\006proto" +
            "3"
        };
        // Parses the serialized bytes and resolves type references against the dependency
        // descriptors passed here. If a referenced type is not found among them, building throws
        // and the class fails to initialize.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                    com.evretor.api.proto.java.BasicTypes.getDescriptor(),
                    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
                });
        // Index 0 is the first message type in declaration order. Each index used below must match
        // where that message sits in the serialized descriptor, or a descriptor is paired with the
        // wrong field names.
        internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Lists the eleven PlatformState field names in field order. Protobuf resolves each name
        // to the generated getter and setter methods when a message class calls
        // ensureFieldAccessorsInitialized, so a name that does not match a method breaks
        // reflection at that point.
        internal_static_com_evnovia_hapi_platform_state_PlatformState_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor,
            new java.lang.String[] { "CreationSoftwareVersion", "RoundsNonAncient", "ConsensusSnapshot", "FreezeTime", "LastFrozenTime", "LegacyRunningEventHash", "LowestJudgeGenerationBeforeBirthRoundMode", "LastRoundBeforeBirthRoundMode", "FirstVersionInBirthRoundMode", "AddressBook", "PreviousAddressBook", });
        // Index 1 is ConsensusSnapshot, whose table below names its five fields.
        internal_static_com_evnovia_hapi_platform_state_ConsensusSnapshot_descriptor =
            getDescriptor().getMessageTypes().get(1);
        internal_static_com_evnovia_hapi_platform_state_ConsensusSnapshot_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_state_ConsensusSnapshot_descriptor,
            new java.lang.String[] { "Round", "JudgeHashes", "MinimumJudgeInfoList", "NextConsensusNumber", "ConsensusTimestamp", });
        // Index 2 is MinimumJudgeInfo, which has two fields.
        internal_static_com_evnovia_hapi_platform_state_MinimumJudgeInfo_descriptor =
            getDescriptor().getMessageTypes().get(2);
        internal_static_com_evnovia_hapi_platform_state_MinimumJudgeInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_state_MinimumJudgeInfo_descriptor,
            new java.lang.String[] { "Round", "MinimumJudgeAncientThreshold", });
        // Index 3 is AddressBook, with three fields, including the repeated Addresses list.
        internal_static_com_evnovia_hapi_platform_state_AddressBook_descriptor =
            getDescriptor().getMessageTypes().get(3);
        internal_static_com_evnovia_hapi_platform_state_AddressBook_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_state_AddressBook_descriptor,
            new java.lang.String[] { "Round", "NextNodeId", "Addresses", });
        // Index 4 is Address, whose table lists eleven fields from Id to Memo.
        internal_static_com_evnovia_hapi_platform_state_Address_descriptor =
            getDescriptor().getMessageTypes().get(4);
        internal_static_com_evnovia_hapi_platform_state_Address_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_state_Address_descriptor,
            new java.lang.String[] { "Id", "Nickname", "SelfName", "Weight", "HostnameInternal", "PortInternal", "HostnameExternal", "PortExternal", "SigningCertificate", "AgreementCertificate", "Memo", });
        // Index 5 is NodeId, the last message type, with a single Id field.
        internal_static_com_evnovia_hapi_platform_state_NodeId_descriptor =
            getDescriptor().getMessageTypes().get(5);
        internal_static_com_evnovia_hapi_platform_state_NodeId_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_state_NodeId_descriptor,
            new java.lang.String[] { "Id", });
        // The return values are discarded, so these two calls only make sure the dependency outer
        // classes are initialized.
        com.evretor.api.proto.java.BasicTypes.getDescriptor();
        com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
