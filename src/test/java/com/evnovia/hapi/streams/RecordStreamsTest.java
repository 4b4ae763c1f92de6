/*
 * Builds a record stream file, a sidecar file and a signature file and checks that each survives
 * toBytes and parseStrict in its PROTOBUF codec unchanged; sidecar records also go through JSON
 * one by one. Items vary with their number and hashes with their fill byte, so a swapped or
 * dropped list entry breaks equality.
 */
package com.evnovia.hapi.streams;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.streams.ContractAction.CallerOneOfType;
import com.evnovia.hapi.streams.ContractAction.RecipientOneOfType;
import com.evnovia.hapi.streams.ContractAction.ResultDataOneOfType;
import com.evnovia.hapi.streams.TransactionSidecarRecord.SidecarRecordsOneOfType;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Record stream, sidecar and signature files through their protobuf codecs, and back. */
class RecordStreamsTest {

    private static final ContractID CONTRACT = ContractID.newBuilder().contractNum(1001).build();
    private static final Timestamp TIME = new Timestamp(1_700_000_000L, 42);

    private static Bytes bytes(final int... values) {
        final byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return Bytes.wrap(b);
    }

    /**
     * Fills 48 bytes with one value and states 48 as the length, so the length matches the bytes;
     * every hash uses HashAlgorithm.DEFAULT.
     */
    private static HashObject sha384(final int fill) {
        final byte[] hash = new byte[48];
        java.util.Arrays.fill(hash, (byte) fill);
        return new HashObject(HashAlgorithm.DEFAULT, 48, Bytes.wrap(hash));
    }

    /**
     * The transaction carries only its signed bytes, four bytes built from n, and the record sets
     * just hash, time, memo and a fee of 100 times n, passing null for the rest; item(2) has fee
     * 200.
     */
    private static RecordStreamItem item(final int n) {
        final Transaction transaction = new Transaction(null, null, null, Bytes.EMPTY, bytes(0x0a, n, 0x12, n));
        final TransactionRecord record = new TransactionRecord(null, bytes(n, n, n), TIME, null, "item " + n, 100L * n,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
        return new RecordStreamItem(transaction, record);
    }

    @Test
    void recordStreamFileRoundTrips() throws Exception {
        // Three ordered items and one sidecar metadata entry with two sidecar types cover the
        // file's repeated fields.
        final RecordStreamFile file = new RecordStreamFile(
                new SemanticVersion(0, 54, 2, "", ""),
                sha384(1),
                List.of(item(1), item(2), item(3)),
                sha384(2),
                77_000L,
                List.of(new SidecarMetadata(sha384(3), 1, List.of(SidecarType.DEFAULT, SidecarType.DEFAULT))));

        assertEquals(file, RecordStreamFile.PROTOBUF.parseStrict(RecordStreamFile.PROTOBUF.toBytes(file)));
    }

    @Test
    void sidecarFileWithEveryKindRoundTrips() throws Exception {
        // The three storage changes end with bytes, null and EMPTY, so set, unset and empty values
        // of the last field are all compared after parsing.
        final ContractStateChanges stateChanges = new ContractStateChanges(List.of(new ContractStateChange(CONTRACT, List.of(
                new StorageChange(bytes(1), bytes(2), bytes(3)),
                new StorageChange(bytes(4), bytes(5), null),
                new StorageChange(bytes(6), Bytes.EMPTY, Bytes.EMPTY)))));
        final AccountID caller = AccountID.newBuilder().accountNum(2).build();
        // The two actions take different branches in all three oneofs: caller by account then by
        // contract, recipient by contract then by address, result as output then revert reason.
        final ContractActions actions = new ContractActions(List.of(
                new ContractAction(ContractActionType.fromProtobufOrdinal(0), new OneOf<>(CallerOneOfType.CALLING_ACCOUNT, caller),
                        90_000L, bytes(0xa9, 0x05), new OneOf<>(RecipientOneOfType.RECIPIENT_CONTRACT, CONTRACT), 5L, 21_000L,
                        new OneOf<>(ResultDataOneOfType.OUTPUT, bytes(0x01)), 0, CallOperationType.fromProtobufOrdinal(0)),
                new ContractAction(ContractActionType.fromProtobufOrdinal(0), new OneOf<>(CallerOneOfType.CALLING_CONTRACT, CONTRACT),
                        50_000L, Bytes.EMPTY, new OneOf<>(RecipientOneOfType.TARGETED_ADDRESS, Bytes.EMPTY), 0L, 700L,
                        new OneOf<>(ResultDataOneOfType.REVERT_REASON, bytes(0x08, 0xc3)), 1, CallOperationType.fromProtobufOrdinal(0))));
        final ContractBytecode bytecode = new ContractBytecode(CONTRACT, bytes(0x60, 0x80), bytes(0x60, 0x40));
        // One sidecar record per oneof branch, state changes, actions and bytecode; only the
        // bytecode record sets the flag true.
        final SidecarFile file = new SidecarFile(List.of(
                new TransactionSidecarRecord(TIME, false, new OneOf<>(SidecarRecordsOneOfType.STATE_CHANGES, stateChanges)),
                new TransactionSidecarRecord(TIME, false, new OneOf<>(SidecarRecordsOneOfType.ACTIONS, actions)),
                new TransactionSidecarRecord(TIME, true, new OneOf<>(SidecarRecordsOneOfType.BYTECODE, bytecode))));

        assertEquals(file, SidecarFile.PROTOBUF.parseStrict(SidecarFile.PROTOBUF.toBytes(file)));
        // Each sidecar record also goes through JSON on its own, since the file as a whole is
        // checked only in protobuf.
        for (final TransactionSidecarRecord sidecar : file.sidecarRecords()) {
            assertEquals(sidecar, TransactionSidecarRecord.JSON.parse(TransactionSidecarRecord.JSON.toJSON(sidecar)));
        }
    }

    @Test
    void signatureFileRoundTrips() throws Exception {
        // Each signature's length argument equals its byte count, 384 bytes then 2 bytes, and each
        // carries a hash with a different fill.
        final SignatureFile file = new SignatureFile(
                new SignatureObject(SignatureType.DEFAULT, 384, 101, Bytes.wrap(new byte[384]), sha384(5)),
                new SignatureObject(SignatureType.DEFAULT, 2, 103, bytes(7, 7), sha384(6)));

        assertEquals(file, SignatureFile.PROTOBUF.parseStrict(SignatureFile.PROTOBUF.toBytes(file)));
    }
}
