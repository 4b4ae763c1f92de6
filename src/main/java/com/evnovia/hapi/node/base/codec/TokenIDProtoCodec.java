package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.TokenIDSchema;
import com.evnovia.pbj.runtime.Codec;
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
 * Protobuf codec implementation for the {@link TokenID} model object. The purpose of this codec
 * is to provide parsing and serialization for instances of the model class. Applications in general should not
 * have to use this directly, all normal use will be through {@link com.evnovia.pbj.runtime.Codec} APIs.
 *
 */
public final class TokenIDProtoCodec implements Codec<TokenID> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TokenID parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // TokenID has no nested messages, but a negative depth is still rejected here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields missing from the input keep these 0 values.
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            long temp_tokenNum = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final var field = tag >>> 3;
                final var fieldDefinition = TokenIDSchema.getField(field);
                switch (tag) {
                    // Tags 0x8, 0x10 and 0x18 are fields 1, 2 and 3 with wire type 0 (varint). If
                    // a field appears more than once, the last value read wins.
                    case 0x8: {
                        // field TokenID.shardNum of type int64
                        final var value = ProtoParserTools.readInt64(input);
                        temp_shardNum = value;
                    }
                    break;
                    case 0x10: {
                        // field TokenID.realmNum of type int64
                        final var value = ProtoParserTools.readInt64(input);
                        temp_realmNum = value;
                    }
                    break;
                    case 0x18: {
                        // field TokenID.tokenNum of type int64
                        final var value = ProtoParserTools.readInt64(input);
                        temp_tokenNum = value;
                    }
                    break;
                    default: {
                        // Fields 1 to 3 sent with any other wire type land here and fail with "Bad
                        // tag" instead of being skipped.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields fail in strict mode. Otherwise they are skipped, with
                        // 2097152 passed to skipField as the size cap.
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new TokenID(temp_shardNum, temp_realmNum, temp_tokenNum);
        } catch (Exception anyException) {
            // Non-ParseException failures are wrapped, so ParseException is the only checked
            // exception callers see.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenID data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order. measureRecord must use the same fields and
        // flags, or its size will not match the bytes written.
        ProtoWriterTools.writeLong(out, TokenIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, TokenIDSchema.REALM_NUM, data.realmNum(), true);
        ProtoWriterTools.writeLong(out, TokenIDSchema.TOKEN_NUM, data.tokenNum(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long START = input.position();
        parse(input);
        final long END = input.position();
        // The consumed span is a long narrowed to int.
        return (int) (END - START);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenID data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(TokenIDSchema.SHARD_NUM, data.shardNum(), true);
        size += ProtoWriterTools.sizeOfLong(TokenIDSchema.REALM_NUM, data.realmNum(), true);
        size += ProtoWriterTools.sizeOfLong(TokenIDSchema.TOKEN_NUM, data.tokenNum(), true);
        return size;
    }

    /**
     * Checks equality between the model object and the data read from the input, by parsing the object
     * from the input and then comparing them in memory.
     *
     * @param item  The item to be compared for equality
     * @param input the data to compare to
     * @return true if the object and the data are equal.
     */
    @Override
    public boolean fastEquals(@NonNull final TokenID item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed, so the bytes are consumed and malformed data throws instead
        // of returning false.
        return item.equals(parse(input));
    }
}
