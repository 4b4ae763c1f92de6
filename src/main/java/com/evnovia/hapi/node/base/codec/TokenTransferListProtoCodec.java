/*
 * Converts TokenTransferList records to and from protobuf bytes. parse walks the input tag by tag,
 * building a token, two repeated lists and an optional decimals value. It hands each nested
 * message to that type's codec, with the buffer limit narrowed to the message and one less depth
 * allowed, and it either skips unknown fields or rejects them in strict mode. write emits fields 1
 * to 4 in order, and measureRecord must sum exactly the same fields so that length prefixes
 * computed from it agree with what write produces. measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.NftTransfer;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.schema.TokenTransferListSchema;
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
 * Protobuf codec for the {@link com.evnovia.hapi.node.base.TokenTransferList} record.
 */
public final class TokenTransferListProtoCodec implements Codec<TokenTransferList> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TokenTransferList parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Depth shrinks by one per nested message; with maxDepth 0 this message still parses, but
        // a non-empty nested token would be handed -1 and rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Start values for absent fields: token and expectedDecimals stay null when never seen
            // and the lists stay empty, so a zero-byte input yields a record with nothing set.
            TokenID token = null;
            List<AccountAmount> transfers = Collections.emptyList();
            List<NftTransfer> nftTransfers = Collections.emptyList();
            Integer expectedDecimals = null;
            // Reads up to the current limit; a caller parsing this as a nested message has set
            // that limit to the message's end, so the loop stops at the boundary.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // A tag packs field number and wire type: tag 34 gives field 34 >>> 3 = 4 and wire
                // type 34 & 7 = 2 (length-delimited); the switch matches whole tags, so only the
                // expected wire type reaches a case.
                int field = tag >>> 3;
                FieldDefinition fieldDef = TokenTransferListSchema.getField(field);
                switch (tag) {
                    // field 1 (token), length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        // An empty nested message becomes the default instance without calling the
                        // nested codec.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("token size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Narrows the limit to this message's end so the nested parser cannot
                            // read into the next field; for example, position 5 with length 12
                            // gives limit 17.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must stop exactly at the boundary; stopping at
                                // 15 in the example above throws, and the outer catch wraps it as
                                // a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees its own limit again
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated occurrence of field 1 replaces the earlier token.
                        token = value;
                    }
                    // field 2 (transfers), length-delimited
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        final AccountAmount value;
                        if (messageLength == 0) {
                            value = AccountAmount.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transfers size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountAmount.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the element count before each add, so the list can grow to exactly
                        // 2097152 entries but no further.
                        if (transfers.size() >= 2097152) {
                            throw new ParseException("transfers size " + transfers.size()
                                    + " is greater than max 2097152");
                        }
                        // The returned list is kept, since the start value is
                        // Collections.emptyList(), which cannot be added to.
                        transfers = ProtoParserTools.addToList(transfers, value);
                    }
                    // field 3 (nftTransfers), length-delimited
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final NftTransfer value;
                        if (messageLength == 0) {
                            value = NftTransfer.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("nftTransfers size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NftTransfer.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (nftTransfers.size() >= 2097152) {
                            throw new ParseException("nftTransfers size " + nftTransfers.size()
                                    + " is greater than max 2097152");
                        }
                        // Same per-element cap and list reassignment as for transfers.
                        nftTransfers = ProtoParserTools.addToList(nftTransfers, value);
                    }
                    // field 4 (expected_decimals), wrapped uint32, length-delimited
                    case 34 -> {
                        // expected_decimals arrives as a wrapper message: its own length, then
                        // inner field 1 as a varint. A length of 0 means present with value 0,
                        // distinct from null when field 4 never appears.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Integer value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            // The inner tag is checked only by assertions, which run only when the
                            // JVM enables them with -ea.
                            int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readUint32(input);
                            // Restores the outer limit so the loop continues after the wrapper.
                            input.limit(beforeLimit);
                        } else {
                            value = 0;
                        }
                        expectedDecimals = value;
                    }
                    default -> {
                        // Reached for unlisted field numbers and for a listed number arriving with
                        // a wire type the cases don't expect.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types above 5 do not
                        // exist.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A field unknown to the schema is rejected in strict mode and otherwise
                        // skipped, with the wire type deciding how many bytes to pass over; a
                        // known field landing here means its wire type mismatched, which always
                        // throws.
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Lists are passed as built; an input with no entries for a repeated field gives the
            // empty list.
            return new TokenTransferList(token, transfers, nftTransfers, expectedDecimals);
        } catch (Exception ex) {
            // just wrap whatever happened in ParseException
            if (ex instanceof ParseException) throw (ParseException) ex;
            // Anything not already a ParseException is wrapped so callers see one exception type,
            // including the buffer exceptions from the boundary checks and the IOExceptions from
            // the default branch.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenTransferList data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in number order; each nested codec's measureRecord supplies the size
        // for the length prefix that goes before the nested bytes.
        ProtoWriterTools.writeMessage(
                out,
                TokenTransferListSchema.TOKEN,
                data.token(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out,
                TokenTransferListSchema.TRANSFERS,
                data.transfers(),
                AccountAmount.PROTOBUF::write,
                AccountAmount.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out,
                TokenTransferListSchema.NFT_TRANSFERS,
                data.nftTransfers(),
                NftTransfer.PROTOBUF::write,
                NftTransfer.PROTOBUF::measureRecord);
        // Paired with sizeOfOptionalInteger in measureRecord; the value is null when parse found
        // no field 4.
        ProtoWriterTools.writeOptionalInteger(out, TokenTransferListSchema.EXPECTED_DECIMALS, data.expectedDecimals());
    }

    /**
     * {@inheritDoc}
     *
     * @throws ParseException propagated by {@link #parse(ReadableSequentialData)}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses to advance the input, then reports how many bytes were consumed, leaving the
        // position after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenTransferList data) {
        // Must cover the same four fields with the same schema entries as write, or the length
        // prefix an enclosing message writes for this record would disagree with the bytes
        // actually written.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                TokenTransferListSchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                TokenTransferListSchema.TRANSFERS, data.transfers(), AccountAmount.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                TokenTransferListSchema.NFT_TRANSFERS, data.nftTransfers(), NftTransfer.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfOptionalInteger(
                TokenTransferListSchema.EXPECTED_DECIMALS, data.expectedDecimals());
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenTransferList item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Not a byte comparison: the input is fully parsed, consumed and compared by record
        // equality.
        return item.equals(parse(input));
    }
}
