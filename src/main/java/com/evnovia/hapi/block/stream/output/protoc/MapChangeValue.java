/*
 * Holds exactly one value chosen from sixteen message types, kept as a oneof: an integer case says
 * which member is active and an untyped reference holds it. The immutable message answers typed
 * getters, which fall back to empty defaults, writes only the active member plus any unknown
 * fields, and caches its size and hash. The nested Builder stores a member either as a plain
 * message or, once a nested builder is asked for, inside a per-member field builder that then owns
 * the data. buildPartial copies the case and whichever of the two stores is live into a new
 * message. Parsing goes through PARSER, which fills a fresh Builder from a coded stream and
 * attaches the partial result to any error it throws.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.evretor.api.proto.java.Account;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.AccountIDOrBuilder;
import com.evretor.api.proto.java.AccountOrBuilder;
import com.evretor.api.proto.java.AccountPendingAirdrop;
import com.evretor.api.proto.java.AccountPendingAirdropOrBuilder;
import com.evretor.api.proto.java.Bytecode;
import com.evretor.api.proto.java.BytecodeOrBuilder;
import com.evretor.api.proto.java.File;
import com.evretor.api.proto.java.FileOrBuilder;
import com.evretor.api.proto.java.Nft;
import com.evretor.api.proto.java.NftOrBuilder;
import com.evretor.api.proto.java.Node;
import com.evretor.api.proto.java.NodeOrBuilder;
import com.evretor.api.proto.java.Roster;
import com.evretor.api.proto.java.RosterOrBuilder;
import com.evretor.api.proto.java.Schedule;
import com.evretor.api.proto.java.ScheduleList;
import com.evretor.api.proto.java.ScheduleListOrBuilder;
import com.evretor.api.proto.java.ScheduleOrBuilder;
import com.evretor.api.proto.java.SlotValue;
import com.evretor.api.proto.java.SlotValueOrBuilder;
import com.evretor.api.proto.java.StakingNodeInfo;
import com.evretor.api.proto.java.StakingNodeInfoOrBuilder;
import com.evretor.api.proto.java.Token;
import com.evretor.api.proto.java.TokenOrBuilder;
import com.evretor.api.proto.java.TokenRelation;
import com.evretor.api.proto.java.TokenRelationOrBuilder;
import com.evretor.api.proto.java.Topic;
import com.evretor.api.proto.java.TopicOrBuilder;

import java.io.IOException;

/**
 * <pre>
 * One of the possible values in a map.
 * </pre>
 *
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.MapChangeValue}
 */
public final class MapChangeValue extends GeneratedMessageV3 implements MapChangeValueOrBuilder {
  /**
   * Java serialization compares this value when reading, so changing it stops instances written
   * with zero from being read back.
   */
  private static final long serialVersionUID = 0L;
  // Use MapChangeValue.newBuilder() to construct.
  private MapChangeValue(GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this constructor; the base class takes the builder's unknown fields
    // here, and buildPartialOneofs copies the case and value in afterward.
    super(builder);
  }
  /**
   * Leaves valueChoiceCase_ at 0 and valueChoice_ null, the empty state shared by DEFAULT_INSTANCE
   * and by newInstance.
   */
  private MapChangeValue() {
  }

