/*
 * Describes the platform state message fields for the PBJ runtime, one FieldDefinition constant
 * per wire field number. Numbers 1 to 5 form a contiguous block and 10000 to 10005 a second block,
 * with nothing assigned between them. getField resolves a number to its constant, and valid
 * confirms that a definition is that exact constant.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class PlatformStateSchema implements Schema {

    public static final FieldDefinition CREATION_SOFTWARE_VERSION = new FieldDefinition("creation_software_version", FieldType.MESSAGE, false, false, false, 1);

    public static final FieldDefinition ROUNDS_NON_ANCIENT = new FieldDefinition("rounds_non_ancient", FieldType.UINT32, false, false, false, 2);

    public static final FieldDefinition CONSENSUS_SNAPSHOT = new FieldDefinition("consensus_snapshot", FieldType.MESSAGE, false, false, false, 3);

    public static final FieldDefinition FREEZE_TIME = new FieldDefinition("freeze_time", FieldType.MESSAGE, false, false, false, 4);

    public static final FieldDefinition LAST_FROZEN_TIME = new FieldDefinition("last_frozen_time", FieldType.MESSAGE, false, false, false, 5);

    /**
     * The second block starts here. Field numbers 6 to 9999 are unassigned, so getField returns
     * null for any of them.
     */
    public static final FieldDefinition LEGACY_RUNNING_EVENT_HASH = new FieldDefinition("legacy_running_event_hash", FieldType.BYTES, false, false, false, 10000);

    public static final FieldDefinition LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE = new FieldDefinition("lowest_judge_generation_before_birth_round_mode", FieldType.UINT64, false, false, false, 10001);

    public static final FieldDefinition LAST_ROUND_BEFORE_BIRTH_ROUND_MODE = new FieldDefinition("last_round_before_birth_round_mode", FieldType.UINT64, false, false, false, 10002);

    /**
     * FIRST_VERSION_IN_BIRTH_ROUND_MODE, ADDRESS_BOOK and PREVIOUS_ADDRESS_BOOK are message-typed,
     * like the creation version and the two time fields in the low block.
     */
    public static final FieldDefinition FIRST_VERSION_IN_BIRTH_ROUND_MODE = new FieldDefinition("first_version_in_birth_round_mode", FieldType.MESSAGE, false, false, false, 10003);

    public static final FieldDefinition ADDRESS_BOOK = new FieldDefinition("address_book", FieldType.MESSAGE, false, false, false, 10004);

    public static final FieldDefinition PREVIOUS_ADDRESS_BOOK = new FieldDefinition("previous_address_book", FieldType.MESSAGE, false, false, false, 10005);

    /**
     * Identity comparison means only these static instances pass. For example, a new
     * FieldDefinition with number 10004 and the same arguments as ADDRESS_BOOK still returns
     * false.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Lookups follow the two blocks. For example, 4 gives FREEZE_TIME and 10003 gives
     * FIRST_VERSION_IN_BIRTH_ROUND_MODE, while 6, 9999 and 10006 all fall through to null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CREATION_SOFTWARE_VERSION;
            case 2 -> ROUNDS_NON_ANCIENT;
            case 3 -> CONSENSUS_SNAPSHOT;
            case 4 -> FREEZE_TIME;
            case 5 -> LAST_FROZEN_TIME;
            case 10000 -> LEGACY_RUNNING_EVENT_HASH;
            case 10001 -> LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE;
            case 10002 -> LAST_ROUND_BEFORE_BIRTH_ROUND_MODE;
            case 10003 -> FIRST_VERSION_IN_BIRTH_ROUND_MODE;
            case 10004 -> ADDRESS_BOOK;
            case 10005 -> PREVIOUS_ADDRESS_BOOK;
            default -> null;
        };
    }
}
