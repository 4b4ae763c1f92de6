/*
 * Converts ContractGetRecordsQuery values to and from protobuf bytes. parse reads tagged fields
 * one at a time into locals and builds the record once input runs out. write emits the header and
 * then the contract ID, and measureRecord adds up the same per-field sizes, so the two must stay
 * in step. Each nested message is parsed by its own codec under a narrowed input limit with one
 * less level of allowed depth, and measure and fastEquals both work by calling parse.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetRecordsQuery;
import com.evnovia.hapi.node.contract.schema.ContractGetRecordsQuerySchema;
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
 * Codec class for reading, writing, and measuring protobuf objects of type {@link
 * ContractGetRecordsQuery}.
 */
public final class ContractGetRecordsQueryProtoCodec implements Codec<ContractGetRecordsQuery> {

  @Override
  @NonNull
  public ContractGetRecordsQuery parse(
      @NonNull ReadableSequentialData input, final boolean strictMode, final int maxDepth)
      throws ParseException {
    // Each nested parse is passed maxDepth - 1, so with maxDepth 0 the query itself parses, but a
    // non-empty header makes the nested call see -1 and fail here.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // local fields for ContractGetRecordsQuery
      com.evnovia.hapi.node.base.QueryHeader header_ = null;
      // Fields that never appear on the wire stay null in the built record.
      com.evnovia.hapi.node.base.ContractID contractID_ = null;

      while (input.hasRemaining()) {
        int tag;
        int fieldNum;
        int wiredType;
        FieldDefinition field;
        try {
          // A tag packs the field number into the high bits and the wire type into the low three:
          // tag 10 is field 1 with wire type 2 (length-delimited), and 18 is field 2 with wire
          // type 2.
          tag = input.readVarInt(false);
          fieldNum = tag >>> 3;
          field = ContractGetRecordsQuerySchema.getField(fieldNum);
          wiredType = tag & 7;
        } catch (EOFException ex) {
          break; // We are at the end of the input stream. (normal case)
        }
        // now switch on the Field we are reading.
        // Throw an exception if the wire value doesn't agree with what we expect for the Field.
        switch (tag) {
          // The switch is on the whole tag rather than the field number, so a known field that
          // arrives with any wire type other than 2 falls to the default branch and is rejected.
          case 10 -> {
            final int len = input.readVarInt(false);
            com.evnovia.hapi.node.base.QueryHeader value = header_;
            // A zero length is an empty nested message, which is read as the default instance
            // without calling the nested codec.
            if (len == 0) {
              value = QueryHeader.DEFAULT;
            } else {
              // Lengths above 2097152 bytes (2 MiB) are refused before any limit is touched.
              if (len > 2 * 1024 * 1024) {
                throw new ParseException("header size " + len + " is greater than max 2097152");
              }
              final long oldLimit = input.limit();
              final long startPos = input.position();
              try {
                // For example, startPos 5 and len 3 give a limit of 8, which must not pass the
                // current limit; after the nested parse the position must be exactly 8, so the
                // message can neither stop short of nor run past its declared length.
                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                input.limit(startPos + len);
                value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + len != input.position())
                  throw new BufferOverflowException();
              } finally {
                // The outer limit is restored in finally, so the loop resumes with its own limit
                // even when the nested parse throws.
                input.limit(oldLimit);
              }
            }
            // A repeated field 1 replaces any earlier header instead of merging with it.
            header_ = value;
          }
          case 18 -> {
            final int len = input.readVarInt(false);
            com.evnovia.hapi.node.base.ContractID value = contractID_;
            if (len == 0) {
              value = ContractID.DEFAULT;
            } else {
              if (len > 2 * 1024 * 1024) {
                throw new ParseException("contractID size " + len + " is greater than max 2097152");
              }
              final long oldLimit = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                input.limit(startPos + len);
                value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + len != input.position())
                  throw new BufferOverflowException();
              } finally {
                input.limit(oldLimit);
              }
            }
            contractID_ = value;
          }
          default -> {
            // Field number 0 is never valid in protobuf, and wire types above 5 are undefined.
            if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
            if (wiredType > 5) throw new IOException("Cannot understand wire_type of " + wiredType);
            // field is non-null here only when the number is known but the tag did not match,
            // meaning a wrong wire type.
            if (field == null) {
              // Unknown fields are rejected in strict mode and skipped otherwise.
              if (strictMode) throw new UnknownFieldException(fieldNum);
              // The field is passed over using its wire type, with a 2 MiB bound given to the
              // skip.
              ProtoParserTools.skipField(input, ProtoConstants.get(wiredType), 2l * 1024l * 1024l);
            } else
              throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wiredType + "]");
          }
        }
      }

      return new ContractGetRecordsQuery(
          header_,
          contractID_);
    } catch (Exception anyException) {
      // A ParseException is rethrown unchanged, while any other failure, such as a buffer
      // underflow or overflow or an IOException, is wrapped, so callers see a single exception
      // type.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      }
      throw new ParseException(anyException);
    }
  }

  @Override
  public void write(@NonNull ContractGetRecordsQuery data, @NonNull WritableSequentialData out)
      throws IOException {

    // The size lambda ignores its argument and measures data.header() directly; the nested size is
    // what goes into the length prefix ahead of the message bytes.
    ProtoWriterTools.writeMessage(
        out,
        ContractGetRecordsQuerySchema.HEADER,
        data.header(),
        QueryHeader.PROTOBUF::write,
        template -> QueryHeader.PROTOBUF.measureRecord(data.header()));
    ProtoWriterTools.writeMessage(
        out,
        ContractGetRecordsQuerySchema.CONTRACT_ID,
        data.contractID(),
        ContractID.PROTOBUF::write,
        template -> ContractID.PROTOBUF.measureRecord(data.contractID()));
  }

  /**
   * {@inheritDoc}
   */
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // The result is the number of bytes a full parse consumes, so measuring costs as much as
    // parsing, and the cast to int keeps only the low 32 bits of the difference.
    final long startPos = input.position();
    parse(input);
    final long endPos = input.position();
    return (int) (endPos - startPos);
  }

  @Override
  public int measureRecord(ContractGetRecordsQuery data) {

    // The sum must equal the bytes write emits for the same record, or length prefixes written by
    // an enclosing message would be wrong.
    int size = 0;
    size += ProtoWriterTools.sizeOfMessage(
        ContractGetRecordsQuerySchema.HEADER, data.header(), template -> QueryHeader.PROTOBUF.measureRecord(data.header()));
    size += ProtoWriterTools.sizeOfMessage(
        ContractGetRecordsQuerySchema.CONTRACT_ID, data.contractID(), template -> ContractID.PROTOBUF.measureRecord(data.contractID()));
    return size;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean fastEquals(@NonNull final ContractGetRecordsQuery item,
      @NonNull final ReadableSequentialData input) throws ParseException {
    // This is not a byte comparison: it parses all of input, advancing it, and compares with
    // equals, so malformed input throws instead of returning false.
    return item.equals(parse(input));
  }
}
