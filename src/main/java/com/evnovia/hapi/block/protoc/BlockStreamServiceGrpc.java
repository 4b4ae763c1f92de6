/*
 * Describes the gRPC service "com.evnovia.hapi.block.BlockStreamService" and gives client stubs
 * and server binding for its five calls: three unary calls, one server-streaming call and one
 * bidirectional streaming call. Each call's MethodDescriptor is built lazily, once, by a static
 * getter, and those getters feed every other part: the three stub kinds, the server dispatch table
 * in bindService, and the ServiceDescriptor. On the server side, bindService wraps an AsyncService
 * in MethodHandlers objects, and an integer method ID routes each incoming call to the matching
 * interface method. All lazy state sits in volatile static fields guarded by the class monitor, so
 * the getters may be called from any thread in any order.
 */
package com.evnovia.hapi.block.protoc;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * <pre>
 * gRPC bindings for the block node service BlockStreamService.
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class BlockStreamServiceGrpc {

  /**
   * Private so the class is never instantiated; every member is static or a nested type.
   */
  private BlockStreamServiceGrpc() {}

  /**
   * This is the fully qualified proto service name. Every full method name is built from it, for
   * example "com.evnovia.hapi.block.BlockStreamService/serverStatus", and clients and servers must
   * agree on it byte for byte.
   */
  public static final java.lang.String SERVICE_NAME = "com.evnovia.hapi.block.BlockStreamService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.ServerStatusRequest,
      com.evnovia.hapi.block.protoc.ServerStatusResponse> getServerStatusMethod;

  /**
   * Returns the unary descriptor for serverStatus, building it on the first call. The annotation
   * repeats the same full name, message types and call kind so tools can read them without calling
   * the method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "serverStatus",
      requestType = com.evnovia.hapi.block.protoc.ServerStatusRequest.class,
      responseType = com.evnovia.hapi.block.protoc.ServerStatusResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.ServerStatusRequest,
      com.evnovia.hapi.block.protoc.ServerStatusResponse> getServerStatusMethod() {
    // A local copy means the volatile field is read only once on the fast path, where the
    // descriptor is already built.
    io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.ServerStatusRequest, com.evnovia.hapi.block.protoc.ServerStatusResponse> getServerStatusMethod;
    // The first check runs without the lock, so once the descriptor exists, callers never contend
    // for the class monitor.
    if ((getServerStatusMethod = BlockStreamServiceGrpc.getServerStatusMethod) == null) {
      // Locks the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor, so only one thread builds at a time.
      synchronized (BlockStreamServiceGrpc.class) {
        // The check is repeated under the lock because another thread may have built and published
        // the descriptor while this one waited; without it, two distinct descriptors could be
        // created.
        if ((getServerStatusMethod = BlockStreamServiceGrpc.getServerStatusMethod) == null) {
          // The fully built descriptor is written to the volatile field only after build()
          // returns, so other threads never see a partly built one. The marshallers are derived
          // from each message's default instance, and the schema supplier resolves the protobuf
          // method by its name only when asked.
          BlockStreamServiceGrpc.getServerStatusMethod = getServerStatusMethod =
              io.grpc.MethodDescriptor.<com.evnovia.hapi.block.protoc.ServerStatusRequest, com.evnovia.hapi.block.protoc.ServerStatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "serverStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.ServerStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.ServerStatusResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BlockStreamServiceMethodDescriptorSupplier("serverStatus"))
              .build();
        }
      }
    }
    // Returns the cached descriptor; every later call returns this same instance.
    return getServerStatusMethod;
  }

  /**
   * Holds the lazily built singleBlock descriptor; it stays null until the first
   * getSingleBlockMethod call.
   */
  private static volatile io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.SingleBlockRequest,
      com.evnovia.hapi.block.protoc.SingleBlockResponse> getSingleBlockMethod;

  /**
   * Returns the unary descriptor for singleBlock, built once with the same double-checked locking
   * as getServerStatusMethod.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "singleBlock",
      requestType = com.evnovia.hapi.block.protoc.SingleBlockRequest.class,
      responseType = com.evnovia.hapi.block.protoc.SingleBlockResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.SingleBlockRequest,
      com.evnovia.hapi.block.protoc.SingleBlockResponse> getSingleBlockMethod() {
    io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.SingleBlockRequest, com.evnovia.hapi.block.protoc.SingleBlockResponse> getSingleBlockMethod;
    // This check runs without the lock; the repeated check below runs under the class monitor.
    if ((getSingleBlockMethod = BlockStreamServiceGrpc.getSingleBlockMethod) == null) {
      synchronized (BlockStreamServiceGrpc.class) {
        if ((getSingleBlockMethod = BlockStreamServiceGrpc.getSingleBlockMethod) == null) {
          // Sets both the shared field and the local variable, so the return below does not read
          // the volatile field a second time.
          BlockStreamServiceGrpc.getSingleBlockMethod = getSingleBlockMethod =
              io.grpc.MethodDescriptor.<com.evnovia.hapi.block.protoc.SingleBlockRequest, com.evnovia.hapi.block.protoc.SingleBlockResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "singleBlock"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.SingleBlockRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.SingleBlockResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BlockStreamServiceMethodDescriptorSupplier("singleBlock"))
              .build();
        }
      }
    }
    return getSingleBlockMethod;
  }

  /**
   * Holds the lazily built stateSnapshot descriptor; it stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.StateSnapshotRequest,
      com.evnovia.hapi.block.protoc.StateSnapshotResponse> getStateSnapshotMethod;

  /**
   * Returns the unary descriptor for stateSnapshot, built once with the same double-checked
   * locking as the other getters.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "stateSnapshot",
      requestType = com.evnovia.hapi.block.protoc.StateSnapshotRequest.class,
      responseType = com.evnovia.hapi.block.protoc.StateSnapshotResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.StateSnapshotRequest,
      com.evnovia.hapi.block.protoc.StateSnapshotResponse> getStateSnapshotMethod() {
    io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.StateSnapshotRequest, com.evnovia.hapi.block.protoc.StateSnapshotResponse> getStateSnapshotMethod;
    if ((getStateSnapshotMethod = BlockStreamServiceGrpc.getStateSnapshotMethod) == null) {
      synchronized (BlockStreamServiceGrpc.class) {
        if ((getStateSnapshotMethod = BlockStreamServiceGrpc.getStateSnapshotMethod) == null) {
          // The name "stateSnapshot" here must match the supplier argument and the annotation, or
          // the schema lookup and the wire name disagree.
          BlockStreamServiceGrpc.getStateSnapshotMethod = getStateSnapshotMethod =
              io.grpc.MethodDescriptor.<com.evnovia.hapi.block.protoc.StateSnapshotRequest, com.evnovia.hapi.block.protoc.StateSnapshotResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "stateSnapshot"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.StateSnapshotRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.StateSnapshotResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BlockStreamServiceMethodDescriptorSupplier("stateSnapshot"))
              .build();
        }
      }
    }
    return getStateSnapshotMethod;
  }

  /**
   * Holds the lazily built publishBlockStream descriptor; it stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.PublishStreamRequest,
      com.evnovia.hapi.block.protoc.PublishStreamResponse> getPublishBlockStreamMethod;

  /**
   * Returns the descriptor for publishBlockStream. Unlike the unary calls, its type is
   * BIDI_STREAMING, so both sides may send any number of messages.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "publishBlockStream",
      requestType = com.evnovia.hapi.block.protoc.PublishStreamRequest.class,
      responseType = com.evnovia.hapi.block.protoc.PublishStreamResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.PublishStreamRequest,
      com.evnovia.hapi.block.protoc.PublishStreamResponse> getPublishBlockStreamMethod() {
    io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.PublishStreamRequest, com.evnovia.hapi.block.protoc.PublishStreamResponse> getPublishBlockStreamMethod;
    if ((getPublishBlockStreamMethod = BlockStreamServiceGrpc.getPublishBlockStreamMethod) == null) {
      synchronized (BlockStreamServiceGrpc.class) {
        if ((getPublishBlockStreamMethod = BlockStreamServiceGrpc.getPublishBlockStreamMethod) == null) {
          // The BIDI_STREAMING type set here must agree with the asyncBidiStreamingCall wrappers
          // used in the async stub and in bindService; the blocking and future stubs offer no
          // method for this call.
          BlockStreamServiceGrpc.getPublishBlockStreamMethod = getPublishBlockStreamMethod =
              io.grpc.MethodDescriptor.<com.evnovia.hapi.block.protoc.PublishStreamRequest, com.evnovia.hapi.block.protoc.PublishStreamResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "publishBlockStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.PublishStreamRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.PublishStreamResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BlockStreamServiceMethodDescriptorSupplier("publishBlockStream"))
              .build();
        }
      }
    }
    return getPublishBlockStreamMethod;
  }

  /**
   * Holds the lazily built subscribeBlockStream descriptor; it stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.SubscribeStreamRequest,
      com.evnovia.hapi.block.protoc.SubscribeStreamResponse> getSubscribeBlockStreamMethod;

  /**
   * Returns the descriptor for subscribeBlockStream, typed SERVER_STREAMING: one request goes in
   * and a stream of responses comes back.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "subscribeBlockStream",
      requestType = com.evnovia.hapi.block.protoc.SubscribeStreamRequest.class,
      responseType = com.evnovia.hapi.block.protoc.SubscribeStreamResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.SubscribeStreamRequest,
      com.evnovia.hapi.block.protoc.SubscribeStreamResponse> getSubscribeBlockStreamMethod() {
    io.grpc.MethodDescriptor<com.evnovia.hapi.block.protoc.SubscribeStreamRequest, com.evnovia.hapi.block.protoc.SubscribeStreamResponse> getSubscribeBlockStreamMethod;
    if ((getSubscribeBlockStreamMethod = BlockStreamServiceGrpc.getSubscribeBlockStreamMethod) == null) {
      synchronized (BlockStreamServiceGrpc.class) {
        if ((getSubscribeBlockStreamMethod = BlockStreamServiceGrpc.getSubscribeBlockStreamMethod) == null) {
          // SERVER_STREAMING pairs with asyncServerStreamingCall in bindService and with the async
          // and blocking stub methods below; the future stub has no method for it.
          BlockStreamServiceGrpc.getSubscribeBlockStreamMethod = getSubscribeBlockStreamMethod =
              io.grpc.MethodDescriptor.<com.evnovia.hapi.block.protoc.SubscribeStreamRequest, com.evnovia.hapi.block.protoc.SubscribeStreamResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "subscribeBlockStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.SubscribeStreamRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.evnovia.hapi.block.protoc.SubscribeStreamResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BlockStreamServiceMethodDescriptorSupplier("subscribeBlockStream"))
              .build();
        }
      }
    }
    return getSubscribeBlockStreamMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static BlockStreamServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create the first stub, with default CallOptions, through the
    // private constructor.
    io.grpc.stub.AbstractStub.StubFactory<BlockStreamServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<BlockStreamServiceStub>() {
        @java.lang.Override
        public BlockStreamServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new BlockStreamServiceStub(channel, callOptions);
        }
      };
    // The stub is bound to the given channel; later copies with changed options come from the
    // stub's build method.
    return BlockStreamServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static BlockStreamServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Builds a factory for blocking stubs, the same way as newStub.
    io.grpc.stub.AbstractStub.StubFactory<BlockStreamServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<BlockStreamServiceBlockingStub>() {
        @java.lang.Override
        public BlockStreamServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new BlockStreamServiceBlockingStub(channel, callOptions);
        }
      };
    // A blocking stub offers only unary and server-streaming calls, because a blocking call cannot
    // both send and receive a stream.
    return BlockStreamServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static BlockStreamServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Builds a factory for future stubs, the same way as newStub.
    io.grpc.stub.AbstractStub.StubFactory<BlockStreamServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<BlockStreamServiceFutureStub>() {
        @java.lang.Override
        public BlockStreamServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new BlockStreamServiceFutureStub(channel, callOptions);
        }
      };
    // A future stub offers only the three unary calls, because a single future can hold only one
    // response.
    return BlockStreamServiceFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * Server side of the block node service API; every call is unimplemented by default.
   * </pre>
   */
  public interface AsyncService {

    /**
     * <pre>
     * A simple unary RPC returning the current status of the server.
     * </pre>
     */
    default void serverStatus(com.evnovia.hapi.block.protoc.ServerStatusRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.ServerStatusResponse> responseObserver) {
      // The default reports the UNIMPLEMENTED status to the caller through responseObserver, so a
      // server may override only the calls it supports.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getServerStatusMethod(), responseObserver);
    }

    /**
     * <pre>
     * A simple unary RPC returning a single block from the server.
     * </pre>
     */
    default void singleBlock(com.evnovia.hapi.block.protoc.SingleBlockRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.SingleBlockResponse> responseObserver) {
      // Default: closes the call with UNIMPLEMENTED until a subclass overrides singleBlock.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSingleBlockMethod(), responseObserver);
    }

    /**
     * <pre>
     * A simple unary RPC returning a state snapshot from the server.
     * </pre>
     */
    default void stateSnapshot(com.evnovia.hapi.block.protoc.StateSnapshotRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.StateSnapshotResponse> responseObserver) {
      // Default: closes the call with UNIMPLEMENTED until a subclass overrides stateSnapshot.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStateSnapshotMethod(), responseObserver);
    }

    /**
     * <pre>
     * A bidirectional streaming RPC by which a publisher can stream blocks
     * to a block node.
     * </pre>
     */
    default io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.PublishStreamRequest> publishBlockStream(
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.PublishStreamResponse> responseObserver) {
      // For a streaming call the default must still return a request observer. The gRPC helper
      // reports UNIMPLEMENTED and returns an observer that ignores any messages the client sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getPublishBlockStreamMethod(), responseObserver);
    }

    /**
     * <pre>
     * A server streaming RPC by which a client can subscribe to the stream of
     * blocks being published.
     * </pre>
     */
    default void subscribeBlockStream(com.evnovia.hapi.block.protoc.SubscribeStreamRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.SubscribeStreamResponse> responseObserver) {
      // The unary helper is used here because a server-streaming call receives just one request
      // message, like a unary call.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeBlockStreamMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service BlockStreamService.
   */
  public static abstract class BlockStreamServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass binds through the shared dispatch table in the static bindService
     * and only overrides the AsyncService methods.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return BlockStreamServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service BlockStreamService.
   */
  public static final class BlockStreamServiceStub
      extends io.grpc.stub.AbstractAsyncStub<BlockStreamServiceStub> {
    /**
     * Private; instances come only from newStub's factory or from build.
     */
    private BlockStreamServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make a copy with changed CallOptions, such as a deadline,
     * leaving this stub unchanged.
     */
    @java.lang.Override
    protected BlockStreamServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BlockStreamServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * A simple unary RPC returning the current status of the server.
     * </pre>
     */
    public void serverStatus(com.evnovia.hapi.block.protoc.ServerStatusRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.ServerStatusResponse> responseObserver) {
      // Each invocation opens a new ClientCall with this stub's options; the single response or
      // the error goes to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getServerStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * A simple unary RPC returning a single block from the server.
     * </pre>
     */
    public void singleBlock(com.evnovia.hapi.block.protoc.SingleBlockRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.SingleBlockResponse> responseObserver) {
      // Starts a fresh unary call per invocation; the result arrives asynchronously on
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSingleBlockMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * A simple unary RPC returning a state snapshot from the server.
     * </pre>
     */
    public void stateSnapshot(com.evnovia.hapi.block.protoc.StateSnapshotRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.StateSnapshotResponse> responseObserver) {
      // Starts a fresh unary call per invocation; the result arrives asynchronously on
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getStateSnapshotMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * A bidirectional streaming RPC by which a publisher can stream blocks
     * to a block node.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.PublishStreamRequest> publishBlockStream(
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.PublishStreamResponse> responseObserver) {
      // The returned observer is the request side: the caller sends blocks with onNext and ends
      // the stream with onCompleted, while server responses arrive on responseObserver.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getPublishBlockStreamMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * A server streaming RPC by which a client can subscribe to the stream of
     * blocks being published.
     * </pre>
     */
    public void subscribeBlockStream(com.evnovia.hapi.block.protoc.SubscribeStreamRequest request,
        io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.SubscribeStreamResponse> responseObserver) {
      // Sends the one request, then delivers each streamed response to responseObserver, followed
      // by completion or error.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeBlockStreamMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service BlockStreamService.
   */
  public static final class BlockStreamServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<BlockStreamServiceBlockingStub> {
    /**
     * Private; instances come only from newBlockingStub's factory or from build.
     */
    private BlockStreamServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub to copy the blocking stub with new CallOptions.
     */
    @java.lang.Override
    protected BlockStreamServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BlockStreamServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * A simple unary RPC returning the current status of the server.
     * </pre>
     */
    public com.evnovia.hapi.block.protoc.ServerStatusResponse serverStatus(com.evnovia.hapi.block.protoc.ServerStatusRequest request) {
      // Blocks the calling thread until the response arrives; a failed call surfaces as a thrown
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getServerStatusMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * A simple unary RPC returning a single block from the server.
     * </pre>
     */
    public com.evnovia.hapi.block.protoc.SingleBlockResponse singleBlock(com.evnovia.hapi.block.protoc.SingleBlockRequest request) {
      // Blocks until the single block response arrives or the call fails with an exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSingleBlockMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * A simple unary RPC returning a state snapshot from the server.
     * </pre>
     */
    public com.evnovia.hapi.block.protoc.StateSnapshotResponse stateSnapshot(com.evnovia.hapi.block.protoc.StateSnapshotRequest request) {
      // Blocks until the snapshot response arrives or the call fails with an exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStateSnapshotMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * A server streaming RPC by which a client can subscribe to the stream of
     * blocks being published.
     * </pre>
     */
    public java.util.Iterator<com.evnovia.hapi.block.protoc.SubscribeStreamResponse> subscribeBlockStream(
        com.evnovia.hapi.block.protoc.SubscribeStreamRequest request) {
      // Returns an iterator that pulls streamed responses; hasNext and next may block while the
      // next message is awaited.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeBlockStreamMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service BlockStreamService.
   */
  public static final class BlockStreamServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<BlockStreamServiceFutureStub> {
    /**
     * Private; instances come only from newFutureStub's factory or from build.
     */
    private BlockStreamServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub to copy the future stub with new CallOptions.
     */
    @java.lang.Override
    protected BlockStreamServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BlockStreamServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * A simple unary RPC returning the current status of the server.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.evnovia.hapi.block.protoc.ServerStatusResponse> serverStatus(
        com.evnovia.hapi.block.protoc.ServerStatusRequest request) {
      // Returns at once with a ListenableFuture that completes with the response or fails with the
      // call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getServerStatusMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * A simple unary RPC returning a single block from the server.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.evnovia.hapi.block.protoc.SingleBlockResponse> singleBlock(
        com.evnovia.hapi.block.protoc.SingleBlockRequest request) {
      // Returns a future for the single block response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSingleBlockMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * A simple unary RPC returning a state snapshot from the server.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.evnovia.hapi.block.protoc.StateSnapshotResponse> stateSnapshot(
        com.evnovia.hapi.block.protoc.StateSnapshotRequest request) {
      // Returns a future for the snapshot response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getStateSnapshotMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method IDs tell a shared MethodHandlers object which AsyncService method to call; each value
   * must be unique.
   */
  private static final int METHODID_SERVER_STATUS = 0;
  private static final int METHODID_SINGLE_BLOCK = 1;
  private static final int METHODID_STATE_SNAPSHOT = 2;
  /**
   * IDs 0 to 3 take one request message and are handled by the single-request invoke.
   */
  private static final int METHODID_SUBSCRIBE_BLOCK_STREAM = 3;
  /**
   * The only stream-request ID, so it is handled by the observer-returning invoke alone.
   */
  private static final int METHODID_PUBLISH_BLOCK_STREAM = 4;

  /**
   * One class implements all four handler shapes; the ServerCalls wrapper chosen in bindService
   * decides which invoke overload gRPC calls, and methodId picks the service method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's service implementation; all bound calls share it.
     */
    private final AsyncService serviceImpl;
    /**
     * Fixed at construction and matched, in bindService, with the descriptor of the same call.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Used for the unary and server-streaming calls, where gRPC has already read the single
     * request message.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are sound only because bindService pairs each ID with the descriptor whose
      // message types match.
      switch (methodId) {
        case METHODID_SERVER_STATUS:
          serviceImpl.serverStatus((com.evnovia.hapi.block.protoc.ServerStatusRequest) request,
              (io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.ServerStatusResponse>) responseObserver);
          break;
        case METHODID_SINGLE_BLOCK:
          serviceImpl.singleBlock((com.evnovia.hapi.block.protoc.SingleBlockRequest) request,
              (io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.SingleBlockResponse>) responseObserver);
          break;
        case METHODID_STATE_SNAPSHOT:
          serviceImpl.stateSnapshot((com.evnovia.hapi.block.protoc.StateSnapshotRequest) request,
              (io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.StateSnapshotResponse>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_BLOCK_STREAM:
          serviceImpl.subscribeBlockStream((com.evnovia.hapi.block.protoc.SubscribeStreamRequest) request,
              (io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.SubscribeStreamResponse>) responseObserver);
          break;
        // Reached only if an ID is bound to the wrong wrapper, for example
        // METHODID_PUBLISH_BLOCK_STREAM under a unary wrapper.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Used for the bidirectional call; gRPC feeds incoming requests into the observer this
     * returns.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only the publish call is routed here; any other ID fails with an AssertionError.
      switch (methodId) {
        case METHODID_PUBLISH_BLOCK_STREAM:
          // The returned observer comes from the service implementation and receives each
          // PublishStreamRequest the client sends.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.publishBlockStream(
              (io.grpc.stub.StreamObserver<com.evnovia.hapi.block.protoc.PublishStreamResponse>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server registration: each call's descriptor is paired with the ServerCalls wrapper
   * of the same call type and a MethodHandlers carrying its ID. Adding a call to the service needs
   * a descriptor getter, an ID, a dispatch case and an entry here and in getServiceDescriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getServerStatusMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.evnovia.hapi.block.protoc.ServerStatusRequest,
              com.evnovia.hapi.block.protoc.ServerStatusResponse>(
                service, METHODID_SERVER_STATUS)))
        .addMethod(
          getSingleBlockMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.evnovia.hapi.block.protoc.SingleBlockRequest,
              com.evnovia.hapi.block.protoc.SingleBlockResponse>(
                service, METHODID_SINGLE_BLOCK)))
        .addMethod(
          getStateSnapshotMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.evnovia.hapi.block.protoc.StateSnapshotRequest,
              com.evnovia.hapi.block.protoc.StateSnapshotResponse>(
                service, METHODID_STATE_SNAPSHOT)))
        .addMethod(
          getPublishBlockStreamMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              com.evnovia.hapi.block.protoc.PublishStreamRequest,
              com.evnovia.hapi.block.protoc.PublishStreamResponse>(
                service, METHODID_PUBLISH_BLOCK_STREAM)))
        .addMethod(
          getSubscribeBlockStreamMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.evnovia.hapi.block.protoc.SubscribeStreamRequest,
              com.evnovia.hapi.block.protoc.SubscribeStreamResponse>(
                service, METHODID_SUBSCRIBE_BLOCK_STREAM)))
        .build();
  }

  /**
   * Supplies the protobuf file and service descriptors for schema lookups such as server
   * reflection.
   */
  private static abstract class BlockStreamServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    BlockStreamServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The file descriptor comes from BlockService, the generated class for the proto file that
      // declares this service.
      return com.evnovia.hapi.block.protoc.BlockService.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The lookup uses the short service name; findServiceByName returns null if the file
      // declares no service by that name.
      return getFileDescriptor().findServiceByName("BlockStreamService");
    }
  }

  /**
   * Attached to the ServiceDescriptor; it adds nothing to the base lookups.
   */
  private static final class BlockStreamServiceFileDescriptorSupplier
      extends BlockStreamServiceBaseDescriptorSupplier {
    BlockStreamServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor; it also resolves the protobuf method by name.
   */
  private static final class BlockStreamServiceMethodDescriptorSupplier
      extends BlockStreamServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The proto method name, for example "publishBlockStream", exactly as given in the descriptor
     * getter.
     */
    private final String methodName;

    BlockStreamServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolved on each call rather than stored; findMethodByName returns null if no method has
      // this name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Holds the lazily built ServiceDescriptor listing all five calls; it stays null until first
   * requested.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built once with double-checked locking, like the method getters; bindService calls it to name
   * the service and its methods.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so an already built descriptor is returned
    // without locking.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (BlockStreamServiceGrpc.class) {
        result = serviceDescriptor;
        // The method getters called inside also synchronize on the same class monitor; Java
        // monitors are reentrant, so the nested locking cannot deadlock this thread.
        if (result == null) {
          // The same five descriptors that bindService registers are listed here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new BlockStreamServiceFileDescriptorSupplier())
              .addMethod(getServerStatusMethod())
              .addMethod(getSingleBlockMethod())
              .addMethod(getStateSnapshotMethod())
              .addMethod(getPublishBlockStreamMethod())
              .addMethod(getSubscribeBlockStreamMethod())
              .build();
        }
      }
    }
    // Returns the cached descriptor; later calls get the same instance.
    return result;
  }
}
