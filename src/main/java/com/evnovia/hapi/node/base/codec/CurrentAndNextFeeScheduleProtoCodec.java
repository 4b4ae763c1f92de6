/*
 * Converts a record of two fee schedules, current and next, to and from protobuf bytes, handing
 * each nested schedule to the FeeSchedule codec. Parsing reads tags until the input runs out,
 * keeps the last value seen for each field and builds the record at the end, so an absent field
 * stays null. write and measureRecord visit the same two fields in the same order, and they must
 * stay in step with each other and with parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.CurrentAndNextFeeSchedule;
import com.evnovia.hapi.node.base.FeeSchedule;
import com.evnovia.hapi.node.base.schema.CurrentAndNextFeeScheduleSchema;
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

/**
 * Protobuf codec for {@link CurrentAndNextFeeSchedule}
 */
public final class CurrentAndNextFeeScheduleProtoCodec implements Codec<CurrentAndNextFeeSchedule> {
  /**
   * Parses one message from the input's current position up to its limit; maxDepth drops by one
   * for each nested schedule, so with maxDepth 0 the outer message parses but any non-empty nested
   * schedule fails with the depth error.
   */
  @NonNull
  @Override
  public CurrentAndNextFeeSchedule parse(@NonNull final ReadableSequentialData input,final boolean strictMode,final int maxDepth) throws ParseException {
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      FeeSchedule currentFeeSchedule = null;
      FeeSchedule nextFeeSchedule = null;
      while (input.hasRemaining()) {
        int tag;
        try {
          // Running out of bytes while reading a tag ends the loop quietly, and the record is
          // built from the fields read so far.
          tag = input.readVarInt(false);
        } catch(EOFException ex){
          break;
        }
        // The low three bits of a tag are the wire type and the rest are the field number; tag 10
        // is field 1 with wire type 2 (length-delimited), and tag 18 is field 2 with wire type 2.
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = CurrentAndNextFeeScheduleSchema.getField(fieldNum);
        switch (tag) {
          case 10 -> { // field 1(Field CURRENT_FEE_SCHEDULE of type MESSAGE)
            final int length = input.readVarInt(false);
            // A zero-length nested message maps to the shared default instance without calling the
            // nested parser.
            if (length == 0) {
              currentFeeSchedule = FeeSchedule.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException("currentFeeSchedule size " + length + " is greater than max 2097152");
              }
              // Restrict the input to the nested message while parsing it
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                // A length that runs past the current limit fails here; for example, start 5,
                // length 20 and limit 100 set the limit to 25, but limit 20 throws.
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                currentFeeSchedule = FeeSchedule.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                // The nested parser must stop exactly at start plus length; ending anywhere else
                // is reported as an overflow.
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                // Restoring the outer limit in finally keeps the rest of the message readable,
                // even when the nested parse throws.
                input.limit(limitBefore);
              }
            }
          }
          // Same steps as field 1; a repeated occurrence of either field replaces the earlier
          // value.
          case 18 -> { // field 2(Field NEXT_FEE_SCHEDULE of type MESSAGE)
            final int length = input.readVarInt(false);
            if (length == 0) {
              nextFeeSchedule = FeeSchedule.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException("nextFeeSchedule size " + length + " is greater than max 2097152");
              }
              // Restrict the input to the nested message while parsing it
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                nextFeeSchedule = FeeSchedule.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
          }
          default -> {
            final int wireType = tag & 7;
            // Field number 0 is never valid and wire types 6 and 7 do not exist, so both are hard
            // errors in any mode.
            if (fieldNum == 0) {
              throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
            }
            if (wireType > 5) {
              throw new IOException("Cannot understand wire_type of " + wireType);
            }
            // Unknown fields are an error in strict mode and are otherwise skipped by wire type. A
            // known field that reaches this point had the wrong wire type and always fails.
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
      return new CurrentAndNextFeeSchedule(
        currentFeeSchedule,
        nextFeeSchedule);
    } catch (final Exception anyException) {
      // Any other exception, including the buffer exceptions and IOExceptions raised above,
      // reaches the caller wrapped as a ParseException.
      if (anyException instanceof ParseException p) {
        throw p;
      }
      throw new ParseException(anyException);
    }
  }

  @Override
  public void write(@NonNull final CurrentAndNextFeeSchedule data, @NonNull final WritableSequentialData out) throws IOException {
    FieldDefinition fldDef;
    fldDef = CurrentAndNextFeeScheduleSchema.CURRENT_FEE_SCHEDULE;
    // The nested codec's size function is passed with its writer because a length-delimited field
    // needs its length before its bytes.
    ProtoWriterTools.writeMessage(out, fldDef, data.currentFeeSchedule(),  FeeSchedule.PROTOBUF::write, FeeSchedule.PROTOBUF::measureRecord);
    fldDef = CurrentAndNextFeeScheduleSchema.NEXT_FEE_SCHEDULE;
    ProtoWriterTools.writeMessage(out, fldDef, data.nextFeeSchedule(),  FeeSchedule.PROTOBUF::write, FeeSchedule.PROTOBUF::measureRecord);
  }

  /**
   * Parses from the current position and discards the result, returning the number of bytes
   * consumed narrowed to int; the input is left advanced.
   */
  @SuppressWarnings("DuplicatedCode")
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final long startPos = input.position();
    parse(input);
    return (int) (input.position() - startPos);
  }

  /**
   * Sums the encoded size of both fields with the same schema definitions write uses, so the two
   * methods must change together.
   */
  @Override
  public int measureRecord(CurrentAndNextFeeSchedule data) {
    int size = 0;
    size += ProtoWriterTools.sizeOfMessage(CurrentAndNextFeeScheduleSchema.CURRENT_FEE_SCHEDULE, data.currentFeeSchedule(), FeeSchedule.PROTOBUF::measureRecord);
    size += ProtoWriterTools.sizeOfMessage(CurrentAndNextFeeScheduleSchema.NEXT_FEE_SCHEDULE, data.nextFeeSchedule(), FeeSchedule.PROTOBUF::measureRecord);
    return size;
  }

  /**
   * Decodes the whole input and compares with equals, so the input is consumed and a malformed
   * encoding throws instead of returning false.
   */
  @Override
  public boolean fastEquals( @NonNull final CurrentAndNextFeeSchedule item, @NonNull final ReadableSequentialData input) throws ParseException {
    return item.equals(parse(input));
  }

}
