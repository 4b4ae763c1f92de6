/*
 * Converts TransactionRecord values to and from the protobuf wire format and computes their
 * encoded size. parse reads one tag after another until the input runs out and keeps each field in
 * a local variable. It hands each embedded message to that type's own PROTOBUF codec inside a
 * temporarily narrowed input limit, then builds one TransactionRecord at the end. write emits the
 * present fields in ascending field-number order through ProtoWriterTools, and measureRecord adds
 * up the same fields under the same conditions, so the two must change together. measure and
 * fastEquals both run a full parse, so they advance the input they are given.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.hapi.node.transaction.PendingAirdropRecord;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.node.transaction.schema.TransactionRecordSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for the type: TransactionRecord
 */
public final class TransactionRecordProtoCodec implements Codec<TransactionRecord> {
    /**
     * Shared starting value for the body oneof in parse. A record whose input carries neither
     * contract result field keeps this UNSET instance, whose value is null.
     */
    public static final OneOf<TransactionRecord.BodyOneOfType> BODY_UNSET =
            new OneOf<>(TransactionRecord.BodyOneOfType.UNSET, null);
    /**
     * Same role for the entropy oneof: this constant is kept when the input carries neither
     * prngBytes nor prngNumber.
     */
    public static final OneOf<TransactionRecord.EntropyOneOfType> ENTROPY_UNSET =
            new OneOf<>(TransactionRecord.EntropyOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull TransactionRecord parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
        throws ParseException {
        // Each non-empty embedded message is parsed with maxDepth - 1, so the budget shrinks by
        // one per nesting level. A top-level call with maxDepth 0 still parses this record's own
        // fields, but the first non-empty embedded message is called with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // One try covers the whole parse so that every exception reaches the caller as a
        // ParseException. That includes the BufferUnderflowException and BufferOverflowException
        // thrown by the length checks below.
        try {
            // A field absent from the input keeps its starting value. Embedded messages stay null,
            // byte fields Bytes.EMPTY, the memo an empty string and the fee 0. Repeated fields
            // stay an empty list and oneofs their UNSET constant.
            TransactionReceipt temp_receipt = null;
            Bytes temp_transactionHash = Bytes.EMPTY;
            Timestamp temp_consensusTimestamp = null;
            TransactionID temp_transactionID = null;
            String temp_memo = "";
            long temp_transactionFee = 0;
            OneOf<TransactionRecord.BodyOneOfType> temp_body = BODY_UNSET;
            TransferList temp_transferList = null;
            // Collections.emptyList() is immutable, which is why each repeated case keeps the list
            // returned by ProtoParserTools.addToList instead of calling add on it.
            List<TokenTransferList> temp_tokenTransferLists = Collections.emptyList();
            ScheduleID temp_scheduleRef = null;
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();
            List<TokenAssociation> temp_automatic_token_associations = Collections.emptyList();
            Timestamp temp_parent_consensus_timestamp = null;
            Bytes temp_alias = Bytes.EMPTY;
            Bytes temp_ethereum_hash = Bytes.EMPTY;
            List<AccountAmount> temp_paid_staking_rewards = Collections.emptyList();
            OneOf<TransactionRecord.EntropyOneOfType> temp_entropy = ENTROPY_UNSET;
            Bytes temp_evm_address = Bytes.EMPTY;
            List<PendingAirdropRecord> temp_new_pending_airdrops = Collections.emptyList();
            // Fields are accepted in whatever order they arrive. A single-valued field that
            // appears twice keeps only its last value, while repeated fields collect every
            // occurrence in input order.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is a varint holding (field number << 3) | wire type. An EOFException
                    // here means the input ended between two fields, and it ends the loop normally
                    // instead of failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // The unsigned shift drops the three wire-type bits; for example, tag 178 gives
                // field 22 and tag 10 gives field 1.
                final int field = tag >>> 3;

                // Looked up for every tag but used only in the default branch, where it separates
                // a known field sent with the wrong wire type from a field the schema does not
                // know.
                final FieldDefinition fieldDefinition = TransactionRecordSchema.getField(field);

                // Cases match the whole tag, so a field is taken only with its expected wire type.
                // For example, 10 is field 1 with wire type 2 (length-delimited) and 48 is field 6
                // with wire type 0 (varint).
                switch (tag) {
                    case (10) -> { // Field receipt of type TransactionReceipt
                        final TransactionReceipt value;
                        // The length prefix of the embedded receipt is read first; it decides
                        // whether the nested codec runs at all.
                        final int messageLength = input.readVarInt(false);
                        // A zero length is an empty embedded message. It becomes the shared
                        // DEFAULT instance without a call to the nested codec, so a receipt that
                        // is present but empty yields DEFAULT rather than null.
                        if (messageLength == 0){
                            value = TransactionReceipt.DEFAULT;
                        } else {
                            // Caps any single embedded message at 2097152 bytes (2 * 1024 * 1024).
                            // The check runs before the limit is touched, so an oversized prefix
                            // fails without reading the payload.
                            if (messageLength > 2097152) {
                                throw new ParseException("receipt size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that runs past the current limit; for
                                // example, 50 bytes declared with 30 left before the limit. The
                                // finally still runs and restores the limit, which is unchanged at
                                // this point.
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of the receipt. Without it, the nested parser
                                // would read on into this record's later fields.
                                input.limit(startPos + messageLength);
                                value = TransactionReceipt.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // After the nested parse, the position must sit exactly at
                                // startPos + messageLength; any other end position is rejected.
                                // The outer catch then wraps the BufferOverflowException in a
                                // ParseException.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restores the outer limit whether the nested parse succeeded or
                                // threw, so this loop sees the record's original bounds again.
                                input.limit(oldLimit);
                            }
                        }
                        // A second receipt field in the same input replaces this value; the two
                        // are not merged.
                        temp_receipt = value;
                    }
                    case (18) -> { // Field transactionHash of type Bytes
                        // Tag 18 is field 2, wire type 2. readBytes takes the 2097152-byte limit
                        // as its bound on this field's length.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_transactionHash = value;
                    }
                    case (26) -> { // Field consensusTimestamp of type Timestamp
                        final Timestamp value;
                        // Tag 26 is field 3. Its length is read here before it is compared with
                        // the same 2097152 cap used for every embedded message.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("consensusTimestamp size " + messageLength + " is greater than max 2097152");
                            }
                            // Same bounded-limit pattern as receipt. It saves the limit and start,
                            // checks the declared end against the limit, parses the Timestamp up
                            // to startPos + messageLength, checks the end position and restores
                            // the limit.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_consensusTimestamp = value;
                    }
                    case (34) -> { // Field transactionID of type TransactionID
                        final TransactionID value;
                        // Tag 34 is field 4; an empty TransactionID gives TransactionID.DEFAULT,
                        // while an absent one leaves temp_transactionID null.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = TransactionID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transactionID size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // strictMode is passed down, so unknown fields inside the
                                // TransactionID are handled the same way as unknown fields at this
                                // level.
                                value = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_transactionID = value;
                    }
                    case (42) -> { // Field memo of type String
                        // Tag 42 is field 5. readString is bounded by the same 2097152 limit as
                        // the byte fields.
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        temp_memo = value;
                    }
                    case (48) -> { // Field transactionFee of type UINT64
                        // Tag 48 is field 6 with wire type 0, so it carries no length prefix. The
                        // unsigned 64-bit varint lands in a signed long, so a value above
                        // Long.MAX_VALUE reads as negative.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_transactionFee = value;
                    }
                    case (58) -> { // Field contractCallResult of type ContractFunctionResult
                        final ContractFunctionResult value;
                        // contractCallResult (tag 58, field 7) and contractCreateResult (tag 66,
                        // field 8) both feed the body oneof, and whichever arrives last decides
                        // temp_body.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("contractCallResult size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Both body fields decode through ContractFunctionResult.PROTOBUF;
                                // only the tag tells a call result from a create result.
                                value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The value is wrapped together with its kind, which is what write and
                        // measureRecord check to choose the output field.
                        temp_body = new OneOf<>(TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT, value);
                    }
                    case (66) -> { // Field contractCreateResult of type ContractFunctionResult
                        final ContractFunctionResult value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("contractCreateResult size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Overwrites any contractCallResult read earlier; for example, input with
                        // tag 58 followed by tag 66 yields a CONTRACT_CREATE_RESULT body.
                        temp_body = new OneOf<>(TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT, value);
                    }
                    case (82) -> { // Field transferList of type TransferList
                        final TransferList value;
                        // Tag 82 is field 10. Like the other single embedded messages, it is null
                        // when absent and DEFAULT when present with zero length.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = TransferList.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transferList size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_transferList = value;
                    }
                    // Repeated field: each occurrence of tag 90 (field 11) carries exactly one
                    // TokenTransferList, appended in input order.
                    case (90) -> { // Field tokenTransferLists of type TokenTransferList repeated
                        final TokenTransferList value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            // An empty item still counts as an element and is appended as
                            // TokenTransferList.DEFAULT.
                            value = TokenTransferList.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("tokenTransferLists size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenTransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The element count is checked before appending, so a list holds at most
                        // 2097152 items and the next occurrence fails. This is separate from the
                        // byte cap on each item's length.
                        if (temp_tokenTransferLists.size() >= 2097152) {
                            throw new ParseException("tokenTransferLists size " + temp_tokenTransferLists.size() +
                                    " is greater than max 2097152");
                        }
                        // Keeps the returned list, because the starting empty list cannot be added
                        // to.
                        temp_tokenTransferLists = ProtoParserTools.addToList(temp_tokenTransferLists, value);
                    }
                    case (98) -> { // Field scheduleRef of type ScheduleID
                        final ScheduleID value;
                        // Tag 98 is field 12 and follows the single-message pattern; a repeat
                        // replaces the earlier value.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduleRef size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_scheduleRef = value;
                    }
                    // Tag 106 is field 13 and uses the same per-item pattern as
                    // tokenTransferLists: one AssessedCustomFee per occurrence, each bounded in
                    // bytes and the list bounded in count.
                    case (106) -> { // Field assessed_custom_fees of type AssessedCustomFee repeated
                        final AssessedCustomFee value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = AssessedCustomFee.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("assessed_custom_fees size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AssessedCustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Counted per element; for example, 2097152 fees already stored means the
                        // next fee throws even if it is empty.
                        if (temp_assessed_custom_fees.size() >= 2097152) {
                            throw new ParseException("assessed_custom_fees size " + temp_assessed_custom_fees.size() +
                                    " is greater than max 2097152");
                        }
                        temp_assessed_custom_fees = ProtoParserTools.addToList(temp_assessed_custom_fees, value);
                    }
                    case (114) -> { // Field automatic_token_associations of type TokenAssociation repeated
                        final TokenAssociation value;
                        // Tag 114 is field 14, one TokenAssociation per occurrence, appended in
                        // order.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = TokenAssociation.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("automatic_token_associations size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenAssociation.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Same count cap as the other repeated fields.
                        if (temp_automatic_token_associations.size() >= 2097152) {
                            throw new ParseException("automatic_token_associations size " + temp_automatic_token_associations.size() +
                                    " is greater than max 2097152");
                        }
                        temp_automatic_token_associations = ProtoParserTools.addToList(temp_automatic_token_associations, value);
                    }
                    case (122) -> { // Field parent_consensus_timestamp of type Timestamp
                        final Timestamp value;
                        // Tag 122 is field 15, decoded with the same Timestamp codec as
                        // consensusTimestamp.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("parent_consensus_timestamp size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // A zero-length value never reaches this call and becomes
                                // Timestamp.DEFAULT; only an absent field leaves null.
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_parent_consensus_timestamp = value;
                    }
                    // From field 16 upward the tag needs two varint bytes: 16 << 3 | 2 is 130,
                    // above the one-byte maximum of 127. The readVarInt call at the top of the
                    // loop already reads it whole, so the switch compares the full value.
                    case (130) -> { // Field alias of type Bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_alias = value;
                    }
                    case (138) -> { // Field ethereumHash of type Bytes
                        // Tag 138 is field 17; a repeat replaces the earlier hash.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_ethereum_hash = value;
                    }
                    case (146) -> { // Field paid_staking_rewards of type AccountAmount repeated
                        final AccountAmount value;
                        // Tag 146 is field 18, one AccountAmount per occurrence, appended in input
                        // order.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = AccountAmount.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("paid_staking_rewards size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountAmount.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Same element cap, checked before the item is added.
                        if (temp_paid_staking_rewards.size() >= 2097152) {
                            throw new ParseException("paid_staking_rewards size " + temp_paid_staking_rewards.size() +
                                    " is greater than max 2097152");
                        }
                        temp_paid_staking_rewards = ProtoParserTools.addToList(temp_paid_staking_rewards, value);
                    }
                    // prngBytes (tag 154, field 19) and prngNumber (tag 160, field 20) share the
                    // entropy oneof. As with body, the last one read wins.
                    case (154) -> { // Field prngBytes of type Bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_entropy = new OneOf<>(TransactionRecord.EntropyOneOfType.PRNG_BYTES, value);
                    }
                    case (160) -> { // Field prngNumber of type INT32
                        // Tag 160 has wire type 0, so the value is a varint with no length prefix.
                        // The int is boxed when it is stored in the OneOf.
                        final int value = ProtoParserTools.readInt32(input);
                        temp_entropy = new OneOf<>(TransactionRecord.EntropyOneOfType.PRNG_NUMBER, value);
                    }
                    case (170) -> { // Field evm_address of type Bytes
                        // Tag 170 is field 21, read with the same byte limit as the other byte
                        // fields.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_evm_address = value;
                    }
                    case (178) -> { // Field new_pending_airdrops of type PendingAirdropRecord repeated
                        final PendingAirdropRecord value;
                        // Tag 178 is field 22, the highest tag this switch matches, parsed one
                        // PendingAirdropRecord per occurrence.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0){
                            value = PendingAirdropRecord.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("new_pending_airdrops size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PendingAirdropRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Same element cap as the other repeated fields.
                        if (temp_new_pending_airdrops.size() >= 2097152) {
                            throw new ParseException("new_pending_airdrops size " + temp_new_pending_airdrops.size() +
                                    " is greater than max 2097152");
                        }
                        temp_new_pending_airdrops = ProtoParserTools.addToList(temp_new_pending_airdrops, value);
                    }
                    // Reached for any tag not matched above: field 0, invalid wire types, unknown
                    // fields, and known fields sent with an unexpected wire type.
                    default -> {
                        // The low three bits of the tag. Protobuf wire types run from 0 to 5, so 6
                        // and 7 are rejected below.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so any tag from 0 to 7 is
                        // refused here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // No schema entry means the field is unknown to this record type.
                        if (fieldDefinition == null) {
                            // Strict mode fails on the first unknown field. Lenient mode skips the
                            // payload according to its wire type, passing the same 2097152 limit,
                            // and keeps parsing with the next tag.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field arrived with the wrong wire type. For example, tag 8
                            // is field 1 (receipt) with wire type 0 instead of 2, so it cannot be
                            // read as a message. It is reported with its tag, field and wire type.
                            throw new IOException("Bad tag [" + tag + "], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            // Build result object
            return new TransactionRecord(
                temp_receipt,
                temp_transactionHash,
                temp_consensusTimestamp,
                temp_transactionID,
                temp_memo,
                temp_transactionFee,
                temp_body,
                temp_transferList,
                temp_tokenTransferLists,
                temp_scheduleRef,
                temp_assessed_custom_fees,
                temp_automatic_token_associations,
                temp_parent_consensus_timestamp,
                temp_alias,
                temp_ethereum_hash,
                temp_paid_staking_rewards,
                temp_entropy,
                temp_evm_address,
                temp_new_pending_airdrops);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged, so failures from nested parses are not
            // wrapped twice. Anything else, including IOException and the buffer exceptions,
            // becomes the cause of a new ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TransactionRecord data,@NonNull final WritableSequentialData out)
        throws IOException {
        // Fields are written in ascending field-number order, matching the tag order that parse
        // expects but does not require. The size function is passed because an embedded message is
        // written as a length prefix followed by its bytes.
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.RECEIPT, data.receipt(),
            (item, output) -> TransactionReceipt.PROTOBUF.write(item, output), item -> TransactionReceipt.PROTOBUF.measureRecord(item));
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.TRANSACTION_HASH, data.transactionHash(), true);
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(),
            (item, output) -> Timestamp.PROTOBUF.write(item, output), item -> Timestamp.PROTOBUF.measureRecord(item));
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.TRANSACTION_ID, data.transactionID(),
            (item, output) -> TransactionID.PROTOBUF.write(item, output), item -> TransactionID.PROTOBUF.measureRecord(item));
        ProtoWriterTools.writeString(out, TransactionRecordSchema.MEMO, data.memo(), true);
        // The counterpart of the readUint64 in parse, written against the TRANSACTION_FEE field
        // definition.
        ProtoWriterTools.writeLong(out, TransactionRecordSchema.TRANSACTION_FEE, data.transactionFee(), true);
        // A OneOf holds a single kind, so at most one of these two blocks writes; an UNSET body
        // writes neither field.
        if (data.body().kind() ==  TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT) {
            // The stored value is cast back to ContractFunctionResult; as parse shows, both body
            // kinds hold that type.
            ProtoWriterTools.writeMessage(out, TransactionRecordSchema.CONTRACT_CALL_RESULT,
                (ContractFunctionResult)data.body().as(),
                (item, output) -> ContractFunctionResult.PROTOBUF.write(item, output),
                item -> ContractFunctionResult.PROTOBUF.measureRecord(item));
        }
        if (data.body().kind() ==  TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT) {
            ProtoWriterTools.writeMessage(out, TransactionRecordSchema.CONTRACT_CREATE_RESULT,
                (ContractFunctionResult)data.body().as(),
                (item, output) -> ContractFunctionResult.PROTOBUF.write(item, output),
                item -> ContractFunctionResult.PROTOBUF.measureRecord(item));
        }
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.TRANSFER_LIST, data.transferList(),
            (item, output) -> TransferList.PROTOBUF.write(item, output), item -> TransferList.PROTOBUF.measureRecord(item));
        // Each element must come out as its own field-11 entry for parse to read it back one item
        // at a time.
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.TOKEN_TRANSFER_LISTS, data.tokenTransferLists(),
            (item, output) -> TokenTransferList.PROTOBUF.write(item, output), item -> TokenTransferList.PROTOBUF.measureRecord(item));
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.SCHEDULE_REF, data.scheduleRef(),
            (item, output) -> ScheduleID.PROTOBUF.write(item, output), item -> ScheduleID.PROTOBUF.measureRecord(item));
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.ASSESSED_CUSTOM_FEES, data.assessedCustomFees(),
            (item, output) -> AssessedCustomFee.PROTOBUF.write(item, output), item -> AssessedCustomFee.PROTOBUF.measureRecord(item));
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.AUTOMATIC_TOKEN_ASSOCIATIONS, data.automaticTokenAssociations(),
            (item, output) -> TokenAssociation.PROTOBUF.write(item, output), item -> TokenAssociation.PROTOBUF.measureRecord(item));
        // The parent timestamp uses the same Timestamp writer as the consensus timestamp, just
        // under its own field definition.
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.PARENT_CONSENSUS_TIMESTAMP, data.parentConsensusTimestamp(),
            (item, output) -> Timestamp.PROTOBUF.write(item, output), item -> Timestamp.PROTOBUF.measureRecord(item));
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.ALIAS, data.alias(), true);
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.ETHEREUM_HASH, data.ethereumHash(), true);
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.PAID_STAKING_REWARDS, data.paidStakingRewards(),
            (item, output) -> AccountAmount.PROTOBUF.write(item, output), item -> AccountAmount.PROTOBUF.measureRecord(item));
        // The entropy oneof is written only for its set kind. PRNG_BYTES is cast to
        // RandomAccessData, the type writeBytes takes, and PRNG_NUMBER is unboxed to int.
        if (data.entropy().kind() ==  TransactionRecord.EntropyOneOfType.PRNG_BYTES) {
            ProtoWriterTools.writeBytes(out, TransactionRecordSchema.PRNG_BYTES, (RandomAccessData)data.entropy().as(), true);
        }
        if (data.entropy().kind() ==  TransactionRecord.EntropyOneOfType.PRNG_NUMBER) {
            ProtoWriterTools.writeInteger(out, TransactionRecordSchema.PRNG_NUMBER, (int)data.entropy().as(), true);
        }
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.EVM_ADDRESS, data.evmAddress(), true);
        // Field 22 is written last, as in parse's tag order; an empty list adds no entries.
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.NEW_PENDING_AIRDROPS, data.newPendingAirdrops(),
            (item, output) -> PendingAirdropRecord.PROTOBUF.write(item, output), item -> PendingAirdropRecord.PROTOBUF.measureRecord(item));
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input)
        throws ParseException {
        // The size is found by parsing: the bytes consumed between the start and end positions are
        // the encoded length. The input is left positioned after the record.
        final long start = input.position();
        // Any parse failure propagates as ParseException, so malformed input cannot be measured.
        parse(input);
        final long end = input.position();
        // Narrowed to int; for example, start 100 and end 412 return 312.
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TransactionRecord data) {
        // Mirrors write field by field under the same conditions, so the total must equal the
        // bytes write produces. A field added to or removed from write needs the matching change
        // here.
        int size = 0;
        // Nested sizes come from each type's own measureRecord, the same functions write hands to
        // writeMessage.
        size += ProtoWriterTools.sizeOfMessage(
            TransactionRecordSchema.RECEIPT, data.receipt(), item -> TransactionReceipt.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfBytes(
            TransactionRecordSchema.TRANSACTION_HASH, data.transactionHash(), true);
        size += ProtoWriterTools.sizeOfMessage(
            TransactionRecordSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), item -> Timestamp.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfMessage(
            TransactionRecordSchema.TRANSACTION_ID, data.transactionID(), item -> TransactionID.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfString(
            TransactionRecordSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfLong(
            TransactionRecordSchema.TRANSACTION_FEE, data.transactionFee(), true);
        // Only the set body kind contributes, matching the guards in write; an UNSET body adds 0.
        if (data.body().kind() ==  TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT) {
            size += ProtoWriterTools.sizeOfMessage(TransactionRecordSchema.CONTRACT_CALL_RESULT,
                (ContractFunctionResult)data.body().as(), item -> ContractFunctionResult.PROTOBUF.measureRecord(item));
        }
        if (data.body().kind() ==  TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT) {
            size += ProtoWriterTools.sizeOfMessage(TransactionRecordSchema.CONTRACT_CREATE_RESULT,
                (ContractFunctionResult)data.body().as(), item -> ContractFunctionResult.PROTOBUF.measureRecord(item));
        }
        size += ProtoWriterTools.sizeOfMessage(
            TransactionRecordSchema.TRANSFER_LIST, data.transferList(), item -> TransferList.PROTOBUF.measureRecord(item));
        // List sizes cover every element of the repeated field, matching writeMessageList in
        // write.
        size += ProtoWriterTools.sizeOfMessageList(
            TransactionRecordSchema.TOKEN_TRANSFER_LISTS, data.tokenTransferLists(), item -> TokenTransferList.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfMessage(
            TransactionRecordSchema.SCHEDULE_REF, data.scheduleRef(), item -> ScheduleID.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfMessageList(
            TransactionRecordSchema.ASSESSED_CUSTOM_FEES, data.assessedCustomFees(), item -> AssessedCustomFee.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfMessageList(
            TransactionRecordSchema.AUTOMATIC_TOKEN_ASSOCIATIONS, data.automaticTokenAssociations(), item -> TokenAssociation.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfMessage(
            TransactionRecordSchema.PARENT_CONSENSUS_TIMESTAMP, data.parentConsensusTimestamp(), item -> Timestamp.PROTOBUF.measureRecord(item));
        size += ProtoWriterTools.sizeOfBytes(
            TransactionRecordSchema.ALIAS, data.alias(), true);
        size += ProtoWriterTools.sizeOfBytes(
            TransactionRecordSchema.ETHEREUM_HASH, data.ethereumHash(), true);
        size += ProtoWriterTools.sizeOfMessageList(
            TransactionRecordSchema.PAID_STAKING_REWARDS, data.paidStakingRewards(), item -> AccountAmount.PROTOBUF.measureRecord(item));
        // Entropy is counted only for its set kind, with the same casts as write.
        if (data.entropy().kind() ==  TransactionRecord.EntropyOneOfType.PRNG_BYTES) {
            size += ProtoWriterTools.sizeOfBytes(TransactionRecordSchema.PRNG_BYTES, (RandomAccessData)data.entropy().as(), true);
        }
        if (data.entropy().kind() ==  TransactionRecord.EntropyOneOfType.PRNG_NUMBER) {
            size += ProtoWriterTools.sizeOfInteger(TransactionRecordSchema.PRNG_NUMBER, (int)data.entropy().as(), true);
        }
        size += ProtoWriterTools.sizeOfBytes(
            TransactionRecordSchema.EVM_ADDRESS, data.evmAddress(), true);
        size += ProtoWriterTools.sizeOfMessageList(
            TransactionRecordSchema.NEW_PENDING_AIRDROPS, data.newPendingAirdrops(), item -> PendingAirdropRecord.PROTOBUF.measureRecord(item));
        // The sum of all per-field sizes, each already including its own tag and any length prefix
        // that the size helpers count.
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TransactionRecord item, @NonNull final ReadableSequentialData input)
        throws ParseException {
        // not optimal but good enough for most use cases
        return item.equals(parse(input));
    }
}
