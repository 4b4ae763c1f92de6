package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf codec for {@link SignatureMap}, a message with no known fields: every field is unknown.
 */
public final class SignatureMapProtoCodec implements Codec<SignatureMap> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public SignatureMap parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final int wireType = tag & 7;
                if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                if (strictMode) throw new UnknownFieldException(field);
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
            }
            return SignatureMap.DEFAULT;
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final SignatureMap data, @NonNull final WritableSequentialData out) throws IOException {
        // no fields to write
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
    public int measureRecord(final SignatureMap data) {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final SignatureMap item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
