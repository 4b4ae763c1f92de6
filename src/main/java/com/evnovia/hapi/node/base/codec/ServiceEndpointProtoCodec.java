package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.base.schema.ServiceEndpointSchema;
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
 * Codec for parsing and writing of {@link com.evnovia.hapi.node.base.ServiceEndpoint}.
 *
  */
  public final class ServiceEndpointProtoCodec implements Codec<ServiceEndpoint> {

    /**
     * Parses a ServiceEndpoint message from the input.
     *
     * @param input The input to read from
     * @param strictMode Whether unknown fields cause an error
     * @param maxDepth The remaining allowed depth of nested messages
     * @return The parsed ServiceEndpoint
     * @throws ParseException If there are problems parsing
     */
  @Override
  @NonNull
  public ServiceEndpoint parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
    // Each nested level lowers maxDepth by one. A negative value is rejected before reading.
    if (maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }
  // Absent fields keep these defaults: empty address bytes, port 0 and an empty domain name.
  try {

    // Initialize Object to Default Values
      Bytes temp_ipAddressV4 = Bytes.EMPTY;
      int temp_port = 0;
      String temp_domain_name = "";

    // Loops until the input has nothing remaining; a repeated field replaces the earlier value.
    while (input.hasRemaining()) {
    final int tag;
      try {
          // Running out of bytes at a tag boundary is the normal end of the message.
          tag = input.readVarInt(false);
      } catch (final EOFException ex) {
        // We found the end of the buffer
        break;
      }
    // The low 3 bits of the tag are the wire type and the rest is the field number, e.g. 0x1a is
    // field 3, wire type 2.
    final int field_OLD = tag >>> 3;
    final FieldDefinition field = ServiceEndpointSchema.getField(tag >>> 3);
        // 0xa is field 1 as length-delimited bytes, 0x10 is field 2 as a varint and 0x1a is field
        // 3 as a length-delimited string. Any other wire type for a known field falls to default.
        switch(tag) {
            case 0xa /*start of field, ends in 010*/ -> {
                // The address is read as raw bytes with a 2097152-byte bound; its length is not
                // checked here.
                final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                {
                temp_ipAddressV4 = value;
                }
            }

            case 0x10 /*start of field, ends in 000*/ -> {
                // Read as int32 with no range check, so values outside 0 to 65535 are kept as
                // given.
                final int value = ProtoParserTools.readInt32(input);
                {
                temp_port = value;
                }
            }

            case 0x1a /*start of field, ends in 010*/ -> {
                final String value = ProtoParserTools.readString(input, 2097152L);
                {
                temp_domain_name = value;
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
      // Wire types above 5 do not exist, so the field's length cannot be known.
      throw new IOException("Cannot understand wire_type of " + tag_wire_type);
    } else if (field == null) { // This field is not known and so we cannot parse it
    // Strict mode rejects an unknown field; otherwise it is skipped along with its contents.
    if (strictMode) {
      // we need to blow up because we are not allowed to ignore unknown fields.
      throw new UnknownFieldException(field_OLD);
    } else {
      // skip over the field and everything inside it
      ProtoParserTools.skipField(input, ProtoConstants.get(tag_wire_type), 2097152L);
    }
} else { // Known field with an unexpected wire type
    // A known field number arriving with the wrong wire type.
    throw new IOException("Bad tag [" + tag + "], field [" + field_OLD + "] wireType [" + tag_wire_type +  "]");
    }
    }
        }
        }

    // End of buffer reached
    return new ServiceEndpoint(temp_ipAddressV4,temp_port,temp_domain_name);
  } catch(final Exception anyException) {
    // Everything but an existing ParseException is wrapped, so callers handle a single exception
    // type.
    if(anyException instanceof ParseException parseException) throw parseException;
    throw new ParseException(anyException);
  }
  }

 /**
 * Writes a ServiceEndpoint to the output.
 *
 * @param data The object to write.
 * @param out The output to write to
 * @throws IOException If there is a problem writing
 */
 @Override
    public void write(@NonNull final ServiceEndpoint data, @NonNull final WritableSequentialData out) throws IOException {
      // measureRecord must sum the same three fields with the same arguments, or a computed size
      // will not match the output.
      ProtoWriterTools.writeBytes(out, ServiceEndpointSchema.IP_ADDRESS_V4, data.ipAddressV4(), true);
      ProtoWriterTools.writeInteger(out, ServiceEndpointSchema.PORT, data.port(), true);
      ProtoWriterTools.writeString(out, ServiceEndpointSchema.DOMAIN_NAME, data.domainName(), true);
    }

    /**
     * Parses a ServiceEndpoint from the input and returns the number of bytes it consumed.
     * @param input The input to read from.
     * @return The number of bytes read.
     * @throws ParseException If there are problems parsing
     */
public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // Bytes consumed by one full parse, including skipped unknown fields, narrowed from long to
    // int.
    long start = input.position();
    parse(input);
    long end = input.position();
    return (int)(end - start);
}

/**
 * Returns the number of bytes the given ServiceEndpoint
 * will occupy when written. When written, it will <b>NOT</b> include the tag-field
 * key information for each record.
 * @param data The item to check.
 * @return The size of the item when written in bytes.
 */
@Override
public int measureRecord(ServiceEndpoint data) {
// Mirrors write field for field.
int size = 0;
// Compute field sizes of every field




size += ProtoWriterTools.sizeOfBytes(ServiceEndpointSchema.IP_ADDRESS_V4, data.ipAddressV4(), true);


size += ProtoWriterTools.sizeOfInteger(ServiceEndpointSchema.PORT, data.port(), true);


size += ProtoWriterTools.sizeOfString(ServiceEndpointSchema.DOMAIN_NAME, data.domainName(), true);
return size;

}

  /**
    * Checks whether the given item equals the message parsed from the input.
    *
    * @param item      The item to compare to
    * @param input     Raw binary input data representing a ServiceEndpoint message to compare to
    * @throws ParseException If there are problems parsing
    * @return the result to indicate if the values are equal or not
    */
    @Override
    public boolean fastEquals(@NonNull final ServiceEndpoint  item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input and uses equals; a parse failure propagates rather than yielding
        // false.
        return item.equals(parse(input));
    }

}
