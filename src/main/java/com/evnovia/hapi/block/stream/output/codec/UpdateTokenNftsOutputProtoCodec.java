package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateTokenNftsOutput;
import com.evnovia.hapi.block.stream.output.schema.UpdateTokenNftsOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/** Protobuf Codec for {@link UpdateTokenNftsOutput}. */
public final class UpdateTokenNftsOutputProtoCodec implements Codec<UpdateTokenNftsOutput> {
    /**
    * Parses an object from a {@link ReadableSequentialData} input. The 
    * input is assumed to be in the protobuf format and serial encoding.
    *
    * @param input The input to read from. It is assumed to have protobuf 
    * serial encoding. Cannot be null or unreadable. If it can
    * be read, is it presumed to be a valid protobuf encoding.
    * Upon return, the {@code input} has been advanced such that
    * the bytes of the value have been consumed.
    * @param strictMode When {@code true}, the strictest form of parsing
    * is performed.
    * @param maxDepth A guard for against stack overflow. For basic
    * types, depth is ignored. For messages, the depth is -1 of the
    * previous depth. If the depth becomes negative, the parsing
    * stops and a ParseException is thrown.
    * @return A fully parsed UpdateTokenNftsOutput object.
    * @throws ParseException If the parsing fails. Reasons for failure include
    * encountering an unknown field when strictMode is true, invalid protobuf, or
    * if the max_depth is passed.
    */
    @Override
    @NonNull
    public UpdateTokenNftsOutput parse(@NonNull ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked before any byte is read, so a negative depth fails even on empty input and
        // leaves the input position unchanged.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Read all fields from input
        try {
            // An empty input never enters the loop and yields the default message.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Hitting end of stream while reading a tag ends the message normally instead
                    // of failing; the false flag reads the tag as a plain varint with no zigzag
                    // decoding.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A protobuf tag is the field number shifted left three bits plus a three-bit wire
                // type, so tag 10 gives field 1, wire type 2. The unsigned shift keeps the field
                // number non-negative.
                final int fieldNum = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition field = UpdateTokenNftsOutputSchema.getField(fieldNum);
                // The switch has no cases, so every tag takes the default branch.
                switch (tag) {
                    default: {
                        // Wire types above fixed-32, that is 6 and 7, are undefined in protobuf
                        // and are rejected below.
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        // Protobuf field numbers start at 1, so field 0 means the bytes are not a
                        // valid tag.
                        if (fieldNum == 0) throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        // Validate the wire type
                        if (wireType > ProtoConstants.WIRE_TYPE_FIXED_32_BIT.ordinal()) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field, either throw an exception or skip
                        if (field == null) {
                            // Strict mode rejects any field the schema does not know instead of
                            // skipping it.
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            // 2097152 is 2 × 1024 × 1024; it is passed to skipField as the size
                            // limit for the skipped field.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            // Leaves only the switch; the loop carries on with the next tag.
                            break;
                        } else {
                            // With no cases in the switch, a field the schema does recognize also
                            // lands here and is rejected.
                            throw new java.io.IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Always a fresh default instance; skipped fields carry no data into it.
            return new UpdateTokenNftsOutput();
        } catch (Exception anyException) {
            // A ParseException passes through as is; any other failure, including the IOExceptions
            // above, is wrapped so callers only ever see ParseException.
            if (anyException instanceof ParseException p)  throw p;
            // Wrap any other failure in a PBJ ParseException
            throw new ParseException(anyException);
        }
    }


    /**
     * Writes a UpdateTokenNftsOutput to the protobuf output stream. The message has no fields,
     * so nothing is written.
     *
     * @param data The object to write to the protobuf stream. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException If there is an I/O error during the write operation
     */
    @Override
    public void write(@NonNull final UpdateTokenNftsOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
    }

   /**
    * Measures how many bytes it would take to represent this object in protobuf, including all key/length
    * bytes for all non-default fields.
    *
    * @param data The object to get the protobuf encoded length of.
    * @return The number of bytes required to represent this object in protobuf.
    */
    @Override
    public int measureRecord(UpdateTokenNftsOutput data) {
        // The message has no fields, so the encoded size is always 0, matching write emitting
        // nothing.
        int size = 0;
        return size;
    }

    /**
    * Measures an object from a ReadableSequentialData input. The 
    * input is assumed to be in the protobuf format and serial encoding,
    * however, no strict data checking is performed.<br>
    * This method is effectively the same as calling {@link #parse} on the
    * input and measuring the consumed bytes.
    *
    * @param input The input to read from. It is assumed to have protobuf 
    * serial encoding. Cannot be null or unreadable. If it can
    * be read, is it presumed to be a valid protobuf encoding.
    * Upon return, the {@code input} has been advanced such that
    * the bytes of the value have been consumed.
    * @return The number of bytes measured in the input.
    * @throws ParseException If the parsing fails.
    */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is how far the position moves while parsing.
        long start = input.position();
        // Advances the input past the message; a parse failure propagates and no count is
        // returned.
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }


    /**
     * Compares the given object with the object encoded in the input. The message has no fields,
     * so this method just parses the input and returns {@code item.equals(parsedObject)}.
     *
     * @param item the object to compare. This is some expected value.
     * @param input the data from the wire that should match!
     * @return {@code true} if the objects are equal; {@code false} otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull final UpdateTokenNftsOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parsing consumes the input and always produces a new default instance, so the result
        // rests on item.equals of that instance.
        return  item.equals(parse(input));
    }
}
