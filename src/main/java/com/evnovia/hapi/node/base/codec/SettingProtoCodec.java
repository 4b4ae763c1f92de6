package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Setting;
import com.evnovia.hapi.node.base.schema.SettingSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

 /**
 * Codec for parsing and writing of {@link com.evnovia.hapi.node.base.Setting}.
 *
  */
  public final class SettingProtoCodec implements Codec<Setting> {

    /**
     * Parses a Setting message from the input.
     *
     * @param input The input to read from
     * @param strictMode Whether unknown fields cause an error
     * @param maxDepth The remaining allowed depth of nested messages
     * @return The parsed Setting
     * @throws ParseException If there are problems parsing
     */
  @Override
  @NonNull
  public Setting parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
    // maxDepth is lowered by one per nested level by the caller; a negative value is rejected
    // before reading.
    if (maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }
  // Absent fields keep these defaults: empty name and value strings and empty data bytes.
  try {

    // Initialize Object to Default Values
      String temp_name = "";
      String temp_value = "";
      Bytes temp_data = Bytes.EMPTY;

    // Reads until nothing remains; a field seen twice keeps its last value.
    while (input.hasRemaining()) {
    final int tag;
      try {
          // Running out of bytes where a tag should start ends the message normally.
          tag = input.readVarInt(false);
      } catch (final EOFException ex) {
        // We found the end of the buffer
        break;
      }
    // Field number is the tag shifted right by 3, e.g. 0x12 is field 2; the low 3 bits give wire
    // type 2.
    final int field_OLD = tag >>> 3;
    final FieldDefinition field = SettingSchema.getField(tag >>> 3);
        // All three fields are length-delimited: 0xa is field 1, 0x12 is field 2 and 0x1a is field
        // 3. A known field with another wire type falls to default.
        switch(tag) {
            case 0xa /*start of field, ends in 010*/ -> {
                // 2097152 (2 MiB) is passed as the bound for each string and for the data bytes.
                final String value = ProtoParserTools.readString(input, 2097152L);
                {
                temp_name = value;
                }
            }

            case 0x12 /*start of field, ends in 010*/ -> {
                final String value = ProtoParserTools.readString(input, 2097152L);
                {
                temp_value = value;
                }
            }

            case 0x1a /*start of field, ends in 010*/ -> {
                final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                {
                temp_data = value;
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
      // Wire types above 5 do not exist, so the field cannot be skipped.
      throw new IOException("Cannot understand wire_type of " + tag_wire_type);
    } else if (field == null) { // This field is not known and so we cannot parse it
    // Strict mode rejects unknown fields; otherwise the field is skipped whole.
    if (strictMode) {
      // we need to blow up because we are not allowed to ignore unknown fields.
      throw new UnknownFieldException(field_OLD);
    } else {
      // skip over the field and everything inside it
      ProtoParserTools.skipField(input, ProtoConstants.get(tag_wire_type), 2097152L);
    }
} else { // Known field with an unexpected wire type
    // Known field number with a wire type other than 2.
    throw new IOException("Bad tag [" + tag + "], field [" + field_OLD + "] wireType [" + tag_wire_type +  "]");
    }
    }
        }
        }

    // End of buffer reached
    return new Setting(temp_name,temp_value,temp_data);
  } catch(final Exception anyException) {
    // Only a ParseException passes through as is; everything else is wrapped.
    if(anyException instanceof ParseException parseException) throw parseException;
    throw new ParseException(anyException);
  }
  }

 /**
 * Writes a Setting to the output.
 *
 * @param data The object to write.
 * @param out The output to write to
 * @throws IOException If there is a problem writing
 */
 @Override
    public void write(@NonNull final Setting data, @NonNull final WritableSequentialData out) throws IOException {
      // measureRecord must size these same three fields with the same arguments, or computed
      // lengths will not match the output.
      ProtoWriterTools.writeString(out, SettingSchema.NAME, data.name(), true);
      ProtoWriterTools.writeString(out, SettingSchema.VALUE, data.value(), true);
      ProtoWriterTools.writeBytes(out, SettingSchema.DATA, data.data(), true);
    }

    /**
     * Parses a Setting from the input and returns the number of bytes it consumed.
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
 * Returns the number of bytes the given Setting
 * will occupy when written. When written, it will <b>NOT</b> include the tag-field
 * key information for each record.
 * @param data The item to check.
 * @return The size of the item when written in bytes.
 */
@Override
public int measureRecord(Setting data) {
// Mirrors write field for field.
int size = 0;
// Compute field sizes of every field




size += ProtoWriterTools.sizeOfString(SettingSchema.NAME, data.name(), true);


size += ProtoWriterTools.sizeOfString(SettingSchema.VALUE, data.value(), true);


size += ProtoWriterTools.sizeOfBytes(SettingSchema.DATA, data.data(), true);
return size;

}

  /**
    * Checks whether the given item equals the message parsed from the input.
    *
    * @param item      The item to compare to
    * @param input     Raw binary input data representing a Setting message to compare to
    * @throws ParseException If there are problems parsing
    * @return the result to indicate if the values are equal or not
    */
    @Override
    public boolean fastEquals(@NonNull final Setting  item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Not a byte comparison: the input is parsed in full and compared with equals.
        return item.equals(parse(input));
    }

}
