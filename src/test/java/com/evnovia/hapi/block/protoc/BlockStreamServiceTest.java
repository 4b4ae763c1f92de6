/*
 * Serves a test implementation of BlockStreamService on an in-process gRPC server and calls each
 * method through the matching stub kind. Unary calls go through blocking and future stubs, the
 * server-streaming subscribe through a blocking iterator, and the bidirectional publish through
 * the async stub. Before each test, start registers a fresh server under a generated unique name
 * and connects a channel to that name; stop shuts both down afterwards. Both use a direct
 * executor, so handlers and callbacks run on the threads that deliver them instead of on a pool.
 * round builds the items both sides compare by value.
 */
package com.evnovia.hapi.block.protoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.block.stream.input.protoc.RoundHeader;
import com.evnovia.hapi.block.stream.protoc.Block;
import com.evnovia.hapi.block.stream.protoc.BlockItem;
import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A caller's BlockStreamService served in process and called through every stub kind. */
class BlockStreamServiceTest {
    /**
     * Created anew by start before each test and shut down by stop after it, so no test sees
     * another's server.
     */
    private Server server;
    private ManagedChannel channel;

    /**
     * Used both by the service to build its replies and by the tests to build the expected items.
     * Equal round numbers therefore give equal messages.
     */
    private static BlockItem round(final long number) {
        return BlockItem.newBuilder()
                .setRoundHeader(RoundHeader.newBuilder().setRoundNumber(number))
                .build();
    }

    /** The implementation under test: answers from the request, streams round headers. */
    private static final class Service extends BlockStreamServiceGrpc.BlockStreamServiceImplBase {
        @Override
        public void serverStatus(final ServerStatusRequest request, final StreamObserver<ServerStatusResponse> out) {
            // The range is fixed at 1 to 99 whatever the request holds.
            out.onNext(ServerStatusResponse.newBuilder()
                    .setFirstAvailableBlock(1)
                    .setLastAvailableBlock(99)
                    .build());
            // A unary call ends only when onCompleted follows the single onNext; without it the
            // blocking stub would keep waiting.
            out.onCompleted();
        }

        @Override
        public void singleBlock(final SingleBlockRequest request, final StreamObserver<SingleBlockResponse> out) {
            // Echoes the requested number as the round number, so a request for 7 comes back as
            // round(7).
            out.onNext(SingleBlockResponse.newBuilder()
                    .setStatus(SingleBlockResponseCode.READ_BLOCK_SUCCESS)
                    .setBlock(Block.newBuilder().addItems(round(request.getBlockNumber())))
                    .build());
            out.onCompleted();
        }

        @Override
        public void stateSnapshot(final StateSnapshotRequest request, final StreamObserver<StateSnapshotResponse> out) {
            // The reference is derived from the request, so 12 gives "snapshot-12".
            out.onNext(StateSnapshotResponse.newBuilder()
                    .setStatus(StateSnapshotResponseCode.STATE_SNAPSHOT_SUCCESS)
                    .setLastBlockNumber(request.getLastBlockNumber())
                    .setSnapshotReference("snapshot-" + request.getLastBlockNumber())
                    .build());
            out.onCompleted();
        }

        @Override
        public void subscribeBlockStream(
                final SubscribeStreamRequest request, final StreamObserver<SubscribeStreamResponse> out) {
            // The range is inclusive at both ends, so start 3 and end 5 send three items. A start
            // past the end sends no items, only the status below.
            for (long n = request.getStartBlockNumber(); n <= request.getEndBlockNumber(); n++) {
                out.onNext(SubscribeStreamResponse.newBuilder().setBlockItem(round(n)).build());
            }
            // The status always comes last, after every block item.
            out.onNext(SubscribeStreamResponse.newBuilder()
                    .setStatus(SubscribeStreamResponseCode.READ_STREAM_SUCCESS)
                    .build());
            out.onCompleted();
        }

        @Override
        public StreamObserver<PublishStreamRequest> publishBlockStream(final StreamObserver<PublishStreamResponse> out) {
            // Returns the observer that receives the client's requests. Each request is answered
            // at once with one acknowledgement, and an error or completion is passed straight to
            // the response stream.
            return new StreamObserver<>() {
                @Override
                public void onNext(final PublishStreamRequest request) {
                    // The "hash" is the item's full serialized bytes rather than a digest, which
                    // lets the test parse it back into the item.
                    final var ack = PublishStreamResponse.ItemAcknowledgement.newBuilder()
                            .setItemHash(request.getBlockItem().toByteString());
                    out.onNext(PublishStreamResponse.newBuilder()
                            .setAcknowledgement(PublishStreamResponse.Acknowledgement.newBuilder().setItemAck(ack))
                            .build());
                }

                @Override
                public void onError(final Throwable t) {
                    out.onError(t);
                }

                @Override
                public void onCompleted() {
                    // Completing the response stream here is what lets the client's observer count
                    // down its latch.
                    out.onCompleted();
                }
            };
        }
    }

