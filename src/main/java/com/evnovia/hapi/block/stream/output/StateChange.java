/*
 * Holds one change to one state: the state id and a oneof that says which change it is and carries
 * its value. The compact constructor replaces a null oneof with the codec's unset constant, so
 * changeOperation is never null. DEFAULT, built with null, therefore ends up unset as well. The
 * nested enum lists the oneof members with their protobuf field numbers; UNSET uses -1 because it
 * has no field.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.StateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.StateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;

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
        // This runs before the record's fields are assigned, so the replacement value is the one
        // stored.
        if (changeOperation == null) {
            // Every StateChange made with a null oneof, DEFAULT included, shares this one unset
            // instance.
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

        /**
         * Each member stores its field number and its protobuf field name for the accessors below.
         */
        ChangeOperationOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Returns the field number: 2 for STATE_ADD through 8 for QUEUE_POP; no member uses 1, and
         * UNSET gives -1.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            // Members return their snake_case protobuf names, such as "state_add", while UNSET
            // returns "UNSET".
            return protoName;
        }
    }
}
