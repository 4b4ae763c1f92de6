/*
 * Reads and writes a query message made of an optional header and an optional key, each sent as a
 * length-delimited nested message in protobuf wire format. parse reads tags until the input runs
 * out. It hands each nested payload to that type's PROTOBUF codec under a temporarily narrowed
 * read limit, then builds the record. write and measureRecord handle the same two fields in the
 * same order, header then key, so the measured size matches the written bytes. measure and
 * fastEquals both run a full parse and so advance the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.transaction.GetByKeyQuery;
import com.evnovia.hapi.node.transaction.schema.GetByKeyQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for parsing and writing the {@link GetByKeyQuery} message to/from the protobuf format.
 */
public final class GetByKeyQueryProtoCodec implements Codec<GetByKeyQuery> {
    @Override
    @NonNull
    public GetByKeyQuery parse(@NonNull final ReadableSequentialData input,boolean strictMode, int maxDepth) throws ParseException {
        // Nested parses receive maxDepth - 1, so at depth 0 an empty header or key still parses. A
        // non-empty one fails, because its parser starts at -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields that never appear stay null; if a field repeats, the later one replaces the
            // earlier.
            QueryHeader header = null;
            Key key = null;
    
            while (input.hasRemaining()) {
                final int tag;
                // Running out of input while reading a tag ends the message instead of failing.
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest the field number.
                // Tag 10 (0b001010) is field 1 and tag 18 is field 2, both with wire type 2, so
                // matching the whole tag also checks the wire type.
                final int field = tag >>> 3;
                FieldDefinition fieldDef = GetByKeyQuerySchema.getField(field);
                switch (tag) {
                    case 0b001010 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero length yields the default header without calling the nested
                        // parser.
                        if (messageLength == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > 0x200000) throw new ParseException("header size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The payload must end within the current limit: at position 100
                                // with limit 150, a length of 60 would end at 160 and is rejected.
                                // Afterwards the nested parser must have consumed exactly that
                                // many bytes.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                header = QueryHeader.PROTOBUF.parse(input,strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the outer limit in finally keeps the rest of the input
                                // readable even if the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    case 0b010010 -> {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            key = Key.DEFAULT;
                        } else {
                            if (messageLength > 0x200000) throw new ParseException("key size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                key = Key.PROTOBUF.parse(input,strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A field unknown to the schema is skipped in lenient mode, with its
                        // length capped at 2097152, or rejected in strict mode. A known field
                        // whose tag matched no case came with the wrong wire type and is rejected.
                        if (fieldDef == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new GetByKeyQuery(header, key);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final GetByKeyQuery data, @NonNull final WritableSequentialData out) throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, GetByKeyQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, GetByKeyQuerySchema.KEY, data.key(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the bytes consumed from the current position, cast to int, leaving the input
        // just past the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(GetByKeyQuery data) {
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(GetByKeyQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(GetByKeyQuerySchema.KEY, data.key(), Key.PROTOBUF::measureRecord);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final GetByKeyQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The input is fully parsed and compared with equals, so it is consumed, and malformed
        // data throws rather than returning false.
        return item.equals(parse(input));
    }
}
