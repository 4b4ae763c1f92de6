package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody.DataOneOfType;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.SchedulableTransactionBodySchema;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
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

/** Protobuf codec for reading and writing a {@link SchedulableTransactionBody} object */
public final class SchedulableTransactionBodyProtoCodec implements Codec<SchedulableTransactionBody> {

    /** Constant representing an unset OneOf value */
    public static final OneOf<SchedulableTransactionBody.DataOneOfType> DATA_UNSET =
            new OneOf<>(SchedulableTransactionBody.DataOneOfType.UNSET, null);

    /**
     * Parses a {@link SchedulableTransactionBody} object from the given {@link ReadableSequentialData} input.
     * @param input The {@link ReadableSequentialData} to parse from
     * @param strictMode If strict mode, the parsing will fail if it encounters unknown data
     * @param maxDepth The maximum depth of the parsing
     * @return The parsed {@link SchedulableTransactionBody} object
     */
    @Override
    @NonNull
    public SchedulableTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested body below is parsed with maxDepth - 1, so each level of nesting uses up
        // one unit. A chain nested deeper than the starting value drives it negative here, and
        // parsing fails before any byte of that level is read. Called with 0, this level still
        // parses but its children fail. Called with -1, nothing is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every Exception raised inside this block goes through the catch at the end, so the
        // method only declares ParseException.
        try {
            // default values for all fields
            long transactionFee = 0L;
            // These defaults stand for any field absent from the input. An input with no bytes
            // returns transactionFee 0, this memo and an UNSET oneof.
            String memo = "";
            // This shared UNSET sentinel is kept when no oneof member appears. write and
            // measureRecord then emit nothing for fields 3 to 48.
            OneOf<SchedulableTransactionBody.DataOneOfType> data = DATA_UNSET;

            // iterate over the input stream and read fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of data where a tag would start ends the message normally. An
                    // EOF later, inside a field value, is not caught here. It reaches the outer
                    // catch and becomes a ParseException.
                    break;
                }
                // The unsigned shift drops the 3 wire-type bits, so a tag whose varint sets the
                // sign bit still gives a non-negative field number. Example: 26 >>> 3 = 3. The
                // schema lookup that follows is only consulted in the default branch.
                final int field = tag >>> 3;
                // check to see if we know about this field
                final FieldDefinition fieldDef = SchedulableTransactionBodySchema.getField(field);

