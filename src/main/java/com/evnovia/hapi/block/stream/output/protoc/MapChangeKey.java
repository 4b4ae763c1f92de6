/*
 * Holds a map key that is exactly one of fourteen alternatives (account, token relationship,
 * entity number, file, NFT, bytes, long, string, schedule, slot, token, topic, contract or pending
 * airdrop identifiers), stored as a protobuf oneof in the pair keyChoiceCase_ and keyChoice_. The
 * immutable message reads the active alternative by casting keyChoice_ according to the case
 * number. It writes, sizes, compares and hashes only that alternative plus any unknown fields.
 * Instances come from the nested Builder, which keeps its own case and value and can also hand out
 * a lazily created sub-builder per alternative; buildPartial folds whichever of the two holds the
 * active value into the message. Parsing goes through PARSER, which runs Builder.mergeFrom over
 * the wire tags, so the last alternative seen in the input decides the case, and DEFAULT_INSTANCE,
 * with nothing set, seeds every newBuilder call.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.BytesValue;
import com.google.protobuf.BytesValueOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.AccountIDOrBuilder;
import com.evretor.api.proto.java.ContractID;
import com.evretor.api.proto.java.ContractIDOrBuilder;
import com.evretor.api.proto.java.FileID;
import com.evretor.api.proto.java.FileIDOrBuilder;
import com.evretor.api.proto.java.NftID;
import com.evretor.api.proto.java.NftIDOrBuilder;
import com.evretor.api.proto.java.PendingAirdropId;
import com.evretor.api.proto.java.PendingAirdropIdOrBuilder;
import com.evretor.api.proto.java.ScheduleID;
import com.evretor.api.proto.java.ScheduleIDOrBuilder;
import com.evretor.api.proto.java.SlotKey;
import com.evretor.api.proto.java.SlotKeyOrBuilder;
import com.evretor.api.proto.java.TokenAssociation;
import com.evretor.api.proto.java.TokenAssociationOrBuilder;
import com.evretor.api.proto.java.TokenID;
import com.evretor.api.proto.java.TokenIDOrBuilder;
import com.evretor.api.proto.java.TopicID;
import com.evretor.api.proto.java.TopicIDOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.MapChangeKey}
 */
public final class MapChangeKey extends GeneratedMessageV3 implements MapChangeKeyOrBuilder {

    /**
     * Fixed at 0 so that Java serialization of this class does not depend on a computed class
     * version.
     */
    private static final long serialVersionUID = 0L;

    // Construct using com.evnovia.hapi.block.stream.output.protoc.MapChangeKey.newBuilder()
    private MapChangeKey(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; the oneof pair is filled in
        // afterwards by Builder.buildPartialOneofs, so right after this call keyChoiceCase_ is
        // still 0.
        super((GeneratedMessageV3.Builder) builder);
    }

    /**
     * Leaves keyChoiceCase_ at 0 and keyChoice_ null, which is the "nothing set" state used by
     * DEFAULT_INSTANCE and by newInstance.
     */
    private MapChangeKey() {}