    @BeforeEach
    void start() throws Exception {
        final String name = InProcessServerBuilder.generateName();
        // start() begins serving right away, before the channel below is built.
        server = InProcessServerBuilder.forName(name).directExecutor().addService(new Service()).build().start();
        channel = InProcessChannelBuilder.forName(name).directExecutor().build();
    }

    @AfterEach
    void stop() {
        // Uses shutdownNow rather than a graceful shutdown, so any call still open is cancelled
        // and the test does not wait for it.
        channel.shutdownNow();
        server.shutdownNow();
    }

    @Test
    void unaryCallsThroughBlockingAndFutureStubs() throws Exception {
        final var blocking = BlockStreamServiceGrpc.newBlockingStub(channel);
        // The service ignores the request's contents, so the default instance is enough.
        final ServerStatusResponse status = blocking.serverStatus(ServerStatusRequest.getDefaultInstance());
        assertEquals(1, status.getFirstAvailableBlock());
        assertEquals(99, status.getLastAvailableBlock());

        final SingleBlockResponse single =
                blocking.singleBlock(SingleBlockRequest.newBuilder().setBlockNumber(7).build());
        assertEquals(SingleBlockResponseCode.READ_BLOCK_SUCCESS, single.getStatus());
        assertEquals(round(7), single.getBlock().getItems(0));

        // The five-second timeout on get makes a hung call fail the test instead of blocking it
        // forever.
        final StateSnapshotResponse snapshot = BlockStreamServiceGrpc.newFutureStub(channel)
                .stateSnapshot(StateSnapshotRequest.newBuilder().setLastBlockNumber(12).build())
                .get(5, TimeUnit.SECONDS);
        assertEquals(StateSnapshotResponseCode.STATE_SNAPSHOT_SUCCESS, snapshot.getStatus());
        assertEquals(12, snapshot.getLastBlockNumber());
        assertEquals("snapshot-12", snapshot.getSnapshotReference());
    }

    @Test
    void subscribeStreamsSeveralResponses() {
        final Iterator<SubscribeStreamResponse> it = BlockStreamServiceGrpc.newBlockingStub(channel)
                .subscribeBlockStream(SubscribeStreamRequest.newBuilder()
                        .setStartBlockNumber(3)
                        .setEndBlockNumber(5)
                        .build());
        final List<SubscribeStreamResponse> responses = new ArrayList<>();
        // Drains the iterator until the server completes the stream.
        it.forEachRemaining(responses::add);
        // Four responses: round headers for blocks 3, 4 and 5, then the closing status.
        assertEquals(4, responses.size());
        for (int i = 0; i < 3; i++) {
            // Response i carries round 3 + i, which relies on the stream keeping the order in
            // which the server sent.
            assertEquals(round(3 + i), responses.get(i).getBlockItem());
        }
        assertEquals(SubscribeStreamResponseCode.READ_STREAM_SUCCESS, responses.get(3).getStatus());
    }

    @Test
    void publishAcknowledgesEveryRequest() throws Exception {
        final List<PublishStreamResponse> acks = new ArrayList<>();
        // Counted down by either onError or onCompleted, so the wait below ends on success or
        // failure alike.
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals but still needs to record the error.
        final Throwable[] failure = new Throwable[1];
        final StreamObserver<PublishStreamRequest> requests =
                BlockStreamServiceGrpc.newStub(channel).publishBlockStream(new StreamObserver<>() {
                    @Override
                    public void onNext(final PublishStreamResponse response) {
                        acks.add(response);
                    }

                    @Override
                    public void onError(final Throwable t) {
                        failure[0] = t;
                        done.countDown();
                    }

                    @Override
                    public void onCompleted() {
                        done.countDown();
                    }
                });
        // Sends rounds 1, 2 and 3 on the request stream.
        for (long n = 1; n <= 3; n++) {
            requests.onNext(PublishStreamRequest.newBuilder().setBlockItem(round(n)).build());
        }
        // Closing the request side makes the service complete the response side, which releases
        // the latch.
        requests.onCompleted();
        // A false result means neither completion nor error arrived within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNull(failure[0]);
        assertEquals(3, acks.size());
        for (int i = 0; i < 3; i++) {
            final ByteString hash = acks.get(i).getAcknowledgement().getItemAck().getItemHash();
            // Each acknowledgement's bytes must parse back to the matching request, so
            // acknowledgement i holds round i + 1 and order is preserved.
            assertEquals(round(i + 1), BlockItem.parseFrom(hash));
        }
    }
}
