/*
 * Holds the protobuf schema for a token relation record, building its file descriptor once when
 * the class loads and linking it against BasicTypes. The single message descriptor is taken at
 * index 0 and paired with an accessor table that names eight fields. Other classes in this package
 * can read both through the package-private static fields.
 */
package com.evretor.api.proto.java;

public final class TokenRelationOuterClass {

  private TokenRelationOuterClass() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite overload, which leaves the registry untouched.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_proto_TokenRelation_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_proto_TokenRelation_fieldAccessorTable;

  /**
   * Returns the descriptor assigned in the static block, which is never null once class
   * initialization has finished.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    String[] descriptorData = {
      "\n state/token/token_relation.proto\022\005prot" +
      "o\032\021basic_types.proto\"\370\001\n\rTokenRelation\022 " +
      "\n\010token_id\030\001 \001(\0132\016.proto.TokenID\022$\n\naccou" +
      "nt_id\030\002 \001(\0132\020.proto.AccountID\022\017\n\007balance" +
      "\030\003 \001(\003\022\016\n\006frozen\030\004 \001(\010\022\023\n\013kyc_granted\030\005 " +
      "\001(\010\022\035\n\025automatic_association\030\006 \001(\010\022&\n\016pre" +
      "vious_token\030\007 \001(\0132\016.proto.TokenID\022\"\n\nnex" +
      "t_token\030\010 \001(\0132\016.proto.TokenIDB&\n\"com.hed" +
      "erahashgraph.api.proto.javaP\001b\006proto3"
    };
    // The dependency array must list BasicTypes so that the token and account id types in the
    // schema can be resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          BasicTypes.getDescriptor(),
        });
    internal_static_proto_TokenRelation_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names follow the message's field order, so a name out of place would bind an accessor to
    // the wrong field. A misspelt name makes the reflective method lookup fail.
    internal_static_proto_TokenRelation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_proto_TokenRelation_descriptor,
        new String[] { "TokenId", "AccountId", "Balance", "Frozen", "KycGranted", "AutomaticAssociation", "PreviousToken", "NextToken", });
    // Touches BasicTypes again purely so that it is initialized; the value is discarded.
    BasicTypes.getDescriptor();
  }
}
