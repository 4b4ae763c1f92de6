/*
 * Converts a Query to and from the protobuf wire format; a Query's payload is one choice among
 * many request kinds, held in a OneOf. Parsing reads tags in a loop and matches each
 * length-delimited field number to that request's codec. It parses the nested message inside a
 * narrowed read limit and keeps the last kind seen. Unknown field numbers are skipped or rejected
 * depending on strict mode. Writing and size measurement both branch on the OneOf kind and handle
 * only the one field that is set, so an unset query encodes to zero bytes and parses back as
 * unset. parse, write and measureRecord each list the kinds separately, so the three must be kept
 * in step.
 */
package com.evnovia.hapi.node.transaction.codec;

import static com.evnovia.pbj.runtime.ProtoParserTools.skipField;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;

import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery;
import com.evnovia.hapi.node.contract.ContractCallLocalQuery;
import com.evnovia.hapi.node.contract.ContractGetBytecodeQuery;
import com.evnovia.hapi.node.contract.ContractGetInfoQuery;
import com.evnovia.hapi.node.contract.ContractGetRecordsQuery;
import com.evnovia.hapi.node.contract.GetBySolidityIDQuery;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsQuery;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.hapi.node.token.GetAccountDetailsQuery;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosQuery;
import com.evnovia.hapi.node.token.TokenGetInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfosQuery;
import com.evnovia.hapi.node.transaction.GetByKeyQuery;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Query.QueryOneOfType;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordQuery;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptQuery;
import com.evnovia.hapi.node.transaction.TransactionGetRecordQuery;
import com.evnovia.hapi.node.transaction.schema.QuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Protobuf codec for a Query
 */
public final class QueryProtoCodec implements Codec<Query> {

    /**
     * Shared value for a query with no kind set, with a null value. parse starts from it, so input
     * with no recognised oneof field, including empty input, yields a Query whose kind is UNSET.
     * write and measureRecord match no branch for this kind, so such a query writes nothing and
     * measures as zero bytes, and the empty encoding parses back to this same unset state.
     */
    public static final OneOf<QueryOneOfType> QUERY_UNSET = new OneOf<>(QueryOneOfType.UNSET,null);

