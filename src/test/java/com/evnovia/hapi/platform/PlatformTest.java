/*
 * Builds a gossip event and a platform state and checks that each comes back equal through its
 * PROTOBUF codec with parseStrict and through its JSON codec, parsing the text toJSON wrote.
 */
package com.evnovia.hapi.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.GossipEvent;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.AddressBook;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Platform events and state through their protobuf and JSON codecs, and back. */
class PlatformTest {

    /**
     * Each int is cast to one byte, keeping only its low eight bits.
     */
    private static Bytes bytes(final int... values) {
        final byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return Bytes.wrap(b);
    }

    @Test
    void gossipEventRoundTrips() throws Exception {
        // Two parent descriptors fill a repeated field; their order must survive for the event to
        // compare equal.
        final EventCore core = EventCore.newBuilder()
                .creatorNodeId(3)
                .birthRound(120)
                .timeCreated(new Timestamp(1_700_000_000L, 250))
                .parents(
                        new EventDescriptor(bytes(1, 2, 3), 3, 119, 7),
                        new EventDescriptor(bytes(4, 5, 6), 1, 118, 0))
                .version(new SemanticVersion(0, 54, 1, "", ""))
                .build();
        // The two EventTransaction entries set different branches, an application transaction and
        // a state signature transaction, so both oneof kinds travel in one repeated field.
        final GossipEvent event = GossipEvent.newBuilder()
                .eventCore(core)
                .signature(bytes(9, 8, 7, 6))
                .eventTransaction(
                        EventTransaction.newBuilder().applicationTransaction(bytes(0x0a, 0x02, 0x10, 0x01)).build(),
                        EventTransaction.newBuilder()
                                .stateSignatureTransaction(new StateSignatureTransaction(119, bytes(0x55), bytes(0x66, 0x77)))
                                .build())
                .build();

        assertEquals(event, GossipEvent.PROTOBUF.parseStrict(GossipEvent.PROTOBUF.toBytes(event)));
        assertEquals(event, GossipEvent.JSON.parse(GossipEvent.JSON.toJSON(event)));
    }

    @Test
    void platformStateRoundTrips() throws Exception {
        // judgeHashes and minimumJudgeInfoList each hold two entries, covering repeated bytes and
        // repeated messages.
        final ConsensusSnapshot snapshot = ConsensusSnapshot.newBuilder()
                .round(500)
                .judgeHashes(bytes(1, 1), bytes(2, 2))
                .minimumJudgeInfoList(new MinimumJudgeInfo(499, 480), new MinimumJudgeInfo(500, 481))
                .nextConsensusNumber(12_345)
                .consensusTimestamp(new Timestamp(1_700_000_100L, 9))
                .build();
        // One bytes field is Bytes.EMPTY while the one before it holds two bytes, so an empty
        // bytes value must come back equal in both codecs.
        final Address address = new Address(
                new NodeId(0), "alpha", "node1", 10, "10.0.0.1", 50111, "alpha.example", 50211,
                bytes(0x30, 0x01), Bytes.EMPTY, "first node");
        // addressBook is given the AddressBook builder itself, not a built value, and the state
        // builder accepts that form.
        final PlatformState state = PlatformState.newBuilder()
                .creationSoftwareVersion(new SemanticVersion(0, 54, 0, "", ""))
                .roundsNonAncient(26)
                .consensusSnapshot(snapshot)
                .freezeTime(new Timestamp(1_700_001_000L, 0))
                .addressBook(AddressBook.newBuilder().round(500).nextNodeId(new NodeId(1)).addresses(List.of(address)))
                .build();

        assertEquals(state, PlatformState.PROTOBUF.parseStrict(PlatformState.PROTOBUF.toBytes(state)));
        // JSON parsing must rebuild the same nested snapshot, timestamps and address book that the
        // protobuf path does.
        assertEquals(state, PlatformState.JSON.parse(PlatformState.JSON.toJSON(state)));
    }
}
