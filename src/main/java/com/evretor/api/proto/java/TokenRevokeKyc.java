/*
 * Holds the protobuf schema for a KYC-revocation transaction body, built once at class load and
 * linked against BasicTypes. Its descriptor and two-name accessor table sit in package-private
 * static fields for code in the same package.
 */
package com.evretor.api.proto.java;

public final class TokenRevokeKyc {

  private TokenRevokeKyc() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Delegates through the lite type so that both overloads behave the same, adding nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_proto_TokenRevokeKycTransactionBody_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_proto_TokenRevokeKycTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    String[] descriptorData = {
      "\n\026token_revoke_kyc.proto\022\005proto\032\021basic_t" +
      "ypes.proto\"a\n\035TokenRevokeKycTransactionB" +
      "ody\022\035\n\005token\030\001 \001(\0132\016.proto.TokenID\022!\n\007ac" +
      "count\030\002 \001(\0132\020.proto.AccountIDB\036\n\032com.evr" +
      "etor.api.proto.javaP\001b\006proto3"
    };
    // Class loading fails here if the BasicTypes descriptor cannot satisfy the schema's
    // references.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          BasicTypes.getDescriptor(),
        });
    // Index 0 is the only message taken from this schema.
    internal_static_proto_TokenRevokeKycTransactionBody_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // "Token" and "Account" must match the field order and names so that accessor methods are
    // found by reflection.
    internal_static_proto_TokenRevokeKycTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_proto_TokenRevokeKycTransactionBody_descriptor,
        new String[] { "Token", "Account", });
    // Ensures BasicTypes is initialized; the returned descriptor is not kept.
    BasicTypes.getDescriptor();
  }
}
