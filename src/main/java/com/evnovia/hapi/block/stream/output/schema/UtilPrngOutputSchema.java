/*
 * Defines two field constants, bytes at number 1 and an unsigned 32-bit value at number 2, and
 * maps numbers back to them; valid relies on getField returning the same instance.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Output from util prng: either random bytes or a random number.
 */
public final class UtilPrngOutputSchema implements Schema {
    public static final FieldDefinition PRNG_BYTES = new FieldDefinition("prng_bytes", FieldType.BYTES, false, false, true, 1);
    public static final FieldDefinition PRNG_NUMBER = new FieldDefinition("prng_number", FieldType.UINT32, false, false, true, 2);

    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * Only 1 and 2 resolve; getField(3) returns null, so valid on any field numbered 3 is false.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        final FieldDefinition field;
        switch (fieldNumber) {
            case 1:
                field = PRNG_BYTES;
                break;
            case 2:
                field = PRNG_NUMBER;
                break;
            default:
                field = null;
        }

        return field;
    }
}
