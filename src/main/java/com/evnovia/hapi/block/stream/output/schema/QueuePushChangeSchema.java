/*
 * Describes three element fields of a queue-push change: bytes at 1, string at 2 and a message at
 * 3. Field numbers resolve to these constants. valid confirms a definition is one of the three by
 * looking up its own number and comparing references. All three share the trailing true flag.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class QueuePushChangeSchema implements Schema {

    /**
     * The two scalar fields pass true as their second boolean flag, while the message field at 3
     * passes false.
     */
    public static final FieldDefinition PROTO_BYTES_ELEMENT = new FieldDefinition("proto_bytes_element", FieldType.BYTES, false, true, true, 1);
    public static final FieldDefinition PROTO_STRING_ELEMENT = new FieldDefinition("proto_string_element", FieldType.STRING, false, true, true, 2);
    public static final FieldDefinition TRANSACTION_RECEIPT_ENTRIES_ELEMENT = new FieldDefinition("transaction_receipt_entries_element", FieldType.MESSAGE, false, false, true, 3);

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && QueuePushChangeSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * Returns null for any number outside 1 to 3, such as 4.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = PROTO_BYTES_ELEMENT;
                break;
            case 2: fieldDefinition = PROTO_STRING_ELEMENT;
                break;
            case 3: fieldDefinition = TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
