/*
 * Converts TransactionBody records to and from the protobuf wire format and measures their encoded
 * size. parse reads one tag at a time and fills local holders for the six header fields and for
 * the single data oneof. Each nested message goes to that type's own PROTOBUF codec, inside a read
 * limit narrowed to the message's length, and the record is built once the input runs out. write
 * and measureRecord walk the same fields in ascending field-number order and emit or count only
 * the oneof kind that is set, so the two must change together. measure and fastEquals are built on
 * parse and consume the bytes they are given.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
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
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.hapi.node.transaction.schema.TransactionBodySchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Objects;

/**
 * Codec to parse to/from protobuf.
 */
public final class TransactionBodyProtoCodec implements Codec<TransactionBody> {

    /** Empty OneOf to represent unset oneof values */
    public static final OneOf<TransactionBody.DataOneOfType> DATA_UNSET =
            new OneOf<>(TransactionBody.DataOneOfType.UNSET, null);

    /**
     * Parses an instance of TransactionBody, consuming the bytes from the input {@code ReadableSequentialData}
     * until the parser reaches the end of the stream.
     *
     * @param input The bytes to be parsed.
     * @param strictMode whether unknown fields are rejected
     * @param maxDepth the maximum allowed depth of nested messages
     * @return the resulting instance of TransactionBody
     * @throws ParseException If an error occurs during parsing.
     */
    @Override
    @NonNull
    public TransactionBody parse(@NonNull final ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Depth guard. Every nested message parse below passes maxDepth - 1, so this check fires
        // one level past the budget. With maxDepth 0 the top-level body still parses, but the
        // first non-empty nested message is called with -1 and throws here. Zero-length nested
        // messages never recurse, so they never reach this check.
        if (maxDepth < 0) {
            // This is thrown before the try block, so it reaches the caller unchanged instead of
            // passing through the wrapping catch at the end of the method.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything inside this block is wrapped. Any exception, including the buffer exceptions
        // from the window checks and the IOExceptions from the default branch, leaves parse as a
        // ParseException.
        try {
            // Each holder starts at the value an absent field yields: null for the three nested
            // header messages, and zero, false and the empty string for the scalars. An input with
            // no bytes at all becomes a TransactionBody built entirely from these starting values.
            TransactionID temp_transactionID = null;
            AccountID temp_nodeAccountID = null;
            // The fee stays 0 unless tag 0x18 appears. If the field appears twice, only the last
            // value read is kept.
            long temp_transactionFee = 0L;
            Duration temp_transactionValidDuration = null;
            // The flag stays false unless tag 0x28 is read.
            boolean temp_generateRecord = false;
            // An absent memo leaves this empty string in the record, never null.
            String temp_memo = "";
            // The holder starts as the shared DATA_UNSET instance (kind UNSET, null value). The
            // record gets exactly that instance when no oneof tag is present.
            var temp_data = DATA_UNSET;
            // The loop reads up to the current limit. When this method runs for a nested message,
            // the caller has narrowed the limit to that message's length, so the loop ends at the
            // submessage boundary rather than at the end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reads the tag varint, which packs the field number into the upper bits and
                    // the wire type into the low three bits. Hitting end of stream here is the
                    // normal way to finish, so the catch below just leaves the loop.
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    // When reading tag we discover that we are at the end of the stream,
                    // so stop reading without throwing an error
                    break;
                }

                // The unsigned shift drops the three wire-type bits. For example, tag 0x1e2 (482)
                // gives field 60, and tag 0xa (10) gives field 1.
                final int field = tag >>> 3;
                // Looks up the schema by field number. Only the default branch reads the result,
                // to tell a known field arriving with an unexpected tag apart from a field the
                // schema does not list.
                FieldDefinition f = TransactionBodySchema.getField(field);
                // Cases match on the whole tag, not on the field number, so a field reaches its
                // case only when it arrives with the expected wire type; any other combination
                // falls to default. Tags for fields 1 to 6 fill the header. Tags for fields 7 to
                // 29 and 31 to 60 each select one member of the data oneof.
                switch (tag) {
                    // SINGULAR transactionID:
                    case 0xa: {
                        // Tag 0xa is 10, which is field 1 << 3 | wire type 2, so a length prefix
                        // followed by the TransactionID bytes comes next. Every message-typed case
                        // below repeats this same read pattern with its own type.
                        TransactionID value_ = null;
                        // This is the length of the nested message in bytes, read as a varint
                        // right after the tag.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message carries no fields, so the shared DEFAULT instance
                        // is used. Neither the nested codec nor its depth check is called.
                        if (messageLength == 0) {
                            value_ = TransactionID.DEFAULT;
                        } else {
                            // Caps any single nested message at 2097152 bytes (2 × 1024 × 1024)
                            // before the limit is touched. A length of 3000000 fails here with a
                            // message that names the field.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "transactionID size " + messageLength + " is greater than max 2097152");
                            }
                            // Saves the outer limit so the finally block can restore it, whether
                            // the nested parse returns or throws.
                            long limitBefore = input.limit();
                            // Records the position of the nested message's first byte. Together
                            // with messageLength it fixes where the window ends.
                            long startPos = input.position();
                            try {
                                // Rejects a length that runs past the bytes available. For
                                // example, with startPos 10, messageLength 5 and limitBefore 12,
                                // 15 > 12 throws BufferUnderflowException, which the outer catch
                                // turns into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrows the readable window to exactly this message, so the
                                // nested parser's loop stops at its last byte instead of going on
                                // to read this body's following fields.
                                input.limit(startPos + messageLength);
                                // Delegates to the TransactionID codec with the same strictMode
                                // and one level less of allowed depth.
                                value_ = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Checks that the nested codec consumed the whole window. If it
                                // returns with position short of startPos + messageLength,
                                // BufferOverflowException is raised, and the outer catch wraps it.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit so reading continues with this body's
                                // next tag. Without this, the outer loop would see no bytes
                                // remaining after the submessage and would stop early, dropping
                                // the rest of the body.
                                input.limit(limitBefore);
                            }
                        }
                        // A second transactionID in the input replaces the first rather than
                        // merging with it.
                        temp_transactionID = value_;
                        break;
                    }
                        // SINGULAR nodeAccountID:
                    case 0x12: {
                        // Tag 0x12 is 18, which is field 2 << 3 | 2. An AccountID message follows,
                        // read with the same length, cap, window and exact-consumption checks as
                        // transactionID.
                        AccountID value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // Empty nodeAccountID bytes yield AccountID.DEFAULT. That differs from
                            // the null this holder keeps when the field is absent altogether.
                            value_ = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                // The outer catch rethrows this ParseException unchanged, so the
                                // field name in its text reaches the caller.
                                throw new ParseException(
                                        "nodeAccountID size " + messageLength + " is greater than max 2097152");
                            }
                            // The limit is saved before any change, so even an AccountID parse
                            // failure leaves the input's limit as the caller set it.
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The last occurrence wins, as it does for every singular field in this
                        // method.
                        temp_nodeAccountID = value_;
                        break;
                    }
                        // SINGULAR transactionFee:
                    case 0x18: {
                        // Tag 0x18 is 24, which is field 3 << 3 | wire type 0, so the fee arrives
                        // as a plain varint with no length prefix and is read with readUint64.
                        long value_ = ProtoParserTools.readUint64(input);
                        // A repeated fee field simply overwrites this holder.
                        temp_transactionFee = value_;
                        break;
                    }
                        // SINGULAR transactionValidDuration:
                    case 0x22: {
                        // Tag 0x22 is 34, which is field 4 << 3 | 2, a length-prefixed Duration.
                        Duration value_ = null;
                        final int messageLength = input.readVarInt(false);
                        // A zero length maps to Duration.DEFAULT without descending a level.
                        if (messageLength == 0) {
                            value_ = Duration.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transactionValidDuration size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            // This try/finally keeps the outer limit intact if Duration parsing
                            // throws. The exception still travels on to the outer catch.
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Duration parses inside the window with the caller's strictMode
                                // and one less depth level.
                                value_ = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Absent means null here. A present but empty duration means
                        // Duration.DEFAULT.
                        temp_transactionValidDuration = value_;
                        break;
                    }
                        // SINGULAR generateRecord:
                    case 0x28: {
                        // Tag 0x28 is 40, which is field 5 << 3 | wire type 0. The flag is a
                        // single varint read as a boolean.
                        boolean value_ = ProtoParserTools.readBool(input);
                        // If the flag appears more than once, the last one read decides.
                        temp_generateRecord = value_;
                        break;
                    }
                        // SINGULAR memo:
                    case 0x32: {
                        // Tag 0x32 is 50, which is field 6 << 3 | wire type 2. The memo is a
                        // length-prefixed string read with a cap of 2097152 bytes, the same figure
                        // used for nested messages.
                        String value_ = ProtoParserTools.readString(input, 2097152L);
                        // Memo is the last header field. Every case after this one belongs to the
                        // data oneof.
                        temp_memo = value_;
                        break;
                    }
                        // ONE_OF data
                    case 0x3a: {
                        // Tag 0x3a is 58, which is field 7 << 3 | wire type 2, the first tag that
                        // belongs to the data oneof. The payload is a ContractCallTransactionBody,
                        // read with the same length, cap, window and consumption checks as the
                        // header messages.
                        ContractCallTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        // An empty contract call still counts as set. The oneof gets kind
                        // CONTRACT_CALL with the DEFAULT value, not DATA_UNSET.
                        if (messageLength == 0) {
                            value_ = ContractCallTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                // The error text names contractCall, so a failing input points
                                // straight at the oversized member.
                                throw new ParseException(
                                        "contractCall size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ContractCallTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Every oneof case writes to this one holder, so only one kind survives.
                        // For example, if field 7 comes first and field 14 later, the result
                        // carries only the crypto transfer and the contract call is dropped.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_CALL, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x42: {
                        // Tag 0x42 is 66, which is field 8 << 3 | 2, carrying a
                        // ContractCreateTransactionBody.
                        ContractCreateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ContractCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "contractCreateInstance size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ContractCreateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stored as CONTRACT_CREATE_INSTANCE. write and measureRecord branch on
                        // this kind to emit the value again under field 8.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x4a: {
                        // Tag 0x4a is 74, which is field 9 << 3 | 2, carrying a
                        // ContractUpdateTransactionBody.
                        ContractUpdateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ContractUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "contractUpdateInstance size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested codec gets maxDepth - 1. If this body's own nested
                                // messages need more levels than remain, the failure comes from
                                // inside this call and ends up as a ParseException from this
                                // method.
                                value_ = ContractUpdateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // This replaces any earlier oneof value, including one of the same kind,
                        // so two field-9 entries are not merged.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x52: {
                        // Tag 0x52 is 82, which is field 10 << 3 | 2, carrying a
                        // CryptoAddLiveHashTransactionBody.
                        CryptoAddLiveHashTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoAddLiveHashTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "cryptoAddLiveHash size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // Example: with 40 bytes between startPos and limitBefore, a
                                // prefix of 41 makes startPos + 41 exceed limitBefore. That throws
                                // before the limit is touched, so no bytes past this body are
                                // read.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = CryptoAddLiveHashTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // If the nested parse threw, this line is skipped and temp_data keeps its
                        // previous value, but the exception still ends the whole parse.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x5a: {
                        // Tag 0x5a is 90, which is field 11 << 3 | 2, carrying a
                        // CryptoCreateTransactionBody.
                        CryptoCreateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoCreateTransactionBody.DEFAULT;
                        } else {
                            // The size cap applies to each nested message separately. A length of
                            // exactly 2097152 passes; 2097153 is rejected with a message naming
                            // cryptoCreateAccount.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "cryptoCreateAccount size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = CryptoCreateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Recorded as CRYPTO_CREATE_ACCOUNT. By this point value_ is either
                        // DEFAULT or whatever the nested codec returned, because every other path
                        // has thrown.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x62: {
                        // Tag 0x62 is 98, which is field 12 << 3 | 2, carrying a
                        // CryptoDeleteTransactionBody.
                        CryptoDeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "cryptoDelete size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // This parse runs inside the narrowed window, so its reads cannot
                                // run into the tags of this body's later fields.
                                value_ = CryptoDeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stored as CRYPTO_DELETE. write emits it back as field 12 only while this
                        // is the kind held.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_DELETE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x6a: {
                        // Tag 0x6a is 106, which is field 13 << 3 | 2, carrying a
                        // CryptoDeleteLiveHashTransactionBody.
                        CryptoDeleteLiveHashTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoDeleteLiveHashTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "cryptoDeleteLiveHash size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested call receives the caller's strictMode unchanged.
                                // Unknown fields inside this body are therefore handled as
                                // strictly or as leniently as unknown fields at this level.
                                value_ =
                                        CryptoDeleteLiveHashTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CRYPTO_DELETE_LIVE_HASH. A header field that appears after this
                        // body, such as memo, does not disturb the oneof, because the header and
                        // oneof holders are independent.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x72: {
                        // Tag 0x72 is 114, which is field 14 << 3 | 2, carrying a
                        // CryptoTransferTransactionBody.
                        CryptoTransferTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoTransferTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "cryptoTransfer size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // Example: startPos 500, limitBefore 520 and a prefix of 20 give
                                // exactly 520, which is allowed. A prefix of 21 throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = CryptoTransferTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CRYPTO_TRANSFER. As with every oneof case, any later oneof tag in
                        // the same input can still replace this value.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_TRANSFER, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x7a: {
                        // Tag 0x7a is 122, which is field 15 << 3 | 2, carrying a
                        // CryptoUpdateTransactionBody. It is the last data tag below 128, and so
                        // the last one that fits in a single varint byte.
                        CryptoUpdateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "cryptoUpdateAccount size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = CryptoUpdateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CRYPTO_UPDATE_ACCOUNT. A zero-length body gives
                        // CryptoUpdateTransactionBody.DEFAULT under this kind.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x82: {
                        // Tag 0x82 is 130, which is field 16 << 3 | 2, carrying a
                        // FileAppendTransactionBody. From here on, tags exceed 127 and take two
                        // varint bytes on the wire (0x82 0x01 for this one); readVarInt has
                        // already combined them into the int being switched on.
                        FileAppendTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = FileAppendTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "fileAppend size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The position check after this call requires the file-append
                                // codec to consume exactly messageLength bytes. If it returns
                                // sooner, BufferOverflowException is raised and later wrapped.
                                value_ = FileAppendTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind FILE_APPEND. An empty append body still marks the oneof as set.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_APPEND, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x8a: {
                        // Tag 0x8a is 138, which is field 17 << 3 | 2, sent as the two bytes 0x8a
                        // 0x01, carrying a FileCreateTransactionBody.
                        FileCreateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = FileCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "fileCreate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = FileCreateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind FILE_CREATE. A second file-create entry replaces the first one's
                        // value instead of merging fields.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_CREATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x92: {
                        // Tag 0x92 is 146, which is field 18 << 3 | 2, carrying a
                        // FileDeleteTransactionBody.
                        FileDeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = FileDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "fileDelete size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = FileDeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind FILE_DELETE. write sends it back out under field 18, the same
                        // number this case reads.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_DELETE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x9a: {
                        // Tag 0x9a is 154, which is field 19 << 3 | 2 (bytes 0x9a 0x01), carrying
                        // a FileUpdateTransactionBody.
                        FileUpdateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = FileUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "fileUpdate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = FileUpdateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind FILE_UPDATE. measureRecord counts this value only while it is the
                        // kind held.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_UPDATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xa2: {
                        // Tag 0xa2 is 162, which is field 20 << 3 | 2, carrying a
                        // SystemDeleteTransactionBody.
                        SystemDeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = SystemDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "systemDelete size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = SystemDeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind SYSTEM_DELETE. If the input carries both system members, whichever
                        // tag came last is kept.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SYSTEM_DELETE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xaa: {
                        // Tag 0xaa is 170, which is field 21 << 3 | 2, carrying a
                        // SystemUndeleteTransactionBody.
                        SystemUndeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = SystemUndeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "systemUndelete size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = SystemUndeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind SYSTEM_UNDELETE, written back as field 21.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SYSTEM_UNDELETE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xb2: {
                        // Tag 0xb2 is 178, which is field 22 << 3 | 2, carrying a
                        // ContractDeleteTransactionBody. The other contract members sit at fields
                        // 7 to 9; this one comes after the system members.
                        ContractDeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ContractDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                // This error text uses contractDeleteInstance, the name to search
                                // for in size-limit failures of this member.
                                throw new ParseException("contractDeleteInstance size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ContractDeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CONTRACT_DELETE_INSTANCE, written back as field 22.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xba: {
                        // Tag 0xba is 186, which is field 23 << 3 | 2, carrying a
                        // FreezeTransactionBody.
                        FreezeTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = FreezeTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                // A freeze body of 2097153 bytes or more stops here, before any
                                // window is set.
                                throw new ParseException("freeze size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = FreezeTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind FREEZE. With a zero-length freeze body the value is
                        // FreezeTransactionBody.DEFAULT, and no nested parse runs.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FREEZE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xc2: {
                        // Tag 0xc2 is 194, which is field 24 << 3 | 2, carrying a
                        // ConsensusCreateTopicTransactionBody. Fields 24 to 27 are the four
                        // consensus members.
                        ConsensusCreateTopicTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ConsensusCreateTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "consensusCreateTopic size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The same depth accounting applies: the topic-create body and
                                // anything under it get one level fewer than this body.
                                value_ = ConsensusCreateTopicTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth
                                        - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CONSENSUS_CREATE_TOPIC. The holder keeps this value only until
                        // another oneof tag is read.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xca: {
                        // Tag 0xca is 202, which is field 25 << 3 | 2, carrying a
                        // ConsensusUpdateTopicTransactionBody.
                        ConsensusUpdateTopicTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ConsensusUpdateTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "consensusUpdateTopic size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ConsensusUpdateTopicTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth
                                        - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CONSENSUS_UPDATE_TOPIC, emitted again as field 25 by write.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xd2: {
                        // Tag 0xd2 is 210, which is field 26 << 3 | 2, carrying a
                        // ConsensusDeleteTopicTransactionBody.
                        ConsensusDeleteTopicTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ConsensusDeleteTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "consensusDeleteTopic size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ConsensusDeleteTopicTransactionBody.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CONSENSUS_DELETE_TOPIC. A repeated entry replaces rather than
                        // merges.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xda: {
                        // Tag 0xda is 218, which is field 27 << 3 | 2, carrying a
                        // ConsensusSubmitMessageTransactionBody.
                        ConsensusSubmitMessageTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ConsensusSubmitMessageTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "consensusSubmitMessage size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ConsensusSubmitMessageTransactionBody.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CONSENSUS_SUBMIT_MESSAGE. If the nested parse failed, this
                        // assignment never happens and the whole parse fails.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xe2: {
                        // Tag 0xe2 is 226, which is field 28 << 3 | 2, carrying an
                        // UncheckedSubmitBody, the one oneof member whose type name does not end
                        // in TransactionBody.
                        UncheckedSubmitBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = UncheckedSubmitBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "uncheckedSubmit size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = UncheckedSubmitBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind UNCHECKED_SUBMIT, written back as field 28.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.UNCHECKED_SUBMIT, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xea: {
                        // Tag 0xea is 234, which is field 29 << 3 | 2, carrying a
                        // TokenCreateTransactionBody.
                        TokenCreateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenCreation size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenCreateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_CREATION, emitted as field 29 by write.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_CREATION, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0xfa: {
                        // Tag 0xfa is 250, which is field 31 << 3 | 2, carrying a
                        // TokenFreezeAccountTransactionBody. Field 30 would be tag 0xf2, which has
                        // no case here, so it goes to the default branch.
                        TokenFreezeAccountTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenFreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenFreeze size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenFreezeAccountTransactionBody.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_FREEZE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_FREEZE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x102: {
                        // Tag 0x102 is 258, which is field 32 << 3 | 2, sent as the bytes 0x82
                        // 0x02, carrying a TokenUnfreezeAccountTransactionBody.
                        TokenUnfreezeAccountTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenUnfreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenUnfreeze size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenUnfreezeAccountTransactionBody.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_UNFREEZE, written back as field 32.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UNFREEZE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x10a: {
                        // Tag 0x10a is 266, which is field 33 << 3 | 2, carrying a
                        // TokenGrantKycTransactionBody.
                        TokenGrantKycTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenGrantKycTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenGrantKyc size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenGrantKycTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_GRANT_KYC. An empty body still selects this kind with the
                        // DEFAULT value.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_GRANT_KYC, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x112: {
                        // Tag 0x112 is 274, which is field 34 << 3 | 2, carrying a
                        // TokenRevokeKycTransactionBody.
                        TokenRevokeKycTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenRevokeKycTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenRevokeKyc size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenRevokeKycTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_REVOKE_KYC, written back as field 34.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x11a: {
                        // Tag 0x11a is 282, which is field 35 << 3 | 2, carrying a
                        // TokenDeleteTransactionBody.
                        TokenDeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenDeletion size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenDeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_DELETION. Note that the kind name differs from the type name,
                        // so searches for one will not find the other.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_DELETION, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x122: {
                        // Tag 0x122 is 290, which is field 36 << 3 | 2, carrying a
                        // TokenUpdateTransactionBody.
                        TokenUpdateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenUpdate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenUpdateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_UPDATE, which is distinct from TOKEN_UPDATE_NFTS at field 53.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UPDATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x12a: {
                        // Tag 0x12a is 298, which is field 37 << 3 | 2, carrying a
                        // TokenMintTransactionBody.
                        TokenMintTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenMintTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenMint size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenMintTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_MINT, written back as field 37.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_MINT, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x132: {
                        // Tag 0x132 is 306, which is field 38 << 3 | 2, carrying a
                        // TokenBurnTransactionBody.
                        TokenBurnTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenBurnTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenBurn size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenBurnTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_BURN. Any later oneof tag overrides it.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_BURN, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x13a: {
                        // Tag 0x13a is 314, which is field 39 << 3 | 2, carrying a
                        // TokenWipeAccountTransactionBody.
                        TokenWipeAccountTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenWipeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                // The check uses the same 2097152 cap as every other member, and
                                // the message names tokenWipe.
                                throw new ParseException("tokenWipe size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenWipeAccountTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_WIPE, written back as field 39.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_WIPE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x142: {
                        // Tag 0x142 is 322, which is field 40 << 3 | 2, carrying a
                        // TokenAssociateTransactionBody.
                        TokenAssociateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenAssociateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenAssociate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenAssociateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_ASSOCIATE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_ASSOCIATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x14a: {
                        // Tag 0x14a is 330, which is field 41 << 3 | 2, carrying a
                        // TokenDissociateTransactionBody.
                        TokenDissociateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenDissociateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenDissociate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenDissociateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_DISSOCIATE, written back as field 41.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_DISSOCIATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x152: {
                        // Tag 0x152 is 338, which is field 42 << 3 | 2, carrying a
                        // ScheduleCreateTransactionBody. Fields 42 to 44 are the three schedule
                        // members.
                        ScheduleCreateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ScheduleCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "scheduleCreate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ScheduleCreateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind SCHEDULE_CREATE. This level does not inspect the nested body's
                        // content; it only checks framing and depth.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SCHEDULE_CREATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x15a: {
                        // Tag 0x15a is 346, which is field 43 << 3 | 2, carrying a
                        // ScheduleDeleteTransactionBody.
                        ScheduleDeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ScheduleDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "scheduleDelete size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ScheduleDeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind SCHEDULE_DELETE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SCHEDULE_DELETE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x162: {
                        // Tag 0x162 is 354, which is field 44 << 3 | 2, carrying a
                        // ScheduleSignTransactionBody.
                        ScheduleSignTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = ScheduleSignTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "scheduleSign size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = ScheduleSignTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind SCHEDULE_SIGN, written back as field 44.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SCHEDULE_SIGN, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x16a: {
                        // Tag 0x16a is 362, which is field 45 << 3 | 2, carrying a
                        // TokenFeeScheduleUpdateTransactionBody.
                        TokenFeeScheduleUpdateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenFeeScheduleUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                // This error text uses the snake-case name
                                // token_fee_schedule_update. The members at fields 46, 47 and 51
                                // to 53 do the same, so search for those spellings in their
                                // failure messages.
                                throw new ParseException(
                                        "token_fee_schedule_update size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenFeeScheduleUpdateTransactionBody.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_FEE_SCHEDULE_UPDATE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x172: {
                        // Tag 0x172 is 370, which is field 46 << 3 | 2, carrying a
                        // TokenPauseTransactionBody.
                        TokenPauseTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenPauseTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "token_pause size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenPauseTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_PAUSE, written back as field 46.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_PAUSE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x17a: {
                        // Tag 0x17a is 378, which is field 47 << 3 | 2, carrying a
                        // TokenUnpauseTransactionBody.
                        TokenUnpauseTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenUnpauseTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "token_unpause size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenUnpauseTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_UNPAUSE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UNPAUSE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x182: {
                        // Tag 0x182 is 386, which is field 48 << 3 | 2, sent as the bytes 0x82
                        // 0x03, carrying a CryptoApproveAllowanceTransactionBody.
                        CryptoApproveAllowanceTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoApproveAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                // The message for this member is split over two source lines but
                                // reads the same as the others: cryptoApproveAllowance, then the
                                // size, then the 2097152 maximum.
                                throw new ParseException("cryptoApproveAllowance size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = CryptoApproveAllowanceTransactionBody.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CRYPTO_APPROVE_ALLOWANCE, written back as field 48.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x18a: {
                        // Tag 0x18a is 394, which is field 49 << 3 | 2, carrying a
                        // CryptoDeleteAllowanceTransactionBody.
                        CryptoDeleteAllowanceTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = CryptoDeleteAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("cryptoDeleteAllowance size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = CryptoDeleteAllowanceTransactionBody.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind CRYPTO_DELETE_ALLOWANCE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x192: {
                        // Tag 0x192 is 402, which is field 50 << 3 | 2, carrying an
                        // EthereumTransactionBody.
                        EthereumTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = EthereumTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "ethereumTransaction size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = EthereumTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind ETHEREUM_TRANSACTION, written back as field 50.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x19a: {
                        // Tag 0x19a is 410, which is field 51 << 3 | 2, carrying a
                        // NodeStakeUpdateTransactionBody.
                        NodeStakeUpdateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = NodeStakeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "node_stake_update size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = NodeStakeUpdateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind NODE_STAKE_UPDATE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_STAKE_UPDATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1a2: {
                        // Tag 0x1a2 is 418, which is field 52 << 3 | 2, carrying a
                        // UtilPrngTransactionBody.
                        UtilPrngTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = UtilPrngTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "util_prng size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = UtilPrngTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind UTIL_PRNG, written back as field 52.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.UTIL_PRNG, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1aa: {
                        // Tag 0x1aa is 426, which is field 53 << 3 | 2, carrying a
                        // TokenUpdateNftsTransactionBody.
                        TokenUpdateNftsTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenUpdateNftsTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "token_update_nfts size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenUpdateNftsTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_UPDATE_NFTS.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1b2: {
                        // Tag 0x1b2 is 434, which is field 54 << 3 | 2, carrying a
                        // NodeCreateTransactionBody. Fields 54 to 56 are the three node members.
                        NodeCreateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = NodeCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "nodeCreate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = NodeCreateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind NODE_CREATE, written back as field 54.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_CREATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1ba: {
                        // Tag 0x1ba is 442, which is field 55 << 3 | 2, carrying a
                        // NodeUpdateTransactionBody.
                        NodeUpdateTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = NodeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "nodeUpdate size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = NodeUpdateTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind NODE_UPDATE.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_UPDATE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1c2: {
                        // Tag 0x1c2 is 450, which is field 56 << 3 | 2, carrying a
                        // NodeDeleteTransactionBody.
                        NodeDeleteTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = NodeDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "nodeDelete size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = NodeDeleteTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind NODE_DELETE, written back as field 56.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_DELETE, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1ca: {
                        // Tag 0x1ca is 458, which is field 57 << 3 | 2, carrying a
                        // TokenRejectTransactionBody.
                        TokenRejectTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenRejectTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenReject size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenRejectTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_REJECT.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_REJECT, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1d2: {
                        // Tag 0x1d2 is 466, which is field 58 << 3 | 2, carrying a
                        // TokenAirdropTransactionBody. Fields 58 to 60 are the three airdrop
                        // members.
                        TokenAirdropTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenAirdrop size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenAirdropTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_AIRDROP, written back as field 58.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_AIRDROP, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1da: {
                        // Tag 0x1da is 474, which is field 59 << 3 | 2, carrying a
                        // TokenCancelAirdropTransactionBody.
                        TokenCancelAirdropTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenCancelAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenCancelAirdrop size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // As in every case, one less level of depth is passed down along
                                // with the caller's strictMode.
                                value_ = TokenCancelAirdropTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth
                                        - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_CANCEL_AIRDROP.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP, value_);
                        break;
                    }
                        // ONE_OF data
                    case 0x1e2: {
                        // Tag 0x1e2 is 482, which is field 60 << 3 | 2, sent as the bytes 0xe2
                        // 0x03, carrying a TokenClaimAirdropTransactionBody. It is the highest
                        // field number this parser recognises.
                        TokenClaimAirdropTransactionBody value_ = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value_ = TokenClaimAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "tokenClaimAirdrop size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value_ = TokenClaimAirdropTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth
                                        - 1);
                                // After this call, the position must sit exactly at the window
                                // end; otherwise BufferOverflowException is thrown before the
                                // finally restores the limit.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind TOKEN_CLAIM_AIRDROP. A new oneof member needs a case like this one,
                        // a block in write and a term in measureRecord, all using the same field
                        // number.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP, value_);
                        break;
                    }
                    // This branch handles any tag without its own case: an unknown field, a known
                    // field sent with another wire type, or field 30. Checks run in order. Field 0
                    // and wire types 6 or 7 are rejected first. A field the schema knows is then
                    // rejected as a bad tag. An unknown field throws UnknownFieldException in
                    // strict mode, or in lenient mode is skipped with a 2097152-byte cap.
                    default: {
                        // The low three bits are the wire type. For example, tag 0x8 (field 1 sent
                        // as a varint) gives wire type 0 and field 1, and ends in the bad-tag
                        // error because the schema lists field 1.
                        final int wireType = tag & 7;
                        // A field number of zero is never valid in protobuf encoding.
                        if (field == 0) {
                            // Field 0 can only come from tag values 0 to 7. The IOException thrown
                            // here leaves parse wrapped in a ParseException by the outer catch.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Three bits allow wire types 0 to 7, but only 0 to 5 are accepted, so
                            // 6 and 7 are refused before any attempt to skip them.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f != null) {
                            // We know about this field. Throw an exception about why we cannot handle it.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        } else if (strictMode) {
                            // This field is unknown - throw an exception (strict mode)
                            throw new UnknownFieldException(field);
                        } else {
                            // This is lenient mode - read past and discard the field.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        }
                    }
                }
            }
            // Reached once the loop ends at the limit, or on EOF while reading a tag. Fields never
            // seen keep their starting values, so missing header messages come through as null.
            return new TransactionBody(
                    temp_transactionID,
                    temp_nodeAccountID,
                    temp_transactionFee,
                    temp_transactionValidDuration,
                    temp_generateRecord,
                    temp_memo,
                    temp_data);
        } catch (Exception anyException) {
            // A ParseException raised in this method or by a nested codec passes through
            // unchanged, keeping its own message, such as the depth and size errors above.
            if (anyException instanceof ParseException pe) throw pe;

            // Any other failure, including the buffer underflow and overflow from the window
            // checks and the IOExceptions from the default branch, is wrapped so that callers deal
            // with a single checked type.
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@code TransactionBody} object to the output stream.
     * <p>
     * This method writes the fields of the {@code TransactionBody} object to the provided
     * {@link WritableSequentialData} stream in the protobuf wire format.
     * The object must not be {@code null}. The size of the message being written is not returned by this method.
     *
     * @param data                 The {@code TransactionBody} object to be serialized.
     * @param out                  The {@link WritableSequentialData} stream to write the protobuf-encoded object to.
     * @throws IOException         If an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final TransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write out field 1 [SINGULAR transactionID]
        ProtoWriterTools.writeMessage(
                out,
                TransactionBodySchema.TRANSACTION_ID,
                data.transactionID(),
                TransactionID.PROTOBUF::write,
                TransactionID.PROTOBUF::measureRecord);
        // write out field 2 [SINGULAR nodeAccountID]
        ProtoWriterTools.writeMessage(
                out,
                TransactionBodySchema.NODE_ACCOUNT_ID,
                data.nodeAccountID(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // write out field 3 [SINGULAR transactionFee]
        ProtoWriterTools.writeLong(
                out, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // write out field 4 [SINGULAR transactionValidDuration]
        ProtoWriterTools.writeMessage(
                out,
                TransactionBodySchema.TRANSACTION_VALID_DURATION,
                data.transactionValidDuration(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        // write out field 5 [SINGULAR generateRecord]
        ProtoWriterTools.writeBoolean(
                out, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        // write out field 6 [SINGULAR memo]
        ProtoWriterTools.writeString(out, TransactionBodySchema.MEMO, data.memo(), true);
        // write out field 7 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            // The header fields 1 to 6 are written above without any condition. From here the
            // oneof is written as a chain of independent checks; kind() holds one value, so at
            // most one block runs. With kind UNSET no block runs and no data field is emitted.
            // This block writes field 7 (tag 58) with the contract-call value.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF::write,
                    ContractCallTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 8 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            // Field 8, tag 66. The cast follows the kind check, and parse only pairs
            // CONTRACT_CREATE_INSTANCE with a ContractCreateTransactionBody. A record built
            // elsewhere with a mismatched pair would fail here with ClassCastException.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF::write,
                    ContractCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 9 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            // Field 9, tag 74. The nested codec's measureRecord is passed alongside its write,
            // because a length-delimited field needs its size written before its bytes.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF::write,
                    ContractUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 10 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            // Field 10, tag 82. The size term for this kind in measureRecord uses the same schema
            // constant and measure function, which keeps the two methods in agreement.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_ADD_LIVE_HASH,
                    (CryptoAddLiveHashTransactionBody) data.data().as(),
                    CryptoAddLiveHashTransactionBody.PROTOBUF::write,
                    CryptoAddLiveHashTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 11 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            // Field 11, tag 90. The blocks appear in ascending field number, so the header always
            // precedes the data field in the output, even though parse accepts either order.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF::write,
                    CryptoCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 12 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            // Field 12, tag 98. This writes the crypto-delete body that parse reads in its 0x62
            // case.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF::write,
                    CryptoDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 13 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            // Field 13, tag 106, matching parse's 0x6a case for
            // CryptoDeleteLiveHashTransactionBody.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH,
                    (CryptoDeleteLiveHashTransactionBody) data.data().as(),
                    CryptoDeleteLiveHashTransactionBody.PROTOBUF::write,
                    CryptoDeleteLiveHashTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 14 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            // Field 14, tag 114. Only the kind decides whether this block runs; the value is not
            // inspected first, so a DEFAULT value is still handed to writeMessage.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF::write,
                    CryptoTransferTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 15 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            // Field 15, tag 122, the highest field number in this message whose tag fits in a
            // single varint byte.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF::write,
                    CryptoUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 16 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            // Field 16, tag 130. From here on, every data tag encodes as two varint bytes, 0x82
            // 0x01 for this one.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF::write,
                    FileAppendTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 17 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            // Field 17, tag 138 (bytes 0x8a 0x01), the counterpart of parse's 0x8a case.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF::write,
                    FileCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 18 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            // Field 18, tag 146, the counterpart of parse's 0x92 case. The cast type must stay
            // FileDeleteTransactionBody to match what parse stores under FILE_DELETE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF::write,
                    FileDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 19 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            // Field 19, tag 154, sent as 0x9a 0x01, for FILE_UPDATE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF::write,
                    FileUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 20 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            // Field 20, tag 162, for SYSTEM_DELETE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF::write,
                    SystemDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 21 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            // Field 21, tag 170, for SYSTEM_UNDELETE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF::write,
                    SystemUndeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 22 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            // Field 22, tag 178. Contract delete comes after the two system fields, even though
            // the other contract fields are 7 to 9, because these blocks follow field numbers
            // rather than type names.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF::write,
                    ContractDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 23 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            // Field 23, tag 186, for FREEZE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF::write,
                    FreezeTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 24 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            // Field 24, tag 194. The four consensus kinds occupy fields 24 to 27, in the same
            // order as parse's cases.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF::write,
                    ConsensusCreateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 25 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            // Field 25, tag 202, for CONSENSUS_UPDATE_TOPIC.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF::write,
                    ConsensusUpdateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 26 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            // Field 26, tag 210, for CONSENSUS_DELETE_TOPIC.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF::write,
                    ConsensusDeleteTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 27 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            // Field 27, tag 218, for CONSENSUS_SUBMIT_MESSAGE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF::write,
                    ConsensusSubmitMessageTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 28 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            // Field 28, tag 226, writing an UncheckedSubmitBody, which parse reads in its 0xe2
            // case.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.UNCHECKED_SUBMIT,
                    (UncheckedSubmitBody) data.data().as(),
                    UncheckedSubmitBody.PROTOBUF::write,
                    UncheckedSubmitBody.PROTOBUF::measureRecord);
        }
        // write out field 29 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            // Field 29, tag 234. The next block is field 31; field 30 is neither written here nor
            // read by any parse case.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF::write,
                    TokenCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 31 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            // Field 31, tag 250, for TOKEN_FREEZE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF::write,
                    TokenFreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 32 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            // Field 32, tag 258 (bytes 0x82 0x02), for TOKEN_UNFREEZE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF::write,
                    TokenUnfreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 33 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            // Field 33, tag 266, for TOKEN_GRANT_KYC.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF::write,
                    TokenGrantKycTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 34 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            // Field 34, tag 274, for TOKEN_REVOKE_KYC.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF::write,
                    TokenRevokeKycTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 35 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            // Field 35, tag 282, for TOKEN_DELETION, whose value type is
            // TokenDeleteTransactionBody.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF::write,
                    TokenDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 36 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            // Field 36, tag 290, for TOKEN_UPDATE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF::write,
                    TokenUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 37 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            // Field 37, tag 298, for TOKEN_MINT.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF::write,
                    TokenMintTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 38 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            // Field 38, tag 306, for TOKEN_BURN.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF::write,
                    TokenBurnTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 39 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            // Field 39, tag 314, for TOKEN_WIPE, whose value type is
            // TokenWipeAccountTransactionBody.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF::write,
                    TokenWipeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 40 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            // Field 40, tag 322, for TOKEN_ASSOCIATE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF::write,
                    TokenAssociateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 41 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            // Field 41, tag 330, for TOKEN_DISSOCIATE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF::write,
                    TokenDissociateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 42 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            // Field 42, tag 338. The three schedule kinds take fields 42 to 44.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.SCHEDULE_CREATE,
                    (ScheduleCreateTransactionBody) data.data().as(),
                    ScheduleCreateTransactionBody.PROTOBUF::write,
                    ScheduleCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 43 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            // Field 43, tag 346, for SCHEDULE_DELETE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF::write,
                    ScheduleDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 44 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            // Field 44, tag 354, for SCHEDULE_SIGN.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.SCHEDULE_SIGN,
                    (ScheduleSignTransactionBody) data.data().as(),
                    ScheduleSignTransactionBody.PROTOBUF::write,
                    ScheduleSignTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 45 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            // Field 45, tag 362, for TOKEN_FEE_SCHEDULE_UPDATE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF::write,
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 46 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            // Field 46, tag 370, for TOKEN_PAUSE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF::write,
                    TokenPauseTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 47 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            // Field 47, tag 378, for TOKEN_UNPAUSE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF::write,
                    TokenUnpauseTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 48 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            // Field 48, tag 386 (bytes 0x82 0x03), for CRYPTO_APPROVE_ALLOWANCE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF::write,
                    CryptoApproveAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 49 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            // Field 49, tag 394, for CRYPTO_DELETE_ALLOWANCE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF::write,
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 50 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            // Field 50, tag 402, for ETHEREUM_TRANSACTION.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.ETHEREUM_TRANSACTION,
                    (EthereumTransactionBody) data.data().as(),
                    EthereumTransactionBody.PROTOBUF::write,
                    EthereumTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 51 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            // Field 51, tag 410, for NODE_STAKE_UPDATE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.NODE_STAKE_UPDATE,
                    (NodeStakeUpdateTransactionBody) data.data().as(),
                    NodeStakeUpdateTransactionBody.PROTOBUF::write,
                    NodeStakeUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 52 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            // Field 52, tag 418, for UTIL_PRNG.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF::write,
                    UtilPrngTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 53 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            // Field 53, tag 426, for TOKEN_UPDATE_NFTS.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF::write,
                    TokenUpdateNftsTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 54 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            // Field 54, tag 434. The three node kinds occupy fields 54 to 56.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF::write,
                    NodeCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 55 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            // Field 55, tag 442, for NODE_UPDATE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF::write,
                    NodeUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 56 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            // Field 56, tag 450, for NODE_DELETE.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF::write,
                    NodeDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 57 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            // Field 57, tag 458, for TOKEN_REJECT.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF::write,
                    TokenRejectTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 58 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            // Field 58, tag 466. The three airdrop kinds take fields 58 to 60.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF::write,
                    TokenAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 59 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            // Field 59, tag 474, for TOKEN_CANCEL_AIRDROP.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF::write,
                    TokenCancelAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // write out field 60 [ONE_OF data]
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            // Field 60, tag 482 (bytes 0xe2 0x03), the last block. A new oneof member needs a
            // block here, a size term in measureRecord and a case in parse, all with the same
            // field number and cast type.
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF::write,
                    TokenClaimAirdropTransactionBody.PROTOBUF::measureRecord);
        }
    }

    /**
     * Measure the number of bytes it would take to write out the {@link TransactionBody}
     * @param input The bytes to measure
     * @return the size of encoded TransactionBody object
     * @throws ParseException If the object cannot be parsed from the provided bytes
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // We simply parse the data and take the number of bytes consumed
        final var start = input.position();
        // Parses only to advance the position; the parsed record is discarded. The caller's input
        // is consumed, so reading it again requires resetting its position to start.
        parse(input);
        // Taken after parse returns. If parse throws, no size is produced and the position is left
        // wherever the failure occurred.
        final var end = input.position();
        // Example: start 100 and end 137 give 37 bytes. The long difference is narrowed to int.
        return (int) (end - start);
    }

    /**
     * Measure a record and return the number of bytes it would take to write out the {@link TransactionBody}
     * @param data The data to measure
     * @return the size of encoded TransactionBody object
     */
    @Override
    public int measureRecord(TransactionBody data) {
        // Mirrors write field for field, with the same schema constants and the same order, so the
        // total matches the bytes write produces. A change to either method needs the same change
        // in the other.
        int size = 0;
        // Field 1, the transaction ID, measured through its own codec's measureRecord.
        size += ProtoWriterTools.sizeOfMessage(
                TransactionBodySchema.TRANSACTION_ID,
                data.transactionID(),
                TransactionID.PROTOBUF::measureRecord);
        // Field 2, nodeAccountID, measured the same way through the AccountID codec.
        size += ProtoWriterTools.sizeOfMessage(
                TransactionBodySchema.NODE_ACCOUNT_ID,
                data.nodeAccountID(),
                AccountID.PROTOBUF::measureRecord);
        // Field 3, the fee, sized with the same trailing flag that write passes to writeLong.
        size += ProtoWriterTools.sizeOfLong(
                TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // Field 4, the valid duration, measured through the Duration codec.
        size += ProtoWriterTools.sizeOfMessage(
                TransactionBodySchema.TRANSACTION_VALID_DURATION,
                data.transactionValidDuration(),
                Duration.PROTOBUF::measureRecord);
        // Field 5, generateRecord, with the same flag as its write.
        size += ProtoWriterTools.sizeOfBoolean(
                TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        // Field 6, memo. It is the last header term; the oneof terms follow.
        size += ProtoWriterTools.sizeOfString(TransactionBodySchema.MEMO, data.memo(), true);
        // kind() holds one value, so at most one of the oneof conditions below is true. An UNSET
        // record adds nothing beyond the header.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 8 term. The cast mirrors the one in write's field 8 block.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 9 term, for CONTRACT_UPDATE_INSTANCE.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 10 term, for CRYPTO_ADD_LIVE_HASH.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_ADD_LIVE_HASH,
                    (CryptoAddLiveHashTransactionBody) data.data().as(),
                    CryptoAddLiveHashTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 11 term, for CRYPTO_CREATE_ACCOUNT.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 12 term, for CRYPTO_DELETE.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 13 term, for CRYPTO_DELETE_LIVE_HASH.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH,
                    (CryptoDeleteLiveHashTransactionBody) data.data().as(),
                    CryptoDeleteLiveHashTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 14 term, for CRYPTO_TRANSFER.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 15 term, the last kind whose tag is one byte.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 16 term, the first kind whose tag needs two varint bytes.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 17 term, for FILE_CREATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 18 term, for FILE_DELETE.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 19 term, for FILE_UPDATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 20 term, for SYSTEM_DELETE.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 21 term, for SYSTEM_UNDELETE.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 22 term, for CONTRACT_DELETE_INSTANCE.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 23 term, for FREEZE.
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 24 term, the first of the four consensus kinds.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 25 term, for CONSENSUS_UPDATE_TOPIC.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 26 term, for CONSENSUS_DELETE_TOPIC.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 27 term, for CONSENSUS_SUBMIT_MESSAGE.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 28 term, measured through UncheckedSubmitBody's codec.
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.UNCHECKED_SUBMIT,
                    (UncheckedSubmitBody) data.data().as(),
                    UncheckedSubmitBody.PROTOBUF::measureRecord);
        }
        // Field 29 term. The next term is field 31, matching write.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 31 term, for TOKEN_FREEZE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 32 term, for TOKEN_UNFREEZE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 33 term, for TOKEN_GRANT_KYC.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 34 term, for TOKEN_REVOKE_KYC.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 35 term, for TOKEN_DELETION.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 36 term, for TOKEN_UPDATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 37 term, for TOKEN_MINT.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 38 term, for TOKEN_BURN.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 39 term, for TOKEN_WIPE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 40 term, for TOKEN_ASSOCIATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 41 term, for TOKEN_DISSOCIATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 42 term, the first schedule kind.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.SCHEDULE_CREATE,
                    (ScheduleCreateTransactionBody) data.data().as(),
                    ScheduleCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 43 term, for SCHEDULE_DELETE.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 44 term, for SCHEDULE_SIGN.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.SCHEDULE_SIGN,
                    (ScheduleSignTransactionBody) data.data().as(),
                    ScheduleSignTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 45 term, for TOKEN_FEE_SCHEDULE_UPDATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 46 term, for TOKEN_PAUSE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 47 term, for TOKEN_UNPAUSE.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 48 term, for CRYPTO_APPROVE_ALLOWANCE.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 49 term, for CRYPTO_DELETE_ALLOWANCE.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 50 term, for ETHEREUM_TRANSACTION.
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.ETHEREUM_TRANSACTION,
                    (EthereumTransactionBody) data.data().as(),
                    EthereumTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 51 term, for NODE_STAKE_UPDATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.NODE_STAKE_UPDATE,
                    (NodeStakeUpdateTransactionBody) data.data().as(),
                    NodeStakeUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 52 term, for UTIL_PRNG.
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 53 term, for TOKEN_UPDATE_NFTS.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 54 term, the first node kind.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 55 term, for NODE_UPDATE.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 56 term, for NODE_DELETE.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 57 term, for TOKEN_REJECT.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 58 term, the first airdrop kind.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 59 term, for TOKEN_CANCEL_AIRDROP.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // Field 60 term, the last one. It pairs with write's final block.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            size += ProtoWriterTools.sizeOfMessage(
                    TransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF::measureRecord);
        }
        // The total is the six header terms plus at most one oneof term, since the kind checks
        // above exclude one another.
        return size;
    }

    /**
     * Test equality with another TransactionBody by parsing the input and comparing the result
     * @param item the other TransactionBody to compare test for equality
     * @param input the data input to check if equal to
     * @return true if they are equal
     * @throws ParseException If there was a problem parsing
     */
    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean fastEquals(@NonNull final TransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses all remaining input and compares the result with the record's equals. The input
        // is consumed either way, and malformed input raises ParseException rather than returning
        // false.
        return item.equals(parse(input));
    }
}
