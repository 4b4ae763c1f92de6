/*
 * Decodes and encodes a ThresholdSignature whose only field, number 2, holds a nested
 * SignatureList. parse reads the input tag by tag and passes the bytes of field 2 to
 * SignatureList.PROTOBUF under a temporarily narrowed limit. Any other field is skipped or
 * rejected depending on strictMode. write and measureRecord both go through the SIGS schema entry
 * and SignatureList.PROTOBUF, so the size that measureRecord reports must describe exactly what
 * write emits. measure and fastEquals are both built on parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.ThresholdSignature;
import com.evnovia.hapi.node.base.schema.ThresholdSignatureSchema;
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
 * Protobuf codec for {@link ThresholdSignature} messages.
 */
public final class ThresholdSignatureProtoCodec implements Codec<ThresholdSignature> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ThresholdSignature parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse is given maxDepth - 1, so a negative value means the chain of nested
        // messages went deeper than the caller allowed; the check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null if field 2 never appears; if it appears twice, the later occurrence
            // replaces the earlier one instead of merging with it.
            SignatureList sigs = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // If the first tag cannot be read, we are at the end of the input.
                    break;
                }
                // A tag is the field number shifted left by three over a three-bit wire type, so
                // tag 18 gives field 2 with wire type 2 (length-delimited), the only pairing the
                // switch accepts for it.
                final int field = tag >>> 3;
                FieldDefinition f = ThresholdSignatureSchema.getField(field);
                switch (tag) {
                    // field 2 (sigs), length-delimited nested message
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero length is an empty nested message and maps to
                        // SignatureList.DEFAULT without calling the nested parser.
                        if (messageLength == 0) {
                            sigs = SignatureList.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("sigs size " + messageLength + " is greater than max 2097152");
                            }
                            // The nested parse may see only its own bytes: with startPos 40 and
                            // length 12 the limit becomes 52, the nested loop stops there, and the
                            // finally block restores the outer limit even when the nested parse
                            // throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before the
                                // limit is moved, so the limit is never widened beyond what the
                                // caller set.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                sigs = SignatureList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parse stops anywhere other than exactly startPos +
                                // messageLength, the field is treated as malformed; the outer
                                // catch turns this into a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Any tag other than 18 lands here. A field number the schema knows but with
                    // the wrong wire type, such as tag 17 (field 2, wire type 1), reaches the
                    // final else and fails.
                    default -> {
                        // We are handling an unknown field.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 fit in three bits but are not defined by protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // In lenient mode an unrecognised field is stepped over according to
                            // its wire type, with 2097152 as the size cap, so that later fields
                            // can still be read.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new ThresholdSignature(sigs);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException e) {
                throw e;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ThresholdSignature item, @NonNull final WritableSequentialData out) throws IOException {
        // The nested codec's measureRecord is passed alongside write because a length-delimited
        // field needs the body size as well as the body.
        ProtoWriterTools.writeMessage(out, ThresholdSignatureSchema.SIGS, item.sigs(), SignatureList.PROTOBUF::write, SignatureList.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the change in position across one parse, narrowed to int; a parse failure
        // propagates and no size is returned.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final ThresholdSignature record) {
        // Has to mirror write field for field; if a field is added to write but not here, callers
        // sizing buffers from this value get a wrong count.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ThresholdSignatureSchema.SIGS, record.sigs(), SignatureList.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ThresholdSignature item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole message and relies on equals, so malformed input throws ParseException
        // instead of returning false.
        return item.equals(this.parse(input));
    }
}
