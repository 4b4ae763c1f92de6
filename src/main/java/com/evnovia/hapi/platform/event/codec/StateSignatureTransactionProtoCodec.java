/*
 * Reads and writes StateSignatureTransaction in binary protobuf form. parse loops over tag/value
 * pairs until the input runs out. It matches whole tags, meaning field number plus wire type,
 * against the three known fields; any other tag is either rejected or skipped. write and
 * measureRecord make the same three schema-driven calls, so the size they report matches the bytes
 * written. measure and fastEquals both work by running a full parse.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.platform.event.schema.StateSignatureTransactionSchema;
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

/**
 * Codec for reading and writing a StateSignatureTransaction object to and from binary protobuf format.
 */
public final class StateSignatureTransactionProtoCodec implements Codec<StateSignatureTransaction> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public StateSignatureTransaction parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejects a call whose nesting budget is already exhausted; the enclosing parser passes
        // its own maxDepth minus one.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long round = 0;
            Bytes signature = Bytes.EMPTY;
            Bytes hash = Bytes.EMPTY;
            // The message ends where the readable input ends. A caller that embeds it must first
            // narrow the input's limit to the message length.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing it.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Under protobuf's tag layout, the field number sits above the low three wire-type
                // bits; for example, tag 26 gives field 3 with wire type 2.
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition fieldDef = StateSignatureTransactionSchema.getField(field);
                // The switch is on the whole tag, so a known field sent with the wrong wire type
                // falls through to default, where fieldDef is non-null and the input is rejected.
                switch (tag) {
                    // Tag 8 is field 1 as a varint. Tags 18 and 26 are fields 2 and 3, each
                    // length-delimited.
                    case 8 -> round = ProtoParserTools.readInt64(input);
                    // 2097152 is passed as the largest byte length accepted for this field; the
                    // same bound applies to hash.
                    case 18 -> signature = ProtoParserTools.readBytes(input, 2097152);
                    case 26 -> hash = ProtoParserTools.readBytes(input, 2097152);
                    default -> {
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        // Protobuf never uses field number 0, so such a tag means the bytes are
                        // corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines no wire type above 5, and ProtoConstants.get would have
                        // nothing to map it to.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field number with an unexpected wire type counts as a bad
                        // encoding, not an unknown field, so it fails even in lenient mode.
                        if (fieldDef != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        // In lenient mode the unknown field's value is skipped according to its
                        // wire type, so data carrying extra fields still parses.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }
            return new StateSignatureTransaction(round, signature, hash);
        } catch (final Exception anyException) {
            // Errors already in ParseException form pass through; IOExceptions and others are
            // wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final StateSignatureTransaction data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending number 1, 2, 3. measureRecord sizes exactly these calls
        // with the same flags, and an enclosing writer relies on it when it prefixes this message
        // with its length.
        ProtoWriterTools.writeLong(out, StateSignatureTransactionSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeBytes(out, StateSignatureTransactionSchema.SIGNATURE, data.signature(), true);
        ProtoWriterTools.writeBytes(out, StateSignatureTransactionSchema.HASH, data.hash(), true);
    }

    /** {@inheritDoc} */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size comes from parsing and measuring how far the position moved; for example, a
        // start of 10 and an end of 42 give 32. The input is left consumed.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final StateSignatureTransaction data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(StateSignatureTransactionSchema.ROUND, data.round(), true);
        size += ProtoWriterTools.sizeOfBytes(StateSignatureTransactionSchema.SIGNATURE, data.signature(), true);
        size += ProtoWriterTools.sizeOfBytes(StateSignatureTransactionSchema.HASH, data.hash(), true);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final StateSignatureTransaction item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The comparison decodes the whole input and uses record equality, so it costs a full
        // parse and advances the input.
        return item.equals(parse(input));
    }
}
