/*
 * Reads and writes a contract-delete transaction body in protobuf wire format: a target contract
 * ID, a one-of naming either an account or a contract as obtainer, and a permanent-removal flag.
 * parse walks the input tag by tag, fences each nested message to its declared length and hands it
 * to that type's codec with one less depth allowance. write and measureRecord emit and size the
 * fields in the same order, emitting nothing for the obtainer when its kind is UNSET. measure and
 * fastEquals both run parse, so they advance the input and fail the same way it does.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.schema.ContractDeleteTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/** Codec to for PBJ to read and write ContractDeleteTransactionBody objects */
public final class ContractDeleteTransactionBodyProtoCodec implements Codec<ContractDeleteTransactionBody> {
    /**
     * Returns the ContractDeleteTransactionBody without any one of. This is the only possibility when
     * Unset.
     */
    public static final OneOf<ContractDeleteTransactionBody.ObtainersOneOfType> OBTAINERS_UNSET =
            new OneOf<>(ContractDeleteTransactionBody.ObtainersOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ContractDeleteTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative budget is rejected before anything is read; since each nested parse receives
        // maxDepth - 1, a chain of nested messages deeper than the starting budget fails instead
        // of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values for fields absent from the input: contractID stays null,
            // obtainers stays UNSET and permanentRemoval stays false. A field that appears twice
            // overwrites its earlier value, so the last occurrence wins.
            ContractID contractID = null;
            OneOf<ContractDeleteTransactionBody.ObtainersOneOfType> obtainers = OBTAINERS_UNSET;
            boolean permanentRemoval = false;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop as if the input had ended
                    // cleanly, and the fields read so far are returned.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                // The low three bits of a tag hold the wire type and the rest the field number;
                // for example tag 0x12 (18) gives field 2 with wire type 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ContractDeleteTransactionBodySchema.getField(field);

                // The switch matches the whole tag, not just the field number: 0x0A, 0x12 and 0x1A
                // are fields 1 to 3 as length-delimited messages and 0x20 is field 4 as a varint,
                // so a known field sent with any other wire type falls to default.
                switch (tag) {
                    case (0x0A) -> {
                        final var messageLength = input.readVarInt(false);
                        ContractID message;
                        // A zero-length nested message becomes the type's DEFAULT instance without
                        // calling its parser.
                        if (messageLength == 0) {
                            message = ContractID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes are refused before the input limit is
                            // touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("contractID size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // restrict reads to the bytes of the nested message
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The declared length may not run past the current limit; for
                                // example position 10, length 8 and limit 15 give 18 > 15, which
                                // throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Shrinking the limit to the end of the nested message keeps the
                                // nested parser from reading into the fields that follow it.
                                input.limit(startPos + messageLength);
                                message = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping early throws here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally leaves the outer limit correct
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        contractID = message;
                    }
                    case (0x12) -> {
                        final var messageLength = input.readVarInt(false);
                        AccountID message;
                        if (messageLength == 0) {
                            message = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transferAccountID size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                message = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Setting the one-of replaces any earlier obtainer, so if both field 2 and
                        // field 3 appear, whichever comes later is kept.
                        obtainers = new OneOf<>(ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_ACCOUNT_ID, message);
                    }
                    case (0x1A) -> {
                        final var messageLength = input.readVarInt(false);
                        ContractID message;
                        if (messageLength == 0) {
                            message = ContractID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transferContractID size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                message = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The contract-ID obtainer is parsed with the same bounded steps as field
                        // 1 but stored in the one-of rather than in contractID.
                        obtainers = new OneOf<>(ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_CONTRACT_ID, message);
                    }
                    case (0x20) -> {
                        final var value = ProtoParserTools.readBool(input);
                        permanentRemoval = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so it is treated as corrupt
                        // encoding.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Only wire types 0 to 5 are defined; 6 and 7 cannot be skipped because
                        // their length is unknown.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A null definition means the field number is not in the schema; a number
                        // that is in the schema but reached default arrived with the wrong wire
                        // type and is always an error.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // if the field is unknown, skip it
                                final var type = ProtoConstants.get(wireType);
                                // Unknown fields are skipped with the same 2097152-byte cap used
                                // for nested messages.
                                ProtoParserTools.skipField(input, type, 2097152L);
                            }
                        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }
            return new ContractDeleteTransactionBody(contractID, obtainers, permanentRemoval);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged; any other exception, such as buffer
            // underflow or overflow or an IOException, is wrapped so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final ContractDeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, the same order parse recognises them.
        ProtoWriterTools.writeMessage(out, ContractDeleteTransactionBodySchema.CONTRACT_ID, data.contractID(),
                ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        // kind holds one value, so at most one of the two obtainer branches runs, and neither runs
        // for UNSET.
        if (data.obtainers().kind() == ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(out, ContractDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID,
                    (AccountID) data.obtainers().as(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        if (data.obtainers().kind() == ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_CONTRACT_ID) {
            ProtoWriterTools.writeMessage(out, ContractDeleteTransactionBodySchema.TRANSFER_CONTRACT_ID,
                    (ContractID) data.obtainers().as(), ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        }
        // The flag is written last as field 4, matching tag 0x20 in parse.
        ProtoWriterTools.writeBoolean(out, ContractDeleteTransactionBodySchema.PERMANENT_REMOVAL, data.permanentRemoval(), true);
    }

    /**
     * Size is found by running a full parse and taking the distance the position moved; for
     * example a start of 0 and an end of 23 returns 23. The input is left after the parsed
     * message.
     */
    public int measure(@NonNull final ReadableSequentialData instream) throws ParseException {
        final var start = instream.position();
        parse(instream);
        final var end = instream.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ContractDeleteTransactionBody data) {
        // Each term must follow the same branches as write, or the computed size will disagree
        // with the bytes actually written.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ContractDeleteTransactionBodySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF::measureRecord);
        if (data.obtainers().kind() == ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_ACCOUNT_ID) {
            size += ProtoWriterTools.sizeOfMessage(ContractDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, (AccountID) data.obtainers().as(), AccountID.PROTOBUF::measureRecord);
        }
        if (data.obtainers().kind() == ContractDeleteTransactionBody.ObtainersOneOfType.TRANSFER_CONTRACT_ID) {
            size += ProtoWriterTools.sizeOfMessage(ContractDeleteTransactionBodySchema.TRANSFER_CONTRACT_ID, (ContractID) data.obtainers().as(), ContractID.PROTOBUF::measureRecord);
        }
        // The last term sizes field 4 with the same arguments write passes for it.
        size += ProtoWriterTools.sizeOfBoolean(ContractDeleteTransactionBodySchema.PERMANENT_REMOVAL, data.permanentRemoval(), true);
        return size;
    }

    @Override
    public boolean fastEquals(
            @NonNull final ContractDeleteTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input into a new object and compares it with equals, so any parse
        // failure propagates as a ParseException and the input is consumed.
        return item.equals(parse(input));
    }
}
