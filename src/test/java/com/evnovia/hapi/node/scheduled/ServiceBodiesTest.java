/*
 * Round-trips several service bodies through their protobuf codecs, always reading back with
 * parseStrict so that any field the writer emits outside the schema would make the parse fail. The
 * cases cover a schedulable body whose data one-of holds a contract call, a contract function
 * result with repeated logs and contract IDs, and a node update body written once with empty
 * values and once with nulls.
 */
package com.evnovia.hapi.node.scheduled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.contract.ContractLoginfo;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody.DataOneOfType;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Round trips of service bodies through their protobuf codecs. */
class ServiceBodiesTest {

    /**
     * Shared by the call body and the function result, both as the target contract and inside the
     * created IDs list.
     */
    private static final ContractID CONTRACT = ContractID.newBuilder().realmNum(1).contractNum(1001).build();

    @Test
    void schedulableContractCallRoundTrips() throws Exception {
        final var call = new ContractCallTransactionBody(CONTRACT, 75_000L, 5L, Bytes.wrap(new byte[] {1, 2, 3}));
        // The one-of pairs the CONTRACT_CALL kind with the call body, and the test later checks
        // that both come back.
        final var body = new SchedulableTransactionBody(200L, "scheduled call", new OneOf<>(DataOneOfType.CONTRACT_CALL, call));

        final var parsed = SchedulableTransactionBody.PROTOBUF.parseStrict(SchedulableTransactionBody.PROTOBUF.toBytes(body));

        assertEquals(body, parsed);
        assertEquals(DataOneOfType.CONTRACT_CALL, parsed.data().kind());
        // as() returns the one-of's value, which must equal the original call body.
        assertEquals(call, parsed.data().as());
    }

    @Test
    void contractFunctionResultWithLogsRoundTrips() throws Exception {
        // Two default log entries plus empty EVM address bytes, so empty values are carried
        // through repeated and single fields.
        final var result = ContractFunctionResult.newBuilder()
                .contractID(CONTRACT)
                .contractCallResult(Bytes.wrap(new byte[] {9, 8}))
                .gasUsed(21_000L)
                .logInfo(List.of(ContractLoginfo.DEFAULT, ContractLoginfo.DEFAULT))
                .createdContractIDs(List.of(CONTRACT))
                .evmAddress(Bytes.EMPTY)
                .signerNonce(7L)
                .build();

        final var parsed = ContractFunctionResult.PROTOBUF.parseStrict(ContractFunctionResult.PROTOBUF.toBytes(result));

        assertEquals(result, parsed);
        // Both default entries survive, so empty repeated elements are not dropped on the way
        // through.
        assertEquals(2, parsed.logInfo().size());
    }

    @Test
    void nodeUpdateWrappersRoundTripSetAndUnset() throws Exception {
        final var account = AccountID.newBuilder().accountNum(3).build();
        // Every optional field after the account holds an empty string, empty list or empty bytes
        // except the last, which is null. These must come back as equal values, not as null.
        final var set = new NodeUpdateTransactionBody(
                4L, account, "", List.of(), List.of(), Bytes.wrap(new byte[] {7}), Bytes.EMPTY, null);
        // Every field but the node number is null.
        final var unset = new NodeUpdateTransactionBody(4L, null, null, null, null, null, null, null);

        assertEquals(set, NodeUpdateTransactionBody.PROTOBUF.parseStrict(NodeUpdateTransactionBody.PROTOBUF.toBytes(set)));
        final var parsedUnset =
                NodeUpdateTransactionBody.PROTOBUF.parseStrict(NodeUpdateTransactionBody.PROTOBUF.toBytes(unset));
        // Null fields come back null, not empty.
        assertEquals(unset, parsedUnset);
        // description and gossipCaCertificate are checked directly, so an absent value stays
        // distinct from an empty one.
        assertNull(parsedUnset.description());
        assertNull(parsedUnset.gossipCaCertificate());
    }
}
