/*
 * Builds, when the class loads, the protobuf runtime descriptors for the BlockItem and
 * FilteredItemHash messages and exposes them through package-visible static fields. The static
 * initializer parses a serialized file descriptor against the descriptors of nine imported files.
 * It then picks each message type by its index and wraps it in a field accessor table, which
 * reflection-based message code uses to reach getters and setters by name. getDescriptor hands out
 * the built file descriptor, and registerAllExtensions adds nothing to any registry.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockItemOuterClass {
    /**
     * Private so the class is never instantiated; it only carries static descriptor state.
     */
    private BlockItemOuterClass() {
    }

    /**
     * The body is empty, so registering this file leaves the given registry unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // ExtensionRegistry extends ExtensionRegistryLite, so the cast picks the Lite overload;
        // without it the call would resolve to this same method and recurse until the stack
        // overflows.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * These four fields are static final and are assigned exactly once, in the static initializer
     * below, after the file descriptor has been built.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_fieldAccessorTable;

    /**
     * Returns the descriptor built by the static initializer; dependent outer classes such as
     * BlockOuterClass call this, which forces this class to initialize before they use it.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // The serialized descriptor is split across concatenated literals only to keep lines
        // short; it must be treated as opaque encoded data, since hand-editing any piece would
        // corrupt it.
        String[] descriptorData = {
                "\n\027stream/block_item.proto\022\035com.evnovia.h" +
                "api.block.stream\032\035event/event_transactio" +
                "n.proto\032\030stream/block_proof.proto\032\035strea" +
                "m/record_file_item.proto\032!stream/input/e" +
                "vent_metadata.proto\032\037stream/input/round_" +
                "header.proto\032 stream/output/block_header" +
                ".proto\032!stream/output/state_changes.prot" +
                "o\032&stream/output/transaction_output.prot" +
                "o\032&stream/output/transaction_result.prot" +
                "o\"\224\006\n\tBlockItem\022I\n\014block_header\030\001 \001(\01321." +
                "com.evnovia.hapi.block.stream.output.Blo" +
                "ckHeaderH\000\022H\n\014event_header\030\002 \001(\01320.com.e" +
                "vnovia.hapi.block.stream.input.EventHead" +
                "erH\000\022H\n\014round_header\030\003 \001(\01320.com.evnovia" +
                ".hapi.block.stream.input.RoundHeaderH\000\022N" +
                "\n\021event_transaction\030\004 \001(\01321.com.evnovia." +
                "hapi.platform.event.EventTransactionH\000\022U" +
                "\n\022transaction_result\030\005 \001(\01327.com.evnovia" +
                ".hapi.block.stream.output.TransactionRes" +
                "ultH\000\022U\n\022transaction_output\030\006 \001(\01327.com." +
                "evnovia.hapi.block.stream.output.Transac" +
                "tionOutputH\000\022K\n\rstate_changes\030\007 \001(\01322.co" +
                "m.evnovia.hapi.block.stream.output.State" +
                "ChangesH\000\022M\n\022filtered_item_hash\030\010 \001(\0132/." +
                "com.evnovia.hapi.block.stream.FilteredIt" +
                "emHashH\000\022@\n\013block_proof\030\t \001(\0132).com.evno" +
                "via.hapi.block.stream.BlockProofH\000\022D\n\013re" +
                "cord_file\030\n \001(\0132-.com.evnovia.hapi.block" +
                ".stream.RecordFileItemH\000B\006\n\004item\"<\n\020Filt" +
                "eredItemHash\022\021\n\titem_hash\030\001 \001(\014\022\025\n\rfilte" +
                "red_path\030\003 \001(\004B(\n$com.evnovia.hapi.block" +
                ".stream.protocP\001b\006proto3"
        };
        // Each imported file's descriptor is passed in so that message types named by this file's
        // fields can be resolved; evaluating each getDescriptor call also runs that outer class's
        // own static initialization first.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                com.evnovia.hapi.platform.event.legacy.EventTransactionOuterClass.getDescriptor(),
                                com.evnovia.hapi.block.stream.protoc.BlockProofOuterClass.getDescriptor(),
                                com.evnovia.hapi.block.stream.protoc.RecordFileItemOuterClass.getDescriptor(),
                                com.evnovia.hapi.block.stream.input.protoc.EventMetadata.getDescriptor(),
                                com.evnovia.hapi.block.stream.input.protoc.RoundHeaderOuterClass.getDescriptor(),
                                com.evnovia.hapi.block.stream.output.protoc.BlockHeaderOuterClass.getDescriptor(),
                                com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.getDescriptor(),
                                com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.getDescriptor(),
                                com.evnovia.hapi.block.stream.output.protoc.TransactionResultOuterClass.getDescriptor(),
                        });
        // Index 0 is the first message declared in the serialized descriptor, so this lookup
        // depends on BlockItem staying first in declaration order.
        internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Ten camel-case names for the fields, in field order, then "Item" for the oneof; the
        // runtime pairs names with fields and oneofs by position to find the accessor methods, so
        // this list must track the descriptor exactly.
        internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor,
                new String[]{"BlockHeader", "EventHeader", "RoundHeader", "EventTransaction", "TransactionResult", "TransactionOutput", "StateChanges", "FilteredItemHash", "BlockProof", "RecordFile", "Item",});
        // Index 1 is the second declared message, FilteredItemHash.
        internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // One name for each of the two fields, in field order, with no oneof entry because this
        // message declares none.
        internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor,
                new String[]{"ItemHash", "FilteredPath",});
        // These calls repeat the dependency lookups and discard the results; their effect is to
        // make sure every imported outer class has been initialized once this initializer
        // finishes.
        com.evnovia.hapi.platform.event.legacy.EventTransactionOuterClass.getDescriptor();
        com.evnovia.hapi.block.stream.protoc.BlockProofOuterClass.getDescriptor();
        com.evnovia.hapi.block.stream.protoc.RecordFileItemOuterClass.getDescriptor();
        com.evnovia.hapi.block.stream.input.protoc.EventMetadata.getDescriptor();
        com.evnovia.hapi.block.stream.input.protoc.RoundHeaderOuterClass.getDescriptor();
        com.evnovia.hapi.block.stream.output.protoc.BlockHeaderOuterClass.getDescriptor();
        com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.getDescriptor();
        com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.getDescriptor();
        com.evnovia.hapi.block.stream.output.protoc.TransactionResultOuterClass.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