    /**
     * Lets the protobuf runtime create a blank instance; the unused parameter only selects this
     * overload and carries no data.
     */
    @SuppressWarnings({"unused"})
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new MapChangeKey();
    }

    /**
     * Returns the descriptor held by StateChangesOuterClass, which the reflective APIs, the
     * accessor table and hashCode all use to identify this message type.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
     * on first use; later calls reuse the bound table.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_fieldAccessorTable
                .ensureFieldAccessorsInitialized(MapChangeKey.class, MapChangeKey.Builder.class);
    }

    /**
     * Field number of the active alternative, from 1 to 14, or 0 when none is set; every getter,
     * writeTo, getSerializedSize, equals and hashCode branch on it, and it must always agree with
     * the runtime type of keyChoice_.
     */
    private int keyChoiceCase_ = 0;

    /**
     * Holds the value of the active alternative as a plain Object; its real type is fixed by
     * keyChoiceCase_, for example an Int64Value when the case is 7, and it is null while the case
     * is 0.
     */
    @SuppressWarnings("serial")
    private Object keyChoice_;

    /**
     * Names the active alternative of the oneof; each constant's number equals the field number it
     * stands for, so the int stored in keyChoiceCase_ maps straight to a constant.
     */
    public enum KeyChoiceCase
            implements
                Internal.EnumLite,
                AbstractMessageLite.InternalOneOfEnum {
        /**
         * Numbers 1 through 14 mirror the field numbers declared below, for example
         * PROTO_LONG_KEY(7) matches PROTO_LONG_KEY_FIELD_NUMBER 7.
         */
        ACCOUNT_ID_KEY(1),
        TOKEN_RELATIONSHIP_KEY(2),
        ENTITY_NUMBER_KEY(3),
        FILE_ID_KEY(4),
        NFT_ID_KEY(5),
        PROTO_BYTES_KEY(6),
        PROTO_LONG_KEY(7),
        PROTO_STRING_KEY(8),
        SCHEDULE_ID_KEY(9),
        SLOT_KEY_KEY(10),
        TOKEN_ID_KEY(11),
        TOPIC_ID_KEY(12),
        CONTRACT_ID_KEY(13),
        PENDING_AIRDROP_ID_KEY(14),
        /**
         * Number 0 means no alternative is set; it is what the default instance and a cleared
         * builder report.
         */
        KEYCHOICE_NOT_SET(0);
        /**
         * The wire field number for this constant, returned unchanged by getNumber.
         */
        private final int value;

        private KeyChoiceCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static KeyChoiceCase valueOf(int value) {
            // Kept only as an alias: it forwards to forNumber, so it also yields null for unknown
            // numbers.
            return forNumber(value);
        }

        public static KeyChoiceCase forNumber(int value) {
            // Maps a field number back to its constant; any number outside 0 to 14, such as 15 or
            // -1, yields null rather than an exception, so callers passing outside data must
            // handle null.
            return switch (value) {
                case 1 -> ACCOUNT_ID_KEY;
                case 2 -> TOKEN_RELATIONSHIP_KEY;
                case 3 -> ENTITY_NUMBER_KEY;
                case 4 -> FILE_ID_KEY;
                case 5 -> NFT_ID_KEY;
                case 6 -> PROTO_BYTES_KEY;
                case 7 -> PROTO_LONG_KEY;
                case 8 -> PROTO_STRING_KEY;
                case 9 -> SCHEDULE_ID_KEY;
                case 10 -> SLOT_KEY_KEY;
                case 11 -> TOKEN_ID_KEY;
                case 12 -> TOPIC_ID_KEY;
                case 13 -> CONTRACT_ID_KEY;
                case 14 -> PENDING_AIRDROP_ID_KEY;
                case 0 -> KEYCHOICE_NOT_SET;
                default -> null;
            };
        }

        public int getNumber() {
            // Returns the field number, 0 for KEYCHOICE_NOT_SET, which is what the runtime uses to
            // identify the oneof case.
            return this.value;
        }
    };

    public KeyChoiceCase getKeyChoiceCase() {
        // Converts the stored number through forNumber; the shown code only ever stores 0 to 14,
        // so the result is never null here.
        return KeyChoiceCase.forNumber(keyChoiceCase_);
    }

    /**
     * Field number of account_id_key; hashCode mixes it in, and on the wire it forms tag 10, that
     * is (1 << 3) | 2 for a length-delimited message.
     */
    public static final int ACCOUNT_ID_KEY_FIELD_NUMBER = 1;

    /**
     * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
     *
     * @return Whether the accountIdKey field is set.
     */
    @Override
    public boolean hasAccountIdKey() {
        // True only while account_id_key is the active alternative; setting any other alternative
        // makes it false, because all fourteen share keyChoiceCase_.
        return keyChoiceCase_ == 1;
    }

    /**
     * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
     *
     * @return The accountIdKey.
     */
    @Override
    public AccountID getAccountIdKey() {
        // The cast holds because case 1 is only ever paired with an AccountID; with any other case
        // the shared default instance is returned, never null.
        if (keyChoiceCase_ == 1) {
            return (AccountID) keyChoice_;
        }
        return AccountID.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
     */
    @Override
    public AccountIDOrBuilder getAccountIdKeyOrBuilder() {
        // The message is immutable, so the stored AccountID itself serves as the read-only view;
        // an inactive field yields the default AccountID.
        if (keyChoiceCase_ == 1) {
            return (AccountID) keyChoice_;
        }
        return AccountID.getDefaultInstance();
    }

    /**
     * Field number of token_relationship_key; its wire tag is (2 << 3) | 2 = 18.
     */
    public static final int TOKEN_RELATIONSHIP_KEY_FIELD_NUMBER = 2;

    /**
     * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
     *
     * @return Whether the tokenRelationshipKey field is set.
     */
    @Override
    public boolean hasTokenRelationshipKey() {
        // Case 2 marks token_relationship_key as the one active alternative.
        return keyChoiceCase_ == 2;
    }

    /**
     * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
     *
     * @return The tokenRelationshipKey.
     */
    @Override
    public TokenAssociation getTokenRelationshipKey() {
        // Returns the stored TokenAssociation only for case 2; otherwise the default
        // TokenAssociation stands in, so callers can read its fields without a null check.
        if (keyChoiceCase_ == 2) {
            return (TokenAssociation) keyChoice_;
        }
        return TokenAssociation.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
     */
    @Override
    public TokenAssociationOrBuilder getTokenRelationshipKeyOrBuilder() {
        // Same lookup as getTokenRelationshipKey, typed as the read-only interface.
        if (keyChoiceCase_ == 2) {
            return (TokenAssociation) keyChoice_;
        }
        return TokenAssociation.getDefaultInstance();
    }

    /**
     * Field number of entity_number_key; its wire tag is (3 << 3) | 2 = 26.
     */
    public static final int ENTITY_NUMBER_KEY_FIELD_NUMBER = 3;

    /**
     * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
     *
     * @return Whether the entityNumberKey field is set.
     */
    @Override
    public boolean hasEntityNumberKey() {
        // Case 3 marks entity_number_key active; a UInt64Value holding 0 still counts as set here,
        // because presence comes from the case and not from the value.
        return keyChoiceCase_ == 3;
    }

    /**
     * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
     *
     * @return The entityNumberKey.
     */
    @Override
    public UInt64Value getEntityNumberKey() {
        // For case 3 the stored UInt64Value is returned; otherwise the default wrapper, whose
        // value reads as 0, so a caller cannot tell "unset" from "set to 0" without
        // hasEntityNumberKey.
        if (keyChoiceCase_ == 3) {
            return (UInt64Value) keyChoice_;
        }
        return UInt64Value.getDefaultInstance();
    }

    /**
     * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
     */
    @Override
    public UInt64ValueOrBuilder getEntityNumberKeyOrBuilder() {
        // Read-only view of the same UInt64Value, or the default wrapper when case 3 is not
        // active.
        if (keyChoiceCase_ == 3) {
            return (UInt64Value) keyChoice_;
        }
        return UInt64Value.getDefaultInstance();
    }

    /**
     * Field number of file_id_key; its wire tag is (4 << 3) | 2 = 34.
     */
    public static final int FILE_ID_KEY_FIELD_NUMBER = 4;

    /**
     * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
     *
     * @return Whether the fileIdKey field is set.
     */
    @Override
    public boolean hasFileIdKey() {
        // Case 4 marks file_id_key active.
        return keyChoiceCase_ == 4;
    }

    /**
     * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
     *
     * @return The fileIdKey.
     */
    @Override
    public FileID getFileIdKey() {
        // Cast guarded by case 4; any other case falls back to the default FileID.
        if (keyChoiceCase_ == 4) {
            return (FileID) keyChoice_;
        }
        return FileID.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
     */
    @Override
    public FileIDOrBuilder getFileIdKeyOrBuilder() {
        // Returns the stored FileID as its read-only interface, or the default FileID when case 4
        // is not active.
        if (keyChoiceCase_ == 4) {
            return (FileID) keyChoice_;
        }
        return FileID.getDefaultInstance();
    }

    /**
     * Field number of nft_id_key; its wire tag is (5 << 3) | 2 = 42.
     */
    public static final int NFT_ID_KEY_FIELD_NUMBER = 5;

    /**
     * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
     *
     * @return Whether the nftIdKey field is set.
     */
    @Override
    public boolean hasNftIdKey() {
        // Case 5 marks nft_id_key active.
        return keyChoiceCase_ == 5;
    }

    /**
     * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
     *
     * @return The nftIdKey.
     */
    @Override
    public NftID getNftIdKey() {
        // Cast guarded by case 5; otherwise the default NftID is returned.
        if (keyChoiceCase_ == 5) {
            return (NftID) keyChoice_;
        }
        return NftID.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
     */
    @Override
    public NftIDOrBuilder getNftIdKeyOrBuilder() {
        // Read-only view of the NftID for case 5, else the default NftID.
        if (keyChoiceCase_ == 5) {
            return (NftID) keyChoice_;
        }
        return NftID.getDefaultInstance();
    }

    /**
     * Field number of proto_bytes_key; its wire tag is (6 << 3) | 2 = 50.
     */
    public static final int PROTO_BYTES_KEY_FIELD_NUMBER = 6;

    /**
     * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
     *
     * @return Whether the protoBytesKey field is set.
     */
    @Override
    public boolean hasProtoBytesKey() {
        // Case 6 marks proto_bytes_key active; a BytesValue wrapping zero bytes still counts as
        // set.
        return keyChoiceCase_ == 6;
    }

    /**
     * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
     *
     * @return The protoBytesKey.
     */
    @Override
    public BytesValue getProtoBytesKey() {
        // Returns the stored BytesValue for case 6; otherwise the default wrapper, whose bytes are
        // empty, so emptiness alone does not show whether the key was set.
        if (keyChoiceCase_ == 6) {
            return (BytesValue) keyChoice_;
        }
        return BytesValue.getDefaultInstance();
    }

    /**
     * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
     */
    @Override
    public BytesValueOrBuilder getProtoBytesKeyOrBuilder() {
        // Read-only view of the BytesValue for case 6, else the default wrapper.
        if (keyChoiceCase_ == 6) {
            return (BytesValue) keyChoice_;
        }
        return BytesValue.getDefaultInstance();
    }

    /**
     * Field number of proto_long_key; its wire tag is (7 << 3) | 2 = 58.
     */
    public static final int PROTO_LONG_KEY_FIELD_NUMBER = 7;

    /**
     * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
     *
     * @return Whether the protoLongKey field is set.
     */
    @Override
    public boolean hasProtoLongKey() {
        // Case 7 marks proto_long_key active, even when the wrapped long is 0.
        return keyChoiceCase_ == 7;
    }

    /**
     * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
     *
     * @return The protoLongKey.
     */
    @Override
    public Int64Value getProtoLongKey() {
        // Returns the stored Int64Value for case 7; otherwise the default wrapper, whose value
        // reads as 0.
        if (keyChoiceCase_ == 7) {
            return (Int64Value) keyChoice_;
        }
        return Int64Value.getDefaultInstance();
    }

    /**
     * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
     */
    @Override
    public Int64ValueOrBuilder getProtoLongKeyOrBuilder() {
        // Read-only view of the Int64Value for case 7, else the default wrapper.
        if (keyChoiceCase_ == 7) {
            return (Int64Value) keyChoice_;
        }
        return Int64Value.getDefaultInstance();
    }

    /**
     * Field number of proto_string_key; its wire tag is (8 << 3) | 2 = 66.
     */
    public static final int PROTO_STRING_KEY_FIELD_NUMBER = 8;

    /**
     * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
     *
     * @return Whether the protoStringKey field is set.
     */
    @Override
    public boolean hasProtoStringKey() {
        // Case 8 marks proto_string_key active, even for an empty string.
        return keyChoiceCase_ == 8;
    }

    /**
     * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
     *
     * @return The protoStringKey.
     */
    @Override
    public StringValue getProtoStringKey() {
        // Returns the stored StringValue for case 8; otherwise the default wrapper, whose string
        // is empty.
        if (keyChoiceCase_ == 8) {
            return (StringValue) keyChoice_;
        }
        return StringValue.getDefaultInstance();
    }

    /**
     * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
     */
    @Override
    public StringValueOrBuilder getProtoStringKeyOrBuilder() {
        // Read-only view of the StringValue for case 8, else the default wrapper.
        if (keyChoiceCase_ == 8) {
            return (StringValue) keyChoice_;
        }
        return StringValue.getDefaultInstance();
    }

    /**
     * Field number of schedule_id_key; its wire tag is (9 << 3) | 2 = 74.
     */
    public static final int SCHEDULE_ID_KEY_FIELD_NUMBER = 9;

    /**
     * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
     *
     * @return Whether the scheduleIdKey field is set.
     */
    @Override
    public boolean hasScheduleIdKey() {
        // Case 9 marks schedule_id_key active.
        return keyChoiceCase_ == 9;
    }

    /**
     * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
     *
     * @return The scheduleIdKey.
     */
    @Override
    public ScheduleID getScheduleIdKey() {
        // Cast guarded by case 9; otherwise the default ScheduleID is returned.
        if (keyChoiceCase_ == 9) {
            return (ScheduleID) keyChoice_;
        }
        return ScheduleID.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
     */
    @Override
    public ScheduleIDOrBuilder getScheduleIdKeyOrBuilder() {
        // Read-only view of the ScheduleID for case 9, else the default.
        if (keyChoiceCase_ == 9) {
            return (ScheduleID) keyChoice_;
        }
        return ScheduleID.getDefaultInstance();
    }

    /**
     * Field number of slot_key_key; its wire tag is (10 << 3) | 2 = 82.
     */
    public static final int SLOT_KEY_KEY_FIELD_NUMBER = 10;

    /**
     * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
     *
     * @return Whether the slotKeyKey field is set.
     */
    @Override
    public boolean hasSlotKeyKey() {
        // Case 10 marks slot_key_key active.
        return keyChoiceCase_ == 10;
    }

    /**
     * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
     *
     * @return The slotKeyKey.
     */
    @Override
    public SlotKey getSlotKeyKey() {
        // Cast guarded by case 10; otherwise the default SlotKey is returned.
        if (keyChoiceCase_ == 10) {
            return (SlotKey) keyChoice_;
        }
        return SlotKey.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
     */
    @Override
    public SlotKeyOrBuilder getSlotKeyKeyOrBuilder() {
        // Read-only view of the SlotKey for case 10, else the default.
        if (keyChoiceCase_ == 10) {
            return (SlotKey) keyChoice_;
        }
        return SlotKey.getDefaultInstance();
    }

    /**
     * Field number of token_id_key; its wire tag is (11 << 3) | 2 = 90.
     */
    public static final int TOKEN_ID_KEY_FIELD_NUMBER = 11;

    /**
     * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
     *
     * @return Whether the tokenIdKey field is set.
     */
    @Override
    public boolean hasTokenIdKey() {
        // Case 11 marks token_id_key active.
        return keyChoiceCase_ == 11;
    }

    /**
     * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
     *
     * @return The tokenIdKey.
     */
    @Override
    public TokenID getTokenIdKey() {
        // Cast guarded by case 11; otherwise the default TokenID is returned.
        if (keyChoiceCase_ == 11) {
            return (TokenID) keyChoice_;
        }
        return TokenID.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
     */
    @Override
    public TokenIDOrBuilder getTokenIdKeyOrBuilder() {
        // Read-only view of the TokenID for case 11, else the default.
        if (keyChoiceCase_ == 11) {
            return (TokenID) keyChoice_;
        }
        return TokenID.getDefaultInstance();
    }

    /**
     * Field number of topic_id_key; its wire tag is (12 << 3) | 2 = 98.
     */
    public static final int TOPIC_ID_KEY_FIELD_NUMBER = 12;

    /**
     * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
     *
     * @return Whether the topicIdKey field is set.
     */
    @Override
    public boolean hasTopicIdKey() {
        // Case 12 marks topic_id_key active.
        return keyChoiceCase_ == 12;
    }

    /**
     * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
     *
     * @return The topicIdKey.
     */
    @Override
    public TopicID getTopicIdKey() {
        // Cast guarded by case 12; otherwise the default TopicID is returned.
        if (keyChoiceCase_ == 12) {
            return (TopicID) keyChoice_;
        }
        return TopicID.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
     */
    @Override
    public TopicIDOrBuilder getTopicIdKeyOrBuilder() {
        // Read-only view of the TopicID for case 12, else the default.
        if (keyChoiceCase_ == 12) {
            return (TopicID) keyChoice_;
        }
        return TopicID.getDefaultInstance();
    }

    /**
     * Field number of contract_id_key; its wire tag is (13 << 3) | 2 = 106.
     */
    public static final int CONTRACT_ID_KEY_FIELD_NUMBER = 13;

    /**
     * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
     *
     * @return Whether the contractIdKey field is set.
     */
    @Override
    public boolean hasContractIdKey() {
        // Case 13 marks contract_id_key active.
        return keyChoiceCase_ == 13;
    }

    /**
     * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
     *
     * @return The contractIdKey.
     */
    @Override
    public ContractID getContractIdKey() {
        // Cast guarded by case 13; otherwise the default ContractID is returned.
        if (keyChoiceCase_ == 13) {
            return (ContractID) keyChoice_;
        }
        return ContractID.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
     */
    @Override
    public ContractIDOrBuilder getContractIdKeyOrBuilder() {
        // Read-only view of the ContractID for case 13, else the default.
        if (keyChoiceCase_ == 13) {
            return (ContractID) keyChoice_;
        }
        return ContractID.getDefaultInstance();
    }

    /**
     * Field number of pending_airdrop_id_key, the highest in the oneof; its wire tag is (14 << 3)
     * | 2 = 114.
     */
    public static final int PENDING_AIRDROP_ID_KEY_FIELD_NUMBER = 14;

    /**
     * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
     *
     * @return Whether the pendingAirdropIdKey field is set.
     */
    @Override
    public boolean hasPendingAirdropIdKey() {
        // Case 14 marks pending_airdrop_id_key active.
        return keyChoiceCase_ == 14;
    }

    /**
     * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
     *
     * @return The pendingAirdropIdKey.
     */
    @Override
    public PendingAirdropId getPendingAirdropIdKey() {
        // Cast guarded by case 14; otherwise the default PendingAirdropId is returned.
        if (keyChoiceCase_ == 14) {
            return (PendingAirdropId) keyChoice_;
        }
        return PendingAirdropId.getDefaultInstance();
    }

    /**
     * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
     */
    @Override
    public PendingAirdropIdOrBuilder getPendingAirdropIdKeyOrBuilder() {
        // Read-only view of the PendingAirdropId for case 14, else the default.
        if (keyChoiceCase_ == 14) {
            return (PendingAirdropId) keyChoice_;
        }
        return PendingAirdropId.getDefaultInstance();
    }

    /**
     * Caches the initialization check: -1 means not yet computed, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // Reads the cache once into a local so that the checks below see one consistent value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // This message has no required fields to test, so the first call records 1 and every call
        // returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes the single active alternative under its own field number; since keyChoiceCase_
        // holds one value, at most one of these fourteen branches runs, and case 0 writes no key
        // field at all.
        if (keyChoiceCase_ == 1) {
            output.writeMessage(1, (AccountID) keyChoice_);
        }
        if (keyChoiceCase_ == 2) {
            output.writeMessage(2, (TokenAssociation) keyChoice_);
        }
        if (keyChoiceCase_ == 3) {
            output.writeMessage(3, (UInt64Value) keyChoice_);
        }
        if (keyChoiceCase_ == 4) {
            output.writeMessage(4, (FileID) keyChoice_);
        }
        if (keyChoiceCase_ == 5) {
            output.writeMessage(5, (NftID) keyChoice_);
        }
        if (keyChoiceCase_ == 6) {
            output.writeMessage(6, (BytesValue) keyChoice_);
        }
        if (keyChoiceCase_ == 7) {
            output.writeMessage(7, (Int64Value) keyChoice_);
        }
        if (keyChoiceCase_ == 8) {
            output.writeMessage(8, (StringValue) keyChoice_);
        }
        if (keyChoiceCase_ == 9) {
            output.writeMessage(9, (ScheduleID) keyChoice_);
        }
        if (keyChoiceCase_ == 10) {
            output.writeMessage(10, (SlotKey) keyChoice_);
        }
        if (keyChoiceCase_ == 11) {
            output.writeMessage(11, (TokenID) keyChoice_);
        }
        if (keyChoiceCase_ == 12) {
            output.writeMessage(12, (TopicID) keyChoice_);
        }
        if (keyChoiceCase_ == 13) {
            output.writeMessage(13, (ContractID) keyChoice_);
        }
        if (keyChoiceCase_ == 14) {
            output.writeMessage(14, (PendingAirdropId) keyChoice_);
        }
        // Unknown fields kept from parsing are written after the key, so data from fields this
        // class does not know survives a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; any other value is a size computed earlier, which stays valid
        // because the message never changes after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        // Only the active alternative adds bytes, matching what writeTo emits, so both methods
        // must change together if a branch is added.
        size = 0;
        if (keyChoiceCase_ == 1) {
            // computeMessageSize counts tag, length prefix and body: an AccountID of 6 bytes gives
            // 1 + 1 + 6 = 8, and a body of 200 bytes needs a 2-byte length, giving 1 + 2 + 200 =
            // 203.
            size += CodedOutputStream.computeMessageSize(1, (AccountID) keyChoice_);
        }
        if (keyChoiceCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (TokenAssociation) keyChoice_);
        }
        if (keyChoiceCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (UInt64Value) keyChoice_);
        }
        if (keyChoiceCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (FileID) keyChoice_);
        }
        if (keyChoiceCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (NftID) keyChoice_);
        }
        if (keyChoiceCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (BytesValue) keyChoice_);
        }
        if (keyChoiceCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (Int64Value) keyChoice_);
        }
        if (keyChoiceCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (StringValue) keyChoice_);
        }
        if (keyChoiceCase_ == 9) {
            size += CodedOutputStream.computeMessageSize(9, (ScheduleID) keyChoice_);
        }
        if (keyChoiceCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (SlotKey) keyChoice_);
        }
        if (keyChoiceCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (TokenID) keyChoice_);
        }
        if (keyChoiceCase_ == 12) {
            size += CodedOutputStream.computeMessageSize(12, (TopicID) keyChoice_);
        }
        if (keyChoiceCase_ == 13) {
            size += CodedOutputStream.computeMessageSize(13, (ContractID) keyChoice_);
        }
        if (keyChoiceCase_ == 14) {
            size += CodedOutputStream.computeMessageSize(14, (PendingAirdropId) keyChoice_);
        }
        // Unknown fields add their own encoded size; with no alternative and no unknown fields the
        // total is 0.
        size += getUnknownFields().getSerializedSize();
        // Stores the result so that writeTo's nested length prefixes and later size calls do not
        // recompute it.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut: a message always equals itself.
        if (obj == this) {
            return true;
        }
        // A non-MapChangeKey is handed to the base equals, which compares through descriptors and
        // reflection.
        if (!(obj instanceof MapChangeKey)) {
            return super.equals(obj);
        }
        MapChangeKey other = (MapChangeKey) obj;

        // Different alternatives make the keys unequal even when both hold empty values, for
        // example a default FileID against a default TokenID.
        if (!getKeyChoiceCase().equals(other.getKeyChoiceCase())) return false;
        // With the same case on both sides, only the active value is compared; case 0 compares
        // nothing here and leaves the decision to the unknown fields.
        switch (keyChoiceCase_) {
            case 1:
                if (!getAccountIdKey().equals(other.getAccountIdKey())) return false;
                break;
            case 2:
                if (!getTokenRelationshipKey().equals(other.getTokenRelationshipKey())) return false;
                break;
            case 3:
                if (!getEntityNumberKey().equals(other.getEntityNumberKey())) return false;
                break;
            case 4:
                if (!getFileIdKey().equals(other.getFileIdKey())) return false;
                break;
            case 5:
                if (!getNftIdKey().equals(other.getNftIdKey())) return false;
                break;
            case 6:
                if (!getProtoBytesKey().equals(other.getProtoBytesKey())) return false;
                break;
            case 7:
                if (!getProtoLongKey().equals(other.getProtoLongKey())) return false;
                break;
            case 8:
                if (!getProtoStringKey().equals(other.getProtoStringKey())) return false;
                break;
            case 9:
                if (!getScheduleIdKey().equals(other.getScheduleIdKey())) return false;
                break;
            case 10:
                if (!getSlotKeyKey().equals(other.getSlotKeyKey())) return false;
                break;
            case 11:
                if (!getTokenIdKey().equals(other.getTokenIdKey())) return false;
                break;
            case 12:
                if (!getTopicIdKey().equals(other.getTopicIdKey())) return false;
                break;
            case 13:
                if (!getContractIdKey().equals(other.getContractIdKey())) return false;
                break;
            case 14:
                if (!getPendingAirdropIdKey().equals(other.getPendingAirdropIdKey())) return false;
                break;
            case 0:
            default:
        }
        // Unknown fields take part in equality, so two keys with the same alternative but
        // different preserved unknown data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means "not computed yet", so the first call computes the hash and later calls
        // return the stored value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds with 41 and mixes in the descriptor, so messages of another type with the same
        // content hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // For the active alternative the field number and the value hash are mixed in; for
        // proto_long_key with descriptor hash d, value hash v and unknown-field hash u the result
        // is 29 * (53 * (37 * (19 * 41 + d) + 7) + v) + u.
        switch (keyChoiceCase_) {
            case 1:
                hash = (37 * hash) + ACCOUNT_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getAccountIdKey().hashCode();
                break;
            case 2:
                hash = (37 * hash) + TOKEN_RELATIONSHIP_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getTokenRelationshipKey().hashCode();
                break;
            case 3:
                hash = (37 * hash) + ENTITY_NUMBER_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getEntityNumberKey().hashCode();
                break;
            case 4:
                hash = (37 * hash) + FILE_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getFileIdKey().hashCode();
                break;
            case 5:
                hash = (37 * hash) + NFT_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getNftIdKey().hashCode();
                break;
            case 6:
                hash = (37 * hash) + PROTO_BYTES_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getProtoBytesKey().hashCode();
                break;
            case 7:
                hash = (37 * hash) + PROTO_LONG_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getProtoLongKey().hashCode();
                break;
            case 8:
                hash = (37 * hash) + PROTO_STRING_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getProtoStringKey().hashCode();
                break;
            case 9:
                hash = (37 * hash) + SCHEDULE_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getScheduleIdKey().hashCode();
                break;
            case 10:
                hash = (37 * hash) + SLOT_KEY_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getSlotKeyKey().hashCode();
                break;
            case 11:
                hash = (37 * hash) + TOKEN_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getTokenIdKey().hashCode();
                break;
            case 12:
                hash = (37 * hash) + TOPIC_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getTopicIdKey().hashCode();
                break;
            case 13:
                hash = (37 * hash) + CONTRACT_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getContractIdKey().hashCode();
                break;
            case 14:
                hash = (37 * hash) + PENDING_AIRDROP_ID_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getPendingAirdropIdKey().hashCode();
                break;
            case 0:
            default:
        }
        // Mixing in unknown fields keeps hashCode consistent with equals, which also compares
        // them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-oriented parseFrom hands its input to PARSER, which fills a fresh Builder and
     * returns buildPartial; malformed input raises InvalidProtocolBufferException carrying
     * whatever was read before the error.
     */
    public static MapChangeKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed through to mergeFrom, which rejects a null registry with a
     * NullPointerException.
     */
    public static MapChangeKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads a whole ByteString as one message; trailing bytes are not allowed to belong to
     * anything else.
     */
    public static MapChangeKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MapChangeKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the entire array as one message.
     */
    public static MapChangeKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MapChangeKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end; parseWithIOException lets a real I/O failure surface as
     * IOException instead of a protocol error.
     */
    public static MapChangeKey parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * Same as the stream variant above, with the registry passed on to the parser.
     */
    public static MapChangeKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then exactly that many bytes, so several keys can be read
     * one after another from one stream.
     */
    public static MapChangeKey parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    /**
     * Delimited read with a registry; the length prefix still bounds how much of the stream is
     * consumed.
     */
    public static MapChangeKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from an existing CodedInputStream, consuming up to its end or limit.
     */
    public static MapChangeKey parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * CodedInputStream variant that also passes the registry to the parser.
     */
    public static MapChangeKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Same as the static newBuilder, so reflective callers get a blank Builder.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the this == DEFAULT_INSTANCE branch, so this is simply
        // a new empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MapChangeKey prototype) {
        // Starts empty and merges the prototype, so the builder takes over its alternative and its
        // unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it; any other
        // instance is merged into a fresh Builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent builder is notified when this child changes, which keeps a containing builder
        // up to date.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.evnovia.hapi.block.stream.output.MapChangeKey}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MapChangeKeyOrBuilder {

        /**
         * Same descriptor as the message class, available statically on the builder.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_descriptor;
        }

        /**
         * Uses the same accessor table as the message, binding reflective access to both classes.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MapChangeKey.class, MapChangeKey.Builder.class);
        }

        // Construct using com.evnovia.hapi.block.stream.output.protoc.MapChangeKey.newBuilder()
        private Builder() {}

        /**
         * Used by newBuilderForType(parent) when this key is edited inside an enclosing builder,
         * which then hears of every change.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // The base clear resets the unknown fields; each sub-builder that exists is emptied
            // but kept, and a later getXFieldBuilder reuses it.
            super.clear();
            // Resets the bit set; the oneof below is tracked by keyChoiceCase_, not by these bits.
            bitField0_ = 0;
            if (accountIdKeyBuilder_ != null) {
                accountIdKeyBuilder_.clear();
            }
            if (tokenRelationshipKeyBuilder_ != null) {
                tokenRelationshipKeyBuilder_.clear();
            }
            if (entityNumberKeyBuilder_ != null) {
                entityNumberKeyBuilder_.clear();
            }
            if (fileIdKeyBuilder_ != null) {
                fileIdKeyBuilder_.clear();
            }
            if (nftIdKeyBuilder_ != null) {
                nftIdKeyBuilder_.clear();
            }
            if (protoBytesKeyBuilder_ != null) {
                protoBytesKeyBuilder_.clear();
            }
            if (protoLongKeyBuilder_ != null) {
                protoLongKeyBuilder_.clear();
            }
            if (protoStringKeyBuilder_ != null) {
                protoStringKeyBuilder_.clear();
            }
            if (scheduleIdKeyBuilder_ != null) {
                scheduleIdKeyBuilder_.clear();
            }
            if (slotKeyKeyBuilder_ != null) {
                slotKeyKeyBuilder_.clear();
            }
            if (tokenIdKeyBuilder_ != null) {
                tokenIdKeyBuilder_.clear();
            }
            if (topicIdKeyBuilder_ != null) {
                topicIdKeyBuilder_.clear();
            }
            if (contractIdKeyBuilder_ != null) {
                contractIdKeyBuilder_.clear();
            }
            if (pendingAirdropIdKeyBuilder_ != null) {
                pendingAirdropIdKeyBuilder_.clear();
            }
            // Dropping the case after clearing the sub-builders leaves the builder equal to a
            // fresh one, so every getX returns its default instance.
            keyChoiceCase_ = 0;
            keyChoice_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            // Same descriptor as the message type, for reflective callers holding only the
            // builder.
            return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeKey_descriptor;
        }

        @Override
        public MapChangeKey getDefaultInstanceForType() {
            // The empty MapChangeKey, which is what a fresh Builder would build.
            return MapChangeKey.getDefaultInstance();
        }

        @Override
        public MapChangeKey build() {
            // Builds first, then checks initialization; MapChangeKey.isInitialized has no required
            // fields to test and returns true, so build and buildPartial give the same message
            // here.
            MapChangeKey result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MapChangeKey buildPartial() {
            // The constructor copies this builder's unknown fields; the oneof is copied in the
            // next steps.
            MapChangeKey result = new MapChangeKey(this);
            // Only a nonzero bit set goes through buildPartial0; clear sets it to 0.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Transfers the active alternative whether it is held directly in keyChoice_ or inside
            // a sub-builder.
            buildPartialOneofs(result);
            // onBuilt tells the base builder that a message was produced from its current state.
            onBuilt();
            return result;
        }

        private void buildPartial0(MapChangeKey result) {
            int from_bitField0_ = bitField0_;
        }

        private void buildPartialOneofs(MapChangeKey result) {
            // Copying case and value first covers alternatives held directly in keyChoice_ by a
            // set or merge call made without a sub-builder.
            result.keyChoiceCase_ = keyChoiceCase_;
            result.keyChoice_ = this.keyChoice_;
            // Once a sub-builder took over, keyChoice_ is null (the FieldBuilder methods null it),
            // so the value must be built from that sub-builder; only the block whose number
            // matches the case runs, e.g. case 1 with accountIdKeyBuilder_ present yields a built
            // AccountID.
            if (keyChoiceCase_ == 1 && accountIdKeyBuilder_ != null) {
                result.keyChoice_ = accountIdKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 2 && tokenRelationshipKeyBuilder_ != null) {
                result.keyChoice_ = tokenRelationshipKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 3 && entityNumberKeyBuilder_ != null) {
                result.keyChoice_ = entityNumberKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 4 && fileIdKeyBuilder_ != null) {
                result.keyChoice_ = fileIdKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 5 && nftIdKeyBuilder_ != null) {
                result.keyChoice_ = nftIdKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 6 && protoBytesKeyBuilder_ != null) {
                result.keyChoice_ = protoBytesKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 7 && protoLongKeyBuilder_ != null) {
                result.keyChoice_ = protoLongKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 8 && protoStringKeyBuilder_ != null) {
                result.keyChoice_ = protoStringKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 9 && scheduleIdKeyBuilder_ != null) {
                result.keyChoice_ = scheduleIdKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 10 && slotKeyKeyBuilder_ != null) {
                result.keyChoice_ = slotKeyKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 11 && tokenIdKeyBuilder_ != null) {
                result.keyChoice_ = tokenIdKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 12 && topicIdKeyBuilder_ != null) {
                result.keyChoice_ = topicIdKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 13 && contractIdKeyBuilder_ != null) {
                result.keyChoice_ = contractIdKeyBuilder_.build();
            }
            if (keyChoiceCase_ == 14 && pendingAirdropIdKeyBuilder_ != null) {
                result.keyChoice_ = pendingAirdropIdKeyBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            // Delegates to the base clone; the result is typed as this Builder.
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            // The reflective setters below only delegate to the base builder, which resolves
            // fields through the accessor table returned by internalGetFieldAccessorTable.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            // Reflective oneof clearing; the base builder does the work through the accessor
            // table.
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another MapChangeKey takes the typed path below; any other Message is merged field
            // by field through descriptors by the base class.
            if (other instanceof MapChangeKey) {
                return mergeFrom((MapChangeKey) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MapChangeKey other) {
            // Merging the default instance changes nothing, as it has no alternative and no
            // unknown fields, so the method returns at once without calling onChanged.
            if (other == MapChangeKey.getDefaultInstance()) return this;
            // Only the other message's active alternative is merged: into ours if ours is the same
            // alternative, replacing ours otherwise; e.g. ours holds proto_long_key and other
            // holds proto_string_key, so the result holds only proto_string_key.
            switch (other.getKeyChoiceCase()) {
                case ACCOUNT_ID_KEY: {
                    mergeAccountIdKey(other.getAccountIdKey());
                    break;
                }
                case TOKEN_RELATIONSHIP_KEY: {
                    mergeTokenRelationshipKey(other.getTokenRelationshipKey());
                    break;
                }
                case ENTITY_NUMBER_KEY: {
                    mergeEntityNumberKey(other.getEntityNumberKey());
                    break;
                }
                case FILE_ID_KEY: {
                    mergeFileIdKey(other.getFileIdKey());
                    break;
                }
                case NFT_ID_KEY: {
                    mergeNftIdKey(other.getNftIdKey());
                    break;
                }
                case PROTO_BYTES_KEY: {
                    mergeProtoBytesKey(other.getProtoBytesKey());
                    break;
                }
                case PROTO_LONG_KEY: {
                    mergeProtoLongKey(other.getProtoLongKey());
                    break;
                }
                case PROTO_STRING_KEY: {
                    mergeProtoStringKey(other.getProtoStringKey());
                    break;
                }
                case SCHEDULE_ID_KEY: {
                    mergeScheduleIdKey(other.getScheduleIdKey());
                    break;
                }
                case SLOT_KEY_KEY: {
                    mergeSlotKeyKey(other.getSlotKeyKey());
                    break;
                }
                case TOKEN_ID_KEY: {
                    mergeTokenIdKey(other.getTokenIdKey());
                    break;
                }
                case TOPIC_ID_KEY: {
                    mergeTopicIdKey(other.getTopicIdKey());
                    break;
                }
                case CONTRACT_ID_KEY: {
                    mergeContractIdKey(other.getContractIdKey());
                    break;
                }
                case PENDING_AIRDROP_ID_KEY: {
                    mergePendingAirdropIdKey(other.getPendingAirdropIdKey());
                    break;
                }
                case KEYCHOICE_NOT_SET: {
                    break;
                }
            }
            // The other message's unknown fields are added to ours, so both sets survive.
            this.mergeUnknownFields(other.getUnknownFields());
            // Signals the change once after the whole merge, not per field.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected before any byte is read, so the builder is left
            // untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                // Loops until readTag reports the end of input or an end-group tag stops it.
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type; every field here is a message,
                    // so wire type 2 appears throughout.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input has no more bytes, which is the normal end of a
                        // message.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = (1 << 3) | 2. readMessage merges the bytes into the account
                        // sub-builder, so if field 1 appears twice, the second copy merges into
                        // the first instead of replacing it.
                        case 10: {
                            input.readMessage(getAccountIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 1;
                            break;
                        } // case 10
                        // Tag 18 = (2 << 3) | 2, read into the token relationship sub-builder;
                        // reaching this tag after a different field switches the case to 2, so the
                        // last alternative in the input wins.
                        case 18: {
                            input.readMessage(getTokenRelationshipKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 2;
                            break;
                        } // case 18
                        // Tag 26 = (3 << 3) | 2, read into the UInt64Value sub-builder for
                        // entity_number_key.
                        case 26: {
                            input.readMessage(getEntityNumberKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 3;
                            break;
                        } // case 26
                        // Tag 34 = (4 << 3) | 2, read into the FileID sub-builder.
                        case 34: {
                            input.readMessage(getFileIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 4;
                            break;
                        } // case 34
                        // Tag 42 = (5 << 3) | 2, read into the NftID sub-builder.
                        case 42: {
                            input.readMessage(getNftIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 5;
                            break;
                        } // case 42
                        // Tag 50 = (6 << 3) | 2, read into the BytesValue sub-builder for
                        // proto_bytes_key.
                        case 50: {
                            input.readMessage(getProtoBytesKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 6;
                            break;
                        } // case 50
                        // Tag 58 = (7 << 3) | 2, read into the Int64Value sub-builder for
                        // proto_long_key.
                        case 58: {
                            input.readMessage(getProtoLongKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 7;
                            break;
                        } // case 58
                        // Tag 66 = (8 << 3) | 2, read into the StringValue sub-builder for
                        // proto_string_key.
                        case 66: {
                            input.readMessage(getProtoStringKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 8;
                            break;
                        } // case 66
                        // Tag 74 = (9 << 3) | 2, read into the ScheduleID sub-builder.
                        case 74: {
                            input.readMessage(getScheduleIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 9;
                            break;
                        } // case 74
                        // Tag 82 = (10 << 3) | 2, read into the SlotKey sub-builder.
                        case 82: {
                            input.readMessage(getSlotKeyKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 10;
                            break;
                        } // case 82
                        // Tag 90 = (11 << 3) | 2, read into the TokenID sub-builder.
                        case 90: {
                            input.readMessage(getTokenIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 11;
                            break;
                        } // case 90
                        // Tag 98 = (12 << 3) | 2, read into the TopicID sub-builder.
                        case 98: {
                            input.readMessage(getTopicIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 12;
                            break;
                        } // case 98
                        // Tag 106 = (13 << 3) | 2, read into the ContractID sub-builder.
                        case 106: {
                            input.readMessage(getContractIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 13;
                            break;
                        } // case 106
                        // Tag 114 = (14 << 3) | 2, read into the PendingAirdropId sub-builder.
                        case 114: {
                            input.readMessage(getPendingAirdropIdKeyFieldBuilder().getBuilder(), extensionRegistry);
                            keyChoiceCase_ = 14;
                            break;
                        } // case 114
                        // Any other tag, including a known field number with an unexpected wire
                        // type such as 8 (field 1, varint), is kept as an unknown field; a false
                        // return means an end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protocol error wraps a real I/O failure, that IOException is rethrown;
                // otherwise the InvalidProtocolBufferException itself propagates.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so whatever was read before the error stays in the builder
                // and listeners are still told of the change.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The builder's own copy of the oneof case, separate from any message's; 0 means no
         * alternative.
         */
        private int keyChoiceCase_ = 0;
        /**
         * Holds the active value only while no sub-builder owns it; it is set to null when a
         * FieldBuilder method takes over.
         */
        private Object keyChoice_;

        public KeyChoiceCase getKeyChoiceCase() {
            // Converts the builder's case number; only 0 to 14 are ever stored, so this does not
            // return null.
            return KeyChoiceCase.forNumber(keyChoiceCase_);
        }

        public Builder clearKeyChoice() {
            // Sub-builders are left as they are; every getter checks the case first, so all of
            // them report defaults afterwards.
            keyChoiceCase_ = 0;
            keyChoice_ = null;
            onChanged();
            return this;
        }

        /**
         * Zeroed by clear and tested in buildPartial; the oneof fields do not use it, since they
         * track presence through keyChoiceCase_.
         */
        private int bitField0_;

        /**
         * Created lazily by getAccountIdKeyFieldBuilder; once it exists it, not keyChoice_, holds
         * the account value, and it stays allocated across case switches until clear() empties it.
         */
        private SingleFieldBuilderV3<
                        AccountID,
                        AccountID.Builder,
                        AccountIDOrBuilder>
                accountIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         *
         * @return Whether the accountIdKey field is set.
         */
        @Override
        public boolean hasAccountIdKey() {
            // Reads the builder's own case, so a bare getAccountIdKeyBuilder() call is enough to
            // make this true.
            return keyChoiceCase_ == 1;
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         *
         * @return The accountIdKey.
         */
        @Override
        public AccountID getAccountIdKey() {
            // With a sub-builder, the value is built from it through getMessage, because
            // keyChoice_ was nulled when the sub-builder took over; otherwise keyChoice_ is cast
            // directly.
            if (accountIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 1) {
                    return (AccountID) keyChoice_;
                }
                return AccountID.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 1) {
                    return accountIdKeyBuilder_.getMessage();
                }
                return AccountID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         */
        public Builder setAccountIdKey(AccountID value) {
            // Without a sub-builder a null value is refused here; with one, the value goes into
            // that sub-builder and keyChoice_ is left as it is.
            if (accountIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                accountIdKeyBuilder_.setMessage(value);
            }
            // Setting the case after storing means any other alternative stops counting at once;
            // buildPartialOneofs ignores its leftover value.
            keyChoiceCase_ = 1;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         */
        public Builder setAccountIdKey(AccountID.Builder builderForValue) {
            // builderForValue is built right away, so later edits to it do not reach this builder.
            if (accountIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                accountIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 1;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         */
        public Builder mergeAccountIdKey(AccountID value) {
            // Merges field by field only when account_id_key is already active; otherwise value
            // simply replaces whatever alternative was set.
            if (accountIdKeyBuilder_ == null) {
                // The identity test against the default instance skips the copy and merge when the
                // stored AccountID is empty, since merging into an empty message would equal value
                // itself.
                if (keyChoiceCase_ == 1 && keyChoice_ != AccountID.getDefaultInstance()) {
                    keyChoice_ = AccountID.newBuilder((AccountID) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // On the sub-builder path the same rule holds: merge into its content for case 1,
                // otherwise overwrite it with setMessage so fields from an account value set
                // earlier do not carry over.
                if (keyChoiceCase_ == 1) {
                    accountIdKeyBuilder_.mergeFrom(value);
                } else {
                    accountIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 1;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         */
        public Builder clearAccountIdKey() {
            // Leaves the oneof alone when another alternative is active, so clearing an inactive
            // key never wipes the current one.
            if (accountIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 1) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 1) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // The sub-builder is emptied even when case 1 was not active, so a later
                // getAccountIdKeyBuilder starts from a blank AccountID.
                accountIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         */
        public AccountID.Builder getAccountIdKeyBuilder() {
            // Goes through getAccountIdKeyFieldBuilder, which makes account_id_key the active
            // case; edits to the returned builder appear in the next build.
            return getAccountIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         */
        @Override
        public AccountIDOrBuilder getAccountIdKeyOrBuilder() {
            // When a sub-builder exists, its live view is returned, so reads reflect later edits
            // without building.
            if ((keyChoiceCase_ == 1) && (accountIdKeyBuilder_ != null)) {
                return accountIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 1) {
                    return (AccountID) keyChoice_;
                }
                return AccountID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.AccountID account_id_key = 1;</code>
         */
        private SingleFieldBuilderV3<
                        AccountID,
                        AccountID.Builder,
                        AccountIDOrBuilder>
                getAccountIdKeyFieldBuilder() {
            // On first use, seeds the sub-builder with the current AccountID when case 1 is
            // active, else with the default instance, and then nulls keyChoice_ so that the value
            // has one owner.
            if (accountIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 1)) {
                    keyChoice_ = AccountID.getDefaultInstance();
                }
                // getParentForChildren routes the sub-builder's change notices back to this
                // builder, and isClean hands over this builder's current clean state.
                accountIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (AccountID) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            // Setting the case on every call, not just the first, is what makes
            // getAccountIdKeyBuilder switch the oneof to account_id_key.
            keyChoiceCase_ = 1;
            onChanged();
            return accountIdKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for token_relationship_key; while it exists, the
         * TokenAssociation value lives here instead of in keyChoice_.
         */
        private SingleFieldBuilderV3<
                        TokenAssociation,
                        TokenAssociation.Builder,
                        TokenAssociationOrBuilder>
                tokenRelationshipKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         *
         * @return Whether the tokenRelationshipKey field is set.
         */
        @Override
        public boolean hasTokenRelationshipKey() {
            // True while case 2 is active, including right after getTokenRelationshipKeyBuilder.
            return keyChoiceCase_ == 2;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         *
         * @return The tokenRelationshipKey.
         */
        @Override
        public TokenAssociation getTokenRelationshipKey() {
            // Builds from the sub-builder when one exists, since keyChoice_ is null then;
            // otherwise keyChoice_ is cast; any other case yields the default.
            if (tokenRelationshipKeyBuilder_ == null) {
                if (keyChoiceCase_ == 2) {
                    return (TokenAssociation) keyChoice_;
                }
                return TokenAssociation.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 2) {
                    return tokenRelationshipKeyBuilder_.getMessage();
                }
                return TokenAssociation.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         */
        public Builder setTokenRelationshipKey(TokenAssociation value) {
            // A null value is refused only on the path without a sub-builder; with one, setMessage
            // receives it.
            if (tokenRelationshipKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                tokenRelationshipKeyBuilder_.setMessage(value);
            }
            // Switching to case 2 after storing drops any alternative set before.
            keyChoiceCase_ = 2;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         */
        public Builder setTokenRelationshipKey(TokenAssociation.Builder builderForValue) {
            // builderForValue is turned into a message immediately, detaching it from this
            // builder.
            if (tokenRelationshipKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                tokenRelationshipKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 2;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         */
        public Builder mergeTokenRelationshipKey(TokenAssociation value) {
            // Merges into the stored TokenAssociation only when case 2 is active and the stored
            // value is not the shared default; otherwise value replaces the current alternative.
            if (tokenRelationshipKeyBuilder_ == null) {
                if (keyChoiceCase_ == 2 && keyChoice_ != TokenAssociation.getDefaultInstance()) {
                    keyChoice_ = TokenAssociation.newBuilder((TokenAssociation) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merges into the sub-builder for case 2; for any other case setMessage overwrites
                // its earlier content.
                if (keyChoiceCase_ == 2) {
                    tokenRelationshipKeyBuilder_.mergeFrom(value);
                } else {
                    tokenRelationshipKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 2;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         */
        public Builder clearTokenRelationshipKey() {
            // Resets the oneof only when case 2 is the active one; clearing it while, say, case 5
            // is active leaves the NftID in place.
            if (tokenRelationshipKeyBuilder_ == null) {
                if (keyChoiceCase_ == 2) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 2) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Empties the sub-builder regardless of the case, so its old content cannot come
                // back through getTokenRelationshipKeyBuilder.
                tokenRelationshipKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         */
        public TokenAssociation.Builder getTokenRelationshipKeyBuilder() {
            // Activates case 2 as a side effect and returns a builder whose edits reach the next
            // build.
            return getTokenRelationshipKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         */
        @Override
        public TokenAssociationOrBuilder getTokenRelationshipKeyOrBuilder() {
            // Live view through the sub-builder when it exists and case 2 is active; else the
            // stored value or the default.
            if ((keyChoiceCase_ == 2) && (tokenRelationshipKeyBuilder_ != null)) {
                return tokenRelationshipKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 2) {
                    return (TokenAssociation) keyChoice_;
                }
                return TokenAssociation.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenAssociation token_relationship_key = 2;</code>
         */
        private SingleFieldBuilderV3<
                        TokenAssociation,
                        TokenAssociation.Builder,
                        TokenAssociationOrBuilder>
                getTokenRelationshipKeyFieldBuilder() {
            // First call seeds the sub-builder from the stored value if case 2 is active, else
            // from the default, then nulls keyChoice_; every call sets case 2.
            if (tokenRelationshipKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 2)) {
                    keyChoice_ = TokenAssociation.getDefaultInstance();
                }
                tokenRelationshipKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (TokenAssociation) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 2;
            onChanged();
            return tokenRelationshipKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for entity_number_key, wrapping a UInt64Value.
         */
        private SingleFieldBuilderV3<
                        UInt64Value,
                        UInt64Value.Builder,
                        UInt64ValueOrBuilder>
                entityNumberKeyBuilder_;

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         *
         * @return Whether the entityNumberKey field is set.
         */
        @Override
        public boolean hasEntityNumberKey() {
            // True for case 3, even if the wrapped number is 0.
            return keyChoiceCase_ == 3;
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         *
         * @return The entityNumberKey.
         */
        @Override
        public UInt64Value getEntityNumberKey() {
            // Reads from the sub-builder if present, else from keyChoice_; inactive case 3 returns
            // the default wrapper, whose value is 0.
            if (entityNumberKeyBuilder_ == null) {
                if (keyChoiceCase_ == 3) {
                    return (UInt64Value) keyChoice_;
                }
                return UInt64Value.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 3) {
                    return entityNumberKeyBuilder_.getMessage();
                }
                return UInt64Value.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         */
        public Builder setEntityNumberKey(UInt64Value value) {
            // Null is refused on the direct path; the sub-builder path passes value to setMessage.
            if (entityNumberKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                entityNumberKeyBuilder_.setMessage(value);
            }
            // Makes entity_number_key the only active alternative.
            keyChoiceCase_ = 3;
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         */
        public Builder setEntityNumberKey(UInt64Value.Builder builderForValue) {
            // Builds the given builder now, so later changes to it are not seen here.
            if (entityNumberKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                entityNumberKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 3;
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         */
        public Builder mergeEntityNumberKey(UInt64Value value) {
            // Field-wise merge into the stored wrapper only for an active, non-default case 3;
            // otherwise the incoming UInt64Value replaces the current key.
            if (entityNumberKeyBuilder_ == null) {
                if (keyChoiceCase_ == 3 && keyChoice_ != UInt64Value.getDefaultInstance()) {
                    keyChoice_ = UInt64Value.newBuilder((UInt64Value) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Same rule on the sub-builder: merge for case 3, overwrite for any other case.
                if (keyChoiceCase_ == 3) {
                    entityNumberKeyBuilder_.mergeFrom(value);
                } else {
                    entityNumberKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 3;
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         */
        public Builder clearEntityNumberKey() {
            // Only an active case 3 is reset; another active alternative survives this call.
            if (entityNumberKeyBuilder_ == null) {
                if (keyChoiceCase_ == 3) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 3) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Emptied even when inactive, so getEntityNumberKeyBuilder later starts from a
                // zero value.
                entityNumberKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         */
        public UInt64Value.Builder getEntityNumberKeyBuilder() {
            // Switches the oneof to case 3 and returns the mutable UInt64Value builder.
            return getEntityNumberKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         */
        @Override
        public UInt64ValueOrBuilder getEntityNumberKeyOrBuilder() {
            // Live sub-builder view for an active case 3, else stored value or default.
            if ((keyChoiceCase_ == 3) && (entityNumberKeyBuilder_ != null)) {
                return entityNumberKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 3) {
                    return (UInt64Value) keyChoice_;
                }
                return UInt64Value.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.UInt64Value entity_number_key = 3;</code>
         */
        private SingleFieldBuilderV3<
                        UInt64Value,
                        UInt64Value.Builder,
                        UInt64ValueOrBuilder>
                getEntityNumberKeyFieldBuilder() {
            // Seeds the sub-builder from the stored UInt64Value when case 3 is active, otherwise
            // from the default wrapper, and hands ownership to it by nulling keyChoice_.
            if (entityNumberKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 3)) {
                    keyChoice_ = UInt64Value.getDefaultInstance();
                }
                entityNumberKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (UInt64Value) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 3;
            onChanged();
            return entityNumberKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for file_id_key.
         */
        private SingleFieldBuilderV3<
                        FileID,
                        FileID.Builder,
                        FileIDOrBuilder>
                fileIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         *
         * @return Whether the fileIdKey field is set.
         */
        @Override
        public boolean hasFileIdKey() {
            // True for case 4, including after a bare getFileIdKeyBuilder call.
            return keyChoiceCase_ == 4;
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         *
         * @return The fileIdKey.
         */
        @Override
        public FileID getFileIdKey() {
            // Sub-builder first when present, because keyChoice_ is null then; otherwise cast
            // keyChoice_; other cases give the default FileID.
            if (fileIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 4) {
                    return (FileID) keyChoice_;
                }
                return FileID.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 4) {
                    return fileIdKeyBuilder_.getMessage();
                }
                return FileID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         */
        public Builder setFileIdKey(FileID value) {
            // The null check covers only the path without a sub-builder.
            if (fileIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                fileIdKeyBuilder_.setMessage(value);
            }
            // Case 4 replaces whichever alternative was active.
            keyChoiceCase_ = 4;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         */
        public Builder setFileIdKey(FileID.Builder builderForValue) {
            // Builds builderForValue now, so later edits to it stay separate.
            if (fileIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                fileIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 4;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         */
        public Builder mergeFileIdKey(FileID value) {
            // Merges into an existing, non-default FileID for case 4; otherwise the given FileID
            // takes over the key.
            if (fileIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 4 && keyChoice_ != FileID.getDefaultInstance()) {
                    keyChoice_ = FileID.newBuilder((FileID) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Sub-builder path: merge when case 4 is active, else overwrite with setMessage.
                if (keyChoiceCase_ == 4) {
                    fileIdKeyBuilder_.mergeFrom(value);
                } else {
                    fileIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 4;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         */
        public Builder clearFileIdKey() {
            // Clears the oneof only if file_id_key is the active alternative.
            if (fileIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 4) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 4) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // The sub-builder is emptied whatever the case, so stale FileID content cannot
                // reappear.
                fileIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         */
        public FileID.Builder getFileIdKeyBuilder() {
            // Makes file_id_key active and returns its mutable builder.
            return getFileIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         */
        @Override
        public FileIDOrBuilder getFileIdKeyOrBuilder() {
            // Live view for an active case 4 with a sub-builder; otherwise the stored value or the
            // default.
            if ((keyChoiceCase_ == 4) && (fileIdKeyBuilder_ != null)) {
                return fileIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 4) {
                    return (FileID) keyChoice_;
                }
                return FileID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.FileID file_id_key = 4;</code>
         */
        private SingleFieldBuilderV3<
                        FileID,
                        FileID.Builder,
                        FileIDOrBuilder>
                getFileIdKeyFieldBuilder() {
            // Creates the sub-builder on first use, seeded from the active FileID or the default,
            // then clears keyChoice_ so the sub-builder is the only holder.
            if (fileIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 4)) {
                    keyChoice_ = FileID.getDefaultInstance();
                }
                fileIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (FileID) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 4;
            onChanged();
            return fileIdKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for nft_id_key.
         */
        private SingleFieldBuilderV3<NftID, NftID.Builder, NftIDOrBuilder> nftIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         *
         * @return Whether the nftIdKey field is set.
         */
        @Override
        public boolean hasNftIdKey() {
            // True for case 5.
            return keyChoiceCase_ == 5;
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         *
         * @return The nftIdKey.
         */
        @Override
        public NftID getNftIdKey() {
            // Prefers the sub-builder's message when one exists; an inactive case 5 gives the
            // default NftID.
            if (nftIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 5) {
                    return (NftID) keyChoice_;
                }
                return NftID.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 5) {
                    return nftIdKeyBuilder_.getMessage();
                }
                return NftID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         */
        public Builder setNftIdKey(NftID value) {
            // Direct path refuses null; sub-builder path passes value through setMessage.
            if (nftIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                nftIdKeyBuilder_.setMessage(value);
            }
            // Case 5 supersedes any earlier alternative.
            keyChoiceCase_ = 5;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         */
        public Builder setNftIdKey(NftID.Builder builderForValue) {
            // The passed builder is built once here, so later edits to it have no effect.
            if (nftIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                nftIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 5;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         */
        public Builder mergeNftIdKey(NftID value) {
            // Field-wise merge only into an active, non-default NftID; otherwise value becomes the
            // key.
            if (nftIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 5 && keyChoice_ != NftID.getDefaultInstance()) {
                    keyChoice_ = NftID.newBuilder((NftID) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge into the sub-builder for case 5, overwrite it for any other case.
                if (keyChoiceCase_ == 5) {
                    nftIdKeyBuilder_.mergeFrom(value);
                } else {
                    nftIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 5;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         */
        public Builder clearNftIdKey() {
            // A no-op for the oneof unless case 5 is active.
            if (nftIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 5) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 5) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Empties the NftID sub-builder unconditionally.
                nftIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         */
        public NftID.Builder getNftIdKeyBuilder() {
            // Switches to case 5 and exposes the mutable NftID builder.
            return getNftIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         */
        @Override
        public NftIDOrBuilder getNftIdKeyOrBuilder() {
            // Live view through the sub-builder when case 5 is active and one exists.
            if ((keyChoiceCase_ == 5) && (nftIdKeyBuilder_ != null)) {
                return nftIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 5) {
                    return (NftID) keyChoice_;
                }
                return NftID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.NftID nft_id_key = 5;</code>
         */
        private SingleFieldBuilderV3<NftID, NftID.Builder, NftIDOrBuilder> getNftIdKeyFieldBuilder() {
            // First call seeds from the active NftID or the default and nulls keyChoice_; each
            // call activates case 5.
            if (nftIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 5)) {
                    keyChoice_ = NftID.getDefaultInstance();
                }
                nftIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (NftID) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 5;
            onChanged();
            return nftIdKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for proto_bytes_key, wrapping a BytesValue.
         */
        private SingleFieldBuilderV3<
                        BytesValue,
                        BytesValue.Builder,
                        BytesValueOrBuilder>
                protoBytesKeyBuilder_;

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         *
         * @return Whether the protoBytesKey field is set.
         */
        @Override
        public boolean hasProtoBytesKey() {
            // True for case 6, even for an empty byte wrapper.
            return keyChoiceCase_ == 6;
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         *
         * @return The protoBytesKey.
         */
        @Override
        public BytesValue getProtoBytesKey() {
            // Sub-builder message when present, else keyChoice_; inactive case 6 yields the
            // default wrapper with empty bytes.
            if (protoBytesKeyBuilder_ == null) {
                if (keyChoiceCase_ == 6) {
                    return (BytesValue) keyChoice_;
                }
                return BytesValue.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 6) {
                    return protoBytesKeyBuilder_.getMessage();
                }
                return BytesValue.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         */
        public Builder setProtoBytesKey(BytesValue value) {
            // Null is refused on the direct path only.
            if (protoBytesKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                protoBytesKeyBuilder_.setMessage(value);
            }
            // Case 6 replaces the previous alternative.
            keyChoiceCase_ = 6;
            return this;
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         */
        public Builder setProtoBytesKey(BytesValue.Builder builderForValue) {
            // Builds the passed builder immediately, detaching it from this one.
            if (protoBytesKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                protoBytesKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 6;
            return this;
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         */
        public Builder mergeProtoBytesKey(BytesValue value) {
            // Merges into the stored BytesValue only when case 6 is active and it is not the
            // default; otherwise value is taken as is.
            if (protoBytesKeyBuilder_ == null) {
                if (keyChoiceCase_ == 6 && keyChoice_ != BytesValue.getDefaultInstance()) {
                    keyChoice_ = BytesValue.newBuilder((BytesValue) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Sub-builder path: merge for case 6, overwrite otherwise.
                if (keyChoiceCase_ == 6) {
                    protoBytesKeyBuilder_.mergeFrom(value);
                } else {
                    protoBytesKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 6;
            return this;
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         */
        public Builder clearProtoBytesKey() {
            // Leaves other active alternatives untouched; only case 6 is reset.
            if (protoBytesKeyBuilder_ == null) {
                if (keyChoiceCase_ == 6) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 6) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Always empties the BytesValue sub-builder.
                protoBytesKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         */
        public BytesValue.Builder getProtoBytesKeyBuilder() {
            // Activates case 6 and returns the mutable BytesValue builder.
            return getProtoBytesKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         */
        @Override
        public BytesValueOrBuilder getProtoBytesKeyOrBuilder() {
            // Live sub-builder view for an active case 6, else the stored value or default.
            if ((keyChoiceCase_ == 6) && (protoBytesKeyBuilder_ != null)) {
                return protoBytesKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 6) {
                    return (BytesValue) keyChoice_;
                }
                return BytesValue.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.BytesValue proto_bytes_key = 6;</code>
         */
        private SingleFieldBuilderV3<
                        BytesValue,
                        BytesValue.Builder,
                        BytesValueOrBuilder>
                getProtoBytesKeyFieldBuilder() {
            // Seeds the sub-builder from the active BytesValue or the default wrapper, then nulls
            // keyChoice_.
            if (protoBytesKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 6)) {
                    keyChoice_ = BytesValue.getDefaultInstance();
                }
                protoBytesKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (BytesValue) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 6;
            onChanged();
            return protoBytesKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for proto_long_key, wrapping an Int64Value.
         */
        private SingleFieldBuilderV3<
                        Int64Value,
                        Int64Value.Builder,
                        Int64ValueOrBuilder>
                protoLongKeyBuilder_;

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         *
         * @return Whether the protoLongKey field is set.
         */
        @Override
        public boolean hasProtoLongKey() {
            // True for case 7, even when the wrapped long is 0.
            return keyChoiceCase_ == 7;
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         *
         * @return The protoLongKey.
         */
        @Override
        public Int64Value getProtoLongKey() {
            // Reads the sub-builder when present, else keyChoice_; inactive case 7 returns the
            // default wrapper holding 0.
            if (protoLongKeyBuilder_ == null) {
                if (keyChoiceCase_ == 7) {
                    return (Int64Value) keyChoice_;
                }
                return Int64Value.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 7) {
                    return protoLongKeyBuilder_.getMessage();
                }
                return Int64Value.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         */
        public Builder setProtoLongKey(Int64Value value) {
            // The direct path refuses a null value.
            if (protoLongKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                protoLongKeyBuilder_.setMessage(value);
            }
            // Case 7 replaces the prior alternative.
            keyChoiceCase_ = 7;
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         */
        public Builder setProtoLongKey(Int64Value.Builder builderForValue) {
            // The given builder is built at once.
            if (protoLongKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                protoLongKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 7;
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         */
        public Builder mergeProtoLongKey(Int64Value value) {
            // Field-wise merge for an active, non-default Int64Value; otherwise value replaces the
            // key; e.g. a stored case 4 FileID is dropped in favour of the long.
            if (protoLongKeyBuilder_ == null) {
                if (keyChoiceCase_ == 7 && keyChoice_ != Int64Value.getDefaultInstance()) {
                    keyChoice_ = Int64Value.newBuilder((Int64Value) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Sub-builder path: merge for case 7, overwrite for any other case.
                if (keyChoiceCase_ == 7) {
                    protoLongKeyBuilder_.mergeFrom(value);
                } else {
                    protoLongKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 7;
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         */
        public Builder clearProtoLongKey() {
            // Resets the oneof only when case 7 is active.
            if (protoLongKeyBuilder_ == null) {
                if (keyChoiceCase_ == 7) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 7) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Empties the Int64Value sub-builder regardless of case.
                protoLongKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         */
        public Int64Value.Builder getProtoLongKeyBuilder() {
            // Activates case 7 and returns its mutable builder.
            return getProtoLongKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         */
        @Override
        public Int64ValueOrBuilder getProtoLongKeyOrBuilder() {
            // Live view for an active case 7 held by a sub-builder.
            if ((keyChoiceCase_ == 7) && (protoLongKeyBuilder_ != null)) {
                return protoLongKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 7) {
                    return (Int64Value) keyChoice_;
                }
                return Int64Value.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.Int64Value proto_long_key = 7;</code>
         */
        private SingleFieldBuilderV3<
                        Int64Value,
                        Int64Value.Builder,
                        Int64ValueOrBuilder>
                getProtoLongKeyFieldBuilder() {
            // Seeds the sub-builder from the active Int64Value or the default, then hands it
            // ownership.
            if (protoLongKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 7)) {
                    keyChoice_ = Int64Value.getDefaultInstance();
                }
                protoLongKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (Int64Value) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 7;
            onChanged();
            return protoLongKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for proto_string_key, wrapping a StringValue.
         */
        private SingleFieldBuilderV3<
                        StringValue,
                        StringValue.Builder,
                        StringValueOrBuilder>
                protoStringKeyBuilder_;

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         *
         * @return Whether the protoStringKey field is set.
         */
        @Override
        public boolean hasProtoStringKey() {
            // True for case 8, even for an empty string.
            return keyChoiceCase_ == 8;
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         *
         * @return The protoStringKey.
         */
        @Override
        public StringValue getProtoStringKey() {
            // Sub-builder message when present, else keyChoice_; inactive case 8 gives the default
            // wrapper with an empty string.
            if (protoStringKeyBuilder_ == null) {
                if (keyChoiceCase_ == 8) {
                    return (StringValue) keyChoice_;
                }
                return StringValue.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 8) {
                    return protoStringKeyBuilder_.getMessage();
                }
                return StringValue.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         */
        public Builder setProtoStringKey(StringValue value) {
            // The null check applies only without a sub-builder.
            if (protoStringKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                protoStringKeyBuilder_.setMessage(value);
            }
            // Case 8 supersedes the previous alternative.
            keyChoiceCase_ = 8;
            return this;
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         */
        public Builder setProtoStringKey(StringValue.Builder builderForValue) {
            // Builds the passed builder now.
            if (protoStringKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                protoStringKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 8;
            return this;
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         */
        public Builder mergeProtoStringKey(StringValue value) {
            // Merges into an active, non-default StringValue; otherwise value replaces the key.
            if (protoStringKeyBuilder_ == null) {
                if (keyChoiceCase_ == 8 && keyChoice_ != StringValue.getDefaultInstance()) {
                    keyChoice_ = StringValue.newBuilder((StringValue) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge for case 8, overwrite the sub-builder for any other case.
                if (keyChoiceCase_ == 8) {
                    protoStringKeyBuilder_.mergeFrom(value);
                } else {
                    protoStringKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 8;
            return this;
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         */
        public Builder clearProtoStringKey() {
            // Only an active case 8 is cleared from the oneof.
            if (protoStringKeyBuilder_ == null) {
                if (keyChoiceCase_ == 8) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 8) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // The StringValue sub-builder is emptied in every case.
                protoStringKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         */
        public StringValue.Builder getProtoStringKeyBuilder() {
            // Switches to case 8 and returns the mutable StringValue builder.
            return getProtoStringKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         */
        @Override
        public StringValueOrBuilder getProtoStringKeyOrBuilder() {
            // Live sub-builder view for an active case 8.
            if ((keyChoiceCase_ == 8) && (protoStringKeyBuilder_ != null)) {
                return protoStringKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 8) {
                    return (StringValue) keyChoice_;
                }
                return StringValue.getDefaultInstance();
            }
        }

        /**
         * <code>.google.protobuf.StringValue proto_string_key = 8;</code>
         */
        private SingleFieldBuilderV3<
                        StringValue,
                        StringValue.Builder,
                        StringValueOrBuilder>
                getProtoStringKeyFieldBuilder() {
            // Seeds from the active StringValue or the default wrapper, then nulls keyChoice_.
            if (protoStringKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 8)) {
                    keyChoice_ = StringValue.getDefaultInstance();
                }
                protoStringKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (StringValue) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 8;
            onChanged();
            return protoStringKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for schedule_id_key.
         */
        private SingleFieldBuilderV3<
                        ScheduleID,
                        ScheduleID.Builder,
                        ScheduleIDOrBuilder>
                scheduleIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         *
         * @return Whether the scheduleIdKey field is set.
         */
        @Override
        public boolean hasScheduleIdKey() {
            // True for case 9.
            return keyChoiceCase_ == 9;
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         *
         * @return The scheduleIdKey.
         */
        @Override
        public ScheduleID getScheduleIdKey() {
            // Sub-builder first when it exists; otherwise cast keyChoice_; inactive case 9 gives
            // the default ScheduleID.
            if (scheduleIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 9) {
                    return (ScheduleID) keyChoice_;
                }
                return ScheduleID.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 9) {
                    return scheduleIdKeyBuilder_.getMessage();
                }
                return ScheduleID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         */
        public Builder setScheduleIdKey(ScheduleID value) {
            // Null is refused on the direct path.
            if (scheduleIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                scheduleIdKeyBuilder_.setMessage(value);
            }
            // Case 9 replaces the earlier alternative.
            keyChoiceCase_ = 9;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         */
        public Builder setScheduleIdKey(ScheduleID.Builder builderForValue) {
            // The passed builder is built immediately.
            if (scheduleIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                scheduleIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 9;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         */
        public Builder mergeScheduleIdKey(ScheduleID value) {
            // Merge into an active, non-default ScheduleID, else take value as the new key.
            if (scheduleIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 9 && keyChoice_ != ScheduleID.getDefaultInstance()) {
                    keyChoice_ = ScheduleID.newBuilder((ScheduleID) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge for case 9, overwrite the sub-builder otherwise.
                if (keyChoiceCase_ == 9) {
                    scheduleIdKeyBuilder_.mergeFrom(value);
                } else {
                    scheduleIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 9;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         */
        public Builder clearScheduleIdKey() {
            // The oneof is reset only when case 9 is active.
            if (scheduleIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 9) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 9) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Always empties the ScheduleID sub-builder.
                scheduleIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         */
        public ScheduleID.Builder getScheduleIdKeyBuilder() {
            // Activates case 9 and returns its mutable builder.
            return getScheduleIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         */
        @Override
        public ScheduleIDOrBuilder getScheduleIdKeyOrBuilder() {
            // Live view when case 9 is active and held by a sub-builder.
            if ((keyChoiceCase_ == 9) && (scheduleIdKeyBuilder_ != null)) {
                return scheduleIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 9) {
                    return (ScheduleID) keyChoice_;
                }
                return ScheduleID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.ScheduleID schedule_id_key = 9;</code>
         */
        private SingleFieldBuilderV3<
                        ScheduleID,
                        ScheduleID.Builder,
                        ScheduleIDOrBuilder>
                getScheduleIdKeyFieldBuilder() {
            // Seeds from the active ScheduleID or the default, then nulls keyChoice_.
            if (scheduleIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 9)) {
                    keyChoice_ = ScheduleID.getDefaultInstance();
                }
                scheduleIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (ScheduleID) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 9;
            onChanged();
            return scheduleIdKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for slot_key_key.
         */
        private SingleFieldBuilderV3<
                        SlotKey,
                        SlotKey.Builder,
                        SlotKeyOrBuilder>
                slotKeyKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         *
         * @return Whether the slotKeyKey field is set.
         */
        @Override
        public boolean hasSlotKeyKey() {
            // True for case 10.
            return keyChoiceCase_ == 10;
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         *
         * @return The slotKeyKey.
         */
        @Override
        public SlotKey getSlotKeyKey() {
            // Sub-builder message if present, else keyChoice_; inactive case 10 yields the default
            // SlotKey.
            if (slotKeyKeyBuilder_ == null) {
                if (keyChoiceCase_ == 10) {
                    return (SlotKey) keyChoice_;
                }
                return SlotKey.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 10) {
                    return slotKeyKeyBuilder_.getMessage();
                }
                return SlotKey.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         */
        public Builder setSlotKeyKey(SlotKey value) {
            // The direct path refuses null.
            if (slotKeyKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                slotKeyKeyBuilder_.setMessage(value);
            }
            // Case 10 replaces the earlier alternative.
            keyChoiceCase_ = 10;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         */
        public Builder setSlotKeyKey(SlotKey.Builder builderForValue) {
            // Builds builderForValue at once.
            if (slotKeyKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                slotKeyKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 10;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         */
        public Builder mergeSlotKeyKey(SlotKey value) {
            // Field-wise merge into an active, non-default SlotKey; otherwise value replaces the
            // key.
            if (slotKeyKeyBuilder_ == null) {
                if (keyChoiceCase_ == 10 && keyChoice_ != SlotKey.getDefaultInstance()) {
                    keyChoice_ = SlotKey.newBuilder((SlotKey) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge for case 10, overwrite the sub-builder otherwise.
                if (keyChoiceCase_ == 10) {
                    slotKeyKeyBuilder_.mergeFrom(value);
                } else {
                    slotKeyKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 10;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         */
        public Builder clearSlotKeyKey() {
            // Resets the oneof only for an active case 10.
            if (slotKeyKeyBuilder_ == null) {
                if (keyChoiceCase_ == 10) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 10) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // The SlotKey sub-builder is emptied unconditionally.
                slotKeyKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         */
        public SlotKey.Builder getSlotKeyKeyBuilder() {
            // Switches to case 10 and returns the mutable SlotKey builder.
            return getSlotKeyKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         */
        @Override
        public SlotKeyOrBuilder getSlotKeyKeyOrBuilder() {
            // Live sub-builder view for an active case 10.
            if ((keyChoiceCase_ == 10) && (slotKeyKeyBuilder_ != null)) {
                return slotKeyKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 10) {
                    return (SlotKey) keyChoice_;
                }
                return SlotKey.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.SlotKey slot_key_key = 10;</code>
         */
        private SingleFieldBuilderV3<
                        SlotKey,
                        SlotKey.Builder,
                        SlotKeyOrBuilder>
                getSlotKeyKeyFieldBuilder() {
            // Seeds from the active SlotKey or the default, then gives the sub-builder sole
            // ownership.
            if (slotKeyKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 10)) {
                    keyChoice_ = SlotKey.getDefaultInstance();
                }
                slotKeyKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (SlotKey) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 10;
            onChanged();
            return slotKeyKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for token_id_key.
         */
        private SingleFieldBuilderV3<TokenID, TokenID.Builder, TokenIDOrBuilder> tokenIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         *
         * @return Whether the tokenIdKey field is set.
         */
        @Override
        public boolean hasTokenIdKey() {
            // True for case 11.
            return keyChoiceCase_ == 11;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         *
         * @return The tokenIdKey.
         */
        @Override
        public TokenID getTokenIdKey() {
            // Prefers the sub-builder's message; an inactive case 11 gives the default TokenID.
            if (tokenIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 11) {
                    return (TokenID) keyChoice_;
                }
                return TokenID.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 11) {
                    return tokenIdKeyBuilder_.getMessage();
                }
                return TokenID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         */
        public Builder setTokenIdKey(TokenID value) {
            // Null is refused on the direct path only.
            if (tokenIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                tokenIdKeyBuilder_.setMessage(value);
            }
            // Case 11 replaces the earlier alternative.
            keyChoiceCase_ = 11;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         */
        public Builder setTokenIdKey(TokenID.Builder builderForValue) {
            // The passed builder is built right away.
            if (tokenIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                tokenIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 11;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         */
        public Builder mergeTokenIdKey(TokenID value) {
            // Merge into an active, non-default TokenID; otherwise value becomes the key.
            if (tokenIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 11 && keyChoice_ != TokenID.getDefaultInstance()) {
                    keyChoice_ = TokenID.newBuilder((TokenID) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge for case 11, overwrite the sub-builder otherwise.
                if (keyChoiceCase_ == 11) {
                    tokenIdKeyBuilder_.mergeFrom(value);
                } else {
                    tokenIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 11;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         */
        public Builder clearTokenIdKey() {
            // Only an active case 11 is cleared.
            if (tokenIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 11) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 11) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Always empties the TokenID sub-builder.
                tokenIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         */
        public TokenID.Builder getTokenIdKeyBuilder() {
            // Activates case 11 and returns its mutable builder.
            return getTokenIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         */
        @Override
        public TokenIDOrBuilder getTokenIdKeyOrBuilder() {
            // Live view for an active case 11 held by a sub-builder.
            if ((keyChoiceCase_ == 11) && (tokenIdKeyBuilder_ != null)) {
                return tokenIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 11) {
                    return (TokenID) keyChoice_;
                }
                return TokenID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.TokenID token_id_key = 11;</code>
         */
        private SingleFieldBuilderV3<
                        TokenID,
                        TokenID.Builder,
                        TokenIDOrBuilder>
                getTokenIdKeyFieldBuilder() {
            // Seeds from the active TokenID or the default, then nulls keyChoice_.
            if (tokenIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 11)) {
                    keyChoice_ = TokenID.getDefaultInstance();
                }
                tokenIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (TokenID) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 11;
            onChanged();
            return tokenIdKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for topic_id_key.
         */
        private SingleFieldBuilderV3<TopicID, TopicID.Builder, TopicIDOrBuilder> topicIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         *
         * @return Whether the topicIdKey field is set.
         */
        @Override
        public boolean hasTopicIdKey() {
            // True for case 12.
            return keyChoiceCase_ == 12;
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         *
         * @return The topicIdKey.
         */
        @Override
        public TopicID getTopicIdKey() {
            // Sub-builder first, else keyChoice_; inactive case 12 yields the default TopicID.
            if (topicIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 12) {
                    return (TopicID) keyChoice_;
                }
                return TopicID.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 12) {
                    return topicIdKeyBuilder_.getMessage();
                }
                return TopicID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         */
        public Builder setTopicIdKey(TopicID value) {
            // The direct path refuses null.
            if (topicIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                topicIdKeyBuilder_.setMessage(value);
            }
            // Case 12 replaces the earlier alternative.
            keyChoiceCase_ = 12;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         */
        public Builder setTopicIdKey(TopicID.Builder builderForValue) {
            // Builds the passed builder immediately.
            if (topicIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                topicIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 12;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         */
        public Builder mergeTopicIdKey(TopicID value) {
            // Merge into an active, non-default TopicID; otherwise value replaces the key.
            if (topicIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 12 && keyChoice_ != TopicID.getDefaultInstance()) {
                    keyChoice_ = TopicID.newBuilder((TopicID) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge for case 12, overwrite the sub-builder otherwise.
                if (keyChoiceCase_ == 12) {
                    topicIdKeyBuilder_.mergeFrom(value);
                } else {
                    topicIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 12;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         */
        public Builder clearTopicIdKey() {
            // The oneof is reset only for an active case 12.
            if (topicIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 12) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 12) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Empties the TopicID sub-builder in every case.
                topicIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         */
        public TopicID.Builder getTopicIdKeyBuilder() {
            // Switches to case 12 and returns the mutable TopicID builder.
            return getTopicIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         */
        @Override
        public TopicIDOrBuilder getTopicIdKeyOrBuilder() {
            // Live sub-builder view for an active case 12.
            if ((keyChoiceCase_ == 12) && (topicIdKeyBuilder_ != null)) {
                return topicIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 12) {
                    return (TopicID) keyChoice_;
                }
                return TopicID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.TopicID topic_id_key = 12;</code>
         */
        private SingleFieldBuilderV3<
                        TopicID,
                        TopicID.Builder,
                        TopicIDOrBuilder>
                getTopicIdKeyFieldBuilder() {
            // Seeds from the active TopicID or the default, then hands ownership to the
            // sub-builder.
            if (topicIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 12)) {
                    keyChoice_ = TopicID.getDefaultInstance();
                }
                topicIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (TopicID) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 12;
            onChanged();
            return topicIdKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for contract_id_key.
         */
        private SingleFieldBuilderV3<
                        ContractID,
                        ContractID.Builder,
                        ContractIDOrBuilder>
                contractIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         *
         * @return Whether the contractIdKey field is set.
         */
        @Override
        public boolean hasContractIdKey() {
            // True for case 13.
            return keyChoiceCase_ == 13;
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         *
         * @return The contractIdKey.
         */
        @Override
        public ContractID getContractIdKey() {
            // Sub-builder message if present, else keyChoice_; inactive case 13 gives the default
            // ContractID.
            if (contractIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 13) {
                    return (ContractID) keyChoice_;
                }
                return ContractID.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 13) {
                    return contractIdKeyBuilder_.getMessage();
                }
                return ContractID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         */
        public Builder setContractIdKey(ContractID value) {
            // Null is refused on the direct path only.
            if (contractIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                contractIdKeyBuilder_.setMessage(value);
            }
            // Case 13 replaces the earlier alternative.
            keyChoiceCase_ = 13;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         */
        public Builder setContractIdKey(ContractID.Builder builderForValue) {
            // The passed builder is built at once.
            if (contractIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                contractIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 13;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         */
        public Builder mergeContractIdKey(ContractID value) {
            // Merge into an active, non-default ContractID; otherwise value becomes the key.
            if (contractIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 13 && keyChoice_ != ContractID.getDefaultInstance()) {
                    keyChoice_ = ContractID.newBuilder((ContractID) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge for case 13, overwrite the sub-builder otherwise.
                if (keyChoiceCase_ == 13) {
                    contractIdKeyBuilder_.mergeFrom(value);
                } else {
                    contractIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 13;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         */
        public Builder clearContractIdKey() {
            // Only an active case 13 is cleared from the oneof.
            if (contractIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 13) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 13) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Always empties the ContractID sub-builder.
                contractIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         */
        public ContractID.Builder getContractIdKeyBuilder() {
            // Activates case 13 and returns its mutable builder.
            return getContractIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         */
        @Override
        public ContractIDOrBuilder getContractIdKeyOrBuilder() {
            // Live view for an active case 13 held by a sub-builder.
            if ((keyChoiceCase_ == 13) && (contractIdKeyBuilder_ != null)) {
                return contractIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 13) {
                    return (ContractID) keyChoice_;
                }
                return ContractID.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.ContractID contract_id_key = 13;</code>
         */
        private SingleFieldBuilderV3<
                        ContractID,
                        ContractID.Builder,
                        ContractIDOrBuilder>
                getContractIdKeyFieldBuilder() {
            // Seeds from the active ContractID or the default, then nulls keyChoice_.
            if (contractIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 13)) {
                    keyChoice_ = ContractID.getDefaultInstance();
                }
                contractIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (ContractID) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 13;
            onChanged();
            return contractIdKeyBuilder_;
        }

        /**
         * Lazily created sub-builder for pending_airdrop_id_key, the last alternative.
         */
        private SingleFieldBuilderV3<
                        PendingAirdropId,
                        PendingAirdropId.Builder,
                        PendingAirdropIdOrBuilder>
                pendingAirdropIdKeyBuilder_;

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         *
         * @return Whether the pendingAirdropIdKey field is set.
         */
        @Override
        public boolean hasPendingAirdropIdKey() {
            // True for case 14.
            return keyChoiceCase_ == 14;
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         *
         * @return The pendingAirdropIdKey.
         */
        @Override
        public PendingAirdropId getPendingAirdropIdKey() {
            // Prefers the sub-builder's message; an inactive case 14 gives the default
            // PendingAirdropId.
            if (pendingAirdropIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 14) {
                    return (PendingAirdropId) keyChoice_;
                }
                return PendingAirdropId.getDefaultInstance();
            } else {
                if (keyChoiceCase_ == 14) {
                    return pendingAirdropIdKeyBuilder_.getMessage();
                }
                return PendingAirdropId.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         */
        public Builder setPendingAirdropIdKey(PendingAirdropId value) {
            // The direct path refuses null.
            if (pendingAirdropIdKeyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyChoice_ = value;
                onChanged();
            } else {
                pendingAirdropIdKeyBuilder_.setMessage(value);
            }
            // Case 14 replaces the earlier alternative.
            keyChoiceCase_ = 14;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         */
        public Builder setPendingAirdropIdKey(PendingAirdropId.Builder builderForValue) {
            // Builds the passed builder immediately.
            if (pendingAirdropIdKeyBuilder_ == null) {
                keyChoice_ = builderForValue.build();
                onChanged();
            } else {
                pendingAirdropIdKeyBuilder_.setMessage(builderForValue.build());
            }
            keyChoiceCase_ = 14;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         */
        public Builder mergePendingAirdropIdKey(PendingAirdropId value) {
            // Merge into an active, non-default PendingAirdropId; otherwise value replaces the
            // key.
            if (pendingAirdropIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 14 && keyChoice_ != PendingAirdropId.getDefaultInstance()) {
                    keyChoice_ = PendingAirdropId.newBuilder((PendingAirdropId) keyChoice_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    keyChoice_ = value;
                }
                onChanged();
            } else {
                // Merge for case 14, overwrite the sub-builder otherwise.
                if (keyChoiceCase_ == 14) {
                    pendingAirdropIdKeyBuilder_.mergeFrom(value);
                } else {
                    pendingAirdropIdKeyBuilder_.setMessage(value);
                }
            }
            keyChoiceCase_ = 14;
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         */
        public Builder clearPendingAirdropIdKey() {
            // The oneof is reset only for an active case 14.
            if (pendingAirdropIdKeyBuilder_ == null) {
                if (keyChoiceCase_ == 14) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                    onChanged();
                }
            } else {
                if (keyChoiceCase_ == 14) {
                    keyChoiceCase_ = 0;
                    keyChoice_ = null;
                }
                // Empties the PendingAirdropId sub-builder unconditionally.
                pendingAirdropIdKeyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         */
        public PendingAirdropId.Builder getPendingAirdropIdKeyBuilder() {
            // Switches to case 14 and returns the mutable builder.
            return getPendingAirdropIdKeyFieldBuilder().getBuilder();
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         */
        @Override
        public PendingAirdropIdOrBuilder getPendingAirdropIdKeyOrBuilder() {
            // Live sub-builder view for an active case 14.
            if ((keyChoiceCase_ == 14) && (pendingAirdropIdKeyBuilder_ != null)) {
                return pendingAirdropIdKeyBuilder_.getMessageOrBuilder();
            } else {
                if (keyChoiceCase_ == 14) {
                    return (PendingAirdropId) keyChoice_;
                }
                return PendingAirdropId.getDefaultInstance();
            }
        }

        /**
         * <code>.com.evretor.api.proto.java.PendingAirdropId pending_airdrop_id_key = 14;</code>
         */
        private SingleFieldBuilderV3<
                        PendingAirdropId,
                        PendingAirdropId.Builder,
                        PendingAirdropIdOrBuilder>
                getPendingAirdropIdKeyFieldBuilder() {
            // Seeds from the active PendingAirdropId or the default, then gives the sub-builder
            // sole ownership; each call activates case 14.
            if (pendingAirdropIdKeyBuilder_ == null) {
                if (!(keyChoiceCase_ == 14)) {
                    keyChoice_ = PendingAirdropId.getDefaultInstance();
                }
                pendingAirdropIdKeyBuilder_ = new SingleFieldBuilderV3<>(
                        (PendingAirdropId) keyChoice_, getParentForChildren(), isClean());
                keyChoice_ = null;
            }
            keyChoiceCase_ = 14;
            onChanged();
            return pendingAirdropIdKeyBuilder_;
        }

        /**
         * Replaces all unknown fields; declared final here so that subclasses cannot change this
         * behaviour.
         */
        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds to the existing unknown fields rather than replacing them.
         */
        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.MapChangeKey)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.MapChangeKey)
    private static final MapChangeKey DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, so it has case 0, no value and no unknown fields;
        // newBuilder, toBuilder and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new MapChangeKey();
    }

    /**
     * Every caller gets the same shared instance, which the getters also use as the "empty"
     * answer.
     */
    public static MapChangeKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh builder and returns buildPartial, so no initialization check runs; on
     * failure, each exception carries the message read so far.
     */
    private static final Parser<MapChangeKey> PARSER = new AbstractParser<MapChangeKey>() {
        @Override
        public MapChangeKey parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from an empty builder, so nothing leaks between parses.
            Builder builder = newBuilder();
            try {
                // Reads tags until the end of input; a repeated alternative merges and a different
                // one replaces the earlier one.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // A malformed input keeps its own exception, now with the partly built message
                // attached.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to a protocol error so callers handle a single exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped as a protocol error with the partial message
                // attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial rather than build, because MapChangeKey has no required fields whose
            // absence should fail the parse.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the shared parser so that callers can parse without going through the static
     * parseFrom methods.
     */
    public static Parser<MapChangeKey> parser() {
        return PARSER;
    }

    @Override
    public Parser<MapChangeKey> getParserForType() {
        return PARSER;
    }

    /**
     * The same shared empty instance as getDefaultInstance.
     */
    @Override
    public MapChangeKey getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
