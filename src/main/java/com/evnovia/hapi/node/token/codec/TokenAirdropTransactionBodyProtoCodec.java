/*
 * Converts TokenAirdropTransactionBody records, which hold only a repeated list of
 * TokenTransferList messages, to and from protobuf bytes. parse appends one list element for each
 * field-1 entry it meets, capping both the byte size of each element and the element count. write
 * and measureRecord walk that same list through TokenTransferList.PROTOBUF, so the two must stay
 * in step. measure and fastEquals reuse parse and consume their input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenAirdropTransactionBodySchema;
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
 * Protobuf codec for the {@link TokenAirdropTransactionBody} model class.
 */
public final class TokenAirdropTransactionBodyProtoCodec implements Codec<TokenAirdropTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull TokenAirdropTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        try {
            // Element parses get maxDepth - 1, so maxDepth 0 accepts only a body with no transfer
            // lists.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // The list starts empty, never null, so a body with no field-1 entries still yields an
            // empty list.
            List<TokenTransferList> tokenTransfers = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We encountered an EOF trying to read a tag; this is normal
                    break;
                }
                final int field = tag >>> 3;
                // Based on the field (the first part of the tag), we know what we're reading; based on
                // the wire type (the second part of the tag), we know *how* to read it
                final FieldDefinition fieldDef = TokenAirdropTransactionBodySchema.getField(field);
                // Only tag 10, which is field 1 with wire type 2 (length-delimited), has a case.
                // Every other tag goes to the default branch.
                switch (tag) {
                    case 10: {
                        // Parse field tokenTransfers of type TokenTransferList
                        final TokenTransferList value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            // An empty entry still adds an element: the DEFAULT instance.
                            value = TokenTransferList.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("token_transfers size " + len + " is greater than max 2097152");
                            }
                            final long before = input.limit();
                            final long pos = input.position();
                            try {
                                // The declared length must fit inside the current limit. Narrowing
                                // the limit to pos + len keeps the element parser inside this
                                // entry; with position 40, len 12 and limit 100, the element sees
                                // a limit of 52.
                                if (pos + len > before) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = TokenTransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The element parse must end exactly at pos + len; ending short is
                                // reported as an overflow.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit, even when the element parse throws,
                                // keeps the rest of the body readable.
                                input.limit(before);
                            }
                        }
                        // The count is checked before adding, so the list holds at most 2097152
                        // elements. The entry that would be number 2097153 fails.
                        if (tokenTransfers.size() >= 2097152) {
                            throw new ParseException("token_transfers size " + tokenTransfers.size() + " is greater than max 2097152");
                        }
                        // The result is assigned back because the starting Collections.emptyList()
                        // cannot be modified.
                        tokenTransfers = ProtoParserTools.addToList(tokenTransfers, value);
                        break;
                    }
                    default: {
                        // Based on the field (the first part of the tag), we know what we're reading; based on
                        // the wire type (the second part of the tag), we know *how* to read it
                        final int wireType = tag & 7;
                        // Field 0 and wire types above 5 are invalid protobuf in any mode.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // Strict mode rejects unknown field numbers; otherwise the payload is
                            // skipped by wire type, up to 2097152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip unknown field
                                final ProtoConstants wt = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wt, 2097152L);
                            }
                        } else {
                            // Reaching this line means the schema knows the field number but its
                            // wire type matched no case, for example field 1 sent as tag 8.
                            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] " + "wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new TokenAirdropTransactionBody(tokenTransfers);
        } catch (Exception ex) {
            // The caller sees only ParseException; any other exception is wrapped in one.
            if (ex instanceof ParseException pe) throw pe;
            else throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenAirdropTransactionBody item, @NonNull final WritableSequentialData output)
            throws IOException {
        // The element codec's measureRecord is supplied so each element's length can be computed
        // before its bytes are written.
        ProtoWriterTools.writeMessageList(
                output,
                TokenAirdropTransactionBodySchema.TOKEN_TRANSFERS,
                item.tokenTransfers(),
                TokenTransferList.PROTOBUF::write,
                TokenTransferList.PROTOBUF::measureRecord);
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by a full parse, which advances the input past the body.
        final var initialPosition = input.position();
        parse(input);
        long bytesRead = input.position() - initialPosition;
        return (int) bytesRead;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenAirdropTransactionBody item) {
        // This must measure the same list with the same element codec as write, or enclosing
        // length prefixes will not match.
        int size = 0;
        // Size of tokenTransfers field
        size += ProtoWriterTools.sizeOfMessageList(
                TokenAirdropTransactionBodySchema.TOKEN_TRANSFERS,
                item.tokenTransfers(),
                TokenTransferList.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TokenAirdropTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is parsed into a new body and compared with equals, so it is consumed.
        return item.equals(parse(input));
    }
}
