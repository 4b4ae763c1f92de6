/*
 * Describes a state change. Field 1 is a uint32 STATE_ID, and fields 2 to 8 are message-typed
 * change kinds: add, remove, singleton update, map update, map delete, queue push and queue pop.
 * getField maps each number to its constant, and valid checks that a definition is the stored
 * instance for its number.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class StateChangeSchema implements Schema {

    /**
     * STATE_ID is the one field here whose last boolean flag is false, while fields 2 to 8 all
     * pass true.
     */
    public static final FieldDefinition STATE_ID = new FieldDefinition("state_id", FieldType.UINT32, false, false, false, 1);
    public static final FieldDefinition STATE_ADD = new FieldDefinition("state_add", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition STATE_REMOVE = new FieldDefinition("state_remove", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition SINGLETON_UPDATE = new FieldDefinition("singleton_update", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition MAP_UPDATE = new FieldDefinition("map_update", FieldType.MESSAGE, false, false, true, 5);
    public static final FieldDefinition MAP_DELETE = new FieldDefinition("map_delete", FieldType.MESSAGE, false, false, true, 6);
    public static final FieldDefinition QUEUE_PUSH = new FieldDefinition("queue_push", FieldType.MESSAGE, false, false, true, 7);
    public static final FieldDefinition QUEUE_POP = new FieldDefinition("queue_pop", FieldType.MESSAGE, false, false, true, 8);

    /**
     * Null is rejected before number() is called, and only the identical constant passes.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && StateChangeSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * For example, getField(5) returns MAP_UPDATE, and getField(9) reaches the default and returns
     * null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = STATE_ID;
                break;
            case 2: fieldDefinition = STATE_ADD;
                break;
            case 3: fieldDefinition = STATE_REMOVE;
                break;
            case 4: fieldDefinition = SINGLETON_UPDATE;
                break;
            case 5: fieldDefinition = MAP_UPDATE;
                break;
            case 6: fieldDefinition = MAP_DELETE;
                break;
            case 7: fieldDefinition = QUEUE_PUSH;
                break;
            case 8: fieldDefinition = QUEUE_POP;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
