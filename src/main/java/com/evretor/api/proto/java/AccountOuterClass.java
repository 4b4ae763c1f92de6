/*
 * Builds and holds the protobuf file descriptor for four account-related message types, plus a
 * type descriptor and a reflection accessor table for each. All state is static and set once in
 * the static initializer: the serialized descriptor is parsed and linked against the Common and
 * BasicTypes descriptors, then each message type is taken from it by position and paired with a
 * FieldAccessorTable that names its properties. Calling getDescriptor is what first triggers that
 * initialization, and the extension-registry methods add nothing to a registry.
 */
package com.evretor.api.proto.java;

public final class AccountOuterClass {
    /**
     * Private constructor, so the class cannot be instantiated from outside and is used only
     * through its static members.
     */
    private AccountOuterClass() {}

    /**
     * Empty body, so registering this file's extensions leaves the registry unchanged.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The cast is required: without it, overload resolution picks this more specific
        // ExtensionRegistry overload again, and the call recurses until the stack overflows.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        // Calling this static method initializes the class first, so the static block has already
        // assigned the field; if that block throws, the class is left unusable and later calls
        // fail.
        return descriptor;
    }

    /**
     * Assigned once in the static initializer, which itself reads it back through getDescriptor to
     * extract the message types.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    /**
     * Package-private so other classes in this package can reach the Account type descriptor; it
     * is taken from message index 0.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_proto_Account_descriptor;
    /**
     * Maps each Account property name to its reflective accessors, built over the descriptor
     * above.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_Account_fieldAccessorTable;
    /**
     * Taken from message index 1 of the file descriptor.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_proto_AccountApprovalForAllAllowance_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_AccountApprovalForAllAllowance_fieldAccessorTable;
    /**
     * Taken from message index 2 of the file descriptor.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_proto_AccountFungibleTokenAllowance_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_AccountFungibleTokenAllowance_fieldAccessorTable;
    /**
     * Taken from message index 3 of the file descriptor.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_proto_AccountCryptoAllowance_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_AccountCryptoAllowance_fieldAccessorTable;

    static {
        // Serialized descriptor of state/token/account.proto
        String[] descriptorData = {
                "\n\031state/token/account.proto\022\005proto\032\022state" +
                        "/common.proto\032\021basic_types.proto\"\310\t\n\007Acc" +
                        "ount\022$\n\naccount_id\030\001 \001(\0132\020.proto.AccountI" +
                        "D\022\r\n\005alias\030\002 \001(\014\022\027\n\003key\030\003 \001(\0132\n.proto.Ke" +
                        "y\022\031\n\021expiration_second\030\004 \001(\003\022\027\n\017tinybar_" +
                        "balance\030\005 \001(\003\022\f\n\004memo\030\006 \001(\t\022\017\n\007deleted\030\007" +
                        " \001(\b\022\024\n\014staked_to_me\030\010 \001(\003\022\032\n\022stake_perio" +
                        "d_start\030\t \001(\003\022-\n\021staked_account_id\030\n \001(\0132" +
                        "\020.proto.AccountIDH\000\022\030\n\016staked_node_id\030\013 " +
                        "\001(\003H\000\022\026\n\016decline_reward\030\014 \001(\b\022\035\n\025receive" +
                        "r_sig_required\030\r \001(\b\022%\n\rhead_token_id\030\016 " +
                        "\001(\0132\016.proto.TokenID\022!\n\013head_nft_id\030\017 \001(\0132" +
                        "\014.proto.NftID\022\036\n\026head_nft_serial_number\030\020" +
                        " \001(\003\022\031\n\021number_owned_nfts\030\021 \001(\003\022\035\n\025max_au" +
                        "to_associations\030\022 \001(\005\022\036\n\026used_auto_assoc" +
                        "iations\030\023 \001(\005\022\033\n\023number_associations\030\024 \001(" +
                        "\005\022\026\n\016smart_contract\030\025 \001(\b\022 \n\030number_posit" +
                        "ive_balances\030\026 \001(\005\022\026\n\016ethereum_nonce\030\027 \001(" +
                        "\003\022.\n&stake_at_start_of_last_rewarded_peri" +
                        "od\030\030 \001(\003\022/\n\025auto_renew_account_id\030\031 \001(\0132\020" +
                        ".proto.AccountID\022\032\n\022auto_renew_seconds\030\032 " +
                        "\001(\003\022 \n\030contract_kv_pairs_number\030\033 \001(\005\0228\n\021" +
                        "crypto_allowances\030\034 \003(\0132\035.proto.AccountC" +
                        "ryptoAllowance\022M\n\036approve_for_all_nft_all" +
                        "owances\030\035 \003(\0132%.proto.AccountApprovalForA" +
                        "llAllowance\022>\n\020token_allowances\030\036 \003(\0132$.p" +
                        "roto.AccountFungibleTokenAllowance\022\036\n\026nu" +
                        "mber_treasury_titles\030\037 \001(\r\022#\n\033expired_an" +
                        "d_pending_removal\030  \001(\b\022\"\n\032first_contrac" +
                        "t_storage_key\030! \001(\f\0228\n\027head_pending_aird" +
                        "rop_id\030\" \001(\0132\027.proto.PendingAirdropId\022\037\n\027" +
                        "number_pending_airdrops\030# \001(\004B\013\n\tstaked_" +
                        "id\"h\n\036AccountApprovalForAllAllowance\022 \n\010t" +
                        "oken_id\030\001 \001(\0132\016.proto.TokenID\022$\n\nspender" +
                        "_id\030\002 \001(\0132\020.proto.AccountID\"w\n\035AccountFun" +
                        "gibleTokenAllowance\022 \n\010token_id\030\001 \001(\0132\016." +
                        "proto.TokenID\022$\n\nspender_id\030\002 \001(\0132\020.proto" +
                        ".AccountID\022\016\n\006amount\030\003 \001(\003\"N\n\026AccountCryp" +
                        "toAllowance\022$\n\nspender_id\030\001 \001(\0132\020.proto." +
                        "AccountID\022\016\n\006amount\030\002 \001(\003B&\n\"com.hederah" +
                        "ashgraph.api.proto.javaP\001b\006proto3"
        };
        // Parses the escaped string as raw bytes of a serialized descriptor and resolves
        // referenced types against the dependency array. Calling each dependency's getDescriptor
        // there forces those classes to initialize first. The bytes carry embedded lengths, so a
        // hand edit that changes any length makes this call throw, and during class initialization
        // that surfaces as ExceptionInInitializerError.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                Common.getDescriptor(),
                                BasicTypes.getDescriptor(),
                        });
        // Indices 0 to 3 follow the order in which the message types are declared in the
        // serialized data; reordering them there without changing these indices would pair each
        // field with the wrong type.
        internal_static_proto_Account_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // FieldAccessorTable reads this array positionally: one name per field in descriptor
        // order, then one per oneof. The 36 entries must therefore equal the field count plus the
        // oneof count, and a new field needs its name inserted at the matching position.
        internal_static_proto_Account_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_Account_descriptor,
                new String[] { "AccountId", "Alias", "Key", "ExpirationSecond", "TinybarBalance", "Memo", "Deleted", "StakedToMe", "StakePeriodStart", "StakedAccountId", "StakedNodeId", "DeclineReward", "ReceiverSigRequired", "HeadTokenId", "HeadNftId", "HeadNftSerialNumber", "NumberOwnedNfts", "MaxAutoAssociations", "UsedAutoAssociations", "NumberAssociations", "SmartContract", "NumberPositiveBalances", "EthereumNonce", "StakeAtStartOfLastRewardedPeriod", "AutoRenewAccountId", "AutoRenewSeconds", "ContractKvPairsNumber", "CryptoAllowances", "ApproveForAllNftAllowances", "TokenAllowances", "NumberTreasuryTitles", "ExpiredAndPendingRemoval", "FirstContractStorageKey", "HeadPendingAirdropId", "NumberPendingAirdrops", "StakedId", });
        internal_static_proto_AccountApprovalForAllAllowance_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Two names, matched positionally to the two fields of this allowance type.
        internal_static_proto_AccountApprovalForAllAllowance_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_AccountApprovalForAllAllowance_descriptor,
                new String[] { "TokenId", "SpenderId", });
        internal_static_proto_AccountFungibleTokenAllowance_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Three names in field order; the same positional rule applies, so Amount must stay third.
        internal_static_proto_AccountFungibleTokenAllowance_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_AccountFungibleTokenAllowance_descriptor,
                new String[] { "TokenId", "SpenderId", "Amount", });
        internal_static_proto_AccountCryptoAllowance_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Two names in field order, SpenderId first and then Amount.
        internal_static_proto_AccountCryptoAllowance_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_AccountCryptoAllowance_descriptor,
                new String[] { "SpenderId", "Amount", });
        // Results are discarded; these calls only ensure the dependency classes are initialized,
        // which building the dependency array above already required.
        Common.getDescriptor();
        BasicTypes.getDescriptor();
    }
}
