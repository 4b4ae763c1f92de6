/*
 * Proves that the protoc-generated message classes and the record codecs agree on wire bytes for
 * blocks, transaction record entries, platform state and signature files. Each test builds a
 * protoc message, and assertBothWays feeds its bytes through the codec. The bytes the codec writes
 * back must match exactly, be readable by protoc, and reparse to the same record. The returned
 * record then gets one type-specific check. The bytes and time helpers keep the builders short.
 */
package com.evnovia.hapi.block.protoc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.block.stream.input.protoc.RoundHeader;
import com.evnovia.hapi.block.stream.output.protoc.BlockHeader;
import com.evnovia.hapi.block.stream.protoc.Block;
import com.evnovia.hapi.block.stream.protoc.BlockItem;
import com.evnovia.hapi.block.stream.protoc.BlockProof;
import com.evnovia.hapi.block.stream.protoc.FilteredItemHash;
import com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash;
import com.evnovia.hapi.platform.event.legacy.EventTransaction;
import com.evnovia.hapi.platform.state.legacy.Address;
import com.evnovia.hapi.platform.state.legacy.AddressBook;
import com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.legacy.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.legacy.NodeId;
import com.evnovia.hapi.platform.state.legacy.PlatformState;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.services.stream.proto.HashAlgorithm;
import com.evnovia.services.stream.proto.HashObject;
import com.evnovia.services.stream.proto.SignatureFile;
import com.evnovia.services.stream.proto.SignatureObject;
import com.evnovia.services.stream.proto.SignatureType;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.SemanticVersion;
import com.evretor.api.proto.java.Timestamp;
import com.evretor.api.proto.java.TransactionID;
import com.evretor.api.proto.java.TransactionReceipt;
import com.evretor.api.proto.java.TransactionRecord;
import com.evretor.api.proto.java.TransactionRecordEntry;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import org.junit.jupiter.api.Test;

/** The protoc classes and the record codecs read each other's bytes and write the same bytes. */
class ProtocInteropTest {
    /**
     * Each int is cast to a byte, keeping its low eight bits, so callers can write unsigned
     * values: 0xff becomes -1 and 0x80 becomes -128.
     */
    private static ByteString bytes(final int... values) {
        final byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return ByteString.copyFrom(b);
    }

    private static Timestamp time(final long seconds, final int nanos) {
        return Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build();
    }

    /** protoc bytes parse into the record form, which writes them back unchanged; protoc parses the record's bytes. */
    private static <R> R assertBothWays(final Message protoc, final Codec<R> codec) throws Exception {
        final byte[] protocBytes = protoc.toByteArray();
        // Parses protoc's bytes with the codec under test.
        final R record = codec.parse(Bytes.wrap(protocBytes));
        final byte[] recordBytes = codec.toBytes(record).toByteArray();
        // Requiring identical bytes, not just equal values, checks that the codec writes fields in
        // the same order and form as protoc.
        assertArrayEquals(protocBytes, recordBytes);
        // Protoc must read the codec's bytes back to an equal message, so the codec's output is
        // valid for protoc and not just for itself.
        assertEquals(protoc, protoc.getParserForType().parseFrom(recordBytes));
        // The record must also survive a second pass through its own codec.
        assertEquals(record, codec.parse(Bytes.wrap(recordBytes)));
        return record;
    }

    @Test
    void block() throws Exception {
        // Five items of different kinds. The second sibling hash leaves isFirst unset at its false
        // default, so both boolean states appear.
        final Block block = Block.newBuilder()
                .addItems(BlockItem.newBuilder().setBlockHeader(BlockHeader.newBuilder()
                        .setHapiProtoVersion(SemanticVersion.newBuilder().setMajor(0).setMinor(54).setPatch(1))
                        .setNumber(7)
                        .setPreviousBlockHash(bytes(1, 2, 3))
                        .setFirstTransactionConsensusTime(time(1_700_000_000L, 5))))
                .addItems(BlockItem.newBuilder().setRoundHeader(RoundHeader.newBuilder().setRoundNumber(42)))
                .addItems(BlockItem.newBuilder().setEventTransaction(
                        EventTransaction.newBuilder().setApplicationTransaction(bytes(9, 8, 7))))
                .addItems(BlockItem.newBuilder().setFilteredItemHash(
                        FilteredItemHash.newBuilder().setItemHash(bytes(4, 5)).setFilteredPath(3)))
                .addItems(BlockItem.newBuilder().setBlockProof(BlockProof.newBuilder()
                        .setBlock(7)
                        .setPreviousBlockRootHash(bytes(6))
                        .setStartOfBlockStateRootHash(bytes(7))
                        .setBlockSignature(bytes(0xff, 0x80))
                        .addSiblingHashes(MerkleSiblingHash.newBuilder().setIsFirst(true).setSiblingHash(bytes(1)))
                        .addSiblingHashes(MerkleSiblingHash.newBuilder().setSiblingHash(bytes(2)))))
                .build();
        // Fully qualified because the simple name Block here refers to the imported protoc class.
        final var record = assertBothWays(block, com.evnovia.hapi.block.stream.Block.PROTOBUF);
        assertEquals(5, record.items().size());
    }

