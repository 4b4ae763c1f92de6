/*
 * Reads and writes a Response, a message in the Protocol Buffers wire format whose only content is
 * a one-of over 25 kinds of query response, each held as a length-delimited nested message. The
 * parse method walks the input tag by tag, reads each known field's body inside a temporarily
 * narrowed input limit through that type's own PROTOBUF codec, and keeps the last one seen as the
 * one-of value. The write method and measureRecord branch on the one-of kind and hand the matching
 * field definition and nested codec methods to shared helpers. The measure and fastEquals methods
 * just call parse, so they consume the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import static com.evnovia.pbj.runtime.ProtoParserTools.skipField;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;

import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse;
import com.evnovia.hapi.node.contract.ContractCallLocalResponse;
import com.evnovia.hapi.node.contract.ContractGetBytecodeResponse;
import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractGetRecordsResponse;
import com.evnovia.hapi.node.contract.GetBySolidityIDResponse;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsResponse;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.hapi.node.token.GetAccountDetailsResponse;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse;
import com.evnovia.hapi.node.token.TokenGetInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfosResponse;
import com.evnovia.hapi.node.transaction.GetByKeyResponse;
import com.evnovia.hapi.node.transaction.Response;
import com.evnovia.hapi.node.transaction.Response.ResponseOneOfType;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptResponse;
import com.evnovia.hapi.node.transaction.TransactionGetRecordResponse;
import com.evnovia.hapi.node.transaction.schema.ResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Defines a codec for reading and writing a {@link Response} in Google's Protocol Buffers wire format.
 *
 */
public final class ResponseProtoCodec implements Codec<Response> {
    /**
     * Shared starting value for the one-of, with kind UNSET and a null value; parse starts from
     * it, so input holding no known field produces a Response whose one-of is unset.
     */
    public static final OneOf<Response.ResponseOneOfType> RESPONSE_UNSET = new OneOf<>(Response.ResponseOneOfType.UNSET, null);

