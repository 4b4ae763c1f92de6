/*
 * Builds a protobuf file descriptor from embedded serialized data when the class loads, takes its
 * first message type, and pairs that type with a field accessor table. The static steps must run
 * in order, because each one reads the descriptor set by the step before.
 */
package com.evnovia.hapi.platform.event.legacy;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class StateSignatureTransactionOuterClass {
  private StateSignatureTransactionOuterClass() {}

  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_fieldAccessorTable;

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The cast picks the lite overload; without it this method would call itself.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
      "\n\'event/state_signature_transaction.prot" +
      "o\022\037com.evnovia.hapi.platform.event\"K\n\031St" +
      "ateSignatureTransaction\022\r\n\005round\030\001 \001(\003\022\021" +
      "\n\tsignature\030\002 \001(\014\022\014\n\004hash\030\003 \001(\014B*\n&com.e" +
      "vnovia.hapi.platform.event.legacyP\001b\006pro" +
      "to3"
    };

    // The empty array means the descriptor is built with no dependency descriptors.
    descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData, new Descriptors.FileDescriptor[] {});

    // This reads through getDescriptor, so the assignment above must come first.
    internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor =
        getDescriptor().getMessageTypes().get(0);

    // The three names must stay in the same order as the message's fields.
    internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor,
            new String[] {"Round", "Signature", "Hash"});
  }
}
