/*
 * Converts a record of eleven int64 fee fields to and from protobuf bytes. Parsing loops over
 * tags, assigns each known field by its exact tag and builds the record once the input is
 * exhausted, so a field absent from the bytes comes out as 0 and a repeated field keeps its last
 * value. write and measureRecord walk the same eleven fields in field-number order with the same
 * flag. A new field has to be added to parse, write and measureRecord alike to keep sizes and
 * round trips in step.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.hapi.node.base.schema.FeeComponentsSchema;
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
 * Protobuf codec for {@link FeeComponents}
 */
public final class FeeComponentsProtoCodec implements Codec<FeeComponents> {
  /**
   * maxDepth is only checked on entry, since none of these fields is a nested message; a negative
   * value fails before any byte is read.
   */
  @NonNull
  @Override
  public FeeComponents parse(@NonNull final ReadableSequentialData input,final boolean strictMode,final int maxDepth) throws ParseException {
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // Each local starts at 0, the protobuf default for int64, so the constructor gets 0 for any
      // field not present.
      long min = 0L;
      long max = 0L;
      long constant = 0L;
      long bpt = 0L;
      long vpt = 0L;
      long rbh = 0L;
      long sbh = 0L;
      long gas = 0L;
      long tv = 0L;
      long bpr = 0L;
      long sbpr = 0L;
      while (input.hasRemaining()) {
        int tag;
        try {
          // An end of input while reading a tag stops the loop and returns what was read so far.
          tag = input.readVarInt(false);
        } catch(EOFException ex){
          break;
        }
        // Field numbers come from tag >>> 3 and wire types from tag & 7; for example, tag 88 gives
        // field 11, wire type 0.
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = FeeComponentsSchema.getField(fieldNum);
        // Each case is the field number times 8 with wire type 0 (varint), from 8 for field 1 up
        // to 88 for field 11; a known field sent with any other wire type misses every case.
        switch (tag) {
          case 8 -> { // field 1(Field MIN of type INT64)
            min = ProtoParserTools.readInt64(input);
          }
          case 16 -> { // field 2(Field MAX of type INT64)
            max = ProtoParserTools.readInt64(input);
          }
          case 24 -> { // field 3(Field CONSTANT of type INT64)
            constant = ProtoParserTools.readInt64(input);
          }
          case 32 -> { // field 4(Field BPT of type INT64)
            bpt = ProtoParserTools.readInt64(input);
          }
          case 40 -> { // field 5(Field VPT of type INT64)
            vpt = ProtoParserTools.readInt64(input);
          }
          case 48 -> { // field 6(Field RBH of type INT64)
            rbh = ProtoParserTools.readInt64(input);
          }
          case 56 -> { // field 7(Field SBH of type INT64)
            sbh = ProtoParserTools.readInt64(input);
          }
          case 64 -> { // field 8(Field GAS of type INT64)
            gas = ProtoParserTools.readInt64(input);
          }
          case 72 -> { // field 9(Field TV of type INT64)
            tv = ProtoParserTools.readInt64(input);
          }
          case 80 -> { // field 10(Field BPR of type INT64)
            bpr = ProtoParserTools.readInt64(input);
          }
          case 88 -> { // field 11(Field SBPR of type INT64)
            sbpr = ProtoParserTools.readInt64(input);
          }
          // Reached for unmatched tags: field 0 and wire types 6 or 7 always fail, an unknown
          // field fails in strict mode and is otherwise skipped, and a known field with the wrong
          // wire type always fails.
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
      return new FeeComponents(
        min,
        max,
        constant,
        bpt,
        vpt,
        rbh,
        sbh,
        gas,
        tv,
        bpr,
        sbpr);
    } catch (final Exception anyException) {
      // Only ParseException leaves this method; IOExceptions and runtime failures from the reads
      // are wrapped in one.
      if (anyException instanceof ParseException p) {
        throw p;
      }
      throw new ParseException(anyException);
    }
  }

  /**
   * Writes fields in ascending field number, and the true flag on every call must match the one
   * used in measureRecord.
   */
  @Override
  public void write(@NonNull final FeeComponents data, @NonNull final WritableSequentialData out) throws IOException {
    FieldDefinition fldDef;
    fldDef = FeeComponentsSchema.MIN;
    ProtoWriterTools.writeLong(out, fldDef, data.min(), true);
    fldDef = FeeComponentsSchema.MAX;
    ProtoWriterTools.writeLong(out, fldDef, data.max(), true);
    fldDef = FeeComponentsSchema.CONSTANT;
    ProtoWriterTools.writeLong(out, fldDef, data.constant(), true);
    fldDef = FeeComponentsSchema.BPT;
    ProtoWriterTools.writeLong(out, fldDef, data.bpt(), true);
    fldDef = FeeComponentsSchema.VPT;
    ProtoWriterTools.writeLong(out, fldDef, data.vpt(), true);
    fldDef = FeeComponentsSchema.RBH;
    ProtoWriterTools.writeLong(out, fldDef, data.rbh(), true);
    fldDef = FeeComponentsSchema.SBH;
    ProtoWriterTools.writeLong(out, fldDef, data.sbh(), true);
    fldDef = FeeComponentsSchema.GAS;
    ProtoWriterTools.writeLong(out, fldDef, data.gas(), true);
    fldDef = FeeComponentsSchema.TV;
    ProtoWriterTools.writeLong(out, fldDef, data.tv(), true);
    fldDef = FeeComponentsSchema.BPR;
    ProtoWriterTools.writeLong(out, fldDef, data.bpr(), true);
    fldDef = FeeComponentsSchema.SBPR;
    ProtoWriterTools.writeLong(out, fldDef, data.sbpr(), true);
  }

  /**
   * Counts the bytes consumed by a full parse from the current position; the parsed record is
   * discarded and the input stays advanced.
   */
  @SuppressWarnings("DuplicatedCode")
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final long startPos = input.position();
    parse(input);
    return (int) (input.position() - startPos);
  }

  /**
   * Sums the per-field sizes for exactly the fields, definitions and flag that write uses, so it
   * must be changed alongside write.
   */
  @Override
  public int measureRecord(FeeComponents data) {
    int size = 0;
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.MIN, data.min(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.MAX, data.max(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.CONSTANT, data.constant(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.BPT, data.bpt(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.VPT, data.vpt(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.RBH, data.rbh(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.SBH, data.sbh(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.GAS, data.gas(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.TV, data.tv(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.BPR, data.bpr(), true);
    size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.SBPR, data.sbpr(), true);
    return size;
  }

  /**
   * Decodes the input fully and compares with equals, consuming the input; malformed bytes throw a
   * ParseException instead of yielding false.
   */
  @Override
  public boolean fastEquals( @NonNull final FeeComponents item, @NonNull final ReadableSequentialData input) throws ParseException {
    return item.equals(parse(input));
  }

}
