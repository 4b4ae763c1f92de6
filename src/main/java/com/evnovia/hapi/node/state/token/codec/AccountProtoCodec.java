/*
 * Converts Account records to and from the protobuf wire format and computes their encoded size.
 * parse reads the input tag by tag. It keeps one local per field at its default, overwrites a
 * local as each known tag arrives, and builds the record only after the input is used up. A
 * repeated scalar or single-message field therefore keeps its last value, while the three
 * allowance fields collect every occurrence. write emits the fields in the same order as parse's
 * cases, and measureRecord adds up the matching sizeOf calls in that order, so the two must change
 * together. measure and fastEquals both reuse parse and advance the input they are given.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Codec to parse/write binary based data. The source data for this codec is the
 * {@link com.evnovia.hapi.node.state.token.Account} record class.
 */
public final class AccountProtoCodec implements Codec<Account> {
    /**
     * Shared starting value for the staked_id choice. parse begins every record with it and
     * replaces it only when tag 0x52 or 0x58 arrives, so each record with no stake target holds
     * this one instance, whose value is null.
     */
    public static final OneOf<Account.StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(Account.StakedIdOneOfType.UNSET, null);
    /**
     * Parse from wire bytes.
     *
     * @param input The {@link ReadableSequentialData} to parse from
     * @param strictMode If true, unknown fields cause an error instead of being skipped
     * @param maxDepth The maximum depth of nested messages
     * @return The parsed data item
     * @throws ParseException If the input cannot be read or parsed.
     * @throws UnknownFieldException If an unknown field is encountered, and strictMode is true
     */
    @Override
    @NonNull
    public Account parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // The depth budget is checked before anything is read. Each nested message below is parsed
        // with maxDepth - 1, so with maxDepth 0 the Account itself still parses, but the first
        // non-empty submessage fails when its codec is handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            // Everything thrown inside this try, including IOExceptions and java.nio buffer
            // exceptions, goes to the single catch at the bottom, so callers only ever see
            // ParseException.
            try {
                // Field defaults are set here: message fields start as null, bytes as Bytes.EMPTY,
                // the memo as "", numbers as zero, booleans as false and lists as the immutable
                // empty list. A field whose tag never appears keeps its default in the built
                // record.
                com.evnovia.hapi.node.base.AccountID temp_account_id = null;
                com.evnovia.pbj.runtime.io.buffer.Bytes temp_alias = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
                com.evnovia.hapi.node.base.Key temp_key = null;
                long temp_expiration_second = 0L;
                long temp_tinybar_balance = 0L;
                String temp_memo = "";
                boolean temp_deleted = false;
                long temp_staked_to_me = 0L;
                long temp_stake_period_start = 0L;
                // staked_id starts unset and changes only through the two staked_id cases below.
                OneOf<Account.StakedIdOneOfType> temp_staked_id = STAKED_ID_UNSET;
                boolean temp_decline_reward = false;
                boolean temp_receiver_sig_required = false;
                com.evnovia.hapi.node.base.TokenID temp_head_token_id = null;
                com.evnovia.hapi.node.base.NftID temp_head_nft_id = null;
                long temp_head_nft_serial_number = 0L;
                long temp_number_owned_nfts = 0L;
                int temp_max_auto_associations = 0;
                int temp_used_auto_associations = 0;
                int temp_number_associations = 0;
                boolean temp_smart_contract = false;
                int temp_number_positive_balances = 0;
                long temp_ethereum_nonce = 0L;
                long temp_stake_at_start_of_last_rewarded_period = 0L;
                com.evnovia.hapi.node.base.AccountID temp_auto_renew_account_id = null;
                long temp_auto_renew_seconds = 0L;
                int temp_contract_kv_pairs_number = 0;
                // The three repeated fields start as Collections.emptyList(). They are then
                // replaced by whatever ProtoParserTools.addToList returns, so an Account with no
                // entries of a kind is built with that empty list.
                List<AccountCryptoAllowance> temp_crypto_allowances = Collections.emptyList();
                List<AccountApprovalForAllAllowance> temp_approve_for_all_nft_allowances = Collections.emptyList();
                List<AccountFungibleTokenAllowance> temp_token_allowances = Collections.emptyList();
                int temp_number_treasury_titles = 0;
                boolean temp_expired_and_pending_removal = false;
                com.evnovia.pbj.runtime.io.buffer.Bytes temp_first_contract_storage_key =
                        com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
                // The last two fields, 34 and 35, also start at null and zero, so input that omits
                // them still parses into a full record.
                com.evnovia.hapi.node.base.PendingAirdropId temp_head_pending_airdrop_id = null;
                long temp_number_pending_airdrops = 0L;
                // Loop until we reach end of the input stream
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        // A tag is the field number shifted left three bits, ORed with the wire
                        // type. For example 0x0a is 10, which gives field 1 with wire type 2
                        // (length-delimited). Hitting end of input exactly here, between fields,
                        // is a normal end and not an error.
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        // We found the end of the input stream without error. Break out of the loop to finish reading
                        // the data.
                        break;
                    }
                    // The unsigned shift drops the three wire-type bits and leaves the field
                    // number.
                    int field = tag >>> 3;
                    // The schema lookup is used only by the default branch. It tells an unknown
                    // field apart from a known field that arrived with an unexpected wire type.
                    FieldDefinition fieldDefinition = AccountSchema.getField(field);
                    // The cases match whole tags, not field numbers, so a known field reaches its
                    // case only when it also carries the expected wire type. Tags from 0x80 (128,
                    // field 16) upward take two varint bytes on the wire but are compared here as
                    // the decoded int.
                    switch (tag) {
                        case 0x0a: {
                            // Field 1, a length-delimited submessage: a varint length comes first,
                            // then that many body bytes.
                            int messageLength = input.readVarInt(false);
                            com.evnovia.hapi.node.base.AccountID value;
                            // A zero length gives the type's DEFAULT instance without recursing.
                            // An explicitly present but empty account_id therefore differs from an
                            // absent one, which stays null, and it uses up no depth.
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException("account_id size " + messageLength
                                        + " is greater than max 2097152");
                            } else {
                                // The input limit is narrowed to the submessage's end so the
                                // nested codec's own read loop stops there. The old limit is saved
                                // so it can be put back afterwards.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A length that runs past the current limit means the body is
                                    // truncated. For example, position 100 with length 20 and
                                    // limit 110 fails here instead of reading into the parent's
                                    // next fields.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    // The nested codec must consume exactly messageLength bytes.
                                    // With start 100 and length 5 the position must end at 105.
                                    // Anything else raises an overflow exception, which the outer
                                    // catch turns into a ParseException.
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    // Restoring the limit in finally keeps the parent's window
                                    // intact whether the nested parse returns or throws. Without
                                    // it, the outer loop would stop at the submessage's end.
                                    input.limit(limitBefore);
                                }
                            }
                            // A second account_id tag replaces the earlier value; the two are not
                            // merged.
                            temp_account_id = value;
                            break;
                        }
                        case 0x12: {
                            // Field 2 is read as length-prefixed bytes with the 2097152 cap; a
                            // later alias tag replaces an earlier one.
                            com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_alias = value;
                            break;
                        }
                        // Field 3, the key, uses the same bounded-window parse as account_id,
                        // including DEFAULT for a zero length and null when the tag is absent.
                        case 0x1a: {
                            int messageLength = input.readVarInt(false);
                            com.evnovia.hapi.node.base.Key value;
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.Key.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException(
                                        "key size " + messageLength + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_key = value;
                            break;
                        }
                        case 0x20: {
                            // Fields 4 and 5 (tags 0x20 and 0x28) are varints of wire type 0,
                            // decoded with readInt64.
                            long value = ProtoParserTools.readInt64(input);
                            temp_expiration_second = value;
                            break;
                        }
                        case 0x28: {
                            long value = ProtoParserTools.readInt64(input);
                            temp_tinybar_balance = value;
                            break;
                        }
                        case 0x32: {
                            // Field 6 is a length-prefixed string, read with the same 2097152 cap
                            // as the bytes fields.
                            String value = ProtoParserTools.readString(input, 2097152L);
                            temp_memo = value;
                            break;
                        }
                        case 0x38: {
                            // Booleans are varints of wire type 0; tag 0x38 is field 7.
                            boolean value = ProtoParserTools.readBool(input);
                            temp_deleted = value;
                            break;
                        }
                        case 0x40: {
                            // Fields 8 and 9 are int64 varints, and each overwrites any earlier
                            // value.
                            long value = ProtoParserTools.readInt64(input);
                            temp_staked_to_me = value;
                            break;
                        }
                        case 0x48: {
                            long value = ProtoParserTools.readInt64(input);
                            temp_stake_period_start = value;
                            break;
                        }
                        // Field 10 is one arm of the staked_id choice. Its AccountID body is
                        // parsed with the bounded-window pattern and then wrapped in a OneOf of
                        // kind STAKED_ACCOUNT_ID.
                        case 0x52: {
                            int messageLength = input.readVarInt(false);
                            com.evnovia.hapi.node.base.AccountID value;
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException("staked_account_id size " + messageLength
                                        + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // Assigning a new OneOf replaces whatever staked_id held before. If
                            // both 0x52 and 0x58 occur, the one read last decides the record's
                            // stake target.
                            temp_staked_id = new OneOf<>(Account.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                            break;
                        }
                        case 0x58: {
                            long value = ProtoParserTools.readInt64(input);
                            // Field 11 is the other staked_id arm: a varint node number stored as
                            // a boxed Long inside the OneOf. write and measureRecord later cast it
                            // back with (Long).
                            temp_staked_id = new OneOf<>(Account.StakedIdOneOfType.STAKED_NODE_ID, value);
                            break;
                        }
                        case 0x60: {
                            boolean value = ProtoParserTools.readBool(input);
                            // Fields 12 and 13 are plain booleans, each of wire type 0.
                            temp_decline_reward = value;
                            break;
                        }
                        case 0x68: {
                            boolean value = ProtoParserTools.readBool(input);
                            temp_receiver_sig_required = value;
                            break;
                        }
                        // Field 14 (0x72 is 114, giving wire type 2) is parsed as a bounded
                        // TokenID submessage.
                        case 0x72: {
                            int messageLength = input.readVarInt(false);
                            com.evnovia.hapi.node.base.TokenID value;
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException("head_token_id size " + messageLength
                                        + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_head_token_id = value;
                            break;
                        }
                        // Field 15 (0x7a) is parsed as a bounded NftID submessage, with DEFAULT
                        // for a zero length.
                        case 0x7a: {
                            int messageLength = input.readVarInt(false);
                            com.evnovia.hapi.node.base.NftID value;
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.NftID.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException(
                                        "head_nft_id size " + messageLength + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = com.evnovia.hapi.node.base.NftID.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_head_nft_id = value;
                            break;
                        }
                        case 0x80: {
                            // Tag 0x80 is 128, which is field 16 with wire type 0; from here on
                            // every tag takes two bytes on the wire.
                            long value = ProtoParserTools.readInt64(input);
                            temp_head_nft_serial_number = value;
                            break;
                        }
                        case 0x88: {
                            long value = ProtoParserTools.readInt64(input);
                            temp_number_owned_nfts = value;
                            break;
                        }
                        case 0x90: {
                            // Fields 18 to 20 are int32 varints decoded with readInt32.
                            int value = ProtoParserTools.readInt32(input);
                            temp_max_auto_associations = value;
                            break;
                        }
                        case 0x98: {
                            int value = ProtoParserTools.readInt32(input);
                            temp_used_auto_associations = value;
                            break;
                        }
                        case 0xa0: {
                            int value = ProtoParserTools.readInt32(input);
                            temp_number_associations = value;
                            break;
                        }
                        case 0xa8: {
                            // Field 21 is a boolean; fields 22 to 24 below are again numeric
                            // varints.
                            boolean value = ProtoParserTools.readBool(input);
                            temp_smart_contract = value;
                            break;
                        }
                        case 0xb0: {
                            int value = ProtoParserTools.readInt32(input);
                            temp_number_positive_balances = value;
                            break;
                        }
                        case 0xb8: {
                            long value = ProtoParserTools.readInt64(input);
                            temp_ethereum_nonce = value;
                            break;
                        }
                        case 0xc0: {
                            long value = ProtoParserTools.readInt64(input);
                            temp_stake_at_start_of_last_rewarded_period = value;
                            break;
                        }
                        case 0xca: {
                            // Field 25 (0xca is 202, wire type 2) is a second AccountID
                            // submessage, kept separate from field 1 and from the staked_id arm.
                            int messageLength = input.readVarInt(false);
                            com.evnovia.hapi.node.base.AccountID value;
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException("auto_renew_account_id size " + messageLength
                                        + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_auto_renew_account_id = value;
                            break;
                        }
                        case 0xd0: {
                            // Fields 26 and 27 are a 64-bit and a 32-bit varint.
                            long value = ProtoParserTools.readInt64(input);
                            temp_auto_renew_seconds = value;
                            break;
                        }
                        case 0xd8: {
                            int value = ProtoParserTools.readInt32(input);
                            temp_contract_kv_pairs_number = value;
                            break;
                        }
                        // Each 0xe2 tag (field 28) carries one crypto allowance. Repeated
                        // occurrences are appended in wire order instead of overwriting, and a
                        // zero-length entry appends the DEFAULT allowance.
                        case 0xe2: {
                            int messageLength = input.readVarInt(false);
                            AccountCryptoAllowance value;
                            if (messageLength == 0) {
                                value = AccountCryptoAllowance.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException("crypto_allowances size " + messageLength
                                        + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = AccountCryptoAllowance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The count check runs before the append, so a list can hold at most
                            // 2097152 entries and the 2097153rd occurrence fails.
                            if (temp_crypto_allowances.size() >= 2097152) {
                                throw new ParseException("crypto_allowances size " + temp_crypto_allowances.size()
                                        + " is greater than max 2097152");
                            }
                            // The result of addToList is assigned back, because the list starts as
                            // the immutable empty list and the helper's return value is the list
                            // to keep.
                            temp_crypto_allowances = ProtoParserTools.addToList(temp_crypto_allowances, value);
                            break;
                        }
                        case 0xea: {
                            // Field 29 (0xea) follows the same append-with-cap pattern, for
                            // approve-for-all allowances.
                            int messageLength = input.readVarInt(false);
                            AccountApprovalForAllAllowance value;
                            if (messageLength == 0) {
                                value = AccountApprovalForAllAllowance.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException("approve_for_all_nft_allowances size " + messageLength
                                        + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value =
                                            AccountApprovalForAllAllowance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            if (temp_approve_for_all_nft_allowances.size() >= 2097152) {
                                throw new ParseException("approve_for_all_nft_allowances size "
                                        + temp_approve_for_all_nft_allowances.size() + " is greater than max 2097152");
                            }
                            temp_approve_for_all_nft_allowances =
                                    ProtoParserTools.addToList(temp_approve_for_all_nft_allowances, value);
                            break;
                        }
                        case 0xf2: {
                            // Field 30 (0xf2) follows the same append-with-cap pattern, for
                            // fungible token allowances.
                            int messageLength = input.readVarInt(false);
                            AccountFungibleTokenAllowance value;
                            if (messageLength == 0) {
                                value = AccountFungibleTokenAllowance.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException(
                                        "token_allowances size " + messageLength + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = AccountFungibleTokenAllowance.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            if (temp_token_allowances.size() >= 2097152) {
                                throw new ParseException("token_allowances size " + temp_token_allowances.size()
                                        + " is greater than max 2097152");
                            }
                            temp_token_allowances = ProtoParserTools.addToList(temp_token_allowances, value);
                            break;
                        }
                        case 0xf8: {
                            // Field 31 is decoded with readUint32 rather than readInt32, just as
                            // field 35 below uses readUint64.
                            int value = ProtoParserTools.readUint32(input);
                            temp_number_treasury_titles = value;
                            break;
                        }
                        case 0x100: {
                            // Tag 0x100 is 256, which is field 32 with wire type 0.
                            boolean value = ProtoParserTools.readBool(input);
                            temp_expired_and_pending_removal = value;
                            break;
                        }
                        case 0x10a: {
                            // Field 33 is length-prefixed bytes under the same 2097152 cap as the
                            // alias.
                            com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_first_contract_storage_key = value;
                            break;
                        }
                        case 0x112: {
                            // Field 34 is a PendingAirdropId submessage, parsed in the bounded
                            // window like the other message fields.
                            int messageLength = input.readVarInt(false);
                            com.evnovia.hapi.node.base.PendingAirdropId value;
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.PendingAirdropId.DEFAULT;
                            } else if (messageLength > 2097152) {
                                throw new ParseException("head_pending_airdrop_id size " + messageLength
                                        + " is greater than max 2097152");
                            } else {
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new java.nio.BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF.parse(
                                            input, strictMode, maxDepth - 1);
                                    if (startPos + messageLength != input.position()) {
                                        throw new java.nio.BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_head_pending_airdrop_id = value;
                            break;
                        }
                        case 0x118: {
                            // Field 35 (0x118 is 280, wire type 0) is the last known tag.
                            long value = ProtoParserTools.readUint64(input);
                            temp_number_pending_airdrops = value;
                            break;
                        }
                        default: {
                            // The low three bits are the wire type. Values 6 and 7 are not valid
                            // protobuf wire types and are rejected just below.
                            int wireType = tag & 7;
                            // Field number 0 never occurs in valid protobuf. For example, tag 0x02
                            // decodes to field 0 and is rejected.
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (fieldDefinition == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                } else {
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                }
                                break;
                            } else {
                                // A field the schema knows, but whose tag matched no case, is
                                // treated as corrupt input rather than skipped. An example is
                                // 0x08: field 1 with wire type 0 instead of 2.
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                        + wireType + "]");
                            }
                        }
                    }
                }
                // The record is built only after the loop ends, from the last values seen. Absent
                // fields pass their defaults, including null for the message-typed ones.
                return new Account(
                        temp_account_id,
                        temp_alias,
                        temp_key,
                        temp_expiration_second,
                        temp_tinybar_balance,
                        temp_memo,
                        temp_deleted,
                        temp_staked_to_me,
                        temp_stake_period_start,
                        temp_staked_id,
                        temp_decline_reward,
                        temp_receiver_sig_required,
                        temp_head_token_id,
                        temp_head_nft_id,
                        temp_head_nft_serial_number,
                        temp_number_owned_nfts,
                        temp_max_auto_associations,
                        temp_used_auto_associations,
                        temp_number_associations,
                        temp_smart_contract,
                        temp_number_positive_balances,
                        temp_ethereum_nonce,
                        temp_stake_at_start_of_last_rewarded_period,
                        temp_auto_renew_account_id,
                        temp_auto_renew_seconds,
                        temp_contract_kv_pairs_number,
                        temp_crypto_allowances,
                        temp_approve_for_all_nft_allowances,
                        temp_token_allowances,
                        temp_number_treasury_titles,
                        temp_expired_and_pending_removal,
                        temp_first_contract_storage_key,
                        temp_head_pending_airdrop_id,
                        temp_number_pending_airdrops);
            } catch (Exception anyException) {
                // ParseExceptions are rethrown unchanged. Any other exception, including the
                // IOExceptions and buffer exceptions thrown above, is wrapped, so callers handle a
                // single checked type.
                if (anyException instanceof ParseException pe) throw pe;
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * Write to the WritableSequentialData stream
     *
     * @param data The Account object to write.
     * @param out The output stream to which the Account object is written.
     * @throws IOException If an I/O error occurs when writing to the stream.
     */
    @Override
    public void write(@NonNull Account data, @NonNull WritableSequentialData out) throws IOException {
        // Each message field is passed both the nested codec's write and its measureRecord, and
        // the field constants come from AccountSchema, the same schema parse consults.
        ProtoWriterTools.writeMessage(
                out,
                AccountSchema.ACCOUNT_ID,
                data.accountId(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::write,
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        // Every scalar, string and bytes write passes the same trailing true flag, and
        // measureRecord repeats that flag in its matching sizeOf call.
        ProtoWriterTools.writeBytes(out, AccountSchema.ALIAS, data.alias(), true);
        ProtoWriterTools.writeMessage(
                out,
                AccountSchema.KEY,
                data.key(),
                com.evnovia.hapi.node.base.Key.PROTOBUF::write,
                com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
        // Numeric fields go through writeLong or writeInteger, matching the readInt64 and
        // readInt32 choices in parse.
        ProtoWriterTools.writeLong(out, AccountSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.TINYBAR_BALANCE, data.tinybarBalance(), true);
        ProtoWriterTools.writeString(out, AccountSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeBoolean(out, AccountSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.STAKED_TO_ME, data.stakedToMe(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.STAKE_PERIOD_START, data.stakePeriodStart(), true);
        // Only the arm named by the OneOf's kind is written, so at most one of fields 10 and 11
        // appears. An UNSET stake target writes neither.
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    AccountSchema.STAKED_ACCOUNT_ID,
                    (com.evnovia.hapi.node.base.AccountID) data.stakedId().as(),
                    com.evnovia.hapi.node.base.AccountID.PROTOBUF::write,
                    com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        }
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_NODE_ID) {
            // The node number comes out of the OneOf as an Object and is cast to Long, matching
            // the boxed value parse stored.
            ProtoWriterTools.writeLong(out, AccountSchema.STAKED_NODE_ID, (Long) data.stakedId().as(), true);
        }
        ProtoWriterTools.writeBoolean(out, AccountSchema.DECLINE_REWARD, data.declineReward(), true);
        ProtoWriterTools.writeBoolean(out, AccountSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        // The head token and head NFT ids are written as messages. The null they hold when absent
        // from parsed input is handed to writeMessage as is.
        ProtoWriterTools.writeMessage(
                out,
                AccountSchema.HEAD_TOKEN_ID,
                data.headTokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                out,
                AccountSchema.HEAD_NFT_ID,
                data.headNftId(),
                com.evnovia.hapi.node.base.NftID.PROTOBUF::write,
                com.evnovia.hapi.node.base.NftID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, AccountSchema.HEAD_NFT_SERIAL_NUMBER, data.headNftSerialNumber(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.NUMBER_OWNED_NFTS, data.numberOwnedNfts(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.MAX_AUTO_ASSOCIATIONS, data.maxAutoAssociations(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.USED_AUTO_ASSOCIATIONS, data.usedAutoAssociations(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.NUMBER_ASSOCIATIONS, data.numberAssociations(), true);
        ProtoWriterTools.writeBoolean(out, AccountSchema.SMART_CONTRACT, data.smartContract(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.NUMBER_POSITIVE_BALANCES, data.numberPositiveBalances(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.ETHEREUM_NONCE, data.ethereumNonce(), true);
        ProtoWriterTools.writeLong(
                out, AccountSchema.STAKE_AT_START_OF_LAST_REWARDED_PERIOD, data.stakeAtStartOfLastRewardedPeriod(), true);
        // The auto-renew account id is written as its own message field, separate from account_id
        // and the staked account arm.
        ProtoWriterTools.writeMessage(
                out,
                AccountSchema.AUTO_RENEW_ACCOUNT_ID,
                data.autoRenewAccountId(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::write,
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, AccountSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.CONTRACT_KV_PAIRS_NUMBER, data.contractKvPairsNumber(), true);
        // Each allowance list goes through writeMessageList with the element codec's write and
        // measureRecord, and parse rebuilds it by appending each occurrence in wire order.
        ProtoWriterTools.writeMessageList(
                out,
                AccountSchema.CRYPTO_ALLOWANCES,
                data.cryptoAllowances(),
                AccountCryptoAllowance.PROTOBUF::write,
                AccountCryptoAllowance.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out,
                AccountSchema.APPROVE_FOR_ALL_NFT_ALLOWANCES,
                data.approveForAllNftAllowances(),
                AccountApprovalForAllAllowance.PROTOBUF::write,
                AccountApprovalForAllAllowance.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                out,
                AccountSchema.TOKEN_ALLOWANCES,
                data.tokenAllowances(),
                AccountFungibleTokenAllowance.PROTOBUF::write,
                AccountFungibleTokenAllowance.PROTOBUF::measureRecord);
        // writeInteger here pairs with parse's readUint32 for field 31, and writeLong at the end
        // pairs with readUint64 for field 35.
        ProtoWriterTools.writeInteger(out, AccountSchema.NUMBER_TREASURY_TITLES, data.numberTreasuryTitles(), true);
        ProtoWriterTools.writeBoolean(
                out, AccountSchema.EXPIRED_AND_PENDING_REMOVAL, data.expiredAndPendingRemoval(), true);
        ProtoWriterTools.writeBytes(
                out, AccountSchema.FIRST_CONTRACT_STORAGE_KEY, data.firstContractStorageKey(), true);
        // The pending airdrop head id is written as a message, like the other id fields.
        ProtoWriterTools.writeMessage(
                out,
                AccountSchema.HEAD_PENDING_AIRDROP_ID,
                data.headPendingAirdropId(),
                com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF::write,
                com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF::measureRecord);
        // The final field written; any field added to the record must be added here, in parse and
        // in measureRecord.
        ProtoWriterTools.writeLong(out, AccountSchema.NUMBER_PENDING_AIRDROPS, data.numberPendingAirdrops(), true);
    }
    /**
     * Reads one Account from the input and returns the number of bytes consumed.
     *
     * @param input The input to read the Account from.
     * @return The number of bytes read from the input.
     * @throws ParseException If the input cannot be parsed.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Bytes consumed are found by parsing a whole Account and subtracting positions, so the
        // input is left past the record and the parsed value is thrown away. For example, position
        // 40 before and 112 after gives 72.
        long start = input.position();
        // This uses the single-argument parse overload from Codec, not the three-argument method
        // above.
        parse(input);
        long end = input.position();
        // The long difference is cast down to int for the return value.
        return (int) (end - start);
    }
    /**
     * Returns the number of bytes that will be written upon write for the given data item.
     *
     * @param data The Account to measure the size of.
     * @return The number of bytes that will be written for the given data item.
     */
    @Override
    public int measureRecord(Account data) {
        // This method must visit the same fields as write, under the same conditions and with the
        // same flags. A field added to one and not the other makes the computed size differ from
        // the bytes actually written.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                AccountSchema.ACCOUNT_ID,
                data.accountId(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        // The alias, memo and other scalar sizes use the same true flag as the matching write
        // calls.
        size += ProtoWriterTools.sizeOfBytes(AccountSchema.ALIAS, data.alias(), true);
        size += ProtoWriterTools.sizeOfMessage(
                AccountSchema.KEY, data.key(), com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.TINYBAR_BALANCE, data.tinybarBalance(), true);
        size += ProtoWriterTools.sizeOfString(AccountSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfBoolean(AccountSchema.DELETED, data.deleted(), true);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.STAKED_TO_ME, data.stakedToMe(), true);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.STAKE_PERIOD_START, data.stakePeriodStart(), true);
        // As in write, only the active staked_id arm is counted, and an UNSET choice adds nothing.
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            size += ProtoWriterTools.sizeOfMessage(
                    AccountSchema.STAKED_ACCOUNT_ID,
                    (com.evnovia.hapi.node.base.AccountID) data.stakedId().as(),
                    com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        }
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_NODE_ID) {
            // The node id is cast to Long, exactly as in write, so both methods size the same
            // boxed value.
            size += ProtoWriterTools.sizeOfLong(AccountSchema.STAKED_NODE_ID, (Long) data.stakedId()
                    .as(), true);
        }
        size += ProtoWriterTools.sizeOfBoolean(AccountSchema.DECLINE_REWARD, data.declineReward(), true);
        size += ProtoWriterTools.sizeOfBoolean(AccountSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        // Message fields are sized through the nested codec's measureRecord, the same function
        // write hands to writeMessage.
        size += ProtoWriterTools.sizeOfMessage(
                AccountSchema.HEAD_TOKEN_ID,
                data.headTokenId(),
                com.evnovia.hapi.node.base.TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                AccountSchema.HEAD_NFT_ID,
                data.headNftId(),
                com.evnovia.hapi.node.base.NftID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.HEAD_NFT_SERIAL_NUMBER, data.headNftSerialNumber(), true);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.NUMBER_OWNED_NFTS, data.numberOwnedNfts(), true);
        size += ProtoWriterTools.sizeOfInteger(AccountSchema.MAX_AUTO_ASSOCIATIONS, data.maxAutoAssociations(), true);
        size += ProtoWriterTools.sizeOfInteger(AccountSchema.USED_AUTO_ASSOCIATIONS, data.usedAutoAssociations(), true);
        size += ProtoWriterTools.sizeOfInteger(AccountSchema.NUMBER_ASSOCIATIONS, data.numberAssociations(), true);
        size += ProtoWriterTools.sizeOfBoolean(AccountSchema.SMART_CONTRACT, data.smartContract(), true);
        size +=
                ProtoWriterTools.sizeOfInteger(AccountSchema.NUMBER_POSITIVE_BALANCES, data.numberPositiveBalances(), true);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.ETHEREUM_NONCE, data.ethereumNonce(), true);
        size += ProtoWriterTools.sizeOfLong(
                AccountSchema.STAKE_AT_START_OF_LAST_REWARDED_PERIOD, data.stakeAtStartOfLastRewardedPeriod(), true);
        // The auto-renew account id is sized as a separate AccountID message, mirroring its write
        // call.
        size += ProtoWriterTools.sizeOfMessage(
                AccountSchema.AUTO_RENEW_ACCOUNT_ID,
                data.autoRenewAccountId(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        size += ProtoWriterTools.sizeOfInteger(AccountSchema.CONTRACT_KV_PAIRS_NUMBER, data.contractKvPairsNumber(), true);
        // Lists are sized with each element codec's measureRecord, mirroring the writeMessageList
        // calls in write.
        size += ProtoWriterTools.sizeOfMessageList(
                AccountSchema.CRYPTO_ALLOWANCES,
                data.cryptoAllowances(),
                AccountCryptoAllowance.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                AccountSchema.APPROVE_FOR_ALL_NFT_ALLOWANCES,
                data.approveForAllNftAllowances(),
                AccountApprovalForAllAllowance.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                AccountSchema.TOKEN_ALLOWANCES,
                data.tokenAllowances(),
                AccountFungibleTokenAllowance.PROTOBUF::measureRecord);
        // The trailing fields keep write's order: treasury titles, expired flag, storage key,
        // airdrop head id, then the airdrop count.
        size += ProtoWriterTools.sizeOfInteger(AccountSchema.NUMBER_TREASURY_TITLES, data.numberTreasuryTitles(), true);
        size +=
                ProtoWriterTools.sizeOfBoolean(AccountSchema.EXPIRED_AND_PENDING_REMOVAL, data.expiredAndPendingRemoval(), true);
        size += ProtoWriterTools.sizeOfBytes(AccountSchema.FIRST_CONTRACT_STORAGE_KEY, data.firstContractStorageKey(), true);
        size += ProtoWriterTools.sizeOfMessage(
                AccountSchema.HEAD_PENDING_AIRDROP_ID,
                data.headPendingAirdropId(),
                com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountSchema.NUMBER_PENDING_AIRDROPS, data.numberPendingAirdrops(), true);
        // The returned total is the sum of all the per-field sizes added above.
        return size;
    }
    /**
     * Parses an Account from the input and compares it with the given item.
     *
     * @param item The Account to compare with
     * @param input A ReadableSequentialData buffer containing the binary representation of an Account
     * @return <code>true</code> if the parsed Account equals the given item, otherwise
     * <code>false</code>.
     * @throws ParseException If the input cannot be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull Account item, @NonNull ReadableSequentialData input) throws ParseException {
        // A full record is parsed and then compared with Account.equals, so the input is consumed
        // and a parse failure surfaces as ParseException rather than a false result.
        final var item2 = parse(input);
        return item.equals(item2);
    }
}
