/*
 * Round-trips base types through their protobuf codecs: transfer lists whose accounts are chosen
 * by number or by alias, and a threshold key over a key list that mixes key kinds and nests
 * another list. It also checks that an enum ordinal with no matching constant makes parsing throw.
 * bytes builds Bytes values from unsigned ints.
 */
package com.evnovia.hapi.node.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

class BaseTypesTest {

    /**
     * Keeps the low eight bits of each int, so values above 127 such as 0xC0 can be written
     * directly.
     */
    private static Bytes bytes(int... values) {
        final byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return Bytes.wrap(b);
    }

    @Test
    void transferListWithNumberAndAliasAccountsRoundTrips() throws Exception {
        final AccountID byNumber = AccountID.newBuilder().shardNum(1).realmNum(2).accountNum(1001).build();
        // Sets the alias choice of the account one-of instead of shard, realm and account numbers.
        final AccountID byAlias = AccountID.newBuilder().alias(bytes(0x0a, 0x21, 0x02, 0x7f, 0x33)).build();
        final TransferList transfers = new TransferList(List.of(
                new AccountAmount(byNumber, -250L, false),
                new AccountAmount(byAlias, 200L, true),
                new AccountAmount(AccountID.newBuilder().accountNum(3).build(), 50L, false)));

        final TransferList parsed = TransferList.PROTOBUF.parse(TransferList.PROTOBUF.toBytes(transfers));

        assertEquals(transfers, parsed);
        // Equality alone would not show which one-of branch was decoded, so the second entry's
        // kind is checked to still be ALIAS.
        assertEquals(AccountID.AccountOneOfType.ALIAS, parsed.accountAmounts().get(1).accountID().account().kind());
    }

    @Test
    void thresholdKeyOverKeyListOfOtherKindsRoundTrips() throws Exception {
        // Four keys of different kinds, the last one a key list that nests one more key, so the
        // codec recurses through a list inside a list.
        final KeyList keys = new KeyList(List.of(
                new Key(new OneOf<>(Key.KeyOneOfType.ED25519, bytes(1, 2, 3, 4))),
                new Key(new OneOf<>(Key.KeyOneOfType.ECDSA_SECP256K1, bytes(5, 6, 7))),
                new Key(new OneOf<>(Key.KeyOneOfType.CONTRACT_ID,
                        ContractID.newBuilder().contractNum(42).build())),
                new Key(new OneOf<>(Key.KeyOneOfType.KEY_LIST, new KeyList(List.of(
                        new Key(new OneOf<>(Key.KeyOneOfType.RSA_3072, bytes(9, 9)))))))));
        // A threshold of 2 over the four-entry list above.
        final Key key = new Key(new OneOf<>(Key.KeyOneOfType.THRESHOLD_KEY, new ThresholdKey(2, keys)));

        assertEquals(key, Key.PROTOBUF.parse(Key.PROTOBUF.toBytes(key)));
    }

    @Test
    void unknownEnumOrdinalGivesParseException() {
        // field 1 (node_transaction_precheck_code), varint 1000000: no ResponseCodeEnum has it
        final Bytes input = bytes(0x08, 0xC0, 0x84, 0x3D);

        // 0xC0 0x84 0x3D decodes as 64 + 4·128 + 61·16384 = 1,000,000. The parser must reject that
        // ordinal rather than keep it.
        assertThrows(ParseException.class, () -> ResponseHeader.PROTOBUF.parse(input));
    }
}
