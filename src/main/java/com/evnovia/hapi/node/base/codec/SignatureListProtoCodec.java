package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Signature;
import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.schema.SignatureListSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link SignatureList}
 */
public final class SignatureListProtoCodec implements Codec<SignatureList> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public SignatureList parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Signature> sigs = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SignatureListSchema.getField(field);
                switch (tag) {
                    case 10 -> {
                        // field 1 (sigs), one length-delimited Signature per entry
                        final int messageLength = input.readVarInt(false);
                        final Signature value;
                        if (messageLength == 0) {
                            value = Signature.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("sigs size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Signature.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        sigs = ProtoParserTools.addToList(sigs, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition != null) {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) throw new UnknownFieldException(field);
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }
            return new SignatureList(sigs);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final SignatureList data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessageList(out, SignatureListSchema.SIGS, data.sigs(),
                Signature.PROTOBUF::write, Signature.PROTOBUF::measureRecord);
    }

    /** Parses one message and returns the number of bytes it took. */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final SignatureList data) {
        return ProtoWriterTools.sizeOfMessageList(SignatureListSchema.SIGS, data.sigs(), Signature.PROTOBUF::measureRecord);
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final SignatureList item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