  /**
   * Lets the base message class create a new empty instance reflectively; the parameter only marks
   * the call as internal and is never read.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new MapChangeValue();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held by StateChangesOuterClass, so this message and its Builder share one
    // definition of the field numbers and the oneof.
    return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder on first use; later calls get
    // the table that is already set up.
    return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MapChangeValue.class, MapChangeValue.Builder.class);
  }

  /**
   * Protobuf enum {@code com.evnovia.hapi.block.stream.output.MapChangeValue.ValueChoiceCase}
   */
  public enum ValueChoiceCase
      implements Internal.EnumLite,
          AbstractMessageLite.InternalOneOfEnum {
    /**
     * Each constant's number equals the wire field number of one oneof member and the integer kept
     * in valueChoiceCase_, so forNumber maps between them directly.
     */
    ACCOUNT_VALUE(1),
    ACCOUNT_ID_VALUE(2),
    BYTECODE_VALUE(3),
    FILE_VALUE(4),
    NFT_VALUE(5),
    PROTO_STRING_VALUE(6),
    SCHEDULE_VALUE(7),
    SCHEDULE_LIST_VALUE(8),
    SLOT_VALUE_VALUE(9),
    STAKING_NODE_INFO_VALUE(10),
    TOKEN_VALUE(11),
    TOKEN_RELATION_VALUE(12),
    TOPIC_VALUE(13),
    NODE_VALUE(14),
    ACCOUNT_PENDING_AIRDROP_VALUE(15),
    ROSTER_VALUE(16),
    /**
     * Zero means no member is set; it is declared last yet still maps from 0 in forNumber.
     */
    VALUECHOICE_NOT_SET(0);
    private final int value;
    private ValueChoiceCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ValueChoiceCase valueOf(int value) {
      // Kept only as an alias of forNumber, so both return null for numbers that have no constant.
      return forNumber(value);
    }

    public static ValueChoiceCase forNumber(int value) {
      // A switch is used rather than indexing values(), because declaration order differs from
      // numeric order: forNumber(0) gives VALUECHOICE_NOT_SET while values()[0] is ACCOUNT_VALUE,
      // and forNumber(6) gives PROTO_STRING_VALUE.
      switch (value) {
        case 0: return VALUECHOICE_NOT_SET;
        case 1: return ACCOUNT_VALUE;
        case 2: return ACCOUNT_ID_VALUE;
        case 3: return BYTECODE_VALUE;
        case 4: return FILE_VALUE;
        case 5: return NFT_VALUE;
        case 6: return PROTO_STRING_VALUE;
        case 7: return SCHEDULE_VALUE;
        case 8: return SCHEDULE_LIST_VALUE;
        case 9: return SLOT_VALUE_VALUE;
        case 10: return STAKING_NODE_INFO_VALUE;
        case 11: return TOKEN_VALUE;
        case 12: return TOKEN_RELATION_VALUE;
        case 13: return TOPIC_VALUE;
        case 14: return NODE_VALUE;
        case 15: return ACCOUNT_PENDING_AIRDROP_VALUE;
        case 16: return ROSTER_VALUE;
        // Any number outside 0 to 16, such as 17 or -1, yields null instead of throwing.
        default: return null;
      }
    }
    /**
     * Returns the number given at declaration, the inverse of forNumber for every constant.
     */
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Integer case of the oneof: 0 when nothing is set, otherwise the field number of the one member
   * held in valueChoice_. Every getter, writeTo branch and equals branch tests this number rather
   * than the runtime type of the value.
   */
  private int valueChoiceCase_ = 0;
  /**
   * The active member as an Object; the casts in the getters rely on it holding the message type
   * that matches valueChoiceCase_.
   */
  private Object valueChoice_;
  public ValueChoiceCase
      getValueChoiceCase() {
    // Converts the stored integer to the enum; the shown code only stores 0 to 16, so the null
    // branch of forNumber is not reached from here.
    return ValueChoiceCase.forNumber(
        valueChoiceCase_);
  }

  /**
   * Field numbers are exposed as constants and are also mixed into hashCode, so equal-looking
   * empty members under different numbers still hash apart.
   */
  public static final int ACCOUNT_VALUE_FIELD_NUMBER = 1;
  /**
   * <pre>
   * The Account message from HAPI.
   * </pre>
   *
   * <code>.proto.Account account_value = 1;</code>
   * @return Whether the accountValue field is set.
   */
  public boolean hasAccountValue() {
    // Presence comes from the case alone, so an Account set to its empty default still reports
    // true here.
    return valueChoiceCase_ == 1;
  }
  /**
   * <pre>
   * The Account message from HAPI.
   * </pre>
   *
   * <code>.proto.Account account_value = 1;</code>
   * @return The accountValue.
   */
  public Account getAccountValue() {
    // The cast relies on buildPartialOneofs copying valueChoiceCase_ and valueChoice_ together.
    if (valueChoiceCase_ == 1) {
      return (Account) valueChoice_;
    }
    // When another member or none is active, the shared empty Account is returned rather than
    // null, so fields can be read without a presence check; hasAccountValue is what tells empty
    // from absent.
    return Account.getDefaultInstance();
  }
  /**
   * <pre>
   * The Account message from HAPI.
   * </pre>
   *
   * <code>.proto.Account account_value = 1;</code>
   */
  public AccountOrBuilder getAccountValueOrBuilder() {
    // On the immutable message the read-only view is the very object the plain getter returns;
    // only the Builder can hand back a live nested builder here.
    if (valueChoiceCase_ == 1) {
       return (Account) valueChoice_;
    }
    // Same fallback as getAccountValue: the shared default instance whenever case 1 is not active.
    return Account.getDefaultInstance();
  }

  /**
   * Field 2 is written under key 2*8+2 = 18, the length-delimited tag the Builder's parse loop
   * matches for this member.
   */
  public static final int ACCOUNT_ID_VALUE_FIELD_NUMBER = 2;
  /**
   * <pre>
   * The AccountID message from HAPI.
   * </pre>
   *
   * <code>.proto.AccountID account_id_value = 2;</code>
   * @return Whether the accountIdValue field is set.
   */
  public boolean hasAccountIdValue() {
    // True only while case 2 is active; setting any other member turns this false, because all
    // sixteen members share valueChoiceCase_.
    return valueChoiceCase_ == 2;
  }
  /**
   * <pre>
   * The AccountID message from HAPI.
   * </pre>
   *
   * <code>.proto.AccountID account_id_value = 2;</code>
   * @return The accountIdValue.
   */
  public AccountID getAccountIdValue() {
    if (valueChoiceCase_ == 2) {
      return (AccountID) valueChoice_;
    }
    // An absent AccountID reads as the empty default, so a caller that skips hasAccountIdValue
    // cannot tell a missing id from an empty one.
    return AccountID.getDefaultInstance();
  }
  /**
   * <pre>
   * The AccountID message from HAPI.
   * </pre>
   *
   * <code>.proto.AccountID account_id_value = 2;</code>
   */
  public AccountIDOrBuilder getAccountIdValueOrBuilder() {
    if (valueChoiceCase_ == 2) {
       return (AccountID) valueChoice_;
    }
    // Returns the same default as the plain getter when member 2 is inactive, never a builder.
    return AccountID.getDefaultInstance();
  }

  /**
   * Key for field 3 is 3*8+2 = 26, one byte on the wire like every field numbered 1 to 15.
   */
  public static final int BYTECODE_VALUE_FIELD_NUMBER = 3;
  /**
   * <pre>
   * The Bytecode message from HAPI.
   * </pre>
   *
   * <code>.proto.Bytecode bytecode_value = 3;</code>
   * @return Whether the bytecodeValue field is set.
   */
  public boolean hasBytecodeValue() {
    // Checks the case number only; the Bytecode content itself is not looked at.
    return valueChoiceCase_ == 3;
  }
  /**
   * <pre>
   * The Bytecode message from HAPI.
   * </pre>
   *
   * <code>.proto.Bytecode bytecode_value = 3;</code>
   * @return The bytecodeValue.
   */
  public Bytecode getBytecodeValue() {
    if (valueChoiceCase_ == 3) {
      return (Bytecode) valueChoice_;
    }
    // With case 0 or any member other than 3 active, the empty Bytecode is returned.
    return Bytecode.getDefaultInstance();
  }
  /**
   * <pre>
   * The Bytecode message from HAPI.
   * </pre>
   *
   * <code>.proto.Bytecode bytecode_value = 3;</code>
   */
  public BytecodeOrBuilder getBytecodeValueOrBuilder() {
    if (valueChoiceCase_ == 3) {
       return (Bytecode) valueChoice_;
    }
    // Falls back to the same shared empty Bytecode as getBytecodeValue.
    return Bytecode.getDefaultInstance();
  }

  /**
   * Field 4 uses key 4*8+2 = 34.
   */
  public static final int FILE_VALUE_FIELD_NUMBER = 4;
  /**
   * <pre>
   * The File message from HAPI.
   * </pre>
   *
   * <code>.proto.File file_value = 4;</code>
   * @return Whether the fileValue field is set.
   */
  public boolean hasFileValue() {
    // A File member set to an empty message still counts as present, since only the case is
    // tested.
    return valueChoiceCase_ == 4;
  }
  /**
   * <pre>
   * The File message from HAPI.
   * </pre>
   *
   * <code>.proto.File file_value = 4;</code>
   * @return The fileValue.
   */
  public File getFileValue() {
    if (valueChoiceCase_ == 4) {
      return (File) valueChoice_;
    }
    // The shared empty File stands in for an absent member; it is the same object on every call.
    return File.getDefaultInstance();
  }
  /**
   * <pre>
   * The File message from HAPI.
   * </pre>
   *
   * <code>.proto.File file_value = 4;</code>
   */
  public FileOrBuilder getFileValueOrBuilder() {
    if (valueChoiceCase_ == 4) {
       return (File) valueChoice_;
    }
    // Read-only view; for the built message it is the stored File itself or the default.
    return File.getDefaultInstance();
  }

  /**
   * Field 5 uses key 5*8+2 = 42.
   */
  public static final int NFT_VALUE_FIELD_NUMBER = 5;
  /**
   * <pre>
   * The NFT message from HAPI.
   * </pre>
   *
   * <code>.proto.Nft nft_value = 5;</code>
   * @return Whether the nftValue field is set.
   */
  public boolean hasNftValue() {
    // Reports member 5 only; an Nft stored earlier and then replaced by another member is gone,
    // not merely hidden.
    return valueChoiceCase_ == 5;
  }
  /**
   * <pre>
   * The NFT message from HAPI.
   * </pre>
   *
   * <code>.proto.Nft nft_value = 5;</code>
   * @return The nftValue.
   */
  public Nft getNftValue() {
    if (valueChoiceCase_ == 5) {
      return (Nft) valueChoice_;
    }
    // Empty Nft when inactive, so chained reads on the result do not need a null check.
    return Nft.getDefaultInstance();
  }
  /**
   * <pre>
   * The NFT message from HAPI.
   * </pre>
   *
   * <code>.proto.Nft nft_value = 5;</code>
   */
  public NftOrBuilder getNftValueOrBuilder() {
    if (valueChoiceCase_ == 5) {
       return (Nft) valueChoice_;
    }
    // Same default fallback as getNftValue.
    return Nft.getDefaultInstance();
  }

  /**
   * Field 6 uses key 6*8+2 = 50 and holds a wrapper message, not a bare string.
   */
  public static final int PROTO_STRING_VALUE_FIELD_NUMBER = 6;
  /**
   * <pre>
   * A protobuf StringValue.
   * </pre>
   *
   * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
   * @return Whether the protoStringValue field is set.
   */
  public boolean hasProtoStringValue() {
    // Because the value is wrapped, an empty string set here still differs from absence: this
    // returns true and the wire form carries a zero-length nested message.
    return valueChoiceCase_ == 6;
  }
  /**
   * <pre>
   * A protobuf StringValue.
   * </pre>
   *
   * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
   * @return The protoStringValue.
   */
  public StringValue getProtoStringValue() {
    if (valueChoiceCase_ == 6) {
      return (StringValue) valueChoice_;
    }
    // Absent member reads as an empty StringValue, whose string is empty too, so an empty string
    // and no value look alike unless hasProtoStringValue is checked.
    return StringValue.getDefaultInstance();
  }
  /**
   * <pre>
   * A protobuf StringValue.
   * </pre>
   *
   * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
   */
  public StringValueOrBuilder getProtoStringValueOrBuilder() {
    if (valueChoiceCase_ == 6) {
       return (StringValue) valueChoice_;
    }
    // Same default as getProtoStringValue when case 6 is not active.
    return StringValue.getDefaultInstance();
  }

  /**
   * Field 7 uses key 7*8+2 = 58.
   */
  public static final int SCHEDULE_VALUE_FIELD_NUMBER = 7;
  /**
   * <pre>
   * The Schedule message from HAPI.
   * </pre>
   *
   * <code>.proto.Schedule schedule_value = 7;</code>
   * @return Whether the scheduleValue field is set.
   */
  public boolean hasScheduleValue() {
    // True only while member 7 is active.
    return valueChoiceCase_ == 7;
  }
  /**
   * <pre>
   * The Schedule message from HAPI.
   * </pre>
   *
   * <code>.proto.Schedule schedule_value = 7;</code>
   * @return The scheduleValue.
   */
  public Schedule getScheduleValue() {
    if (valueChoiceCase_ == 7) {
      return (Schedule) valueChoice_;
    }
    // Shared empty Schedule when another member or none is set.
    return Schedule.getDefaultInstance();
  }
  /**
   * <pre>
   * The Schedule message from HAPI.
   * </pre>
   *
   * <code>.proto.Schedule schedule_value = 7;</code>
   */
  public ScheduleOrBuilder getScheduleValueOrBuilder() {
    if (valueChoiceCase_ == 7) {
       return (Schedule) valueChoice_;
    }
    // Same fallback as getScheduleValue.
    return Schedule.getDefaultInstance();
  }

  /**
   * Field 8 uses key 8*8+2 = 66.
   */
  public static final int SCHEDULE_LIST_VALUE_FIELD_NUMBER = 8;
  /**
   * <pre>
   * The ScheduleList message from HAPI.
   * </pre>
   *
   * <code>.proto.ScheduleList schedule_list_value = 8;</code>
   * @return Whether the scheduleListValue field is set.
   */
  public boolean hasScheduleListValue() {
    // Member 8 holds a list message, but presence is still a single case test, so an empty list
    // counts as set.
    return valueChoiceCase_ == 8;
  }
  /**
   * <pre>
   * The ScheduleList message from HAPI.
   * </pre>
   *
   * <code>.proto.ScheduleList schedule_list_value = 8;</code>
   * @return The scheduleListValue.
   */
  public ScheduleList getScheduleListValue() {
    if (valueChoiceCase_ == 8) {
      return (ScheduleList) valueChoice_;
    }
    // An empty ScheduleList default stands in for absence, so iterating the result works either
    // way.
    return ScheduleList.getDefaultInstance();
  }
  /**
   * <pre>
   * The ScheduleList message from HAPI.
   * </pre>
   *
   * <code>.proto.ScheduleList schedule_list_value = 8;</code>
   */
  public ScheduleListOrBuilder getScheduleListValueOrBuilder() {
    if (valueChoiceCase_ == 8) {
       return (ScheduleList) valueChoice_;
    }
    // Same fallback as getScheduleListValue.
    return ScheduleList.getDefaultInstance();
  }

  /**
   * Field 9 uses key 9*8+2 = 74.
   */
  public static final int SLOT_VALUE_VALUE_FIELD_NUMBER = 9;
  /**
   * <pre>
   * The SlotValue message from HAPI.
   * </pre>
   *
   * <code>.proto.SlotValue slot_value_value = 9;</code>
   * @return Whether the slotValueValue field is set.
   */
  public boolean hasSlotValueValue() {
    // True only while member 9 is active.
    return valueChoiceCase_ == 9;
  }
  /**
   * <pre>
   * The SlotValue message from HAPI.
   * </pre>
   *
   * <code>.proto.SlotValue slot_value_value = 9;</code>
   * @return The slotValueValue.
   */
  public SlotValue getSlotValueValue() {
    if (valueChoiceCase_ == 9) {
      return (SlotValue) valueChoice_;
    }
    // Shared empty SlotValue when case 9 is not active.
    return SlotValue.getDefaultInstance();
  }
  /**
   * <pre>
   * The SlotValue message from HAPI.
   * </pre>
   *
   * <code>.proto.SlotValue slot_value_value = 9;</code>
   */
  public SlotValueOrBuilder getSlotValueValueOrBuilder() {
    if (valueChoiceCase_ == 9) {
       return (SlotValue) valueChoice_;
    }
    // Same fallback as getSlotValueValue.
    return SlotValue.getDefaultInstance();
  }

  /**
   * Field 10 uses key 10*8+2 = 82.
   */
  public static final int STAKING_NODE_INFO_VALUE_FIELD_NUMBER = 10;
  /**
   * <pre>
   * The StakingNodeInfo message from HAPI.
   * </pre>
   *
   * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
   * @return Whether the stakingNodeInfoValue field is set.
   */
  public boolean hasStakingNodeInfoValue() {
    // True only while member 10 is active.
    return valueChoiceCase_ == 10;
  }
  /**
   * <pre>
   * The StakingNodeInfo message from HAPI.
   * </pre>
   *
   * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
   * @return The stakingNodeInfoValue.
   */
  public StakingNodeInfo getStakingNodeInfoValue() {
    if (valueChoiceCase_ == 10) {
      return (StakingNodeInfo) valueChoice_;
    }
    // Shared empty StakingNodeInfo when another member or none is set.
    return StakingNodeInfo.getDefaultInstance();
  }
  /**
   * <pre>
   * The StakingNodeInfo message from HAPI.
   * </pre>
   *
   * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
   */
  public StakingNodeInfoOrBuilder getStakingNodeInfoValueOrBuilder() {
    if (valueChoiceCase_ == 10) {
       return (StakingNodeInfo) valueChoice_;
    }
    // Same fallback as getStakingNodeInfoValue.
    return StakingNodeInfo.getDefaultInstance();
  }

  /**
   * Field 11 uses key 11*8+2 = 90.
   */
  public static final int TOKEN_VALUE_FIELD_NUMBER = 11;
  /**
   * <pre>
   * The Token message from HAPI.
   * </pre>
   *
   * <code>.proto.Token token_value = 11;</code>
   * @return Whether the tokenValue field is set.
   */
  public boolean hasTokenValue() {
    // True only while member 11 is active.
    return valueChoiceCase_ == 11;
  }
  /**
   * <pre>
   * The Token message from HAPI.
   * </pre>
   *
   * <code>.proto.Token token_value = 11;</code>
   * @return The tokenValue.
   */
  public Token getTokenValue() {
    if (valueChoiceCase_ == 11) {
      return (Token) valueChoice_;
    }
    // Shared empty Token when case 11 is not active.
    return Token.getDefaultInstance();
  }
  /**
   * <pre>
   * The Token message from HAPI.
   * </pre>
   *
   * <code>.proto.Token token_value = 11;</code>
   */
  public TokenOrBuilder getTokenValueOrBuilder() {
    if (valueChoiceCase_ == 11) {
       return (Token) valueChoice_;
    }
    // Same fallback as getTokenValue.
    return Token.getDefaultInstance();
  }

  /**
   * Field 12 uses key 12*8+2 = 98.
   */
  public static final int TOKEN_RELATION_VALUE_FIELD_NUMBER = 12;
  /**
   * <pre>
   * The TokenRelation message from HAPI.
   * </pre>
   *
   * <code>.proto.TokenRelation token_relation_value = 12;</code>
   * @return Whether the tokenRelationValue field is set.
   */
  public boolean hasTokenRelationValue() {
    // True only while member 12 is active.
    return valueChoiceCase_ == 12;
  }
  /**
   * <pre>
   * The TokenRelation message from HAPI.
   * </pre>
   *
   * <code>.proto.TokenRelation token_relation_value = 12;</code>
   * @return The tokenRelationValue.
   */
  public TokenRelation getTokenRelationValue() {
    if (valueChoiceCase_ == 12) {
      return (TokenRelation) valueChoice_;
    }
    // Shared empty TokenRelation when another member or none is set.
    return TokenRelation.getDefaultInstance();
  }
  /**
   * <pre>
   * The TokenRelation message from HAPI.
   * </pre>
   *
   * <code>.proto.TokenRelation token_relation_value = 12;</code>
   */
  public TokenRelationOrBuilder getTokenRelationValueOrBuilder() {
    if (valueChoiceCase_ == 12) {
       return (TokenRelation) valueChoice_;
    }
    // Same fallback as getTokenRelationValue.
    return TokenRelation.getDefaultInstance();
  }

  /**
   * Field 13 uses key 13*8+2 = 106.
   */
  public static final int TOPIC_VALUE_FIELD_NUMBER = 13;
  /**
   * <pre>
   * The Topic message from HAPI.
   * </pre>
   *
   * <code>.proto.Topic topic_value = 13;</code>
   * @return Whether the topicValue field is set.
   */
  public boolean hasTopicValue() {
    // True only while member 13 is active.
    return valueChoiceCase_ == 13;
  }
  /**
   * <pre>
   * The Topic message from HAPI.
   * </pre>
   *
   * <code>.proto.Topic topic_value = 13;</code>
   * @return The topicValue.
   */
  public Topic getTopicValue() {
    if (valueChoiceCase_ == 13) {
      return (Topic) valueChoice_;
    }
    // Shared empty Topic when case 13 is not active.
    return Topic.getDefaultInstance();
  }
  /**
   * <pre>
   * The Topic message from HAPI.
   * </pre>
   *
   * <code>.proto.Topic topic_value = 13;</code>
   */
  public TopicOrBuilder getTopicValueOrBuilder() {
    if (valueChoiceCase_ == 13) {
       return (Topic) valueChoice_;
    }
    // Same fallback as getTopicValue.
    return Topic.getDefaultInstance();
  }

  /**
   * Field 14 uses key 14*8+2 = 114.
   */
  public static final int NODE_VALUE_FIELD_NUMBER = 14;
  /**
   * <pre>
   * The Node message from HAPI.
   * </pre>
   *
   * <code>.proto.Node node_value = 14;</code>
   * @return Whether the nodeValue field is set.
   */
  public boolean hasNodeValue() {
    // True only while member 14 is active.
    return valueChoiceCase_ == 14;
  }
  /**
   * <pre>
   * The Node message from HAPI.
   * </pre>
   *
   * <code>.proto.Node node_value = 14;</code>
   * @return The nodeValue.
   */
  public Node getNodeValue() {
    if (valueChoiceCase_ == 14) {
      return (Node) valueChoice_;
    }
    // Shared empty Node when another member or none is set.
    return Node.getDefaultInstance();
  }
  /**
   * <pre>
   * The Node message from HAPI.
   * </pre>
   *
   * <code>.proto.Node node_value = 14;</code>
   */
  public NodeOrBuilder getNodeValueOrBuilder() {
    if (valueChoiceCase_ == 14) {
       return (Node) valueChoice_;
    }
    // Same fallback as getNodeValue.
    return Node.getDefaultInstance();
  }

  /**
   * Field 15 uses key 15*8+2 = 122, the largest key that still fits in one varint byte.
   */
  public static final int ACCOUNT_PENDING_AIRDROP_VALUE_FIELD_NUMBER = 15;
  /**
   * <pre>
   * The AccountPendingAirdrop message from HAPI.
   * </pre>
   *
   * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
   * @return Whether the accountPendingAirdropValue field is set.
   */
  public boolean hasAccountPendingAirdropValue() {
    // True only while member 15 is active.
    return valueChoiceCase_ == 15;
  }
  /**
   * <pre>
   * The AccountPendingAirdrop message from HAPI.
   * </pre>
   *
   * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
   * @return The accountPendingAirdropValue.
   */
  public AccountPendingAirdrop getAccountPendingAirdropValue() {
    if (valueChoiceCase_ == 15) {
      return (AccountPendingAirdrop) valueChoice_;
    }
    // Shared empty AccountPendingAirdrop when case 15 is not active.
    return AccountPendingAirdrop.getDefaultInstance();
  }
  /**
   * <pre>
   * The AccountPendingAirdrop message from HAPI.
   * </pre>
   *
   * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
   */
  public AccountPendingAirdropOrBuilder getAccountPendingAirdropValueOrBuilder() {
    if (valueChoiceCase_ == 15) {
       return (AccountPendingAirdrop) valueChoice_;
    }
    // Same fallback as getAccountPendingAirdropValue.
    return AccountPendingAirdrop.getDefaultInstance();
  }

  /**
   * Field 16 uses key 16*8+2 = 130, which is above 127 and so takes two varint bytes, one more
   * than every other member.
   */
  public static final int ROSTER_VALUE_FIELD_NUMBER = 16;
  /**
   * <pre>
   * The Roster message from HAPI.
   * </pre>
   *
   * <code>.proto.Roster roster_value = 16;</code>
   * @return Whether the rosterValue field is set.
   */
  public boolean hasRosterValue() {
    // True only while member 16 is active.
    return valueChoiceCase_ == 16;
  }
  /**
   * <pre>
   * The Roster message from HAPI.
   * </pre>
   *
   * <code>.proto.Roster roster_value = 16;</code>
   * @return The rosterValue.
   */
  public Roster getRosterValue() {
    if (valueChoiceCase_ == 16) {
      return (Roster) valueChoice_;
    }
    // Shared empty Roster when another member or none is set.
    return Roster.getDefaultInstance();
  }
  /**
   * <pre>
   * The Roster message from HAPI.
   * </pre>
   *
   * <code>.proto.Roster roster_value = 16;</code>
   */
  public RosterOrBuilder getRosterValueOrBuilder() {
    if (valueChoiceCase_ == 16) {
       return (Roster) valueChoice_;
    }
    // Same fallback as getRosterValue.
    return Roster.getDefaultInstance();
  }

  /**
   * Tri-state cache: -1 not yet checked, 1 known true, 0 known false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // Reads the cache once so the answer is consistent even if another thread stores to it
    // meanwhile.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    // The shown code only ever stores 1, so this branch is not taken for this type.
    if (isInitialized == 0) return false;

    // No nested member is checked, so the first call caches 1 and every later call returns at the
    // first test.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only one branch can match because valueChoiceCase_ holds a single number; with case 0
    // nothing but unknown fields is written.
    if (valueChoiceCase_ == 1) {
      output.writeMessage(1, (Account) valueChoice_);
    }
    if (valueChoiceCase_ == 2) {
      output.writeMessage(2, (AccountID) valueChoice_);
    }
    if (valueChoiceCase_ == 3) {
      output.writeMessage(3, (Bytecode) valueChoice_);
    }
    if (valueChoiceCase_ == 4) {
      output.writeMessage(4, (File) valueChoice_);
    }
    if (valueChoiceCase_ == 5) {
      output.writeMessage(5, (Nft) valueChoice_);
    }
    if (valueChoiceCase_ == 6) {
      output.writeMessage(6, (StringValue) valueChoice_);
    }
    if (valueChoiceCase_ == 7) {
      output.writeMessage(7, (Schedule) valueChoice_);
    }
    if (valueChoiceCase_ == 8) {
      output.writeMessage(8, (ScheduleList) valueChoice_);
    }
    if (valueChoiceCase_ == 9) {
      output.writeMessage(9, (SlotValue) valueChoice_);
    }
    if (valueChoiceCase_ == 10) {
      output.writeMessage(10, (StakingNodeInfo) valueChoice_);
    }
    if (valueChoiceCase_ == 11) {
      // For a Token the output is key 90, then the nested length as a varint, then the Token's own
      // bytes.
      output.writeMessage(11, (Token) valueChoice_);
    }
    if (valueChoiceCase_ == 12) {
      output.writeMessage(12, (TokenRelation) valueChoice_);
    }
    if (valueChoiceCase_ == 13) {
      output.writeMessage(13, (Topic) valueChoice_);
    }
    if (valueChoiceCase_ == 14) {
      output.writeMessage(14, (Node) valueChoice_);
    }
    if (valueChoiceCase_ == 15) {
      output.writeMessage(15, (AccountPendingAirdrop) valueChoice_);
    }
    if (valueChoiceCase_ == 16) {
      // Roster is written with the two-byte key 130, the only member whose key exceeds one byte.
      output.writeMessage(16, (Roster) valueChoice_);
    }
    // Unknown fields kept from parsing are written last, so fields this schema does not know
    // survive a parse and reserialize round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The base class starts memoizedSize at -1; any other value is a result cached earlier, which
    // stays valid because the message cannot change after build.
    int size = memoizedSize;
    if (size != -1) return size;

    // Exactly one of the branches below adds to the size, matching the single write in writeTo.
    size = 0;
    if (valueChoiceCase_ == 1) {
      // computeMessageSize counts the key, the varint length and the nested bytes: a 10-byte
      // Account under field 1 adds 1 + 1 + 10 = 12.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (Account) valueChoice_);
    }
    if (valueChoiceCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (AccountID) valueChoice_);
    }
    if (valueChoiceCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (Bytecode) valueChoice_);
    }
    if (valueChoiceCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (File) valueChoice_);
    }
    if (valueChoiceCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (Nft) valueChoice_);
    }
    if (valueChoiceCase_ == 6) {
      // An empty StringValue still costs 2 bytes here, one for key 50 and one for length 0, which
      // is how an empty wrapper stays distinguishable from absence.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (StringValue) valueChoice_);
    }
    if (valueChoiceCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (Schedule) valueChoice_);
    }
    if (valueChoiceCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (ScheduleList) valueChoice_);
    }
    if (valueChoiceCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (SlotValue) valueChoice_);
    }
    if (valueChoiceCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (StakingNodeInfo) valueChoice_);
    }
    if (valueChoiceCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (Token) valueChoice_);
    }
    if (valueChoiceCase_ == 12) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, (TokenRelation) valueChoice_);
    }
    if (valueChoiceCase_ == 13) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, (Topic) valueChoice_);
    }
    if (valueChoiceCase_ == 14) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(14, (Node) valueChoice_);
    }
    if (valueChoiceCase_ == 15) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(15, (AccountPendingAirdrop) valueChoice_);
    }
    if (valueChoiceCase_ == 16) {
      // Field 16 needs a two-byte key, so a 10-byte Roster adds 2 + 1 + 10 = 13.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(16, (Roster) valueChoice_);
    }
    // Unknown fields count toward the size because writeTo emits them too; leaving them out would
    // make the size disagree with the bytes written.
    size += getUnknownFields().getSerializedSize();
    // Cached for later calls; the same number is used when this message is nested inside another
    // and its length prefix is written.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity shortcut before any field comparison.
    if (obj == this) {
     return true;
    }
    // Objects of another class fall back to the inherited equality rather than being rejected
    // here.
    if (!(obj instanceof MapChangeValue)) {
      return super.equals(obj);
    }
    MapChangeValue other = (MapChangeValue) obj;

    // Cases must match first, so an empty Account as member 1 never equals an empty AccountID as
    // member 2, and a set-but-empty member never equals an unset oneof.
    if (!getValueChoiceCase().equals(other.getValueChoiceCase())) return false;
    // Both sides share the same case at this point, so only the one active member needs comparing.
    switch (valueChoiceCase_) {
      case 1:
        if (!getAccountValue()
            .equals(other.getAccountValue())) return false;
        break;
      case 2:
        if (!getAccountIdValue()
            .equals(other.getAccountIdValue())) return false;
        break;
      case 3:
        if (!getBytecodeValue()
            .equals(other.getBytecodeValue())) return false;
        break;
      case 4:
        if (!getFileValue()
            .equals(other.getFileValue())) return false;
        break;
      case 5:
        if (!getNftValue()
            .equals(other.getNftValue())) return false;
        break;
      case 6:
        if (!getProtoStringValue()
            .equals(other.getProtoStringValue())) return false;
        break;
      case 7:
        if (!getScheduleValue()
            .equals(other.getScheduleValue())) return false;
        break;
      case 8:
        if (!getScheduleListValue()
            .equals(other.getScheduleListValue())) return false;
        break;
      case 9:
        if (!getSlotValueValue()
            .equals(other.getSlotValueValue())) return false;
        break;
      case 10:
        if (!getStakingNodeInfoValue()
            .equals(other.getStakingNodeInfoValue())) return false;
        break;
      case 11:
        if (!getTokenValue()
            .equals(other.getTokenValue())) return false;
        break;
      case 12:
        if (!getTokenRelationValue()
            .equals(other.getTokenRelationValue())) return false;
        break;
      case 13:
        if (!getTopicValue()
            .equals(other.getTopicValue())) return false;
        break;
      case 14:
        if (!getNodeValue()
            .equals(other.getNodeValue())) return false;
        break;
      case 15:
        if (!getAccountPendingAirdropValue()
            .equals(other.getAccountPendingAirdropValue())) return false;
        break;
      case 16:
        if (!getRosterValue()
            .equals(other.getRosterValue())) return false;
        break;
      // With no member set there is nothing to compare before the unknown fields.
      case 0:
      default:
    }
    // Unknown fields take part, so two messages with the same member but different unrecognized
    // data are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero doubles as not yet computed, so a hash that happens to come out as 0 is recomputed on
    // each call, always to the same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeded with 41 and mixed with the descriptor hash so messages of different types with
    // similar content tend to differ.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field number is mixed in before the member's hash, so the same empty content under
    // members 1 and 2 yields different hashes, in step with equals.
    switch (valueChoiceCase_) {
      case 1:
        hash = (37 * hash) + ACCOUNT_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getAccountValue().hashCode();
        break;
      case 2:
        hash = (37 * hash) + ACCOUNT_ID_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getAccountIdValue().hashCode();
        break;
      case 3:
        hash = (37 * hash) + BYTECODE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getBytecodeValue().hashCode();
        break;
      case 4:
        hash = (37 * hash) + FILE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getFileValue().hashCode();
        break;
      case 5:
        hash = (37 * hash) + NFT_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getNftValue().hashCode();
        break;
      case 6:
        hash = (37 * hash) + PROTO_STRING_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getProtoStringValue().hashCode();
        break;
      case 7:
        hash = (37 * hash) + SCHEDULE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getScheduleValue().hashCode();
        break;
      case 8:
        hash = (37 * hash) + SCHEDULE_LIST_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getScheduleListValue().hashCode();
        break;
      case 9:
        hash = (37 * hash) + SLOT_VALUE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getSlotValueValue().hashCode();
        break;
      case 10:
        hash = (37 * hash) + STAKING_NODE_INFO_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getStakingNodeInfoValue().hashCode();
        break;
      case 11:
        hash = (37 * hash) + TOKEN_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getTokenValue().hashCode();
        break;
      case 12:
        hash = (37 * hash) + TOKEN_RELATION_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getTokenRelationValue().hashCode();
        break;
      case 13:
        hash = (37 * hash) + TOPIC_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getTopicValue().hashCode();
        break;
      case 14:
        hash = (37 * hash) + NODE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getNodeValue().hashCode();
        break;
      case 15:
        hash = (37 * hash) + ACCOUNT_PENDING_AIRDROP_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getAccountPendingAirdropValue().hashCode();
        break;
      case 16:
        hash = (37 * hash) + ROSTER_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getRosterValue().hashCode();
        break;
      // An unset oneof contributes nothing here, only the seed, descriptor and unknown fields.
      case 0:
      default:
    }
    // Unknown fields are hashed because equals compares them; leaving them out would still be
    // consistent but would collide more.
    hash = (29 * hash) + getUnknownFields().hashCode();
    // Caching is valid because the message cannot change after it is built.
    memoizedHashCode = hash;
    return hash;
  }

  public static MapChangeValue parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Buffer, ByteString and byte-array sources go straight to PARSER and report malformed input
    // as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static MapChangeValue parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The registry is handed down to the Builder's mergeFrom, which throws NullPointerException if
    // it is null.
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MapChangeValue parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Same path as the buffer overload; only the input type differs.
    return PARSER.parseFrom(data);
  }
  public static MapChangeValue parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MapChangeValue parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The whole array must be one message; trailing bytes that do not form valid fields fail the
    // parse.
    return PARSER.parseFrom(data);
  }
  public static MapChangeValue parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MapChangeValue parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream sources go through parseWithIOException, which reports read failures as IOException
    // rather than as a parse error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MapChangeValue parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static MapChangeValue parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Delimited parsing reads a varint length prefix first and then only that many bytes, so
    // several messages can be read one after another from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static MapChangeValue parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Same as the one-argument delimited form, with the registry passed to nested parsing.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static MapChangeValue parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // A CodedInputStream source lets a caller read this message out of a larger stream it already
    // controls.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MapChangeValue parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Builders come from the default instance so all creation paths share the same empty starting
   * point.
   */
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from DEFAULT_INSTANCE makes toBuilder take its fast path and return a Builder with
    // nothing to merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MapChangeValue prototype) {
    // Copies the prototype's active member and unknown fields into a fresh Builder; later edits to
    // the Builder leave the prototype as it was.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The identity check skips a needless merge for the empty default; any other message is merged
    // member by member through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A Builder with a parent notifies that parent through onChanged, so an enclosing Builder
    // learns that this nested value was edited.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * One of the possible values in a map.
   * </pre>
   *
   * Protobuf type {@code com.evnovia.hapi.block.stream.output.MapChangeValue}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.output.MapChangeValue)
      MapChangeValueOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor as the message class, so reflection on a Builder sees the same fields.
      return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The Builder shares the message's accessor table, which is what routes reflective setters
      // to the typed methods below.
      return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MapChangeValue.class, MapChangeValue.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.output.protoc.MapChangeValue.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      // The parent receives change notifications from this Builder when it is nested in another
      // message's Builder.
      super(parent);

    }
    @Override
    public Builder clear() {
      // super.clear resets the inherited state, such as unknown fields, before this Builder's own
      // fields are reset.
      super.clear();
      bitField0_ = 0;
      // Each field builder that exists is reset to its empty message rather than discarded, so the
      // reference stays non-null and later calls keep routing through it.
      if (accountValueBuilder_ != null) {
        accountValueBuilder_.clear();
      }
      if (accountIdValueBuilder_ != null) {
        accountIdValueBuilder_.clear();
      }
      if (bytecodeValueBuilder_ != null) {
        bytecodeValueBuilder_.clear();
      }
      if (fileValueBuilder_ != null) {
        fileValueBuilder_.clear();
      }
      if (nftValueBuilder_ != null) {
        nftValueBuilder_.clear();
      }
      if (protoStringValueBuilder_ != null) {
        protoStringValueBuilder_.clear();
      }
      if (scheduleValueBuilder_ != null) {
        scheduleValueBuilder_.clear();
      }
      if (scheduleListValueBuilder_ != null) {
        scheduleListValueBuilder_.clear();
      }
      if (slotValueValueBuilder_ != null) {
        slotValueValueBuilder_.clear();
      }
      if (stakingNodeInfoValueBuilder_ != null) {
        stakingNodeInfoValueBuilder_.clear();
      }
      if (tokenValueBuilder_ != null) {
        tokenValueBuilder_.clear();
      }
      if (tokenRelationValueBuilder_ != null) {
        tokenRelationValueBuilder_.clear();
      }
      if (topicValueBuilder_ != null) {
        topicValueBuilder_.clear();
      }
      if (nodeValueBuilder_ != null) {
        nodeValueBuilder_.clear();
      }
      if (accountPendingAirdropValueBuilder_ != null) {
        accountPendingAirdropValueBuilder_.clear();
      }
      if (rosterValueBuilder_ != null) {
        rosterValueBuilder_.clear();
      }
      // The case is reset after the field builders, so once clear returns every getter reports the
      // oneof as unset whatever the field builders hold.
      valueChoiceCase_ = 0;
      valueChoice_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      // Same descriptor as the static getDescriptor, exposed through the instance method the
      // reflection interfaces call.
      return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_MapChangeValue_descriptor;
    }

    @Override
    public MapChangeValue getDefaultInstanceForType() {
      // The empty message this Builder starts from; toBuilder on it returns a plain new Builder.
      return MapChangeValue.getDefaultInstance();
    }

    @Override
    public MapChangeValue build() {
      // build is buildPartial plus the initialization check below.
      MapChangeValue result = buildPartial();
      // The shown isInitialized of the message checks no nested member, so for this type the
      // exception path is not taken.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public MapChangeValue buildPartial() {
      // The new message gets the unknown fields through its constructor; the oneof is copied
      // afterward.
      MapChangeValue result = new MapChangeValue(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      // The oneof is copied on every build, whether or not any member is set; with case 0 the
      // result simply carries case 0.
      buildPartialOneofs(result);
      // onBuilt marks the Builder as handed out, so the next edit will notify a parent again.
      onBuilt();
      return result;
    }

    private void buildPartial0(MapChangeValue result) {
      int from_bitField0_ = bitField0_;
    }

    private void buildPartialOneofs(MapChangeValue result) {
      // Case and raw value are copied first; then, for the active member only, a live field
      // builder overrides the raw value with a freshly built message.
      result.valueChoiceCase_ = valueChoiceCase_;
      result.valueChoice_ = this.valueChoice_;
      // Example: after getAccountValueBuilder() the Account exists only inside
      // accountValueBuilder_, so this branch builds it; a Token set with setTokenValue and no
      // field builder is taken as the raw value copied above.
      if (valueChoiceCase_ == 1 &&
          accountValueBuilder_ != null) {
        result.valueChoice_ = accountValueBuilder_.build();
      }
      if (valueChoiceCase_ == 2 &&
          accountIdValueBuilder_ != null) {
        result.valueChoice_ = accountIdValueBuilder_.build();
      }
      if (valueChoiceCase_ == 3 &&
          bytecodeValueBuilder_ != null) {
        result.valueChoice_ = bytecodeValueBuilder_.build();
      }
      if (valueChoiceCase_ == 4 &&
          fileValueBuilder_ != null) {
        result.valueChoice_ = fileValueBuilder_.build();
      }
      if (valueChoiceCase_ == 5 &&
          nftValueBuilder_ != null) {
        result.valueChoice_ = nftValueBuilder_.build();
      }
      if (valueChoiceCase_ == 6 &&
          protoStringValueBuilder_ != null) {
        // A StringValue edited through its nested builder is built here; one set directly stays as
        // the raw value.
        result.valueChoice_ = protoStringValueBuilder_.build();
      }
      if (valueChoiceCase_ == 7 &&
          scheduleValueBuilder_ != null) {
        result.valueChoice_ = scheduleValueBuilder_.build();
      }
      if (valueChoiceCase_ == 8 &&
          scheduleListValueBuilder_ != null) {
        result.valueChoice_ = scheduleListValueBuilder_.build();
      }
      if (valueChoiceCase_ == 9 &&
          slotValueValueBuilder_ != null) {
        result.valueChoice_ = slotValueValueBuilder_.build();
      }
      if (valueChoiceCase_ == 10 &&
          stakingNodeInfoValueBuilder_ != null) {
        result.valueChoice_ = stakingNodeInfoValueBuilder_.build();
      }
      if (valueChoiceCase_ == 11 &&
          tokenValueBuilder_ != null) {
        // A Token held in tokenValueBuilder_ is built only if case 11 is active at build time.
        result.valueChoice_ = tokenValueBuilder_.build();
      }
      if (valueChoiceCase_ == 12 &&
          tokenRelationValueBuilder_ != null) {
        result.valueChoice_ = tokenRelationValueBuilder_.build();
      }
      if (valueChoiceCase_ == 13 &&
          topicValueBuilder_ != null) {
        result.valueChoice_ = topicValueBuilder_.build();
      }
      if (valueChoiceCase_ == 14 &&
          nodeValueBuilder_ != null) {
        result.valueChoice_ = nodeValueBuilder_.build();
      }
      if (valueChoiceCase_ == 15 &&
          accountPendingAirdropValueBuilder_ != null) {
        result.valueChoice_ = accountPendingAirdropValueBuilder_.build();
      }
      if (valueChoiceCase_ == 16 &&
          rosterValueBuilder_ != null) {
        // Field builders of inactive members are left untouched and their content is not copied,
        // so data from a member that was replaced does not reach the result.
        result.valueChoice_ = rosterValueBuilder_.build();
      }
    }

    @Override
    public Builder clone() {
      // Returns a new Builder holding the current content; edits to the copy do not reach this
      // one.
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      // Reflective setters defer to the base class, which uses the accessor table bound in
      // internalGetFieldAccessorTable to reach the typed setters, so the oneof case changes the
      // same way.
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      // Clearing by descriptor goes through the same accessor table to the matching typed clear
      // method.
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      // Clearing the oneof by descriptor ends in clearValueChoice, resetting whichever member is
      // active.
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A MapChangeValue is merged with the typed method; any other message goes through
      // reflective merging, which requires a matching descriptor.
      if (other instanceof MapChangeValue) {
        return mergeFrom((MapChangeValue)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(MapChangeValue other) {
      // Identity with the empty default means nothing to merge, so the Builder is returned
      // untouched and no change is reported.
      if (other == MapChangeValue.getDefaultInstance()) return this;
      // Merging never keeps two members: if the other message has a member different from the one
      // set here, that member's merge method replaces the current one; if it matches, the nested
      // messages are combined field by field.
      switch (other.getValueChoiceCase()) {
        case ACCOUNT_VALUE: {
          // Example: this Builder holds Account A and other holds Account B, so mergeAccountValue
          // combines B into A; had this Builder held a Token, the Token would be dropped and B
          // taken as is.
          mergeAccountValue(other.getAccountValue());
          break;
        }
        case ACCOUNT_ID_VALUE: {
          mergeAccountIdValue(other.getAccountIdValue());
          break;
        }
        case BYTECODE_VALUE: {
          mergeBytecodeValue(other.getBytecodeValue());
          break;
        }
        case FILE_VALUE: {
          mergeFileValue(other.getFileValue());
          break;
        }
        case NFT_VALUE: {
          mergeNftValue(other.getNftValue());
          break;
        }
        case PROTO_STRING_VALUE: {
          mergeProtoStringValue(other.getProtoStringValue());
          break;
        }
        case SCHEDULE_VALUE: {
          mergeScheduleValue(other.getScheduleValue());
          break;
        }
        case SCHEDULE_LIST_VALUE: {
          mergeScheduleListValue(other.getScheduleListValue());
          break;
        }
        case SLOT_VALUE_VALUE: {
          mergeSlotValueValue(other.getSlotValueValue());
          break;
        }
        case STAKING_NODE_INFO_VALUE: {
          mergeStakingNodeInfoValue(other.getStakingNodeInfoValue());
          break;
        }
        case TOKEN_VALUE: {
          mergeTokenValue(other.getTokenValue());
          break;
        }
        case TOKEN_RELATION_VALUE: {
          mergeTokenRelationValue(other.getTokenRelationValue());
          break;
        }
        case TOPIC_VALUE: {
          mergeTopicValue(other.getTopicValue());
          break;
        }
        case NODE_VALUE: {
          mergeNodeValue(other.getNodeValue());
          break;
        }
        case ACCOUNT_PENDING_AIRDROP_VALUE: {
          mergeAccountPendingAirdropValue(other.getAccountPendingAirdropValue());
          break;
        }
        case ROSTER_VALUE: {
          mergeRosterValue(other.getRosterValue());
          break;
        }
        // An unset oneof in the other message leaves this Builder's member as it was.
        case VALUECHOICE_NOT_SET: {
          break;
        }
      }
      // Unknown fields are merged even when the other message has no member set.
      this.mergeUnknownFields(other.getUnknownFields());
      // Reports the edit to any parent once, after both the member and unknown fields are merged.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields or nested checks apply to this Builder, so it answers true.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Checked before the loop so a null registry fails before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        // Reads field after field until the input ends or an end-group tag closes this message.
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input or at the limit of an enclosing length, which is
          // what the case 0 branch turns into loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (1*8+2). Fetching the field builder first
            // switches the case to 1 and, if another member was active, starts from an empty
            // Account; the bytes are then merged into it.
            case 10: {
              input.readMessage(
                  getAccountValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              // The case is set again after the read; a second field-1 entry in the same input
              // merges into the same nested builder instead of replacing the first.
              valueChoiceCase_ = 1;
              break;
            } // case 10
            // Tag 18 is 2*8+2, field 2 as a length-delimited nested message.
            case 18: {
              input.readMessage(
                  getAccountIdValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 2;
              break;
            } // case 18
            // Tag 26 is 3*8+2; the nested Bytecode is merged into its field builder.
            case 26: {
              input.readMessage(
                  getBytecodeValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 3;
              break;
            } // case 26
            // Tag 34 is 4*8+2 for the File member.
            case 34: {
              input.readMessage(
                  getFileValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 4;
              break;
            } // case 34
            // Tag 42 is 5*8+2 for the Nft member.
            case 42: {
              input.readMessage(
                  getNftValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 5;
              break;
            } // case 42
            // A StringValue arrives as a nested message under tag 50 = 6*8+2, not as a bare
            // string.
            case 50: {
              input.readMessage(
                  getProtoStringValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 6;
              break;
            } // case 50
            // Tag 58 is 7*8+2 for the Schedule member.
            case 58: {
              input.readMessage(
                  getScheduleValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 7;
              break;
            } // case 58
            // Tag 66 is 8*8+2. When field 8 follows field 7 in the same input, this case switches
            // the oneof to 8 and the Schedule read before it is left out of the built result.
            case 66: {
              input.readMessage(
                  getScheduleListValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 8;
              break;
            } // case 66
            // Tag 74 is 9*8+2 for the SlotValue member.
            case 74: {
              input.readMessage(
                  getSlotValueValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 9;
              break;
            } // case 74
            // Tag 82 is 10*8+2 for the StakingNodeInfo member.
            case 82: {
              input.readMessage(
                  getStakingNodeInfoValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 10;
              break;
            } // case 82
            // Tag 90 is 11*8+2 for the Token member.
            case 90: {
              input.readMessage(
                  getTokenValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 11;
              break;
            } // case 90
            // Tag 98 is 12*8+2 for the TokenRelation member.
            case 98: {
              input.readMessage(
                  getTokenRelationValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 12;
              break;
            } // case 98
            // Tag 106 is 13*8+2 for the Topic member.
            case 106: {
              input.readMessage(
                  getTopicValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 13;
              break;
            } // case 106
            // Tag 114 is 14*8+2 for the Node member.
            case 114: {
              input.readMessage(
                  getNodeValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 14;
              break;
            } // case 114
            // Tag 122 is 15*8+2, the last key that fits in one byte.
            case 122: {
              input.readMessage(
                  getAccountPendingAirdropValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 15;
              break;
            } // case 122
            // Tag 130 is 16*8+2; readTag has already combined its two key bytes into this single
            // number.
            case 130: {
              input.readMessage(
                  getRosterValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueChoiceCase_ = 16;
              break;
            } // case 130
            // A known field number sent with an unexpected wire type also lands here, since the
            // switch matches whole tags.
            default: {
              // Unrecognized tags are stored as unknown fields so writeTo emits them again;
              // parseUnknownField returns false only for an end-group tag, which ends this
              // message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException turns a parse error that only wraps an I/O failure back into that
        // IOException; other parse errors are rethrown as they are.
        throw e.unwrapIOException();
      } finally {
        // Runs in finally so a parent is notified even when parsing stops part way, because the
        // fields already merged stay in this Builder.
        onChanged();
      } // finally
      // Returns this Builder so PARSER can build from it; the partial state is already in place if
      // an exception escaped above.
      return this;
    }
    /**
     * Builder-side copy of the case, with the same 0 to 16 meaning as in the message.
     */
    private int valueChoiceCase_ = 0;
    /**
     * Raw store for the active member. Once a member's field builder exists, that member's content
     * lives in the field builder and this slot is not read for it.
     */
    private Object valueChoice_;
    public ValueChoiceCase
        getValueChoiceCase() {
      // Maps the stored integer through forNumber, which gives VALUECHOICE_NOT_SET for 0.
      return ValueChoiceCase.forNumber(
          valueChoiceCase_);
    }

    public Builder clearValueChoice() {
      // Resets only the case and raw value; field builders are not touched, but with case 0 no
      // getter consults them.
      valueChoiceCase_ = 0;
      valueChoice_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    /**
     * Created lazily by getAccountValueFieldBuilder; null until a nested builder is requested or
     * field 1 is parsed, after which getters and setters for member 1 go through it.
     */
    private SingleFieldBuilderV3<
        Account, Account.Builder, AccountOrBuilder> accountValueBuilder_;
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     * @return Whether the accountValue field is set.
     */
    @Override
    public boolean hasAccountValue() {
      // Same case test as on the message; the field builder's content is not considered.
      return valueChoiceCase_ == 1;
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     * @return The accountValue.
     */
    @Override
    public Account getAccountValue() {
      // Two storage paths: without a field builder the Account sits in valueChoice_; with one,
      // getMessage builds the current nested state.
      if (accountValueBuilder_ == null) {
        if (valueChoiceCase_ == 1) {
          return (Account) valueChoice_;
        }
        return Account.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 1) {
          // getMessage reflects edits made through getAccountValueBuilder since the last call.
          return accountValueBuilder_.getMessage();
        }
        return Account.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     */
    public Builder setAccountValue(Account value) {
      if (accountValueBuilder_ == null) {
        // The explicit null check covers only the path without a field builder, where the value
        // would otherwise be stored as is.
        if (value == null) {
          throw new NullPointerException();
        }
        // Stored directly; the previous member, if any, is simply overwritten in the shared slot.
        valueChoice_ = value;
        onChanged();
      } else {
        // With a field builder the new Account replaces its content rather than going into
        // valueChoice_.
        accountValueBuilder_.setMessage(value);
      }
      // The case is set last, after storing, so the previous member stops being reported only once
      // the new value is in place.
      valueChoiceCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     */
    public Builder setAccountValue(
        Account.Builder builderForValue) {
      if (accountValueBuilder_ == null) {
        // build takes a snapshot, so later edits to builderForValue do not reach this Builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        // The built snapshot replaces the field builder's content as in the plain setter.
        accountValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     */
    public Builder mergeAccountValue(Account value) {
      if (accountValueBuilder_ == null) {
        // A real merge needs an Account already active under case 1 that is not the shared empty
        // instance; otherwise the argument replaces whatever was there, including another member.
        if (valueChoiceCase_ == 1 &&
            valueChoice_ != Account.getDefaultInstance()) {
          // Combines the two through a temporary builder: fields set in value override or extend
          // those already stored, following standard message merge rules; buildPartial skips the
          // initialization check.
          valueChoice_ = Account.newBuilder((Account) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // With a field builder, a matching case merges into it, while a different case first
        // replaces its content via setMessage.
        if (valueChoiceCase_ == 1) {
          accountValueBuilder_.mergeFrom(value);
        } else {
          accountValueBuilder_.setMessage(value);
        }
      }
      // After any merge path member 1 is the active one.
      valueChoiceCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     */
    public Builder clearAccountValue() {
      if (accountValueBuilder_ == null) {
        // Clears only when member 1 is active; calling this while another member is set leaves
        // that member alone.
        if (valueChoiceCase_ == 1) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          // Change is reported only when something was actually removed.
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 1) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset even when another member is active, which does not disturb
        // that member.
        accountValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     */
    public Account.Builder getAccountValueBuilder() {
      // Asking for the nested builder makes member 1 active even if nothing is then written, so
      // any other member is left out of the next build.
      return getAccountValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     */
    @Override
    public AccountOrBuilder getAccountValueOrBuilder() {
      // While a field builder holds member 1 this returns a live view, so later edits through the
      // nested builder show up in it.
      if ((valueChoiceCase_ == 1) && (accountValueBuilder_ != null)) {
        return accountValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 1) {
          return (Account) valueChoice_;
        }
        // Shared empty Account when member 1 is not active.
        return Account.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Account message from HAPI.
     * </pre>
     *
     * <code>.proto.Account account_value = 1;</code>
     */
    private SingleFieldBuilderV3<
        Account, Account.Builder, AccountOrBuilder>
        getAccountValueFieldBuilder() {
      // Created once: if another member is active it starts from the empty Account, otherwise from
      // the Account stored so far.
      if (accountValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 1)) {
          valueChoice_ = Account.getDefaultInstance();
        }
        // getParentForChildren links the nested builder back so its edits mark this Builder
        // changed; isClean passes on whether this Builder has edits not yet reported.
        accountValueBuilder_ = new SingleFieldBuilderV3<
            Account, Account.Builder, AccountOrBuilder>(
                (Account) valueChoice_,
                getParentForChildren(),
                isClean());
        // Ownership moves into the field builder, so the raw slot is emptied and later reads of
        // member 1 go through accountValueBuilder_.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 1;
      // Reported as a change because the case may have switched from another member.
      onChanged();
      return accountValueBuilder_;
    }

    /**
     * Lazily created holder for member 2, null until getAccountIdValueFieldBuilder runs.
     */
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder> accountIdValueBuilder_;
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     * @return Whether the accountIdValue field is set.
     */
    @Override
    public boolean hasAccountIdValue() {
      return valueChoiceCase_ == 2;
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     * @return The accountIdValue.
     */
    @Override
    public AccountID getAccountIdValue() {
      // Raw slot when no field builder exists, otherwise the field builder's current message.
      if (accountIdValueBuilder_ == null) {
        if (valueChoiceCase_ == 2) {
          return (AccountID) valueChoice_;
        }
        return AccountID.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 2) {
          return accountIdValueBuilder_.getMessage();
        }
        return AccountID.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     */
    public Builder setAccountIdValue(AccountID value) {
      if (accountIdValueBuilder_ == null) {
        // Null is rejected here because the raw slot would otherwise store it under case 2.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        accountIdValueBuilder_.setMessage(value);
      }
      // Example: a Builder holding a Token that calls setAccountIdValue(id) ends with case 2, and
      // only the id is built.
      valueChoiceCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     */
    public Builder setAccountIdValue(
        AccountID.Builder builderForValue) {
      if (accountIdValueBuilder_ == null) {
        // Built at call time; the passed builder can be reused afterward without affecting this
        // one.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        accountIdValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     */
    public Builder mergeAccountIdValue(AccountID value) {
      if (accountIdValueBuilder_ == null) {
        // Combines only with a non-default AccountID already active; any other state is replaced
        // by the argument.
        if (valueChoiceCase_ == 2 &&
            valueChoice_ != AccountID.getDefaultInstance()) {
          valueChoice_ = AccountID.newBuilder((AccountID) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        if (valueChoiceCase_ == 2) {
          // Same case, so the id is merged into the existing nested builder.
          accountIdValueBuilder_.mergeFrom(value);
        } else {
          accountIdValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     */
    public Builder clearAccountIdValue() {
      if (accountIdValueBuilder_ == null) {
        // A no-op unless member 2 is the active one.
        if (valueChoiceCase_ == 2) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 2) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        accountIdValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     */
    public AccountID.Builder getAccountIdValueBuilder() {
      // Switches the oneof to member 2 and returns its nested builder for in-place edits.
      return getAccountIdValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     */
    @Override
    public AccountIDOrBuilder getAccountIdValueOrBuilder() {
      // Live view while the field builder is active; otherwise the stored or default AccountID.
      if ((valueChoiceCase_ == 2) && (accountIdValueBuilder_ != null)) {
        return accountIdValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 2) {
          return (AccountID) valueChoice_;
        }
        return AccountID.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The AccountID message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountID account_id_value = 2;</code>
     */
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder>
        getAccountIdValueFieldBuilder() {
      if (accountIdValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 2)) {
          // Starts from the empty AccountID when switching in from another member, dropping
          // nothing from that member's own field builder.
          valueChoice_ = AccountID.getDefaultInstance();
        }
        accountIdValueBuilder_ = new SingleFieldBuilderV3<
            AccountID, AccountID.Builder, AccountIDOrBuilder>(
                (AccountID) valueChoice_,
                getParentForChildren(),
                isClean());
        // Raw slot cleared because the field builder now owns the AccountID.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 2;
      onChanged();
      return accountIdValueBuilder_;
    }

    /**
     * Lazily created holder for member 3.
     */
    private SingleFieldBuilderV3<
        Bytecode, Bytecode.Builder, BytecodeOrBuilder> bytecodeValueBuilder_;
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     * @return Whether the bytecodeValue field is set.
     */
    @Override
    public boolean hasBytecodeValue() {
      return valueChoiceCase_ == 3;
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     * @return The bytecodeValue.
     */
    @Override
    public Bytecode getBytecodeValue() {
      // Chooses between the raw slot and the field builder, as for every member.
      if (bytecodeValueBuilder_ == null) {
        if (valueChoiceCase_ == 3) {
          return (Bytecode) valueChoice_;
        }
        return Bytecode.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 3) {
          return bytecodeValueBuilder_.getMessage();
        }
        return Bytecode.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     */
    public Builder setBytecodeValue(Bytecode value) {
      if (bytecodeValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        bytecodeValueBuilder_.setMessage(value);
      }
      // Setting member 3 replaces any other member in one step.
      valueChoiceCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     */
    public Builder setBytecodeValue(
        Bytecode.Builder builderForValue) {
      if (bytecodeValueBuilder_ == null) {
        // Snapshot of the passed builder taken now.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        bytecodeValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     */
    public Builder mergeBytecodeValue(Bytecode value) {
      if (bytecodeValueBuilder_ == null) {
        // A stored default Bytecode is treated like absence, so merging into it just stores the
        // argument.
        if (valueChoiceCase_ == 3 &&
            valueChoice_ != Bytecode.getDefaultInstance()) {
          valueChoice_ = Bytecode.newBuilder((Bytecode) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 3) {
          bytecodeValueBuilder_.mergeFrom(value);
        } else {
          bytecodeValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     */
    public Builder clearBytecodeValue() {
      if (bytecodeValueBuilder_ == null) {
        // Leaves other members untouched when member 3 is not active.
        if (valueChoiceCase_ == 3) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 3) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        bytecodeValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     */
    public Bytecode.Builder getBytecodeValueBuilder() {
      // Makes member 3 active immediately; building without editing yields an empty Bytecode under
      // case 3.
      return getBytecodeValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     */
    @Override
    public BytecodeOrBuilder getBytecodeValueOrBuilder() {
      // Live view through the field builder when member 3 is active and the field builder exists.
      if ((valueChoiceCase_ == 3) && (bytecodeValueBuilder_ != null)) {
        return bytecodeValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 3) {
          return (Bytecode) valueChoice_;
        }
        return Bytecode.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Bytecode message from HAPI.
     * </pre>
     *
     * <code>.proto.Bytecode bytecode_value = 3;</code>
     */
    private SingleFieldBuilderV3<
        Bytecode, Bytecode.Builder, BytecodeOrBuilder>
        getBytecodeValueFieldBuilder() {
      if (bytecodeValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 3)) {
          // Empty starting point when another member was active.
          valueChoice_ = Bytecode.getDefaultInstance();
        }
        bytecodeValueBuilder_ = new SingleFieldBuilderV3<
            Bytecode, Bytecode.Builder, BytecodeOrBuilder>(
                (Bytecode) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder now owns the Bytecode; the raw slot is cleared.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 3;
      onChanged();
      return bytecodeValueBuilder_;
    }

    /**
     * Lazily created holder for member 4.
     */
    private SingleFieldBuilderV3<
        File, File.Builder, FileOrBuilder> fileValueBuilder_;
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     * @return Whether the fileValue field is set.
     */
    @Override
    public boolean hasFileValue() {
      return valueChoiceCase_ == 4;
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     * @return The fileValue.
     */
    @Override
    public File getFileValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (fileValueBuilder_ == null) {
        if (valueChoiceCase_ == 4) {
          return (File) valueChoice_;
        }
        return File.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 4) {
          return fileValueBuilder_.getMessage();
        }
        return File.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     */
    public Builder setFileValue(File value) {
      if (fileValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        fileValueBuilder_.setMessage(value);
      }
      // Member 4 becomes the only active member.
      valueChoiceCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     */
    public Builder setFileValue(
        File.Builder builderForValue) {
      if (fileValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        fileValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     */
    public Builder mergeFileValue(File value) {
      if (fileValueBuilder_ == null) {
        // Real merge only when a non-default File is already active; otherwise plain replacement.
        if (valueChoiceCase_ == 4 &&
            valueChoice_ != File.getDefaultInstance()) {
          valueChoice_ = File.newBuilder((File) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 4) {
          fileValueBuilder_.mergeFrom(value);
        } else {
          fileValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     */
    public Builder clearFileValue() {
      if (fileValueBuilder_ == null) {
        // Does nothing unless member 4 is active.
        if (valueChoiceCase_ == 4) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 4) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        fileValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     */
    public File.Builder getFileValueBuilder() {
      // Switches to member 4 and hands out its nested builder.
      return getFileValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     */
    @Override
    public FileOrBuilder getFileValueOrBuilder() {
      // Live view while the field builder holds member 4.
      if ((valueChoiceCase_ == 4) && (fileValueBuilder_ != null)) {
        return fileValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 4) {
          return (File) valueChoice_;
        }
        return File.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The File message from HAPI.
     * </pre>
     *
     * <code>.proto.File file_value = 4;</code>
     */
    private SingleFieldBuilderV3<
        File, File.Builder, FileOrBuilder>
        getFileValueFieldBuilder() {
      if (fileValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 4)) {
          // Empty starting point when another member was active.
          valueChoice_ = File.getDefaultInstance();
        }
        fileValueBuilder_ = new SingleFieldBuilderV3<
            File, File.Builder, FileOrBuilder>(
                (File) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the File from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 4;
      onChanged();
      return fileValueBuilder_;
    }

    /**
     * Lazily created holder for member 5.
     */
    private SingleFieldBuilderV3<
        Nft, Nft.Builder, NftOrBuilder> nftValueBuilder_;
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     * @return Whether the nftValue field is set.
     */
    @Override
    public boolean hasNftValue() {
      return valueChoiceCase_ == 5;
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     * @return The nftValue.
     */
    @Override
    public Nft getNftValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (nftValueBuilder_ == null) {
        if (valueChoiceCase_ == 5) {
          return (Nft) valueChoice_;
        }
        return Nft.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 5) {
          return nftValueBuilder_.getMessage();
        }
        return Nft.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     */
    public Builder setNftValue(Nft value) {
      if (nftValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        nftValueBuilder_.setMessage(value);
      }
      // Member 5 becomes the only active member.
      valueChoiceCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     */
    public Builder setNftValue(
        Nft.Builder builderForValue) {
      if (nftValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        nftValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     */
    public Builder mergeNftValue(Nft value) {
      if (nftValueBuilder_ == null) {
        // Real merge only when a non-default Nft is already active; otherwise plain replacement.
        if (valueChoiceCase_ == 5 &&
            valueChoice_ != Nft.getDefaultInstance()) {
          valueChoice_ = Nft.newBuilder((Nft) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 5) {
          nftValueBuilder_.mergeFrom(value);
        } else {
          nftValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     */
    public Builder clearNftValue() {
      if (nftValueBuilder_ == null) {
        // Does nothing unless member 5 is active.
        if (valueChoiceCase_ == 5) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 5) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        nftValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     */
    public Nft.Builder getNftValueBuilder() {
      // Switches to member 5 and hands out its nested builder.
      return getNftValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     */
    @Override
    public NftOrBuilder getNftValueOrBuilder() {
      // Live view while the field builder holds member 5.
      if ((valueChoiceCase_ == 5) && (nftValueBuilder_ != null)) {
        return nftValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 5) {
          return (Nft) valueChoice_;
        }
        return Nft.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The NFT message from HAPI.
     * </pre>
     *
     * <code>.proto.Nft nft_value = 5;</code>
     */
    private SingleFieldBuilderV3<
        Nft, Nft.Builder, NftOrBuilder>
        getNftValueFieldBuilder() {
      if (nftValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 5)) {
          // Empty starting point when another member was active.
          valueChoice_ = Nft.getDefaultInstance();
        }
        nftValueBuilder_ = new SingleFieldBuilderV3<
            Nft, Nft.Builder, NftOrBuilder>(
                (Nft) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the Nft from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 5;
      onChanged();
      return nftValueBuilder_;
    }

    /**
     * Lazily created holder for the wrapped string, member 6.
     */
    private SingleFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder> protoStringValueBuilder_;
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     * @return Whether the protoStringValue field is set.
     */
    @Override
    public boolean hasProtoStringValue() {
      return valueChoiceCase_ == 6;
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     * @return The protoStringValue.
     */
    @Override
    public StringValue getProtoStringValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (protoStringValueBuilder_ == null) {
        if (valueChoiceCase_ == 6) {
          return (StringValue) valueChoice_;
        }
        return StringValue.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 6) {
          return protoStringValueBuilder_.getMessage();
        }
        return StringValue.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     */
    public Builder setProtoStringValue(StringValue value) {
      if (protoStringValueBuilder_ == null) {
        // Null is rejected; an empty string must be passed as a StringValue holding an empty
        // string, which still marks member 6 present.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        protoStringValueBuilder_.setMessage(value);
      }
      // Member 6 becomes the only active member.
      valueChoiceCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     */
    public Builder setProtoStringValue(
        StringValue.Builder builderForValue) {
      if (protoStringValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        protoStringValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     */
    public Builder mergeProtoStringValue(StringValue value) {
      if (protoStringValueBuilder_ == null) {
        // Merging two StringValues lets a non-empty string in the argument replace the stored one,
        // while an empty one keeps it.
        if (valueChoiceCase_ == 6 &&
            valueChoice_ != StringValue.getDefaultInstance()) {
          valueChoice_ = StringValue.newBuilder((StringValue) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 6) {
          protoStringValueBuilder_.mergeFrom(value);
        } else {
          protoStringValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     */
    public Builder clearProtoStringValue() {
      if (protoStringValueBuilder_ == null) {
        // Does nothing unless member 6 is active.
        if (valueChoiceCase_ == 6) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 6) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        protoStringValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     */
    public StringValue.Builder getProtoStringValueBuilder() {
      // Switches to member 6 and hands out its nested builder.
      return getProtoStringValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     */
    @Override
    public StringValueOrBuilder getProtoStringValueOrBuilder() {
      // Live view while the field builder holds member 6.
      if ((valueChoiceCase_ == 6) && (protoStringValueBuilder_ != null)) {
        return protoStringValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 6) {
          return (StringValue) valueChoice_;
        }
        return StringValue.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * A protobuf StringValue.
     * </pre>
     *
     * <code>.google.protobuf.StringValue proto_string_value = 6;</code>
     */
    private SingleFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder>
        getProtoStringValueFieldBuilder() {
      if (protoStringValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 6)) {
          // Empty starting point when another member was active.
          valueChoice_ = StringValue.getDefaultInstance();
        }
        protoStringValueBuilder_ = new SingleFieldBuilderV3<
            StringValue, StringValue.Builder, StringValueOrBuilder>(
                (StringValue) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the StringValue from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 6;
      onChanged();
      return protoStringValueBuilder_;
    }

    /**
     * Lazily created holder for member 7.
     */
    private SingleFieldBuilderV3<
        Schedule, Schedule.Builder, ScheduleOrBuilder> scheduleValueBuilder_;
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     * @return Whether the scheduleValue field is set.
     */
    @Override
    public boolean hasScheduleValue() {
      return valueChoiceCase_ == 7;
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     * @return The scheduleValue.
     */
    @Override
    public Schedule getScheduleValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (scheduleValueBuilder_ == null) {
        if (valueChoiceCase_ == 7) {
          return (Schedule) valueChoice_;
        }
        return Schedule.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 7) {
          return scheduleValueBuilder_.getMessage();
        }
        return Schedule.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     */
    public Builder setScheduleValue(Schedule value) {
      if (scheduleValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        scheduleValueBuilder_.setMessage(value);
      }
      // Member 7 becomes the only active member.
      valueChoiceCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     */
    public Builder setScheduleValue(
        Schedule.Builder builderForValue) {
      if (scheduleValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        scheduleValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     */
    public Builder mergeScheduleValue(Schedule value) {
      if (scheduleValueBuilder_ == null) {
        // Real merge only when a non-default Schedule is already active; otherwise plain
        // replacement.
        if (valueChoiceCase_ == 7 &&
            valueChoice_ != Schedule.getDefaultInstance()) {
          valueChoice_ = Schedule.newBuilder((Schedule) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 7) {
          scheduleValueBuilder_.mergeFrom(value);
        } else {
          scheduleValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     */
    public Builder clearScheduleValue() {
      if (scheduleValueBuilder_ == null) {
        // Does nothing unless member 7 is active.
        if (valueChoiceCase_ == 7) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 7) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        scheduleValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     */
    public Schedule.Builder getScheduleValueBuilder() {
      // Switches to member 7 and hands out its nested builder.
      return getScheduleValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     */
    @Override
    public ScheduleOrBuilder getScheduleValueOrBuilder() {
      // Live view while the field builder holds member 7.
      if ((valueChoiceCase_ == 7) && (scheduleValueBuilder_ != null)) {
        return scheduleValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 7) {
          return (Schedule) valueChoice_;
        }
        return Schedule.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Schedule message from HAPI.
     * </pre>
     *
     * <code>.proto.Schedule schedule_value = 7;</code>
     */
    private SingleFieldBuilderV3<
        Schedule, Schedule.Builder, ScheduleOrBuilder>
        getScheduleValueFieldBuilder() {
      if (scheduleValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 7)) {
          // Empty starting point when another member was active.
          valueChoice_ = Schedule.getDefaultInstance();
        }
        scheduleValueBuilder_ = new SingleFieldBuilderV3<
            Schedule, Schedule.Builder, ScheduleOrBuilder>(
                (Schedule) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the Schedule from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 7;
      onChanged();
      return scheduleValueBuilder_;
    }

    /**
     * Lazily created holder for member 8.
     */
    private SingleFieldBuilderV3<
        ScheduleList, ScheduleList.Builder, ScheduleListOrBuilder> scheduleListValueBuilder_;
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     * @return Whether the scheduleListValue field is set.
     */
    @Override
    public boolean hasScheduleListValue() {
      return valueChoiceCase_ == 8;
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     * @return The scheduleListValue.
     */
    @Override
    public ScheduleList getScheduleListValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (scheduleListValueBuilder_ == null) {
        if (valueChoiceCase_ == 8) {
          return (ScheduleList) valueChoice_;
        }
        return ScheduleList.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 8) {
          return scheduleListValueBuilder_.getMessage();
        }
        return ScheduleList.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     */
    public Builder setScheduleListValue(ScheduleList value) {
      if (scheduleListValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        scheduleListValueBuilder_.setMessage(value);
      }
      // Member 8 becomes the only active member.
      valueChoiceCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     */
    public Builder setScheduleListValue(
        ScheduleList.Builder builderForValue) {
      if (scheduleListValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        scheduleListValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     */
    public Builder mergeScheduleListValue(ScheduleList value) {
      if (scheduleListValueBuilder_ == null) {
        // Merging lists follows standard message merge rules, so entries in the argument are
        // appended to those already stored when both are non-default.
        if (valueChoiceCase_ == 8 &&
            valueChoice_ != ScheduleList.getDefaultInstance()) {
          valueChoice_ = ScheduleList.newBuilder((ScheduleList) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 8) {
          scheduleListValueBuilder_.mergeFrom(value);
        } else {
          scheduleListValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     */
    public Builder clearScheduleListValue() {
      if (scheduleListValueBuilder_ == null) {
        // Does nothing unless member 8 is active.
        if (valueChoiceCase_ == 8) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 8) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        scheduleListValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     */
    public ScheduleList.Builder getScheduleListValueBuilder() {
      // Switches to member 8 and hands out its nested builder.
      return getScheduleListValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     */
    @Override
    public ScheduleListOrBuilder getScheduleListValueOrBuilder() {
      // Live view while the field builder holds member 8.
      if ((valueChoiceCase_ == 8) && (scheduleListValueBuilder_ != null)) {
        return scheduleListValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 8) {
          return (ScheduleList) valueChoice_;
        }
        return ScheduleList.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The ScheduleList message from HAPI.
     * </pre>
     *
     * <code>.proto.ScheduleList schedule_list_value = 8;</code>
     */
    private SingleFieldBuilderV3<
        ScheduleList, ScheduleList.Builder, ScheduleListOrBuilder>
        getScheduleListValueFieldBuilder() {
      if (scheduleListValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 8)) {
          // Empty starting point when another member was active.
          valueChoice_ = ScheduleList.getDefaultInstance();
        }
        scheduleListValueBuilder_ = new SingleFieldBuilderV3<
            ScheduleList, ScheduleList.Builder, ScheduleListOrBuilder>(
                (ScheduleList) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the ScheduleList from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 8;
      onChanged();
      return scheduleListValueBuilder_;
    }

    /**
     * Lazily created holder for member 9.
     */
    private SingleFieldBuilderV3<
        SlotValue, SlotValue.Builder, SlotValueOrBuilder> slotValueValueBuilder_;
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     * @return Whether the slotValueValue field is set.
     */
    @Override
    public boolean hasSlotValueValue() {
      return valueChoiceCase_ == 9;
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     * @return The slotValueValue.
     */
    @Override
    public SlotValue getSlotValueValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (slotValueValueBuilder_ == null) {
        if (valueChoiceCase_ == 9) {
          return (SlotValue) valueChoice_;
        }
        return SlotValue.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 9) {
          return slotValueValueBuilder_.getMessage();
        }
        return SlotValue.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     */
    public Builder setSlotValueValue(SlotValue value) {
      if (slotValueValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        slotValueValueBuilder_.setMessage(value);
      }
      // Member 9 becomes the only active member.
      valueChoiceCase_ = 9;
      return this;
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     */
    public Builder setSlotValueValue(
        SlotValue.Builder builderForValue) {
      if (slotValueValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        slotValueValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 9;
      return this;
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     */
    public Builder mergeSlotValueValue(SlotValue value) {
      if (slotValueValueBuilder_ == null) {
        // Real merge only when a non-default SlotValue is already active; otherwise plain
        // replacement.
        if (valueChoiceCase_ == 9 &&
            valueChoice_ != SlotValue.getDefaultInstance()) {
          valueChoice_ = SlotValue.newBuilder((SlotValue) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 9) {
          slotValueValueBuilder_.mergeFrom(value);
        } else {
          slotValueValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 9;
      return this;
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     */
    public Builder clearSlotValueValue() {
      if (slotValueValueBuilder_ == null) {
        // Does nothing unless member 9 is active.
        if (valueChoiceCase_ == 9) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 9) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        slotValueValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     */
    public SlotValue.Builder getSlotValueValueBuilder() {
      // Switches to member 9 and hands out its nested builder.
      return getSlotValueValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     */
    @Override
    public SlotValueOrBuilder getSlotValueValueOrBuilder() {
      // Live view while the field builder holds member 9.
      if ((valueChoiceCase_ == 9) && (slotValueValueBuilder_ != null)) {
        return slotValueValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 9) {
          return (SlotValue) valueChoice_;
        }
        return SlotValue.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The SlotValue message from HAPI.
     * </pre>
     *
     * <code>.proto.SlotValue slot_value_value = 9;</code>
     */
    private SingleFieldBuilderV3<
        SlotValue, SlotValue.Builder, SlotValueOrBuilder>
        getSlotValueValueFieldBuilder() {
      if (slotValueValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 9)) {
          // Empty starting point when another member was active.
          valueChoice_ = SlotValue.getDefaultInstance();
        }
        slotValueValueBuilder_ = new SingleFieldBuilderV3<
            SlotValue, SlotValue.Builder, SlotValueOrBuilder>(
                (SlotValue) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the SlotValue from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 9;
      onChanged();
      return slotValueValueBuilder_;
    }

    /**
     * Lazily created holder for member 10.
     */
    private SingleFieldBuilderV3<
        StakingNodeInfo, StakingNodeInfo.Builder, StakingNodeInfoOrBuilder> stakingNodeInfoValueBuilder_;
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     * @return Whether the stakingNodeInfoValue field is set.
     */
    @Override
    public boolean hasStakingNodeInfoValue() {
      return valueChoiceCase_ == 10;
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     * @return The stakingNodeInfoValue.
     */
    @Override
    public StakingNodeInfo getStakingNodeInfoValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (stakingNodeInfoValueBuilder_ == null) {
        if (valueChoiceCase_ == 10) {
          return (StakingNodeInfo) valueChoice_;
        }
        return StakingNodeInfo.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 10) {
          return stakingNodeInfoValueBuilder_.getMessage();
        }
        return StakingNodeInfo.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     */
    public Builder setStakingNodeInfoValue(StakingNodeInfo value) {
      if (stakingNodeInfoValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        stakingNodeInfoValueBuilder_.setMessage(value);
      }
      // Member 10 becomes the only active member.
      valueChoiceCase_ = 10;
      return this;
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     */
    public Builder setStakingNodeInfoValue(
        StakingNodeInfo.Builder builderForValue) {
      if (stakingNodeInfoValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        stakingNodeInfoValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 10;
      return this;
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     */
    public Builder mergeStakingNodeInfoValue(StakingNodeInfo value) {
      if (stakingNodeInfoValueBuilder_ == null) {
        // Real merge only when a non-default StakingNodeInfo is already active; otherwise plain
        // replacement.
        if (valueChoiceCase_ == 10 &&
            valueChoice_ != StakingNodeInfo.getDefaultInstance()) {
          valueChoice_ = StakingNodeInfo.newBuilder((StakingNodeInfo) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 10) {
          stakingNodeInfoValueBuilder_.mergeFrom(value);
        } else {
          stakingNodeInfoValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 10;
      return this;
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     */
    public Builder clearStakingNodeInfoValue() {
      if (stakingNodeInfoValueBuilder_ == null) {
        // Does nothing unless member 10 is active.
        if (valueChoiceCase_ == 10) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 10) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        stakingNodeInfoValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     */
    public StakingNodeInfo.Builder getStakingNodeInfoValueBuilder() {
      // Switches to member 10 and hands out its nested builder.
      return getStakingNodeInfoValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     */
    @Override
    public StakingNodeInfoOrBuilder getStakingNodeInfoValueOrBuilder() {
      // Live view while the field builder holds member 10.
      if ((valueChoiceCase_ == 10) && (stakingNodeInfoValueBuilder_ != null)) {
        return stakingNodeInfoValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 10) {
          return (StakingNodeInfo) valueChoice_;
        }
        return StakingNodeInfo.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The StakingNodeInfo message from HAPI.
     * </pre>
     *
     * <code>.proto.StakingNodeInfo staking_node_info_value = 10;</code>
     */
    private SingleFieldBuilderV3<
        StakingNodeInfo, StakingNodeInfo.Builder, StakingNodeInfoOrBuilder>
        getStakingNodeInfoValueFieldBuilder() {
      if (stakingNodeInfoValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 10)) {
          // Empty starting point when another member was active.
          valueChoice_ = StakingNodeInfo.getDefaultInstance();
        }
        stakingNodeInfoValueBuilder_ = new SingleFieldBuilderV3<
            StakingNodeInfo, StakingNodeInfo.Builder, StakingNodeInfoOrBuilder>(
                (StakingNodeInfo) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the StakingNodeInfo from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 10;
      onChanged();
      return stakingNodeInfoValueBuilder_;
    }

    /**
     * Lazily created holder for member 11.
     */
    private SingleFieldBuilderV3<
        Token, Token.Builder, TokenOrBuilder> tokenValueBuilder_;
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     * @return Whether the tokenValue field is set.
     */
    @Override
    public boolean hasTokenValue() {
      return valueChoiceCase_ == 11;
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     * @return The tokenValue.
     */
    @Override
    public Token getTokenValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (tokenValueBuilder_ == null) {
        if (valueChoiceCase_ == 11) {
          return (Token) valueChoice_;
        }
        return Token.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 11) {
          return tokenValueBuilder_.getMessage();
        }
        return Token.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     */
    public Builder setTokenValue(Token value) {
      if (tokenValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        tokenValueBuilder_.setMessage(value);
      }
      // Member 11 becomes the only active member.
      valueChoiceCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     */
    public Builder setTokenValue(
        Token.Builder builderForValue) {
      if (tokenValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        tokenValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     */
    public Builder mergeTokenValue(Token value) {
      if (tokenValueBuilder_ == null) {
        // Real merge only when a non-default Token is already active; otherwise plain replacement.
        if (valueChoiceCase_ == 11 &&
            valueChoice_ != Token.getDefaultInstance()) {
          valueChoice_ = Token.newBuilder((Token) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 11) {
          tokenValueBuilder_.mergeFrom(value);
        } else {
          tokenValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     */
    public Builder clearTokenValue() {
      if (tokenValueBuilder_ == null) {
        // Does nothing unless member 11 is active.
        if (valueChoiceCase_ == 11) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 11) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        tokenValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     */
    public Token.Builder getTokenValueBuilder() {
      // Switches to member 11 and hands out its nested builder.
      return getTokenValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     */
    @Override
    public TokenOrBuilder getTokenValueOrBuilder() {
      // Live view while the field builder holds member 11.
      if ((valueChoiceCase_ == 11) && (tokenValueBuilder_ != null)) {
        return tokenValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 11) {
          return (Token) valueChoice_;
        }
        return Token.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Token message from HAPI.
     * </pre>
     *
     * <code>.proto.Token token_value = 11;</code>
     */
    private SingleFieldBuilderV3<
        Token, Token.Builder, TokenOrBuilder>
        getTokenValueFieldBuilder() {
      if (tokenValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 11)) {
          // Empty starting point when another member was active.
          valueChoice_ = Token.getDefaultInstance();
        }
        tokenValueBuilder_ = new SingleFieldBuilderV3<
            Token, Token.Builder, TokenOrBuilder>(
                (Token) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the Token from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 11;
      onChanged();
      return tokenValueBuilder_;
    }

    /**
     * Lazily created holder for member 12.
     */
    private SingleFieldBuilderV3<
        TokenRelation, TokenRelation.Builder, TokenRelationOrBuilder> tokenRelationValueBuilder_;
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     * @return Whether the tokenRelationValue field is set.
     */
    @Override
    public boolean hasTokenRelationValue() {
      return valueChoiceCase_ == 12;
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     * @return The tokenRelationValue.
     */
    @Override
    public TokenRelation getTokenRelationValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (tokenRelationValueBuilder_ == null) {
        if (valueChoiceCase_ == 12) {
          return (TokenRelation) valueChoice_;
        }
        return TokenRelation.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 12) {
          return tokenRelationValueBuilder_.getMessage();
        }
        return TokenRelation.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     */
    public Builder setTokenRelationValue(TokenRelation value) {
      if (tokenRelationValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        tokenRelationValueBuilder_.setMessage(value);
      }
      // Member 12 becomes the only active member.
      valueChoiceCase_ = 12;
      return this;
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     */
    public Builder setTokenRelationValue(
        TokenRelation.Builder builderForValue) {
      if (tokenRelationValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        tokenRelationValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 12;
      return this;
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     */
    public Builder mergeTokenRelationValue(TokenRelation value) {
      if (tokenRelationValueBuilder_ == null) {
        // Real merge only when a non-default TokenRelation is already active; otherwise plain
        // replacement.
        if (valueChoiceCase_ == 12 &&
            valueChoice_ != TokenRelation.getDefaultInstance()) {
          valueChoice_ = TokenRelation.newBuilder((TokenRelation) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 12) {
          tokenRelationValueBuilder_.mergeFrom(value);
        } else {
          tokenRelationValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 12;
      return this;
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     */
    public Builder clearTokenRelationValue() {
      if (tokenRelationValueBuilder_ == null) {
        // Does nothing unless member 12 is active.
        if (valueChoiceCase_ == 12) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 12) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        tokenRelationValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     */
    public TokenRelation.Builder getTokenRelationValueBuilder() {
      // Switches to member 12 and hands out its nested builder.
      return getTokenRelationValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     */
    @Override
    public TokenRelationOrBuilder getTokenRelationValueOrBuilder() {
      // Live view while the field builder holds member 12.
      if ((valueChoiceCase_ == 12) && (tokenRelationValueBuilder_ != null)) {
        return tokenRelationValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 12) {
          return (TokenRelation) valueChoice_;
        }
        return TokenRelation.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The TokenRelation message from HAPI.
     * </pre>
     *
     * <code>.proto.TokenRelation token_relation_value = 12;</code>
     */
    private SingleFieldBuilderV3<
        TokenRelation, TokenRelation.Builder, TokenRelationOrBuilder>
        getTokenRelationValueFieldBuilder() {
      if (tokenRelationValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 12)) {
          // Empty starting point when another member was active.
          valueChoice_ = TokenRelation.getDefaultInstance();
        }
        tokenRelationValueBuilder_ = new SingleFieldBuilderV3<
            TokenRelation, TokenRelation.Builder, TokenRelationOrBuilder>(
                (TokenRelation) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the TokenRelation from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 12;
      onChanged();
      return tokenRelationValueBuilder_;
    }

    /**
     * Lazily created holder for member 13.
     */
    private SingleFieldBuilderV3<
        Topic, Topic.Builder, TopicOrBuilder> topicValueBuilder_;
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     * @return Whether the topicValue field is set.
     */
    @Override
    public boolean hasTopicValue() {
      return valueChoiceCase_ == 13;
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     * @return The topicValue.
     */
    @Override
    public Topic getTopicValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (topicValueBuilder_ == null) {
        if (valueChoiceCase_ == 13) {
          return (Topic) valueChoice_;
        }
        return Topic.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 13) {
          return topicValueBuilder_.getMessage();
        }
        return Topic.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     */
    public Builder setTopicValue(Topic value) {
      if (topicValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        topicValueBuilder_.setMessage(value);
      }
      // Member 13 becomes the only active member.
      valueChoiceCase_ = 13;
      return this;
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     */
    public Builder setTopicValue(
        Topic.Builder builderForValue) {
      if (topicValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        topicValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 13;
      return this;
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     */
    public Builder mergeTopicValue(Topic value) {
      if (topicValueBuilder_ == null) {
        // Real merge only when a non-default Topic is already active; otherwise plain replacement.
        if (valueChoiceCase_ == 13 &&
            valueChoice_ != Topic.getDefaultInstance()) {
          valueChoice_ = Topic.newBuilder((Topic) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 13) {
          topicValueBuilder_.mergeFrom(value);
        } else {
          topicValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 13;
      return this;
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     */
    public Builder clearTopicValue() {
      if (topicValueBuilder_ == null) {
        // Does nothing unless member 13 is active.
        if (valueChoiceCase_ == 13) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 13) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        topicValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     */
    public Topic.Builder getTopicValueBuilder() {
      // Switches to member 13 and hands out its nested builder.
      return getTopicValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     */
    @Override
    public TopicOrBuilder getTopicValueOrBuilder() {
      // Live view while the field builder holds member 13.
      if ((valueChoiceCase_ == 13) && (topicValueBuilder_ != null)) {
        return topicValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 13) {
          return (Topic) valueChoice_;
        }
        return Topic.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Topic message from HAPI.
     * </pre>
     *
     * <code>.proto.Topic topic_value = 13;</code>
     */
    private SingleFieldBuilderV3<
        Topic, Topic.Builder, TopicOrBuilder>
        getTopicValueFieldBuilder() {
      if (topicValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 13)) {
          // Empty starting point when another member was active.
          valueChoice_ = Topic.getDefaultInstance();
        }
        topicValueBuilder_ = new SingleFieldBuilderV3<
            Topic, Topic.Builder, TopicOrBuilder>(
                (Topic) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the Topic from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 13;
      onChanged();
      return topicValueBuilder_;
    }

    /**
     * Lazily created holder for member 14.
     */
    private SingleFieldBuilderV3<
        Node, Node.Builder, NodeOrBuilder> nodeValueBuilder_;
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     * @return Whether the nodeValue field is set.
     */
    @Override
    public boolean hasNodeValue() {
      return valueChoiceCase_ == 14;
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     * @return The nodeValue.
     */
    @Override
    public Node getNodeValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (nodeValueBuilder_ == null) {
        if (valueChoiceCase_ == 14) {
          return (Node) valueChoice_;
        }
        return Node.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 14) {
          return nodeValueBuilder_.getMessage();
        }
        return Node.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     */
    public Builder setNodeValue(Node value) {
      if (nodeValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        nodeValueBuilder_.setMessage(value);
      }
      // Member 14 becomes the only active member.
      valueChoiceCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     */
    public Builder setNodeValue(
        Node.Builder builderForValue) {
      if (nodeValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        nodeValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     */
    public Builder mergeNodeValue(Node value) {
      if (nodeValueBuilder_ == null) {
        // Real merge only when a non-default Node is already active; otherwise plain replacement.
        if (valueChoiceCase_ == 14 &&
            valueChoice_ != Node.getDefaultInstance()) {
          valueChoice_ = Node.newBuilder((Node) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 14) {
          nodeValueBuilder_.mergeFrom(value);
        } else {
          nodeValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     */
    public Builder clearNodeValue() {
      if (nodeValueBuilder_ == null) {
        // Does nothing unless member 14 is active.
        if (valueChoiceCase_ == 14) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 14) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        nodeValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     */
    public Node.Builder getNodeValueBuilder() {
      // Switches to member 14 and hands out its nested builder.
      return getNodeValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     */
    @Override
    public NodeOrBuilder getNodeValueOrBuilder() {
      // Live view while the field builder holds member 14.
      if ((valueChoiceCase_ == 14) && (nodeValueBuilder_ != null)) {
        return nodeValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 14) {
          return (Node) valueChoice_;
        }
        return Node.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Node message from HAPI.
     * </pre>
     *
     * <code>.proto.Node node_value = 14;</code>
     */
    private SingleFieldBuilderV3<
        Node, Node.Builder, NodeOrBuilder>
        getNodeValueFieldBuilder() {
      if (nodeValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 14)) {
          // Empty starting point when another member was active.
          valueChoice_ = Node.getDefaultInstance();
        }
        nodeValueBuilder_ = new SingleFieldBuilderV3<
            Node, Node.Builder, NodeOrBuilder>(
                (Node) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the Node from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 14;
      onChanged();
      return nodeValueBuilder_;
    }

    /**
     * Lazily created holder for member 15.
     */
    private SingleFieldBuilderV3<
        AccountPendingAirdrop, AccountPendingAirdrop.Builder, AccountPendingAirdropOrBuilder> accountPendingAirdropValueBuilder_;
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     * @return Whether the accountPendingAirdropValue field is set.
     */
    @Override
    public boolean hasAccountPendingAirdropValue() {
      return valueChoiceCase_ == 15;
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     * @return The accountPendingAirdropValue.
     */
    @Override
    public AccountPendingAirdrop getAccountPendingAirdropValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (accountPendingAirdropValueBuilder_ == null) {
        if (valueChoiceCase_ == 15) {
          return (AccountPendingAirdrop) valueChoice_;
        }
        return AccountPendingAirdrop.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 15) {
          return accountPendingAirdropValueBuilder_.getMessage();
        }
        return AccountPendingAirdrop.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     */
    public Builder setAccountPendingAirdropValue(AccountPendingAirdrop value) {
      if (accountPendingAirdropValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        accountPendingAirdropValueBuilder_.setMessage(value);
      }
      // Member 15 becomes the only active member.
      valueChoiceCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     */
    public Builder setAccountPendingAirdropValue(
        AccountPendingAirdrop.Builder builderForValue) {
      if (accountPendingAirdropValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        accountPendingAirdropValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     */
    public Builder mergeAccountPendingAirdropValue(AccountPendingAirdrop value) {
      if (accountPendingAirdropValueBuilder_ == null) {
        // Real merge only when a non-default AccountPendingAirdrop is already active; otherwise
        // plain replacement.
        if (valueChoiceCase_ == 15 &&
            valueChoice_ != AccountPendingAirdrop.getDefaultInstance()) {
          valueChoice_ = AccountPendingAirdrop.newBuilder((AccountPendingAirdrop) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 15) {
          accountPendingAirdropValueBuilder_.mergeFrom(value);
        } else {
          accountPendingAirdropValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     */
    public Builder clearAccountPendingAirdropValue() {
      if (accountPendingAirdropValueBuilder_ == null) {
        // Does nothing unless member 15 is active.
        if (valueChoiceCase_ == 15) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 15) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        accountPendingAirdropValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     */
    public AccountPendingAirdrop.Builder getAccountPendingAirdropValueBuilder() {
      // Switches to member 15 and hands out its nested builder.
      return getAccountPendingAirdropValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     */
    @Override
    public AccountPendingAirdropOrBuilder getAccountPendingAirdropValueOrBuilder() {
      // Live view while the field builder holds member 15.
      if ((valueChoiceCase_ == 15) && (accountPendingAirdropValueBuilder_ != null)) {
        return accountPendingAirdropValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 15) {
          return (AccountPendingAirdrop) valueChoice_;
        }
        return AccountPendingAirdrop.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The AccountPendingAirdrop message from HAPI.
     * </pre>
     *
     * <code>.proto.AccountPendingAirdrop account_pending_airdrop_value = 15;</code>
     */
    private SingleFieldBuilderV3<
        AccountPendingAirdrop, AccountPendingAirdrop.Builder, AccountPendingAirdropOrBuilder>
        getAccountPendingAirdropValueFieldBuilder() {
      if (accountPendingAirdropValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 15)) {
          // Empty starting point when another member was active.
          valueChoice_ = AccountPendingAirdrop.getDefaultInstance();
        }
        accountPendingAirdropValueBuilder_ = new SingleFieldBuilderV3<
            AccountPendingAirdrop, AccountPendingAirdrop.Builder, AccountPendingAirdropOrBuilder>(
                (AccountPendingAirdrop) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the AccountPendingAirdrop from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 15;
      onChanged();
      return accountPendingAirdropValueBuilder_;
    }

    /**
     * Lazily created holder for member 16, the one written with a two-byte key.
     */
    private SingleFieldBuilderV3<
        Roster, Roster.Builder, RosterOrBuilder> rosterValueBuilder_;
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     * @return Whether the rosterValue field is set.
     */
    @Override
    public boolean hasRosterValue() {
      return valueChoiceCase_ == 16;
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     * @return The rosterValue.
     */
    @Override
    public Roster getRosterValue() {
      // Raw slot or field builder, depending on whether the nested builder was requested.
      if (rosterValueBuilder_ == null) {
        if (valueChoiceCase_ == 16) {
          return (Roster) valueChoice_;
        }
        return Roster.getDefaultInstance();
      } else {
        if (valueChoiceCase_ == 16) {
          return rosterValueBuilder_.getMessage();
        }
        return Roster.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     */
    public Builder setRosterValue(Roster value) {
      if (rosterValueBuilder_ == null) {
        // Null check on the direct-store path only.
        if (value == null) {
          throw new NullPointerException();
        }
        valueChoice_ = value;
        onChanged();
      } else {
        rosterValueBuilder_.setMessage(value);
      }
      // Member 16 becomes the only active member.
      valueChoiceCase_ = 16;
      return this;
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     */
    public Builder setRosterValue(
        Roster.Builder builderForValue) {
      if (rosterValueBuilder_ == null) {
        // Snapshot taken from the passed builder.
        valueChoice_ = builderForValue.build();
        onChanged();
      } else {
        rosterValueBuilder_.setMessage(builderForValue.build());
      }
      valueChoiceCase_ = 16;
      return this;
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     */
    public Builder mergeRosterValue(Roster value) {
      if (rosterValueBuilder_ == null) {
        // Real merge only when a non-default Roster is already active; otherwise plain
        // replacement.
        if (valueChoiceCase_ == 16 &&
            valueChoice_ != Roster.getDefaultInstance()) {
          valueChoice_ = Roster.newBuilder((Roster) valueChoice_)
              .mergeFrom(value).buildPartial();
        } else {
          valueChoice_ = value;
        }
        onChanged();
      } else {
        // Field builder path: merge on matching case, otherwise overwrite.
        if (valueChoiceCase_ == 16) {
          rosterValueBuilder_.mergeFrom(value);
        } else {
          rosterValueBuilder_.setMessage(value);
        }
      }
      valueChoiceCase_ = 16;
      return this;
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     */
    public Builder clearRosterValue() {
      if (rosterValueBuilder_ == null) {
        // Does nothing unless member 16 is active.
        if (valueChoiceCase_ == 16) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
          onChanged();
        }
      } else {
        if (valueChoiceCase_ == 16) {
          valueChoiceCase_ = 0;
          valueChoice_ = null;
        }
        // The field builder is reset whichever member is active.
        rosterValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     */
    public Roster.Builder getRosterValueBuilder() {
      // Switches to member 16 and hands out its nested builder.
      return getRosterValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     */
    @Override
    public RosterOrBuilder getRosterValueOrBuilder() {
      // Live view while the field builder holds member 16.
      if ((valueChoiceCase_ == 16) && (rosterValueBuilder_ != null)) {
        return rosterValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueChoiceCase_ == 16) {
          return (Roster) valueChoice_;
        }
        return Roster.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The Roster message from HAPI.
     * </pre>
     *
     * <code>.proto.Roster roster_value = 16;</code>
     */
    private SingleFieldBuilderV3<
        Roster, Roster.Builder, RosterOrBuilder>
        getRosterValueFieldBuilder() {
      if (rosterValueBuilder_ == null) {
        if (!(valueChoiceCase_ == 16)) {
          // Empty starting point when another member was active.
          valueChoice_ = Roster.getDefaultInstance();
        }
        rosterValueBuilder_ = new SingleFieldBuilderV3<
            Roster, Roster.Builder, RosterOrBuilder>(
                (Roster) valueChoice_,
                getParentForChildren(),
                isClean());
        // The field builder owns the Roster from here on.
        valueChoice_ = null;
      }
      valueChoiceCase_ = 16;
      onChanged();
      return rosterValueBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the unknown fields outright; writeTo later emits whatever set is stored here
      // after the active member.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Adds to the unknown fields already held, as mergeFrom does with those of another message.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.MapChangeValue)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.MapChangeValue)
  private static final MapChangeValue DEFAULT_INSTANCE;
  static {
    // Built in the static initializer with case 0, giving the one shared empty message that
    // getDefaultInstance and every typed builder start from.
    DEFAULT_INSTANCE = new MapChangeValue();
  }

  /**
   * Identity with this object is what toBuilder and mergeFrom test to skip work.
   */
  public static MapChangeValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<MapChangeValue>
      PARSER = new AbstractParser<MapChangeValue>() {
    @Override
    public MapChangeValue parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from a new empty Builder, so no state carries over between parses.
      Builder builder = newBuilder();
      try {
        // All reading and oneof bookkeeping happens in the Builder's stream mergeFrom.
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so callers can inspect what was read before the
        // error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to the parse exception type, still carrying the partial result.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped in a parse exception with the partial result attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the library's parseFrom methods run that
      // check on the returned message.
      return builder.buildPartial();
    }
  };

  public static Parser<MapChangeValue> parser() {
    // The same parser instance is shared by every caller and by the static parseFrom methods.
    return PARSER;
  }

  @Override
  public Parser<MapChangeValue> getParserForType() {
    // Instance-level access to the same shared PARSER.
    return PARSER;
  }

  @Override
  public MapChangeValue getDefaultInstanceForType() {
    // The shared empty instance, also returned by the static getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}