    /**
     * Decodes one Query from the input's current position up to its limit. Each nested request is
     * parsed with maxDepth - 1, so the depth budget shrinks by one per level of nesting.
     * strictMode is passed down unchanged, and here it also decides whether an unknown field
     * number is an error or is skipped. Every failure leaves this method as a ParseException. On
     * failure the input limit is restored, but the position stays wherever reading stopped, so the
     * caller cannot assume it is back at the start.
     */
    @NonNull
    @Override
    public Query parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
        throws ParseException {
        // This codec refuses to start once its budget has dropped below zero. A call with maxDepth
        // 0 therefore still parses this Query but hands -1 to every nested request codec it calls.
        // The check runs before any byte is read, so a rejected call leaves the position
        // untouched.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Everything below sits inside one try so that any exception reaches the catch at the end
        // and leaves as a ParseException. That includes the buffer exceptions thrown by the length
        // checks in each case and the IOExceptions from the default branch.
        try {
            // Starts as unset and is replaced each time a oneof field is read. When a message
            // carries several oneof fields, the last one in byte order wins: field 1 followed by
            // field 14 gives a TRANSACTION_GET_RECEIPT query, and the GetByKeyQuery parsed first
            // is dropped.
            OneOf<QueryOneOfType> query = QUERY_UNSET;
            // Loops until the position reaches the current limit. If the limit has been narrowed
            // to an enclosing field's length, as this method does for its own nested messages, the
            // loop stops at that boundary rather than at the end of the buffer.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Reads the tag as a varint. Running out of bytes here counts as a normal end
                    // of message: the catch breaks out of the loop, and the Query built so far is
                    // returned rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) { /* ignore */ break; }
                // Drops the three wire-type bits to get the field number. For tag 0x1a2 (418) this
                // gives 418 >>> 3 = 52, and the wire type left over is 418 & 7 = 2.
                final int fieldNum = tag >>> 3;
                // Looked up for every tag but used only in the default branch. There it separates
                // field numbers the schema does not know from known numbers that arrived with an
                // unexpected wire type.
                final FieldDefinition field = QuerySchema.getField(fieldNum);
                // Switches on the whole tag rather than the field number, so a case matches only
                // when a listed field arrives with wire type 2, the length-delimited type used for
                // embedded messages. Each case value is fieldNumber * 8 + 2. A listed field number
                // arriving with any other wire type gets a different tag value and falls through
                // to default.
                switch (tag) {
                    // Tag 0x0a is 1 * 8 + 2, field 1 as an embedded message. This case sets the
                    // pattern every case below repeats. It reads the byte length and uses the
                    // shared default instance for an empty body. Bodies over 2097152 bytes (2 *
                    // 1024 * 1024) are rejected. Otherwise the body is parsed within a limit
                    // narrowed to exactly that length, and the result is recorded with its oneof
                    // kind.
                    case 0x0a:
                        
                        // field getByKey field 1
                        int getByKeyLen = input.readVarInt( false);
                        GetByKeyQuery getByKey;
                        // A zero length means an empty embedded message, so no nested parse
                        // happens and no limit is changed. The kind is still set: an empty field 1
                        // yields GET_BY_KEY with the default value, not an unset query.
                        if (getByKeyLen == 0) {
                            getByKey = GetByKeyQuery.DEFAULT;
                        } else {
                            // The size cap is checked before any limit is touched. An oversized
                            // length fails with a ParseException naming the field and its size,
                            // and the input limit stays as it was.
                            if (getByKeyLen > 2097152) throw new ParseException("getByKey size " + getByKeyLen + " is greater than max 2097152");
                            // Saves the limit in force on entry so the finally block can restore
                            // it whether the nested parse succeeds or throws. Without the restore,
                            // this loop and any enclosing parser would stop early at the nested
                            // message's end.
                            long oldLimit = input.limit();
                            // Marks where the nested message must end. With the position at 10 and
                            // a length of 5, the nested parse may read bytes 10 to 14 and must
                            // stop at 15.
                            long newLimit = input.position() + getByKeyLen;
                            try {
                                // A declared length that runs past the enclosing limit claims more
                                // bytes than are available, e.g. newLimit 15 against a limit of
                                // 12. This fails before the nested codec reads anything, and the
                                // outer catch turns the buffer exception into a ParseException.
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested codec's own read loop stop
                                // at the field boundary instead of reading on into the next Query
                                // field.
                                input.limit(newLimit);
                                // Descends one level, passing strictMode unchanged and one less
                                // depth. The nested codec reads from the same input object, so its
                                // position changes are seen here.
                                getByKey = GetByKeyQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested codec must consume exactly the declared length. If it
                                // stops at 14 when the limit is 15, the field is treated as
                                // malformed and parsing fails rather than resuming in the middle
                                // of the field.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restores the outer limit on both the success and the failure
                                // path, so later fields and enclosing parsers see the full range
                                // again.
                                input.limit(oldLimit);
                            }
                        }
                        // Records the kind together with the parsed value. This replaces any
                        // earlier oneof choice, and the pairing of kind and value type is what the
                        // casts in write and measureRecord depend on.
                        query = new OneOf<>(QueryOneOfType.GET_BY_KEY,getByKey);

                        break;

                    // Tag 0x12 = 2 * 8 + 2, field 2, handled exactly as field 1 but with the
                    // GetBySolidityIDQuery codec and kind.
                    case 0x12:
                        
                        // field getBySolidityID field 2
                        int getBySolidityIDLen = input.readVarInt( false);
                        GetBySolidityIDQuery getBySolidityID;
                        if (getBySolidityIDLen == 0) {
                            getBySolidityID = GetBySolidityIDQuery.DEFAULT;
                        } else {
                            // The same cap as in every case: a length of 2097152 passes this check
                            // and is parsed if that many bytes lie before the limit, while 2097153
                            // is rejected here.
                            if (getBySolidityIDLen > 2097152) throw new ParseException("getBySolidityID size " + getBySolidityIDLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + getBySolidityIDLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                getBySolidityID = GetBySolidityIDQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.GET_BY_SOLIDITY_ID,getBySolidityID);

                        break;

                    // Tag 0x1a is 26 = 3 * 8 + 2. For field numbers 1 to 15 the decoded tag value
                    // equals the single tag byte on the wire, because any value below 128 fits in
                    // one varint byte.
                    case 0x1a:
                        
                        // field contractCallLocal field 3
                        int contractCallLocalLen = input.readVarInt( false);
                        ContractCallLocalQuery contractCallLocal;
                        if (contractCallLocalLen == 0) {
                            contractCallLocal = ContractCallLocalQuery.DEFAULT;
                        } else {
                            if (contractCallLocalLen > 2097152) throw new ParseException("contractCallLocal size " + contractCallLocalLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + contractCallLocalLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                contractCallLocal = ContractCallLocalQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CONTRACT_CALL_LOCAL,contractCallLocal);

                        break;

                    // Tag 0x22 = 34 = 4 * 8 + 2, field 4.
                    case 0x22:
                        
                        // field contractGetInfo field 4
                        int contractGetInfoLen = input.readVarInt( false);
                        ContractGetInfoQuery contractGetInfo;
                        if (contractGetInfoLen == 0) {
                            contractGetInfo = ContractGetInfoQuery.DEFAULT;
                        } else {
                            if (contractGetInfoLen > 2097152) throw new ParseException("contractGetInfo size " + contractGetInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + contractGetInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                contractGetInfo = ContractGetInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CONTRACT_GET_INFO,contractGetInfo);

                        break;

                    // Tag 0x2a = 42 = 5 * 8 + 2, field 5.
                    case 0x2a:
                        
                        // field contractGetBytecode field 5
                        int contractGetBytecodeLen = input.readVarInt( false);
                        ContractGetBytecodeQuery contractGetBytecode;
                        if (contractGetBytecodeLen == 0) {
                            contractGetBytecode = ContractGetBytecodeQuery.DEFAULT;
                        } else {
                            if (contractGetBytecodeLen > 2097152) throw new ParseException("contractGetBytecode size " + contractGetBytecodeLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + contractGetBytecodeLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                contractGetBytecode = ContractGetBytecodeQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CONTRACT_GET_BYTECODE,contractGetBytecode);

                        break;

                    // Tag 0x32 = 50 = 6 * 8 + 2, field 6, recorded under CONTRACT_GET_RECORDS.
                    case 0x32:
                        
                        // field ContractGetRecords field 6
                        int ContractGetRecordsLen = input.readVarInt( false);
                        ContractGetRecordsQuery contractGetRecords;
                        if (ContractGetRecordsLen == 0) {
                            contractGetRecords = ContractGetRecordsQuery.DEFAULT;
                        } else {
                            if (ContractGetRecordsLen > 2097152) throw new ParseException("ContractGetRecords size " + ContractGetRecordsLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + ContractGetRecordsLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                contractGetRecords = ContractGetRecordsQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CONTRACT_GET_RECORDS,contractGetRecords);

                        break;

                    // Tag 0x3a = 58 = 7 * 8 + 2, field 7, recorded under
                    // CRYPTOGET_ACCOUNT_BALANCE.
                    case 0x3a:
                        
                        // field cryptogetAccountBalance field 7
                        int cryptogetAccountBalanceLen = input.readVarInt( false);
                        CryptoGetAccountBalanceQuery cryptogetAccountBalance;
                        if (cryptogetAccountBalanceLen == 0) {
                            cryptogetAccountBalance = CryptoGetAccountBalanceQuery.DEFAULT;
                        } else {
                            if (cryptogetAccountBalanceLen > 2097152) throw new ParseException("cryptogetAccountBalance size " + cryptogetAccountBalanceLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + cryptogetAccountBalanceLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                cryptogetAccountBalance = CryptoGetAccountBalanceQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE,cryptogetAccountBalance);

                        break;

                    // Tag 0x42 = 66 = 8 * 8 + 2, field 8.
                    case 0x42:
                        
                        // field cryptoGetAccountRecords field 8
                        int cryptoGetAccountRecordsLen = input.readVarInt( false);
                        CryptoGetAccountRecordsQuery cryptoGetAccountRecords;
                        if (cryptoGetAccountRecordsLen == 0) {
                            cryptoGetAccountRecords = CryptoGetAccountRecordsQuery.DEFAULT;
                        } else {
                            if (cryptoGetAccountRecordsLen > 2097152) throw new ParseException("cryptoGetAccountRecords size " + cryptoGetAccountRecordsLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + cryptoGetAccountRecordsLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                cryptoGetAccountRecords = CryptoGetAccountRecordsQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS,cryptoGetAccountRecords);

                        break;

                    // Tag 0x4a = 74 = 9 * 8 + 2, field 9.
                    case 0x4a:
                        
                        // field cryptoGetInfo field 9
                        int cryptoGetInfoLen = input.readVarInt( false);
                        CryptoGetInfoQuery cryptoGetInfo;
                        if (cryptoGetInfoLen == 0) {
                            cryptoGetInfo = CryptoGetInfoQuery.DEFAULT;
                        } else {
                            if (cryptoGetInfoLen > 2097152) throw new ParseException("cryptoGetInfo size " + cryptoGetInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + cryptoGetInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                cryptoGetInfo = CryptoGetInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_INFO,cryptoGetInfo);

                        break;

                    // Tag 0x52 = 82 = 10 * 8 + 2, field 10.
                    case 0x52:
                        
                        // field cryptoGetLiveHash field 10
                        int cryptoGetLiveHashLen = input.readVarInt( false);
                        CryptoGetLiveHashQuery cryptoGetLiveHash;
                        if (cryptoGetLiveHashLen == 0) {
                            cryptoGetLiveHash = CryptoGetLiveHashQuery.DEFAULT;
                        } else {
                            if (cryptoGetLiveHashLen > 2097152) throw new ParseException("cryptoGetLiveHash size " + cryptoGetLiveHashLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + cryptoGetLiveHashLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                cryptoGetLiveHash = CryptoGetLiveHashQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_LIVE_HASH,cryptoGetLiveHash);

                        break;

                    // Tag 0x5a = 90 = 11 * 8 + 2, field 11. The kind recorded is
                    // CRYPTO_GET_PROXY_STAKERS while the value is parsed by
                    // CryptoGetStakersQuery's codec. write and measureRecord cast back to that
                    // same type, so the kind and the type must stay paired in all three methods.
                    case 0x5a:
                        
                        // field cryptoGetProxyStakers field 11
                        int cryptoGetProxyStakersLen = input.readVarInt( false);
                        CryptoGetStakersQuery cryptoGetProxyStakers;
                        if (cryptoGetProxyStakersLen == 0) {
                            cryptoGetProxyStakers = CryptoGetStakersQuery.DEFAULT;
                        } else {
                            if (cryptoGetProxyStakersLen > 2097152) throw new ParseException("cryptoGetProxyStakers size " + cryptoGetProxyStakersLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + cryptoGetProxyStakersLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                cryptoGetProxyStakers = CryptoGetStakersQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_PROXY_STAKERS,cryptoGetProxyStakers);

                        break;

                    // Tag 0x62 = 98 = 12 * 8 + 2, field 12.
                    case 0x62:
                        
                        // field fileGetContents field 12
                        int fileGetContentsLen = input.readVarInt( false);
                        FileGetContentsQuery fileGetContents;
                        if (fileGetContentsLen == 0) {
                            fileGetContents = FileGetContentsQuery.DEFAULT;
                        } else {
                            if (fileGetContentsLen > 2097152) throw new ParseException("fileGetContents size " + fileGetContentsLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + fileGetContentsLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                fileGetContents = FileGetContentsQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.FILE_GET_CONTENTS,fileGetContents);

                        break;

                    // Tag 0x6a = 106 = 13 * 8 + 2, field 13.
                    case 0x6a:
                        
                        // field fileGetInfo field 13
                        int fileGetInfoLen = input.readVarInt( false);
                        FileGetInfoQuery fileGetInfo;
                        if (fileGetInfoLen == 0) {
                            fileGetInfo = FileGetInfoQuery.DEFAULT;
                        } else {
                            if (fileGetInfoLen > 2097152) throw new ParseException("fileGetInfo size " + fileGetInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + fileGetInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                fileGetInfo = FileGetInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.FILE_GET_INFO,fileGetInfo);

                        break;

                    // Tag 0x72 = 114 = 14 * 8 + 2, field 14.
                    case 0x72:
                        
                        // field transactionGetReceipt field 14
                        int transactionGetReceiptLen = input.readVarInt( false);
                        TransactionGetReceiptQuery transactionGetReceipt;
                        if (transactionGetReceiptLen == 0) {
                            transactionGetReceipt = TransactionGetReceiptQuery.DEFAULT;
                        } else {
                            if (transactionGetReceiptLen > 2097152) throw new ParseException("transactionGetReceipt size " + transactionGetReceiptLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + transactionGetReceiptLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                transactionGetReceipt = TransactionGetReceiptQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECEIPT,transactionGetReceipt);

                        break;

                    // Tag 0x7a = 122 = 15 * 8 + 2, field 15, the largest tag here that still fits
                    // in a single byte on the wire.
                    case 0x7a:
                        
                        // field transactionGetRecord field 15
                        int transactionGetRecordLen = input.readVarInt( false);
                        TransactionGetRecordQuery transactionGetRecord;
                        if (transactionGetRecordLen == 0) {
                            transactionGetRecord = TransactionGetRecordQuery.DEFAULT;
                        } else {
                            if (transactionGetRecordLen > 2097152) throw new ParseException("transactionGetRecord size " + transactionGetRecordLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + transactionGetRecordLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                transactionGetRecord = TransactionGetRecordQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECORD,transactionGetRecord);

                        break;

                    // Tag 0x82 = 130 = 16 * 8 + 2. This is the first field whose tag needs a
                    // two-byte varint on the wire, 0x82 0x01, which readVarInt decodes to 130
                    // before the switch compares it.
                    case 0x82: // field 16
                        
                        // field transactionGetFastRecord field 16
                        int transactionGetFastRecordLen = input.readVarInt( false);
                        TransactionGetFastRecordQuery transactionGetFastRecord;
                        if (transactionGetFastRecordLen == 0) {
                            transactionGetFastRecord = TransactionGetFastRecordQuery.DEFAULT;
                        } else {
                            if (transactionGetFastRecordLen > 2097152) throw new ParseException("transactionGetFastRecord size " + transactionGetFastRecordLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + transactionGetFastRecordLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                transactionGetFastRecord = TransactionGetFastRecordQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_FAST_RECORD,transactionGetFastRecord);

                        break;

                    // Tag 0x192 = 402 = 50 * 8 + 2, sent as the bytes 0x92 0x03. Field numbers 17
                    // to 49 have no case and go to default. There they are skipped only when the
                    // schema has no definition for them and strictMode is off.
                    case 0x192: // field 50
                        
                        // field consensusGetTopicInfo field 50
                        int consensusGetTopicInfoLen = input.readVarInt( false);
                        ConsensusGetTopicInfoQuery consensusGetTopicInfo;
                        if (consensusGetTopicInfoLen == 0) {
                            consensusGetTopicInfo = ConsensusGetTopicInfoQuery.DEFAULT;
                        } else {
                            if (consensusGetTopicInfoLen > 2097152) throw new ParseException("consensusGetTopicInfo size " + consensusGetTopicInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + consensusGetTopicInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                consensusGetTopicInfo = ConsensusGetTopicInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CONSENSUS_GET_TOPIC_INFO,consensusGetTopicInfo);

                        break;

                    // Tag 0x19a = 410 = 51 * 8 + 2, field 51.
                    case 0x19a: // field 51
                        
                        // field networkGetVersionInfo field 51
                        int networkGetVersionInfoLen = input.readVarInt( false);
                        NetworkGetVersionInfoQuery networkGetVersionInfo;
                        if (networkGetVersionInfoLen == 0) {
                            networkGetVersionInfo = NetworkGetVersionInfoQuery.DEFAULT;
                        } else {
                            if (networkGetVersionInfoLen > 2097152) throw new ParseException("networkGetVersionInfo size " + networkGetVersionInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + networkGetVersionInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                networkGetVersionInfo = NetworkGetVersionInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.NETWORK_GET_VERSION_INFO,networkGetVersionInfo);

                        break;

                    // Tag 0x1a2 = 418 = 52 * 8 + 2, field 52.
                    case 0x1a2: // field 52
                        
                        // field tokenGetInfo field 52
                        int tokenGetInfoLen = input.readVarInt( false);
                        TokenGetInfoQuery tokenGetInfo;
                        if (tokenGetInfoLen == 0) {
                            tokenGetInfo = TokenGetInfoQuery.DEFAULT;
                        } else {
                            if (tokenGetInfoLen > 2097152) throw new ParseException("tokenGetInfo size " + tokenGetInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + tokenGetInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                tokenGetInfo = TokenGetInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_INFO,tokenGetInfo);

                        break;

                    // Tag 0x1aa = 426 = 53 * 8 + 2, field 53.
                    case 0x1aa: // field 53
                        
                        // field scheduleGetInfo field 53
                        int scheduleGetInfoLen = input.readVarInt( false);
                        ScheduleGetInfoQuery scheduleGetInfo;
                        if (scheduleGetInfoLen == 0) {
                            scheduleGetInfo = ScheduleGetInfoQuery.DEFAULT;
                        } else {
                            if (scheduleGetInfoLen > 2097152) throw new ParseException("scheduleGetInfo size " + scheduleGetInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + scheduleGetInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                scheduleGetInfo = ScheduleGetInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.SCHEDULE_GET_INFO,scheduleGetInfo);

                        break;

                    // Tag 0x1b2 = 434 = 54 * 8 + 2, field 54.
                    case 0x1b2: // field 54
                        
                        // field tokenGetAccountNftInfos field 54
                        int tokenGetAccountNftInfosLen = input.readVarInt( false);
                        TokenGetAccountNftInfosQuery tokenGetAccountNftInfos;
                        if (tokenGetAccountNftInfosLen == 0) {
                            tokenGetAccountNftInfos = TokenGetAccountNftInfosQuery.DEFAULT;
                        } else {
                            if (tokenGetAccountNftInfosLen > 2097152) throw new ParseException("tokenGetAccountNftInfos size " + tokenGetAccountNftInfosLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + tokenGetAccountNftInfosLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                tokenGetAccountNftInfos = TokenGetAccountNftInfosQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS,tokenGetAccountNftInfos);

                        break;

                    // Tag 0x1ba = 442 = 55 * 8 + 2, field 55. Compare field 56 below, which uses a
                    // different codec and kind despite the similar name.
                    case 0x1ba: // field 55
                        
                        // field tokenGetNftInfo field 55
                        int tokenGetNftInfoLen = input.readVarInt( false);
                        TokenGetNftInfoQuery tokenGetNftInfo;
                        if (tokenGetNftInfoLen == 0) {
                            tokenGetNftInfo = TokenGetNftInfoQuery.DEFAULT;
                        } else {
                            if (tokenGetNftInfoLen > 2097152) throw new ParseException("tokenGetNftInfo size " + tokenGetNftInfoLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + tokenGetNftInfoLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                tokenGetNftInfo = TokenGetNftInfoQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFO,tokenGetNftInfo);

                        break;

                    // Tag 0x1c2 = 450 = 56 * 8 + 2, field 56.
                    case 0x1c2: // field 56
                        
                        // field tokenGetNftInfos field 56
                        int tokenGetNftInfosLen = input.readVarInt( false);
                        TokenGetNftInfosQuery tokenGetNftInfos;
                        if (tokenGetNftInfosLen == 0) {
                            tokenGetNftInfos = TokenGetNftInfosQuery.DEFAULT;
                        } else {
                            if (tokenGetNftInfosLen > 2097152) throw new ParseException("tokenGetNftInfos size " + tokenGetNftInfosLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + tokenGetNftInfosLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                tokenGetNftInfos = TokenGetNftInfosQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFOS,tokenGetNftInfos);

                        break;

                    // Tag 0x1ca = 458 = 57 * 8 + 2, field 57.
                    case 0x1ca: // field 57
                        
                        // field networkGetExecutionTime field 57
                        int networkGetExecutionTimeLen = input.readVarInt( false);
                        NetworkGetExecutionTimeQuery networkGetExecutionTime;
                        if (networkGetExecutionTimeLen == 0) {
                            networkGetExecutionTime = NetworkGetExecutionTimeQuery.DEFAULT;
                        } else {
                            if (networkGetExecutionTimeLen > 2097152) throw new ParseException("networkGetExecutionTime size " + networkGetExecutionTimeLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + networkGetExecutionTimeLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                networkGetExecutionTime = NetworkGetExecutionTimeQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.NETWORK_GET_EXECUTION_TIME,networkGetExecutionTime);

                        break;

                    // Tag 0x1d2 = 466 = 58 * 8 + 2, field 58, the highest field number with a
                    // case. Anything above it reaches default.
                    case 0x1d2: // field 58
                        
                        // field accountDetails field 58
                        int accountDetailsLen = input.readVarInt( false);
                        GetAccountDetailsQuery accountDetails;
                        if (accountDetailsLen == 0) {
                            accountDetails = GetAccountDetailsQuery.DEFAULT;
                        } else {
                            if (accountDetailsLen > 2097152) throw new ParseException("accountDetails size " + accountDetailsLen + " is greater than max 2097152");
                            long oldLimit = input.limit();
                            long newLimit = input.position() + accountDetailsLen;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                accountDetails = GetAccountDetailsQuery.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.ACCOUNT_DETAILS,accountDetails);

                        break;

                    default:
                        // The low three bits of the tag are needed only here, because every
                        // matched case already implies wire type 2.
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf, so a tag such as 0x02 (field 0,
                        // wire type 2) is rejected outright, whatever the schema or strict mode
                        // says.
                        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        // Wire types run from 0 to 5. Tag 0x0e (field 1, wire type 6) is not 0x0a,
                        // so it reaches this line and is rejected, since the value cannot be
                        // skipped without a known wire type.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // The schema has no definition for this number. Strict mode fails with
                        // UnknownFieldException. Otherwise the value is skipped according to its
                        // wire type, capped at the same 2097152 bytes as the message cases, and
                        // the loop moves on to the next tag.
                        if (field == null) {
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                                // Reaching here means the schema defines this field number but the
                                // tag's wire type does not match any case. An example is tag 8,
                                // field 1 as wire type 0, when the schema defines field 1. This is
                                // treated as corrupt input in strict and lenient mode alike.
                                throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                }
            }
            // Wraps whichever oneof value was recorded last. Input with no matching field,
            // including input that ends right after an unknown field was skipped, gives an unset
            // query.
            return new Query(query);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, which keeps messages such as the depth and
            // size errors intact. Any other exception is wrapped with it as the cause, including
            // the buffer exceptions from the limit checks and the IOExceptions from default.
            if (anyException instanceof ParseException) throw (ParseException)anyException;
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final Query data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes only the field that matches the OneOf kind. Because kind holds one value, at most
        // one of these blocks runs, and an UNSET query writes nothing. Each call passes
        // writeMessage the schema's field definition for this kind, the value cast to the type
        // parse stores for it, and the nested codec's write and measureRecord methods.
        if (data.query().kind() == QueryOneOfType.GET_BY_KEY) {
            writeMessage(out, QuerySchema.GET_BY_KEY, (GetByKeyQuery)data.query().as(), GetByKeyQuery.PROTOBUF::write, GetByKeyQuery.PROTOBUF::measureRecord);
        }
        // Every block repeats one check. The cast depends on each kind always carrying the type
        // parse gives it, so a kind paired with another value type would fail here with
        // ClassCastException.
        if (data.query().kind() == QueryOneOfType.GET_BY_SOLIDITY_ID) {
            writeMessage(out, QuerySchema.GET_BY_SOLIDITY_ID, (GetBySolidityIDQuery)data.query().as(), GetBySolidityIDQuery.PROTOBUF::write, GetBySolidityIDQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_CALL_LOCAL) {
            writeMessage(out, QuerySchema.CONTRACT_CALL_LOCAL, (ContractCallLocalQuery)data.query().as(), ContractCallLocalQuery.PROTOBUF::write, ContractCallLocalQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_INFO) {
            writeMessage(out, QuerySchema.CONTRACT_GET_INFO, (ContractGetInfoQuery)data.query().as(), ContractGetInfoQuery.PROTOBUF::write, ContractGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_BYTECODE) {
            writeMessage(out, QuerySchema.CONTRACT_GET_BYTECODE, (ContractGetBytecodeQuery)data.query().as(), ContractGetBytecodeQuery.PROTOBUF::write, ContractGetBytecodeQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_RECORDS) {
            writeMessage(out, QuerySchema.CONTRACT_GET_RECORDS, (ContractGetRecordsQuery)data.query().as(), ContractGetRecordsQuery.PROTOBUF::write, ContractGetRecordsQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            writeMessage(out, QuerySchema.CRYPTOGET_ACCOUNT_BALANCE, (CryptoGetAccountBalanceQuery)data.query().as(), CryptoGetAccountBalanceQuery.PROTOBUF::write, CryptoGetAccountBalanceQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            writeMessage(out, QuerySchema.CRYPTO_GET_ACCOUNT_RECORDS, (CryptoGetAccountRecordsQuery)data.query().as(), CryptoGetAccountRecordsQuery.PROTOBUF::write, CryptoGetAccountRecordsQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_INFO) {
            writeMessage(out, QuerySchema.CRYPTO_GET_INFO, (CryptoGetInfoQuery)data.query().as(), CryptoGetInfoQuery.PROTOBUF::write, CryptoGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH) {
            writeMessage(out, QuerySchema.CRYPTO_GET_LIVE_HASH, (CryptoGetLiveHashQuery)data.query().as(), CryptoGetLiveHashQuery.PROTOBUF::write, CryptoGetLiveHashQuery.PROTOBUF::measureRecord);
        }
        // The kind and the value type have different names here. The cast must stay
        // CryptoGetStakersQuery to match what parse stores for field 11.
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            writeMessage(out, QuerySchema.CRYPTO_GET_PROXY_STAKERS, (CryptoGetStakersQuery)data.query().as(), CryptoGetStakersQuery.PROTOBUF::write, CryptoGetStakersQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_CONTENTS) {
            writeMessage(out, QuerySchema.FILE_GET_CONTENTS, (FileGetContentsQuery)data.query().as(), FileGetContentsQuery.PROTOBUF::write, FileGetContentsQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_INFO) {
            writeMessage(out, QuerySchema.FILE_GET_INFO, (FileGetInfoQuery)data.query().as(), FileGetInfoQuery.PROTOBUF::write, FileGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT) {
            writeMessage(out, QuerySchema.TRANSACTION_GET_RECEIPT, (TransactionGetReceiptQuery)data.query().as(), TransactionGetReceiptQuery.PROTOBUF::write, TransactionGetReceiptQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECORD) {
            writeMessage(out, QuerySchema.TRANSACTION_GET_RECORD, (TransactionGetRecordQuery)data.query().as(), TransactionGetRecordQuery.PROTOBUF::write, TransactionGetRecordQuery.PROTOBUF::measureRecord);
        }
        // No tag constant appears in write. The field definition from QuerySchema is all that
        // identifies the field, so it must carry the number parse expects, 16 for this kind (tag
        // 130).
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD) {
            writeMessage(out, QuerySchema.TRANSACTION_GET_FAST_RECORD, (TransactionGetFastRecordQuery)data.query().as(), TransactionGetFastRecordQuery.PROTOBUF::write, TransactionGetFastRecordQuery.PROTOBUF::measureRecord);
        }
        // Field 50 in parse. No kind in either direction uses the numbers from 17 to 49.
        if (data.query().kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            writeMessage(out, QuerySchema.CONSENSUS_GET_TOPIC_INFO, (ConsensusGetTopicInfoQuery)data.query().as(), ConsensusGetTopicInfoQuery.PROTOBUF::write, ConsensusGetTopicInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO) {
            writeMessage(out, QuerySchema.NETWORK_GET_VERSION_INFO, (NetworkGetVersionInfoQuery)data.query().as(), NetworkGetVersionInfoQuery.PROTOBUF::write, NetworkGetVersionInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_INFO) {
            writeMessage(out, QuerySchema.TOKEN_GET_INFO, (TokenGetInfoQuery)data.query().as(), TokenGetInfoQuery.PROTOBUF::write, TokenGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.SCHEDULE_GET_INFO) {
            writeMessage(out, QuerySchema.SCHEDULE_GET_INFO, (ScheduleGetInfoQuery)data.query().as(), ScheduleGetInfoQuery.PROTOBUF::write, ScheduleGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            writeMessage(out, QuerySchema.TOKEN_GET_ACCOUNT_NFT_INFOS, (TokenGetAccountNftInfosQuery)data.query().as(), TokenGetAccountNftInfosQuery.PROTOBUF::write, TokenGetAccountNftInfosQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFO) {
            writeMessage(out, QuerySchema.TOKEN_GET_NFT_INFO, (TokenGetNftInfoQuery)data.query().as(), TokenGetNftInfoQuery.PROTOBUF::write, TokenGetNftInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS) {
            writeMessage(out, QuerySchema.TOKEN_GET_NFT_INFOS, (TokenGetNftInfosQuery)data.query().as(), TokenGetNftInfosQuery.PROTOBUF::write, TokenGetNftInfosQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME) {
            writeMessage(out, QuerySchema.NETWORK_GET_EXECUTION_TIME, (NetworkGetExecutionTimeQuery)data.query().as(), NetworkGetExecutionTimeQuery.PROTOBUF::write, NetworkGetExecutionTimeQuery.PROTOBUF::measureRecord);
        }
        // Last kind. A kind added to QueryOneOfType without a block here would match nothing, be
        // written as zero bytes, and parse back as unset.
        if (data.query().kind() == QueryOneOfType.ACCOUNT_DETAILS) {
            writeMessage(out, QuerySchema.ACCOUNT_DETAILS, (GetAccountDetailsQuery)data.query().as(), GetAccountDetailsQuery.PROTOBUF::write, GetAccountDetailsQuery.PROTOBUF::measureRecord);
        }
    }

    /**
     * Measures an encoded Query by parsing it and returning the bytes consumed from the current
     * position. For example, a start position of 100 and an end of 140 gives 40. The input is left
     * advanced past the message, so a caller that wants to read it again must reset the position.
     * Malformed input throws ParseException instead of returning a size.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Captured before parsing, since parse moves the position.
        long start = input.position();
        parse(input);
        final long end = input.position();
        // The difference is a long narrowed to int. The parsed Query is discarded; only its length
        // is kept.
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(Query data) {
        // Computes the encoded size of what write emits by running the same kind checks. It must
        // mirror write block for block: a kind counted here but not written, or written but not
        // counted, makes this size disagree with the bytes write produces. An UNSET query measures
        // 0.
        int size = 0;
        // sizeOfMessage gets the field definition and the nested measureRecord, the same inputs
        // write gives writeMessage except the write function, so both see the same field number
        // and body size.
        if (data.query().kind() == QueryOneOfType.GET_BY_KEY) {
            size += sizeOfMessage(QuerySchema.GET_BY_KEY, (GetByKeyQuery)data.query().as(), GetByKeyQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.GET_BY_SOLIDITY_ID) {
            size += sizeOfMessage(QuerySchema.GET_BY_SOLIDITY_ID, (GetBySolidityIDQuery)data.query().as(), GetBySolidityIDQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_CALL_LOCAL) {
            size += sizeOfMessage(QuerySchema.CONTRACT_CALL_LOCAL, (ContractCallLocalQuery)data.query().as(), ContractCallLocalQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_INFO) {
            size += sizeOfMessage(QuerySchema.CONTRACT_GET_INFO, (ContractGetInfoQuery)data.query().as(), ContractGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_BYTECODE) {
            size += sizeOfMessage(QuerySchema.CONTRACT_GET_BYTECODE, (ContractGetBytecodeQuery)data.query().as(), ContractGetBytecodeQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_RECORDS) {
            size += sizeOfMessage(QuerySchema.CONTRACT_GET_RECORDS, (ContractGetRecordsQuery)data.query().as(), ContractGetRecordsQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            size += sizeOfMessage(QuerySchema.CRYPTOGET_ACCOUNT_BALANCE, (CryptoGetAccountBalanceQuery)data.query().as(), CryptoGetAccountBalanceQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            size += sizeOfMessage(QuerySchema.CRYPTO_GET_ACCOUNT_RECORDS, (CryptoGetAccountRecordsQuery)data.query().as(), CryptoGetAccountRecordsQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_INFO) {
            size += sizeOfMessage(QuerySchema.CRYPTO_GET_INFO, (CryptoGetInfoQuery)data.query().as(), CryptoGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH) {
            size += sizeOfMessage(QuerySchema.CRYPTO_GET_LIVE_HASH, (CryptoGetLiveHashQuery)data.query().as(), CryptoGetLiveHashQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            size += sizeOfMessage(QuerySchema.CRYPTO_GET_PROXY_STAKERS, (CryptoGetStakersQuery)data.query().as(), CryptoGetStakersQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_CONTENTS) {
            size += sizeOfMessage(QuerySchema.FILE_GET_CONTENTS, (FileGetContentsQuery)data.query().as(), FileGetContentsQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_INFO) {
            size += sizeOfMessage(QuerySchema.FILE_GET_INFO, (FileGetInfoQuery)data.query().as(), FileGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT) {
            size += sizeOfMessage(QuerySchema.TRANSACTION_GET_RECEIPT, (TransactionGetReceiptQuery)data.query().as(), TransactionGetReceiptQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECORD) {
            size += sizeOfMessage(QuerySchema.TRANSACTION_GET_RECORD, (TransactionGetRecordQuery)data.query().as(), TransactionGetRecordQuery.PROTOBUF::measureRecord);
        }
        // From field 16 upward the tag takes two bytes on the wire (130 encodes as 0x82 0x01). The
        // count for these kinds therefore depends on the field definition carrying the right
        // number, just as in write.
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD) {
            size += sizeOfMessage(QuerySchema.TRANSACTION_GET_FAST_RECORD, (TransactionGetFastRecordQuery)data.query().as(), TransactionGetFastRecordQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            size += sizeOfMessage(QuerySchema.CONSENSUS_GET_TOPIC_INFO, (ConsensusGetTopicInfoQuery)data.query().as(), ConsensusGetTopicInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO) {
            size += sizeOfMessage(QuerySchema.NETWORK_GET_VERSION_INFO, (NetworkGetVersionInfoQuery)data.query().as(), NetworkGetVersionInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_INFO) {
            size += sizeOfMessage(QuerySchema.TOKEN_GET_INFO, (TokenGetInfoQuery)data.query().as(), TokenGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.SCHEDULE_GET_INFO) {
            size += sizeOfMessage(QuerySchema.SCHEDULE_GET_INFO, (ScheduleGetInfoQuery)data.query().as(), ScheduleGetInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            size += sizeOfMessage(QuerySchema.TOKEN_GET_ACCOUNT_NFT_INFOS, (TokenGetAccountNftInfosQuery)data.query().as(), TokenGetAccountNftInfosQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFO) {
            size += sizeOfMessage(QuerySchema.TOKEN_GET_NFT_INFO, (TokenGetNftInfoQuery)data.query().as(), TokenGetNftInfoQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS) {
            size += sizeOfMessage(QuerySchema.TOKEN_GET_NFT_INFOS, (TokenGetNftInfosQuery)data.query().as(), TokenGetNftInfosQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME) {
            size += sizeOfMessage(QuerySchema.NETWORK_GET_EXECUTION_TIME, (NetworkGetExecutionTimeQuery)data.query().as(), NetworkGetExecutionTimeQuery.PROTOBUF::measureRecord);
        }
        if (data.query().kind() == QueryOneOfType.ACCOUNT_DETAILS) {
            size += sizeOfMessage(QuerySchema.ACCOUNT_DETAILS, (GetAccountDetailsQuery)data.query().as(), GetAccountDetailsQuery.PROTOBUF::measureRecord);
        }
        // At most one block above adds to size, so this is the size of the single set field, or 0
        // when the query is unset.
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull Query item, @NonNull ReadableSequentialData input) throws ParseException {
        // Compares by fully decoding the input and using Query.equals. This costs a complete
        // parse, leaves the input advanced past the message, and throws ParseException on
        // malformed input rather than returning false.
        return item.equals(this.parse(input));
    }
}
