/*
 * Builds the file descriptor for one block-stream state message from serialized data, resolving
 * its timestamp references against TimestampOuterClass, and keeps that message's type descriptor
 * and reflection accessor table in static fields. Everything is set once in the static
 * initializer, which runs when getDescriptor is first called. The extension-registry methods leave
 * any registry unchanged.
 */
package com.evretor.api.proto.java;

public final class BlockStreamInfoOuterClass {
    private BlockStreamInfoOuterClass() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // Without the cast, overload resolution would pick this same method again and recurse
        // without end.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        // Invoking this static method initializes the class, so the static block has already
        // assigned the field.
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_fieldAccessorTable;

    static {
        // Serialized descriptor of state/blockstream/block_stream_info.proto
        String[] descriptorData = {
                "\n)state/blockstream/block_stream_info.pr" +
                "oto\022\'com.evnovia.hapi.node.state.blockst" +
                "ream\032\017timestamp.proto\"\313\002\n\017BlockStreamInf" +
                "o\022\024\n\014block_number\030\001 \001(\004\022$\n\nblock_time\030\002 " +
                "\001(\0132\020.proto.Timestamp\022\036\n\026trailing_output" +
                "_hashes\030\003 \001(\014\022\035\n\025trailing_block_hashes\030\004" +
                " \001(\014\022\034\n\024input_tree_root_hash\030\005 \001(\014\022!\n\031st" +
                "art_of_block_state_hash\030\006 \001(\014\022\"\n\032num_pre" +
                "ceding_output_items\030\007 \001(\r\022.\n&rightmost_p" +
                "receding_output_tree_hashes\030\010 \003(\014\022(\n\016blo" +
                "ck_end_time\030\t \001(\0132\020.proto.TimestampB\036\n\032c" +
                "om.evretor.api.proto.javaP\001b\006proto3"
        };
        // TimestampOuterClass.getDescriptor() in the dependency array forces that class to
        // initialize before this file is parsed, so the two Timestamp-typed fields can resolve.
        // Altered bytes in the string make this call throw during class initialization.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                TimestampOuterClass.getDescriptor(),
                        });
        // Index 0 is the only message type this class extracts from the file descriptor.
        internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Nine names, one per field in descriptor order. FieldAccessorTable uses them positionally
        // to find each field's accessor methods, so a name out of step with the descriptor binds
        // the wrong methods or fails the lookup.
        internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor,
                new String[] { "BlockNumber", "BlockTime", "TrailingOutputHashes", "TrailingBlockHashes", "InputTreeRootHash", "StartOfBlockStateHash", "NumPrecedingOutputItems", "RightmostPrecedingOutputTreeHashes", "BlockEndTime", });
        // The result is discarded; this only repeats the dependency initialization already forced
        // above.
        TimestampOuterClass.getDescriptor();
    }
}
