package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.hapi.node.transaction.schema.UncheckedSubmitBodySchema;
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
 * Protobuf codec for {@link UncheckedSubmitBody}.
 */
public final class UncheckedSubmitBodyProtoCodec implements Codec<UncheckedSubmitBody> {

    @NonNull
    @Override
    public UncheckedSubmitBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes transactionBytes = Bytes.EMPTY;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = UncheckedSubmitBodySchema.getField(field);
                switch (tag) {
                    case 0x0a /* 1 bytes transactionBytes */ -> transactionBytes = ProtoParserTools.readBytes(input, 2097152L);
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new UncheckedSubmitBody(transactionBytes);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final UncheckedSubmitBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, UncheckedSubmitBodySchema.TRANSACTION_BYTES, data.transactionBytes(), true);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final UncheckedSubmitBody data) {
        return ProtoWriterTools.sizeOfBytes(UncheckedSubmitBodySchema.TRANSACTION_BYTES, data.transactionBytes(), true);
    }

    @Override
    public boolean fastEquals(@NonNull final UncheckedSubmitBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
