/*
 * Defines the Setting message's three fields, two STRING and one BYTES. It offers number-to-field
 * lookup and a membership check built on that lookup.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of Setting. */
public final class SettingSchema implements Schema {

    /** Field 1, name. */
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 1);

    /** Field 2, value. */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.STRING, false, false, false, 2);

    /** Field 3, data. */
    public static final FieldDefinition DATA = new FieldDefinition("data", FieldType.BYTES, false, false, false, 3);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Works as a round trip: the field's number is looked up and the result must be the same
        // object. DATA passes, while a definition from another schema numbered 3 does not.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NAME;
            case 2 -> VALUE;
            case 3 -> DATA;
            // Numbers 0, negatives and anything above 3 end here.
            default -> null;
        };
    }
}
