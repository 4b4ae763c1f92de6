/*
 * Exercises the BlockProof codecs: a protobuf round trip with a size check, strict and lenient
 * handling of an unknown field, and rejection of truncated input and of a bytes field longer than
 * its bound. It also covers a JSON round trip and strict JSON refusing an unknown key. All tests
 * start from the shared PROOF.
 */
package com.evnovia.hapi.block.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class BlockProofTest {
    private static final BlockProof PROOF = BlockProof.newBuilder()
            .block(300)
            .previousBlockRootHash(Bytes.wrap(new byte[] {1, 2, 3}))
            .startOfBlockStateRootHash(Bytes.wrap(new byte[] {4, 5}))
            .blockSignature(Bytes.wrap(new byte[] {6}))
            .siblingHashes(
                    new MerkleSiblingHash(true, Bytes.wrap(new byte[] {7, 8})),
                    new MerkleSiblingHash(false, Bytes.wrap(new byte[] {9})))
            .build();

    @Test
    void protobufRoundTrip() throws ParseException {
        final Bytes bytes = BlockProof.PROTOBUF.toBytes(PROOF);
        assertEquals(BlockProof.PROTOBUF.measureRecord(PROOF), bytes.length());
        assertEquals(PROOF, BlockProof.PROTOBUF.parse(bytes));
    }

    @Test
    void strictModeRefusesAnUnknownFieldThatNormalModeSkips() throws ParseException {
        final byte[] known = BlockProof.PROTOBUF.toBytes(PROOF).toByteArray();
        // Copying to a longer length pads three zero bytes, which the next lines overwrite with
        // the extra field.
        final byte[] withUnknown = Arrays.copyOf(known, known.length + 3);
        // field 15, varint 300
        withUnknown[known.length] = 0x78;
        // 0x78 is 15 shifted left by three with wire type 0. The value 300 splits into its low
        // seven bits, 44, with the continuation bit set (0xAC), followed by 2.
        withUnknown[known.length + 1] = (byte) 0xAC;
        withUnknown[known.length + 2] = 0x02;
        // Lenient parsing skips the unknown field, so the result equals PROOF.
        assertEquals(PROOF, BlockProof.PROTOBUF.parse(Bytes.wrap(withUnknown)));
        assertThrows(ParseException.class, () -> BlockProof.PROTOBUF.parseStrict(Bytes.wrap(withUnknown)));
    }

    @Test
    void truncatedMessageGivesParseException() {
        final byte[] bytes = BlockProof.PROTOBUF.toBytes(PROOF).toByteArray();
        // Dropping the final byte leaves the last field shorter than its encoded length says.
        assertThrows(
                ParseException.class,
                () -> BlockProof.PROTOBUF.parse(Bytes.wrap(Arrays.copyOf(bytes, bytes.length - 1))));
    }

    @Test
    void bytesFieldLongerThanItsBoundGivesParseException() {
        // field 2 (previous_block_root_hash) holding 2,097,153 bytes, one past the 2 MiB bound
        final byte[] bytes = new byte[5 + 2_097_153];
        // 0x12 is field 2 shifted left by three with wire type 2, a length-delimited field.
        bytes[0] = 0x12;
        // The four length bytes decode as 1 + 0·128 + 0·16384 + 1·2097152 = 2,097,153. The array
        // reserves 5 bytes for the tag and length ahead of that many data bytes.
        bytes[1] = (byte) 0x81;
        bytes[2] = (byte) 0x80;
        bytes[3] = (byte) 0x80;
        bytes[4] = 0x01;
        // All the declared bytes are present, so the failure comes from the size bound and not
        // from truncation.
        assertThrows(ParseException.class, () -> BlockProof.PROTOBUF.parse(Bytes.wrap(bytes)));
    }

    @Test
    void jsonRoundTrip() throws ParseException {
        assertEquals(PROOF, BlockProof.JSON.parse(BlockProof.JSON.toJSON(PROOF)));
        // Strict JSON parsing must refuse a key the message does not define.
        assertThrows(ParseException.class, () -> BlockProof.JSON.parseStrict("{\"unknown\": 1}"));
    }
}
