/*
 * Converts NetworkGetVersionInfoQuery records, whose only field is a nested QueryHeader (field 1),
 * to and from protobuf bytes. parse reads tags until the input is exhausted and decodes the header
 * by limiting the input to its declared length and handing off to QueryHeader.PROTOBUF. Any other
 * field is rejected or skipped. write and measureRecord emit and size that single field with the
 * same schema definition, and measure and fastEquals are built on parse.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery;
import com.evnovia.hapi.node.network.schema.NetworkGetVersionInfoQuerySchema;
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
 * Codec for type: com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery
 */
@SuppressWarnings("DuplicatedCode") // Normal for similar types
public final class NetworkGetVersionInfoQueryProtoCodec implements Codec<NetworkGetVersionInfoQuery> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NetworkGetVersionInfoQuery parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested header parse gets maxDepth - 1, so a negative budget ends recursion here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The header stays null if tag 10 never appears.
            QueryHeader temp_header = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We are at the end of the stream (which is perfectly legal), so break
                    break;
                }
                // Tag 10 is field 1 with wire type 2, since a tag is (field << 3) | wireType.
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkGetVersionInfoQuerySchema.getField(field);
                // Matching the full tag means field 1 with any wire type other than 2 ends up in
                // default.
                switch (tag) {
                    case 10 -> {
                        // Parse QueryHeader header
                        final QueryHeader value;
                        final int messageSize = input.readVarInt(false);
                        // An empty header is returned as QueryHeader.DEFAULT without a nested
                        // parse.
                        if (messageSize == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // Headers larger than 2097152 bytes are refused before the limit is
                            // changed.
                            if (messageSize > 2097152) {
                                throw new ParseException("header size " + messageSize + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The header must end within the current limit, or the read would
                                // run past the available bytes.
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser is confined to the header's bytes.
                                input.limit(startPos + messageSize);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The header must use up exactly messageSize bytes.
                                if (startPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored whether or not the nested parse
                                // succeeds.
                                input.limit(oldLimit);
                            }
                        }
                        // If tag 10 appears more than once, the last header read wins.
                        temp_header = value;
                    }
                    default -> {
                        int wireType = tag & 7;
                        // Field 0 and wire types above 5 are invalid protobuf and rejected
                        // outright.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field 1 sent with a wire type other than 2 is rejected in both modes.
                        if (f != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        } else {
                            // Unknown fields throw in strict mode; otherwise they are skipped by
                            // wire type with a skip limit of 2097152.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        }
                    }
                }
            }
            // The record is built only once the whole input has been read.
            return new NetworkGetVersionInfoQuery(temp_header);
        } catch (final Exception anyException) {
            // Non-ParseException failures are wrapped so callers see a single exception type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NetworkGetVersionInfoQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Write field com.evnovia.hapi.node.base.QueryHeader header to output stream
        ProtoWriterTools.writeMessage(out,
            NetworkGetVersionInfoQuerySchema.HEADER,
            data.header(),
            (v, o) -> QueryHeader.PROTOBUF.write(v, o),
            QueryHeader.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the number of bytes parse consumed from the starting position.
        final long startingPosition = input.position();
        parse(input);
        final long endingPosition = input.position();
        return (int) (endingPosition - startingPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NetworkGetVersionInfoQuery record) {
        // The total is just the header field's encoded size, matching the single writeMessage call
        // in write.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(NetworkGetVersionInfoQuerySchema.HEADER, record.header(), QueryHeader.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation does a simple {@code equals()} check.</p>
     */
    @Override
    public boolean fastEquals(@NonNull NetworkGetVersionInfoQuery item, @NonNull ReadableSequentialData input) throws ParseException {
        // Compares by fully parsing the input and calling equals, so malformed input throws
        // instead of yielding false.
        return item.equals(parse(input));
    }
}
