/*
 * Reads and writes the protobuf wire form of an airdrop cancellation body, whose only field is a
 * repeated PendingAirdropId list in field 1. parse consumes tags until the limit, parses each list
 * entry with PendingAirdropId.PROTOBUF inside a limit narrowed to that entry, and appends it in
 * order. write and measureRecord both treat the list as a repeated message field, so measureRecord
 * gives the byte count write produces. measure and fastEquals are built on parse and move the
 * input position.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenCancelAirdropTransactionBodySchema;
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
 * Handles encoding, decoding, and measuring for {@link TokenCancelAirdropTransactionBody}. This class implements the
 * {@link com.evnovia.pbj.runtime.Codec} interface, and you should refer to that for documentation on any of the methods
 * in this class.
 */
public final class TokenCancelAirdropTransactionBodyProtoCodec implements Codec<TokenCancelAirdropTransactionBody> {

    /**
     * Each entry is parsed with one less level of depth, and a negative budget is refused before
     * reading.
     */
    @NonNull
    @Override
    public TokenCancelAirdropTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Initialize object to defaults
            List<PendingAirdropId> temp_pending_airdrops = Collections.emptyList();

            // Reading ends at the current limit, which a calling parser has set to the end of this
            // message.
            while (input.hasRemaining()) {
                // Read the next tag and separate it into the field number and wire type
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We have reached the end of the input stream, we are done parsing
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited). Any other tag, including
                // field 1 with another wire type, goes to default.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenCancelAirdropTransactionBodySchema.getField(field);

                // Process the field based on the tag
                switch (tag) {
                   // Every occurrence of field 1 adds one entry, and a zero-length one adds
                   // PendingAirdropId.DEFAULT.
                   case 10 -> {
                       final int messageLength = input.readVarInt(false);
                       PendingAirdropId value;
                       if (messageLength == 0) {
                           value = PendingAirdropId.DEFAULT;
                       } else {
                           if (messageLength > 2097152) {
                               throw new ParseException("pending_airdrops size " + messageLength + " is greater than max 2097152");
                           }
                           // Parse the nested message within a limit set to its declared length
                           final long limitBefore = input.limit();
                           final long startPos = input.position();
                           try {
                               // Example: at position 8 with limit 12, a declared length of 6 ends
                               // at 14, past the limit, and is refused.
                               if (startPos + messageLength > limitBefore) {
                                   throw new BufferUnderflowException();
                               }
                               // The narrowed limit confines the nested parse to the declared
                               // bytes. The following check insists those bytes were consumed
                               // exactly, and the finally block restores the caller's limit.
                               input.limit(startPos + messageLength);
                               value = PendingAirdropId.PROTOBUF.parse(input, strict, maxDepth - 1);
                               if (startPos + messageLength != input.position()) {
                                   throw new BufferOverflowException();
                               }
                           } finally {
                               input.limit(limitBefore);
                           }
                       }
                       // The count is checked before each append, capping the list at 2097152
                       // entries.
                       if (temp_pending_airdrops.size() >= 2097152) {
                           throw new ParseException("pending_airdrops size " + temp_pending_airdrops.size() + " is greater than max 2097152");
                       }
                       temp_pending_airdrops = ProtoParserTools.addToList(temp_pending_airdrops, value);
                   }
                    default -> {
                        // Field not handled above: reject malformed tags, skip unknown fields unless strict.
                        final int wireType = tag & 0x07;
                        // Tags 0 to 7 give field 0, which protobuf forbids.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined and cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number not in the schema fails in strict mode and is skipped
                        // otherwise. A schema field with an unexpected wire type fails in both
                        // modes.
                        if (f == null) {
                            if (strict) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }

                    }
                }
            }
            // Build the result object from the parsed data
            return new TokenCancelAirdropTransactionBody(
        temp_pending_airdrops
            );
        } catch (Exception anyException) {
            // Non-ParseException failures, such as the IOExceptions and buffer exceptions above,
            // are wrapped so callers handle a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    @Override
    public void write(
            @NonNull final TokenCancelAirdropTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {

        // The entry size function is passed so each entry can be written behind its length prefix.
        ProtoWriterTools.writeMessageList(out, TokenCancelAirdropTransactionBodySchema.PENDING_AIRDROPS, data.pendingAirdrops(), PendingAirdropId.PROTOBUF::write, PendingAirdropId.PROTOBUF::measureRecord);
    }

    /**
     * Returns the byte count one parse consumes from the current position, without rewinding the
     * input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenCancelAirdropTransactionBody data) {
        // Must stay in step with write, since it sizes the same repeated field with the same entry
        // measure.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(TokenCancelAirdropTransactionBodySchema.PENDING_AIRDROPS, data.pendingAirdrops(), PendingAirdropId.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull final TokenCancelAirdropTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares records, so the input is consumed and malformed
        // bytes throw ParseException.
        return item.equals(parse(input));
    }
}
