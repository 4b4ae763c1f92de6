package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of SignatureList. */
public final class SignatureListSchema implements Schema {

    /** Field 1, sigs. */
    public static final FieldDefinition SIGS = new FieldDefinition("sigs", FieldType.MESSAGE, true, false, false, 1);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> SIGS;
            default -> null;
        };
    }
}
