/*
 * Checks that block stream records survive protobuf and JSON round trips, and that the protobuf
 * parser throws ParseException on input nested deeper than a given limit or cut short by a read
 * limit. BLOCK holds one item of each kind, built through item from the shared HASH and TIME
 * values. It reuses STATE_CHANGES, whose map delete is the deep path the nesting test relies on.
 * assertRoundTrip is the common protobuf check, and blockNodeMessagesRoundTrip also applies it to
 * the publish and subscribe messages built around a single item.
 */
package com.evnovia.hapi.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.NewStateType;
import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

class BlockStreamTest {
    /**
     * One four-byte value reused for every hash, signature and transaction bytes field, so
     * equality failures come from structure rather than content.
     */
    private static final Bytes HASH = Bytes.wrap(new byte[] {1, 2, 3, 4});
    private static final Timestamp TIME = new Timestamp(1_700_000_000L, 42);

    /**
     * Three changes, each choosing a different operation: adding a queue state, pushing a string,
     * and deleting a map entry by a long key. The map delete branch gives the deepest nesting in
     * the block.
     */
    private static final StateChanges STATE_CHANGES = new StateChanges(TIME, List.of(
            new StateChange(3, new OneOf<>(StateChange.ChangeOperationOneOfType.STATE_ADD,
                    new NewStateChange(NewStateType.QUEUE))),
            new StateChange(4, new OneOf<>(StateChange.ChangeOperationOneOfType.QUEUE_PUSH,
                    new QueuePushChange(new OneOf<>(QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT, "pushed")))),
            new StateChange(5, new OneOf<>(StateChange.ChangeOperationOneOfType.MAP_DELETE,
                    new MapDeleteChange(new MapChangeKey(
                            new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY, 77L)))))));

    /** A block with one item of every kind. */
    private static final Block BLOCK = new Block(List.of(
            item(BlockItem.ItemOneOfType.BLOCK_HEADER, new BlockHeader(new SemanticVersion(0, 56, 1, "", ""),
                    null, 9, HASH, TIME, BlockHashAlgorithm.SHA2_384, null)),
            item(BlockItem.ItemOneOfType.EVENT_HEADER, new EventHeader(null, HASH)),
            item(BlockItem.ItemOneOfType.ROUND_HEADER, new RoundHeader(12)),
            item(BlockItem.ItemOneOfType.EVENT_TRANSACTION, new EventTransaction(
                    new OneOf<>(EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION, HASH))),
            item(BlockItem.ItemOneOfType.TRANSACTION_RESULT, new TransactionResult(ResponseCodeEnum.OK, TIME, null,
                    null, null, 1234, null, List.of(), List.of(), List.of(), 2)),
            item(BlockItem.ItemOneOfType.TRANSACTION_OUTPUT, new TransactionOutput(
                    new OneOf<>(TransactionOutput.TransactionOneOfType.UTIL_PRNG,
                            new UtilPrngOutput(new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER, 7))))),
            item(BlockItem.ItemOneOfType.STATE_CHANGES, STATE_CHANGES),
            item(BlockItem.ItemOneOfType.FILTERED_ITEM_HASH, new FilteredItemHash(HASH, 6)),
            item(BlockItem.ItemOneOfType.BLOCK_PROOF, BlockProof.newBuilder()
                    .block(9)
                    .blockSignature(HASH)
                    .siblingHashes(new MerkleSiblingHash(true, HASH))
                    .build()),
            item(BlockItem.ItemOneOfType.RECORD_FILE, new RecordFileItem(
                    8, TIME, HASH, List.of(HASH), BlockHashAlgorithm.SHA2_384, List.of(HASH)))));

    /**
     * Pairs a kind with its value in the item's one-of. Nothing here checks that the value's type
     * fits the kind, so each call site must pass the type that kind names.
     */
    private static BlockItem item(final BlockItem.ItemOneOfType kind, final Object value) {
        return new BlockItem(new OneOf<>(kind, value));
    }

    /**
     * The measured size must match the bytes actually written, then parsing those bytes must give
     * a value equal to the input.
     */
    private static <T> void assertRoundTrip(final Codec<T> codec, final T value) throws ParseException {
        final Bytes bytes = codec.toBytes(value);
        assertEquals(codec.measureRecord(value), bytes.length());
        assertEquals(value, codec.parse(bytes));
    }

    @Test
    void blockWithEveryItemKindRoundTrips() throws ParseException {
        assertRoundTrip(Block.PROTOBUF, BLOCK);
    }

    @Test
    void blockNodeMessagesRoundTrip() throws ParseException {
        // Index 2 is the round header item, the smallest one, used as the payload of the wrapper
        // messages below.
        final BlockItem item = BLOCK.items().get(2);
        assertRoundTrip(PublishStreamRequest.PROTOBUF, new PublishStreamRequest(item));
        assertRoundTrip(ItemAcknowledgement.PROTOBUF, new ItemAcknowledgement(HASH));
        // Every response code must map from its protobuf ordinal back to itself, so the ordinal
        // mapping covers all values with no two sharing one.
        for (final PublishStreamResponseCode code : PublishStreamResponseCode.values()) {
            assertEquals(code, PublishStreamResponseCode.fromProtobufOrdinal(code.protoOrdinal()));
        }
        // The two subscribe responses set different one-of choices, a status and then a block
        // item, so both branches of the codec are exercised.
        assertRoundTrip(SubscribeStreamResponse.PROTOBUF, SubscribeStreamResponse.newBuilder()
                .status(SubscribeStreamResponseCode.READ_STREAM_SUCCESS)
                .build());
        assertRoundTrip(SubscribeStreamResponse.PROTOBUF, SubscribeStreamResponse.newBuilder()
                .blockItem(item)
                .build());
    }

    @Test
    void blockJsonRoundTrips() throws ParseException {
        // Only equality is checked here; unlike the protobuf path, there is no size measurement
        // for JSON text.
        assertEquals(BLOCK, Block.JSON.parse(Block.JSON.toJSON(BLOCK)));
    }

    @Test
    void nestingDeeperThanTheLimitGivesParseException() {
        // Block > BlockItem > StateChanges > StateChange > MapDeleteChange > MapChangeKey is six levels deep
        final Bytes bytes = Block.PROTOBUF.toBytes(new Block(List.of(item(BlockItem.ItemOneOfType.STATE_CHANGES,
                STATE_CHANGES))));
        // The final argument 4 is below the six levels counted above, so parsing must fail.
        // Encoding through toBytes applies no such limit, which is why the bytes can be produced
        // at all.
        assertThrows(ParseException.class, () -> Block.PROTOBUF.parse(bytes.toReadableSequentialData(), false, 4));
    }

    @Test
    void wrappedStringRunningPastTheLimitGivesParseException() {
        // Encodes a value whose one-of holds the string "abc" as the only content.
        final ReadableSequentialData input = MapChangeValue.PROTOBUF.toBytes(new MapChangeValue(
                new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE, "abc"))).toReadableSequentialData();
        // The limit ends the message one byte before its string does
        input.limit(input.limit() - 1);
        // After the limit drops one byte, the string's length prefix still promises three bytes
        // but only two remain readable. The parser must throw rather than read past the limit.
        assertThrows(ParseException.class, () -> MapChangeValue.PROTOBUF.parse(input));
    }
}