    @Test
    void transactionRecordEntry() throws Exception {
        // The same payer appears both as the entry's payer and inside the transaction ID.
        final AccountID payer = AccountID.newBuilder().setShardNum(0).setRealmNum(0).setAccountNum(1001).build();
        final TransactionRecordEntry entry = TransactionRecordEntry.newBuilder()
                .setNodeId(3)
                .setPayerAccountId(payer)
                .setTransactionRecord(TransactionRecord.newBuilder()
                        .setReceipt(TransactionReceipt.getDefaultInstance())
                        .setTransactionHash(bytes(1, 2, 3, 4))
                        .setConsensusTimestamp(time(1_700_000_001L, 7))
                        .setTransactionID(TransactionID.newBuilder()
                                .setTransactionValidStart(time(1_700_000_000L, 0))
                                .setAccountID(payer))
                        .setMemo("interop")
                        .setTransactionFee(12345))
                .build();
        final var record =
                assertBothWays(entry, com.evnovia.hapi.node.state.recordcache.TransactionRecordEntry.PROTOBUF);
        assertEquals(3, record.nodeId());
    }

    @Test
    @SuppressWarnings("deprecation") // address_book is a deprecated field, set here to cover it
    void platformState() throws Exception {
        // Covers nested messages, repeated bytes, a repeated message list, and the deprecated
        // address book with its own nested node IDs and one address.
        final PlatformState state = PlatformState.newBuilder()
                .setCreationSoftwareVersion(SemanticVersion.newBuilder().setMajor(1).setMinor(2))
                .setRoundsNonAncient(26)
                .setConsensusSnapshot(ConsensusSnapshot.newBuilder()
                        .setRound(100)
                        .addJudgeHashes(bytes(1, 1))
                        .addJudgeHashes(bytes(2, 2))
                        .addMinimumJudgeInfoList(MinimumJudgeInfo.newBuilder().setRound(99).setMinimumJudgeAncientThreshold(90))
                        .setNextConsensusNumber(5000)
                        .setConsensusTimestamp(time(1_700_000_002L, 1)))
                .setFreezeTime(time(1_700_100_000L, 0))
                .setAddressBook(AddressBook.newBuilder()
                        .setRound(100)
                        .setNextNodeId(NodeId.newBuilder().setId(2))
                        .addAddresses(Address.newBuilder()
                                .setId(NodeId.newBuilder().setId(1))
                                .setNickname("node1")
                                .setWeight(10)
                                .setPortInternal(50211)
                                .setSigningCertificate(bytes(3, 4))))
                .build();
        // The fully qualified name selects the record type, since PlatformState here is the legacy
        // protoc class.
        final var record = assertBothWays(state, com.evnovia.hapi.platform.state.PlatformState.PROTOBUF);
        assertEquals(26, record.roundsNonAncient());
    }

    @Test
    void signatureFile() throws Exception {
        // The metadata signature sets only type and signature, leaving length, checksum and hash
        // object unset, so absent fields are checked next to present ones.
        final SignatureFile file = SignatureFile.newBuilder()
                .setFileSignature(SignatureObject.newBuilder()
                        .setType(SignatureType.SIGNATURE_TYPE_DEFAULT)
                        .setLength(4)
                        .setChecksum(101)
                        .setSignature(bytes(1, 2, 3, 4))
                        .setHashObject(HashObject.newBuilder()
                                .setAlgorithm(HashAlgorithm.HASH_ALGORITHM_DEFAULT)
                                .setLength(2)
                                .setHash(bytes(5, 6))))
                .setMetadataSignature(SignatureObject.newBuilder()
                        .setType(SignatureType.SIGNATURE_TYPE_DEFAULT)
                        .setSignature(bytes(7)))
                .build();
        // The returned record is not used; byte agreement is the whole check.
        assertBothWays(file, com.evnovia.hapi.streams.SignatureFile.PROTOBUF);
    }
}
