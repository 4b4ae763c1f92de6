package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.schema.ShardIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

 /**
 * Codec for parsing and writing of {@link com.evnovia.hapi.node.base.ShardID}.
 *
  */
  public final class ShardIDProtoCodec implements Codec<ShardID> {

    /**
     * Parses a ShardID message from the input.
     *
     * @param input The input to read from
     * @param strictMode Whether unknown fields cause an error
     * @param maxDepth The remaining allowed depth of nested messages
     * @return The parsed ShardID
     * @throws ParseException If there are problems parsing
     */
  @Override
  @NonNull
  public ShardID parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
    // A negative maxDepth means nesting is already too deep; it is rejected before reading.
    if (maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }
  // An absent shard number stays 0, so an empty input gives shard 0.
  try {

    // Initialize Object to Default Values
      long temp_shardNum = 0L;

    // Reads until nothing remains; a repeated field 1 keeps its last value.
    while (input.hasRemaining()) {
    final int tag;
      try {
          // Running out of bytes at a tag boundary ends the message normally.
          tag = input.readVarInt(false);
      } catch (final EOFException ex) {
        // We found the end of the buffer
        break;
      }
    // Tag 0x8 is field 1 (0x8 >>> 3) with wire type 0 (0x8 & 7).
    final int field_OLD = tag >>> 3;
    final FieldDefinition field = ShardIDSchema.getField(tag >>> 3);
        // Only field 1 as a varint is accepted; field 1 with any other wire type falls to default
        // and fails.
        switch(tag) {
            case 0x8 /*start of field, ends in 000*/ -> {
                // Read as int64, so the full long range, negatives included, is kept.
                final long value = ProtoParserTools.readInt64(input);
                {
                temp_shardNum = value;
                }
            }

        default -> {
        // No fields matched, so we need to check if the wire type is valid and skip the field
        int tag_wire_type = tag & 7;
    // Field number 0 is never valid.
    if (field_OLD == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field_OLD);
    } else
        if (tag_wire_type > 5) { // Always unsupported fields
      // Wire types 6 and 7 do not exist and cannot be skipped.
      throw new IOException("Cannot understand wire_type of " + tag_wire_type);
    } else if (field == null) { // This field is not known and so we cannot parse it
    // Strict mode rejects unknown fields; otherwise they are skipped.
    if (strictMode) {
      // we need to blow up because we are not allowed to ignore unknown fields.
      throw new UnknownFieldException(field_OLD);
    } else {
      // skip over the field and everything inside it
      ProtoParserTools.skipField(input, ProtoConstants.get(tag_wire_type), 2097152L);
    }
} else { // Known field with an unexpected wire type
    // Field 1 arrived with a wire type other than varint.
    throw new IOException("Bad tag [" + tag + "], field [" + field_OLD + "] wireType [" + tag_wire_type +  "]");
    }
    }
        }
        }

    // End of buffer reached
    return new ShardID(temp_shardNum);
  } catch(final Exception anyException) {
    // Everything but an existing ParseException is wrapped in one.
    if(anyException instanceof ParseException parseException) throw parseException;
    throw new ParseException(anyException);
  }
  }

 /**
 * Writes a ShardID to the output.
 *
 * @param data The object to write.
 * @param out The output to write to
 * @throws IOException If there is a problem writing
 */
 @Override
    public void write(@NonNull final ShardID data, @NonNull final WritableSequentialData out) throws IOException {
      // measureRecord must size this field with the same arguments so computed lengths match the
      // output.
      ProtoWriterTools.writeLong(out, ShardIDSchema.SHARD_NUM, data.shardNum(), true);
    }

    /**
     * Parses a ShardID from the input and returns the number of bytes it consumed.
     * @param input The input to read from.
     * @return The number of bytes read.
     * @throws ParseException If there are problems parsing
     */
public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // Bytes consumed by one full parse, narrowed from long to int.
    long start = input.position();
    parse(input);
    long end = input.position();
    return (int)(end - start);
}

/**
 * Returns the number of bytes the given ShardID
 * will occupy when written. When written, it will <b>NOT</b> include the tag-field
 * key information for each record.
 * @param data The item to check.
 * @return The size of the item when written in bytes.
 */
@Override
public int measureRecord(ShardID data) {
// Mirrors write.
int size = 0;
// Compute field sizes of every field



size += ProtoWriterTools.sizeOfLong(ShardIDSchema.SHARD_NUM, data.shardNum(), true);
return size;

}

  /**
    * Checks whether the given item equals the message parsed from the input.
    *
    * @param item      The item to compare to
    * @param input     Raw binary input data representing a ShardID message to compare to
    * @throws ParseException If there are problems parsing
    * @return the result to indicate if the values are equal or not
    */
    @Override
    public boolean fastEquals(@NonNull final ShardID  item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the input in full and compares with equals; malformed input throws rather than
        // returning false.
        return item.equals(parse(input));
    }

}
