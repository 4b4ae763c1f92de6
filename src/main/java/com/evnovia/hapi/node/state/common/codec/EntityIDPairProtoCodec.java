/*
 * Reads and writes EntityIDPair records in protobuf wire format, as an account id and a token id,
 * each a nested message. parse reads tags in a loop and sends each embedded message to the
 * AccountID or TokenID codec, with the input limit narrowed to that message's bytes. write,
 * measureRecord and measure cover the same two fields, and fastEquals compares by doing a full
 * parse.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.EntityIDPair;
import com.evnovia.hapi.node.state.common.schema.EntityIDPairSchema;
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

/** Codec for parsing and writing EntityIDPair objects. */
public final class EntityIDPairProtoCodec implements Codec<EntityIDPair> {

  /**
   * {@inheritDoc}
   */
  @Override
  @NonNull public EntityIDPair parse(
      @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
      throws ParseException {
    // Each nested parse passes maxDepth - 1, so the depth falls by one per level and this guard
    // stops deep nesting.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // A field that never appears stays null and is passed as null to the EntityIDPair
      // constructor.
      AccountID accountId = null;
      TokenID tokenId = null;
      while (input.hasRemaining()) {
        final int tag;
        try {
          tag = input.readVarInt(false);
        } catch (EOFException ex) {
          // Running out of bytes while reading a tag ends the loop, and the record is built from
          // the fields read so far.
          break;
        }
        final int fieldNum = tag >>> 3;
        final FieldDefinition field = EntityIDPairSchema.getField(fieldNum);
        switch (tag) {
          // Tag 10 is field 1 with wire type 2, computed as (1 << 3) | 2. This is the only form
          // accepted for the account id.
          case 10 -> {
            final int messageLength = input.readVarInt(false);
            AccountID value;
            if (messageLength == 0) {
              // A zero length stands for an empty message, so the shared default instance is used
              // and no bytes are read.
              value = AccountID.DEFAULT;
            } else {
              // 2097152 bytes is 2 MiB. A larger length is rejected before any limit is changed.
              if (messageLength > 2097152) {
                throw new ParseException("account_id size " + messageLength + " is greater than max 2097152");
              }
              // restrict reading to the nested message's bytes
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                // A length that reaches past the current limit means the buffer is truncated, so
                // it fails before the limit is narrowed.
                if ((startPos + messageLength) > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + messageLength);
                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                // The nested codec must consume exactly messageLength bytes. Stopping short would
                // leave its remaining bytes to be read as outer tags.
                if ((startPos + messageLength) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                // Restoring the limit in finally lets the outer loop read on to the end of the
                // enclosing buffer, even when the nested parse throws.
                input.limit(limitBefore);
              }
            }
            // A repeated field 1 overwrites the earlier value, so the last occurrence wins.
            accountId = value;
          }
          // Tag 18 is field 2 with wire type 2, computed as (2 << 3) | 2. It follows the same
          // length and limit handling as the account id.
          case 18 -> {
            final int messageLength = input.readVarInt(false);
            TokenID value;
            if (messageLength == 0) {
              value = TokenID.DEFAULT;
            } else {
              if (messageLength > 2097152) {
                throw new ParseException("token_id size " + messageLength + " is greater than max 2097152");
              }
              // restrict reading to the nested message's bytes
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if ((startPos + messageLength) > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + messageLength);
                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if ((startPos + messageLength) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
            tokenId = value;
          }
          default -> {
            // The low three bits of the tag hold the wire type. For example, tag 10 gives 10 & 7 =
            // 2.
            final int wireType = tag & 7;
            if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
            if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
            // An unknown field number is rejected in strict mode and otherwise skipped, with at
            // most 2097152 bytes allowed for the skipped value.
            if (field == null) {
              if (strictMode) throw new UnknownFieldException(fieldNum);
              ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
              continue;
            }
            // This is reached when a known field number comes with a wire type that does not match
            // its case, such as tag 8 for field 1.
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
          }
        }
      }

      return new EntityIDPair(accountId, tokenId);
    } catch (Exception anyException) {
      // A ParseException is rethrown unchanged. Any other failure, such as an IOException or a
      // buffer exception from the bounds checks, is wrapped in a ParseException.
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
  public void write(@NonNull final EntityIDPair data, @NonNull final WritableSequentialData out)
      throws IOException {
    // Fields are written in field-number order, account id first and token id second.
    ProtoWriterTools.writeMessage(out, EntityIDPairSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);

    ProtoWriterTools.writeMessage(out, EntityIDPairSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("DuplicatedCode")
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final long start = input.position();
    parse(input);
    final long end = input.position();
    // The size is the number of bytes the parse consumed, found from the position before and after
    // it.
    return (int) (end - start);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("DuplicatedCode")
  @Override
  public int measureRecord(EntityIDPair data) {
    int size = 0;
    // These two terms mirror the two writeMessage calls in write, so any change there must be made
    // here too.
    size += ProtoWriterTools.sizeOfMessage(EntityIDPairSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF::measureRecord);
    size += ProtoWriterTools.sizeOfMessage(EntityIDPairSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
    return size;
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean fastEquals(@NonNull final EntityIDPair item, @NonNull final ReadableSequentialData input)
      throws ParseException {
    // This parses the whole input and compares the result with equals, so it costs as much as a
    // full parse.
    return item.equals(parse(input));
  }
}
