/*
 * Checks that crypto transfer and token create bodies come back equal through their PROTOBUF
 * codecs after toBytes and parseStrict, and that measureRecord matches the written length. Token
 * create is tried with each of its eight optional keys unset, set alone, and all set.
 */
package com.evnovia.hapi.node.token;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.NftTransfer;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Token and crypto transaction bodies through their protobuf codecs, to bytes and back. */
class TokenTransactionsTest {

    private static AccountID account(final long num) {
        return new AccountID(0, 0, new OneOf<>(AccountID.AccountOneOfType.ACCOUNT_NUM, num));
    }

    private static Key key(final int seed) {
        final byte[] raw = new byte[32];
        Arrays.fill(raw, (byte) seed);
        return new Key(new OneOf<>(Key.KeyOneOfType.ED25519, Bytes.wrap(raw)));
    }

    @Test
    void cryptoTransferWithHbarFungibleAndNftTransfers() throws Exception {
        // The hbar amounts, -500 and +500, sum to zero, and the two differ in their boolean flag
        // so both flag values are exercised.
        final TransferList hbar = new TransferList(List.of(
                new AccountAmount(account(1001), -500L, false),
                new AccountAmount(account(1002), 500L, true)));
        // The fungible list passes 2 as its last argument while the NFT list below passes null, so
        // one set and one unset value of that field are covered.
        final TokenTransferList fungible = new TokenTransferList(
                new TokenID(0, 0, 2001),
                List.of(new AccountAmount(account(1001), -7L, false), new AccountAmount(account(1003), 7L, false)),
                Collections.emptyList(),
                2);
        // A single default NftTransfer is a list entry with nothing set; it must still parse back
        // as one element.
        final TokenTransferList nft = new TokenTransferList(
                new TokenID(0, 0, 2002),
                Collections.emptyList(),
                List.of(new NftTransfer()),
                null);
        final CryptoTransferTransactionBody body = new CryptoTransferTransactionBody(hbar, List.of(fungible, nft));

        final Bytes bytes = CryptoTransferTransactionBody.PROTOBUF.toBytes(body);
        assertEquals(body, CryptoTransferTransactionBody.PROTOBUF.parseStrict(bytes));
        assertEquals(bytes.length(), CryptoTransferTransactionBody.PROTOBUF.measureRecord(body));
    }

    @Test
    void tokenCreateWithEachOptionalKeyUnsetAndSet() throws Exception {
        // Ten bodies: all keys unset, then each of the eight set alone with seeds 1 to 8, then all
        // set with seeds 11 to 18.
        final List<TokenCreateTransactionBody> bodies = new ArrayList<>();
        bodies.add(tokenCreate(new Key[8]));
        for (int i = 0; i < 8; i++) {
            final Key[] keys = new Key[8];
            keys[i] = key(i + 1);
            bodies.add(tokenCreate(keys));
        }
        final Key[] all = new Key[8];
        for (int i = 0; i < 8; i++) all[i] = key(i + 11);
        bodies.add(tokenCreate(all));

        for (final TokenCreateTransactionBody body : bodies) {
            final Bytes bytes = TokenCreateTransactionBody.PROTOBUF.toBytes(body);
            assertEquals(body, TokenCreateTransactionBody.PROTOBUF.parseStrict(bytes));
            assertEquals(bytes.length(), TokenCreateTransactionBody.PROTOBUF.measureRecord(body));
        }
    }

    /** keys: admin, kyc, freeze, wipe, supply, fee schedule, pause, metadata; null leaves the key unset. */
    private static TokenCreateTransactionBody tokenCreate(final Key[] keys) {
        // Every argument but the keys is fixed, so bodies differ only in which key slots are set;
        // keys[5] to keys[7] sit among the later arguments, not beside keys[0] to keys[4].
        return new TokenCreateTransactionBody(
                "Token", "TOK", 2, 1_000_000L, account(1001),
                keys[0], keys[1], keys[2], keys[3], keys[4],
                true, new Timestamp(1_700_000_000L, 5), account(1002), new Duration(7_776_000L), "memo",
                TokenType.fromProtobufOrdinal(0), TokenSupplyType.fromProtobufOrdinal(0), 5_000_000L,
                keys[5], Collections.emptyList(), keys[6], Bytes.wrap(new byte[] {1, 2, 3}), keys[7]);
    }
}
