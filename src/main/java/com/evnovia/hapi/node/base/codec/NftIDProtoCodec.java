/*
 * Parses and writes an NftID, made of a nested TokenID message and a 64-bit serial number, in
 * protobuf wire format. parse reads tags until the input ends, keeping the last value seen for
 * each field. A missing TokenID stays null and a missing serial number stays 0. The TokenID is
 * decoded inside a limit narrowed to its declared length, one depth level down. write and
 * measureRecord list the same two fields in the same order, so the size from measureRecord matches
 * what write emits.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.NftIDSchema;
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
 * Defines a codec for parsing and writing a NftID object to and from bytes.
 */
public final class NftIDProtoCodec implements Codec<NftID> {

    /**
     * Decodes one NftID from the current position up to the input's limit.
     */
    @NonNull
    @Override
    public NftID parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // A negative depth fails at once; with maxDepth 0 the serial number can still be read, but
        // a nested TokenID would fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Left null when field 1 never appears; a present but empty field instead gives
            // TokenID.DEFAULT.
            com.evnovia.hapi.node.base.TokenID tokenId = null;
            long serialNumber = 0L;

            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // Reaching the end of the input while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // end of input reached
                    break;
                }

                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = NftIDSchema.getField(field);

                // Only tag 10 (field 1, length-delimited) and tag 16 (field 2 << 3 | wire type 0,
                // varint) have cases; other wire types for these fields fall to default.
                switch (tag) {

                    // token_ID
                    case 10 -> {
                        final int length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.TokenID value;
                        // A zero length means an empty TokenID, so no bytes are consumed.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("token_ID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long nestedOffset = input.position();

                            try {
                                // The declared length must fit within the current limit; for
                                // example, position 10 with length 8 under limit 15 reaches 18 and
                                // fails.
                                if (nestedOffset + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(nestedOffset + length);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at its declared end, and the
                                // outer limit is restored in finally either way.
                                if (nestedOffset + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        // A repeated token_ID field overwrites the earlier one rather than
                        // merging.
                        tokenId = value;
                    }

                    // serial_number
                    case 16 -> {
                        // Read as a varint int64; a later serial_number field replaces an earlier
                        // one.
                        final long value = ProtoParserTools.readInt64(input);
                        serialNumber = value;
                    }

                    default -> {
                        final int fieldNum = tag >>> 3;
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "
                                    + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers are skipped in lenient mode and rejected in strict
                        // mode; a known field under an unexpected tag always fails.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                final ProtoConstants wireTypeObject = ProtoConstants.get(wireType);
                                // We read it but didn't know about this tag. Now just ignore it.
                                ProtoParserTools.skipField(input, wireTypeObject, 2097152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], " + "field [" + field
                                    + "] " + "wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new NftID(tokenId, serialNumber);

        } catch (final Exception anyException) {
            // ParseException is rethrown as is and every other exception is wrapped, so callers
            // handle a single type.
            if (anyException instanceof ParseException parseExc) {
                throw parseExc;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final NftID data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order: the TokenID message first, then the serial
        // number.
        ProtoWriterTools.writeMessage(
                out,
                NftIDSchema.TOKEN_ID,
                data.tokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, NftIDSchema.SERIAL_NUMBER, data.serialNumber(), true);
    }

    /**
     * Returns the bytes consumed by one parse from the current position, leaving the input
     * advanced.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long oldPos = input.position();
        this.parse(input);
        final long newPos = input.position();
        return (int) (newPos - oldPos);
    }

    @Override
    public int measureRecord(NftID data) {
        int size = 0;
        // Adds the same two fields, with the same flag that write passes, so the total equals the
        // number of bytes write produces.
        size += ProtoWriterTools.sizeOfMessage(
                NftIDSchema.TOKEN_ID,
                data.tokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(NftIDSchema.SERIAL_NUMBER, data.serialNumber(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final NftID item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input in full, consuming it, and compares the result with item by equals.
        return item.equals(parse(input));
    }
}