                // read the field data based on the field number
                switch (tag) {
                    // Tag 8 is (1 << 3) | 0: field 1 as a varint. Field 1 arriving with any other
                    // wire type falls to default and is rejected there because the schema knows
                    // field 1.
                    case 8:
                        // parse transactionFee from field 1 in the input
                        final long value = ProtoParserTools.readUint64(input);
                        // A repeated field 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        transactionFee = value;
                        break;
                    // Tag 18 is (2 << 3) | 2: field 2, length-delimited.
                    case 18:
                        // parse memo from field 2 in the input
                        final String value1 = ProtoParserTools.readString(input, 2 * 1024 * 1024L);
                        // The read above caps the memo length at 2 * 1024 * 1024 = 2,097,152. A
                        // later field 2 replaces this value.
                        memo = value1;
                        break;
                    // Tag 26 is (3 << 3) | 2: field 3 with wire type 2, so a varint length
                    // precedes the contractCall body. Every oneof case below has this shape, with
                    // tag = field * 8 + 2.
                    case 26:
                        // parse data from field 3 in the input
                        final int messageLength = input.readVarInt(false);
                        ContractCallTransactionBody dataInput = null;
                        // A zero length means the member is present but empty. It yields the
                        // shared DEFAULT instance without calling the nested parser or touching
                        // the limit, and CONTRACT_CALL is still selected.
                        if (messageLength == 0) {
                            dataInput = ContractCallTransactionBody.DEFAULT;
                        } else if (messageLength > 2 * 1024 * 1024) {
                            // Bodies larger than 2 * 1024 * 1024 = 2,097,152 are rejected before
                            // the limit is changed or any body byte is read. Every oneof member
                            // below uses the same cap.
                            throw new ParseException(
                                    "contractCall size " + messageLength + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            // The finally below restores oldLimit whether the nested parse returns
                            // or throws. The input therefore keeps its original limit on both
                            // paths, and later outer fields are read against it.
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength <= oldLimit) {
                                    // Narrowing the limit stops the nested parser at the end of
                                    // this body. Without it, the nested loop would run on into the
                                    // outer message's following fields. Example: start 10, length
                                    // 5 and oldLimit 100 give a limit of 15.
                                    input.limit(start + messageLength);
                                } else {
                                    // The declared length runs past the bytes the caller allows.
                                    // Example: start 95, length 10 and oldLimit 100 would need a
                                    // limit of 105. The limit is left untouched, and the outer
                                    // catch turns this into a ParseException.
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput = ContractCallTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength) != input.position()) {
                                    // The nested parser must end exactly at the declared end. For
                                    // example, position 13 against an expected 15 means the length
                                    // prefix and the body disagree. The outer catch wraps this
                                    // runtime exception into a ParseException.
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This replaces any oneof member read earlier in the stream. When several
                        // members appear, the last one wins, as protobuf requires for oneof
                        // fields.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.CONTRACT_CALL, dataInput);
                        break;
                    // Tag 34 = (4 << 3) | 2: field 4, the contractCreateInstance body. It uses the
                    // same length, cap and limit handling as field 3.
                    case 34:
                        // parse data from field 4 in the input
                        final int messageLength1 = input.readVarInt(false);
                        ContractCreateTransactionBody dataInput1 = null;
                        if (messageLength1 == 0) {
                            dataInput1 = ContractCreateTransactionBody.DEFAULT;
                        } else if (messageLength1 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "contractCreateInstance size " + messageLength1 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength1 <= oldLimit) {
                                    input.limit(start + messageLength1);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput1 = ContractCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength1) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CONTRACT_CREATE_INSTANCE and discards any member read
                        // earlier.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE, dataInput1);
                        break;
                    // Tag 42 = (5 << 3) | 2: field 5, the contractUpdateInstance body.
                    case 42:
                        // parse data from field 5 in the input
                        final int messageLength2 = input.readVarInt(false);
                        ContractUpdateTransactionBody dataInput2 = null;
                        if (messageLength2 == 0) {
                            dataInput2 = ContractUpdateTransactionBody.DEFAULT;
                        } else if (messageLength2 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "contractUpdateInstance size " + messageLength2 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength2 <= oldLimit) {
                                    input.limit(start + messageLength2);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput2 = ContractUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength2) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CONTRACT_UPDATE_INSTANCE, and the last member in the stream
                        // wins.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE, dataInput2);
                        break;
                    // Tag 50 = (6 << 3) | 2: field 6, the contractDeleteInstance body.
                    case 50:
                        // parse data from field 6 in the input
                        final int messageLength3 = input.readVarInt(false);
                        ContractDeleteTransactionBody dataInput3 = null;
                        if (messageLength3 == 0) {
                            dataInput3 = ContractDeleteTransactionBody.DEFAULT;
                        } else if (messageLength3 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "contractDeleteInstance size " + messageLength3 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength3 <= oldLimit) {
                                    input.limit(start + messageLength3);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput3 = ContractDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength3) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CONTRACT_DELETE_INSTANCE and replaces any earlier member.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE, dataInput3);
                        break;
                    // Tag 58 = (7 << 3) | 2: field 7, the cryptoCreateAccount body.
                    case 58:
                        // parse data from field 7 in the input
                        final int messageLength4 = input.readVarInt(false);
                        CryptoCreateTransactionBody dataInput4 = null;
                        if (messageLength4 == 0) {
                            dataInput4 = CryptoCreateTransactionBody.DEFAULT;
                        } else if (messageLength4 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "cryptoCreateAccount size " + messageLength4 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength4 <= oldLimit) {
                                    input.limit(start + messageLength4);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput4 = CryptoCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength4) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CRYPTO_CREATE_ACCOUNT. With a zero length the value is the
                        // DEFAULT instance.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT, dataInput4);
                        break;
                    // Tag 66 = (8 << 3) | 2: field 8, the cryptoDelete body.
                    case 66:
                        // parse data from field 8 in the input
                        final int messageLength5 = input.readVarInt(false);
                        CryptoDeleteTransactionBody dataInput5 = null;
                        if (messageLength5 == 0) {
                            dataInput5 = CryptoDeleteTransactionBody.DEFAULT;
                        } else if (messageLength5 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "cryptoDelete size " + messageLength5 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength5 <= oldLimit) {
                                    input.limit(start + messageLength5);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput5 = CryptoDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength5) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CRYPTO_DELETE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.CRYPTO_DELETE, dataInput5);
                        break;
                    // Tag 74 = (9 << 3) | 2: field 9, the cryptoTransfer body.
                    case 74:
                        // parse data from field 9 in the input
                        final int messageLength6 = input.readVarInt(false);
                        CryptoTransferTransactionBody dataInput6 = null;
                        if (messageLength6 == 0) {
                            dataInput6 = CryptoTransferTransactionBody.DEFAULT;
                        } else if (messageLength6 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "cryptoTransfer size " + messageLength6 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength6 <= oldLimit) {
                                    input.limit(start + messageLength6);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput6 = CryptoTransferTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength6) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CRYPTO_TRANSFER, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.CRYPTO_TRANSFER, dataInput6);
                        break;
                    // Tag 82 = (10 << 3) | 2: field 10, the cryptoUpdateAccount body.
                    case 82:
                        // parse data from field 10 in the input
                        final int messageLength7 = input.readVarInt(false);
                        CryptoUpdateTransactionBody dataInput7 = null;
                        if (messageLength7 == 0) {
                            dataInput7 = CryptoUpdateTransactionBody.DEFAULT;
                        } else if (messageLength7 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "cryptoUpdateAccount size " + messageLength7 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength7 <= oldLimit) {
                                    input.limit(start + messageLength7);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput7 = CryptoUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength7) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CRYPTO_UPDATE_ACCOUNT and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT, dataInput7);
                        break;
                    // Tag 90 = (11 << 3) | 2: field 11, the fileAppend body.
                    case 90:
                        // parse data from field 11 in the input
                        final int messageLength8 = input.readVarInt(false);
                        FileAppendTransactionBody dataInput8 = null;
                        if (messageLength8 == 0) {
                            dataInput8 = FileAppendTransactionBody.DEFAULT;
                        } else if (messageLength8 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "fileAppend size " + messageLength8 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength8 <= oldLimit) {
                                    input.limit(start + messageLength8);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput8 = FileAppendTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength8) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects FILE_APPEND and discards any member read earlier.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.FILE_APPEND, dataInput8);
                        break;
                    // Tag 98 = (12 << 3) | 2: field 12, the fileCreate body.
                    case 98:
                        // parse data from field 12 in the input
                        final int messageLength9 = input.readVarInt(false);
                        FileCreateTransactionBody dataInput9 = null;
                        if (messageLength9 == 0) {
                            dataInput9 = FileCreateTransactionBody.DEFAULT;
                        } else if (messageLength9 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "fileCreate size " + messageLength9 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength9 <= oldLimit) {
                                    input.limit(start + messageLength9);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput9 = FileCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength9) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects FILE_CREATE, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.FILE_CREATE, dataInput9);
                        break;
                    // Tag 106 = (13 << 3) | 2: field 13, the fileDelete body.
                    case 106:
                        // parse data from field 13 in the input
                        final int messageLength10 = input.readVarInt(false);
                        FileDeleteTransactionBody dataInput10 = null;
                        if (messageLength10 == 0) {
                            dataInput10 = FileDeleteTransactionBody.DEFAULT;
                        } else if (messageLength10 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "fileDelete size " + messageLength10 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength10 <= oldLimit) {
                                    input.limit(start + messageLength10);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput10 = FileDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength10) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects FILE_DELETE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.FILE_DELETE, dataInput10);
                        break;
                    // Tag 114 = (14 << 3) | 2: field 14, the fileUpdate body.
                    case 114:
                        // parse data from field 14 in the input
                        final int messageLength11 = input.readVarInt(false);
                        FileUpdateTransactionBody dataInput11 = null;
                        if (messageLength11 == 0) {
                            dataInput11 = FileUpdateTransactionBody.DEFAULT;
                        } else if (messageLength11 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "fileUpdate size " + messageLength11 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength11 <= oldLimit) {
                                    input.limit(start + messageLength11);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput11 = FileUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength11) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects FILE_UPDATE. With a zero length the value is the DEFAULT
                        // instance.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.FILE_UPDATE, dataInput11);
                        break;
                    // Tag 122 = (15 << 3) | 2: field 15, the systemDelete body. This is the last
                    // tag that fits in one varint byte.
                    case 122:
                        // parse data from field 15 in the input
                        final int messageLength12 = input.readVarInt(false);
                        SystemDeleteTransactionBody dataInput12 = null;
                        if (messageLength12 == 0) {
                            dataInput12 = SystemDeleteTransactionBody.DEFAULT;
                        } else if (messageLength12 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "systemDelete size " + messageLength12 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength12 <= oldLimit) {
                                    input.limit(start + messageLength12);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput12 = SystemDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength12) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects SYSTEM_DELETE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.SYSTEM_DELETE, dataInput12);
                        break;
                    // Tag 130 = (16 << 3) | 2: field 16, the systemUndelete body. From here on the
                    // tag is 128 or more, so it takes two varint bytes: 130 is 0x82 0x01.
                    case 130:
                        // parse data from field 16 in the input
                        final int messageLength13 = input.readVarInt(false);
                        SystemUndeleteTransactionBody dataInput13 = null;
                        if (messageLength13 == 0) {
                            dataInput13 = SystemUndeleteTransactionBody.DEFAULT;
                        } else if (messageLength13 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "systemUndelete size " + messageLength13 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength13 <= oldLimit) {
                                    input.limit(start + messageLength13);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput13 = SystemUndeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength13) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects SYSTEM_UNDELETE, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.SYSTEM_UNDELETE, dataInput13);
                        break;
                    // Tag 138 = (17 << 3) | 2: field 17, the freeze body.
                    case 138:
                        // parse data from field 17 in the input
                        final int messageLength14 = input.readVarInt(false);
                        FreezeTransactionBody dataInput14 = null;
                        if (messageLength14 == 0) {
                            dataInput14 = FreezeTransactionBody.DEFAULT;
                        } else if (messageLength14 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "freeze size " + messageLength14 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength14 <= oldLimit) {
                                    input.limit(start + messageLength14);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput14 = FreezeTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength14) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects FREEZE and discards any member read earlier.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.FREEZE, dataInput14);
                        break;
                    // Tag 146 = (18 << 3) | 2: field 18, the consensusCreateTopic body.
                    case 146:
                        // parse data from field 18 in the input
                        final int messageLength15 = input.readVarInt(false);
                        ConsensusCreateTopicTransactionBody dataInput15 = null;
                        if (messageLength15 == 0) {
                            dataInput15 = ConsensusCreateTopicTransactionBody.DEFAULT;
                        } else if (messageLength15 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "consensusCreateTopic size " + messageLength15 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength15 <= oldLimit) {
                                    input.limit(start + messageLength15);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput15 = ConsensusCreateTopicTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength15) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CONSENSUS_CREATE_TOPIC and replaces any earlier member.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC, dataInput15);
                        break;
                    // Tag 154 = (19 << 3) | 2: field 19, the consensusUpdateTopic body.
                    case 154:
                        // parse data from field 19 in the input
                        final int messageLength16 = input.readVarInt(false);
                        ConsensusUpdateTopicTransactionBody dataInput16 = null;
                        if (messageLength16 == 0) {
                            dataInput16 = ConsensusUpdateTopicTransactionBody.DEFAULT;
                        } else if (messageLength16 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "consensusUpdateTopic size " + messageLength16 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength16 <= oldLimit) {
                                    input.limit(start + messageLength16);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput16 = ConsensusUpdateTopicTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength16) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CONSENSUS_UPDATE_TOPIC, and the last member in the stream
                        // wins.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC, dataInput16);
                        break;
                    // Tag 162 = (20 << 3) | 2: field 20, the consensusDeleteTopic body.
                    case 162:
                        // parse data from field 20 in the input
                        final int messageLength17 = input.readVarInt(false);
                        ConsensusDeleteTopicTransactionBody dataInput17 = null;
                        if (messageLength17 == 0) {
                            dataInput17 = ConsensusDeleteTopicTransactionBody.DEFAULT;
                        } else if (messageLength17 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "consensusDeleteTopic size " + messageLength17 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength17 <= oldLimit) {
                                    input.limit(start + messageLength17);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput17 = ConsensusDeleteTopicTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength17) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CONSENSUS_DELETE_TOPIC and replaces any earlier member.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC, dataInput17);
                        break;
                    // Tag 170 = (21 << 3) | 2: field 21, the consensusSubmitMessage body.
                    case 170:
                        // parse data from field 21 in the input
                        final int messageLength18 = input.readVarInt(false);
                        ConsensusSubmitMessageTransactionBody dataInput18 = null;
                        if (messageLength18 == 0) {
                            dataInput18 = ConsensusSubmitMessageTransactionBody.DEFAULT;
                        } else if (messageLength18 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "consensusSubmitMessage size " + messageLength18 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength18 <= oldLimit) {
                                    input.limit(start + messageLength18);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput18 = ConsensusSubmitMessageTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength18) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CONSENSUS_SUBMIT_MESSAGE. With a zero length the value is
                        // the DEFAULT instance.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, dataInput18);
                        break;
                    // Tag 178 = (22 << 3) | 2: field 22, the tokenCreation body.
                    case 178:
                        // parse data from field 22 in the input
                        final int messageLength19 = input.readVarInt(false);
                        TokenCreateTransactionBody dataInput19 = null;
                        if (messageLength19 == 0) {
                            dataInput19 = TokenCreateTransactionBody.DEFAULT;
                        } else if (messageLength19 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenCreation size " + messageLength19 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength19 <= oldLimit) {
                                    input.limit(start + messageLength19);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput19 = TokenCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength19) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_CREATION and discards any member read earlier.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_CREATION, dataInput19);
                        break;
                    // Tag 186 = (23 << 3) | 2: field 23, the tokenFreeze body.
                    case 186:
                        // parse data from field 23 in the input
                        final int messageLength20 = input.readVarInt(false);
                        TokenFreezeAccountTransactionBody dataInput20 = null;
                        if (messageLength20 == 0) {
                            dataInput20 = TokenFreezeAccountTransactionBody.DEFAULT;
                        } else if (messageLength20 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenFreeze size " + messageLength20 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength20 <= oldLimit) {
                                    input.limit(start + messageLength20);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput20 = TokenFreezeAccountTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength20) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_FREEZE, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_FREEZE, dataInput20);
                        break;
                    // Tag 194 = (24 << 3) | 2: field 24, the tokenUnfreeze body.
                    case 194:
                        // parse data from field 24 in the input
                        final int messageLength21 = input.readVarInt(false);
                        TokenUnfreezeAccountTransactionBody dataInput21 = null;
                        if (messageLength21 == 0) {
                            dataInput21 = TokenUnfreezeAccountTransactionBody.DEFAULT;
                        } else if (messageLength21 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenUnfreeze size " + messageLength21 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength21 <= oldLimit) {
                                    input.limit(start + messageLength21);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput21 = TokenUnfreezeAccountTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength21) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_UNFREEZE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_UNFREEZE, dataInput21);
                        break;
                    // Tag 202 = (25 << 3) | 2: field 25, the tokenGrantKyc body.
                    case 202:
                        // parse data from field 25 in the input
                        final int messageLength22 = input.readVarInt(false);
                        TokenGrantKycTransactionBody dataInput22 = null;
                        if (messageLength22 == 0) {
                            dataInput22 = TokenGrantKycTransactionBody.DEFAULT;
                        } else if (messageLength22 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenGrantKyc size " + messageLength22 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength22 <= oldLimit) {
                                    input.limit(start + messageLength22);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput22 = TokenGrantKycTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength22) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_GRANT_KYC and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_GRANT_KYC, dataInput22);
                        break;
                    // Tag 210 = (26 << 3) | 2: field 26, the tokenRevokeKyc body.
                    case 210:
                        // parse data from field 26 in the input
                        final int messageLength23 = input.readVarInt(false);
                        TokenRevokeKycTransactionBody dataInput23 = null;
                        if (messageLength23 == 0) {
                            dataInput23 = TokenRevokeKycTransactionBody.DEFAULT;
                        } else if (messageLength23 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenRevokeKyc size " + messageLength23 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength23 <= oldLimit) {
                                    input.limit(start + messageLength23);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput23 = TokenRevokeKycTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength23) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_REVOKE_KYC, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_REVOKE_KYC, dataInput23);
                        break;
                    // Tag 218 = (27 << 3) | 2: field 27, the tokenDeletion body.
                    case 218:
                        // parse data from field 27 in the input
                        final int messageLength24 = input.readVarInt(false);
                        TokenDeleteTransactionBody dataInput24 = null;
                        if (messageLength24 == 0) {
                            dataInput24 = TokenDeleteTransactionBody.DEFAULT;
                        } else if (messageLength24 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenDeletion size " + messageLength24 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength24 <= oldLimit) {
                                    input.limit(start + messageLength24);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput24 = TokenDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength24) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_DELETION and discards any member read earlier.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_DELETION, dataInput24);
                        break;
                    // Tag 226 = (28 << 3) | 2: field 28, the tokenUpdate body.
                    case 226:
                        // parse data from field 28 in the input
                        final int messageLength25 = input.readVarInt(false);
                        TokenUpdateTransactionBody dataInput25 = null;
                        if (messageLength25 == 0) {
                            dataInput25 = TokenUpdateTransactionBody.DEFAULT;
                        } else if (messageLength25 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenUpdate size " + messageLength25 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength25 <= oldLimit) {
                                    input.limit(start + messageLength25);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput25 = TokenUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength25) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_UPDATE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_UPDATE, dataInput25);
                        break;
                    // Tag 234 = (29 << 3) | 2: field 29, the tokenMint body.
                    case 234:
                        // parse data from field 29 in the input
                        final int messageLength26 = input.readVarInt(false);
                        TokenMintTransactionBody dataInput26 = null;
                        if (messageLength26 == 0) {
                            dataInput26 = TokenMintTransactionBody.DEFAULT;
                        } else if (messageLength26 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenMint size " + messageLength26 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength26 <= oldLimit) {
                                    input.limit(start + messageLength26);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput26 = TokenMintTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength26) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_MINT. With a zero length the value is the DEFAULT
                        // instance.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_MINT, dataInput26);
                        break;
                    // Tag 242 = (30 << 3) | 2: field 30, the tokenBurn body.
                    case 242:
                        // parse data from field 30 in the input
                        final int messageLength27 = input.readVarInt(false);
                        TokenBurnTransactionBody dataInput27 = null;
                        if (messageLength27 == 0) {
                            dataInput27 = TokenBurnTransactionBody.DEFAULT;
                        } else if (messageLength27 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenBurn size " + messageLength27 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength27 <= oldLimit) {
                                    input.limit(start + messageLength27);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput27 = TokenBurnTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength27) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_BURN, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_BURN, dataInput27);
                        break;
                    // Tag 250 = (31 << 3) | 2: field 31, the tokenWipe body.
                    case 250:
                        // parse data from field 31 in the input
                        final int messageLength28 = input.readVarInt(false);
                        TokenWipeAccountTransactionBody dataInput28 = null;
                        if (messageLength28 == 0) {
                            dataInput28 = TokenWipeAccountTransactionBody.DEFAULT;
                        } else if (messageLength28 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenWipe size " + messageLength28 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength28 <= oldLimit) {
                                    input.limit(start + messageLength28);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput28 = TokenWipeAccountTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength28) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_WIPE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_WIPE, dataInput28);
                        break;
                    // Tag 258 = (32 << 3) | 2: field 32, the tokenAssociate body. As a varint, 258
                    // is 0x82 0x02.
                    case 258:
                        // parse data from field 32 in the input
                        final int messageLength29 = input.readVarInt(false);
                        TokenAssociateTransactionBody dataInput29 = null;
                        if (messageLength29 == 0) {
                            dataInput29 = TokenAssociateTransactionBody.DEFAULT;
                        } else if (messageLength29 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenAssociate size " + messageLength29 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength29 <= oldLimit) {
                                    input.limit(start + messageLength29);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput29 = TokenAssociateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength29) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_ASSOCIATE and discards any member read earlier.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_ASSOCIATE, dataInput29);
                        break;
                    // Tag 266 = (33 << 3) | 2: field 33, the tokenDissociate body.
                    case 266:
                        // parse data from field 33 in the input
                        final int messageLength30 = input.readVarInt(false);
                        TokenDissociateTransactionBody dataInput30 = null;
                        if (messageLength30 == 0) {
                            dataInput30 = TokenDissociateTransactionBody.DEFAULT;
                        } else if (messageLength30 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenDissociate size " + messageLength30 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength30 <= oldLimit) {
                                    input.limit(start + messageLength30);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput30 = TokenDissociateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength30) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_DISSOCIATE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_DISSOCIATE, dataInput30);
                        break;
                    // Tag 274 = (34 << 3) | 2: field 34, the scheduleDelete body.
                    case 274:
                        // parse data from field 34 in the input
                        final int messageLength31 = input.readVarInt(false);
                        ScheduleDeleteTransactionBody dataInput31 = null;
                        if (messageLength31 == 0) {
                            dataInput31 = ScheduleDeleteTransactionBody.DEFAULT;
                        } else if (messageLength31 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "scheduleDelete size " + messageLength31 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength31 <= oldLimit) {
                                    input.limit(start + messageLength31);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput31 = ScheduleDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength31) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects SCHEDULE_DELETE, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.SCHEDULE_DELETE, dataInput31);
                        break;
                    // Tag 282 = (35 << 3) | 2: field 35, the token_pause body.
                    case 282:
                        // parse data from field 35 in the input
                        final int messageLength32 = input.readVarInt(false);
                        TokenPauseTransactionBody dataInput32 = null;
                        if (messageLength32 == 0) {
                            dataInput32 = TokenPauseTransactionBody.DEFAULT;
                        } else if (messageLength32 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "token_pause size " + messageLength32 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength32 <= oldLimit) {
                                    input.limit(start + messageLength32);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput32 = TokenPauseTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength32) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_PAUSE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_PAUSE, dataInput32);
                        break;
                    // Tag 290 = (36 << 3) | 2: field 36, the token_unpause body.
                    case 290:
                        // parse data from field 36 in the input
                        final int messageLength33 = input.readVarInt(false);
                        TokenUnpauseTransactionBody dataInput33 = null;
                        if (messageLength33 == 0) {
                            dataInput33 = TokenUnpauseTransactionBody.DEFAULT;
                        } else if (messageLength33 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "token_unpause size " + messageLength33 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength33 <= oldLimit) {
                                    input.limit(start + messageLength33);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput33 = TokenUnpauseTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength33) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_UNPAUSE. With a zero length the value is the DEFAULT
                        // instance.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_UNPAUSE, dataInput33);
                        break;
                    // Tag 298 = (37 << 3) | 2: field 37, the cryptoApproveAllowance body.
                    case 298:
                        // parse data from field 37 in the input
                        final int messageLength34 = input.readVarInt(false);
                        CryptoApproveAllowanceTransactionBody dataInput34 = null;
                        if (messageLength34 == 0) {
                            dataInput34 = CryptoApproveAllowanceTransactionBody.DEFAULT;
                        } else if (messageLength34 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "cryptoApproveAllowance size " + messageLength34 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength34 <= oldLimit) {
                                    input.limit(start + messageLength34);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput34 = CryptoApproveAllowanceTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength34) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CRYPTO_APPROVE_ALLOWANCE and discards any member read
                        // earlier.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, dataInput34);
                        break;
                    // Tag 306 = (38 << 3) | 2: field 38, the cryptoDeleteAllowance body.
                    case 306:
                        // parse data from field 38 in the input
                        final int messageLength35 = input.readVarInt(false);
                        CryptoDeleteAllowanceTransactionBody dataInput35 = null;
                        if (messageLength35 == 0) {
                            dataInput35 = CryptoDeleteAllowanceTransactionBody.DEFAULT;
                        } else if (messageLength35 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "cryptoDeleteAllowance size " + messageLength35 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength35 <= oldLimit) {
                                    input.limit(start + messageLength35);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput35 = CryptoDeleteAllowanceTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength35) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects CRYPTO_DELETE_ALLOWANCE, and the last member in the stream
                        // wins.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE, dataInput35);
                        break;
                    // Tag 314 = (39 << 3) | 2: field 39, the token_fee_schedule_update body.
                    case 314:
                        // parse data from field 39 in the input
                        final int messageLength36 = input.readVarInt(false);
                        TokenFeeScheduleUpdateTransactionBody dataInput36 = null;
                        if (messageLength36 == 0) {
                            dataInput36 = TokenFeeScheduleUpdateTransactionBody.DEFAULT;
                        } else if (messageLength36 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "token_fee_schedule_update size " + messageLength36 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength36 <= oldLimit) {
                                    input.limit(start + messageLength36);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput36 = TokenFeeScheduleUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength36) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_FEE_SCHEDULE_UPDATE and replaces any earlier member.
                        data = new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, dataInput36);
                        break;
                    // Tag 322 = (40 << 3) | 2: field 40, the util_prng body.
                    case 322:
                        // parse data from field 40 in the input
                        final int messageLength37 = input.readVarInt(false);
                        UtilPrngTransactionBody dataInput37 = null;
                        if (messageLength37 == 0) {
                            dataInput37 = UtilPrngTransactionBody.DEFAULT;
                        } else if (messageLength37 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "util_prng size " + messageLength37 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength37 <= oldLimit) {
                                    input.limit(start + messageLength37);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput37 = UtilPrngTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength37) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects UTIL_PRNG and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.UTIL_PRNG, dataInput37);
                        break;
                    // Tag 330 = (41 << 3) | 2: field 41, the token_update_nfts body.
                    case 330:
                        // parse data from field 41 in the input
                        final int messageLength38 = input.readVarInt(false);
                        TokenUpdateNftsTransactionBody dataInput38 = null;
                        if (messageLength38 == 0) {
                            dataInput38 = TokenUpdateNftsTransactionBody.DEFAULT;
                        } else if (messageLength38 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "token_update_nfts size " + messageLength38 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength38 <= oldLimit) {
                                    input.limit(start + messageLength38);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput38 = TokenUpdateNftsTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength38) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_UPDATE_NFTS, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS, dataInput38);
                        break;
                    // Tag 338 = (42 << 3) | 2: field 42, the nodeCreate body.
                    case 338:
                        // parse data from field 42 in the input
                        final int messageLength39 = input.readVarInt(false);
                        NodeCreateTransactionBody dataInput39 = null;
                        if (messageLength39 == 0) {
                            dataInput39 = NodeCreateTransactionBody.DEFAULT;
                        } else if (messageLength39 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "nodeCreate size " + messageLength39 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength39 <= oldLimit) {
                                    input.limit(start + messageLength39);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput39 = NodeCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength39) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects NODE_CREATE and discards any member read earlier.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.NODE_CREATE, dataInput39);
                        break;
                    // Tag 346 = (43 << 3) | 2: field 43, the nodeUpdate body.
                    case 346:
                        // parse data from field 43 in the input
                        final int messageLength40 = input.readVarInt(false);
                        NodeUpdateTransactionBody dataInput40 = null;
                        if (messageLength40 == 0) {
                            dataInput40 = NodeUpdateTransactionBody.DEFAULT;
                        } else if (messageLength40 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "nodeUpdate size " + messageLength40 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength40 <= oldLimit) {
                                    input.limit(start + messageLength40);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput40 = NodeUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength40) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects NODE_UPDATE and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.NODE_UPDATE, dataInput40);
                        break;
                    // Tag 354 = (44 << 3) | 2: field 44, the nodeDelete body.
                    case 354:
                        // parse data from field 44 in the input
                        final int messageLength41 = input.readVarInt(false);
                        NodeDeleteTransactionBody dataInput41 = null;
                        if (messageLength41 == 0) {
                            dataInput41 = NodeDeleteTransactionBody.DEFAULT;
                        } else if (messageLength41 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "nodeDelete size " + messageLength41 + " is greater than max " + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength41 <= oldLimit) {
                                    input.limit(start + messageLength41);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput41 = NodeDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength41) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects NODE_DELETE. With a zero length the value is the DEFAULT
                        // instance.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.NODE_DELETE, dataInput41);
                        break;
                    // Tag 362 = (45 << 3) | 2: field 45, the tokenReject body.
                    case 362:
                        // parse data from field 45 in the input
                        final int messageLength42 = input.readVarInt(false);
                        TokenRejectTransactionBody dataInput42 = null;
                        if (messageLength42 == 0) {
                            dataInput42 = TokenRejectTransactionBody.DEFAULT;
                        } else if (messageLength42 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenReject size " + messageLength42 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength42 <= oldLimit) {
                                    input.limit(start + messageLength42);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput42 = TokenRejectTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength42) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_REJECT, and the last member in the stream wins.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_REJECT, dataInput42);
                        break;
                    // Tag 370 = (46 << 3) | 2: field 46, the tokenCancelAirdrop body.
                    case 370:
                        // parse data from field 46 in the input
                        final int messageLength43 = input.readVarInt(false);
                        TokenCancelAirdropTransactionBody dataInput43 = null;
                        if (messageLength43 == 0) {
                            dataInput43 = TokenCancelAirdropTransactionBody.DEFAULT;
                        } else if (messageLength43 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenCancelAirdrop size " + messageLength43 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength43 <= oldLimit) {
                                    input.limit(start + messageLength43);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput43 = TokenCancelAirdropTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength43) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_CANCEL_AIRDROP and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP, dataInput43);
                        break;
                    // Tag 378 = (47 << 3) | 2: field 47, the tokenClaimAirdrop body.
                    case 378:
                        // parse data from field 47 in the input
                        final int messageLength44 = input.readVarInt(false);
                        TokenClaimAirdropTransactionBody dataInput44 = null;
                        if (messageLength44 == 0) {
                            dataInput44 = TokenClaimAirdropTransactionBody.DEFAULT;
                        } else if (messageLength44 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenClaimAirdrop size " + messageLength44 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength44 <= oldLimit) {
                                    input.limit(start + messageLength44);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput44 = TokenClaimAirdropTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength44) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_CLAIM_AIRDROP and discards any member read earlier.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP, dataInput44);
                        break;
                    // Tag 386 = (48 << 3) | 2: field 48, the tokenAirdrop body. This is the
                    // highest field number the switch handles. A larger one goes to default.
                    case 386:
                        // parse data from field 48 in the input
                        final int messageLength45 = input.readVarInt(false);
                        TokenAirdropTransactionBody dataInput45 = null;
                        if (messageLength45 == 0) {
                            dataInput45 = TokenAirdropTransactionBody.DEFAULT;
                        } else if (messageLength45 > 2 * 1024 * 1024) {
                            throw new ParseException(
                                    "tokenAirdrop size " + messageLength45 + " is greater than max "
                                            + (2 * 1024 * 1024));
                        } else {
                            // save old limit
                            final long oldLimit = input.limit();
                            // remember start position
                            final long start = input.position();
                            try {
                                // set limit to only read the length of the submessage
                                if (start + messageLength45 <= oldLimit) {
                                    input.limit(start + messageLength45);
                                } else {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // parse the sub message
                                dataInput45 = TokenAirdropTransactionBody.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // check that the number of bytes read is the same as the length of the submessage
                                if ((start + messageLength45) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // reset the limit
                                input.limit(oldLimit);
                            }
                        }
                        // This selects TOKEN_AIRDROP and replaces any earlier member.
                        data = new OneOf<>(SchedulableTransactionBody.DataOneOfType.TOKEN_AIRDROP, dataInput45);
                        break;
                    default:
                        // The wire type defines how much data we need to read to skip over the field.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf. Example: tag 2 decodes to
                        // field 0 with wire type 2. Such a tag cannot be skipped meaningfully, so
                        // it is rejected even in non-strict mode.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Protobuf defines wire types 0 to 5 only. Values 6 and 7 have no
                            // layout, so the parser cannot tell how far to skip.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // unknown fields are skipped unless in strict mode; known fields with a wrong tag are errors
                        if (fieldDef == null) {
                            // Field numbers the schema does not know are rejected in strict mode
                            // and passed over otherwise. This lets newer senders add fields that
                            // older readers ignore.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skipping needs the wire type to know how many bytes the value
                                // spans. Length-delimited unknown values are capped at the same
                                // 2,097,152 used for known bodies.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024L);
                            }
                        } else {
                            // The schema knows this field number, but it arrived with a wire type
                            // no case above handles. Example: tag 10 is field 1 with wire type 2
                            // instead of 0. This is an error even outside strict mode, because
                            // skipping a known field would silently drop its value.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            // Only fields actually seen override the defaults. The constructor receives whatever
            // the last occurrence of each field set.
            return new SchedulableTransactionBody(transactionFee, memo, data);
        } catch (Exception anyException) {
            // An existing ParseException, such as the depth or size errors above, is rethrown
            // unchanged and keeps its own message instead of being wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                // Checked IOExceptions from the default branch and the Buffer*Exception runtime
                // exceptions from the nested-body checks end up here. So does any other Exception
                // that is not already a ParseException. All of them are wrapped, so callers see a
                // single exception type.
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a {@link SchedulableTransactionBody} object to the given {@link WritableSequentialData} output.
     * @param data The {@link SchedulableTransactionBody} object to write
     * @param out The {@link WritableSequentialData} to write to
     */
    @Override
    public void write(@NonNull final SchedulableTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write transactionFee to field 1 of the output stream
        ProtoWriterTools.writeLong(
                out, SchedulableTransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // write memo to field 2 of the output stream
        ProtoWriterTools.writeString(out, SchedulableTransactionBodySchema.MEMO, data.memo(), true);
        // write data to field 3 of the output stream
        if (data.data().kind() == DataOneOfType.CONTRACT_CALL) {
            // Only the branch matching data().kind() runs, so at most one of fields 3 to 48 is
            // written, and UNSET writes none. The cast must agree with the kind. The measureRecord
            // reference gives the body length that precedes the body on the wire, so it must count
            // exactly the bytes write produces.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF::write,
                    ContractCallTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 4 of the output stream
        if (data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            // On the wire this member is tag 34, a varint length, then the contractCreateInstance
            // body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF::write,
                    ContractCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 5 of the output stream
        if (data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            // Tag 42, then the length, then the body. The blocks keep ascending field order, 3 to
            // 48.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF::write,
                    ContractUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 6 of the output stream
        if (data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            // Tag 50, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF::write,
                    ContractDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 7 of the output stream
        if (data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            // Tag 58, then the length, then the body. The cast fails if kind and value disagree.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF::write,
                    CryptoCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 8 of the output stream
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE) {
            // Tag 66, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF::write,
                    CryptoDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 9 of the output stream
        if (data.data().kind() == DataOneOfType.CRYPTO_TRANSFER) {
            // Tag 74, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF::write,
                    CryptoTransferTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 10 of the output stream
        if (data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            // Tag 82, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF::write,
                    CryptoUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 11 of the output stream
        if (data.data().kind() == DataOneOfType.FILE_APPEND) {
            // Tag 90, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF::write,
                    FileAppendTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 12 of the output stream
        if (data.data().kind() == DataOneOfType.FILE_CREATE) {
            // Tag 98, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF::write,
                    FileCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 13 of the output stream
        if (data.data().kind() == DataOneOfType.FILE_DELETE) {
            // Tag 106, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF::write,
                    FileDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 14 of the output stream
        if (data.data().kind() == DataOneOfType.FILE_UPDATE) {
            // Tag 114, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF::write,
                    FileUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 15 of the output stream
        if (data.data().kind() == DataOneOfType.SYSTEM_DELETE) {
            // Tag 122, the last single-byte tag, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF::write,
                    SystemDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 16 of the output stream
        if (data.data().kind() == DataOneOfType.SYSTEM_UNDELETE) {
            // Tag 130, written as the two bytes 0x82 0x01, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF::write,
                    SystemUndeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 17 of the output stream
        if (data.data().kind() == DataOneOfType.FREEZE) {
            // Tag 138 in two varint bytes, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF::write,
                    FreezeTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 18 of the output stream
        if (data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            // Tag 146, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF::write,
                    ConsensusCreateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 19 of the output stream
        if (data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            // Tag 154, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF::write,
                    ConsensusUpdateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 20 of the output stream
        if (data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            // Tag 162, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF::write,
                    ConsensusDeleteTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 21 of the output stream
        if (data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            // Tag 170, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF::write,
                    ConsensusSubmitMessageTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 22 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_CREATION) {
            // Tag 178, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF::write,
                    TokenCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 23 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_FREEZE) {
            // Tag 186, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF::write,
                    TokenFreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 24 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_UNFREEZE) {
            // Tag 194, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF::write,
                    TokenUnfreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 25 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC) {
            // Tag 202, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF::write,
                    TokenGrantKycTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 26 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC) {
            // Tag 210, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF::write,
                    TokenRevokeKycTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 27 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_DELETION) {
            // Tag 218, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF::write,
                    TokenDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 28 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE) {
            // Tag 226, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF::write,
                    TokenUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 29 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_MINT) {
            // Tag 234, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF::write,
                    TokenMintTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 30 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_BURN) {
            // Tag 242, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF::write,
                    TokenBurnTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 31 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_WIPE) {
            // Tag 250, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF::write,
                    TokenWipeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 32 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE) {
            // Tag 258, written as 0x82 0x02, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF::write,
                    TokenAssociateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 33 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE) {
            // Tag 266, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF::write,
                    TokenDissociateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 34 of the output stream
        if (data.data().kind() == DataOneOfType.SCHEDULE_DELETE) {
            // Tag 274, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF::write,
                    ScheduleDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 35 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_PAUSE) {
            // Tag 282, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF::write,
                    TokenPauseTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 36 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_UNPAUSE) {
            // Tag 290, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF::write,
                    TokenUnpauseTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 37 of the output stream
        if (data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            // Tag 298, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF::write,
                    CryptoApproveAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 38 of the output stream
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            // Tag 306, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF::write,
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 39 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            // Tag 314, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF::write,
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 40 of the output stream
        if (data.data().kind() == DataOneOfType.UTIL_PRNG) {
            // Tag 322, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF::write,
                    UtilPrngTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 41 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS) {
            // Tag 330, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF::write,
                    TokenUpdateNftsTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 42 of the output stream
        if (data.data().kind() == DataOneOfType.NODE_CREATE) {
            // Tag 338, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF::write,
                    NodeCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 43 of the output stream
        if (data.data().kind() == DataOneOfType.NODE_UPDATE) {
            // Tag 346, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF::write,
                    NodeUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 44 of the output stream
        if (data.data().kind() == DataOneOfType.NODE_DELETE) {
            // Tag 354, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF::write,
                    NodeDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 45 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_REJECT) {
            // Tag 362, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF::write,
                    TokenRejectTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 46 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            // Tag 370, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF::write,
                    TokenCancelAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 47 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            // Tag 378, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF::write,
                    TokenClaimAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // write data to field 48 of the output stream
        if (data.data().kind() == DataOneOfType.TOKEN_AIRDROP) {
            // Tag 386, the highest the parser reads back, then the length, then the body.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF::write,
                    TokenAirdropTransactionBody.PROTOBUF::measureRecord);
        }
    }

    /**
     * Measure the size of a {@link SchedulableTransactionBody} object in PBJ
     * @param input The {@link ReadableSequentialData} to read
     * @return The size of the object
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // measure the size by parsing the input
        final long start = input.position();
        // The single-argument parse is used only to move the position. The parsed object is
        // discarded, and the caller's input stays consumed afterwards.
        parse(input);
        // The end position is taken after a complete parse. A ParseException propagates instead of
        // returning a partial size.
        final long end = input.position();
        // The bytes consumed are narrowed to int. Example: a start of 40 and an end of 57 give 17.
        return (int) (end - start);
    }

    /**
     * Measure the size of a {@link SchedulableTransactionBody} object in Protobuf format
     * @param data The {@link SchedulableTransactionBody} object to measure
     * @return The size of the object
     */
    @Override
    public int measureRecord(final SchedulableTransactionBody data) {
        // This method must mirror write step for step. A field or branch added to one and not the
        // other makes the length prefixes computed from this method disagree with the bytes
        // written.
        int size = 0;
        // The trailing true matches the one passed to writeLong in write. If the two differ, the
        // measured and written sizes diverge.
        size += ProtoWriterTools.sizeOfLong(
                SchedulableTransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // The trailing true matches writeString in write, for the same reason.
        size += ProtoWriterTools.sizeOfString(SchedulableTransactionBodySchema.MEMO, data.memo(), true);
        // Only the branch for data().kind() adds anything, and UNSET adds nothing. The casts
        // follow the same kind-to-type pairing as write and parse.
        if (data.data().kind() == DataOneOfType.CONTRACT_CALL) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 4, contractCreateInstance. Its one-byte tag is 34.
        if (data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 8, cryptoDelete. Its one-byte tag is 66.
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_TRANSFER) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.FILE_APPEND) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.FILE_CREATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.FILE_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.FILE_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 15, systemDelete. Its tag 122 is the last one that fits in one byte.
        if (data.data().kind() == DataOneOfType.SYSTEM_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 16, systemUndelete. From here on, each tag takes two varint bytes.
        if (data.data().kind() == DataOneOfType.SYSTEM_UNDELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.FREEZE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CREATION) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_FREEZE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UNFREEZE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_DELETION) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_MINT) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_BURN) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_WIPE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 32, tokenAssociate. Its tag is 258.
        if (data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.SCHEDULE_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_PAUSE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UNPAUSE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.UTIL_PRNG) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.NODE_CREATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.NODE_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.NODE_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_REJECT) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 48, tokenAirdrop. This is the last branch, matching the last case in parse.
        if (data.data().kind() == DataOneOfType.TOKEN_AIRDROP) {
            size += ProtoWriterTools.sizeOfMessage(
                    SchedulableTransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // The total is the fee and memo terms plus at most one oneof term.
        return size;
    }

    /**
     * Compares the given {@link SchedulableTransactionBody} object with one parsed from the given input.
     * @param item The {@link SchedulableTransactionBody} object to compare with
     * @param input The {@link ReadableSequentialData} to compare with
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean fastEquals(@NonNull SchedulableTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed, so it is consumed, and a malformed input throws
        // ParseException instead of returning false. The result is the record's own equals against
        // the freshly parsed value.
        return item.equals(parse(input));
    }
}
