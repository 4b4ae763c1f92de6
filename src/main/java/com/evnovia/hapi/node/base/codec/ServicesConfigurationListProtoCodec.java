package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ServicesConfigurationList;
import com.evnovia.hapi.node.base.Setting;
import com.evnovia.hapi.node.base.schema.ServicesConfigurationListSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

 /**
 * Codec for parsing and writing of {@link com.evnovia.hapi.node.base.ServicesConfigurationList}.
 *
  */
  public final class ServicesConfigurationListProtoCodec implements Codec<ServicesConfigurationList> {

    /**
     * Parses a ServicesConfigurationList message from the input.
     *
     * @param input The input to read from
     * @param strictMode Whether unknown fields cause an error
     * @param maxDepth The remaining allowed depth of nested messages
     * @return The parsed ServicesConfigurationList
     * @throws ParseException If there are problems parsing
     */
  @Override
  @NonNull
  public ServicesConfigurationList parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
    // maxDepth is passed down minus one to each nested Setting, so a negative value here means the
    // nesting limit has been passed.
    if (maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }
  // The default list is the immutable empty list, so an input with no entries gives an empty, not
  // null, list.
  try {

    // Initialize Object to Default Values
      List<Setting> temp_nameValue = Collections.emptyList();

    // Reads until nothing remains; every occurrence of field 1 appends one entry.
    while (input.hasRemaining()) {
    final int tag;
      try {
          // Running out of bytes at a tag boundary ends the message normally.
          tag = input.readVarInt(false);
      } catch (final EOFException ex) {
        // We found the end of the buffer
        break;
      }
    // The field number is the tag shifted right by 3; the low 3 bits are the wire type.
    final int field_OLD = tag >>> 3;
    final FieldDefinition field = ServicesConfigurationListSchema.getField(tag >>> 3);
        // 0xa is field 1 with wire type 2, a length-prefixed Setting. The same field with any
        // other wire type falls to default and fails.
        switch(tag) {
            case 0xa /*start of field, ends in 010*/ -> {
                    final Setting value;
                    // The varint length of the nested Setting follows the tag.
                    final int message_length = input.readVarInt(false);
                    // A zero-length entry is added as Setting.DEFAULT without calling the nested
                    // parser.
                    if (message_length == 0) {
                        value = Setting.DEFAULT;
                    } else {
                            // A nested message longer than 2097152 bytes is rejected before any of
                            // it is read.
                            if (message_length > 2097152) {
                                throw new ParseException("nameValue size " + message_length + " is greater than max 2097152");
                            }

                        // Store original limit so we can restore it
                        final long input_LIMIT = input.limit();
                        // Get the current offset (think after reading tag and length)
                        final long input_POS = input.position();
                        // The limit is narrowed to the nested message and always restored in
                        // finally, even when parsing fails. Without the restore, the outer loop
                        // would stop at the nested message's end.
                        try {
                            // The declared length must fit inside the current limit.
                            if (input_POS+message_length > input_LIMIT) {
                                throw new BufferUnderflowException();
                            }
                            // The nested parser reads until nothing remains, so the limit marks
                            // where it stops. For example, position 10 with length 5 gives limit
                            // 15.
                            input.limit(input_POS + message_length);
                            // Depth drops by one per nesting level.
                            value = Setting.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                            // The nested parse must end exactly at the declared length; stopping
                            // early is an error.
                            if (input_POS + message_length != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // Reset the limit to the original limit
                            input.limit(input_LIMIT);
                        }
                    }
                {
                            // The count is checked before adding, so the list never holds more
                            // than 2097152 entries.
                            if (temp_nameValue.size() >= 2097152) {
                                throw new ParseException("nameValue size " + temp_nameValue.size() + " is greater than max 2097152");
                            }
                        // addToList's return value replaces the list, because the starting list is
                        // the immutable empty list.
                        temp_nameValue = ProtoParserTools.addToList(temp_nameValue, value);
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
      // Only wire types 0 to 5 exist; anything else cannot be skipped.
      throw new IOException("Cannot understand wire_type of " + tag_wire_type);
    } else if (field == null) { // This field is not known and so we cannot parse it
    // An unknown field is rejected in strict mode and skipped otherwise.
    if (strictMode) {
      // we need to blow up because we are not allowed to ignore unknown fields.
      throw new UnknownFieldException(field_OLD);
    } else {
      // skip over the field and everything inside it
      ProtoParserTools.skipField(input, ProtoConstants.get(tag_wire_type), 2097152L);
    }
} else { // Known field with an unexpected wire type
    // Field 1 arrived with a wire type other than 2.
    throw new IOException("Bad tag [" + tag + "], field [" + field_OLD + "] wireType [" + tag_wire_type +  "]");
    }
    }
        }
        }

    // End of buffer reached
    return new ServicesConfigurationList(temp_nameValue);
  } catch(final Exception anyException) {
    // A ParseException is rethrown unchanged; any other exception, including buffer underflow and
    // overflow from the nested read, is wrapped.
    if(anyException instanceof ParseException parseException) throw parseException;
    throw new ParseException(anyException);
  }
  }

 /**
 * Writes a ServicesConfigurationList to the output.
 *
 * @param data The object to write.
 * @param out The output to write to
 * @throws IOException If there is a problem writing
 */
 @Override
    public void write(@NonNull final ServicesConfigurationList data, @NonNull final WritableSequentialData out) throws IOException {
      // Setting's measureRecord is passed so each entry's length prefix can be computed. It must
      // agree with Setting's write.
      ProtoWriterTools.writeMessageList(out, ServicesConfigurationListSchema.NAME_VALUE, data.nameValue(), Setting.PROTOBUF::write, Setting.PROTOBUF::measureRecord);
    }

    /**
     * Parses a ServicesConfigurationList from the input and returns the number of bytes it consumed.
     * @param input The input to read from.
     * @return The number of bytes read.
     * @throws ParseException If there are problems parsing
     */
public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // Bytes consumed by one full parse, nested entries included, narrowed to int.
    long start = input.position();
    parse(input);
    long end = input.position();
    return (int)(end - start);
}

/**
 * Returns the number of bytes the given ServicesConfigurationList
 * will occupy when written. When written, it will <b>NOT</b> include the tag-field
 * key information for each record.
 * @param data The item to check.
 * @return The size of the item when written in bytes.
 */
@Override
public int measureRecord(ServicesConfigurationList data) {
// Uses the same per-entry sizing as write, so the total matches the bytes written.
int size = 0;
// Compute field sizes of every field



size += ProtoWriterTools.sizeOfMessageList(ServicesConfigurationListSchema.NAME_VALUE, data.nameValue(), Setting.PROTOBUF::measureRecord);
return size;

}

  /**
    * Checks whether the given item equals the message parsed from the input.
    *
    * @param item      The item to compare to
    * @param input     Raw binary input data representing a ServicesConfigurationList message to compare to
    * @throws ParseException If there are problems parsing
    * @return the result to indicate if the values are equal or not
    */
    @Override
    public boolean fastEquals(@NonNull final ServicesConfigurationList  item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Fully parses the input, nested entries included, then compares with equals; malformed
        // input throws.
        return item.equals(parse(input));
    }

}
