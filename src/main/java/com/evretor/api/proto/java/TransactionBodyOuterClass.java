/*
 * Builds the protobuf descriptor for the TransactionBody message once, when the class is first
 * initialized, and exposes it to the rest of the package. The static block runs in a fixed order.
 * It parses the embedded serialized descriptor and links it against the descriptors of every file
 * it depends on. It then picks out the TransactionBody message type and builds the reflection
 * accessor table from that message's field names. Finally it touches each dependency class once
 * more. Callers read the shared result through getDescriptor or the two package-visible fields.
 * Extension registration adds nothing to any registry.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;

/**
 * Holder for static descriptor state only; it is final and has no instance members.
 */
public final class TransactionBodyOuterClass {
    /**
     * Private so the class is never instantiated; everything it offers is static.
     */
    private TransactionBodyOuterClass() {
    }

    /**
     * Descriptor of the TransactionBody message, assigned once in the static block from the parsed
     * file descriptor. It has package visibility so other classes in this package can reach it
     * without going through the file descriptor.
     */
    static final Descriptors.Descriptor internal_static_proto_TransactionBody_descriptor;
    /**
     * Maps each field and oneof of TransactionBody to reflective accessors by name. It is built in
     * the static block right after the message descriptor, because its constructor needs that
     * descriptor.
     */
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_TransactionBody_fieldAccessorTable;

