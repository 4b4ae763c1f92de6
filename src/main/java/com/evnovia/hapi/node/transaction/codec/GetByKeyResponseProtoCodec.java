/*
 * Reads and writes a response message made of an optional header and a repeated list of entity
 * IDs, each element a length-delimited nested message in protobuf wire format. parse reads tags
 * until the input runs out and parses each nested payload with that type's PROTOBUF codec under a
 * temporarily narrowed read limit. Every entity occurrence is appended in the order read. write
 * emits the header and then the whole list, and measureRecord sizes the same fields in the same
 * order; measure and fastEquals both run a full parse and advance the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.EntityID;
import com.evnovia.hapi.node.transaction.GetByKeyResponse;
import com.evnovia.hapi.node.transaction.schema.GetByKeyResponseSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Codec for parsing and writing the {@link GetByKeyResponse} message to/from the protobuf format.
 */
public final class GetByKeyResponseProtoCodec implements Codec<GetByKeyResponse> {
    @Override
    @NonNull
    public GetByKeyResponse parse(@NonNull final ReadableSequentialData input,boolean strictMode, int maxDepth) throws ParseException {
        // Nested parses get maxDepth - 1, so at depth 0 only zero-length header or entity payloads
        // succeed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ResponseHeader header = null;
            // With no entity fields in the input, the result holds this empty list; a missing
            // header stays null, and a repeated header keeps the last one.
            List<EntityID> entities = Collections.emptyList();
    
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Tag 10 (0b001010) is field 1 and tag 18 (0b010010) is field 2, both with wire
                // type 2 in the low three bits, so matching the whole tag also checks the wire
                // type.
                final int field = tag >>> 3;
                FieldDefinition fieldDef = GetByKeyResponseSchema.getField(field);
                switch (tag) {
                    case 0b001010 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero length stands for the default header and skips the nested parser.
                        if (messageLength == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            if (messageLength > 0x200000) throw new ParseException("header size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The payload must end inside the current limit, which is then
                                // narrowed to it so the nested parser cannot read into the next
                                // field. After parsing, the position must equal the payload's end
                                // exactly.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                header = ResponseHeader.PROTOBUF.parse(input,strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the remaining input stays readable even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Each occurrence of field 2 adds exactly one element; an element with zero
                    // length becomes the default entity ID.
                    case 0b010010 -> {
                        final int messageLength = input.readVarInt(false);
                        EntityID tempMessage = null;
                        if (messageLength == 0) {
                            tempMessage = EntityID.DEFAULT;
                        } else {
                            // This 2097152 cap is on one element's byte length; the check further
                            // down caps the element count.
                            if (messageLength > 0x200000) throw new ParseException("entities size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                tempMessage = EntityID.PROTOBUF.parse(input,strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before appending, so a list already holding 2097152 elements
                        // rejects the next one: the 2097153rd occurrence fails.
                        if (entities.size() >= 2097152) throw new ParseException("entities size " + entities.size() + " is greater than max 2097152");
                        // The returned list is assigned back, since the starting
                        // Collections.emptyList() cannot be added to.
                        entities = com.evnovia.pbj.runtime.ProtoParserTools.addToList(entities, tempMessage);
                    }
                    default -> {
                        int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // Unknown fields are skipped, with lengths capped at 2097152, unless
                        // strict mode rejects them. A known field that matched no case had the
                        // wrong wire type and is rejected.
                        if (fieldDef == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new GetByKeyResponse(header, entities);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final GetByKeyResponse data, @NonNull final WritableSequentialData out) throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, GetByKeyResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        // Writes the list in its order, each element as its own entry, matching how parse appends
        // them.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(out, GetByKeyResponseSchema.ENTITIES, data.entities(), EntityID.PROTOBUF::write, EntityID.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the bytes consumed from the current position, cast to int; the input ends up
        // just past the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(GetByKeyResponse data) {
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(GetByKeyResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessageList(GetByKeyResponseSchema.ENTITIES, data.entities(), EntityID.PROTOBUF::measureRecord);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final GetByKeyResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input and compares with equals; the input is consumed, and malformed
        // data throws.
        return item.equals(parse(input));
    }
}
