package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.StateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.StateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * One change to one state.
 *
 * @param stateId state id
 * @param changeOperation the {@code change_operation} oneof, UNSET when no member is set
 */
public record StateChange(
        int stateId,
        @NonNull OneOf<ChangeOperationOneOfType> changeOperation
) {
    /** Protobuf codec for this message. */
    public static final Codec<StateChange> PROTOBUF = new StateChangeProtoCodec();
    /** JSON codec for this message. */
    public static final JsonCodec<StateChange> JSON = new StateChangeJsonCodec();

    /** Instance with every field at its default value. */
    public static final StateChange DEFAULT = new StateChange(0, null);

    /**
     * Fills in defaults for null fields.
     */
    public StateChange {
        if (changeOperation == null) {
            changeOperation = StateChangeProtoCodec.CHANGE_OPERATION_UNSET;
        }
    }

    /**
     * The members of the {@code change_operation} oneof.
     */
    public enum ChangeOperationOneOfType implements EnumWithProtoMetadata {
        /** No member set. */
        UNSET(-1, "UNSET"),
        /** Field 2: state_add. */
        STATE_ADD(2, "state_add"),
        /** Field 3: state_remove. */
        STATE_REMOVE(3, "state_remove"),
        /** Field 4: singleton_update. */
        SINGLETON_UPDATE(4, "singleton_update"),
        /** Field 5: map_update. */
        MAP_UPDATE(5, "map_update"),
        /** Field 6: map_delete. */
        MAP_DELETE(6, "map_delete"),
        /** Field 7: queue_push. */
        QUEUE_PUSH(7, "queue_push"),
        /** Field 8: queue_pop. */
        QUEUE_POP(8, "queue_pop");

        /** The proto field number. */
        private final int protoOrdinal;
        /** The proto field name. */
        private final String protoName;

        ChangeOperationOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }

    /**
     * @return the {@code state_add} member, or null if another member (or none) is set
     */
    public @Nullable NewStateChange stateAdd() {
        return changeOperation.kind() == ChangeOperationOneOfType.STATE_ADD ? changeOperation.as() : null;
    }

    /**
     * @return the {@code state_remove} member, or null if another member (or none) is set
     */
    public @Nullable RemovedStateChange stateRemove() {
        return changeOperation.kind() == ChangeOperationOneOfType.STATE_REMOVE ? changeOperation.as() : null;
    }

    /**
     * @return the {@code singleton_update} member, or null if another member (or none) is set
     */
    public @Nullable SingletonUpdateChange singletonUpdate() {
        return changeOperation.kind() == ChangeOperationOneOfType.SINGLETON_UPDATE ? changeOperation.as() : null;
    }

    /**
     * @return the {@code map_update} member, or null if another member (or none) is set
     */
    public @Nullable MapUpdateChange mapUpdate() {
        return changeOperation.kind() == ChangeOperationOneOfType.MAP_UPDATE ? changeOperation.as() : null;
    }

    /**
     * @return the {@code map_delete} member, or null if another member (or none) is set
     */
    public @Nullable MapDeleteChange mapDelete() {
        return changeOperation.kind() == ChangeOperationOneOfType.MAP_DELETE ? changeOperation.as() : null;
    }

    /**
     * @return the {@code queue_push} member, or null if another member (or none) is set
     */
    public @Nullable QueuePushChange queuePush() {
        return changeOperation.kind() == ChangeOperationOneOfType.QUEUE_PUSH ? changeOperation.as() : null;
    }

    /**
     * @return the {@code queue_pop} member, or null if another member (or none) is set
     */
    public @Nullable QueuePopChange queuePop() {
        return changeOperation.kind() == ChangeOperationOneOfType.QUEUE_POP ? changeOperation.as() : null;
    }
}
