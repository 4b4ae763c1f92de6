/*
 * Defines the eleven INT64 fields of FeeComponents, numbered 1 to 11. getField maps a number back
 * to its constant, and valid uses that lookup to confirm that a definition belongs to this schema.
 * No other state or call order is involved.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of FeeComponents. */
public final class FeeComponentsSchema implements Schema {

    /** Field 1, min. */
    public static final FieldDefinition MIN = new FieldDefinition("min", FieldType.INT64, false, false, false, 1);

    /** Field 2, max. */
    public static final FieldDefinition MAX = new FieldDefinition("max", FieldType.INT64, false, false, false, 2);

    /** Field 3, constant. */
    public static final FieldDefinition CONSTANT = new FieldDefinition("constant", FieldType.INT64, false, false, false, 3);

    /** Field 4, bpt. */
    public static final FieldDefinition BPT = new FieldDefinition("bpt", FieldType.INT64, false, false, false, 4);

    /** Field 5, vpt. */
    public static final FieldDefinition VPT = new FieldDefinition("vpt", FieldType.INT64, false, false, false, 5);

    /** Field 6, rbh. */
    public static final FieldDefinition RBH = new FieldDefinition("rbh", FieldType.INT64, false, false, false, 6);

    /** Field 7, sbh. */
    public static final FieldDefinition SBH = new FieldDefinition("sbh", FieldType.INT64, false, false, false, 7);

    /** Field 8, gas. */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 8);

    /** Field 9, tv. */
    public static final FieldDefinition TV = new FieldDefinition("tv", FieldType.INT64, false, false, false, 9);

    /** Field 10, bpr. */
    public static final FieldDefinition BPR = new FieldDefinition("bpr", FieldType.INT64, false, false, false, 10);

    /** Field 11, sbpr. */
    public static final FieldDefinition SBPR = new FieldDefinition("sbpr", FieldType.INT64, false, false, false, 11);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Null short-circuits to false. For a non-null argument, getField(f.number()) must return
        // that same object. For example, valid(GAS) resolves getField(8) to GAS and is true, while
        // FileIDSchema.SHARD_NUM resolves getField(1) to MIN, a different instance, and is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // The numbers are contiguous, so every value from 1 to 11 has a definition and every other
        // int, including 0 and negatives, maps to null.
        return switch (fieldNumber) {
            case 1 -> MIN;
            case 2 -> MAX;
            case 3 -> CONSTANT;
            case 4 -> BPT;
            case 5 -> VPT;
            case 6 -> RBH;
            case 7 -> SBH;
            case 8 -> GAS;
            case 9 -> TV;
            case 10 -> BPR;
            // 11 is the highest number; 12 falls through to the default.
            case 11 -> SBPR;
            default -> null;
        };
    }
}
