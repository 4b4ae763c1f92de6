/*
 * Reads and writes EventHeader in protobuf wire format. parse loops over tags until the input runs
 * out. It bounds the nested event core by temporarily narrowing the input's limit and hands it to
 * EventCore's codec. It reads the signature as a capped length-delimited byte field and sends
 * unrecognised tags to a default branch that rejects or skips them. write, measureRecord and the
 * two tag constants must stay in step: both size and output cover the event core (field 1) then
 * the signature (field 2). measure and fastEquals both run a full parse of the input.
 */
package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.schema.EventHeaderSchema;
import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf Codec for EventHeader
 */
public final class EventHeaderProtoCodec implements Codec<EventHeader> {
    /**
     * {@inheritDoc}
     * @param input
     * @param strictMode
     * @param maxDepth
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public EventHeader parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // The depth budget falls by one per nested message, so deeply nested input fails here
        // instead of recursing without bound.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            EventCore eventCore = null;
            Bytes signature = Bytes.EMPTY;
            // Reading stops when no bytes remain, or when a tag cannot be read completely, since
            // no field is required.
            while (input.hasRemaining()) {
                final int tag;
                try{
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We have reached the end of the stream. It is possible that we couldn't
                    // get the last required field because we ran out of data. Fortunately, we don't
                    // actually require anything in PBJ (since we aren't requiring lists)
                    break;
                }

                // The low three bits hold the wire type, so tag 10 gives field 1 and tag 18 gives
                // field 2, both with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = EventHeaderSchema.getField(field);
                // The switch matches the full tag, so a known field number arriving with a
                // different wire type falls to default and is rejected there.
                switch (tag) {
                    case EVENT_CORE_FIELD_TAG -> {
                        final EventCore value;
                        
                        final int messageLength = input.readVarInt(false);
                        // A zero-length event core becomes EventCore.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0){
                                value = EventCore.DEFAULT;
                            } else {
                                if (messageLength > 2097152) throw new ParseException(
                                "event_core size "+messageLength+" is greater than max 2097152");
                            // The outer limit is saved so the nested parser can be confined to
                            // exactly messageLength bytes and the outer bound restored afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit, e.g. position 100 plus
                                // length 50 against limit 120, is rejected before any read.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EventCore.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                // The nested parser must end exactly at the sub-message's end; a
                                // mismatch means the length prefix and content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even on failure, so the enclosing message's bound is
                                // never left narrowed.
                                input.limit(limitBefore);
                            }
                            }
                        // A repeated event core field replaces the earlier one rather than merging
                        // with it.
                        eventCore = value;
                    }
                    case SIGNATURE_FIELD_TAG -> {
                        final Bytes value;
                        // The signature length is capped at the same 2097152 bytes as the event
                        // core.
                        value = ProtoParserTools.readBytes(input, 2097152L);
                        signature = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types above 5 are
                        // undefined.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        else if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        else if (fieldDef == null) {
                            // Unknown fields are an error in strict mode; otherwise they are
                            // skipped by wire type so the following tags stay aligned.
                            if (strictMode) {
                                // If we do not skip this field, we can't be certain that the rest of the parsing will be correct.
                                throw new UnknownFieldException(field);
                            } else {
                                // Skip the field.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reached only when the field number is known but its tag did not
                            // match any case.
                            throw new IOException("Bad tag ["+ tag +"], field ["+ field +"] wireType ["+ wireType + "]");
                        }
                    }
                }
            }
            return new EventHeader(eventCore, signature);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as is, so it is not wrapped twice.
            if(anyException instanceof ParseException pe) throw pe;
            else throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     * @param data
     * @param out
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(@NonNull final EventHeader data, @NonNull final WritableSequentialData out) throws IOException {
         
        // The event core is written before the signature, matching the field order measureRecord
        // sizes; its measure function supplies the length prefix ahead of the body.
        ProtoWriterTools.writeMessage(out, EventHeaderSchema.EVENT_CORE, data.eventCore(),
            EventCore.PROTOBUF::write, EventCore.PROTOBUF::measureRecord);
         
        ProtoWriterTools.writeBytes(out, EventHeaderSchema.SIGNATURE, data.signature(), true);
    }

    /**
     * Returns the number of bytes one EventHeader occupies in the input.
     * @param input
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses from the current position, so the input is left advanced past the record and the
        // byte count is the distance moved.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     * @param data
     */
    @Override
    public int measureRecord(final EventHeader data) {
        // Must sum the same fields with the same arguments as write, or the length prefixes an
        // enclosing message writes from it will be wrong.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(EventHeaderSchema.EVENT_CORE, data.eventCore(),
            EventCore.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(EventHeaderSchema.SIGNATURE, data.signature(), true);
        return size;
    }
    /**
     * {@inheritDoc}
     * @param item
     * @param input
     */
    @Override
    public boolean fastEquals(@NonNull final EventHeader item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // TODO: Could optimize this to avoid a full parse and directly compare!!!
        return item.equals(parse(input));
    }
    /**
     * Each tag is (field number << 3) | wire type 2: (1 << 3) | 2 = 10 for the event core and (2
     * << 3) | 2 = 18 for the signature.
     */
    private static final int EVENT_CORE_FIELD_TAG = 10;
    private static final int SIGNATURE_FIELD_TAG = 18;
}
