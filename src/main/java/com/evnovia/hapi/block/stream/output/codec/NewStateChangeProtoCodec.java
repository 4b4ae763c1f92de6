package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.NewStateType;
import com.evnovia.hapi.block.stream.output.schema.NewStateChangeSchema;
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

/**
 * Protobuf Codec for the NewStateChange model object.
 * Will not read or write unknown fields.
 */
public final class NewStateChangeProtoCodec implements Codec<NewStateChange> {

    /**
     * Default constructor
     */
    public NewStateChangeProtoCodec() {
    }

    /**
     * Parses a NewStateChange object from the provided data.
     *
     * @param input The <code>ReadableSequentialData</code> containing the serialized data.
     * @param strictMode If true, unknown fields cause a parse failure; otherwise they are skipped.
     * @param maxDepth The maximum depth allowed for nested structures during parsing.
     * @return The parsed NewStateChange object.
     * @throws ParseException If parsing fails.
     */
    @Override
    @NonNull
    public NewStateChange parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejects a negative depth budget, which a parent message passes down once nesting has
        // gone too deep.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // An absent field 1 leaves ordinal 0, so an empty message and one holding an explicit
            // 0 parse to the same state type.
            NewStateType stateType = NewStateType.fromProtobufOrdinal(0);
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // We are at the end of our bytes and have read every field successfully.
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = NewStateChangeSchema.getField(field);
                switch (tag) {
                    // 0x8 is (1 << 3) | 0: field 1 with the varint wire type. Any other wire type
                    // for field 1 lands in default.
                    case 0x8 /*state_type == 1, O_VARINT*/:
                        NewStateType value = NewStateType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        // A repeated field 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        stateType = value;
                        break;
                    default:
                        // On default we will check the wire-type, check for unknown fields and throw exceptions.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, and wire types above 5 are undefined. The
                        // final else is reached by field 1 arriving with a non-varint wire type.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            // otherwise skip the unknown field
                            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                }
            }
            return new NewStateChange(stateType);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is, and anything else is wrapped, so callers only
            // handle ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a NewStateChange object to the provided output stream.
     *
     * @param data The NewStateChange object to write.
     * @param output The <code>WritableSequentialData</code> to write to.
     * @throws IOException If an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final NewStateChange data, @NonNull final WritableSequentialData output)
            throws IOException {
        // writeEnum and sizeOfEnum in measureRecord must agree byte for byte, so change them
        // together.
        ProtoWriterTools.writeEnum(output, NewStateChangeSchema.STATE_TYPE, data.stateType());
    }

    /**
     * Parses the input and returns the number of bytes that parsing consumed.
     *
     * @param inputData The data to determine the size for
     * @return The number of bytes read while parsing
     * @throws com.evnovia.pbj.runtime.ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData inputData) throws ParseException {
        final long startPos = inputData.position();
        // parse consumes everything up to the limit, so this counts all remaining bytes and moves
        // inputData's position.
        parse(inputData);
        return (int) (inputData.position() - startPos);
    }

    /**
     * The number of bytes this object would take up if it were written now.
     *
     * @param data The item to write
     * @return The number of bytes that writing this object to bytes or a stream would take
     */
    @Override
    public int measureRecord(final NewStateChange data) {
        int size = 0;
        // Must equal the byte count of write, because an enclosing message's length prefix is
        // built from it.
        size += ProtoWriterTools.sizeOfEnum(NewStateChangeSchema.STATE_TYPE, data.stateType());
        return size;
    }

    /**
     * Parses the input and tests whether the result equals the given item.
     *
     * @param item The data item to be compared to the serialized bytes in <code>input</code>.
     * @param input The input stream
     * @return True if <code>item</code> is equals to the serialized bytes in <code>input</code>.
     * @throws ParseException if parsing failed
     */
    @Override
    public boolean fastEquals(@NonNull final NewStateChange item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full parse and consumes the input; nothing is compared byte by byte.
        return item.equals(parse(input));
    }
}
