/*
 * Builds network state messages (accounts, tokens with every custom fee kind, topics, files,
 * schedules and a roster) and checks that each comes back unchanged through its PROTOBUF codec.
 * Every check goes through roundTrip, so the writer, the strict parser and the size calculation
 * must all agree. The account and key helpers give equal values for equal arguments, which the
 * equality checks depend on. The roster also goes through its JSON codec.
 */
package com.evnovia.hapi.node.state;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Network state messages through their protobuf codecs, to bytes and back. */
class StateTest {

    /**
     * Shard and realm are always 0 and the number goes into the ACCOUNT_NUM branch of the oneof,
     * so two calls with one number build equal IDs.
     */
    private static AccountID account(final long num) {
        return new AccountID(0, 0, new OneOf<>(AccountID.AccountOneOfType.ACCOUNT_NUM, num));
    }

    /**
     * The cast keeps only the low eight bits of seed, so key(7) is 32 bytes of 7 wrapped as an
     * ED25519 key, and seeds 256 apart give equal keys.
     */
    private static Key key(final int seed) {
        final byte[] raw = new byte[32];
        java.util.Arrays.fill(raw, (byte) seed);
        return new Key(new OneOf<>(Key.KeyOneOfType.ED25519, Bytes.wrap(raw)));
    }

    /**
     * Both checks are needed: parseStrict must decode the bytes to an equal value without meeting
     * a field it refuses, and measureRecord must predict exactly the length toBytes wrote, which
     * can be wrong while the value still matches.
     */
    private static <T> void roundTrip(final Codec<T> codec, final T value) throws Exception {
        final Bytes bytes = codec.toBytes(value);
        assertEquals(value, codec.parseStrict(bytes));
        assertEquals(bytes.length(), codec.measureRecord(value));
    }

    @Test
    void accountWithAllowancesAndTokenFields() throws Exception {
        // One token ID is reused as head token, inside the head NFT ID and in both allowance
        // kinds, so one value is encoded at several nesting depths.
        final TokenID token = new TokenID(0, 0, 2001);
        final Account account = Account.newBuilder()
                .accountId(account(1001))
                .alias(Bytes.wrap(new byte[] {1, 2, 3}))
                .key(key(7))
                .tinybarBalance(5_000L)
                .memo("state")
                .stakedNodeId(0L)
                .headTokenId(token)
                .headNftId(new NftID(token, 3))
                .headNftSerialNumber(3)
                .numberOwnedNfts(2)
                .maxAutoAssociations(-1)
                .numberAssociations(4)
                .numberPositiveBalances(2)
                .cryptoAllowances(new AccountCryptoAllowance(account(1002), 100L))
                .approveForAllNftAllowances(new AccountApprovalForAllAllowance(token, account(1003)))
                .tokenAllowances(
                        new AccountFungibleTokenAllowance(token, account(1002), 50L),
                        new AccountFungibleTokenAllowance(new TokenID(0, 0, 2002), account(1004), 1L))
                .numberTreasuryTitles(1)
                .numberPendingAirdrops(9)
                .build();
        roundTrip(Account.PROTOBUF, account);
        // A mostly unset account uses stakedAccountId where the first uses stakedNodeId; every
        // field left unset must parse back equal to the builder's default.
        roundTrip(Account.PROTOBUF, Account.newBuilder().stakedAccountId(account(1005)).declineReward(true).build());
    }

    @Test
    void tokenWithEachCustomFeeKind() throws Exception {
        final TokenID denom = new TokenID(0, 0, 3001);
        final CustomFee fixed = new CustomFee(
                new OneOf<>(CustomFee.FeeOneOfType.FIXED_FEE, new FixedFee(10L, denom)), account(1001), false);
        final CustomFee fractional = new CustomFee(
                new OneOf<>(CustomFee.FeeOneOfType.FRACTIONAL_FEE, new FractionalFee(new Fraction(1, 20), 1L, 100L, true)),
                account(1002),
                true);
        // The royalty's fallback FixedFee passes null where the fixed fee above names denom, so an
        // unset nested message is covered too.
        final CustomFee royalty = new CustomFee(
                new OneOf<>(CustomFee.FeeOneOfType.ROYALTY_FEE,
                        new RoyaltyFee(new Fraction(1, 10), new FixedFee(5L, null))),
                account(1003),
                false);
        // fromProtobufOrdinal(0) selects the constants numbered 0; customFees keeps the fixed,
        // fractional, royalty order, which list equality checks after parsing.
        final Token token = Token.newBuilder()
                .tokenId(new TokenID(0, 0, 3002))
                .name("Name")
                .symbol("SYM")
                .decimals(2)
                .totalSupply(1_000_000L)
                .treasuryAccountId(account(1001))
                .adminKey(key(1))
                .supplyKey(key(2))
                .feeScheduleKey(key(3))
                .tokenType(TokenType.fromProtobufOrdinal(0))
                .supplyType(TokenSupplyType.fromProtobufOrdinal(0))
                .expirationSecond(1_700_000_000L)
                .memo("fees")
                .customFees(fixed, fractional, royalty)
                .metadata(Bytes.wrap(new byte[] {9}))
                .build();
        roundTrip(Token.PROTOBUF, token);
    }

    @Test
    void topicFileScheduleAndRoster() throws Exception {
        roundTrip(Topic.PROTOBUF, Topic.newBuilder()
                .topicId(new TopicID(0, 0, 4001))
                .sequenceNumber(12)
                .autoRenewPeriod(7_776_000L)
                .autoRenewAccountId(account(1001))
                .runningHash(Bytes.wrap(new byte[48]))
                .memo("topic")
                .submitKey(key(4))
                .build());
        // keys holds two distinct keys, and contents comes from ASCII text, so getBytes gives the
        // same bytes in any ASCII-compatible default charset.
        roundTrip(File.PROTOBUF, File.newBuilder()
                .fileId(new FileID(0, 0, 150))
                .expirationSecond(1_800_000_000L)
                .keys(new KeyList(List.of(key(5), key(6))))
                .contents(Bytes.wrap("contents".getBytes()))
                .memo("file")
                .build());
        // The inner transaction passes null as its third argument, leaving that part unset, while
        // signatories takes two keys as varargs.
        roundTrip(Schedule.PROTOBUF, Schedule.newBuilder()
                .scheduleId(new ScheduleID(0, 0, 5001))
                .executed(true)
                .memo("later")
                .schedulerAccountId(account(1001))
                .payerAccountId(account(1002))
                .scheduleValidStart(new Timestamp(1_700_000_000L, 5))
                .calculatedExpirationSecond(1_700_001_800L)
                .scheduledTransaction(new SchedulableTransactionBody(100L, "inner", null))
                .signatories(key(7), key(8))
                .build());
        // The entries mix empty and non-empty bytes, an empty endpoint list and an endpoint with
        // an empty string, so values that may be left off the wire must still compare equal after
        // parsing.
        final Roster roster = new Roster(List.of(
                new RosterEntry(1, 10, Bytes.wrap(new byte[] {1}), Bytes.EMPTY,
                        List.of(new ServiceEndpoint(Bytes.wrap(new byte[] {127, 0, 0, 1}), 50211, ""))),
                new RosterEntry(2, 20, Bytes.wrap(new byte[] {2}), Bytes.wrap(new byte[] {3}), List.of())));
        roundTrip(Roster.PROTOBUF, roster);
        // toJSON writes the text and JSON.parse must rebuild an equal roster from it.
        assertEquals(roster, Roster.JSON.parse(Roster.JSON.toJSON(roster)));
    }
}
