/*
 * Field definitions of SignatureObject: five fields numbered 1 to 5, made up of an enum, two INT32
 * values, a bytes field and a message, all with every flag false. getField maps each number to its
 * constant, and valid accepts a definition only if it is the instance getField returns for its
 * number.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of SignatureObject. */
public final class SignatureObjectSchema implements Schema {
    public static final FieldDefinition TYPE =
            new FieldDefinition("type", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition LENGTH =
            new FieldDefinition("length", FieldType.INT32, false, false, false, 2);
    public static final FieldDefinition CHECKSUM =
            new FieldDefinition("checksum", FieldType.INT32, false, false, false, 3);
    public static final FieldDefinition SIGNATURE =
            new FieldDefinition("signature", FieldType.BYTES, false, false, false, 4);
    public static final FieldDefinition HASH_OBJECT =
            new FieldDefinition("hash_object", FieldType.MESSAGE, false, false, false, 5);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // HashObjectSchema.LENGTH shares number 2 and the name "length" with LENGTH here, but it
        // is a different object, so it fails this identity check.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TYPE;
            case 2 -> LENGTH;
            case 3 -> CHECKSUM;
            case 4 -> SIGNATURE;
            case 5 -> HASH_OBJECT;
            default -> null;
        };
    }
}
