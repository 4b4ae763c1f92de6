package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.schema.SemanticVersionSchema;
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
 * Codec for parsing and writing of {@link com.evnovia.hapi.node.base.SemanticVersion}.
 *
  */
  public final class SemanticVersionProtoCodec implements Codec<SemanticVersion> {

    /**
     * Parses a SemanticVersion message from the input.
     *
     * @param input The input to read from
     * @param strictMode Whether unknown fields cause an error
     * @param maxDepth The remaining allowed depth of nested messages
     * @return The parsed SemanticVersion
     * @throws ParseException If there are problems parsing
     */
  @Override
  @NonNull
  public SemanticVersion parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
    // maxDepth goes down by one for each nested message level, so a negative value means nesting
    // is already too deep. It is rejected before any byte is read.
    if (maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }
  // The try wraps the whole parse so every failure below leaves as a ParseException. Fields absent
  // from the input keep these defaults, so an empty input gives version 0.0.0 with empty pre and
  // build strings.
  try {

    // Initialize Object to Default Values
      int temp_major = 0;
      int temp_minor = 0;
      int temp_patch = 0;
      String temp_pre = "";
      String temp_build = "";

    // Reads until the input has nothing remaining. A field that appears twice overwrites the
    // earlier value, so the last occurrence wins.
    while (input.hasRemaining()) {
    final int tag;
      try {
          // Running out of bytes while reading a tag ends the message normally rather than
          // failing.
          tag = input.readVarInt(false);
      } catch (final EOFException ex) {
        // We found the end of the buffer
        break;
      }
    // A tag is the field number shifted left by 3, with the wire type in the low 3 bits. For
    // example, 0x22 is field 4 with wire type 2.
    final int field_OLD = tag >>> 3;
    final FieldDefinition field = SemanticVersionSchema.getField(tag >>> 3);
        // Matching the whole tag checks the wire type as well as the field. 0x8, 0x10 and 0x18 are
        // fields 1 to 3 as varints; 0x22 and 0x2a are fields 4 and 5 as length-delimited.
        switch(tag) {
            case 0x8 /*start of field, ends in 000*/ -> {
                final int value = ProtoParserTools.readInt32(input);
                {
                temp_major = value;
                }
            }

            case 0x10 /*start of field, ends in 000*/ -> {
                final int value = ProtoParserTools.readInt32(input);
                {
                temp_minor = value;
                }
            }

            case 0x18 /*start of field, ends in 000*/ -> {
                final int value = ProtoParserTools.readInt32(input);
                {
                temp_patch = value;
                }
            }

            case 0x22 /*start of field, ends in 010*/ -> {
                // 2097152 (2 MiB) is passed as the bound on the string's length.
                final String value = ProtoParserTools.readString(input, 2097152L);
                {
                temp_pre = value;
                }
            }

            case 0x2a /*start of field, ends in 010*/ -> {
                final String value = ProtoParserTools.readString(input, 2097152L);
                {
                temp_build = value;
                }
            }

        default -> {
        // No fields matched, so we need to check if the wire type is valid and skip the field
        int tag_wire_type = tag & 7;
    // Field number 0 is never valid in protobuf.
    if (field_OLD == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field_OLD);
    } else
        if (tag_wire_type > 5) { // Always unsupported fields
      // Only wire types 0 to 5 exist, so a field with 6 or 7 cannot be skipped.
      throw new IOException("Cannot understand wire_type of " + tag_wire_type);
    } else if (field == null) { // This field is not known and so we cannot parse it
    // An unknown field with a valid wire type is an error in strict mode. Otherwise it is skipped,
    // so input carrying fields outside this schema still parses.
    if (strictMode) {
      // we need to blow up because we are not allowed to ignore unknown fields.
      throw new UnknownFieldException(field_OLD);
    } else {
      // skip over the field and everything inside it
      ProtoParserTools.skipField(input, ProtoConstants.get(tag_wire_type), 2097152L);
    }
} else { // Known field with an unexpected wire type
    // Reached when the field number is known but its wire type does not match, e.g. field 1 sent
    // as tag 0xa.
    throw new IOException("Bad tag [" + tag + "], field [" + field_OLD + "] wireType [" + tag_wire_type +  "]");
    }
    }
        }
        }

    // End of buffer reached
    return new SemanticVersion(temp_major,temp_minor,temp_patch,temp_pre,temp_build);
  } catch(final Exception anyException) {
    // A ParseException passes through unchanged. Anything else, including the IOExceptions above,
    // is wrapped.
    if(anyException instanceof ParseException parseException) throw parseException;
    throw new ParseException(anyException);
  }
  }

 /**
 * Writes a SemanticVersion to the output.
 *
 * @param data The object to write.
 * @param out The output to write to
 * @throws IOException If there is a problem writing
 */
 @Override
    public void write(@NonNull final SemanticVersion data, @NonNull final WritableSequentialData out) throws IOException {
      // Fields are written in ascending number order. measureRecord must size exactly these five
      // fields with the same arguments, or a length computed from it will not match the bytes
      // written.
      ProtoWriterTools.writeInteger(out, SemanticVersionSchema.MAJOR, data.major(), true);
      ProtoWriterTools.writeInteger(out, SemanticVersionSchema.MINOR, data.minor(), true);
      ProtoWriterTools.writeInteger(out, SemanticVersionSchema.PATCH, data.patch(), true);
      ProtoWriterTools.writeString(out, SemanticVersionSchema.PRE, data.pre(), true);
      ProtoWriterTools.writeString(out, SemanticVersionSchema.BUILD, data.build(), true);
    }

    /**
     * Parses a SemanticVersion from the input and returns the number of bytes it consumed.
     * @param input The input to read from.
     * @return The number of bytes read.
     * @throws ParseException If there are problems parsing
     */
public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // The count is the position difference across a full parse, so skipped unknown fields are
    // included. The long difference is narrowed to int.
    long start = input.position();
    parse(input);
    long end = input.position();
    return (int)(end - start);
}

/**
 * Returns the number of bytes the given SemanticVersion
 * will occupy when written. When written, it will <b>NOT</b> include the tag-field
 * key information for each record.
 * @param data The item to check.
 * @return The size of the item when written in bytes.
 */
@Override
public int measureRecord(SemanticVersion data) {
// Must stay in step with write, field for field.
int size = 0;
// Compute field sizes of every field




size += ProtoWriterTools.sizeOfInteger(SemanticVersionSchema.MAJOR, data.major(), true);


size += ProtoWriterTools.sizeOfInteger(SemanticVersionSchema.MINOR, data.minor(), true);


size += ProtoWriterTools.sizeOfInteger(SemanticVersionSchema.PATCH, data.patch(), true);


size += ProtoWriterTools.sizeOfString(SemanticVersionSchema.PRE, data.pre(), true);


size += ProtoWriterTools.sizeOfString(SemanticVersionSchema.BUILD, data.build(), true);
return size;

}

  /**
    * Checks whether the given item equals the message parsed from the input.
    *
    * @param item      The item to compare to
    * @param input     Raw binary input data representing a SemanticVersion message to compare to
    * @throws ParseException If there are problems parsing
    * @return the result to indicate if the values are equal or not
    */
    @Override
    public boolean fastEquals(@NonNull final SemanticVersion  item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The input is fully parsed and compared with equals, so malformed input throws instead of
        // returning false.
        return item.equals(parse(input));
    }

}
