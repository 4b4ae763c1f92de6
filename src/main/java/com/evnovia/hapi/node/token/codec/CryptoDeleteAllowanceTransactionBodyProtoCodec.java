/*
 * Converts a CryptoDeleteAllowanceTransactionBody to and from protobuf bytes; its only field is a
 * repeated list of NftRemoveAllowance messages under tag 18. The parse method reads tags until the
 * input runs out and hands each nested item to NftRemoveAllowance.PROTOBUF, with the input limit
 * narrowed to that item's bytes. The write method and measureRecord encode and size the list with
 * the same schema field and nested codec, so the size they report matches what write emits.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.NftRemoveAllowance;
import com.evnovia.hapi.node.token.schema.CryptoDeleteAllowanceTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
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

public final class CryptoDeleteAllowanceTransactionBodyProtoCodec implements Codec<CryptoDeleteAllowanceTransactionBody> {
    @NonNull
    @Override
    public CryptoDeleteAllowanceTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Each nesting level passes maxDepth - 1 down, so a chain of nested messages deeper than
        // the starting value fails here instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays the empty list when no tag 18 appears, so a body with no allowances decodes to
            // an empty list rather than null.
            List<NftRemoveAllowance> nftAllowances = Collections.emptyList();
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Ending the input exactly at a tag boundary is a normal end of message, so
                    // EOF here just leaves the loop.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; 
                }
                // A tag is field number shifted left 3 bits, ORed with the wire type; for example
                // tag 18 gives field 2 and wire type 2, which is length-delimited.
                final int field = tag >>> 3;
                final var fieldDefinition = CryptoDeleteAllowanceTransactionBodySchema.getField(field);
                switch (tag) {
                    case 18: {
                        final int messageLength = input.readVarInt(false);
                        NftRemoveAllowance nftAllowancesItem;
                        // A zero-length entry is a present item with all default values, so it
                        // takes DEFAULT and skips the nested parse.
                        if (messageLength == 0) {
                            nftAllowancesItem = NftRemoveAllowance.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("nftAllowances size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // bound the nested message to its declared length
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                nftAllowancesItem = NftRemoveAllowance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping short would leave the outer loop reading from inside
                                // the item.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so that the outer loop sees its own bound
                                // again even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list never grows past 2097152 items.
                        if (nftAllowances.size() >= 2097152) throw new ParseException("nftAllowances size " + nftAllowances.size() + " is greater than max 2097152");
                        nftAllowances = ProtoParserTools.addToList(nftAllowances, nftAllowancesItem);
                        break;
                    }
                    default:
                        // Reached for any tag other than 18, including field 2 sent with a wrong
                        // wire type, which falls to the final Bad tag error.
                        final var wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Outside strict mode, fields missing from the schema are skipped by
                            // wire type and their content is not kept.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                }
            }

            return new CryptoDeleteAllowanceTransactionBody(nftAllowances);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged and any other failure, such as a buffer or IO
            // error, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull CryptoDeleteAllowanceTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessageList(out, CryptoDeleteAllowanceTransactionBodySchema.NFT_ALLOWANCES, data.nftAllowances(), NftRemoveAllowance.PROTOBUF::write, NftRemoveAllowance.PROTOBUF::measureRecord);
    }

    /**
     * Returns how many bytes a full parse consumes from the current position, and leaves the input
     * advanced by that amount.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long initialPosition = input.position();
        this.parse(input);
        final long finalPosition = input.position();
        return (int) (finalPosition - initialPosition);
    }

    @Override
    public int measureRecord(CryptoDeleteAllowanceTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(CryptoDeleteAllowanceTransactionBodySchema.NFT_ALLOWANCES, data.nftAllowances(), NftRemoveAllowance.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull CryptoDeleteAllowanceTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the input completely and compares it with equals, so the cost is that of a full
        // parse.
        return item.equals(parse(input));
    }

}
