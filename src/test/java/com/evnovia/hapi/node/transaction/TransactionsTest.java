/*
 * Writes transaction bodies, queries, responses and a record with their protobuf codecs and checks
 * that parsing gives equal values with the same oneof kind. Transactions go through three layers:
 * the body is written to bytes inside a SignedTransaction, which is written to bytes inside a
 * Transaction, and the test unwraps them in reverse. These checks use the lenient parse rather
 * than parseStrict.
 */
package com.evnovia.hapi.node.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.file.FileContents;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

class TransactionsTest {

    /**
     * Shared by every body, query and record below, so each carries the same transaction ID built
     * from NOW and PAYER.
     */
    private static final AccountID PAYER = AccountID.newBuilder().accountNum(1001).build();
    private static final Timestamp NOW = new Timestamp(1_700_000_000L, 42);
    private static final TransactionID TX_ID = new TransactionID(NOW, PAYER, false, 0);

    /**
     * Each int is cast to a byte, so a value above 127 such as 0xa9 keeps its bit pattern as a
     * negative byte.
     */
    private static Bytes bytes(int... values) {
        final byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return Bytes.wrap(b);
    }

    /**
     * Only the oneof differs between bodies: transaction ID, node account 3, fee, Duration(120),
     * flag and memo are the same, so a failure points at the kind passed in.
     */
    private static TransactionBody body(TransactionBody.DataOneOfType kind, Object value) {
        return new TransactionBody(TX_ID, AccountID.newBuilder().accountNum(3).build(), 100_000_000L,
                new Duration(120), false, "memo", new OneOf<>(kind, value));
    }

    @Test
    void transactionsOfFourBodyKindsComeBackThroughSignedBytes() throws Exception {
        final Key key = new Key(new OneOf<>(Key.KeyOneOfType.ED25519, bytes(1, 2, 3, 4)));
        // Four kinds: an empty consensus submit body, a file create with a one-key list and
        // several null fields, a contract call, and a schedule create whose inner body holds a
        // UTIL_PRNG oneof.
        final List<TransactionBody> bodies = List.of(
                body(TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, new ConsensusSubmitMessageTransactionBody()),
                body(TransactionBody.DataOneOfType.FILE_CREATE, new FileCreateTransactionBody(
                        NOW, new KeyList(List.of(key)), bytes(0x48, 0x69), null, null, null, "file")),
                body(TransactionBody.DataOneOfType.CONTRACT_CALL, new ContractCallTransactionBody(
                        ContractID.newBuilder().contractNum(42).build(), 300_000L, 5L, bytes(0xa9, 0x05))),
                body(TransactionBody.DataOneOfType.SCHEDULE_CREATE, new ScheduleCreateTransactionBody(
                        new SchedulableTransactionBody(2L, "scheduled", new OneOf<>(
                                SchedulableTransactionBody.DataOneOfType.UTIL_PRNG, new UtilPrngTransactionBody(10))),
                        "schedule", key, PAYER, NOW, true)));

        for (final TransactionBody body : bodies) {
            // SignatureMap.DEFAULT leaves signatures empty, and the Transaction passes null for
            // its first three fields and EMPTY for the fourth, so only the signed transaction
            // bytes carry the body.
            final SignedTransaction signed = new SignedTransaction(TransactionBody.PROTOBUF.toBytes(body), SignatureMap.DEFAULT);
            final Transaction transaction =
                    new Transaction(null, null, null, Bytes.EMPTY, SignedTransaction.PROTOBUF.toBytes(signed));

            // Each layer is parsed from the bytes held by the layer outside it, so a body that
            // encodes wrongly fails at the innermost equality even when the outer ones match.
            final Transaction parsed = Transaction.PROTOBUF.parse(Transaction.PROTOBUF.toBytes(transaction));
            final SignedTransaction parsedSigned = SignedTransaction.PROTOBUF.parse(parsed.signedTransactionBytes());
            final TransactionBody parsedBody = TransactionBody.PROTOBUF.parse(parsedSigned.bodyBytes());

            assertEquals(transaction, parsed);
            assertEquals(signed, parsedSigned);
            assertEquals(body, parsedBody);
            assertEquals(body.data().kind(), parsedBody.data().kind());
        }
    }

