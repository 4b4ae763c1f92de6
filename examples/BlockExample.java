import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/** Builds a message, writes it to protobuf bytes, parses them back and prints it as JSON. */
public final class BlockExample {
    public static void main(String[] args) throws Exception {
        final BlockProof proof = BlockProof.newBuilder()
                .block(42)
                .previousBlockRootHash(Bytes.wrap(new byte[] {1, 2, 3, 4}))
                .blockSignature(Bytes.wrap(new byte[] {9, 9}))
                .siblingHashes(new MerkleSiblingHash(true, Bytes.wrap(new byte[] {5, 6})))
                .build();
        final Bytes bytes = BlockProof.PROTOBUF.toBytes(proof);
        final BlockProof back = BlockProof.PROTOBUF.parse(bytes);
        System.out.println("wrote " + bytes.length() + " bytes; read back equal: " + proof.equals(back));
        System.out.println(BlockProof.JSON.toJSON(back));
    }
}
