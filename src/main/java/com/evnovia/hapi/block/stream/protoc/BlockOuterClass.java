/*
 * Builds the runtime descriptor for the Block message, whose single repeated field holds BlockItem
 * messages. The file descriptor is parsed against BlockItemOuterClass's descriptor, and the Block
 * type is then wrapped in a field accessor table for reflection-based access.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockOuterClass {
    private BlockOuterClass() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload; without it this method would call
        // itself forever.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_stream_Block_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_stream_Block_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\022stream/block.proto\022\035com.evnovia.hapi.b" +
                "lock.stream\032\027stream/block_item.proto\"@\n\005" +
                "Block\0227\n\005items\030\001 \003(\0132(.com.evnovia.hapi." +
                "block.stream.BlockItemB(\n$com.evnovia.ha" +
                "pi.block.stream.protocP\001b\006proto3"
        };
        // Depending on BlockItemOuterClass means that loading this class first initializes
        // BlockItemOuterClass and, through it, all of that class's dependencies.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass.getDescriptor(),
                        });
        internal_static_com_evnovia_hapi_block_stream_Block_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // "Items" is the single camel-case name for the repeated items field, with no oneof entry.
        internal_static_com_evnovia_hapi_block_stream_Block_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_stream_Block_descriptor,
                new String[]{"Items",});
        // Repeats the dependency lookup only to make sure BlockItemOuterClass is initialized; the
        // result is discarded.
        com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
