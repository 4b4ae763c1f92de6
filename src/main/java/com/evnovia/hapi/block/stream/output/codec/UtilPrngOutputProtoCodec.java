package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
import com.evnovia.hapi.block.stream.output.schema.UtilPrngOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Generated codec for UtilPrngOutput
 */
@SuppressWarnings("DanglingJavadoc")
public final class UtilPrngOutputProtoCodec implements Codec<UtilPrngOutput> {
    /**
     * Reads a UtilPrngOutput. The entropy oneof holds either prng_bytes or prng_number.
     */
    @NonNull
    @Override
    public UtilPrngOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth budget fails before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting at ENTROPY_UNSET means a message with neither field yields kind UNSET,
            // never a null entropy.
            OneOf<UtilPrngOutput.EntropyOneOfType> temp_entropy = UtilPrngOutputProtoCodec.ENTROPY_UNSET;
            int field;
            while (input.hasRemaining()) {
                final int tag; // Read the tag and break if we are at the end of the stream
                try {
                    tag = input.readVarInt(false);
                } // We might get an EOFException here which we will just ignore and return what
                // we have
                catch (EOFException e) {
                    // Input ending inside a tag stops parsing and returns what was gathered so
                    // far.
                    break;
                }
                // Determine the field
                field = tag >>> 3;
                // A null f means the schema has no such field number, and that chooses between
                // skipping and failing below.
                final FieldDefinition f = UtilPrngOutputSchema.getField(field);
                // Now we switch on that field
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2: (1 << 3) | 2.
                    case 10: // Field 1 and type LENGTH_DELIMITED
                    {
                        // Field prng_bytes of type BYTES -- Only set if this is the case
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        // Each oneof field replaces what came before, so when both appear the last
                        // one in the input wins.
                        temp_entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_BYTES, value);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0: (2 << 3) | 0.
                    case 16: // Field 2 and type VARINT
                    {
                        // Field prng_number -- Only set if this is the case
                        final int value = ProtoParserTools.readUint32(input);
                        temp_entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER, value);
                        break;
                    }
                    default: {
                        // No codec for parsing a field was found. This is to be expected in two situations:
                        // 1. The field is field ZERO, which isn't a field, it is a terminator
                        // 2. The field is an unknown field and we should either skip it (or fail if strict)

                        final int wireType = tag & 7;
                        // Field 0 is invalid protobuf and fails even outside strict mode.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Only wire types 0 to 5 exist, so 6 and 7 cannot be skipped.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Outside strict mode unknown fields are skipped, and the limit bounds
                            // a skipped field's size.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            break;
                        } else {
                            // A known field number arrived with a wire type other than the one its
                            // case expects.
                            final String message = "Bad tag [" + tag + "], field ["
                                    + field + "] wireType ["
                                    + wireType + "]";
                            throw new IOException(message);
                        }
                    }
                }
            }
            // We are done reading, so we assemble all the pieces into the constructed record
            return new UtilPrngOutput(temp_entropy);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and other exceptions are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final UtilPrngOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The kinds are exclusive, so at most one field is written, and UNSET writes nothing.
        if (data.entropy().kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES) {
            // write oneof field prng_bytes
            ProtoWriterTools.writeBytes(out, UtilPrngOutputSchema.PRNG_BYTES, (RandomAccessData) data.entropy().as(), true);
        }
        if (data.entropy().kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER) {
            // write oneof field prng_number
            ProtoWriterTools.writeInteger(out, UtilPrngOutputSchema.PRNG_NUMBER, (Integer) data.entropy().as(), true);
        }
    }

    /**
     * Returns the number of bytes used to write the object in protobuf format. This is the same as the following:
     *
     * <code>
     *     Bytes serializedBytes = UtilPrngOutput.PROTOBUF.toBytes(this);
     *     int protoLength = Math.toIntExact(serializedBytes.length());
     * </code>
     *
     * @param input the data to parse
     * @return length of the object in bytes in protobuf format
     * @throws ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes consumed by a full parse, skipped fields included. Input ends up past
        // the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record size, in its protobuf wire format, and the result may be used for caching the size for later
     * reuse.
     *
     * @param data a non-null instance of the item
     * @return record size in protobuf bytes
     */
    @Override
    public int measureRecord(UtilPrngOutput data) {
        int size = 0;
        // This must mirror write branch for branch, or cached sizes will disagree with the bytes
        // written. Example: 48 prng bytes cost 1 tag byte + 1 length byte + 48 = 50.
        if (data.entropy().kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES) {
            // size oneof field prng_bytes
            size += ProtoWriterTools.sizeOfBytes(UtilPrngOutputSchema.PRNG_BYTES, (RandomAccessData) data.entropy().as(), true);
        }
        // Example: prng_number 5 costs 1 tag byte + 1 varint byte = 2.
        if (data.entropy().kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER) {
            // size oneof field prng_number
            size += ProtoWriterTools.sizeOfInteger(UtilPrngOutputSchema.PRNG_NUMBER, (Integer) data.entropy().as(), true);
        }
        // Return the size
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final UtilPrngOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the full input and compares records, so it consumes input and can throw
        // ParseException.
        return item.equals(parse(input));
    }

    /**
     * Constant for the unset case for the entropy oneof
     */
    public static final OneOf<UtilPrngOutput.EntropyOneOfType> ENTROPY_UNSET =
            new OneOf<>(UtilPrngOutput.EntropyOneOfType.UNSET, null);
}
