/*
 * Reads and writes ContractID in protobuf wire format: shard and realm numbers plus a one-of that
 * holds either a contract number or an EVM address as bytes. parse scans tags until the input is
 * exhausted, overwriting each local on every occurrence, and builds the record from them. write
 * and measureRecord go through the same fields in the same order and branch on the one-of kind.
 * measure and fastEquals both work by running parse over the input.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.schema.ContractIDSchema;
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
 * Protobuf codec for {@link ContractID}
 */
public final class ContractIDProtoCodec implements Codec<ContractID> {
    /**
     * This is the shared unset one-of value. parse starts the contract field from it and keeps it
     * when neither field 3 nor field 4 appears.
     */
    public static final OneOf<ContractID.ContractOneOfType> CONTRACT_UNSET = new OneOf<>(ContractID.ContractOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ContractID parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested level costs one unit of depth. A negative budget stops parsing before
        // anything is read.
        if (maxDepth <  0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // final data for object
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            OneOf<ContractID.ContractOneOfType> temp_contract = CONTRACT_UNSET;
            // loop till we reach end of stream
            while (input.hasRemaining()) {
                // read the field tag
                int tag;
                try {
                    // Running out of bytes where a tag would start is treated as the normal end of
                    // the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // acceptable end of stream
                }

                // get field number
                final var field = tag >>> 3;
                // The schema lookup runs for every tag but matters only in the default branch.
                // There it separates unknown fields from known ones that carry a wrong wire type.
                final FieldDefinition fieldDefinition = ContractIDSchema.getField(field);
                // figure out field object
                switch (tag) {
                    case 0b1000 -> {
                        // [0] shardNum field tag=1
                        final long value = ProtoParserTools.readInt64(input);
                        temp_shardNum = value;
                    }
                    case 0b10000 -> {
                        // [0] realmNum field tag=2
                        final long value = ProtoParserTools.readInt64(input);
                        temp_realmNum = value;
                    }
                    // Tag 24 is field 3 as a varint. This case and the evmAddress case both
                    // replace the one-of, so the later of the two in the input wins.
                    case 0b11000 -> {
                        // [0] contractNum field tag=3
                        final long value = ProtoParserTools.readInt64(input);
                        temp_contract = new OneOf<>(ContractID.ContractOneOfType.CONTRACT_NUM, value);
                    }
                    case 0b100010 -> {
                        // [0] evmAddress field tag=4
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        temp_contract = new OneOf<>(ContractID.ContractOneOfType.EVM_ADDRESS, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 never occurs in valid protobuf encoding, so it is an
                        // error even in non-strict mode.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Only wire types 0 to 5 exist. Anything higher gives no way to know how
                        // many bytes to skip.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // if we don't recognize the field, then we can skip it if not strict
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip unknown field in non-strict mode
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024);
                                continue;
                            }
                        } else {
                            // The schema knows this field number, yet its tag matched no case, so
                            // the wire type is wrong for it.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the object
            return new ContractID(
                temp_shardNum,
                temp_realmNum,
                temp_contract
            );
        } catch (Exception anyException) {
            // A ParseException is kept as thrown and everything else is wrapped, such as an
            // IOException from the default branch.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ContractID data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, ContractIDSchema.SHARD_NUM,
            data.shardNum(), true);
        ProtoWriterTools.writeLong(out, ContractIDSchema.REALM_NUM,
            data.realmNum(), true);
        // Shard and realm are always passed to the writer. Of the one-of, only the branch for the
        // current kind writes, and an unset one-of writes nothing.
        if (data.contract().kind() == ContractID.ContractOneOfType.CONTRACT_NUM) {
            ProtoWriterTools.writeLong(out, ContractIDSchema.CONTRACT_NUM,
                (long)data.contract().as(), true);
        }
        if (data.contract().kind() == ContractID.ContractOneOfType.EVM_ADDRESS) {
            ProtoWriterTools.writeBytes(out, ContractIDSchema.EVM_ADDRESS,
                (RandomAccessData)data.contract().as(), true);
        }
    }

    /**
     * Measures the number of bytes one message takes in the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The position before and after a full parse gives the encoded length, which is cast to
        // int.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(final ContractID data) {
        // This sums the same fields and one-of branch as write, so the size stays consistent with
        // what write emits.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(ContractIDSchema.SHARD_NUM,
            data.shardNum(), true);
        size += ProtoWriterTools.sizeOfLong(ContractIDSchema.REALM_NUM,
            data.realmNum(), true);
        if (data.contract().kind() == ContractID.ContractOneOfType.CONTRACT_NUM) {
            size += ProtoWriterTools.sizeOfLong(ContractIDSchema.CONTRACT_NUM, (long)data.contract().as(), true);
        }
        if (data.contract().kind() == ContractID.ContractOneOfType.EVM_ADDRESS) {
            size += ProtoWriterTools.sizeOfBytes(ContractIDSchema.EVM_ADDRESS, (RandomAccessData)data.contract().as(), true);
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("AutoBoxing")
    @Override
    public boolean fastEquals(@NonNull final ContractID item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The input is parsed in full and compared with equals, so the input is consumed as a side
        // effect.
        return item.equals(parse(input));
    }
}