    @Test
    void queriesAndResponsesOfTwoKindsRoundTrip() throws Exception {
        // Most receipt fields are null or 0; the list of 1 and 2 gives a repeated field with two
        // entries.
        final TransactionReceipt receipt = new TransactionReceipt(ResponseCodeEnum.OK, PAYER, null, null, null, null,
                0L, null, 0L, null, 0L, null, null, List.of(1L, 2L), 0L);
        final List<Query> queries = List.of(
                new Query(new OneOf<>(Query.QueryOneOfType.FILE_GET_CONTENTS,
                        new FileGetContentsQuery(QueryHeader.DEFAULT, new FileID(0, 0, 150)))),
                new Query(new OneOf<>(Query.QueryOneOfType.TRANSACTION_GET_RECEIPT,
                        new TransactionGetReceiptQuery(QueryHeader.DEFAULT, TX_ID, true, true))));
        // The receipt response carries the same receipt as a single value and as a one-element
        // list, followed by an empty list.
        final List<Response> responses = List.of(
                new Response(new OneOf<>(Response.ResponseOneOfType.FILE_GET_CONTENTS,
                        new FileGetContentsResponse(ResponseHeader.DEFAULT, new FileContents()))),
                new Response(new OneOf<>(Response.ResponseOneOfType.TRANSACTION_GET_RECEIPT,
                        new TransactionGetReceiptResponse(ResponseHeader.DEFAULT, receipt, List.of(receipt), List.of()))));

        // The lenient parse skips a field it does not recognise rather than failing, so only the
        // equality checks catch a lost field.
        for (final Query query : queries) {
            final Query parsed = Query.PROTOBUF.parse(Query.PROTOBUF.toBytes(query));
            assertEquals(query, parsed);
            assertEquals(query.query().kind(), parsed.query().kind());
        }
        for (final Response response : responses) {
            final Response parsed = Response.PROTOBUF.parse(Response.PROTOBUF.toBytes(response));
            assertEquals(response, parsed);
            assertEquals(response.response().kind(), parsed.response().kind());
        }
    }

    @Test
    void recordWithReceiptTransfersAndAssessedFeesRoundTrips() throws Exception {
        final TokenID token = new TokenID(0, 0, 5005);
        final AccountID collector = AccountID.newBuilder().accountNum(98).build();
        // The second rate passes null for its expiration, so one set and one unset nested
        // timestamp are covered.
        final ExchangeRateSet rates = new ExchangeRateSet(
                new ExchangeRate(1, 12, new TimestampSeconds(1_700_003_600L)), new ExchangeRate(1, 13, null));
        final TransactionReceipt receipt = new TransactionReceipt(ResponseCodeEnum.OK, null, null, null, rates, null,
                0L, null, 0L, token, 1_000L, null, null, List.of(), 0L);
        // The transfer amounts, -84,012 and +84,012, cancel; the two default AssessedCustomFee
        // entries must still parse back as two elements.
        final TransactionRecord record = new TransactionRecord(receipt, bytes(0xde, 0xad), NOW, TX_ID, "memo", 84_000L,
                null, new TransferList(List.of(new AccountAmount(PAYER, -84_012L, false),
                        new AccountAmount(collector, 84_012L, false))),
                List.of(), null,
                List.of(new AssessedCustomFee(), new AssessedCustomFee()),
                List.of(), null, null, null, List.of(),
                new OneOf<>(TransactionRecord.EntropyOneOfType.PRNG_NUMBER, 0), null, List.of());

        final TransactionRecord parsed = TransactionRecord.PROTOBUF.parse(TransactionRecord.PROTOBUF.toBytes(record));

        assertEquals(record, parsed);
        // A oneof member is written even when it holds the default 0, so the PRNG_NUMBER kind must
        // survive parsing rather than come back unset.
        assertEquals(TransactionRecord.EntropyOneOfType.PRNG_NUMBER, parsed.entropy().kind());
    }
}
