package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.AccountInfo;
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
 * Protobuf codec for AccountInfo, a message without known fields.
 */
public final class AccountInfoProtoCodec implements Codec<AccountInfo> {
    /** Reads to the limit: every field is unknown, refused in strict mode and skipped otherwise. */
    @Override
    public @NonNull AccountInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final int wireType = tag & 7;
                if (field == 0) {
                    throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                }
                if (wireType > 5) {
                    throw new IOException("Cannot understand wire_type of " + wireType);
                }
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
            }
            return AccountInfo.DEFAULT;
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** Writes nothing. */
    @Override
    public void write(@NonNull final AccountInfo data, @NonNull final WritableSequentialData out) throws IOException {}

    /** Bytes one message occupies in the input, found by parsing it. */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final AccountInfo data) {
        return 0;
    }

    @Override
    public boolean fastEquals(@NonNull final AccountInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
