/*
 * Defines the five fields of SemanticVersion: three INT32 numbers and two strings. It offers
 * number lookup and a membership test built on that lookup.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of SemanticVersion. */
public final class SemanticVersionSchema implements Schema {

    /** Field 1, major. */
    public static final FieldDefinition MAJOR = new FieldDefinition("major", FieldType.INT32, false, false, false, 1);

    /** Field 2, minor. */
    public static final FieldDefinition MINOR = new FieldDefinition("minor", FieldType.INT32, false, false, false, 2);

    /** Field 3, patch. */
    public static final FieldDefinition PATCH = new FieldDefinition("patch", FieldType.INT32, false, false, false, 3);

    /** Field 4, pre. */
    public static final FieldDefinition PRE = new FieldDefinition("pre", FieldType.STRING, false, false, false, 4);

    /** Field 5, build. */
    public static final FieldDefinition BUILD = new FieldDefinition("build", FieldType.STRING, false, false, false, 5);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // The null check comes first. For example, valid(PRE) resolves getField(4) to PRE and is
        // true, while any other definition numbered 4 is a different instance and is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Fields 1 to 3 are the INT32 parts, and 4 and 5 are the STRING parts.
        return switch (fieldNumber) {
            case 1 -> MAJOR;
            case 2 -> MINOR;
            case 3 -> PATCH;
            case 4 -> PRE;
            case 5 -> BUILD;
            // 0, negative numbers and anything above 5 yield null.
            default -> null;
        };
    }
}
