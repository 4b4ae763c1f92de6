/*
 * Reads and writes EntityNumber records in protobuf wire format, as a single 64-bit field holding
 * the number. parse reads tags in a loop, keeps the varint for field 1, and skips or rejects
 * anything else depending on strictMode. write and measureRecord pass the same flag for that
 * field, so the measured size matches what is written.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.common.schema.EntityNumberSchema;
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

/** Codec for parsing and writing EntityNumber objects. */
public final class EntityNumberProtoCodec implements Codec<EntityNumber> {

  /**
   * {@inheritDoc}
   */
  @Override
  @NonNull public EntityNumber parse(
      @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
      throws ParseException {
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // If field 1 never appears, the number stays 0 in the result.
      long number = 0L;
      while (input.hasRemaining()) {
        final int tag;
        try {
          // A failure to read a tag at the end of the input ends the loop, and the record keeps
          // whatever was read so far.
          tag = input.readVarInt(false);
        } catch (EOFException ex) {
          break;
        }
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = EntityNumberSchema.getField(fieldNum);
        switch (tag) {
          // Tag 8 is field 1 with wire type 0, computed as (1 << 3) | 0, a varint. A repeated
          // occurrence replaces the earlier number.
          case 8 -> {
            number = ProtoParserTools.readInt64(input);
          }
          default -> {
            final int wireType = tag & 7;
            if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
            if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
            // In strict mode an unknown field number fails the parse. Otherwise its value is
            // skipped, up to 2097152 bytes, and the loop reads on.
            if (field == null) {
              if (strictMode) throw new UnknownFieldException(fieldNum);
              ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
              continue;
            }
            // A known field number with the wrong wire type, for example field 1 sent as tag 9
            // (wire type 1), ends up here.
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
          }
        }
      }

      return new EntityNumber(number);
    } catch (Exception anyException) {
      // Only a ParseException is rethrown as is. Other exceptions, including the IOExceptions
      // thrown above, are wrapped in a new ParseException.
      if (anyException instanceof ParseException pe) {
        throw pe;
      }
      throw new ParseException(anyException);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(@NonNull final EntityNumber data, @NonNull final WritableSequentialData out)
      throws IOException {
    // The trailing true is also passed in measureRecord, so both calls treat the number the same
    // way.
    ProtoWriterTools.writeLong(out, EntityNumberSchema.NUMBER, data.number(), true);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("DuplicatedCode")
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final long start = input.position();
    parse(input);
    final long end = input.position();
    // The result is the byte distance the single-argument parse moved the position, narrowed to an
    // int.
    return (int) (end - start);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("DuplicatedCode")
  @Override
  public int measureRecord(EntityNumber data) {
    int size = 0;
    // This must use the same field definition and flag as write, or the reported size will not
    // match the written bytes.
    size += ProtoWriterTools.sizeOfLong(EntityNumberSchema.NUMBER, data.number(), true);
    return size;
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean fastEquals(@NonNull final EntityNumber item, @NonNull final ReadableSequentialData input)
      throws ParseException {
    // Equality is decided by fully decoding the input and comparing records, with no byte-level
    // shortcut.
    return item.equals(parse(input));
  }
}
