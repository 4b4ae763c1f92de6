/*
 * Describes the BlockStreamInfo message's fields as constant definitions numbered 1 to 9, each
 * with a name, a wire type and flags. getField maps a field number back to its constant, and valid
 * uses that lookup to test whether a definition belongs to this schema.
 */
package com.evnovia.hapi.node.state.blockstream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Schema class for BlockStreamInfo */
@SuppressWarnings("all")
public final class BlockStreamInfoSchema implements Schema {

  public static final FieldDefinition BLOCK_NUMBER =
      new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);
  public static final FieldDefinition BLOCK_TIME =
      new FieldDefinition("block_time", FieldType.MESSAGE, false, false, false, 2);
  public static final FieldDefinition TRAILING_OUTPUT_HASHES =
      new FieldDefinition("trailing_output_hashes", FieldType.BYTES, false, false, false, 3);
  public static final FieldDefinition TRAILING_BLOCK_HASHES =
      new FieldDefinition("trailing_block_hashes", FieldType.BYTES, false, false, false, 4);
  public static final FieldDefinition INPUT_TREE_ROOT_HASH =
      new FieldDefinition("input_tree_root_hash", FieldType.BYTES, false, false, false, 5);
  public static final FieldDefinition START_OF_BLOCK_STATE_HASH =
      new FieldDefinition("start_of_block_state_hash", FieldType.BYTES, false, false, false, 6);
  public static final FieldDefinition NUM_PRECEDING_OUTPUT_ITEMS =
      new FieldDefinition("num_preceding_output_items", FieldType.UINT32, false, false, false, 7);
  public static final FieldDefinition RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES =
      new FieldDefinition("rightmost_preceding_output_tree_hashes", FieldType.BYTES, true, false, false, 8);
  public static final FieldDefinition BLOCK_END_TIME =
      new FieldDefinition("block_end_time", FieldType.MESSAGE, false, false, false, 9);

  public static boolean valid(final FieldDefinition field) {
    // The check compares references with ==, so a definition built elsewhere with the same name
    // and number still fails. For example, valid(BLOCK_TIME) looks up getField(2), gets BLOCK_TIME
    // back, and returns true.
    return field != null && getField(field.number()) == field;
  }

  public static FieldDefinition getField(final int number) {
    // Any number outside 1 to 9, including 0 and negative values, falls to the default branch and
    // yields null.
    return switch (number) {
      case 1 -> BLOCK_NUMBER;
      case 2 -> BLOCK_TIME;
      case 3 -> TRAILING_OUTPUT_HASHES;
      case 4 -> TRAILING_BLOCK_HASHES;
      case 5 -> INPUT_TREE_ROOT_HASH;
      case 6 -> START_OF_BLOCK_STATE_HASH;
      case 7 -> NUM_PRECEDING_OUTPUT_ITEMS;
      case 8 -> RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES;
      case 9 -> BLOCK_END_TIME;
      default -> null;
    };
  }
}
