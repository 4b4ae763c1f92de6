/*
 * Describes FeeData's three message fields and its enum subType field. It offers lookup by number
 * and a membership test.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of FeeData. */
public final class FeeDataSchema implements Schema {

    /** Field 1, nodedata. */
    public static final FieldDefinition NODEDATA = new FieldDefinition("nodedata", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, networkdata. */
    public static final FieldDefinition NETWORKDATA = new FieldDefinition("networkdata", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3, servicedata. */
    public static final FieldDefinition SERVICEDATA = new FieldDefinition("servicedata", FieldType.MESSAGE, false, false, false, 3);

    /** Field 4, subType. */
    public static final FieldDefinition SUB_TYPE = new FieldDefinition("subType", FieldType.ENUM, false, false, false, 4);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Identity-based. For example, valid(SUB_TYPE) is true because getField(4) returns that
        // same constant.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Field 4 is the only ENUM field here. Numbers beyond 4 give null.
        return switch (fieldNumber) {
            case 1 -> NODEDATA;
            case 2 -> NETWORKDATA;
            case 3 -> SERVICEDATA;
            case 4 -> SUB_TYPE;
            default -> null;
        };
    }
}
