package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;

/**
 * Holds the descriptor of the TransactionBody message and the table used to access its fields by
 * reflection. Everything is set up once, when the class loads.
 */
public final class TransactionBodyOuterClass {
    /**
     * Only static members are used here, so no instance is ever created.
     */
    private TransactionBodyOuterClass() {
    }

    /**
     * This descriptor is assigned from the file descriptor in the static block below, after the
     * file descriptor exists, since it is looked up by position within that file.
     */
    static final Descriptors.Descriptor internal_static_proto_TransactionBody_descriptor;
    /**
     * The accessor table resolves its accessor methods from the name list below, matching each
     * name to a field by position.
     */
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_TransactionBody_fieldAccessorTable;

    /**
     * Registers nothing, because this method has an empty body; callers may still pass a registry
     * without special handling.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The cast selects the lite overload, so both registry types get the same registrations
        // and are kept in step.
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Returns the descriptor for transaction_body.proto, which is built once when the class loads.
     * If that build fails, the class fails to initialize and every later use of it throws.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * This field is assigned once, in the static block. Any read that happens during this class's
     * own static initialization, before that assignment, sees null.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // This is one serialized file descriptor split into string pieces only so that no single
        // literal grows too long; the pieces are joined into a single array element. Nested
        // entries carry byte-length prefixes, so editing any name or text here without updating
        // every enclosing length corrupts the parse and fails class loading.
        String[] descriptorData = {
                "\n\026transaction_body.proto\022\005proto\032\023system_" +
                        "delete.proto\032\025system_undelete.proto\032\ffree" +
                        "ze.proto\032\023contract_call.proto\032\025contract_" +
                        "create.proto\032\025contract_update.proto\032\032cry" +
                        "pto_add_live_hash.proto\032\023crypto_create.p" +
                        "roto\032\023crypto_delete.proto\032\035crypto_delete" +
                        "_live_hash.proto\032\025crypto_transfer.proto\032" +
                        "\023crypto_update.proto\032\036crypto_approve_allo" +
                        "wance.proto\032\035crypto_delete_allowance.prot" +
                        "o\032\032ethereum_transaction.proto\032\021file_appe" +
                        "nd.proto\032\021file_create.proto\032\021file_delet" +
                        "e.proto\032\021file_update.proto\032\016duration.pro" +
                        "to\032\021basic_types.proto\032\025contract_delete.p" +
                        "roto\032\034consensus_create_topic.proto\032\034cons" +
                        "ensus_update_topic.proto\032\034consensus_dele" +
                        "te_topic.proto\032\036consensus_submit_message" +
                        ".proto\032\026unchecked_submit.proto\032\022token_cre" +
                        "ate.proto\032\032token_freeze_account.proto\032\034to" +
                        "ken_unfreeze_account.proto\032\025token_grant_" +
                        "kyc.proto\032\026token_revoke_kyc.proto\032\022token" +
                        "_delete.proto\032\022token_update.proto\032\020token" +
                        "_mint.proto\032\020token_burn.proto\032\030token_wip" +
                        "e_account.proto\032\025token_associate.proto\032\026" +
                        "token_dissociate.proto\032\037token_fee_schedu" +
                        "le_update.proto\032\021token_pause.proto\032\023toke" +
                        "n_unpause.proto\032\027token_update_nfts.proto" +
                        "\032\022token_reject.proto\032\023token_airdrop.proto" +
                        "\032\032token_cancel_airdrop.proto\032\031token_claim" +
                        "_airdrop.proto\032\025schedule_create.proto\032\025s" +
                        "chedule_delete.proto\032\023schedule_sign.prot" +
                        "o\032\027node_stake_update.proto\032\017util_prng.pro" +
                        "to\032\021node_create.proto\032\021node_update.proto" +
                        "\032\021node_delete.proto\"\200\035\n\017TransactionBody\022+" +
                        "\n\rtransactionID\030\001 \001(\0132\024.proto.Transaction" +
                        "ID\022\'\n\rnodeAccountID\030\002 \001(\0132\020.proto.Accoun" +
                        "tID\022\026\n\016transactionFee\030\003 \001(\004\0221\n\030transactio" +
                        "nValidDuration\030\004 \001(\0132\017.proto.Duration\022\032\n" +
                        "\016generateRecord\030\005 \001(\010B\002\030\001\022\014\n\004memo\030\006 \001(\t\022" +
                        ":\n\014contractCall\030\007 \001(\0132\".proto.ContractCa" +
                        "llTransactionBodyH\000\022F\n\026contractCreateIns" +
                        "tance\030\010 \001(\0132$.proto.ContractCreateTransac" +
                        "tionBodyH\000\022F\n\026contractUpdateInstance\030\t \001" +
                        "(\0132$.proto.ContractUpdateTransactionBodyH" +
                        "\000\022D\n\021cryptoAddLiveHash\030\n \001(\0132\'.proto.Cryp" +
                        "toAddLiveHashTransactionBodyH\000\022A\n\023cryptoC" +
                        "reateAccount\030\013 \001(\0132\".proto.CryptoCreateTr" +
                        "ansactionBodyH\000\022:\n\014cryptoDelete\030\014 \001(\0132\".p" +
                        "roto.CryptoDeleteTransactionBodyH\000\022J\n\024cry" +
                        "ptoDeleteLiveHash\030\r \001(\0132*.proto.CryptoDel" +
                        "eteLiveHashTransactionBodyH\000\022>\n\016cryptoTr" +
                        "ansfer\030\016 \001(\0132$.proto.CryptoTransferTransa" +
                        "ctionBodyH\000\022A\n\023cryptoUpdateAccount\030\017 \001(\0132" +
                        "\".proto.CryptoUpdateTransactionBodyH\000\0226\n\n" +
                        "fileAppend\030\020 \001(\0132 .proto.FileAppendTrans" +
                        "actionBodyH\000\0226\n\nfileCreate\030\021 \001(\0132 .proto" +
                        ".FileCreateTransactionBodyH\000\0226\n\nfileDele" +
                        "te\030\022 \001(\0132 .proto.FileDeleteTransactionBod" +
                        "yH\000\0226\n\nfileUpdate\030\023 \001(\0132 .proto.FileUpda" +
                        "teTransactionBodyH\000\022:\n\014systemDelete\030\024 \001(" +
                        "\0132\".proto.SystemDeleteTransactionBodyH\000\022>" +
                        "\n\016systemUndelete\030\025 \001(\0132$.proto.SystemUnd" +
                        "eleteTransactionBodyH\000\022F\n\026contractDelete" +
                        "Instance\030\026 \001(\0132$.proto.ContractDeleteTran" +
                        "sactionBodyH\000\022.\n\006freeze\030\027 \001(\0132\034.proto.Fr" +
                        "eezeTransactionBodyH\000\022J\n\024consensusCreate" +
                        "Topic\030\030 \001(\0132*.proto.ConsensusCreateTopicT" +
                        "ransactionBodyH\000\022J\n\024consensusUpdateTopic" +
                        "\030\031 \001(\0132*.proto.ConsensusUpdateTopicTransa" +
                        "ctionBodyH\000\022J\n\024consensusDeleteTopic\030\032 \001(\013" +
                        "2*.proto.ConsensusDeleteTopicTransactionB" +
                        "odyH\000\022N\n\026consensusSubmitMessage\030\033 \001(\0132,.p" +
                        "roto.ConsensusSubmitMessageTransactionBod" +
                        "yH\000\0225\n\017uncheckedSubmit\030\034 \001(\0132\032.proto.Unch" +
                        "eckedSubmitBodyH\000\022:\n\rtokenCreation\030\035 \001(\0132" +
                        "!.proto.TokenCreateTransactionBodyH\000\022?\n\013t" +
                        "okenFreeze\030\037 \001(\0132(.proto.TokenFreezeAccou" +
                        "ntTransactionBodyH\000\022C\n\rtokenUnfreeze\030  \001(" +
                        "\0132*.proto.TokenUnfreezeAccountTransaction" +
                        "BodyH\000\022<\n\rtokenGrantKyc\030! \001(\0132#.proto.Tok" +
                        "enGrantKycTransactionBodyH\000\022>\n\016tokenRevo" +
                        "keKyc\030\" \001(\0132$.proto.TokenRevokeKycTransac" +
                        "tionBodyH\000\022:\n\rtokenDeletion\030# \001(\0132!.proto" +
                        ".TokenDeleteTransactionBodyH\000\0228\n\013tokenUpd" +
                        "ate\030$ \001(\0132!.proto.TokenUpdateTransactionB" +
                        "odyH\000\0224\n\ttokenMint\030% \001(\0132\037.proto.TokenMin" +
                        "tTransactionBodyH\000\0224\n\ttokenBurn\030& \001(\0132\037.p" +
                        "roto.TokenBurnTransactionBodyH\000\022;\n\ttokenW" +
                        "ipe\030\' \001(\0132&.proto.TokenWipeAccountTransac" +
                        "tionBodyH\000\022>\n\016tokenAssociate\030( \001(\0132$.prot" +
                        "o.TokenAssociateTransactionBodyH\000\022@\n\017toke" +
                        "nDissociate\030) \001(\0132%.proto.TokenDissociate" +
                        "TransactionBodyH\000\022>\n\016scheduleCreate\030* \001(\013" +
                        "2$.proto.ScheduleCreateTransactionBodyH\000" +
                        "\022>\n\016scheduleDelete\030+ \001(\0132$.proto.Schedule" +
                        "DeleteTransactionBodyH\000\022:\n\014scheduleSign\030" +
                        ", \001(\0132\".proto.ScheduleSignTransactionBody" +
                        "H\000\022Q\n\031token_fee_schedule_update\030- \001(\0132,.p" +
                        "roto.TokenFeeScheduleUpdateTransactionBod" +
                        "yH\000\0227\n\013token_pause\030. \001(\0132 .proto.TokenPau" +
                        "seTransactionBodyH\000\022;\n\rtoken_unpause\030/ \001" +
                        "(\0132\".proto.TokenUnpauseTransactionBodyH\000" +
                        "\022N\n\026cryptoApproveAllowance\0300 \001(\0132,.proto." +
                        "CryptoApproveAllowanceTransactionBodyH\000\022L" +
                        "\n\025cryptoDeleteAllowance\0301 \001(\0132+.proto.Cry" +
                        "ptoDeleteAllowanceTransactionBodyH\000\022=\n\023et" +
                        "hereumTransaction\0302 \001(\0132\036.proto.Ethereum" +
                        "TransactionBodyH\000\022B\n\021node_stake_update\0303" +
                        " \001(\0132%.proto.NodeStakeUpdateTransactionBo" +
                        "dyH\000\0223\n\tutil_prng\0304 \001(\0132\036.proto.UtilPrngT" +
                        "ransactionBodyH\000\022B\n\021token_update_nfts\0305 \001" +
                        "(\0132%.proto.TokenUpdateNftsTransactionBody" +
                        "H\000\022Q\n\nnodeCreate\0306 \001(\0132;.com.evnovia.hapi." +
                        "node.addressbook.NodeCreateTransactionBod" +
                        "yH\000\022Q\n\nnodeUpdate\0307 \001(\0132;.com.evnovia.hapi" +
                        ".node.addressbook.NodeUpdateTransactionBo" +
                        "dyH\000\022Q\n\nnodeDelete\0308 \001(\0132;.com.evnovia.hap" +
                        "i.node.addressbook.NodeDeleteTransactionB" +
                        "odyH\000\0228\n\013tokenReject\0309 \001(\0132!.proto.TokenR" +
                        "ejectTransactionBodyH\000\022:\n\ftokenAirdrop\030:" +
                        " \001(\0132\".proto.TokenAirdropTransactionBodyH" +
                        "\000\022F\n\022tokenCancelAirdrop\030; \001(\0132(.proto.Toke" +
                        "nCancelAirdropTransactionBodyH\000\022D\n\021tokenC" +
                        "laimAirdrop\030< \001(\0132\'.proto.TokenClaimAirdr" +
                        "opTransactionBodyH\000B\006\n\004dataB&\n\"com.evnovia" +
                        "hashgraph.api.proto.javaP\001b\006proto3"
        };
        // Every file imported by the data above must appear in this array, or building the
        // descriptor fails; the type names the fields refer to, such as the node address book
        // bodies, are resolved only against these files. Calling getDescriptor on each one also
        // forces that class to initialize first.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                SystemDelete.getDescriptor(),
                                SystemUndelete.getDescriptor(),
                                Freeze.getDescriptor(),
                                ContractCall.getDescriptor(),
                                ContractCreate.getDescriptor(),
                                ContractUpdate.getDescriptor(),
                                CryptoAddLiveHash.getDescriptor(),
                                CryptoCreate.getDescriptor(),
                                CryptoDelete.getDescriptor(),
                                CryptoDeleteLiveHash.getDescriptor(),
                                CryptoTransfer.getDescriptor(),
                                CryptoUpdate.getDescriptor(),
                                CryptoApproveAllowance.getDescriptor(),
                                CryptoDeleteAllowance.getDescriptor(),
                                EthereumTransaction.getDescriptor(),
                                FileAppend.getDescriptor(),
                                FileCreate.getDescriptor(),
                                FileDelete.getDescriptor(),
                                FileUpdate.getDescriptor(),
                                DurationOuterClass.getDescriptor(),
                                BasicTypes.getDescriptor(),
                                ContractDelete.getDescriptor(),
                                ConsensusCreateTopic.getDescriptor(),
                                ConsensusUpdateTopic.getDescriptor(),
                                ConsensusDeleteTopic.getDescriptor(),
                                ConsensusSubmitMessage.getDescriptor(),
                                UncheckedSubmit.getDescriptor(),
                                TokenCreate.getDescriptor(),
                                TokenFreezeAccount.getDescriptor(),
                                TokenUnfreezeAccount.getDescriptor(),
                                TokenGrantKyc.getDescriptor(),
                                TokenRevokeKyc.getDescriptor(),
                                TokenDelete.getDescriptor(),
                                TokenUpdate.getDescriptor(),
                                TokenMint.getDescriptor(),
                                TokenBurn.getDescriptor(),
                                TokenWipeAccount.getDescriptor(),
                                TokenAssociate.getDescriptor(),
                                TokenDissociate.getDescriptor(),
                                TokenFeeScheduleUpdate.getDescriptor(),
                                TokenPause.getDescriptor(),
                                TokenUnpause.getDescriptor(),
                                TokenUpdateNfts.getDescriptor(),
                                TokenReject.getDescriptor(),
                                TokenAirdrop.getDescriptor(),
                                TokenCancelAirdrop.getDescriptor(),
                                TokenClaimAirdrop.getDescriptor(),
                                ScheduleCreate.getDescriptor(),
                                ScheduleDelete.getDescriptor(),
                                ScheduleSign.getDescriptor(),
                                NodeStakeUpdate.getDescriptor(),
                                UtilPrng.getDescriptor(),
                                NodeCreate.getDescriptor(),
                                NodeUpdate.getDescriptor(),
                                NodeDelete.getDescriptor(),
                        });
        // Index 0 is valid only because TransactionBody is the first message declared in the data.
        // Adding a message ahead of it would silently bind this field to that other message.
        internal_static_proto_TransactionBody_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must follow the field declaration order of TransactionBody exactly: 59 field
        // names, then "Data" for the single oneof. Each name becomes the suffix of the accessor
        // methods looked up on the message class, so a misspelled name fails when the table is
        // first used, and a reordered list ties accessors to the wrong fields.
        internal_static_proto_TransactionBody_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_TransactionBody_descriptor,
                new String[]{"TransactionID", "NodeAccountID", "TransactionFee", "TransactionValidDuration",
                        "GenerateRecord", "Memo", "ContractCall", "ContractCreateInstance",
                        "ContractUpdateInstance", "CryptoAddLiveHash", "CryptoCreateAccount",
                        "CryptoDelete", "CryptoDeleteLiveHash", "CryptoTransfer", "CryptoUpdateAccount",
                        "FileAppend", "FileCreate", "FileDelete", "FileUpdate", "SystemDelete",
                        "SystemUndelete", "ContractDeleteInstance", "Freeze", "ConsensusCreateTopic",
                        "ConsensusUpdateTopic", "ConsensusDeleteTopic", "ConsensusSubmitMessage",
                        "UncheckedSubmit", "TokenCreation", "TokenFreeze", "TokenUnfreeze",
                        "TokenGrantKyc", "TokenRevokeKyc", "TokenDeletion", "TokenUpdate",
                        "TokenMint", "TokenBurn", "TokenWipe", "TokenAssociate", "TokenDissociate",
                        "ScheduleCreate", "ScheduleDelete", "ScheduleSign", "TokenFeeScheduleUpdate",
                        "TokenPause", "TokenUnpause", "CryptoApproveAllowance", "CryptoDeleteAllowance",
                        "EthereumTransaction", "NodeStakeUpdate", "UtilPrng", "TokenUpdateNfts",
                        "NodeCreate", "NodeUpdate", "NodeDelete", "TokenReject", "TokenAirdrop",
                        "TokenCancelAirdrop", "TokenClaimAirdrop", "Data",});
        // These calls repeat the dependency reads made while building the array. By this point
        // each of those classes has been initialized, so the calls just return descriptors that
        // already exist.
        SystemDelete.getDescriptor();
        SystemUndelete.getDescriptor();
        Freeze.getDescriptor();
        ContractCall.getDescriptor();
        ContractCreate.getDescriptor();
        ContractUpdate.getDescriptor();
        CryptoAddLiveHash.getDescriptor();
        CryptoCreate.getDescriptor();
        CryptoDelete.getDescriptor();
        CryptoDeleteLiveHash.getDescriptor();
        CryptoTransfer.getDescriptor();
        CryptoUpdate.getDescriptor();
        CryptoApproveAllowance.getDescriptor();
        CryptoDeleteAllowance.getDescriptor();
        EthereumTransaction.getDescriptor();
        FileAppend.getDescriptor();
        FileCreate.getDescriptor();
        FileDelete.getDescriptor();
        FileUpdate.getDescriptor();
        DurationOuterClass.getDescriptor();
        BasicTypes.getDescriptor();
        ContractDelete.getDescriptor();
        ConsensusCreateTopic.getDescriptor();
        ConsensusUpdateTopic.getDescriptor();
        ConsensusDeleteTopic.getDescriptor();
        ConsensusSubmitMessage.getDescriptor();
        UncheckedSubmit.getDescriptor();
        TokenCreate.getDescriptor();
        TokenFreezeAccount.getDescriptor();
        TokenUnfreezeAccount.getDescriptor();
        TokenGrantKyc.getDescriptor();
        TokenRevokeKyc.getDescriptor();
        TokenDelete.getDescriptor();
        TokenUpdate.getDescriptor();
        TokenMint.getDescriptor();
        TokenBurn.getDescriptor();
        TokenWipeAccount.getDescriptor();
        TokenAssociate.getDescriptor();
        TokenDissociate.getDescriptor();
        TokenFeeScheduleUpdate.getDescriptor();
        TokenPause.getDescriptor();
        TokenUnpause.getDescriptor();
        TokenUpdateNfts.getDescriptor();
        TokenReject.getDescriptor();
        TokenAirdrop.getDescriptor();
        TokenCancelAirdrop.getDescriptor();
        TokenClaimAirdrop.getDescriptor();
        ScheduleCreate.getDescriptor();
        ScheduleDelete.getDescriptor();
        ScheduleSign.getDescriptor();
        NodeStakeUpdate.getDescriptor();
        UtilPrng.getDescriptor();
        NodeCreate.getDescriptor();
        NodeUpdate.getDescriptor();
        NodeDelete.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
