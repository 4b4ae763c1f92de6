/*
 * Reads and writes BlockInfo records in protobuf wire format. parse reads tags until the input
 * runs out and stores each known field in a local. It parses each timestamp inside a limit
 * narrowed to its declared length, then builds the record at the end; measure and fastEquals both
 * reuse that parse. write emits the six fields in field-number order, and measureRecord adds up
 * the sizes of the same six fields with the same arguments, so the two must change together or the
 * computed size and the written bytes will disagree.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.schema.BlockInfoSchema;
import com.evnovia.pbj.runtime.Codec;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf Codec for BlockInfo model object. Uses the precompiled fast infrastructure for
 * protobuf parsing.
 */
@SuppressWarnings({"unused", "DuplicatedCode"})
public final class BlockInfoProtoCodec implements Codec<BlockInfo> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockInfo parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth
            )
            throws ParseException {
        // Each nested timestamp is parsed with maxDepth - 1, so a negative budget means the
        // message nests deeper than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Locals start at the values an absent field leaves: 0, false, Bytes.EMPTY and null
            // timestamps; a field that appears twice overwrites the earlier value.
            long temp_last_block_number = 0;
            Timestamp temp_first_cons_time_of_last_block = null;
            Bytes temp_block_hashes = Bytes.EMPTY;
            Timestamp temp_cons_time_of_last_handled_txn = null;
            boolean temp_migration_records_streamed = false;
            Timestamp temp_first_cons_time_of_current_block = null;

            // The loop runs up to the input's current limit, which for a nested call is the end of
            // the sub-message set by the caller.
            while (input.hasRemaining()) {
                // read the field tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We are done with this object
                    break;
                }
                // parse out field number and wire type
                final int fieldNum = tag >>> 3;
                // The schema lookup is used only by the default branch, to tell unknown field
                // numbers from known ones that arrived with the wrong wire type.
                final var field = BlockInfoSchema.getField(fieldNum);
                // The switch matches the whole tag, the field number shifted left three bits plus
                // the wire type: 8 is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited
                // (2<<3|2), and 40 is field 5 as a varint (5<<3|0).
                switch(tag){
                    case 8: // field 1 = last_block_number
                        final long last_block_number = ProtoParserTools.readInt64(input);
                        temp_last_block_number = last_block_number;
                        break;
                    case 18: // field 2 = first_cons_time_of_last_block
                        final Timestamp first_cons_time_of_last_block;
                        final int firstConsTimeOfLastBlockLen = input.readVarInt(false);
                        // A zero-length timestamp becomes Timestamp.DEFAULT rather than null, so a
                        // field sent empty stays distinguishable from one that was absent.
                        if (firstConsTimeOfLastBlockLen == 0) {
                            first_cons_time_of_last_block = Timestamp.DEFAULT;
                        } else {
                            // The declared length is checked against the 2097152 cap before the
                            // limit is touched.
                            if (firstConsTimeOfLastBlockLen > 2097152) throw new ParseException("first_cons_time_of_last_block size " + firstConsTimeOfLastBlockLen + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // setup limit so we don't read passed this object
                                if (startPos + firstConsTimeOfLastBlockLen > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parse's hasRemaining loop
                                // stop at the end of this timestamp instead of running on into the
                                // following fields.
                                input.limit(startPos + firstConsTimeOfLastBlockLen);               
                                first_cons_time_of_last_block = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // verify we parsed the right number of bytes
                                if ((startPos + firstConsTimeOfLastBlockLen) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset the limit back to what it was before
                                input.limit(oldLimit);
                            }
                        }
                        temp_first_cons_time_of_last_block = first_cons_time_of_last_block;
                        break;
                    case 26: // field 3 = block_hashes
                        // block_hashes is read as one length-delimited value capped at 2097152,
                        // with no nested parse.
                        final Bytes block_hashes = ProtoParserTools.readBytes(input, 2097152L);
                        temp_block_hashes = block_hashes;
                        break;
                    case 34: // field 4 = cons_time_of_last_handled_txn
                        final Timestamp cons_time_of_last_handled_txn;
                        final int consTimeOfLastHandledTxnLen = input.readVarInt(false);
                        // Same steps as field 2: an empty length gives DEFAULT, otherwise cap
                        // check, narrowed limit, nested parse, position check and limit restore.
                        if (consTimeOfLastHandledTxnLen == 0) {
                            cons_time_of_last_handled_txn = Timestamp.DEFAULT;
                        } else {
                            if (consTimeOfLastHandledTxnLen > 2097152) throw new ParseException("cons_time_of_last_handled_txn size " + consTimeOfLastHandledTxnLen + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // setup limit so we don't read passed this object
                                if (startPos + consTimeOfLastHandledTxnLen > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + consTimeOfLastHandledTxnLen);               
                                cons_time_of_last_handled_txn = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // verify we parsed the right number of bytes
                                if ((startPos + consTimeOfLastHandledTxnLen) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset the limit back to what it was before
                                input.limit(oldLimit);
                            }
                        }
                        temp_cons_time_of_last_handled_txn = cons_time_of_last_handled_txn;
                        break;
                    case 40: // field 5 = migration_records_streamed
                        // Field 5 is read as a varint, matching tag 40.
                        final boolean migration_records_streamed = ProtoParserTools.readBool(input);
                        temp_migration_records_streamed = migration_records_streamed;
                        break;
                    case 50: // field 6 = first_cons_time_of_current_block
                        final Timestamp first_cons_time_of_current_block;
                        final int firstConsTimeOfCurrentBlockLen = input.readVarInt(false);
                        // Same steps as field 2, applied to field 6.
                        if (firstConsTimeOfCurrentBlockLen == 0) {
                            first_cons_time_of_current_block = Timestamp.DEFAULT;
                        } else {
                            if (firstConsTimeOfCurrentBlockLen > 2097152) throw new ParseException("first_cons_time_of_current_block size " + firstConsTimeOfCurrentBlockLen + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // setup limit so we don't read passed this object
                                if (startPos + firstConsTimeOfCurrentBlockLen > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + firstConsTimeOfCurrentBlockLen);               
                                first_cons_time_of_current_block = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // verify we parsed the right number of bytes
                                if ((startPos + firstConsTimeOfCurrentBlockLen) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset the limit back to what it was before
                                input.limit(oldLimit);
                            }
                        }
                        temp_first_cons_time_of_current_block = first_cons_time_of_current_block;
                        break;
                    default:
                        // unrecognised tag: reject bad encodings, skip or reject unknown fields
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types above 5 are
                        // undefined, so both are rejected before the schema result is used.
                        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // Only a field number the schema does not know is skipped, and only
                        // outside strictMode; skipField uses the wire type to find how many bytes
                        // to pass over, under the same cap.
                        if (field == null) {
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            ProtoParserTools.skipField(input,ProtoConstants.get(wireType),2097152L);
                            break;
                        }
                        // Reaching here means the field number is known but came with an
                        // unexpected wire type; for example, tag 16 is field 2 as a varint and
                        // does not match case 18.
                        throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                }
            }
            return new BlockInfo(
                    temp_last_block_number
                    , temp_first_cons_time_of_last_block
                    , temp_block_hashes
                    , temp_cons_time_of_last_handled_txn
                    , temp_migration_records_streamed
                    , temp_first_cons_time_of_current_block
            );
        } catch (final Exception anyException) {
           // A ParseException is rethrown as it is, so it is not wrapped twice; IOExceptions,
           // buffer exceptions and any other failure become the cause of a new ParseException.
           if (anyException instanceof ParseException parseEx) throw parseEx;
           throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final BlockInfo data,
                      @NonNull final WritableSequentialData output)
            throws IOException {
        // Fields go out in field-number order. Each timestamp writer also gets Timestamp's size
        // function, because a length-delimited field writes its length before its body.
        ProtoWriterTools.writeLong(output,BlockInfoSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeMessage(output, BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, data.firstConsTimeOfLastBlock(), Timestamp.PROTOBUF::write,  Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(output, BlockInfoSchema.BLOCK_HASHES, data.blockHashes(), true);
        ProtoWriterTools.writeMessage(output, BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, data.consTimeOfLastHandledTxn(), Timestamp.PROTOBUF::write,  Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(output, BlockInfoSchema.MIGRATION_RECORDS_STREAMED, data.migrationRecordsStreamed(), true);
        ProtoWriterTools.writeMessage(output, BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK, data.firstConsTimeOfCurrentBlock(), Timestamp.PROTOBUF::write,  Timestamp.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the number of bytes parse consumed, taken from the position before and
        // after, and the input is left just past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
                 
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final BlockInfo data) {
        // Each term uses the same schema field, value and flag as the matching write call; a field
        // added to write needs a matching term here.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(BlockInfoSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        size += ProtoWriterTools.sizeOfMessage(BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, data.firstConsTimeOfLastBlock(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(BlockInfoSchema.BLOCK_HASHES, data.blockHashes(), true);
        size += ProtoWriterTools.sizeOfMessage(BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, data.consTimeOfLastHandledTxn(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(BlockInfoSchema.MIGRATION_RECORDS_STREAMED, data.migrationRecordsStreamed(), true);
        size += ProtoWriterTools.sizeOfMessage(BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK, data.firstConsTimeOfCurrentBlock(), Timestamp.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final BlockInfo item, @NonNull final ReadableSequentialData input) throws ParseException{
        // No byte-level comparison takes place: the input is parsed in full into a new record and
        // compared with equals, which moves the input position past the message.
        return item.equals(this.parse(input));
    }
}