    /**
     * Parses one Response from the input's current position up to its limit, returning a new
     * Response wrapping the last one-of field read. The strictMode flag chooses between failing
     * and skipping on unknown field numbers, and maxDepth is the nesting budget: each nested body
     * is parsed with one less. Any failure leaves as a ParseException, and the input position is
     * then wherever reading stopped.
     */
    @NonNull
    @Override
    public Response parse(
            @NonNull ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        // Depth guard checked before any byte is read; a chain of nested messages deeper than the
        // budget fails here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything that can throw sits inside this try so the catch at the end can turn buffer,
        // IO and other exceptions into a single ParseException type.
        try {
            // Holds the current one-of value; each known field replaces it, so only one kind is
            // ever returned.
            OneOf<Response.ResponseOneOfType> response = RESPONSE_UNSET;
            // Reads fields until the current limit is reached; for a nested call that limit is the
            // end of the enclosing field's body.
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // read next tag as varint. This will throw EOFException if we have all been read
                    tag = input.readVarInt(false);
                } catch (EOFException z) {
                    // Running out of bytes while reading a tag is taken as the normal end of the
                    // message rather than an error.
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest the field number;
                // for tag 1202, 1202 >>> 3 = 150.
                final int fieldNum = tag >>> 3;
                // Looked up for every tag but only used in the default branch, to tell a known
                // field number arriving with an unexpected wire type from an unknown number.
                final var field = ResponseSchema.getField(fieldNum);

                // The switch matches the whole tag, field number and wire type together, so a
                // known field number only takes its case when it arrives with wire type 2,
                // length-delimited.
                switch (tag) {
                    // Tag 10 is field 1 (10 >>> 3 = 1) with wire type 2 (10 & 7 = 2), holding a
                    // GetByKeyResponse; the steps below are repeated in every case, changing only
                    // the nested type, the error text and the one-of kind.
                    case 10 -> {
                        // The body's byte count follows the tag as a varint.
                        final int length = input.readVarInt(false);
                        GetByKeyResponse value;
                        // A zero-length body carries no fields, so the type's DEFAULT instance is
                        // used without touching the input limit or calling the nested parser.
                        if(length ==0) {
                            value = GetByKeyResponse.DEFAULT;
                        } else{
                            // Bodies over 2,097,152 bytes (2 × 1024 × 1024) are refused before any
                            // of them is read.
                            if (length > 2097152) {
                                throw new ParseException("getByKey size " + length + " is greater than max 2097152");
                            }
                            // The current limit is saved so it can be put back once the nested
                            // parse is done, even if that parse fails.
                            final long oldLimit = input.limit();
                            // Start of the body, just after the length varint; with startPos it
                            // fixes where the body must end.
                            final long startPos = input.position();
                            try {
                                // If the declared body would run past the enclosing limit, for
                                // example startPos 40, length 100 and limit 120, 140 > 120 fails
                                // here instead of reading into bytes that belong to an outer
                                // message or do not exist.
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the body makes the nested
                                // parser's hasRemaining loop stop exactly there, so it cannot read
                                // the fields that follow.
                                input.limit(startPos + length);
                                // The nested parse gets maxDepth - 1, so the depth budget shrinks
                                // by one at each level of nesting.
                                value = GetByKeyResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must have consumed the body exactly; with
                                // startPos 40 and length 100, any position other than 140 fails.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the saved limit in finally keeps the input usable by
                                // the caller whether the nested parse returned or threw.
                                input.limit(oldLimit);
                            }
                        }
                        // Assigned after the body is fully read; a later field of any one-of kind,
                        // including a repeat of this one, overwrites this value.
                        response = new OneOf<>(ResponseOneOfType.GET_BY_KEY, value);
                    }
                    // Tag 18 is field 2 (18 >>> 3) with wire type 2 (18 & 7), holding a
                    // GetBySolidityIDResponse and read with the same bounded steps as field 1.
                    case 18 -> {
                        final int length = input.readVarInt(false);
                        GetBySolidityIDResponse value;
                        if(length ==0) {
                            value = GetBySolidityIDResponse.DEFAULT;
                        } else{
                            // The size cap is checked before the limit is saved, so an oversized
                            // length throws without the input limit ever having been changed.
                            if (length > 2097152) {
                                throw new ParseException("getBySolidityID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // From here until the finally block the input ends at startPos +
                                // length, which confines the GetBySolidityIDResponse parser to its
                                // own body.
                                input.limit(startPos + length);
                                value = GetBySolidityIDResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The kind recorded must match the tag's case, since write and
                        // measureRecord later choose the field to emit from this kind.
                        response = new OneOf<>(ResponseOneOfType.GET_BY_SOLIDITY_ID, value);
                    }
                    // Tag 26 is field 3 (26 >>> 3 = 3, 26 & 7 = 2), a length-delimited
                    // ContractCallLocalResponse.
                    case 26 -> {
                        final int length = input.readVarInt(false);
                        ContractCallLocalResponse value;
                        if(length ==0) {
                            value = ContractCallLocalResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("contractCallLocal size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                // A failure inside the nested parser propagates out through the
                                // finally, which restores the limit, and then reaches the outer
                                // catch.
                                value = ContractCallLocalResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CONTRACT_CALL_LOCAL, value);
                    }
                    // Tag 34 is field 4 (34 >>> 3 = 4, 34 & 7 = 2), a length-delimited
                    // ContractGetInfoResponse.
                    case 34 -> {
                        final int length = input.readVarInt(false);
                        ContractGetInfoResponse value;
                        if(length ==0) {
                            value = ContractGetInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("contractGetInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = ContractGetInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_INFO, value);
                    }
                    // Tag 42 is field 5 (42 >>> 3 = 5, 42 & 7 = 2), a length-delimited
                    // ContractGetBytecodeResponse.
                    case 42 -> {
                        final int length = input.readVarInt(false);
                        ContractGetBytecodeResponse value;
                        if(length ==0) {
                            value = ContractGetBytecodeResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("contractGetBytecodeResponse size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = ContractGetBytecodeResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE, value);
                    }
                    // Tag 50 is field 6 (50 >>> 3 = 6, 50 & 7 = 2), a length-delimited
                    // ContractGetRecordsResponse.
                    case 50 -> {
                        final int length = input.readVarInt(false);
                        ContractGetRecordsResponse value;
                        if(length ==0) {
                            value = ContractGetRecordsResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("contractGetRecordsResponse size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = ContractGetRecordsResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Catches a nested parser that stopped early inside its body; a
                                // body it reads completely passes with position equal to startPos
                                // + length.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE, value);
                    }
                    // Tag 58 is field 7 (58 >>> 3 = 7, 58 & 7 = 2), a length-delimited
                    // CryptoGetAccountBalanceResponse recorded under the CRYPTOGET_ACCOUNT_BALANCE
                    // kind.
                    case 58 -> {
                        final int length = input.readVarInt(false);
                        CryptoGetAccountBalanceResponse value;
                        if(length ==0) {
                            value = CryptoGetAccountBalanceResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("cryptogetAccountBalance size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = CryptoGetAccountBalanceResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE, value);
                    }
                    // Tag 66 is field 8 (66 >>> 3 = 8, 66 & 7 = 2), a length-delimited
                    // CryptoGetAccountRecordsResponse.
                    case 66 -> {
                        final int length = input.readVarInt(false);
                        CryptoGetAccountRecordsResponse value;
                        if(length ==0) {
                            value = CryptoGetAccountRecordsResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("cryptoGetAccountRecords size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = CryptoGetAccountRecordsResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS, value);
                    }
                    // Tag 74 is field 9 (74 >>> 3 = 9, 74 & 7 = 2), a length-delimited
                    // CryptoGetInfoResponse.
                    case 74 -> {
                        final int length = input.readVarInt(false);
                        CryptoGetInfoResponse value;
                        if(length ==0) {
                            value = CryptoGetInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("cryptoGetInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = CryptoGetInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_INFO, value);
                    }
                    // Tag 82 is field 10 (82 >>> 3 = 10, 82 & 7 = 2), a length-delimited
                    // CryptoGetLiveHashResponse.
                    case 82 -> {
                        final int length = input.readVarInt(false);
                        CryptoGetLiveHashResponse value;
                        if(length ==0) {
                            value = CryptoGetLiveHashResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("cryptoGetLiveHash size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = CryptoGetLiveHashResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_LIVE_HASH, value);
                    }
                    // Tag 90 is field 11 (90 >>> 3 = 11, 90 & 7 = 2), holding a
                    // CryptoGetStakersResponse that is stored under the CRYPTO_GET_PROXY_STAKERS
                    // kind.
                    case 90 -> {
                        final int length = input.readVarInt(false);
                        CryptoGetStakersResponse value;
                        if(length ==0) {
                            value = CryptoGetStakersResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("cryptoGetProxyStakers size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = CryptoGetStakersResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS, value);
                    }
                    // Tag 98 is field 12 (98 >>> 3 = 12, 98 & 7 = 2), a length-delimited
                    // FileGetContentsResponse.
                    case 98 -> {
                        final int length = input.readVarInt(false);
                        FileGetContentsResponse value;
                        if(length ==0) {
                            value = FileGetContentsResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("fileGetContents size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = FileGetContentsResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.FILE_GET_CONTENTS, value);
                    }
                    // Tag 106 is field 13 (106 >>> 3 = 13, 106 & 7 = 2), a length-delimited
                    // FileGetInfoResponse.
                    case 106 -> {
                        final int length = input.readVarInt(false);
                        FileGetInfoResponse value;
                        if(length ==0) {
                            value = FileGetInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("fileGetInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = FileGetInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.FILE_GET_INFO, value);
                    }
                    // Tag 114 is field 14 (114 >>> 3 = 14, 114 & 7 = 2), a length-delimited
                    // TransactionGetReceiptResponse.
                    case 114 -> {
                        final int length = input.readVarInt(false);
                        TransactionGetReceiptResponse value;
                        if(length ==0) {
                            value = TransactionGetReceiptResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("transactionGetReceipt size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = TransactionGetReceiptResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_RECEIPT, value);
                    }
                    // Tag 122 is field 15 (122 >>> 3 = 15, 122 & 7 = 2), a length-delimited
                    // TransactionGetRecordResponse.
                    case 122 -> {
                        final int length = input.readVarInt(false);
                        TransactionGetRecordResponse value;
                        if(length ==0) {
                            value = TransactionGetRecordResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("transactionGetRecord size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = TransactionGetRecordResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_RECORD, value);
                    }
                    // Tag 130 is field 16 (130 >>> 3 = 16, 130 & 7 = 2); being above 127 it takes
                    // two varint bytes on the wire, but readVarInt has already decoded it to the
                    // int matched here.
                    case 130 -> {
                        final int length = input.readVarInt(false);
                        TransactionGetFastRecordResponse value;
                        if(length ==0) {
                            value = TransactionGetFastRecordResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("transactionGetFastRecord size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = TransactionGetFastRecordResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_FAST_RECORD, value);
                    }
                    // Field numbers jump here: 1202 >>> 3 = 150 and 1202 & 7 = 2, so tag 1202 is
                    // field 150 holding a ConsensusGetTopicInfoResponse.
                    case 1202 -> {
                        final int length = input.readVarInt(false);
                        ConsensusGetTopicInfoResponse value;
                        if(length ==0) {
                            value = ConsensusGetTopicInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("consensusGetTopicInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = ConsensusGetTopicInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO, value);
                    }
                    // Tag 1210 is field 151 (1210 >>> 3 = 151, 1210 & 7 = 2), a length-delimited
                    // NetworkGetVersionInfoResponse.
                    case 1210 -> {
                        final int length = input.readVarInt(false);
                        NetworkGetVersionInfoResponse value;
                        if(length ==0) {
                            value = NetworkGetVersionInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("networkGetVersionInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = NetworkGetVersionInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.NETWORK_GET_VERSION_INFO, value);
                    }
                    // Tag 1218 is field 152 (1218 >>> 3 = 152, 1218 & 7 = 2), a length-delimited
                    // TokenGetInfoResponse.
                    case 1218 -> {
                        final int length = input.readVarInt(false);
                        TokenGetInfoResponse value;
                        if(length ==0) {
                            value = TokenGetInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("tokenGetInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = TokenGetInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.TOKEN_GET_INFO, value);
                    }
                    // Tag 1226 is field 153 (1226 >>> 3 = 153, 1226 & 7 = 2), a length-delimited
                    // ScheduleGetInfoResponse.
                    case 1226 -> {
                        final int length = input.readVarInt(false);
                        ScheduleGetInfoResponse value;
                        if(length ==0) {
                            value = ScheduleGetInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("scheduleGetInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = ScheduleGetInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.SCHEDULE_GET_INFO, value);
                    }
                    // Tag 1234 is field 154 (1234 >>> 3 = 154, 1234 & 7 = 2), a length-delimited
                    // TokenGetAccountNftInfosResponse.
                    case 1234 -> {
                        final int length = input.readVarInt(false);
                        TokenGetAccountNftInfosResponse value;
                        if(length ==0) {
                            value = TokenGetAccountNftInfosResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("tokenGetAccountNftInfos size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = TokenGetAccountNftInfosResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS, value);
                    }
                    // Tag 1242 is field 155 (1242 >>> 3 = 155, 1242 & 7 = 2), a length-delimited
                    // TokenGetNftInfoResponse.
                    case 1242 -> {
                        final int length = input.readVarInt(false);
                        TokenGetNftInfoResponse value;
                        if(length ==0) {
                            value = TokenGetNftInfoResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("tokenGetNftInfo size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = TokenGetNftInfoResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.TOKEN_GET_NFT_INFO, value);
                    }
                    // Tag 1250 is field 156 (1250 >>> 3 = 156, 1250 & 7 = 2), a length-delimited
                    // TokenGetNftInfosResponse.
                    case 1250 -> {
                        final int length = input.readVarInt(false);
                        TokenGetNftInfosResponse value;
                        if(length ==0) {
                            value = TokenGetNftInfosResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("tokenGetNftInfos size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = TokenGetNftInfosResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.TOKEN_GET_NFT_INFOS, value);
                    }
                    // Tag 1258 is field 157 (1258 >>> 3 = 157, 1258 & 7 = 2), a length-delimited
                    // NetworkGetExecutionTimeResponse.
                    case 1258 -> {
                        final int length = input.readVarInt(false);
                        NetworkGetExecutionTimeResponse value;
                        if(length ==0) {
                            value = NetworkGetExecutionTimeResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("networkGetExecutionTime size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = NetworkGetExecutionTimeResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.NETWORK_GET_EXECUTION_TIME, value);
                    }
                    // Tag 1266 is field 158 (1266 >>> 3 = 158, 1266 & 7 = 2), holding a
                    // GetAccountDetailsResponse stored under the ACCOUNT_DETAILS kind.
                    case 1266 -> {
                        final int length = input.readVarInt(false);
                        GetAccountDetailsResponse value;
                        if(length ==0) {
                            value = GetAccountDetailsResponse.DEFAULT;
                        } else{
                            if (length > 2097152) {
                                throw new ParseException("accountDetails size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = GetAccountDetailsResponse.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.ACCOUNT_DETAILS, value);
                    }
                    // Every tag not matched above lands here: an unknown field number, or a known
                    // number with a wire type other than 2.
                    default -> {
                        // We need this to parse unknown data correctly.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in the wire format, so a tag below 8 is
                        // rejected outright.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Only wire types 0 to 5 are accepted; 6 and 7 have no meaning and leave
                        // no way to know how many bytes to skip.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null schema entry means the field number is not part of Response at
                        // all.
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // Non-strict parsing steps over the unknown field's bytes
                                // according to its wire type, with the same 2,097,152-byte cap as
                                // the known bodies, and then continues with the next tag; the
                                // skipped data is not kept.
                                skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field number with the wrong wire type, for example field 1
                            // sent as a varint (tag 8), is always an error, in strict mode or not.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // Built only after the loop ends normally, so a Response is never returned from partly
            // failed input; with no known field it holds RESPONSE_UNSET.
            return new Response (response);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is, so parse errors from nested codecs are not
            // wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                // Buffer underflow and overflow, IO errors and any other exception become a
                // ParseException with the original as its cause.
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes the single set one-of field, if any; with kind UNSET none of the checks match and
     * nothing is written. Each branch casts the one-of value to the type tied to that kind, so the
     * kind and the value's type must agree.
     */
    @Override
    public void write(
            @NonNull Response data,
             @NonNull WritableSequentialData out) throws IOException {
        // The kind is compared against each case in turn; since it holds a single value at most
        // one branch writes, and the order here follows the field numbers 1 to 16 and 150 to 158.
        if(data.response().kind() == ResponseOneOfType.GET_BY_KEY) {
            // Hands the schema's field definition, the value and the nested codec's write and
            // measureRecord to writeMessage, the same nested codec that parse uses on the way in.
            writeMessage(out, ResponseSchema.GET_BY_KEY, (GetByKeyResponse) data.response().as(),
                    GetByKeyResponse.PROTOBUF::write, GetByKeyResponse.PROTOBUF::measureRecord);
        }
        // Field 2 kind; the value must be a GetBySolidityIDResponse or the cast throws
        // ClassCastException.
        if(data.response().kind() == ResponseOneOfType.GET_BY_SOLIDITY_ID) {
            writeMessage(out, ResponseSchema.GET_BY_SOLIDITY_ID, (GetBySolidityIDResponse) data.response().as(),
                    GetBySolidityIDResponse.PROTOBUF::write, GetBySolidityIDResponse.PROTOBUF::measureRecord);
        }
        // Field 3 kind, written through ContractCallLocalResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CONTRACT_CALL_LOCAL) {
            writeMessage(out, ResponseSchema.CONTRACT_CALL_LOCAL, (ContractCallLocalResponse) data.response().as(),
                    ContractCallLocalResponse.PROTOBUF::write, ContractCallLocalResponse.PROTOBUF::measureRecord);
        }
        // Field 4 kind, written through ContractGetInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CONTRACT_GET_INFO) {
            writeMessage(out, ResponseSchema.CONTRACT_GET_INFO, (ContractGetInfoResponse) data.response().as(),
                    ContractGetInfoResponse.PROTOBUF::write, ContractGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 5 kind, written through ContractGetBytecodeResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE) {
            writeMessage(out, ResponseSchema.CONTRACT_GET_BYTECODE_RESPONSE, (ContractGetBytecodeResponse) data.response().as(),
                    ContractGetBytecodeResponse.PROTOBUF::write, ContractGetBytecodeResponse.PROTOBUF::measureRecord);
        }
        // Field 6 kind, written through ContractGetRecordsResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE) {
            writeMessage(out, ResponseSchema.CONTRACT_GET_RECORDS_RESPONSE, (ContractGetRecordsResponse) data.response().as(),
                    ContractGetRecordsResponse.PROTOBUF::write, ContractGetRecordsResponse.PROTOBUF::measureRecord);
        }
        // Field 7 kind, written through CryptoGetAccountBalanceResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            writeMessage(out, ResponseSchema.CRYPTOGET_ACCOUNT_BALANCE, (CryptoGetAccountBalanceResponse) data.response().as(),
                    CryptoGetAccountBalanceResponse.PROTOBUF::write, CryptoGetAccountBalanceResponse.PROTOBUF::measureRecord);
        }
        // Field 8 kind, written through CryptoGetAccountRecordsResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            writeMessage(out, ResponseSchema.CRYPTO_GET_ACCOUNT_RECORDS, (CryptoGetAccountRecordsResponse) data.response().as(),
                    CryptoGetAccountRecordsResponse.PROTOBUF::write, CryptoGetAccountRecordsResponse.PROTOBUF::measureRecord);
        }
        // Field 9 kind, written through CryptoGetInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CRYPTO_GET_INFO) {
            writeMessage(out, ResponseSchema.CRYPTO_GET_INFO, (CryptoGetInfoResponse) data.response().as(),
                    CryptoGetInfoResponse.PROTOBUF::write, CryptoGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 10 kind, written through CryptoGetLiveHashResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CRYPTO_GET_LIVE_HASH) {
            writeMessage(out, ResponseSchema.CRYPTO_GET_LIVE_HASH, (CryptoGetLiveHashResponse) data.response().as(),
                    CryptoGetLiveHashResponse.PROTOBUF::write, CryptoGetLiveHashResponse.PROTOBUF::measureRecord);
        }
        // Field 11 kind; the one-of name and the value's type differ here,
        // CRYPTO_GET_PROXY_STAKERS carrying a CryptoGetStakersResponse, matching the parse case
        // for tag 90.
        if(data.response().kind() == ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            writeMessage(out, ResponseSchema.CRYPTO_GET_PROXY_STAKERS, (CryptoGetStakersResponse) data.response().as(),
                    CryptoGetStakersResponse.PROTOBUF::write, CryptoGetStakersResponse.PROTOBUF::measureRecord);
        }
        // Field 12 kind, written through FileGetContentsResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.FILE_GET_CONTENTS) {
            writeMessage(out, ResponseSchema.FILE_GET_CONTENTS, (FileGetContentsResponse) data.response().as(),
                    FileGetContentsResponse.PROTOBUF::write, FileGetContentsResponse.PROTOBUF::measureRecord);
        }
        // Field 13 kind, written through FileGetInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.FILE_GET_INFO) {
            writeMessage(out, ResponseSchema.FILE_GET_INFO, (FileGetInfoResponse) data.response().as(),
                    FileGetInfoResponse.PROTOBUF::write, FileGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 14 kind, written through TransactionGetReceiptResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.TRANSACTION_GET_RECEIPT) {
            writeMessage(out, ResponseSchema.TRANSACTION_GET_RECEIPT, (TransactionGetReceiptResponse) data.response().as(),
                    TransactionGetReceiptResponse.PROTOBUF::write, TransactionGetReceiptResponse.PROTOBUF::measureRecord);
        }
        // Field 15 kind, written through TransactionGetRecordResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.TRANSACTION_GET_RECORD) {
            writeMessage(out, ResponseSchema.TRANSACTION_GET_RECORD, (TransactionGetRecordResponse) data.response().as(),
                    TransactionGetRecordResponse.PROTOBUF::write, TransactionGetRecordResponse.PROTOBUF::measureRecord);
        }
        // Field 16 kind, written through TransactionGetFastRecordResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.TRANSACTION_GET_FAST_RECORD) {
            writeMessage(out, ResponseSchema.TRANSACTION_GET_FAST_RECORD, (TransactionGetFastRecordResponse) data.response().as(),
                    TransactionGetFastRecordResponse.PROTOBUF::write, TransactionGetFastRecordResponse.PROTOBUF::measureRecord);
        }
        // Field 150 kind, the first of the higher field numbers, written through
        // ConsensusGetTopicInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            writeMessage(out, ResponseSchema.CONSENSUS_GET_TOPIC_INFO, (ConsensusGetTopicInfoResponse) data.response().as(),
                    ConsensusGetTopicInfoResponse.PROTOBUF::write, ConsensusGetTopicInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 151 kind, written through NetworkGetVersionInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.NETWORK_GET_VERSION_INFO) {
            writeMessage(out, ResponseSchema.NETWORK_GET_VERSION_INFO, (NetworkGetVersionInfoResponse) data.response().as(),
                    NetworkGetVersionInfoResponse.PROTOBUF::write, NetworkGetVersionInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 152 kind, written through TokenGetInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.TOKEN_GET_INFO) {
            writeMessage(out, ResponseSchema.TOKEN_GET_INFO, (TokenGetInfoResponse) data.response().as(),
                    TokenGetInfoResponse.PROTOBUF::write, TokenGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 153 kind, written through ScheduleGetInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.SCHEDULE_GET_INFO) {
            writeMessage(out, ResponseSchema.SCHEDULE_GET_INFO, (ScheduleGetInfoResponse) data.response().as(),
                    ScheduleGetInfoResponse.PROTOBUF::write, ScheduleGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 154 kind, written through TokenGetAccountNftInfosResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            writeMessage(out, ResponseSchema.TOKEN_GET_ACCOUNT_NFT_INFOS, (TokenGetAccountNftInfosResponse) data.response().as(),
                    TokenGetAccountNftInfosResponse.PROTOBUF::write, TokenGetAccountNftInfosResponse.PROTOBUF::measureRecord);
        }
        // Field 155 kind, written through TokenGetNftInfoResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.TOKEN_GET_NFT_INFO) {
            writeMessage(out, ResponseSchema.TOKEN_GET_NFT_INFO, (TokenGetNftInfoResponse) data.response().as(),
                    TokenGetNftInfoResponse.PROTOBUF::write, TokenGetNftInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 156 kind, written through TokenGetNftInfosResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.TOKEN_GET_NFT_INFOS) {
            writeMessage(out, ResponseSchema.TOKEN_GET_NFT_INFOS, (TokenGetNftInfosResponse) data.response().as(),
                    TokenGetNftInfosResponse.PROTOBUF::write, TokenGetNftInfosResponse.PROTOBUF::measureRecord);
        }
        // Field 157 kind, written through NetworkGetExecutionTimeResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.NETWORK_GET_EXECUTION_TIME) {
            writeMessage(out, ResponseSchema.NETWORK_GET_EXECUTION_TIME, (NetworkGetExecutionTimeResponse) data.response().as(),
                    NetworkGetExecutionTimeResponse.PROTOBUF::write, NetworkGetExecutionTimeResponse.PROTOBUF::measureRecord);
        }
        // Field 158 kind, the last one-of case, written through
        // GetAccountDetailsResponse.PROTOBUF.
        if(data.response().kind() == ResponseOneOfType.ACCOUNT_DETAILS) {
            writeMessage(out, ResponseSchema.ACCOUNT_DETAILS, (GetAccountDetailsResponse) data.response().as(),
                    GetAccountDetailsResponse.PROTOBUF::write, GetAccountDetailsResponse.PROTOBUF::measureRecord);
        }
    }

    /**
     * Counts how many bytes one encoded Response occupies by parsing it and taking the change in
     * position; the input is left after the parsed message, and the parsed value is thrown away.
     */
    @Override
    public int measure(
          @NonNull ReadableSequentialData input) throws ParseException {
        // Position before parsing; the result is relative to it, so the message need not start at
        // zero.
        final long start = input.position();
        // Calls the one-argument parse inherited from Codec, whose strictMode and depth choices
        // are made there; it reads to the current limit, so the count covers everything up to that
        // limit, not just one message.
        parse(input);
        final long end = input.position();
        // The long difference is narrowed to int; with a start of 10 and an end of 58 the result
        // is 48.
        return (int)(end - start);
    }

    /**
     * Computes the encoded size of a Response from the object alone, without writing it; it checks
     * the same kinds and uses the same field definitions and nested measureRecord methods as
     * write, so a field added to one list needs adding to the other.
     */
    @Override
    public int measureRecord(
            Response _item) {
        // Stays 0 for an unset one-of, matching write, which emits nothing in that case.
        int size = 0;
        // At most one branch adds to size, as the one-of holds a single kind; sizeOfMessage is
        // given the field definition, the cast value and the nested measurer.
        if(_item.response().kind() == ResponseOneOfType.GET_BY_KEY) {
            size += sizeOfMessage(ResponseSchema.GET_BY_KEY, (GetByKeyResponse) _item.response().as(),
                    GetByKeyResponse.PROTOBUF::measureRecord);
        }
        // Field 2 size, measured through GetBySolidityIDResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.GET_BY_SOLIDITY_ID) {
            size += sizeOfMessage(ResponseSchema.GET_BY_SOLIDITY_ID, (GetBySolidityIDResponse) _item.response().as(),
                    GetBySolidityIDResponse.PROTOBUF::measureRecord);
        }
        // Field 3 size, measured through ContractCallLocalResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CONTRACT_CALL_LOCAL) {
            size += sizeOfMessage(ResponseSchema.CONTRACT_CALL_LOCAL, (ContractCallLocalResponse) _item.response().as(),
                    ContractCallLocalResponse.PROTOBUF::measureRecord);
        }
        // Field 4 size, measured through ContractGetInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CONTRACT_GET_INFO) {
            size += sizeOfMessage(ResponseSchema.CONTRACT_GET_INFO, (ContractGetInfoResponse) _item.response().as(),
                    ContractGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 5 size, measured through ContractGetBytecodeResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE) {
            size += sizeOfMessage(ResponseSchema.CONTRACT_GET_BYTECODE_RESPONSE, (ContractGetBytecodeResponse) _item.response().as(),
                    ContractGetBytecodeResponse.PROTOBUF::measureRecord);
        }
        // Field 6 size, measured through ContractGetRecordsResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE) {
            size += sizeOfMessage(ResponseSchema.CONTRACT_GET_RECORDS_RESPONSE, (ContractGetRecordsResponse) _item.response().as(),
                    ContractGetRecordsResponse.PROTOBUF::measureRecord);
        }
        // Field 7 size, measured through CryptoGetAccountBalanceResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            size += sizeOfMessage(ResponseSchema.CRYPTOGET_ACCOUNT_BALANCE, (CryptoGetAccountBalanceResponse) _item.response().as(),
                    CryptoGetAccountBalanceResponse.PROTOBUF::measureRecord);
        }
        // Field 8 size, measured through CryptoGetAccountRecordsResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            size += sizeOfMessage(ResponseSchema.CRYPTO_GET_ACCOUNT_RECORDS, (CryptoGetAccountRecordsResponse) _item.response().as(),
                    CryptoGetAccountRecordsResponse.PROTOBUF::measureRecord);
        }
        // Field 9 size, measured through CryptoGetInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CRYPTO_GET_INFO) {
            size += sizeOfMessage(ResponseSchema.CRYPTO_GET_INFO, (CryptoGetInfoResponse) _item.response().as(),
                    CryptoGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 10 size, measured through CryptoGetLiveHashResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CRYPTO_GET_LIVE_HASH) {
            size += sizeOfMessage(ResponseSchema.CRYPTO_GET_LIVE_HASH, (CryptoGetLiveHashResponse) _item.response().as(),
                    CryptoGetLiveHashResponse.PROTOBUF::measureRecord);
        }
        // Field 11 size; as in write, the CRYPTO_GET_PROXY_STAKERS kind holds a
        // CryptoGetStakersResponse.
        if(_item.response().kind() == ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            size += sizeOfMessage(ResponseSchema.CRYPTO_GET_PROXY_STAKERS, (CryptoGetStakersResponse) _item.response().as(),
                    CryptoGetStakersResponse.PROTOBUF::measureRecord);
        }
        // Field 12 size, measured through FileGetContentsResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.FILE_GET_CONTENTS) {
            size += sizeOfMessage(ResponseSchema.FILE_GET_CONTENTS, (FileGetContentsResponse) _item.response().as(),
                    FileGetContentsResponse.PROTOBUF::measureRecord);
        }
        // Field 13 size, measured through FileGetInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.FILE_GET_INFO) {
            size += sizeOfMessage(ResponseSchema.FILE_GET_INFO, (FileGetInfoResponse) _item.response().as(),
                    FileGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 14 size, measured through TransactionGetReceiptResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.TRANSACTION_GET_RECEIPT) {
            size += sizeOfMessage(ResponseSchema.TRANSACTION_GET_RECEIPT, (TransactionGetReceiptResponse) _item.response().as(),
                    TransactionGetReceiptResponse.PROTOBUF::measureRecord);
        }
        // Field 15 size, measured through TransactionGetRecordResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.TRANSACTION_GET_RECORD) {
            size += sizeOfMessage(ResponseSchema.TRANSACTION_GET_RECORD, (TransactionGetRecordResponse) _item.response().as(),
                    TransactionGetRecordResponse.PROTOBUF::measureRecord);
        }
        // Field 16 size, measured through TransactionGetFastRecordResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.TRANSACTION_GET_FAST_RECORD) {
            size += sizeOfMessage(ResponseSchema.TRANSACTION_GET_FAST_RECORD, (TransactionGetFastRecordResponse) _item.response().as(),
                    TransactionGetFastRecordResponse.PROTOBUF::measureRecord);
        }
        // Field 150 size, measured through ConsensusGetTopicInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            size += sizeOfMessage(ResponseSchema.CONSENSUS_GET_TOPIC_INFO, (ConsensusGetTopicInfoResponse) _item.response().as(),
                    ConsensusGetTopicInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 151 size, measured through NetworkGetVersionInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.NETWORK_GET_VERSION_INFO) {
            size += sizeOfMessage(ResponseSchema.NETWORK_GET_VERSION_INFO, (NetworkGetVersionInfoResponse) _item.response().as(),
                    NetworkGetVersionInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 152 size, measured through TokenGetInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.TOKEN_GET_INFO) {
            size += sizeOfMessage(ResponseSchema.TOKEN_GET_INFO, (TokenGetInfoResponse) _item.response().as(),
                    TokenGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 153 size, measured through ScheduleGetInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.SCHEDULE_GET_INFO) {
            size += sizeOfMessage(ResponseSchema.SCHEDULE_GET_INFO, (ScheduleGetInfoResponse) _item.response().as(),
                    ScheduleGetInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 154 size, measured through TokenGetAccountNftInfosResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            size += sizeOfMessage(ResponseSchema.TOKEN_GET_ACCOUNT_NFT_INFOS, (TokenGetAccountNftInfosResponse) _item.response().as(),
                    TokenGetAccountNftInfosResponse.PROTOBUF::measureRecord);
        }
        // Field 155 size, measured through TokenGetNftInfoResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.TOKEN_GET_NFT_INFO) {
            size += sizeOfMessage(ResponseSchema.TOKEN_GET_NFT_INFO, (TokenGetNftInfoResponse) _item.response().as(),
                    TokenGetNftInfoResponse.PROTOBUF::measureRecord);
        }
        // Field 156 size, measured through TokenGetNftInfosResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.TOKEN_GET_NFT_INFOS) {
            size += sizeOfMessage(ResponseSchema.TOKEN_GET_NFT_INFOS, (TokenGetNftInfosResponse) _item.response().as(),
                    TokenGetNftInfosResponse.PROTOBUF::measureRecord);
        }
        // Field 157 size, measured through NetworkGetExecutionTimeResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.NETWORK_GET_EXECUTION_TIME) {
            size += sizeOfMessage(ResponseSchema.NETWORK_GET_EXECUTION_TIME, (NetworkGetExecutionTimeResponse) _item.response().as(),
                    NetworkGetExecutionTimeResponse.PROTOBUF::measureRecord);
        }
        // Field 158 size, measured through GetAccountDetailsResponse.PROTOBUF.
        if(_item.response().kind() == ResponseOneOfType.ACCOUNT_DETAILS) {
            size += sizeOfMessage(ResponseSchema.ACCOUNT_DETAILS, (GetAccountDetailsResponse) _item.response().as(),
                    GetAccountDetailsResponse.PROTOBUF::measureRecord);
        }
        // Returns the single set field's size or 0; no branch runs twice, so nothing is counted
        // double.
        return size;
    }

    /**
     * Compares a Response with encoded input by fully parsing the input and comparing objects, so
     * it costs a full parse, consumes the input up to its limit, and throws ParseException on bad
     * input instead of returning false.
     */
    @Override
    public boolean fastEquals(
             @NonNull Response item,
              @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided by Response.equals on the parsed object; two encodings that parse to
        // equal values compare equal even if their bytes differ, for example when an unknown field
        // is skipped.
        return item.equals(parse(input));
    }
}
