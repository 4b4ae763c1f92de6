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
                "\n\023block_service.proto\022\026com.evnovia.hapi." +
                "block\032\021basic_types.proto\032\022stream/block.p" +
                "roto\032\027stream/block_item.proto\"T\n\024Publish" +
                "StreamRequest\022<\n\nblock_item\030\001 \001(\0132(.com." +
                "evnovia.hapi.block.stream.BlockItem\"\231\005\n\025" +
                "PublishStreamResponse\022X\n\017acknowledgement" +
                "\030\001 \001(\0132=.com.evnovia.hapi.block.PublishS" +
                "treamResponse.AcknowledgementH\000\022K\n\006statu" +
                "s\030\002 \001(\01329.com.evnovia.hapi.block.Publish" +
                "StreamResponse.EndOfStreamH\000\032\325\001\n\017Acknowl" +
                "edgement\022W\n\tblock_ack\030\001 \001(\0132B.com.evnovi" +
                "a.hapi.block.PublishStreamResponse.Block" +
                "AcknowledgementH\000\022U\n\010item_ack\030\002 \001(\0132A.co" +
                "m.evnovia.hapi.block.PublishStreamRespon" +
                "se.ItemAcknowledgementH\000B\022\n\020acknowledgem" +
                "ents\032(\n\023ItemAcknowledgement\022\021\n\titem_hash" +
                "\030\001 \001(\014\032c\n\024BlockAcknowledgement\022\024\n\014block_" +
                "number\030\001 \001(\004\022\027\n\017block_root_hash\030\002 \001(\014\022\034\n" +
                "\024block_already_exists\030\003 \001(\010\032f\n\013EndOfStre" +
                "am\022A\n\006status\030\001 \001(\01621.com.evnovia.hapi.bl" +
                "ock.PublishStreamResponseCode\022\024\n\014block_n" +
                "umber\030\002 \001(\004B\n\n\010response\"]\n\022SingleBlockRe" +
                "quest\022\024\n\014block_number\030\001 \001(\004\022\030\n\020allow_unv" +
                "erified\030\002 \001(\010\022\027\n\017retrieve_latest\030\003 \001(\010\"\213" +
                "\001\n\023SingleBlockResponse\022?\n\006status\030\001 \001(\0162/" +
                ".com.evnovia.hapi.block.SingleBlockRespo" +
                "nseCode\0223\n\005block\030\002 \001(\0132$.com.evnovia.hap" +
                "i.block.stream.Block\"h\n\026SubscribeStreamR" +
                "equest\022\032\n\022start_block_number\030\001 \001(\004\022\030\n\020en" +
                "d_block_number\030\002 \001(\004\022\030\n\020allow_unverified" +
                "\030\003 \001(\010\"\254\001\n\027SubscribeStreamResponse\022E\n\006st" +
                "atus\030\001 \001(\01623.com.evnovia.hapi.block.Subs" +
                "cribeStreamResponseCodeH\000\022>\n\nblock_item\030" +
                "\002 \001(\0132(.com.evnovia.hapi.block.stream.Bl" +
                "ockItemH\000B\n\n\010response\"J\n\024StateSnapshotRe" +
                "quest\022\031\n\021last_block_number\030\002 \001(\004\022\027\n\017retr" +
                "ieve_latest\030\003 \001(\010\"\221\001\n\025StateSnapshotRespo" +
                "nse\022A\n\006status\030\001 \001(\01621.com.evnovia.hapi.b" +
                "lock.StateSnapshotResponseCode\022\031\n\021last_b" +
                "lock_number\030\002 \001(\004\022\032\n\022snapshot_reference\030" +
                "\003 \001(\t\"\025\n\023ServerStatusRequest\"\266\001\n\024ServerS" +
                "tatusResponse\022\035\n\025first_available_block\030\001" +
                " \001(\004\022\034\n\024last_available_block\030\002 \001(\004\022\031\n\021on" +
                "ly_latest_state\030\003 \001(\010\022F\n\023version_informa" +
                "tion\030\004 \001(\0132).com.evnovia.hapi.block.Bloc" +
                "kNodeVersions\"\261\001\n\021BlockNodeVersions\0224\n\024a" +
                "ddress_book_version\030\001 \001(\0132\026.proto.Semant" +
                "icVersion\0224\n\024stream_proto_version\030\002 \001(\0132" +
                "\026.proto.SemanticVersion\0220\n\020software_vers" +
                "ion\030\003 \001(\0132\026.proto.SemanticVersion*\303\001\n\031Pu" +
                "blishStreamResponseCode\022\030\n\024STREAM_ITEMS_" +
                "UNKNOWN\020\000\022\030\n\024STREAM_ITEMS_SUCCESS\020\001\022\030\n\024S" +
                "TREAM_ITEMS_TIMEOUT\020\002\022\035\n\031STREAM_ITEMS_OU" +
                "T_OF_ORDER\020\003\022 \n\034STREAM_ITEMS_BAD_STATE_P" +
                "ROOF\020\004\022\027\n\023STREAM_ITEMS_BEHIND\020\005*\345\001\n\027Sing" +
                "leBlockResponseCode\022\026\n\022READ_BLOCK_UNKNOW" +
                "N\020\000\022#\n\037READ_BLOCK_INSUFFICIENT_BALANCE\020\001" +
                "\022\026\n\022READ_BLOCK_SUCCESS\020\002\022\030\n\024READ_BLOCK_N" +
                "OT_FOUND\020\003\022\034\n\030READ_BLOCK_NOT_AVAILABLE\020\004" +
                "\022\035\n\031ALLOW_UNVERIFIED_REQUIRED\020\005\022\036\n\032VERIF" +
                "IED_BLOCK_UNAVAILABLE\020\006*\313\001\n\033SubscribeStr" +
                "eamResponseCode\022\027\n\023READ_STREAM_UNKNOWN\020\000" +
                "\022$\n READ_STREAM_INSUFFICIENT_BALANCE\020\001\022\027" +
                "\n\023READ_STREAM_SUCCESS\020\002\022*\n&READ_STREAM_I" +
                "NVALID_START_BLOCK_NUMBER\020\003\022(\n$READ_STRE" +
                "AM_INVALID_END_BLOCK_NUMBER\020\004*|\n\031StateSn" +
                "apshotResponseCode\022\032\n\026STATE_SNAPSHOT_UNK" +
                "NOWN\020\000\022\'\n#STATE_SNAPSHOT_INSUFFICIENT_BA" +
                "LANCE\020\001\022\032\n\026STATE_SNAPSHOT_SUCCESS\020\0022\307\004\n\022" +
                "BlockStreamService\022i\n\014serverStatus\022+.com" +
                ".evnovia.hapi.block.ServerStatusRequest\032" +
                ",.com.evnovia.hapi.block.ServerStatusRes" +
                "ponse\022f\n\013singleBlock\022*.com.evnovia.hapi." +
                "block.SingleBlockRequest\032+.com.evnovia.h" +
                "api.block.SingleBlockResponse\022l\n\rstateSn" +
                "apshot\022,.com.evnovia.hapi.block.StateSna" +
                "pshotRequest\032-.com.evnovia.hapi.block.St" +
                "ateSnapshotResponse\022u\n\022publishBlockStrea" +
                "m\022,.com.evnovia.hapi.block.PublishStream" +
                "Request\032-.com.evnovia.hapi.block.Publish" +
                "StreamResponse(\0010\001\022y\n\024subscribeBlockStre" +
                "am\022..com.evnovia.hapi.block.SubscribeStr" +
                "eamRequest\032/.com.evnovia.hapi.block.Subs" +
                "cribeStreamResponse0\001B!\n\035com.evnovia.hap" +
                "i.block.protocP\001b\006proto3"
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
