package com.evnovia.hapi.block.protoc;

import com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass;
import com.evnovia.hapi.block.stream.protoc.BlockOuterClass;

public final class BlockService {
    private BlockService() {}

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_PublishStreamRequest_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_PublishStreamRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_SingleBlockRequest_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_SingleBlockRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_SingleBlockResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_SingleBlockResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_StateSnapshotRequest_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_StateSnapshotRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_StateSnapshotResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_StateSnapshotResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_ServerStatusRequest_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_ServerStatusRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_ServerStatusResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_ServerStatusResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_evnovia_hapi_block_BlockNodeVersions_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor of block_service.proto
        java.lang.String[] descriptorData = new String[]{
                "\n" +
                        "\u0013block_service.proto\u0012\u0015com.hedera.hapi.block\u001a\u0011basic_ty" +
                        "pes.proto\u001a\u0012stream/block.proto\u001a\u0017stream/block_item.proto\"S\n" +
                        "\u0014PublishStreamRequest\u0012;\n" +
                        "\n" +
                        "block_item\u0018\u0001 \u0001(\u000b2'." +
                        "com.evnovia.hapi.block.stream.BlockItem\"\u0094\u0005\n" +
                        "\u0015PublishStreamResponse\u0012W\n" +
                        "\u000facknowledgement\u0018\u0001 \u0001(\u000b2" +
                        "<.com.evnovia.hapi.block.PublishStreamResponse.AcknowledgementH\u0000\u0012J\n" +
                        "\u0006status\u0018\u0002 \u0001(\u000b28" +
                        ".com.hedera.hapi.block.PublishStreamResponse.EndOfStreamH\u0000\u001a\u00d3\u0001\n" +
                        "\u000fAcknowledgement\u0012V\n" +
                        "\tblock_ack\u0018\u0001 \u0001(\u000b2A.com.hedera.h" +
                        "api.block.PublishStreamResponse.BlockAcknowledgementH\u0000\u0012T\n" +
                        "\bitem_ack\u0018\u0002 \u0001(\u000b2@.com.hedera.hapi.block.PublishStreamResponse.ItemAcknowledgementH\u0000B\u0012\n" +
                        "\u0010acknowledgements\u001a(\n" +
                        "\u0013Ite" +
                        "mAcknowledgement\u0012\u0011\n" +
                        "\titem_hash\u0018\u0001 \u0001(\f\u001ac\n" +
                        "\u0014BlockAcknowledgement\u0012\u0014\n" +
                        "\fblock_number\u0018\u0001 \u0001(\u0004\u0012\u0017\n" +
                        "\u000fblock_root_hash\u0018\u0002 \u0001(\f\u0012\u001c\n" +
                        "\u0014block_already_exists\u0018\u0003 \u0001(\b\u001ae\n" +
                        "\u000bEndOfStream\u0012@\n" +
                        "\u0006status\u0018\u0001 \u0001(" +
                        "\u000e20.com.hedera.hapi.block.PublishStreamResponseCode\u0012\u0014\n" +
                        "\fblock_number\u0018\u0002 \u0001(\u0004B\n" +
                        "\n" +
                        "\bresponse\"]\n" +
                        "\u0012SingleBlockRequest\u0012\u0014\n" +
                        "\fblock_number\u0018\u0001 \u0001(\u0004\u0012\u0018\n" +
                        "\u0010allow_unverified\u0018\u0002 \u0001(\b\u0012\u0017\n" +
                        "\u000fretrieve_latest\u0018\u0003 \u0001(\b\"\u0089\u0001\n" +
                        "\u0013SingleBlockResponse\u0012>\n" +
                        "\u0006status\u0018\u0001 \u0001(\u000e2..com.hedera.hapi.block.SingleBloc" +
                        "kResponseCode\u00122\n" +
                        "\u0005block\u0018\u0002 \u0001(\u000b2#.com.hedera.hapi.block.stream.Block\"h\n" +
                        "\u0016SubscribeStreamRequest\u0012\u001a\n" +
                        "\u0012start_block_number\u0018\u0001 \u0001(\u0004\u0012\u0018\n" +
                        "\u0010end_block_number\u0018\u0002 \u0001(\u0004\u0012\u0018\n" +
                        "\u0010allow_unverified\u0018\u0003 \u0001(\b\"\u00aa\u0001\n" +
                        "\u0017SubscribeStreamResponse\u0012D\n" +
                        "\u0006status\u0018\u0001 \u0001(\u000e22." +
                        "com.evnovia.hapi.block.SubscribeStreamResponseCodeH\u0000\u0012=\n\n" +
                        "block_item\u0018\u0002 \u0001(\u000b2'.com.hedera.hapi.block.stream.BlockItemH\u0000B\n" +
                        "\n" +
                        "\bresponse\"J\n" +
                        "\u0014StateSnapshotRequest\u0012\u0019\n" +
                        "\u0011last_block_number\u0018\u0002" +
                        " \u0001(\u0004\u0012\u0017\n" +
                        "\u000fretrieve_latest\u0018\u0003 \u0001(\b\"\u0090\u0001\n" +
                        "\u0015StateSnapshotResponse\u0012@\n" +
                        "\u0006status" +
                        "\u0018\u0001 \u0001(\u000e20.com.hedera.hapi.block.StateSnapshotResponseCode\u0012\u0019\n" +
                        "\u0011last_block_number\u0018\u0002 \u0001(\u0004\u0012\u001a\n" +
                        "\u0012snapshot_reference\u0018\u0003 \u0001(\t\"\u0015\n" +
                        "\u0013ServerStatusRequest\"\u00b5\u0001\n" +
                        "\u0014ServerStatusResp" +
                        "onse\u0012\u001d\n" +
                        "\u0015first_available_block\u0018\u0001 \u0001(\u0004\u0012\u001c\n" +
                        "\u0014last_available_block\u0018\u0002 \u0001(\u0004\u0012\u0019\n" +
                        "\u0011only_latest_state\u0018\u0003 \u0001(\b\u0012E\n" +
                        "\u0013versio" +
                        "n_information\u0018\u0004 \u0001(\u000b2(.com.hedera.hapi.block.BlockNodeVersions\"\u00b1\u0001\n" +
                        "\u0011BlockNodeVersions\u00124\n" +
                        "\u0014address_book_version\u0018\u0001 \u0001(\u000b2\u0016.proto.SemanticVersion\u00124\n" +
                        "\u0014stream_proto_version\u0018\u0002 \u0001(\u000b2\u0016.proto.SemanticVersion\u00120\n" +
                        "\u0010so" +
                        "ftware_version\u0018\u0003 \u0001(\u000b2\u0016.proto.SemanticVersion*\u00c3\u0001\n" +
                        "\u0019PublishStreamResponseCode\u0012\u0018\n" +
                        "\u0014STREAM_ITEMS_UNKNOWN\u0010\u0000\u0012\u0018\n" +
                        "\u0014STREAM_ITEMS_SUCCESS\u0010\u0001\u0012\u0018\n" +
                        "\u0014STREAM_ITEMS_TIMEOUT\u0010\u0002\u0012\u001d\n" +
                        "\u0019STREAM_ITEMS_OUT_OF_ORDER\u0010\u0003\u0012 \n" +
                        "\u001cSTREAM_ITEMS_BAD_STATE_PROOF\u0010\u0004\u0012\u0017\n" +
                        "\u0013STREAM_ITEMS_BEHIND\u0010\u0005*\u00e5\u0001\n" +
                        "\u0017SingleBlockResponseCode\u0012\u0016\n" +
                        "\u0012READ_BLOCK_UNKNOWN\u0010\u0000\u0012#\n" +
                        "\u001fREAD_BLOCK_INSUFFICIENT_BALANCE\u0010\u0001\u0012\u0016\n" +
                        "\u0012READ_BLOCK_SUCCESS\u0010\u0002\u0012\u0018\n" +
                        "\u0014READ_BLOCK_NOT_FOUND\u0010\u0003\u0012\u001c\n" +
                        "\u0018READ_BLOCK_NOT_AVAILABLE\u0010\u0004\u0012\u001d\n" +
                        "\u0019ALLOW_UNVERIFIE" +
                        "D_REQUIRED\u0010\u0005\u0012\u001e\n" +
                        "\u001aVERIFIED_BLOCK_UNAVAILABLE\u0010\u0006*\u00cb\u0001\n" +
                        "\u001bSubscribeStreamResponseCode\u0012\u0017\n" +
                        "\u0013READ_STREAM_UNKNOWN\u0010\u0000\u0012$\n" +
                        " READ_STREAM_INSUFFICIENT_BALANCE\u0010\u0001\u0012\u0017\n" +
                        "\u0013R" +
                        "EAD_STREAM_SUCCESS\u0010\u0002\u0012*\n" +
                        "&READ_STREAM_INVALID_START_BLOCK_NUMBER\u0010\u0003\u0012(\n" +
                        "$READ_STREAM_INVALID_END_BLOCK_NUMBER\u0010\u0004*|\n" +
                        "\u0019StateSnapshotResponseCode\u0012\u001a\n" +
                        "\u0016STATE_SNAPSHOT_UNKNOWN\u0010\u0000\u0012'\n" +
                        "#STATE_SNAPSHOT_INSUFF" +
                        "ICIENT_BALANCE\u0010\u0001\u0012\u001a\n" +
                        "\u0016STATE_SNAPSHOT_SUCCESS\u0010\u00022\u00bd\u0004\n" +
                        "\u0012BlockStreamService\u0012g\n" +
                        "\fserverStatus\u0012*.com.evnovia.hapi.block.ServerStatusRequest\u001a+.com.evnovia.hapi.block.ServerStatusResponse\u0012d\n" +
                        "\u000bsingleBlock\u0012).com.evnovia.hapi.block.SingleBlockRequest\u001a" +
                        "*.com.evnovia.hapi.block.SingleBlockResponse\u0012j\n\r" +
                        "stateSnapshot\u0012+.com.evnovia.hapi.block.StateSnapshotRequest\u001a,.com.evnovia.hapi.block.StateSnapshotResponse\u0012s\n" +
                        "\u0012publishBloc" +
                        "kStream\u0012+.com.evnovia.hapi.block.PublishStreamRequest\u001a,.com.evnovia.hapi.block.PublishStreamResponse(\u00010\u0001\u0012w\n" +
                        "\u0014subscribeBlockStream\u0012-.com.evnovia.hapi.block." +
                        "SubscribeStreamRequest\u001a..com.evnovia.hapi.block.SubscribeStreamResponse0\u0001B \n" +
                        "\u001ccom.evnovia.hapi.block.protoc" +
                        "P\u0001b\u0006proto3"
        };
        descriptor =
                com.google.protobuf.Descriptors.FileDescriptor
                        .internalBuildGeneratedFileFrom(descriptorData,
                                new com.google.protobuf.Descriptors.FileDescriptor[]{
                                        com.evretor.api.proto.java.BasicTypes.getDescriptor(),
                                        BlockOuterClass.getDescriptor(),
                                        com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass.getDescriptor(),
                                });
        internal_static_com_evnovia_hapi_block_PublishStreamRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_com_evnovia_hapi_block_PublishStreamRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_PublishStreamRequest_descriptor,
                new java.lang.String[]{"BlockItem",});
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor,
                new java.lang.String[]{"Acknowledgement", "Status", "Response",});
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_descriptor =
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(0);
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_descriptor,
                new java.lang.String[]{"BlockAck", "ItemAck", "Acknowledgements",});
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_descriptor =
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(1);
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_descriptor,
                new java.lang.String[]{"ItemHash",});
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_descriptor =
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(2);
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_descriptor,
                new java.lang.String[]{"BlockNumber", "BlockRootHash", "BlockAlreadyExists",});
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_descriptor =
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(3);
        internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_descriptor,
                new java.lang.String[]{"Status", "BlockNumber",});
        internal_static_com_evnovia_hapi_block_SingleBlockRequest_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_com_evnovia_hapi_block_SingleBlockRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_SingleBlockRequest_descriptor,
                new java.lang.String[]{"BlockNumber", "AllowUnverified", "RetrieveLatest",});
        internal_static_com_evnovia_hapi_block_SingleBlockResponse_descriptor =
                getDescriptor().getMessageTypes().get(3);
        internal_static_com_evnovia_hapi_block_SingleBlockResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_SingleBlockResponse_descriptor,
                new java.lang.String[]{"Status", "Block",});
        internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_descriptor,
                new java.lang.String[]{"StartBlockNumber", "EndBlockNumber", "AllowUnverified",});
        internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_descriptor =
                getDescriptor().getMessageTypes().get(5);
        internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_descriptor,
                new java.lang.String[]{"Status", "BlockItem", "Response",});
        internal_static_com_evnovia_hapi_block_StateSnapshotRequest_descriptor =
                getDescriptor().getMessageTypes().get(6);
        internal_static_com_evnovia_hapi_block_StateSnapshotRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_StateSnapshotRequest_descriptor,
                new java.lang.String[]{"LastBlockNumber", "RetrieveLatest",});
        internal_static_com_evnovia_hapi_block_StateSnapshotResponse_descriptor =
                getDescriptor().getMessageTypes().get(7);
        internal_static_com_evnovia_hapi_block_StateSnapshotResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_StateSnapshotResponse_descriptor,
                new java.lang.String[]{"Status", "LastBlockNumber", "SnapshotReference",});
        internal_static_com_evnovia_hapi_block_ServerStatusRequest_descriptor =
                getDescriptor().getMessageTypes().get(8);
        internal_static_com_evnovia_hapi_block_ServerStatusRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_ServerStatusRequest_descriptor,
                new java.lang.String[]{});
        internal_static_com_evnovia_hapi_block_ServerStatusResponse_descriptor =
                getDescriptor().getMessageTypes().get(9);
        internal_static_com_evnovia_hapi_block_ServerStatusResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_ServerStatusResponse_descriptor,
                new java.lang.String[]{"FirstAvailableBlock", "LastAvailableBlock", "OnlyLatestState", "VersionInformation",});
        internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor =
                getDescriptor().getMessageTypes().get(10);
        internal_static_com_evnovia_hapi_block_BlockNodeVersions_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor,
                new java.lang.String[]{"AddressBookVersion", "StreamProtoVersion", "SoftwareVersion",});
        com.evretor.api.proto.java.BasicTypes.getDescriptor();
        BlockOuterClass.getDescriptor();
        BlockItemOuterClass.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
