/*
 * Converts MerkleSiblingHash values to and from protobuf wire bytes: a boolean in field 1 and a
 * byte string in field 2. parse reads tags until the input runs out, keeping the last value seen
 * for each field, with false and Bytes.EMPTY as starting values, and then builds the record. write
 * emits the two fields and measureRecord sums the sizes of the same two fields. measure and
 * fastEquals both reuse parse, so they advance the input from its current position just as parsing
 * does.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.block.stream.schema.MerkleSiblingHashSchema;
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
 * Codec to read, write, measure and perform fast equality checks for
 * {@link MerkleSiblingHash}.
 */
public final class MerkleSiblingHashProtoCodec implements Codec<MerkleSiblingHash> {

    /**
     * Reads tag/value pairs until nothing remains or a tag cannot be read; absent fields keep
     * their defaults and a repeated field overwrites the earlier value.
     */
    @NonNull
    @Override
    public MerkleSiblingHash parse(final @NonNull ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Callers pass maxDepth - 1 for each nested message, so a negative value means the nesting
        // limit has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            boolean temp_is_first = false;
            Bytes temp_sibling_hash = Bytes.EMPTY;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag ends the message instead of failing
                    // the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A protobuf tag holds the field number above the three low wire-type bits; for
                // example, tag 0x12 gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = MerkleSiblingHashSchema.getField(field);
                switch (tag) {
                    // 0x8 is field 1 as a varint. Because the switch matches the whole tag, a
                    // known field sent with another wire type falls through to the default branch.
                    case 0x8 -> { // is_first
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_is_first = value;
                    }
                    case 0x12 -> { // sibling_hash
                        // 0x12 is field 2, length-delimited, and its value is read under a
                        // 2097152-byte cap.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_sibling_hash = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only fields missing from the schema may be skipped, and only outside
                        // strict mode. A schema field that reaches this point came with an
                        // unexpected wire type and is rejected.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new MerkleSiblingHash(temp_is_first, temp_sibling_hash);
        } catch (final Exception anyE) {
            // A ParseException passes through unchanged, while any other failure, including the
            // IOExceptions above, is wrapped in one.
            if (anyE instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyE);
        }
    }

    @Override
    public void write(final @NonNull MerkleSiblingHash data, final @NonNull WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBoolean(
                out, MerkleSiblingHashSchema.IS_FIRST, data.isFirst(), true);
        ProtoWriterTools.writeBytes(
                out, MerkleSiblingHashSchema.SIBLING_HASH, data.siblingHash(), true);
    }

    /**
     * A fast measurement of the number of bytes needed to represent the message using this codec.
     *
     * @param input to be measured
     * @return number of bytes it would take to represent this in bytes
     * @throws ParseException if the input cannot be parsed
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // The result is the number of bytes parse consumed from the starting position, and the
        // input is left advanced past them.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final MerkleSiblingHash data) {
        // This must use the same schema entries and flags as write, or the computed size will not
        // match the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfBoolean(
                MerkleSiblingHashSchema.IS_FIRST, data.isFirst(), true);
        size += ProtoWriterTools.sizeOfBytes(
                MerkleSiblingHashSchema.SIBLING_HASH, data.siblingHash(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(final @NonNull MerkleSiblingHash item, final @NonNull ReadableSequentialData input)
            throws ParseException {
        // There is no shortcut here: the input is fully parsed and then compared with equals.
        return item.equals(this.parse(input));
    }
}
