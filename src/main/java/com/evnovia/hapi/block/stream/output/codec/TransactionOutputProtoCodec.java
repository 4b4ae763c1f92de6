/*
 * Converts TransactionOutput values to and from protobuf wire bytes, where the message holds a
 * single oneof whose eight alternatives are each a nested message in fields 1 to 8. parse reads
 * tags in a loop and passes each recognised field's length-delimited bytes to that alternative's
 * own PROTOBUF codec, inside a temporarily narrowed input limit, keeping only the latest
 * alternative seen. write and measureRecord both branch on the oneof kind and must stay in step,
 * since measureRecord's size describes exactly the bytes write produces. measure and fastEquals
 * are built on a full parse rather than on logic of their own.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.block.stream.output.CryptoTransferOutput;
import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.SignScheduleOutput;
import com.evnovia.hapi.block.stream.output.TokenAirdropOutput;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
import com.evnovia.hapi.block.stream.output.schema.TransactionOutputSchema;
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

/**
 * A codec that can parse and write wire-format bytes for {@link TransactionOutput} model
 * objects.
 */
public final class TransactionOutputProtoCodec implements Codec<TransactionOutput> {
    /**
     * Constant for the oneOf value to use when "not set" or "unknown".
     */
    public static final OneOf<TransactionOutput.TransactionOneOfType> TRANSACTION_UNSET =
            new OneOf<>(TransactionOutput.TransactionOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TransactionOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so the depth budget shrinks by one per
        // level; with maxDepth 0 this message still parses, while its nested messages receive -1
        // and are rejected if their codecs check the same way.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every Exception thrown in this body reaches the single catch at the end, so callers see
        // failures here as ParseException.
        try {
            // Starts as the shared UNSET constant, so input with no recognised field, including
            // empty input, yields a TransactionOutput whose kind is UNSET.
            OneOf<TransactionOutput.TransactionOneOfType> transaction = TRANSACTION_UNSET;
            // Reads until no bytes remain before the current limit; when this message is itself
            // nested, the caller's narrowed limit is what stops the loop at the message boundary.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag is taken as the normal end of input and
                    // leaves the loop with whatever oneof value has been built so far.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }

                // A tag packs the field number above three low wire-type bits; for tag 26, 26 >>>
                // 3 gives field 3 and 26 & 7 gives wire type 2.
                int field = tag >>> 3;
                // The schema lookup is consulted only in the default branch, where it separates an
                // unknown field from a known field that arrived with an unexpected tag.
                FieldDefinition fieldDef = TransactionOutputSchema.getField(field);

                // Cases match whole tag values, so each recognised field is accepted only with
                // wire type 2 (length-delimited): 10, 18, 26, 34, 42, 50, 58 and 66 are field
                // numbers 1 through 8 shifted left by three with 2 added.
                switch (tag) {
                    // Field 1 sets the CRYPTO_TRANSFER alternative; every other case repeats these
                    // steps, changing only the nested type and the name in the error text.
                    case 10 -> {
                        // The byte length of the nested message follows the tag as a varint.
                        final var len = input.readVarInt(false);
                        final CryptoTransferOutput value;
                        // A zero length means an empty nested message, so the type's DEFAULT
                        // instance is used and no nested parser runs, yet the oneof still records
                        // this alternative.
                        if (len == 0) {
                            value = CryptoTransferOutput.DEFAULT;
                        } else {
                            // Caps one nested message at 2097152 bytes (2 × 1024 × 1024); a
                            // declared length of 3000000 fails here before any of its bytes are
                            // read.
                            if (len > 2097152) {
                                throw new ParseException(
                                        "crypto_transfer size " + len + " is greater than max 2097152");
                            }
                            // The old limit and start position are saved so the outer limit can be
                            // put back after the nested parse.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit: with position
                                // 100, limit 150 and len 60 the end 160 exceeds 150, and the
                                // BufferUnderflowException is later wrapped as a ParseException.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the nested bytes makes the
                                // nested parser's own hasRemaining loop stop there, so it cannot
                                // read into the fields of this message that follow.
                                input.limit(startPos + len);
                                // The nested codec gets the same strictMode and one less level of
                                // depth.
                                value = CryptoTransferOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at startPos + len; ending
                                // anywhere else raises BufferOverflowException, so a declared
                                // length that disagrees with the bytes the nested parser consumed
                                // is an error.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring in finally puts back the outer limit even when the
                                // nested parse throws, so the input is never left truncated for
                                // the caller.
                                input.limit(oldLimit);
                            }
                        }
                        // Assigning replaces any earlier alternative, so when several oneof
                        // fields, or the same field twice, appear in the input, the last one read
                        // wins and earlier ones are dropped rather than merged.
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CRYPTO_TRANSFER, value);
                    }
                    // Tag 18 is field 2, the UTIL_PRNG alternative, parsed with the same size cap,
                    // limit narrowing and exact-end rule as field 1.
                    case 18 -> {
                        final var len = input.readVarInt(false);
                        final UtilPrngOutput value;
                        if (len == 0) {
                            value = UtilPrngOutput.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("util_prng size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = UtilPrngOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.UTIL_PRNG, value);
                    }
                    // Tag 26 is field 3, the CONTRACT_CALL alternative, handled by the same steps
                    // as field 1.
                    case 26 -> {
                        final var len = input.readVarInt(false);
                        final CallContractOutput value;
                        if (len == 0) {
                            value = CallContractOutput.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "contract_call size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = CallContractOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CALL, value);
                    }
                    // Tag 34 is field 4, the ETHEREUM_CALL alternative, handled by the same steps
                    // as field 1.
                    case 34 -> {
                        final var len = input.readVarInt(false);
                        final EthereumOutput value;
                        if (len == 0) {
                            value = EthereumOutput.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "ethereum_call size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = EthereumOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.ETHEREUM_CALL, value);
                    }
                    // Tag 42 is field 5, the CONTRACT_CREATE alternative, handled by the same
                    // steps as field 1.
                    case 42 -> {
                        final var len = input.readVarInt(false);
                        final CreateContractOutput value;
                        if (len == 0) {
                            value = CreateContractOutput.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "contract_create size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = CreateContractOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CREATE, value);
                    }
                    // Tag 50 is field 6, the CREATE_SCHEDULE alternative, handled by the same
                    // steps as field 1.
                    case 50 -> {
                        final var len = input.readVarInt(false);
                        final CreateScheduleOutput value;
                        if (len == 0) {
                            value = CreateScheduleOutput.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "create_schedule size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = CreateScheduleOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE, value);
                    }
                    // Tag 58 is field 7, the SIGN_SCHEDULE alternative, handled by the same steps
                    // as field 1.
                    case 58 -> {
                        final var len = input.readVarInt(false);
                        final SignScheduleOutput value;
                        if (len == 0) {
                            value = SignScheduleOutput.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "sign_schedule size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = SignScheduleOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE, value);
                    }
                    // Tag 66 is field 8, the TOKEN_AIRDROP alternative, handled by the same steps
                    // as field 1.
                    case 66 -> {
                        final var len = input.readVarInt(false);
                        final TokenAirdropOutput value;
                        if (len == 0) {
                            value = TokenAirdropOutput.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "token_airdrop size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = TokenAirdropOutput.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // As in every case, the outer limit is restored before the oneof
                                // is assigned, so the outer loop resumes with its full range.
                                input.limit(oldLimit);
                            }
                        }
                        // Like the other cases, this overwrites whichever alternative was read
                        // before it.
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.TOKEN_AIRDROP, value);
                    }
                    // Reached by any tag not listed above; the checks run in order, so field
                    // number 0 is reported before a bad wire type, and both before the schema
                    // result is used.
                    default -> {
                        int wireType = tag & 7;
                        // Tags 0 through 7 all give field 0, which protobuf never assigns, so they
                        // are rejected as corrupt encoding.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field the schema knows but whose tag matched no case, such as a
                            // recognised field number arriving with a wire type other than 2, is
                            // treated as malformed input in both modes.
                            throw new IOException("Bad tag [" + tag + "]," + " field [" + field + "]" + " wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Builds the result from the last alternative read, or from UNSET if none was read.
            return new TransactionOutput(transaction);
        } catch (Exception anyException) {
            // ParseExceptions, including the depth and size errors above, pass through unchanged;
            // any other exception, such as the IOExceptions and buffer exceptions thrown in this
            // method, is wrapped so callers deal with a single checked type.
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
    public void write(@NonNull final TransactionOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // kind() holds one value, so at most one of these eight branches writes; an UNSET oneof
        // matches none and writes zero bytes, which parse reads back as UNSET.
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CRYPTO_TRANSFER) {
            // writeMessage gets both the nested writer and the nested size function, since a
            // length-delimited field's length prefix must be known before its bytes are written.
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.CRYPTO_TRANSFER, data.transaction().as(),
                    CryptoTransferOutput.PROTOBUF::write, CryptoTransferOutput.PROTOBUF::measureRecord);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.UTIL_PRNG) {
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.UTIL_PRNG, data.transaction().as(),
                    UtilPrngOutput.PROTOBUF::write, UtilPrngOutput.PROTOBUF::measureRecord);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CALL) {
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.CONTRACT_CALL, data.transaction().as(),
                    CallContractOutput.PROTOBUF::write, CallContractOutput.PROTOBUF::measureRecord);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.ETHEREUM_CALL) {
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.ETHEREUM_CALL, data.transaction().as(),
                    EthereumOutput.PROTOBUF::write, EthereumOutput.PROTOBUF::measureRecord);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.CONTRACT_CREATE, data.transaction().as(),
                    CreateContractOutput.PROTOBUF::write, CreateContractOutput.PROTOBUF::measureRecord);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE) {
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.CREATE_SCHEDULE, data.transaction().as(),
                    CreateScheduleOutput.PROTOBUF::write, CreateScheduleOutput.PROTOBUF::measureRecord);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE) {
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.SIGN_SCHEDULE, data.transaction().as(),
                    SignScheduleOutput.PROTOBUF::write, SignScheduleOutput.PROTOBUF::measureRecord);
        }
        // Each alternative has a branch here, a matching branch in measureRecord and a case in
        // parse, all tied to the same field definition, and the three must agree.
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.TOKEN_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionOutputSchema.TOKEN_AIRDROP, data.transaction().as(),
                    TokenAirdropOutput.PROTOBUF::write, TokenAirdropOutput.PROTOBUF::measureRecord);
        }
    }

    /**
     * Returns the number of bytes a full parse of the input consumes.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by running a full parse from the current position, so the input is consumed and
        // left just after the message, and malformed input throws ParseException instead of
        // returning a size.
        long start = input.position();
        // Uses the one-argument parse from the Codec interface, since this class defines only the
        // three-argument form.
        parse(input);
        long end = input.position();
        // The long difference is cast to int; for a message starting at position 10 whose parse
        // ends at 50, 40 is returned.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TransactionOutput record) {
        // Starts at zero so an UNSET oneof measures 0, matching write's empty output.
        int size = 0;
        // sizeOfMessage gets the field definition as well as the nested measureRecord, so the
        // field's own tag and length framing can be counted; because only one kind matches, at
        // most one term is added.
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.CRYPTO_TRANSFER) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.CRYPTO_TRANSFER,
                    record.transaction().as(), CryptoTransferOutput.PROTOBUF::measureRecord);
        }
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.UTIL_PRNG) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.UTIL_PRNG,
                    record.transaction().as(), UtilPrngOutput.PROTOBUF::measureRecord);
        }
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CALL) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.CONTRACT_CALL,
                    record.transaction().as(), CallContractOutput.PROTOBUF::measureRecord);
        }
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.ETHEREUM_CALL) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.ETHEREUM_CALL,
                    record.transaction().as(), EthereumOutput.PROTOBUF::measureRecord);
        }
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CREATE) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.CONTRACT_CREATE,
                    record.transaction().as(), CreateContractOutput.PROTOBUF::measureRecord);
        }
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.CREATE_SCHEDULE,
                    record.transaction().as(), CreateScheduleOutput.PROTOBUF::measureRecord);
        }
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.SIGN_SCHEDULE,
                    record.transaction().as(), SignScheduleOutput.PROTOBUF::measureRecord);
        }
        if (record.transaction().kind() == TransactionOutput.TransactionOneOfType.TOKEN_AIRDROP) {
            size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.TOKEN_AIRDROP,
                    record.transaction().as(), TokenAirdropOutput.PROTOBUF::measureRecord);
        }
        // Equals the number of bytes write emits for the same record as long as both methods keep
        // the same branches and field definitions.
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TransactionOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This is not optimal.
        return item.equals(parse(input));
    }
}
