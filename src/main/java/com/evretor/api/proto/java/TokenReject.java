/*
 * Holds the protobuf schema for a token-rejection transaction body and a token reference, built
 * once at class load from a serialized descriptor that depends on BasicTypes. The static block
 * builds the file descriptor first, then takes each message descriptor by index and pairs it with
 * a field accessor table. The static fields are therefore set before any other class can read
 * them.
 */
package com.evretor.api.proto.java;

public final class TokenReject {

  private TokenReject() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Widens to the lite registry so both overloads share one path, and that path adds nothing to
   * the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_proto_TokenRejectTransactionBody_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_proto_TokenRejectTransactionBody_fieldAccessorTable;

  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_proto_TokenReference_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_proto_TokenReference_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    String[] descriptorData = {
      "\n\022token_reject.proto\022\005proto\032\021basic_types." +
      "proto\"h\n\032TokenRejectTransactionBody\022\037\n\005ow" +
      "ner\030\001 \001(\0132\020.proto.AccountID\022)\n\nrejection" +
      "s\030\002 \003(\0132\025.proto.TokenReference\"k\n\016TokenR" +
      "eference\022(\n\016fungible_token\030\001 \001(\0132\016.proto" +
      ".TokenIDH\000\022\033\n\003nft\030\002 \001(\0132\014.proto.NftIDH\000B" +
      "\022\n\020token_identifierB&\n\"com.hederahashgrap" +
      "h.api.proto.javaP\001b\006proto3"
    };
    // Linking fails at class load if BasicTypes cannot supply the message types the serialized
    // schema refers to, so BasicTypes must be available first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          BasicTypes.getDescriptor(),
        });
    // Indexes 0 and 1 follow the order in which messages appear in the serialized schema, so
    // reordering that schema would swap these descriptors.
    internal_static_proto_TokenRejectTransactionBody_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_proto_TokenRejectTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_proto_TokenRejectTransactionBody_descriptor,
        new String[] { "Owner", "Rejections", });
    internal_static_proto_TokenReference_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The names are matched by position to the message's fields and then to its oneofs, and are
    // used to find accessor methods by reflection.
    internal_static_proto_TokenReference_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_proto_TokenReference_descriptor,
        new String[] { "FungibleToken", "Nft", "TokenIdentifier", });
    // Called only for its side effect of making sure BasicTypes is initialized; the result is
    // dropped.
    BasicTypes.getDescriptor();
  }
}