    /**
     * The body is empty, so the call has no effect on any registry passed in, including null.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The upcast matters for overload resolution: ExtensionRegistry extends
        // ExtensionRegistryLite, so without the cast Java would pick this same overload and
        // recurse until the stack overflows.
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Returns the file descriptor assigned in the static block. Java finishes class initialization
     * before another class can run a static method here, so outside callers never see it unset.
     * Inside the static block, it is only read after the assignment.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Written only by the static block below; every other access goes through getDescriptor.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor held as string pieces joined at compile time. The library
        // reads each char as one byte when parsing, so the octal escapes must stay exactly as they
        // are. Changing any piece changes the parsed schema or makes parsing fail.
        String[] descriptorData = {
                "\n\026transaction_body.proto\022\005proto\032\023system_" +
                "delete.proto\032\025system_undelete.proto\032\014fre" +
                "eze.proto\032\023contract_call.proto\032\025contract" +
                "_create.proto\032\025contract_update.proto\032\032cr" +
                "ypto_add_live_hash.proto\032\023crypto_create." +
                "proto\032\023crypto_delete.proto\032\035crypto_delet" +
                "e_live_hash.proto\032\025crypto_transfer.proto" +
                "\032\023crypto_update.proto\032\036crypto_approve_al" +
                "lowance.proto\032\035crypto_delete_allowance.p" +
                "roto\032\032ethereum_transaction.proto\032\021file_a" +
                "ppend.proto\032\021file_create.proto\032\021file_del" +
                "ete.proto\032\021file_update.proto\032\016duration.p" +
                "roto\032\021basic_types.proto\032\025contract_delete" +
                ".proto\032\034consensus_create_topic.proto\032\034co" +
                "nsensus_update_topic.proto\032\034consensus_de" +
                "lete_topic.proto\032\036consensus_submit_messa" +
                "ge.proto\032\026unchecked_submit.proto\032\022token_" +
                "create.proto\032\032token_freeze_account.proto" +
                "\032\034token_unfreeze_account.proto\032\025token_gr" +
                "ant_kyc.proto\032\026token_revoke_kyc.proto\032\022t" +
                "oken_delete.proto\032\022token_update.proto\032\020t" +
                "oken_mint.proto\032\020token_burn.proto\032\030token" +
                "_wipe_account.proto\032\025token_associate.pro" +
                "to\032\026token_dissociate.proto\032\037token_fee_sc" +
                "hedule_update.proto\032\021token_pause.proto\032\023" +
                "token_unpause.proto\032\027token_update_nfts.p" +
                "roto\032\022token_reject.proto\032\023token_airdrop." +
                "proto\032\032token_cancel_airdrop.proto\032\031token" +
                "_claim_airdrop.proto\032\025schedule_create.pr" +
                "oto\032\025schedule_delete.proto\032\023schedule_sig" +
                "n.proto\032\027node_stake_update.proto\032\017util_p" +
                "rng.proto\032\021node_create.proto\032\021node_updat" +
                "e.proto\032\021node_delete.proto\"\203\035\n\017Transacti" +
                "onBody\022+\n\rtransactionID\030\001 \001(\0132\024.proto.Tr" +
                "ansactionID\022\'\n\rnodeAccountID\030\002 \001(\0132\020.pro" +
                "to.AccountID\022\026\n\016transactionFee\030\003 \001(\004\0221\n\030" +
                "transactionValidDuration\030\004 \001(\0132\017.proto.D" +
                "uration\022\032\n\016generateRecord\030\005 \001(\010B\002\030\001\022\014\n\004m" +
                "emo\030\006 \001(\t\022:\n\014contractCall\030\007 \001(\0132\".proto." +
                "ContractCallTransactionBodyH\000\022F\n\026contrac" +
                "tCreateInstance\030\010 \001(\0132$.proto.ContractCr" +
                "eateTransactionBodyH\000\022F\n\026contractUpdateI" +
                "nstance\030\t \001(\0132$.proto.ContractUpdateTran" +
                "sactionBodyH\000\022D\n\021cryptoAddLiveHash\030\n \001(\013" +
                "2\'.proto.CryptoAddLiveHashTransactionBod" +
                "yH\000\022A\n\023cryptoCreateAccount\030\013 \001(\0132\".proto" +
                ".CryptoCreateTransactionBodyH\000\022:\n\014crypto" +
                "Delete\030\014 \001(\0132\".proto.CryptoDeleteTransac" +
                "tionBodyH\000\022J\n\024cryptoDeleteLiveHash\030\r \001(\013" +
                "2*.proto.CryptoDeleteLiveHashTransaction" +
                "BodyH\000\022>\n\016cryptoTransfer\030\016 \001(\0132$.proto.C" +
                "ryptoTransferTransactionBodyH\000\022A\n\023crypto" +
                "UpdateAccount\030\017 \001(\0132\".proto.CryptoUpdate" +
                "TransactionBodyH\000\0226\n\nfileAppend\030\020 \001(\0132 ." +
                "proto.FileAppendTransactionBodyH\000\0226\n\nfil" +
                "eCreate\030\021 \001(\0132 .proto.FileCreateTransact" +
                "ionBodyH\000\0226\n\nfileDelete\030\022 \001(\0132 .proto.Fi" +
                "leDeleteTransactionBodyH\000\0226\n\nfileUpdate\030" +
                "\023 \001(\0132 .proto.FileUpdateTransactionBodyH" +
                "\000\022:\n\014systemDelete\030\024 \001(\0132\".proto.SystemDe" +
                "leteTransactionBodyH\000\022>\n\016systemUndelete\030" +
                "\025 \001(\0132$.proto.SystemUndeleteTransactionB" +
                "odyH\000\022F\n\026contractDeleteInstance\030\026 \001(\0132$." +
                "proto.ContractDeleteTransactionBodyH\000\022.\n" +
                "\006freeze\030\027 \001(\0132\034.proto.FreezeTransactionB" +
                "odyH\000\022J\n\024consensusCreateTopic\030\030 \001(\0132*.pr" +
                "oto.ConsensusCreateTopicTransactionBodyH" +
                "\000\022J\n\024consensusUpdateTopic\030\031 \001(\0132*.proto." +
                "ConsensusUpdateTopicTransactionBodyH\000\022J\n" +
                "\024consensusDeleteTopic\030\032 \001(\0132*.proto.Cons" +
                "ensusDeleteTopicTransactionBodyH\000\022N\n\026con" +
                "sensusSubmitMessage\030\033 \001(\0132,.proto.Consen" +
                "susSubmitMessageTransactionBodyH\000\0225\n\017unc" +
                "heckedSubmit\030\034 \001(\0132\032.proto.UncheckedSubm" +
                "itBodyH\000\022:\n\rtokenCreation\030\035 \001(\0132!.proto." +
                "TokenCreateTransactionBodyH\000\022?\n\013tokenFre" +
                "eze\030\037 \001(\0132(.proto.TokenFreezeAccountTran" +
                "sactionBodyH\000\022C\n\rtokenUnfreeze\030  \001(\0132*.p" +
                "roto.TokenUnfreezeAccountTransactionBody" +
                "H\000\022<\n\rtokenGrantKyc\030! \001(\0132#.proto.TokenG" +
                "rantKycTransactionBodyH\000\022>\n\016tokenRevokeK" +
                "yc\030\" \001(\0132$.proto.TokenRevokeKycTransacti" +
                "onBodyH\000\022:\n\rtokenDeletion\030# \001(\0132!.proto." +
                "TokenDeleteTransactionBodyH\000\0228\n\013tokenUpd" +
                "ate\030$ \001(\0132!.proto.TokenUpdateTransaction" +
                "BodyH\000\0224\n\ttokenMint\030% \001(\0132\037.proto.TokenM" +
                "intTransactionBodyH\000\0224\n\ttokenBurn\030& \001(\0132" +
                "\037.proto.TokenBurnTransactionBodyH\000\022;\n\tto" +
                "kenWipe\030\' \001(\0132&.proto.TokenWipeAccountTr" +
                "ansactionBodyH\000\022>\n\016tokenAssociate\030( \001(\0132" +
                "$.proto.TokenAssociateTransactionBodyH\000\022" +
                "@\n\017tokenDissociate\030) \001(\0132%.proto.TokenDi" +
                "ssociateTransactionBodyH\000\022>\n\016scheduleCre" +
                "ate\030* \001(\0132$.proto.ScheduleCreateTransact" +
                "ionBodyH\000\022>\n\016scheduleDelete\030+ \001(\0132$.prot" +
                "o.ScheduleDeleteTransactionBodyH\000\022:\n\014sch" +
                "eduleSign\030, \001(\0132\".proto.ScheduleSignTran" +
                "sactionBodyH\000\022Q\n\031token_fee_schedule_upda" +
                "te\030- \001(\0132,.proto.TokenFeeScheduleUpdateT" +
                "ransactionBodyH\000\0227\n\013token_pause\030. \001(\0132 ." +
                "proto.TokenPauseTransactionBodyH\000\022;\n\rtok" +
                "en_unpause\030/ \001(\0132\".proto.TokenUnpauseTra" +
                "nsactionBodyH\000\022N\n\026cryptoApproveAllowance" +
                "\0300 \001(\0132,.proto.CryptoApproveAllowanceTra" +
                "nsactionBodyH\000\022L\n\025cryptoDeleteAllowance\030" +
                "1 \001(\0132+.proto.CryptoDeleteAllowanceTrans" +
                "actionBodyH\000\022=\n\023ethereumTransaction\0302 \001(" +
                "\0132\036.proto.EthereumTransactionBodyH\000\022B\n\021n" +
                "ode_stake_update\0303 \001(\0132%.proto.NodeStake" +
                "UpdateTransactionBodyH\000\0223\n\tutil_prng\0304 \001" +
                "(\0132\036.proto.UtilPrngTransactionBodyH\000\022B\n\021" +
                "token_update_nfts\0305 \001(\0132%.proto.TokenUpd" +
                "ateNftsTransactionBodyH\000\022R\n\nnodeCreate\0306" +
                " \001(\0132<.com.evnovia.hapi.node.addressbook" +
                ".NodeCreateTransactionBodyH\000\022R\n\nnodeUpda" +
                "te\0307 \001(\0132<.com.evnovia.hapi.node.address" +
                "book.NodeUpdateTransactionBodyH\000\022R\n\nnode" +
                "Delete\0308 \001(\0132<.com.evnovia.hapi.node.add" +
                "ressbook.NodeDeleteTransactionBodyH\000\0228\n\013" +
                "tokenReject\0309 \001(\0132!.proto.TokenRejectTra" +
                "nsactionBodyH\000\022:\n\014tokenAirdrop\030: \001(\0132\".p" +
                "roto.TokenAirdropTransactionBodyH\000\022F\n\022to" +
                "kenCancelAirdrop\030; \001(\0132(.proto.TokenCanc" +
                "elAirdropTransactionBodyH\000\022D\n\021tokenClaim" +
                "Airdrop\030< \001(\0132\'.proto.TokenClaimAirdropT" +
                "ransactionBodyH\000B\006\n\004dataB\036\n\032com.evretor." +
                "api.proto.javaP\001b\006proto3"
        };
        // Parses the serialized data and links its type references against the supplied dependency
        // descriptors. Each dependency's getDescriptor call runs that class's own static
        // initialization first, so its descriptor exists before linking starts. If a reference
        // cannot be resolved, the library throws. That exception escapes the static block as an
        // ExceptionInInitializerError, and any later use of this class fails.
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
        // TransactionBody is the first message type in the parsed file, so index 0 selects it.
        // Reordering the message types inside the serialized data would make this pick a different
        // message.
        internal_static_proto_TransactionBody_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names are given in the message's field declaration order, followed by the oneof name
        // "Data". The table derives accessor method names from each entry; for example,
        // "TransactionFee" leads to getTransactionFee and setTransactionFee. Names follow the
        // fields rather than the dependency files, as in "TokenCreation" for the field whose type
        // comes from TokenCreate. Inserting or dropping a name shifts every later entry onto the
        // wrong field.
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
        // Repeats the dependency getDescriptor calls after the table is built and discards the
        // results. Each call returns a descriptor its class already built during the link step
        // above, so the only effect is to make sure each dependency class has been initialized.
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
        // The Duration and basic-type descriptors are touched in the same list as the
        // transaction-body dependencies, because the message refers to types from both, such as
        // the Duration of transactionValidDuration.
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
        // This round follows the same sequence as the dependency array passed to the link step, so
        // the two lists can be checked against each other entry by entry when a dependency is
        // added or removed.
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
        // Last dependency touched. Once the static block returns, getDescriptor, the message
        // descriptor and the accessor table are all set and are not reassigned afterward.
        NodeDelete.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
