/*
 * Converts BlockHeader records to and from the protobuf wire format and sizes them. parse reads
 * tags in a loop and dispatches on the whole tag value, so each field is accepted only with its
 * expected wire type. Each value goes into a local variable that starts at a proto default, and
 * the record is built once the input runs out. Nested messages are parsed by narrowing the input
 * limit to the declared length and delegating to the SemanticVersion or Timestamp codec with one
 * less depth. write emits fields 1 through 7 in order and measureRecord sums the sizes of the same
 * seven fields; measure and fastEquals both reuse parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.schema.BlockHeaderSchema;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for {@link BlockHeader}.
 */
public final class BlockHeaderProtoCodec implements Codec<BlockHeader> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockHeader parse( @NonNull ReadableSequentialData input, boolean strictMode, int maxDepth )
            throws ParseException {
        // Each nested parse below receives maxDepth - 1, so a budget of N allows N levels of
        // nesting under this message before this check fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields keep these starting values: null for the message fields, zero for
            // number, an empty hash, and the enum value with ordinal 0.
            SemanticVersion hapi_proto_version___ = null;
            SemanticVersion software_version___ = null;
            long number___ = 0;
            Bytes previous_block_hash___ = Bytes.EMPTY;
            Timestamp first_transaction_consensus_time___ = null;
            BlockHashAlgorithm hash_algorithm___ = BlockHashAlgorithm.fromProtobufOrdinal(0);
            SemanticVersion address_book_version___ = null;
            // A field that appears more than once is assigned again, so its last occurrence wins.
            while (input.hasRemaining()) {
                final int field;
                final int tag;
                try {
                    // The tag packs field number and wire type as field << 3 | wireType; for
                    // example tag 0x22 (34) gives field 34 >>> 3 = 4 and wire type 34 & 7 = 2.
                    tag = input.readVarInt(false);
                    field = tag >>> 3;
                } catch (final EOFException ex) {
                    // Running out of bytes while reading a tag ends the loop and returns what was
                    // parsed so far rather than failing.
                    break;
                }
                // Only the default branch uses this lookup, where it tells an unknown field apart
                // from a known field sent with the wrong wire type.
                final FieldDefinition fieldDefinition = BlockHeaderSchema.getField(field);
                // Switching on the full tag rather than the field number means a known field
                // arriving with an unexpected wire type matches no case and falls to default.
                switch (tag) {
                    case 0xA /*field 1 (hapi_proto_version) LENGTH_DELIMITED*/: {
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message yields the type's DEFAULT instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            hapi_proto_version___ = SemanticVersion.DEFAULT;
                        } else {
                            // Lengths above the 2097152 cap are rejected before the limit is
                            // touched, so a corrupt length cannot widen what the nested parser may
                            // read.
                            if (messageLength > 2097152) {
                                throw new ParseException("hapi_proto_version size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Worked case: at position 10 with messageLength 5 and limit 100
                                // the limit becomes 15; if the limit were 12 the message would run
                                // past the available data and this throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this message instead of consuming the fields
                                // that follow it.
                                input.limit(startPos + messageLength);
                                hapi_proto_version___ = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must end exactly at startPos + messageLength;
                                // any other position is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally leaves the input usable by
                                // this loop and the caller even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    // Same bounded nested parse as field 1, applied to the software version.
                    case 0x12 /*field 2 (software_version) LENGTH_DELIMITED*/: {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            software_version___ = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("software_version size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                software_version___ = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    // Field 3 with wire type 0 gives tag 3 << 3 | 0 = 0x18.
                    case 0x18 /*field 3 (number) VARINT*/:
                        number___ = ProtoParserTools.readUint64(input);
                        break;
                    case 0x22 /*field 4 (previous_block_hash) LENGTH_DELIMITED*/:
                        // The 2097152 argument bounds the byte length accepted for the hash, the
                        // same cap applied to nested messages.
                        previous_block_hash___ = ProtoParserTools.readBytes(input, 2097152L);
                        break;
                    // Same bounded nested parse, delegated to the Timestamp codec.
                    case 0x2A /*field 5 (first_transaction_consensus_time) LENGTH_DELIMITED*/: {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            first_transaction_consensus_time___ = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("first_transaction_consensus_time size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                first_transaction_consensus_time___ = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    case 0x30 /*field 6 (hash_algorithm) VARINT*/:
                        // The raw enum ordinal goes through fromProtobufOrdinal, the same mapping
                        // that produced the ordinal 0 default above.
                        hash_algorithm___ = BlockHashAlgorithm.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        break;
                    // Same bounded nested parse as fields 1 and 2, for the address book version.
                    case 0x3A /*field 7 (address_book_version) LENGTH_DELIMITED*/: {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            address_book_version___ = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("address_book_version size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                address_book_version___ = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    default:
                        // Field number 0 and wire types above 5 are invalid in protobuf, so both
                        // are rejected before the schema decision.
                        final int wireType = tag & 7;
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // Null means the field number is not in the schema: strict mode rejects
                        // it, while lenient mode skips its bytes and drops it.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // For forwards compatibility skip this field, but it will not be in our parsed output, nor
                                // will it be written back out in the next write().
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // Reached for a known field number with the wrong wire type; for
                            // example number sent as length-delimited gives tag 3 << 3 | 2 = 0x1A,
                            // which matches no case.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            return new BlockHeader(
                    hapi_proto_version___,
                    software_version___,
                    number___,
                    previous_block_hash___,
                    first_transaction_consensus_time___,
                    hash_algorithm___,
                    address_book_version___);
        } catch (final Exception anyException) {
            // ParseException passes through unchanged; every other exception, including the
            // IOException and buffer exceptions thrown above, is wrapped so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException ex)
                throw ex;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write( @NonNull final BlockHeader data, @NonNull final WritableSequentialData out )
            throws IOException {
        // Fields are written in ascending field-number order, matching the order parse reads them
        // in the switch.
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(),
                SemanticVersion.PROTOBUF::write, SemanticVersion.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.SOFTWARE_VERSION, data.softwareVersion(),
                SemanticVersion.PROTOBUF::write, SemanticVersion.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, BlockHeaderSchema.NUMBER, data.number(), true);
        ProtoWriterTools.writeBytes(out, BlockHeaderSchema.PREVIOUS_BLOCK_HASH, data.previousBlockHash(), true);
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.FIRST_TRANSACTION_CONSENSUS_TIME,
                data.firstTransactionConsensusTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeEnum(out, BlockHeaderSchema.HASH_ALGORITHM, data.hashAlgorithm());
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.ADDRESS_BOOK_VERSION, data.addressBookVersion(),
                SemanticVersion.PROTOBUF::write, SemanticVersion.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes a full parse consumes from the current position and leaves the
     * input positioned after the message; the long difference is narrowed to int.
     */
    public int measure( @NonNull final ReadableSequentialData input )
            throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord( final BlockHeader data ) {
        // Must cover exactly the fields write emits, with the same schema entries and flags, or
        // the reported size will not match the bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(BlockHeaderSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(BlockHeaderSchema.SOFTWARE_VERSION, data.softwareVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(BlockHeaderSchema.NUMBER, data.number(), true);
        size += ProtoWriterTools.sizeOfBytes(BlockHeaderSchema.PREVIOUS_BLOCK_HASH, data.previousBlockHash(), true);
        size += ProtoWriterTools.sizeOfMessage(BlockHeaderSchema.FIRST_TRANSACTION_CONSENSUS_TIME,
                data.firstTransactionConsensusTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfEnum(BlockHeaderSchema.HASH_ALGORITHM, data.hashAlgorithm());
        size += ProtoWriterTools.sizeOfMessage(BlockHeaderSchema.ADDRESS_BOOK_VERSION, data.addressBookVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals( @NonNull final BlockHeader item, @NonNull final ReadableSequentialData input )
            throws ParseException {
        // Compares by fully parsing the input and using record equality, so it advances the input
        // and costs as much as a parse.
        return item.equals(this.parse(input));
    }
}
