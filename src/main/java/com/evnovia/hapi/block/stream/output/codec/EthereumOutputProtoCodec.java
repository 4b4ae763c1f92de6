/*
 * Encodes and decodes EthereumOutput in protobuf wire format. parse reads tagged fields until the
 * input runs out. It bounds each nested message to its declared length, enforces size and count
 * caps, and builds the record from defaults overridden by what it read. write emits the sidecars,
 * the hash and whichever result the one-of holds, and measureRecord sums sizes for the same fields
 * under the same conditions. measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.schema.EthereumOutputSchema;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for com.evnovia.hapi.block.stream.output.EthereumOutput
 */
public final class EthereumOutputProtoCodec implements Codec<EthereumOutput> {
    /** Constant for unset value of {@link EthereumOutput#ethResult()} */
    public static final OneOf<EthereumOutput.EthResultOneOfType> ETH_RESULT_UNSET =
            new OneOf<>(EthereumOutput.EthResultOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EthereumOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means nesting went deeper than the caller allows, and parsing stops
        // before any recursion.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // init fields to default values
            List<TransactionSidecarRecord> temp_sidecars = Collections.emptyList();
            Bytes temp_ethereum_hash = Bytes.EMPTY;
            OneOf<EthereumOutput.EthResultOneOfType> temp_eth_result = ETH_RESULT_UNSET;
            // Fields may arrive in any order and may repeat. The loop runs until the input is
            // exhausted, and a scalar or one-of field that appears twice keeps its last value.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the input ended between fields,
                    // which ends the message rather than failing it.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The tag packs the field number and the wire type. For tag 26 the field is 26 >>>
                // 3 = 3 and the wire type is 26 & 7 = 2.
                final int field = tag >>> TAG_FIELD_OFFSET;
                final FieldDefinition f = EthereumOutputSchema.getField(field);
                // Cases match the whole tag, not just the field number, so each known field is
                // accepted only with wire type 2 (length-delimited): 10 is field 1, 18 is field 2,
                // 26 is field 3 and 34 is field 4.
                switch (tag) {
                    case 10 -> { // sidecars field ==> List
                        final int messageLength = input.readVarInt(false);
                        final TransactionSidecarRecord value;
                        // A zero length means an empty nested message, which becomes the default
                        // instance without calling the nested parser.
                        if (messageLength == 0) {
                            value = TransactionSidecarRecord.DEFAULT;
                        } else {
                            // The declared byte length of one element is checked against
                            // SIDECARS_MAX_VALUE before anything is read.
                            if (messageLength > SIDECARS_MAX_VALUE) {
                                throw new ParseException("sidecars size " + messageLength + " is greater than max "
                                        + SIDECARS_MAX_VALUE);
                            }
                            // bound the nested read to the declared message length
                            final long limitBefore = input.limit();
                            // The limit is narrowed to the end of this element so the nested
                            // parser cannot read into the fields that follow. At position 100 with
                            // length 20 the limit becomes 120, and the element must end at exactly
                            // 120.
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit means the input is
                                // truncated.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionSidecarRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parser stops before the declared end, it did not
                                // consume all the bytes the length claimed.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally puts it back whether the
                                // nested parse succeeds or throws.
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is checked before each add, so the list can reach
                        // SIDECARS_MAX_VALUE entries but no more.
                        if (temp_sidecars.size() >= SIDECARS_MAX_VALUE) {
                            throw new ParseException("sidecars size " + temp_sidecars.size() + " is greater than max "
                                    + SIDECARS_MAX_VALUE);
                        }
                        // The result is reassigned because the list starts as the immutable
                        // Collections.emptyList().
                        temp_sidecars = ProtoParserTools.addToList(temp_sidecars, value);
                    }
                    case 18 -> { // ethereumHash field ==> Bytes
                        final Bytes value;
                        // The hash is read with ETHEREUM_HASH_MAX_SIZE as its size bound, and a
                        // later occurrence replaces an earlier one.
                        value = ProtoParserTools.readBytes(input, ETHEREUM_HASH_MAX_SIZE);
                        temp_ethereum_hash = value;
                    }
                    case 26 -> { // ethereumCallResult field ==> ContractFunctionResult
                        final ContractFunctionResult value;
                        final int messageLength = input.readVarInt(false);
                        // As with sidecars, a zero length gives the default result. Any other
                        // length goes through the same bounded nested read, capped by
                        // ETHEREUM_CALL_RESULT_MAX_SIZE.
                        if (messageLength == 0) {
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (messageLength > ETHEREUM_CALL_RESULT_MAX_SIZE) {
                                throw new ParseException("ethereum_call_result size " + messageLength
                                        + " is greater than max " + ETHEREUM_CALL_RESULT_MAX_SIZE);
                            }
                            // bound the nested read to the declared message length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Setting the one-of replaces any create result read earlier, so only the
                        // last result field in the input survives.
                        temp_eth_result =
                                new OneOf<>(EthereumOutput.EthResultOneOfType.ETHEREUM_CALL_RESULT, value);
                    }
                    case 34 -> { // ethereumCreateResult field ==> ContractFunctionResult
                        final ContractFunctionResult value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length gives the default result. Any other length is capped by
                        // ETHEREUM_CREATE_RESULT_MAX_SIZE and read within the same narrowed limit.
                        if (messageLength == 0) {
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (messageLength > ETHEREUM_CREATE_RESULT_MAX_SIZE) {
                                throw new ParseException("ethereum_create_result size " + messageLength
                                        + " is greater than max " + ETHEREUM_CREATE_RESULT_MAX_SIZE);
                            }
                            // bound the nested read to the declared message length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // This replaces any call result read earlier, just as the call case
                        // replaces a create result.
                        temp_eth_result =
                                new OneOf<>(EthereumOutput.EthResultOneOfType.ETHEREUM_CREATE_RESULT, value);
                    }
                    default -> {
                        final int wireType = tag & TAG_WIRE_TYPE_MASK;
                        // Field number 0 is never valid in protobuf and wire types above 5 are
                        // undefined, so either one means corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // f is null when the schema has no such field number. Unknown fields are
                        // rejected in strict mode; otherwise they are skipped, with 2097152 passed
                        // as the skip bound.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field number that reaches default arrived with the wrong
                            // wire type. Field 2 sent as a varint has tag 16, not 18, and is
                            // rejected here.
                            throw new IOException("Bad tag [" + tag + "]," + " field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // create record object
            return new EthereumOutput(temp_sidecars, temp_ethereum_hash, temp_eth_result);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other exception, such as the buffer
            // exceptions from the nested length checks, is wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final EthereumOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order.
        ProtoWriterTools.writeMessageList(
                out,
                EthereumOutputSchema.SIDECARS,
                data.sidecars(),
                TransactionSidecarRecord.PROTOBUF::write,
                TransactionSidecarRecord.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, EthereumOutputSchema.ETHEREUM_HASH, data.ethereumHash(), true);
        // Only the result kind that is set is written, so at most one of fields 3 and 4 appears in
        // the output.
        if (data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CALL_RESULT) {
            ProtoWriterTools.writeMessage(
                    out,
                    EthereumOutputSchema.ETHEREUM_CALL_RESULT,
                    (ContractFunctionResult) data.ethResult().as(),
                    ContractFunctionResult.PROTOBUF::write,
                    ContractFunctionResult.PROTOBUF::measureRecord);
        }
        if (data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CREATE_RESULT) {
            ProtoWriterTools.writeMessage(
                    out,
                    EthereumOutputSchema.ETHEREUM_CREATE_RESULT,
                    (ContractFunctionResult) data.ethResult().as(),
                    ContractFunctionResult.PROTOBUF::write,
                    ContractFunctionResult.PROTOBUF::measureRecord);
        }
    }

    /**
     * Measures how many bytes of the input one parsed message occupies.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Runs a full parse only for its side effect of advancing the position. The bytes consumed
        // become the size, narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EthereumOutput data) {
        int size = 0;
        // This must count the same fields under the same conditions as write, or any size computed
        // from it will not match the bytes written.
        size += ProtoWriterTools.sizeOfMessageList(
                EthereumOutputSchema.SIDECARS, data.sidecars(), TransactionSidecarRecord.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(EthereumOutputSchema.ETHEREUM_HASH, data.ethereumHash(), true);
        if (data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CALL_RESULT) {
            size += ProtoWriterTools.sizeOfMessage(
                    EthereumOutputSchema.ETHEREUM_CALL_RESULT,
                    (ContractFunctionResult) data.ethResult().as(),
                    ContractFunctionResult.PROTOBUF::measureRecord);
        }
        if (data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CREATE_RESULT) {
            size += ProtoWriterTools.sizeOfMessage(
                    EthereumOutputSchema.ETHEREUM_CREATE_RESULT,
                    (ContractFunctionResult) data.ethResult().as(),
                    ContractFunctionResult.PROTOBUF::measureRecord);
        }

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final EthereumOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the input completely and compares the result with equals. The cost is a full
        // parse, and a parse failure propagates as ParseException.
        return item.equals(parse(input));
    }

    /** Protobuf field offset in the tag */
    private static final int TAG_FIELD_OFFSET = 3;
    /** Mask for selecting just wire type in tag */
    private static final int TAG_WIRE_TYPE_MASK = 0x07;
    /** Maximum value for {@link EthereumOutput#sidecars()} field */
    private static final int SIDECARS_MAX_VALUE = 2097152;
    /** Maximum number of bytes for field ethereumHash ( 2 ) */
    private static final int ETHEREUM_HASH_MAX_SIZE = 2097152;
    /** Maximum size of field ethereumCallResult ( 3 ) */
    private static final int ETHEREUM_CALL_RESULT_MAX_SIZE = 2097152;
    /** Maximum size of field ethereumCreateResult ( 4 ) */
    private static final int ETHEREUM_CREATE_RESULT_MAX_SIZE = 2097152;
}
