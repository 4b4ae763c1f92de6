/*
 * Converts a record holding one int64 seconds value to and from protobuf bytes, using the same tag
 * loop, error rules and measuring helpers as the other codecs here. A missing seconds field parses
 * as 0. write and measureRecord use the same field definition and flag, so their sizes agree.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.schema.DurationSchema;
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
 * Protobuf codec for {@link Duration}
 */
public final class DurationProtoCodec implements Codec<Duration> {
  /**
   * Reads tags until the input runs out, and the last of several seconds fields wins; maxDepth is
   * only checked on entry because no nested message is read.
   */
  @NonNull
  @Override
  public Duration parse(@NonNull final ReadableSequentialData input,final boolean strictMode,final int maxDepth) throws ParseException {
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      long seconds = 0L;
      while (input.hasRemaining()) {
        int tag;
        try {
          tag = input.readVarInt(false);
        } catch(EOFException ex){
          break;
        }
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = DurationSchema.getField(fieldNum);
        switch (tag) {
          // Tag 8 is field 1 with wire type 0 (varint); the same field number sent with another
          // wire type is rejected in the default branch.
          case 8 -> { // field 1(Field SECONDS of type INT64)
            seconds = ProtoParserTools.readInt64(input);
          }
          // Field 0 and wire types above 5 always fail; unknown fields fail in strict mode and are
          // otherwise skipped, and a known field with an unexpected wire type always fails.
          default -> {
            final int wireType = tag & 7;
            if (fieldNum == 0) {
              throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
            }
            if (wireType > 5) {
              throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (field == null) {
              if(strictMode) {
                throw new UnknownFieldException(fieldNum);
              } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
              }
            } else {
              throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
            }
          }
        }
      }
      // Then build the object and return
      return new Duration(
        seconds);
    } catch (final Exception anyException) {
      // ParseExceptions pass through unchanged, and anything else, such as the IOExceptions above,
      // is wrapped.
      if (anyException instanceof ParseException p) {
        throw p;
      }
      throw new ParseException(anyException);
    }
  }

  @Override
  public void write(@NonNull final Duration data, @NonNull final WritableSequentialData out) throws IOException {
    FieldDefinition fldDef;
    fldDef = DurationSchema.SECONDS;
    // The trailing flag must match the one passed to sizeOfLong in measureRecord, or the measured
    // size can disagree with the bytes written.
    ProtoWriterTools.writeLong(out, fldDef, data.seconds(), true);
  }

  /**
   * Returns the bytes consumed by parsing from the current position and leaves the input advanced
   * past them.
   */
  @SuppressWarnings("DuplicatedCode")
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final long startPos = input.position();
    parse(input);
    return (int) (input.position() - startPos);
  }

  @Override
  public int measureRecord(Duration data) {
    int size = 0;
    size += ProtoWriterTools.sizeOfLong(DurationSchema.SECONDS, data.seconds(), true);
    return size;
  }

  /**
   * Parses the whole input and compares with equals, so bad bytes throw rather than return false.
   */
  @Override
  public boolean fastEquals( @NonNull final Duration item, @NonNull final ReadableSequentialData input) throws ParseException {
    return item.equals(parse(input));
  }

}
