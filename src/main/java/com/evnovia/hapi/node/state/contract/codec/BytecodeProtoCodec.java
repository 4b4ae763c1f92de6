/*
 * Converts a Bytecode record, which holds a single bytes field, to and from protobuf wire format.
 * The parse method scans the tags until the input ends, keeps the last field-1 payload it sees,
 * and skips or rejects every other tag depending on strict mode and the schema. The write and
 * measureRecord methods each handle that one field with the same flag, so they stay in agreement.
 * The measure and fastEquals methods both work by running a full parse.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.schema.BytecodeSchema;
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

public final class BytecodeProtoCodec implements Codec<Bytecode> {
    @NonNull
    @Override
    public Bytecode parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This codec has no nested messages, but the depth budget is still checked, so a caller
        // that has already used up its budget gets the same failure here as anywhere else.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If field 1 never appears, the code is empty rather than null.
            Bytes code = Bytes.EMPTY;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // There are no more fields
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = BytecodeSchema.getField(field);
                // Tag 10 is field 1 with wire type 2. The payload is capped at 2097152 bytes, and
                // if the field repeats, the last value wins.
                switch (tag) {
                    case 10: {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        code = value;
                    }
                    break;
                    default:
                        final int wireType = tag & 0x07;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field the schema does not know about fails in strict mode and is
                        // skipped otherwise. A known field with the wrong wire type, such as tag 8
                        // (field 1, wire type 0), falls through to the "Bad tag" error.
                        if (fieldDef == null) {
                            if (strictMode) {
                                // When parsing in STRICT mode we will actually fail on unknown fields.
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            return new Bytecode(code);
        } catch (final Exception anyException) {
            // Any exception that is not already a ParseException, including an IOException thrown
            // above, is wrapped in a ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final Bytecode data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, BytecodeSchema.CODE, data.code(), true);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long initPos = input.position();
        // This measures by parsing, so it costs a full decode and leaves the input advanced past
        // the record.
        parse(input);
        return (int) (input.position() - initPos);
    }

    @Override
    public int measureRecord(final Bytecode data) {
        int size = 0;
        // This must stay in step with write: same field and same flag.
        size += ProtoWriterTools.sizeOfBytes(BytecodeSchema.CODE, data.code(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final Bytecode item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The record is fully parsed and then compared, which consumes the input.
        return item.equals(parse(input));
    }
}
