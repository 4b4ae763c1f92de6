/*
 * Holds one state change as an immutable message: an unsigned 32-bit state id plus one optional
 * change operation chosen from seven kinds. The kinds share a single slot, changeOperation_, whose
 * active kind is the int changeOperationCase_. Instances come from the nested Builder, which keeps
 * its own copy of that case/slot pair and can hand the slot to a lazily created nested field
 * builder, or from PARSER, which runs Builder.mergeFrom over a coded stream and then calls
 * buildPartial. writeTo and getSerializedSize emit the id only when it is nonzero, then the active
 * member, then any unknown fields. Size and hash are cached in inherited memo fields.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A single state change, identified by its state ID and carrying at most one
 * change operation.
 *
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.StateChange}
 */
public final class StateChange extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.output.StateChange)
    StateChangeOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use StateChange.newBuilder() to construct.
  private StateChange(GeneratedMessageV3.Builder<?> builder) {
    // The superclass constructor takes the builder's unknown fields. The id and the oneof pair are
    // copied in afterwards by Builder.buildPartial, so right after this call both still hold their
    // initializers.
    super(builder);
  }
  /**
   * Called only for DEFAULT_INSTANCE and from newInstance, so every field keeps its initializer:
   * stateId_ is 0, the case is 0 and the slot is empty.
   */
  private StateChange() {
  }

  @Override
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the runtime a blank message of this type with no id and no member set. The parameter
    // only limits who can call it and carries no data.
    return new StateChange();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from StateChangesOuterClass and lists the id field and the seven oneof
    // members that reflective calls such as Builder.setField and clearOneof resolve against.
    return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_StateChange_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and to Builder
    // on first use. Later calls return the already bound table.
    return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_StateChange_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            StateChange.class, StateChange.Builder.class);
  }

  /**
   * Field number of the active oneof member, 2 to 8, or 0 when none is set. Every has, get and
   * write method tests this int, so it and changeOperation_ must always be changed together.
   */
  private int changeOperationCase_ = 0;
  /**
   * Holds the active member as a finished message whose type matches changeOperationCase_. The
   * casts in the getters, writeTo and getSerializedSize rely on that pairing holding.
   */
  private Object changeOperation_;
  /**
   * Each constant's number equals the wire field number of the member it names. That is why the
   * raw changeOperationCase_ maps onto a constant directly through forNumber.
   */
  public enum ChangeOperationCase
      implements Internal.EnumLite,
          AbstractMessageLite.InternalOneOfEnum {
    STATE_ADD(2),
    STATE_REMOVE(3),
    SINGLETON_UPDATE(4),
    MAP_UPDATE(5),
    MAP_DELETE(6),
    QUEUE_PUSH(7),
    QUEUE_POP(8),
    CHANGEOPERATION_NOT_SET(0);
    private final int value;
    private ChangeOperationCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ChangeOperationCase valueOf(int value) {
      // Delegates unchanged, so it returns null for the same numbers that forNumber does.
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0 and 2 to 8, for example 1, which is the id field, or
     * 9. getChangeOperationCase never sees such a number, because the case field is only assigned
     * 0 or 2 to 8.
     */
    public static ChangeOperationCase forNumber(int value) {
      switch (value) {
        case 2: return STATE_ADD;
        case 3: return STATE_REMOVE;
        case 4: return SINGLETON_UPDATE;
        case 5: return MAP_UPDATE;
        case 6: return MAP_DELETE;
        case 7: return QUEUE_PUSH;
        case 8: return QUEUE_POP;
        case 0: return CHANGEOPERATION_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Maps the stored int to its constant and yields CHANGEOPERATION_NOT_SET for 0. This is the form
   * Builder.mergeFrom switches on.
   */
  public ChangeOperationCase
      getChangeOperationCase() {
    return ChangeOperationCase.forNumber(
        changeOperationCase_);
  }

  public static final int STATE_ID_FIELD_NUMBER = 1;
  /**
   * The uint32 id is held in a Java int, so ids above 2147483647 read back negative. For example,
   * 4294967295 appears as -1, and writeUInt32 still encodes the full unsigned bit pattern.
   */
  private int stateId_ = 0;
  /**
   * <code>uint32 state_id = 1;</code>
   * @return The stateId.
   */
  @Override
  public int getStateId() {
    // Reads back 0 both when the id was never set and when it was set to 0. The wire format leaves
    // zero out, so the two cases cannot be told apart.
    return stateId_;
  }

  /**
   * The constants STATE_ADD_FIELD_NUMBER through QUEUE_POP_FIELD_NUMBER equal the case values 2 to
   * 8 used throughout, and hashCode mixes them into the hash.
   */
  public static final int STATE_ADD_FIELD_NUMBER = 2;
  /**
   * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
   * @return Whether the stateAdd field is set.
   */
  @Override
  public boolean hasStateAdd() {
    // Tests only the int and never touches changeOperation_, so it costs the same whichever kind
    // is active.
    return changeOperationCase_ == 2;
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
   * @return The stateAdd.
   */
  @Override
  public NewStateChange getStateAdd() {
    // When another kind is active, or none, this returns NewStateChange's shared default instance
    // rather than null. Callers can chain getters safely, but only hasStateAdd tells an unset
    // member from an empty one that was set.
    if (changeOperationCase_ == 2) {
       return (NewStateChange) changeOperation_;
    }
    return NewStateChange.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
   */
  @Override
  public NewStateChangeOrBuilder getStateAddOrBuilder() {
    // On a built message the slot already holds a finished NewStateChange, so the read-only view
    // is that same object. No builder is involved here.
    if (changeOperationCase_ == 2) {
       return (NewStateChange) changeOperation_;
    }
    return NewStateChange.getDefaultInstance();
  }

  /**
   * Case 3 follows the same pattern as case 2: the has method tests the int, and the getters cast
   * the shared slot or fall back to the default instance.
   */
  public static final int STATE_REMOVE_FIELD_NUMBER = 3;
  /**
   * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
   * @return Whether the stateRemove field is set.
   */
  @Override
  public boolean hasStateRemove() {
    return changeOperationCase_ == 3;
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
   * @return The stateRemove.
   */
  @Override
  public RemovedStateChange getStateRemove() {
    if (changeOperationCase_ == 3) {
       return (RemovedStateChange) changeOperation_;
    }
    // The fallback is RemovedStateChange's default instance, which equals an explicitly set empty
    // member. Only hasStateRemove separates the two.
    return RemovedStateChange.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
   */
  @Override
  public RemovedStateChangeOrBuilder getStateRemoveOrBuilder() {
    if (changeOperationCase_ == 3) {
       return (RemovedStateChange) changeOperation_;
    }
    return RemovedStateChange.getDefaultInstance();
  }

  /**
   * Case 4 uses the same scheme. The cast in its getter cannot fail, because the case value is set
   * only together with a SingletonUpdateChange in the slot.
   */
  public static final int SINGLETON_UPDATE_FIELD_NUMBER = 4;
  /**
   * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
   * @return Whether the singletonUpdate field is set.
   */
  @Override
  public boolean hasSingletonUpdate() {
    return changeOperationCase_ == 4;
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
   * @return The singletonUpdate.
   */
  @Override
  public SingletonUpdateChange getSingletonUpdate() {
    if (changeOperationCase_ == 4) {
       return (SingletonUpdateChange) changeOperation_;
    }
    return SingletonUpdateChange.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
   */
  @Override
  public SingletonUpdateChangeOrBuilder getSingletonUpdateOrBuilder() {
    if (changeOperationCase_ == 4) {
       return (SingletonUpdateChange) changeOperation_;
    }
    return SingletonUpdateChange.getDefaultInstance();
  }

  /**
   * Case 5 uses the same scheme, with MapUpdateChange as the stored type.
   */
  public static final int MAP_UPDATE_FIELD_NUMBER = 5;
  /**
   * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
   * @return Whether the mapUpdate field is set.
   */
  @Override
  public boolean hasMapUpdate() {
    return changeOperationCase_ == 5;
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
   * @return The mapUpdate.
   */
  @Override
  public MapUpdateChange getMapUpdate() {
    if (changeOperationCase_ == 5) {
       return (MapUpdateChange) changeOperation_;
    }
    return MapUpdateChange.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
   */
  @Override
  public MapUpdateChangeOrBuilder getMapUpdateOrBuilder() {
    if (changeOperationCase_ == 5) {
       return (MapUpdateChange) changeOperation_;
    }
    return MapUpdateChange.getDefaultInstance();
  }

  /**
   * Case 6 uses the same scheme, with MapDeleteChange as the stored type.
   */
  public static final int MAP_DELETE_FIELD_NUMBER = 6;
  /**
   * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
   * @return Whether the mapDelete field is set.
   */
  @Override
  public boolean hasMapDelete() {
    return changeOperationCase_ == 6;
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
   * @return The mapDelete.
   */
  @Override
  public MapDeleteChange getMapDelete() {
    if (changeOperationCase_ == 6) {
       return (MapDeleteChange) changeOperation_;
    }
    return MapDeleteChange.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
   */
  @Override
  public MapDeleteChangeOrBuilder getMapDeleteOrBuilder() {
    if (changeOperationCase_ == 6) {
       return (MapDeleteChange) changeOperation_;
    }
    return MapDeleteChange.getDefaultInstance();
  }

  /**
   * Case 7 uses the same scheme, with QueuePushChange as the stored type.
   */
  public static final int QUEUE_PUSH_FIELD_NUMBER = 7;
  /**
   * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
   * @return Whether the queuePush field is set.
   */
  @Override
  public boolean hasQueuePush() {
    return changeOperationCase_ == 7;
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
   * @return The queuePush.
   */
  @Override
  public QueuePushChange getQueuePush() {
    if (changeOperationCase_ == 7) {
       return (QueuePushChange) changeOperation_;
    }
    return QueuePushChange.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
   */
  @Override
  public QueuePushChangeOrBuilder getQueuePushOrBuilder() {
    if (changeOperationCase_ == 7) {
       return (QueuePushChange) changeOperation_;
    }
    return QueuePushChange.getDefaultInstance();
  }

  /**
   * Case 8 uses the same scheme, with QueuePopChange as the stored type. It is the highest case
   * value, and forNumber maps nothing above it.
   */
  public static final int QUEUE_POP_FIELD_NUMBER = 8;
  /**
   * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
   * @return Whether the queuePop field is set.
   */
  @Override
  public boolean hasQueuePop() {
    return changeOperationCase_ == 8;
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
   * @return The queuePop.
   */
  @Override
  public QueuePopChange getQueuePop() {
    if (changeOperationCase_ == 8) {
       return (QueuePopChange) changeOperation_;
    }
    return QueuePopChange.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
   */
  @Override
  public QueuePopChangeOrBuilder getQueuePopOrBuilder() {
    if (changeOperationCase_ == 8) {
       return (QueuePopChange) changeOperation_;
    }
    return QueuePopChange.getDefaultInstance();
  }

  /**
   * Three-state cache: -1 means not yet checked, 0 means known to fail and 1 means known to pass.
   * Nothing here ever stores 0, because the type declares no required fields.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // The cached value is read into a local once, so the tests below see one consistent value.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There is nothing to check, so the first call records 1 and every later call returns at the
    // first test.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A zero id is left off the wire entirely, so parsing the output gives back 0 without the id
    // ever having been read.
    if (stateId_ != 0) {
      output.writeUInt32(1, stateId_);
    }
    // At most one of these seven tests can match, because changeOperationCase_ holds a single
    // value. The member is written after the id, in field-number order.
    if (changeOperationCase_ == 2) {
      output.writeMessage(2, (NewStateChange) changeOperation_);
    }
    if (changeOperationCase_ == 3) {
      output.writeMessage(3, (RemovedStateChange) changeOperation_);
    }
    if (changeOperationCase_ == 4) {
      output.writeMessage(4, (SingletonUpdateChange) changeOperation_);
    }
    if (changeOperationCase_ == 5) {
      output.writeMessage(5, (MapUpdateChange) changeOperation_);
    }
    if (changeOperationCase_ == 6) {
      output.writeMessage(6, (MapDeleteChange) changeOperation_);
    }
    if (changeOperationCase_ == 7) {
      output.writeMessage(7, (QueuePushChange) changeOperation_);
    }
    if (changeOperationCase_ == 8) {
      output.writeMessage(8, (QueuePopChange) changeOperation_);
    }
    // Unknown fields kept from parsing are written last. Wire data for fields this type does not
    // declare therefore survives a parse followed by a re-serialize.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is inherited, and -1 means it has not been computed yet. The cache is sound
    // because a built message is never modified afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // For example, id 5 adds 2 bytes: one tag byte (8, field 1 varint) and one value byte. Id 300
    // adds 3 bytes, because 300 needs two varint bytes. Id -1, meaning 4294967295, adds 6 bytes,
    // because it is sized as unsigned.
    if (stateId_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(1, stateId_);
    }
    // computeMessageSize counts the tag, the length prefix and the nested message's own size. An
    // empty member still costs 2 bytes here: tag 18 plus a zero length.
    if (changeOperationCase_ == 2) {
      size += CodedOutputStream.computeMessageSize(2, (NewStateChange) changeOperation_);
    }
    if (changeOperationCase_ == 3) {
      size += CodedOutputStream.computeMessageSize(3, (RemovedStateChange) changeOperation_);
    }
    if (changeOperationCase_ == 4) {
      size += CodedOutputStream.computeMessageSize(4, (SingletonUpdateChange) changeOperation_);
    }
    if (changeOperationCase_ == 5) {
      size += CodedOutputStream.computeMessageSize(5, (MapUpdateChange) changeOperation_);
    }
    if (changeOperationCase_ == 6) {
      size += CodedOutputStream.computeMessageSize(6, (MapDeleteChange) changeOperation_);
    }
    if (changeOperationCase_ == 7) {
      size += CodedOutputStream.computeMessageSize(7, (QueuePushChange) changeOperation_);
    }
    if (changeOperationCase_ == 8) {
      size += CodedOutputStream.computeMessageSize(8, (QueuePopChange) changeOperation_);
    }
    // Unknown fields are counted too, so the total matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The identity check short-circuits the common self-comparison before any field is read.
    if (obj == this) {
     return true;
    }
    // An argument of another class goes to the superclass comparison rather than returning false.
    // That comparison works by descriptor and field values, so a reflective message of the same
    // type can still be equal.
    if (!(obj instanceof StateChange)) {
      return super.equals(obj);
    }
    StateChange other = (StateChange) obj;

    if (getStateId()
        != other.getStateId()) return false;
    // The kinds are compared first, so the switch below only compares two members of the same
    // type. Two messages with different active kinds are unequal even if both members are empty.
    if (!getChangeOperationCase().equals(other.getChangeOperationCase())) return false;
    switch (changeOperationCase_) {
      case 2:
        if (!getStateAdd()
            .equals(other.getStateAdd())) return false;
        break;
      case 3:
        if (!getStateRemove()
            .equals(other.getStateRemove())) return false;
        break;
      case 4:
        if (!getSingletonUpdate()
            .equals(other.getSingletonUpdate())) return false;
        break;
      case 5:
        if (!getMapUpdate()
            .equals(other.getMapUpdate())) return false;
        break;
      case 6:
        if (!getMapDelete()
            .equals(other.getMapDelete())) return false;
        break;
      case 7:
        if (!getQueuePush()
            .equals(other.getQueuePush())) return false;
        break;
      case 8:
        if (!getQueuePop()
            .equals(other.getQueuePop())) return false;
        break;
      // With no member set there is nothing to compare here; only the unknown fields below remain.
      case 0:
      default:
    }
    // Unknown fields count toward equality. Two messages with identical declared fields but
    // different extra wire data are therefore unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // memoizedHashCode is inherited, and 0 means not yet computed. A message whose hash happens to
    // come out as exactly 0 is recomputed on every call, always with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Seeding with the descriptor's hash ties the result to this message type. Each field then
    // adds 37 times its running value plus its field number, then 53 times that plus its value, so
    // equal values in different fields mix differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + STATE_ID_FIELD_NUMBER;
    // The id is added as its int value, so large unsigned ids add a negative amount. Overflow
    // simply wraps, which is harmless for hashing.
    hash = (53 * hash) + getStateId();
    // Only the active member contributes, which matches equals, since equals also ignores inactive
    // members.
    switch (changeOperationCase_) {
      case 2:
        hash = (37 * hash) + STATE_ADD_FIELD_NUMBER;
        hash = (53 * hash) + getStateAdd().hashCode();
        break;
      case 3:
        hash = (37 * hash) + STATE_REMOVE_FIELD_NUMBER;
        hash = (53 * hash) + getStateRemove().hashCode();
        break;
      case 4:
        hash = (37 * hash) + SINGLETON_UPDATE_FIELD_NUMBER;
        hash = (53 * hash) + getSingletonUpdate().hashCode();
        break;
      case 5:
        hash = (37 * hash) + MAP_UPDATE_FIELD_NUMBER;
        hash = (53 * hash) + getMapUpdate().hashCode();
        break;
      case 6:
        hash = (37 * hash) + MAP_DELETE_FIELD_NUMBER;
        hash = (53 * hash) + getMapDelete().hashCode();
        break;
      case 7:
        hash = (37 * hash) + QUEUE_PUSH_FIELD_NUMBER;
        hash = (53 * hash) + getQueuePush().hashCode();
        break;
      case 8:
        hash = (37 * hash) + QUEUE_POP_FIELD_NUMBER;
        hash = (53 * hash) + getQueuePop().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields go in last with factor 29. This keeps the hash consistent with equals, which
    // also compares them.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parse overload ends in PARSER. The in-memory variants throw
   * InvalidProtocolBufferException, carrying the partially read message when parsePartialFrom
   * attached one.
   */
  public static StateChange parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static StateChange parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static StateChange parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static StateChange parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static StateChange parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static StateChange parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream variants go through parseWithIOException. It turns a protobuf exception that only
   * wraps a stream failure back into a plain IOException for the caller.
   */
  public static StateChange parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static StateChange parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several
   * messages can follow one another on one stream. At end of stream before any prefix, it returns
   * null instead of a message.
   */
  public static StateChange parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static StateChange parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * A CodedInputStream is consumed from its current position until a zero tag or the end of its
   * input, so a caller sharing one stream must set limits if more data follows.
   */
  public static StateChange parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static StateChange parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every standalone builder starts from the default instance, whose toBuilder skips merging and
   * returns an empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype through mergeFrom. An existing member is stored as the same immutable
   * object rather than deep-copied, and an id of 0 is skipped.
   */
  public static Builder newBuilder(StateChange prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so it gets a fresh Builder directly. Any other
    // message is merged field by field into one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is a field inside another message's builder. Edits made through the
   * returned builder then mark that parent builder as changed.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.block.stream.output.StateChange}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.output.StateChange)
      StateChangeOrBuilder {
    /**
     * The Builder shares this message's descriptor and accessor table. It keeps its own copies of
     * the id, the oneof pair and a set-bit for the id, plus one optional nested field builder per
     * kind.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_StateChange_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_StateChange_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              StateChange.class, StateChange.Builder.class);
    }

    // Construct using StateChange.newBuilder()
    private Builder() {

    }

    /**
     * A builder created with a parent reports its changes upward. The no-argument constructor
     * above is the one newBuilder and toBuilder use for standalone builders.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // super.clear drops the unknown fields collected so far.
      super.clear();
      // Resetting bitField0_ makes a later buildPartial skip copying stateId_. The result still
      // gets 0, its initializer.
      bitField0_ = 0;
      stateId_ = 0;
      // Nested field builders are emptied but stay allocated, so later getXBuilder calls reuse
      // them. The case reset at the end keeps them out of getters and buildPartial until a kind is
      // chosen again.
      if (stateAddBuilder_ != null) {
        stateAddBuilder_.clear();
      }
      if (stateRemoveBuilder_ != null) {
        stateRemoveBuilder_.clear();
      }
      if (singletonUpdateBuilder_ != null) {
        singletonUpdateBuilder_.clear();
      }
      if (mapUpdateBuilder_ != null) {
        mapUpdateBuilder_.clear();
      }
      if (mapDeleteBuilder_ != null) {
        mapDeleteBuilder_.clear();
      }
      if (queuePushBuilder_ != null) {
        queuePushBuilder_.clear();
      }
      if (queuePopBuilder_ != null) {
        queuePopBuilder_.clear();
      }
      // Clearing the pair last leaves the builder with no active kind, whatever the state of the
      // nested field builders.
      changeOperationCase_ = 0;
      changeOperation_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_StateChange_descriptor;
    }

    @Override
    public StateChange getDefaultInstanceForType() {
      return StateChange.getDefaultInstance();
    }

    @Override
    public StateChange build() {
      // buildPartial always yields a message. The check after it cannot fail for this type,
      // because isInitialized has nothing to reject.
      StateChange result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public StateChange buildPartial() {
      // The message constructor takes the unknown fields. The id and the oneof pair are copied by
      // the two helpers below.
      StateChange result = new StateChange(this);
      // Skipping buildPartial0 when no bit is set leaves result.stateId_ at its initializer 0, the
      // same value an unset builder holds.
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      // onBuilt records that the builder's current state has been turned into a message, before
      // the result is handed back.
      onBuilt();
      return result;
    }

    private void buildPartial0(StateChange result) {
      // Bit 0x1 is the only bit used. setStateId and parsing tag 8 set it; clearStateId and clear
      // reset it.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.stateId_ = stateId_;
      }
    }

    private void buildPartialOneofs(StateChange result) {
      // The raw slot is copied first. When a nested field builder exists for the active kind, the
      // slot is null and is replaced below by that builder's build result.
      result.changeOperationCase_ = changeOperationCase_;
      result.changeOperation_ = this.changeOperation_;
      // Only the field builder of the active case is consulted. For example, after
      // getMapUpdateBuilder followed by setQueuePop(v), the case is 7 and the result holds v, even
      // though mapUpdateBuilder_ is still allocated.
      if (changeOperationCase_ == 2 &&
          stateAddBuilder_ != null) {
        result.changeOperation_ = stateAddBuilder_.build();
      }
      if (changeOperationCase_ == 3 &&
          stateRemoveBuilder_ != null) {
        result.changeOperation_ = stateRemoveBuilder_.build();
      }
      if (changeOperationCase_ == 4 &&
          singletonUpdateBuilder_ != null) {
        result.changeOperation_ = singletonUpdateBuilder_.build();
      }
      if (changeOperationCase_ == 5 &&
          mapUpdateBuilder_ != null) {
        result.changeOperation_ = mapUpdateBuilder_.build();
      }
      if (changeOperationCase_ == 6 &&
          mapDeleteBuilder_ != null) {
        result.changeOperation_ = mapDeleteBuilder_.build();
      }
      if (changeOperationCase_ == 7 &&
          queuePushBuilder_ != null) {
        result.changeOperation_ = queuePushBuilder_.build();
      }
      if (changeOperationCase_ == 8 &&
          queuePopBuilder_ != null) {
        result.changeOperation_ = queuePopBuilder_.build();
      }
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These overrides narrow the return type to Builder for chaining. The reflective work is done
     * by the superclass through the accessor table bound above.
     */
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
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
    public Builder mergeFrom(Message other) {
      // A message of another class is merged reflectively, field by field, by the superclass.
      if (other instanceof StateChange) {
        return mergeFrom((StateChange)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(StateChange other) {
      // Merging the shared default instance changes nothing. Returning early also skips the
      // onChanged notification.
      if (other == StateChange.getDefaultInstance()) return this;
      // Only a nonzero id overwrites, so merging a message whose id is 0 keeps this builder's
      // current id.
      if (other.getStateId() != 0) {
        setStateId(other.getStateId());
      }
      // When both sides have the same kind, the incoming member is merged into the existing one;
      // when the kinds differ, it replaces the existing one. The mergeX methods below make that
      // choice.
      switch (other.getChangeOperationCase()) {
        case STATE_ADD: {
          mergeStateAdd(other.getStateAdd());
          break;
        }
        case STATE_REMOVE: {
          mergeStateRemove(other.getStateRemove());
          break;
        }
        case SINGLETON_UPDATE: {
          mergeSingletonUpdate(other.getSingletonUpdate());
          break;
        }
        case MAP_UPDATE: {
          mergeMapUpdate(other.getMapUpdate());
          break;
        }
        case MAP_DELETE: {
          mergeMapDelete(other.getMapDelete());
          break;
        }
        case QUEUE_PUSH: {
          mergeQueuePush(other.getQueuePush());
          break;
        }
        case QUEUE_POP: {
          mergeQueuePop(other.getQueuePop());
          break;
        }
        case CHANGEOPERATION_NOT_SET: {
          break;
        }
      }
      // Unknown fields from other are appended to this builder's own unknown fields rather than
      // replacing them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Always true, matching the message's own check, since no field is required.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before anything is read, and the throw happens outside the
      // try, so the builder is not changed and onChanged is not called.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as (field << 3) | type. readTag returns 0 at
          // the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0 (varint). If the id appears more than once on the
            // wire, each read overwrites the last, so the final one wins.
            case 8: {
              stateId_ = input.readUInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // Tag 18 is field 2 with wire type 2 (length-delimited). Reading into the field
            // builder merges into any state_add already present, so two occurrences in a row
            // combine rather than replace.
            case 18: {
              input.readMessage(
                  getStateAddFieldBuilder().getBuilder(),
                  extensionRegistry);
              changeOperationCase_ = 2;
              break;
            } // case 18
            // The other members follow the same pattern, with tags 26, 34, 42, 50, 58 and 66, each
            // computed as field * 8 + 2. A member of a different kind read later replaces the
            // earlier one, so the last kind read wins.
            case 26: {
              input.readMessage(
                  getStateRemoveFieldBuilder().getBuilder(),
                  extensionRegistry);
              changeOperationCase_ = 3;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getSingletonUpdateFieldBuilder().getBuilder(),
                  extensionRegistry);
              changeOperationCase_ = 4;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getMapUpdateFieldBuilder().getBuilder(),
                  extensionRegistry);
              changeOperationCase_ = 5;
              break;
            } // case 42
            case 50: {
              input.readMessage(
                  getMapDeleteFieldBuilder().getBuilder(),
                  extensionRegistry);
              changeOperationCase_ = 6;
              break;
            } // case 50
            case 58: {
              input.readMessage(
                  getQueuePushFieldBuilder().getBuilder(),
                  extensionRegistry);
              changeOperationCase_ = 7;
              break;
            } // case 58
            case 66: {
              input.readMessage(
                  getQueuePopFieldBuilder().getBuilder(),
                  extensionRegistry);
              changeOperationCase_ = 8;
              break;
            } // case 66
            // Any other tag, such as one for a field this type does not declare, is stored in the
            // unknown field set. parseUnknownField returns false only for an end-group tag, which
            // ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException when the protobuf exception only
        // wraps one; otherwise it rethrows the same exception.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and failure alike, so a parent builder hears about partially merged data
        // even when parsing throws.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The builder's own case/slot pair. While a nested field builder exists for the active kind,
     * the slot is null and the content lives in that field builder.
     */
    private int changeOperationCase_ = 0;
    private Object changeOperation_;
    public ChangeOperationCase
        getChangeOperationCase() {
      return ChangeOperationCase.forNumber(
          changeOperationCase_);
    }

    /**
     * Resets only the case and the slot. Nested field builders keep their content, and neither the
     * getters nor buildPartial consult them while the case differs.
     */
    public Builder clearChangeOperation() {
      changeOperationCase_ = 0;
      changeOperation_ = null;
      onChanged();
      return this;
    }

    /**
     * Bit 0x1 records whether setStateId or parsing wrote stateId_. No other bits are used.
     */
    private int bitField0_;

    private int stateId_ ;
    /**
     * <code>uint32 state_id = 1;</code>
     * @return The stateId.
     */
    @Override
    public int getStateId() {
      return stateId_;
    }
    /**
     * <code>uint32 state_id = 1;</code>
     * @param value The stateId to set.
     * @return This builder for chaining.
     */
    public Builder setStateId(int value) {

      // Accepts any int. Unsigned ids above 2147483647 must be passed as their negative int form,
      // for example 4294967295 as -1.
      stateId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 state_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearStateId() {
      // Clears the set-bit as well as the value, so buildPartial skips copying the id and the
      // result keeps 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      stateId_ = 0;
      onChanged();
      return this;
    }

    /**
     * Created lazily by getStateAddFieldBuilder. Once non-null it stays allocated for the
     * builder's lifetime, and every accessor below branches on whether it exists.
     */
    private SingleFieldBuilderV3<
        NewStateChange, NewStateChange.Builder, NewStateChangeOrBuilder> stateAddBuilder_;
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     * @return Whether the stateAdd field is set.
     */
    @Override
    public boolean hasStateAdd() {
      return changeOperationCase_ == 2;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     * @return The stateAdd.
     */
    @Override
    public NewStateChange getStateAdd() {
      // There are two storage modes. Without a field builder the value sits in changeOperation_;
      // with one, the message is taken from the field builder, which builds it from any nested
      // builder handed out.
      if (stateAddBuilder_ == null) {
        if (changeOperationCase_ == 2) {
          return (NewStateChange) changeOperation_;
        }
        return NewStateChange.getDefaultInstance();
      } else {
        if (changeOperationCase_ == 2) {
          return stateAddBuilder_.getMessage();
        }
        return NewStateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     */
    public Builder setStateAdd(NewStateChange value) {
      // Without a field builder, null is rejected here. The message is stored as given; since it
      // is immutable, no copy is needed.
      if (stateAddBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        changeOperation_ = value;
        onChanged();
      } else {
        stateAddBuilder_.setMessage(value);
      }
      changeOperationCase_ = 2;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     */
    public Builder setStateAdd(
        NewStateChange.Builder builderForValue) {
      // builderForValue is built at once, so edits made to it afterwards do not reach this
      // builder.
      if (stateAddBuilder_ == null) {
        changeOperation_ = builderForValue.build();
        onChanged();
      } else {
        stateAddBuilder_.setMessage(builderForValue.build());
      }
      changeOperationCase_ = 2;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     */
    public Builder mergeStateAdd(NewStateChange value) {
      // Merges into an existing state_add that has real content. When the current value is the
      // shared default instance, or another kind is active, value is taken as it is, which gives
      // the same result as merging into an empty message.
      if (stateAddBuilder_ == null) {
        if (changeOperationCase_ == 2 &&
            changeOperation_ != NewStateChange.getDefaultInstance()) {
          changeOperation_ = NewStateChange.newBuilder((NewStateChange) changeOperation_)
              .mergeFrom(value).buildPartial();
        } else {
          changeOperation_ = value;
        }
        onChanged();
      } else {
        // With a field builder, content is merged only if state_add is already active. Otherwise
        // setMessage replaces whatever the field builder held, so content left from an earlier
        // state_add is not mixed in.
        if (changeOperationCase_ == 2) {
          stateAddBuilder_.mergeFrom(value);
        } else {
          stateAddBuilder_.setMessage(value);
        }
      }
      changeOperationCase_ = 2;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     */
    public Builder clearStateAdd() {
      // Without a field builder this does nothing unless state_add is active, so it never removes
      // a member of another kind.
      if (stateAddBuilder_ == null) {
        if (changeOperationCase_ == 2) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
          onChanged();
        }
      } else {
        if (changeOperationCase_ == 2) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
        }
        // The field builder is emptied even when another kind is active, which discards any
        // state_add content still held in it.
        stateAddBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     */
    public NewStateChange.Builder getStateAddBuilder() {
      // Asking for the nested builder makes state_add the active kind at once.
      // getStateAddBuilder() followed by build() with no edits gives hasStateAdd() true with an
      // empty member, written as tag 18 and a zero length, 2 bytes in all.
      return getStateAddFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     */
    @Override
    public NewStateChangeOrBuilder getStateAddOrBuilder() {
      // With a field builder this returns a live view, so later edits to the nested builder show
      // through it; it is not a snapshot.
      if ((changeOperationCase_ == 2) && (stateAddBuilder_ != null)) {
        return stateAddBuilder_.getMessageOrBuilder();
      } else {
        if (changeOperationCase_ == 2) {
          return (NewStateChange) changeOperation_;
        }
        return NewStateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.NewStateChange state_add = 2;</code>
     */
    private SingleFieldBuilderV3<
        NewStateChange, NewStateChange.Builder, NewStateChangeOrBuilder>
        getStateAddFieldBuilder() {
      // On the first call, the current value seeds the field builder, or the default instance does
      // when state_add is not active. The slot is then nulled, so the content lives only inside
      // the field builder from here on.
      if (stateAddBuilder_ == null) {
        if (!(changeOperationCase_ == 2)) {
          changeOperation_ = NewStateChange.getDefaultInstance();
        }
        stateAddBuilder_ = new SingleFieldBuilderV3<
            NewStateChange, NewStateChange.Builder, NewStateChangeOrBuilder>(
                (NewStateChange) changeOperation_,
                getParentForChildren(),
                isClean());
        changeOperation_ = null;
      }
      // Selecting the kind here, whether or not the field builder already existed, is what makes
      // getStateAddBuilder and parsing switch the oneof before any nested field is written.
      changeOperationCase_ = 2;
      onChanged();
      return stateAddBuilder_;
    }

    /**
     * The state_remove machinery repeats the state_add pattern for case 3 with RemovedStateChange.
     * Each of the seven kinds has its own field builder, but all of them share the builder's
     * single case/slot pair.
     */
    private SingleFieldBuilderV3<
        RemovedStateChange, RemovedStateChange.Builder, RemovedStateChangeOrBuilder> stateRemoveBuilder_;
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     * @return Whether the stateRemove field is set.
     */
    @Override
    public boolean hasStateRemove() {
      return changeOperationCase_ == 3;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     * @return The stateRemove.
     */
    @Override
    public RemovedStateChange getStateRemove() {
      if (stateRemoveBuilder_ == null) {
        if (changeOperationCase_ == 3) {
          return (RemovedStateChange) changeOperation_;
        }
        return RemovedStateChange.getDefaultInstance();
      } else {
        if (changeOperationCase_ == 3) {
          return stateRemoveBuilder_.getMessage();
        }
        return RemovedStateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     */
    public Builder setStateRemove(RemovedStateChange value) {
      if (stateRemoveBuilder_ == null) {
        // Without a field builder, null is rejected. A previously active kind is dropped simply by
        // overwriting the shared slot and case.
        if (value == null) {
          throw new NullPointerException();
        }
        changeOperation_ = value;
        onChanged();
      } else {
        stateRemoveBuilder_.setMessage(value);
      }
      changeOperationCase_ = 3;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     */
    public Builder setStateRemove(
        RemovedStateChange.Builder builderForValue) {
      if (stateRemoveBuilder_ == null) {
        changeOperation_ = builderForValue.build();
        onChanged();
      } else {
        stateRemoveBuilder_.setMessage(builderForValue.build());
      }
      changeOperationCase_ = 3;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     */
    public Builder mergeStateRemove(RemovedStateChange value) {
      if (stateRemoveBuilder_ == null) {
        // For example, with map_update active, mergeStateRemove(v) takes the else branch. The slot
        // becomes v and the case becomes 3, so the map_update value is discarded.
        if (changeOperationCase_ == 3 &&
            changeOperation_ != RemovedStateChange.getDefaultInstance()) {
          changeOperation_ = RemovedStateChange.newBuilder((RemovedStateChange) changeOperation_)
              .mergeFrom(value).buildPartial();
        } else {
          changeOperation_ = value;
        }
        onChanged();
      } else {
        if (changeOperationCase_ == 3) {
          stateRemoveBuilder_.mergeFrom(value);
        } else {
          stateRemoveBuilder_.setMessage(value);
        }
      }
      changeOperationCase_ = 3;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     */
    public Builder clearStateRemove() {
      if (stateRemoveBuilder_ == null) {
        if (changeOperationCase_ == 3) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
          onChanged();
        }
      } else {
        if (changeOperationCase_ == 3) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
        }
        // As with the other kinds, the field builder is emptied regardless of which kind is
        // active.
        stateRemoveBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     */
    public RemovedStateChange.Builder getStateRemoveBuilder() {
      return getStateRemoveFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     */
    @Override
    public RemovedStateChangeOrBuilder getStateRemoveOrBuilder() {
      if ((changeOperationCase_ == 3) && (stateRemoveBuilder_ != null)) {
        return stateRemoveBuilder_.getMessageOrBuilder();
      } else {
        if (changeOperationCase_ == 3) {
          return (RemovedStateChange) changeOperation_;
        }
        return RemovedStateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.RemovedStateChange state_remove = 3;</code>
     */
    private SingleFieldBuilderV3<
        RemovedStateChange, RemovedStateChange.Builder, RemovedStateChangeOrBuilder>
        getStateRemoveFieldBuilder() {
      if (stateRemoveBuilder_ == null) {
        if (!(changeOperationCase_ == 3)) {
          changeOperation_ = RemovedStateChange.getDefaultInstance();
        }
        stateRemoveBuilder_ = new SingleFieldBuilderV3<
            RemovedStateChange, RemovedStateChange.Builder, RemovedStateChangeOrBuilder>(
                (RemovedStateChange) changeOperation_,
                getParentForChildren(),
                isClean());
        changeOperation_ = null;
      }
      changeOperationCase_ = 3;
      onChanged();
      return stateRemoveBuilder_;
    }

    /**
     * The singleton_update field builder uses case 4 and the same lazy creation and ownership
     * rules as the field builders above.
     */
    private SingleFieldBuilderV3<
        SingletonUpdateChange, SingletonUpdateChange.Builder, SingletonUpdateChangeOrBuilder> singletonUpdateBuilder_;
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     * @return Whether the singletonUpdate field is set.
     */
    @Override
    public boolean hasSingletonUpdate() {
      return changeOperationCase_ == 4;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     * @return The singletonUpdate.
     */
    @Override
    public SingletonUpdateChange getSingletonUpdate() {
      if (singletonUpdateBuilder_ == null) {
        if (changeOperationCase_ == 4) {
          return (SingletonUpdateChange) changeOperation_;
        }
        return SingletonUpdateChange.getDefaultInstance();
      } else {
        if (changeOperationCase_ == 4) {
          return singletonUpdateBuilder_.getMessage();
        }
        return SingletonUpdateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     */
    public Builder setSingletonUpdate(SingletonUpdateChange value) {
      if (singletonUpdateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        changeOperation_ = value;
        onChanged();
      } else {
        singletonUpdateBuilder_.setMessage(value);
      }
      changeOperationCase_ = 4;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     */
    public Builder setSingletonUpdate(
        SingletonUpdateChange.Builder builderForValue) {
      if (singletonUpdateBuilder_ == null) {
        changeOperation_ = builderForValue.build();
        onChanged();
      } else {
        singletonUpdateBuilder_.setMessage(builderForValue.build());
      }
      // The case is set after the value is stored, on both branches, so a builder passed in always
      // switches the oneof to singleton_update.
      changeOperationCase_ = 4;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     */
    public Builder mergeSingletonUpdate(SingletonUpdateChange value) {
      if (singletonUpdateBuilder_ == null) {
        if (changeOperationCase_ == 4 &&
            changeOperation_ != SingletonUpdateChange.getDefaultInstance()) {
          changeOperation_ = SingletonUpdateChange.newBuilder((SingletonUpdateChange) changeOperation_)
              .mergeFrom(value).buildPartial();
        } else {
          changeOperation_ = value;
        }
        onChanged();
      } else {
        if (changeOperationCase_ == 4) {
          singletonUpdateBuilder_.mergeFrom(value);
        } else {
          // setMessage replaces the field builder's whole content, because merging into a member
          // of a kind that was not active would be meaningless.
          singletonUpdateBuilder_.setMessage(value);
        }
      }
      changeOperationCase_ = 4;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     */
    public Builder clearSingletonUpdate() {
      if (singletonUpdateBuilder_ == null) {
        if (changeOperationCase_ == 4) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
          onChanged();
        }
      } else {
        if (changeOperationCase_ == 4) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
        }
        singletonUpdateBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     */
    public SingletonUpdateChange.Builder getSingletonUpdateBuilder() {
      return getSingletonUpdateFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     */
    @Override
    public SingletonUpdateChangeOrBuilder getSingletonUpdateOrBuilder() {
      if ((changeOperationCase_ == 4) && (singletonUpdateBuilder_ != null)) {
        return singletonUpdateBuilder_.getMessageOrBuilder();
      } else {
        if (changeOperationCase_ == 4) {
          return (SingletonUpdateChange) changeOperation_;
        }
        return SingletonUpdateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.SingletonUpdateChange singleton_update = 4;</code>
     */
    private SingleFieldBuilderV3<
        SingletonUpdateChange, SingletonUpdateChange.Builder, SingletonUpdateChangeOrBuilder>
        getSingletonUpdateFieldBuilder() {
      if (singletonUpdateBuilder_ == null) {
        if (!(changeOperationCase_ == 4)) {
          changeOperation_ = SingletonUpdateChange.getDefaultInstance();
        }
        singletonUpdateBuilder_ = new SingleFieldBuilderV3<
            SingletonUpdateChange, SingletonUpdateChange.Builder, SingletonUpdateChangeOrBuilder>(
                (SingletonUpdateChange) changeOperation_,
                getParentForChildren(),
                isClean());
        changeOperation_ = null;
      }
      changeOperationCase_ = 4;
      onChanged();
      return singletonUpdateBuilder_;
    }

    /**
     * The map_update field builder uses case 5 with the same rules.
     */
    private SingleFieldBuilderV3<
        MapUpdateChange, MapUpdateChange.Builder, MapUpdateChangeOrBuilder> mapUpdateBuilder_;
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     * @return Whether the mapUpdate field is set.
     */
    @Override
    public boolean hasMapUpdate() {
      return changeOperationCase_ == 5;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     * @return The mapUpdate.
     */
    @Override
    public MapUpdateChange getMapUpdate() {
      if (mapUpdateBuilder_ == null) {
        if (changeOperationCase_ == 5) {
          return (MapUpdateChange) changeOperation_;
        }
        return MapUpdateChange.getDefaultInstance();
      } else {
        if (changeOperationCase_ == 5) {
          return mapUpdateBuilder_.getMessage();
        }
        return MapUpdateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     */
    public Builder setMapUpdate(MapUpdateChange value) {
      if (mapUpdateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        changeOperation_ = value;
        onChanged();
      } else {
        mapUpdateBuilder_.setMessage(value);
      }
      changeOperationCase_ = 5;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     */
    public Builder setMapUpdate(
        MapUpdateChange.Builder builderForValue) {
      if (mapUpdateBuilder_ == null) {
        changeOperation_ = builderForValue.build();
        onChanged();
      } else {
        mapUpdateBuilder_.setMessage(builderForValue.build());
      }
      changeOperationCase_ = 5;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     */
    public Builder mergeMapUpdate(MapUpdateChange value) {
      if (mapUpdateBuilder_ == null) {
        if (changeOperationCase_ == 5 &&
            changeOperation_ != MapUpdateChange.getDefaultInstance()) {
          // A merge copies the current value into a fresh builder and calls buildPartial, so the
          // stored message stays immutable and no initialization check runs.
          changeOperation_ = MapUpdateChange.newBuilder((MapUpdateChange) changeOperation_)
              .mergeFrom(value).buildPartial();
        } else {
          changeOperation_ = value;
        }
        onChanged();
      } else {
        if (changeOperationCase_ == 5) {
          mapUpdateBuilder_.mergeFrom(value);
        } else {
          mapUpdateBuilder_.setMessage(value);
        }
      }
      changeOperationCase_ = 5;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     */
    public Builder clearMapUpdate() {
      if (mapUpdateBuilder_ == null) {
        if (changeOperationCase_ == 5) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
          onChanged();
        }
      } else {
        if (changeOperationCase_ == 5) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
        }
        mapUpdateBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     */
    public MapUpdateChange.Builder getMapUpdateBuilder() {
      return getMapUpdateFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     */
    @Override
    public MapUpdateChangeOrBuilder getMapUpdateOrBuilder() {
      if ((changeOperationCase_ == 5) && (mapUpdateBuilder_ != null)) {
        return mapUpdateBuilder_.getMessageOrBuilder();
      } else {
        if (changeOperationCase_ == 5) {
          return (MapUpdateChange) changeOperation_;
        }
        return MapUpdateChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapUpdateChange map_update = 5;</code>
     */
    private SingleFieldBuilderV3<
        MapUpdateChange, MapUpdateChange.Builder, MapUpdateChangeOrBuilder>
        getMapUpdateFieldBuilder() {
      if (mapUpdateBuilder_ == null) {
        if (!(changeOperationCase_ == 5)) {
          changeOperation_ = MapUpdateChange.getDefaultInstance();
        }
        mapUpdateBuilder_ = new SingleFieldBuilderV3<
            MapUpdateChange, MapUpdateChange.Builder, MapUpdateChangeOrBuilder>(
                (MapUpdateChange) changeOperation_,
                getParentForChildren(),
                isClean());
        changeOperation_ = null;
      }
      changeOperationCase_ = 5;
      onChanged();
      return mapUpdateBuilder_;
    }

    /**
     * The map_delete field builder uses case 6 with the same rules.
     */
    private SingleFieldBuilderV3<
        MapDeleteChange, MapDeleteChange.Builder, MapDeleteChangeOrBuilder> mapDeleteBuilder_;
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     * @return Whether the mapDelete field is set.
     */
    @Override
    public boolean hasMapDelete() {
      return changeOperationCase_ == 6;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     * @return The mapDelete.
     */
    @Override
    public MapDeleteChange getMapDelete() {
      if (mapDeleteBuilder_ == null) {
        if (changeOperationCase_ == 6) {
          return (MapDeleteChange) changeOperation_;
        }
        return MapDeleteChange.getDefaultInstance();
      } else {
        if (changeOperationCase_ == 6) {
          return mapDeleteBuilder_.getMessage();
        }
        return MapDeleteChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     */
    public Builder setMapDelete(MapDeleteChange value) {
      if (mapDeleteBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        changeOperation_ = value;
        onChanged();
      } else {
        mapDeleteBuilder_.setMessage(value);
      }
      changeOperationCase_ = 6;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     */
    public Builder setMapDelete(
        MapDeleteChange.Builder builderForValue) {
      if (mapDeleteBuilder_ == null) {
        changeOperation_ = builderForValue.build();
        onChanged();
      } else {
        mapDeleteBuilder_.setMessage(builderForValue.build());
      }
      changeOperationCase_ = 6;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     */
    public Builder mergeMapDelete(MapDeleteChange value) {
      if (mapDeleteBuilder_ == null) {
        if (changeOperationCase_ == 6 &&
            changeOperation_ != MapDeleteChange.getDefaultInstance()) {
          changeOperation_ = MapDeleteChange.newBuilder((MapDeleteChange) changeOperation_)
              .mergeFrom(value).buildPartial();
        } else {
          changeOperation_ = value;
        }
        onChanged();
      } else {
        if (changeOperationCase_ == 6) {
          mapDeleteBuilder_.mergeFrom(value);
        } else {
          mapDeleteBuilder_.setMessage(value);
        }
      }
      changeOperationCase_ = 6;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     */
    public Builder clearMapDelete() {
      if (mapDeleteBuilder_ == null) {
        if (changeOperationCase_ == 6) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
          onChanged();
        }
      } else {
        if (changeOperationCase_ == 6) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
        }
        // Clearing the field builder here means a later getMapDeleteBuilder starts from an empty
        // message, not the removed one.
        mapDeleteBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     */
    public MapDeleteChange.Builder getMapDeleteBuilder() {
      return getMapDeleteFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     */
    @Override
    public MapDeleteChangeOrBuilder getMapDeleteOrBuilder() {
      if ((changeOperationCase_ == 6) && (mapDeleteBuilder_ != null)) {
        return mapDeleteBuilder_.getMessageOrBuilder();
      } else {
        if (changeOperationCase_ == 6) {
          return (MapDeleteChange) changeOperation_;
        }
        return MapDeleteChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.MapDeleteChange map_delete = 6;</code>
     */
    private SingleFieldBuilderV3<
        MapDeleteChange, MapDeleteChange.Builder, MapDeleteChangeOrBuilder>
        getMapDeleteFieldBuilder() {
      if (mapDeleteBuilder_ == null) {
        if (!(changeOperationCase_ == 6)) {
          changeOperation_ = MapDeleteChange.getDefaultInstance();
        }
        mapDeleteBuilder_ = new SingleFieldBuilderV3<
            MapDeleteChange, MapDeleteChange.Builder, MapDeleteChangeOrBuilder>(
                (MapDeleteChange) changeOperation_,
                getParentForChildren(),
                isClean());
        changeOperation_ = null;
      }
      changeOperationCase_ = 6;
      onChanged();
      return mapDeleteBuilder_;
    }

    /**
     * The queue_push field builder uses case 7 with the same rules.
     */
    private SingleFieldBuilderV3<
        QueuePushChange, QueuePushChange.Builder, QueuePushChangeOrBuilder> queuePushBuilder_;
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     * @return Whether the queuePush field is set.
     */
    @Override
    public boolean hasQueuePush() {
      return changeOperationCase_ == 7;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     * @return The queuePush.
     */
    @Override
    public QueuePushChange getQueuePush() {
      if (queuePushBuilder_ == null) {
        if (changeOperationCase_ == 7) {
          return (QueuePushChange) changeOperation_;
        }
        return QueuePushChange.getDefaultInstance();
      } else {
        if (changeOperationCase_ == 7) {
          return queuePushBuilder_.getMessage();
        }
        return QueuePushChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     */
    public Builder setQueuePush(QueuePushChange value) {
      if (queuePushBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        changeOperation_ = value;
        onChanged();
      } else {
        queuePushBuilder_.setMessage(value);
      }
      changeOperationCase_ = 7;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     */
    public Builder setQueuePush(
        QueuePushChange.Builder builderForValue) {
      if (queuePushBuilder_ == null) {
        changeOperation_ = builderForValue.build();
        onChanged();
      } else {
        queuePushBuilder_.setMessage(builderForValue.build());
      }
      changeOperationCase_ = 7;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     */
    public Builder mergeQueuePush(QueuePushChange value) {
      if (queuePushBuilder_ == null) {
        if (changeOperationCase_ == 7 &&
            changeOperation_ != QueuePushChange.getDefaultInstance()) {
          changeOperation_ = QueuePushChange.newBuilder((QueuePushChange) changeOperation_)
              .mergeFrom(value).buildPartial();
        } else {
          // When queue_push is not active, or holds only the default instance, the merge argument
          // is stored as it is.
          changeOperation_ = value;
        }
        onChanged();
      } else {
        if (changeOperationCase_ == 7) {
          queuePushBuilder_.mergeFrom(value);
        } else {
          queuePushBuilder_.setMessage(value);
        }
      }
      changeOperationCase_ = 7;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     */
    public Builder clearQueuePush() {
      if (queuePushBuilder_ == null) {
        if (changeOperationCase_ == 7) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
          onChanged();
        }
      } else {
        if (changeOperationCase_ == 7) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
        }
        queuePushBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     */
    public QueuePushChange.Builder getQueuePushBuilder() {
      return getQueuePushFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     */
    @Override
    public QueuePushChangeOrBuilder getQueuePushOrBuilder() {
      if ((changeOperationCase_ == 7) && (queuePushBuilder_ != null)) {
        return queuePushBuilder_.getMessageOrBuilder();
      } else {
        if (changeOperationCase_ == 7) {
          return (QueuePushChange) changeOperation_;
        }
        return QueuePushChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePushChange queue_push = 7;</code>
     */
    private SingleFieldBuilderV3<
        QueuePushChange, QueuePushChange.Builder, QueuePushChangeOrBuilder>
        getQueuePushFieldBuilder() {
      if (queuePushBuilder_ == null) {
        if (!(changeOperationCase_ == 7)) {
          changeOperation_ = QueuePushChange.getDefaultInstance();
        }
        queuePushBuilder_ = new SingleFieldBuilderV3<
            QueuePushChange, QueuePushChange.Builder, QueuePushChangeOrBuilder>(
                (QueuePushChange) changeOperation_,
                getParentForChildren(),
                isClean());
        changeOperation_ = null;
      }
      changeOperationCase_ = 7;
      onChanged();
      return queuePushBuilder_;
    }

    /**
     * The queue_pop field builder uses case 8, the last oneof member, with the same rules.
     */
    private SingleFieldBuilderV3<
        QueuePopChange, QueuePopChange.Builder, QueuePopChangeOrBuilder> queuePopBuilder_;
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     * @return Whether the queuePop field is set.
     */
    @Override
    public boolean hasQueuePop() {
      return changeOperationCase_ == 8;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     * @return The queuePop.
     */
    @Override
    public QueuePopChange getQueuePop() {
      if (queuePopBuilder_ == null) {
        if (changeOperationCase_ == 8) {
          return (QueuePopChange) changeOperation_;
        }
        return QueuePopChange.getDefaultInstance();
      } else {
        if (changeOperationCase_ == 8) {
          return queuePopBuilder_.getMessage();
        }
        return QueuePopChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     */
    public Builder setQueuePop(QueuePopChange value) {
      if (queuePopBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        changeOperation_ = value;
        onChanged();
      } else {
        queuePopBuilder_.setMessage(value);
      }
      changeOperationCase_ = 8;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     */
    public Builder setQueuePop(
        QueuePopChange.Builder builderForValue) {
      if (queuePopBuilder_ == null) {
        changeOperation_ = builderForValue.build();
        onChanged();
      } else {
        queuePopBuilder_.setMessage(builderForValue.build());
      }
      changeOperationCase_ = 8;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     */
    public Builder mergeQueuePop(QueuePopChange value) {
      if (queuePopBuilder_ == null) {
        if (changeOperationCase_ == 8 &&
            changeOperation_ != QueuePopChange.getDefaultInstance()) {
          // The default-instance test is by identity, so an empty QueuePopChange built separately
          // still goes through the copy-and-merge path; the result is the same.
          changeOperation_ = QueuePopChange.newBuilder((QueuePopChange) changeOperation_)
              .mergeFrom(value).buildPartial();
        } else {
          changeOperation_ = value;
        }
        onChanged();
      } else {
        if (changeOperationCase_ == 8) {
          queuePopBuilder_.mergeFrom(value);
        } else {
          queuePopBuilder_.setMessage(value);
        }
      }
      changeOperationCase_ = 8;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     */
    public Builder clearQueuePop() {
      if (queuePopBuilder_ == null) {
        if (changeOperationCase_ == 8) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
          onChanged();
        }
      } else {
        if (changeOperationCase_ == 8) {
          changeOperationCase_ = 0;
          changeOperation_ = null;
        }
        queuePopBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     */
    public QueuePopChange.Builder getQueuePopBuilder() {
      return getQueuePopFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     */
    @Override
    public QueuePopChangeOrBuilder getQueuePopOrBuilder() {
      if ((changeOperationCase_ == 8) && (queuePopBuilder_ != null)) {
        return queuePopBuilder_.getMessageOrBuilder();
      } else {
        if (changeOperationCase_ == 8) {
          return (QueuePopChange) changeOperation_;
        }
        return QueuePopChange.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.block.stream.output.QueuePopChange queue_pop = 8;</code>
     */
    private SingleFieldBuilderV3<
        QueuePopChange, QueuePopChange.Builder, QueuePopChangeOrBuilder>
        getQueuePopFieldBuilder() {
      if (queuePopBuilder_ == null) {
        if (!(changeOperationCase_ == 8)) {
          changeOperation_ = QueuePopChange.getDefaultInstance();
        }
        queuePopBuilder_ = new SingleFieldBuilderV3<
            QueuePopChange, QueuePopChange.Builder, QueuePopChangeOrBuilder>(
                (QueuePopChange) changeOperation_,
                getParentForChildren(),
                isClean());
        changeOperation_ = null;
      }
      changeOperationCase_ = 8;
      onChanged();
      return queuePopBuilder_;
    }
    /**
     * Overridden to make the method final and to return Builder. Unknown fields set here are
     * written after all declared fields by writeTo.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.StateChange)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.StateChange)
  private static final StateChange DEFAULT_INSTANCE;
  static {
    // Built once when the class initializes, through the private no-argument constructor, so it
    // has id 0, no member and no unknown fields.
    DEFAULT_INSTANCE = new StateChange();
  }

  /**
   * A shared singleton. mergeFrom and toBuilder compare against it by identity to skip work.
   */
  public static StateChange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * A single shared parser instance. It holds no state between calls, since each call gets its own
   * builder.
   */
  private static final Parser<StateChange>
      PARSER = new AbstractParser<StateChange>() {
    @Override
    public StateChange parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each call starts from a fresh builder, so concurrent parses share nothing but this parser
      // object.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Whatever was read before the failure is built without checks and attached to the
        // exception, so callers can inspect the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing-required-field error is turned into the protobuf exception type with the
        // partial message attached. For this type it cannot arise, because no field is required.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other stream failures are wrapped the same way, so this method only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check. The parser base class runs that check in
      // parseFrom afterwards, and for this type it always passes.
      return builder.buildPartial();
    }
  };

  /**
   * Returns the same parser the static parseFrom methods use, for code that parses through a
   * Parser instance generically.
   */
  public static Parser<StateChange> parser() {
    return PARSER;
  }

  /**
   * The instance-level view of PARSER, reachable through the Message interface without naming this
   * class.
   */
  @Override
  public Parser<StateChange> getParserForType() {
    return PARSER;
  }

  @Override
  public StateChange getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
