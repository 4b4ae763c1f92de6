/*
 * Builds one block holding one item of each kind, from header to proof, and writes it to protobuf
 * bytes with the block's protobuf codec. It then parses those bytes back and compares the two
 * blocks with equals, and prints the byte count and the JSON form of the parsed copy. Every item
 * is made by the item helper, which pairs a kind with a value in a OneOf. The JSON codec later
 * picks the value's codec from that kind, so the kind and the value's type must agree.
 */
import com.evnovia.hapi.block.stream.Block;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType;
import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.NewStateType;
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
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;

/** Builds a whole block, writes it to protobuf bytes, parses them back, checks them equal and prints the block as JSON. */
public final class BlockExample {
    public static void main(String[] args) throws Exception {
        // The same four bytes serve as every hash and payload below; their content only has to
        // survive the round trip.
        final Bytes hash = Bytes.wrap(new byte[] {1, 2, 3, 4});
        // One fixed timestamp is shared by the header, the result and the state changes, so the
        // output is the same on every run.
        final Timestamp now = new Timestamp(1_700_000_000L, 0);
        // List.of keeps the order written here (header, round, event header, transaction, result,
        // output, state changes, proof), so the block has eight items.
        final Block block = new Block(List.of(
                item(ItemOneOfType.BLOCK_HEADER, new BlockHeader(
                        new SemanticVersion(0, 1, 0, "", ""), null, 42, hash, now, BlockHashAlgorithm.SHA2_384, null)),
                item(ItemOneOfType.ROUND_HEADER, new RoundHeader(7)),
                item(ItemOneOfType.EVENT_HEADER, new EventHeader(null, hash)),
                item(ItemOneOfType.EVENT_TRANSACTION, new EventTransaction(
                        new OneOf<>(EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION, hash))),
                item(ItemOneOfType.TRANSACTION_RESULT, new TransactionResult(
                        ResponseCodeEnum.OK, now, null, null, null, 1000, null, List.of(), List.of(), List.of(), 1)),
                item(ItemOneOfType.TRANSACTION_OUTPUT, new TransactionOutput(new OneOf<>(
                        TransactionOutput.TransactionOneOfType.UTIL_PRNG,
                        new UtilPrngOutput(new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER, 5))))),
                item(ItemOneOfType.STATE_CHANGES, new StateChanges(now, List.of(new StateChange(3, new OneOf<>(
                        StateChange.ChangeOperationOneOfType.STATE_ADD, new NewStateChange(NewStateType.QUEUE)))))),
                item(ItemOneOfType.BLOCK_PROOF, BlockProof.newBuilder()
                        .block(42)
                        .previousBlockRootHash(hash)
                        .blockSignature(Bytes.wrap(new byte[] {9, 9}))
                        .siblingHashes(new MerkleSiblingHash(true, hash))
                        .build())));
        // Serializes the whole block, items in list order, into one byte buffer.
        final Bytes bytes = Block.PROTOBUF.toBytes(block);
        // Parsing the bytes just written must rebuild every item; any field the codecs drop or
        // alter makes the equality check below fail.
        final Block back = Block.PROTOBUF.parse(bytes);
        // Throwing instead of printing makes a failed round trip end main with an exception rather
        // than with normal output.
        if (!block.equals(back)) throw new IllegalStateException("The block read back differs from the one written");
        // For this block the item count printed is 8.
        System.out.println("wrote " + bytes.length() + " bytes and read back an equal block of " + back.items().size()
                + " items");
        // Prints the parsed copy, not the original, so the JSON shows what survived the round
        // trip.
        System.out.println(Block.JSON.toJSON(back));
    }

    /**
     * The value is typed as Object, so the compiler does not check that it matches the kind; a
     * wrong pairing surfaces only when a codec casts the value by its kind.
     */
    private static BlockItem item(final ItemOneOfType kind, final Object value) {
        return new BlockItem(new OneOf<>(kind, value));
    }
}
