/*
 * Builds the file descriptor for one pending-airdrop message from serialized data, linking it
 * against the BasicTypes descriptor, and keeps that message's type descriptor and reflection
 * accessor table in static fields. Everything is set once in the static initializer, which runs
 * when getDescriptor is first called; the registry methods add nothing.
 */
package com.evretor.api.proto.java;

public final class AccountPendingAirdropOuterClass {
    private AccountPendingAirdropOuterClass() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The cast selects the Lite overload; without it, this overload would call itself forever.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_proto_AccountPendingAirdrop_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_AccountPendingAirdrop_fieldAccessorTable;

    static {
        // Serialized descriptor of state/token/account_pending_airdrop.proto
        String[] descriptorData = {
                "\n)state/token/account_pending_airdrop.pr" +
                "oto\022\005proto\032\021basic_types.proto\"\264\001\n\025Accoun" +
                "tPendingAirdrop\0229\n\025pending_airdrop_value" +
                "\030\001 \001(\0132\032.proto.PendingAirdropValue\0221\n\020pr" +
                "evious_airdrop\030\002 \001(\0132\027.proto.PendingAird" +
                "ropId\022-\n\014next_airdrop\030\003 \001(\0132\027.proto.Pend" +
                "ingAirdropIdB\036\n\032com.evretor.api.proto.ja" +
                "vaP\001b\006proto3"
        };
        // Calling BasicTypes.getDescriptor here initializes that class before parsing, so
        // referenced types can resolve; a malformed descriptor throws during class initialization.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                BasicTypes.getDescriptor(),
                        });
        internal_static_proto_AccountPendingAirdrop_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Three names, one per field in descriptor order; FieldAccessorTable matches them by
        // position, so a reordered field needs its name moved here too.
        internal_static_proto_AccountPendingAirdrop_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_AccountPendingAirdrop_descriptor,
                new String[] { "PendingAirdropValue", "PreviousAirdrop", "NextAirdrop", });
        BasicTypes.getDescriptor();
    }
}
