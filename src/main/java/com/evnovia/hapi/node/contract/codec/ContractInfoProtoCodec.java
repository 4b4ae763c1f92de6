package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.hapi.node.contract.schema.ContractInfoSchema;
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
 * Protobuf codec for {@link ContractInfo}.
 */
public final class ContractInfoProtoCodec implements Codec<ContractInfo> {

    @Override
    @NonNull
    public ContractInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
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
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (ContractInfoSchema.getField(field) != null) {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }
            return new ContractInfo();
        } catch (final Exception e) {
            if (e instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(e);
        }
    }

    @Override
    public void write(@NonNull final ContractInfo data, @NonNull final WritableSequentialData out) throws IOException {
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(@NonNull final ContractInfo data) {
        int size = 0;
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final ContractInfo item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
